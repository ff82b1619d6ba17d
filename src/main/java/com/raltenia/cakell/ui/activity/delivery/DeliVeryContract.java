/*
 * Pairs the delivery screen's view and presenter, with one View callback for each Presenter
 * request: getDeliVeryData leads to showDeliVeryData, getDataRange to showDataRange, getTimeRange
 * to showTimeRange and sendDelivery to showSendDelivery.
 */
package com.raltenia.cakell.ui.activity.delivery;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.CalendarBean;
import com.raltenia.cakell.bean.DeliVeryBean;
import com.raltenia.cakell.bean.TimeRangeBean;

public interface DeliVeryContract extends BaseContract {
    interface View extends BaseContract.BaseView {

        void showDeliVeryData(BaseResult<DeliVeryBean> result);

        void showDataRange(BaseResult<CalendarBean> result);

        void showTimeRange(BaseResult<TimeRangeBean> result);

        void showSendDelivery(BaseResult<BaseMessageBean> result);
    }




    interface Presenter extends BaseContract.BasePresenter<DeliVeryContract.View> {

        void getDeliVeryData();

        /**
         * Dates are passed as plain decimal strings, so month 3 arrives as "3" with no zero
         * padding.
         */
        void getDataRange(String year,String month);

        void getTimeRange(String year,String month,String day);

        void sendDelivery(String year,String month,String day,String timeId);

    }
}
