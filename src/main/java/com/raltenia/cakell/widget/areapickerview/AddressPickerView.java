/*
 * A bottom-anchored dialog for picking a province, city and area from a three-level list that
 * AddressUtils loads. It shows up to three RecyclerView pages in a ViewPager, with one TabLayout
 * tab per title in strings. onCreate loads the data, turns the incoming names into indexValues and
 * builds the pages, and setRvData pre-selects and fills each level from those indices. A province
 * click rebuilds the pages and fills cityBeans, a city click fills areaBeans and updates the tab
 * titles, and an area click closes the dialog and hands indexValues and address to the callback.
 * The selection lives in the beans' status flags, in indexValues and in address, and notifyRv must
 * follow each change so the lists and tabs redraw.
 */
package com.raltenia.cakell.widget.areapickerview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.raltenia.cakell.R;
import com.raltenia.cakell.util.LogUtil;
import com.raltenia.cakell.util.ZxCityUtils;
import com.raltenia.cakell.widget.ViewPagerSlide;

import java.util.ArrayList;
import java.util.List;

public class AddressPickerView extends Dialog {


    private RecyclerView provinceRecycler;
    private RecyclerView cityRecycler;
    private RecyclerView areaRecycler;
    private View provinceView;
    private View cityView;
    private View areaView;
    private TabLayout tabLayout;
    private ViewPagerSlide viewPager;
    private ImageView ivBtn;
    /**
     * Pages of the ViewPager in order; the adapter reads it at the same position as strings, so it
     * must hold at least as many entries as strings.
     */
    private List<View> views = new ArrayList<>();
    /**
     * Tab titles, one per visible page: either a picked name or the placeholder for the level
     * still to choose; its size is the page count.
     */
    private List<String> strings = new ArrayList<>();
    private List<AddressBean> addressBeans;//所有
    private List<AddressBean.CityBean> cityBeans;//显示的城市子项
    private List<AddressBean.CityBean.AreaBean> areaBeans;//显示的区域子项

    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private AreaAdapter areaAdapter;
    private ViewPagerAdapter viewPagerAdapter;
    private Context context;
    /**
     * Indices of the chosen province, city and area within their lists, with -1 where nothing is
     * chosen. For non-blank names this is the AddressUtils.values array itself, so writes here
     * also change that static array.
     */
    private int[] indexValues;
    private AreaPickerViewCallback areaPickerViewCallback;
    private String province,city,area;
    /**
     * Result slots holding the province name, city name, area name and the area's value; they
     * start from the constructor names and are overwritten by clicks.
     */
    private String[] address;

    public AddressPickerView(Context context, int themeResId) {
        super(context, R.style.Dialog);
        this.context = context;
    }

