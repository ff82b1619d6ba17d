/*
 * Renders a list of orders in a RecyclerView and turns each order's status fields into visible
 * buttons and click actions. onBindViewHolder reads the order at the bound position and sets four
 * parts of the row: the refund button from the refund status code, the status button from the
 * action status text, the thumbnail strip from the image URL list, and the delete icon from the
 * delete flag. Some taps start activities directly with the order id. Others are handed to the
 * three listener interfaces given to the constructor. Because rows are recycled, each bind resets
 * the text, visibility and listeners it controls.
 */
package com.raltenia.cakell.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raltenia.cakell.R;
import com.raltenia.cakell.bean.EvaluateBean;
import com.raltenia.cakell.bean.OrderListBean;
import com.raltenia.cakell.bean.OrderRePayBean;
import com.raltenia.cakell.interfaces.OrderOnItemClickListener;
import com.raltenia.cakell.ui.activity.goods.evaluate.list.EvaluateListActivity;
import com.raltenia.cakell.ui.activity.goods.evaluate.read.EvaluateReadActivity;
import com.raltenia.cakell.ui.activity.goods.evaluate.write.EvaluateActivity;
import com.raltenia.cakell.ui.activity.order.change.OrderChangeActivity;
import com.raltenia.cakell.ui.activity.order.detail.OrderDetailActivity;
import com.raltenia.cakell.ui.activity.pay.choice.PayChoiceActivity;
import com.raltenia.cakell.ui.dialog.TuikuanDetaiDialog;
import com.raltenia.cakell.util.BaseViewHolder;
import com.raltenia.cakell.widget.TextViewFM;
import com.raltenia.cakell.widget.TextViewSFR;

import java.util.List;

