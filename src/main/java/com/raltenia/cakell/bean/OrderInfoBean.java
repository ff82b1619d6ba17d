/*
 * Groups a user-info block, two price values, a show-card flag and a cart list into one result
 * that extends BaseResult. UserInfoBean in turn nests coupon, purchaser, delivery-time, consignee
 * and invoice beans, while CartInfoBean describes one cart entry. All fields are private and
 * reached through getters and setters that store and return references as given, with no copying,
 * defaults or validation. Only the outer class implements Serializable; none of the nested types
 * do.
 */
package com.raltenia.cakell.bean;

import com.raltenia.cakell.base.BaseResult;

import java.io.Serializable;
import java.util.List;

public class OrderInfoBean extends BaseResult implements Serializable {

    /**
     * Null until set; there is no lazy creation, so callers reading nested values such as
     * getUserInfo().getCoupon() need a null check at each level.
     */
    private UserInfoBean UserInfo;
    /**
     * FinalPrice is text while ItemsTotalPrice is an int; neither is derived from the other, so
     * comparing them needs the caller to parse FinalPrice and handle bad text.
     */
    private String FinalPrice;
    private int ItemsTotalPrice;
    /**
     * The accessors are isShowCard and setShowCard, so the JavaBeans property is named showCard
     * while the field is IsShowCard; code that maps by accessors and code that maps by fields will
     * see different names.
     */
    private boolean IsShowCard;
    /**
     * The stored list is handed out as is, so edits through getCartInfo change this bean; null
     * when never set.
     */
    private List<CartInfoBean> CartInfo;

    public boolean isShowCard() {
        return IsShowCard;
    }

    public void setShowCard(boolean showCard) {
        IsShowCard = showCard;
    }

    public UserInfoBean getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(UserInfoBean UserInfo) {
        this.UserInfo = UserInfo;
    }

    public int getItemsTotalPrice() {
        return ItemsTotalPrice;
    }

    public void setItemsTotalPrice(int ItemsTotalPrice) {
        this.ItemsTotalPrice = ItemsTotalPrice;
    }

    public String getFinalPrice() {
        return FinalPrice;
    }

    public void setFinalPrice(String FinalPrice) {
        this.FinalPrice = FinalPrice;
    }

    public List<CartInfoBean> getCartInfo() {
        return CartInfo;
    }

    public void setCartInfo(List<CartInfoBean> CartInfo) {
        this.CartInfo = CartInfo;
    }

    /**
     * Static nested block of the buyer-side data; its nested beans are all null until set.
     */
    public static class UserInfoBean {

        private CouponBean Coupon;
        private String CardMsg;
        private String ChocolateCard;
        private PurchaserBean Purchaser;
        private DeliTimeBean DeliTime;
        /**
         * HasAddress is a primitive and reads false when unset, but HasWritedChocolateCard is a
         * Boolean that reads null, so it must be null-checked before unboxing.
         */
        private boolean HasAddress;
        private Boolean HasWritedChocolateCard;
        private String Remarks;
        private ConsigneeBean Consignee;
        private InvoiceBean Invoice;
        /**
         * Plain text with no checks; empty and null are both passed through unchanged.
         */
        private String AddressOpNotice;

        public String getAddressOpNotice() {
            return AddressOpNotice;
        }

        public void setAddressOpNotice(String addressOpNotice) {
            AddressOpNotice = addressOpNotice;
        }

        public Boolean getHasWritedChocolateCard() {
            return HasWritedChocolateCard;
        }

        public void setHasWritedChocolateCard(Boolean hasWritedChocolateCard) {
            HasWritedChocolateCard = hasWritedChocolateCard;
        }

        public PurchaserBean getPurchaser() {
            return Purchaser;
        }

        public void setPurchaser(PurchaserBean purchaser) {
            Purchaser = purchaser;
        }

        public InvoiceBean getInvoice() {
            return Invoice;
        }

        public void setInvoice(InvoiceBean Invoice) {
            this.Invoice = Invoice;
        }

        public ConsigneeBean getConsignee() {
            return Consignee;
        }

        public void setConsignee(ConsigneeBean Consignee) {
            this.Consignee = Consignee;
        }

        public String getCardMsg() {
            return CardMsg;
        }