    public AddressPickerView(Context context, AreaPickerViewCallback areaPickerViewCallback,String province,String city,String area){
        super(context, R.style.Dialog);
        this.context = context;
        this.province = province;
        this.city = city;
        this.area = area;
        this.areaPickerViewCallback = areaPickerViewCallback;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_area_pickerview);
        initWindow();
        // The fourth slot starts empty and only gets the area value on an area click.
        address = new String[]{province,city,area,""};
        // Data must be loaded before the index lookup, and both must happen before initView,
        // because setRvData reads addressBeans and indexValues.
        addressBeans = AddressUtils.initData(addressBeans);
        indexValues = AddressUtils.getProvinceIndex(addressBeans,province,city,area);
        initView();
    }






    /**
     * Anchors the dialog to the bottom edge, stretches it to full width and applies the picker
     * enter and exit animation.
     */
    private void initWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.PickerAnim);
    }

    private void initView() {


        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);

        ivBtn = findViewById(R.id.iv_btn);
        ivBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Each level gets its own inflated copy of the same RecyclerView layout, so the recyclers
        // below are looked up on each page view rather than on the dialog.
        provinceView = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        cityView = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        areaView = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);

        provinceRecycler = provinceView.findViewById(R.id.recyclerview);
        cityRecycler = cityView.findViewById(R.id.recyclerview);
        areaRecycler = areaView.findViewById(R.id.recyclerview);

        // Order matters: the page list must exist before the pager adapter is set, and setRvData
        // then adds the titles that the adapter counts.
        addViewList();
        setViewPagerData();
        setRvData();

    }

    /**
     * Resets the pages to all three levels and empties the titles; callers add titles afterwards,
     * so the pager shows only as many of the three pages as there are titles.
     */
    private void addViewList() {

        if (strings != null) {
            strings.clear();
        }
        strings = new ArrayList<>();

        if (views != null) {
            views.clear();
        }
        views = new ArrayList<>();
        views.add(provinceView);
        views.add(cityView);
        views.add(areaView);



    }


    /**
     * Links the tabs to the pager, so each tab's text comes from getPageTitle, that is, from
     * strings.
     */
    private void setViewPagerData(){
        viewPagerAdapter = new ViewPagerAdapter();
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * Builds the three lists and their click handlers and pre-selects the levels given by
     * indexValues. A city index is only set inside a matched province, and an area index only
     * inside a matched city, so each level is filled only when the level above it matched.
     */
    private void setRvData(){
        provinceRecycler.setLayoutManager(new LinearLayoutManager(context));
        cityRecycler.setLayoutManager(new LinearLayoutManager(context));
        areaRecycler.setLayoutManager(new LinearLayoutManager(context));

        provinceAdapter = new ProvinceAdapter(R.layout.item_address,addressBeans);
        provinceRecycler.setAdapter(provinceAdapter);

        // The first title is the matched province name, or the placeholder when no province
        // matched; for example, indexValues {-1,-1,-1} gives one tab showing the placeholder.
        if (indexValues[0] != -1){
            addressBeans.get(indexValues[0]).setStatus(true);
            strings.add(addressBeans.get(indexValues[0]).getText());
            viewPagerAdapter.notifyDataSetChanged();
        }else {
            strings.add("请选择");
            viewPagerAdapter.notifyDataSetChanged();
        }

        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking the province that is already selected does nothing; any other click
                // rebuilds every level below it.
                if (!addressBeans.get(position).isStatus())
                {
                    // Starts again from three pages and no titles, and empties both lower lists,
                    // before the new province's title is added.
                    addViewList();
                    cityBeans.clear();
                    areaBeans.clear();
                    strings.add(addressBeans.get(position).getText());
                    address[0] = addressBeans.get(position).getText();
                    // Only one province may carry the selected flag; its cities are also cleared
                    // so that a city picked earlier under it does not show as selected.
                    for (int i = 0; i < addressBeans.size(); i++)
                    {
                        addressBeans.get(i).setStatus(false);
                    }
                    for (int i = 0; i < addressBeans.get(position).getChildren().size(); i++)
                    {
                        addressBeans.get(position).getChildren().get(i).setStatus(false);
                    }
                    addressBeans.get(position).setStatus(true);
                    cityBeans.addAll(addressBeans.get(position).getChildren());
                    // For these four names, the province name is repeated as the second title, the
                    // first city is marked and its areas are loaded, and the placeholder becomes
                    // the third title. indexValues[1] is set to 0 so that resetRv can check that
                    // city.
                    if ("上海".equals(addressBeans.get(position).getText()) ||
                            "北京".equals(addressBeans.get(position).getText()) ||
                            "重庆".equals(addressBeans.get(position).getText()) ||
                            "天津".equals(addressBeans.get(position).getText())){
                        strings.add(addressBeans.get(position).getText());
                        cityBeans.get(0).setStatus(true);
                        areaBeans.addAll(cityBeans.get(0).getChildren());
                        strings.add("请选择");
                        indexValues[1] = 0;
                        resetRv();
                    }
                    else {
                        // Any other province gives two tabs, the province and a placeholder for
                        // the city page.
                        strings.add("请选择");
                    }
                    indexValues[0] = position;
                    notifyRv();
                    // Jumps to the last tab, which is the level still to choose.
                    tabLayout.getTabAt(strings.size() - 1).select();
                }



            }
        });

        // The city list is created here, after the province handler that uses it, because that
        // handler only runs on a later click.
        cityBeans = new ArrayList<>();
        cityAdapter = new CityAdapter(R.layout.item_address,cityBeans);
        cityRecycler.setAdapter(cityAdapter);

        // Pre-selects the matched city inside the matched province and adds its name as the second
        // title.
        if (indexValues[1] != -1){
            cityBeans.addAll(addressBeans.get(indexValues[0]).getChildren());
            cityBeans.get(indexValues[1]).setStatus(true);
            strings.add(cityBeans.get(indexValues[1]).getText());
            viewPagerAdapter.notifyDataSetChanged();
        }

        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking the selected city again is ignored; otherwise the areas are replaced
                // with the new city's children.
                if (!cityBeans.get(position).isStatus())
                {
                    areaBeans.clear();
                    for (int i = 0; i < cityBeans.size(); i++)
                    {
                        cityBeans.get(i).setStatus(false);
                    }
                    cityBeans.get(position).setStatus(true);
                    areaBeans.addAll(cityBeans.get(position).getChildren());
                    // The second title always becomes the city name, and the third is then added
                    // or reset to the placeholder. For example, titles [province, city] grow to
                    // three, while in [province, oldCity, oldArea] the old area name is replaced.
                    strings.set(1, cityBeans.get(position).getText());
                    address[1] = cityBeans.get(position).getText();

                    LogUtil.e("stringsize",""+strings.size());

                    if (strings.size()==2)
                    {
                        strings.add("请选择");
                    }
                    else if (strings.size()==3)
                    {
                        strings.set(2, "请选择");
                    }
                    LogUtil.e("stringsize",""+strings.size());

                    indexValues[1] = position;
                    notifyRv();
                    tabLayout.getTabAt(strings.size() - 1).select();

                }

            }
        });

        areaBeans = new ArrayList<>();
        areaAdapter = new AreaAdapter(R.layout.item_address,areaBeans);
        areaRecycler.setAdapter(areaAdapter);

        // Pre-selects the matched area, adds its name as the third title and opens that tab, so a
        // fully matched address reopens on the area page.
        if (indexValues[2] != -1){
            areaBeans.addAll(addressBeans.get(indexValues[0]).getChildren().get(indexValues[1]).getChildren());
            areaBeans.get(indexValues[2]).setStatus(true);
            strings.add(areaBeans.get(indexValues[2]).getText());
            viewPagerAdapter.notifyDataSetChanged();
            tabLayout.getTabAt(strings.size() - 1).select();
        }

        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An area click ends the picker. It fills in the area name and value, and for a
                // province that ZxCityUtils.isZxCity accepts it copies the province name into the
                // city slot, then passes the index and name arrays to the callback.
                dismiss();
                address[2] = areaBeans.get(position).getText();
                address[3] = areaBeans.get(position).getValue();
                if (ZxCityUtils.isZxCity(address[0])){
                    address[1] = address[0];
                }
                indexValues[2] = position;
                LogUtil.e("address",address[0]+","+address[1]+","+address[2]+","+address[3]);
                areaPickerViewCallback.callback(indexValues,address);
            }
        });
        // Collapses the city page if the pre-selected city has one of the listed names, then draws
        // all the lists once.
        resetRv();
        notifyRv();


    }


    /**
     * Redraws all three lists and the pager; because getItemPosition returns POSITION_NONE, the
     * pager re-creates every page and picks up changes in strings and views.
     */
    public void notifyRv(){
        provinceAdapter.notifyDataSetChanged();
        cityAdapter.notifyDataSetChanged();
        areaAdapter.notifyDataSetChanged();
        viewPagerAdapter.notifyDataSetChanged();
    }

    /**
     * When the city at indexValues[1] has one of the four listed names, removes the second title
     * and the city page, so the tabs go straight from province to area. It needs cityBeans to be
     * filled for that index.
     */
    public void resetRv(){
        if (indexValues[1] != -1) {
            String selectCity = cityBeans.get(indexValues[1]).getText();
            if ("上海".equals(selectCity)||"北京".equals(selectCity)||"天津".equals(selectCity)||"重庆".equals(selectCity)){
                strings.remove(1);
                views.remove(1);
                viewPagerAdapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Serves page views by position from views, and takes the tab titles and page count from
     * strings.
     */
    private class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            if (strings != null&&strings.size()>0)
                return strings.size();
            else
                return 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return strings.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Pages are the pre-inflated views, which are added to and removed from the container
            // rather than created per position.
            container.addView(views.get(position));
            Log.e("AreaPickView","------------instantiateItem");
            return views.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View view = (View) object;
            container.removeView(view);
            Log.e("AreaPickView","------------destroyItem");
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reports every page as gone on each data change, so titles and pages that shifted
            // after addViewList or resetRv are rebuilt instead of reused.
            return POSITION_NONE;
        }

    }




    /**
     * Receives the index triple and the four-slot address array when an area is picked.
     */
    public interface AreaPickerViewCallback{
        void callback(int[] indexValues, String[] values);
    }



}
