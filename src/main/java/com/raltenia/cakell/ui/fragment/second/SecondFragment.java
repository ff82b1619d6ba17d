/*
 * Shows the cake category page: a city label, a search bar and one titled three-column grid per
 * category, filled first from a disk cache and then from the server through
 * SecondFragmentPresenter. Requests go out on first load, on pull-to-refresh, after a city is
 * picked in the address picker, and whenever a "city" EventBus message arrives. The city and area
 * code sent with each request are read from the UserConfig singleton, which the picker callback
 * updates. Each successful reply redraws the grids and replaces the cached ClassListBean, so the
 * next launch can draw it before the network answers.
 */
package com.raltenia.cakell.ui.fragment.second;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.raltenia.cakell.R;
import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.base.BaseFragment;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseEventBusMessage;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.ClassListBean;
import com.raltenia.cakell.bean.GoodsListKeyBean;
import com.raltenia.cakell.interfaces.CityChoiceOnListener;
import com.raltenia.cakell.interfaces.ClassOnItemClickListener;
import com.raltenia.cakell.ui.activity.goods.list.GoodsListActivity;
import com.raltenia.cakell.ui.activity.search.SearchActivity;
import com.raltenia.cakell.ui.adapter.ClassAdapter;
import com.raltenia.cakell.util.ACache;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.util.LogUtil;
import com.raltenia.cakell.util.QuickClickUtils;
import com.raltenia.cakell.util.StringUtils;
import com.raltenia.cakell.widget.MyToastView;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.areapickerview.AddressPickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the MVP view for the presenter, as the click target for every category grid item, and as
 * the city-choice listener.
 */
public class SecondFragment extends BaseFragment<SecondFragmentPresenter> implements SecondFragmentContract.View, ClassOnItemClickListener, CityChoiceOnListener {

