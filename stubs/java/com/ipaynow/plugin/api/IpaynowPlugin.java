// Stand-in for com.ipaynow.plugin.api.IpaynowPlugin (iPayNow payment plugin). Billing: the
// payment channel can't be reached here, so pay() answers, on the main thread, as the plugin
// does when the user cancels the payment: respCode "02". It never reports a payment.
package com.ipaynow.plugin.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;
import com.ipaynow.plugin.view.DefaultLoading;
import com.ipaynow.plugin.view.IpaynowLoading;

public class IpaynowPlugin {

    private static final IpaynowPlugin INSTANCE = new IpaynowPlugin();

    private Context context;
    private IpaynowLoading loading;
    private ReceivePayResult receiver;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private IpaynowPlugin() {
    }

    public static IpaynowPlugin getInstance() {
        return INSTANCE;
    }

    public IpaynowPlugin init(Context context) {
        this.context = context;
        return this;
    }

    /** Turns off the plugin's check of the device environment; nothing to check here. */
    public IpaynowPlugin unCkeckEnvironment() {
        return this;
    }

    public IpaynowLoading getDefaultLoading() {
        return new DefaultLoading(context);
    }

    public IpaynowPlugin setCustomLoading(IpaynowLoading loading) {
        this.loading = loading;
        return this;
    }

    public IpaynowPlugin setCallResultReceiver(ReceivePayResult receiver) {
        this.receiver = receiver;
        return this;
    }

    public void pay(String preSignStr) {
        final ReceivePayResult target = receiver;
        final IpaynowLoading shown = loading;
        mainHandler.post(() -> {
            if (shown != null) {
                shown.dismiss();
            }
            if (target != null) {
                ResponseParams params = new ResponseParams();
                params.respCode = "02";
                params.errorCode = "";
                params.respMsg = "用户取消支付";
                target.onIpaynowTransResult(params);
            }
        });
    }

    /** Drops the references to the screen that used the plugin. */
    public void onActivityDestroy() {
        context = null;
        loading = null;
        receiver = null;
    }
}
