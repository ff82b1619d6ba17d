/*
 * Holds the running Application in a static field set in onCreate, and offers static init methods
 * that set up third-party SDKs with it: UMConfigure, PushManager, the WeChat API, Tencent and
 * MQConfig. Each init method reads that field, so none may run before onCreate. initWX and initQQ
 * keep their client objects in public static fields that stay null until the matching init runs.
 */
package com.raltenia.cakell;

import android.app.Application;

import com.igexin.sdk.PushManager;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.raltenia.cakell.push.PushIntentService;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;

/**
 * 应用入口；第三方 SDK 在用户同意隐私条款后由 MainActivity 调用 init* 初始化
 */
public class MyApplication extends Application {
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String UM_APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String MQ_APP_KEY = "YOUR_MEIQIA_APP_KEY";

    private static MyApplication application;
    public static IWXAPI iwxapi;
    public static Tencent tencent;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    public static MyApplication getApplication() {
        return application;
    }

    public static void initUM() {
        // The channel passed to UMConfigure is UserConfig's fixed promotion channel string.
        UMConfigure.init(application, UM_APP_KEY, UserConfig.getInstantce().getpromotionChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public static void initPush() {
        PushManager.getInstance().initialize(application);
        PushManager.getInstance().registerPushIntentService(application, PushIntentService.class);
        // The client id is read right after initialize and saved in UserConfig, so the saved value
        // is whatever getClientid returns at that moment.
        UserConfig.getInstantce().setdeviceClientId(PushManager.getInstance().getClientid(application));
    }

    public static void initWX() {
        iwxapi = WXAPIFactory.createWXAPI(application, WX_APP_ID, true);
        iwxapi.registerApp(WX_APP_ID);
    }

    public static void initQQ() {
        tencent = Tencent.createInstance(QQ_APP_ID, application);
    }

    public static void initMQ() {
        MQConfig.init(application, MQ_APP_KEY, null);
    }
}
