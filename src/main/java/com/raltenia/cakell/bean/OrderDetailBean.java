/*
 * Carries one order's details as plain data: header values such as amounts, status strings and
 * times, the recipient address fields, an optional invoice block, a list of tracking entries that
 * each hold their own list of trace steps, and a list of line items. The top-level fields are
 * public and each also has a getter and setter that read or write it directly, so either path has
 * the same effect. Nothing is computed or validated. References are stored and returned as given
 * without copying, so changes made through a returned list show up in this object. It extends
 * BaseResult and, like each nested type, implements Serializable.
 */
package com.raltenia.cakell.bean;

import com.raltenia.cakell.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * The int amounts read as 0 when never set, while the two Boolean flags read as null, so callers
 * can tell an unset flag from false but cannot tell an unset amount from a real zero.
 */
public class OrderDetailBean extends BaseResult implements Serializable {

    /**
     * Regtime and PayTime are kept as raw strings; no parsing or format check happens here, so any
     * text passes through unchanged.
     */
    public String Regtime;
    public int ProductTotalAmount;//商品总额
    public int LiQuanAmount;//用券
    public int FixTimeAmount;
    /**
     * Pays, Request and Kefu are opaque strings to this class; it neither interprets nor checks
     * them.
     */
    public String Pays;
    /**
     * Stays null unless set; FpInfoDTOBean is a non-static inner class, so a value has to be built
     * against an existing OrderDetailBean.
     */
    public FpInfoDTOBean FpInfoDTO;
    public String Request;
    public String PayTime;
    public String ChocolateCard;
    /**
     * Because this is a Boolean wrapper, using it directly in an if or assigning it to a boolean
     * throws NullPointerException when it was never set; compare with Boolean.TRUE.equals(...)
     * instead.
     */
    public Boolean CanDelete;//   是否可以删除订单
    public Boolean CanCancel;// 是否可以取消订单
    /**
     * Defaults to 0 when not set, so 0 cannot be told apart from a missing id.
     */
    public int OrderId ;
    public String ActionStatus;
    public String OrderFlag;
    /**
     * OrderAmount is not derived from ProductTotalAmount, LiQuanAmount or FixTimeAmount; nothing
     * here keeps them consistent, so any relation between them has to be checked by the caller.
     */
    public int OrderAmount;
    public String ToName;
    public String ToState;
    public String ToCity;
    public String ToArea;
    public String ToAddress;
    public String ToMobile;
    public String SendTimezone;
    public String Words;
    public String Kefu;
    /**
     * Either list may be null when not set; the getters return the stored reference, so adding to
     * the returned list changes this object.
     */
    public List<OrderTracesBean> OrderTraces;
    public List<ShopItemsBean> ShopItems;

    public String getPayTime() {
        return PayTime;
    }

    public void setPayTime(String payTime) {
        PayTime = payTime;
    }

    public String getChocolateCard() {
        return ChocolateCard;
    }

    public void setChocolateCard(String chocolateCard) {
        ChocolateCard = chocolateCard;
    }

    /**
     * Returns the wrapper as stored, possibly null; see the note on CanDelete for safe use in
     * conditions.
     */
    public Boolean getCanCancel() {
        return CanCancel;
    }

    public void setCanCancel(Boolean canCancel) {
        CanCancel = canCancel;
    }

    public Boolean getCanDelete() {
        return CanDelete;
    }

    public void setCanDelete(Boolean canDelete) {
        CanDelete = canDelete;
    }

    public int getOrderId() {
        return OrderId;
    }

    public void setOrderId(int OrderId) {
        this.OrderId = OrderId;
    }

    public String getActionStatus() {
        return ActionStatus;
    }

    public void setActionStatus(String ActionStatus) {
        this.ActionStatus = ActionStatus;
    }

    public String getOrderFlag() {
        return OrderFlag;
    }

    public void setOrderFlag(String OrderFlag) {
        this.OrderFlag = OrderFlag;
    }

    public int getOrderAmount() {
        return OrderAmount;
    }

    public void setOrderAmount(int OrderAmount) {
        this.OrderAmount = OrderAmount;
    }

    public String getToName() {
        return ToName;
    }

    public void setToName(String ToName) {
        this.ToName = ToName;
    }

    public String getToState() {
        return ToState;
    }

    public void setToState(String ToState) {
        this.ToState = ToState;
    }

    public String getToCity() {
        return ToCity;
    }

    public void setToCity(String ToCity) {
        this.ToCity = ToCity;
    }

    public String getToArea() {
        return ToArea;
    }

    public void setToArea(String ToArea) {
        this.ToArea = ToArea;
    }

    public String getToAddress() {
        return ToAddress;
    }

    public void setToAddress(String ToAddress) {
        this.ToAddress = ToAddress;
    }

    public String getToMobile() {
        return ToMobile;
    }

    public void setToMobile(String ToMobile) {
        this.ToMobile = ToMobile;
    }

    public String getSendTimezone() {
        return SendTimezone;
    }

    public void setSendTimezone(String SendTimezone) {
        this.SendTimezone = SendTimezone;
    }

    public String getWords() {
        return Words;
    }

    public void setWords(String Words) {
        this.Words = Words;
    }

    public String getKefu() {
        return Kefu;
    }

    public void setKefu(String Kefu) {
        this.Kefu = Kefu;
    }

    public String getRegtime() {
        return Regtime;
    }

    public void setRegtime(String Regtime) {
        this.Regtime = Regtime;
    }

