/*
 * Loads the province, city and area tree from the cache or the bundled JSON asset, and looks up
 * names and index triples in it. initData parses the JSON on every call, falling back to
 * getCityJson, which reads the asset and stores it in the cache. getProvinceIndex turns names into
 * indices, and the getters turn indices back into names or values. Each call replaces the static
 * addressBeans, and values is shared by every non-blank lookup.
 */
package com.raltenia.cakell.widget.areapickerview;

import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltenia.cakell.MyApplication;
import com.raltenia.cakell.util.ACache;
import com.raltenia.cakell.util.LogUtil;
import com.raltenia.cakell.util.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class AddressUtils {

    /**
     * Shared result of getProvinceIndex; it is reset to -1 at the start of each non-blank lookup
     * and returned as it is, so any caller holding it sees later lookups.
     */
    public static int[] values = {-1, -1, -1};//初始化默认值
    public static List<AddressBean> addressBeans;

    /**
     * 获取地址选择的对应角标
     */
    public static int[] getProvinceIndex(List<AddressBean> ab, String province, String city, String area) {
        addressBeans = ab;
        LogUtil.e("cityprovince", province + city + area + "!");
        // Any blank name gives a fresh {-1,-1,-1} rather than the shared array.
        if (StringUtils.isBlank(province) || StringUtils.isBlank(city) || StringUtils.isBlank(area)) {
            return new int[]{-1, -1, -1};
        }
        LogUtil.e("cityprovincein", province + city + area + "!");
        values[0] = values[1] = values[2] = -1;
        // Leading matches stay set when deeper ones fail: a found province with an unknown city
        // yields {i,-1,-1}, and a found city with an unknown area yields {i,i1,-1}. Only a full
        // match returns early.
        for (int i = 0; i < addressBeans.size(); i++) {
            if (province.equals(addressBeans.get(i).getText())) {
                values[0] = i;
                for (int i1 = 0; i1 < addressBeans.get(i).getChildren().size(); i1++) {
                    if (city.equals(addressBeans.get(i).getChildren().get(i1).getText())) {
                        values[1] = i1;
                        for (int i2 = 0; i2 < addressBeans.get(i).getChildren().get(i1).getChildren().size(); i2++) {
                            if (area.equals(addressBeans.get(i).getChildren().get(i1).getChildren().get(i2).getText())) {
                                values[2] = i2;
                                LogUtil.e("cityindex", values[0] + "," + values[1] + "," + values[2]);
                                return values;
                            }
                        }
                    }
                }
            }
        }
        return values;
    }

    /**
     * 获取地址名
     *
     * @param value 地址角标
     */
    public static String getProvince(int... value) {
        addressBeans = initData(addressBeans);
        return addressBeans.get(value[0]).getText();
    }

    /**
     * With a city index of -1, the province name is returned instead.
     */
    public static String getCity(int... value) {
        addressBeans = initData(addressBeans);
        if (value[1] != -1) {
            return addressBeans.get(value[0]).getChildren().get(value[1]).getText();
        } else {
            return addressBeans.get(value[0]).getText();
        }
    }

    /**
     * Needs all three indices; a city index of -1 means the province's first city, and any other
     * array length gives an empty string.
     */
    public static String getArea(int... value) {
        addressBeans = initData(addressBeans);
        if (value.length == 3) {
            if (value[1] == -1) {
                return addressBeans.get(value[0]).getChildren().get(0).getChildren().get(value[2]).getText();
            }
            return addressBeans.get(value[0]).getChildren().get(value[1]).getChildren().get(value[2]).getText();
        } else {
            return "";
        }
    }

    /**
     * With three indices it returns the area's value, using the first city when the city index is
     * -1; otherwise it returns the value of the city at value[1].
     */
    public static String getAreaCode(int... value) {
        addressBeans = initData(addressBeans);
        if (value.length == 3) {
            if (value[1] == -1) {
                return addressBeans.get(value[0]).getChildren().get(0).getChildren().get(value[2]).getValue();
            }
            return addressBeans.get(value[0]).getChildren().get(value[1]).getChildren().get(value[2]).getValue();
        } else {
            return addressBeans.get(value[0]).getChildren().get(value[1]).getValue();
        }
    }

    /**
     * Parses the whole tree on every call; on any failure the passed-in list is returned
     * unchanged, so a failed first load yields whatever the caller held, which may be null.
     */
    public static List<AddressBean> initData(List<AddressBean> nowAddress) {
        try {
            Gson gson = new Gson();
            //从本地缓存取数据
            String cityjson = ACache.get(MyApplication.getApplication()).getAsString("cityjson");
            // A blank cache falls back to the asset, which also fills the cache for later calls.
            if (StringUtils.isBlank(cityjson)) {
                cityjson = getCityJson();
            LogUtil.e("cityjson","no");
            }
            LogUtil.e("cityjson","has");
            nowAddress = gson.fromJson(cityjson, new TypeToken<List<AddressBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nowAddress;
    }

    /**
     * Reads cityjson.json line by line and joins the lines without separators; on a read failure,
     * whatever was read so far, possibly nothing, is still cached and returned.
     */
    public static String getCityJson() {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = MyApplication.getApplication().getAssets();
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open("cityjson.json")));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The reader is closed even after a failure, and an error on close is only printed.
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        ACache.get(MyApplication.getApplication()).put("cityjson", stringBuilder.toString());
        return stringBuilder.toString();
    }


}
