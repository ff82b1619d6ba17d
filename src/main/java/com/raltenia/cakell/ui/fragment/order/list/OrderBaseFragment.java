/*
 * Shows one tab of the order list as a paged RecyclerView inside a SmartRefreshLayout, with the
 * tab chosen by the "type" argument, and sends row actions to OrderBasePresenter. On every resume
 * and every pull-to-refresh it clears the rows, drops the adapter and reloads page 1. A load-more
 * requests the next page and appends it to the same beans list the adapter holds. Replies come
 * back through the View callbacks: showList appends rows, showDelOrder removes a row by position,
 * and showBuyOrder either opens a confirm dialog or opens the cart.
 */
package com.raltenia.cakell.ui.fragment.order.list;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.base.BaseFragment;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.BuyAgainBean;
import com.raltenia.cakell.bean.OrderListBean;
import com.raltenia.cakell.interfaces.OrderDeleteOnItemClickListener;
import com.raltenia.cakell.interfaces.OrderOnItemClickListener;
import com.raltenia.cakell.ui.activity.shopcar.ShopCarActivity;
import com.raltenia.cakell.ui.adapter.OrderListAdapter;
import com.raltenia.cakell.ui.dialog.BuyAgainListDialog;
import com.raltenia.cakell.ui.dialog.DeleteOrderDialog;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.util.LogUtil;
import com.raltenia.cakell.widget.MyToastView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrderBaseFragment extends BaseFragment<OrderBasePresenter> implements OrderBaseContract.View, OrderOnItemClickListener, OrderDeleteOnItemClickListener, OrderListAdapter.BuyAgainOrderListener, OrderListAdapter.TuikuanOrderListener {
    @BindView(R.id.recycle_order)
    RecyclerView recycleOrder;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private OrderListAdapter orderListAdapter;
    /**
     * Page to request next. It starts at 1, reFresh sets it back to 1, and load-more increments it
     * before its request.
     */
    private int pageIndex = 1;
    /**
     * Server status filter that setData sets from type. Pull-to-refresh and load-more reuse it, so
     * they depend on setData having run first.
     */
    private String orderStatus;
    /**
     * Rows from all pages loaded so far. The adapter is built on this same list, so whenever
     * reFresh replaces it, the adapter must be dropped too.
     */
    private List<OrderListBean.OrderListBeans> beans = new ArrayList<>();
    private String type;
    @BindView(R.id.layout_null_data)
    LinearLayout layoutNullData;
    /**
     * These are compared against the type passed to OnOrderItemClick, where only ITEM_TYPE_DELETE
     * has a case.
     */
    public static final String ITEM_TYPE_DELETE = "delete";
    public static final String ITEM_TYPE_RESTORE = "restore";
    /**
     * Order id from the last buy-again tap, kept so the dialog's confirm can resend the request
     * for the same order.
     */
    private String buyAgainOrderId;

    /**
     * Stores type in the arguments Bundle, where initView reads it back; setData then maps "0" to
     * "3" to a status.
     */
    public static OrderBaseFragment newInstance(String type) {
        OrderBaseFragment newFragment = new OrderBaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    protected OrderBasePresenter initPresenter() {
        return new OrderBasePresenter();
    }

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_base_order;
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        if (args != null) {
            type = args.getString("type");
        }
        initRecycle(recycleOrder);
        initRefresh();
    }


    /**
     * Reloads page 1 on every resume so the tab shows fresh data; showRestoreOrder also calls this
     * method to reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        reFresh();
        setData(type);
        LogUtil.e("orderOnresum", "onresume" + type);
    }

    /**
     * Resets paging state without touching the RecyclerView. The old adapter stays attached until
     * setListData creates a new one, and that happens only when a later response has rows. It also
     * turns load-more back on after showList has disabled it at the last page.
     */
    public void reFresh() {
        refresh.setEnableLoadMore(true);
        beans = new ArrayList<>();
        orderListAdapter = null;
        pageIndex = 1;
    }


    private void initRefresh() {
        // Load-more stays off while the loaded rows do not fill the screen.
        refresh.setEnableLoadMoreWhenContentNotFull(false);
        refresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reFresh();
                RequsetData(pageIndex);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before requesting it: after page 1, the first load-more asks
                // for page 2.
                pageIndex = pageIndex + 1;
                RequsetData(pageIndex);

            }
        });
    }

    private void RequsetData(int page) {
        mPresenter.getList(orderStatus, page);
    }


    private void initRecycle(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


    }

    /**
     * Maps the tab type to a status filter and requests the current page. An unmatched type leaves
     * orderStatus as it was and sends no request.
     */
    private void setData(String type) {

        switch (type) {
            case "1":
                orderStatus = "dfk";
                RequsetData(pageIndex);
                break;
            case "2":
                orderStatus = "jrps";
                RequsetData(pageIndex);
                break;
            case "3":
                orderStatus = "dpj";
                RequsetData(pageIndex);
                break;
            case "0":
                // Type "0" (全部) sends an empty status string rather than null.
                orderStatus = "";
                RequsetData(pageIndex);
                break;
            default:
                break;
        }
    }

    @Override
    public void showList(BaseResult<OrderListBean> baseResult) {
        // Both finish calls run on every reply, so the spinner stops whether a refresh or a
        // load-more started the request.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // Once the server flags the last page, load-more stays disabled until reFresh enables it
        // again.
        if (baseResult.getData().isIsEnd()) {
            refresh.setEnableLoadMore(false);
        }
        if (BaseResultUtils.checkData(baseResult.getDataStatus())) {
            // A null order list adds no rows, but setListData still runs, so the empty layout
            // appears if no earlier page had rows.
            if (baseResult.getData().getOrderList()!=null){
                beans.addAll(baseResult.getData().getOrderList());
            }
            setListData();
        }


    }

    private void setListData() {
        if (beans != null && beans.size() > 0) {
            layoutNullData.setVisibility(View.GONE);
            if (orderListAdapter == null) {
                // Each of the three listener arguments is this fragment, which implements
                // OrderOnItemClickListener, BuyAgainOrderListener and TuikuanOrderListener.
                orderListAdapter = new OrderListAdapter(getActivity(), beans, this, this,this);
                // The adapter is set only when it is new; later pages just notify it.
                recycleOrder.setAdapter(orderListAdapter);
            } else {
                // beans is the adapter's own list and already holds the new page.
                orderListAdapter.notifyDataSetChanged();
            }
        } else {
            layoutNullData.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Only the delete type opens anything; every other type, including ITEM_TYPE_RESTORE, falls to
     * the empty default.
     */
    @Override
    public void OnOrderItemClick(String type, int position) {
        switch (type) {
            case ITEM_TYPE_DELETE:
                // The dialog receives the row position and this fragment as its listener;
                // OnDeleteClick is the fragment method that takes a position back.
                DeleteOrderDialog deleteOrderDialog = new DeleteOrderDialog(getActivity(), position, this);
                deleteOrderDialog.show();
                break;
            default:
                break;
        }

    }

    @Override
    public void OnDeleteClick(int position, int delAddress) {
        // Looks up the order id in beans by position. The position is also handed to the presenter
        // so that showDelOrder can remove the same row.
        mPresenter.deleteorder("" + beans.get(position).getOrderId(), delAddress, position);
    }

    @Override
    public void showDelOrder(BaseResult<BaseMessageBean> beanBaseResult, int position) {
        if (BaseResultUtils.checkData(beanBaseResult.getDataStatus())) {
            // Removes by index, so the position must still match beans. setListData then switches
            // to the empty layout if this was the last row.
            beans.remove(position);
            orderListAdapter.notifyDataSetChanged();
            setListData();
        } else {
            MyToastView.MakeMyToast(getActivity(), MyToastView.MY_TOAST_CUO, beanBaseResult.getData().getMessage());
        }

    }

    @Override
    public void showRestoreOrder(BaseResult<BaseMessageBean> beanBaseResult) {
        // Reuses onResume to reset paging and reload page 1 for the current tab.
        onResume();
    }

    @Override
    public void showBuyOrder(BaseResult<BuyAgainBean> buyAgainBean) {
        // The dialog opens only when neither errMsg nor dataStatus is "0". If either one is "0",
        // the items count as added and the cart screen opens.
        if (!"0".equals(buyAgainBean.getErrMsg()) && !buyAgainBean.getDataStatus().equals("0")) {
            BuyAgainListDialog buyAgainDialog = new BuyAgainListDialog(getActivity(), buyAgainBean, new BuyAgainListDialog.OnBuyAgainListener() {
                @Override
                public void OnBuyAgainClick(String isConfirm) {
                    // Resends the request with the user's isConfirm value for the order saved in
                    // OnBuyAgainOrderClick, and the reply comes back to this same method.
                    mPresenter.requestBuyAgain(buyAgainOrderId, isConfirm);
                }
            });
            buyAgainDialog.show();
        } else {
            MyToastView.MakeMyToast(getActivity(), MyToastView.MY_TOAST_GOU, "添加成功");
            startActivity(ShopCarActivity.class, false);
        }

    }

    @Override
    public void showTuikuanOrder(BaseResult<BaseMessageBean> beanBaseResult) {
        // Success requires both status and dataStatus to equal "0"; any other reply shows errMsg
        // as an error toast.
        if (beanBaseResult == null || !"0".equals(beanBaseResult.getStatus()) || !beanBaseResult.getDataStatus().equals("0")) {
            MyToastView.MakeMyToast(getActivity(), MyToastView.MY_TOAST_CUO, beanBaseResult.getErrMsg());
        } else {
            // On success the list is rebuilt from page 1 so that the order's new state is shown.
            reFresh();
            RequsetData(pageIndex);
            MyToastView.MakeMyToast(getActivity(), MyToastView.MY_TOAST_GOU, beanBaseResult.getData().getMessage());
        }
    }


    @Override
    public void OnBuyAgainOrderClick(String orderId) {
        // The first request sends an empty isConfirm; the id is kept so the dialog's confirm can
        // use it.
        buyAgainOrderId = orderId;
        mPresenter.requestBuyAgain(orderId, "");
    }

    @Override
    public void OnTuikuanOrderClick(String orderId) {
        mPresenter.requetTuikuan(orderId);
    }
}
