/*
 * Loads game topics for GameSpecialFragment in pages of ten, plus the featured topic with its
 * games, and passes the results to the view. gameSize is the shared offset: a first-page request
 * resets it to zero, each success adds the page length, and the next load-more continues from
 * there. Each list success calls showGameProject or showLoadProject, then setEnableLoadMore with
 * whether more topics remain. The nested classes are the response shapes these calls read.
 */
package com.talsaren.zhenhaowan.ui.games.gamespecial;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;
import com.blankj.utilcode.util.LogUtils;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseListRequestBean;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;
import com.talsaren.zhenhaowan.ui.games.specialdetials.SpecialDetialsPresenter;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class GameSpecialPresenter extends RxPresenter<GameSpecialContract.View> implements GameSpecialContract.Presenter {

    private final int PAGE_MAX_SIZE = 10;
    /**
     * Number of topics received since the last first-page request, used as the next page offset.
     * Example: after two pages of 10 it is 20, so the next load-more asks for offset 20.
     */
    private int gameSize;


    @NonNull
    private final DataManager dataManager;

    @Inject
    public GameSpecialPresenter(@NonNull DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void subscribe() {
    }

    @Override
    protected void unSubscribe() {
        super.unSubscribe();
    }

    @Override
    public void getGameProjectList(boolean isLoadMore) {
        if (!isLoadMore) {
            // A refresh restarts at offset zero; a load-more keeps the running total.
            gameSize = 0;
        }
        BaseListRequestBean requestBean = new BaseListRequestBean();
        requestBean.setRows(PAGE_MAX_SIZE);
        requestBean.setOffset(gameSize);
        requestBean.sign();
        addSubscribe(dataManager.getGameProjectList(requestBean).compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseListBean<ResponseBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseListBean<ResponseBean> response) {

                        // Example with a server total of 23: pages of 10, 10 and 3 take gameSize
                        // to 10, 20 and 23, and only the third meets the total and ends paging.
                        gameSize = gameSize + response.getList().size();
                        LogUtils.i("专题列表size " + gameSize);
                        if (!isLoadMore) {
                            // isLastPage uses the already updated gameSize, so a first page
                            // holding the whole list ends paging at once.
                            mView.showGameProject(response.getList(), gameSize >= response.getCount());
                        } else {
                            mView.showLoadProject(response.getList());
                        }

                        // Runs after showGameProject or showLoadProject so the view holds the page
                        // before its footer state changes.
                        if (gameSize >= response.getCount()) {
                            mView.setEnableLoadMore(false, response.getList());
                        } else {
                            mView.setEnableLoadMore(true, response.getList());
                        }

                    }

                    @Override
                    protected boolean onFailure(int code, String message) {
                        // A failed first load clears the list through showEmpty. A failed
                        // load-more keeps the loaded pages and only shows the message.
                        if (!isLoadMore) {
                            mView.showEmpty();
                        } else {
                            mView.showErrMsg(message);
                        }
                        return true;
                    }
                }));

    }

    @Override
    public void getGameProjectInfo(int id) {
        SpecialDetialsPresenter.RequestBean requestBean = new SpecialDetialsPresenter.RequestBean();
        requestBean.setId(id);
        // Reuses the list's running offset as the page offset for the topic detail request.
        requestBean.setOffset(gameSize);
        requestBean.setRows(PAGE_MAX_SIZE);
        requestBean.sign();
        addSubscribe(dataManager.getGameProjectInfo(requestBean).compose(TransformUtils.rxSchedulerHelper())
                .subscribe(response -> {
                    if (response.getCode() == 200) {
                        response.checkSign();
                    }
                }, throwable -> {
                    // A network error reports a message and ends paging in the view.
                    mView.showErrMsg("网络出错");
                    mView.setEnableLoadMore(false, Collections.emptyList());
                }));
    }

    @Override
    public void getTopGameProjectList() {
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.sign();
        addSubscribe(dataManager.getTopGameProjectList(requestBean).compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseListBean2<GameListBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseListBean2<GameListBean> bean) {
                        // Passes the featured games together with the topic that owns them; the
                        // view builds or updates its header from both.
                        mView.showTopProjectGame(bean.getList(), bean.getProject());
                    }

                    @Override
                    protected boolean onFailure(int code, String message) {
                        // Any failure removes the header rather than showing an error message.
                        mView.showTopEmpty();
                        return true;
                    }
                }));
    }

    /**
     * A topic item in the paged list; the fragment also builds one from a GameProject to open the
     * same detail page.
     */
    public static class ResponseBean {

        int id;
        String name;
        String image;
        String description;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    public class GameProject {
        private String description;
        private int id;
        private String name;
        private String pic;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Response for the featured request, whose data carries a count, the game list and the topic.
     * The getters read data and are excluded from JSON serialization.
     */
    public class BaseResponseListBean2<T> extends BaseResponseBean<BaseListBean<T>> {
        @JSONField(serialize = false)
        public int getCount() {
            return data.count;
        }

        @JSONField(serialize = false)
        public List<T> getList() {
            return data.list;
        }

        @JSONField(serialize = false)
        public GameProject getProject() {
            return data.project;
        }
    }


    /**
     * Payload shape used by the featured response: the total count, the items and the owning
     * topic.
     */
    public class BaseListBean<T> {
        public int count;
        public List<T> list;
        public GameProject project;
    }

    /**
     * One game in the header's horizontal row; gameId opens its detail page and icon supplies its
     * image.
     */
    public class GameListBean {
        private int gameId;
        private String gameName;
        private String icon;

        public String getIcon() {
            return icon;
        }

        public int getGameId() {
            return gameId;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

}
