/*
 * Shows the images of one review as thumbnails. The item count comes from the review's image URL
 * list, with null counted as empty. Tapping a thumbnail opens EvaluateDetailActivity with the
 * whole review bean and the tapped index.
 */
package com.raltenia.cakell.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.bean.GoodsDetailBean;
import com.raltenia.cakell.ui.activity.goods.evaluate.detail.EvaluateDetailActivity;
import com.raltenia.cakell.util.BaseViewHolder;
import com.raltenia.cakell.util.GlideApp;

public class ProductDetailEvaluateImgAdapter extends RecyclerView.Adapter<ProductDetailEvaluateImgAdapter.ProductDetailHolder> implements View.OnClickListener {

    private Context context;
    private GoodsDetailBean.ItemBean.CommentsBean.ItemCommentsBean bean;

    public ProductDetailEvaluateImgAdapter(Context context, GoodsDetailBean.ItemBean.CommentsBean.ItemCommentsBean bean) {
        this.context = context;
        this.bean = bean;
    }


    @Override
    public ProductDetailHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_evaluate_img, viewGroup, false);
        view.setOnClickListener(this);
        return new ProductDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductDetailHolder holder, int position) {
        GlideApp.with(context).load(bean.getCommentImgs().get(position)).into(holder.ivEvaluate);
        // The lambda captures the bound position; for example, tapping the third image passes 2
        // under "position", with the bean under "img_watch".
        holder.ivEvaluate.setOnClickListener(view -> {
            Intent intent = new Intent(context, EvaluateDetailActivity.class);
            intent.putExtra("img_watch", bean);
            intent.putExtra("position", position);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty image list gives zero rows, so onBindViewHolder is never called for this
        // review and get(position) is never reached.
        if (bean.getCommentImgs() != null && bean.getCommentImgs().size() > 0){
            return bean.getCommentImgs().size();
        } else {
            return 0;
        }
    }

    /**
     * Empty; the row root is wired to it at inflation, and only the ImageView's own listener does
     * anything.
     */
    @Override
    public void onClick(View v) {

    }

    public class ProductDetailHolder extends BaseViewHolder {

        private ImageView ivEvaluate;

        public ProductDetailHolder(View rootView) {
            super(rootView);
            this.ivEvaluate = rootView.findViewById(R.id.iv_evaluate);
        }
    }
}
