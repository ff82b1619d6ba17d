/*
 * Shows the items of the current cart as a simple list. Each row has a product picture loaded with
 * GlideApp and a name line, and the rows have no click handling.
 */
package com.raltenia.cakell.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.bean.AddressListSelecte2Bean;
import com.raltenia.cakell.util.BaseViewHolder;
import com.raltenia.cakell.util.GlideApp;

import java.util.List;

public class OutSendAdapter extends RecyclerView.Adapter<OutSendAdapter.OutSendHolder> {

    private Context context;
    /**
     * Kept by reference and read on every bind and count. The list must not be null because
     * getItemCount calls size() on it directly, and changes to it appear only after a notify call.
     */
    private List<AddressListSelecte2Bean.CurrentCartBean> beans;

    public OutSendAdapter(Context context, List<AddressListSelecte2Bean.CurrentCartBean> beans) {
        this.context = context;
        this.beans = beans;
    }


    @Override
    public OutSendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_out_send, parent, false);
        return new OutSendHolder(view);
    }

    @Override
    public void onBindViewHolder(OutSendHolder holder, int positon) {
        GlideApp.with(context).load(beans.get(positon).getItemPic()).into(holder.ivGoods);
        // The category goes in brackets before the name; for example, class1 "Cake" and item name
        // "Mango" show as "[Cake]Mango".
        holder.tvName.setText("["+beans.get(positon).getClass1()+"]"+beans.get(positon).getItemName());
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public long getItemId(int position) {
        // The row index serves as the item id.
        return position;
    }

    public class OutSendHolder extends BaseViewHolder {

        public TextView tvName;
        public ImageView ivGoods;

        public OutSendHolder(View rootView) {
            super(rootView);
            tvName = rootView.findViewById(R.id.tv_name);
            ivGoods = rootView.findViewById(R.id.iv_goods);
        }
    }


}
