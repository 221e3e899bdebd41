/*
 * Loads invite records in pages of 30 and sends them to the view. serverSize counts the rows
 * received so far and serves as the offset of the next request; a first-page call resets it to
 * zero. Each response adds its row count, goes to showNewest or showMoreNewest, and ends load-more
 * once the count reaches the server's total.
 */
package com.talsaren.zhenhaowan.ui.usercenter.invitedrecords;

import androidx.annotation.NonNull;

import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseListRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import javax.inject.Inject;

public class InviteRecordsPresenter extends RxPresenter<InviteRecordsContract.View>
        implements InviteRecordsContract.Presenter {

    @NonNull
    private final DataManager dataManager;

    /**
     * Rows received since the last first-page request; used as the next offset.
     */
    private int serverSize;

    private final static int ROWS = 30;

    @Inject
    public InviteRecordsPresenter(@NonNull DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void subscribe() {
        getInviteList(false);
    }

    @Override
    public void getInviteList(boolean isMore) {
        if (!isMore) {
            serverSize = 0;
        }

        BaseListRequestBean bean = new BaseListRequestBean();
        // The offset is the number of rows already held, for example 30 after one full page, so
        // the next request starts at row 30.
        bean.setRows(ROWS).setOffset(serverSize).sign();

        addSubscribe(dataManager.getInviteList(bean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseListBean<InviteBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseListBean<InviteBean> response) {
                        // Drops the response if the view is gone, so no UI call reaches a
                        // destroyed fragment.
                        if (!mView.isActive()) {    // 防止view销毁后调用
                            return;
                        }
                        serverSize += response.getList().size();
                        if (isMore) {
                            mView.showMoreNewest(response.getList());
                        } else {
                            mView.showNewest(response);
                        }
                        // Example with a total of 45: the first page brings 30 (30 < 45, more
                        // allowed), the next brings 15 (45 >= 45) and LoadMoreEnd fires; a total
                        // of 10 ends load-more right after the first page.
                        if (serverSize >= response.getCount()) {
                            mView.LoadMoreEnd();
                        }
                    }
                }));
    }

    public static class InviteBean {

        int id; //用户的id
        long time;  //邀请时间
        String username;    //用户名

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
