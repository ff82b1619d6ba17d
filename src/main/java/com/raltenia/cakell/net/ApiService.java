/*
 * Declares the app's HTTP API as a Retrofit interface: Retrofit generates the implementation, and
 * each method maps to one request whose path, form fields, query parameters or multipart parts
 * come from its annotations. Each call returns an RxJava Observable; with Retrofit's RxJava
 * adapter, the request is sent only when something subscribes. Most responses are parsed into
 * BaseResult wrapping a bean, while a few third-party or upload calls return the bean directly.
 * Relative paths resolve against the configured base URL, and paths with a scheme go to their own
 * host. Many checkout getters and setters carry no order identifier, so they act on whatever
 * pending trade the server already links to the caller.
 */
package com.raltenia.cakell.net;

import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.AddressListBean;
import com.raltenia.cakell.bean.AddressListSelecte2Bean;
import com.raltenia.cakell.bean.AddressTipsBean;
import com.raltenia.cakell.bean.AddressToEditBean;
import com.raltenia.cakell.bean.BaseMessageBean;
import com.raltenia.cakell.bean.BookModel;
import com.raltenia.cakell.bean.BuyAgainBean;
import com.raltenia.cakell.bean.BuyerInfoBean;
import com.raltenia.cakell.bean.CakeListBean;
import com.raltenia.cakell.bean.CalendarBean;
import com.raltenia.cakell.bean.ChangeOrderBean;
import com.raltenia.cakell.bean.ChocolateCardBean;
import com.raltenia.cakell.bean.ClassListBean;
import com.raltenia.cakell.bean.CouponNewBean;
import com.raltenia.cakell.bean.DeliVeryBean;
import com.raltenia.cakell.bean.EvaluateGoodsBean;
import com.raltenia.cakell.bean.EvaluateListBean;
import com.raltenia.cakell.bean.EvaluateReadBean;
import com.raltenia.cakell.bean.GoodsDetailBean;
import com.raltenia.cakell.bean.HomeBean;
import com.raltenia.cakell.bean.InvoiceBean;
import com.raltenia.cakell.bean.JYApi1Bean;
import com.raltenia.cakell.bean.LaunchAdBean;
import com.raltenia.cakell.bean.LoginBean;
import com.raltenia.cakell.bean.MessageCardBean;
import com.raltenia.cakell.bean.MyInfoBean;
import com.raltenia.cakell.bean.OrderDetailBean;
import com.raltenia.cakell.bean.OrderInfoBean;
import com.raltenia.cakell.bean.OrderListBean;
import com.raltenia.cakell.bean.OrderRePayBean;
import com.raltenia.cakell.bean.OrderWriteFinishBean;
import com.raltenia.cakell.bean.OtherProductModel;
import com.raltenia.cakell.bean.PayBean;
import com.raltenia.cakell.bean.QQLogin2Bean;
import com.raltenia.cakell.bean.RemarksBean;
import com.raltenia.cakell.bean.ResetPwHaveBean;
import com.raltenia.cakell.bean.ResetPwResultBean;
import com.raltenia.cakell.bean.SearchBean;
import com.raltenia.cakell.bean.ShopCarListBean;
import com.raltenia.cakell.bean.ShopCarNumBean;
import com.raltenia.cakell.bean.TimeRangeBean;
import com.raltenia.cakell.bean.UpHeadPhotoBean;
import com.raltenia.cakell.bean.UpPhotoBean;
import com.raltenia.cakell.bean.UserCancellationWayBean;
import com.raltenia.cakell.bean.UserCouponBean;
import com.raltenia.cakell.bean.UserInfoBindBean;
import com.raltenia.cakell.bean.VersionBean;
import com.raltenia.cakell.bean.VersionModel;
import com.raltenia.cakell.bean.WxLogin1Bean;
import com.raltenia.cakell.bean.WxLogin2Bean;
import com.raltenia.cakell.bean.YzmMessageBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 接口
 */

public interface ApiService {


    /**
     * 首页1
     */
    @FormUrlEncoded
    @POST("AppCake/HomeCake/IndexV001")
    Observable<BaseResult<HomeBean>> getHomeData(
            @Field("city") String city,
            @Field("areaCode") String areaCode
    );

    /**
     * 首页2
     */
    @GET("/ace-app/bannerInfo/{id}")
    Observable<BaseResult<List<OtherProductModel>>> getBannerInfo(@Path("id") String id);

    /**
     * 商品列表
     */
    @FormUrlEncoded
    @POST("appcake/ItemListcake/CakeListV001")
    Observable<BaseResult<CakeListBean>> getCakeList(
            @Field("typeCode") String typeCode,
            @Field("keyword") String keyword,
            @Field("orderBy") String orderBy,
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize,
            @Field("city") String city,
            @Field("areaCode") String areaCode,
            @Field("isRelateCity") Boolean isRelateCity
    );

