/*
 * Reply holding the saved-address list. It extends the raw BaseResult, so the status fields come
 * from the envelope, while ConsigneeAddress holds the entries.
 */
package com.raltenia.cakell.bean;

import com.raltenia.cakell.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址列表
 */
public class AddressListBean extends BaseResult implements Serializable {

    private List<ConsigneeAddressBean> ConsigneeAddress;

    public List<ConsigneeAddressBean> getConsigneeAddress() {
        return ConsigneeAddress;
    }

    /**
     * One saved address, with the same fields as AddressToEditBean.AddressInfoBean; AddId
     * identifies the address, and AddCode marks the default.
     */
    public static class ConsigneeAddressBean implements Serializable {
        private int AddId;
        private String ToName;
        private String ToState;
        private String ToCity;
        private String ToArea;
        private String ToAddress;
        private String ToMobile;
        private String ToAreaCode;
        /**
         * 1 = default address.
         */
        private int AddCode;

        public int getAddId() {
            return AddId;
        }

        public String getToName() {
            return ToName;
        }

        public String getToState() {
            return ToState;
        }

        public String getToCity() {
            return ToCity;
        }

        public String getToArea() {
            return ToArea;
        }

        public String getToAddress() {
            return ToAddress;
        }

        public String getToMobile() {
            return ToMobile;
        }

        public String getToAreaCode() {
            return ToAreaCode;
        }

        public int getAddCode() {
            return AddCode;
        }
    }
}
