/*
 * Binds a list of image strings to rows of the item_goods_detail_tv_img layout and loads one image
 * per row with GlideApp. upData swaps the list reference and redraws every row, and a null list
 * yields zero rows. Tapping a row shows a toast holding its position.
 */
package com.raltenia.cakell.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.util.BaseViewHolder;
import com.raltenia.cakell.util.GlideApp;
import com.raltenia.cakell.util.LogUtil;
import com.raltenia.cakell.widget.MyToastView;

import java.util.List;

public class GoodsTvImgAdapter extends RecyclerView.Adapter<GoodsTvImgAdapter.ViewHolder> implements View.OnClickListener {

    private Context mcontext;
    private List<String> mList;
    View view;

    public GoodsTvImgAdapter(Context context, List<String> list) {
        mcontext = context;
        mList = list;
    }

    public void upData(List<String> list) {

        mList = list;
        notifyDataSetChanged();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LogUtil.e("onCreateViewHolder","onCreateViewHolder-->"+i);


        // The view field holds only the most recently inflated row and is overwritten on every
        // call, while each holder keeps its own reference.
        view = LayoutInflater.from(mcontext).inflate(R.layout.item_goods_detail_tv_img, viewGroup, false);

        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        LogUtil.e("img",mList.get(position));
        // Glide loads the string as it is, so an entry can be any source Glide accepts, such as a
        // URL or a file path. The load is bound to this holder's ImageView.
        GlideApp.with(mcontext).asDrawable().load(mList.get(position)).into(viewHolder.imgTv);
        // This listener replaces the adapter-level one set in onCreateViewHolder, so the empty
        // onClick below is never reached for rows. The position is captured at bind time, so the
        // third row toasts "2".
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyToastView.MakeMyToast(mcontext, MyToastView.MY_TOAST_GANTAN, "" + position);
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
        LogUtil.e("mysize",""+mList.size());
        return position;
    }

    @Override
    public void onClick(View v) {

    }


    public class ViewHolder extends BaseViewHolder {

         private ImageView imgTv;

        public ViewHolder(View itemView) {
            super(itemView);

            imgTv = ((ImageView) itemView.findViewById(R.id.img_tv));

        }


    }

}
