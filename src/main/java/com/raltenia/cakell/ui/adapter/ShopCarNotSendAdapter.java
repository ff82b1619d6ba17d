/*
 * Lists ShopCarListBean.NotAvailableCartBean items. Each row shows the item image, the name
 * prefixed by its bracketed getClass1 value, a fixed status text, and a link. Tapping the link
 * opens GoodsListActivity with no extras, whichever row was tapped. upData replaces the list and
 * redraws all rows, and a null list shows none.
 */
package com.raltenia.cakell.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.bean.ShopCarListBean;
import com.raltenia.cakell.ui.activity.goods.list.GoodsListActivity;
import com.raltenia.cakell.util.BaseViewHolder;
import com.raltenia.cakell.util.GlideApp;

import java.util.List;

public class ShopCarNotSendAdapter extends RecyclerView.Adapter<ShopCarNotSendAdapter.ViewHolder> implements View.OnClickListener{
    private List<ShopCarListBean.NotAvailableCartBean> mList;

    private Context context;
    private AddShopCarListener addShopCarListener;

    public ShopCarNotSendAdapter(Context context, List<ShopCarListBean.NotAvailableCartBean> mList) {
        this.context = context;
        this.mList = mList;
        this.addShopCarListener = addShopCarListener;
    }
    /**
     * Replaces the reference and rebinds every row.
     */
    public void upData(List<ShopCarListBean.NotAvailableCartBean> beans){
        mList=beans;
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_shopcar_not_send, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        GlideApp.with(context).load(mList.get(position).getItemPic()).into(viewHolder.img);
        // For example, class "A" and name "Cake" give "[A]Cake". A null class prints as "[null]"
        // because string concatenation turns null into "null".
        viewHolder.tvGoodsName.setText("["+mList.get(position).getClass1()+"]" + mList.get(position).getItemName());
        // Every row gets the same status text, and tvElse is made visible on every bind.
        viewHolder.tvStatus.setText("当前地址不可配送");
        viewHolder.tvElse.setVisibility(View.VISIBLE);
        // The lambda ignores the position, so every row opens the same list screen without passing
        // any item data.
        viewHolder.tvElse.setOnClickListener(v ->{
                Intent intent=new Intent(context, GoodsListActivity.class);
                context.startActivity(intent);
        });
    }

    public class ViewHolder extends BaseViewHolder {
        private ImageView img;
        private TextView tvGoodsName;
        private TextView tvStatus;
        private TextView tvElse;

        public ViewHolder(View rootView) {
            super(rootView);
            this.img = rootView.findViewById(R.id.iv_goods);
            this.tvGoodsName = rootView.findViewById(R.id.tv_name);
            this.tvStatus = rootView.findViewById(R.id.tv_status);
            this.tvElse = rootView.findViewById(R.id.tv_else);
        }
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * Callback type with one method that takes an item code as a string.
     */
    public interface AddShopCarListener{
        void addShopCarListener(String itemCode);
    }
}
