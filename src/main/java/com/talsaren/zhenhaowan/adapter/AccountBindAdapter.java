/*
 * Fills item_account_bind rows for third-party accounts with the platform name, an authorization
 * label and a bind or unbind action, whose tap goes to the adapter's child-click listener.
 */
package com.talsaren.zhenhaowan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.ThirdAccountBean;
import com.talsaren.zhenhaowan.view.MyViewHolder;

public class AccountBindAdapter extends BaseQuickAdapter<ThirdAccountBean,MyViewHolder>{

    public AccountBindAdapter(){
        super(R.layout.item_account_bind,null);
    }

    @Override
    protected void convert(MyViewHolder helper, ThirdAccountBean item) {
        // Only adapter position 1 gets the WeChat icon here; other positions set no icon in this
        // method.
        if(helper.getAdapterPosition()==1){
            helper.setImageResource(R.id.icon,R.drawable.getmoney_icon_wechat);
        }
        // An isAuthorized of 0 shows 未授权 and 立即绑定 (bind now); any other value shows 已授权 and 解绑
        // (unbind).
        helper.setText(R.id.tv_account,item.getPlatformName())
                .setText(R.id.state_bind, item.getIsAuthorized()==0? "(未授权)" : "(已授权)")
                .setText(R.id.tv_binding,item.getIsAuthorized()==0? "立即绑定" :"解绑")
                .addOnClickListener(R.id.tv_binding);
    }
}
