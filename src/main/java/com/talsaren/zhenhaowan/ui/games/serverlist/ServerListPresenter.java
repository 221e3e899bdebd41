/*
 * Fetches pages of server-opening entries for one game and prepares them for a timeline list. Each
 * loadNewestOpen call builds a signed request at the current offset and runs it through the shared
 * scheduler transform. On success it labels each entry with a date and a time, marks where the
 * entry sits in its run of same-date entries, and then hands the page to the view. The offset in
 * serverSize is shared between calls: a first-page call resets it to 0, and each handled response
 * adds its entry count.
 */
package com.talsaren.zhenhaowan.ui.games.serverlist;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.bean.BaseResponseListBean;
import com.talsaren.zhenhaowan.bean.ServerBean;
import com.talsaren.zhenhaowan.bean.ServerRequestBean;
import com.talsaren.zhenhaowan.common.CommonSubscriber;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ServerListPresenter extends RxPresenter<ServerListContract.View>
        implements ServerListContract.Presenter{

    @NonNull
    private final DataManager dataManager;
    /**
     * Counts the entries received since the last first-page call; it is the next request's offset
     * and is checked against the load-more limit.
     */
    private int serverSize;

    @Inject
    public ServerListPresenter(@NonNull DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        unSubscribe();
    }

    @Override
    public void loadNewestOpen(boolean isLoadMore, int gameId) {
        if (!isLoadMore){
            serverSize = 0;
        }
        ServerRequestBean serverRequestBean = new ServerRequestBean();
        // The type is always 0 here, and sign is called only after the game id, type and offset
        // are set.
        serverRequestBean.setGameId(gameId).setType(0).setOffset(serverSize).sign();
        addSubscribe(dataManager.getServerList(serverRequestBean)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<BaseResponseListBean<ServerBean>>(this){
                    @Override
                    protected void onSuccess(BaseResponseListBean<ServerBean> response) {
                        LogUtils.i("开服返回数据"+response.getList().size());
                        // When the view is inactive the page is dropped before serverSize grows,
                        // so the next request asks for the same offset again.
                        if(!mView.isActive()){
                            return;
                        }
                        serverSize+= response.getList().size();
                        for(ServerBean serverBean:response.getList()){
                            // Server times are in seconds and are multiplied by 1000 to get
                            // milliseconds; the long literal keeps the product from overflowing
                            // int.
                            if(TimeUtils.isToday(serverBean.getServerTime()*1000L)){
                                serverBean.setItemdate(App.CONTEXT.getString(R.string.today));
                            }else if(TimeUtils.isToday((serverBean.getServerTime()-60*60*24)*1000L)){
                                serverBean.setItemdate(App.CONTEXT.getString(R.string.tomorrow));
                            }else {
                                // Any other date is shown as month and day in the device locale.
                                SimpleDateFormat format = new SimpleDateFormat("MM月dd日", Locale.getDefault());
                                serverBean.setItemdate(TimeUtils.millis2String(serverBean.getServerTime()*1000L, format));
                            }
                            serverBean.setItemtime(TimeUtils.millis2String(serverBean.getServerTime()*1000L, new SimpleDateFormat("HH:mm", Locale.getDefault())));
                        }

                        List<ServerBean> list = response.getList();

                        // Runs after every date label is set, because it compares the labels of
                        // neighbouring entries.
                        calItemType(list);
                        if (isLoadMore){
                            mView.showMoreNewest(response.getList());
                        }else {
                            mView.showNewest(response.getList());
                        }
                        // Paging stays on only while fewer entries were received than the reported
                        // total and fewer than 50. For example, with count 80 and pages of 20,
                        // serverSize is 60 after the third page and paging stops.
                        mView.setEnableLoadMore(serverSize < response.getCount() && serverSize < 50);
                    }
                }));
    }


    /**
     * Gives each entry a position type within its run of equal date labels by comparing it with
     * the entries before and after it. At the ends of the list the missing neighbour is taken as
     * an empty label. For example, the labels today, today, tomorrow become START, END and
     * INDEPENDENT.
     */
    private void calItemType(List<ServerBean> list) {

        for(int i=0;i<list.size();i++) {
            ServerBean item = list.get(i);
            //判断数据在列表的位置类型
            String last = i==0?"":list.get(i-1).getItemdate();
            String next = i<list.size()-1?list.get(i+1).getItemdate():"";
            if (last.equals(item.getItemdate())){
                if (next.equals(item.getItemdate())){
                    item.setType(Constants.ItemType.ITEM_TYPE_MID);
                }else {
                    item.setType(Constants.ItemType.ITEM_TYPE_END);
                }

            }else if (next.equals(item.getItemdate())){
                item.setType(Constants.ItemType.ITEM_TYPE_START);
            }else {
                item.setType(Constants.ItemType.ITEM_TYPE_INDEPENDENT);
            }
        }
    }
}
