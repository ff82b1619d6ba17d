/*
 * Shows a list of taste entries as tiles in a RecyclerView. Each row inflates item_home_send_who,
 * puts the entry's title in tv_title and loads its image through GlideApp into img_top. A tap
 * forwards that entry's data to the listener passed at construction. The list reference is shared
 * with whoever passed it in, and upData swaps it out whole; a null list counts as empty.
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

/**
 * Binds TasteListBean tiles of the home "flavour" grid (same tile as HomeSendWhoAdapter). A tap
 * passes the item's type and keyword to the listener, with null as the third argument.
 */
public class HomeFlavorAdapter extends RecyclerView.Adapter<HomeFlavorAdapter.ViewHolder> {

    /**
     * Kept by reference, so changes the caller makes to it appear only after a notify call. Null
     * is allowed and gives zero rows.
     */
    private List<HomeBean.TasteListBean> mList;

    private Context context;

    private ClassOnItemClickListener classOnItemClickListener;

    public HomeFlavorAdapter(Context context, List<HomeBean.TasteListBean> mList, ClassOnItemClickListener classOnItemClickListener) {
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
            imgBg = rootView.findViewById(R.id.img_top);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the parent so its layout params apply, but not attached, because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_send_who, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        viewHolder.title.setText(mList.get(position).getTitle());
        GlideApp.with(context).load(mList.get(position).getImage()).into(viewHolder.imgBg);
        // Each time a recycled holder is rebound, a fresh listener replaces the old one. It reads
        // the entry at the position captured in that bind.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                classOnItemClickListener.OnClassItemClick(mList.get(position).getType(), mList.get(position).getKeyword(), null);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * Stores the given list itself and rebinds every row.
     */
    public void upData(List<HomeBean.TasteListBean> tasteList) {
        this.mList = tasteList;
        notifyDataSetChanged();
    }
}
