/*
 * Declares the invoice screen's presenter calls (one load request and two send requests) and the
 * three view methods that take their replies.
 */
package com.raltenia.cakell.ui.activity.invoice;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.InvoiceBean;

public interface InvoiceContract extends BaseContract {
    interface View extends BaseContract.BaseView{
        void showInvoice(BaseResult<InvoiceBean> baseResult);
        void showSendInvoice(BaseResult<BaseMessageBean> baseResult);
        void showSendInvoiceNeed(BaseResult<BaseMessageBean> baseResult);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{
        void getInvoice();
        void sendInvoice(String head,String type,String taxno,String tel,String email);
        /**
         * needFP is passed through as given; the activity sends "0".
         */
        void sendInvoiceNeed(String head,String type ,String taxno,String tel,String email,String needFP);
    }
}
