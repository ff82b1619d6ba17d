/*
 * Draws a calendar grid of CalendarData cells, where null entries are blank cells. Each day shows
 * its day number above one line of text, taken from its festival fields or its day name. Each day
 * is styled as user-selected, selectable or disabled. Only selectable, unselected days take
 * clicks, and those send the position to BaseItemClickListener. upData swaps the list and redraws
 * every cell.
 */
package com.raltenia.cakell.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.bean.CalendarBean;
import com.raltenia.cakell.interfaces.BaseItemClickListener;
import com.raltenia.cakell.util.BaseViewHolder;
import com.raltenia.cakell.util.StringUtils;
import com.raltenia.cakell.widget.TextViewFM;
import com.raltenia.cakell.widget.TextViewSFR;

import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Null entries are allowed and draw as empty cells.
     */
    private List<CalendarBean.CalendarData> mList;
    private BaseItemClickListener itemClickListener;

    public CalendarAdapter(Context context, List<CalendarBean.CalendarData> mList, BaseItemClickListener baseItemClickListener) {
        this.context = context;
        this.mList = mList;
        this.itemClickListener = baseItemClickListener;
    }

    public void upData(List<CalendarBean.CalendarData> upList) {
        this.mList = upList;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_calendar, viewGroup, false);
        // This listener is replaced or cleared in onBindViewHolder for every cell.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // For a blank cell the text, background and click are all cleared, so a recycled day cell
        // leaves nothing behind.
        if (mList.get(position) == null) {
            viewHolder.tvTop.setText("");
            viewHolder.tvBottom.setText("");
            viewHolder.ivBg.setVisibility(View.GONE);
            viewHolder.itemView.setOnClickListener(null);
        } else {
            // The empty-string prefix turns CDay into text; day 7 shows "7".
            viewHolder.tvTop.setText("" + mList.get(position).getCDay());
            // The bottom line takes WFestival first, then IFestival, then CFestival, and uses
            // IDayCn only when all three are blank. A day with both IFestival and CFestival shows
            // IFestival.
            if (!StringUtils.isBlank(mList.get(position).getWFestival())) {
                viewHolder.tvBottom.setText(mList.get(position).getWFestival());
            } else if (!StringUtils.isBlank(mList.get(position).getIFestival())) {
                viewHolder.tvBottom.setText(mList.get(position).getIFestival());
            } else if (!StringUtils.isBlank(mList.get(position).getCFestival())) {
                viewHolder.tvBottom.setText(mList.get(position).getCFestival());
            } else {
                viewHolder.tvBottom.setText(mList.get(position).getIDayCn());
            }
            // A selected day gets the background and white text. Its click listener is cleared
            // here.
            if (mList.get(position).isUserSelected()) {
                viewHolder.itemView.setOnClickListener(null);
                viewHolder.ivBg.setVisibility(View.VISIBLE);
                viewHolder.tvTop.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.tvBottom.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                viewHolder.ivBg.setVisibility(View.GONE);
                // Selectable days get dark day numbers. Their bottom line is grey, or orange when
                // any festival text is present, matching the text chosen above.
                if (mList.get(position).isSelectable()) {
                    viewHolder.tvTop.setTextColor(context.getResources().getColor(R.color.color_232628));
                    if ((StringUtils.isBlank(mList.get(position).getWFestival()))
                            && (StringUtils.isBlank(mList.get(position).getIFestival()))
                            && (StringUtils.isBlank(mList.get(position).getCFestival()))) {
                        viewHolder.tvBottom.setTextColor(context.getResources().getColor(R.color.color_71797f));
                    } else {
                        viewHolder.tvBottom.setTextColor(context.getResources().getColor(R.color.base_orange));
                    }
                    // The click reports the position captured at this bind.
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            itemClickListener.onItemClick(position);
                        }
                    });
                } else {
                    // Disabled days are greyed out and take no clicks.
                    viewHolder.itemView.setOnClickListener(null);
                    viewHolder.tvTop.setTextColor(context.getResources().getColor(R.color.color_B4BABF));
                    viewHolder.tvBottom.setTextColor(context.getResources().getColor(R.color.color_B4BABF));
                }
            }

        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero cells.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // The cell position doubles as the item ID.
        return position;
    }

    @Override
    public void onClick(View v) {

    }


    public class ViewHolder extends BaseViewHolder {
        TextViewFM tvTop;
        TextViewSFR tvBottom;
        ImageView ivBg;

        public ViewHolder(View rootView) {
            super(rootView);
            this.tvTop = rootView.findViewById(R.id.tv_top);
            this.tvBottom = rootView.findViewById(R.id.tv_bottom);
            this.ivBg = rootView.findViewById(R.id.iv_bg);
        }
    }
}
