package com.raltenia.cakell.bean;

import com.raltenia.cakell.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * Fields keep their capitalized spelling. Any mapper that matches by field name binds to exactly
 * these spellings, so renaming a field changes what it reads.
 */
public class CalendarBean extends BaseResult implements Serializable {

    private boolean HasLastMonth;
    /**
     * Inside this class the field Calendar obscures a type of the same simple name in expressions.
     * Calendar.getInstance() here would be read as a call on this list, so write
     * java.util.Calendar in full.
     */
    private List<CalendarData> Calendar;
    private String Message;

    public boolean isHasLastMonth() {
        return HasLastMonth;
    }

    public void setHasLastMonth(boolean hasLastMonth) {
        HasLastMonth = hasLastMonth;
    }

    public List<CalendarData> getCalendar() {
        return Calendar;
    }

    /**
     * The list is stored by reference and getCalendar returns that same list, so later changes by
     * the caller and by this bean are shared.
     */
    public void setCalendar(List<CalendarData> calendar) {
        Calendar = calendar;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * 自定义bean 显示在主日历上
     * */
    public static class CalendarData implements Serializable {

        private String CFestival;
        private String IDayCn;
        private String IMonthCn;
        private String IYearCn;
        /**
         * The int day, month and year values and the string Cn values are set one by one; nothing
         * here keeps them in step.
         */
        private int CDay;
        private int CMonth;
        private int CYear;
        private boolean IsLeap;
        private boolean IsToday;
        private boolean Selectable;
        private int IDay;
        private int IMonth;
        private int IYear;
        private int NWeek;
        private String NcWeek;
        private String IFestival;
        private String WFestival;
        /**
         * Boxed Boolean, unlike the other flags: it stays null until set. Unboxing getCheck() into
         * a boolean then throws NullPointerException. It is independent of UserSelected.
         */
        private Boolean isCheck;
        private boolean UserSelected;

        public boolean isUserSelected() {
            return UserSelected;
        }

        public void setUserSelected(boolean userSelected) {
            UserSelected = userSelected;
        }

        public Boolean getCheck() {
            return isCheck;
        }

        public void setCheck(Boolean check) {
            isCheck = check;
        }

        public String getIDayCn() {
            return IDayCn;
        }

        public void setIDayCn(String IDayCn) {
            this.IDayCn = IDayCn;
        }

        public String getIMonthCn() {
            return IMonthCn;
        }

        public void setIMonthCn(String IMonthCn) {
            this.IMonthCn = IMonthCn;
        }

        public String getIYearCn() {
            return IYearCn;
        }

        public void setIYearCn(String IYearCn) {
            this.IYearCn = IYearCn;
        }

        public int getCDay() {
            return CDay;
        }

        public void setCDay(int CDay) {
            this.CDay = CDay;
        }

        public int getCMonth() {
            return CMonth;
        }

        public void setCMonth(int CMonth) {
            this.CMonth = CMonth;
        }

        public int getCYear() {
            return CYear;
        }

        public void setCYear(int CYear) {
            this.CYear = CYear;
        }

        /**
         * The accessor names follow the field names (isIsLeap, getIsToday), so code that looks
         * properties up by getter name sees these spellings.
         */
        public boolean isIsLeap() {
            return IsLeap;
        }

        public void setIsLeap(boolean IsLeap) {
            this.IsLeap = IsLeap;
        }

        public boolean getIsToday() {
            return IsToday;
        }

        public void setIsToday(boolean IsToday) {
            this.IsToday = IsToday;
        }

        public boolean isSelectable() {
            return Selectable;
        }

        public void setSelectable(boolean Selectable) {
            this.Selectable = Selectable;
        }

        public int getIDay() {
            return IDay;
        }

        public void setIDay(int IDay) {
            this.IDay = IDay;
        }

        public int getIMonth() {
            return IMonth;
        }

        public void setIMonth(int IMonth) {
            this.IMonth = IMonth;
        }

        public int getIYear() {
            return IYear;
        }

        public void setIYear(int IYear) {
            this.IYear = IYear;
        }

        public int getNWeek() {
            return NWeek;
        }

        public void setNWeek(int NWeek) {
            this.NWeek = NWeek;
        }

        public String getNcWeek() {
            return NcWeek;
        }

        public void setNcWeek(String NcWeek) {
            this.NcWeek = NcWeek;
        }

        public String getCFestival() {
            return CFestival;
        }

        public void setCFestival(String CFestival) {
            this.CFestival = CFestival;
        }

        public String getIFestival() {
            return IFestival;
        }

        public void setIFestival(String IFestival) {
            this.IFestival = IFestival;
        }

        public String getWFestival() {
            return WFestival;
        }

        public void setWFestival(String WFestival) {
            this.WFestival = WFestival;
        }
    }
}
