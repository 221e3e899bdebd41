/*
 * Fetches one pushed news item by id and forwards it to the NewsContract view. loadNewsById builds
 * a signed RequestBean, runs DataManager.getPushNewsDetail through the shared scheduler transform
 * and registers the subscription through addSubscribe. On success the response code and signature
 * decide between rendering the article and rendering a failure page plus an error message.
 */
package com.talsaren.zhenhaowan.ui.games.news;

import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import javax.inject.Inject;

public class NewsPresenter extends RxPresenter<NewsContract.View> implements NewsContract.Presenter {

    private final DataManager dataManager;

    @Inject
    public NewsPresenter(DataManager dataManager) {
        this.dataManager = Preconditions.checkNotNull(dataManager);
    }


    @Override
    public void loadNewsById(int id) {
        RequestBean bean = new RequestBean();
        // setId returns the same bean, so sign() chains on and runs after the id is set.
        bean.setId(id).sign();
        addSubscribe(dataManager.getPushNewsDetail(bean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseBean<ResponseBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseBean<ResponseBean> response) {
                        // Only code 200 with a passing checkSign renders the article.
                        if (response.getCode() == 200) {
                            if (response.checkSign()) {
                                ResponseBean bean = response.getData();
                                // The response timestamp is multiplied by 1000, turning seconds
                                // into the milliseconds the view formats; for example, 1500000000
                                // becomes 1500000000000.
                                mView.showNews(bean.getTitle(), bean.getContent(), bean.getTimestamp() * 1000L);
                            }
                        } else {
                            // A timestamp of 0 makes the view leave out the date line on this
                            // failure page.
                            mView.showNews("加载失败", "<div align='center'><p>页面加载失败</p></div>", 0);
                            mView.showErrMsg(App.CONTEXT.getString(R.string.msg_network_request_error));
                        }
                    }
                })
        );
    }

    @Override
    public void unsubscribe() {
        unSubscribe();
    }

    @Override
    public void subscribe() {

    }

    /**
     * Response payload: a title, an HTML body and a timestamp in seconds.
     */
    public static class ResponseBean {
        private String content;
        private long timestamp;
        private String title;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }

    /**
     * Request payload carrying the news id; sign() is inherited from BaseRequestBean.
     */
    public static class RequestBean extends BaseRequestBean {
        private int id;

        public int getId() {
            return id;
        }

        public RequestBean setId(int id) {
            this.id = id;
            return this;
        }
    }
}
