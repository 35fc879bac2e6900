/*
 * Receives WeChat SDK callbacks for login and sharing: onCreate passes the launching intent to the
 * shared MyApp.wxApi, which reports back through onResp. A successful auth response hands its code
 * to the rest of the app as a WechatCodeEvent on the default EventBus. A cancel or denial shows a
 * toast, and those cases close the activity.
 */
package com.obdalio.app.wxapi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.garlenor.love.project.MyApp;
import com.garlenor.love.project.model.event.WechatCodeEvent;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public Context activityContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        // This activity is passed as the handler that receives the SDK's callbacks.
        MyApp.wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.i("onResp:------>");
        LogUtils.i("error_code:---->"+resp.errCode);
        String result = "";
        int type = resp.getType();
        // Codes other than OK, auth denied and user cancel are ignored, and the activity stays
        // open; a denial or a cancel closes it after its message.
        switch (resp.errCode){
            case BaseResp.ErrCode.ERR_OK:
                // Type 1 is the branch whose response is cast to SendAuth.Resp; an OK response of
                // any type besides 1 and 2 leaves the activity open.
                if (type==1) {
                    //拿到了微信返回的code,通过事件发送出去
                    String code = ((SendAuth.Resp) resp).code;
                    EventBus.getDefault().post(new WechatCodeEvent(code));
                    finish();
                }else if (type==2) {
                    finish();
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //用户拒绝授权，之后继续提示取消
                ToastUtils.showShort("拒绝授权微信登录");
            // Reached both directly and by fall-through from a denial, which therefore shows two
            // toasts.
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (type == 1) {
                    //用户取消登录
                    result = "取消了微信登录";
                } else if (type == 2) {
                    //用户取消分享
                    result = "取消了微信分享";
                }
                ToastUtils.showShort(result);
                finish();
                break;
            default:
                break;
        }
    }
}