    /**
     * 搜索列表商品列表
     */
    @FormUrlEncoded
    @POST("appcake/ItemListCake/SearchProductV001")
    Observable<BaseResult<CakeListBean>> getCakeSearchList(
            @Field("typeCode") String typeCode,
            @Field("keyword") String keyword,
            @Field("orderBy") String orderBy,
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize,
            @Field("areaCode") String areaCode
    );

    /**
     * 商品详情
     */
    @FormUrlEncoded
    @POST("appcake/ItemCake/DetailsV001")
    Observable<BaseResult<GoodsDetailBean>> getGoodsdetaile(
            @Field("itemCode") String itemCode
    );

    /**
     * 商品收藏
     */
    @FormUrlEncoded
    @POST("appcake/ItemCake/AttentionItemV001")
    Observable<BaseResult> goodsDetailCollect(
            @Field("itemCode") String itemCode,
            @Field("operation") String operation
    );

    /**
     * 商品评价
     */
    @FormUrlEncoded
    @POST("appcake/MyInfoCake/OrderProductReviewV001")
    Observable<BaseResult<EvaluateListBean>> getEvaluateList(
            @Field("orderId") String orderId
    );

    /**
     * 发表评价 初始化数据接口
     */
    @FormUrlEncoded
    @POST("appcake/MyInfoCake/OrderReviewV001")
    Observable<BaseResult<EvaluateGoodsBean>> initEvaluate(
            @Field("orderId") String orderId,
            @Field("itemCode") String itemCode
    );

    /**
     * 发表评价
     */
    @FormUrlEncoded
    @POST("appcake/MyInfoCake/AddProductReviewV001")
    Observable<BaseResult<BaseMessageBean>> submitEvaluate(
            @Field("orderId") String orderId,
            @Field("title") String title,
            @Field("content") String content,
            @Field("score") String score,
            @Field("itemCode") String itemCode,
            @Field("anonymous") String anonymous,
            @Field("imagesUrls") ArrayList<String> imagesUrls
    );

    /**
     * 查看评价
     */
    @FormUrlEncoded
    @POST("appcake/MyInfoCake/ReviewV001")
    Observable<BaseResult<EvaluateReadBean>> readEvaluate(
            @Field("orderId") String orderId,
            @Field("itemCode") String itemCode
    );

    /**
     * 查询我的订单列表
     */
    @FormUrlEncoded
    @POST("appcake/MyInfoCake/OrderListV001")
    Observable<BaseResult<OrderListBean>> getOrderList(
            @Field("orderStatus") String orderStatus,
            @Field("pageIndex") int pageIndex
    );

    /**
     * 绑定手机短信验证
     */
    @FormUrlEncoded
    @POST("appcake/myinfocake/BindChangeBySmsV001")
    Observable<BaseResult<BaseMessageBean>> setMobileYz(
            @Field("mobile") String mobile,
            @Field("smsCode") String smsCode
    );

    /**
     * 提交订单
     */
    @POST("appcake/TradeCake/SubmitOrderV001")
    Observable<BaseResult<OrderRePayBean>> sendOrderData();

    /**
     * 删除 / 取消订单接口
     */
    @FormUrlEncoded
    @POST("appcake/MyInfoCake/DeleteOrderV001")
    Observable<BaseResult<BaseMessageBean>> deletOrder(
            @Field("orderId") String orderId,
            @Field("isDelAddress") int isDelAddress
    );

    /**
     * 请求退款
     */
    @FormUrlEncoded
    @POST("appcake/MyInfoCake/CustomApplyRefund")
    Observable<BaseResult<BaseMessageBean>> requetTuikuan(
            @Field("orderId") String orderId
    );

    /**
     * 重购
     */
    @FormUrlEncoded
    @POST("appcake/MyInfoCake/RepurchaseItem")
    Observable<BaseResult<BuyAgainBean>> requestBuyAgain(
            @Field("orderId") String orderId,
            @Field("isConfirm") String isConfirm
    );

    /**
     *  修改订单
     */
    @FormUrlEncoded
    @POST("appcake/MyInfoCake/UpdateOrderV1")
    Observable<BaseResult<ChangeOrderBean>> requestChangeOrder(
            @Field("orderId") String orderId
    );

    /**
     *  修改订单 确定按钮 点击
     */
    @FormUrlEncoded
    @POST("appcake/MyInfoCake/EntryUpdateOrderV1")
    Observable<BaseResult<BaseMessageBean>> requestChangeOrderSubmit(
            @Field("orderId") String orderId,
            @Field("cardType") String cardType,
            @Field("cardMsg") String cardMsg,
            @Field("remarks") String remarks
    );

