/*
 * Empty contract for the image viewer: its view and presenter add nothing to the base interfaces.
 */
package com.raltenia.cakell.ui.activity.goods.evaluate.detail;

import com.raltenia.cakell.base.BaseContract;

public interface EvaluateDetailContract extends BaseContract {
    interface View extends BaseContract.BaseView{

    }
    interface  Presenter extends BaseContract.BasePresenter<View>{

    }
}
