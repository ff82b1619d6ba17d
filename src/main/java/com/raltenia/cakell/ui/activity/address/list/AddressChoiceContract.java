/*
 * Declares the two halves of the address-list pair: each Presenter method starts one server call,
 * and the matching View method receives its result. setAddressOrder is overloaded, with and
 * without an order id, and both forms report to showAddressOrder.
 */
package com.raltenia.cakell.ui.activity.address.list;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.AddressListBean;
import com.raltenia.cakell.bean.AddressListSelecte2Bean;
import com.raltenia.cakell.bean.BaseMessageBean;

public interface AddressChoiceContract extends BaseContract {
    interface Presenter extends BaseContract.BasePresenter<View>{
        void getAddressList(Boolean isTrade);

        void deleteAddress(String addId);

        void setAddressDefault(String addId, String isDefault);

        void setAddressOrder(String addId, String isGoodCommit);

        void setAddressOrder(String orderId, String addId, String isGoodCommit);

        void setAllCity(String Province, String City, String Area, String addressCode);
    }

    interface View extends BaseContract.BaseView{
        void showAddressList(BaseResult<AddressListBean> baseResult);

        void showDeleteAddres(BaseResult<BaseMessageBean> beanBaseResult);

        void showDefaultAddress(BaseResult<BaseMessageBean> beanBaseResult);

        /**
         * addId echoes the id that was sent, so the view can act on the same address.
         */
        void showAddressOrder(BaseResult<AddressListSelecte2Bean> beanBaseResult, String addId);

        void showAllCity(BaseResult<BaseMessageBean> baseResult);
    }
}