    public int getProductTotalAmount() {
        return ProductTotalAmount;
    }

    public void setProductTotalAmount(int ProductTotalAmount) {
        this.ProductTotalAmount = ProductTotalAmount;
    }

    public int getLiQuanAmount() {
        return LiQuanAmount;
    }

    public void setLiQuanAmount(int LiQuanAmount) {
        this.LiQuanAmount = LiQuanAmount;
    }

    public int getFixTimeAmount() {
        return FixTimeAmount;
    }

    public void setFixTimeAmount(int FixTimeAmount) {
        this.FixTimeAmount = FixTimeAmount;
    }

    public String getPays() {
        return Pays;
    }

    public void setPays(String Pays) {
        this.Pays = Pays;
    }

    public FpInfoDTOBean getFpInfoDTO() {
        return FpInfoDTO;
    }

    public void setFpInfoDTO(FpInfoDTOBean FpInfoDTO) {
        this.FpInfoDTO = FpInfoDTO;
    }

    public String getRequest() {
        return Request;
    }

    public void setRequest(String Request) {
        this.Request = Request;
    }

    public List<OrderTracesBean> getOrderTraces() {
        return OrderTraces;
    }

    public void setOrderTraces(List<OrderTracesBean> OrderTraces) {
        this.OrderTraces = OrderTraces;
    }

    public List<ShopItemsBean> getShopItems() {
        return ShopItems;
    }

    public void setShopItems(List<ShopItemsBean> ShopItems) {
        this.ShopItems = ShopItems;
    }

    /**
     * Being non-static, each instance holds a hidden reference to an enclosing OrderDetailBean, so
     * it must be created as order.new FpInfoDTOBean(), and Java serialization of it also writes
     * that enclosing order.
     */
    public class FpInfoDTOBean implements Serializable {

        public String FpEmail;
        public String SendWay;
        public String BillHead;
        /**
         * Type, SendWay and BillHead are free strings; no set of allowed values is enforced here.
         */
        public String Type;
        public String Address;
        public String Tel;
        public String ReceivePerson;
        public String TaxNumber;
        /**
         * UserId and NeedInvoice are ints defaulting to 0; NeedInvoice is not a boolean, so any
         * int value is accepted and passed through.
         */
        public int UserId;
        public int NeedInvoice;

        public String getFpEmail() {
            return FpEmail;
        }

        public void setFpEmail(String FpEmail) {
            this.FpEmail = FpEmail;
        }

        public String getSendWay() {
            return SendWay;
        }

        public void setSendWay(String SendWay) {
            this.SendWay = SendWay;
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

    /**
     * Static nested, so it can be created on its own without an OrderDetailBean; one entry groups
     * a sender, a code and the ordered steps in Traces.
     */
    public static class OrderTracesBean implements Serializable {

        public String SentCompany;
        public String LogisticCode;
        /**
         * Null until set; the list order is kept as given and not sorted here, for example by
         * AcceptTime.
         */
        public List<TracesBean> Traces;
        public String TracesStatus;

        public String getTracesStatus() {
            return TracesStatus;
        }

        public void setTracesStatus(String TracesStatus) {
            this.TracesStatus = TracesStatus;
        }

        public String getSentCompany() {
            return SentCompany;
        }

        public void setSentCompany(String SentCompany) {
            this.SentCompany = SentCompany;
        }

        public String getLogisticCode() {
            return LogisticCode;
        }

        public void setLogisticCode(String LogisticCode) {
            this.LogisticCode = LogisticCode;
        }

        public List<TracesBean> getTraces() {
            return Traces;
        }

        public void setTraces(List<TracesBean> Traces) {
            this.Traces = Traces;
        }

        /**
         * One trace step of three strings; AcceptTime is text, so sorting steps by it compares
         * strings, not times.
         */
        public static class TracesBean implements Serializable {

            public String AcceptTime;
            public String AcceptStation;
            public String Remark;

            public String getAcceptTime() {
                return AcceptTime;
            }

            public void setAcceptTime(String AcceptTime) {
                this.AcceptTime = AcceptTime;
            }

            public String getAcceptStation() {
                return AcceptStation;
            }

            public void setAcceptStation(String AcceptStation) {
                this.AcceptStation = AcceptStation;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }
        }
    }

    /**
     * Static nested line item; ChocolateCardContent is private unlike its public siblings, so only
     * its getter and setter reach it.
     */
    public static class ShopItemsBean implements Serializable {

        private String ChocolateCardContent;
        public String ItemCode;
        public String ClassName;
        public String ProductName;
        public String ItemImageUrl;
        /**
         * No line total is stored; a caller computing one multiplies the two, e.g. Quantity 2 and
         * Price 50 give 100, and very large values can overflow int.
         */
        public int Quantity;
        public int Price;

        public String getChocolateCardContent() {
            return ChocolateCardContent;
        }

        public void setChocolateCardContent(String ChocolateCardContent) {
            this.ChocolateCardContent = ChocolateCardContent;
        }

        public String getItemCode() {
            return ItemCode;
        }

        public void setItemCode(String ItemCode) {
            this.ItemCode = ItemCode;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String ClassName) {
            this.ClassName = ClassName;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getItemImageUrl() {
            return ItemImageUrl;
        }

        public void setItemImageUrl(String ItemImageUrl) {
            this.ItemImageUrl = ItemImageUrl;
        }

        public int getQuantity() {
            return Quantity;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public int getPrice() {
            return Price;
        }

        public void setPrice(int Price) {
            this.Price = Price;
        }
    }
}
