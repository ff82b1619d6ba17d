/*
 * Defines the order-list screen's presenter and view as a pair. Each presenter request (list,
 * delete, restore, buy again, tuikuan) has a matching view callback that receives the server reply
 * as a BaseResult.
 */
package com.raltenia.cakell.ui.fragment.order.list;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.BuyAgainBean;
import com.raltenia.cakell.bean.OrderListBean;

public interface OrderBaseContract extends BaseContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * dfk is the status filter string, and page is the page number to load.
         */
        void getList(String dfk, int page);

        void deleteorder(String orderID, int delAddress, int position);

        void restoreOrder(String orderId);

        void requestBuyAgain(String orderId, String isConfirm);

        void requetTuikuan(String orderID);
    }

    interface View extends BaseContract.BaseView {
        void showList(BaseResult<OrderListBean> baseResult);

        /**
         * The position is the one passed to deleteorder, returned unchanged so the view can remove
         * that same row.
         */
        void showDelOrder(BaseResult<BaseMessageBean> beanBaseResult,int position);

        void showRestoreOrder(BaseResult<BaseMessageBean> beanBaseResult);

        void showBuyOrder(BaseResult<BuyAgainBean> buyAgainBean);

        void showTuikuanOrder(BaseResult<BaseMessageBean> beanBaseResult);
    }
}
