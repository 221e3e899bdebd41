/*
 * Holds process-wide user state in a single instance built by onCreate: the login response,
 * channel, share info, push device token and device IMEI. Each accessor that reads the instance
 * throws IllegalAccessError until onCreate has run. setUser and logout keep the analytics profile,
 * the push alias and the login state in step. After logout, default channel tags are registered
 * again. refreshPushTags first deletes every existing push tag and then adds the channel pair
 * through pushAddTags.
 */
package com.talsaren.zhenhaowan.support;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.bean.AppShareBean;
import com.talsaren.zhenhaowan.bean.ChannelFilterInfo;
import com.talsaren.zhenhaowan.bean.LoginResponse;
import com.talsaren.zhenhaowan.util.ChannelUtils;
import com.talsaren.zhenhaowan.util.FragmentResultEvent;
import com.talsaren.zhenhaowan.util.PhoneUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 全局用户信息管理，如：登录的User、渠道、友盟设备号
 */
public class UserManager {
    private static UserManager mInstance;
    private static User mCurrentUser;
    /**
     * Set by setUser and cleared by logout. While it is null, getToken falls back to the token
     * saved in SharedPreferences.
     */
    private LoginResponse mUser;
    private String channel;
    private AppShareBean shareBean;
    private String umengDeviceToken;  //友盟设备号
    private String imeil;  //手机的imeil

    private UserManager() { // 防止外部new 这个类

        // Starts as a non-null string, so getUmengDeviceToken never returns null before
        // setUmengDeviceToken is called.
        umengDeviceToken = "";
        // Read once here. getChannel reads it again if it turns out empty.
        channel = ChannelUtils.getChannel(App.CONTEXT);
    }


    public static void onCreate(Context context) {
        // This is a reference comparison. Any Context object other than App.CONTEXT itself throws,
        // even one from the same app.
        if (context != App.CONTEXT) {
            throw new IllegalAccessError("UserManager instance can NOT be initialized! please call " +
                    "UserManager.onCreate() in Application.onCreate()");
        }
        // Repeated calls keep the first instance and its state.
        if (null == mInstance)
            mInstance = new UserManager();
    }


    /**
     * A missing current user is reported as id 0.
     */
    public static long getCurrentUserId() {
        if (null == mCurrentUser)
            return 0;
        else
            return mCurrentUser.getId();
    }

    /**
     * 获取当前User对象
     */
    public static User getCurrentUser() {
        return mCurrentUser;
    }

    public static String getToken() {
        if (null == mInstance)
            throw new IllegalAccessError("UserManager instance can NOT be initialized! please call " +
                    "UserManager.onCreate() in Application.onCreate()");
        // The stored preference value is used with an empty default, so a token saved in an
        // earlier run is still found here.
        if (mInstance.mUser==null){
            return SPUtils.getInstance().getString(Constants.USER_TOKEN,"");
        }else {
            return mInstance.mUser.getToken();
        }
    }

    public static void setUser(LoginResponse user) {
        if (null == mInstance)
            throw new IllegalAccessError("UserManager instance can NOT be initialized! please call " +
                    "UserManager.onCreate() in Application.onCreate()");

        // A matching token means the same session. Only nickname and avatar are copied into the
        // kept object, and the analytics sign-in and push alias binding are not repeated. The user
        // argument must be non-null on both paths.
        if (mInstance.mUser != null && mInstance.mUser.getToken().equals(user.getToken())){ // 特殊处理，当前的还是user
            mInstance.mUser.setNickname(user.getNickname());
            mInstance.mUser.setAvatar(user.getAvatar());
        } else {

            // The profile sign-in is recorded under the current channel, which getChannel fetches
            // again if it is empty.
            MobclickAgent.onProfileSignIn(UserManager.getChannel(),user.getUserId()); //友盟登录账号

            mInstance.mUser = user;

            // Binds the user id as a push alias of type LY_USER_ID. The callback result is
            // ignored.
            PushAgent.getInstance(App.CONTEXT).setAlias(user.getUserId(), "LY_USER_ID", (isSuccess, message) -> {
            });  //绑定user

        }
    }

