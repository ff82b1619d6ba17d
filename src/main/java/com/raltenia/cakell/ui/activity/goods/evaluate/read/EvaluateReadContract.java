/*
 * Pairs the review screen with its presenter. The presenter's getEvaluate fetches a review by
 * order id and item code, and the result comes back through the view's showEvaluate.
 */
package com.raltenia.cakell.ui.activity.goods.evaluate.read;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.EvaluateReadBean;

public interface EvaluateReadContract extends BaseContract {


    interface View extends BaseView {

        void showEvaluate(BaseResult<EvaluateReadBean> beanBaseResult);

    }

    interface Presenter extends BasePresenter<EvaluateReadContract.View> {

        void getEvaluate(String orderId, String itemCode);
    }
}
