/*
 * Drives the bean mall through the real UI. A freshly registered account logs in and opens the
 * mall from the mine page. It checks the 20.00 welcome balance and its expiry tip, exchanges 15
 * beans for a coupon, and is then refused an 8-bean one. The statement's two tabs and the rules
 * WebView are checked next, and the coupon is finally found among the user's tickets. Every step
 * goes through MineTestBase's tap and waitTop, so taps are spaced past the app's one-second guard
 * and each screen is awaited before its views are read.
 */
package com.talsaren.zhenhaowan.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talsaren.zhenhaowan.MainActivity;
import com.talsaren.zhenhaowan.MainFragment;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.ui.beanmail.BeanMallFragment;
import com.talsaren.zhenhaowan.ui.beanmail.detail.GoodsDetailFragment;
import com.talsaren.zhenhaowan.ui.beanmail.explain.BeanExplianFragment;
import com.talsaren.zhenhaowan.ui.beanmail.useramountdetall.BeanDetailFragment;
import com.talsaren.zhenhaowan.ui.usercenter.UserCenterFragment;
import com.talsaren.zhenhaowan.ui.usercenter.ticket.TicketFragment;

import org.junit.Test;

/** Bean mall: balance and expiry tip, exchanging beans for a coupon, the statement and the rules. */
public class BeanMallTest extends MineTestBase {

    @Test
    public void mallExchangeStatementRules() {
        String name = registerAccount("secret1");
        MainActivity main = startLoggedIn(name, "secret1");
        UserCenterFragment mine = findFragment(main.getSupportFragmentManager(), UserCenterFragment.class);
        // The mall is reached from the mine page's tv_edit view; waitTop returns only once
        // BeanMallFragment is the top fragment and has a view.
        tap(mine.getView().findViewById(R.id.tv_edit));
        BeanMallFragment mall = waitTop(main, BeanMallFragment.class);
        // The mall stays under the screens pushed later, so page and its views are reused after
        // each back press instead of being looked up again.
        View page = mall.getView();

        // The welcome beans, their expiry tip, the products
        waitUntil("balance", () -> page.findViewById(R.id.tv_bean_amount) != null
                && "20.00".equals(((TextView) page.findViewById(R.id.tv_bean_amount)).getText().toString()));
        // Looked up once after the wait; the same TextView is polled later for the 5.00 balance.
        TextView balance = page.findViewById(R.id.tv_bean_amount);
        TextView tip = page.findViewById(R.id.tv_tips);
        // The welcome beans expire 30 days after registration: late in December, that is next year.
        java.text.SimpleDateFormat year = new java.text.SimpleDateFormat("yyyy", java.util.Locale.getDefault());
        // Thirty days of 86,400,000 ms each, formatted to the year only; the long literal matters
        // because 30 * 86400000 is 2,592,000,000, which overflows an int.
        String expiryYear = year.format(new java.util.Date(System.currentTimeMillis() + 30 * 86400000L));
        // The same year gives the word for this year; otherwise the four-digit year is followed by
        // 年. For example, registering ten days before year end gives next year's number.
        String when = expiryYear.equals(year.format(new java.util.Date())) ? "今年" : expiryYear + "年";
        // The tip's actual text is the failure message, so a mismatch shows what the page said.
        assertTrue(tip.getText().toString(), tip.getText().toString().startsWith("有20.00乐豆将在" + when));
        RecyclerView goods = page.findViewById(R.id.rv_list);
        waitInList("products", goods, "烈焰专属券20元");

        // Exchange 15 beans for a 20 yuan coupon; the balance falls
        tapText(goods, "烈焰专属券20元");
        // Tapping the product row opens its detail screen, which must show the 15.00 price and the
        // game it applies to.
        GoodsDetailFragment detail = waitTop(main, GoodsDetailFragment.class);
        waitText("detail", detail.getView(), "15.00 乐豆兑换");
        assertTrue(texts(detail.getView()).toString(), texts(detail.getView()).contains("适用游戏：烈焰战神"));
        tap(detail.getView().findViewById(R.id.bt_buy));
        // On success the app closes the detail screen by itself, so the mall is awaited with no
        // back press.
        waitToast("兑换成功");
        waitTop(main, BeanMallFragment.class);
        goods.scrollToPosition(0);
        // Fifteen of the 20 welcome beans are spent: 20.00 - 15.00 = 5.00.
        waitUntil("balance after", () -> "5.00".equals(balance.getText().toString()));

        // not enough beans left for an 8-bean coupon: the server's refusal is shown
        waitInList("products", goods, "青云专属券10元");
        tapText(goods, "青云专属券10元");
        GoodsDetailFragment detail2 = waitTop(main, GoodsDetailFragment.class);
        waitText("detail", detail2.getView(), "8.00 乐豆兑换");
        tap(detail2.getView().findViewById(R.id.bt_buy));
        // 5.00 is below the 8.00 price. After the refusal the detail screen stays open, so the
        // test backs out itself.
        waitToast("乐豆不足");
        main.onBackPressed();
        waitTop(main, BeanMallFragment.class);

        // The statement, beans in and out, and the exchange record
        goods.scrollToPosition(0);
        advance(java.time.Duration.ofMillis(100));
        tap(page.findViewById(R.id.tv_detail));
        BeanDetailFragment statement = waitTop(main, BeanDetailFragment.class);
        // The texts are joined so that a substring can match inside a longer row;
        // texts(...).contains needs an exact text.
        waitUntil("bean log", () -> String.join("|", texts(statement.getView())).contains("新用户注册赠送乐豆"));
        ViewPager pager = statement.getView().findViewById(R.id.view_pager);
        // Page 1 is the exchange record; it must list the coupon exchanged above.
        pager.setCurrentItem(1);
        waitUntil("exchange record", () -> texts(statement.getView()).contains("烈焰专属券20元"));
        main.onBackPressed();
        waitTop(main, BeanMallFragment.class);

        // The rules
        tap(page.findViewById(R.id.tv_help));
        BeanExplianFragment rules = waitTop(main, BeanExplianFragment.class);
        android.webkit.WebView web = findWebView(rules.getView());
        // The rules arrive as HTML given to loadDataWithBaseURL, so the shadow's last such call is
        // checked; it stays null until the page has loaded data.
        waitUntil("rules", () -> org.robolectric.Shadows.shadowOf(web).getLastLoadDataWithBaseURL() != null
                && org.robolectric.Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("乐豆可在商城兑换代金券"));

        // the coupon got is among my coupons
        main.onBackPressed();
        waitTop(main, BeanMallFragment.class);
        // Two back presses: rules to mall, then mall to the main screen, whose mine page still
        // holds ll_account_my.
        main.onBackPressed();
        waitTop(main, MainFragment.class);
        tap(mine.getView().findViewById(R.id.ll_account_my));
        TicketFragment tickets = waitTop(main, TicketFragment.class);
        waitInList("coupon from the mall", tickets.getView().findViewById(R.id.rv_ticket_list), "烈焰专属券20元");
        // Confirms that nothing was pushed over the ticket list while its rows were awaited.
        assertEquals(TicketFragment.class, top(main).getClass());
    }

    /**
     * Depth-first search that returns the first WebView in child order, or null when the tree has
     * none. NoticeTest and PushNewsTest reuse it.
     */
    static android.webkit.WebView findWebView(View v) {
        if (v instanceof android.webkit.WebView) {
            return (android.webkit.WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = findWebView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