    @BindView(R.id.tv_address)
    TextViewSFB tvAddress;
    @BindView(R.id.layout_search)
    RelativeLayout layoutSearch;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.linear_class)
    LinearLayout linearClass;
    /**
     * Last category list drawn, whether read from ACache or received from the server.
     */
    private ClassListBean classListBean;

    @Override
    protected SecondFragmentPresenter initPresenter() {
        return new SecondFragmentPresenter();
    }

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_second;
    }

    @Override
    protected void initView() {
        // Pushes the search bar down by the status bar height so it is not drawn under an
        // immersive status bar; any failure is only printed and setup continues.
        try {
            if (layoutSearch != null) {
                layoutSearch.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()), 0, 0);
            } else {
                LogUtil.e("baseactivityHead", "没找到");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initSmart();
        // Registration here pairs with the unregister in onDestroy; between the two, "city"
        // messages from any sender, this fragment included, reach Event.
        EventBus.getDefault().register(this);

        // Posting defers the cache read and the first request until initView has returned, so the
        // bound views are ready when the cached list is drawn.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                initCaChe();
                tvAddress.setText(UserConfig.getInstantce().getMyCity() + UserConfig.getInstantce().getMyArea());
                getClassList(UserConfig.getInstantce().getMyCity(), UserConfig.getInstantce().getMyAreaCode());
            }
        });
    }

    private void initSmart() {
        ClassicsHeader header=new ClassicsHeader(getActivity());
        header.setArrowResource(R.drawable.icon_main_refresh);

        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull always re-requests with the stored city and area code; showClassList ends
                // the spinner.
                getClassList(UserConfig.getInstantce().getMyCity(), UserConfig.getInstantce().getMyAreaCode());
            }
        });
    }

    private void initCaChe() {
        // Yields null when nothing has been cached yet, and setClassList then leaves the layout
        // empty until the server replies.
        classListBean = (ClassListBean) ACache.get(getActivity()).getAsObject(ACache.CACHE_CLASS);
        setClassList(classListBean);

    }


    /**
     * MAIN thread mode lets this handler touch views even when the message is posted from another
     * thread; it ignores every message text except "city".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(BaseEventBusMessage message) {
        if ("city".equals(message.getMessage())) {
            LogUtil.e("fenlei", "分类event");
            tvAddress.setText(UserConfig.getInstantce().getMyCity() + UserConfig.getInstantce().getMyArea());
            getClassList(UserConfig.getInstantce().getMyCity(), UserConfig.getInstantce().getMyAreaCode());

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the EventBus default instance would keep delivering to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.layout_search, R.id.tv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_search:
                startActivity(SearchActivity.class, false);
                break;
            case R.id.tv_address:
                // Opens the picker only when the quick-click guard reports no rapid repeat tap, so
                // a double tap does not stack dialogs.
                if (QuickClickUtils.isNoFastClick()) {
                    showCityDialog();
                }
                break;
        }
    }

    private void showCityDialog() {
        // The picker opens preset to the stored province, city and area.
        new AddressPickerView(getActivity(), new AddressPickerView.AreaPickerViewCallback() {
            @Override
            public void callback(int[] index, String[] address) {
                // address holds province, city, area and area code at indexes 0 to 3; the choice
                // is first sent to the server as the default address.
                mPresenter.setDefultCity(address[0], address[1], address[2], address[3]);
                // Runs before the area code is stored below, so its own request carries the area
                // code saved before this pick; the "city" events that follow trigger requests with
                // the new values.
                OnCityChoiceListener(address[1]);
                UserConfig.getInstantce().setMyProvince(address[0]);
                UserConfig.getInstantce().setMyCity(address[1]);
                UserConfig.getInstantce().setMyArea(address[2]);
                UserConfig.getInstantce().setMyAreaCode(address[3]);

                BaseEventBusMessage busMessage=new BaseEventBusMessage();
                busMessage.setMessage("city");
                EventBus.getDefault().post(busMessage);
            }
        }, UserConfig.getInstantce().getMyProvince(), UserConfig.getInstantce().getMyCity(), UserConfig.getInstantce().getMyArea()).show();
    }

    @Override
    public void showClassList(BaseResult<ClassListBean> baseResult) {
        // Ends the refresh spinner before the status check, so it stops on a failed reply as well.
        refreshLayout.finishRefresh();
        if (BaseResultUtils.checkData(baseResult.getDataStatus())) {

            classListBean = baseResult.getData();
            setClassList(classListBean);
            // Caching only successful data keeps initCaChe from ever drawing an error reply.
            ACache.get(getActivity()).put(ACache.CACHE_CLASS, classListBean);

        } else {
            // On a bad data status the error text is taken from the returned ClassListBean itself.
            MyToastView.MakeMyToast(getActivity(), MyToastView.MY_TOAST_CUO, baseResult.getData().getErrMsg());
        }
    }


    /**
     * Left empty: the default-address reply needs no change on this screen.
     */
    @Override
    public void showDefalutCity(BaseResult<BaseMessageBean> baseResult) {

    }

    public void setClassList(ClassListBean classListBean) {
        // A null list keeps the current views; otherwise every category view is removed first so a
        // refresh does not append duplicates.
        if (classListBean != null) {
            linearClass.removeAllViews();
            for (int i = 0; i < classListBean.getCategoryList().size(); i++) {
                View linear = LayoutInflater.from(getActivity()).inflate(R.layout.item_class, null);
                TextViewSFB tvTitle = linear.findViewById(R.id.tv_class_title);
                tvTitle.setText(classListBean.getCategoryList().get(i).getTitle());

                TextView tvContent = linear.findViewById(R.id.tv_content);

                // Only the category with this exact title shows the subtitle line, with the
                // current city in orange; for every other category the line is hidden and cleared.
                if ("品牌".equals(classListBean.getCategoryList().get(i).getTitle())) {
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent.setText(Html.fromHtml("<font color='#FF734C'>" + UserConfig.getInstantce().getMyCity() + "</font>可配送蛋糕品牌"));

                } else {
                    tvContent.setVisibility(View.GONE);
                    tvContent.setText("");
                }
                RecyclerView recyclerClass = linear.findViewById(R.id.recycle_class);
                // Three columns: a category with 7 items takes 3 rows. Nested scrolling is turned
                // off so the outer page scrolls the whole list as one.
                recyclerClass.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                recyclerClass.setNestedScrollingEnabled(false);
                recyclerClass.setHasFixedSize(true);
                // The category's layout value is passed as text, and this fragment receives item
                // clicks through OnClassItemClick.
                ClassAdapter classAdapter = new ClassAdapter(getActivity(), classListBean.getCategoryList().get(i).getList(), "" + classListBean.getCategoryList().get(i).getLayout(), this);
                recyclerClass.setAdapter(classAdapter);

                linearClass.addView(linear);
            }
        }

    }

    @Override
    public void OnClassItemClick(String typeCode, String keyword, String from) {
        GoodsListKeyBean goodsListKeyBean = new GoodsListKeyBean();
        goodsListKeyBean.setTypeCode(typeCode);
        goodsListKeyBean.setKeyword(keyword);
        Bundle bundle = new Bundle();
        bundle.putSerializable("listKey", goodsListKeyBean);
        startActivity(GoodsListActivity.class, bundle, false);
    }

    @Override
    public void OnCityChoiceListener(String city) {
        UserConfig.getInstantce().setMyCity(city);
        BaseEventBusMessage message = new BaseEventBusMessage();
        message.setMessage("city");
        EventBus.getDefault().post(message);
        getClassList(city, UserConfig.getInstantce().getMyAreaCode());
    }

    private void getClassList(String city, String areaCode) {
        // A blank city makes the request fall back to both stored values; e.g. city "" sends
        // UserConfig's city and area code, and the passed areaCode is ignored.
        if (!StringUtils.isBlank(city)) {
            mPresenter.getClassList(city, areaCode);
        } else {
            mPresenter.getClassList(UserConfig.getInstantce().getMyCity(), UserConfig.getInstantce().getMyAreaCode());
        }
    }
}