    /**
     * 刷新推送Tag
     */
    public static void refreshPushTags(ChannelFilterInfo targetChannelFilterInfo) {
        PushAgent mPushAgent = PushAgent.getInstance(App.CONTEXT);
        //先获取已添加过的Tag，然后删除这些Tag，再添加渠道Tag
        mPushAgent.getTagManager().getTags(new TagManager.TagListCallBack() {
            @Override
            public void onMessage(boolean status, List<String> tagList) {
                // Builds a log string such as [a,b,] from the fetched tags. It is used only in the
                // delete callback's log line.
                StringBuilder sb = new StringBuilder();
                sb.append("[");
                for (String tag :
                        tagList) {
                    sb.append(tag).append(",");
                }
                sb.append("]");
                // Tags are deleted only when the fetch succeeded and returned some. pushAddTags
                // always runs afterwards; when a delete was issued, it runs inside the delete
                // callback whatever the delete status.
                if (status && !tagList.isEmpty()) {
                    mPushAgent.getTagManager().deleteTags(new TagManager.TCallBack() {
                        @Override
                        public void onMessage(boolean status, ITagManager.Result result) {
                            LogUtils.d("删除友盟消息 Tag size:" + tagList.size() + ",tag list:" + sb.toString());
                            pushAddTags(targetChannelFilterInfo);
                        }
                    }, tagList.toArray(new String[0]));
                } else {
                    pushAddTags(targetChannelFilterInfo);
                }
            }
        });
    }

