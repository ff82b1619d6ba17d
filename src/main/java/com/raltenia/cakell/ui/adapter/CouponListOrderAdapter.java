/*
 * Shows order coupons from a raw list whose items are cast to CouponBaseListBean, or a single
 * empty-state row when the list is null or empty. In that case getItemCount returns 1 and
 * getItemViewType returns VIEW_TYPE_NULL, which onCreateViewHolder maps to the empty layout and
 * NullDataHolder; onBindViewHolder fills only ViewHolder rows. Each coupon row shows its type,
 * name, condition and date range, an expandable limit text, a currency or discount marker chosen
 * by coupon type, and a status button whose text depends on the use period and the chosen flag.
 * Row taps report the position to OnCouponListOrderLisenter, and upData replaces the list and
 * redraws it.
 */
package com.raltenia.cakell.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.bean.CouponBaseListBean;
import com.raltenia.cakell.util.BaseViewHolder;
import com.raltenia.cakell.util.LogUtil;
import com.raltenia.cakell.util.StringUtils;

import java.util.List;

public class CouponListOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Raw List: every element must be a CouponBaseListBean, because binding casts each item
     * without checking.
     */
    private List mList;

    private Context context;
    private String type; // "0" 时显示使用按钮

    private OnCouponListOrderLisenter onCouponListOrderLisenter;
    /**
     * Negative, so it cannot clash with the default view type 0 that super.getItemViewType gives
     * real rows.
     */
    private static final int VIEW_TYPE_NULL = -1;

    public CouponListOrderAdapter(Context context, List mList, String type, OnCouponListOrderLisenter onCouponListOrderLisenter) {
        this.context = context;
        this.mList = mList;
        this.type = type;
        this.onCouponListOrderLisenter = onCouponListOrderLisenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (VIEW_TYPE_NULL == i) {
            View view = LayoutInflater.from(context).inflate(R.layout.common_null_coupon, viewGroup, false);
            return new NullDataHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_list, viewGroup, false);
            return new ViewHolder(view);
        }
    }

    public void upData(List bottomBeanList) {
        this.mList = bottomBeanList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (null != mList && mList.size() > 0) {
            return super.getItemViewType(position);
        } else {
            return VIEW_TYPE_NULL;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder1, int i) {
        // The empty-state holder has nothing to bind, so only coupon rows are filled.
        if (viewHolder1 instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder1;

            holder.tvCouponType.setText(((CouponBaseListBean) mList.get(i)).getCouponTypeName());
            holder.tvCouponName.setText(((CouponBaseListBean) mList.get(i)).getCouponName());
            holder.tvCouponCondition.setText(((CouponBaseListBean) mList.get(i)).getDiscountTips());


            // Equal start and end dates show one date; otherwise the text is "start~end", e.g.
            // start A and end B give "A~B".
            if (((CouponBaseListBean) mList.get(i)).getValidEndDate().equals(((CouponBaseListBean) mList.get(i)).getValidStartDate())) {
                holder.tvCouponTime.setText(((CouponBaseListBean) mList.get(i)).getValidStartDate());
            } else {
                holder.tvCouponTime.setText(((CouponBaseListBean) mList.get(i)).getValidStartDate() + "~" + ((CouponBaseListBean) mList.get(i)).getValidEndDate());
            }

            // A blank limit hides the tips line; otherwise the full text is laid out first, up to
            // 100 lines, so its real line count can be measured.
            if (StringUtils.isBlank(((CouponBaseListBean) mList.get(i)).getDiscountLimit())) {
                holder.tvDiscountTips.setVisibility(View.GONE);
            } else {
                holder.tvDiscountTips.setVisibility(View.VISIBLE);
                holder.tvDiscountTips.setMaxLines(100);
                holder.tvDiscountTips.setText(((CouponBaseListBean) mList.get(i)).getDiscountLimit());
                // post runs after layout, when getLineCount reflects the new text; before layout
                // it can still report 0.
                holder.tvDiscountTips.post(() -> {
                    if (holder.tvDiscountTips.getLineCount() > 1) {//判断是否超过一行
                        // Text longer than one line collapses to one ellipsized line and shows the
                        // arrow that toggles between 1 and 100 lines.
                        holder.tvDiscountTips.setMaxLines(1);
                        holder.tvDiscountTips.setEllipsize(TextUtils.TruncateAt.END);
                        holder.ivAllTips.setImageResource(R.drawable.icon_coupon_tips_all_bottom);
                        holder.ivAllTips.setVisibility(View.VISIBLE);
                        // The toggle reads the current max lines, so the first tap after
                        // collapsing expands to 100 lines, the next tap collapses again, and the
                        // arrow image swaps each time.
                        holder.ivAllTips.setOnClickListener(v -> {
                            if (holder.tvDiscountTips.getMaxLines() == 1) {  //展开全文
                                holder.tvDiscountTips.setMaxLines(100);
                                holder.ivAllTips.setImageResource(R.drawable.icon_coupon_tips_all_top);
                            } else {
                                holder.tvDiscountTips.setMaxLines(1);
                                holder.ivAllTips.setImageResource(R.drawable.icon_coupon_tips_all_bottom);
                            }
                        });
                    } else {
                        // Single-line text needs no toggle; hiding the arrow keeps a recycled
                        // holder from showing one left over from an earlier coupon.
                        holder.ivAllTips.setVisibility(View.GONE);
                    }

                    LogUtil.e("行数：", holder.tvDiscountTips.getLineCount() + "");

                });
            }


            // Types 1 to 3 show the currency marker and type 4 the discount marker; other values
            // change neither view.
            switch (((CouponBaseListBean) mList.get(i)).getCouponType()) {
                case 1:
                case 2:
                case 3:
                    holder.tvRMB.setVisibility(View.VISIBLE);
                    holder.tvZhe.setVisibility(View.GONE);
                    break;
                case 4:
                    holder.tvRMB.setVisibility(View.GONE);
                    holder.tvZhe.setVisibility(View.VISIBLE);
                    break;
            }


            holder.tvPrice.setText(((CouponBaseListBean) mList.get(i)).getDiscount());

            // Set on every bind, so the callback gets the position this holder was last bound to.
            holder.itemView.setOnClickListener(v -> onCouponListOrderLisenter.OnCouponListOrderClick(i));

            // Only type "0" shows the button, but its text and style below are still set for every
            // row.
            if ("0".equals(type)) {
                holder.tvCouponUse.setVisibility(View.VISIBLE);//显示使用
            } else {
                holder.tvCouponUse.setVisibility(View.GONE);

            }

            // Type 4 gets the discount backgrounds and every other type the amount-off ones, so
            // both views are set on each bind.
            if (((CouponBaseListBean) mList.get(i)).getCouponType() == 4) {
                holder.tvCouponType.setBackground(context.getResources().getDrawable(R.drawable.shape_coupon_zk));
                holder.llCouponLeft.setBackground(context.getResources().getDrawable(R.drawable.bg_coupon_zk));

            } else {
                holder.tvCouponType.setBackground(context.getResources().getDrawable(R.drawable.shape_coupon_mj));
                holder.llCouponLeft.setBackground(context.getResources().getDrawable(R.drawable.bg_coupon_use));
            }

            // 在使用时间段内可以使用，否则不可用
            if (((CouponBaseListBean) mList.get(i)).isIsInUseDate()) {
                // Within the use period, isIsChosen picks between the chosen and the selectable
                // styling; outside it, "不可用" is shown whatever the chosen flag says.
                if (((CouponBaseListBean) mList.get(i)).isIsChosen()) {
                    holder.tvCouponUse.setText("已选");
                    holder.tvCouponUse.setTextColor(context.getResources().getColor(R.color.white));
                    holder.tvCouponUse.setBackground(context.getResources().getDrawable(R.drawable.btn_coupon_status_used));
                } else {
                    holder.tvCouponUse.setText("选择");
                    holder.tvCouponUse.setTextColor(context.getResources().getColor(R.color.base_orange));
                    holder.tvCouponUse.setBackground(context.getResources().getDrawable(R.drawable.btn_orange_circle_selected));
                }
            } else {
                holder.tvCouponUse.setText("不可用");
                holder.tvCouponUse.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvCouponUse.setBackground(context.getResources().getDrawable(R.drawable.btn_coupon_status_canuse));
            }


        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list still reports one row, the empty-state placeholder.
        if (null != mList && mList.size() > 0) {
            return mList.size();
        } else {
            return 1;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Receives the bound position of a coupon row; the empty-state row has no click listener.
     */
    public interface OnCouponListOrderLisenter {
        void OnCouponListOrderClick(int i);
    }

    public class ViewHolder extends BaseViewHolder {

        TextView tvCouponType;
        TextView tvCouponName;
        TextView tvCouponCondition;
        TextView tvCouponTime;
        TextView tvDiscountTips;
        TextView tvRMB;
        TextView tvZhe;
        TextView tvPrice;
        LinearLayout llCouponLeft;
        LinearLayout llBg;
        TextView tvCouponUse;
        ImageView ivAllTips;

        public ViewHolder(View itemView) {
            super(itemView);

            tvCouponType = itemView.findViewById(R.id.tv_coupon_type);
            tvCouponName = itemView.findViewById(R.id.tv_coupon_name);
            tvCouponCondition = itemView.findViewById(R.id.tv_coupon_condition);
            tvCouponTime = itemView.findViewById(R.id.tv_coupon_time);
            tvDiscountTips = itemView.findViewById(R.id.tv_discount_tips);
            tvRMB = itemView.findViewById(R.id.tv_rmb);
            tvZhe = itemView.findViewById(R.id.tv_zhe);
            tvPrice = itemView.findViewById(R.id.tv_price);
            llCouponLeft = itemView.findViewById(R.id.ll_coupon_left);
            llBg = itemView.findViewById(R.id.ll_bg);
            tvCouponUse = itemView.findViewById(R.id.tv_coupon_use);
            ivAllTips = itemView.findViewById(R.id.iv_all_tips);


        }
    }

    /**
     * Holds the empty-state layout and looks up no views, because nothing is bound into it.
     */
    public class NullDataHolder extends BaseViewHolder {
        public NullDataHolder(View itemView) {
            super(itemView);
        }
    }
}
