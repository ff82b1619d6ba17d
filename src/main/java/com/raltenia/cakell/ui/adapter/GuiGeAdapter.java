/*
 * Renders spec options from a list of GuigeItemBean as labels. A label whose bean reports selected
 * is drawn in orange with the select shape, and any other in dark gray with the unselect shape. A
 * tap on a label only reports its position to the GuigeSelecteOnListener. The adapter never
 * changes the selected flags, so the new look appears only after the beans are changed and the
 * rows are bound again.
 */
package com.raltenia.cakell.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.bean.GuigeItemBean;
import com.raltenia.cakell.interfaces.GuigeSelecteOnListener;
import com.raltenia.cakell.util.BaseViewHolder;
import com.raltenia.cakell.widget.TextViewSFR;

import java.util.List;

public class GuiGeAdapter extends RecyclerView.Adapter<GuiGeAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<GuigeItemBean> mList;
    private GuigeSelecteOnListener selecteOnListener;//规格选择接口

    public GuiGeAdapter(Context context, List<GuigeItemBean> list, GuigeSelecteOnListener inf) {
        this.context = context;
        this.mList = list;
        this.selecteOnListener = inf;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_guige, viewGroup, false);

        view.setOnClickListener(this);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        viewHolder.tvTitle.setText(mList.get(position).getTitle());
        // Both text colour and background are set in each branch, so a recycled label never keeps
        // the previous option's style.
        if (mList.get(position).getSelected()) {
            viewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.base_orange));
            viewHolder.tvTitle.setBackground(context.getResources().getDrawable(R.drawable.shape_guige_item_select));

        } else {
            viewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.color_232628));
            viewHolder.tvTitle.setBackground(context.getResources().getDrawable(R.drawable.shape_guige_item_unselect));
        }


        // The listener sits on the label rather than the row, so a tap on any row area outside the
        // label reaches only the empty onClick below.
        viewHolder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selecteOnListener.onGeigeSelecteLinstener(position);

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


    public class ViewHolder extends BaseViewHolder {

        private TextViewSFR tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tv_title);

        }

    }

}
