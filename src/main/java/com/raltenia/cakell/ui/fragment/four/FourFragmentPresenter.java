/*
 * Loads the current user's profile for FourFragment. getMyInfoData requests myInfo, applies the
 * scheduler and bindToLife transformers, and passes a result that passes isChecked to
 * showMyInfoData; a failing result goes to showErrMsg. FourFragment calls it only when the shared
 * login flag is set.
 */
package com.raltenia.cakell.ui.fragment.four;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.MyInfoBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.util.LogUtil;

import io.reactivex.functions.Consumer;

public class FourFragmentPresenter extends BasePresenter<FourFragmentContract.View> implements FourFragmentContract.Presenter {


    @Override
    public void getMyInfoData() {
        // mView is read while the chain is built, so this must be called while a view is attached.
        RetrofitHelper.getInstance().getServer().myInfo().compose(RxSchedulers.<BaseResult<MyInfoBean>>applySchedulers())
                .compose(mView.<BaseResult<MyInfoBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<MyInfoBean>>() {
                    @Override
                    public void accept(BaseResult<MyInfoBean> myInfoResult) throws Exception {
                        if (BaseResultUtils.isChecked(myInfoResult)) {
                            mView.showMyInfoData(myInfoResult);
                        }else {
                            BaseResultUtils.showErrMsg(myInfoResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Stream errors are only logged with a fixed tag, so the header keeps what
                        // it last showed and the badges are not cleared.
                        LogUtil.e("fail","fail");
                    }
                });
    }
}