        public void setCardMsg(String CardMsg) {
            this.CardMsg = CardMsg;
        }

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String Remarks) {
            this.Remarks = Remarks;
        }

        public String getChocolateCard() {
            return ChocolateCard;
        }

        public void setChocolateCard(String ChocolateCard) {
            this.ChocolateCard = ChocolateCard;
        }

        public DeliTimeBean getDeliTime() {
            return DeliTime;
        }

        public void setDeliTime(DeliTimeBean DeliTime) {
            this.DeliTime = DeliTime;
        }

        public CouponBean getCoupon() {
            return Coupon;
        }

        public void setCoupon(CouponBean Coupon) {
            this.Coupon = Coupon;
        }

        public boolean isHasAddress() {
            return HasAddress;
        }

        public void setHasAddress(boolean HasAddress) {
            this.HasAddress = HasAddress;
        }

        /**
         * CouponValue is kept as a string rather than a number, and CanUseCouponCnt defaults to 0
         * when not set.
         */
        public static class CouponBean {

            private String CouponCode;
            private String CouponValue;
            private int CanUseCouponCnt;

            public String getCouponCode() {
                return CouponCode;
            }

            public void setCouponCode(String CouponCode) {
                this.CouponCode = CouponCode;
            }

            public String getCouponValue() {
                return CouponValue;
            }

            public void setCouponValue(String CouponValue) {
                this.CouponValue = CouponValue;
            }

            public int getCanUseCouponCnt() {
                return CanUseCouponCnt;
            }

            public void setCanUseCouponCnt(int CanUseCouponCnt) {
                this.CanUseCouponCnt = CanUseCouponCnt;
            }
        }

        /**
         * Non-static inner class, so an instance needs an enclosing UserInfoBean and is created as
         * userInfo.new PurchaserBean().
         */
        public class PurchaserBean {

            private String RealName;
            private String Mobile;
            /**
             * Email and ContactWay are typed Object, so the getters return whatever was stored;
             * callers must check the runtime type before casting.
             */
            private Object Email;
            /**
             * Primitive boolean, so an unset value reads as false.
             */
            private boolean MobileSmsCodeVerify;
            private Object ContactWay;

            public String getRealName() {
                return RealName;
            }

            public void setRealName(String RealName) {
                this.RealName = RealName;
            }

            public String getMobile() {
                return Mobile;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public Object getEmail() {
                return Email;
            }

            public void setEmail(Object Email) {
                this.Email = Email;
            }

            public boolean isMobileSmsCodeVerify() {
                return MobileSmsCodeVerify;
            }

            public void setMobileSmsCodeVerify(boolean MobileSmsCodeVerify) {
                this.MobileSmsCodeVerify = MobileSmsCodeVerify;
            }

            public Object getContactWay() {
                return ContactWay;
            }

            public void setContactWay(Object ContactWay) {
                this.ContactWay = ContactWay;
            }
        }

        /**
         * All three fields are Object, so no date or time format is assumed here; callers must
         * inspect the actual type before using a value.
         */
        public static class DeliTimeBean {

            private Object SendDate;
            private Object DayTimeZone;
            private Object FixTime;

            public Object getSendDate() {
                return SendDate;
            }

            public void setSendDate(Object SendDate) {
                this.SendDate = SendDate;
            }

            public Object getDayTimeZone() {
                return DayTimeZone;
            }

            public void setDayTimeZone(Object DayTimeZone) {
                this.DayTimeZone = DayTimeZone;
            }

            public Object getFixTime() {
                return FixTime;
            }

            public void setFixTime(Object FixTime) {
                this.FixTime = FixTime;
            }
        }

        /**
         * Static nested address record; AddressID and UserID are ints that read 0 when unset, so 0
         * cannot be told apart from a missing id.
         */
        public static class ConsigneeBean {

            private int AddressID;
            private String ToName;
            private String ToState;
            private String ToCity;
            private String ToArea;
            private String ToAddress;
            private String ToMobile;
            /**
             * ToTel, Remark and Valid4Pp are typed Object while the other contact fields are
             * strings, so their values need a type check before use.
             */
            private Object ToTel;
            private Object Remark;
            private int UserID;
            /**
             * ToAreaCode and AddCode are separate strings; nothing here derives one from the other
             * or from ToArea.
             */
            private String ToAreaCode;
            private String AddCode;
            private Object Valid4Pp;

