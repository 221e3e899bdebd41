// Stand-in for com.umeng.socialize.UMShareAPI (Umeng share SDK). The SDK reads share apps' results
// from onActivityResult; this stand-in starts no share app, so there is nothing to read.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
