/*
 * Displays a list of GoodsDetailBean.GongGaoListBean entries, each row showing an optional image
 * above two title lines. The caller passes in the list at construction. Rows are inflated from one
 * layout, and the holder caches the three views. Binding reads each entry by its position.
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
import com.raltenia.cakell.bean.GoodsDetailBean;
import com.raltenia.cakell.util.BaseViewHolder;
import com.raltenia.cakell.util.GlideApp;
import com.raltenia.cakell.util.StringUtils;

import java.util.List;

public class ProductDetailMessageAdapter extends RecyclerView.Adapter<ProductDetailMessageAdapter.ProductDetailMessageHolder> {
    /**
     * Held by reference and never replaced, so the owner must call a notify method after changing
     * it; it must be non-null, since getItemCount calls size on it directly.
     */
    private List<GoodsDetailBean.GongGaoListBean> beans;
    private Context context;

    public ProductDetailMessageAdapter(Context context, List<GoodsDetailBean.GongGaoListBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public ProductDetailMessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_detail_message, parent, false);
        return new ProductDetailMessageHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductDetailMessageHolder holder, int positon) {
        // A blank image URL sets the image to GONE, so the row collapses to the two titles.
        // VISIBLE has to be set again in the other branch because a recycled holder may still be
        // GONE from an earlier blank entry.
        if (!StringUtils.isBlank(beans.get(positon).getImaUrl())){
            holder.ivMessage.setVisibility(View.VISIBLE);
            GlideApp.with(context).load(beans.get(positon).getImaUrl()).into(holder.ivMessage);
        }else {
            holder.ivMessage.setVisibility(View.GONE);
        }
        // Both titles are set on every bind, so a recycled row never keeps the previous entry's
        // text.
        holder.tvTitle1.setText(beans.get(positon).getTit1());
        holder.tvTitle2.setText(beans.get(positon).getTit2());
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * The position doubles as the item id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Looks up the image and both title views once per inflated row, so binding does no view
     * lookups.
     */
    public class ProductDetailMessageHolder extends BaseViewHolder {
        private ImageView ivMessage;
        private TextView tvTitle1;
        private TextView tvTitle2;

        public ProductDetailMessageHolder(View rootView) {
            super(rootView);
            this.ivMessage = rootView.findViewById(R.id.iv_message);
            this.tvTitle1 = rootView.findViewById(R.id.tv_1);
            this.tvTitle2 = rootView.findViewById(R.id.tv_2);
        }
    }
}
