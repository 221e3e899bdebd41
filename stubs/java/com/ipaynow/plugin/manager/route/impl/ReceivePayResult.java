// Stand-in for com.ipaynow.plugin.manager.route.impl.ReceivePayResult (iPayNow payment plugin):
// the receiver of a payment's outcome.
package com.ipaynow.plugin.manager.route.impl;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;

public interface ReceivePayResult {
    void onIpaynowTransResult(ResponseParams responseParams);
}
