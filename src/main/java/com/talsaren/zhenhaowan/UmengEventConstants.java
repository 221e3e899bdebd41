/*
 * Analytics event names and parameter keys kept as string constants, read by code that records
 * user actions. Top-level constants are events sent without parameters. Each nested class pairs
 * one event name with the parameter key that goes with it. Several nested classes reuse the same
 * game-name key string, so reports can group them by one parameter. Being compile-time constants,
 * the values are inlined into callers, so changing one only takes effect once every caller is
 * rebuilt.
 */
package com.talsaren.zhenhaowan;

/**
 * The recorded string is the value, not the field name, and some values differ from their names.
 * The game-special, BT-game and recommend-tab values carry extra TODAY or CLICK words, so reports
 * show those values, not the names.
 */
public class UmengEventConstants {
    /**
     * 登录页点击 注册 按钮
     */
    public static final String EVENT_LOGIN_PAGE_CLICK_REGISTER = "LYAPP_LOGIN_PAGE_CLICK_REGISTER";

    /**
     * 登录成功
     */
    public static final String EVENT_LOGIN_SUCCESS = "LYAPP_LOGIN_SUCCESS";

    /**
     * 主界面点击 游戏专栏
     */
    public static final String EVENT_MAIN_PAGE_CLICK_GAME_SPECIAL = "LYAPP_MAIN_PAGE_CLICK_TODAY_GAME_SPECIAL";

    /**
     * 主界面点击 BT游戏
     */
    public static final String EVENT_MAIN_PAGE_CLICK_BT_GAME = "LYAPP_MAIN_PAGE_CLICK_TODAY_BT_GAME";

    /**
     * 主界面点击 新游推荐
     */
    public static final String EVENT_MAIN_PAGE_CLICK_TODAY_NEW_GAMES = "LYAPP_MAIN_PAGE_CLICK_TODAY_NEW_GAMES";

    /**
     * 主界面点击 游戏预约
     */
    public static final String EVENT_MAIN_PAGE_CLICK_GAME_RESERVE = "LYAPP_MAIN_PAGE_CLICK_GAME_RESERVE";

    /**
     * 主界面点击 搜索按钮
     */
    public static final String EVENT_MAIN_PAGE_CLICK_SEARCH = "LYAPP_MAIN_PAGE_CLICK_SEARCH";

    /**
     * 主界面点击 消息
     */
    public static final String EVENT_MAIN_PAGE_CLICK_MESSAGE_CENTER = "LYAPP_MAIN_PAGE_CLICK_MESSAGE_CENTER";

    /**
     * 主界面点击 下载列表
     */
    public static final String EVENT_MAIN_PAGE_CLICK_DOWNLOAD_CENTER = "LYAPP_MAIN_PAGE_CLICK_DOWNLOAD_CENTER";

    /**
     * 注册页面切换注册方式 用户名
     */
    public static final String EVENT_REGISTER_SWITCH_USERNAME = "LYAPP_REGISTER_SWITCH_USERNAME";

    /**
     * 注册页面切换注册方式 手机号注册
     */
    public static final String EVENT_REGISTER_SWITCH_MOBILE = "LYAPP_REGISTER_SWITCH_MOBILE";

    /**
     * 主界面点击游戏进入游戏详情
     */
    public static class MainPageGameDetailEnter {
        // event
        public static final String EVENT_MAIN_PAGE_GAME_DETAIL_ENTER = "LYAPP_MAIN_PAGE_GAME_DETAIL_ENTER";

        // param
        public static final String PARAM_GAME_NAME = "LYAPP_PARAM_GAME_NAME";
    }

    /**
     * 主界面切换到 礼包页
     */
    public static final String EVENT_MAIN_PAGE_TAB_SWITCH_TO_GIFT = "LYAPP_MAIN_PAGE_TAB_SWITCH_TO_GIFT";

    /**
     * 主界面切换到 推荐页
     */
    public static final String EVENT_MAIN_PAGE_TAB_SWITCH_TO_RECOMMEND = "LYAPP_MAIN_PAGE_CLICK_TAB_SWITCH_TO_RECOMMEND";

