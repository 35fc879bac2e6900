/*
 * Handles WeChat Pay results. The activity builds its own IWXAPI and passes it the launching
 * intent and any later intent delivered to the existing activity. In onResp it shows a toast for
 * the payment outcome and closes. Responses of other types are ignored and leave the activity
 * open.
 */
package com.obdalio.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // An exception from handling the first intent is only printed, and the activity stays
        // open.
        try {
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent from now on.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode 0 and -2 get their own messages; every other code gets the failure message.
            if(resp.errCode == 0) {
                Toast.makeText(this,"支付成功", Toast.LENGTH_LONG).show();
            } else if(resp.errCode == -2) {
                Toast.makeText(this,"取消支付", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this,"支付失败", Toast.LENGTH_LONG).show();
            }
            finish();
        }
    }
}
