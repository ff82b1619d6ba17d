/*
 * Search entry screen that shows the user's search history and hot search terms as tappable tags,
 * and opens the goods list for a keyword that is typed or tapped. The tag data is fetched again
 * through the presenter on every onResume, and the keyboard is hidden on pause. The tag click
 * listeners and the keyboard's search action all go through toSearchDetaile, which reads the
 * keyword from etSearch. For that reason a tag tap first copies its text into the field.
 */
package com.raltenia.cakell.ui.activity.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltenia.cakell.R;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.GoodsListKeyBean;
import com.raltenia.cakell.bean.SearchBean;
import com.raltenia.cakell.ui.activity.goods.list.GoodsListActivity;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.widget.ClearEditText;
import com.raltenia.cakell.widget.MyToastView;
import com.raltenia.cakell.widget.TextViewSFR;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchContract.View {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.lr_history)
    LinearLayout lrHistory;
    @BindView(R.id.flow_layout_history)
    TagFlowLayout flowLayoutHistory;
    @BindView(R.id.flow_layout_hot)
    TagFlowLayout flowLayoutHot;

    @Override
    protected void initView() {
        initEditText();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initView reloads both tag lists each time the screen comes
        // back into view, for example when returning from the goods list.
        mPresenter.getHotData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideSoftInput();
    }

    @Override
    protected SearchPresenter initPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    public void showHotData(BaseResult<SearchBean> baseResult) {
        if (BaseResultUtils.checkData(baseResult.getDataStatus())) {
            // One inflater is shared by both adapters. It is final so the anonymous adapter
            // classes can capture it.
            final LayoutInflater mInflater = LayoutInflater.from(this);
            // An empty history list hides the whole history section instead of showing an empty
            // flow layout.
            if (baseResult.getData().getHistorySearch().size() > 0) {
                lrHistory.setVisibility(View.VISIBLE);
                flowLayoutHistory.setAdapter(new TagAdapter<String>(baseResult.getData().getHistorySearch()) {
                    @Override
                    public View getView(FlowLayout flowLayout, int i, String s) {
                        // The tag view is inflated against the flow layout without being attached
                        // to it, because TagFlowLayout adds the returned view itself.
                        TextViewSFR tv = (TextViewSFR) mInflater.inflate(R.layout.item_chocolate_card_tv,
                                flowLayoutHistory, false);
                        // The text is read by index from the same list the adapter was built from,
                        // so it matches the s parameter.
                        tv.setText(baseResult.getData().getHistorySearch().get(i));
                        return tv;
                    }
                });
                flowLayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
                        // The tag text has to be copied into the field because toSearchDetaile
                        // takes the keyword from etSearch, not from the tag.
                        etSearch.setText(baseResult.getData().getHistorySearch().get(i));
                        etSearch.setSelection(baseResult.getData().getHistorySearch().get(i).length());
                        toSearchDetaile();
                        // Returning true marks the tap as handled.
                        return true;
                    }
                });
            } else {
                lrHistory.setVisibility(View.GONE);
            }
            // Unlike history, an empty hot list leaves this section's visibility and any earlier
            // adapter unchanged.
            if (baseResult.getData().getHotSearch().size() > 0) {
                flowLayoutHot.setAdapter(new TagAdapter<String>(baseResult.getData().getHotSearch()) {
                    @Override
                    public View getView(FlowLayout flowLayout, int i, String s) {
                        TextViewSFR tv = (TextViewSFR) mInflater.inflate(R.layout.item_chocolate_card_tv,
                                flowLayoutHot, false);
                        tv.setText(baseResult.getData().getHotSearch().get(i));
                        return tv;
                    }
                });
                flowLayoutHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
                        etSearch.setText(baseResult.getData().getHotSearch().get(i));
                        etSearch.setSelection(baseResult.getData().getHotSearch().get(i).length());
                        toSearchDetaile();
                        return true;
                    }
                });
            }
        } else {
            // For a failed data status, the toast uses the result's top-level error message.
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO, baseResult.getErrMsg());
        }
    }

    @OnClick({R.id.iv_close, 2131230985})
    public void onViewClicked(View view) {
        // Only iv_close has a case. Any other bound view falls through the switch with no action.
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
        }
    }

    private void initEditText() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search. Other actions return false so
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    toSearchDetaile();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Packs the trimmed field text and a search flag into a GoodsListKeyBean and opens
     * GoodsListActivity with it under the "listKey" bundle key. An empty field still launches the
     * list with an empty keyword.
     */
    public void toSearchDetaile() {
        /**
         * 搜索关键字商品列表
         */
        GoodsListKeyBean hotBean = new GoodsListKeyBean();
        hotBean.setKeyword(etSearch.getText().toString().trim());
        hotBean.setSearch(true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("listKey", hotBean);
        startActivity(GoodsListActivity.class, bundle, false);
    }
}
