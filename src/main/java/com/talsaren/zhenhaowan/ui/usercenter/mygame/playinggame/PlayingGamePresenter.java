/*
 * Loads the current user's played or booked games page by page through DataManager and keeps them
 * as BookedGameSection rows for the view. getMyGames routes to requestPlayGameList or
 * getBookedGameList. Both of these share the offset counter gameSize and the list mTaskList. A
 * first-page call resets both, each returned item is wrapped in a MyGamesBean and appended, and
 * the view is told whether more pages remain. The view reads the rows through getAllGames, and
 * cancelBookedGame only reports a successful cancel back to the view.
 */
package com.talsaren.zhenhaowan.ui.usercenter.mygame.playinggame;

import androidx.annotation.NonNull;

import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseGameBean;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;
import com.talsaren.zhenhaowan.support.BookedGameSection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PlayingGamePresenter extends RxPresenter<PlayingGameContract.View> implements PlayingGameContract.Presenter {

    /**
     * Single list backing the view for whichever game kind was loaded last; getAllGames hands out
     * this same instance, so rows appended by later pages appear in the view's reference.
     */
    private List<BookedGameSection> mTaskList = new ArrayList<>();
    @NonNull
    private DataManager mDataManager;
    /**
     * Count of items received since the last first-page load; it is sent as the offset of the next
     * request and compared with the server total to decide whether more pages exist.
     */
    private int gameSize ;
    private static final int PAGE_MAX_SIZE = 20;

    @Inject
    public PlayingGamePresenter(@NonNull DataManager dataManager){
        mDataManager =dataManager;
    }

    @Override
    public void subscribe() {

    }

    /**
     * isPlaying selects the list: true loads played games, false loads booked games.
     */
    public void getMyGames(boolean isPlaying, boolean isMore) {
        if (isPlaying)
            requestPlayGameList(isMore);
        else
            getBookedGameList(isMore);

    }

    /**
     * isMore false starts over at offset 0 with an empty list, while isMore true asks for the page
     * after the items already held. Because gameSize and mTaskList are shared with
     * getBookedGameList, switching between played and booked games needs an isMore false call
     * first, or the other kind's offset and rows carry over.
     */
    public void requestPlayGameList(boolean isMore) {
        if (!isMore) {
            gameSize =0;
            mTaskList.clear();
        }
        PlayingGamePresenter.RequestBean data = new PlayingGamePresenter.RequestBean();
        data.setOffset(gameSize);
        data.setRows(PAGE_MAX_SIZE);
        data.sign();
        addSubscribe(mDataManager.getPlayingGame(data)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseListBean<PlayingGamePresenter.PlayGamesBean>>(PlayingGamePresenter.this) {
                    @Override
                    protected void onSuccess(BaseResponseListBean<PlayingGamePresenter.PlayGamesBean> response) {
                        // Advancing by the actual item count rather than PAGE_MAX_SIZE keeps the
                        // offset right when a page comes back short.
                        gameSize+=response.getList().size();
                        // Both branches append the same way and differ only in which view callback
                        // reports the result.
                        if (!isMore){
                            for (PlayingGamePresenter.PlayGamesBean play : response.getList()) {
                                PlayingGamePresenter.MyGamesBean playBean = new PlayingGamePresenter.MyGamesBean();
                                // Only playbean is set, so bookbean stays null in rows built from
                                // played games.
                                playBean.setPlaybean(play);
                                mTaskList.add(new BookedGameSection(playBean));
                            }
                            mView.loadSuccess();
                        }else {
                            for (PlayingGamePresenter.PlayGamesBean play : response.getList()) {
                                PlayingGamePresenter.MyGamesBean playBean = new PlayingGamePresenter.MyGamesBean();
                                playBean.setPlaybean(play);
                                mTaskList.add(new BookedGameSection(playBean));
                            }
                            mView.loadMoreSuccess();
                        }

                        // With a server total of 45, pages of 20, 20 and 5 move gameSize to 20, 40
                        // and 45, so load-more stays enabled until the third page. An empty list
                        // with a total of 0 disables it at once.
                        if (gameSize >= response.getCount()) {
                            mView.setEnableLoadMore(false);
                        } else {
                            mView.setEnableLoadMore(true);
                        }
                    }
                }));
    }

    /**
     * Same paging as requestPlayGameList against the booked-games call, filling bookbean instead
     * of playbean.
     */
    @Override
    public void getBookedGameList(boolean isMore){
        if (!isMore) {
            gameSize =0;
            mTaskList.clear();
        }
        PlayingGamePresenter.RequestBean data = new PlayingGamePresenter.RequestBean();
        data.setOffset(gameSize);
        data.setRows(PAGE_MAX_SIZE);
        data.sign();
        addSubscribe(mDataManager.getBookedGame(data)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseListBean<BookedGamesBean>>(PlayingGamePresenter.this) {
                    @Override
                    protected void onSuccess(BaseResponseListBean<BookedGamesBean> response) {
                        gameSize+=response.getList().size();
                        if (!isMore) {
                            for (BookedGamesBean playBean : response.getList()) {
                                MyGamesBean myPlayBean = new MyGamesBean();
                                // Only bookbean is set, leaving playbean null in booked rows.
                                myPlayBean.setBookbean(playBean);
                                mTaskList.add(new BookedGameSection(myPlayBean));
                            }
                            mView.loadSuccess();
                        }else {
                            for (BookedGamesBean playBean : response.getList()) {
                                MyGamesBean myPlayBean = new MyGamesBean();
                                myPlayBean.setBookbean(playBean);
                                mTaskList.add(new BookedGameSection(myPlayBean));
                            }
                            mView.loadMoreSuccess();
                        }

                        if (gameSize >= response.getCount()) {
                            mView.setEnableLoadMore(false);
                        } else {
                            mView.setEnableLoadMore(true);
                        }
                    }
                }));
    }

    /**
     * Returns the live list, not a copy, and the next first-page load empties it.
     */
    @Override
    public List<BookedGameSection> getAllGames(){return mTaskList;}


   /**
    * On success only cancelSuccess is called and mTaskList is left untouched, so the cancelled
    * entry stays until the list is loaded again.
    */
   @Override
   public void cancelBookedGame(int gameId){
       PlayingGamePresenter.CancelRequestBean data = new PlayingGamePresenter.CancelRequestBean();
       data.setGameId(gameId);
       data.sign();
       addSubscribe(mDataManager.cancel(data)
               .compose(TransformUtils.rxSchedulerHelper())
               .subscribeWith(new CommonSubscriber<BaseResponseBean>(PlayingGamePresenter.this) {
                   @Override
                   protected void onSuccess(BaseResponseBean response) {
                       mView.cancelSuccess();
                   }
               }));
   }

    /**
     * Paging parameters for both list requests: offset is the number of items already held, rows
     * the page size.
     */
    public static class RequestBean extends BaseRequestBean {

        int offset;
        int rows;

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public int getRows() {
            return rows;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }
    }



    public static class PlayGamesBean extends BaseGameBean{
        String packName;
        long lastTime;

        public String getPackName() {
            return packName;
        }

        public void setPackName(String packName) {
            this.packName = packName;
        }

        public long getLastTime() {
            return lastTime;
        }

        public void setLastTime(long lastTime) {
            this.lastTime = lastTime;
        }
    }

    public static class BookedGamesBean extends BaseGameBean {
        private String discount;
        /**
         * These boxed Integer fields can be null when never set, unlike weekGift, an int that
         * defaults to 0.
         */
        private Integer getDownload;
        private Integer isReserve;
        private String publicity;
        private String subject;
        private String tag;
        private String testTime;
        private Integer testType;
        private String type;

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public Integer getGetDownload() {
            return getDownload;
        }

        public void setGetDownload(Integer getDownload) {
            this.getDownload = getDownload;
        }

        public Integer getIsReserve() {
            return isReserve;
        }

        public void setIsReserve(Integer isReserve) {
            this.isReserve = isReserve;
        }

        public String getPublicity() {
            return publicity;
        }

        public void setPublicity(String publicity) {
            this.publicity = publicity;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTestTime() {
            return testTime;
        }

        public void setTestTime(String testTime) {
            this.testTime = testTime;
        }

        public Integer getTestType() {
            return testType;
        }

        public void setTestType(Integer testType) {
            this.testType = testType;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getWeekGift() {
            return weekGift;
        }

        public void setWeekGift(int weekGift) {
            this.weekGift = weekGift;
        }

        private int weekGift;

    }


    /**
     * Wrapper that lets both item kinds share BookedGameSection; this presenter sets exactly one
     * field per instance, so the non-null one tells which list a row came from.
     */
    public static class MyGamesBean{
        BookedGamesBean bookbean;
        PlayGamesBean playbean;

        public BookedGamesBean getBookbean() {
            return bookbean;
        }

        public void setBookbean(BookedGamesBean bookbean) {
            this.bookbean = bookbean;
        }

        public PlayGamesBean getPlaybean() {
            return playbean;
        }

        public void setPlaybean(PlayGamesBean playbean) {
            this.playbean = playbean;
        }
    }


    /**
     * Request body for cancelBookedGame, carrying only the game id.
     */
    public static class CancelRequestBean extends BaseRequestBean {

        int gameId;

        public int getGameId() {
            return gameId;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }

    }
}
