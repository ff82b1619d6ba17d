/*
 * Part of the cake shop server stand-in (stubs/server, tests only; replaces the shop's own server):
 * one request as the endpoints see it. Parameters are the query string plus the form-encoded body;
 * the app's common query parameters (RetrofitHelper) give the user (loginToken) and the session
 * (huaSessionId; an unknown one gets a new session, returned in the envelope's HuaSessionId).
 */
package cakeserver;

import com.sun.net.httpserver.Headers;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Call {
    public final StubServer server;
    public final State state;
    public final String method;
    /** Normalised path: lower case, no leading or trailing slash. */
    public final String path;
    public final Map<String, List<String>> params;
    public final Headers headers;
    /** The raw request body (the image host's multipart uploads read it). */
    public final byte[] body;
    public final State.Session session;
    /** The user of the request's loginToken, or null when not logged in. */
    public final State.User user;

    Call(StubServer server, String method, String path, Map<String, List<String>> params, Headers headers, byte[] body) {
        this.server = server;
        this.state = server.state();
        this.method = method;
        this.path = path;
        this.params = params;
        this.headers = headers;
        this.body = body;
        this.session = state.session(param("huaSessionId"));
        this.user = state.userByToken(param("loginToken"));
    }

    /** First value of a parameter, or null. */
    public String param(String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** First value, or def when absent or blank. */
    public String param(String name, String def) {
        String v = param(name);
        return v == null || v.trim().isEmpty() ? def : v.trim();
    }

    /** All values of a repeated parameter (e.g. imagesUrls). */
    public List<String> params(String name) {
        List<String> values = params.get(name);
        return values == null ? Collections.<String>emptyList() : values;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** "true" (any case) or "1" count as true. */
    public boolean boolParam(String name) {
        String v = param(name, "");
        return "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /** Absolute URL on this server for a seed path such as "img/cake.png". */
    public String abs(String path) {
        return server.abs(path);
    }

    /** The delivery area chosen by this user (when logged in) or else this session; may be null. */
    public State.Area area() {
        return state.currentArea(session, user);
    }
}