            public int getAddressID() {
                return AddressID;
            }

            public void setAddressID(int AddressID) {
                this.AddressID = AddressID;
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

            public Object getToTel() {
                return ToTel;
            }

            public void setToTel(Object ToTel) {
                this.ToTel = ToTel;
            }

            public Object getRemark() {
                return Remark;
            }

            public void setRemark(Object Remark) {
                this.Remark = Remark;
            }

            public int getUserID() {
                return UserID;
            }

            public void setUserID(int UserID) {
                this.UserID = UserID;
            }

            public String getToArea() {
                return ToArea;
            }

            public void setToArea(String ToArea) {
                this.ToArea = ToArea;
            }

            public String getToAreaCode() {
                return ToAreaCode;
            }

            public void setToAreaCode(String ToAreaCode) {
                this.ToAreaCode = ToAreaCode;
            }

            public Object getValid4Pp() {
                return Valid4Pp;
            }

            public void setValid4Pp(Object Valid4Pp) {
                this.Valid4Pp = Valid4Pp;
            }

            public String getAddCode() {
                return AddCode;
            }

            public void setAddCode(String AddCode) {
                this.AddCode = AddCode;
            }
        }

        /**
         * NeedInvoice is an int while NeedToWrite is a boolean; the int accepts any value, and
         * nothing here ties it to NeedToWrite or ShowHead.
         */
        public static class InvoiceBean {

            private int NeedInvoice;
            private boolean NeedToWrite;
            private String ShowHead;

            public int getNeedInvoice() {
                return NeedInvoice;
            }

            public void setNeedInvoice(int NeedInvoice) {
                this.NeedInvoice = NeedInvoice;
            }

            public boolean isNeedToWrite() {
                return NeedToWrite;
            }

            public void setNeedToWrite(boolean NeedToWrite) {
                this.NeedToWrite = NeedToWrite;
            }

            public String getShowHead() {
                return ShowHead;
            }

            public void setShowHead(String ShowHead) {
                this.ShowHead = ShowHead;
            }
        }
    }

    /**
     * Static nested cart entry; ItemPrice and ItemQuantity are separate ints and no line total is
     * kept, e.g. 3 at 40 would give 120 only if the caller multiplies.
     */
    public static class CartInfoBean {

        private String ItemCode;
        private String ItemImage;
        private String ItemClass;
        private String ItemName;
        private int ItemQuantity;
        private int ItemPrice;
        /**
         * Reads 0 when unset; nothing in this class limits ChocolateCardContent by this number.
         */
        private int MaxChocolateCardNum;
        /**
         * A single string whatever MaxChocolateCardNum says; splitting or counting its content is
         * left to the caller.
         */
        private String ChocolateCardContent;

        public int getMaxChocolateCardNum() {
            return MaxChocolateCardNum;
        }

        public void setMaxChocolateCardNum(int maxChocolateCardNum) {
            MaxChocolateCardNum = maxChocolateCardNum;
        }

        public String getChocolateCardContent() {
            return ChocolateCardContent;
        }

        public void setChocolateCardContent(String chocolateCardContent) {
            ChocolateCardContent = chocolateCardContent;
        }

        public String getItemCode() {
            return ItemCode;
        }

        public void setItemCode(String ItemCode) {
            this.ItemCode = ItemCode;
        }

        public String getItemImage() {
            return ItemImage;
        }

        public void setItemImage(String ItemImage) {
            this.ItemImage = ItemImage;
        }

        public String getItemClass() {
            return ItemClass;
        }

        public void setItemClass(String ItemClass) {
            this.ItemClass = ItemClass;
        }

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String ItemName) {
            this.ItemName = ItemName;
        }

        public int getItemQuantity() {
            return ItemQuantity;
        }

        public void setItemQuantity(int ItemQuantity) {
            this.ItemQuantity = ItemQuantity;
        }

        public int getItemPrice() {
            return ItemPrice;
        }

        public void setItemPrice(int ItemPrice) {
            this.ItemPrice = ItemPrice;
        }
    }
}
