/*
 * Shows game categories as selectable name cells and keeps one highlighted position in
 * currentSelected. convert reapplies the selected state whenever a row is bound. setSelected moves
 * the highlight directly on views that are currently attached, without a notify call, and records
 * the new position so rows bound later pick it up.
 */
package com.talsaren.zhenhaowan.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.GameTypeBean;

import java.util.List;

public class GameCategoryAdapter extends BaseQuickAdapter<GameTypeBean, BaseViewHolder> {
    /**
     * -1 means no category is highlighted. The two-argument constructor can preset a position.
     */
    private int currentSelected = -1;

    public GameCategoryAdapter(@Nullable List<GameTypeBean> data) {
        super(R.layout.item_grid_game_category, data);
    }

    public GameCategoryAdapter(@Nullable List<GameTypeBean> data, int currentSelected) {
        super(R.layout.item_grid_game_category, data);
        this.currentSelected = currentSelected;
    }

    @Override
    protected void convert(BaseViewHolder helper, GameTypeBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // Taps on the name are delivered through the item-child click callback, and the host
        // typically calls setSelected from there.
        helper.addOnClickListener(R.id.tv_name);
        // The selected position is marked here. Other rows are reset, since views are recycled.
        if (helper.getLayoutPosition() == currentSelected) {
            helper.getView(R.id.tv_name).setSelected(true);
        } else {
            helper.getView(R.id.tv_name).setSelected(false);
        }
    }

    /**
     * Calling again with the current position does nothing. getViewByPosition returns null for
     * rows not on screen, which are skipped; they get the right state from convert when bound.
     */
    public void setSelected(int position) {
        if (currentSelected == position) {
            return;
        }
        View currentView = getViewByPosition(position, R.id.tv_name);
        if (currentView != null) {
            currentView.setSelected(true);
        }
        View currentSelectedView = getViewByPosition(currentSelected, R.id.tv_name);
        if (currentSelectedView != null) {
            currentSelectedView.setSelected(false);
        }
        currentSelected = position;
    }
}
