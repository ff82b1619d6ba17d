/*
 * Pairs a view that receives a list of OtherProductModel banners with a presenter that requests
 * them by a floor string, on top of BaseContract's view and presenter types.
 */
package com.raltenia.cakell.ui.activity.banner;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.bean.OtherProductModel;

import java.util.List;

public interface BannerContract {
    interface View extends BaseContract.BaseView {

        /**
         * 获取banner列表
         */
        void setBanner(List<OtherProductModel> banners);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * 获取banner列表
         */
        void getBanner(String floor);
    }

}
