/*
 * Shows the app's service agreement. It inflates the layout, sets up a toolbar with a title and a
 * back-arrow icon, and loads an HTML page bundled in the app's assets into the layout's WebView,
 * so the text is read from the device rather than fetched.
 */
package com.talsaren.zhenhaowan.ui.usercenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.BaseFragment;

/**
 * APP服务协议Fragment
 */

public class APPServiceAgreementFragment extends BaseFragment {

    private Toolbar mToolbar;

    public static APPServiceAgreementFragment newInstance() {
        return new APPServiceAgreementFragment();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Passing false for attachToRoot is required because the fragment framework attaches the
        // returned view to the container itself.
        View inflate = inflater.inflate(R.layout.fragment_app_service, container, false);
        mToolbar = initToolBar(inflate, "真好玩服务使用协议", R.mipmap.ic_black_left_arrow);

        //获取Webview
        WebView viewById = inflate.findViewById(R.id.wv_agreement);
        //本地file:///android_asset/开头表示asset里面的本地文件，file:///mnt开始表示sd卡里面的文件网址
        String localFile = "file:///android_asset/serviceAgreement.html";
        //加载本地协议页面
        viewById.loadUrl(localFile);

        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
