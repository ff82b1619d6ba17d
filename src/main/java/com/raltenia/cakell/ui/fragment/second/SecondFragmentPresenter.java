/*
 * Runs the two server calls for the category screen and passes successful replies back to the
 * attached view. Both methods follow the same path: fetch through RetrofitHelper's server, compose
 * RxSchedulers.applySchedulers() and the view's bindToLife transformer, then check the reply. A
 * reply that passes BaseResultUtils.isChecked goes to the matching view method; a failed check
 * shows that reply's error message, and a thrown error shows a generic one by passing null.
 * Because mView supplies the lifecycle transformer, a view must be attached before either method
 * is called.
 */
package com.raltenia.cakell.ui.fragment.second;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.ClassListBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;

import io.reactivex.functions.Consumer;

public class SecondFragmentPresenter extends BasePresenter<SecondFragmentContract.View> implements SecondFragmentContract.Presenter {
    @Override
    public void getClassList(String cityName, String areaCode) {
        // Each call builds a new request with its own subscription; nothing is stored in the
        // presenter between calls.
        RetrofitHelper
                .getInstance()
                .getServer()
                .getClassList(cityName,areaCode)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<ClassListBean>>() {
                    @Override
                    public void accept(BaseResult<ClassListBean> listBeanBaseResult) throws Exception {
                        // Only a reply that passes this check reaches showClassList, which then
                        // checks the data status again before drawing.
                        if (BaseResultUtils.isChecked(listBeanBaseResult)) {
                            mView.showClassList(listBeanBaseResult);
                        } else {
                            BaseResultUtils.showErrMsg(listBeanBaseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network or parsing error has no result object, so null is passed for
                        // the generic error message.
                        BaseResultUtils.showErrMsg(null);
                    }
                });
    }

    @Override
    public void setDefultCity(String provinceName, String cityName, String areaName, String areaCode) {
        // Sends the chosen province, city, area and area code; on success the view's
        // showDefalutCity is called, which the fragment leaves empty.
        RetrofitHelper
                .getInstance()
                .getServer()
                .choiceAddress(provinceName, cityName, areaName, areaCode)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(BaseResult<BaseMessageBean> baseMessageBeanBaseResult) throws Exception {

                        if (BaseResultUtils.isChecked(baseMessageBeanBaseResult)) {
                            mView.showDefalutCity(baseMessageBeanBaseResult);
                        } else {
                            BaseResultUtils.showErrMsg(baseMessageBeanBaseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        BaseResultUtils.showErrMsg(null);
                    }
                });
    }


}
