/*
 * Fetches pages of messages for a type id from DataManager and hands them to the view, keeping the
 * running offset in mIndex between calls. A first-page load resets the offset, and each success
 * advances it by the number of items received. When the reply's count is positive, the first
 * item's id is written to the single MyNewsCache record in Realm and a badge event is posted. The
 * no-data error code becomes a null result for the view, and any other code returns false.
 */
package com.talsaren.zhenhaowan.ui.usercenter.mynews;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.MyNewsResponseBean;
import com.talsaren.zhenhaowan.bean.PageRequestBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;
import com.talsaren.zhenhaowan.support.db.MyNewsCache;
import com.talsaren.zhenhaowan.util.NavBarBadgeEvent;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MyNewsPresenter extends RxPresenter<MyNewsContract.View> implements MyNewsContract.Presenter {

    @NonNull
    private DataManager mDataManager;
    /**
     * Offset for the next load-more request, equal to the items received since the last first-page
     * load. For example, two full pages of 10 give 20.
     */
    private int mIndex;
    @Inject
    public MyNewsPresenter(DataManager dataManager) {
        mDataManager =  Preconditions.checkNotNull(dataManager);
    }

    @Override
    public void loadMyNews(boolean isMore,int typeId) {
        PageRequestBean request = new PageRequestBean();

        if(!isMore){
            mIndex = 0;
        }

        // A page size of 10 matches the fragment's end-of-list test, which treats fewer than 10
        // items as the last page.
        request.setRows(10);
        request.setOffset(mIndex);
        request.setTypeId(typeId);
        request.sign();

        addSubscribe(mDataManager.loadNotice(request)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseListBean<MyNewsResponseBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseListBean<MyNewsResponseBean> response) {
                        // The offset moves before the view is updated, so any load-more request
                        // triggered afterwards starts after these items.
                        mIndex += response.getList().size();

                        if (isMore) {
                            mView.showMoreNotice(response.getList());
                        } else {
                            mView.showNotice(response.getList(),response.getTotal());
                        }
                        /*消除底部导航的红点数*/
                        if (response.getCount() <=0){
                            return;
                        }
                        // Reached only when count is positive. The newest item's id goes into the
                        // one MyNewsCache row, which is created inside a transaction when none
                        // exists and updated in place otherwise.
                        Realm instance = Realm.getDefaultInstance();
                        MyNewsCache realmObject = instance.where(MyNewsCache.class).findFirst();
                        if (realmObject == null) {
                            instance.beginTransaction();
                            MyNewsCache cache = new MyNewsCache(response.getList().get(0).getId());
                            instance.copyToRealm(cache);
                            instance.commitTransaction();
                        } else {
                            instance.beginTransaction();
                            realmObject.setId(response.getList().get(0).getId());
                            instance.commitTransaction();
                        }
                        instance.close();
                        // Posted on the default EventBus once the Realm instance is closed.
                        NavBarBadgeEvent event = new NavBarBadgeEvent(3, 0);
                        EventBus.getDefault().post(event);


                    }

                    @Override
                    protected boolean onFailure(int code, String msg) {
                        // Handles the no-data code by giving the view a null list, with a total of
                        // 0 for a first page, and returns true to mark it handled.
                        if(code == Constants.ERROR_CODE_NULL_DATA){
                            if (isMore) {
                                mView.showMoreNotice(null);
                            } else {
                                mView.showNotice(null,0);
                            }
                            return true;
                        }
                        return false;
                    }
                })
        );

    }


    /**
     * 基础返回结果封装对象，包含公共字段
     */
    public static class BaseResponseListBean<T> extends BaseResponseBean<BaseListBean<T>>{

        /**
         * The getters read the nested data payload directly, and serialize=false keeps them out of
         * JSON output.
         */
        @JSONField(serialize = false)
        public int getCount(){
            return data.count;
        }

        @JSONField(serialize = false)
        public List<T> getList(){
            return data.list;
        }
        @JSONField(serialize = false)
        public int getTotal(){
            return data.total;
        }
    }

    /**
     * Shape of the data payload: count decides the Realm and badge update, list is the page, and
     * total goes to showNotice.
     */
    static class BaseListBean<T>{
        public int count;

        public List<T> list;

        public int total;
    }


}
