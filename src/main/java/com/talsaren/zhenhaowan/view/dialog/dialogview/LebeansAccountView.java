/*
 * Fills the lebean account-detail layout from a PayItemDetails bean: the amount, the deducted and
 * actually deducted lebean counts, the order id and the pay time. A copy button puts the
 * constructor's number on the clipboard. Each contentLayout call inflates a new view.
 */
package com.talsaren.zhenhaowan.view.dialog.dialogview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.ui.usercenter.userpay.useramountdetail.Pay.PayRecordPresenter;
import com.talsaren.zhenhaowan.util.FormatUtils;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.view.dialog.DialogView;

public class LebeansAccountView implements DialogView {

    private Context mContext;
    private String number;
    private PayRecordPresenter.PayItemDetails  responseBean;

    public LebeansAccountView(Context context, String number, PayRecordPresenter.PayItemDetails  responseBean) {
        this.mContext = context;
        this.number = number;
        this.responseBean = responseBean;
    }

    @Override
    public View contentLayout() {
        View customView = LayoutInflater.from(mContext).inflate(R.layout.dialog_order_account_details, null);
        TextView tvRechargeGame = customView.findViewById(R.id.tv_recharge_game);
        TextView tvRechargeAmount = customView.findViewById(R.id.tv_recharge_amount);
        TextView tvOrderNumber = customView.findViewById(R.id.tv_order_number);
        TextView tvLebeanRetrieveNum = customView.findViewById(R.id.tv_lebean_retrieve_num);
        TextView tvCopyOrderNumber = customView.findViewById(R.id.tv_copy_order_number);
        TextView tvOrderPlacingTime = customView.findViewById(R.id.tv_order_placing_time);
        // The amount is appended after the label text in tv_recharge_game, while the two lebean
        // counts use setText and replace the layout's text.
        tvRechargeGame.append(responseBean.getAmount());
        tvRechargeAmount.setText(responseBean.getDeductLebean());
        tvLebeanRetrieveNum.setText(responseBean.getRealDeductLebean());
        // The displayed order number comes from the bean's order id, whereas the copy action below
        // uses the constructor's number.
        tvOrderNumber.append(responseBean.getOrderId());
        // The time shown is the bean's pay time, formatted by FormatUtils.
        tvOrderPlacingTime.append(FormatUtils.formatDate(responseBean.getPayTime()));
        // Copies number, not the order id shown above, and shows a success toast only when a
        // clipboard service exists.
        tvCopyOrderNumber.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                ClipData mClipData = ClipData.newPlainText("Label", number);
                cm.setPrimaryClip(mClipData);
                LyToast.showLyToast("订单号已复制至剪切板", LyToast.ToastType.SUCCESS);
            }
        });
        return customView;
    }

}
