/*
 * Carries its own status fields instead of extending BaseResult: a Status string, ErrMsg, an int
 * DataStatus, HuaSessionId and a nested DatasBean payload. DatasBean pairs each contact channel
 * with a flag, canMobileVaild with mobile and canEmailValid with email, so a caller can offer only
 * the channels whose flag is true.
 */
package com.raltenia.cakell.bean;

public class UserCancellationWayBean {

    /**
     * Status is a String while DataStatus is an int, so they are tested differently; neither is
     * checked here, and Datas stays null until set, so callers must check it before reading a
     * channel.
     */
    private String Status;
    private String ErrMsg;
    private int DataStatus;
    private DatasBean Datas;
    private String HuaSessionId;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String ErrMsg) {
        this.ErrMsg = ErrMsg;
    }

    public int getDataStatus() {
        return DataStatus;
    }

    public void setDataStatus(int DataStatus) {
        this.DataStatus = DataStatus;
    }

    public DatasBean getDatas() {
        return Datas;
    }

    public void setDatas(DatasBean Datas) {
        this.Datas = Datas;
    }

    public String getHuaSessionId() {
        return HuaSessionId;
    }

    public void setHuaSessionId(String HuaSessionId) {
        this.HuaSessionId = HuaSessionId;
    }

    public static class DatasBean {

        /**
         * Each flag defaults to false, so a channel counts as unavailable unless set true, even
         * when its mobile or email string holds a value.
         */
        private boolean canMobileVaild;
        private String mobile;
        private boolean canEmailValid;
        private String email;

        public boolean isCanMobileVaild() {
            return canMobileVaild;
        }

        public void setCanMobileVaild(boolean canMobileVaild) {
            this.canMobileVaild = canMobileVaild;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public boolean isCanEmailValid() {
            return canEmailValid;
        }

        public void setCanEmailValid(boolean canEmailValid) {
            this.canEmailValid = canEmailValid;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }
}
