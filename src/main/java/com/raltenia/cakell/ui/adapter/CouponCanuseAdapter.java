/*
 * Lists usable coupons with their amount, a threshold line and an expiry date. When the type
 * string is "order", the adapter switches to a picking mode: the use-now label is hidden and a
 * check mark shows on entries whose selectable flag is true. With any other type, the use-now
 * label shows. Row taps report the position to the BaseItemClickListener. The owner swaps in a new
 * list through upData, which redraws every row.
 */
package com.raltenia.cakell.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.bean.UserCouponBean;
import com.raltenia.cakell.interfaces.BaseItemClickListener;
import com.raltenia.cakell.util.BaseViewHolder;
import com.raltenia.cakell.util.StringUtils;
import com.raltenia.cakell.widget.TextViewFM;
import com.raltenia.cakell.widget.TextViewSFR;

import java.util.List;

public class CouponCanuseAdapter extends RecyclerView.Adapter<CouponCanuseAdapter.ViewHolder> implements View.OnClickListener {
    private List<UserCouponBean.LqCanUseBean> mList;
    private Context context;

    private BaseItemClickListener itemClickListener;
    /**
     * "order" turns on picking mode; any other value, null included, shows the use-now label.
     */
    private String type;

    public CouponCanuseAdapter(Context context, List<UserCouponBean.LqCanUseBean> mList, String type, BaseItemClickListener itemClickListener) {
        this.context = context;
        this.mList = mList;
        this.itemClickListener = itemClickListener;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_canuse, viewGroup, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    public void upData(List<UserCouponBean.LqCanUseBean> currentCouponList) {
        this.mList = currentCouponList;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Concatenating with "" turns the amount into a String, whatever type the getter returns.
        viewHolder.tvPrice.setText(mList.get(i).getLqSum3() + "");
        // The content line is the type name followed by the minimum spend and the same amount,
        // e.g. a limit of 100 and an amount of 10 give " 每满100减10" after the name.
        viewHolder.tvContent.setText(mList.get(i).getCouponTypeName() + " 每满" + mList.get(i).getMinBuyAmountLimit() + "减" + mList.get(i).getLqSum3());
        viewHolder.tvTime.setText("有效期至：" + mList.get(i).getLqEnd3());

        if (!StringUtils.isBlank(type) && "order".equals(type)) {
            // In picking mode the check mark uses INVISIBLE rather than GONE, so it keeps its
            // space and rows line up whether or not they are selectable.
            viewHolder.tvUseNow.setVisibility(View.GONE);
            if (mList.get(i).getSelectable()) {
                viewHolder.ivCheck.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivCheck.setVisibility(View.INVISIBLE);

            }
        } else {
            viewHolder.tvUseNow.setVisibility(View.VISIBLE);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the position is passed, so the receiver must index the same list this
                // adapter shows.
                itemClickListener.onItemClick(i);

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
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


    @Override
    public void onClick(View v) {

    }

    public class ViewHolder extends BaseViewHolder {
        TextViewFM tvPrice;
        TextViewSFR tvContent;
        TextViewSFR tvTime;
        ImageView ivCheck;
        TextViewSFR tvUseNow;

        public ViewHolder(View itemView) {
            super(itemView);

            tvPrice = itemView.findViewById(R.id.tv_price);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
            ivCheck = itemView.findViewById(R.id.iv_check);
            tvUseNow = itemView.findViewById(R.id.tv_use_now);

        }
    }
}
