/*
 * Shows one tab of coupons from a list passed in the arguments, in one of two modes. With isOrder
 * set, rows use CouponListOrderAdapter, and a tap sends that coupon's code to
 * CouponBasePresenter.setCoupon. In that mode type "0" also shows a cancel button and a
 * code-exchange row. Without isOrder, rows use CouponListUserAdapter and a tap goes to the home
 * tab. In that mode types "1" and "2" show a tip above a non-empty list. Any successful presenter
 * call finishes the host activity.
 */
package com.raltenia.cakell.ui.fragment.coupon.couponnew;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltenia.cakell.R;
import com.raltenia.cakell.base.BaseFragment;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.CouponBaseListBean;
import com.raltenia.cakell.ui.activity.main.MainActivity;
import com.raltenia.cakell.ui.adapter.CouponListOrderAdapter;
import com.raltenia.cakell.ui.adapter.CouponListUserAdapter;
import com.raltenia.cakell.util.LogUtil;
import com.raltenia.cakell.util.StringUtils;
import com.raltenia.cakell.widget.MyToastView;

import java.util.ArrayList;

public class CouponBaseFragment extends BaseFragment<CouponBasePresenter> implements CouponBaseContract.View, CouponListUserAdapter.OnCouponListUserListener, CouponListOrderAdapter.OnCouponListOrderLisenter {

    @BindView(R.id.recycle_canuse)
    RecyclerView recycleCoupon;
    @BindView(R.id.tv_cancle_use)
    TextView tvCancleUse;
    @BindView(R.id.tv_coupon_exchange)
    TextView tvCouponExchange;
    @BindView(R.id.et_coupon_exchange)
    EditText etCouponExchange;
    @BindView(R.id.rl_duihuan)
    LinearLayout rlDuiHuan;
    @BindView(R.id.tv_order_tips)
    TextView tvOrderTips;
    private CouponListUserAdapter couponListAdapter = null;
    private CouponListOrderAdapter couponListOrderAdapter = null;
    /**
     * initView replaces this with the argument list. It holds the rows that click positions index
     * into.
     */
    private ArrayList<CouponBaseListBean> mList = new ArrayList<>();
    private String type;


    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_coupon_base;
    }

    /**
     * initView reads these arguments back, so they must be set here before the fragment is
     * attached. The list travels as a Serializable.
     */
    public static CouponBaseFragment newInstance(String type, ArrayList list, boolean isOrder) {
        CouponBaseFragment couponBaseFragment = new CouponBaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putBoolean("isOrder", isOrder);
        bundle.putSerializable("data", list);
        couponBaseFragment.setArguments(bundle);
        return couponBaseFragment;
    }

    @Override
    protected CouponBasePresenter initPresenter() {
        return new CouponBasePresenter();
    }

    @Override
    protected void initView() {

        recycleCoupon.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleCoupon.setNestedScrollingEnabled(false);
        recycleCoupon.setHasFixedSize(true);
        // Without arguments the list stays empty, no adapter is attached, and visibility stays as
        // inflated.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            mList = (ArrayList<CouponBaseListBean>) getArguments().getSerializable("data");
            LogUtil.e("mListCoupon", mList.toString());
            LogUtil.e("mListCoupon", getArguments().getBoolean("isOrder") + "");
            LogUtil.e("mListCoupon", type);
            if (getArguments().getBoolean("isOrder")) {
                LogUtil.e("mListCoupon", "order");
                // Adapter setup is posted to the main-thread queue. It runs after initView returns
                // and after the visibility below is applied.
                new Handler().post(() -> setContentOrder());
                // In order mode only type "0" offers cancelling and entering an exchange code. For
                // example, type "1" hides both.
                if ("0".equals(type)) {
                    tvCancleUse.setVisibility(View.VISIBLE);
                    rlDuiHuan.setVisibility(View.VISIBLE);
                } else {
                    tvCancleUse.setVisibility(View.GONE);
                    rlDuiHuan.setVisibility(View.GONE);
                }
            } else {
                LogUtil.e("mListCoupon", "user");
                new Handler().post(() -> setContentUser());
                LogUtil.e("mListCoupon", "user2");
                // In user mode the tip line appears for types "1" and "2" only when the list has
                // rows. For example, type "2" with an empty list keeps it hidden.
                if ("1".equals(type)) {
                    if (mList != null && mList.size() != 0) {
                        tvOrderTips.setVisibility(View.VISIBLE);
                    } else {
                        tvOrderTips.setVisibility(View.GONE);
                    }
                    tvOrderTips.setText("仅显示最近三个月使用的优惠券");
                } else {
                    if ("2".equals(type)) {
                        if (mList != null && mList.size() != 0) {
                            tvOrderTips.setVisibility(View.VISIBLE);
                        } else {
                            tvOrderTips.setVisibility(View.GONE);
                        }
                        tvOrderTips.setText("仅显示最近三个月失效的优惠券");
                    } else {
                        tvOrderTips.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * The first call builds the user adapter with this fragment as listener. Later calls reuse it
     * through upData.
     */
    private void setContentUser() {
        if (couponListAdapter == null) {
            LogUtil.e("couponListAdapter", "1");
            couponListAdapter = new CouponListUserAdapter(getActivity(),mList , type, this);
            LogUtil.e("couponListAdapter", "2");
            recycleCoupon.setAdapter(couponListAdapter);
            LogUtil.e("couponListAdapter", "3");
        } else {
            couponListAdapter.upData(mList);
        }
    }

    /**
     * Follows the same rule as setContentUser, create once and upData afterwards, for the order
     * adapter.
     */
    private void setContentOrder() {
        LogUtil.e("setContent", mList.size() + "");
        if (couponListOrderAdapter == null) {
            couponListOrderAdapter = new CouponListOrderAdapter(getActivity(), mList, type, this);
            recycleCoupon.setAdapter(couponListOrderAdapter);
        } else {
            couponListOrderAdapter.upData(mList);
        }
    }

    @Override
    public void OnCouponListUserClick(int position) {
        // Selects the home tab and then finishes the host activity.
        MainActivity.SelecteBottoma(MainActivity.FRAGMENT_TYPE_HOME);
        getActivity().finish();
    }

    @Override
    public void OnCouponListOrderClick(int position) {
        // The position indexes mList, the same list the order adapter was given. The coupon's code
        // is what goes to setCoupon.
        mPresenter.setCoupon(mList.get(position).getLiquanCode());
    }

    /**
     * Runs after a successful setCoupon or cancleCoupon. Either way the host activity closes
     * without reading the result.
     */
    @Override
    public void showCoupon(BaseResult<BaseMessageBean> baseMessageBeanBaseResult) {
        getActivity().finish();
    }


    /**
     * Cancel goes straight to the presenter. An exchange proceeds only when canSubimit accepts the
     * trimmed input.
     */
    @OnClick({R.id.tv_cancle_use, R.id.tv_coupon_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle_use:
                mPresenter.cancleCoupon();
                break;
            case R.id.tv_coupon_exchange:
                if (canSubimit()) {
                    mPresenter.setCoupon(etCouponExchange.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * Rejects input that is blank after trimming: it shows a toast asking for an exchange code and
     * returns false. For example, three spaces give false and " A1 " passes.
     */
    private boolean canSubimit() {
        if (StringUtils.isBlank(etCouponExchange.getText().toString().trim())) {
            MyToastView.MakeMyToast(getActivity(), MyToastView.MY_TOAST_GANTAN, "请输入优惠券兑换码");
            return false;
        }
        return true;
    }



}
