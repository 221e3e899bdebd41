/*
 * A centered, non-cancelable card dialog whose header, body and single bottom button are
 * configured through Builder. onCreate inflates dialog_rich, fills it from the builder in
 * initView, sizes the window to 80% of the screen width and registers with EventBus; onStop
 * unregisters and undoes the 375-wide screen adaptation. The body is either a custom view from the
 * DialogView or the built-in title and text. A click on the bottom button goes to at most one
 * builder listener, checked in the order confirm, gift, then payment, and a payment choice only
 * counts once a PaymentSelectEvent has arrived.
 */
package com.talsaren.zhenhaowan.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.BaseGameBean;
import com.talsaren.zhenhaowan.bean.PaymentSelectEvent;
import com.talsaren.zhenhaowan.support.download.core.GiftGameDownloadCenter;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.view.LYFontTextView;
import com.talsaren.zhenhaowan.view.dialog.dialogview.GiftReceivedView;
import com.talsaren.zhenhaowan.view.dialog.dialogview.PaymentView;
import com.talsaren.zhenhaowan.view.dialog.dialogview.WarmingView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RichDialog extends AlertDialog {

    private final RichDialog.Builder mBuilder;
    /**
     * Last channel received from a PaymentSelectEvent. It stays 0 until one arrives, and the
     * confirm click treats 0 as no selection.
     */
    private int payChannel;
    private PaymentView.PayBean bean;

    private RichDialog(Builder builder) {
        super(builder.mContext, R.style.transparentBgDialog);
        mBuilder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window w = getWindow();
        if (w != null) {
            w.setGravity(Gravity.CENTER);
        }
        // Scales resources to a 375-unit design width before the layout is inflated, and onStop
        // closes this adaptation.
        AdaptScreenUtils.adaptWidth(getContext().getResources(), 375);
        // setContentView must come before initView, because ViewHolder's field initializers call
        // findViewById when the holder is constructed.
        setContentView(R.layout.dialog_rich);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager)mBuilder.mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = (int) (dm.widthPixels * 0.8);
        w.setAttributes(lp);
        // This registration is paired with the unregister in onStop, and it is what lets
        // getSelectPayChannel receive events.
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus calls this while the dialog is registered. It keeps only the latest selection and
     * overwrites any earlier one.
     */
    @Subscribe
    public void getSelectPayChannel(PaymentSelectEvent event) {
        payChannel = event.getChannel();
        bean = event.getBean();
    }

    private RichDialog.ViewHolder mViewHolder;

    private void initView() {
        mViewHolder = new RichDialog.ViewHolder();
        // dialogView must be set on the builder: the instanceof checks accept null, but
        // contentLayout() below is called on it.
        DialogView dialogView = mBuilder.dialogView;
        String title = mBuilder.iconTitle;
        // An empty icon title leaves the layout's own text in place.
        if (!TextUtils.isEmpty(title)) {
            mViewHolder.tvTitle.setText(title);
        }
        // drawable stays 0 when setDrawable was never called.
        mViewHolder.icon.setImageResource(mBuilder.drawable);
        boolean isWarnDialog = false;
        // A WarmingView turns the header red and later switches the button's fill color.
        if (dialogView instanceof WarmingView) {
            View topLayout = findViewById(R.id.top_view);
            topLayout.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.shape_top_left_radiu_red_15dp));
            isWarnDialog = true;
        }
        String compoundDrawableText = "";
        // For gift views, the download center sets the button's state and label. That label is
        // kept so that showBottomCloseButton does not overwrite it with ButtonText.
        if (dialogView instanceof GiftReceivedView) {
            GiftGameDownloadCenter center = new GiftGameDownloadCenter(getContext(),
                    mViewHolder.button, mBuilder.mBaseGameBean);
            center.updateButtonState();
            compoundDrawableText = mViewHolder.button.getText().toString();
        }
        // An empty custom layout falls back to the built-in title and text. Otherwise the custom
        // view is inserted at index 1 of linearLayout, right after its first child.
        if (ObjectUtils.isEmpty(dialogView.contentLayout())) {
            showContent();
        } else {
            mViewHolder.linearLayout.addView(dialogView.contentLayout(), 1);
        }
        showBottomCloseButton(isWarnDialog, compoundDrawableText);
        mViewHolder.ivClose.setOnClickListener(v -> dismiss());
    }

    private void showContent() {
        mViewHolder.contentLayout.setVisibility(View.VISIBLE);
        mViewHolder.content_title.setText(mBuilder.title);
        mViewHolder.content_main.setText(mBuilder.content);
        mViewHolder.content_main.setTextCenter(mBuilder.gravityCenter);
        // With no title, the text moves up to a 15 dp top margin; with no text, the title drops to
        // 24 dp. Each empty part is then hidden, so title "" with content "x" shows only the text,
        // 15 dp from the top.
        if (TextUtils.isEmpty(mBuilder.title)) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mViewHolder.content_main.getLayoutParams();
            params.topMargin = SizeUtils.dp2px(15);
            mViewHolder.content_main.setLayoutParams(params);
        }
        if (TextUtils.isEmpty(mBuilder.content)) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mViewHolder.content_title.getLayoutParams();
            params.topMargin = SizeUtils.dp2px(24);
            mViewHolder.content_title.setLayoutParams(params);
        }

        mViewHolder.content_main.setVisibility(TextUtils.isEmpty(mBuilder.content) ? View.GONE : View.VISIBLE);
        mViewHolder.content_title.setVisibility(TextUtils.isEmpty(mBuilder.title) ? View.GONE : View.VISIBLE);
    }

    private void showBottomCloseButton(boolean isWarnDialog, String compoundDrawableText) {
        TextView textView = findViewById(R.id.btn_confirm);
        // The pink circle shape is recolored: warning dialogs use dialog_fill_color and all others
        // use dialog_top_view_color.
        GradientDrawable gradientDrawable = (GradientDrawable) AppCompatResources.getDrawable(getContext(), R.drawable.shape_full_pure_pink_circle_14);
        if (gradientDrawable != null) {
            gradientDrawable.setColor(isWarnDialog ? getContext().getResources().getColor(R.color.dialog_fill_color) : getContext().getResources().getColor(R.color.dialog_top_view_color));
        }
        textView.setBackground(gradientDrawable);
        // A non-empty label from the gift download center takes precedence over the builder's
        // ButtonText.
        textView.setText(TextUtils.isEmpty(compoundDrawableText) ? mBuilder.ButtonText : compoundDrawableText);
        // Only the first non-null listener in the order confirm, gift, payment is used. Each path
        // dismisses the dialog before calling back.
        textView.setOnClickListener(v -> {
            if (mBuilder.mConfirmButtonListener != null) {
                dismiss();
                mBuilder.mConfirmButtonListener.confirm();
            } else if (mBuilder.mGiftReceiveListener != null) {
                dismiss();
                // The gift listener receives the button's current label, which the download center
                // may have set.
                String text = ((TextView) v).getText().toString();
                mBuilder.mGiftReceiveListener.click(text);
            } else if (mBuilder.mPaymentSelectListener != null) {
                // If no PaymentSelectEvent has arrived yet, the click shows an error toast and the
                // dialog stays open.
                if (payChannel == 0) {
                    LyToast.showLyToast("请选择支付方式", LyToast.ToastType.ERROR);
                    return;
                }
                dismiss();
                mBuilder.mPaymentSelectListener.confirm(payChannel, bean);
            } else {
                dismiss();
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        if (getWindow() != null) {
            getWindow().setWindowAnimations(R.style.DialogAnimation);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Undoes the EventBus registration and the screen adaptation made in onCreate.
        EventBus.getDefault().unregister(this);
        AdaptScreenUtils.closeAdapt(getContext().getResources());
    }

    /**
     * Collects options and listeners. build() passes the Builder itself to the dialog, which reads
     * its fields in onCreate rather than at build time.
     */
    public static class Builder {
        private final Context mContext;
        private GiftReceiveListener mGiftReceiveListener;
        /**
         * Default label, used unless a gift view's label overrides it.
         */
        private String ButtonText = "我知道了";
        private DialogView dialogView;
        private ConfirmButtonListener mConfirmButtonListener;
        private PaymentSelectListener mPaymentSelectListener;
        private String title;
        private String iconTitle;
        private String content;
        private int drawable;
        private boolean gravityCenter = false;
        private BaseGameBean mBaseGameBean;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setIconTitle(String title) {
            iconTitle = title;
            return this;
        }

        public Builder setDrawable(int picId) {
            drawable = picId;
            return this;
        }

        /**
         * Centers the main content text.
         *
         * @param gravity true to center the content text
         * @return Builder builder
         */
        public Builder setGravityCenter(boolean gravity) {
            gravityCenter = gravity;
            return this;
        }

        public Builder setContentTitle(String contentTitle) {
            title = contentTitle;
            return this;
        }

        public Builder setContent(String c) {
            content = c;
            return this;
        }

        public Builder setButtonText(String buttonText) {
            ButtonText = buttonText;
            return this;
        }


        public Builder setDialogView(DialogView dialogView) {
            this.dialogView = dialogView;
            return this;
        }

        public Builder setBaseGameBean(BaseGameBean baseGameBean) {
            mBaseGameBean = baseGameBean;
            return this;
        }

        public Builder addConfirmButtonListener(ConfirmButtonListener listener) {
            this.mConfirmButtonListener = listener;
            return this;
        }

        public Builder addGiftReceiveListener(GiftReceiveListener listener) {
            this.mGiftReceiveListener = listener;
            return this;
        }

        public Builder addPaymentSelectListener(RichDialog.PaymentSelectListener listener) {
            this.mPaymentSelectListener = listener;
            return this;
        }


        public RichDialog build() {
            return new RichDialog(this);
        }

    }

    /**
     * Each field resolves through the enclosing dialog's findViewById at the moment the holder is
     * constructed.
     */
    class ViewHolder {
        TextView button = findViewById(R.id.btn_confirm);
        ImageView ivClose = findViewById(R.id.iv_dialog_close);
        LinearLayout linearLayout = findViewById(R.id.linearLayout);

        LinearLayout contentLayout = findViewById(R.id.ll_content);
        TextView content_title = findViewById(R.id.content_title);
        LYFontTextView content_main = findViewById(R.id.content_main);

        TextView tvTitle = findViewById(R.id.tv_title);
        ImageView icon = findViewById(R.id.header);
        View topLayout = findViewById(R.id.top_view);
    }

    public interface ConfirmButtonListener {
        void confirm();
    }

    /**
     * confirm receives a non-zero channel and the bean from the latest PaymentSelectEvent.
     */
    public interface PaymentSelectListener {
        void confirm(int payChannel, PaymentView.PayBean bean);
    }

    /**
     * click receives the bottom button's label text as it is at the moment of the tap.
     */
    public interface GiftReceiveListener {
        void click(String text);
    }
}
