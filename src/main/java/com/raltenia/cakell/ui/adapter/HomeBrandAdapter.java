/*
 * Shows brand images from the home data in one of three row layouts, chosen by how many brands
 * there are: more than three, exactly three, or fewer than three. getItemViewType maps those bands
 * to 2, 1 and 0 so RecyclerView keeps holders of different layouts apart. onCreateViewHolder
 * recomputes the same band from the list size. Tapping a row passes its position to the
 * BrandItemClickListener, and upData swaps the list and redraws all rows.
 */
package com.raltenia.cakell.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raltenia.cakell.R;
import com.raltenia.cakell.bean.HomeBean;
import com.raltenia.cakell.interfaces.BrandItemClickListener;
import com.raltenia.cakell.util.BaseViewHolder;
import com.raltenia.cakell.util.DensityUtil;
import com.raltenia.cakell.util.LogUtil;

import java.util.List;

public class HomeBrandAdapter extends RecyclerView.Adapter<HomeBrandAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<HomeBean.BrandCakeListBean> mList;
    /**
     * Holds only the last inflated row; each holder keeps its own view.
     */
    View view;
    private BrandItemClickListener baseItemClickListener;

    public HomeBrandAdapter(Context context, List<HomeBean.BrandCakeListBean> list, BrandItemClickListener listener) {
        this.context = context;
        this.mList = list;
        this.baseItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LogUtil.e("onCreateViewHolder", "onCreateViewHolder");

        // The branches test the list size rather than the viewType argument. This picks the same
        // layout because both follow the same size rule; for example, five brands give type 2 and
        // item_home_brand.
        if (mList.size() > 3) {
            LogUtil.e("onCreateViewHolder", ">3");
            view = LayoutInflater.from(context)
                    .inflate(R.layout.item_home_brand, viewGroup, false);
        } else if (mList.size() == 3) {
            LogUtil.e("onCreateViewHolder", "==3");

            view = LayoutInflater.from(context)
                    .inflate(R.layout.item_home_brand_less_three, viewGroup, false);
        } else if (mList.size() < 3) {
            LogUtil.e("onCreateViewHolder", "<3");

            view = LayoutInflater.from(context)
                    .inflate(R.layout.item_home_brand_less, viewGroup, false);
        }
        // The view type follows the size band, so holders inflated before upData are only reused
        // while the size band stays the same.
        view.setOnClickListener(this);
        return new HomeBrandAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        Glide.with(context)
                .load(mList.get(position).getImage())
                .into(viewHolder.imgPinPai);
        // This replaces the adapter-level listener set at creation, so taps go to the brand
        // listener with the position captured at bind time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseItemClickListener.onBrandItemClick(position);

            }
        });


        // Only the more-than-three layout gives the first item a 16 dp left inset, converted to
        // pixels by DensityUtil. Every other case sets zero padding explicitly, so a recycled
        // holder that once sat at position 0 loses its inset.
        if (mList.size() > 3) {
            if (position == 0) {
                viewHolder.linearLayout.setPadding(DensityUtil.dip2px(context, 16), 0, 0, 0);
            } else {
                viewHolder.linearLayout.setPadding(0, 0, 0, 0);
            }
        } else {
            viewHolder.linearLayout.setPadding(0, 0, 0, 0);
        }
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
    public int getItemViewType(int position) {
        // Four or more brands give 2, exactly three give 1, and zero to two give 0.
        return mList.size() > 3 ? 2 : (mList.size() == 3 ? 1 : 0);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public void onClick(View v) {

    }

    public void upData(List<HomeBean.BrandCakeListBean> newBrand) {
        mList = newBrand;

        notifyDataSetChanged();

        LogUtil.e("onCreateViewHolder", mList.size() + "");

    }


    public class ViewHolder extends BaseViewHolder {

        private ImageView imgPinPai;
        private LinearLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            imgPinPai = ((ImageView) itemView.findViewById(R.id.imt_pinpai));
            linearLayout = ((LinearLayout) itemView.findViewById(R.id.linear));

        }


    }

}
