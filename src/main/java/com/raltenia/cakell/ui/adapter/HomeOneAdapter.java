/*
 * Shows home category entries as rows with a title and a background image loaded through GlideApp.
 * A tap on a row passes that entry's type, keyword and order-by value to the listener given to the
 * constructor. The list is held by reference and may be null until upData swaps in a new one and
 * rebinds every row.
 */
package com.raltenia.cakell.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.bean.HomeBean;
import com.raltenia.cakell.interfaces.ClassOnItemClickListener;
import com.raltenia.cakell.util.BaseViewHolder;
import com.raltenia.cakell.util.GlideApp;
import com.raltenia.cakell.widget.TextViewSFB;

import java.util.List;

public class HomeOneAdapter extends RecyclerView.Adapter<HomeOneAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * May be null; getItemCount then reports 0, so onBindViewHolder is never called with this list
     * unset.
     */
    private List<HomeBean.ProcateListBean> mList;

    private Context context;

    /**
     * Receives every row tap from the handler installed in onBindViewHolder.
     */
    private ClassOnItemClickListener classOnItemClickListener;
    public HomeOneAdapter(Context context, List<HomeBean.ProcateListBean> mList, ClassOnItemClickListener classOnItemClickListener) {
        this.context = context;
        this.mList = mList;
        this.classOnItemClickListener = classOnItemClickListener;
    }


    public class ViewHolder extends BaseViewHolder {

        private ImageView imgBg;
        private TextViewSFB title;

        public ViewHolder(@NonNull View rootView) {
            super(rootView);
            title = rootView.findViewById(R.id.tv_title);
            imgBg = rootView.findViewById(R.id.img_bg);

        }
    }

    /**
     * Keeps the given reference instead of copying it, then rebinds all visible rows, since no
     * narrower change notice is sent.
     */
    public void upData(List<HomeBean.ProcateListBean> newmList) {
        this.mList = newmList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_one, viewGroup,false);
        // This adapter-wide handler is empty and is replaced on each row by the one set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {

        viewHolder.title.setText(mList.get(position).getTitle());
        GlideApp.with(context).load(mList.get(position).getImage()).into(viewHolder.imgBg);

        // The handler reads mList at tap time with the position captured at bind; upData always
        // calls notifyDataSetChanged, so rows are rebound with current positions after a list
        // swap.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                classOnItemClickListener.OnClassItemClick(mList.get(position).getType(),mList.get(position).getKeyword(),mList.get(position).getOrderBy());
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mList!=null){
            return mList.size();
        }else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's position, e.g. the third row gets 2, so it follows the row's place,
        // not its data.
        return position;
    }


    @Override
    public void onClick(View v) {

    }
}
