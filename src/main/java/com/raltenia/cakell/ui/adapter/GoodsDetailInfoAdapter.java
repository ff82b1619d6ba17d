/*
 * Shows goods detail facts as rows that pair a text with an icon: position n binds entry n of
 * infoList and entry n of imgList. The row count comes from infoList alone, so imgList needs at
 * least as many entries. upData replaces both lists together before redrawing, which keeps the
 * pairs aligned.
 */
package com.raltenia.cakell.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.util.BaseViewHolder;
import com.raltenia.cakell.widget.TextViewFM;

import java.util.List;

/**
 * 商品详情信息展示适配器
 */
public class GoodsDetailInfoAdapter extends RecyclerView.Adapter<GoodsDetailInfoAdapter.ViewHolder> implements View.OnClickListener {


    private Context context;
    /**
     * Row texts; their count sets the number of rows.
     */
    private List<String> infoList;
    /**
     * Drawable resource ids, set on each row's icon with setImageResource.
     */
    private List<Integer> imgList;

    public GoodsDetailInfoAdapter(Context context, List<String> infoList,List<Integer> imgList) {
        this.context = context;
        this.infoList = infoList;
        this.imgList = imgList;
    }

    public void upData(List<String> newinfoList,List<Integer> newimgList) {
        this.infoList = newinfoList;
        this.imgList = newimgList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_detail_info, viewGroup, false);
        // Row clicks go to the adapter's onClick.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        viewHolder.tvInfo.setText(infoList.get(position));
        // imgList is read at the same position as infoList; an imgList shorter than infoList
        // throws IndexOutOfBoundsException here.
        viewHolder.imgIcon.setImageResource(imgList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null infoList gives zero rows, whatever imgList holds.
        if (infoList != null) {
            return infoList.size();
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Holds each row's icon and text views, looked up once per inflated item_goods_detail_info
     * layout.
     */
    public class ViewHolder extends BaseViewHolder {

        private ImageView imgIcon;
        private TextViewFM tvInfo;

        public ViewHolder(View view) {
            super(view);

            imgIcon = view.findViewById(R.id.img_icon);
            tvInfo = view.findViewById(R.id.tv_info);
        }
    }
}
