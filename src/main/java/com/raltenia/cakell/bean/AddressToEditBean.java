/*
 * Reply that loads one saved address for editing; the single AddressInfo object has the same
 * fields as an entry of AddressListBean, but this class does not extend BaseResult.
 */
package com.raltenia.cakell.bean;

import java.io.Serializable;

/**
 * One saved address, loaded into the edit screen.
 */
public class AddressToEditBean implements Serializable {

    private AddressInfoBean AddressInfo;

    public AddressInfoBean getAddressInfo() {
        return AddressInfo;
    }

    /**
     * Same field set and types as AddressListBean.ConsigneeAddressBean, but kept as a separate
     * class, so a field added to one is not picked up by the other.
     */
    public static class AddressInfoBean implements Serializable {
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
