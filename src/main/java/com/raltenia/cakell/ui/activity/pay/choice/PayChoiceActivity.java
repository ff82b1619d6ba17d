/*
 * Lets the user pay an order by WeChat or Alipay; the order id and amount arrive as a serialized
 * OrderRePayBean. A tap on either method records payType, shows loading and asks the presenter for
 * payment parameters, and showPay then launches the matching SDK. The Alipay outcome returns
 * through mHandler as an SDK_PAY_FLAG message, while Event handles status strings posted on
 * EventBus. Both paths end in paySucceed or payFailed, which open PayResultActivity with the order
 * data.
 */
package com.raltenia.cakell.ui.activity.pay.choice;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.raltenia.cakell.MyApplication;
import com.raltenia.cakell.R;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseEventBusMessage;
import com.raltenia.cakell.bean.OrderRePayBean;
import com.raltenia.cakell.bean.PayBean;
import com.raltenia.cakell.bean.PayResult;
import com.raltenia.cakell.bean.PayResultBean;
import com.raltenia.cakell.ui.activity.pay.result.PayResultActivity;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.util.LogUtil;
import com.raltenia.cakell.util.UMengEvenUtils;
import com.raltenia.cakell.util.WeakRefHandler;
import com.raltenia.cakell.widget.MyToastView;
import com.raltenia.cakell.widget.TextViewFM;
import com.raltenia.cakell.widget.TextViewSFR;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayChoiceActivity extends BaseActivity<PayChoicePresenter> implements PayChoiceContract.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextViewSFR tvHead;
    @BindView(R.id.tv_order_id)
    TextViewSFR tvOrderId;
    @BindView(R.id.linear_order)
    LinearLayout linearOrder;
    @BindView(R.id.tv_order_amount)
    TextViewFM tvOrderAmount;
    @BindView(R.id.linear_price)
    LinearLayout linearPrice;
    @BindView(R.id.icon_wechat)
    ImageView iconWechat;
    @BindView(R.id.pay_wechat)
    LinearLayout payWechat;
    @BindView(R.id.icon_ali)
    ImageView iconAli;
    @BindView(R.id.pay_ali)
    LinearLayout payAli;
    /**
     * Filled only by initIntent; without the extra, orderId and orderAmount stay null and are
     * passed as they are to sendPayInfo.
     */
    private String orderId;
    private String orderAmount;
    /**
     * Set by the last tapped pay method before the request, and read later by showPay to choose
     * the SDK.
     */
    private String payType;
    public static final String PAY_INFO_KEY = "orderInfo";
    private OrderRePayBean orderRePayBean;
    /**
     * Message.what value that callback recognises for an Alipay result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    @Override
    protected void initView() {
        tvHead.setText("订单支付");
        UMengEvenUtils.UMBuryingPoint(this, "payPage");
        initIntent();
        // Registered here and unregistered in onDestroy, so Event receives messages only while
        // this screen exists.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(BaseEventBusMessage mess) {
        LogUtil.e("wxPay", mess.getMessage());
        // Message "0" counts as success, and "-1" and "-2" as failure; any other string is logged
        // and ignored.
        switch (mess.getMessage()) {
            case "0":
                paySucceed();
                break;
            case "-1":
                payFailed();
                break;
            case "-2":
                payFailed();
                break;
        }
    }


    private void initIntent() {
        if (getIntent() != null && getIntent().getSerializableExtra(PAY_INFO_KEY) != null) {
            orderRePayBean = (OrderRePayBean) getIntent().getSerializableExtra(PAY_INFO_KEY);
            orderId = orderRePayBean.getOrderId();
            orderAmount = orderRePayBean.getOrderAmount();
            // The amount is shown exactly as received with a yuan sign in front, e.g. "12.50"
            // becomes "¥12.50"; no formatting is applied.
            tvOrderAmount.setText("¥" + orderAmount);
            tvOrderId.setText(orderId);
        }
    }


    @Override
    protected PayChoicePresenter initPresenter() {
        return new PayChoicePresenter();
    }


    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_pay_choice;
    }

    @Override
    public void showPay(BaseResult<PayBean> beanBaseResult) {
        // Loading is hidden first so it clears on both branches. A passing status dispatches on
        // payType, and an unrecognised type does nothing.
        hideLoading();
        if (BaseResultUtils.checkData(beanBaseResult.getDataStatus())) {
            switch (payType) {
                case "weixin":
                    wxPay(beanBaseResult.getData().getWeixinPayObject());
                    break;
                case "alipay":
                    alipay(beanBaseResult.getData().getAliPayInfo());
                    break;
                default:
                    break;
            }
        } else {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO, beanBaseResult.getData().getErrMsg());
        }
    }

    private void wxPay(PayBean.WeixinPayObjectBean weixinPayObject) {
        // Every field except the app id is copied from the server's WeChat object, and the request
        // goes out through the application-wide iwxapi. This method does not wait for the payment
        // outcome.
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = weixinPayObject.getPartnerid();
        request.prepayId = weixinPayObject.getPrepayid();
        request.packageValue = weixinPayObject.getPackageX();
        request.nonceStr = weixinPayObject.getNoncestr();
        request.timeStamp = weixinPayObject.getTimeStamp();
        request.sign = weixinPayObject.getResign();
        MyApplication.iwxapi.sendReq(request);
    }

    private void alipay(String aliPayInfo) {
        try {
            // payV2 runs on a newly started thread rather than the main one. Its result map comes
            // back as an SDK_PAY_FLAG message through mHandler, so the outcome is handled in
            // callback.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(PayChoiceActivity.this);
                    Map<String, String> result = alipay.payV2(aliPayInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    LogUtil.e("payresult", payResult.getResult().toString());
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On 9000 the raw result is first reported to the server through
                        // sendAliPayInfo, and then the success screen opens.
                        mPresenter.sendAliPayInfo(payResult.getResult());
                        paySucceed();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 8000 only shows a pending toast and leaves this screen open.
                        MyToastView.MakeMyToast(PayChoiceActivity.this, MyToastView.MY_TOAST_GANTAN, "支付结果确认中");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        payFailed();
                    } else {
                        // 其他值视为支付失败
                        payFailed();

                    }
                    break;
                }
                default:
                    break;
            }
            // Returning true marks every message as handled, including unrecognised what values.
            return true;
        }
    };

    /**
     * Declared after callback because field initializers run in textual order; this way callback
     * is already non-null when the handler is built.
     */
    private Handler mHandler = new WeakRefHandler(callback);


    @OnClick({R.id.iv_back, R.id.pay_wechat, R.id.pay_ali})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.pay_wechat:
                // payType is assigned before the request so showPay can read it when the response
                // arrives. The loading indicator is cleared by showPay or by the presenter's error
                // path.
                payType = "weixin";
                mPresenter.sendPayInfo(orderId, orderAmount, payType);
                showLoading();
                break;
            case R.id.pay_ali:
                payType = "alipay";
                mPresenter.sendPayInfo(orderId, orderAmount, payType);
                showLoading();
                break;
        }
    }

    private void paySucceed() {
        // Success is recorded as a paySuccess analytics event before the result screen opens.
        UMengEvenUtils.UMBuryingPoint(this, "paySuccess");
        PayResultBean payResultBean = new PayResultBean();
        payResultBean.setOrderId(orderId);
        payResultBean.setOrderAmount(orderAmount);
        // Both outcome paths build the same PayResultBean and differ only in the result string,
        // paytrue here and payfalse in payFailed. The bean is passed under the key payresult.
        payResultBean.setResult("paytrue");
        Bundle bundle = new Bundle();
        bundle.putSerializable("payresult", payResultBean);
        startActivity(PayResultActivity.class, bundle, true);
    }

    private void payFailed() {
        PayResultBean payResultBean = new PayResultBean();
        payResultBean.setOrderId(orderId);
        payResultBean.setOrderAmount(orderAmount);
        payResultBean.setResult("payfalse");
        Bundle bundle = new Bundle();
        bundle.putSerializable("payresult", payResultBean);
        startActivity(PayResultActivity.class, bundle, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
