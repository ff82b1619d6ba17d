/*
 * Declares the buyer-info screen's two round trips. The presenter loads the stored buyer info or
 * sends a name and mobile, and the view receives each BaseResult through its own show method.
 */
package com.raltenia.cakell.ui.activity.buyerinfo;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.BuyerInfoBean;

public interface BuyerInfoContract extends BaseContract {


    interface View extends BaseView {

        void showBuyerInfo(BaseResult<BuyerInfoBean> baseResult);

        void showSendBuyerInfo(BaseResult<BaseMessageBean> beanBaseResult);



    }

    interface Presenter extends BasePresenter<View> {

        void getBuyerInfo();

        void sendBuyerInfo( String purchaserName,String purchaserMobile);


    }
}
