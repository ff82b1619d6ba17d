/*
 * Shows the coupons available for an order in two lists, one for coupons that can be used and one
 * for coupons that cannot, and lets the user pick or clear one. initView sets up the lists and
 * asks the presenter to load them, and the presenter's result comes back through
 * showOrderCouponList. Tapping a usable coupon sends its code through setCoupon, and the right
 * header action calls cancleCoupon. Both requests report back through showCoupon, which closes the
 * screen on success or shows a toast with the error message. The last loaded result is kept so
 * that a tapped list position can be matched to its coupon code.
 */
package com.raltenia.cakell.ui.activity.order.coupon;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltenia.cakell.R;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.UserCouponBean;
import com.raltenia.cakell.interfaces.BaseItemClickListener;
import com.raltenia.cakell.ui.adapter.CouponCanuseAdapter;
import com.raltenia.cakell.ui.adapter.CouponTimeOutAdapter;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.util.StringUtils;
import com.raltenia.cakell.widget.MyToastView;
import com.raltenia.cakell.widget.TextViewSFR;

public class CouponActivity extends BaseActivity<CouponPresenter> implements CouponContract.View, BaseItemClickListener {
    /**
     * Passed to CouponCanuseAdapter as its type argument when the usable list is first created.
     */
    public static final String TYPE_COUPON = "order";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextViewSFR tvHead;
    @BindView(R.id.tv_right)
    TextViewSFR tvRight;
    @BindView(R.id.rl_common_head)
    RelativeLayout rlCommonHead;
    @BindView(R.id.et_exchange_id)
    EditText etExchangeId;
    @BindView(R.id.tv_exchange)
    TextViewSFR tvExchange;
    @BindView(R.id.recycle_coupon)
    RecyclerView recycleCoupon;
    @BindView(R.id.recycle_coupon_canuse)
    RecyclerView recycleCouponCanuse;
    @BindView(R.id.layout_null_data)
    LinearLayout layoutNullData;
    @BindView(R.id.linear_has_data)
    LinearLayout linearHasData;
    private CouponCanuseAdapter couponCanuseAdapter;
    /**
     * Last result whose usable list was non-null. onItemClick indexes its getLqCanUse() by adapter
     * position, so it has to stay the same list the adapter shows.
     */
    private UserCouponBean userCouponBean;
    private CouponTimeOutAdapter couponTimeOutAdapter;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initView() {
        tvHead.setText("优惠券");
        tvRight.setText("取消用券");
        // Both lists get a vertical LinearLayoutManager; the usable list goes to recycleCoupon and
        // the unusable list to recycleCouponCanuse.
        initRecycler(recycleCoupon);
        initRecycler(recycleCouponCanuse);

        // Loading starts only after the lists are configured, so the adapters created in
        // showOrderCouponList attach to ready views.
        mPresenter.getOrderCouponList();
    }

    private void initRecycler(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list does not pass its scroll events to an enclosing
        // nested-scroll parent.
        recyclerView.setNestedScrollingEnabled(false);
        // Tells RecyclerView that changes to the adapter's contents do not change the list's own
        // size.
        recyclerView.setHasFixedSize(true);
    }

    @Override
    protected CouponPresenter initPresenter() {
        return new CouponPresenter();
    }


    @OnClick({R.id.iv_back, R.id.tv_head, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_head:
                break;
            case R.id.tv_right:
                // Success closes the screen through showCoupon, just as picking a coupon does.
                mPresenter.cancleCoupon();
                break;
        }
    }

    @Override
    public void showOrderCouponList(BaseResult<UserCouponBean> baseResult) {
        // If the data status fails checkData, none of the lists, the header action or the empty
        // state change.
        if (BaseResultUtils.checkData(baseResult.getDataStatus())) {
            if (baseResult.getData().getLqCanUse() != null) {
                userCouponBean = baseResult.getData();
                // Each adapter is built once, on the first non-null list, and later loads go
                // through upData on the same instance.
                if (couponCanuseAdapter == null) {
                    couponCanuseAdapter = new CouponCanuseAdapter(this, baseResult.getData().getLqCanUse(), TYPE_COUPON, this);
                    recycleCoupon.setAdapter(couponCanuseAdapter);
                } else {
                    couponCanuseAdapter.upData(baseResult.getData().getLqCanUse());
                }
            }
            if (baseResult.getData().getLqCanNoUse() != null) {
                if (couponTimeOutAdapter == null) {
                    couponTimeOutAdapter = new CouponTimeOutAdapter(this, baseResult.getData().getLqCanNoUse());
                    recycleCouponCanuse.setAdapter(couponTimeOutAdapter);
                } else {
                    couponTimeOutAdapter.upData(baseResult.getData().getLqCanNoUse());
                }
            }

            // The cancel action is shown only when the server reports a selected coupon code; a
            // blank code hides it.
            if (StringUtils.isBlank(baseResult.getData().getSelectCouponCode())) {
                tvRight.setVisibility(View.GONE);
            } else {
                tvRight.setVisibility(View.VISIBLE);
            }
            //无数据
            if ((baseResult.getData().getLqCanUse() == null || baseResult.getData().getLqCanUse().size() == 0)
                    && (baseResult.getData().getLqCanNoUse() == null || baseResult.getData().getLqCanNoUse().size() == 0)) {
                // The empty layout is used only when both lists are null or empty, for example an
                // empty usable list together with a null unusable list.
                layoutNullData.setVisibility(View.VISIBLE);
                linearHasData.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showCoupon(BaseResult<BaseMessageBean> baseResult) {
        // The presenter only forwards results that pass isChecked; this checkData call on the
        // status then decides between closing and showing the server's error message.
        if (BaseResultUtils.checkData(baseResult.getDataStatus())) {
            finish();
        } else {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO, baseResult.getErrMsg());
        }
    }

    @Override
    public void onItemClick(int position) {
        // The position is looked up in the usable list of the last saved result, and that coupon's
        // getLqCode3 value is sent to the server.
        mPresenter.setCoupon(userCouponBean.getLqCanUse().get(position).getLqCode3());
    }
}
