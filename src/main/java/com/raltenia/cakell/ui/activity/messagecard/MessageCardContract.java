/*
 * Pairs the two calls of the message-card presenter, loading and sending the card message, with
 * the two view callbacks that receive each call's BaseResult.
 */
package com.raltenia.cakell.ui.activity.messagecard;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.MessageCardBean;

public interface MessageCardContract extends BaseContract {
    /**
     * Both methods return nothing; each result comes back through the matching View callback
     * below.
     */
    interface Presenter extends BasePresenter<MessageCardContract.View>{
       //获取贺卡留言
        void getMessageCardData();

        //发送贺卡留言
        void sendMessageCard(String CardMsg);
    }
    interface View extends BaseView{
        //贺卡留言显示
        void showMessageCardData(BaseResult<MessageCardBean> baseResult);
        //提交贺卡留言显示
        void showSetMessageCard(BaseResult<BaseMessageBean> beanBaseResult);

    }
}
