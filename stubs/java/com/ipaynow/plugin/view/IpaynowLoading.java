// Stand-in for com.ipaynow.plugin.view.IpaynowLoading (iPayNow payment plugin): the loading
// indicator the plugin shows while it works.
package com.ipaynow.plugin.view;

public interface IpaynowLoading {
    void show();

    void dismiss();

    void setLoadingMsg(String msg);
}
