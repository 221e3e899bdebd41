/*
 * Shows gift search results in a single layout. Each row gets title, content, icon, a truncated
 * remaining percentage and a button styled by GiftUtil. Gift type 1 is treated as a claimable
 * gift; any other type is shown as points-exchange goods, with two condition tags in place of the
 * content text.
 */
package com.talsaren.zhenhaowan.adapter;

import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.ui.search.SearchPresenter;
import com.talsaren.zhenhaowan.util.GiftUtil;
import com.talsaren.zhenhaowan.view.MyViewHolder;

public class GiftsAdapter extends BaseQuickAdapter<SearchPresenter.SearchGiftListBean, MyViewHolder> {

    public GiftsAdapter() {
        super(R.layout.item_gift_with_icon,null);

    }

    @Override
    protected void convert(MyViewHolder helper, SearchPresenter.SearchGiftListBean item) {
        int total = item.getTotal();
        int used = item.getUsed();

        // For example, total 200 and used 150 give 50 * 100 / 200 = 25.
        int surplus = (total - used) * 100 / total;// 剩余所占比例

        helper.setImageUrl(R.id.iv_avatar, item.getGameIcon())
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_surplus, "剩余 " + String.valueOf(surplus) + "%");

        Button mBtnReceived = helper.getView(R.id.button);
        // Type 1 drives the button from getReceived; every other type uses bringIsReceivedCode.
        if (item.getGiftType() == 1) {
            //初始化礼包按钮
            GiftUtil.updateReceiveBtn(mBtnReceived, item, item.getReceived());
            helper.setGone(R.id.flexbox, false);
            helper.setGone(R.id.tv_content, true);
        } else {
            //兑换商品(积分兑换)
            GiftUtil.updateReceiveBtn(mBtnReceived, item, item.bringIsReceivedCode());
            helper.setGone(R.id.flexbox, true);
            helper.setGone(R.id.tv_content, false);

            helper.setText(R.id.tv_tag1, item.getCondition_one()).setGone(R.id.tv_tag1, true);
            String conditionTwo = GiftUtil.conditionTwo2Tag(item.getCondition_two());
            helper.setText(R.id.tv_tag2, conditionTwo).setGone(R.id.tv_tag2, true);
        }
        // Registering the button lets the host's child click listener handle the claim.
        helper.addOnClickListener(R.id.button);
    }
}
