/*
 * Builds a styled single-column OptionPicker of months, headed by a 全部 entry, preselecting the
 * caller's current choice.
 */
package com.talsaren.zhenhaowan.util;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import cn.qqtheme.framework.picker.OptionPicker;

import com.talsaren.zhenhaowan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PickerHelper {
    public static OptionPicker getMonthFilterPicker(Activity context, List<HashMap<String, String>> data, String selectedMonth) {
        List<String> list = new ArrayList<>();
        list.add("全部");
        // Each map contributes only the first key its iterator returns, so each is expected to
        // hold one month entry; a null list gives a picker with just the first entry.
        if (data != null) {
            for (Map<String, String> month : data) {
                list.add(month.keySet().iterator().next());
            }
        }
        OptionPicker picker = new OptionPicker(context, list.toArray(new String[list.size()]));
        picker.setOffset(3);
        // indexOf gives -1 when selectedMonth is null or not among the entries.
        picker.setSelectedIndex(list.indexOf(selectedMonth));
        picker.setTextSize(16);
        picker.setCancelTextSize(18);
        picker.setSubmitTextSize(18);
        // Divider and top line use the unselected color; all text uses the selected color.
        picker.setDividerColor(ContextCompat.getColor(context, R.color.picker_unsel));
        picker.setTopLineColor(ContextCompat.getColor(context, R.color.picker_unsel));
        picker.setTextColor(ContextCompat.getColor(context, R.color.picker_sel));
        picker.setPressedTextColor(ContextCompat.getColor(context, R.color.picker_sel));
        picker.setCancelTextColor(ContextCompat.getColor(context, R.color.picker_sel));
        picker.setSubmitTextColor(ContextCompat.getColor(context, R.color.picker_sel));
        return picker;
    }
}
