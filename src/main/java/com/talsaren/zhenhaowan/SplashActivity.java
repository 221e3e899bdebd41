/*
 * Full-screen launch screen that shows a cached ad image with a four-second skip countdown, then
 * opens MainActivity. With no network it only runs the timer. Otherwise it shows the ad that
 * DataManager saved last time, if its bitmap is in the disk cache, and also fetches the current
 * ad, downloading its image into the cache and saving it for the next launch. Tapping skip opens
 * MainActivity at once; tapping the image opens it with the ad's game id. mIsStopTimer keeps the
 * timer's finish from opening MainActivity again.
 */
package com.talsaren.zhenhaowan;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.Target;
import com.talsaren.zhenhaowan.bean.AdsBean;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.model.DataManager;
import com.talsaren.zhenhaowan.model.RealmManager;
import com.talsaren.zhenhaowan.util.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.CancellationException;

public class SplashActivity extends Activity implements View.OnClickListener {

  TextView tickBtn;
  ImageView adsImage;

  /**
   * Means no ad game; image taps only navigate when gameID is above 0.
   */
  private int INVALID_ID = -1;
  private static final String CACHE_NAME = "splash";
  private CountDownTimer mDownTimer;
  private boolean mIsStopTimer;

  DataManager mDataManager;
  int gameID = INVALID_ID;
  String IMG = "";
  /**
   * Set when a saved ad was found at start, so a fetched ad then only refreshes the cache and does
   * not replace the image on screen.
   */
  boolean hasDataInDB = false;

