package com.talsaren.zhenhaowan.gifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.ui.gifts.GiftsFragment;
import com.talsaren.zhenhaowan.ui.usercenter.login.LoginFragment2;

import org.junit.Test;

/** Gift jobs D1–D8: gift centre, receiving gifts, gift lists and details. */
public class GiftsJobsTest extends GiftsTestBase {

    private RecyclerView giftRows(GiftsFragment gifts) {
        return root(gifts).findViewById(R.id.rv_gift);
    }

    /** D1: the gift centre shows its tiles and the three sections; the mall tile asks a guest to log in. */
    @Test
    public void giftCentreShowsSectionsAndGatesMall() {
        main = startApp();
        GiftsFragment gifts = open(GiftsFragment.newInstance());
        waitUntil("gift sections", () -> shows(root(gifts), "猜你需要"));
        View v = root(gifts);
        assertTrue(texts(v).toString(), shows(v, "热门礼包"));
        v.findViewById(R.id.ll_welfare_ledou_mall).performClick();
        waitToast("请先登录");
        waitTop(LoginFragment2.class);
    }
}
