/*
 * Renders shopping-cart line items and turns each tap into a callback for the owner. Each row
 * shows the name, image, ¥ price, quantity and SKU name. A check icon reflects getIsChooseBuy, and
 * a minus icon deletes the item at quantity 1 and otherwise decrements it. Four listeners are
 * supplied at construction: quantity changes, check toggles, SKU taps and image taps. The adapter
 * never edits its list, so what the rows show changes only when update supplies a new list.
 */
package com.raltenia.cakell.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raltenia.cakell.R;
import com.raltenia.cakell.bean.ShopCarListBean;
import com.raltenia.cakell.interfaces.BaseItemClickListener;
import com.raltenia.cakell.interfaces.ShopCarCheckOnListener;
import com.raltenia.cakell.interfaces.ShopCarCutAddDeleteOnListener;
import com.raltenia.cakell.interfaces.ShopCarSkuClickListener;
import com.raltenia.cakell.util.BaseViewHolder;
import com.raltenia.cakell.widget.TextViewFM;
import com.raltenia.cakell.widget.TextViewSFR;

import java.util.List;

public class ShopCarListAdapter extends RecyclerView.Adapter<ShopCarListAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * Click handlers call mList.get(position) at the moment of the click. They therefore read
     * whatever list update last installed, not the list that existed at bind time.
     */
    private List<ShopCarListBean.CartListBean> mList;
    private ShopCarCutAddDeleteOnListener shopCarCutAddDeleteOnListener;
    private ShopCarCheckOnListener shopCarCheckOnListener;
    private BaseItemClickListener baseItemClickListener;
    private ShopCarSkuClickListener shopCarSkuClickListener;

    public ShopCarListAdapter(Context context, List<ShopCarListBean.CartListBean> mList, ShopCarCutAddDeleteOnListener shopCarCutAddDeleteOnListener, ShopCarCheckOnListener shopCarCheckOnListener, BaseItemClickListener baseItemClickListener, ShopCarSkuClickListener shopCarSkuClickListener) {
        this.context = context;
        this.mList = mList;
        this.shopCarCutAddDeleteOnListener = shopCarCutAddDeleteOnListener;
        this.shopCarCheckOnListener = shopCarCheckOnListener;
        this.baseItemClickListener = baseItemClickListener;
        this.shopCarSkuClickListener = shopCarSkuClickListener;
    }

    /**
     * Replaces the whole list and rebinds every row; a null list shows zero rows through the check
     * in getItemCount.
     */
    public void update(List<ShopCarListBean.CartListBean> upList) {
        mList = null;
        mList = upList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shopcar_list, viewGroup, false);
        // Row clicks go to this adapter's onClick; the actions are attached to child views in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ShopCarListAdapter.ViewHolder viewHolder, final int position) {
        viewHolder.tvGoodsName.setText(mList.get(position).getItemName());
        Glide.with(context).load(mList.get(position).getItemImage()).into(viewHolder.imgGoods);
        // Unlike the hot-item rows, the price here has a space after the symbol.
        viewHolder.tvGoodsPrice.setText("¥ " + mList.get(position).getItemPrice());
        viewHolder.tvNumber.setText("" + mList.get(position).getItemQuantity());
        viewHolder.tvSkuName.setText(mList.get(position).getSkuName());

        // A null SKU list hides the SKU block with INVISIBLE, which keeps its space so rows stay
        // the same height. An empty but non-null list still shows the block.
        if (mList.get(position).getSkuList() == null) {
            viewHolder.lrSku.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.lrSku.setVisibility(View.VISIBLE);
        }

        // Only the value 1 counts as chosen; any other value, such as 0 or 2, shows the gray icon.
        if (mList.get(position).getIsChooseBuy() == 1) {
            viewHolder.cbShopcar.setImageResource(R.drawable.check_orange);
        } else {
            viewHolder.cbShopcar.setImageResource(R.drawable.check_gray);
        }


        // The tap sends the opposite of the current state. An entry whose getIsChooseBuy is 1
        // sends false, and any other value sends true, along with the item code as a string. The
        // icon is not changed here; it updates only when the row is bound again.
        viewHolder.cbShopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mList.get(position).getIsChooseBuy() == 1) {
                    shopCarCheckOnListener.shopcarCheckOnListener(mList.get(position).getItemCode() + "", false);
                } else {
                    shopCarCheckOnListener.shopcarCheckOnListener(mList.get(position).getItemCode() + "", true);
                }
            }
        });

        // At quantity 1 the minus button becomes a delete button that sends "delete" with "1".
        // Otherwise it sends "update" with one less, so a quantity of 3 sends "2".
        if (mList.get(position).getItemQuantity() == 1) {
            viewHolder.ivCut.setImageResource(R.drawable.icon_shopcar_delete);
            // Both the icon and the listener are set in each branch because a recycled holder
            // still carries the previous row's listener.
            viewHolder.ivCut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shopCarCutAddDeleteOnListener.onChangeListerner(mList.get(position).getItemCode(), "delete", "1",null ,null);

                }
            });
        } else {
            viewHolder.ivCut.setImageResource(R.drawable.icon_shopcar_cut);
            viewHolder.ivCut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new quantity is computed at click time from the list entry, not from the
                    // number shown on screen.
                    shopCarCutAddDeleteOnListener.onChangeListerner(mList.get(position).getItemCode(), "update", "" + ((mList.get(position).getItemQuantity()) - 1),null ,null);
                }
            });
        }


        // Add always sends "update" with the quantity plus one, so 2 sends "3". No upper limit is
        // checked here.
        viewHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更新数量 --商品编码，类型，数量
                shopCarCutAddDeleteOnListener.onChangeListerner(mList.get(position).getItemCode(), "update", "" + ((mList.get(position).getItemQuantity()) + 1),null ,null);
            }
        });


        // The SKU and image taps report only the position captured at bind time.
        viewHolder.linearSku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopCarSkuClickListener.onSkuItemClick(position);
            }
        });

        viewHolder.imgGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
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
     * Looks up every row view once.
     */
    public class ViewHolder extends BaseViewHolder {

        private RelativeLayout rlItem;
        private ImageView imgGoods;
        private TextViewSFR tvGoodsName;
        private TextViewFM tvGoodsPrice;
        private ImageView cbShopcar;
        private ImageView ivCut;
        private ImageView ivAdd;
        private TextView tvNumber;
        private TextViewFM tvSkuName;
        private LinearLayout linearSku;
        private LinearLayout lrSku;

        public ViewHolder(View rootView) {
            super(rootView);
            this.rlItem = rootView.findViewById(R.id.rl_item);
            this.imgGoods = rootView.findViewById(R.id.img_goods);
            this.tvGoodsName = rootView.findViewById(R.id.tv_goods_name);
            this.tvGoodsPrice = rootView.findViewById(R.id.tv_goods_price);
            this.cbShopcar = rootView.findViewById(R.id.cb_shopcar);
            this.ivCut = rootView.findViewById(R.id.iv_cut);
            this.ivAdd = rootView.findViewById(R.id.iv_add);
            this.tvNumber = rootView.findViewById(R.id.tv_number);
            this.tvSkuName = rootView.findViewById(R.id.tv_sku_name);
            this.linearSku = rootView.findViewById(R.id.linear_sku);
            this.lrSku = rootView.findViewById(R.id.lr_sku);
        }
    }
}
