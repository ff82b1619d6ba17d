/*
 * Presenter for the common questions list; adds nothing to its base.
 */
package com.raltenia.cakell.ui.activity.question.list;

import com.raltenia.cakell.base.BasePresenter;

public class QuestionPresenter extends BasePresenter<QuestionContract.View> implements QuestionContract.Presenter{
}
