/*
 * Presenter for the profile screen that turns each contract call into one Retrofit request,
 * composed with RxSchedulers.applySchedulers and the view's bindToLife, and reports the response
 * to the matching view method. Only getData filters with BaseResultUtils.isChecked before calling
 * the view; upPhoto and upData pass every response through and leave the dataStatus check to the
 * activity. Errors in all three are only printed, so the view gets no callback when a request
 * fails.
 */
package com.raltenia.cakell.ui.activity.user.info;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.UpHeadPhotoBean;
import com.raltenia.cakell.bean.UserInfoBindBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;

import io.reactivex.functions.Consumer;

import okhttp3.MultipartBody;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.View> implements UserInfoContract.Presenter {
    @Override
    public void getData() {
        RetrofitHelper.getInstance().getServer()
                .getUserInfo()
                .compose(RxSchedulers.<BaseResult<UserInfoBindBean>>applySchedulers())
                .compose(mView.<BaseResult<UserInfoBindBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<UserInfoBindBean>>() {
                    @Override
                    public void accept(BaseResult<UserInfoBindBean> baseResult) throws Exception {
                        // Results that fail isChecked never reach showData; showErrMsg reports
                        // them instead.
                        if (BaseResultUtils.isChecked(baseResult)) {
                            mView.showData(baseResult);
                        } else {
                            BaseResultUtils.showErrMsg(baseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed load is only printed, so baseResult and UserId in the activity
                        // stay null and the screen keeps its layout defaults.
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void upPhoto(String userid, MultipartBody.Part file, String sigin) {
        RetrofitHelper.getInstance().getServer()
                .uploadHead(userid, file, sigin)
                .compose(RxSchedulers.<BaseResult<UpHeadPhotoBean>>applySchedulers())
                .compose(mView.<BaseResult<UpHeadPhotoBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<UpHeadPhotoBean>>() {
                    @Override
                    public void accept(BaseResult<UpHeadPhotoBean> baseResult) throws Exception {
                        // Every response, including a failed one, reaches showUpPhoto, which runs
                        // its own checkData.
                        mView.showUpPhoto(baseResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void upData(String realName, String sex, String birthday, String gravatar) {
        // birthday may be an empty string and gravatar empty when no new photo was uploaded; both
        // are sent as they are.
        RetrofitHelper.getInstance().getServer()
                .setUserInfo(realName, sex, birthday, gravatar)
                .compose(RxSchedulers.<BaseResult<BaseMessageBean>>applySchedulers())
                .compose(mView.<BaseResult<BaseMessageBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(BaseResult<BaseMessageBean> baseResult) throws Exception {
                        // shoUpData gets the response unchecked and decides between closing the
                        // screen and showing the error message.
                        mView.shoUpData(baseResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }
}
