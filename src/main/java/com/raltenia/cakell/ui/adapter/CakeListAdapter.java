/*
 * Renders a product list in a RecyclerView and reports two actions through its listeners. A row
 * tap sends the item code to GoodsListItemOnclick. The add-to-cart icon sends the item code with
 * "add" and "1", plus the product image view, to ShopCarCutAddDeleteOnListener. upData swaps in a
 * new list and redraws every row.
 */
package com.raltenia.cakell.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.bean.CakeListBean;
import com.raltenia.cakell.interfaces.GoodsListItemOnclick;
import com.raltenia.cakell.interfaces.ShopCarCutAddDeleteOnListener;
import com.raltenia.cakell.util.BaseViewHolder;
import com.raltenia.cakell.util.GlideApp;
import com.raltenia.cakell.util.LogUtil;
import com.raltenia.cakell.widget.TextViewFM;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;

import java.util.List;

public class CakeListAdapter extends RecyclerView.Adapter<CakeListAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<CakeListBean.ProductListBean> mList;
    private GoodsListItemOnclick goodsListItemOnclick;
    private ShopCarCutAddDeleteOnListener shopCarCutAddDeleteOnListener;

    public CakeListAdapter(Context context, List<CakeListBean.ProductListBean> mList, GoodsListItemOnclick goodsListItemOnclick, ShopCarCutAddDeleteOnListener shopCarCutAddDeleteOnListener) {
        this.context = context;
        this.mList = mList;
        this.goodsListItemOnclick = goodsListItemOnclick;
        this.shopCarCutAddDeleteOnListener = shopCarCutAddDeleteOnListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LogUtil.e("onCreateViewHolder", "onCreateViewHolder");
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_goods, viewGroup, false);
        // This listener on the row root is replaced in onBindViewHolder, where the row gets its
        // item-click handler.
        view.setOnClickListener(this);
        return new CakeListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        viewHolder.name.setText(mList.get(position).getName());
        // Forced visible on every bind, so a recycled row never keeps an earlier visibility.
        viewHolder.tvSalesRank.setVisibility(View.VISIBLE);
        // Sales is compared as a string. Exactly "0" blanks the text; anything else, e.g. "12",
        // shows "已销售12件", meaning twelve sold.
        if (!"0".equals(mList.get(position).getSales())) {
            viewHolder.tvSalesRank.setText("已销售" + mList.get(position).getSales() + "件");
        } else {
            viewHolder.tvSalesRank.setText("");
        }
        GlideApp.with(context).load(mList.get(position).getImage()).into(viewHolder.imgGood);
        // The price is shown as returned, with a yuan sign prefix, so "88" becomes "¥88".
        viewHolder.goodsPrice.setText("¥" + mList.get(position).getPrice());
        viewHolder.goodsDetail.setText(mList.get(position).getPreBookingTips());
        viewHolder.goodsTag.setText(mList.get(position).getBrandName());


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both handlers capture the position from this bind, and the item code is turned
                // into a string by concatenation.
                goodsListItemOnclick.goodsItemOnclick(mList.get(position).getItemCode() + "");
            }
        });

        viewHolder.ivAddShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fixed "add" and "1" arguments go with the code. The product image view is
                // handed over as the last argument.
                shopCarCutAddDeleteOnListener.onChangeListerner(mList.get(position).getItemCode() + "", "add", "1", null, viewHolder.imgGood);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onClick(View v) {

    }


    public class ViewHolder extends BaseViewHolder {
        private TextViewSFB name;
        private TextView tvSalesRank;
        private ImageView imgGood;
        private TextViewSFR goodsTag, goodsDetail;
        private TextViewFM goodsPrice;
        private ImageView ivAddShopCar;

        public ViewHolder(View rootView) {
            super(rootView);
            this.name = rootView.findViewById(R.id.tv_goods_name);
            this.imgGood = rootView.findViewById(R.id.img_good);
            this.goodsTag = rootView.findViewById(R.id.tv_goods_tag);
            this.goodsDetail = rootView.findViewById(R.id.tv_good_detail);
            this.goodsPrice = rootView.findViewById(R.id.tv_price);
            this.ivAddShopCar = rootView.findViewById(R.id.iv_add_shopcar);
            this.tvSalesRank = rootView.findViewById(R.id.tv_salesRank);
        }
    }

    /**
     * Replaces the list reference rather than copying it and redraws all rows, so later changes to
     * the caller's list show up on the next redraw.
     */
    public void upData(List<CakeListBean.ProductListBean> upList) {
        this.mList = upList;
        this.notifyDataSetChanged();
    }
}
