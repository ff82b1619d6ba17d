/*
 * Shows the order-filling screen. Every onResume asks the presenter for order info, and setData
 * redraws the consignee, goods list, prices, delivery time, coupon, buyer, remarks, invoice and
 * message-card rows from it. Each row opens a child screen, so coming back from one re-fetches and
 * redraws the whole form. Choosing a delivery time is gated on having an address, and opening the
 * coupon list on having a delivery time. Submitting goes through sendOrderData, whose result opens
 * payment choice or toasts the server message; the header back button and the hardware back key
 * both go through getBackNotify, whose result is shown in an OrderCancelDialog.
 */
package com.raltenia.cakell.ui.activity.order.write;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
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
import com.raltenia.cakell.bean.AddressEventBean;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.OrderInfoBean;
import com.raltenia.cakell.bean.OrderRePayBean;
import com.raltenia.cakell.bean.OrderWriteFinishBean;
import com.raltenia.cakell.ui.activity.address.list.AddressChoiceActivity;
import com.raltenia.cakell.ui.activity.buyerinfo.BuyerInfoActivity;
import com.raltenia.cakell.ui.activity.coupon.couponnew.CouponNewActivity;
import com.raltenia.cakell.ui.activity.delivery.DeliVeryActivity;
import com.raltenia.cakell.ui.activity.invoice.InvoiceActivity;
import com.raltenia.cakell.ui.activity.messagecard.MessageCardActivity;
import com.raltenia.cakell.ui.activity.pay.choice.PayChoiceActivity;
import com.raltenia.cakell.ui.activity.ramarks.RemarksActivity;
import com.raltenia.cakell.ui.adapter.OrderInfoGoodsAdapter;
import com.raltenia.cakell.ui.dialog.OrderCancelDialog;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.util.HiddenAnimUtils;
import com.raltenia.cakell.util.StringUtils;
import com.raltenia.cakell.util.UMengEvenUtils;
import com.raltenia.cakell.util.ZxCityUtils;
import com.raltenia.cakell.widget.MyToastView;
import com.raltenia.cakell.widget.TextViewFM;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;

import org.greenrobot.eventbus.EventBus;

/**
 * 填写订单
 */
