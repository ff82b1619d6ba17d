/*
 * Reply giving the earliest delivery date as separate Year, Month and Day integers inside
 * DeliTime, alongside the BaseResult status fields.
 */
package com.raltenia.cakell.bean;

import com.raltenia.cakell.base.BaseResult;

import java.io.Serializable;

/**
 * The earliest delivery date, where the delivery calendar starts.
 */
public class DeliVeryBean extends BaseResult implements Serializable {

    private DeliTimeBean DeliTime;

    public DeliTimeBean getDeliTime() {
        return DeliTime;
    }

    public static class DeliTimeBean implements Serializable {
        private int Year;
        private int Month;
        private int Day;

        public int getYear() {
            return Year;
        }

        public int getMonth() {
            return Month;
        }

        public int getDay() {
            return Day;
        }
    }
}
