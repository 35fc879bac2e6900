/*
 * Starts a payment with one of two payment SDKs from order data passed in, and toasts what the app
 * can learn locally about the outcome.
 */
package app.chat.support;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.garlenor.love.project.MyApp;
import com.garlenor.love.project.model.data.ThirdPayData;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

/**
 * Hands a recharge order to Alipay or WeChat Pay. Coins are credited by the backend once the
 * payment service confirms the order.
 */
public class PayHelper {

    public static void aliPay(Activity activity, String orderInfo) {
        // payV2 blocks until the payment screen finishes, so it runs on a new thread and the toast
        // is posted back to the UI thread.
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            String status = result.get("resultStatus");
            // A resultStatus of 9000 shows success and 6001 shows cancelled. Anything else, a
            // missing status included, shows failure.
            activity.runOnUiThread(() -> ToastUtils.showShort("9000".equals(status) ? "支付成功"
                    : "6001".equals(status) ? "取消支付" : "支付失败"));
        }).start();
    }

    public static void wechatPay(Activity activity, ThirdPayData data) {
        PayReq req = new PayReq();
        // Only the app id is local. The other fields are copied unchanged from the given data.
        req.appId = MyApp.WECHAT_APP_ID;
        req.partnerId = data.partnerid;
        req.prepayId = data.prepayid;
        req.packageValue = data.packageValue;
        req.nonceStr = data.noncestr;
        req.timeStamp = data.timestamp;
        req.sign = data.sign;
        // A false return is taken to mean WeChat is not installed, and the user is asked to
        // install it.
        if (!MyApp.wxApi.sendReq(req)) {
            ToastUtils.showShort("请先安装微信");
        }
    }
}
