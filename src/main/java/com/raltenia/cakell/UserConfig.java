/*
 * Lazily created singleton that reads and writes user and app settings in the private
 * SharedPreferences file "user_config", fetching the preferences from MyApplication's static
 * application on every access. Each getter supplies a default for a key that was never written:
 * false for flags, empty text for tokens, ids and the located-address fields, and fixed values for
 * the chosen region and the server address. Writes use apply(), so they return at once and persist
 * in the background, while later reads in the same process already see the new value. The app
 * version, channel and resolution are computed instead of stored.
 */
package com.raltenia.cakell;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import com.raltenia.cakell.bean.LoginBean;

/**
 * 用户与应用设置，保存在 SharedPreferences 中
 */
public class UserConfig {
    private static final String NAME = "user_config";
    private static UserConfig instance;

    /**
     * synchronized so that two threads calling this for the first time cannot create two
     * instances; the object keeps no state beyond the preferences it reads each time.
     */
    public static synchronized UserConfig getInstantce() {
        if (instance == null) {
            instance = new UserConfig();
        }
        return instance;
    }

    private SharedPreferences sp() {
        // Calling this before MyApplication.onCreate has stored the application throws a
        // NullPointerException, because getApplication still returns null.
        return MyApplication.getApplication().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private String getString(String key, String def) {
        return sp().getString(key, def);
    }

    private void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    private boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    private void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /**
     * 保存登录返回的用户信息
     */
    public void loginConfig(LoginBean loginBean) {
        // Only the login token is saved here; the IsLogin flag is not changed by this method.
        setloginToken(loginBean.getloginToken());
    }

    public boolean getAgreeYSTK() {
        return getBoolean("AgreeYSTK");
    }

    public void setAgreeYSTK(boolean agree) {
        putBoolean("AgreeYSTK", agree);
    }

    /**
     * true 表示已经打开过应用（引导页已看过）
     */
    public boolean getIsFirstOpen() {
        return getBoolean("IsFirstOpen");
    }

    public void setIsFirstOpen(boolean isFirstOpen) {
        putBoolean("IsFirstOpen", isFirstOpen);
    }

    public boolean getIsLogin() {
        return getBoolean("IsLogin");
    }

    public void setIsLogin(boolean isLogin) {
        putBoolean("IsLogin", isLogin);
    }

    public boolean getSureCity() {
        return getBoolean("SureCity");
    }

    public void setSureCity(boolean sureCity) {
        putBoolean("SureCity", sureCity);
    }

    public String getloginToken() {
        return getString("loginToken", "");
    }

    public void setloginToken(String loginToken) {
        putString("loginToken", loginToken);
    }

    public String gethuaSessionId() {
        return getString("huaSessionId", "");
    }

    public void sethuaSessionId(String huaSessionId) {
        putString("huaSessionId", huaSessionId);
    }

    public String getdeviceClientId() {
        return getString("deviceClientId", "");
    }

    public void setdeviceClientId(String deviceClientId) {
        putString("deviceClientId", deviceClientId);
    }

    public String getBaseUrl() {
        return getString("baseUrl", Contacts.BASE_URL);
    }

    public void setBaseUrl(String baseUrl) {
        putString("baseUrl", baseUrl);
    }

    /**
     * 图片服务器（头像、评价图片上传）的地址；为空时使用 ApiService 中写明的地址
     */
    public String getImageHostUrl() {
        return getString("imageHostUrl", "");
    }

    public void setImageHostUrl(String imageHostUrl) {
        putString("imageHostUrl", imageHostUrl);
    }

    public String getMyProvince() {
        // The four My* getters default to one fixed region until setters save another; the
        // defaults belong together, so a changed default area name needs a matching area code.
        return getString("MyProvince", "北京");
    }

    public void setMyProvince(String province) {
        putString("MyProvince", province);
    }

    public String getMyCity() {
        return getString("MyCity", "北京");
    }

    public void setMyCity(String city) {
        putString("MyCity", city);
    }

    public String getMyArea() {
        return getString("MyArea", "东城区");
    }

    public void setMyArea(String area) {
        putString("MyArea", area);
    }

    public String getMyAreaCode() {
        return getString("MyAreaCode", "110101");
    }

    public void setMyAreaCode(String areaCode) {
        putString("MyAreaCode", areaCode);
    }

    /**
     * 定位得到的省、市、区与区号；本应用没有定位组件，未定位时为空
     */
    public String getBDProvince() {
        return getString("BDProvince", "");
    }

    public String getBDCity() {
        return getString("BDCity", "");
    }

    public String getBDDistrict() {
        return getString("BDDistrict", "");
    }

    public String getBDAddCode() {
        return getString("BDAddCode", "");
    }

    public String getAppVersion() {
        Context context = MyApplication.getApplication();
        try {
            // Reads versionName of the app's own package; a NameNotFoundException yields an empty
            // string instead.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String getpromotionChannel() {
        // Fixed value, never stored; it is also the channel passed to the analytics init.
        return "android";
    }

    public String getresolution() {
        DisplayMetrics metrics = MyApplication.getApplication().getResources().getDisplayMetrics();
        // Width and height in pixels joined by "*", e.g. a 1080 by 2340 display gives "1080*2340";
        // the values follow the current orientation.
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }
}
