/*
 * Part of the cake shop server stand-in (stubs/server, tests only; replaces the shop's own server):
 * payment. OrderPaymentV001 builds, for an unpaid order of the user and its amount, what the app
 * hands to the pay SDK: WeChat Pay's PayReq fields (a new prepay id, kept on the order) or Alipay's
 * signed order string. AliPayPostBack is the app reporting Alipay's result string: it is kept on the
 * order, and the order is paid only when that result says the trade succeeded for this order and
 * amount. (The signatures are this stand-in's own HMAC, not WeChat's or Alipay's.)
 */
package cakeserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static cakeserver.CheckoutApi.money;
import static cakeserver.CheckoutApi.shown;
import static cakeserver.CheckoutApi.whole;
import static cakeserver.StubServer.fail;
import static cakeserver.StubServer.needLogin;
import static cakeserver.StubServer.obj;
import static cakeserver.StubServer.ok;

public class PayApi implements StubServer.Group {

    /** The shop's merchant numbers and the app id the app sends WeChat (MyApplication.WX_APP_ID). */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String WX_PARTNER_ID = "1900000109";
    public static final String ALIPAY_APP_ID = "2021000000000001";
    private static final String SIGN_KEY = "cakeshop-stub-sign-key";

    @Override
    public void register(StubServer server) {
        server.on("appcake/PaymentCake/OrderPaymentV001", this::payment);
        server.on("AppCake/PaymentCake/AliPayPostBack", this::aliPostBack);
    }

    static String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SIGN_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** PayBean for paying an unpaid order of the user with payType weixin or alipay. */
    private Object payment(Call call) {
        State.User u = call.user;
        if (u == null) return needLogin();
        State.Order o = call.state.orders.get(call.intParam("orderId", 0));
        if (o == null || o.userId != u.id || o.deleted) return fail("1", "订单不存在", null);
        if (!State.Order.UNPAID.equals(o.status)) return fail("1", "该订单已支付或已取消", null);
        BigDecimal amount = money(o.orderAmount);
        if (money(call.param("orderAmount", "0")).compareTo(amount) != 0) return fail("1", "支付金额与订单金额不符", null);
        Map<String, Object> bean = obj("OrderId", String.valueOf(o.orderId), "OrderAmount", whole(amount), "FactOrderAmount", whole(amount));
        String payType = call.param("payType", "");
        if ("weixin".equals(payType)) {
            o.prepayId = "wx" + UUID.randomUUID().toString().replace("-", "").substring(0, 24);
            Map<String, String> req = new TreeMap<>();
            req.put("appid", WX_APP_ID);
            req.put("partnerid", WX_PARTNER_ID);
            req.put("prepayid", o.prepayId);
            req.put("package", "Sign=WXPay");
            req.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder text = new StringBuilder();
            for (Map.Entry<String, String> e : req.entrySet()) text.append(e.getKey()).append('=').append(e.getValue()).append('&');
            bean.put("WeixinPayObject", obj("partnerid", req.get("partnerid"), "prepayid", req.get("prepayid"), "package", req.get("package"),
                    "noncestr", req.get("noncestr"), "timeStamp", req.get("timestamp"), "resign", sign(text.toString())));
        } else if ("alipay".equals(payType)) {
            String biz = StubServer.GSON.toJson(obj("out_trade_no", String.valueOf(o.orderId), "total_amount", CheckoutApi.text(amount),
                    "subject", "蛋糕订单" + o.orderId, "product_code", "QUICK_MSECURITY_PAY"));
            String order = "app_id=" + ALIPAY_APP_ID + "&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&version=1.0";
            StringBuilder signed = new StringBuilder();
            for (String pair : order.split("&")) {
                int eq = pair.indexOf('=');
                signed.append(signed.length() == 0 ? "" : "&").append(pair, 0, eq + 1).append(enc(pair.substring(eq + 1)));
            }
            bean.put("AliPayInfo", signed + "&sign=" + enc(sign(order)));
        } else {
            return fail("1", "请选择支付方式", null);
        }
        return ok(bean);
    }

    /**
     * Alipay's result string as the app got it: {"alipay_trade_app_pay_response":{"code":"10000",
     * "out_trade_no":..,"total_amount":..,..},"sign":..}. Kept on the order; code 10000 with this
     * order's amount pays it.
     */
    private Object aliPostBack(Call call) {
        State.User u = call.user;
        if (u == null) return needLogin();
        JsonObject response;
        try {
            response = JsonParser.parseString(call.param("result", "")).getAsJsonObject().getAsJsonObject("alipay_trade_app_pay_response");
        } catch (RuntimeException e) {
            response = null;
        }
        if (response == null || !response.has("out_trade_no")) return fail("1", "支付结果无效", null);
        State.Order o = null;
        try {
            o = call.state.orders.get(Integer.valueOf(response.get("out_trade_no").getAsString()));
        } catch (NumberFormatException e) {
            // not one of our order ids
        }
        if (o == null || o.userId != u.id) return fail("1", "订单不存在", null);
        o.payResult = call.param("result");
        boolean success = response.has("code") && "10000".equals(response.get("code").getAsString())
                && response.has("total_amount") && money(response.get("total_amount").getAsString()).compareTo(money(o.orderAmount)) == 0;
        if (!success) return fail("1", "支付未成功", null);
        if (State.Order.UNPAID.equals(o.status)) {
            o.status = State.Order.PAID;
            o.payType = "alipay";
            o.paidTime = System.currentTimeMillis();
        }
        return ok(obj("Message", "订单" + o.orderId + "已支付" + shown(money(o.orderAmount)) + "元"));
    }
}