public class OrderWriteActivity extends BaseActivity<OrderWritePresenter> implements OrderWriteContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.recycle_goods)
    RecyclerView recycleGoods;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.rl_delivery)
    RelativeLayout rlDeliVery;
    @BindView(R.id.rl_coupon_list)
    RelativeLayout rlCouponList;
    @BindView(R.id.rl_buyer_info)
    RelativeLayout rlBuyerInfo;
    @BindView(R.id.rl_remarks)
    RelativeLayout rlRemarks;
    @BindView(R.id.rl_invoice)
    RelativeLayout rlInvoice;
    @BindView(R.id.rl_message_card)
    RelativeLayout rlMessageCard;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.cb_fp)
    CheckBox cbFp;
    @BindView(R.id.tv_shopping)
    TextViewSFB tvOrderSubmit;


    @BindView(R.id.tv_head)
    TextViewSFR tvHead;
    @BindView(R.id.tv_buyer_status)
    TextViewSFR tvBuyerStatus;
    @BindView(R.id.tv_delivery)
    TextViewSFR tvDelivery;
    @BindView(R.id.tv_coupon_status)
    TextViewSFR tvCouponStatus;
    @BindView(R.id.tv_remarks_status)
    TextViewSFR tvRemarksStatus;
    @BindView(R.id.tv_invoice_status)
    TextViewSFR tvInvoiceStatus;
    @BindView(R.id.linear_show)
    LinearLayout linearShow;
    @BindView(R.id.down)
    ImageView down;
    @BindView(R.id.tv_name)
    TextViewSFR tvName;
    @BindView(R.id.tv_phone)
    TextViewFM tvPhone;
    @BindView(R.id.tv_address)
    TextViewSFR tvAddress;
    @BindView(R.id.tv_tag)
    TextViewSFR tvTag;
    @BindView(R.id.linear_address)
    LinearLayout linearAddress;
    @BindView(R.id.linear_null_add)
    LinearLayout linearNullAdd;
    @BindView(R.id.tv_total_price)
    TextViewFM tvTotalPrice;
    @BindView(R.id.tv_heka_status)
    TextViewSFR tvHekaStatus;
    @BindView(R.id.tv_coupon_value)
    TextViewFM tvCouponValue;
    @BindView(R.id.tv_shopcar_amount)
    TextViewFM tvFinalPrice;
    @BindView(R.id.tv_coupon_yx)
    TextViewSFR tvCouponYx;
    @BindView(R.id.tv_tips_address)
    TextViewSFB tvTipsAddress;


    /**
     * Created on the first setData and reused afterwards, because setData runs again after every
     * resume.
     */
    private OrderInfoGoodsAdapter orderInfoGoodsAdapter;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_order_write;
    }

    @Override
    public void setData(BaseResult<OrderInfoBean> result) {
        // A non-null consignee shows the filled address block; otherwise the empty-address prompt
        // is shown. The delivery click later reads which block is visible to decide whether an
        // address exists.
        if (null != result.getData().getUserInfo().getConsignee()) {
            linearNullAdd.setVisibility(View.GONE);
            linearAddress.setVisibility(View.VISIBLE);
            tvName.setText(result.getData().getUserInfo().getConsignee().getToName());
            // Spaces are stripped from the mobile, so "12 34 56" becomes "123456". This text is
            // later handed to the buyer-info screen.
            tvPhone.setText(result.getData().getUserInfo().getConsignee().getToMobile().replace(" ",""));
            //  上海、北京、重庆、天津
            if (ZxCityUtils.isZxCity(result.getData().getUserInfo().getConsignee().getToState())) {
                tvAddress.setText(result.getData().getUserInfo().getConsignee().getToState() + " "
                        + result.getData().getUserInfo().getConsignee().getToArea() + " "
                                + result.getData().getUserInfo().getConsignee().getToAddress());
            } else if (ZxCityUtils.isGATCity(result.getData().getUserInfo().getConsignee().getToState())) {
                tvAddress.setText(result.getData().getUserInfo().getConsignee().getToState() + " "
                            + result.getData().getUserInfo().getConsignee().getToAddress());
            } else {
                tvAddress.setText(result.getData().getUserInfo().getConsignee().getToState() + " "
                        + result.getData().getUserInfo().getConsignee().getToCity() + " "
                        + result.getData().getUserInfo().getConsignee().getToArea() + " "
                        + result.getData().getUserInfo().getConsignee().getToAddress());
            }
            // Comparing from the literal side means a null addCode hides the tag instead of
            // throwing.
            if ("1".equals(result.getData().getUserInfo().getConsignee().getAddCode())) {
                tvTag.setVisibility(View.VISIBLE);
            } else {
                tvTag.setVisibility(View.GONE);
            }
        } else {
            linearAddress.setVisibility(View.GONE);
            linearNullAdd.setVisibility(View.VISIBLE);

            // A blank notice leaves the tip text as it was. The delivery click later toasts this
            // same text.
            if (!StringUtils.isBlank(result.getData().getUserInfo().getAddressOpNotice())) {
                tvTipsAddress.setText(result.getData().getUserInfo().getAddressOpNotice());
            }
        }
        if (result.getData().isShowCard()) {
            rlMessageCard.setVisibility(View.VISIBLE);
        } else {
            rlMessageCard.setVisibility(View.GONE);
        }

        // Later calls only push the new cart items into the existing adapter.
        if (orderInfoGoodsAdapter == null) {
            orderInfoGoodsAdapter = new OrderInfoGoodsAdapter(this, result.getData().getCartInfo());
            recycleGoods.setAdapter(orderInfoGoodsAdapter);
        } else {
            orderInfoGoodsAdapter.upData(result.getData().getCartInfo());
        }

        // A null or empty card message shows the grey "optional" placeholder instead.
        if (result.getData().getUserInfo().getCardMsg() != null
                && !result.getData().getUserInfo().getCardMsg().equals("")) {
            tvHekaStatus.setTextColor(getResources().getColor(R.color.color_232628));
            tvHekaStatus.setText(result.getData().getUserInfo().getCardMsg());
        } else {
            tvHekaStatus.setTextColor(getResources().getColor(R.color.color_71797f));
            tvHekaStatus.setText("选填");
        }
        // Prices are shown with a yen sign prefixed to the value as received.
        tvTotalPrice.setText("¥" + result.getData().getItemsTotalPrice());


        // A null final price leaves the previous text in place rather than clearing it.
        if (result.getData().getFinalPrice() != null) {
            tvFinalPrice.setText("¥" + result.getData().getFinalPrice());
        }


        // The coupon row is only worked out once a full delivery time is set, with both a date and
        // a time zone. The coupon object is read without a null check in this branch, so the data
        // must carry one whenever a delivery time is set.
        if (result.getData().getUserInfo().getDeliTime() != null
                && result.getData().getUserInfo().getDeliTime().getSendDate() != null
                && result.getData().getUserInfo().getDeliTime().getDayTimeZone() != null) {
            tvDelivery.setTextColor(getResources().getColor(R.color.color_232628));
            tvDelivery.setText(result.getData().getUserInfo().getDeliTime().getSendDate() + " "
                    + result.getData().getUserInfo().getDeliTime().getDayTimeZone());


            // The three cases are checked in order. A chosen coupon with both code and value shows
            // the amount taken off: value "10" gives "已减10元" and "-¥10". Otherwise a positive
            // usable count N shows "N张可用". Otherwise "无可用" is shown.
            if (!StringUtils.isBlank(result.getData().getUserInfo().getCoupon().getCouponCode())
                    && !StringUtils.isBlank(result.getData().getUserInfo().getCoupon().getCouponValue())) {
                tvCouponYx.setVisibility(View.VISIBLE);

                tvCouponStatus.setTextColor(getResources().getColor(R.color.base_orange));
                tvCouponStatus.setText("已减" + result.getData().getUserInfo().getCoupon().getCouponValue() + "元");

                rlCoupon.setVisibility(View.VISIBLE);
                tvCouponValue.setText("-¥" + result.getData().getUserInfo().getCoupon().getCouponValue());
            } else if (result.getData().getUserInfo().getCoupon().getCanUseCouponCnt() > 0) {


                tvCouponYx.setVisibility(View.GONE);

                rlCoupon.setVisibility(View.GONE);
                tvCouponStatus.setTextColor(getResources().getColor(R.color.base_orange));
                tvCouponStatus.setText(result.getData().getUserInfo().getCoupon().getCanUseCouponCnt() + "张可用");
            } else {
                tvCouponYx.setVisibility(View.GONE);

                rlCoupon.setVisibility(View.GONE);
                tvCouponStatus.setTextColor(getResources().getColor(R.color.color_71797f));
                tvCouponStatus.setText("无可用");
            }

            // The listener is replaced on every setData, so the coupon list's behaviour follows
            // the latest delivery state. The extra tells the coupon screen it was opened from an
            // order.
            rlCouponList.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("type_coupon", "type_coupon_order");
                startActivity(CouponNewActivity.class, bundle, false);
            });

        } else {

            tvDelivery.setTextColor(getResources().getColor(R.color.color_71797f));
            tvDelivery.setText("请选择");

            // The status text is cleared, but its colour stays as the previous call set it.
            tvCouponStatus.setText("");
            tvCouponYx.setVisibility(View.GONE);

            rlCoupon.setVisibility(View.GONE);

            // Without a delivery time, tapping the coupon list only warns the user to choose the
            // delivery date first.
            rlCouponList.setOnClickListener(v -> MyToastView.MakeMyToast(OrderWriteActivity.this, MyToastView.MY_TOAST_GANTAN,
                    "请先选择“送达日期”"));

        }

        // The buyer row shows "name mobile" once a purchaser exists; otherwise it shows a grey
        // "please fill" prompt.
        if (result.getData().getUserInfo().getPurchaser() != null) {
            tvBuyerStatus.setTextColor(getResources().getColor(R.color.color_232628));
            tvBuyerStatus.setText(result.getData().getUserInfo().getPurchaser().getRealName() + " "
                    + result.getData().getUserInfo().getPurchaser().getMobile());
        } else {
            tvBuyerStatus.setTextColor(getResources().getColor(R.color.color_71797f));
            tvBuyerStatus.setText("请填写");
        }




        if (!StringUtils.isBlank(result.getData().getUserInfo().getRemarks())) {
            tvRemarksStatus.setTextColor(getResources().getColor(R.color.color_232628));
            tvRemarksStatus.setText(result.getData().getUserInfo().getRemarks());
        } else {
            tvRemarksStatus.setTextColor(getResources().getColor(R.color.color_71797f));
            tvRemarksStatus.setText("选填");
        }

        if (result.getData().getUserInfo().getInvoice() != null) {

            // Only needInvoice == 1 shows the invoice heading; any other value is treated as not
            // needed.
            if (result.getData().getUserInfo().getInvoice().getNeedInvoice() == 1) {
                tvInvoiceStatus.setTextColor(getResources().getColor(R.color.color_232628));
                tvInvoiceStatus.setText(result.getData().getUserInfo().getInvoice().getShowHead());
            } else {
                tvInvoiceStatus.setTextColor(getResources().getColor(R.color.color_71797f));
                tvInvoiceStatus.setText("选填");
            }
            // The checkbox is hidden when isNeedToWrite holds. With no invoice object, its
            // visibility is left unchanged.
            if (result.getData().getUserInfo().getInvoice().isNeedToWrite()) {
                cbFp.setVisibility(View.GONE);
            } else {
                cbFp.setVisibility(View.VISIBLE);
            }
        } else {
            tvInvoiceStatus.setTextColor(getResources().getColor(R.color.color_71797f));
            tvInvoiceStatus.setText("选填");
        }
    }


    @Override
    public void showSendOrderData(BaseResult<OrderRePayBean> data) {
        // On success, only the amount and the order id are copied into a new bean and passed as
        // the serializable "orderInfo" extra. On failure, the message inside the payload is
        // toasted, so the payload must be present even then.
        if (BaseResultUtils.checkData(data.getDataStatus())) {
            Bundle bundle = new Bundle();
            OrderRePayBean re = new OrderRePayBean();
            re.setOrderAmount(data.getData().getOrderAmount());
            re.setOrderId(data.getData().getOrderId());
            bundle.putSerializable("orderInfo", re);
            startActivity(PayChoiceActivity.class, bundle, true);
        } else {
            MyToastView.MakeMyToast(OrderWriteActivity.this, MyToastView.MY_TOAST_GANTAN, data.getData().getMessage(), 1000);
        }
    }

    @Override
    public void showInvoice(BaseResult<BaseMessageBean> data) {
    }

    @Override
    public void showBackNotify(BaseResult<OrderWriteFinishBean> details) {
        // The dialog is shown either way; it receives the payload only when isChecked passes, and
        // null otherwise.
        if (BaseResultUtils.isChecked(details)) {
            OrderCancelDialog orderCancelDialog = new OrderCancelDialog(OrderWriteActivity.this, details.getData());
            orderCancelDialog.show();
        } else {
            OrderCancelDialog orderCancelDialog = new OrderCancelDialog(OrderWriteActivity.this, null);
            orderCancelDialog.show();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching on every resume is what refreshes the form after any child screen edits a
        // field.
        mPresenter.getOrderInfoData();
    }

    @Override
    protected void initView() {

        // Records a page-view analytics event under "orderSubmitPage".
        UMengEvenUtils.UMBuryingPoint(this, "orderSubmitPage");

        tvHead.setText("填写订单");
        // Nested scrolling is turned off so the goods list does not take part in a parent's nested
        // scroll.
        recycleGoods.setNestedScrollingEnabled(false);
        recycleGoods.setHasFixedSize(true);
        recycleGoods.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected OrderWritePresenter initPresenter() {
        return new OrderWritePresenter();
    }


    /**
     * The handler switches on the clicked view's id; an id with no matching case does nothing.
     */
    @OnClick({2131231434, 2131231435, 2131231791, 2131231094, 2131231447, 2131231458, 2131231425, 2131231428,
            2131231452, 2131231193, 2131231430, 2131231451})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                mPresenter.getBackNotify();
                break;
            case R.id.rl_address:
                // EventBus keeps a sticky post for subscribers that register later, so the address
                // chooser can pick up the "order" type after it starts.
                AddressEventBean addressEventBean = new AddressEventBean();
                addressEventBean.setType("order");
                EventBus.getDefault().postSticky(addressEventBean);
                startActivity(AddressChoiceActivity.class, false);
                break;
            case R.id.rl_buyer_info:
                Bundle bundleMobile = new Bundle();
                // The buyer screen gets whatever the consignee phone field currently shows,
                // already stripped of spaces.
                bundleMobile.putString("mobile", tvPhone.getText().toString().trim());
                startActivity(BuyerInfoActivity.class, bundleMobile, false);
                break;
            case R.id.rl_message_card:
                startActivity(MessageCardActivity.class, false);
                break;
            case R.id.rl_invoice:
                startActivity(InvoiceActivity.class, false);
                break;
            case R.id.rl_remarks:
                startActivity(RemarksActivity.class, false);
                break;
            case R.id.rl_delivery:
                // If the empty-address block is visible, no address exists yet. The tip text is
                // then toasted with every "请" turned into "请先" ("please" becomes "please first")
                // instead of opening the delivery screen.
                if (linearNullAdd.getVisibility() == View.VISIBLE) {
                    MyToastView.MakeMyToast(OrderWriteActivity.this, MyToastView.MY_TOAST_GANTAN,
                            tvTipsAddress.getText().toString().trim().replace("请", "请先"));
                } else {
                    startActivity(DeliVeryActivity.class, false);
                }

                break;
            case R.id.tv_shopping:
                // The submit click is logged for analytics before the order is sent.
                UMengEvenUtils.UMBuryingPoint(this, "orderSubmitClick_orderSubmitPage");
                mPresenter.sendOrderData();
                break;
            case R.id.rl_more:
                // A new helper is made on each click to toggle the extra rows and the arrow, using
                // the dp_135 dimension as the height.
                HiddenAnimUtils newInstance = HiddenAnimUtils.newInstance(this, linearShow, down, getResources().getDimensionPixelOffset(R.dimen.dp_135));
                newInstance.toggle();
                break;
        }
    }


    /**
     * A back-key press is consumed and routed to getBackNotify, the same as the header back
     * button, so leaving always goes through the dialog. Any other key falls through to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    mPresenter.getBackNotify();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
