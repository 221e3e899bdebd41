// Stand-in for cn.qqtheme.framework.picker.WheelPicker (WheelPicker library): the common part of
// its pickers. The wheels are android.widget.NumberPicker views in an android.app.AlertDialog
// with cancel ("取消") and submit ("确定") buttons; submit reports the choice to the listener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.NumberPicker;

public abstract class WheelPicker {

    protected final Activity activity;
    private AlertDialog dialog;
    private CharSequence titleText;
    private int gravity = Gravity.BOTTOM;
    private int width = WindowManager.LayoutParams.MATCH_PARENT;
    protected int offset = 3;
    protected int textSize = 16;
    protected int textColor = 0xFF0288CE;
    protected int pressedTextColor = 0xFF0288CE;
    protected int dividerColor = 0xFF83CDE6;
    protected int topLineColor = 0xFFDDDDDD;
    private int cancelTextColor = 0xFF0288CE;
    private int submitTextColor = 0xFF0288CE;
    private int cancelTextSize;
    private int submitTextSize;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /** Builds the wheels shown between the title and the buttons. */
    protected abstract View makeCenterView();

    /** Called when the submit button is pressed; reports the current choice. */
    protected abstract void onSubmit();

    public void show() {
        dialog = new AlertDialog.Builder(activity)
                .setTitle(titleText)
                .setView(makeCenterView())
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        onSubmit();
                    }
                })
                .create();
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        styleButton(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), cancelTextColor, cancelTextSize);
        styleButton(dialog.getButton(DialogInterface.BUTTON_POSITIVE), submitTextColor, submitTextSize);
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        if (dialog != null) {
            dialog.setTitle(titleText);
        }
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getScreenWidthPixels() {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    /** Number of items shown above and below the selected one. */
    public void setOffset(int offset) {
        // In this stub the offset is only stored and no wheel uses it, unlike the library, where
        // it sets how many items show around the selected one.
        this.offset = offset;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setPressedTextColor(int pressedTextColor) {
        this.pressedTextColor = pressedTextColor;
    }

    public void setDividerColor(int dividerColor) {
        // Unlike the library, which draws its divider and header lines in these colours, this stub
        // stores the divider and top-line colours and never applies them.
        this.dividerColor = dividerColor;
    }

    public void setTopLineColor(int topLineColor) {
        this.topLineColor = topLineColor;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    public void setSubmitTextColor(int submitTextColor) {
        this.submitTextColor = submitTextColor;
    }

    public void setCancelTextSize(int cancelTextSize) {
        this.cancelTextSize = cancelTextSize;
    }

    public void setSubmitTextSize(int submitTextSize) {
        this.submitTextSize = submitTextSize;
    }

    /** Applies the text size and colour to a wheel (the setters exist from Android 10 on). */
    protected void styleWheel(NumberPicker wheel) {
        // Wrapping is turned off, so a wheel stops at its first and last values instead of
        // cycling.
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(pressedTextColor);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    activity.getResources().getDisplayMetrics()));
        }
    }

    private static void styleButton(Button button, int color, int sizeSp) {
        if (button == null) {
            return;
        }
        button.setTextColor(color);
        if (sizeSp > 0) {
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        }
    }
}
