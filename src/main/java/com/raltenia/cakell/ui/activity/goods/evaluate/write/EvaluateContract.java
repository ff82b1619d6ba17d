/*
 * Declares the view and presenter pair for writing a goods review. The presenter loads review data
 * for an order item, uploads one photo part and submits the review. The view receives each result
 * through its matching show method. The presenter is typed to this View through BasePresenter.
 */
package com.raltenia.cakell.ui.activity.goods.evaluate.write;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.EvaluateGoodsBean;
import com.raltenia.cakell.bean.UpPhotoBean;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public interface EvaluateContract extends BaseContract {
    interface View extends BaseView {
        void showEvaluateData(BaseResult<EvaluateGoodsBean> baseResult);

        void showUpPhoto(UpPhotoBean baseResult);

        void showSubmitEvaluate(BaseResult<BaseMessageBean> baseResult);
    }


    interface Presenter extends BasePresenter<EvaluateContract.View> {
        void initEvaluateData(String orderId, String itemCode);

        void upPhoto(MultipartBody.Part file);

        void submitEvaluate(String orderId, String title, String content, String
                score, String itemCode, String anonymous, ArrayList<String> imagesUrls);
    }
}
