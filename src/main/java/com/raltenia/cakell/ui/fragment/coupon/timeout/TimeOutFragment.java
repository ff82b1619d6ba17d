/*
 * Shows the user's TimeOut coupons in a list, or an empty-state layout when there are none.
 * initView sets up the RecyclerView and asks TimeOutPresenter for data. The presenter calls back
 * showTimeOutCoupons, which switches between the two layouts and attaches the adapter.
 */
package com.raltenia.cakell.ui.fragment.coupon.timeout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltenia.cakell.R;
import com.raltenia.cakell.base.BaseFragment;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.UserCouponBean;
import com.raltenia.cakell.ui.adapter.CouponTimeOutAdapter;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.widget.MyToastView;

public class TimeOutFragment extends BaseFragment<TimeOutPresenter> implements TimeOutContract.View{



    @BindView(R.id.recycle_canuse)
    RecyclerView recycleCanuse;
    @BindView(R.id.layout_null_data)
    LinearLayout layoutNullData;
    @BindView(R.id.rl_has_data)
    RelativeLayout layoutHasData;

    /**
     * Created on the first non-empty result only; later calls reattach this same instance instead
     * of building a new one.
     */
    private CouponTimeOutAdapter couponTimeOutAdapter;

    @Override
    protected TimeOutPresenter initPresenter() {
        return new TimeOutPresenter();
    }

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_coupon_timeout;
    }

    @Override
    protected void initView() {
        // The layout manager is set before the request starts, since showTimeOutCoupons only
        // attaches the adapter.
        initRecycle(recycleCanuse);
        mPresenter.getTimeOutCoupons();
    }

    private void initRecycle(RecyclerView recycleCanuse) {
        recycleCanuse.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list's size does not depend on its contents, and nested scrolling is turned off so
        // the parent layout handles scrolling.
        recycleCanuse.setHasFixedSize(true);
        recycleCanuse.setNestedScrollingEnabled(false);

    }


    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void showTimeOutCoupons(BaseResult<UserCouponBean> beanBaseResult) {
        // The presenter has already filtered the result with isChecked; here checkData also tests
        // dataStatus, and a failure shows the errMsg carried in the data as an error toast.
        if (BaseResultUtils.checkData(beanBaseResult.getDataStatus())) {
            // A null list and an empty list both lead to the empty state. For example, a list of
            // size 0 hides rl_has_data and shows layout_null_data.
            if (beanBaseResult.getData().getLqCanNoUse()!=null&&beanBaseResult.getData().getLqCanNoUse().size()>0) {
                layoutNullData.setVisibility(View.GONE);
                layoutHasData.setVisibility(View.VISIBLE);
                if (couponTimeOutAdapter==null) {
                    couponTimeOutAdapter=new CouponTimeOutAdapter(getActivity(),beanBaseResult.getData().getLqCanNoUse());
                }
                recycleCanuse.setAdapter(couponTimeOutAdapter);
            }else {
                layoutHasData.setVisibility(View.GONE);
                layoutNullData.setVisibility(View.VISIBLE);
            }
        }else {
            MyToastView.MakeMyToast(getActivity(),MyToastView.MY_TOAST_CUO,beanBaseResult.getData().getErrMsg());
        }
    }


}
