/*
 * Declares the empty view and presenter roles for the common questions list screen.
 */
package com.raltenia.cakell.ui.activity.question.list;

import com.raltenia.cakell.base.BaseContract;

public interface QuestionContract extends BaseContract {

    interface View extends BaseContract.BaseView {

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

    }
}
