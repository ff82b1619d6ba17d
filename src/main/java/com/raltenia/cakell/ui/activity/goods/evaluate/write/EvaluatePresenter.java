/*
 * Implements the review presenter with three calls of the same shape. Each one takes the server
 * from the RetrofitHelper singleton, applies RxSchedulers and the view's bindToLife transformer,
 * then subscribes. Success goes to one of the view's show methods and failures are only printed.
 * mView comes from BasePresenter and is used while each chain is built, so a view must be attached
 * before any call.
 */
package com.raltenia.cakell.ui.activity.goods.evaluate.write;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.EvaluateGoodsBean;
import com.raltenia.cakell.bean.UpPhotoBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public class EvaluatePresenter extends BasePresenter<EvaluateContract.View> implements EvaluateContract.Presenter {
    @Override
    public void initEvaluateData(String orderId, String itemCode) {
        // The transformer order is fixed: schedulers first, then bindToLife. mView is dereferenced
        // right away here, so a null view throws before any request is made.
        RetrofitHelper
                .getInstance()
                .getServer()
                .initEvaluate(orderId, itemCode)
                .compose(RxSchedulers.<BaseResult<EvaluateGoodsBean>>applySchedulers())
                .compose(mView.<BaseResult<EvaluateGoodsBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<EvaluateGoodsBean>>() {
                    @Override
                    public void accept(BaseResult<EvaluateGoodsBean> evaluateGoodsBeanBaseResult) throws Exception {
                        // Only results that pass isChecked reach the view. Any other result is
                        // handed to showErrMsg, and showEvaluateData is not called for it.
                        if (BaseResultUtils.isChecked(evaluateGoodsBeanBaseResult)) {
                            mView.showEvaluateData(evaluateGoodsBeanBaseResult);
                        } else {
                            BaseResultUtils.showErrMsg(evaluateGoodsBeanBaseResult);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parse failures are only printed, and the view receives no
                        // callback for them.
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void upPhoto(MultipartBody.Part file) {

        RetrofitHelper.getInstance()
                .getServer()
                .upload("/reviewpic/app/", file)
                .compose(RxSchedulers.<UpPhotoBean>applySchedulers())
                .compose(mView.<UpPhotoBean>bindToLife())
                .subscribe(new Consumer<UpPhotoBean>() {
                    @Override
                    public void accept(UpPhotoBean upPhotoBean) throws Exception {
                        // Unlike the other two calls, this response is not run through
                        // BaseResultUtils, so the view gets it unchecked and must judge it itself.
                        mView.showUpPhoto(upPhotoBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed upload only prints its stack trace, and showUpPhoto is never
                        // called for it.
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void submitEvaluate(String orderId, String title, String content, String score, String itemCode, String anonymous, ArrayList<String> imagesUrls) {
        // All seven arguments are forwarded in the same order to the server's submitEvaluate. The
        // string fields and imagesUrls are sent as given, with no checks here.
        RetrofitHelper.getInstance()
                .getServer()
                .submitEvaluate(orderId, title, content, score, itemCode, anonymous, imagesUrls)
                .compose(RxSchedulers.<BaseResult<BaseMessageBean>>applySchedulers())
                .compose(mView.<BaseResult<BaseMessageBean>>bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(BaseResult<BaseMessageBean> baseMessageBeanBaseResult) throws Exception {
                        // This follows the same rule as initEvaluateData: a result that fails
                        // isChecked shows an error message instead of calling showSubmitEvaluate.
                        if (BaseResultUtils.isChecked(baseMessageBeanBaseResult)) {
                            mView.showSubmitEvaluate(baseMessageBeanBaseResult);
                        } else {
                            BaseResultUtils.showErrMsg(baseMessageBeanBaseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The view gets no callback when submission fails at the transport level.
                        throwable.printStackTrace();
                    }
                });
    }
}
