/*
 * Defines both sides of the goods-detail screen. Each Presenter method starts one server request,
 * and each accepted result comes back through the matching View method, for example getData to
 * setdata and getShopcarNum to showShopcarNum.
 */
package com.raltenia.cakell.ui.activity.goods.detail;

import com.raltenia.cakell.base.BaseContract;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.AddressTipsBean;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.GoodsDetailBean;
import com.raltenia.cakell.bean.ShopCarNumBean;

public interface GoodsDetailContract extends BaseContract {

    /**
     * Each setter here receives only a BaseResult that has already passed the presenter's
     * BaseResultUtils.isChecked; rejected results never reach these methods.
     */
    interface View extends BaseContract.BaseView{
        // From BaseActivity; the presenter calls it when a request fails.
        void hideLoading();

        void setdata(BaseResult<GoodsDetailBean> data);
        void setCollect(BaseResult result);
        void setchoiceAddress(BaseResult result);
        void setAddressTips(BaseResult<AddressTipsBean> bean);
        void setOrderInfo(BaseResult<BaseMessageBean> bean);
        void setShopCarChange(BaseResult<BaseMessageBean> bean);
        void showShopcarNum(BaseResult<ShopCarNumBean> bean);

    }

    /**
     * Every argument is a String passed straight to the server call, counts such as numStr,
     * goodsNum and carNum included, so callers format numbers themselves.
     */
    interface Presenter extends BaseContract.BasePresenter<GoodsDetailContract.View>{
        void getData(String itemcode);
        void goodsCollect(String itemcode,String opr);
        void choiceAddress(String province,String city,String area,String value);
        void getAddressTips(String itemcode,String areacode);
        void sendOrderInfo(String itemcode,String numStr);
        void shopCarChange(String carCode,String sku,String goodsNum,String carNum);
        void getShopcarNum();
    }
}