    /**
     * 主界面切换到 分类页
     */
    public static final String EVENT_MAIN_PAGE_TAB_SWITCH_TO_CATEGORY = "LYAPP_MAIN_PAGE_TAB_SWITCH_TO_CATEGORY";

    /**
     * 主界面切换到 我的页面
     */
    public static final String EVENT_MAIN_PAGE_TAB_SWITCH_TO_USER_CENTER = "LYAPP_MAIN_PAGE_TAB_SWITCH_TO_USER_CENTER";

    /**
     * 进入主页面
     * param 用于标注进入主页面的入口
     */
    public static class MainPageEnter {
        /**
         * Records arrival on the main page; the entry point is meant to be passed under
         * PARAM_MAIN_PAGE_ENTER_FROM so the arrival routes can be told apart.
         */
        public static final String EVENT_MAIN_PAGE_ENTER = "LYAPP_MAIN_PAGE_ENTER";

        // param
        public static final String PARAM_MAIN_PAGE_ENTER_FROM = "LYAPP_PARAM_MAIN_PAGE_ENTER_FROM";
    }

    /**
     * 主页面格子广告位单点点击
     */
    public static class MainPageBannerItemClick {
        // event
        public static final String EVENT_MAIN_PAGE_BANNER_ITEM_CLICK = "LYAPP_MAIN_PAGE_BANNER_ITEM_CLICK";

        // param
        public static final String PARAM_BANNER_ITEM_CLICK_TITLE = "LYAPP_BANNER_ITEM_CLICK_TITLE";
    }

    /**
     * 主界面下载按钮点击
     */
    public static class MainPageDownloadBtnClick {
        // event
        public static final String EVENT_MAIN_PAGE_DOWNLOAD_BTN_CLICK = "LYAPP_MAIN_PAGE_DOWNLOAD_BTN_CLICK";

        // param
        public static final String PARAM_GAME_NAME = "LYAPP_PARAM_GAME_NAME";
    }

    /**
     * 主界面安装按钮点击
     */
    public static class MainPageInstallBtnClick {
        // event
        public static final String EVENT_MAIN_PAGE_INSTALL_BTN_CLICK = "LYAPP_MAIN_PAGE_INSTALL_BTN_CLICK";

        // param
        public static final String PARAM_GAME_NAME = "LYAPP_PARAM_GAME_NAME";
    }

    /**
     * 主界面启动游戏按钮点击
     */
    public static class MainPageLaunchGameBtnClick {
        // event
        public static final String EVENT_MAIN_PAGE_LAUNCH_GAME_BTN_CLICK = "LYAPP_MAIN_PAGE_LAUNCH_GAME_BTN_CLICK";

        // param
        public static final String PARAM_GAME_NAME = "LYAPP_PARAM_GAME_NAME";
    }

    /**
     * 登录页面进入
     */
    public static class LoginEnter {
        // event
        public static final String EVENT_LOGIN_ENTER = "LYAPP_LOGIN_ENTER";

        // param
        public static final String PARAM_LOGIN_ENTER_FROM = "LYAPP_PARAM_LOGIN_ENTER_FROM";
    }

    /**
     * 注册页面进入
     */
    public static class RegisterEnter {
        // event
        public static final String EVENT_REGISTER_ENTER = "LYAPP_REGISTER_ENTER";

        // param
        public static final String PARAM_REGISTER_ENTER_FROM = "LYAPP_PARAM_REGISTER_ENTER_FROM";
    }

    /**
     * 注册成功
     */
    public static class RegisterSuccess {
        // event
        public static final String EVENT_REGISTER_SUCCESS = "LYAPP_REGISTER_SUCCESS";

        // param
        public static final String PARAM_REGISTER_TYPE = "LYAPP_PARAM_REGISTER_TYPE";
        /**
         * Unlike the other constants these two are parameter values, not keys: they are the text
         * meant to go under PARAM_REGISTER_TYPE, username here.
         */
        public static final String REGISTER_TYPE_USERNAME_VALUE = "用户名";
        /**
         * Mobile-number registration, the counterpart of EVENT_REGISTER_SWITCH_MOBILE; changing
         * either text splits earlier and later registrations into different report values.
         */
        public static final String REGISTER_TYPE_MOBILE_VALUE = "手机号";
    }

}
