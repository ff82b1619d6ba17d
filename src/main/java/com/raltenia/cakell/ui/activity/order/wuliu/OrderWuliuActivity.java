/*
 * Screen that lists the tracking steps of one order. The caller puts an OrderDetailBean into the
 * launching intent under KEY_WULIU. initView sets the title, configures the list and then reads
 * that bean, whose getOrderTraces feeds a GoodsWuliuAdapter. The screen has no presenter.
 */
package com.raltenia.cakell.ui.activity.order.wuliu;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltenia.cakell.R;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.bean.OrderDetailBean;
import com.raltenia.cakell.ui.adapter.GoodsWuliuAdapter;
import com.raltenia.cakell.widget.TextViewSFB;
import com.raltenia.cakell.widget.TextViewSFR;

/**
 * 物流详情
 */
public class OrderWuliuActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextViewSFR tvHead;
    @BindView(R.id.rl_common_head)
    RelativeLayout rlCommonHead;

    @BindView(R.id.tv_head_right)
    TextViewSFB tvHeadRight;
    @BindView(R.id.recycleWuliu)
    RecyclerView recycleWuliu;

    /**
     * Intent extra key under which the caller must put a Serializable OrderDetailBean.
     */
    public static final String KEY_WULIU = "wuliu";
    private OrderDetailBean bean = null;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_order_wuliu;
    }

    @Override
    protected void initView() {
        tvHead.setText("订单状态");

        // The list gets its layout manager before initIntent attaches the adapter, so the adapter
        // is set on an already configured list.
        intRecyclerView(recycleWuliu);

        initIntent();
    }

    private void initIntent() {
        // When the extra is missing, no adapter is set and the list stays empty.
        if (getIntent() != null && getIntent().getSerializableExtra(KEY_WULIU) != null) {
            bean = (OrderDetailBean) getIntent().getSerializableExtra(KEY_WULIU);
            setData(bean);
        }
    }

    private void setData(OrderDetailBean bean) {
        recycleWuliu.setAdapter(new GoodsWuliuAdapter(this, bean.getOrderTraces()));
    }

    private void intRecyclerView(RecyclerView recycleWuliu) {
        recycleWuliu.setHasFixedSize(true);
        // Nested scrolling is turned off so the list scrolls together with its parent.
        recycleWuliu.setNestedScrollingEnabled(false);
        recycleWuliu.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected BaseContract.BasePresenter initPresenter() {
        // No presenter is created, so this screen makes no server calls.
        return null;
    }


    @OnClick({R.id.iv_back, R.id.tv_head_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_head_right:

                break;
        }
    }
}
