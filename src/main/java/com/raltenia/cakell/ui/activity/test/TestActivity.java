/*
 * Builds a list whose header holds a two-column grid, fills it with twenty copies of one image URL
 * and then requests goods details for a fixed item code through TestPresenter.
 */
package com.raltenia.cakell.ui.activity.test;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.GoodsDetailBean;
import com.raltenia.cakell.ui.adapter.GoodsTvImgAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseActivity<TestPresenter> implements TestContract.View {


    @BindView(R.id.recycle)
    RecyclerView recycle;

    RecyclerView rvHead;

    HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    View view;
    GoodsTvImgAdapter testAdapter;
    List<String> imgs;
    @Override
    protected void initView() {
        initRecycler();
        // The request is started only after the adapters are set up; its checked result arrives
        // through setdata.
        mPresenter.getData("5222025");
    }

    private void initRecycler() {
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setHasFixedSize(true);
        // The header comes from a separate layout, and its inner grid is looked up in that layout
        // before any adapter is set.
        view = LayoutInflater.from(this).inflate(R.layout.test_head, null);
        rvHead = view.findViewById(R.id.rv_head);
        rvHead.setLayoutManager(new GridLayoutManager(this, 2));
        imgs = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            imgs.add("https://img01.shop.example/uploadpic/images/20180118110358952.jpg");
        }
        testAdapter = new GoodsTvImgAdapter(this, imgs);

        // The same GoodsTvImgAdapter serves both lists: wrapped with the header as the outer
        // list's adapter and set directly on the header's grid, so both show the same twenty
        // images.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(testAdapter);
        mHeaderAndFooterWrapper.addHeaderView(view);
        recycle.setAdapter(mHeaderAndFooterWrapper);
        rvHead.setAdapter(testAdapter);
        // Notifies through the wrapper so the outer list refreshes, including the header row.
        mHeaderAndFooterWrapper.notifyDataSetChanged();
    }

    @Override
    protected TestPresenter initPresenter() {
        return new TestPresenter();
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.test;
    }

    @Override
    public void setdata(BaseResult<GoodsDetailBean> data) {

    }

}
