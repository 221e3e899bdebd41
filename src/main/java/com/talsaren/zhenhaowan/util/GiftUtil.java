/*
 * Maps a gift's state codes to UI. updateReceiveBtn sets a claim button's label and enabled state
 * from voucherState, falling back to the gift's end time and stock. The two conditionTwo2 methods
 * turn a condition code into a description or a short tag.
 */
package com.talsaren.zhenhaowan.util;

import android.widget.Button;

import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.GiftBean;

public class GiftUtil {
    /**
     * Codes 1 and 4 show the claimed label and disable the button, and 2 enables it. Code 3 shows
     * the claim label but keeps the button disabled. The text color is white in every branch.
     */
    public static void updateReceiveBtn(Button receiveBtn, GiftBean data, int voucherState) {
        if (voucherState == 1) {
            receiveBtn.setText("已领取");
            receiveBtn.setEnabled(false);
            receiveBtn.setTextColor(App.CONTEXT.getResources().getColor(R.color.white));
        } else if (voucherState == 2) {
            receiveBtn.setText("领取");
            receiveBtn.setEnabled(true);
            receiveBtn.setTextColor(App.CONTEXT.getResources().getColor(R.color.white));
        } else if (voucherState == 3) {
            receiveBtn.setText("领取");
            receiveBtn.setEnabled(false);
            receiveBtn.setTextColor(App.CONTEXT.getResources().getColor(R.color.white));
        } else if (voucherState == 4) {
            receiveBtn.setText("已领取");
            receiveBtn.setEnabled(false);
            receiveBtn.setTextColor(App.CONTEXT.getResources().getColor(R.color.white));
        } else {
            // Any other code uses the gift data. getEndTime is in seconds, so it is scaled to
            // milliseconds before it is compared with the current time.
            if (data.getEndTime() * 1000L < System.currentTimeMillis()) {
                //已过期
                receiveBtn.setText("已过期");
                receiveBtn.setEnabled(false);
                receiveBtn.setTextColor(App.CONTEXT.getResources().getColor(R.color.white));
            } else {
                receiveBtn.setText("领取");
                receiveBtn.setEnabled(true);
                receiveBtn.setTextColor(App.CONTEXT.getResources().getColor(R.color.white));
                // An unexpired gift still stays disabled once used reaches total, for example
                // total 100 and used 100.
                if (data.getTotal() <= data.getUsed()) {
                    receiveBtn.setEnabled(false);
                }
            }
        }
    }

    /**
     * Codes 1 to 4 get fixed texts; any other value gets a generic fallback text instead of
     * failing.
     */
    public static String conditionTwo2DetailContent(int param) {
        String str;
        switch (param) {
            case 1:
                str = "可再领取同类礼包";
                break;
            case 2:
                str = "不可再领取同类礼包";
                break;
            case 3:
                str = "每满足1次，可再领取1次";
                break;
            case 4:
                str = "仅可领取1次";
                break;
            default:
                str = "其他条件";
                break;
        }
        return str;
    }

    public static String conditionTwo2Tag(int param) {
        String str;
        switch (param) {
            case 1:
                str = "可领多种";
                break;
            case 2:
                str = "可领任意1种";
                break;
            case 3:
                str = "可重复领";
                break;
            case 4:
                str = "不可重复领";
                break;
            default:
                str = "意外情况";
                break;
        }
        return str;
    }
}
