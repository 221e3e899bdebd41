// Stand-in for com.bigkoo.pickerview.OptionsPickerView (Android-PickerView 3.x API, with its nested
// Builder): two linked wheels (the second lists the children of the first's choice) as
// android.widget.NumberPicker views in an android.app.AlertDialog; submit reports the chosen
// positions to OnOptionsSelectListener.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows two linked wheels as NumberPicker views in an AlertDialog and reports the chosen positions
 * on confirm; the library draws its own wheel views in its own popup instead, and this stub has no
 * third wheel.
 */
public class OptionsPickerView<T> {

    private final Builder builder;
    private List<T> options1Items = new ArrayList<>();
    private List<List<T>> options2Items;
    private int option1;
    private int option2;
    private AlertDialog dialog;
    private NumberPicker wheel1;
    private NumberPicker wheel2;

    OptionsPickerView(Builder builder) {
        this.builder = builder;
        this.option1 = builder.option1;
        this.option2 = builder.option2;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1Items = options1Items == null ? new ArrayList<>() : options1Items;
        this.options2Items = options2Items;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(builder.context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        wheel1 = newWheel();
        wheel2 = newWheel();
        layout.addView(wheel1, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        if (options2Items != null) {
            layout.addView(wheel2, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        option1 = clamp(option1, options1Items.size());
        setItems(wheel1, options1Items, option1);
        refreshSecond();
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            option1 = newVal;
            option2 = 0;
            refreshSecond();
        });
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> option2 = newVal);

        dialog = new AlertDialog.Builder(builder.context)
                .setTitle(builder.titleText)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        dialog.show();
        View submit = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            submit(v);
        });
    }

    private void submit(View clickView) {
        if (options1Items.isEmpty()) {
            return;
        }
        option1 = wheel1.getValue();
        option2 = secondItems().isEmpty() ? 0 : wheel2.getValue();
        if (builder.listener != null) {
            // The third position is always 0 here, unlike the library, which fills it from a third
            // wheel when one is set.
            builder.listener.onOptionsSelect(option1, option2, 0, clickView);
        }
    }

    private List<T> secondItems() {
        if (options2Items == null || option1 >= options2Items.size() || options2Items.get(option1) == null) {
            return new ArrayList<>();
        }
        return options2Items.get(option1);
    }

    private void refreshSecond() {
        List<T> items = secondItems();
        option2 = clamp(option2, items.size());
        setItems(wheel2, items, option2);
    }

    private NumberPicker newWheel() {
        NumberPicker wheel = new NumberPicker(builder.context);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(builder.textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize,
                    builder.context.getResources().getDisplayMetrics()));
        }
        return wheel;
    }

    private static <T> void setItems(NumberPicker wheel, List<T> items, int selected) {
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(selected);
    }

    private static int clamp(int index, int size) {
        return index >= 0 && index < size ? index : 0;
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String titleText;
        private int dividerColor = 0xFFd5d5d5;
        private int textColorCenter = 0xFF2a2a2a;
        private int contentTextSize = 18;
        private float lineSpacingMultiplier = 1.6f;
        private int option1;
        private int option2;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        /**
         * The divider colour is only stored and nothing here draws it, unlike the library, which
         * paints the wheel dividers in it.
         */
        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2) {
            this.option1 = option1;
            this.option2 = option2;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        /**
         * This is likewise stored but never applied to the wheels, which the library spaces by
         * this multiplier.
         */
        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
