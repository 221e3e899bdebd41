/*
 * Bottom-anchored dialog that shows the stored phone number in masked form, collects an SMS
 * verification code, and passes send and confirm taps to a DialogClickListener. Sending starts a
 * 60-second countdown on the send button. The countdown's start time is saved in SPUtils, so
 * reopening the dialog resumes the remaining seconds. A shared DialogObserver, registered in
 * onCreateView, can call onTimerStateChanged to reset the button and the saved time. One instance
 * is cached statically and released in onDestroy; the listener must be set or the send and confirm
 * taps do nothing.
 */
package com.talsaren.zhenhaowan.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.util.DialogObserver;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.PhoneNumberUtils;
import com.talsaren.zhenhaowan.util.PwdShowUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class CommonDialogFragment extends DialogFragment implements DialogObserver.TimeDownObserver {
    @BindView(R.id.tv_phone_number)
    TextView phoneNum;
    @BindView(R.id.btn_send)
    TextView tvSend;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_confirm)
    Button btnComfirm;

    private Unbinder mUnBinder;
    private DialogClickListener listener;
    private DialogObserver observe;
    private Disposable disposable;

    /**
     * Volatile so the double-checked locking in newInstance sees a fully built fragment; onDestroy
     * nulls it so the next call builds a fresh one.
     */
    private static volatile CommonDialogFragment mInstance;

    public static CommonDialogFragment newInstance() {
        if (mInstance == null) {
            synchronized (CommonDialogFragment.class) {
                if (mInstance == null) {
                    mInstance = new CommonDialogFragment();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void onTimerStateChanged(String str, boolean state) {
        PwdShowUtils.setSendSMSBtn(str, state, tvSend);
        SPUtils.getInstance().put(Constants.SP_VALID_CODE_BIND_PHONE, 0L);
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public interface DialogClickListener {
        void onConfirm(String phoneNumber, String code);

        void sendSMS(String phoneNumber);
    }

    public void setDialogClickListener(DialogClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment adds the returned view to its dialog
        // itself.
        View view = inflater.inflate(R.layout.dialog_phone_number_verify, container, false);
        mUnBinder = ButterKnife.bind(this, view);
        Window window = getDialog().getWindow();
        if (window != null) {
            // A transparent background and zero decor padding let the layout span the full width
            // at the bottom edge.
            window.setBackgroundDrawableResource(R.color.transparent);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        initView();
        // Registration happens after binding, so observer callbacks always find tvSend bound.
        observe = DialogObserver.getInstance();
        observe.registerObserver(this);
        return view;
    }

    private void initView() {
        // This only focuses the field and sets adjust-resize; nothing here explicitly opens the
        // soft keyboard.
        showKeyboard(etCode);
        String phone = SPUtils.getInstance().getString(Constants.USER_PHONE_NUMBER);
        phoneNum.setText(PhoneNumberUtils.onConcelNumber(phone));
        // The cached instance is reused, so a code typed during an earlier showing is cleared
        // here.
        etCode.setText("");
        getDialog().setCanceledOnTouchOutside(false);
        // Returning true for every back key consumes it, and outside touches are disabled too, so
        // the dialog's own way to close is the close icon.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }

    @OnClick(R.id.btn_confirm)
    public void clickConfirm() {
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            LyToast.showLyToast("请输入验证码", LyToast.ToastType.ERROR);
            return;
        }
        // The number is read from storage rather than from phoneNum, because the TextView holds
        // the masked form.
        if (listener != null)
            listener.onConfirm(SPUtils.getInstance().getString(Constants.USER_PHONE_NUMBER), etCode.getText().toString());
    }

    @OnClick(R.id.btn_send)
    public void clickSend() {
        // Without a listener, no countdown starts either.
        if (listener != null) {
            setTimeDown();
            listener.sendSMS(SPUtils.getInstance().getString(Constants.USER_PHONE_NUMBER));
        }
    }

    @OnClick(R.id.iv_close)
    public void clickClose() {
        hideKeyboard(etCode);
        dismiss();
    }

    /**
     * Example: a code sent 20.5 s ago gives diffTime 20500, and 60 - 20500/1000 = 40 s remain. The
     * saved time is left unchanged, so the window stays anchored to the first send. Once 60 s or
     * more have passed, a full run starts and the current time is saved.
     */
    private void setTimeDown() {
        long nowTimem = TimeUtils.getNowMills();
        long preTime = SPUtils.getInstance().getLong(Constants.SP_VALID_CODE_BIND_PHONE);
        long diffTime = nowTimem - preTime;
        if (diffTime < (60 * 1000)) {
            int seconds = (int) (60 - diffTime / 1000);
            getCodeSet(seconds);
        } else {
            getCodeSet(60);
            SPUtils.getInstance().put(Constants.SP_VALID_CODE_BIND_PHONE, TimeUtils.getNowMills());
        }
    }

    private void getCodeSet(int time) {
        PwdShowUtils.setSendSMSBtn(time + " S", false, tvSend);
        // intervalRange emits 1..time, the first value at once and then one per second. With time
        // 3 the label goes "3 S", "2 S", "1 S", "0 S", and completion then re-enables the button.
        // observeOn moves the ticks onto the main thread before they touch the view.
        disposable = Flowable.intervalRange(1, time, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(i -> {
                    PwdShowUtils.setSendSMSBtn(time - i + " S",
                            false, tvSend);
                })
                .doOnComplete(() -> PwdShowUtils.setSendSMSBtn("获取验证码",
                        true, tvSend))
                .subscribe();
    }

    public void showKeyboard(View mEtPhone) {
        mEtPhone.setFocusable(true);
        mEtPhone.setFocusableInTouchMode(true);
        mEtPhone.requestFocus();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void hideKeyboard(View mEtPhone) {
        // Clearing focus first and then using the field's window token dismisses the keyboard
        // attached to this dialog's window.
        mEtPhone.clearFocus();
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEtPhone.getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.i("DialogFragment Destroy");
        // Nulls the bound views, then releases the cached instance and the observer registration.
        // Disposing the countdown keeps later ticks from reaching tvSend after it has been set to
        // null.
        mUnBinder.unbind();
        mInstance = null;
        observe.unRegisterObserver(this);
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
