/*
 * Opens the news page for push id 1 by posting a StartBrotherEvent on the default EventBus, the
 * way the app starts screens, and checks the HTML given to its WebView.
 */
package com.talsaren.zhenhaowan.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.talsaren.zhenhaowan.MainActivity;
import com.talsaren.zhenhaowan.ui.games.news.NewsFragment;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** The push news page, opened by id as the app opens any screen. */
public class PushNewsTest extends MineTestBase {

    /**
     * Returns an empty string until the WebView has had a loadDataWithBaseURL call, so callers can
     * use contains without a null check.
     */
    private static String shown(WebView web) {
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void pushNewsById() {
        MainActivity main = startApp();
        EventBus.getDefault().post(new StartBrotherEvent(NewsFragment.newInstance(1)));
        NewsFragment news = waitTop(main, NewsFragment.class);
        WebView web = BeanMallTest.findWebView(news.getView());
        waitUntil("push news", () -> shown(web).contains("青云剑歌新服开启"));
        assertTrue(shown(web).contains("<p>青云2服今日开启。</p>"));
    }
}
