/*
 * Contract for the pending-review list: the presenter fetches by order ID and hands the whole
 * wrapped result to the view.
 */
package com.raltenia.cakell.ui.activity.goods.evaluate.list;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.EvaluateListBean;

public interface EvaluateListContract extends BaseContract {
    interface View extends BaseContract.BaseView {
        /**
         * Receives the full BaseResult, so the view can check the data status itself.
         */
        void showEvaluateList(BaseResult<EvaluateListBean> beanBaseResult);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getEvaluateList(String orderId);
    }
}
