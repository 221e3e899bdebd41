/*
 * Shows a centered list of coupons that cannot be cancelled, with a title built from the total
 * value. The Builder supplies the context, list and total, and the private constructor forces use
 * of build(). onCreate sizes the RecyclerView from the list length, then initRecycleView attaches
 * a BaseQuickAdapter over that same list. Each row shows amount, name and a usage-condition text.
 * Tapping any row dismisses the dialog and posts a StartBrotherEvent carrying a TicketFragment;
 * the close icon only dismisses. setList must be called before the dialog is shown, since onCreate
 * calls size() on the list.
 */
package com.talsaren.zhenhaowan.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.HomeTicketBean;
import com.talsaren.zhenhaowan.ui.usercenter.ticket.TicketFragment;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeTicketDialog extends AlertDialog {
    private final Builder mBuilder;
    private RecyclerView mRecyclerView;
    private HomeTicketAdapter mHomeTicketAdapter;
    private HomeTicketDialog(Builder mBuilder){
        super(mBuilder.mContext,R.style.transparentBgDialog);
        this.mBuilder = mBuilder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_home_ticket);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        mRecyclerView = findViewById(R.id.rv_dialog_home);
        TextView tvTitle = findViewById(R.id.tv_dialog_home_title);
        // totalValue is 0 if setTotalValue was never called.
        tvTitle.setText(String.format("%1$s元代金券已到账",mBuilder.totalValue));

        ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
        // Up to three rows, the height is 22dp plus 60dp per row: 0 rows give 22dp, 2 rows give
        // 142dp and 3 rows give 202dp. Beyond three rows the height stays fixed at 202dp and the
        // list scrolls.
        if(mBuilder.mList.size()>3){
            layoutParams.height = ConvertUtils.dp2px(202);
        }else{
            layoutParams.height = ConvertUtils.dp2px(22+mBuilder.mList.size()*60);
        }
        mRecyclerView.setLayoutParams(layoutParams);

        initRecycleView();

        findViewById(R.id.iv_home_ticket_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initRecycleView(){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is given the builder's list, so the rows and the height above come from the
        // same data.
        mHomeTicketAdapter = new HomeTicketAdapter(mBuilder.mList);
        mHomeTicketAdapter.bindToRecyclerView(mRecyclerView);
    }

    /**
     * The adapter is a non-static inner class so its row click handler can call the enclosing
     * dialog's dismiss.
     */
    public class HomeTicketAdapter extends BaseQuickAdapter<HomeTicketBean, BaseViewHolder> {

        public HomeTicketAdapter(List list) {
            super(R.layout.item_home_hicket, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeTicketBean item) {
            // Concatenating with an empty string turns the numeric amount into text. A condition
            // of 0 selects the any-amount label; any other value is substituted into the threshold
            // format.
            helper.setText(R.id.tv_home_ticket_num,""+item.getAmount())
                    .setText(R.id.tv_home_ticket_str,item.getCouponName())
                    .setText(R.id.tv_home_ticket_use_num,item.getCondition()==0? "满任意金额" : String.format("满%1$s可用",item.getCondition()));
            // The listener is set again on every bind because row views are recycled across items.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    EventBus.getDefault().post(new StartBrotherEvent(TicketFragment.newInstance()));
                }
            });

        }
    }
    public static class Builder{
        private final Context mContext;
        /**
         * Must be non-null before the dialog is shown, because onCreate reads its size.
         */
        private List<HomeTicketBean> mList;
        private int totalValue;
        public Builder(Context context){
            this.mContext = context;
        }
        public Builder setTotalValue(int totalValue) {
            this.totalValue = totalValue;
            return this;
        }
        public Builder setList(List<HomeTicketBean> list){
            this.mList = list;
            return this;
        }
        public HomeTicketDialog build(){
            return new HomeTicketDialog(this);
        }
    }
}