  private CacheDiskUtils mCacheUtils;
  private Disposable disposable;
  private Disposable downloadDisposable;
  /**
   * Last whole second shown on the skip button, so the text changes only when the rounded value
   * changes.
   */
  int secondsLeft = 0;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.layout_splash);

    init();

    // Offline, no saved ad is shown and no request is made; only the timer runs.
    if (!NetworkUtils.isConnected()) {
      startTimer();
    } else {
      loadLocalCache();
      requestAds();
    }
  }

  @Override
  public Resources getResources() {
    // Adapts resources so layouts are sized against a design width of 375.
    return AdaptScreenUtils.adaptWidth(super.getResources(), 375);
  }

  private void loadLocalCache() {
    AdsBean data = mDataManager.findAd();

    if (ObjectUtils
        .isNotEmpty(data)) {
      gameID = data.getGameId();
      IMG = data.getImgUrl();
      hasDataInDB = true;
      // displayLocalImage starts the timer on each of its paths, so the timer is started once
      // either way.
      displayLocalImage(IMG);
    } else {
      startTimer();
    }
  }

  private void init() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      final View decorView = getWindow().getDecorView();
      decorView.setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
              | View.SYSTEM_UI_FLAG_FULLSCREEN
              | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    RealmManager.initInternalRealm();

    tickBtn = findViewById(R.id.splash_btn);
    adsImage = findViewById(R.id.splash_img);

    mDataManager = App.getAppComponent().getDataManager();
    mCacheUtils = CacheDiskUtils.getInstance(CACHE_NAME);

    tickBtn.setOnClickListener(this);
    adsImage.setOnClickListener(this);
  }

  private void requestAds() {

    BaseRequestBean requestBean = new BaseRequestBean();
    requestBean.sign();

    // A non-200 or badly signed reply saves null in place of the ad; request errors are only
    // logged.
    disposable = mDataManager.getAds(requestBean)
        .compose(TransformUtils.rxSchedulerHelper())
        .subscribe(response -> {
          if (response.getCode() == 200) {
            if (response.checkSign()) {
              adsCheckWork(response.getData());
            } else {
              mDataManager.saveAds(null);
            }
          } else {
            mDataManager.saveAds(null);
          }
        }, this::error);
  }

  private void error(Throwable throwable) {
    LogUtils.e("启动页广告出错 " + throwable.getMessage());
  }

  // 存储网络数据
  private void adsCheckWork(AdsBean adsBean) {

    if (ObjectUtils.isEmpty(adsBean)) {
      return;
    }

    // With no saved ad nothing is on screen yet, so the fetched image is shown now and its game id
    // becomes tappable; in both branches the ad is saved for the next launch.
    if (!hasDataInDB) {
      gameID = adsBean.getGameId();
      ImageLoader.getInstance().displaySplashImage(adsBean.getImgUrl(), adsImage);
      saveBitmap(adsBean);
    } else {
      saveBitmap(adsBean);
    }
  }

  private void saveBitmap(AdsBean adsBean) {
    String imgUrl = adsBean.getImgUrl();
    // 存入到本地磁盘缓存
    Bitmap bit = mCacheUtils.getBitmap(imgUrl);
    if (!ObjectUtils.isEmpty(bit)) {
      mDataManager.saveAds(adsBean);
    } else {
      Observable<String> mObservable = Observable.just(imgUrl);

      // Glide's blocking get runs on an io thread, and the result is cached under the URL so that
      // displayLocalImage can find it next launch.
      downloadDisposable = mObservable.subscribeOn(Schedulers.io()).subscribe(url -> {
        Bitmap bitmap;
        try {
          bitmap = GlideApp.with(this)
              .asBitmap()
              .load(url)
              .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
              .get();
        } catch (InterruptedException | CancellationException e) {
          // The download was stopped because the screen is going away.
          return;
        }

        mCacheUtils.put(adsBean.getImgUrl(), bitmap);

      }, e -> {
        LogUtils.e("获取bitmap出错 " + e.getMessage());
      }, () -> {

      });

      // The ad is saved before the download finishes. If the download fails, the next launch finds
      // no bitmap, and displayLocalImage drops the ad.
      AdsBean data = mDataManager.saveAds(adsBean);

      if (ObjectUtils.isNotEmpty(data)) {
        LogUtils.i("广告保存到数据库成功");
      }
    }
  }

  private void displayLocalImage(String imgUrl) {
    // An ad with no image URL cannot be tapped, and only the timer runs.
    if (TextUtils.isEmpty(imgUrl)) {
      gameID = INVALID_ID;

      startTimer();
      return;
    }
    Bitmap bitmap = mCacheUtils.getBitmap(imgUrl);

    // The saved ad's image is missing from the cache, so its game id is dropped and null is saved
    // in its place.
    if (ObjectUtils.isEmpty(bitmap)) {
      gameID = INVALID_ID;

      startTimer();

      mDataManager.saveAds(null);

      return;
    }
    GlideApp.with(this).load(bitmap).transition(DrawableTransitionOptions.withCrossFade())
        .into(adsImage);
    startTimer();
  }

  private void startTimer() {
    // Counts 4000 ms in 100 ms ticks. At 3450 ms left, 3.45 rounds to 3, and the button keeps
    // reading 3 until the time left drops below 2500 ms, where the value rounds to 2.
    mDownTimer = new CountDownTimer(4000, 100) {
      @Override
      public void onTick(long millisUntilFinished) {
        float seconds = millisUntilFinished / 1000f;

        if (Math.round(seconds) != secondsLeft) {
          secondsLeft = Math.round(seconds);
          tickBtn.setText("跳过 " + secondsLeft);
        }

      }

      @Override
      public void onFinish() {
        tickBtn.setText(String.format("跳过 %d", 0));
        Log.d("SplashActivity.java", "" + mIsStopTimer);
        // Skipped once stopDownTimer has run, so a skip or image tap that already left does not
        // open MainActivity a second time.
        if (!mIsStopTimer) {
          startActivity(MainActivity.class);
        }
      }
    };

    mDownTimer.start();
  }

  private void stopDownTimer() {
    if (mDownTimer != null) {
      mDownTimer.cancel();
    }

    mIsStopTimer = true;
  }

  /**
   * Plays the slide animation, and from Lollipop on finishes after the transition so the animation
   * can complete.
   */
  private void startActivity(Class mActivities) {
    startActivity(new Intent(SplashActivity.this, mActivities), getJumpBundle());
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      finishAfterTransition();
    } else {
      finish();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    LogUtils.i("闪屏页 pause");
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.splash_btn:
        stopDownTimer();
        startActivity(MainActivity.class);

        break;
      case R.id.splash_img:
        // Only a positive game id opens the game; any other tap does nothing and the countdown
        // goes on.
        if (gameID > 0) {

          startActivity(new Intent(SplashActivity.this, MainActivity.class)
                  .putExtra("KEY_JUMP", true).putExtra("KEY_GAME_ID", gameID),
              getJumpBundle());
          ActivityCompat.finishAfterTransition(SplashActivity.this);

          // Stops the timer after leaving, so its finish cannot open MainActivity again.
          stopDownTimer();
        }
        break;
      default:
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancels the timer and disposes both subscriptions so no callback runs on a destroyed
    // activity; disposing the download is what can interrupt Glide's blocking get.
    stopDownTimer();
    if (disposable != null) {
      disposable.dispose();
    }
    if (downloadDisposable != null) {
      downloadDisposable.dispose();
    }
  }

  private Bundle getJumpBundle() {
    ActivityOptionsCompat compat = ActivityOptionsCompat
        .makeCustomAnimation(this, R.anim.slide_in_from_right, R.anim.slide_out_to_left);

    return compat.toBundle();
  }
}
