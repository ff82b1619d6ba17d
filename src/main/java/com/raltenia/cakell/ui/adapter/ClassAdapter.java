/*
 * Renders category tiles in one of two styles chosen by a type string that applies to the whole
 * adapter. "0" inflates a layout with a title and a circle-cropped image, and any other value
 * inflates a plain image layout, whose image onBindViewHolder loads only for "1". Images load
 * through Glide. Tapping a tile passes its type and keyword to the ClassOnItemClickListener given
 * at construction. upData swaps the list and the style together and redraws everything, so all
 * tiles always share one style.
 */
package com.raltenia.cakell.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.raltenia.cakell.R;
import com.raltenia.cakell.bean.ClassListBean;
import com.raltenia.cakell.interfaces.ClassOnItemClickListener;
import com.raltenia.cakell.util.BaseViewHolder;
import com.raltenia.cakell.widget.TextViewSFR;

import java.util.List;

public class ClassAdapter extends RecyclerView.Adapter<ClassAdapter.ViewHolder> implements View.OnClickListener {
    private List<ClassListBean.CategoryListBean.ListBean> mList;

    private Context context;

    /**
     * "0" selects the titled circular layout and any other value the plain image layout; it
     * changes only through upData.
     */
    private String type;
    private ClassOnItemClickListener classOnItemClickListener;

    public ClassAdapter(Context context, List<ClassListBean.CategoryListBean.ListBean> mList, String type, ClassOnItemClickListener classOnItemClickListener) {
        this.context = context;
        this.mList = mList;
        this.type = type;
        this.classOnItemClickListener = classOnItemClickListener;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view;
        // The layout follows the adapter-wide type, not the position. getItemViewType is
        // keyed to the same type, so holders from another layout are never reused for this one.
        if ("0".equals(type)) {
            view = LayoutInflater.from(context).inflate(R.layout.item_class_in_second, viewGroup, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_class_in, viewGroup, false);
        }
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        // A type other than "0" or "1" still gets the plain layout, but nothing is bound into it.
        if ("1".equals(type)) {
            Glide.with(context).load(mList.get(i).getImage()).into(viewHolder.imgBg);
        } else if ("0".equals(type)) {
            viewHolder.tvClass.setText(mList.get(i).getTitle());
            // CircleCrop crops the bitmap to a circle while it loads, so the round shape does not
            // depend on the layout's own styling.
            Glide.with(context).load(mList.get(i).getImage()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(viewHolder.imgBg);
        }

        // Replaces any listener from an earlier bind of this holder; the third argument to the
        // callback is always null here.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                classOnItemClickListener.OnClassItemClick(mList.get(i).getType(), mList.get(i).getKeyword(), null);

            }
        });

    }

    @Override
    public int getItemCount() {
        if (null != mList) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position gets the same value, 0 or 1, because the style belongs to the adapter rather
     * than to an item.
     */
    @Override
    public int getItemViewType(int position) {
        return "0".equals(type) ? 0 : 1;
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Resets the list and type together before one full notifyDataSetChanged; a null list shows
     * zero tiles because getItemCount checks for null.
     */
    public void upData(List<ClassListBean.CategoryListBean.ListBean> list, String type) {
        this.mList = list;
        this.type = type;
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseViewHolder {
        private ImageView imgBg;
        private TextViewSFR tvClass;

        public ViewHolder(View itemView) {
            super(itemView);

            imgBg = itemView.findViewById(R.id.img_circle);
            tvClass = itemView.findViewById(R.id.tv_class);

        }
    }
}
