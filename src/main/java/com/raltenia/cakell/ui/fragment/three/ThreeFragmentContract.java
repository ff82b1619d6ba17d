/*
 * Defines both sides of the cart screen: the presenter's requests for list, change, selection,
 * checkout and default city, and the view callback each request answers with after a successful
 * check.
 */
package com.raltenia.cakell.ui.fragment.three;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.ShopCarListBean;

/**
 * Describe:购物车的契约类
 */
public interface ThreeFragmentContract extends BaseContract {

    interface View extends BaseContract.BaseView {

        void setShopCarList(BaseResult<ShopCarListBean> result);

        /**
         * Called after a successful shopCarChange; the fragment responds by reloading the list.
         */
        void setShopCarChange(BaseResult result);

        void setShopCarCheck(BaseResult result);

        void showGoBuy(BaseResult<BaseMessageBean> beanBaseResult);

        void showDefalutCity(BaseResult<BaseMessageBean> result);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * 购物车列表
         */
        void getShopCarList();

        /**
         * 购物车加减删
         */
        void shopCarChange(String itemCode, String status, String quantity, String rItemCode);

        void shopCarCheck(String itemCode, Boolean selecte);

        void goBuy();

        /**
         * The reply goes to showDefalutCity.
         */
        void setDefultCity(String provice, String city, String county, String cityCode);
    }
}
