/*
 * Shows one order's details and the actions allowed on it. initView sets the title, prepares the
 * goods list and reads the order id from the "orderInfo" extra; onResume asks the presenter for
 * the order, and showOrderDetail stores the result and passes it to setUIData, which shows or
 * hides each section and button from the bean's fields. Clicks open dialogs or other screens, or
 * call the presenter to cancel, delete or buy again, and the presenter answers through the show*
 * callbacks: cancel and restore results trigger a fresh fetch, while delete closes the screen.
 * orderId is passed to every presenter call here, so it has to be read before the first fetch.
 */
package com.raltenia.cakell.ui.activity.order.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltenia.cakell.R;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.BuyAgainBean;
import com.raltenia.cakell.bean.EvaluateBean;
import com.raltenia.cakell.bean.OrderDetailBean;
import com.raltenia.cakell.bean.OrderRePayBean;
import com.raltenia.cakell.interfaces.CancelOrderOnListener;
import com.raltenia.cakell.interfaces.OrderDeleteOnItemClickListener;
import com.raltenia.cakell.ui.activity.goods.evaluate.list.EvaluateListActivity;
import com.raltenia.cakell.ui.activity.goods.evaluate.read.EvaluateReadActivity;
import com.raltenia.cakell.ui.activity.goods.evaluate.write.EvaluateActivity;
import com.raltenia.cakell.ui.activity.order.change.OrderChangeActivity;
import com.raltenia.cakell.ui.activity.order.wuliu.OrderWuliuActivity;
import com.raltenia.cakell.ui.activity.pay.choice.PayChoiceActivity;
import com.raltenia.cakell.ui.activity.shopcar.ShopCarActivity;
import com.raltenia.cakell.ui.adapter.OrderDetailGoodsAdapter;
import com.raltenia.cakell.ui.dialog.BuyAgainListDialog;
import com.raltenia.cakell.ui.dialog.CancelOrderDialog;
import com.raltenia.cakell.ui.dialog.DeleteOrderDialog;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.util.LogUtil;
import com.raltenia.cakell.util.MQUtils;
import com.raltenia.cakell.util.PhoneUtils;
import com.raltenia.cakell.util.StringUtils;
import com.raltenia.cakell.widget.MyToastView;
import com.raltenia.cakell.widget.TextViewFM;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailePresenter> implements OrderDetailContract.View, CancelOrderOnListener, OrderDeleteOnItemClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_right)
    TextViewSFB tvHeadRight;
    @BindView(R.id.tv_head)
    TextViewSFR tvHead;
    @BindView(R.id.rl_common_head)
    RelativeLayout rlCommonHead;
    @BindView(R.id.order_torequest)
    TextView orderTorequest;
    @BindView(R.id.order_toname)
    TextViewSFB orderToname;
    @BindView(R.id.order_tomobile)
    TextViewFM orderTomobile;
    @BindView(R.id.order_toaddress)
    TextViewSFR orderToaddress;
    @BindView(R.id.order_totime)
    TextViewSFR orderTotime;
    @BindView(R.id.order_towords)
    TextViewSFR orderTowords;
    @BindView(R.id.order_num)
    TextViewSFR orderNum;
    @BindView(R.id.order_time)
    TextViewSFR orderTime;
    @BindView(R.id.order_pay_way)
    TextViewSFR orderPayWay;
    @BindView(R.id.order_pay_time)
    TextViewSFR orderPayTime;
    @BindView(R.id.order_price)
    TextViewFM orderPrice;
    @BindView(R.id.order_need_pay)
    TextViewFM orderNeedPay;
    @BindView(R.id.tv_copy)
    TextViewSFR tvCopy;
    @BindView(R.id.recycle_goods)
    RecyclerView recycleGoods;
    @BindView(R.id.fp_type)
    TextViewSFR fpType;
    @BindView(R.id.fp_visiable)
    LinearLayout fpVisiable;
    @BindView(R.id.img_fp_visiable)
    ImageView imgFpVisiable;
    @BindView(R.id.fp_head)
    LinearLayout fpHead;
    @BindView(R.id.order_invoice_type)
    TextView orderInvoiceType;
    @BindView(R.id.order_invoice_num)
    TextView orderInvoiceNum;
    @BindView(R.id.order_invoice_head)
    TextView orderInvoiceHead;
    @BindView(R.id.order_invoice_address)
    TextView orderInvoiceAddress;
    @BindView(R.id.linear_fp)
    LinearLayout linearFp;
    @BindView(R.id.linear_towords)
    LinearLayout linearTowords;
    @BindView(R.id.linear_status)
    LinearLayout linearStatus;
    @BindView(R.id.order_leaving)
    TextViewSFR orderLeaving;
    @BindView(R.id.linear_leaving)
    LinearLayout linearLeaving;
    @BindView(R.id.order_coupon)
    TextViewFM orderCoupon;
    @BindView(R.id.relative_coupon)
    RelativeLayout relativeCoupon;
    @BindView(R.id.order_delete)
    TextViewSFR orderDelete;
    @BindView(R.id.tv_cancle)
    TextViewSFR tvCancle;
    @BindView(R.id.go_pay)
    TextViewSFB goPay;
    @BindView(R.id.tv_change_heka)
    TextView tvChangeHeka;
    @BindView(R.id.tv_buy_again)
    TextView tvBuyAgain;
    @BindView(R.id.relativeToWuliu)
    RelativeLayout relativeToWuliu;
    @BindView(R.id.imgStatus)
    ImageView imgStatus;
    @BindView(R.id.tvShowStatus)
    TextView tvShowStatus;
    @BindView(R.id.tvneedPay)
    TextViewSFB tvneedPay;
    @BindView(R.id.lr_pay_time)
    LinearLayout lrPayTime;
    @BindView(R.id.order_tv_status)
    TextView orderTvStatus;
    @BindView(R.id.img_order_time)
    ImageView imgOrderTime;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_kf)
    TextViewSFR tvKf;
    @BindView(R.id.lr_liuyan)
    LinearLayout lrLiuyan;
    @BindView(R.id.linearPayway)
    LinearLayout linearPayway;
    @BindView(R.id.linearPayTime)
    LinearLayout linearPayTime;
    @BindView(R.id.tv_order)
    TextViewSFB tvOrder;
    @BindView(R.id.tv_fp)
    TextViewSFB tvFp;


    /**
     * Created on the first setUIData and reused afterwards through upData, so a refetch replaces
     * the list contents instead of building a new adapter.
     */
    private OrderDetailGoodsAdapter orderDetailGoodsAdapter;
    /**
     * Extra key under which orderId is handed to OrderChangeActivity.
     */
    public static final String ORDER_ID = "orderid";
    /**
     * Last successfully loaded detail; null until showOrderDetail stores one, which is why the
     * logistics click checks it, while goWhich reads it directly.
     */
    private OrderDetailBean orderDetailBean;//回显的数据
    /**
     * Taken from the "orderInfo" extra; if that extra is missing it stays null and is still passed
     * to every presenter call.
     */
    private String orderId;//订单的id
    /**
     * Bean from the launching intent; only its order id is read in this class.
     */
    private OrderRePayBean orderRePayBean;

    @Override
    protected void initView() {
        tvHead.setText("订单详情");
        initRecycler(recycleGoods);
        // initIntent has to set orderId before onResume issues the first getOrderDetail.
        initIntent();


    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume, not just once, means the screen shows the current state again
        // after returning from the pay, change, evaluate or logistics screens.
        mPresenter.getOrderDetail(orderId);
    }

    /**
     * Nested scrolling is turned off so the goods list moves with its scrolling parent instead of
     * scrolling on its own; fixed size tells RecyclerView that adapter changes don't alter its own
     * dimensions.
     */
    private void initRecycler(RecyclerView recycleGoods) {
        recycleGoods.setLayoutManager(new LinearLayoutManager(this));
        recycleGoods.setNestedScrollingEnabled(false);
        recycleGoods.setHasFixedSize(true);

    }

    /**
     * The extra is checked for null before the cast; when it is absent, orderRePayBean and orderId
     * both stay null.
     */
    private void initIntent() {
        if (getIntent()!=null&&getIntent().getSerializableExtra("orderInfo")!=null) {
            orderRePayBean = (OrderRePayBean) getIntent().getSerializableExtra("orderInfo");
            orderId = orderRePayBean.getOrderId();
        }
    }

    @Override
    protected OrderDetailePresenter initPresenter() {
        return new OrderDetailePresenter();
    }

    @Override
    public void showOrderDetail(BaseResult<OrderDetailBean> baseResult) {
        // A failed status or null data leaves the views untouched and keeps any previously stored
        // orderDetailBean.
        if (BaseResultUtils.checkData(baseResult.getDataStatus())) {
            if (baseResult.getData() != null) {
                orderDetailBean=baseResult.getData();
                setUIData(baseResult.getData());
            }

        }
    }

    @Override
    public void showRestoreOrder(BaseResult<BaseMessageBean> beanBaseResult) {
        // On success the order is fetched again so status, icon and buttons match the new state,
        // then the server's message is shown as a toast.
        if (BaseResultUtils.checkData(beanBaseResult.getDataStatus())) {
            mPresenter.getOrderDetail(orderId);
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GOU, beanBaseResult.getData().getMessage());
        }
    }

    /**
     * Every optional row is explicitly set to VISIBLE or GONE on each call because the same views
     * are refilled on every refetch; after a cancel, for example, a row shown earlier must be
     * hidden again.
     */
    private void setUIData(OrderDetailBean orderDetailBean) {
        orderToname.setText(orderDetailBean.getToName());
        orderTomobile.setText(orderDetailBean.getToMobile());
        // Province, city, district and street are joined with no separator, so "A"+"B"+"C"+"D"
        // displays as "ABCD".
        orderToaddress.setText(orderDetailBean.getToState() + orderDetailBean.getToCity() + orderDetailBean.getToArea() + orderDetailBean.getToAddress());
        orderTotime.setText(orderDetailBean.getSendTimezone());

        if (StringUtils.isBlank(orderDetailBean.getWords())){
            lrLiuyan.setVisibility(View.GONE);
        }else {
            orderTowords.setText(orderDetailBean.getWords());
            lrLiuyan.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isBlank(orderDetailBean.getRequest())) {
            linearLeaving.setVisibility(View.GONE);
        }else {
            linearLeaving.setVisibility(View.VISIBLE);
            orderLeaving.setText(orderDetailBean.getRequest());
        }
        // Appending "" turns the id into a String whatever type the getter returns, as setText
        // with an int would be read as a resource id.
        orderNum.setText(orderDetailBean.getOrderId() + "");
        orderTime.setText(orderDetailBean.getRegtime());
        if (StringUtils.isBlank(orderDetailBean.getPays())){
            linearPayway.setVisibility(View.GONE);
        }else {
            linearPayway.setVisibility(View.VISIBLE);
            orderPayWay.setText(orderDetailBean.getPays());
        }
        if (StringUtils.isBlank(orderDetailBean.getPayTime())){
            linearPayTime.setVisibility(View.GONE);
        }else {
            linearPayTime.setVisibility(View.VISIBLE);
            orderPayTime.setText(orderDetailBean.getPayTime());
        }
        // Amounts are only prefixed with "¥" and not formatted, so a value of 88.0 shows as
        // "¥88.0".
        orderPrice.setText("¥" + orderDetailBean.getProductTotalAmount());
        orderNeedPay.setText("¥" + orderDetailBean.getOrderAmount());
        if (orderDetailBean.getCanDelete()){
            orderDelete.setVisibility(View.VISIBLE);
        }else {
            orderDelete.setVisibility(View.GONE);
        }
        // The adapter is assigned to the RecyclerView on each call, whether it was just created or
        // updated.
        if (orderDetailGoodsAdapter == null) {
            orderDetailGoodsAdapter = new OrderDetailGoodsAdapter(this, orderDetailBean.getShopItems());
        } else {
            orderDetailGoodsAdapter.upData(orderDetailBean.getShopItems());
        }
        recycleGoods.setAdapter(orderDetailGoodsAdapter);
        // With no invoice data the whole invoice header is hidden; otherwise the type appears both
        // in the header, e.g. "电子" becomes "电子发票", and in the detail rows.
        if (orderDetailBean.getFpInfoDTO() != null){
            fpHead.setVisibility(View.VISIBLE);
            fpType.setText(orderDetailBean.getFpInfoDTO().getType()+"发票");
            orderInvoiceType.setText("发票类型："+orderDetailBean.getFpInfoDTO().getType());
            // A type containing "个人" hides the tax-number and invoice-title rows; any other type
            // shows and fills them.
            if (orderDetailBean.getFpInfoDTO().getType().contains("个人")){
                orderInvoiceNum.setVisibility(View.GONE);
                orderInvoiceHead.setVisibility(View.GONE);
            }else {
                orderInvoiceNum.setVisibility(View.VISIBLE);
                orderInvoiceHead.setVisibility(View.VISIBLE);
                orderInvoiceNum.setText("税号："+orderDetailBean.getFpInfoDTO().getTaxNumber());
                orderInvoiceHead.setText("发票抬头："+orderDetailBean.getFpInfoDTO().getBillHead());
            }
            // The contact line joins address, phone, recipient and e-mail separated by two spaces
            // each.
            orderInvoiceAddress.setText("联系方式："+orderDetailBean.getFpInfoDTO().getAddress()+"  "+orderDetailBean.getFpInfoDTO().getTel()+"  "+orderDetailBean.getFpInfoDTO().getReceivePerson()+"  "+orderDetailBean.getFpInfoDTO().getFpEmail());

        }else {
            fpHead.setVisibility(View.GONE);
        }
        // The coupon row appears only for a non-zero amount, shown as a deduction: 20 becomes
        // "-¥20".
        if (orderDetailBean.getLiQuanAmount() != 0) {
            relativeCoupon.setVisibility(View.VISIBLE);
            orderCoupon.setText("-¥" + orderDetailBean.getLiQuanAmount());
        } else {
            relativeCoupon.setVisibility(View.GONE);
        }
        if (orderDetailBean.getCanCancel()){
            tvCancle.setVisibility(View.VISIBLE);
        }else {
            tvCancle.setVisibility(View.GONE);
        }

        // For the two awaiting-payment flags the change-card button replaces the buy-again button;
        // every other flag, including null, shows buy-again instead.
        if ("待付款".equals(orderDetailBean.getOrderFlag()) ||"待支付".equals(orderDetailBean.getOrderFlag())) {
            tvBuyAgain.setVisibility(View.GONE);
            tvChangeHeka.setVisibility(View.VISIBLE);
        } else {
            tvBuyAgain.setVisibility(View.VISIBLE);
            tvChangeHeka.setVisibility(View.GONE);

        }
        // The null check is required because a switch on a null String throws; each known flag
        // shows the icon and sets its drawable, and the two awaiting-payment flags plus "已取消" also
        // set the amount label.
        if (orderDetailBean.getOrderFlag() != null) {
            tvShowStatus.setText(orderDetailBean.getOrderFlag());
            imgStatus.setVisibility(View.VISIBLE);
            switch (orderDetailBean.getOrderFlag()) {
                case "待支付":
                    case "待付款":
                    tvneedPay.setText("应付金额");
                    imgStatus.setImageResource(R.drawable.order_time);
                    break;

                 case "已取消":
                    tvneedPay.setText("应付金额");
                    imgStatus.setImageResource(R.drawable.yiquxiao);
                    break;

                case "待配送":
                    imgStatus.setImageResource(R.drawable.daipeisong);
                    break;

                case "已完成":
                    case "送货完毕":
                    imgStatus.setImageResource(R.drawable.wancheng);
                    break;

                case "已发货":
                    imgStatus.setImageResource(R.drawable.yianpai);
                    break;

                // An unknown status hides the icon. Known statuses show it and swap the drawable.
                default:
                    imgStatus.setVisibility(View.GONE);
                    break;


            }
        }

        // A blank actionStatus hides goPay. "恢复订单" hides it, and any other text
        // becomes the label that goWhich dispatches on.
        if (!StringUtils.isBlank(orderDetailBean.getActionStatus())) {
            if ("恢复订单".equals(orderDetailBean.getActionStatus())) {
                goPay.setVisibility(View.GONE);
            }else {
                goPay.setVisibility(View.VISIBLE);
                goPay.setText(orderDetailBean.getActionStatus());
            }
        } else {
            goPay.setVisibility(View.GONE);
        }


    }

    @Override
    public void showBuyOrder(BaseResult<BuyAgainBean> buyAgainBean) {

        // The dialog path runs only when both errMsg and dataStatus differ from "0"; if either is
        // "0" the items count as added, a toast appears and the cart opens.
        if (!"0".equals(buyAgainBean.getErrMsg()) && !buyAgainBean.getDataStatus().equals("0")) {
            // The dialog's choice is sent back as isConfirm in a second requestBuyAgain for the
            // same order, whose answer returns to this method.
            BuyAgainListDialog buyAgainListDialog = new BuyAgainListDialog(this, buyAgainBean, new BuyAgainListDialog.OnBuyAgainListener() {
                @Override
                public void OnBuyAgainClick(String isConfirm) {
                    mPresenter.requestBuyAgain(orderId, isConfirm);

                }
            });
            buyAgainListDialog.show();

        } else {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GOU, "添加成功");
            startActivity(ShopCarActivity.class, false);
        }
    }


    @OnClick({R.id.iv_back, R.id.go_pay, R.id.tv_copy, R.id.fp_visiable, R.id.tv_cancle, R.id.tv_change_heka, R.id.tv_buy_again, R.id.order_delete, R.id.relativeToWuliu, R.id.tv_kf, R.id.tv_multi_coupon})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.fp_visiable:
                // The arrow's current drawable is compared with fp_bottom by constant state: a
                // down arrow flips to up and shows the invoice details, anything else flips back
                // to down and hides them.
                if (imgFpVisiable.getDrawable().getCurrent().getConstantState().equals(getResources().getDrawable(R.drawable.fp_bottom).getConstantState())) {
                    imgFpVisiable.setImageResource(R.drawable.fp_top);
                    linearFp.setVisibility(View.VISIBLE);
                } else {
                    imgFpVisiable.setImageResource(R.drawable.fp_bottom);
                    linearFp.setVisibility(View.GONE);
                }
                break;

            case R.id.tv_copy:
                // Copies the displayed order number, so it only holds the id once setUIData has
                // filled it.
                PhoneUtils.copyText(OrderDetailActivity.this, orderNum);
                break;

            case R.id.go_pay:
                // The action depends on the button's current label, see goWhich.
                goWhich();


                break;
            case R.id.tv_cancle:
                // The dialog reports the chosen reason through OnCancelOrderListener, which this
                // activity implements.
                CancelOrderDialog cancelOrderDialog = new CancelOrderDialog(this, this);
                cancelOrderDialog.show();
                break;
            // OrderChangeActivity receives only the order id under ORDER_ID.
            case R.id.tv_change_heka:
                bundle = new Bundle();
                bundle.putString(ORDER_ID, orderId);
                startActivity(OrderChangeActivity.class, bundle, false);
                break;
            case R.id.tv_buy_again:
                // The first request sends an empty confirmation; a non-empty value comes only from
                // BuyAgainListDialog in showBuyOrder.
                mPresenter.requestBuyAgain(orderId, "");
                break;
            case R.id.order_delete:
                // The dialog reports its choice through OnDeleteClick.
                DeleteOrderDialog deleteOrderDialog = new DeleteOrderDialog(this, this);
                deleteOrderDialog.show();
                break;
            case R.id.relativeToWuliu:
                // Before the first successful load there is nothing to pass, so the click does
                // nothing; afterwards the whole detail bean goes to the logistics screen under
                // "wuliu".
                if (orderDetailBean != null) {
                    bundle = new Bundle();
                    bundle.putSerializable("wuliu", orderDetailBean);
                    startActivity(OrderWuliuActivity.class, bundle, false);
                }
                break;
            case R.id.tv_kf:
                MQUtils.openMQ(this);
                break;
        }
    }

    /**
     * Dispatches on the label setUIData copied from actionStatus; a label matching none of "去支付",
     * "评价有礼" or "查看评价" makes the click do nothing.
     */
    private void goWhich() {
        OrderRePayBean reBayBean;
        Bundle bundle;
        if (goPay.getText().equals("去支付")) {
            // Builds a fresh repay bean from the loaded detail, converting id and amount to
            // strings, in the same "orderInfo" shape this activity itself reads.
            reBayBean = new OrderRePayBean();
            reBayBean.setOrderId(orderDetailBean.getOrderId() + "");
            reBayBean.setOrderAmount(orderDetailBean.getOrderAmount() + "");
            bundle = new Bundle();
            bundle.putSerializable("orderInfo", reBayBean);
            startActivity(PayChoiceActivity.class, bundle, false);
        }
        if (goPay.getText().equals("评价有礼")) {
            // An order with more than one item opens the item list by order id; otherwise the
            // first item's code goes straight to the write-review screen.
            if (orderDetailBean.getShopItems().size() > 1) {
                bundle = new Bundle();
                bundle.putString("orderId", orderId);
                startActivity(EvaluateListActivity.class, bundle, false);
            } else {
                bundle = new Bundle();
                EvaluateBean evaluateBean = new EvaluateBean();
                evaluateBean.setOrderId(orderId + "");
                evaluateBean.setItemCode(orderDetailBean.getShopItems().get(0).getItemCode());
                bundle.putSerializable("evaluate", evaluateBean);
                startActivity(EvaluateActivity.class, bundle, false);
            }
        }
        if ("查看评价".equals(goPay.getText())) {
            // Same split as for writing a review, but a single item opens the read-only review
            // screen.
            if (orderDetailBean.getShopItems().size() > 1) {
                bundle = new Bundle();
                bundle.putString("orderId", orderId);
                startActivity(EvaluateListActivity.class, bundle, false);
            } else {
                bundle = new Bundle();
                EvaluateBean evaluateBean = new EvaluateBean();
                evaluateBean.setOrderId(orderId);
                evaluateBean.setItemCode(orderDetailBean.getShopItems().get(0).getItemCode());
                bundle.putSerializable("evaluate", evaluateBean);
                startActivity(EvaluateReadActivity.class, bundle, false);
            }
        }
    }


    /**
     * Measures the view with no size limits and returns its natural height or width; a null view
     * returns 0.
     */
    public static int getViewHeight(View view, boolean isHeight) {
        if (view == null) return 0;
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        if (isHeight) {
            // The literal 0 passed as the other spec equals makeMeasureSpec(0, UNSPECIFIED), since
            // UNSPECIFIED is mode 0, so both dimensions are unconstrained.
            view.measure(h, 0);
            return view.getMeasuredHeight();
        } else {
            view.measure(0, w);
            return view.getMeasuredWidth();
        }
    }

    @Override
    public void OnCancelOrderListener(String content) {
        // The reason chosen in CancelOrderDialog is logged and sent with the order id.
        LogUtil.e("content", content);
        mPresenter.cancelOrder(orderId, content);
    }

    @Override
    public void showCancelOrder(BaseResult<BaseMessageBean> beanBaseResult) {
        // On success the order is fetched again so the cancelled state and its buttons appear,
        // then the server's message is shown.
        if (BaseResultUtils.checkData(beanBaseResult.getDataStatus())) {
            mPresenter.getOrderDetail(orderId);
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GOU, beanBaseResult.getData().getMessage());
        }
    }

    @Override
    public void OnDeleteClick(int position, int delAddress) {
        // Only delAddress is forwarded with the order id; position is not used.
        mPresenter.deleteOrder(orderId,delAddress);

    }

    @Override
    public void showDeleteOrder(BaseResult<BaseMessageBean> beanBaseResult) {
        // After a successful delete the screen closes instead of refetching, after showing the
        // server's message.
        if (BaseResultUtils.checkData(beanBaseResult.getDataStatus())) {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_GOU, beanBaseResult.getData().getMessage());
            finish();
        }
    }
}
