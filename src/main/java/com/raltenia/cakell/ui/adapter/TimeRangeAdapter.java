/*
 * Renders time-frame options as text cells in a RecyclerView and reports taps on selectable cells
 * through a TimeRangeOnItemClick callback. onBindViewHolder reads each bean's user-selected,
 * selectable and show flags to choose the text color, the background and whether a tap listener is
 * attached. upData swaps the backing list and redraws every row. The list is stored by reference,
 * so changing the flags and then calling upData is how a new choice becomes visible.
 */
package com.raltenia.cakell.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.bean.TimeRangeBean;
import com.raltenia.cakell.interfaces.TimeRangeOnItemClick;
import com.raltenia.cakell.util.BaseViewHolder;
import com.raltenia.cakell.widget.TextViewSFR;

import java.util.List;

public class TimeRangeAdapter extends RecyclerView.Adapter<TimeRangeAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Backing list of options; when it is null, getItemCount reports zero rows.
     */
    private List<TimeRangeBean.TimeFramesBean> mList;
    private Context context;
    private TimeRangeOnItemClick timeRangeOnItemClick;

    public TimeRangeAdapter(Context context, List<TimeRangeBean.TimeFramesBean> mList, TimeRangeOnItemClick timeRangeOnItemClick) {
        this.context = context;
        this.mList = mList;
        this.timeRangeOnItemClick = timeRangeOnItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_time_range, viewGroup, false);
        v.setOnClickListener(this);
        return new ViewHolder(v);
    }

    /**
     * Replaces the list reference and rebinds every row instead of notifying individual item
     * changes.
     */
    public void upData(List<TimeRangeBean.TimeFramesBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // The user-selected flag is checked before the selectable flag, so an item that is both
        // gets the highlighted style and no tap listener.
        viewHolder.tvTimeRange.setText(mList.get(i).getOptionName());
        if (mList.get(i).isUserSelected()) {
            viewHolder.tvTimeRange.setTextColor(context.getResources().getColor(R.color.base_orange));
            viewHolder.tvTimeRange.setBackground(context.getResources().getDrawable(R.drawable.shape_invoice_selector));
            // The listener is cleared explicitly because view holders are recycled and may still
            // carry a listener from a selectable item bound earlier.
            viewHolder.tvTimeRange.setOnClickListener(null);
        } else {
            if (mList.get(i).isSelectable()) {
                viewHolder.tvTimeRange.setTextColor(context.getResources().getColor(R.color.color_232628));
                viewHolder.tvTimeRange.setBackground(context.getResources().getDrawable(R.drawable.shape_invoice_unselector));
                viewHolder.tvTimeRange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the adapter position captured at bind time; nothing changes on
                        // screen until the caller updates the flags and calls upData.
                        timeRangeOnItemClick.onTimeRangeListener(i);
                    }
                });
            } else {
                // Items that are neither selected nor selectable get the greyed style and, like
                // the selected item, send no callback when tapped.
                viewHolder.tvTimeRange.setTextColor(context.getResources().getColor(R.color.color_B4BABF));
                viewHolder.tvTimeRange.setBackground(context.getResources().getDrawable(R.drawable.shape_invoice_can_not_selector));
                viewHolder.tvTimeRange.setOnClickListener(null);
            }
        }


        // A hidden item still counts toward getItemCount and keeps its index, because GONE only
        // collapses the row view, so callback positions include hidden rows.
        if (mList.get(i).isShow()) {
            viewHolder.itemView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.itemView.setVisibility(View.GONE);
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
    public void onClick(View v) {

    }

    public class ViewHolder extends BaseViewHolder {
        TextViewSFR tvTimeRange;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTimeRange = itemView.findViewById(R.id.tv_time_range);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
