package com.raltenia.cakell.net;

import android.os.Build;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.raltenia.cakell.UserConfig;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 单例：地址取自 UserConfig 的 baseUrl 设置，发往本店服务器的请求带上设备、登录与会话参数
 * （与 UrlUtils 给网页加的参数相同），并保存服务器返回的 HuaSessionId；设置了 imageHostUrl 时，
 * 发往两个图片服务器的请求改发到该地址
 */
public class RetrofitHelper {
    private static final List<String> IMAGE_HOSTS = Arrays.asList("img.cakeshop.example", "img02.cakeshop.example");
    private static RetrofitHelper instance;
    private ApiService server;
    private String baseUrl;

    public static synchronized RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    public synchronized ApiService getServer() {
        String url = UserConfig.getInstantce().getBaseUrl();
        if (server == null || !url.equals(baseUrl)) {
            baseUrl = url;
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(RetrofitHelper::intercept)
                    .build();
            server = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return server;
    }

    private static Response intercept(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
        UserConfig config = UserConfig.getInstantce();
        Request request = chain.request();
        String imageHostUrl = config.getImageHostUrl();
        if (!imageHostUrl.isEmpty() && IMAGE_HOSTS.contains(request.url().host())) {
            HttpUrl imageHost = HttpUrl.get(imageHostUrl);
            HttpUrl url = request.url().newBuilder()
                    .scheme(imageHost.scheme()).host(imageHost.host()).port(imageHost.port())
                    .build();
            return chain.proceed(request.newBuilder().url(url).build());
        }
        if (!request.url().host().equals(HttpUrl.get(config.getBaseUrl()).host())) {
            // 微信、QQ、图片服务器等外部地址不带本店的参数
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder()
                .addQueryParameter("sid", "app_az_cake")
                .addQueryParameter("deviceModel", Build.BRAND + "_" + Build.MODEL)
                .addQueryParameter("deviceClientId", config.getdeviceClientId())
                .addQueryParameter("loginToken", config.getloginToken())
                .addQueryParameter("appVer", config.getAppVersion())
                .addQueryParameter("huaSessionId", config.gethuaSessionId())
                .addQueryParameter("AppName", "appcake")
                .build();
        Response response = chain.proceed(request.newBuilder().url(url).build());
        try {
            JsonElement body = JsonParser.parseString(response.peekBody(1024 * 1024).string());
            if (body.isJsonObject() && body.getAsJsonObject().has("HuaSessionId")) {
                JsonElement sessionId = body.getAsJsonObject().get("HuaSessionId");
                if (!sessionId.isJsonNull() && !sessionId.getAsString().isEmpty()) {
                    config.sethuaSessionId(sessionId.getAsString());
                }
            }
        } catch (RuntimeException notJson) {
            // 图片等非 JSON 返回不含会话
        }
        return response;
    }
}
