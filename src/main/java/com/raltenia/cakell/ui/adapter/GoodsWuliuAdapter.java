/*
 * Lists the parcels of one order, one row per traces bean, showing a parcel number, courier name
 * and tracking code, with the tracking events inflated into a nested LinearLayout as a timeline.
 * Each timeline with more than one event starts folded to a fixed height, and a show-all bar
 * toggles it to full height. The bar's label text is the only record of that toggle state. A tap
 * on the row body reports its position to the OnOrderItemClick listener through the view tag, and
 * the copy button puts the tracking code on the clipboard.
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

import com.raltenia.cakell.R;
import com.raltenia.cakell.bean.OrderDetailBean;
import com.raltenia.cakell.interfaces.OnOrderItemClick;
import com.raltenia.cakell.util.BaseViewHolder;
import com.raltenia.cakell.util.PhoneUtils;
import com.raltenia.cakell.widget.MyToastView;
import com.raltenia.cakell.widget.TextViewFM;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;

import java.util.List;

public class GoodsWuliuAdapter extends RecyclerView.Adapter<GoodsWuliuAdapter.GoodsWuliuListHolder> implements View.OnClickListener {

    private Context context;
    List<OrderDetailBean.OrderTracesBean> OrderTracesBean;
    private int height;
    /**
     * This listener is optional; while it is null, taps on the row body do nothing.
     */
    private OnOrderItemClick onOrderItemClick=null;

    public GoodsWuliuAdapter(Context context, List<OrderDetailBean.OrderTracesBean> OrderTracesBean) {
        this.context = context;
        this.OrderTracesBean = OrderTracesBean;

    }

    @Override
    public GoodsWuliuListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_goods_wuliu_list, viewGroup, false);

        view.setOnClickListener(this);
        return new GoodsWuliuListHolder(view);
    }

    @Override
    public void onBindViewHolder(final GoodsWuliuListHolder viewHolder, final int position) {

        // onClick below reads this tag, so it is rewritten on every bind to stay correct after
        // recycling.
        viewHolder.itemView.setTag(position);
        // Parcels are numbered from 1, so position 0 shows parcel 1.
        viewHolder.tvName.setText("包裹" + (position + 1));

        // When there is no courier company, the courier row is hidden. The code and name are
        // written only in the else branch.
        if (OrderTracesBean.get(position).getSentCompany() == null) {

            viewHolder.relativeWuliu.setVisibility(View.GONE);
        } else {

            viewHolder.wuliuId.setText(OrderTracesBean.get(position).getLogisticCode());
            viewHolder.wuliuName.setText(OrderTracesBean.get(position).getSentCompany());
            viewHolder.relativeWuliu.setVisibility(View.VISIBLE);
        }

        // A recycled holder still carries the previous parcel's events, so the container is
        // emptied before the new ones are added.
        viewHolder.linearDetail.removeAllViews();
        for (int j = 0; j < OrderTracesBean.get(position).getTraces().size(); j++) {
            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_goods_wuliu, null, false);
            height = relativeLayout.getMeasuredHeight();//获取当前高度
            ImageView imgCircle = ((ImageView) relativeLayout.findViewById(R.id.img_circle));
            TextView detaile = ((TextView) relativeLayout.findViewById(R.id.wuliu_detaile));
            TextView time = ((TextView) relativeLayout.findViewById(R.id.wuliu_time));

            detaile.setText(OrderTracesBean.get(position).getTraces().get(j).getAcceptStation());
            time.setText(OrderTracesBean.get(position).getTraces().get(j).getAcceptTime());


            // The first trace gets the orange dot and text, and every later trace is gray. For
            // example, three traces give one orange row followed by two gray ones.
            if (j == 0) {
                imgCircle.setImageResource(R.drawable.shape_wuliu_orange);
                detaile.setTextColor(context.getResources().getColor(R.color.base_orange));
                time.setTextColor(context.getResources().getColor(R.color.base_orange));
            } else {

                imgCircle.setImageResource(R.drawable.shape_wuliu_gray);
                detaile.setTextColor(context.getResources().getColor(R.color.color_71797f));
                time.setTextColor(context.getResources().getColor(R.color.color_71797f));
            }

            viewHolder.linearDetail.addView(relativeLayout);

        }

        // The same params object is captured by the toggle listener below and mutated on each tap.
        // It is then set again so the layout applies the new height.
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.linearDetail.getLayoutParams();
        // LayoutParams heights are in pixels, so the folded timeline is 170 px tall.
        params.height = 170;
        viewHolder.linearDetail.setLayoutParams(params);

        // With zero or one trace, the timeline gets full height and the show-all bar is hidden
        // because there is nothing to unfold. With two or more traces, it resets to the folded
        // state, so a recycled row that was unfolded starts folded again.
        if (OrderTracesBean.get(position).getTraces().size() <= 1) {
            params.height = LinearLayout.LayoutParams.MATCH_PARENT;
            viewHolder.linearDetail.setLayoutParams(params);
            viewHolder.linearShowAll.setVisibility(View.GONE);

        } else {

            params.height = 170;
            viewHolder.linearDetail.setLayoutParams(params);
            viewHolder.linearShowAll.setVisibility(View.VISIBLE);
            viewHolder.tvShowMore.setText("展开详细信息");
            viewHolder.imgShowAll.setImageResource(R.drawable.fp_bottom);

        }

        viewHolder.linearShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The toggle reads its state from the label. If the label holds the collapse
                // wording, the timeline shrinks back to 170 px and the label returns to the expand
                // wording with the down arrow. Otherwise the timeline grows to MATCH_PARENT and
                // the label shows the collapse wording with the up arrow.
                if (viewHolder.tvShowMore.getText().toString().contains("收起")) {

                    params.height = 170;
                    viewHolder.linearDetail.setLayoutParams(params);
                    viewHolder.tvShowMore.setText("展开详细信息");
                    viewHolder.imgShowAll.setImageResource(R.drawable.fp_bottom);
                } else {

                    params.height = LinearLayout.LayoutParams.MATCH_PARENT;
                    viewHolder.linearDetail.setLayoutParams(params);
                    viewHolder.tvShowMore.setText("收起详细信息");
                    viewHolder.imgShowAll.setImageResource(R.drawable.fp_top);
                }
            }
        });

        viewHolder.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is taken from the tracking-code view rather than the bean, so the
                // clipboard gets exactly what that view holds.
                PhoneUtils.copyText(context, viewHolder.wuliuId);
                MyToastView.MakeMyToast(context, MyToastView.MY_TOAST_GOU, "已复制到粘贴板");

            }
        });

    }

    @Override
    public int getItemCount() {
        if (OrderTracesBean != null) {

            return OrderTracesBean.size();
        } else {

            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public void setOnOrderItemClick(OnOrderItemClick onOrderItemClick) {
        this.onOrderItemClick = onOrderItemClick;

    }

    /**
     * Receives taps on the row body, registered in onCreateViewHolder. The position comes from the
     * Integer tag written in onBindViewHolder.
     */
    @Override
    public void onClick(View v) {
        if (onOrderItemClick!=null){
            onOrderItemClick.OnItemClick((Integer) v.getTag());

        }
    }


    public class GoodsWuliuListHolder extends BaseViewHolder {


        public TextViewSFR tvName;
        public LinearLayout linearDetail;
        public LinearLayout linearShowAll;
        public ImageView imgShowAll;
        public ImageView imgCar;
        public TextViewSFB wuliuName;
        public TextViewFM wuliuId;
        public TextViewSFR tvCopy;
        public RelativeLayout relativeWuliu;
        public TextViewSFR tvShowMore;


        public GoodsWuliuListHolder(View itemView) {
            super(itemView);


            tvName = ((TextViewSFR) itemView.findViewById(R.id.tvName));
            linearDetail = ((LinearLayout) itemView.findViewById(R.id.linearDetail));
            linearShowAll = ((LinearLayout) itemView.findViewById(R.id.linearShowAll));
            imgShowAll = ((ImageView) itemView.findViewById(R.id.imgShowAll));
            imgCar = ((ImageView) itemView.findViewById(R.id.img_car));
            wuliuName = ((TextViewSFB) itemView.findViewById(R.id.wuliu_name));
            wuliuId = ((TextViewFM) itemView.findViewById(R.id.wuliu_id));
            tvCopy = ((TextViewSFR) itemView.findViewById(R.id.tv_copy));
            relativeWuliu = ((RelativeLayout) itemView.findViewById(R.id.relative_wuliu));
            tvShowMore = ((TextViewSFR) itemView.findViewById(R.id.tvShowMore));

        }


    }

}
