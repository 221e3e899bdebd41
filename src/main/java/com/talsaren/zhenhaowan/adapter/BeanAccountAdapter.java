/*
 * Shows bean account records: the pathway and title, the creation time as date and time, and the
 * signed amount, coloured by whether it adds or removes beans.
 */
package com.talsaren.zhenhaowan.adapter;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.ui.beanmail.useramountdetall.account.BeanAccountPresenter;

import java.text.SimpleDateFormat;
import java.util.List;

public class BeanAccountAdapter extends BaseQuickAdapter<BeanAccountPresenter.LeBeansAccount, BaseViewHolder> {
    public BeanAccountAdapter(int layoutResId, @Nullable List<BeanAccountPresenter.LeBeansAccount> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanAccountPresenter.LeBeansAccount item) {
        helper.setText(R.id.tv_bean_tips1, item.getPathway() + "：");
        helper.setText(R.id.tv_bean_tips2, item.getTitle());
        // createTime is in seconds; multiplying by 1000L gives milliseconds as a long, so 60
        // becomes 60000. The pattern leaves three spaces between date and time.
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getCreateTime() * 1000L, new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss")));
        helper.setText(R.id.tv_bean_amount, item.getLeBeans());

        // Any minus sign in the amount text picks the reduce colour, so -20 is shown as a
        // reduction and 20 or +20 as an addition.
        if (item.getLeBeans().contains("-")) {
            helper.setTextColor(R.id.tv_bean_amount, mContext.getResources().getColor(R.color.lebean_reduce));
        } else {
            helper.setTextColor(R.id.tv_bean_amount, mContext.getResources().getColor(R.color.lebean_add));
        }
    }
}
