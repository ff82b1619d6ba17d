/*
 * Shows timed-out coupons from a list of UserCouponBean.LqCanNoUseBean, one item_coupon_timeout
 * row per entry and no row at all when the list is empty. onBindViewHolder turns each bean into
 * three texts: the amount, a spending-rule line and "有效期至：" followed by the end date. upData swaps
 * the list and redraws every row.
 */
package com.raltenia.cakell.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.bean.UserCouponBean;
import com.raltenia.cakell.util.BaseViewHolder;
import com.raltenia.cakell.widget.TextViewFM;
import com.raltenia.cakell.widget.TextViewSFR;

import java.util.List;

/**
 * 超时优惠券列表
 */
public class CouponTimeOutAdapter extends RecyclerView.Adapter<CouponTimeOutAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<UserCouponBean.LqCanNoUseBean> mList;

    public CouponTimeOutAdapter(Context context, List<UserCouponBean.LqCanNoUseBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_timeout, viewGroup, false);
        // Every row's click is routed to this adapter's onClick.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    public void upData(List<UserCouponBean.LqCanNoUseBean> listData) {
        this.mList = listData;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The amount is appended to an empty string so setText receives a String whatever the
        // getter returns.
        viewHolder.tvPrice.setText(mList.get(position).getLqSum3()+"");
        // With a minimum spend of 100 and an amount of 10 this gives "<type name> 每满100减10".
        viewHolder.tvContent.setText(mList.get(position).getCouponTypeName() + " 每满" + mList.get(position).getMinBuyAmountLimit() + "减" + mList.get(position).getLqSum3());
        viewHolder.tvTime.setText("有效期至：" + mList.get(position).getLqEnd3());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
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

    public class ViewHolder extends BaseViewHolder{
        TextViewFM tvPrice;
        TextViewSFR tvContent,tvTime;

        public ViewHolder(View view) {
            super(view);
            tvPrice = view.findViewById(R.id.tv_price);
            tvContent = view.findViewById(R.id.tv_content);
            tvTime = view.findViewById(R.id.tv_time);

        }
    }
}
