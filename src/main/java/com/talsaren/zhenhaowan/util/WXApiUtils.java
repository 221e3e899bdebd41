package com.talsaren.zhenhaowan.util;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talsaren.zhenhaowan.App;

/**
 * The WeChat API object, registered with the WeChat app id the server's config gave (SP key
 * "wxapp_id").
 */
public class WXApiUtils {

    public static IWXAPI getWXApi() {
        String appId = SPUtils.getInstance().getString("wxapp_id");
        IWXAPI api = WXAPIFactory.createWXAPI(App.CONTEXT, appId, true);
        api.registerApp(appId);
        return api;
    }
}