    public static void pushAddTags(ChannelFilterInfo targetChannelFilterInfo) {
        PushAgent mPushAgent = PushAgent.getInstance(App.CONTEXT);
        // Adds the channel and the channel type as two tags. The status and result are only
        // logged.
        mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean status, ITagManager.Result result) {
                LogUtils.d("登录(dev初始)注册渠道为Tag，渠道：" + targetChannelFilterInfo.channel + ",渠道类型：" + targetChannelFilterInfo.channelType + ",是否注册成功：" + status + ",result:" + result);
            }
        }, targetChannelFilterInfo.channel, targetChannelFilterInfo.channelType);
    }

    /**
     * 注册默认渠道Tag，渠道取自缓存，缓存为空时取包的渠道；添加前由refreshPushTags删除已有Tag
     */
    public static void defaultRefreshTags() {
        String tempChannel = SPUtils.getInstance().getString(Constants.USER_CHANNEL);
        // Example: with no cached channel and a package channel of abc, the tag is Channelabc. The
        // type below follows the same rule with the ChannelType prefix.
        String channel = "Channel" + (TextUtils.isEmpty(tempChannel) ? ChannelUtils.getChannel(App.CONTEXT) : tempChannel);
        String tempChannelType = SPUtils.getInstance().getString(Constants.USER_CHANNEL_TYPE);
        String channelType = "ChannelType" + (TextUtils.isEmpty(tempChannelType) ? ChannelUtils.getChannelType(App.CONTEXT) : tempChannelType);
        refreshPushTags(new ChannelFilterInfo(channel, channelType));
    }

    /**
     * 获取登录返回的用户信息
     */
    public static LoginResponse getUser() {
        if (null == mInstance)
            throw new IllegalAccessError("UserManager instance can NOT be initialized! please call " +
                    "UserManager.onCreate() in Application.onCreate()");
        return mInstance.mUser;
    }

    public static String getChannel() {
        if (null == mInstance)
            throw new IllegalAccessError("UserManager instance can NOT be initialized! please call " +
                    "UserManager.onCreate() in Application.onCreate()");
        // 渠道为空时重新获取
        if (ObjectUtils.isEmpty(mInstance.channel))
            mInstance.channel = ChannelUtils.getChannel(App.CONTEXT);
        return mInstance.channel;
    }

    /** 判断是否有用户登录过
     * @return true:  登录过，false：未登录过
     */
    public static boolean isLogined(){
        if (null == mInstance)
            throw new IllegalAccessError("UserManager instance can NOT be initialized! please call " +
                    "UserManager.onCreate() in Application.onCreate()");
        // Because getToken falls back to preferences, a token saved earlier counts as logged in
        // even before setUser runs in this process.
        return !ObjectUtils.isEmpty(getToken());
    }

    /**
     * 注销
     */
    public static void logout() {
        logout(false);
    }

    /**
     * 注销
     *
     * @param isSilent true: 不发送注销成功事件
     */
    public static void logout(boolean isSilent) {
        if (null == mInstance)
            throw new IllegalAccessError("UserManager instance can NOT be initialized! please call " +
                    "UserManager.onCreate() in Application.onCreate()");
        MobclickAgent.onProfileSignOff();

        PushAgent mPushAgent = PushAgent.getInstance(App.CONTEXT);
        if (mInstance.mUser != null) {
            // The alias is removed only while a user is held, but the stored token below is
            // cleared in every case.
            mPushAgent.deleteAlias(mInstance.mUser.getUserId(), "LY_USER_ID", (isSuccess, message) -> {
            });
            mInstance.mUser = null;
        }
        SPUtils.getInstance().put(Constants.USER_TOKEN, "");
        // The stored channel and type are reset to the package values before defaultRefreshTags
        // reads them, so the tags registered after logout use the package channel.
        SPUtils.getInstance().put(Constants.USER_CHANNEL, ChannelUtils.getChannel(App.CONTEXT));
        SPUtils.getInstance().put(Constants.USER_CHANNEL_TYPE, ChannelUtils.getChannelType(App.CONTEXT));

        if (!isSilent) {
            // Logout listeners receive a result event with RESULT_OK unless the call is silent.
            EventBus.getDefault().post(new FragmentResultEvent(Constants.RESULT_CODE_USER_LOGOUT_SUCCESS, Activity.RESULT_OK));
        }
        defaultRefreshTags();
    }

    public static AppShareBean getShareBean() {
        if (null == mInstance)
            throw new IllegalAccessError("UserManager instance can NOT be initialized! please call " +
                    "UserManager.onCreate() in Application.onCreate()");

        // Returns null until setShareBean has been called.
        return mInstance.shareBean;
    }

    public static void setShareBean(AppShareBean shareBean) {
        if (null == mInstance)
            throw new IllegalAccessError("UserManager instance can NOT be initialized! please call " +
                    "UserManager.onCreate() in Application.onCreate()");
        mInstance.shareBean = shareBean;
    }

    public static String getUmengDeviceToken() {
        if (null == mInstance)
            throw new IllegalAccessError("UserManager instance can NOT be initialized! please call " +
                    "UserManager.onCreate() in Application.onCreate()");
        return mInstance.umengDeviceToken;
    }

    public static void setUmengDeviceToken(String umengDeviceToken) {
        if (null == mInstance)
            throw new IllegalAccessError("UserManager instance can NOT be initialized! please call " +
                    "UserManager.onCreate() in Application.onCreate()");
        mInstance.umengDeviceToken = umengDeviceToken;
    }

    public static String getImeil() {
        if (null == mInstance)
            throw new IllegalAccessError("UserManager instance can NOT be initialized! please call " +
                    "UserManager.onCreate() in Application.onCreate()");
        /**记录IMEI*/
        if(TextUtils.isEmpty(mInstance.imeil)){
            // The IMEI is kept after the first non-empty read. While PhoneUtils returns empty,
            // every call queries it again.
            mInstance.imeil= PhoneUtils.getImei();
        }
        return mInstance.imeil;
    }
}
