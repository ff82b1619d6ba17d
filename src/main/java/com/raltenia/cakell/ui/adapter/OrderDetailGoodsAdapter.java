/*
 * Lists the goods of one order: name, quantity, price, product image via Glide, and a
 * chocolate-card line shown only when the item carries card content. Tapping a row opens
 * GoodsDetailActivity with that item's code as the extra itemCode. The list may be null, which
 * yields zero rows, until upData replaces it and rebinds every visible row.
 */
package com.raltenia.cakell.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raltenia.cakell.R;
import com.raltenia.cakell.bean.OrderDetailBean;
import com.raltenia.cakell.ui.activity.goods.detail.GoodsDetailActivity;
import com.raltenia.cakell.util.BaseViewHolder;
import com.raltenia.cakell.util.StringUtils;
import com.raltenia.cakell.widget.TextViewFM;
import com.raltenia.cakell.widget.TextViewSFR;

import java.util.List;

public class OrderDetailGoodsAdapter extends RecyclerView.Adapter<OrderDetailGoodsAdapter.ViewHolder>  implements View.OnClickListener {

    private List<OrderDetailBean.ShopItemsBean> mList;

    private Context context;

    public OrderDetailGoodsAdapter(Context context,List<OrderDetailBean.ShopItemsBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    public class ViewHolder extends BaseViewHolder {

       private TextViewSFR tvGoodsName;
        private TextViewSFR tvGoodsNum;
        private TextViewFM tvGoodsPrice;
        private ImageView ivGoods;
        /**
         * Chocolate-card text; onBindViewHolder sets both its visibility and its text on every
         * bind.
         */
        private TextView tvQklCard;

        public ViewHolder(@NonNull View rootView) {
            super(rootView);
            tvGoodsName = rootView.findViewById(R.id.goods_name);
            tvGoodsNum = rootView.findViewById(R.id.goods_num);
            tvGoodsPrice = rootView.findViewById(R.id.goods_price);
            ivGoods = rootView.findViewById(R.id.goods_img);
            tvQklCard=rootView.findViewById(R.id.tv_qkl_card);


        }
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_detaile_goods, viewGroup,false);
        // Empty handler; the row listener set in onBindViewHolder replaces it.
        view.setOnClickListener(this);
       return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderDetailGoodsAdapter.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {

        viewHolder.tvGoodsName.setText(mList.get(position).getProductName());
        // Plain string concatenation, so a quantity of 3 shows as X3 and a price value is shown
        // after the yuan sign with no space.
        viewHolder.tvGoodsNum.setText("X"+mList.get(position).getQuantity());
        viewHolder.tvGoodsPrice.setText("¥"+mList.get(position).getPrice());
        // The item code is read when the row is tapped, from the list current at that moment,
        // using the position captured at bind.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("itemCode",mList.get(position).getItemCode());
                context.startActivity(intent);
            }
        });
        Glide.with(context).load(mList.get(position).getItemImageUrl()).into(viewHolder.ivGoods);
        // Both branches set visibility and text because view holders are recycled; clearing here
        // keeps a row with no card from showing a previous item's card line.
        if (StringUtils.isBlank(mList.get(position).getChocolateCardContent())){
            viewHolder.tvQklCard.setVisibility(View.GONE);
            viewHolder.tvQklCard.setText("");
        }else {
            viewHolder.tvQklCard.setVisibility(View.VISIBLE);
            // The card content follows a fixed label prefix on the same line.
            viewHolder.tvQklCard.setText("巧克力牌："+mList.get(position).getChocolateCardContent());
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before data arrives.
        if (mList!=null){
            return mList.size();
        }else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it says nothing about which product a row shows.
        return position;
    }


    @Override
    public void onClick(View v) {

    }
    /**
     * Swaps the list reference and rebinds all rows; the old list is no longer read.
     */
    public void upData(List<OrderDetailBean.ShopItemsBean> newList) {
        this.mList = newList;
        notifyDataSetChanged();
    }
}
