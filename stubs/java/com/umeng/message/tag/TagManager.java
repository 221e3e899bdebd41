// Stand-in for com.umeng.message.tag.TagManager (Umeng push SDK). Tags live on the push server,
// which can't be reached here (the served SDK needs its own native network libraries and Umeng's
// hosts), so every request answers as the SDK does when the server can't be reached: status false,
// an empty tag list and a failed Result.
package com.umeng.message.tag;

import com.umeng.message.common.inter.ITagManager;

import java.util.ArrayList;
import java.util.List;

public class TagManager {

    static final String NOT_REACHABLE = "push service not reachable";

    public void getTags(TagListCallBack callBack) {
        if (callBack != null) {
            callBack.onMessage(false, new ArrayList<>());
        }
    }

    public void addTags(TCallBack callBack, String... tags) {
        fail(callBack);
    }

    public void deleteTags(TCallBack callBack, String... tags) {
        fail(callBack);
    }

    private static void fail(TCallBack callBack) {
        if (callBack != null) {
            ITagManager.Result result = new ITagManager.Result();
            result.status = ITagManager.FAIL;
            result.msg = NOT_REACHABLE;
            callBack.onMessage(false, result);
        }
    }

    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    public interface TagListCallBack {
        void onMessage(boolean isSuccess, List<String> tags);
    }
}
