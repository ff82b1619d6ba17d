/*
 * Displays a list of image address strings as thumbnails loaded with Glide into
 * item_evaluate_image rows. A tap on a row reports its position to the BaseItemClickListener given
 * at construction. upData replaces the images only with a non-empty list.
 */
package com.raltenia.cakell.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raltenia.cakell.R;
import com.raltenia.cakell.interfaces.BaseItemClickListener;
import com.raltenia.cakell.util.BaseViewHolder;

import java.util.List;

/**
 * 评价图片列表
 */
public class EvaluateImgsAdapter extends RecyclerView.Adapter<EvaluateImgsAdapter.EvaluateImgsHolder> implements View.OnClickListener {

    private Context context;
    private List<String> mList;
    private BaseItemClickListener baseItemClickListener;

    public EvaluateImgsAdapter(Context context, List<String> mList, BaseItemClickListener baseItemClickListener) {
        this.context = context;
        this.mList = mList;
        this.baseItemClickListener = baseItemClickListener;
    }

    public void upData(List<String> beans) {
        // An empty list leaves the current images in place; only a non-empty one replaces them,
        // and the view refreshes either way.
        if(beans.size()>0){
            this.mList = beans;
        }
        notifyDataSetChanged();
    }

    @Override
    public EvaluateImgsHolder onCreateViewHolder(ViewGroup viewGroup, int position) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_evaluate_image, viewGroup, false);
        // This adapter-level listener is replaced in onBindViewHolder by a per-row one.
        view.setOnClickListener(this);
        return new EvaluateImgsHolder(view);
    }

    @Override
    public void onBindViewHolder(EvaluateImgsHolder viewHolder, int position) {

        // Tags the row view with the position it was bound at.
        viewHolder.itemView.setTag(position);
        // Glide loads the string at this position into the row's image, tied to the context's
        // lifecycle.
        Glide.with(context).load(mList.get(position)).into(viewHolder.goodsImg);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Forwards the position captured when this row was bound.
                baseItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        int size = 0;
        if (null != mList) {
            size = mList.size();
        }
        return size;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onClick(View v) {

    }

    public class EvaluateImgsHolder extends BaseViewHolder {
        public ImageView goodsImg;

        public EvaluateImgsHolder(View view) {
            super(view);
            goodsImg = view.findViewById(R.id.image);
        }
    }
}
