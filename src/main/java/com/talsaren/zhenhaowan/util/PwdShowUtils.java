/*
 * Toggles a password field between masked and plain display with a matching eye icon, and styles a
 * verification-code send button as enabled or disabled. All drawables and colors come from
 * App.CONTEXT resources.
 */
package com.talsaren.zhenhaowan.util;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.R;

public final class PwdShowUtils {
    /**
     * 密码显示或隐藏
     *
     * @param isShow  密码显示或隐藏
     * @param ivImage 图标
     * @param etPwd   输入密码框
     */
    public static void isShow(boolean isShow, ImageView ivImage, EditText etPwd) {
        // Passing true masks the password and shows the hidden icon; false reveals the text with
        // the show icon.
        if (isShow) {
            // 隐藏密码
            ivImage.setImageDrawable
                    (App.CONTEXT.getResources().getDrawable(R.mipmap.ic_pwd_hidden)
                    );
            etPwd.setTransformationMethod
                    (PasswordTransformationMethod.getInstance());
            // 密码光标放到末尾
            etPwd.setSelection
                    (etPwd.getText().toString().length());
        } else {
            // 显示密码
            ivImage.setImageDrawable
                    (App.CONTEXT.getResources().getDrawable(R.mipmap.ic_pwd_show)
                    );
            etPwd.setTransformationMethod
                    (HideReturnsTransformationMethod.getInstance());
        }
    }

    /**
     * 设置发送验证码按钮
     */
    public static void setSendSMSBtn(String btnText, boolean isCanSendSMS, TextView btn) {
        // A null button is ignored; otherwise enabled gets orange text on an orange-bordered
        // circle shape, disabled gets white text on a gray rounded shape, and the text is set in
        // both cases.
        if (btn == null) return;
        if (isCanSendSMS) {
            btn.setEnabled(isCanSendSMS);
            btn.setTextColor
                    (App.CONTEXT.getResources().getColor(R.color.orange)
                    );
            btn.setBackground
                    (App.CONTEXT.getResources().getDrawable(R.drawable.shape_border_orange_circle)
                    );
        } else {
            btn.setEnabled(isCanSendSMS);
            btn.setTextColor
                    (App.CONTEXT.getResources().getColor(R.color.white)
                    );
            btn.setBackground
                    (App.CONTEXT.getResources().getDrawable(R.drawable.shape_gray_radius)
                    );
        }
        btn.setText(btnText);
    }

    /**
     * 改变发送验证按钮
     */
    public static void changeSMSBtn(String btnText, boolean isCanSendSMS, TextView btn) {
        // Unlike setSendSMSBtn, this only toggles enabled and keeps orange text in both states,
        // leaving the background as it was.
        if (btn == null) return;
        if (isCanSendSMS) {
            btn.setEnabled(true);
            btn.setTextColor
                    (App.CONTEXT.getResources().getColor(R.color.orange));

        } else {
            btn.setEnabled(false);
            btn.setTextColor
                    (App.CONTEXT.getResources().getColor(R.color.orange));

        }
        btn.setText(btnText);
    }

}
