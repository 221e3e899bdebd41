/*
 * Shows a grouped gift list in which header rows (types 0 and 2) separate gift rows (types 1 and
 * 3) that use the layout passed in. Header rows set their title and show v_head, except the first
 * header in the data. Gift rows show title, content, remaining percentage and icon. They then
 * switch between a claim-gift look and a points-exchange look, depending on whether the bean is a
 * GiftsBean or an ActiveGiftLiteBean. The button click is registered for the host's child click
 * listener.
 */
package com.talsaren.zhenhaowan.adapter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.ActiveGiftLiteBean;
import com.talsaren.zhenhaowan.bean.GiftBean;
import com.talsaren.zhenhaowan.bean.GiftsBean;
import com.talsaren.zhenhaowan.bean.GroupGiftItemBean;
import com.talsaren.zhenhaowan.util.GiftUtil;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.util.List;

public class GiftAdapter extends BaseMultiItemQuickAdapter<GroupGiftItemBean, MyViewHolder> {

    /**
     * Only the first header in the data hides v_head; every other header shows it.
     */
    private int firstHeaderIndex() {
        // Scans from the start on every call, so each header bind costs one pass over the data;
        // returns -1 when the data holds no header.
        List<GroupGiftItemBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            int type = data.get(i).getItemType();
            if (type == 0 || type == 2) {
                return i;
            }
        }
        return -1;
    }

    public GiftAdapter(int layoutResId, @Nullable List<GroupGiftItemBean> data) {
        super(null);
        addItemType(0, R.layout.item_gift_header);
        addItemType(1, layoutResId);
        addItemType(2, R.layout.item_gift_header);
        addItemType(3, layoutResId);
    }

    @Override
    protected void convert(MyViewHolder helper, GroupGiftItemBean item) {
        switch (helper.getItemViewType()) {
            case 0:
            case 2:
                helper.setText(R.id.tv_header, item.getHeaderName());
                // Layout position includes the adapter's header views, so their count is
                // subtracted to get the data index. For example, with one header view the first
                // data header sits at layout position 1, which is index 0.
                if (helper.getLayoutPosition() - getHeaderLayoutCount() == firstHeaderIndex()) {
                    helper.getView(R.id.v_head).setVisibility(View.GONE);
                } else {
                    helper.setVisible(R.id.v_head, true);
                }
                break;
            case 1:
            case 3:
                GiftBean bean = item.getItem();
                int total = bean.getTotal();
                int used = bean.getUsed();

                // Whole percentage left, truncated. For example, total 30 and used 7 give 23 * 100
                // / 30 = 76.
                int surplus = (total - used) * 100 / total;// 剩余所占比例

                helper.setText(R.id.tv_title, bean.getTitle())
                        .setText(R.id.tv_content, bean.getContent())
                        .setText(R.id.tv_surplus, "剩余：" + surplus + "%");

                // Only some row layouts have an avatar view, so the icon URL is set only when it
                // exists.
                if (helper.getView(R.id.iv_avatar) != null) {
                    helper.setImageUrl(R.id.iv_avatar, bean.getGameIcon());
                }

                Button mBtnReceived = helper.getView(R.id.button);
                // The else branch casts to ActiveGiftLiteBean, so it needs every non-GiftsBean
                // bean to be of that type.
                if (bean instanceof GiftsBean) {
                    //初始化礼包按钮
                    GiftUtil.updateReceiveBtn(mBtnReceived, bean, ((GiftsBean) bean).getReceived());
                    // Claim gifts hide the tag row and show the content text; exchange goods below
                    // do the opposite.
                    helper.setGone(R.id.flexbox, false);
                    helper.setGone(R.id.tv_content, true);
                } else {
                    //兑换商品(积分兑换)
                    ActiveGiftLiteBean liteBean = (ActiveGiftLiteBean) bean;
                    GiftUtil.updateReceiveBtn(mBtnReceived, bean, liteBean.bringIsReceivedCode());
                    helper.setGone(R.id.flexbox, true);
                    helper.setGone(R.id.tv_content, false);

                    helper.setText(R.id.tv_tag1, liteBean.getCondition_one()).setGone(R.id.tv_tag1, true);
                    String conditionTwo = GiftUtil.conditionTwo2Tag(liteBean.getCondition_two());
                    helper.setText(R.id.tv_tag2, conditionTwo).setGone(R.id.tv_tag2, true);
                }
                helper.addOnClickListener(R.id.button);
                break;
            default:
                break;
        }
    }
}
