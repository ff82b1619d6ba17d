/*
 * Sends the address form's save, order-address change and detail requests to the server and
 * returns the results to AddressAddContract.View. Each call runs through
 * RxSchedulers.applySchedulers and is tied to the view's lifetime by bindToLife. Results that pass
 * isChecked go to the view, and showErrMsg reports the rest. Thrown errors reach an empty
 * consumer, so the view gets no callback for them.
 */
package com.raltenia.cakell.ui.activity.address.add;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.AddressListSelecte2Bean;
import com.raltenia.cakell.bean.AddressToEditBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;

import io.reactivex.functions.Consumer;

public class AddressAddPresenter extends BasePresenter<AddressAddContract.View> implements AddressAddContract.Presenter {

    /**
     * 新增
     * @param toName
     * @param toState
     * @param toCity
     * @param toArea
     * @param toAddress
     * @param toMobile
     * @param toAreaCode
     * @param addId
     * @param addCode
     * @param isSaveToTrade
     */
    @Override
    public void sendAddData(String toName, String toState, String toCity, String toArea, String toAddress, String toMobile, String toAreaCode, String addId, String addCode, String isSaveToTrade) {
        // Sends the form values as given; addCode is "1" or "0" for the default flag, and
        // isSaveToTrade may be null when no event set it.
        RetrofitHelper.getInstance().getServer()
                .addressChange(toName, toState, toCity, toArea, toAddress, toMobile, toAreaCode, addId, addCode, isSaveToTrade)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<AddressListSelecte2Bean>>() {
                    @Override
                    public void accept(BaseResult<AddressListSelecte2Bean> listBaseResult) throws Exception {
                        // showAdd checks the status again to tell success, "204" and other codes
                        // apart.
                        if(BaseResultUtils.isChecked(listBaseResult)){
                            mView.showAdd(listBaseResult);
                        }else{
                            BaseResultUtils.showErrMsg(listBaseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors end here with no message and no view call, so the form stays as it
                    // was.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

    }

    /**
     * 提交订单-修改地址
     * @param orderId
     * @param toName
     * @param toState
     * @param toCity
     * @param toArea
     * @param toAddress
     * @param toMobile
     * @param toAreaCode
     * @param addId
     * @param addCode
     * @param isSaveToTrade
     */
    @Override
    public void sendAddDataChangeOrder(String orderId,String toName, String toState, String toCity, String toArea, String toAddress, String toMobile, String toAreaCode, String addId, String addCode, String isSaveToTrade) {
        // Same pipeline as sendAddData, but orderId goes first to the change-order endpoint; its
        // results go to the same showAdd.
        RetrofitHelper.getInstance().getServer()
                .addressChangeChangeOrder(orderId,toName, toState, toCity, toArea, toAddress, toMobile, toAreaCode, addId, addCode, isSaveToTrade)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<AddressListSelecte2Bean>>() {
                    @Override
                    public void accept(BaseResult<AddressListSelecte2Bean> listBaseResult) throws Exception {
                        if(BaseResultUtils.isChecked(listBaseResult)){
                            mView.showAdd(listBaseResult);
                        }else{
                            BaseResultUtils.showErrMsg(listBaseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

    }

    @Override
    public void getAddDetail(String addId) {
        // addId is empty when the form opened for a new address; the request is still sent, and
        // showAddDetail fills the form only when its own status check passes.
        RetrofitHelper.getInstance().getServer()
                .getAddDetail(addId)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<AddressToEditBean>>() {
                    @Override
                    public void accept(BaseResult<AddressToEditBean> addressListBeanListBaseResult) throws Exception {
                        if(BaseResultUtils.isChecked(addressListBeanListBaseResult)){
                            mView.showAddDetail(addressListBeanListBaseResult);
                        }else{
                            BaseResultUtils.showErrMsg(addressListBeanListBaseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // As above, a failed detail request leaves the form unfilled with no message.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }
}
