/*
 * List entry for a sectioned adapter: either a header carrying a title and an isMore flag, or an
 * item wrapping one MyGamesBean.
 */
package com.talsaren.zhenhaowan.support;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.talsaren.zhenhaowan.ui.usercenter.mygame.playinggame.PlayingGamePresenter;

public class BookedGameSection extends SectionEntity<PlayingGamePresenter.MyGamesBean> {

    private boolean isMore;

    public BookedGameSection(boolean isHeader, String header, boolean isMore) {

        super(isHeader, header);
        this.isMore = isMore;
    }

    /**
     * The item constructor never sets isMore, so it stays false.
     */
    public BookedGameSection(PlayingGamePresenter.MyGamesBean myGamesBean) {

        super(myGamesBean);
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }
}
