/*
 * Renders a user's coupons in a RecyclerView, with one card per CouponBaseListBean, or a single
 * placeholder row when the list is null or empty. getItemCount and getItemViewType test the same
 * emptiness condition, so an empty list yields one row of type VIEW_TYPE_NULL. onCreateViewHolder
 * inflates that row as NullDataHolder instead of ViewHolder. The type string fixed at construction
 * decides the date line, the card backgrounds and the use button for every row. upData swaps the
 * data and redraws, and tapping an in-date coupon's use button reports its position to
 * OnCouponListUserListener.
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
import com.raltenia.cakell.bean.CouponNewBean;
import com.raltenia.cakell.util.BaseViewHolder;
import com.raltenia.cakell.util.LogUtil;
import com.raltenia.cakell.util.StringUtils;

import java.util.List;

/**
 * 优惠券列表
 */
public class CouponListUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * Raw list; onBindViewHolder casts each element to CouponBaseListBean, so entries must be of
     * that type.
     */
    private List mList;
    /**
     * Returned by getItemViewType when there is no data; -1 cannot collide with the default type 0
     * that normal rows get.
     */
    private static final int VIEW_TYPE_NULL = -1;//空数据
    /**
     * Coupon state shared by the whole list: "0" usable, "1" used, "2" expired, going by the texts
     * onBindViewHolder shows for each.
     */
    private String type;//优惠券状态
    private OnCouponListUserListener onCouponListUserListener;

    public CouponListUserAdapter(Context context, List mList, String type, OnCouponListUserListener onCouponListUserListener) {
        this.context = context;
        this.mList = mList;
        this.type = type;
        this.onCouponListUserListener = onCouponListUserListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // The int argument carries the view type from getItemViewType, not an adapter position, so
        // -1 here means the list was empty.
        if (VIEW_TYPE_NULL == position) {
            //如果为没有数据,则加载空数据图
            View view = LayoutInflater.from(context).inflate(R.layout.common_null_coupon, viewGroup,false);
            return new NullDataHolder(view);

        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_list, viewGroup, false);
            return new ViewHolder(view);
        }

    }

    /**
     * Replaces the list reference and rebinds every row; passing null or an empty list switches
     * the adapter to the single placeholder row.
     */
    public void upData(List listData) {
        this.mList = listData;
        notifyDataSetChanged();
    }

    /**
     * 根据list长度判断是否为空数据
     */
    @Override
    public int getItemViewType(int position) {
        // A non-empty list gives every row the superclass type (0); otherwise the one row counted
        // by getItemCount becomes the placeholder.
        if (mList != null && mList.size() > 0) {
            return super.getItemViewType(position);
        } else {
            return VIEW_TYPE_NULL;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            ((ViewHolder) viewHolder).tvCouponType.setText(((CouponBaseListBean) mList.get(position)).getCouponTypeName());
            ((ViewHolder) viewHolder).tvCouponName.setText(((CouponBaseListBean) mList.get(position)).getCouponName());
            ((ViewHolder) viewHolder).tvCouponCondition.setText(((CouponBaseListBean) mList.get(position)).getDiscountTips());
            // Only the date text depends on type here; for a value other than "0", "1" or "2"
            // tvCouponTime is not set in this bind.
            switch (type) {
                case "0":
                    // For usable coupons a one-day validity (start equal to end) shows a single
                    // date; otherwise start and end are joined as "start~end".
                    if (((CouponBaseListBean) mList.get(position)).getValidEndDate().equals(
                            ((CouponBaseListBean) mList.get(position)).getValidStartDate())) {
                        ((ViewHolder) viewHolder).tvCouponTime.setText(((CouponBaseListBean) mList.get(position)).getValidStartDate());
                    } else {
                        ((ViewHolder) viewHolder).tvCouponTime.setText(((CouponBaseListBean) mList.get(position)).getValidStartDate() + "~" + ((CouponBaseListBean) mList.get(position)).getValidEndDate());
                    }
                    break;
                case "1":
                    ((ViewHolder) viewHolder).tvCouponTime.setText(((CouponBaseListBean) mList.get(position)).getUsedDate() + " 已使用");
                    break;
                case "2":
                    ((ViewHolder) viewHolder).tvCouponTime.setText(((CouponBaseListBean) mList.get(position)).getValidEndDate() + " 已失效");
                    break;
            }

            // A blank discount limit hides the tips line; otherwise the text is set uncapped at
            // 100 lines before it is measured below.
            if (StringUtils.isBlank(((CouponBaseListBean) mList.get(position)).getDiscountLimit())) {
                ((ViewHolder) viewHolder).tvDiscountTips.setVisibility(View.GONE);
            } else {
                ((ViewHolder) viewHolder).tvDiscountTips.setVisibility(View.VISIBLE);
                ((ViewHolder) viewHolder).tvDiscountTips.setMaxLines(100);
                ((ViewHolder) viewHolder).tvDiscountTips.setText(((CouponBaseListBean) mList.get(position)).getDiscountLimit());
                ((ViewHolder) viewHolder).tvDiscountTips.post(() -> {
                    // Runs after layout, when getLineCount reflects the text at its real width;
                    // the preceding setMaxLines(100) uncaps a holder recycled while collapsed, so
                    // a long limit still measures more than one line.
                    int count = ((ViewHolder) viewHolder).tvDiscountTips.getLineCount();
                    // More than one line collapses the tips to a single ellipsized line and shows
                    // the expand arrow; one line hides the arrow.
                    if (count > 1) {
                        //当行数大于1时,设置最大行数为1,并设置显示全部
                        ((ViewHolder) viewHolder).tvDiscountTips.setMaxLines(1);
                        ((ViewHolder) viewHolder).tvDiscountTips.setEllipsize(TextUtils.TruncateAt.END);
                        ((ViewHolder) viewHolder).ivAllTips.setImageResource(R.drawable.icon_coupon_tips_all_bottom);
                        ((ViewHolder) viewHolder).ivAllTips.setVisibility(View.VISIBLE);
                        ((ViewHolder) viewHolder).ivAllTips.setOnClickListener(v -> {
                            // A collapsed line (max 1) expands to 100 lines and flips the arrow
                            // up; any other max collapses it back to one line with the down arrow.
                            if (((ViewHolder) viewHolder).tvDiscountTips.getMaxLines() == 1) {
                                ((ViewHolder) viewHolder).tvDiscountTips.setMaxLines(100);
                                ((ViewHolder) viewHolder).ivAllTips.setImageResource(R.drawable.icon_coupon_tips_all_top);
                            } else {
                                ((ViewHolder) viewHolder).tvDiscountTips.setMaxLines(1);
                                ((ViewHolder) viewHolder).ivAllTips.setImageResource(R.drawable.icon_coupon_tips_all_bottom);
                            }
                        });
                    } else {
                        //当行数小于等于1时,显示全部
                        ((ViewHolder) viewHolder).ivAllTips.setVisibility(View.GONE);
                    }
                    // Logs the line count as it stands after any collapse above.
                    LogUtil.e("行数：", ((ViewHolder) viewHolder).tvDiscountTips.getLineCount() + "");
                });
            }

            // Types 1 to 3 show the currency mark and type 4 shows the discount-rate mark; other
            // values change neither.
            switch (((CouponBaseListBean) mList.get(position)).getCouponType()) {
                case 1:
                case 2:
                case 3:
                    ((ViewHolder) viewHolder).tvRMB.setVisibility(View.VISIBLE);
                    ((ViewHolder) viewHolder).tvZhe.setVisibility(View.GONE);
                    break;
                case 4:
                    ((ViewHolder) viewHolder).tvRMB.setVisibility(View.GONE);
                    ((ViewHolder) viewHolder).tvZhe.setVisibility(View.VISIBLE);
                    break;
            }
            ((ViewHolder) viewHolder).tvPrice.setText(((CouponBaseListBean) mList.get(position)).getDiscount());

            if (mList instanceof CouponNewBean.DatasBean.LqUsedBean) {
                //已使用优惠券
            }
            // Only state "0" shows the use button and colours the card: type 4 gets the
            // discount-rate look, every other type the amount-off look.
            if ("0".equals(type)) {
                //可使用优惠券
                ((ViewHolder) viewHolder).tvCouponUse.setVisibility(View.VISIBLE);
                if (((CouponBaseListBean) mList.get(position)).getCouponType() == 4) {
                    //折扣券
                    ((ViewHolder) viewHolder).tvCouponType.setBackground(context.getResources().getDrawable(R.drawable.shape_coupon_zk));
                    ((ViewHolder) viewHolder).llCouponLeft.setBackground(context.getResources().getDrawable(R.drawable.bg_coupon_zk));
                } else {
                    ((ViewHolder) viewHolder).tvCouponType.setBackground(context.getResources().getDrawable(R.drawable.shape_coupon_mj));
                    ((ViewHolder) viewHolder).llCouponLeft.setBackground(context.getResources().getDrawable(R.drawable.bg_coupon_use));
                }
                // In-date coupons get an active button that reports the bound position;
                // out-of-date ones get a disabled look and their click listener is cleared, so a
                // recycled view fires no callback from an earlier binding.
                if (((CouponBaseListBean) mList.get(position)).isIsInUseDate()) {
                    //在有效期内
                    ((ViewHolder) viewHolder).tvCouponUse.setText("去使用");
                    ((ViewHolder) viewHolder).tvCouponUse.setTextColor(context.getResources().getColor(R.color.base_orange));
                    ((ViewHolder) viewHolder).tvCouponUse.setBackground(context.getResources().getDrawable(R.drawable.btn_coupon_status_use));
                    ((ViewHolder) viewHolder).tvCouponUse.setOnClickListener(v -> {
                        // position is captured at bind time, so the listener receives the index
                        // into mList used for this binding.
                        onCouponListUserListener.OnCouponListUserClick(position);
                    });
                } else {
                    ((ViewHolder) viewHolder).tvCouponUse.setText("不可用");
                    ((ViewHolder) viewHolder).tvCouponUse.setTextColor(context.getResources().getColor(R.color.white));
                    ((ViewHolder) viewHolder).tvCouponUse.setBackground(context.getResources().getDrawable(R.drawable.btn_coupon_status_canuse));
                    ((ViewHolder) viewHolder).tvCouponUse.setOnClickListener(null);
                }

            } else {
                //已使用/已失效优惠券
                ((ViewHolder) viewHolder).itemView.setOnClickListener(null);
                ((ViewHolder) viewHolder).tvCouponType.setBackground(context.getResources().getDrawable(R.drawable.shape_coupon_bky));
                ((ViewHolder) viewHolder).tvCouponUse.setVisibility(View.GONE);
                ((ViewHolder) viewHolder).llCouponLeft.setBackground(context.getResources().getDrawable(R.drawable.bg_coupon_used));
            }
        } else {
            // Placeholder row: the tip text is shown only for the usable-coupon list.
            if ("0".equals(type)) {
                ((NullDataHolder) viewHolder).tvTipsNull.setVisibility(View.VISIBLE);
            } else {
                ((NullDataHolder) viewHolder).tvTipsNull.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Empty or null data still counts as one row so the placeholder can appear.
        if (mList != null && mList.size() > 0) {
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
     * Holds the card views, looked up once per inflated item_coupon_list layout and reused across
     * bindings.
     */
    public class ViewHolder extends BaseViewHolder {
        TextView tvCouponType,tvCouponName,tvCouponCondition,tvCouponTime;
        TextView tvDiscountTips;
        TextView tvRMB,tvZhe,tvPrice;
        LinearLayout llCouponLeft;
        TextView tvCouponUse;
        LinearLayout llBg;
        ImageView ivAllTips;

        public ViewHolder(View view) {
            super(view);
            tvCouponType = view.findViewById(R.id.tv_coupon_type);
            tvCouponName = view.findViewById(R.id.tv_coupon_name);
            tvCouponCondition = view.findViewById(R.id.tv_coupon_condition);
            tvCouponTime = view.findViewById(R.id.tv_coupon_time);
            tvDiscountTips = view.findViewById(R.id.tv_discount_tips);
            tvRMB = view.findViewById(R.id.tv_rmb);
            tvZhe = view.findViewById(R.id.tv_zhe);
            tvPrice = view.findViewById(R.id.tv_price);
            llCouponLeft = view.findViewById(R.id.ll_coupon_left);
            llBg = view.findViewById(R.id.ll_bg);
            tvCouponUse = view.findViewById(R.id.tv_coupon_use);
            ivAllTips = view.findViewById(R.id.iv_all_tips);


        }
    }

    /**
     * Holder for the common_null_coupon placeholder layout.
     */
    public class NullDataHolder extends BaseViewHolder {
        TextView tvTipsNull;

        public NullDataHolder(View view) {
            super(view);
            tvTipsNull = view.findViewById(R.id.tv_tips_null);
        }
    }

    /**
     * Callback for the use button of an in-date usable coupon.
     */
    public interface OnCouponListUserListener {
        void OnCouponListUserClick(int position);
    }
}
