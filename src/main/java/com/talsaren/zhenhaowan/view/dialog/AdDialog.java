/*
 * Shows a centered popup holding an image loaded from imageUrl. Tapping the image closes the popup
 * and posts a StartBrotherEvent on the default EventBus, carrying a GameDetailFragment built for
 * targetId. The clear icon only closes it. The constructor stores both values and onCreate reads
 * them when the dialog is first shown.
 */
package com.talsaren.zhenhaowan.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.util.ImageLoader;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;

import org.greenrobot.eventbus.EventBus;

public class AdDialog extends Dialog {
    ImageView                ivMainIcon;
    ImageView ivMainClear;
    private int              targetId;
    private String           imageUrl;


    public AdDialog(@NonNull Context context,int targetId,String imageUrl) {
        super(context,R.style.transparentBgDialog);
        this.targetId = targetId;
        this.imageUrl = imageUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.item_main_pop);

        // The back key and taps outside cannot dismiss the popup, so only the two image taps close
        // it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        ivMainIcon = findViewById(R.id.iv_main_icon);
        ivMainClear = findViewById(R.id.iv_main_clear);

        ImageLoader.getInstance().displayActImage(this.imageUrl,this.ivMainIcon,null);
        ivMainIcon.setOnClickListener(view -> {
            dismiss();
            // targetId is read when the tap happens, so the fragment is only created if the user
            // opens the ad.
            EventBus.getDefault().post(new StartBrotherEvent(GameDetailFragment.newInstance(this.targetId)));
        });
        ivMainClear.setOnClickListener(view -> {
            dismiss();
        });


    }
}
