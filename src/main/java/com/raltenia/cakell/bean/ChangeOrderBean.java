package com.raltenia.cakell.bean;

import java.util.ArrayList;

/**
 * Nested beans stay null until set. Unset int fields read 0 and booleans false, the same as an
 * explicit 0 or false.
 */
public class ChangeOrderBean {

    private boolean IsShowClassicMessage;
    /**
     * The setter takes ArrayList, not List, so a plain List must be copied into an ArrayList
     * first. The list is kept by reference.
     */
    private ArrayList<OrderChocolateBean> OrderChocolate;
    private ConsigneeBean Consignee;
    private DeliTimeBean DeliTime;
    private PurchaserBean Purchaser;
    /**
     * CardType and CardMsgCount read 0 both when unset and when set to 0; nothing here tells the
     * two apart.
     */
    private int CardType;
    private String CardMsg;
    /**
     * This Remark is separate from ConsigneeBean's Remark; setting one does not touch the other.
     */
    private String Remark;
    private int CardMsgCount;

    /**
     * The getter is named isIsShowClassicMessage after the field, not isShowClassicMessage.
     */
    public boolean isIsShowClassicMessage() {
        return IsShowClassicMessage;
    }

    public void setIsShowClassicMessage(boolean IsShowClassicMessage) {
        this.IsShowClassicMessage = IsShowClassicMessage;
    }

    public ArrayList<OrderChocolateBean> getOrderChocolate() {
        return OrderChocolate;
    }

    public void setOrderChocolate(ArrayList<OrderChocolateBean> orderChocolate) {
        OrderChocolate = orderChocolate;
    }

    public ConsigneeBean getConsignee() {
        return Consignee;
    }

    public void setConsignee(ConsigneeBean consignee) {
        Consignee = consignee;
    }

    public DeliTimeBean getDeliTime() {
        return DeliTime;
    }

    public void setDeliTime(DeliTimeBean deliTime) {
        DeliTime = deliTime;
    }

    public PurchaserBean getPurchaser() {
        return Purchaser;
    }

    public void setPurchaser(PurchaserBean purchaser) {
        Purchaser = purchaser;
    }

    public int getCardType() {
        return CardType;
    }

    public void setCardType(int cardType) {
        CardType = cardType;
    }

    public String getCardMsg() {
        return CardMsg;
    }

    public void setCardMsg(String cardMsg) {
        CardMsg = cardMsg;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getCardMsgCount() {
        return CardMsgCount;
    }

    public void setCardMsgCount(int cardMsgCount) {
        CardMsgCount = cardMsgCount;
    }

    public static class OrderChocolateBean {
        /**
         * ItemName : 黑魅惑
         * ItemCode : CD25545
         * ChocolateBrandContent : 54%可可+27%甘露
         */

        private String ItemName;
        private String ItemCode;
        private String ChocolateBrandContent;

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String itemName) {
            ItemName = itemName;
        }

        public String getItemCode() {
            return ItemCode;
        }

        public void setItemCode(String itemCode) {
            ItemCode = itemCode;
        }

        public String getChocolateBrandContent() {
            return ChocolateBrandContent;
        }

        public void setChocolateBrandContent(String chocolateBrandContent) {
            ChocolateBrandContent = chocolateBrandContent;
        }
    }

    public static class ConsigneeBean {

        /**
         * AddressID, UserID and AddCode are ints that read 0 when unset. ToAreaCode and Valid4Pp
         * are kept as raw Strings with no parsing.
         */
        private int AddressID;
        private String ToName;
        private String ToState;
        private String ToCity;
        private String ToAddress;
        /**
         * ToMobile and ToTel are plain Strings; no format is checked here.
         */
        private String ToMobile;
        private String ToTel;
        private String Remark;
        private int UserID;
        private String ToArea;
        private String ToAreaCode;
        private String Valid4Pp;
        private int AddCode;

        public int getAddressID() {
            return AddressID;
        }

        public void setAddressID(int addressID) {
            AddressID = addressID;
        }

        public String getToName() {
            return ToName;
        }

        public void setToName(String toName) {
            ToName = toName;
        }

        public String getToState() {
            return ToState;
        }

        public void setToState(String toState) {
            ToState = toState;
        }

        public String getToCity() {
            return ToCity;
        }

        public void setToCity(String toCity) {
            ToCity = toCity;
        }

        public String getToAddress() {
            return ToAddress;
        }

        public void setToAddress(String toAddress) {
            ToAddress = toAddress;
        }

