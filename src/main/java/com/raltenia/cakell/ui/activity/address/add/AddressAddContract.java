/*
 * Declares the two halves of the add/edit address screen. The presenter side takes every address
 * field as a plain String, plus an address id to load for editing. The view side receives server
 * replies wrapped in BaseResult: an AddressListSelecte2Bean after a save and an AddressToEditBean
 * for an existing address.
 */
package com.raltenia.cakell.ui.activity.address.add;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.AddressListSelecte2Bean;
import com.raltenia.cakell.bean.AddressToEditBean;

/**
 * MVP contract between the add/edit address screen and its presenter.
 */
public interface AddressAddContract extends BaseContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * Every field, including isSaveToTrade and addId, is passed as a String, so any parsing or
         * validation happens in the implementation, not at this interface.
         */
        void sendAddData(String toName, String toState, String toCity, String toArea, String toAddress, String toMobile, String toAreaCode, String addId, String addCode, String isSaveToTrade);

        /**
         * Same as sendAddData, but changes the address of the order orderId.
         */
        void sendAddDataChangeOrder(String orderId, String toName, String toState, String toCity, String toArea, String toAddress, String toMobile, String toAreaCode, String addId, String addCode, String isSaveToTrade);

        /**
         * Loads the stored fields of the address addId so the screen can be filled in for editing.
         */
        void getAddDetail(String addId);
    }

    interface View extends BaseContract.BaseView {
        /**
         * Receives the whole BaseResult rather than its data, so the implementation decides how to
         * handle a failed reply.
         */
        void showAdd(BaseResult<AddressListSelecte2Bean> listBaseResult);

        /**
         * Receives the reply for one address as an AddressToEditBean, again still wrapped so its
         * status can be checked.
         */
        void showAddDetail(BaseResult<AddressToEditBean> listBaseResult);
    }
}
