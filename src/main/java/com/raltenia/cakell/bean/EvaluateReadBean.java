/*
 * Holds a single read result nested three levels deep: EvaluateReadBean wraps a ReviewInfoBean,
 * which wraps one ReviewBean plus its own string fields. Callers reach the content through
 * getReviewInfo().getReview(), and either step may return null when that level was never set. All
 * dates and times are kept as raw strings, with no parsing here.
 */
package com.raltenia.cakell.bean;

import com.raltenia.cakell.base.BaseResult;

import java.io.Serializable;

public class EvaluateReadBean extends BaseResult implements Serializable {

    /**
     * Null until set; every nested class is static and Serializable, so the whole chain can be
     * serialized together with the outer object.
     */
    private ReviewInfoBean ReviewInfo;

    public ReviewInfoBean getReviewInfo() {
        return ReviewInfo;
    }

    public void setReviewInfo(ReviewInfoBean ReviewInfo) {
        this.ReviewInfo = ReviewInfo;
    }

    public static class ReviewInfoBean implements Serializable {

        private ReviewBean Review;
        private String ToName;
        private String OrderId;
        private String RegTime;

        public ReviewBean getReview() {
            return Review;
        }

        public void setReview(ReviewBean Review) {
            this.Review = Review;
        }

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public String getToName() {
            return ToName;
        }

        public void setToName(String ToName) {
            this.ToName = ToName;
        }

        public String getRegTime() {
            return RegTime;
        }

        public void setRegTime(String RegTime) {
            this.RegTime = RegTime;
        }

        public static class ReviewBean implements Serializable {

            private String Content;
            private String Datetime;
            /**
             * A primitive int, so a missing value reads as 0 and cannot be told apart from an
             * explicit 0.
             */
            private int Fen;
            private String Remarks;
            /**
             * Like Datetime, kept as the string it was set with, so comparing or formatting it is
             * left to callers.
             */
            private String ReplyDate;

            public String getDatetime() {
                return Datetime;
            }

            public void setDatetime(String Datetime) {
                this.Datetime = Datetime;
            }

            public int getFen() {
                return Fen;
            }

            public void setFen(int Fen) {
                this.Fen = Fen;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public String getRemarks() {
                return Remarks;
            }

            public void setRemarks(String Remarks) {
                this.Remarks = Remarks;
            }

            public String getReplyDate() {
                return ReplyDate;
            }

            public void setReplyDate(String ReplyDate) {
                this.ReplyDate = ReplyDate;
            }
        }
    }
}
