/*
 * Lists purchased goods with a review button on each row: each EvaluateListBean.ItemsBean supplies
 * the image URL, name and price, and its comment state picks the button. State 0 shows "评价有礼" and
 * opens EvaluateActivity; any other state shows "查看评价" and opens EvaluateReadActivity. Both paths
 * start the activity from the stored context with an EvaluateBean under the extra key "evaluate",
 * carrying the order id as a string and the item code, so both target activities read that key.
 * upData swaps the list and redraws all rows.
 */
package com.raltenia.cakell.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raltenia.cakell.R;
import com.raltenia.cakell.bean.EvaluateBean;
import com.raltenia.cakell.bean.EvaluateListBean;
import com.raltenia.cakell.ui.activity.goods.evaluate.read.EvaluateReadActivity;
import com.raltenia.cakell.ui.activity.goods.evaluate.write.EvaluateActivity;
import com.raltenia.cakell.util.BaseViewHolder;
import com.raltenia.cakell.widget.TextViewFM;
import com.raltenia.cakell.widget.TextViewSFR;

import java.util.List;

/**
 * 评价列表
 */
public class EvaluateListAdapter extends RecyclerView.Adapter<EvaluateListAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<EvaluateListBean.ItemsBean> mList;

    public EvaluateListAdapter(Context context, List<EvaluateListBean.ItemsBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_evaluate_list, viewGroup, false);
        // Row clicks go to the adapter's onClick; only the status button has its own action.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        Glide.with(context).load(mList.get(position).getItemImageUrl()).into(viewHolder.imgGoods);
        viewHolder.goodsName.setText(mList.get(position).getCpmc());
        // The price gets a "¥" prefix, so 25 shows as "¥25".
        viewHolder.goodsPrice.setText("¥" + mList.get(position).getCpjg());

        // Only 0 means not yet reviewed; every other value is treated as reviewed.
        if (mList.get(position).getCommentState() == 0) {
            //未评价
            viewHolder.buttonStatus.setVisibility(View.VISIBLE);
            viewHolder.buttonStatus.setText("评价有礼");
            viewHolder.buttonStatus.setTextColor(context.getResources().getColor(R.color.base_orange));
            viewHolder.buttonStatus.setBackgroundResource(R.drawable.shape_order_list_circle);
            // A new listener is set at every bind, replacing the one left from the holder's
            // previous row.
            viewHolder.buttonStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, EvaluateActivity.class);
                    EvaluateBean evaluateBean = new EvaluateBean();
                    // getGmrid is appended to an empty string to make the order id a String, so
                    // 1234 becomes "1234".
                    evaluateBean.setOrderId(mList.get(position).getGmrid()+"");
                    evaluateBean.setItemCode(mList.get(position).getCppp());
                    intent.putExtra("evaluate", evaluateBean);
                    context.startActivity(intent);
                }
            });
        } else {
            //已评价
            viewHolder.buttonStatus.setVisibility(View.VISIBLE);
            viewHolder.buttonStatus.setText("查看评价");
            viewHolder.buttonStatus.setTextColor(context.getResources().getColor(R.color.color_71797f));
            viewHolder.buttonStatus.setBackgroundResource(R.drawable.shape_order_gray);
            // Builds the same payload as the write path; only the target activity differs.
            viewHolder.buttonStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, EvaluateReadActivity.class);
                    EvaluateBean evaluateBean = new EvaluateBean();
                    evaluateBean.setOrderId(mList.get(position).getGmrid()+"");
                    evaluateBean.setItemCode(mList.get(position).getCppp());
                    intent.putExtra("evaluate", evaluateBean);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        int size = 0;
        // A null list gives zero rows.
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

    public void upData(List<EvaluateListBean.ItemsBean> listData) {
        this.mList = listData;
        notifyDataSetChanged();
    }

    /**
     * Holds the row's image, name, price and status button views, looked up once per inflated
     * layout.
     */
    public class ViewHolder extends BaseViewHolder {
        ImageView imgGoods;
        TextViewSFR goodsName;
        TextViewFM goodsPrice;
        TextViewSFR buttonStatus;

        public ViewHolder(View view) {
            super(view);
            imgGoods = view.findViewById(R.id.goods_img);
            goodsName = view.findViewById(R.id.goods_name);
            goodsPrice = view.findViewById(R.id.goods_price);
            buttonStatus = view.findViewById(R.id.button_status);

        }
    }
}
