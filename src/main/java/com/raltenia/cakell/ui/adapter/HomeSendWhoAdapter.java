/*
 * Shows love-list entries from the home data as rows with a title and a top image loaded through
 * GlideApp. A tap passes the entry's type and keyword to the click listener, always with null as
 * the third value. The list may be null until upData replaces it and forces a full rebind.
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
import com.raltenia.cakell.bean.HomeBean;
import com.raltenia.cakell.interfaces.ClassOnItemClickListener;
import com.raltenia.cakell.util.BaseViewHolder;
import com.raltenia.cakell.util.GlideApp;
import com.raltenia.cakell.widget.TextViewSFB;

import java.util.List;

public class HomeSendWhoAdapter extends RecyclerView.Adapter<HomeSendWhoAdapter.ViewHolder>  implements View.OnClickListener{

    /**
     * May be null; getItemCount then returns 0 and no row is bound.
     */
    private List<HomeBean.LoveListBean> mList;

    private Context context;

    private ClassOnItemClickListener classOnItemClickListener;

    public HomeSendWhoAdapter(Context context, List<HomeBean.LoveListBean> mList, ClassOnItemClickListener classOnItemClickListener) {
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
            // The image goes into the view with id img_top of item_home_send_who.
            imgBg = rootView.findViewById(R.id.img_top);

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_send_who, viewGroup,false);
        // Empty handler; onBindViewHolder replaces it on the row's itemView.
        view.setOnClickListener(this);
        return new HomeSendWhoAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {

        viewHolder.title.setText(mList.get(position).getTitle());
        GlideApp.with(context).load(mList.get(position).getImage()).into(viewHolder.imgBg);
        // The handler looks up the entry at tap time using the position captured here, so it sees
        // the list set by the latest upData.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null is passed where the category adapter passes an order-by value.
                classOnItemClickListener.OnClassItemClick(mList.get(position).getType(),mList.get(position).getKeyword(),null);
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
        // Position serves as the id: row 0 gets id 0, row 4 gets id 4.
        return position;
    }


    @Override
    public void onClick(View v) {

    }
    /**
     * Stores the reference as given and rebinds every visible row.
     */
    public void upData(List<HomeBean.LoveListBean> loveList) {
        this.mList = loveList;
        notifyDataSetChanged();
    }
}
