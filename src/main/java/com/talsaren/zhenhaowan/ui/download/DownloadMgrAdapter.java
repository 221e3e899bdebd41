/*
 * Shows each download task as a list row: its name, a state label looked up by the task's state
 * index, its icon, and a control button whose look is set by a DownLoadManagerCenter built for
 * that row. Each row also swaps between the control button and the delete button according to the
 * task's delete-model flag. DownloadSubFragment sets that flag on every task when edit mode
 * toggles. Delete-button taps are reported as child clicks, so the hosting fragment's listener
 * handles them.
 */
package com.talsaren.zhenhaowan.ui.download;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.DownloadTaskBean;
import com.talsaren.zhenhaowan.bean.GameBean;
import com.talsaren.zhenhaowan.support.download.core.DownLoadManagerCenter;
import com.talsaren.zhenhaowan.view.DownLoadButton;
import com.talsaren.zhenhaowan.view.MyViewHolder;

public class DownloadMgrAdapter extends BaseQuickAdapter<DownloadTaskBean, DownloadMgrAdapter.TaskItemViewHolder> {
    /**
     * Indexed directly by task.getState(), so a state must lie in 0 to 9; any other value throws
     * ArrayIndexOutOfBoundsException inside convert.
     */
    public String[] DOWNLOAD_STATE = new String[]{
            "等待中",
            "启动中",
            "连接中",
            "下载中",
            "下载出错",
            "暂停",
            "已完成",
            "已删除",
            "已安装",
            "重新下载",
    };

    public DownloadMgrAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(TaskItemViewHolder helper, DownloadTaskBean task) {
        helper.setText(R.id.tv_game_name, task.getName())
                .setText(R.id.tv_download_state, DOWNLOAD_STATE[task.getState()]);

        helper.setImageUrl(R.id.iv_game_icon, task.getIcon());
        //设置按钮状态
        DownLoadManagerCenter dmc = new DownLoadManagerCenter(mContext, task, helper);
        dmc.updateButtonState();

        //删除按钮
        helper.addOnClickListener(R.id.btn_download_control_delete);
        // Value 1 hides the control button and shows delete; value 2 does the reverse. Any other
        // value changes neither, so the row keeps whatever visibility the recycled holder last
        // had.
        if (task.isDeleteModel() == 1) {
            deleteModel(helper.taskActionBtn, helper.taskDeleteBtn);
        } else if (task.isDeleteModel() == 2) {
            deleteModel(helper.taskDeleteBtn, helper.taskActionBtn);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden button's space, so the row layout does not shift
     * when the mode flips.
     */
    private void deleteModel(View gone, View vis) {
        gone.setVisibility(View.INVISIBLE);
        vis.setVisibility(View.VISIBLE);
    }

    /**
     * Looks up the row's views once when the holder is built, so binds reuse the cached
     * references; size, id and gameBean are extra per-row values kept for callers.
     */
    public static class TaskItemViewHolder extends MyViewHolder {
        public TextView taskSizeTv;
        public TextView taskStatusTv;
        public NumberProgressBar taskPb;
        public DownLoadButton taskActionBtn;
        /**
         * The TextView behind tv_delete.
         */
        public TextView taskDeleteTv;
        private String size;
        private int id;
        private GameBean gameBean;
        public DownLoadButton taskDeleteBtn;//删除按钮

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public int getId() {
            return id;
        }

        public void attachId(int id) {
            this.id = id;
        }

        public void setGameBean(GameBean gameBean) {
            this.gameBean = gameBean;
        }

        public GameBean getGameBean() {
            return gameBean;
        }

        public TaskItemViewHolder(View view) {
            super(view);
            assignViews();
        }

        private void assignViews() {
            taskSizeTv = getView(R.id.tv_download_size);
            taskStatusTv = getView(R.id.tv_download_state);
            taskPb = getView(R.id.npb_download);
            taskActionBtn = getView(R.id.btn_download_control);
            taskDeleteBtn = getView(R.id.btn_download_control_delete);
            taskDeleteTv = getView(R.id.tv_delete);
        }
    }

    /**
     * These match the delete-model values tested in convert: 1 shows the delete button, 2 shows
     * the control button.
     */
    public static final int EDIT_MODE = 1;
    public static final int NORMAL_MODE = 2;
}
