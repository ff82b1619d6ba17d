/*
 * Pairs MainActivity's view callbacks with MainPresenter's requests: on success, each presenter
 * get call ends in the matching show call on the view.
 */
package com.raltenia.cakell.ui.activity.main;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.ShopCarNumBean;
import com.raltenia.cakell.bean.VersionBean;

public interface MainContract {

    interface View extends BaseContract.BaseView {

        void showShopCarNum(BaseResult<ShopCarNumBean> baseResult);
        void showVersion(BaseResult<VersionBean> bean);
    }

    interface Presenter extends BaseContract.BasePresenter<MainContract.View> {

        void getShopCarNum();
        void getVersion();
    }

}
