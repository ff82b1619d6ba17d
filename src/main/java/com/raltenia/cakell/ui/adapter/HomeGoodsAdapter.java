/*
 * Shows the home page's hot products, one item_home_goods row per ListBean, with name, image,
 * price, pre-booking tip, brand name and sales count. A row tap hands the item code as text to
 * GoodsListItemOnclick. The add button sends a cart change to ShopCarCutAddDeleteOnListener along
 * with the row's product image view. upData swaps the list and redraws every row, and a null list
 * gives zero rows.
 */
package com.raltenia.cakell.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.bean.HomeBean;
import com.raltenia.cakell.interfaces.GoodsListItemOnclick;
import com.raltenia.cakell.interfaces.ShopCarCutAddDeleteOnListener;
import com.raltenia.cakell.util.BaseViewHolder;
import com.raltenia.cakell.util.GlideApp;
import com.raltenia.cakell.widget.TextViewFM;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;

import java.util.List;

public class HomeGoodsAdapter extends RecyclerView.Adapter<HomeGoodsAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<HomeBean.HotProductBean.ListBean> mList;
    private GoodsListItemOnclick goodsListItemOnclick;
    private ShopCarCutAddDeleteOnListener shopCarCutAddDeleteOnListener;

    public HomeGoodsAdapter(Context context, List<HomeBean.HotProductBean.ListBean> list,
                            GoodsListItemOnclick listItemOnclick, ShopCarCutAddDeleteOnListener onListener) {
        this.context = context;
        this.mList = list;
        this.goodsListItemOnclick = listItemOnclick;
        shopCarCutAddDeleteOnListener = onListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_home_goods, viewGroup, false);

        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        viewHolder.name.setText(mList.get(position).getName());

        // The sales label is set in both branches so a recycled row never keeps an old count. A
        // sales value equal to "0" clears the label, while a value such as 12 is shown inside the
        // sold-count wording.
        if (!"0".equals(mList.get(position).getSales())) {
            viewHolder.tvSalesRank.setText("已销售" + mList.get(position).getSales() + "件");
        } else {
            viewHolder.tvSalesRank.setText("");
        }


        // The square placeholder fills the image view until Glide finishes, which also covers a
        // recycled row that still shows the previous product's picture.
        GlideApp.with(context)
                .load(mList.get(position).getImage())
                .placeholder(R.drawable.bg_placeholder_square)
                .into(viewHolder.imgGood);
        // The price is shown as the bean returns it after the ¥ sign and a space, so a price of
        // 128 reads "¥ 128".
        viewHolder.goodsPrice.setText("¥ " + mList.get(position).getPrice());
        viewHolder.goodsDetail.setText(mList.get(position).getPreBookingTips());
        viewHolder.goodsTag.setText(mList.get(position).getBrandName());

        // This replaces the adapter-level listener set in onCreateViewHolder, so row taps reach
        // goodsListItemOnclick with the item code converted to text by string concatenation.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                goodsListItemOnclick.goodsItemOnclick("" + mList.get(position).getItemCode());
            }
        });


        // The listener receives the item code as text, the action "add", a quantity of "1", null
        // as the fourth argument, and the product ImageView. The adapter itself keeps no cart
        // state and does not rebind after the call.
        viewHolder.ivAddShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //加号加入购物车
                shopCarCutAddDeleteOnListener.onChangeListerner("" + mList.get(position).getItemCode(),
                        "add", "1", null, viewHolder.imgGood);


            }
        });
    }

    @Override
    public int getItemCount() {
        if (mList != null) {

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

    public void upData(List<HomeBean.HotProductBean.ListBean> list) {
        mList = list;
        notifyDataSetChanged();

    }


    public class ViewHolder extends BaseViewHolder {


        private ImageView imgGood;
        private TextViewSFB name;
        private TextViewFM goodsPrice;
        private TextViewSFR goodsDetail;
        private TextViewSFR goodsTag;
        private ImageView ivAddShopCar;
        private TextView tvSalesRank;

        public ViewHolder(View itemView) {
            super(itemView);

            tvSalesRank = itemView.findViewById(R.id.tv_salesRank);
            name = itemView.findViewById(R.id.tv_goods_name);
            imgGood = ((ImageView) itemView.findViewById(R.id.img_good));
            goodsTag = ((TextViewSFR) itemView.findViewById(R.id.tv_goods_tag));
            goodsDetail = ((TextViewSFR) itemView.findViewById(R.id.tv_good_detail));
            goodsPrice = ((TextViewFM) itemView.findViewById(R.id.tv_price));
            ivAddShopCar = itemView.findViewById(R.id.iv_add_shopcar);


        }

    }

}
