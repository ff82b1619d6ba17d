/*
 * Holds one InvoiceData record inside a result object; its fields are strings apart from two ints.
 * Each accessor reads or writes one field with no checks, so a tax number or phone number is
 * stored exactly as given. Callers reach the data through getInvoice(), which returns null until
 * setInvoice is called.
 */
package com.raltenia.cakell.bean;

import com.raltenia.cakell.base.BaseResult;

import java.io.Serializable;

public class InvoiceBean extends BaseResult implements Serializable {
    private InvoiceData Invoice;

    public InvoiceData getInvoice() {
        return Invoice;
    }

    public void setInvoice(InvoiceData invoice) {
        Invoice = invoice;
    }

    /**
     * Static, so it can be built on its own and then attached with setInvoice.
     */
    public static class InvoiceData {
        private String FpEmail;
        /**
         * Stored as free text; no fixed set of values is checked here.
         */
        private String SendWay;
        private String BillHead;
        private String Type;
        private String Address;
        private String Tel;
        private String ReceivePerson;
        private String TaxNumber;
        private int UserId;
        /**
         * A plain int rather than a boolean; no set of allowed values is enforced here, and it
         * reads as 0 when never set, as does UserId.
         */
        private int NeedInvoice;

        public String getFpEmail() {
            return FpEmail;
        }

        public void setFpEmail(String fpEmail) {
            FpEmail = fpEmail;
        }

        public String getSendWay() {
            return SendWay;
        }

        public void setSendWay(String sendWay) {
            SendWay = sendWay;
        }


        public String getBillHead() {
            return BillHead;
        }

        public void setBillHead(String BillHead) {
            this.BillHead = BillHead;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public String getReceivePerson() {
            return ReceivePerson;
        }

        public void setReceivePerson(String ReceivePerson) {
            this.ReceivePerson = ReceivePerson;
        }

        public String getTaxNumber() {
            return TaxNumber;
        }

        public void setTaxNumber(String TaxNumber) {
            this.TaxNumber = TaxNumber;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public int getNeedInvoice() {
            return NeedInvoice;
        }

        public void setNeedInvoice(int NeedInvoice) {
            this.NeedInvoice = NeedInvoice;
        }
    }

}
