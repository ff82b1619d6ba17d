/*
 * Lists the reviews on a product detail screen, each row showing a round avatar, nickname,
 * read-only star rating, review text, address and a horizontal strip of review images. The strip
 * is a nested RecyclerView driven by ProductDetailEvaluateImgAdapter, which receives the whole
 * review bean for that row. upData swaps in a new review list and redraws every row.
 */
package com.raltenia.cakell.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.raltenia.cakell.R;
import com.raltenia.cakell.bean.GoodsDetailBean;
import com.raltenia.cakell.util.BaseViewHolder;
import com.raltenia.cakell.util.GlideApp;
import com.raltenia.cakell.widget.StarIndicator;

import java.util.List;

public class ProductDetailEvaluateAdapter extends RecyclerView.Adapter<ProductDetailEvaluateAdapter.ProductDetailHolder> implements View.OnClickListener {

    private Context context;
    private List<GoodsDetailBean.ItemBean.CommentsBean.ItemCommentsBean> mList;

    public ProductDetailEvaluateAdapter(Context context, List<GoodsDetailBean.ItemBean.CommentsBean.ItemCommentsBean> mList) {
        this.context = context;
        this.mList = mList;
    }


    @Override
    public ProductDetailHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_detail_evaluate, viewGroup, false);
        view.setOnClickListener(this);
        return new ProductDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductDetailHolder holder, int position) {
        // CircleCrop makes the avatar round as Glide loads it.
        GlideApp.with(context).load(mList.get(position).getUserHeadImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.ivHead);
        holder.tvName.setText(mList.get(position).getNickName());
        // Turning selection off on each bind makes the stars only display getCommentGrade; tapping
        // them cannot change the value.
        holder.starIndicator.setIsCanSelect(false);
        holder.starIndicator.setChoseNumber(mList.get(position).getCommentGrade());
        holder.tvDetail.setText(mList.get(position).getCommentContent());
        holder.tvAddress.setText(mList.get(position).getCommentAddress());
        // A fresh horizontal layout manager and image adapter are set on every bind, so a recycled
        // row never shows the images of the previous review.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerImg.setLayoutManager(layoutManager);
        // Disabling nested scrolling keeps the inner image strip out of the nested scrolling of
        // its scrolling parents.
        holder.recyclerImg.setNestedScrollingEnabled(false);
        holder.recyclerImg.setHasFixedSize(true);
        holder.recyclerImg.setAdapter(new ProductDetailEvaluateImgAdapter(context, mList.get(position)));
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since size() is called on it directly.
        return mList.size();
    }

    /**
     * Empty; the row root is registered to it at inflation, but only the image thumbnails have
     * actions of their own.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Replaces the reference rather than copying, so later changes the caller makes to
     * itemComments are seen here after the next notify.
     */
    public void upData(List<GoodsDetailBean.ItemBean.CommentsBean.ItemCommentsBean> itemComments) {
        this.mList = itemComments;
        notifyDataSetChanged();
    }

    public class ProductDetailHolder extends BaseViewHolder {

        private ImageView ivHead;
        private TextView tvName;
        private StarIndicator starIndicator;
        private TextView tvDetail;
        private RecyclerView recyclerImg;
        private TextView tvAddress;

        public ProductDetailHolder(View rootView) {
            super(rootView);
            this.ivHead = rootView.findViewById(R.id.iv_head);
            this.tvName = rootView.findViewById(R.id.tv_name);
            this.starIndicator = rootView.findViewById(R.id.star);
            this.tvDetail = rootView.findViewById(R.id.tv_detail);
            this.recyclerImg = rootView.findViewById(R.id.recycler_img);
            this.tvAddress = rootView.findViewById(R.id.tv_address);
        }
    }
}
