package com.talsaren.zhenhaowan;

import android.Manifest;

import com.talsaren.zhenhaowan.util.PermissionNameUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide constants: backend settings, response codes, result codes passed between screens,
 * notice types, SPUtils keys and the permission list.
 */
public final class Constants {

    private Constants() {
    }

    /* ---------------- backend settings ---------------- */

    /**
     * Base URL of the API. A setting, so the app can be pointed at another server.
     */
    public static final String API_BASE_URL = System.getProperty("zhenhaowan.api.base", "http://127.0.0.1:18080/");

    /**
     * Appended to the flattened parameters before hashing (SignUtils.sign), shared with the server.
     */
    public static final String API_SIGN_KEY = System.getProperty("zhenhaowan.api.signKey", "zhw-local-sign-key");

    /**
     * AES-128 key of SignUtils.encryptAES/decryptAES (16 bytes), shared with the server.
     */
    public static final String API_AES_KEY = System.getProperty("zhenhaowan.api.aesKey", "zhw-local-aeskey");

    public static final String CHANNEL_DEFAULT = "1";
    public static final String CHANNEL_TYPE_DEFAULT = "1";

    /* ---------------- response codes ---------------- */

    /**
     * Server codes (besides 200 = OK).
     */
    public static final int ERROR_CODE_NO_LOGIN = 401;
    public static final int ERROR_CODE_NO_BINDING = 402;
    public static final int ERROR_CODE_NO_BINDING_GIFT = 403;
    public static final int ERROR_CODE_NULL_DATA = 412;

    /**
     * Client-side codes, negative so they never meet a server code.
     */
    public static final int ERROR_CODE_SIGNATURE_VERIFY_EXCEPTION = -1001;
    public static final int ERROR_CODE_NETWORK_ERROR_EXCEPTION = -1002;
    public static final int ERROR_CODE_UNKNOWN_HOST_EXCEPTION = -1003;
    public static final int ERROR_CODE_SOCKET_TIMEOUT_EXCEPTION = -1004;
    public static final int ERROR_CODE_SOCKET_CONNECTION_EXCEPTION = -1005;
    public static final int ERROR_CODE_NET_CONNECTION_EXCEPTION = -1006;
    public static final int ERROR_CODE_SERVER_ERROR_EXCEPTION = -1007;
    public static final int ERROR_CODE_UNKNOWN_EXCEPTION = -1008;

    /* ---------------- FragmentResultEvent result codes ---------------- */

    public static final int RESULT_CODE_USER_LOGIN_SUCCESS = 1001;
    public static final int RESULT_CODE_USER_LOGOUT_SUCCESS = 1002;
    /** 29: the code UpdateUserNameFragment posts after a nickname change, so the profile reloads then too. */
    public static final int RESULT_CODE_BIND_NUMBER_SUCCESS = 29;
    public static final int RESULT_CODE_MY_GIFT_SUCCESS = 1004;
    public static final int RESULT_CODE_USER_UPDATE_SUCCESS = 1005;
    public static final Integer RESULT_CODE_CANCEL_ORDERED_GAME = 1006;

    /* ---------------- NoticeEvent / AuthEvent types ---------------- */

    public static final Integer TYPE_NOTICE_DATE_FILTER = 1;
    public static final Integer TYPE_NOTICE_PAY_AMOUNT = 2;
    public static final Integer TYPE_NOTICE_PAY_FINISH = 3;
    public static final Integer TYPE_NOTICE_PAY_UPDATE = 4;
    public static final Integer TYPE_NOTICE_VALID_RESULT = 5;
    public static final int TYPE_NOTICE_LOGIN_AUTH = 6;

    /* ---------------- SPUtils keys ---------------- */

    public static final String USER_TOKEN = "user_token";
    public static final String USER_PHONE_NUMBER = "user_phone_number";
    public static final String USER_CHANNEL = "user_channel";
    public static final String USER_CHANNEL_TYPE = "user_channel_type";
    public static final String USER_LOGIN_ACCOUNT_LIST = "user_login_account_list";
    public static final String UESR_DATA_USERNAME = "user_data_username";
    public static final String REGISTER_ID = "register_id";
    public static final String SETTING_INSTALL_APK = "setting_install_apk";
    public static final String SP_VALID_CODE_BIND_PHONE = "sp_valid_code_bind_phone";
    public static final String SP_VALID_CODE_BIND_EMAIL = "sp_valid_code_bind_email";
    public static final String SP_VALID_CODE_CHECK_PHONE = "sp_valid_code_check_phone";
    public static final String SP_VALID_CODE_CHECK_EMAIL = "sp_valid_code_check_email";
    /**
     * Also the name of the SPUtils file that remembers, per game, "download off Wi-Fi" consent
     * (view/DownLoadButton reads that file by its name, "download").
     */
    public static final String SP_VALID_DOWNLOAD_WIFI_NAME = "download";
    public static final String AD_POPUP_EACH_DAY_TIMESTAMP = "ad_popup_each_day_timestamp";

    /* ---------------- games ---------------- */

    /**
     * Indexed by testType - 1.
     */
    public static final String[] GAME_TEST_TYPE = {"首发", "内测", "公测", "删档内测", "不删档内测"};

    /**
     * Permissions asked for at start: storage (downloads, the download database) and phone state
     * (the IMEI sent with requests).
     */
    public static final String[] mPermissionList = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Name, description and icon type (1..3) shown for each requested permission.
     */
    public static final Map<String, PermissionNameUtils.PermissionBean> PERMISSION_BEAN_HASH_MAP = new HashMap<>();

    static {
        PERMISSION_BEAN_HASH_MAP.put(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                new PermissionNameUtils.PermissionBean("存储权限", "用于下载游戏安装包和保存下载记录", 1));
        PERMISSION_BEAN_HASH_MAP.put(Manifest.permission.READ_EXTERNAL_STORAGE,
                new PermissionNameUtils.PermissionBean("存储权限", "用于读取已下载的游戏安装包", 1));
        PERMISSION_BEAN_HASH_MAP.put(Manifest.permission.READ_PHONE_STATE,
                new PermissionNameUtils.PermissionBean("电话权限", "用于识别设备，保障账号安全", 2));
    }

    /**
     * State of a download task, stored by ordinal. Queries take every state below COMPLETED as
     * still downloading, and DownloadMgrAdapter labels a task by its code (等待中, 启动中, 连接中,
     * 下载中, 下载出错, 暂停, 已完成, 已删除, 已安装, 重新下载), so the order follows those labels.
     */
    public enum DownloadState {
        PENDING, STARTED, CONNECTED, PROGRESS, ERROR, PAUSED, COMPLETED, DELETED, INSTALLED, INVALID
    }

    /**
     * Position of an item in a timeline (TimeLineDecoration draws the line from it).
     */
    public enum ItemType {
        ITEM_TYPE_START, ITEM_TYPE_MID, ITEM_TYPE_END, ITEM_TYPE_INDEPENDENT
    }
}
