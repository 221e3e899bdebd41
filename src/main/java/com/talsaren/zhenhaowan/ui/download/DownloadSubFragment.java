/*
 * One page of the download manager, listing downloading or completed tasks according to its
 * "state" argument. mList is refilled from DownloadTaskManager on resume, on becoming visible (and
 * again 300 ms later) and on some download-state events. EventBus handlers also remove rows when
 * an app is uninstalled or its APK is deleted, and toggle delete mode for every row. After each
 * change the page asks its parent DownloadMgrFragment to show or hide the edit menu, so it must be
 * hosted as that fragment's child. It is registered on EventBus from onCreateView until
 * onDestroyView.
 */
package com.talsaren.zhenhaowan.ui.download;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.BaseFragment;
import com.talsaren.zhenhaowan.bean.DeleteApkEvent;
import com.talsaren.zhenhaowan.bean.DownloadTaskBean;
import com.talsaren.zhenhaowan.bean.GameDownloadStateEvent;
import com.talsaren.zhenhaowan.bean.InstallGameEvent;
import com.talsaren.zhenhaowan.support.DialogFactory;
import com.talsaren.zhenhaowan.support.download.DownloadTaskManager;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.util.FileUtil;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadSubFragment extends BaseFragment {
    RecyclerView rvDownload;
    private String state;
    DownloadMgrAdapter adapter;
    /**
     * Copy-on-write, so for-each loops over the list do not throw if the list changes while they
     * run.
     */
    List<DownloadTaskBean> mList = new CopyOnWriteArrayList<>();
    private DownloadTaskManager mTaskManager;
    /**
     * Posts the delayed reload in onSupportVisible; onDestroyView drops anything still pending so
     * it cannot run against a destroyed view.
     */
    private final Handler mHandler = new Handler();

    /**
     * state should be one of DownloadMgrFragment's two constants; any other value makes
     * getCurrentDBList return the completed list.
     */
    public static DownloadSubFragment newInstance(String state) {
        Bundle args = new Bundle();
        args.putString("state", state);
        DownloadSubFragment fragment = new DownloadSubFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_container_common, container, false);
        state = getArguments().getString("state");
        // Must be assigned before initView, which loads the first list through it.
        mTaskManager = DownloadTaskManager.getInstance();
        initView(view);
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Sets flag 1 (delete mode) or 2 (normal) on every loaded task, then rebinds all rows so
     * convert swaps the buttons. With no thread mode given, it runs on the thread that posted,
     * which here is the toolbar click on the main thread.
     */
    @Subscribe
    public void deleteGameModel(DownloadMgrFragment.DeleteEvent event) {
        if (event.isDeleteMode) {
            for (DownloadTaskBean bean : mList) {
                bean.setDeleteModel(1);
            }
        } else {
            for (DownloadTaskBean bean : mList) {
                bean.setDeleteModel(2);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        setNewDataToAdapter();
        // Repeats the reload 300 ms later; the pending run is removed in onDestroyView.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setNewDataToAdapter();
            }
        }, 300);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyList(GameDownloadStateEvent event) {
        // Only event states 2 and 4 trigger a reload; every other state is ignored.
        if (event.getState() == 2
                || event.getState() == 4) {
            setNewDataToAdapter();
        }
    }

    /**
     * Only removal broadcasts whose package name matches a row remove that row. After a removal, i
     * and size both drop by one so the element shifted into slot i is checked next. For example,
     * with three rows and a match at 0, i goes to -1 then 0 and size becomes 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyList(InstallGameEvent event) {
        int size = mList.size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(mList.get(i).getPackageName(), event.getPkgName())
                    && TextUtils.equals(event.getAction(), "android.intent.action.PACKAGE_REMOVED")) {
                DownloadTaskManager.getInstance().deleteTask(mList.get(i).getId(), true);
                mList.remove(i);
                adapter.notifyItemRemoved(i);
                showOrHideMenu();
                i--;
                size--;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteTask(DeleteApkEvent event) {
        int size = mList.size();
        for (int i = 0; i < size; i++) {
            DownloadTaskBean task = mList.get(i);
            // The task path with the save directory and "/" stripped is compared to the event
            // path. So a path of the save directory plus "/x.apk" matches an event path "x.apk".
            // Rows whose app is installed are kept.
            if (TextUtils.equals(task.getPath().replace(FileUtil.getApkSavePath() + "/", ""), event.getPath())
                    && !isTaskInstalled(task.getPackageName())) {
                DownloadTaskManager.getInstance().deleteTask(task.getId(), true);
                mList.remove(i);
                adapter.notifyItemRemoved(i);
                showOrHideMenu();
                i--;
                size--;
            }
        }
    }

    /**
     * A null or empty package name counts as not installed, so such tasks can be removed by
     * deleteTask.
     */
    private boolean isTaskInstalled(String packageName) {
        return ObjectUtils.isNotEmpty(packageName) && AppUtils.isAppInstalled(packageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        setNewDataToAdapter();
    }

    private void initView(View view) {
        FrameLayout container = view.findViewById(R.id.container);
        // The list is built in code and added to the shared container layout, filling it.
        rvDownload = new RecyclerView(getActivity());
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        container.addView(rvDownload, lp);
        //初始化数据
        mList.addAll(getCurrentDBList());

        adapter = new DownloadMgrAdapter(R.layout.item_download_task_manager);
        adapter.setNewData(mList);
        rvDownload.setLayoutManager(new LinearLayoutManager(getActivity().getApplication()));
        rvDownload.setAdapter(adapter);
        ((SimpleItemAnimator) rvDownload.getItemAnimator()).setSupportsChangeAnimations(false);

        // The empty-list message depends on which page this is.
        adapter.setEmptyView(getEmptyView(rvDownload,
                TextUtils.equals(state, DownloadMgrFragment.STATE_DOWNLOADING_FRAGMENT) ? getString(R.string.tv_empty_download_record)
                        : getString(R.string.tv_empty_downloaded_record)));

        // The delete button is the only child click registered, so every child click asks for
        // confirmation. The position is captured at click time and used after the user confirms.
        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            DialogFactory.showMessageDialogSington(getActivity(), "确认删除吗?", "删除后不可恢复", "删除", new DialogFactory.DialogClickEvent() {
                @Override
                public void onPositiveEvent() {
                    DownloadTaskBean task = (DownloadTaskBean) adapter.getItem(position);
                    if (task == null) {
                        return;
                    }

                    // The row leaves mList before the task is deleted and before the adapter is
                    // told, so the removal notice matches the list.
                    mList.remove(position);
                    DownloadTaskManager.getInstance().deleteTask(task.getId(), true);
                    adapter.notifyItemRemoved(position);
                    showOrHideMenu();
                }
            });
        });

        // Tapping a row posts a StartBrotherEvent carrying the game detail screen for that task's
        // game.
        adapter.setOnItemClickListener((adapter, view12, position) -> {
            DownloadTaskBean task = (DownloadTaskBean) adapter.getItem(position);
            if (task == null) {
                return;
            }
            EventBus.getDefault().post(new StartBrotherEvent(GameDetailFragment.newInstance(task.getGameId())));
        });
    }

    /**
     * Throws ClassCastException if the parent is not a DownloadMgrFragment, and
     * NullPointerException if there is no parent.
     */
    final void showOrHideMenu() {
        DownloadMgrFragment downloadMgrFragment = (DownloadMgrFragment) getParentFragment();
        downloadMgrFragment.checkDownloadDBExist(state);
    }

    /**
     * Refills the same list instance from the database, rebinds it and updates the parent's menu.
     */
    private void setNewDataToAdapter() {
        mList.clear();
        mList.addAll(getCurrentDBList());
        adapter.setNewData(mList);
        showOrHideMenu();
    }

    /**
     * Inflated against the list's parent for layout parameters but not attached; the adapter shows
     * it when its data is empty.
     */
    protected View getEmptyView(RecyclerView recyclerView, String msg) {
        final ViewGroup parent = (ViewGroup) recyclerView.getParent();
        View emptyView = getLayoutInflater().inflate(R.layout.view_empty_list, parent, false);
        emptyView.setBackgroundColor(getResources().getColor(R.color.fragment_background));
        TextView tvMsg = emptyView.findViewById(R.id.tv_msg);
        tvMsg.setText(msg);
        return emptyView;
    }

    @Override
    public void onDestroyView() {
        // Pending reloads and EventBus delivery stop before the view is torn down, so no handler
        // runs against destroyed views.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Any state other than the downloading constant returns the completed list.
     */
    private List<DownloadTaskBean> getCurrentDBList() {
        if (TextUtils.equals(state, DownloadMgrFragment.STATE_DOWNLOADING_FRAGMENT)) {
            return mTaskManager.getAllDownloadingTask();
        }
        return mTaskManager.getAllDownloadedTask();
    }
}
