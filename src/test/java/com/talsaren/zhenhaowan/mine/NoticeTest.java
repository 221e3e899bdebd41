/*
 * Follows the unread badge on the mine toolbar's bell. It reads the count, opens the notices tab
 * and one notice's page, then checks that the count falls by one in two places: the EventBus
 * answer to the mark-read call and the badge itself. Reader is registered on the default bus only
 * around the tap that opens the notice, and it is removed once the expected count arrives.
 */
package com.talsaren.zhenhaowan.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talsaren.zhenhaowan.MainActivity;
import com.talsaren.zhenhaowan.MainFragment;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.ui.usercenter.UserCenterFragment;
import com.talsaren.zhenhaowan.ui.usercenter.mynews.NoticeAndNewsFragment;
import com.talsaren.zhenhaowan.ui.usercenter.mynews.NoticeDetialFragment;

import org.junit.Test;

/** Activities and notices from the bell, with its unread badge; a notice's page. */
public class NoticeTest extends MineTestBase {

    /** Hears the answer to the app's "mark read" call (the total still unread). */
    public static class Reader {
        /**
         * -1 means no event yet. The field is volatile because the event handler and the polling
         * wait may run on different threads.
         */
        volatile int total = -1;

        @org.greenrobot.eventbus.Subscribe
        public void onRead(NoticeDetialFragment.ReduceCountEvent event) {
            total = event.getCount();
        }
    }

    @Test
    public void noticesBadgeAndDetail() {
        String name = registerAccount("secret1");
        MainActivity main = startLoggedIn(name, "secret1");
        UserCenterFragment mine = findFragment(main.getSupportFragmentManager(), UserCenterFragment.class);
        Toolbar bar = mine.getView().findViewById(R.id.toolbar);
        // The bell is the first menu item's action view, and its tv_count child is the badge.
        View bell = bar.getMenu().getItem(0).getActionView();
        TextView badge = bell.findViewById(R.id.tv_count);
        // A badge that is hidden or empty is not yet loaded, so parsing waits for both conditions.
        waitUntil("unread badge", () -> badge.getVisibility() == View.VISIBLE && badge.getText().length() > 0);
        int unread = Integer.parseInt(badge.getText().toString());
        assertTrue(unread > 0);

        tap(bell);
        NoticeAndNewsFragment news = waitTop(main, NoticeAndNewsFragment.class);
        ViewPager pager = news.getView().findViewById(R.id.view_pager_news);
        // Page 1 is the notices tab.
        pager.setCurrentItem(1);
        waitUntil("notices", () -> texts(news.getView()).contains("系统维护通知"));
        View v = findText(news.getView(), "系统维护通知");
        // Climbs from the found text to the enclosing RecyclerView so that waitInList can scroll
        // it.
        while (!(v instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        waitInList("notices", (RecyclerView) v, "平台上线公告");
        View row = findText(news.getView(), "平台上线公告");
        // Climbs to the row that contains the tv_mynews_detial link.
        while (row.findViewById(R.id.tv_mynews_detial) == null) {
            row = (View) row.getParent();
        }
        Reader reader = new Reader();
        // Registered before the tap, so the mark-read answer posted by the detail screen cannot be
        // missed.
        org.greenrobot.eventbus.EventBus.getDefault().register(reader);
        tap(row.findViewById(R.id.tv_mynews_detial));

        NoticeDetialFragment detail = waitTop(main, NoticeDetialFragment.class);
        WebView web = BeanMallTest.findWebView(detail.getView());
        // Notice pages are loaded by URL; the rules and news pages use loadDataWithBaseURL
        // instead.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/page/notice-1"));
        waitUntil("marked read", () -> reader.total == unread - 1);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(reader);
        main.onBackPressed();
        waitTop(main, NoticeAndNewsFragment.class);
        main.onBackPressed();
        waitTop(main, MainFragment.class);
        // A hidden badge counts as zero, so the check also holds when the last unread notice is
        // read: an unread count of 1 gives 0 with the badge gone.
        waitUntil("one fewer unread", () -> (unread - 1) == (badge.getVisibility() == View.VISIBLE
                ? Integer.parseInt(badge.getText().toString()) : 0));
    }
}
