/*
 * Presenter for the image viewer; adds no behavior beyond BasePresenter.
 */
package com.raltenia.cakell.ui.activity.goods.evaluate.detail;

import com.raltenia.cakell.base.BasePresenter;

public class EvaluateDetailPresenter extends BasePresenter<EvaluateDetailContract.View> implements EvaluateDetailContract.Presenter {
}
