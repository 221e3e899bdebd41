/*
 * Shows one gift's detail, lets the user claim it, and drives the game download button beside it.
 * After the enter animation, refresh asks the presenter for the gift named by the GIFT_ID
 * argument. The presenter answers through showGiftInfo, which stores the gift in bean and mGift,
 * fills every view and wires the claim button back to receiveGift. A successful claim updates the
 * local counters, shows a dialog whose choice can download, install or launch the game, posts
 * GiftEvent and reloads. The TYPE argument, held in outType, goes with every presenter call and
 * decides which list moreGift opens.
 */
package com.talsaren.zhenhaowan.ui.games.giftdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.BaseFragment;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.ActiveGiftLiteBean;
import com.talsaren.zhenhaowan.bean.ActiveGiftsGameBean;
import com.talsaren.zhenhaowan.bean.BaseGameBean;
import com.talsaren.zhenhaowan.bean.BaseGiftReceiveResponseBean;
import com.talsaren.zhenhaowan.bean.GiftBean;
import com.talsaren.zhenhaowan.bean.GiftsBean;
import com.talsaren.zhenhaowan.support.DialogFactory;
import com.talsaren.zhenhaowan.support.UserManager;
import com.talsaren.zhenhaowan.support.download.DownloadTaskListener;
import com.talsaren.zhenhaowan.support.download.DownloadTaskManager;
import com.talsaren.zhenhaowan.support.download.core.DetailDownloadCenter;
import com.talsaren.zhenhaowan.ui.games.giftlist.GiftListFragment;
import com.talsaren.zhenhaowan.ui.gifts.activegifts.ActiveGiftsListFragment;
import com.talsaren.zhenhaowan.ui.usercenter.login.LoginFragment2;
import com.talsaren.zhenhaowan.ui.usercenter.mygift.MyGiftFragment;
import com.talsaren.zhenhaowan.util.GiftUtil;
import com.talsaren.zhenhaowan.util.ImageLoader;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.RefreshGiftDetailEvent;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.LYProgressButton;
import com.talsaren.zhenhaowan.view.dialog.RichDialog;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GiftDetailFragment extends SimpleFragment<GiftDetailPresenter> implements GiftDetailContract.View {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_surplus)
    TextView tvSurplus;
    @BindView(R.id.btn_receive)
    Button btnReceive;
    @BindView(R.id.btn_download_control)
    LYProgressButton mLYProgressButton;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;

    @BindView(R.id.view_receive_condition)
    View viewReceiveCondition;
    @BindView(R.id.tv_receive_condition)
    TextView tvReceiveCondition;
    @BindView(R.id.tv_receive_condition_label)
    TextView tvReceiveConditionLabel;
    /**
     * Claimed and total counts, kept in this order so receivedSuccess can redraw progress locally
     * before the reload arrives. showGiftInfo resets both from each load.
     */
    private int iUsed;             //已领取个数
    private int iTotal;            //总共个数
    /**
     * Gift last shown. afterRefreshData compares its id with incoming events.
     */
    private GiftBean mGift;      //传入的礼包数据
    private String gameIcon;            //游戏图片
    Unbinder unbinder;

    /**
     * Type from the TYPE argument, set in onEnterAnimationEnd. It is passed to every presenter
     * call, and 1 makes moreGift open the active gift list.
     */
    private int outType;

    /**
     * Packs the gift id, the list type and the auto-download flag into arguments. Callers must use
     * this instead of the bare constructor, because later reads of these keys expect them to be
     * set.
     */
    public static GiftDetailFragment newInstance(int giftId, int type, boolean autoDown) {
        Bundle bundle = new Bundle();
        bundle.putInt("GIFT_ID", giftId);
        bundle.putBoolean("DOWNLOAD", autoDown);
        bundle.putInt("TYPE", type);
        GiftDetailFragment fragment = new GiftDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Opens the list of this gift's game. It does nothing until showGiftInfo has set bean, so taps
     * made before the first load are ignored.
     */
    @OnClick(R.id.tv_more_gift)
    void moreGift() {
        if (bean == null) {
            return;
        }
        // Type 1 needs an ActiveGiftsGameBean built from the gift's game fields. Any other type
        // passes those fields straight to GiftListFragment.
        if (outType == 1) {
            ActiveGiftsGameBean bean = new ActiveGiftsGameBean();
            bean.setGameid(this.bean.getGameId());
            bean.setGameIcon(this.bean.getGameIcon());
            bean.setGameName(this.bean.getGameName());
            EventBus.getDefault().post(new StartBrotherEvent(ActiveGiftsListFragment.newInstance(bean)));
        } else
            EventBus.getDefault().post(new StartBrotherEvent(GiftListFragment.newInstance(bean.getGameId(), bean.getGameIcon(), bean.getGameName())));

    }

    /**
     * outType must be read before refresh, because refresh passes it to the presenter. Loading
     * waits until the enter animation has finished.
     */
    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        outType = getArguments().getInt("TYPE");
        refresh();

    }

    /**
     * A GIFT_ID of 0, which is also what an unset key returns, skips loading entirely, and the
     * screen stays empty.
     */
    private void refresh() {
        if (getArguments().getInt("GIFT_ID") != 0) {
            mPresenter.loadGiftDetial(getArguments().getInt("GIFT_ID"), outType);
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);

    }

    /**
     * Prefills the views only when a GiftsBean was passed under GIFT_BEAN_PARAM. newInstance never
     * sets that key, so fragments built by it get all content from showGiftInfo instead.
     */
    @Override
    protected void initView(View parentView) {
        GiftsBean giftBean = (GiftsBean) getArguments().getSerializable("GIFT_BEAN_PARAM");
        if (giftBean != null) {
            mGift = giftBean;
            Toolbar toolbar = initToolBar(parentView, "礼包详情", R.mipmap.ic_black_left_arrow);
            toolbar.inflateMenu(R.menu.toolbar_menu_notice);
            toolbar.setContentInsetsAbsolute(0,0);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    startFragment(MyGiftFragment.newInstance());
                    return false;
                }
            });
            gameIcon = getArguments().getString("GIFT_IMAGE_URL_PARAM");
            //给内容赋值，网络请求拿回数据后再封装上
            GiftUtil.updateReceiveBtn(btnReceive, giftBean, giftBean.getReceived());
            // The lambda captures the argument bean, so a claim made before showGiftInfo rebinds
            // the button uses that prefilled gift.
            btnReceive.setOnClickListener(v -> mPresenter.receiveGift(giftBean, outType));

            tvContent.setText(giftBean.getContent());

            iTotal = giftBean.getTotal();
            iUsed = giftBean.getUsed();
            int surplus = (giftBean.getTotal() - giftBean.getUsed()) * 100 / giftBean.getTotal();
            progressBar.setMax(giftBean.getTotal());
            // The bar counts the remaining codes, not the used ones. A total of 200 with 50 used
            // gives max 200 and progress 150.
            progressBar.setProgress(giftBean.getTotal() - giftBean.getUsed());
            tvName.setText(giftBean.getTitle());
            ImageLoader.getInstance().displayImage(getArguments().getString("GIFT_IMAGE_URL_PARAM"), ivAvatar);
            // Start and end times come in seconds and are multiplied by 1000L into milliseconds.
            // Here only the date is shown, while showGiftInfo also shows the time.
            tvDate.setText(String.format("%s 至 %s",
                    TimeUtils.millis2String(giftBean.getStartTime() * 1000l, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())),
                    TimeUtils.millis2String(giftBean.getEndTime() * 1000L, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))));
        }
    }

    /**
     * Unregisters here because loginout may have registered this fragment for
     * RefreshGiftDetailEvent.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }

    /**
     * Reports active only while the fragment is attached to an activity.
     */
    @Override
    public boolean isActive() {
        return isAdded();
    }

    /**
     * Redraws progress locally instead of waiting for the reload. Going from 150 of 200 remaining,
     * incrementing iUsed to 51 sets progress to 149.
     */
    @Override
    public void receivedSuccess(BaseGiftReceiveResponseBean result, GiftBean giftBean) {
        //领取成功后的操作
        iUsed++;
        int percent = (iTotal - iUsed) * 100 / iTotal;

        progressBar.setProgress(iTotal - iUsed);
        btnReceive.setText("已领取");
        btnReceive.setEnabled(false);
        btnReceive.setTextColor(getResources().getColor(R.color.white));


        // Built from bean, which showGiftInfo set, so this relies on a prior successful load.
        BaseGameBean baseGameBean= new BaseGameBean(bean.getGameId(),bean.getGameName(),bean.getGameIcon(),bean.getSize(),bean.getDownload());

         // The dialog reports the chosen action by its label text. Each branch below must match
         // the exact strings the dialog produces.
         DialogFactory.showGiftReceiveDialog(getActivity(), result,baseGameBean, new RichDialog.GiftReceiveListener() {
             @Override
             public void click(String msg) {
                 // The download path starts the task, then attaches taskDownloadListener under the
                 // id derived from the download URL. That listener is what moves the progress
                 // button.
                 if (TextUtils.equals(msg, "下载游戏")) {
                     DownloadTaskManager.getInstance().startTaskPure(baseGameBean, false);
                     DownloadTaskManager.getInstance().addTaskListener(DownloadTaskManager.getInstance().getDownLoadId(baseGameBean.getDownload()), taskDownloadListener);
                 } else if (TextUtils.equals(msg, "安装游戏")) {
                     // The game id arrives as a string in the result. It is parsed to int for
                     // install and launch, and a non-numeric id throws NumberFormatException.
                     DownloadTaskManager.getInstance().installTask(Integer.parseInt(result.getGameId()));
                 } else if (TextUtils.equals(msg, "启动游戏")) {
                     DownloadTaskManager.getInstance().launchApp(Integer.parseInt(result.getGameId()));
                 }
             }
         });

        // Tells other screens a claim happened, then reloads the gift. The reload calls
        // showGiftInfo again, which overwrites the local counters with the server's values.
        EventBus.getDefault().post(new GiftEvent());
        //更新数据
        refresh();
    }


    /**
     * Every error is shown as a toast. Only non-network errors lock the button as claimed, so a
     * network failure leaves it enabled for a retry.
     */
    @Override
    public void showReceivedError(String msg, boolean isNetWorkError) {
        LyToast.showLyToast(msg, LyToast.ToastType.ERROR);
        if (!isNetWorkError) {
            btnReceive.setText("已领取");
            btnReceive.setTextColor(getResources().getColor(R.color.white));
            btnReceive.setEnabled(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift_detail;
    }

    ActiveGiftLiteBean activeGiftLiteBean;
    /**
     * Set only by showGiftInfo. moreGift and receivedSuccess read it and need a load to have
     * finished.
     */
    GiftBean bean;
    /**
     * May run more than once, on the first load and after each claim. Every step here therefore
     * resets views instead of adding to them.
     */
    @Override
    public void showGiftInfo(GiftBean giftBean) {
        mGift = giftBean;
        bean = giftBean;

        int isReceive = 0;
        String toolbarTitle = "礼包详情";
        // Active gifts carry their claim state in a code and show the extra condition rows. Any
        // other gift is cast to GiftsBean, so a different subtype would throw ClassCastException.
        if (bean instanceof ActiveGiftLiteBean) {
            ActiveGiftLiteBean activeGiftBean = (ActiveGiftLiteBean) bean;
            isReceive = activeGiftBean.bringIsReceivedCode();
            tvReceiveConditionLabel.setVisibility(View.VISIBLE);
            tvReceiveCondition.setVisibility(View.VISIBLE);
            viewReceiveCondition.setVisibility(View.VISIBLE);

            String conditionContent = activeGiftBean.getCondition_one() + "\n" + GiftUtil.conditionTwo2DetailContent(activeGiftBean.getCondition_two());
            tvReceiveCondition.setText(conditionContent);
            toolbarTitle = "活动礼包详情";
        } else {
            GiftsBean carouselGiftBean = (GiftsBean) bean;
            isReceive = carouselGiftBean.getReceived();
            tvReceiveConditionLabel.setVisibility(View.GONE);
            tvReceiveCondition.setVisibility(View.GONE);
            viewReceiveCondition.setVisibility(View.GONE);
        }

        Toolbar toolbar = initToolBar(getView(), toolbarTitle, R.mipmap.ic_black_left_arrow);
        // Clears the menu before inflating it, so repeated calls do not stack duplicate items.
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.toolbar_menu_notice);
        toolbar.setContentInsetStartWithNavigation(0);


        //给内容赋值，网络请求拿回数据后再封装上
        int percent = (giftBean.getTotal() - giftBean.getUsed()) * 100 / giftBean.getTotal();
        // Shows the remaining share. With a total of 200 and 50 used, 150*100/200 gives 75, shown
        // as 75%. Integer division truncates, so 1 left of 300 shows 0%.
        tvSurplus.setText("剩余：" + String.valueOf(percent) + "%");

        // Item 0 is the first entry of toolbar_menu_notice. It is retitled and given the gift
        // icon.
        MenuItem item =  toolbar.getMenu().getItem(0);
        if (item != null) {
            item.setTitle("礼包");
            item.setIcon(R.mipmap.ic_gifts_mys);
        }
        // Unlike the menu wired in initView, this one checks login first. A logged-out user gets a
        // toast and the login page, tagged with the top fragment's page name.
        toolbar.setOnMenuItemClickListener(menuItem -> {
            if (UserManager.isLogined()) {
                startFragment(MyGiftFragment.newInstance());
            } else {
                LyToast.showLyToast("请先登录", LyToast.ToastType.ERROR);
                startFragment(LoginFragment2.newInstance(((BaseFragment) getTopFragment()).getPageName()));
            }
            return false;
        });
        // The claim button state comes from isReceive, taken from whichever bean type was loaded.
        GiftUtil.updateReceiveBtn(btnReceive, giftBean, isReceive);
        btnReceive.setOnClickListener(view -> mPresenter.receiveGift(giftBean, outType));

        tvContent.setText(giftBean.getContent());

        // These reset the counters that receivedSuccess increments, so the next local update
        // starts from server data.
        iTotal = giftBean.getTotal();
        iUsed = giftBean.getUsed();
        progressBar.setMax(giftBean.getTotal());
        progressBar.setProgress(giftBean.getTotal() - giftBean.getUsed());

        tvName.setText(giftBean.getTitle());
        ImageLoader.getInstance().displayImage(giftBean.getGameIcon(), ivAvatar);
        // Here the date is shown with the time, after converting the seconds to milliseconds.
        tvDate.setText(String.format("%s 至 %s",
                TimeUtils.millis2String(giftBean.getStartTime() * 1000L, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())),
                TimeUtils.millis2String(giftBean.getEndTime() * 1000L, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()))));

        tvDescribe.setText("打开\"" + giftBean.getGameName() + "\"游戏后，在游戏内输入礼包码兑换");


        // With the DOWNLOAD argument set, the game download is queued and started on every call.
        // That includes the reload that follows a claim.
        if (getArguments().getBoolean("DOWNLOAD")) {
            DownloadTaskManager.getInstance().addTask(getBean(giftBean));
            DownloadTaskManager.getInstance().startTask(DownloadTaskManager.getInstance().getDownLoadId(giftBean.getDownload()), giftBean.getGameId());
        }
        // A new download center is bound to the same progress button on each call, and
        // updateButtonState sets the button to match the game's current download status.
        DetailDownloadCenter downloadCenterNew1 = new DetailDownloadCenter(getActivity(), getBean(giftBean), mLYProgressButton);
        downloadCenterNew1.updateButtonState();

    }

    /**
     * Copies the five game fields a download needs into a BaseGameBean. A null gift gives null.
     */
    private BaseGameBean getBean(GiftBean bean){
        if (bean==null)
            return null;
        BaseGameBean baseGameBean = new  BaseGameBean();
        baseGameBean.setDownload(bean.getDownload());
        baseGameBean.setIcon(bean.getGameIcon());
        baseGameBean.setGameName(bean.getGameName());
        baseGameBean.setGameId(bean.getGameId());
        baseGameBean.setSize(bean.getSize());
        return baseGameBean;
    }
    /**
     * Registers for EventBus only after a not-logged-in error, so afterRefreshData can refresh the
     * button once a RefreshGiftDetailEvent arrives.
     */
    @Override
    public void loginout(int code, String msg) {
        super.loginout(code, msg);
        if (code == Constants.ERROR_CODE_NO_LOGIN) {
            // The isRegistered check stops a second register call, which EventBus rejects with an
            // exception.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    /**
     * The claim state is read through the type-specific getter, the same way as in showGiftInfo.
     */
    @Subscribe
    public void afterRefreshData(RefreshGiftDetailEvent event) {
        int eventIsReceiveCode = 0;
        if (event.getGift() instanceof ActiveGiftLiteBean) {
            eventIsReceiveCode = ((ActiveGiftLiteBean) event.getGift()).bringIsReceivedCode();
        } else {
            eventIsReceiveCode = ((GiftsBean) event.getGift()).getReceived();
        }
        // Applies only to the gift shown here, and only when the event reports it as claimed (code
        // 1). Events for other gifts or unclaimed states change nothing.
        if (!ObjectUtils.isEmpty(event)
                && mGift.getGiftId() == event.getGift().getGiftId()
                && eventIsReceiveCode == 1) {
            GiftBean gift = event.getGift();


            btnReceive.setText("已领取");
            btnReceive.setEnabled(false);
            btnReceive.setTextColor(getResources().getColor(R.color.white));

            int percent = (gift.getTotal() - gift.getUsed()) * 100 / gift.getTotal();
            progressBar.setMax(gift.getTotal());
            progressBar.setProgress(gift.getTotal() - gift.getUsed());
        }
    }


    /**
     * Mirrors one download task onto the progress button. receivedSuccess attaches it when the
     * dialog's download choice is taken.
     */
    public DownloadTaskListener taskDownloadListener = new DownloadTaskListener() {

        @Override
        public void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
            super.pending(task, soFarBytes, totalBytes);
            mLYProgressButton.setProgress(0);
            mLYProgressButton.setState(LYProgressButton.STATUS_PROGRESS_BAR_DOWNLOADING);
        }

        @Override
        public void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
            super.progress(task, soFarBytes, totalBytes);
            // Unknown sizes give totalBytes of 0 or less and are skipped. Otherwise multiplying by
            // 100L before dividing keeps precision in long, so 512 of 2048 bytes gives 51200/2048
            // = 25.
            if (totalBytes > 0) {
                int progress = (int) (soFarBytes * 100L / totalBytes);
                mLYProgressButton.setProgress(progress);
                mLYProgressButton.setState(LYProgressButton.STATUS_PROGRESS_BAR_DOWNLOADING);
            }
        }

        @Override
        public void error(BaseDownloadTask task, Throwable e) {
            super.error(task, e);
            mLYProgressButton.setState(LYProgressButton.STATUS_PROGRESS_BAR_ERROR);
        }

        // On completion the button switches to the install label at full progress.
        @Override
        public void completed(BaseDownloadTask task) {
            super.completed(task);
            mLYProgressButton.setStartText("安装");
            mLYProgressButton.setProgress(100);
            mLYProgressButton.setState(LYProgressButton.STATUS_PROGRESS_BAR_FINISH);
        }
    };

    @Override
    public String getPageName() {
        return "礼包详情";
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }

    /**
     * Empty marker event posted after a successful claim. It carries no data.
     */
    public static class GiftEvent {
    }


}
