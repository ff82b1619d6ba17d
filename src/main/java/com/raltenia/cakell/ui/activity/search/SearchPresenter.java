/*
 * Fetches the search screen's hot and history terms from the shared Retrofit server, using the
 * project's schedulers and binding to the view through bindToLife. Checked results go to
 * showHotData, and results that fail BaseResultUtils.isChecked are reported through showErrMsg
 * instead.
 */
package com.raltenia.cakell.ui.activity.search;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.SearchBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;

import io.reactivex.functions.Consumer;

public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {
    @Override
    public void getHotData() {
        RetrofitHelper.getInstance().getServer()
                .getHotList()
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<SearchBean>>() {
                    @Override
                    public void accept(BaseResult<SearchBean> baseResult) throws Exception {
                        if (BaseResultUtils.isChecked(baseResult)) {
                            mView.showHotData(baseResult);
                        } else {
                            BaseResultUtils.showErrMsg(baseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Unlike the remarks presenter, a thrown error here is only printed. The
                        // user sees no message, and the tag lists keep whatever they showed
                        // before.
                        throwable.printStackTrace();
                    }
                });
    }
}
