/*
 * Lists cart entries of an order: image via Glide, name, quantity, price, and a chocolate-card row
 * whose visibility depends on the item's maximum card count. Only the card row reacts to taps,
 * opening ChocolatesCardActivity with the item code. When the card content is blank, a placeholder
 * is shown instead. The list may be null, which yields zero rows, until upData replaces it and
 * rebinds every visible row.
 */
package com.raltenia.cakell.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raltenia.cakell.R;
import com.raltenia.cakell.bean.OrderInfoBean;
import com.raltenia.cakell.ui.activity.chocolatecard.ChocolatesCardActivity;
import com.raltenia.cakell.util.BaseViewHolder;
import com.raltenia.cakell.util.StringUtils;
import com.raltenia.cakell.widget.TextViewFM;
import com.raltenia.cakell.widget.TextViewSFR;

import java.util.List;

public class OrderInfoGoodsAdapter extends RecyclerView.Adapter<OrderInfoGoodsAdapter.ViewHolder>  implements View.OnClickListener {

    private List<OrderInfoBean.CartInfoBean> mList;

    private Context context;

    public OrderInfoGoodsAdapter(Context context,List<OrderInfoBean.CartInfoBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    public class ViewHolder extends BaseViewHolder {

        private ImageView ivGoods;
        private TextViewSFR tvGoodsName;
        private TextViewSFR tvGoodsNum;
        private TextViewFM tvGoodsPrice;
        /**
         * Container of the card entry and the only view given a working click listener.
         */
        private LinearLayout llQklCard;
        private TextView tvCardContent;

        public ViewHolder(@NonNull View rootView) {
            super(rootView);
            ivGoods=rootView.findViewById(R.id.iv_goods);
            tvGoodsName=rootView.findViewById(R.id.tv_goods_name);
            tvGoodsNum=rootView.findViewById(R.id.tv_goods_num);
            tvGoodsPrice=rootView.findViewById(R.id.tv_goods_price);
            llQklCard=rootView.findViewById(R.id.ll_qkl_card);
            tvCardContent=rootView.findViewById(R.id.tv_card_content);

        }
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_info_goods, viewGroup,false);
        // This empty handler stays on itemView, since onBindViewHolder only sets a listener on the
        // card row, so taps elsewhere on the row do nothing.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {

        Glide.with(context).load(mList.get(position).getItemImage()).into(viewHolder.ivGoods);
        viewHolder.tvGoodsName.setText(mList.get(position).getItemName());
        // Fixed label, then X and the count, e.g. 2 gives the label followed by X2.
        viewHolder.tvGoodsNum.setText("数量：X"+mList.get(position).getItemQuantity());
        // Unlike the order detail rows, a space separates the yuan sign from the price.
        viewHolder.tvGoodsPrice.setText("¥ "+mList.get(position).getItemPrice());
        // A maximum of 0 hides the card row, while any other value, e.g. 1, shows it; it is set on
        // every bind because holders are recycled.
        viewHolder.llQklCard.setVisibility(mList.get(position).getMaxChocolateCardNum()==0?View.GONE:View.VISIBLE);
        // Blank content shows the fixed placeholder text instead; the text is set on every bind,
        // so recycled rows never keep an earlier item's card.
        viewHolder.tvCardContent.setText(StringUtils.isBlank(mList.get(position).getChocolateCardContent())?"选填":mList.get(position).getChocolateCardContent());
        // The lambda reads the item at tap time with the position captured at bind, so after
        // upData it uses the current list.
        viewHolder.llQklCard.setOnClickListener(v -> {
            Intent intent = new Intent(context, ChocolatesCardActivity.class);
            intent.putExtra("itemCode",mList.get(position).getItemCode());
            context.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so no row is bound before data arrives.
        if (mList!=null){
            return mList.size();
        }else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, e.g. row 1 has id 1.
        return position;
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Keeps the given reference and rebinds all visible rows.
     */
    public void upData(List<OrderInfoBean.CartInfoBean> cartInfo) {
        this.mList = cartInfo;
        notifyDataSetChanged();
    }
}