    /**
     * 恢复订单
     */
    @POST("appcake/MyInfoCake/RestoreOrderV001")
    @FormUrlEncoded
    Observable<BaseResult<BaseMessageBean>> restoreOrder(
            @Field("orderId") String orderId
    );

    /**
     * 订单完成接口
     */
    @POST("appcake/TradeCake/OrderInfoV001")
    Observable<BaseResult<OrderInfoBean>> orderInfo();

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("appcake/MyInfoCake/CancelOrderV001")
    Observable<BaseResult<BaseMessageBean>> cancelOrder(
            @Field("orderId") String orderId,
            @Field("cancelContent") String cancelContent
    );


    /**
     * 重新下订单确认接口
     */
    @POST("AppCake/TradeCake/OrderInfoBackV001")
    Observable<BaseResult<OrderWriteFinishBean>> getBackNotify();

    /**
     * 获取贺卡留言
     */
    @POST("appcake/TradeCake/GetCardMsgInfoV002")
    Observable<BaseResult<MessageCardBean>> getMessageCard();

    /**
     * 记住当前选择的城市
     */
    @FormUrlEncoded
    @POST("appcake/ItemCake/RecordAreaCodeV001")
    Observable<BaseResult<BaseMessageBean>> choiceAddress(
            @Field("province") String province,
            @Field("city") String city,
            @Field("area") String area,
            @Field("areaCode") String areaCode
    );


    /**
     * ----------------------------------------------
     * 我的订单区域
     * ----------------------------------------------
     */
    @FormUrlEncoded
    @POST("appcake/MyInfoCake/OrderDetailV001")
    Observable<BaseResult<OrderDetailBean>> getOrderDetail(
            @Field("orderId") String orderId
    );
    /**
     * Reads the remarks stored on the pending trade. It takes no arguments, so there is no form
     * body, and the trade is the one the server already holds for this caller.
     */
    @POST("appcake/TradeCake/GetRemarksV001")
    Observable<BaseResult<RemarksBean>> getRemarks();
    @FormUrlEncoded
    @POST("appcake/TradeCake/SetRemarksV001")
    Observable<BaseResult<BaseMessageBean>> sendRemarks(
            @Field("remarks") String remarks
    );
    /**
     * Saves the greeting-card message on the pending trade. The matching reader, getMessageCard,
     * calls the V002 endpoint while this writer calls V001, so check both endpoints when changing
     * the message format.
     */
    @FormUrlEncoded
    @POST("appcake/TradeCake/SetCardMsgInfoV001")
    Observable<BaseResult<BaseMessageBean>> sendMessageCard(
            @Field("cardMsg") String cardMsg
    );

    /**
     * ----------------------------------------------
     * 优惠券
     * ----------------------------------------------
     */
    @FormUrlEncoded
    @POST("appcake/TradeCake/UseCouponV001")
    Observable<BaseResult<BaseMessageBean>> setCoupon(
            @Field("couponCode") String couponCode
    );
    /**
     * Undoes setCoupon for the pending trade. No coupon code is sent, so the server must already
     * know which coupon is applied to it.
     */
    @POST("appcake/TradeCake/CancelUseCouponV001")
    Observable<BaseResult<BaseMessageBean>> cancleCoupon();
    /**
     * ----------------------------------------------
     * 好巧卡
     * ----------------------------------------------
     */
    @FormUrlEncoded
    @POST("appcake/TradeCake/GetChocolateBrandInfo")
    Observable<BaseResult<ChocolateCardBean>> getChocoCard(
            @Field("itemCode") String itemCode
    );
    /**
     * Overloads the one-argument getChocoCard above, which Java picks by parameter count: three
     * strings select this version. It goes to the StayPay endpoint and names the order explicitly
     * with orderId, so it works on an existing unpaid order rather than the pending trade.
     */
    @FormUrlEncoded
    @POST("appcake/MyInfoCake/StayPayGetChocolateCardInfoV001")
    Observable<BaseResult<ChocolateCardBean>> getChocoCard(
            @Field("orderId") String orderId,
            @Field("itemCode") String itemCode,
            @Field("payType") String payType
    );
    /**
     * Stores chocolate-card content for an item on the pending trade. The form key comes from the
     * annotation, chocolateBrandContent, not from the Java parameter name, so renaming the
     * parameter does not change the request.
     */
    @FormUrlEncoded
    @POST("appcake/TradeCake/SetOrderItemChocolateBrand")
    Observable<BaseResult<BaseMessageBean>> sendChocoCard(
            @Field("itemCode") String itemCode,
            @Field("payType") String payType,
            @Field("chocolateBrandContent") String ChocolateBrand
    );
    /**
     * Does the same as sendChocoCard but for an existing unpaid order: it adds orderId and targets
     * the StayPay endpoint. It keeps the same chocolateBrandContent form key.
     */
    @FormUrlEncoded
    @POST("appcake/MyInfoCake/StayPaySetChocolateCardInfoV001")
    Observable<BaseResult<BaseMessageBean>> setChocoCardChangeOrder(
            @Field("orderId") String orderId,
            @Field("itemCode") String itemCode,
            @Field("payType") String payType,
            @Field("chocolateBrandContent") String ChocolateBrand
    );

