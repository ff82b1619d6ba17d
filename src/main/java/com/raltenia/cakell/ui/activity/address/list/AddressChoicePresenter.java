/*
 * Runs the address-list server calls for AddressChoiceActivity and hands the results back to its
 * view. Each method builds the request from RetrofitHelper's server, applies the shared
 * schedulers, composes with the view's bindToLife, and then either forwards the result or shows
 * the server's error message through BaseResultUtils. The error consumers are empty, so a failed
 * request triggers no view callback.
 */
package com.raltenia.cakell.ui.activity.address.list;

import com.raltenia.cakell.base.BasePresenter;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.AddressListBean;
import com.raltenia.cakell.bean.AddressListSelecte2Bean;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.net.RetrofitHelper;
import com.raltenia.cakell.net.RxSchedulers;
import com.raltenia.cakell.util.BaseResultUtils;

import io.reactivex.functions.Consumer;

public class AddressChoicePresenter extends BasePresenter<AddressChoiceContract.View> implements AddressChoiceContract.Presenter {

    @Override
    public void getAddressList(Boolean IsTrade) {
        // Every response, successful or not, is forwarded; the view itself checks the data status
        // and picks the list, empty layout or toast.
        RetrofitHelper.getInstance().getServer().getAddressList(IsTrade)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<AddressListBean>>() {
                    @Override
                    public void accept(BaseResult<AddressListBean> baseResult) throws Exception {
                        mView.showAddressList(baseResult);
                    }
                }, new Consumer<Throwable>() {
                    // Empty handler: a failed request shows nothing and leaves the screen as it
                    // was.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public void deleteAddress(String delAddId) {
        RetrofitHelper.getInstance().getServer().deleteAddress(delAddId)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(BaseResult<BaseMessageBean> beanBaseResult) throws Exception {
                        // Only a checked result reaches showDeleteAddres. Otherwise
                        // BaseResultUtils shows the error, and the list is not reloaded.
                        if (BaseResultUtils.isChecked(beanBaseResult)) {
                            mView.showDeleteAddres(beanBaseResult);
                        } else {
                            BaseResultUtils.showErrMsg(beanBaseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public void setAddressDefault(String addId, String selectDefault) {
        RetrofitHelper.getInstance().getServer().setAddressDefault(addId, selectDefault)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(BaseResult<BaseMessageBean> beanBaseResult) throws Exception {
                        // Only a checked result reaches the view, which then reloads the list;
                        // otherwise the error message is shown here.
                        if (BaseResultUtils.isChecked(beanBaseResult)) {
                            mView.showDefaultAddress(beanBaseResult);
                        } else {
                            BaseResultUtils.showErrMsg(beanBaseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public void setAddressOrder(String addId, String delCannotDeliveryItems) {
        RetrofitHelper.getInstance().getServer().setAddressOrder(addId, delCannotDeliveryItems)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<AddressListSelecte2Bean>>() {
                    @Override
                    public void accept(BaseResult<AddressListSelecte2Bean> beanBaseResult) throws Exception {
                        // This is a two-level check. The top-level status is tested here, and the
                        // view later branches on the data status. So a data status of "-3" or
                        // "204" still reaches showAddressOrder whenever the top-level status
                        // passes.
                        if (BaseResultUtils.checkData(beanBaseResult.getStatus())) {
                            // addId is returned with the result, so the view can open the edit
                            // form for that same address.
                            mView.showAddressOrder(beanBaseResult, addId);
                        } else {
                            BaseResultUtils.showErrMsg(beanBaseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

    }

    @Override
    public void setAddressOrder(String orderId, String addId, String delCannotDeliveryItems) {
        // Same as the two-argument form, with the order id sent first.
        RetrofitHelper.getInstance().getServer().setAddressOrder(orderId, addId, delCannotDeliveryItems)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<AddressListSelecte2Bean>>() {
                    @Override
                    public void accept(BaseResult<AddressListSelecte2Bean> beanBaseResult) throws Exception {
                        if (BaseResultUtils.checkData(beanBaseResult.getStatus())) {
                            mView.showAddressOrder(beanBaseResult, addId);
                        } else {
                            BaseResultUtils.showErrMsg(beanBaseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public void setAllCity(String Province, String City, String Area, String addressCode) {
        // Sends the province, city, area and area code that the activity just stored in
        // UserConfig.
        RetrofitHelper.getInstance().getServer().choiceAddress(Province, City, Area, addressCode)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseResult<BaseMessageBean>>() {
                    @Override
                    public void accept(BaseResult<BaseMessageBean> baseResult) throws Exception {
                        // showAllCity is reached only on a checked result, so the move to the
                        // goods list happens only after the server accepts the area.
                        if (BaseResultUtils.isChecked(baseResult)) {
                            mView.showAllCity(baseResult);
                        } else {
                            BaseResultUtils.showErrMsg(baseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}