        public String getToMobile() {
            return ToMobile;
        }

        public void setToMobile(String toMobile) {
            ToMobile = toMobile;
        }

        public String getToTel() {
            return ToTel;
        }

        public void setToTel(String toTel) {
            ToTel = toTel;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int userID) {
            UserID = userID;
        }

        public String getToArea() {
            return ToArea;
        }

        public void setToArea(String toArea) {
            ToArea = toArea;
        }

        public String getToAreaCode() {
            return ToAreaCode;
        }

        public void setToAreaCode(String toAreaCode) {
            ToAreaCode = toAreaCode;
        }

        public String getValid4Pp() {
            return Valid4Pp;
        }

        public void setValid4Pp(String valid4Pp) {
            Valid4Pp = valid4Pp;
        }

        public int getAddCode() {
            return AddCode;
        }

        public void setAddCode(int addCode) {
            AddCode = addCode;
        }
    }

    /**
     * SendDate and SendDateTime are kept as text and never parsed here. This FixTime is a separate
     * value from TimeFrameBean's FixTime.
     */
    public static class DeliTimeBean {

        private String SendDate;
        private String DayTimeZone;
        private String FixTime;
        private int FixAmount;
        private String CPPP;
        /**
         * This is the only lowercase field in these beans. A mapper that binds by field name
         * expects the key timeFrame, not TimeFrame.
         */
        private TimeFrameBean timeFrame;
        private String SendDateTime;

        public String getSendDate() {
            return SendDate;
        }

        public void setSendDate(String sendDate) {
            SendDate = sendDate;
        }

        public String getDayTimeZone() {
            return DayTimeZone;
        }

        public void setDayTimeZone(String dayTimeZone) {
            DayTimeZone = dayTimeZone;
        }

        public String getFixTime() {
            return FixTime;
        }

        public void setFixTime(String fixTime) {
            FixTime = fixTime;
        }

        public int getFixAmount() {
            return FixAmount;
        }

        public void setFixAmount(int fixAmount) {
            FixAmount = fixAmount;
        }

        public String getCPPP() {
            return CPPP;
        }

        public void setCPPP(String CPPP) {
            this.CPPP = CPPP;
        }

        public TimeFrameBean getTimeFrame() {
            return timeFrame;
        }

        public void setTimeFrame(TimeFrameBean timeFrame) {
            this.timeFrame = timeFrame;
        }

        public String getSendDateTime() {
            return SendDateTime;
        }

        public void setSendDateTime(String sendDateTime) {
            SendDateTime = sendDateTime;
        }

        /**
         * Show, Selectable and UserSelected are independent flags. Nothing here stops a frame from
         * being marked selected while not selectable.
         */
        public static class TimeFrameBean {

            private String DateRemindInfo;
            /**
             * HtmlNotice is held as a raw String; this class does no escaping or rendering.
             */
            private String HtmlNotice;
            /**
             * OptionName and OptionName1 are two separate values; neither is derived from the
             * other.
             */
            private String OptionName;
            private String OptionName1;
            private boolean Show;
            private boolean Selectable;
            private String TimingRange;
            private String TimingFrames;
            private String TimeRemindInfo;
            private boolean UserSelected;
            /**
             * TimeId and TimeZoneSort read 0 when unset. TimeZoneSort is only a stored value; this
             * class orders nothing by it.
             */
            private int TimeId;
            private String FixTime;
            private int TimeZoneSort;
            private String StoreName;

            public int getTimeId() {
                return TimeId;
            }

            public void setTimeId(int timeId) {
                TimeId = timeId;
            }

            public String getOptionName() {
                return OptionName;
            }

            public void setOptionName(String optionName) {
                OptionName = optionName;
            }

            public String getOptionName1() {
                return OptionName1;
            }

            public void setOptionName1(String optionName1) {
                OptionName1 = optionName1;
            }

            public String getStoreName() {
                return StoreName;
            }

            public void setStoreName(String storeName) {
                StoreName = storeName;
            }

            public boolean isShow() {
                return Show;
            }

            public void setShow(boolean show) {
                Show = show;
            }

            public boolean isSelectable() {
                return Selectable;
            }

            public void setSelectable(boolean selectable) {
                Selectable = selectable;
            }

            public String getTimingRange() {
                return TimingRange;
            }

            public void setTimingRange(String timingRange) {
                TimingRange = timingRange;
            }

            public String getTimingFrames() {
                return TimingFrames;
            }

            public void setTimingFrames(String timingFrames) {
                TimingFrames = timingFrames;
            }