    /**
     * ----------------------------------------------
     * 配送日期
     * ----------------------------------------------
     */
    @FormUrlEncoded
    @POST("appcake/TradeCake/TimeRange")
    Observable<BaseResult<TimeRangeBean>> getTimeRange(
            @Field("year") String year,
            @Field("month") String month,
            @Field("day") String day
    );
    /**
     * Returns the calendar data for one month, so unlike getTimeRange above it sends no day field.
     * All values are strings, so the caller formats the year and month, for example "2" or "02",
     * exactly as the server expects.
     */
    @FormUrlEncoded
    @POST("appcake/TradeCake/DateRange")
    Observable<BaseResult<CalendarBean>> getDataRange(
            @Field("year") String year,
            @Field("month") String month
    );
    /**
     * Reads the delivery date and time currently set on the pending trade. It takes no arguments
     * and sends an empty POST body.
     */
    @POST("appcake/TradeCake/GetDeliTimeV001")
    Observable<BaseResult<DeliVeryBean>> getDeliVeryData();
    /**
     * Saves the delivery choice as year, month and day plus a timeId slot. Any null argument is
     * dropped from the form by Retrofit, so a partly filled choice reaches the server with keys
     * missing instead of empty values.
     */
    @FormUrlEncoded
    @POST("appcake/TradeCake/SetDeliTimeV001")
    Observable<BaseResult<BaseMessageBean>> sendDelivery(
            @Field("year") String year,
            @Field("month") String month,
            @Field("day") String day,
            @Field("timeId") String timeId
    );

    /**
     * ----------------------------------------------
     * 发票相关
     * ----------------------------------------------
     */
    @POST("appcake/TradeCake/GetInvoiceInfoV001")
    Observable<BaseResult<InvoiceBean>> getInvoice();
    /**
     * Toggles only the needFp flag on the V001 endpoint. Use setInvoiceNeed instead when the
     * invoice details must be sent in the same request.
     */
    @FormUrlEncoded
    @POST("appcake/TradeCake/SetIsNeedInvoiceV001")
    Observable<BaseResult<BaseMessageBean>> setInvoice(
            @Field("needFp") String needFp
    );
    /**
     * Sends the full invoice details together with the needFp flag in one V002 request. Its fields
     * are those of sendInvoice plus needFp, so the two methods should be changed together.
     */
    @FormUrlEncoded
    @POST("appcake/TradeCake/SetIsNeedInvoiceV002")
    Observable<BaseResult<BaseMessageBean>> setInvoiceNeed(
            @Field("head") String head,
            @Field("type") String type,
            @Field("taxNo") String taxNo,
            @Field("tel") String tel,
            @Field("email") String email,
            @Field("needFp") String needFp
    );
    /**
     * Saves the invoice details (head, type, taxNo, tel, email) without touching the needFp flag.
     * The flag is set separately through setInvoice or setInvoiceNeed.
     */
    @FormUrlEncoded
    @POST("appcake/TradeCake/SetInvoiceInfoV002")
    Observable<BaseResult<BaseMessageBean>> sendInvoice(
            @Field("head") String head,
            @Field("type") String type,
            @Field("taxNo") String taxNo,
            @Field("tel") String tel,
            @Field("email") String email
    );

    /**
     * ----------------------------------------------
     * 留言及短信
     * ----------------------------------------------
     */

    @POST("appcake/TradeCake/GetPurchaserInfoV001")
    Observable<BaseResult<BuyerInfoBean>> getBuyerInfo();
    /**
     * Writes the purchaser name and mobile that getBuyerInfo reads back. Both values are strings,
     * and a null value is omitted from the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("appcake/TradeCake/SetPurchaserInfoV001")
    Observable<BaseResult<BaseMessageBean>> sendBuyerInfo(
            @Field("purchaserName") String purchaserName,
            @Field("purchaserMobile") String purchaserMobile
    );

    /**
     * ----------------------------------------------
     * 收货地址
     * ----------------------------------------------
     */

    /**
     * 收货地址列表
     */
    @FormUrlEncoded
    @POST("appcake/MyInfoCake/UserAddressInfoV001")
    Observable<BaseResult<AddressListBean>> getAddressList(
            @Field("IsTrade") Boolean isTrade
    );

