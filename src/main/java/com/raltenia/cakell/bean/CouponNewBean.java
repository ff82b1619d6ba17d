package com.raltenia.cakell.bean;

import java.util.ArrayList;

/**
 * 优惠券
 */
public class CouponNewBean {

    /**
     * Status is a String while DataStatus is an int. They are separate fields, and this class ties
     * neither to ErrMsg.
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

    /**
     * Each list is null until set. The element types all extend CouponBaseListBean, but generics
     * are invariant, so an ArrayList<LqCanUseBean> cannot be passed where an
     * ArrayList<CouponBaseListBean> is expected.
     */
    public static class DatasBean {
        private ArrayList<LqCanUseBean> LqCanUse;
        private ArrayList<LqCanNoUseBean> LqCanNoUse;
        private ArrayList<LqUsedBean> LqUsed;

        public ArrayList<LqCanUseBean> getLqCanUse() {
            return LqCanUse;
        }

        public void setLqCanUse(ArrayList<LqCanUseBean> LqCanUse) {
            this.LqCanUse = LqCanUse;
        }

        public ArrayList<LqCanNoUseBean> getLqCanNoUse() {
            return LqCanNoUse;
        }

        public void setLqCanNoUse(ArrayList<LqCanNoUseBean> LqCanNoUse) {
            this.LqCanNoUse = LqCanNoUse;
        }

        public ArrayList<LqUsedBean> getLqUsed() {
            return LqUsed;
        }

        public void setLqUsed(ArrayList<LqUsedBean> LqUsed) {
            this.LqUsed = LqUsed;
        }

        public static class LqCanUseBean extends CouponBaseListBean {

        }

        public static class LqCanNoUseBean extends CouponBaseListBean {

        }

        public static class LqUsedBean extends CouponBaseListBean {

        }
    }
}
