/*
 * Defines the list screen's presenter and view pair: the presenter takes list, search, cart and
 * default-city requests, and the view receives each result wrapped in BaseResult.
 */
package com.raltenia.cakell.ui.activity.goods.list;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.CakeListBean;

public interface GoodsListContract extends BaseContract {

    /**
     * GoodsListActivity creates its implementation in initPresenter.
     */
    interface Presenter extends BaseContract.BasePresenter<View> {
        //商品列表获取
        void getCakeList(String typeCode, String keyword, String orderBy, int pageIndex, int pageSize, String city,String areaCode,Boolean showLoading);

        //商品搜索
        void getCakeSearchList(String typeCode, String keyword, String orderBy, int pageIndex, int pageSize,String areaCode);

        //加入购物车
        void shopCarChange(String itemCode, String status, String quantity, String rItemCode);

        //设置城市
        void setDefultCity(String provice, String city, String area, String areaCode);

    }

    /**
     * Implemented by GoodsListActivity, whose showDefalutCity ignores its result.
     */
    interface View extends BaseContract.BaseView {
        // From BaseActivity; the presenter calls it when a request fails.
        void hideLoading();

        //商品列表获取
        void showCakeList(BaseResult<CakeListBean> baseResult);

        //加入购物车
        void setShopCarChange(BaseResult<BaseMessageBean> baseResult);

        //设置城市
        void showDefalutCity(BaseResult<BaseMessageBean> baseResult);
    }
}
