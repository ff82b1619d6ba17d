/*
 * Declares the home tab contract, with three requests (home data for an address, a cart change,
 * and setting the default city) and their matching view callbacks.
 */
package com.raltenia.cakell.ui.fragment.first;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.HomeBean;

public interface FirstFragmentContract extends BaseContract {
    /**
     * Each method starts one request, and its result reaches the matching View callback only when
     * the presenter's isChecked test passes.
     */
    interface Presenter extends BaseContract.BasePresenter<View> {
        /*
         * 首页接口
         * */
        void getHomeData(String address, String addressCode);

        /*
         * 改变购物车
         * */
        void shopCarChange(String itemCode, String imo, String qty, String makeDate);

        /*
         * 设置默认城市
         * */
        void setDefultCity(String province, String city,String district,String code);
    }

    /**
     * setShopCarChange takes a raw BaseResult because the cart call's payload type is not given.
     */
    interface View extends BaseContract.BaseView {
        /*
         * 首页接口成功
         * */
        void showHomeData(BaseResult<HomeBean> beanBaseResult);

        /*
         *  购物车改变
         * */
        void setShopCarChange(BaseResult baseResult);
        /*
        *   城市改变
        * */
        void showDefalutCity(BaseResult<BaseMessageBean> baseResult);
    }

}
