/*
 * Part of the cake shop server stand-in (stubs/server, tests only): the shop's two image hosts, which
 * ApiService names by absolute URL and the app's image-host setting points at this server. The
 * review-photo upload (api/UploadPicture.aspx, query path, part customImg[]: answers UpPhotoBean's
 * unwrapped Datas) and the avatar upload (ImgMng/Img02ImgUpload/ApiUploadPic, query userId and
 * sigin, part gravatarFile: answers Datas.gravatar; an unknown userId is refused) keep the bytes in
 * State.pictures, and a GET of the URL they answer serves them. sigin is not checked: its salt is
 * the shop's own value, a placeholder in the app. These hosts send no HuaSessionId.
 */
package cakeserver;

import java.nio.charset.StandardCharsets;

import static cakeserver.StubServer.fail;
import static cakeserver.StubServer.json;
import static cakeserver.StubServer.norm;
import static cakeserver.StubServer.obj;
import static cakeserver.StubServer.ok;

public class ImageApi implements StubServer.Group {

    @Override
    public void register(StubServer server) {
        server.on("api/UploadPicture.aspx", this::upload);
        server.on("ImgMng/Img02ImgUpload/ApiUploadPic", this::uploadHead);
        server.onPrefix("upload/", this::picture);
    }

    private Object upload(Call call) {
        String url = store(call, "customImg[]", norm(call.param("path", "pic")));
        if (url == null) {
            return new StubServer.Raw(400, "text/plain; charset=utf-8", "no customImg[] part".getBytes(StandardCharsets.UTF_8));
        }
        return json(obj("Datas", url));
    }

    private Object uploadHead(Call call) {
        State.User user = null;
        for (State.User u : call.state.usersByMobile.values()) {
            if (String.valueOf(u.id).equals(call.param("userId"))) user = u;
        }
        if (user == null) {
            return json(fail("1", "用户不存在", null));
        }
        String url = store(call, "gravatarFile", "head/" + user.id);
        return json(url == null ? fail("1", "请选择图片", null) : ok(obj("Message", "上传成功", "gravatar", url)));
    }

    private Object picture(Call call) {
        StubServer.Raw picture = call.state.pictures.get(call.path);
        return picture != null ? picture : StubServer.notFound();
    }

    /**
     * Keeps the multipart file part of this form name under upload/folder/ and returns the URL that
     * serves it, or null when the request has no such part.
     */
    private static String store(Call call, String name, String folder) {
        String type = call.header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) return null;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
        // ISO-8859-1 keeps each byte as one char, so the file's bytes come back unchanged
        String body = new String(call.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            String head = end < 0 ? "" : part.substring(0, end);
            if (!head.contains("name=\"" + name + "\"")) continue;
            String partType = "image/png";
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase(java.util.Locale.ROOT).startsWith("content-type:")) partType = line.substring(13).trim();
            }
            byte[] bytes = part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String path = "upload/" + folder + "/" + (call.state.pictures.size() + 1) + "." + partType.substring(partType.indexOf('/') + 1);
            call.state.pictures.put(norm(path), new StubServer.Raw(200, partType, bytes));
            return call.abs(path);
        }
        return null;
    }
}
