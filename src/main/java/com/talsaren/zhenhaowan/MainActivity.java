/*
 * Hosts the app's fragment stack and acts as the hub for app-wide events. onCreate prepares the
 * window, reads the jump flag and game id from the launch intent, registers with EventBus, and
 * loads MainFragment as the root unless state is being restored. Every onResume reruns the
 * permission check; once storage is usable, the external Realm store is opened, and the resume
 * path skips this if realmHasInit is already set. EventBus subscribers handle usage-access
 * requests, root replacement after the intro, and sharing through the share board, whose results
 * return through onActivityResult.
 */
package com.talsaren.zhenhaowan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.talsaren.zhenhaowan.model.RealmManager;
import com.talsaren.zhenhaowan.support.DialogFactory;
import com.talsaren.zhenhaowan.support.FileListenerService;
import com.talsaren.zhenhaowan.support.NetWorkStateReceiver;
import com.talsaren.zhenhaowan.support.TaskHandler;
import com.talsaren.zhenhaowan.support.download.DownloadTaskManager;
import com.talsaren.zhenhaowan.util.AppPermissionHelper;
import com.talsaren.zhenhaowan.util.BitmapUtils;
import com.talsaren.zhenhaowan.util.EmulatorMatchUtil;
import com.talsaren.zhenhaowan.util.FileUtil;
import com.talsaren.zhenhaowan.util.ImageLoader;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.RefreshShareEvent;
import com.talsaren.zhenhaowan.util.ShareActionEvent;
import com.talsaren.zhenhaowan.view.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends SupportActivity {

    public static final String KEY_JUMP = "KEY_JUMP";//是否跳转
    public static final String KEY_GAME_ID = "KEY_GAME_ID";//游戏id

    /**
     * Read only once, in init, and passed to every MainFragment this activity creates.
     */
    boolean jump = false;
    int id = -1;
    /**
     * Time of the last back press that showed the exit toast; a second press within 2000 ms of it
     * finishes the activity.
     */
    private long mExitTime;
    /**
     * Preference key read with a default of true, meaning no permission request has happened yet;
     * several paths below set it to false.
     */
    private final String KEY_FIRST_REQUEST_PERMISSION = "KEY_FIRST_REQUEST_PERMISSION_21";
    /**
     * Request code for the usage access settings screen; onActivityResult matches it to run the
     * pending event's callback.
     */
    private final int REQUEST_PACKAGE_PERMISSION_CODE = 12333;
    private final String KEY_IS_FIRST_LAUNCH = "IS_FIRST_LAUNCH_21";
    /**
     * Stays null until the first onResume creates and registers it.
     */
    private NetWorkStateReceiver netWorkStateReceiver;
    /**
     * Set by initFileWrite so that startPermissionRequest does not open the external Realm store a
     * second time.
     */
    private boolean realmHasInit;
    /**
     * Last usage-access request received, kept so its callback can still run after the settings
     * screen returns.
     */
    private RequestPackagePermissionEvent mCurrentRequestPermissionEvent;
    /**
     * Loading dialog shown while a share thumbnail is downloaded.
     */
    private LoadingDialog.Builder mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setBackgroundDrawable(null);
        // Must run before the root fragment loads, because it fills jump and id, which
        // MainFragment.newInstance receives.
        init();
        // If storage is already writable at creation, Realm and the task counter are set up now
        // rather than waiting for a permission grant.
        if (FileUtil.fileCanWrite()) {
            initFileWrite();
        }

        // 没有保存的状态时加载根Fragment
        if (ObjectUtils.isEmpty(savedInstanceState)) {
            // On a restore, the fragment manager recreates the existing fragments, so the root is
            // loaded only on a fresh start; the null event selects the loading branch.
            launchRootFragment(null);
        }
    }

    /**
     * 有文件读写权限后的初始化
     */
    @SuppressLint("CheckResult")
    final void initFileWrite() {
        RealmManager.initExternalRealm();
        TaskHandler.getDefault()
                .initTaskCount(new AtomicInteger(DownloadTaskManager.getInstance().getAllDownloadingTask().size()));
        realmHasInit = true;
    }

    /**
     * 关闭屏幕适配
     */
    @Override
    public Resources getResources() {
        // Turns off the screen-adaptation scaling for every resource lookup made through this
        // activity.
        return AdaptScreenUtils.closeAdapt(super.getResources());
    }

    /**
     * 请求权限
     *
     * @param isFirstRequest 是否是首次权限请求
     */
    private void requestAppPermission(String[] requestPermissions, boolean isFirstRequest) {
        LogUtils.i("requestAppPermission start");
        // The explanation dialog comes first; the system request starts only when the user
        // confirms it.
        DialogFactory.showRequestPermisstionsDialog(this, Arrays.asList(requestPermissions), () -> {
            AppPermissionHelper.request(new AppPermissionHelper.OnPermissionListener() {

                @Override
                public void onPermissionGranted(List<String> grantedList) {
                    // Any grant marks the first request as done; storage-dependent setup runs only
                    // when write-storage is among the grants.
                    SPUtils.getInstance().put(KEY_FIRST_REQUEST_PERMISSION, false);
                    if (grantedList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        initFileWrite();
                    }
                }

                @Override
                public void onPermissionDenied(List<String> deniedList, List<String> perUserDenied) {
                    if (!deniedList.isEmpty()) {
                        // Denying phone-state or storage on the first request only records that
                        // the request happened; on a later request it opens the app's system
                        // settings page.
                        if (deniedList.contains(Manifest.permission.READ_PHONE_STATE) ||
                                deniedList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            if (isFirstRequest) {
                                SPUtils.getInstance().put(KEY_FIRST_REQUEST_PERMISSION, false);
                            } else {
                                PermissionUtils.launchAppDetailsSettings();
                            }
                        } else if (!deniedList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                                perUserDenied.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            // Reached when storage is absent from deniedList but present in
                            // perUserDenied: explains again and asks for storage alone, with an
                            // empty cancel action.
                            DialogFactory.showRequestPermisstionsDialog(MainActivity.this, perUserDenied, () -> {
                                AppPermissionHelper.request(null, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            }, () -> {

                            });
                        } else if (!isFirstRequest) {
                            // Any other denial after the first request also sends the user to the
                            // app's settings.
                            PermissionUtils.launchAppDetailsSettings();
                        }
                    }
                }
            }, requestPermissions);
        }, null);
    }

    private void init() {
        // 状态栏透明化
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            // From API 21 the content is laid out behind a transparent status bar; LAYOUT_STABLE
            // keeps the insets constant when the system bars change.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            jump = extras.getBoolean(KEY_JUMP);
            // getInt returns 0 when extras exist but lack KEY_GAME_ID, so -1 remains only when the
            // intent has no extras at all.
            id = extras.getInt(KEY_GAME_ID);
        }
        setFragmentAnimator(new DefaultHorizontalAnimator());
        // Paired with the unregister in onDestroy; the subscribers below receive events from this
        // point on.
        EventBus.getDefault().register(this);
    }

    // 请求app的特殊权限的一般步骤
    @Subscribe
    public void requestPackageUseStatePermission(RequestPackagePermissionEvent requestPermissionEvent) {
        if (requestPermissionEvent == null) {
            return;
        }
        // Stored before the check so that onActivityResult can finish the flow after the settings
        // screen returns.
        mCurrentRequestPermissionEvent = requestPermissionEvent;
        // Without usage access, the user sees an explanation and is then sent to the usage access
        // settings; with access, or below API 21, the callback runs at once.
        if (Build.VERSION.SDK_INT >= 21 && !checkUsagePermission(getApplicationContext())) {
            DialogFactory.showRequestPermisstionsDialog(this, new ArrayList<String>() {
                {
                    // The app-op name is passed as the permission list that the dialog explains.
                    add("android:get_usage_stats");
                }
            }, () -> {
                // onActivityResult runs the callback for this request code whatever the result
                // code, so the callback runs whether or not access was granted there.
                startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), REQUEST_PACKAGE_PERMISSION_CODE);
            }, null);
        } else {
            mCurrentRequestPermissionEvent.onCallback();
        }
    }

    @Subscribe
    public void launchRootFragment(StartMainFragmentEvent startIndexEvent) {
        // A non-null event comes from the intro flow, marks the first launch as done and replaces
        // the current fragment; a null event, from onCreate, loads MainFragment into the container
        // as the initial root.
        if (startIndexEvent != null) {
            SPUtils.getInstance().put(KEY_IS_FIRST_LAUNCH, false);
            replaceFragment(MainFragment.newInstance(jump, id, "引导页"), false);
        } else {
            loadRootFragment(R.id.fragment_container, MainFragment.newInstance(jump, id, "启动页"));
        }
    }

    /**
     * Marker event posted to switch the root to MainFragment after the intro.
     */
    public static class StartMainFragmentEvent {
    }

    /**
     * Subclasses supply the action to run once usage access has been checked or requested.
     */
    public abstract static class RequestPackagePermissionEvent {
        public abstract void onCallback();
    }

    @TargetApi(21)
    public static boolean checkUsagePermission(Context mContex) {
        // Below API 21 usage stats need no grant, so the check passes.
        if (Build.VERSION.SDK_INT < 21) {
            return true;
        }
        AppOpsManager appOpsManager = (AppOpsManager) mContex.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), mContex.getPackageName());
        // Only MODE_ALLOWED counts; MODE_IGNORED or MODE_DEFAULT report no access.
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Runs on the main thread because it builds dialogs and opens the share board.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareEvent(ShareActionEvent shareActionEvent) {
        // Builds a missing thumbnail from its URL when one is given.
        if (shareActionEvent.getThumb() == null && ObjectUtils.isNotEmpty(shareActionEvent.getThumbUrl())) {
            shareActionEvent.setThumb(new UMImage(this, shareActionEvent.getThumbUrl()));
        }
        // A bitmap cached under SHARE_IMAGE takes priority over the event's thumbnail, and the
        // share then opens without any loading.
        Bitmap bitmap = CacheDiskUtils.getInstance().getBitmap("SHARE_IMAGE");
        if (bitmap != null) {
            doShare(new UMImage(this, bitmap), shareActionEvent);
        } else {
            // Otherwise a loading dialog covers the thumbnail download; both outcomes below start
            // the share and then dismiss the dialog.
            mDialog = new LoadingDialog.Builder(this);
            mDialog.setTitle(getString(R.string.dialog_loading_text))
                    .showProgress(false).show();
            ImageLoader.getInstance().loadImage(this, shareActionEvent.getThumb().asUrlImage(),
                    new ImageLoader.getImageListener() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    // The downloaded bitmap is compressed before it becomes the share image.
                    UMImage umImage = new UMImage(MainActivity.this, BitmapUtils.compressImage(bitmap));
                    doShare(umImage, shareActionEvent);
                    mDialog.dismiss();
                }

                @Override
                public void onError(Drawable drawable) {
                    // If loading fails, the launcher icon is shared instead, so the share board
                    // still opens.
                    UMImage umImage = new UMImage(MainActivity.this, R.mipmap.ic_launcher);
                    doShare(umImage, shareActionEvent);
                    mDialog.dismiss();
                }
            });
        }
    }

    /**
     * Builds a web-link share from the event's URL, title and description, limits the board to
     * five platforms, and hides the soft keyboard after the share succeeds, fails or is cancelled.
     */
    private void doShare(UMImage umImage, ShareActionEvent shareModel) {
        UMWeb umWeb = new UMWeb(shareModel.getUrl());
        umWeb.setTitle(shareModel.getTitle());
        umWeb.setThumb(umImage);
        umWeb.setDescription(shareModel.getDescription());
        ShareAction shareAction = new ShareAction(this);
        shareAction.withMedia(umWeb)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                .setShareboardclickCallback((snsPlatform, share_media) -> {
                    // QQ and QZONE get the event's original thumbnail, while the others get
                    // umImage (cached, compressed or the fallback icon); the thumb is set just
                    // before sharing because one UMWeb serves every click.
                    if (share_media.equals(SHARE_MEDIA.QQ) || share_media.equals(SHARE_MEDIA.QZONE)) {
                        umWeb.setThumb(shareModel.getThumb());
                    } else {
                        umWeb.setThumb(umImage);
                    }
                    shareAction.setPlatform(share_media).share();
                })
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        hideShareInput();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        // QQ、QQ空间出错时改用原缩略图重新分享
                        if (share_media.equals(SHARE_MEDIA.QQ) || share_media.equals(SHARE_MEDIA.QZONE)) {
                            umWeb.setThumb(shareModel.getThumb());
                            new ShareAction(MainActivity.this).withMedia(umWeb).setPlatform(share_media).share();
                        }

                        // Messages that start with this code are reported as the target app not
                        // being installed, with the toast chosen by platform; SINA falls into the
                        // default branch.
                        if (throwable.getMessage().startsWith("错误码：2008")) {
                            switch (share_media) {
                                case QQ:
                                case QZONE:
                                    LyToast.showLyToast("您没有安装QQ!", LyToast.ToastType.ERROR);
                                    break;
                                case WEIXIN:
                                case WEIXIN_CIRCLE:
                                    LyToast.showLyToast("您没有安装微信!!", LyToast.ToastType.ERROR);
                                    break;
                                default:
                                    LyToast.showLyToast("您没有安装新浪微博!", LyToast.ToastType.ERROR);
                                    break;
                            }
                        } else {
                            throwable.printStackTrace();
                        }
                        hideShareInput();
                        LogUtils.d(share_media, throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        hideShareInput();
                    }
                }).open(getShareConfig());
    }

    private void hideShareInput() {
        // Posting defers the keyboard hide to a later pass of the main thread's queue rather than
        // running it inside the share callback.
        findViewById(R.id.fragment_container).post(() -> hideSoftInput(getWindow().getDecorView().getWindowToken()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs the stored callback whatever resultCode the settings screen returns.
        if (REQUEST_PACKAGE_PERMISSION_CODE == requestCode) {
            if (mCurrentRequestPermissionEvent != null) {
                mCurrentRequestPermissionEvent.onCallback();
            }
        }
        // Every result is also forwarded to the share library so that its platform callbacks can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressedSupport() {
        // With more than one back-stack entry the press pops normally; at the root, presses at
        // 10000 ms and 11500 ms exit, while presses at 10000 ms and 12500 ms show the toast again.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressedSupport();
        } else {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                LyToast.showLyToast("再按一次退出程序", LyToast.ToastType.ERROR);
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);// 解除注册
        unregisterReceiver(netWorkStateReceiver);
        // Stops the file listener service that startPermissionRequest starts when the emulator
        // check matches.
        stopService(new Intent(this, FileListenerService.class));
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces getIntent() so that later reads see the newest intent; jump and id are not read
        // again because init runs only from onCreate.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the app settings screen re-checks whatever
        // permissions are still missing.
        startPermissionRequest();

        // Registered on the first resume only, and unregistered in onDestroy: package broadcasts
        // must also arrive while the system installer is on top.
        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = new NetWorkStateReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
            intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
            intentFilter.addDataScheme("package");
            registerReceiver(netWorkStateReceiver, intentFilter);
            // Connectivity broadcasts carry no data, so the filter above (scheme "package") never
            // matches them.
            registerReceiver(netWorkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * 开始进行权限请求逻辑
     */
    private void startPermissionRequest() {
        // Narrows the configured list to permissions not yet granted; an empty array means all of
        // them are granted.
        String[] requestPermissions = AppPermissionHelper.requestArray(Constants.mPermissionList);
        boolean isFirstRequest = SPUtils.getInstance().getBoolean(KEY_FIRST_REQUEST_PERMISSION, true);
        if (requestPermissions.length > 0) {
            if (isFirstRequest) { // 是第一次请求任何权限
                requestAppPermission(requestPermissions, true); // 进行权限请求
            } else {
                // After the first request, confirming opens the app settings, while declining
                // shows a toast and closes the activity.
                DialogFactory.showRequestPermisstionsDialog(this, Arrays.asList(requestPermissions), () -> {
                    PermissionUtils.launchAppDetailsSettings();
                }, () -> {
                    LyToast.showLyToast("您必须授权存储权限, 才可以正常使用真好玩APP", LyToast.ToastType.ERROR);
                    LogUtils.d("必须授权的提示 -finish");
                    finish();
                });
                SPUtils.getInstance().put(KEY_FIRST_REQUEST_PERMISSION, false);
            }
        } else { // 没缺少任何权限, 可以进行正常的app逻辑
            // Opens Realm here when neither onCreate nor a grant callback has done it.
            if (!realmHasInit) {
                RealmManager.initExternalRealm();
            }
            // The file listener service is started only when isMumu matches.
            if (EmulatorMatchUtil.isMumu(this)) {
                startService(new Intent(this, FileListenerService.class));
            }
        }
    }

    /**
     * Rounded-square items with no title, indicator or cancel button on a white background;
     * dismissing the board posts RefreshShareEvent.
     */
    public ShareBoardConfig getShareConfig() {
        ShareBoardConfig config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_ROUNDED_SQUARE);
        config.setTitleVisibility(false);
        config.setIndicatorVisibility(false);
        config.setCancelButtonVisibility(false);
        config.setTitleText("分享到...");
        config.setShareboardBackgroundColor(Color.WHITE);
        config.setOnDismissListener(() -> {
            EventBus.getDefault().post(new RefreshShareEvent());
        });
        return config;
    }

    /**
     * 点击空白位置 隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard hides as a touch begins; the event is still
        // dispatched normally afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断View获得焦点时 点击位置非View内部区域 则隐藏键盘 否则不隐藏键盘
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText qualifies; any other focused view, or none, keeps the keyboard.
        if (v != null && v instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationOnScreen(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Hides the keyboard when the touch is outside the field's on-screen bounds, with 2 dp
            // of slack above and below; for example, a field at top 500 px with height 100 px and
            // 2 dp equal to 6 px keeps the keyboard for rawY strictly between 494 and 606.
            return !(event.getRawX() > left) || !(event.getRawX() < right) ||
                    !(event.getRawY() > (top - ConvertUtils.dp2px(2))) || !(event.getRawY() < (bottom + ConvertUtils.dp2px(2)));
        }
        return false;
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftInput(IBinder token) {
        // A null token or a missing input method service does nothing.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null) {
                im.hideSoftInputFromWindow(token, 0);
            }
        }
    }
}
