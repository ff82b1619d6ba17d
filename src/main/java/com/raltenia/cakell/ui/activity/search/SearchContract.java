/*
 * Declares the search screen's contract: the presenter fetches the search terms, and the view
 * receives the server result to render them as tags.
 */
package com.raltenia.cakell.ui.activity.search;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.SearchBean;

public interface SearchContract extends BaseContract {
    interface Presenter extends BasePresenter<View> {
        void getHotData();
    }

    interface View extends BaseView {
        void showHotData(BaseResult<SearchBean> baseResult);
    }
}
