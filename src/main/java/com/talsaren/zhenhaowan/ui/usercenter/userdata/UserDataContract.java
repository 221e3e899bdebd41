package com.talsaren.zhenhaowan.ui.usercenter.userdata;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.PopupWindow;

import cn.qqtheme.framework.picker.DatePicker;

import com.bigkoo.pickerview.OptionsPickerView;
import com.talsaren.zhenhaowan.base.BasePresenter;
import com.talsaren.zhenhaowan.base.BaseView;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.bean.UserInfoResponseBean;

/**
 * Contract for the user data screen. Its city list type is the nested UserDataPresenter.CityList.
 */
public interface UserDataContract {

    /**
     * stateError is redeclared here to mark its use on an empty user centre response. Its
     * signature stays that of BaseView.
     */
    interface View extends BaseView {
        //获取用户中心数据为空提示错误
        @Override
        void stateError();

        //展示用户信息
        void showUserInfo(UserInfoResponseBean userInfo);

        //展示用户收货地址数据
        void showUserAddress(BaseResponseListBean<UserDataPresenter.CityList> cityList);

        //展示收货地址
        void showAddress(OptionsPickerView pvOptions);

        //展示生日
        void showBirthday(int selectYear, int selectMonth, int selectDay);

        /**
         * 屏幕的alpha动画效果
         *
         * @param alpha
         */
        void setBackgroundAlpha(float alpha);

        /**
         * 设置PopWindow的dismiss监听器
         *
         * @param mPopWindow
         */
        void setPopWindowListener(PopupWindow mPopWindow);

        /**
         * 显示弹框
         * @param datePicker
         */
        void showDatePicker(DatePicker datePicker);

        /**
         * 设置地址
         * @param s
         */
        void setAddressText(String s);

        /**
         * 获取图片成功
         * @param data
         * @param requestCode
         */
        void getImage(Intent data, int requestCode);

        /**
         * PopWindow点击的回调
         * @param view
         * @param b
         */
        void setOnPopupViewClick(android.view.View view, boolean b);

        /**
         * 上传图片到服务器的回调
         */
        void UploadFinished();

        /**
         * Called once logout succeeds. The contract has no matching failure callback.
         */
        void logoutSuccess();
    }

    /**
     * Presenter methods that build pickers or popups take the widgets or Context from the caller.
     * openPopupWindow takes the popup's y offset and whether it is the sex chooser. updateUserInfo
     * takes a type code whose values are set outside this contract.
     */
    interface Presenter extends BasePresenter<View> {
        //获取用户中心信息
        void getUserInfo();

        //获取收货地址数据
        void getUserAddress();

        //初始化省市区选择器
        void initOptionPicker(Context context);

        /**
         * 获取年月日弹出框
         *
         * @param datePicker
         * @param userInfo
         */
        void getUserBirthday(DatePicker datePicker, UserInfoResponseBean userInfo);

        /**
         * 初始化城市数据
         * @param cityList
         */
        void initAddressData(BaseResponseListBean<UserDataPresenter.CityList> cityList, UserInfoResponseBean userInfo);

        /**
         * 打开popWindow
         * @param anchorView
         * @param contentView
         * @param yOffset
         * @param isSex
         */
        void openPopupWindow(android.view.View anchorView, android.view.View contentView, int yOffset, boolean isSex);

        /**
         * 上传头像图片
         * @param image
         */
        void savePhoto(Bitmap image);

        /**
         * 更新个人信息
         * @param type
         */
        void updateUserInfo(int type);

        //退出登录
        void logout();

    }
}
