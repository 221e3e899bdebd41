/*
 * Loads income and expense rows page by page through the data manager. requestOffset counts rows
 * received so far. It is reset for a fresh load and sent as the offset of the next request. Each
 * response advances it, is passed to the view as a replacement or an appended page, and is
 * compared with the server's total count to switch load-more on or off.
 */
package com.talsaren.zhenhaowan.ui.beanmail.useramountdetall.account;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseListRequestBean;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import javax.inject.Inject;

public class BeanAccountPresenter extends RxPresenter<BeanAccountContract.View> implements BeanAccountContract.Presenter {
    @NonNull
    private final DataManager mDataManager;


    @Inject
    public BeanAccountPresenter(@NonNull DataManager mDataManager) {
        // Throws NullPointerException at construction if no data manager is supplied.
        this.mDataManager = Preconditions.checkNotNull(mDataManager);
    }

    /**
     * Rows received since the last fresh load, used as the offset of the next request.
     */
    private int requestOffset;

    /**
     * 收入明细
     *
     * @param isMore 是否加载下一页
     */
    @Override
    public void requestIcome(boolean isMore) {
        if (!isMore) {
            requestOffset = 0;
        }
        BaseListRequestBean requestPayBeanList = new BaseListRequestBean();
        requestPayBeanList.setOffset(requestOffset);
        // sign is called only after the offset is set on the request.
        requestPayBeanList.sign();
        addSubscribe(mDataManager.BeanIcome(requestPayBeanList).compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseListBean<LeBeansAccount>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseListBean<LeBeansAccount> response) {
                        // For example, with a total of 25 rows, pages of 10, 10 and 5 move the
                        // offset 0 to 10 to 20 to 25.
                        requestOffset += response.getList().size();
                        if (isMore) {
                            mView.showIncomeMore(response.getList());
                        } else {
                            mView.showIncome(response.getList());
                        }
                        // Continuing the example, 10 and 20 are below 25, so load-more stays on.
                        // At 25 the list is marked finished.
                        if (requestOffset >= response.getCount()) {
                            mView.setEnableLoadMore(false);
                        } else {
                            mView.setEnableLoadMore(true);
                        }
                    }
                }));
    }
    /**
     * Row model holding the pathway, title, leBeans amount (kept as a string) and creation time
     * for one entry.
     */
    public static class LeBeansAccount {

        String pathway;

        public String getPathway() {
            return pathway;
        }

        public void setPathway(String pathway) {
            this.pathway = pathway;
        }

        String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        String leBeans;
        long createTime;

        public String getLeBeans() {
            return leBeans;
        }

        public void setLeBeans(String leBeans) {
            this.leBeans = leBeans;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }

}
