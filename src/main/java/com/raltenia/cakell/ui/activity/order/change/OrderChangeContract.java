/*
 * Declares the two order-change requests and their view callbacks. One request loads an order by
 * id, and the other submits card type, card message and remark. Each result comes back as a
 * BaseResult.
 */
package com.raltenia.cakell.ui.activity.order.change;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.ChangeOrderBean;

public interface OrderChangeContract extends BaseContract {
    /**
     * Submit arguments are in the order they go to the server: order id, card type, card message,
     * remark.
     */
    interface Presenter extends BasePresenter<OrderChangeContract.View> {
        //请求订单修改
        void requestChangeOrder(String oderid);

        //提交订单修改
        void requestChangeOrderSubmit(String orderid, String CardType, String CardMsg, String Remarks);
    }

    interface View extends BaseView {
        //展示订单修改
        void showChangeOrder(BaseResult<ChangeOrderBean> changeOrderBean);

        //展示订单修改提交结果
        void showChangeOrderSubmit(BaseResult<BaseMessageBean> bean);

    }
}
