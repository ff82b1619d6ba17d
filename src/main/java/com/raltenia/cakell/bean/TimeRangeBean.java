/*
 * Holds the list of time frames offered for selection, each a TimeFramesBean with an id, display
 * names, visibility and selectability flags, and four Object-typed fields whose shape this class
 * leaves open. UserSelected and isCheck are separate booleans with no code linking them, so a row
 * can be marked checked without touching UserSelected. Keeping at most one row checked, or only
 * selectable rows checked, is left entirely to the caller.
 */
package com.raltenia.cakell.bean;

import com.raltenia.cakell.base.BaseResult;

import java.io.Serializable;
import java.util.List;

public class TimeRangeBean extends BaseResult implements Serializable {

    private List<TimeFramesBean> TimeFrames;

    public List<TimeFramesBean> getTimeFrames() {
        return TimeFrames;
    }

    public void setTimeFrames(List<TimeFramesBean> TimeFrames) {
        this.TimeFrames = TimeFrames;
    }

    public static class TimeFramesBean {
        private int TimeId;
        private String OptionName;
        private String StoreName;
        /**
         * Show and Selectable are independent, so a frame can be shown yet not selectable, and
         * setCheck(true) is still accepted on it; callers should test isSelectable() first.
         */
        private boolean Show;
        private boolean Selectable;
        /**
         * The four Object fields keep whatever value was set, so callers must check the runtime
         * type before casting, and each stays null when never set.
         */
        private Object TimingRange;
        private Object TimingFrames;
        private Object DateRemindInfo;
        private Object TimeRemindInfo;
        /**
         * The only field starting in lower case, which gives the accessor pair
         * isCheck()/setCheck(boolean); it defaults to false for every new row.
         */
        private boolean isCheck;
        private boolean UserSelected;

        public boolean isUserSelected() {
            return UserSelected;
        }

        public void setUserSelected(boolean userSelected) {
            UserSelected = userSelected;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public int getTimeId() {
            return TimeId;
        }

        public void setTimeId(int TimeId) {
            this.TimeId = TimeId;
        }

        public String getOptionName() {
            return OptionName;
        }

        public void setOptionName(String OptionName) {
            this.OptionName = OptionName;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String StoreName) {
            this.StoreName = StoreName;
        }

        public boolean isShow() {
            return Show;
        }

        public void setShow(boolean Show) {
            this.Show = Show;
        }

        public boolean isSelectable() {
            return Selectable;
        }

        public void setSelectable(boolean Selectable) {
            this.Selectable = Selectable;
        }

        public Object getTimingRange() {
            return TimingRange;
        }

        public void setTimingRange(Object TimingRange) {
            this.TimingRange = TimingRange;
        }

        public Object getTimingFrames() {
            return TimingFrames;
        }

        public void setTimingFrames(Object TimingFrames) {
            this.TimingFrames = TimingFrames;
        }

        public Object getDateRemindInfo() {
            return DateRemindInfo;
        }

        public void setDateRemindInfo(Object DateRemindInfo) {
            this.DateRemindInfo = DateRemindInfo;
        }

        public Object getTimeRemindInfo() {
            return TimeRemindInfo;
        }

        public void setTimeRemindInfo(Object TimeRemindInfo) {
            this.TimeRemindInfo = TimeRemindInfo;
        }
    }
}
