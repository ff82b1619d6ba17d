/*
 * Contract for the test screen: the presenter fetches goods details by item code and the view
 * receives the result through setdata.
 */
package com.raltenia.cakell.ui.activity.test;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.GoodsDetailBean;

public interface TestContract extends BaseContract {

    interface Presenter extends BasePresenter<View> {

        void getData(String itemCode);
    }

    interface View extends BaseView {
        void setdata(BaseResult<GoodsDetailBean> data);
    }
}
