/*
 * Shows one row per chocolate entry of an order, with its item name and either the brand text or a
 * grey placeholder when that text is blank. Tapping a row's brand area starts
 * ChocolatesCardActivity with the item code, the order id given at construction and a fixed pay
 * type, so the card screen knows which item of which order to open. The adapter holds the caller's
 * list by reference and never replaces it, so changes show only when the owner notifies this
 * adapter.
 */
package com.raltenia.cakell.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.bean.ChangeOrderBean;
import com.raltenia.cakell.ui.activity.chocolatecard.ChocolatesCardActivity;
import com.raltenia.cakell.util.BaseViewHolder;
import com.raltenia.cakell.util.StringUtils;

import java.util.List;

public class ChocolateBrandListAdapter extends RecyclerView.Adapter<ChocolateBrandListAdapter.ViewHolder> implements View.OnClickListener {
    private List<ChangeOrderBean.OrderChocolateBean> mList;

    private Context context;
    /**
     * Sent as the "orderid" extra on every row tap; all rows share the same value.
     */
    private String orderId;

    public ChocolateBrandListAdapter(Context context, List<ChangeOrderBean.OrderChocolateBean> mList, String orderId) {
        this.context = context;
        this.mList = mList;
        this.orderId = orderId;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chocolate_brand, viewGroup, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        viewHolder.tvName.setText(mList.get(i).getItemName());
        // Both branches set a colour, so a recycled holder never keeps the colour of the previous
        // row: blank text gets the grey colour and the placeholder "选填", filled text gets the dark
        // colour.
        if (StringUtils.isBlank(mList.get(i).getChocolateBrandContent())) {
            viewHolder.tvContent.setTextColor(context.getResources().getColor(R.color.color_71797f));

        } else {
            viewHolder.tvContent.setTextColor(context.getResources().getColor(R.color.color_232628));
        }

        viewHolder.tvContent.setText(StringUtils.isBlank(mList.get(i).getChocolateBrandContent()) ? "选填" : mList.get(i).getChocolateBrandContent());

        // The click goes on the brand layout rather than the whole row; the row-level listener set
        // in onCreateViewHolder has an empty body.
        viewHolder.llBrand.setOnClickListener(v -> {
            Intent intent = new Intent(context, ChocolatesCardActivity.class);
            intent.putExtra("itemCode", mList.get(i).getItemCode());
            intent.putExtra("orderid", orderId);
            intent.putExtra("payType", "stayPay");
            context.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        if (null != mList && mList.size() > 0) {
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
        private TextView tvName;
        private TextView tvContent;
        private LinearLayout llBrand;

        public ViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            llBrand = itemView.findViewById(R.id.ll_brand);


        }
    }
}
