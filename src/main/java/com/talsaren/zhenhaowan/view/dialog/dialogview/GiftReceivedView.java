/*
 * Builds the gift-claimed dialog body, setting the success title and a hint pointing to 'My
 * gifts'. A copy button puts the gift code on the clipboard and then turns into a disabled
 * "copied" label.
 */
package com.talsaren.zhenhaowan.view.dialog.dialogview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.BaseGiftReceiveResponseBean;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.view.dialog.DialogView;

public class GiftReceivedView implements DialogView {
    private Context mContext;
    private BaseGiftReceiveResponseBean info;

    public GiftReceivedView(Context context, BaseGiftReceiveResponseBean info) {
        this.mContext = context;
        this.info = info;
    }

    @Override
    public View contentLayout() {
        // attachToRoot is false and there is no parent, so the view stays detached until the
        // dialog hosts it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_gift_receive, null, false);
        TextView tvCopy = view.findViewById(R.id.tv_copy);
        // The code can be copied once per view, because the button disables itself after the first
        // tap.
        tvCopy.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                ClipData mClipData = ClipData.newPlainText("Label", info.getCode());
                cm.setPrimaryClip(mClipData);
                LyToast.showLyToast("复制成功", LyToast.ToastType.SUCCESS);
            }
            // The relabel and disable run even when there is no clipboard service, in which case
            // no toast appears.
            tvCopy.setText("已复制");
            tvCopy.setEnabled(false);
        });
        ((TextView) view.findViewById(R.id.tv_gift_receive_success)).setText("礼包领取成功");
        ((TextView) view.findViewById(R.id.tv_gift_receive_success_description)).setText("可进入'我的礼包'中查看领取过的礼包码");
        return view;
    }
}
