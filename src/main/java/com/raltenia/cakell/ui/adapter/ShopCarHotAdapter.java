/*
 * Lists hot cake items, each with its name, its image over a square placeholder, and a ¥-prefixed
 * price. The isSmall flag, fixed at construction, chooses between a compact and a regular row
 * layout. Taps leave through two callbacks. A row tap reports its position to the item listener.
 * The add icon sends the cart listener a request for one unit of that item code, together with the
 * product image view. upData swaps in a new list and redraws every row.
 */
package com.raltenia.cakell.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.bean.ShopCarListBean;
import com.raltenia.cakell.interfaces.BaseItemClickListener;
import com.raltenia.cakell.interfaces.ShopCarCutAddDeleteOnListener;
import com.raltenia.cakell.util.BaseViewHolder;
import com.raltenia.cakell.util.GlideApp;
import com.raltenia.cakell.util.LogUtil;
import com.raltenia.cakell.widget.TextViewFM;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;

import java.util.List;

public class ShopCarHotAdapter extends RecyclerView.Adapter<ShopCarHotAdapter.ViewHolder> implements View.OnClickListener {
    private List<ShopCarListBean.HotCakeListBean> mList;
    private Context context;
    private BaseItemClickListener goodsListItemOnclick;
    private ShopCarCutAddDeleteOnListener shopCarCutAddDeleteOnListener;
    /**
     * Read on every inflation in onCreateViewHolder, so all rows use one layout; it is set only in
     * the constructor.
     */
    private boolean isSmall;

    public ShopCarHotAdapter(Context context, List<ShopCarListBean.HotCakeListBean> mList, BaseItemClickListener goodsListItemOnclick, ShopCarCutAddDeleteOnListener shopCarCutAddDeleteOnListener, boolean isSmall) {
        this.context = context;
        this.mList = mList;
        this.goodsListItemOnclick = goodsListItemOnclick;
        this.shopCarCutAddDeleteOnListener = shopCarCutAddDeleteOnListener;
        this.isSmall = isSmall;
        LogUtil.e("isSmall",isSmall+"1");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LogUtil.e("isSmall",isSmall+"2");
        View view;
        // One ViewHolder class serves both layouts, so each layout must define the ids that the
        // holder looks up.
        if (isSmall) {
            view = LayoutInflater.from(context).inflate(R.layout.item_shopcar_hot_small, viewGroup, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_shopcar_hot, viewGroup, false);
        }

        // onBindViewHolder later sets its own listener on itemView, which replaces this one.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ShopCarHotAdapter.ViewHolder viewHolder, final int position) {
        // Name, image and price are all set on every bind, so a recycled row shows nothing from
        // its previous item.
        viewHolder.name.setText(mList.get(position).getItemName());
        //商品图片
        GlideApp.with(context).load(mList.get(position).getItemImage()).placeholder(R.drawable.bg_placeholder_square).into(viewHolder.imgGood);


        // The price is concatenated straight after the symbol with no formatting, so it appears
        // exactly as getItemPrice converts to a string.
        viewHolder.goodsPrice.setText(
                "¥" + mList.get(position).getItemPrice());

        // The listener gets only the bind-time index, so it has to resolve that index against the
        // same list this adapter shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsListItemOnclick.onItemClick(position);
            }
        });

        viewHolder.ivAddShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arguments are the item code as a string, the action "add", the quantity "1",
                // null, and the product image view.
                shopCarCutAddDeleteOnListener.onChangeListerner("" + mList.get(position).getItemCode(),"add","1",null,viewHolder.imgGood);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so upData(null) empties the view instead of throwing.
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
     * Caches the name, image, price and add-icon views.
     */
    public class ViewHolder extends BaseViewHolder {

        private TextViewSFB name;
        private ImageView imgGood;
        private TextViewFM goodsPrice;
        private ImageView ivAddShopCar;
        private TextViewSFR goodsDetail;
        private TextViewSFR goodsTag;

        public ViewHolder(View rootView) {
            super(rootView);
            this.name = rootView.findViewById(R.id.tv_goods_name);
            this.imgGood = rootView.findViewById(R.id.img_good);
            this.goodsPrice = rootView.findViewById(R.id.tv_price);
            this.ivAddShopCar = rootView.findViewById(R.id.iv_add_shopcar);
        }
    }

    /**
     * 更新 mList
     */
    public void upData(List<ShopCarListBean.HotCakeListBean> list) {
        // The reference is replaced, not copied. notifyDataSetChanged rebinds every row because no
        // per-item change is computed.
        mList = list;
        notifyDataSetChanged();
    }
}
