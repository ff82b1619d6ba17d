package com.raltenia.cakell.ui.activity.login;

import com.google.gson.Gson;
import com.raltenia.cakell.net.ApiService;
import com.raltenia.cakell.net.RetrofitHelper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The app calls WeChat's and QQ's sign-in APIs by absolute URL; as sign-in services they are not
 * rebuilt and can't be reached here. For one test, answer() puts itself in front
 * of the app's ApiService: a call of a named method is recorded and answered with the JSON given, as
 * that host would answer (a null JSON: the host can't be reached); every other call goes on to the
 * stub server.
 */
public final class ForeignHosts {

    /** Arguments of each answered call, by method name. */
    public final Map<String, List<Object[]>> calls = new HashMap<>();

    private ForeignHosts() {
    }

    /** jsonByMethod: ApiService method name -> the JSON its foreign host answers. */
    public static ForeignHosts answer(Map<String, String> jsonByMethod) throws Exception {
        ForeignHosts hosts = new ForeignHosts();
        RetrofitHelper helper = RetrofitHelper.getInstance();
        ApiService real = helper.getServer();
        Object proxy = Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[]{ApiService.class},
                (self, method, args) -> {
                    String json = jsonByMethod.get(method.getName());
                    if (json == null && jsonByMethod.containsKey(method.getName())) {
                        // named without an answer: the host can't be reached
                        return Observable.error(new java.net.ConnectException("unreachable"));
                    }
                    if (json == null) {
                        try {
                            return method.invoke(real, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                    hosts.calls.computeIfAbsent(method.getName(), k -> new ArrayList<>()).add(args);
                    Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
                    return Observable.just(new Gson().fromJson(json, type));
                });
        Field server = RetrofitHelper.class.getDeclaredField("server");
        server.setAccessible(true);
        server.set(helper, proxy);
        return hosts;
    }
}