    /**
     * 设置默认地址
     */
    @FormUrlEncoded
    @POST("appcake/MyInfoCake/SelectDefaultAddressV001")
    Observable<BaseResult<BaseMessageBean>> setAddressDefault(
            @Field("addId") String addId,
            @Field("selectDefault") String selectDefault
    );

    /**
     * 删除收货地址
     */
    @FormUrlEncoded
    @POST("appcake/MyInfoCake/DeleteAddressV001")
    Observable<BaseResult<BaseMessageBean>> deleteAddress(
            @Field("delAddId") String delAddId
    );

    /**
     * 获取地址详情
     */
    @FormUrlEncoded
    @POST("appcake/MyInfoCake/AddressInfoByIdV001")
    Observable<BaseResult<AddressToEditBean>> getAddDetail(
            @Field("addId") String addId
    );

    /**
     * 默认地址提醒
     */
    @FormUrlEncoded
    @POST("appcake/ItemCake/JudgeCityShowNoticeV001")
    Observable<BaseResult<AddressTipsBean>> getAddressTips(
            @Field("itemCode") String itemCode,
            @Field("areaCode") String areaCode
    );

    /**
     * 默认地址选择
     */
    @FormUrlEncoded
    @POST("appcake/TradeCake/SelectConsigneeV002")
    Observable<BaseResult<AddressListSelecte2Bean>> setAddressOrder(
            @Field("addId") String addId,
            @Field("delCannotDeliveryItems") String delCannotDeliveryItems
    );
    /**
     * Overloads setAddressOrder above: adding a leading orderId selects the StayPay endpoint,
     * which sets the consignee on an existing unpaid order instead of the pending trade. Both
     * versions return AddressListSelecte2Bean and pass delCannotDeliveryItems through unchanged.
     */
    @FormUrlEncoded
    @POST("appcake/MyInfoCake/StayPaySelectConsigneeV1")
    Observable<BaseResult<AddressListSelecte2Bean>> setAddressOrder(
            @Field("orderId") String orderId,
            @Field("addId") String addId,
            @Field("delCannotDeliveryItems") String delCannotDeliveryItems
    );

    /**
     * 修改地址
     */
    @FormUrlEncoded
    @POST("appcake/MyInfoCake/AddOrUpdateAddressInfoV002")
    Observable<BaseResult<AddressListSelecte2Bean>> addressChange(
            @Field("toName") String toName,
            @Field("toState") String toState,
            @Field("toCity") String toCity,
            @Field("toArea") String toArea,
            @Field("toAddress") String toAddress,
            @Field("toMobile") String toMobile,
            @Field("toAreaCode") String toAreaCode,
            @Field("addId") String addId,
            @Field("addCode") String addCode,
            @Field("isSaveToTrade") String isSaveToTrade
    );


    /**
     * Mirrors addressChange field for field, with orderId prepended and the StayPay endpoint as
     * target. Add any new address field to both methods so the two paths keep sending the same
     * form.
     */
    @FormUrlEncoded
    @POST("appcake/MyInfoCake/StayPayAddOrUpdateAddressInfoV1")
    Observable<BaseResult<AddressListSelecte2Bean>> addressChangeChangeOrder(
            @Field("orderId") String orderId,
            @Field("toName") String toName,
            @Field("toState") String toState,
            @Field("toCity") String toCity,
            @Field("toArea") String toArea,
            @Field("toAddress") String toAddress,
            @Field("toMobile") String toMobile,
            @Field("toAreaCode") String toAreaCode,
            @Field("addId") String addId,
            @Field("addCode") String addCode,
            @Field("isSaveToTrade") String isSaveToTrade
    );

    /**
     * ----------------------------------------------
     * 购物车
     * ----------------------------------------------
     */
    @FormUrlEncoded
    @POST("appcake/TradeCake/CartInfoV001")
    Observable<BaseResult<ShopCarListBean>> getShopCarList(
            @Field("areaCode") String areaCode
    );

    /**
     * Applies one cart operation to an item. The kind of operation is set by operationStatus,
     * quantity is sent as a string, and replaceItemCode names a second item. A null argument is
     * left out of the form.
     */
    @FormUrlEncoded
    @POST("appcake/TradeCake/OperationCartV001")
    Observable<BaseResult<BaseMessageBean>> shopCarChange(
            @Field("itemCode") String itemCode,
            @Field("operationStatus") String operationStatus,
            @Field("quantity") String quantity,
            @Field("replaceItemCode") String replaceItemCode
    );

    /**
     * Fetches the cart item count. It needs no area or item arguments because the cart is tied to
     * the caller on the server.
     */
    @POST("appcake/TradeCake/CartNumV001")
    Observable<BaseResult<ShopCarNumBean>> getShopCarNum();

    /**
     * Starts checkout from the current cart. It sends an empty body, so the server works from the
     * cart's current selection, which shopCarCheck changes.
     */
    @POST("appcake/TradeCake/GoSubmitV001")
    Observable<BaseResult<BaseMessageBean>> shopcarGoBuy();

