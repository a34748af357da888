/*
 * Handles WeChat callbacks delivered to this activity and shows the outcome as a toast. Both
 * onCreate and onNewIntent call initData, which creates and registers a new IWXAPI and passes the
 * current intent to handleIntent, which calls back onReq or onResp. onReq only logs the request
 * type; onResp maps the error code to a string resource, shows it and finishes the activity.
 */
package com.zennolio.xuewen.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.base.xuewen.utils.ToastUtil;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.util.LogUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {


    private IWXAPI api;

    /**
     * Holds the string resource id chosen for the last response.
     */
    int result = 0;

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.wx_entry_activity);

        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that initData's getIntent returns the new intent rather than
        // the one that started the activity.
        setIntent(intent);

        initData();
    }

    private void initData() {

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                LogUtil.e("----command_getmessage_from_wx---------");
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                LogUtil.e("----command_showmessage_from_wx---------");
                break;

            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {

        LogUtil.e("-----第三方应用发送到微信的请求处理后的响应结果1--------" + baseResp.errCode);
        LogUtil.e("-----第三方应用发送到微信的请求处理后的响应结果2--------" + baseResp.errStr);

        // Success, user cancel and auth denied get their own messages; every other code shows the
        // unknown message.
        switch (baseResp.errCode) {

            case BaseResp.ErrCode.ERR_OK:
                result = R.string.errcode_success;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.errcode_deny;
                break;
            default:
                result = R.string.errcode_unknown;
                break;
        }
        // The activity finishes after every response, whatever the code.
        ToastUtil.show(result);
        finish();
    }
}
