/*
 * Declares the contract between the order-filling screen and its presenter. The presenter takes
 * four requests: load order info, submit the order, set the invoice need as a string, and fetch
 * back-navigation data. The View side receives four BaseResult payloads: order info, the submit
 * result, an invoice message and the back-notify details.
 */
package com.raltenia.cakell.ui.activity.order.write;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.OrderInfoBean;
import com.raltenia.cakell.bean.OrderRePayBean;
import com.raltenia.cakell.bean.OrderWriteFinishBean;

public interface OrderWriteContract extends BaseContract {

    interface View extends BaseView {
        void setData(BaseResult<OrderInfoBean> data);
        void showSendOrderData(BaseResult<OrderRePayBean> data);
        void showInvoice(BaseResult<BaseMessageBean> data);
        void showBackNotify(BaseResult<OrderWriteFinishBean> details);
    }

    interface Presenter extends BasePresenter<View> {
        void getOrderInfoData();
        void sendOrderData();
        void setInvoice(String needInvoice);
        void getBackNotify();
    }
}