    /**
     * Marks one cart item as selected or not. The Boolean is sent as "true" or "false", and null
     * drops the key. The raw BaseResult type gives the response data no typed payload.
     */
    @FormUrlEncoded
    @POST("appcake/TradeCake/SelectCartV001")
    Observable<BaseResult> shopCarCheck(
            @Field("itemCode") String itemCode,
            @Field("selectOrNo") Boolean selectOrNo
    );
    /**
     * Starts a direct purchase of one item and quantity through the GoBuy endpoint, which is
     * separate from the cart checkout in shopcarGoBuy.
     */
    @FormUrlEncoded
    @POST("appcake/TradeCake/GoBuyV001")
    Observable<BaseResult<BaseMessageBean>> sendorderInfo(
            @Field("itemCode") String itemCode,
            @Field("quantity") String quantity
    );


    /**
     * ----------------------------------------------
     * 支付
     * ----------------------------------------------
     */
    @FormUrlEncoded
    @POST("appcake/PaymentCake/OrderPaymentV001")
    Observable<BaseResult<PayBean>> sendPayInfo(
            @Field("orderId") String orderId,
            @Field("orderAmount") String orderAmount,
            @Field("payType") String payType
    );
    /**
     * Posts the payment result string back to the server as a single form field named result. The
     * caller passes the string as it is, with no parsing on this side.
     */
    @FormUrlEncoded
    @POST("AppCake/PaymentCake/AliPayPostBack")
    Observable<BaseResult<AddressToEditBean>> sendAliPayInfo(
            @Field("result") String result
    );


    /**
     * ----------------------------------------------
     * 登录处理
     * ----------------------------------------------
     */

    /**
     * 微信登录第一部，用code向微信服务器获取accessToken
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Observable<WxLogin1Bean> loginWx1(
            @Query("appid") String appid,
            @Query("secret") String secret,
            @Query("code") String code,
            @Query("grant_type") String grant_type
            );

    /**
     * 微信登录第二步，用accessToken和openId获取用户个人信息
     */
    @GET("https://api.weixin.qq.com/sns/userinfo")
    Observable<WxLogin2Bean> loginWx2(
            @Query("access_token") String access_token,
            @Query("openid") String openid
    );

    /**
     * 微信登录第三步，提交得到的用户信息申请登录
     */
    @FormUrlEncoded
    @POST("AppCake/PassportCake/Login4WxV001")
    Observable<BaseResult<LoginBean>> loginWx3(
            @Field("openid") String openid,
            @Field("nickname") String nickname,
            @Field("unionid") String unionid,
            @Field("headimgurl") String headimgurl
    );

    /**
     * QQ登录，用accessToken和openId获取用户个人信息
     */
    @GET("https://graph.qq.com/user/get_user_info")
    Observable<QQLogin2Bean> loginQQ2(
            @Query("access_token") String access_token,
            @Query("oauth_consumer_key") String oauth_consumer_key,
            @Query("openid") String openid
    );

    /**
     * QQ登录，提交得到的用户信息申请登录
     */
    @FormUrlEncoded
    @POST("AppCake/PassportCake/Login4QQV001")
    Observable<BaseResult<LoginBean>> loginQQ3(
            @Field("openid") String openid,
            @Field("nickname") String nickname,
            @Field("figureurl_qq_2") String figureurl_qq_2
    );


    /**
     * 请求极验二次验证的第一部获取code
     */
    @POST("AppCake/PassportCake/GeetestCaptcha")
    Observable<JYApi1Bean> getJYAPI1();
    /**
     * Overloads the no-argument getJYAPI1 above and targets a different controller path. isSession
     * is a primitive boolean, so it is always sent as "true" or "false" and can never be omitted.
     * The response is the bare JYApi1Bean, not wrapped in BaseResult.
     */
    @FormUrlEncoded
    @POST("HuaCtrler/GeetestCaptchaV1")
    Observable<JYApi1Bean> getJYAPI1(
            @Field("platform") String platform,
            @Field("mobile") String mobile,
            @Field("isSession") boolean isSession
    );

    /**
     * 请求极验二次验证的第二步postback结果验证
     */
    @FormUrlEncoded
    @POST("AppCake/PassportCake/CheckGeetestCaptcha")
    Observable<BaseResult<BaseMessageBean>> getJYAPI2(
            @Field("geetest_challenge") String geetest_challenge,
            @Field("geetest_validate") String geetest_validate,
            @Field("geetest_seccode") String geetest_seccode
    );

