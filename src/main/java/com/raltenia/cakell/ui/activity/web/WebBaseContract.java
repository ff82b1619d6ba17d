/*
 * Declares the calls between the web screen and its presenter: two network requests and the two
 * callbacks that deliver their results.
 */
package com.raltenia.cakell.ui.activity.web;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;

public interface WebBaseContract extends BaseContract {
    interface View extends BaseView {
        /**
         * The presenter calls this only for results that passed BaseResultUtils.isChecked.
         */
        void showAddShopCar(BaseResult<BaseMessageBean> baseResult);

        void setOrderInfo(BaseResult<BaseMessageBean> baseResult);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The web page's add-to-cart call passes null for rItemCode.
         */
        void addShopCar(String itemCode, String status, String quantity, String rItemCode);

        void sendOrderInfo(String itemCode, String quantity);
    }
}
