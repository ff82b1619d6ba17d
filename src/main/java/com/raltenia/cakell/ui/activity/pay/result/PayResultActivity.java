/*
 * Shows the outcome of a payment and offers the next step, using a PayResultBean passed in the
 * launching intent under KEY_PAY_RESULT. initView hands the bean to payResultData, which picks
 * success or failure by the bean's result string and sets the header, icon, message and the left
 * button's action. The right button always leads to the order's details. The presenter has no
 * behavior, and the back arrow closes the screen.
 */
package com.raltenia.cakell.ui.activity.pay.result;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltenia.cakell.R;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.bean.OrderRePayBean;
import com.raltenia.cakell.bean.PayResultBean;
import com.raltenia.cakell.ui.activity.main.MainActivity;
import com.raltenia.cakell.ui.activity.order.detail.OrderDetailActivity;
import com.raltenia.cakell.ui.activity.pay.choice.PayChoiceActivity;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;

/**
 * 描述:支付结果页面
 */
public class PayResultActivity extends BaseActivity<PayResultPresenter> implements PayResultContract.View {

    /**
     * 传递过来的借口得到的数据
     * */
    public static final String KEY_PAY_RESULT = "payresult";

    /**支付成功*/
    public static final String KEY_SUCCEED_CODE = "paytrue";

    /**支付失败*/
    public static final String KEY_FAILE_CODE = "payfalse";


    /**
     * Filled in by PayResultActivity_ViewBinding; each field needs a view with the matching ID in
     * activity_pay_result.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextViewSFR tvHead;
    @BindView(R.id.tv_head_right)
    TextViewSFB tvHeadRight;
    @BindView(R.id.tv_right)
    TextViewSFR tvRight;
    @BindView(R.id.rl_common_head)
    RelativeLayout rlCommonHead;
    @BindView(R.id.iv_pay)
    ImageView ivPay;
    @BindView(R.id.tv_pay_left)
    TextViewSFR tvPayLeft;
    @BindView(R.id.tv_pay_right)
    TextViewSFR tvPayRight;
    @BindView(R.id.tv_pay_result)
    TextViewSFR tvPayResult;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_pay_result;
    }

    /**
     * Reads only the intent; nothing is loaded through the presenter.
     */
    @Override
    protected void initView() {
        initIntent();
    }

    /**
     * 参数
     */
    private void initIntent() {
        // If the intent or extra is missing, payResultData never runs, so the layout keeps its
        // defaults and neither pay button gets a click listener.
        if (null != getIntent() && getIntent().getSerializableExtra(KEY_PAY_RESULT) != null) {
            // The extra must be a PayResultBean, or this cast throws ClassCastException.
            final PayResultBean payResultBean = (PayResultBean) getIntent().getSerializableExtra(KEY_PAY_RESULT);

            /**支付的结果*/
            payResultData(payResultBean);
        }
    }

    private void payResultData(final PayResultBean payResultBean) {
        // The match is exact and case-sensitive: "paytrue" means success and "payfalse" means
        // failure. Any other value leaves the header, icon, message and left button untouched. A
        // null result makes this string switch throw NullPointerException.
        switch (payResultBean.getResult()) {
            case KEY_SUCCEED_CODE:
                //支付成功
                tvHead.setText("支付成功");
                ivPay.setImageResource(R.drawable.icon_pay_succeed);
                // The amount is joined as its string form, so order 1001 with amount 25.00 reads
                // "订单1001支付成功，支付金额:¥25.00".
                tvPayResult.setText("订单" + payResultBean.getOrderId() + "支付成功，支付金额:¥" + payResultBean.getOrderAmount());
                tvPayLeft.setText("继续购物");
                tvPayLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(MainActivity.class, true);
                    }
                });

                break;
            case KEY_FAILE_CODE:
                //支付失败
                tvHead.setText("支付失败");
                ivPay.setImageResource(R.drawable.icon_pay_faile);
                tvPayResult.setText("支付失败");
                tvPayLeft.setText("重新支付");
                tvPayLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A retry passes both order ID and amount to the payment choice screen,
                        // under the key "orderInfo".
                        OrderRePayBean orderRePayBean = new OrderRePayBean();
                        orderRePayBean.setOrderId(payResultBean.getOrderId());
                        orderRePayBean.setOrderAmount(payResultBean.getOrderAmount());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("orderInfo", orderRePayBean);
                        startActivity(PayChoiceActivity.class, bundle, true);
                    }
                });
                break;
            default:
                break;
        }

        // Set after the switch, so it applies for any result value. Only the order ID is copied
        // here, not the amount.
        tvPayRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //跳转到订单详情
                OrderRePayBean orderRePayBean = new OrderRePayBean();
                orderRePayBean.setOrderId(payResultBean.getOrderId());
                Bundle bundle = new Bundle();
                bundle.putSerializable("orderInfo", orderRePayBean);
                startActivity(OrderDetailActivity.class, bundle, true);
            }
        });
    }

    @Override
    protected PayResultPresenter initPresenter() {
        return new PayResultPresenter();
    }


    /**
     * Clicks on the header title are bound but ignored.
     */
    @OnClick({R.id.iv_back, R.id.tv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_head:
                break;
        }
    }
}