    /**
     * 请求极验二次验证的第二步postback结果验证
     */
    @FormUrlEncoded
    @POST("HuaCtrler/CheckGeetestCaptcha")
    Observable<BaseResult<BaseMessageBean>> getJYAPI2V2(
            @Field("geetest_challenge") String geetest_challenge,
            @Field("geetest_validate") String geetest_validate,
            @Field("geetest_seccode") String geetest_seccode
    );
    /**
     * 图片验证码
     */
    @FormUrlEncoded
    @POST("AppCake/PassportCake/SendSmsCodeWithImgCodeV001")
    Observable<BaseResult<BaseMessageBean>> checkImgCode(
            @Field("mobile") String mobile,
            @Field("imgCode") String imgCode
    );


    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("AppCake/PassportCake/SendSmsCodeV001")
    Observable<BaseResult<YzmMessageBean>> getYzm(
            @Field("mobile") String mobile
    );

    /**
     * 发送短信验证码（带图片验证码）
     */
    @FormUrlEncoded
    @POST("AppCake/PassportCake/SendSmsCodeV002")
    Observable<BaseResult<YzmMessageBean>> getYzm02(
            @Field("mobile") String mobile,
            @Field("imgCode") String imgCode
    );

    /**
     * 手机验证码登录接口
     */
    @FormUrlEncoded
    @POST("AppCake/PassportCake/Login4SmsCodeV001")
    Observable<BaseResult<LoginBean>> yzmLogin(
            @Field("mobile") String mobile,
            @Field("code") String code
    );


    /**
     * 找回密码发送验证码
     */
    @FormUrlEncoded
    @POST("appcake/myinfocake/SendSmsCodeV001")
    Observable<BaseResult<YzmMessageBean>> getRebackPwYzm(
            @Field("mobile") String mobile,
            @Field("picValidCode") String code
    );

    /**
     * Resets the password with the SMS code received after getRebackPwYzm. The code goes in the
     * smsValidCode field and the mobile must match the one the code was sent to. The password is
     * sent as given.
     */
    @FormUrlEncoded
    @POST("appcake/myinfocake/RestPasswordByMobileV001")
    Observable<BaseResult<ResetPwResultBean>> rebackPw(
            @Field("mobile") String mobile,
            @Field("smsValidCode") String smsValidCode,
            @Field("password") String password
    );

    /**
     * 账号密码登录
     */
    @FormUrlEncoded
    @POST("AppCake/PassportCake/Login4PwdV001")
    Observable<BaseResult<LoginBean>> usernameLogin(
            @Field("loginName") String loginName,
            @Field("pass") String pass
    );

    /**
     * 支付宝验证第一步 获取加密的url
     */
    @POST("AppCake/PassportCake/GetAlipayAuth")
    Observable<BaseResult<BaseMessageBean>> loginAliAuth();
    /**
     * 支付宝登录
     */
    @FormUrlEncoded
    @POST("AppCake/PassportCake/Login4AliV001")
    Observable<BaseResult<LoginBean>> loginAli(
            @Field("authSucStr") String authSucStr
    );

    /**
     * 用户信息绑定页信息
     */
    @POST("appcake/myinfocake/PersonalInformationV001")
    Observable<BaseResult<UserInfoBindBean>> getUserInfo();
    /**
     * 图片上传
     */
    @Multipart
    @POST("https://img.cakeshop.example/api/UploadPicture.aspx")
    Observable<UpPhotoBean> upload(
            @Query("path") String path,
            @Part MultipartBody.Part file
    );

    /**
     * 上传头像
     */
    @Multipart
    @POST("https://img02.cakeshop.example/ImgMng/Img02ImgUpload/ApiUploadPic")
    Observable<BaseResult<UpHeadPhotoBean>> uploadHead(
            @Query("userId") String userId,
            @Part MultipartBody.Part file,
            @Query("sigin") String sigin
    );

    /**
     * 退出登录
     */
    @POST("appcake/MyInfoCake/LoginOutV001")
    Observable<BaseResult<BaseMessageBean>> LoginOut();

    /**
     * Asks the server whether the account needs its old password. The ResetPwHaveBean answer tells
     * the caller what to fill in before calling setNewPw.
     */
    @POST("appcake/myinfocake/IsNeedOldPasswordV001")
    Observable<BaseResult<ResetPwHaveBean>> getPwHave();
    /**
     * Sets a new password, sending oldPassword next to newPassword. Retrofit omits a null
     * oldPassword entirely, so leaving it null sends no oldPassword key at all.
     */
    @FormUrlEncoded
    @POST("appcake/myinfocake/SetPasswordV001")
    Observable<BaseResult<ResetPwResultBean>> setNewPw(
            @Field("oldPassword") String oldPassword,
            @Field("newPassword") String newPassword
    );
    /**
     * Binds a new mobile number using its SMS code. It has the same two fields as setMobileYz but
     * calls the BindNewPhone endpoint rather than the BindChangeBySms one.
     */
    @FormUrlEncoded
    @POST("appcake/myinfocake/BindNewPhoneV001")
    Observable<BaseResult<BaseMessageBean>> setBindMobile(
            @Field("mobile") String mobile,
            @Field("smsCode") String smsCode
    );
    /**
     * Saves the profile fields in one request. Only non-null arguments become form entries, so
     * passing null for a field leaves that key out of the request.
     */
    @FormUrlEncoded
    @POST("appcake/myinfocake/PersonInfoSaveDoV001")
    Observable<BaseResult<BaseMessageBean>> setUserInfo(
            @Field("realName") String realName,
            @Field("sex") String sex,
            @Field("birthday") String birthday,
            @Field("gravatar") String gravatar
    );

