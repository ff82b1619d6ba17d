/*
 * Shows a list of banner names for floor "1". initView attaches an adapter that reads the banners
 * list, then asks BannerPresenter for the data. The presenter calls back into setBanner, which
 * refills that same list in place and redraws the rows. The list is therefore the only state
 * shared between the presenter callback and the adapter.
 */
package com.raltenia.cakell.ui.activity.banner;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.bean.OtherProductModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner list demo (template screen, started from nowhere): loads the banners of floor "1" and
 * lists their names.
 */
public class BannerActivity extends BaseActivity<BannerPresenter> implements BannerContract.View {

    @BindView(R.id.listView)
    RecyclerView mRvBanner;
    /**
     * Backing store the adapter reads by position. It is final and refilled in place, never
     * replaced, so the adapter always sees the current contents.
     */
    private final List<OtherProductModel> banners = new ArrayList<>();

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_banner;
    }

    @Override
    protected BannerPresenter initPresenter() {
        return new BannerPresenter();
    }

    @Override
    protected void initView() {
        mRvBanner.setLayoutManager(new LinearLayoutManager(this));
        // Each row is a bare TextView holding one bannerName, with no layout file or styling.
        mRvBanner.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to
                // wrap the TextView.
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(banners.get(position).bannerName);
            }

            @Override
            public int getItemCount() {
                return banners.size();
            }
        });
        // The request is sent only after setAdapter, so that getAdapter() in setBanner returns
        // this adapter rather than null.
        mPresenter.getBanner("1");
    }

    @Override
    public void setBanner(List<OtherProductModel> banners) {
        // Clearing first means the list always reflects the latest reply, and a null reply leaves
        // it empty. For example, three old banners and a null reply end with zero rows.
        this.banners.clear();
        if (banners != null) {
            this.banners.addAll(banners);
        }
        // A full refresh is used because the whole list may have changed in size and content.
        mRvBanner.getAdapter().notifyDataSetChanged();
    }
}
