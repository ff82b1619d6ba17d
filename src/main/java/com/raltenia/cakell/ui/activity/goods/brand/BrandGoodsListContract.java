/*
 * Links the brand list screen to its presenter: the presenter makes the list and cart-change
 * requests, and the view receives each accepted result through showCakeList or setShopCarChange.
 */
package com.raltenia.cakell.ui.activity.goods.brand;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.CakeListBean;

public interface BrandGoodsListContract extends BaseContract {
    interface Presenter extends BasePresenter<View> {
        void getCakeList(String typeCode, String keyword, String orderBy, int pageIndex, int pageSize, String city, Boolean isRelateCity);

        void shopCarChange(String ItemCode, String status, String quantity, String rItemCode);
    }

    interface View extends BaseView {

        void showCakeList(BaseResult<CakeListBean> baseResult);

        void setShopCarChange(BaseResult<BaseMessageBean> baseResult);
    }
}
