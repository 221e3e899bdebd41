// Stand-in for com.umeng.message.PushAgent (Umeng push SDK). The served SDK registers the device
// with Umeng's push servers through Android-only native libraries; neither can work here. This
// stand-in answers every request as the SDK does when the push service can't be reached: alias
// requests report false.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.tag.TagManager;

public class PushAgent {

    private static final String NOT_REACHABLE = "push service not reachable";
    private static PushAgent instance;

    private final TagManager tagManager = new TagManager();

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    public void setAlias(String alias, String aliasType, UTrack.ICallBack callBack) {
        if (callBack != null) {
            callBack.onMessage(false, NOT_REACHABLE);
        }
    }

    public void deleteAlias(String alias, String aliasType, UTrack.ICallBack callBack) {
        if (callBack != null) {
            callBack.onMessage(false, NOT_REACHABLE);
        }
    }
}
