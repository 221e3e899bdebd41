/*
 * Shows one row per active gift: title, remaining share as a percentage, two condition tags and a
 * receive button. The button's tap goes to the adapter's child-click listener. A tap elsewhere on
 * the row posts a StartBrotherEvent that carries a GiftDetailFragment for that gift, and whatever
 * subscribes to that event does the navigation.
 */
package com.talsaren.zhenhaowan.adapter;

import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.ActiveGiftLiteBean;
import com.talsaren.zhenhaowan.ui.games.giftdetail.GiftDetailFragment;
import com.talsaren.zhenhaowan.util.GiftUtil;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.greenrobot.eventbus.EventBus;

public class ActiveGiftsListAdapter extends BaseQuickAdapter<ActiveGiftLiteBean, MyViewHolder> {
    private static final String TAG = "ActiveGiftsListAdapter";
    /**
     * One formatter is shared by all rows, so convert sets its pattern again on every bind.
     */
    DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance();//取百分比方法

    public ActiveGiftsListAdapter() {
        super(R.layout.item_active_gifts_list, null);
    }

    @Override
    protected void convert(MyViewHolder helper, final ActiveGiftLiteBean item) {
        helper.setText(R.id.tv_game_name, item.getTitle());

        // The percent suffix multiplies by 100 and rounds to a whole number, so 0.75 prints as
        // 75%.
        decimalFormat.applyPattern("##%");
        // Remaining share is (total - used) / total in double arithmetic; for example total 200
        // and used 50 give 0.75, shown as 剩余：75%. A total of 0 gives NaN or Infinity rather than
        // an exception.
        helper.setText(R.id.tv_percent,
                "剩余：" + decimalFormat.format((double)(item.getTotal() - item.getUsed()) * 1.0 / (double) item.getTotal()));
        helper.setText(R.id.tv_tag1, item.getCondition_one()).setGone(R.id.tv_tag1, true);
        helper.setText(R.id.tv_tag2, GiftUtil.conditionTwo2Tag(item.getCondition_two())).setGone(R.id.tv_tag2, true);

        // How the button looks and whether it is enabled is left to GiftUtil, based on the item's
        // received code.
        GiftUtil.updateReceiveBtn((Button) helper.getView(R.id.button), item, item.bringIsReceivedCode());
        helper.addOnClickListener(R.id.button);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new StartBrotherEvent(GiftDetailFragment.newInstance(item.getGiftId(),1,false)));
            }
        });
    }
}