            public String getDateRemindInfo() {
                return DateRemindInfo;
            }

            public void setDateRemindInfo(String dateRemindInfo) {
                DateRemindInfo = dateRemindInfo;
            }

            public String getTimeRemindInfo() {
                return TimeRemindInfo;
            }

            public void setTimeRemindInfo(String timeRemindInfo) {
                TimeRemindInfo = timeRemindInfo;
            }

            public boolean isUserSelected() {
                return UserSelected;
            }

            public void setUserSelected(boolean userSelected) {
                UserSelected = userSelected;
            }

            public String getFixTime() {
                return FixTime;
            }

            public void setFixTime(String fixTime) {
                FixTime = fixTime;
            }

            public String getHtmlNotice() {
                return HtmlNotice;
            }

            public void setHtmlNotice(String htmlNotice) {
                HtmlNotice = htmlNotice;
            }

            public int getTimeZoneSort() {
                return TimeZoneSort;
            }

            public void setTimeZoneSort(int timeZoneSort) {
                TimeZoneSort = timeZoneSort;
            }
        }
    }

    /**
     * MobileSmsCodeVerify reads false until set, the same as an explicit false.
     */
    public static class PurchaserBean {

        private String RealName;
        private String Mobile;
        private String Email;
        private boolean MobileSmsCodeVerify;
        private String ContactWay;

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String realName) {
            RealName = realName;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public boolean isMobileSmsCodeVerify() {
            return MobileSmsCodeVerify;
        }

        public void setMobileSmsCodeVerify(boolean mobileSmsCodeVerify) {
            MobileSmsCodeVerify = mobileSmsCodeVerify;
        }

        public String getContactWay() {
            return ContactWay;
        }

        public void setContactWay(String contactWay) {
            ContactWay = contactWay;
        }
    }

    /**
     * This CardType and CardMsg belong to this nested bean and are independent of
     * ChangeOrderBean's fields of the same names.
     */
    public static class NewCardInfoBean {

        private boolean IsOnlyFlower;
        private int CardType;
        private String CardThumbnail;
        private String CardMsg;

        public boolean isIsOnlyFlower() {
            return IsOnlyFlower;
        }

        public void setIsOnlyFlower(boolean isOnlyFlower) {
            IsOnlyFlower = isOnlyFlower;
        }

        public int getCardType() {
            return CardType;
        }

        public void setCardType(int CardType) {
            this.CardType = CardType;
        }

        public String getCardThumbnail() {
            return CardThumbnail;
        }

        public void setCardThumbnail(String CardThumbnail) {
            this.CardThumbnail = CardThumbnail;
        }

        public String getCardMsg() {
            return CardMsg;
        }

        public void setCardMsg(String CardMsg) {
            this.CardMsg = CardMsg;
        }
    }

    public static class CardMsgInfoBean {
        /**
         * IsShowClassicMessage : true
         * HasCardMsg : 0
         * PlaceholderText :
         * CardNum : 1
         * BirthdatCardNum : 1
         */

        private boolean IsShowClassicMessage;
        /**
         * HasCardMsg is an int, not a boolean; the sample above shows it as 0.
         */
        private int HasCardMsg;
        private String PlaceholderText;
        private int CardNum;
        private int BirthdatCardNum;
        /**
         * MaxLength is not in the sample above and reads 0 when unset; this class enforces no
         * length with it.
         */
        private int MaxLength;

        public int getMaxLength() {
            return MaxLength;
        }

        public void setMaxLength(int MaxLength) {
            this.MaxLength = MaxLength;
        }

        public boolean isIsShowClassicMessage() {
            return IsShowClassicMessage;
        }

        public void setIsShowClassicMessage(boolean IsShowClassicMessage) {
            this.IsShowClassicMessage = IsShowClassicMessage;
        }

        public int getHasCardMsg() {
            return HasCardMsg;
        }

        public void setHasCardMsg(int HasCardMsg) {
            this.HasCardMsg = HasCardMsg;
        }

        public String getPlaceholderText() {
            return PlaceholderText;
        }

        public void setPlaceholderText(String PlaceholderText) {
            this.PlaceholderText = PlaceholderText;
        }

        public int getCardNum() {
            return CardNum;
        }

        public void setCardNum(int CardNum) {
            this.CardNum = CardNum;
        }

        public int getBirthdatCardNum() {
            return BirthdatCardNum;
        }

        public void setBirthdatCardNum(int BirthdatCardNum) {
            this.BirthdatCardNum = BirthdatCardNum;
        }
    }
}
