package com.talsaren.zhenhaowan.detail;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talsaren.zhenhaowan.AppTestBase;
import com.talsaren.zhenhaowan.MainActivity;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.ui.games.GamesFragment;
import com.talsaren.zhenhaowan.ui.games.detail.DetailFragment;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;

import me.yokeyword.fragmentation.SupportActivity;

/** Shared steps of the game-detail and download tests: open a game's page as a user does. */
public abstract class DetailTestBase extends AppTestBase {

    protected MainActivity main;

    /** Starts the app and taps the game in the home tab's recommend row; waits for its detail. */
    protected GameDetailFragment openDetailFromHome(String gameName) {
        main = startApp();
        GamesFragment home = findFragment(main.getSupportFragmentManager(), GamesFragment.class);
        waitUntil("home recommendations", () -> {
            RecyclerView list = home.getView().findViewById(R.id.rv_game_recommend);
            return list != null && list.getChildCount() > 0 && texts(home.getView()).contains(gameName);
        });
        RecyclerView row = home.getView().findViewById(R.id.rv_game_recommend);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (texts(row.getChildAt(i)).contains(gameName)) {
                row.getChildAt(i).performClick();
                break;
            }
        }
        return waitDetail(gameName);
    }

    protected GameDetailFragment waitDetail(String gameName) {
        waitUntil("detail of " + gameName, () -> top() instanceof GameDetailFragment
                && top().getView() != null
                && texts(top().getView()).contains(gameName));
        return (GameDetailFragment) top();
    }

    protected Fragment top() {
        return (Fragment) ((SupportActivity) main).getTopFragment();
    }
}
