/*
 * Fetches the user's gift list for a given expire value and passes the outcome to the attached
 * view. Each request is signed, run on the schedulers from rxSchedulerHelper, and registered
 * through addSubscribe so the base presenter can dispose of it. A successful result goes to
 * loadPastGift, while certain failure codes make the view clear its list.
 */
package com.talsaren.zhenhaowan.ui.usercenter.mygift.mydategift;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.bean.MyGiftListBean;
import com.talsaren.zhenhaowan.bean.MyGiftRequestBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import javax.inject.Inject;

public class MyDateGiftPresenter extends RxPresenter<MyDateGiftContract.View> implements MyDateGiftContract.Presenter {

    @NonNull
    private final DataManager mDataManager;

    @Inject
    public MyDateGiftPresenter(DataManager dataManager) {
        // Construction fails if no DataManager is supplied.
        this.mDataManager = Preconditions.checkNotNull(dataManager);
    }

    @Override
    public void loadMyGift(int expire) {
        MyGiftRequestBean myGiftRequestBean = new MyGiftRequestBean();
        myGiftRequestBean.setExpire(expire);
        // sign runs after setExpire, so it sees the expire value.
        myGiftRequestBean.sign();
        addSubscribe(mDataManager.myGiftList(myGiftRequestBean).
                compose(TransformUtils.<BaseResponseListBean<MyGiftListBean>>rxSchedulerHelper()).
                subscribeWith(new CommonSubscriber<BaseResponseListBean<MyGiftListBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponseListBean<MyGiftListBean> result) {
                        // The list is handed over exactly as the response holds it.
                        mView.loadPastGift(result.getList());
                    }

                    @Override
                    protected boolean onFailure(int errorCode, String errorMsg) {
                        // Only the null-data code returns true. The not-logged-in code also clears
                        // the view but returns false, as every other code does.
                        if (errorCode == Constants.ERROR_CODE_NULL_DATA) {
                            mView.refreshView();
                            return true;
                        }
                        if (errorCode == Constants.ERROR_CODE_NO_LOGIN) {
                            mView.refreshView();
                        }
                        return false;
                    }
                })
        );

    }
}