/**
 * The adapter is also the click listener set on each inflated row in onCreateViewHolder, but every
 * bind replaces that listener on itemView.
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Used to inflate rows and thumbnails, to load images with Glide and to start every activity
     * the row buttons open.
     */
    private Context context;
    /**
     * Holds the caller's list object itself, not a copy, so addData appends to the list the caller
     * passed in. Listeners look items up here by position at click time.
     */
    private List<OrderListBean.OrderListBeans> mList;
    private OrderOnItemClickListener orderOnItemClickListener;
    /**
     * Receives the order id as a string when the buy-again button is tapped.
     */
    private BuyAgainOrderListener buyAgainOrderListener;
    /**
     * Receives the order id as a string when the refund-apply button is tapped.
     */
    private TuikuanOrderListener tuikuanOrderListener;
    private String type;

    /**
     * Appends the next batch of orders and redraws the whole list. Entries in newList that
     * duplicate earlier ones are kept as extra rows.
     */
    public void addData(List<OrderListBean.OrderListBeans> newList) {
        mList.addAll(newList);
        this.notifyDataSetChanged();
    }

    public OrderListAdapter(Context context, List<OrderListBean.OrderListBeans> mList, OrderOnItemClickListener orderOnItemClickListener, BuyAgainOrderListener buyAgainOrderListener, TuikuanOrderListener tuikuanOrderListener) {
        this.context = context;
        this.mList = mList;
        this.orderOnItemClickListener = orderOnItemClickListener;
        this.buyAgainOrderListener = buyAgainOrderListener;
        this.tuikuanOrderListener = tuikuanOrderListener;
    }


    @Override
    public long getItemId(int position) {
        // The item id is the row index, so it follows the position rather than a particular order.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_list, viewGroup, false);
        // This listener is the adapter's own empty onClick. onBindViewHolder later replaces it on
        // itemView with one that opens the order detail.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Labels are built by concatenation; for example, an order id of 1024 and an amount of
        // 58.5 show as "订单号：1024" and "¥58.5".
        viewHolder.tvOrderId.setText("订单号：" + mList.get(position).getOrderId());
        viewHolder.tvorderPrice.setText("¥" + mList.get(position).getOrderAmount());
        viewHolder.tvFlag.setText(mList.get(position).getOrderFlag());
        viewHolder.tvStatus.setText(mList.get(position).getActionStatus());
        switch (mList.get(position).getMayRefundStatus()){//	可否退款（0.null,1.申请中，2.退款中，3.退款成功）
            // Any code other than 1, 2 or 3 hides the refund button and clears its text and
            // listener, so a recycled row never keeps the button of a previous order.
            default:
                viewHolder.tvTuikuan.setVisibility(View.GONE);
                viewHolder.tvTuikuan.setText("");
                viewHolder.tvTuikuan.setOnClickListener(null);
                viewHolder.tvTuikuan.setBackgroundResource(R.drawable.shape_gray_2);
                break;
            // Code 1 shows "申请退款" and passes the order id to tuikuanOrderListener, whose owner
            // decides what happens next.
            case 1:
                viewHolder.tvTuikuan.setVisibility(View.VISIBLE);
                viewHolder.tvTuikuan.setText("申请退款");
                viewHolder.tvTuikuan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tuikuanOrderListener.OnTuikuanOrderClick(""+mList.get(position).getOrderId());
                    }
                });
                viewHolder.tvTuikuan.setBackgroundResource(R.drawable.shape_gray_circle_2);
                break;
            // Code 2 shows "退款中". On tap it opens a TuikuanDetaiDialog built from the context
            // alone, so no order data from this row reaches it.
            case 2:
                viewHolder.tvTuikuan.setVisibility(View.VISIBLE);
                viewHolder.tvTuikuan.setText("退款中");
                viewHolder.tvTuikuan.setBackgroundResource(R.drawable.shape_gray_circle_2);
                viewHolder.tvTuikuan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new TuikuanDetaiDialog(context).show();
                    }
                });
                break;
            // Code 3 shows "退款成功" with the plain gray background and no click action.
            case 3:
                viewHolder.tvTuikuan.setVisibility(View.VISIBLE);
                viewHolder.tvTuikuan.setText("退款成功");
                viewHolder.tvTuikuan.setOnClickListener(null);
                viewHolder.tvTuikuan.setBackgroundResource(R.drawable.shape_gray_2);
                break;
        }
        // Hides the status button for "恢复订单" and makes it visible for every other status. The
        // later switch can still hide it again for an empty status.
        if ("恢复订单".equals(mList.get(position).getActionStatus())){
            viewHolder.tvStatus.setVisibility(View.GONE);
        } else {
            viewHolder.tvStatus.setVisibility(View.VISIBLE);
        }
        // Set on every bind regardless of status; the visibility chosen below decides whether it
        // can be tapped.
        viewHolder.tvBuyAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyAgainOrderListener.OnBuyAgainOrderClick(""+ mList.get(position).getOrderId());
            }
        });
        // An unpaid order ("去支付") swaps buy-again for the change-order button, which opens
        // OrderChangeActivity with the id under the key "orderid". For other statuses change-order
        // is hidden and its listener cleared.
        if ("去支付".equals(mList.get(position).getActionStatus())){
            viewHolder.tvBuyAgain.setVisibility(View.GONE);
            viewHolder.tvChangeOrder.setVisibility(View.VISIBLE);
            viewHolder.tvChangeOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, OrderChangeActivity.class);
                    intent.putExtra("orderid",""+mList.get(position).getOrderId());
                    context.startActivity(intent);
                }
            });
        } else {
            viewHolder.tvBuyAgain.setVisibility(View.VISIBLE);
            viewHolder.tvChangeOrder.setVisibility(View.GONE);
            viewHolder.tvChangeOrder.setOnClickListener(null);
        }

        // The name line shows only when there is at most one product image. With two or more image
        // URLs it is left empty and the thumbnails stand for the products; for example, 3 URLs
        // give an empty name and three images.
        if (mList.get(position).getOrderProductImageUrls().size() <= 1){
            viewHolder.tvGoodsName.setText(mList.get(position).getProductName1());
        } else {
            viewHolder.tvGoodsName.setText("");
        }
        // Clearing first is needed because a recycled row still holds the thumbnails of the order
        // it showed before, and without it images would pile up.
        viewHolder.linearIcon.removeAllViews();
        for (int i = 0; i < mList.get(position).getOrderProductImageUrls().size(); i++){
            // Each thumbnail is inflated against the strip but not attached (false), so it gets
            // the strip's layout params and is added explicitly two lines below.
            ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_order_image, viewHolder.linearIcon, false);
            Glide.with(context).load(mList.get(position).getOrderProductImageUrls().get(i)).into(imageView);
            viewHolder.linearIcon.addView(imageView);
        }
        // Reports the "delete" action with the row position; removing the order is left to the
        // listener's owner.
        viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderOnItemClickListener.OnOrderItemClick("delete", position);
            }
        });
        if (mList.get(position).getCanDelete()){
            viewHolder.ivDelete.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // between deletable and non-deletable orders.
            viewHolder.ivDelete.setVisibility(View.INVISIBLE);
        }
        // A String switch requires a non-null action status; a null value throws here. Statuses
        // not listed get the plain gray style and no click listener.
        switch (mList.get(position).getActionStatus()){
            // An empty status hides the button, overriding the VISIBLE set above.
            case "":        //无事件
                viewHolder.tvStatus.setVisibility(View.GONE);
                break;
            // Unpaid orders get the highlighted style. Tapping opens PayChoiceActivity with an
            // OrderRePayBean holding the id and amount as strings under "orderInfo".
            case "去支付":
                viewHolder.tvStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_order_list_rectangle));
                viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.tvStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrderRePayBean orderRePayBean = new OrderRePayBean();
                        orderRePayBean.setOrderId(""+mList.get(position).getOrderId());
                        orderRePayBean.setOrderAmount(""+mList.get(position).getOrderAmount());
                        Intent intent = new Intent(context, PayChoiceActivity.class);
                        intent.putExtra("orderInfo", orderRePayBean);
                        context.startActivity(intent);
                    }
                });
                break;
            // The image URL count picks the target. With more than one product it opens
            // EvaluateListActivity with only the order id. Otherwise it opens EvaluateReadActivity
            // with an EvaluateBean carrying the order id and item code.
            case "查看评价":
                viewHolder.tvStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_order_gray));
                viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.color_71797f));
                viewHolder.tvStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mList.get(position).getOrderProductImageUrls().size() > 1){
                            Intent intent = new Intent(context, EvaluateListActivity.class);
                            intent.putExtra("orderId",""+mList.get(position).getOrderId());
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, EvaluateReadActivity.class);
                            EvaluateBean evaluateBean = new EvaluateBean();
                            evaluateBean.setOrderId(""+mList.get(position).getOrderId());
                            evaluateBean.setItemCode(""+mList.get(position).getItemCode());
                            intent.putExtra("evaluate", evaluateBean);
                            context.startActivity(intent);
                        }
                    }
                });
                break;
            // Same branching as "查看评价", but the single-product path opens EvaluateActivity instead
            // of EvaluateReadActivity.
            case "评价有礼":
                viewHolder.tvStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_order_list_circle));
                viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.base_orange));
                viewHolder.tvStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mList.get(position).getOrderProductImageUrls().size() > 1){
                            Intent intent = new Intent(context, EvaluateListActivity.class);
                            intent.putExtra("orderId",""+mList.get(position).getOrderId());
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, EvaluateActivity.class);
                            EvaluateBean evaluateBean = new EvaluateBean();
                            evaluateBean.setOrderId(""+mList.get(position).getOrderId());
                            evaluateBean.setItemCode(""+mList.get(position).getItemCode());
                            intent.putExtra("evaluate", evaluateBean);
                            context.startActivity(intent);
                        }
                    }
                });
                break;
            // Clearing the listener stops a recycled row from keeping the pay or review action of
            // an earlier status.
            default:
                viewHolder.tvStatus.setBackground(context.getResources().getDrawable(R.drawable.shape_order_gray));
                viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.color_71797f));
                viewHolder.tvStatus.setOnClickListener(null);
                break;
        }
        // Replaces the listener set at inflation. Tapping the row body opens OrderDetailActivity
        // with the same OrderRePayBean contents used for payment.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderRePayBean orderRePayBean = new OrderRePayBean();
                orderRePayBean.setOrderId(""+mList.get(position).getOrderId());
                orderRePayBean.setOrderAmount(""+mList.get(position).getOrderAmount());
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("orderInfo", orderRePayBean);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Does nothing; rows act only through the listeners set in onBindViewHolder.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Looks up the row's child views once per inflated row, so binds reuse them instead of calling
     * findViewById again.
     */
    public class ViewHolder extends BaseViewHolder {

        private TextViewSFR tvBuyAgain;
        private TextViewSFR tvOrderId;
        private TextViewFM tvorderPrice;
        private TextViewSFR tvFlag;
        private TextViewSFR tvStatus;
        private TextViewSFR tvGoodsName;
        private LinearLayout linearIcon;
        private ImageView ivDelete;
        private TextViewSFR tvTuikuan;
        private TextViewSFR tvChangeOrder;

        public ViewHolder(View rootView) {
            super(rootView);
            this.tvBuyAgain = rootView.findViewById(R.id.tv_bug_again);
            this.tvOrderId = rootView.findViewById(R.id.tv_order_id);
            this.tvorderPrice = rootView.findViewById(R.id.order_price);
            this.tvFlag = rootView.findViewById(R.id.tv_flag);
            this.tvStatus = rootView.findViewById(R.id.tv_status);
            this.tvGoodsName = rootView.findViewById(R.id.goods_name);
            this.linearIcon = rootView.findViewById(R.id.linearIcon);
            this.ivDelete = rootView.findViewById(R.id.iv_delete);
            this.tvTuikuan = rootView.findViewById(R.id.tv_tuikuan);
            this.tvChangeOrder = rootView.findViewById(R.id.tv_change_order);
        }
    }

    /**
     * Implemented by the list's owner and called with the order id converted to a string.
     */
    public interface BuyAgainOrderListener {

        void OnBuyAgainOrderClick(String orderId);

    }

    /**
     * Called only for refund status 1, with the order id as a string.
     */
    public interface TuikuanOrderListener {

        void OnTuikuanOrderClick(String orderId);

    }
}
