/*
 * Declares the calls between the category screen and its presenter: the view gets the category
 * list and default-city replies, and the presenter runs the two matching requests.
 */
package com.raltenia.cakell.ui.fragment.second;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.ClassListBean;

public interface SecondFragmentContract extends BaseContract {
    /**
     * Callbacks invoked by the presenter once a reply passes its check.
     */
    interface View extends BaseContract.BaseView {
        void showClassList(BaseResult<ClassListBean> baseResult);

        void showDefalutCity(BaseResult<BaseMessageBean> baseResult);
    }

    /**
     * Requests started by the fragment; the view type parameter ties each presenter to this View.
     */
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getClassList(String cityName, String areaCode);

        void setDefultCity(String provinceName, String cityName, String areaName, String areaCode);
    }
}