    /**
     * 注销账号发送验证码
     */
    @FormUrlEncoded
    @POST("SmsAuthenCode/SendV3")
    Observable<BaseResult<YzmMessageBean>> getYzm03(
            @Field("mobile") String mobile,
            @Field("imgCode") String imgCode
    );
    /**
     * Verifies an account closure with the account, the SMS code from getYzm03 and a reason. The
     * form keys are sent exactly as written in the annotations, including acount, so the server
     * must use the same spelling.
     */
    @FormUrlEncoded
    @POST("AppCake/MyInfoCake/CloseAccountVerify")
    Observable<BaseResult<BaseMessageBean>> setUserCancellation(
            @Field("acount") String acount,
            @Field("code") String code,
            @Field("reason") String reason
    );
    /**
     * Returns the bare UserCancellationWayBean rather than a BaseResult wrapper, so the caller
     * reads it without the usual unwrapping step.
     */
    @POST("AppCake/MyInfoCake/GetCanCloseAccountWay")
    Observable<UserCancellationWayBean> getUserCancellationWay();

    /**
     * 优惠券列表
     * -------------------------------------------------------
     */

    @POST("appcake/MyInfoCake/UserCouponListV002")
    Observable<CouponNewBean> getUserCoupon();

    /**
     * Lists the user's coupons through the V001 endpoint wrapped in BaseResult. getUserCoupon
     * above covers the V002 endpoint and returns an unwrapped CouponNewBean.
     */
    @POST("appcake/MyInfoCake/UserCouponListV001")
    Observable<BaseResult<UserCouponBean>> getCouponList();
    /**
     * Lists the coupons usable on the pending trade, V001 and wrapped. A code taken from this list
     * is what setCoupon applies.
     */
    @POST("appcake/TradeCake/CouponListV001")
    Observable<BaseResult<UserCouponBean>> getOrderCouponList();
    /**
     * Does the same as getOrderCouponList through the V002 endpoint, but returns the unwrapped
     * CouponNewBean, the same type getUserCoupon returns.
     */
    @POST("appcake/TradeCake/CouponListV002")
    Observable<CouponNewBean> getOrderCoupon();


    /**
     * 个人信息
     * -------------------------------------------------------
     */

    @POST("MyInfoCake/indexv001")
    Observable<BaseResult<MyInfoBean>> myInfo();

    /**
     * 检查更新
     */
    @POST("APPcake/SystemCake/UpgradeV001")
    Observable<BaseResult<VersionBean>> getVersion();

    /**
     * Sends a GET with four query parameters. Retrofit drops any that are null and URL-encodes the
     * rest. The response is parsed directly into BookModel with no BaseResult wrapper.
     */
    @GET("book/search")
    Observable<BookModel> getBooks(@Query("q") String param, @Query("tag") String param2, @Query("start") String start, @Query("end") String end);

    /**
     * Keeps a fixed query string in the relative path, which Retrofit merges with the request, so
     * every call carries platform=android. The password argument goes in the form body, and the
     * response is the unwrapped VersionModel.
     */
    @FormUrlEncoded
    @POST("api/upgrade/?platform=android")
    Observable<VersionModel> checkVersion(@Field("password") String password);

    /**
     * 启动页广告
     */
    @POST("/appcake/SystemCake/LaunchAdV001")
    Observable<BaseResult<LaunchAdBean>> getLaunchAd();

    /**
     * Loads the data for the search screen with no arguments. Its result type is SearchBean,
     * unlike the keyword searches above, which return CakeListBean.
     */
    @POST("appcake/ItemListCake/SearchInfoV001")
    Observable<BaseResult<SearchBean>> getHotList();

    /**
     * Loads the category listing for a location. It sends the same city and areaCode pair as
     * getHomeData, so both should be given the same values for one location.
     */
    @FormUrlEncoded
    @POST("AppCake/CategoryCake/IndexV001")
    Observable<BaseResult<ClassListBean>> getClassList(
            @Field("city") String city,
            @Field("areaCode") String areaCode
    );

}
