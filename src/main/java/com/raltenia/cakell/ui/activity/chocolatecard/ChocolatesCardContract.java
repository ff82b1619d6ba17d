/*
 * Declares the chocolate card screen's load and send calls in two forms each: one keyed by item
 * code and one that also takes an order id. A type string goes with every form except the
 * item-only load. The view receives each BaseResult through its show method.
 */
package com.raltenia.cakell.ui.activity.chocolatecard;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.ChocolateCardBean;

public interface ChocolatesCardContract extends BaseContract {


    interface View extends BaseView {

        void showChocoCardData(BaseResult<ChocolateCardBean> baseResult);

        void showChocoCardSend(BaseResult<BaseMessageBean> beanBaseResult);


    }

    interface Presenter extends BasePresenter<View> {

        void getChocoCardData(String itemcode);

        void getChocoCardData(String orderId, String itemcode, String type);

        void sendChocoCard(String itemcode, String type, String chocolateCard);

        void sendChocoCard(String orderid, String itemcode, String type, String chocolateCard);

    }
}
