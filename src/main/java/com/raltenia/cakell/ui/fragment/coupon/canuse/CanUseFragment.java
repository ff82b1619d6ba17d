/*
 * Shows the user's usable coupons. initView sets up the list and asks CanUsePresenter to fetch,
 * and the presenter calls showCanUse back with the result. showCanUse switches between a list
 * layout and an empty-data layout. It creates the adapter on the first non-empty result and
 * refreshes it after that. Tapping any coupon leaves for the home tab of MainActivity.
 */
package com.raltenia.cakell.ui.fragment.coupon.canuse;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltenia.cakell.R;
import com.raltenia.cakell.base.BaseFragment;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.UserCouponBean;
import com.raltenia.cakell.interfaces.BaseItemClickListener;
import com.raltenia.cakell.ui.activity.main.MainActivity;
import com.raltenia.cakell.ui.adapter.CouponCanuseAdapter;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.widget.MyToastView;
import com.raltenia.cakell.widget.TextViewSFR;

/**
 * description：我的优惠券 可用
 */
    public class CanUseFragment extends BaseFragment<CanUsePresenter> implements CanUseContract.View, BaseItemClickListener {

    @BindView(R.id.et_exchange_id)
    EditText etExchangeId;
    @BindView(R.id.tv_exchange)
    TextViewSFR tvExchange;
    @BindView(R.id.recycle_canuse)
    RecyclerView recycleCanuse;
    private CouponCanuseAdapter couponCanuseAdapter;
    @BindView(R.id.layout_null_data)
    LinearLayout layoutNullData;
    @BindView(R.id.linear_has_data)
    LinearLayout layoutHasData;

    @Override
    protected CanUsePresenter initPresenter() {
        return new CanUsePresenter();
    }

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_coupon_canuse;
    }

    @Override
    protected void initView() {
        // The list is configured before the fetch starts, so showCanUse always finds a
        // RecyclerView with a layout manager.
        initRecycle(recycleCanuse);
        mPresenter.getCanUse();
    }

    private void initRecycle(RecyclerView recycleCanuse) {
        recycleCanuse.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A fixed size lets RecyclerView skip re-laying out itself when items change. Turning off
        // nested scrolling leaves scrolling to an enclosing scroll container.
        recycleCanuse.setHasFixedSize(true);
        recycleCanuse.setNestedScrollingEnabled(false);
    }

    /**
     * CanUseFragment_ViewBinding routes taps on both the code input and the exchange label here.
     */
    @OnClick({R.id.et_exchange_id, R.id.tv_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_exchange_id:

                break;
        }
    }

    @Override
    public void showCanUse(BaseResult<UserCouponBean> beanBaseResult) {
        // Only a passing data status reaches the list. Any other status shows an error toast with
        // the message carried in the data.
        if (BaseResultUtils.checkData(beanBaseResult.getDataStatus())) {
            if (beanBaseResult.getData().getLqCanUse() != null && beanBaseResult.getData().getLqCanUse().size() > 0) {
                layoutHasData.setVisibility(View.VISIBLE);
                layoutNullData.setVisibility(View.GONE);
                // The adapter is built once, with this fragment as its click listener. Later
                // results go through upData instead of replacing it.
                if (couponCanuseAdapter == null) {
                    couponCanuseAdapter = new CouponCanuseAdapter(getActivity(), beanBaseResult.getData().getLqCanUse(), null, this);
                    recycleCanuse.setAdapter(couponCanuseAdapter);
                } else {
                    couponCanuseAdapter.upData(beanBaseResult.getData().getLqCanUse());
                }
            } else {
                // A null or empty coupon list swaps in the empty-data layout.
                layoutNullData.setVisibility(View.VISIBLE);
                layoutHasData.setVisibility(View.GONE);
            }

        } else {
            MyToastView.MakeMyToast(getActivity(), MyToastView.MY_TOAST_CUO, beanBaseResult.getData().getErrMsg());
        }
    }

    @Override
    public void onItemClick(int position) {
        // Every coupon tap ignores the position. It opens MainActivity on the home tab.
        startActivity(MainActivity.class, true);
        MainActivity.SelecteBottoma(MainActivity.FRAGMENT_TYPE_HOME);
    }
}
