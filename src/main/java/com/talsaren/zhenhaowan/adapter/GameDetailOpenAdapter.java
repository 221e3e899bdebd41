/*
 * Draws a game's server opening timeline, one ServerBean per row. The item type (start, middle,
 * end or independent) decides whether the date label shows and which background shape is used, so
 * consecutive rows join into one card per date. Rows whose date text matches the localized "today"
 * string get highlighted colors.
 */
package com.talsaren.zhenhaowan.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.ServerBean;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.util.List;

public class GameDetailOpenAdapter extends QuickTimelineAdapter<ServerBean> {

    /**
     * Taken from the RecyclerView at construction and used to resolve color resources in convert.
     */
    Context mContext;

    public GameDetailOpenAdapter(RecyclerView recyclerView, int layoutResId, List<ServerBean> data) {
        super(layoutResId, data);
        mContext = recyclerView.getContext();
    }


    @Override
    protected void convert(MyViewHolder helper, ServerBean item) {
        // Only the first row of a group, or a row standing alone, shows its date. Middle and end
        // rows hide it but still set its text.
        if (item.getType() == Constants.ItemType.ITEM_TYPE_START || item.getType() == Constants.ItemType.ITEM_TYPE_INDEPENDENT) {
            helper.setText(R.id.tv_newest_name, item.getServerName()).setVisible(R.id.tv_date, true).setText(R.id.tv_date, item.getItemdate())
                    .setText(R.id.tv_time, item.getItemtime());
        } else {
            helper.setText(R.id.tv_newest_name, item.getServerName()).setVisible(R.id.tv_date, false).setText(R.id.tv_date, item.getItemdate())
                    .setText(R.id.tv_time, item.getItemtime());
        }
        // This is a plain string comparison with the localized "today" resource, so the data
        // source must put that exact text in itemdate for the highlight to apply.
        if (item.getItemdate().equals(App.CONTEXT.getString(R.string.today))) {
            helper.getView(R.id.tv_newest_name).setSelected(true);
            helper.setTextColor(R.id.tv_newest_name, Color.WHITE).setText(R.id.tv_date, item.getItemdate()).setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.server_list_green));
        } else {
            helper.getView(R.id.tv_newest_name).setSelected(false);
            helper.setTextColor(R.id.tv_newest_name, mContext.getResources().getColor(R.color.gray_white)).setText(R.id.tv_date, item.getItemdate()).setTextColor(R.id.tv_time,
                    mContext.getResources().getColor(R.color.gray_white));
        }

        // Case labels name the ItemType constants directly. Types other than these four leave
        // whatever background the recycled view had.
        switch (item.getType()) {
            case ITEM_TYPE_START:
                helper.setBackgroundRes(R.id.bg_item, R.mipmap.open_item_top);
                break;
            case ITEM_TYPE_MID:
                helper.setBackgroundColor(R.id.bg_item, Color.WHITE);
                break;
            case ITEM_TYPE_END:
                helper.setBackgroundRes(R.id.bg_item, R.mipmap.open_item_foot);
                break;
            case ITEM_TYPE_INDEPENDENT:
                helper.setBackgroundRes(R.id.bg_item, R.mipmap.open_item_all);
                break;
        }
        // Storing the bean as the view tag lets code that holds only the item view get the bound
        // ServerBean.
        helper.itemView.setTag(item);
    }
}
