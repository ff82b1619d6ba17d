/*
 * Pairs the order-detail presenter's five server actions with the view callbacks that receive each
 * result, built on the project's BaseContract presenter and view types.
 */
package com.raltenia.cakell.ui.activity.order.detail;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.BuyAgainBean;
import com.raltenia.cakell.bean.OrderDetailBean;

public interface OrderDetailContract extends BaseContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getOrderDetail(String orderId);

        void cancelOrder(String orderId, String orderContent);

        void restoreOrder(String orderId);

        void deleteOrder(String orderId, int isDelAddress);

        void requestBuyAgain(String orderId, String isConfirm);
    }

    /**
     * Each show method receives the whole BaseResult, and the presenter calls it only when
     * BaseResultUtils.isChecked passes; rejected results never reach these methods.
     */
    interface View extends BaseContract.BaseView {
        void showOrderDetail(BaseResult<OrderDetailBean> baseResult);

        void showCancelOrder(BaseResult<BaseMessageBean> baseResult);

        void showRestoreOrder(BaseResult<BaseMessageBean> baseResult);

        void showDeleteOrder(BaseResult<BaseMessageBean> baseResult);

        void showBuyOrder(BaseResult<BuyAgainBean> baseResult);
    }
}
