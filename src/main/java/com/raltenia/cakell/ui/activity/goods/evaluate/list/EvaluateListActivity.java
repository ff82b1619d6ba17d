/*
 * Lists the products of one order that are waiting for a review. initView sets the title and list
 * layout and reads the order ID from the extras. Every onResume then asks the presenter for the
 * list. The result comes back through showEvaluateList, which creates the adapter on the first
 * result and updates it on later ones.
 */
package com.raltenia.cakell.ui.activity.goods.evaluate.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltenia.cakell.R;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.EvaluateListBean;
import com.raltenia.cakell.ui.adapter.EvaluateListAdapter;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.util.StringUtils;
import com.raltenia.cakell.widget.MyToastView;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;

import java.util.ArrayList;

public class EvaluateListActivity extends BaseActivity<EvaluateListPresenter> implements EvaluateListContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextViewSFR tvHead;
    @BindView(R.id.rl_common_head)
    RelativeLayout rlCommonHead;
    @BindView(R.id.recycle_evaluate)
    RecyclerView recycleEvaluate;
    @BindView(R.id.tv_head_right)
    TextViewSFB tvHeadRight;

    private ArrayList<EvaluateListBean.ItemsBean> bean;//订单商品列表类
    private EvaluateListAdapter evaluateListAdapter;//列表适配器
    /**
     * Stays empty when the extra is missing, which onResume treats as an invalid order.
     */
    private String orderId = "";//订单ID


    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_evaluate_list;
    }

    @Override
    protected void initView() {
        tvHead.setText("待评价商品");
        initRecycle(recycleEvaluate);
        initIntent();
    }

    //接收intent
    private void initIntent() {
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("orderId") != null) {
            orderId = getIntent().getExtras().getString("orderId");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so coming back to this screen reloads the list; a blank ID shows
        // the error toast each time instead.
        if (!StringUtils.isBlank(orderId)) {
            mPresenter.getEvaluateList(orderId);
        } else {
            MyToastView.MakeMyToast(this, MyToastView.MY_TOAST_CUO, "订单号有误，请联系客服小姐姐处理哦~");
        }
    }

    //初始化列表
    private void initRecycle(RecyclerView recyclerView) {
        // With nested scrolling off and a fixed size, the list does not pass its scrolling to a
        // parent, and RecyclerView treats its own size as independent of the adapter content.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected EvaluateListPresenter initPresenter() {
        return new EvaluateListPresenter();
    }


    @OnClick({R.id.iv_back, R.id.tv_head_right})
    public void onViewClicked(View view) {
        // tv_head_right is bound to this handler but falls to default, so tapping it does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 显示订单商品列表
     */
    @Override
    public void showEvaluateList(BaseResult<EvaluateListBean> beanBaseResult) {
        // A second check on top of the presenter's isChecked: the data status must pass checkData
        // and the data must be non-null, otherwise the list on screen is left unchanged.
        if (BaseResultUtils.checkData(beanBaseResult.getDataStatus())
                && beanBaseResult.getData() != null) {
            bean = beanBaseResult.getData().getItems();
            setUIData();
        }
    }

    //初始化数据
    private void setUIData() {
        // The first result creates and attaches the adapter; results from later resumes go through
        // upData on the same adapter.
        if (evaluateListAdapter == null) {
            evaluateListAdapter = new EvaluateListAdapter(this, bean);
            recycleEvaluate.setAdapter(evaluateListAdapter);
        } else {
            evaluateListAdapter.upData(bean);
        }
    }
}
