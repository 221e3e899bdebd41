/*
 * Edits the logged-in user's profile the way a user would: sex from a bottom popup, birthday from
 * date wheels, region from wheels filled from the server, and a new avatar from the picture
 * picker. Popups and dialogs are taken from Robolectric's latest-shown shadows, and wheels and
 * collect find the NumberPickers in a dialog's decor view. The picker activity is never run; its
 * start request is answered with a result built by PictureSelector.putIntentResult from a JPEG
 * written by picture.
 */
package com.talsaren.zhenhaowan.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.MainActivity;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.support.UserManager;
import com.talsaren.zhenhaowan.ui.usercenter.UserCenterFragment;
import com.talsaren.zhenhaowan.ui.usercenter.userdata.UserDataFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Profile edits: avatar from the picture picker, sex, birthday and region. */
public class ProfileEditTest extends MineTestBase {

    @Test
    public void avatarSexBirthdayRegion() throws IOException {
        String name = registerAccount("secret1");
        MainActivity main = startLoggedIn(name, "secret1");
        UserCenterFragment mine = findFragment(main.getSupportFragmentManager(), UserCenterFragment.class);
        tap(mine.getView().findViewById(R.id.iv_mine_icon));
        UserDataFragment profile = waitTop(main, UserDataFragment.class);
        View page = profile.getView();
        // The page shows the account name once the profile has loaded.
        waitText("profile", page, name);

        // Sex: the bottom popup's 女 row
        tap(page.findViewById(R.id.tv_user_data_sex));
        // The application shadow's latest popup is the one this tap just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        tap(popup.getContentView().findViewById(R.id.tv_dialog_buttom_girl));
        waitText("sex", page, "女");

        // Birthday: the date wheels turned to 1995-07-03 and confirmed
        tap(page.findViewById(R.id.tv_user_data_birthday));
        AlertDialog date = ShadowAlertDialog.getLatestAlertDialog();
        // Wheels come back in view-tree order, and the test treats them as year, month and day.
        List<NumberPicker> wheels = wheels(date);
        wheels.get(0).setValue(1995);
        wheels.get(1).setValue(7);
        wheels.get(2).setValue(3);
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        // The page shows the date without zero padding, so month 7 and day 3 give 1995-7-3.
        waitText("birthday from the server", page, "1995-7-3");

        // Region: areas from the server, 广东省 / 深圳市 confirmed
        tap(page.findViewById(R.id.tv_user_data_address));
        // The region dialog appears only after the areas load, so the wait is for a showing dialog
        // other than the birthday one.
        waitUntil("region picker", () -> ShadowAlertDialog.getLatestAlertDialog() != date
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog region = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> regionWheels = wheels(region);
        regionWheels.get(0).setValue(1);
        // NumberPicker.setValue does not notify the change listener, so the listener is called by
        // hand (0 to 1). This lets the app refill the second wheel for the new first choice before
        // value 1 is picked there.
        shadowOf(regionWheels.get(0)).getOnValueChangeListener().onValueChange(regionWheels.get(0), 0, 1);
        regionWheels.get(1).setValue(1);
        tap(region.getButton(DialogInterface.BUTTON_POSITIVE));
        // Province and city are shown joined with no separator.
        waitText("region", page, "广东省深圳市");

        // Avatar: 从相册 opens the picker; its result (one cropped, compressed picture) comes back
        String before = UserManager.getUser().getAvatar();
        tap(page.findViewById(R.id.ll_img));
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.tv_dialog_buttom_pick_phone));
        // The shadow records the started intent instead of launching the picker, and the
        // class-name check proves the picker was asked for.
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", picker.getComponent().getClassName());
        LocalMedia picked = new LocalMedia();
        // The fake pick carries only a compress path and the compressed flag, matching the cropped
        // and compressed result the test simulates.
        picked.setCompressPath(picture().getPath());
        picked.setCompressed(true);
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));
        waitUntil("new avatar stored", () -> !UserManager.getUser().getAvatar().equals(before));
        // The stored avatar changes and ends in .jpg after the upload.
        assertTrue(UserManager.getUser().getAvatar().endsWith(".jpg"));
    }

    /** A 360 px square JPEG, as the picker leaves after crop and compression. */
    private static File picture() throws IOException {
        // Written to the cache directory as picked.jpg, replacing any earlier file of that name.
        File file = new File(App.CONTEXT.getCacheDir(), "picked.jpg");
        Bitmap bitmap = Bitmap.createBitmap(360, 360, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Compressed as a JPEG at quality 80; try-with-resources closes the stream even if
            // compression throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file;
    }

    private static List<NumberPicker> wheels(AlertDialog dialog) {
        List<NumberPicker> out = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    /**
     * Depth-first collection in child order. It does not descend into a NumberPicker, whose own
     * inner views would otherwise be searched too.
     */
    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
            return;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
