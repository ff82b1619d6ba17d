/*
 * Lists CannotBuyBean entries from a BuyAgainBean in a RecyclerView. It loads each item's image
 * URL into the row's image view through Glide; it binds no text and no click handling.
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
import com.raltenia.cakell.bean.BuyAgainBean;
import com.raltenia.cakell.util.BaseViewHolder;
import com.raltenia.cakell.util.GlideApp;

import java.util.List;

public class BuyAgainAdapter extends RecyclerView.Adapter<BuyAgainAdapter.BuyAgainHolder> {

    private Context context;
    /**
     * Used directly by getItemCount and onBindViewHolder, so it must be non-null.
     */
    private List<BuyAgainBean.CannotBuyBean> beans;

    public BuyAgainAdapter(Context context, List<BuyAgainBean.CannotBuyBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @NonNull
    @Override
    public BuyAgainAdapter.BuyAgainHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_buy_again, parent, false);
        return new BuyAgainHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BuyAgainAdapter.BuyAgainHolder holder, int positon) {
        // Each bind starts a Glide load of the item's URL into ivGoods, including on recycled
        // holders.
        GlideApp.with(context).load(beans.get(positon).getItemImageUrl()).into(holder.ivGoods);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item ID.
        return position;
    }

    public class BuyAgainHolder extends BaseViewHolder {
        public ImageView ivGoods;
        public TextView tvContent;

        public BuyAgainHolder(@NonNull View rootView) {
            super(rootView);
            this.ivGoods = rootView.findViewById(R.id.iv_goods);


        }
    }
}
