/*
 * Draws a ProgressBar as a rounded button whose look and click behaviour follow one integer state,
 * mCurrentState, while the bar's own progress and max give the fill width and the percentage text.
 * onDraw picks a drawing routine per state, and each routine stacks a background, an optional fill
 * built in an offscreen layer with SRC_IN, and centred text, all through shared Paint objects and
 * one reused Rect. A click passes a network check and a mobile-data confirmation, then runs
 * changeDownLoadState and changeRecDownLoadState, which move the state and notify the listener.
 * The state can also be set from outside through setState and setOpenText.
 */
package com.talsaren.zhenhaowan.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.support.DialogFactory;
import com.talsaren.zhenhaowan.support.download.DownloadTaskManager;

/**
 * Extends ProgressBar so progress and max use the platform's own storage and clamping; the button
 * is its own click listener, set in the constructor.
 */
public class DownloadProgressButton extends ProgressBar implements View.OnClickListener, DownloadTaskManager.DownloadObserver {

    /**
     * Receives the start/resume, pause, finish, open and error events chosen by the two change
     * methods; every call site checks it for null, so without one the state still moves but
     * nothing else happens.
     */
    private LYProgressButton.StateChangeListener mStateChangeListener;

    public void setStateChangeListener(LYProgressButton.StateChangeListener stateChangeListener) {
        mStateChangeListener = stateChangeListener;
    }

    /**
     * The numeric values matter beyond identity: onClick and checkWifi compare mCurrentState
     * against STATUS_PROGRESS_BAR_FINISH (20), so every state numbered 20 or more skips both
     * network checks, while the plain, REC and DETAIL_BEGIN states (0 to 13) go through them.
     */
    public static final int STATUS_PROGRESS_BAR_BEGIN = 0;
    public static final int STATUS_PROGRESS_BAR_DOWNLOADING = STATUS_PROGRESS_BAR_BEGIN + 1; //1
    public static final int STATUS_PROGRESS_BAR_PAUSE = STATUS_PROGRESS_BAR_DOWNLOADING + 1; //2
    public static final int STATUS_PROGRESS_BAR_ERROR = STATUS_PROGRESS_BAR_PAUSE + 2; //4

    /**
     * The REC family (7 to 12) is handled only by changeRecDownLoadState and its own drawing
     * routines; its values differ from the plain family, so on one click at most one of the two
     * change methods acts.
     */
    public static final int STATUS_PROGRESS_BAR_REC_BEGIN = 7;
    public static final int STATUS_PROGRESS_BAR_REC_PAUSE = 8;
    public static final int STATUS_PROGRESS_BAR_REC_DOWNLOADING = 9;
    public static final int STATUS_PROGRESS_BAR_REC_ERROR = 12;

    public static final int STATUS_PROGRESS_BAR_DETAIL_BEGIN = 13;
    public static final int STATUS_PROGRESS_BAR_DETAIL_SUBSCRIBE = 25;
    public static final int STATUS_PROGRESS_BAR_DETAIL_SUBSCRIBED_YET = 26;

    public static final int STATUS_PROGRESS_BAR_FINISH = 20;
    public static final int STATUS_PROGRESS_BAR_REC_FINISH = 22;
    public static final int STATUS_PROGRESS_BAR_INSTALLED = STATUS_PROGRESS_BAR_FINISH + 1;
    public static final int STATUS_PROGRESS_BAR_REC_INSTALL = 23;
    public static final int STATUS_PROGRESS_BAR_SUBSCRIBE = 24;
    public static final int STATUS_PROGRESS_BAR_REC_SUBSCRIBED_YET = 27;
    public static final int STATUS_PROGRESS_BAR_UNSUBSCRIBE = 28;

    /**
     * Each colour below comes from the view's styled attributes, falling back to a colour resource
     * when the attribute is absent.
     */
    private int mNormalBacgroundColor;
    private int mNormalTextColor;

    private int mLoadingTextColor;
    private int mLoadingBorderColor;
    private int mProgressBarColor;
    private int mInstallColor;

    private float mTextSize;
    private int radius;
    private Paint mPaint;
    private Paint textPaint;
    private Paint gradientPaint;

    /**
     * Set in onSizeChanged as size minus padding; every drawing routine translates by the padding
     * first, so shapes are laid out inside this content box.
     */
    private int mValidWidth; //有效宽度
    private int mValidHeight;  //有效高度
    private Path mProgressPath;//进度的 path
    /**
     * Created or reset by drawRoundRectPath but never given a shape; the rounded rectangle itself
     * is drawn straight onto the canvas there.
     */
    private Path mRoundRectPath;  //圆角矩形路径
    private Context context;
    /**
     * Drives onDraw, onClick and both change methods; a value with no case in onDraw (3, 5, 6, 10,
     * 11, 14 to 19) draws nothing.
     */
    private int mCurrentState = STATUS_PROGRESS_BAR_BEGIN;

    /**
     * Shadow values in pixels, used only by drawGradientBackground.
     */
    private float mShadowRadius = 5.0f;
    private float mShadowDx = 2.0f;
    private float mShadowDy = 3.0f;
    private String openText;
    /**
     * Set when the user confirms the mobile-data dialog with a listener present; for the rest of
     * this view's life checkWifi then skips the dialog even without the stored preference.
     */
    private boolean allowDownload;

    public DownloadProgressButton(Context context) {
        this(context, null);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Software layer so the shadow layer on the gradient rectangle is drawn; hardware
        // rendering on older Android versions ignores shadow layers on shapes.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.context = context;
        // Attributes must be read before init, because init copies mTextSize into the paints.
        obtainStyledAttributes(context, attrs);
        init();
        // Registration happens once, here; onDetachedFromWindow undoes it.
        DownloadTaskManager.getInstance().registerObserver(this);
        setOnClickListener(this);
    }

    private void init() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(mTextSize);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(mTextSize);
        gradientPaint = new Paint();
        // The gradient runs in canvas coordinates from (0,0) to (140,100); with CLAMP, any part of
        // a larger button beyond that line keeps the end colour.
        gradientPaint.setShader(new LinearGradient(0, 0, 140, 100, Color.parseColor("#fd6819"),
                Color.parseColor("#fd912d"), Shader.TileMode.CLAMP));
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs) {
        // Values are read by raw index rather than the generated R.styleable index constants, so
        // changing the attributes in that styleable can shift which value each field receives.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.DownloadProgressButton);

        mNormalBacgroundColor = ta.getColor(6, context.getResources().getColor(R.color.white));
        mNormalTextColor = ta.getColor(7, context.getResources().getColor(R.color.orange_progress_finish));
        mLoadingTextColor = ta.getColor(5, context.getResources().getColor(R.color.orange_progress_finish));
        mLoadingBorderColor = ta.getColor(3, context.getResources().getColor(R.color.orange_progress_finish));
        mProgressBarColor = ta.getColor(4, context.getResources().getColor(R.color.orange_progress_loading));
        mInstallColor = ta.getColor(2, context.getResources().getColor(R.color.orange_progress_finish));
        mTextSize = ta.getDimension(1, context.getResources().getDimension(R.dimen.dimen_12sp));

        // When the attributes are absent, the defaults are raw pixels (10 and 2), not scaled by
        // density.
        borderWidth = (int) ta.getDimension(9, 10);
        radius = (int) ta.getDimension(0, 2);
        ta.recycle();
    }

    @Override
    public String toString() {
        return "DownloadProgressButton{" +
                "mCurrentState=" + this.hashCode() +
                '}';
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, 200 px wide with 10 px padding on each side gives 180; the progress fill
        // and the inset rectangles are computed from these values.
        mValidWidth = getWidth() - getPaddingLeft() - getPaddingRight(); //直接拿测量好的长度计算
        mValidHeight = getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * 按当前状态绘制按钮
     *
     * @param canvas
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // REC_BEGIN, REC_INSTALL, REC_FINISH, REC_ERROR, UNSUBSCRIBE, SUBSCRIBE and
        // REC_SUBSCRIBED_YET all share drawSubscribe, so they look identical and differ only in
        // what a click does.
        switch (mCurrentState) {
            case STATUS_PROGRESS_BAR_BEGIN:
                drawProgressOnStart(canvas);
                break;
            case STATUS_PROGRESS_BAR_DOWNLOADING:
                drawProgressOnDownload(canvas);
                break;
            case STATUS_PROGRESS_BAR_PAUSE:
                drawProgressOnPause(canvas);
                break;
            case STATUS_PROGRESS_BAR_ERROR:
                drawProgressOnError(canvas);
                break;
            case STATUS_PROGRESS_BAR_FINISH:
                drawProgressOnFinished(canvas);
                break;
            case STATUS_PROGRESS_BAR_INSTALLED:
                drawProgressOnInstalled(canvas);
                break;
            case STATUS_PROGRESS_BAR_REC_BEGIN:
            case STATUS_PROGRESS_BAR_REC_INSTALL:
            case STATUS_PROGRESS_BAR_REC_FINISH:
            case STATUS_PROGRESS_BAR_UNSUBSCRIBE:
                drawSubscribe(canvas);
                break;
            case STATUS_PROGRESS_BAR_REC_PAUSE:
                drawRecmdPause(canvas);
                break;
            case STATUS_PROGRESS_BAR_REC_DOWNLOADING:
                drawRecmdOnDownload(canvas);
                break;
            case STATUS_PROGRESS_BAR_REC_ERROR:
                drawSubscribe(canvas);
                break;
            case STATUS_PROGRESS_BAR_DETAIL_BEGIN:
                drawDetailProgressOnStart(canvas);
                break;
            case STATUS_PROGRESS_BAR_DETAIL_SUBSCRIBE:
                drawUnSubscribed(canvas);
                break;
            case STATUS_PROGRESS_BAR_DETAIL_SUBSCRIBED_YET:
                drawSubscribed(canvas);
                break;
            case STATUS_PROGRESS_BAR_SUBSCRIBE:
            case STATUS_PROGRESS_BAR_REC_SUBSCRIBED_YET:
                drawSubscribe(canvas);

        }
    }

    private void drawRecmdPause(Canvas canvas) {
        // A paused REC download keeps its black fill at the current width but shows recText
        // instead of a percentage.
        drawStartBackground(canvas, getResources().getColor(R.color.half_white));
        drawRecmdProgressRectWithXfermode(canvas);
        drawRecmdProgressText(canvas, recText);
    }

    private void drawRecmdOnDownload(Canvas canvas) {
        drawStartBackground(canvas, getResources().getColor(R.color.half_white));
        drawRecmdProgressRectWithXfermode(canvas);
        int progress = getProgress();
        int max = getMax();
        // The percentage is truncated, not rounded: progress 37 of max 200 gives 0.185, times 100
        // is 18.5, shown as "18%". With max 0 and progress 0 the float division gives NaN, which
        // the int cast turns into 0.
        String text = TextUtils.concat(String.valueOf((int) ((progress * 1.0f / max) * 100)), "%").toString();
        drawRecmdProgressText(canvas, text);
    }

    /**
     * 下载过程在按钮中显示进度
     *
     * @param canvas
     */
    private void drawProgressOnDownload(Canvas canvas) {
        drawProgressRectBackground(canvas, mLoadingBorderColor);
        drawProgressRectWithXfermode(canvas);
        int progress = getProgress();
        int max = getMax();
        String text = TextUtils.concat(String.valueOf((int) ((progress * 1.0f / max) * 100)), "%").toString();
        drawProgressText(canvas, text);
        drawColorProgressText(canvas, text);
        // Besides setState, this is the only place the plain family reaches FINISH: no listener is
        // called, and the redraw 40 ms later shows the install label.
        if (getProgress() == getMax()) {
            System.out.println("drawProgressOnDownload.100.......");
            mCurrentState = STATUS_PROGRESS_BAR_FINISH;
            postInvalidateDelayed(40);
        }
    }


    /**
     * 暂停下载，显示下载中
     *
     * @param canvas
     */
    private void drawProgressOnPause(Canvas canvas) {
        drawProgressRectBackground(canvas, mLoadingBorderColor);
        drawProgressRectWithXfermode(canvas);
        // The fill stays at its current width, but the percentage is replaced by the downloading
        // string, drawn twice like the percentage so the part over the fill turns white.
        drawProgressText(canvas, getResources().getString(R.string.downloading));
        drawColorProgressText(canvas, getResources().getString(R.string.downloading));
    }

    /**
     * 下载完成，显示安装
     *
     * @param canvas
     */
    private void drawProgressOnFinished(Canvas canvas) {
        // Outline only, no fill, with the install label in mInstallColor.
        drawProgressRectBackground(canvas, mLoadingBorderColor);
        String text = "安装";
        drawErrorOrInstallText(canvas, text);

    }

    private void drawProgressOnStart(Canvas canvas) {
        // Border first, then a fill inset by 3 px: the 2 px stroke centred on the 2 px inset
        // covers 1 to 3 px, so the fill starts where the stroke ends and both stay visible.
        drawProgressRectBackground(canvas, mLoadingBorderColor);
        drawStartBackground(canvas, mNormalBacgroundColor);
        drawStartText(canvas, startText);
    }

    private void drawDetailProgressOnStart(Canvas canvas) {
        // Gradient with shadow and white startText for DETAIL_BEGIN, which a click at progress 0
        // moves straight to DOWNLOADING.
        drawGradientBackground(canvas, mNormalBacgroundColor);
        drawStartWhiteText(canvas, startText);
    }

    /**
     * 出错
     *
     * @param canvas
     */
    private void drawProgressOnError(Canvas canvas) {
        drawProgressRectBackground(canvas, mLoadingBorderColor);
        String text = "出错";
        drawErrorOrInstallText(canvas, text);
        if (mStateChangeListener != null && !isFinish) {
        }
    }

    private boolean isFinish = false;

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    /**
     * 绘制安装完成
     *
     * @param canvas
     */
    private void drawProgressOnInstalled(Canvas canvas) {
        // Fill and border share one colour, so the button appears solid with the fixed launch
        // label; openText from setOpenText is not drawn here.
        drawStartBackground(canvas, mLoadingBorderColor);
        drawProgressRectBackground(canvas, mLoadingBorderColor);
        String text = "启动";
        drawFinishText(canvas, text);
    }

    private void drawUnSubscribed(Canvas canvas) {
        drawGradientBackground(canvas, mNormalBacgroundColor);
        drawStartWhiteText(canvas, "预约");
    }

    private void drawSubscribed(Canvas canvas) {
        // Grey fill and matching border mark a subscription that is already made; the label offers
        // cancelling it.
        int grey_color = context.getResources().getColor(R.color.bg_past_gift);
        drawStartBackground(canvas, grey_color);
        drawProgressRectBackground(canvas, grey_color);
        drawFinishText(canvas, "取消预约");
    }

    private void drawSubscribe(Canvas canvas) {
        drawStartBackground(canvas, getResources().getColor(R.color.half_white));
        drawFinishText(canvas, recText);
    }

    /**
     * Default labels until setStartText or setRecText replace them; startText serves BEGIN and
     * DETAIL_BEGIN, and recText serves drawSubscribe and the REC pause drawing.
     */
    private String startText = "下载";
    private String recText = "下载";

    private int borderWidth;
    /**
     * Inserted into the mobile-data dialog text; set through setDialogGameSize.
     */
    private String size;

    /**
     * SRC_IN keeps only the part of the progress rectangle that overlaps pixels already in the
     * layer, painting it in the source colour, so the fill takes the rounded corners of the shape
     * drawn beneath it.
     */
    private Xfermode mXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    /*********** Public mehod*******************/

    /**
     * 是下载对话框的游戏大小
     *
     * @param size
     */
    public void setDialogGameSize(String size) {
        this.size = size;
    }

    public void setStartText(String text) {
        startText = text;
        // postInvalidate lets this setter be called from a non-UI thread.
        postInvalidate();
    }

    public void setOpenText(String text) {
        this.openText = text;
        // Setting open text also forces INSTALLED, so the next click reaches onOpenGame; the drawn
        // label stays fixed and openText is only returned by getButtonText.
        this.mCurrentState = STATUS_PROGRESS_BAR_INSTALLED;
        postInvalidate();
    }

    public void setRecText(String text) {
        this.recText = text;
        postInvalidate();
    }

    public String getRecText() {
        return recText;
    }

    public String getButtonText() {
        return openText;
    }

    /****************************
     * bar进度绘制 *
     ****************************/

    /**
     * 构建进度矩形路径
     *
     * @param progress
     */
    private void drawProgressPath(int progress) {

        // The path is reused across frames to avoid an allocation per draw; reset clears the
        // previous frame's rectangle.
        if (null == mProgressPath) {
            mProgressPath = new Path();
        } else {
            mProgressPath.reset();
        }

        // Full content height, with a width equal to the filled pixels, starting at the content
        // origin set by the caller's padding translation.
        RectF rectF = new RectF(0, 0, progress, mValidHeight);

        mProgressPath.addRect(rectF, Path.Direction.CCW);
    }

    /**
     * 画bar的进度 使用离屏绘制 +Xfermode，实现出矩形进度条
     *
     * @param canvas
     */
    private void drawProgressRectWithXfermode(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        // Filled width in pixels: 180 px of content at progress 30 of max 100 gives 54. The layer
        // is limited to that width, so anything drawn in it past the fill is dropped when it is
        // composited back.
        int progress = (int) (mValidWidth * ((float) getProgress() / ((float) getMax())));
        int sc = canvas.saveLayer(0, 0, progress, getHeight(), null, Canvas.MATRIX_SAVE_FLAG
                | Canvas.CLIP_SAVE_FLAG
                | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                | Canvas.CLIP_TO_LAYER_SAVE_FLAG
                | Canvas.ALL_SAVE_FLAG);

        canvas.translate(getPaddingLeft(), getPaddingTop());
        // The rounded shape is drawn with whatever colour mPaint last had; that colour serves only
        // as a mask, and the fill reaches the screen in mProgressBarColor through the SRC_IN pass
        // below.
        drawRoundRectPath(canvas);
        mPaint.setColor(mProgressBarColor);
        canvas.drawPath(mRoundRectPath, mPaint);
        drawProgressPath(progress);
        mPaint.setXfermode(mXfermode);
        canvas.drawPath(mProgressPath, mPaint);
        canvas.restoreToCount(sc);
        // The Xfermode must be cleared after restore because mPaint is shared with the border and
        // text routines, which would otherwise composite in SRC_IN mode too.
        mPaint.setXfermode(null);
    }

    private void drawRecmdProgressRectWithXfermode(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        int progress = (int) (mValidWidth * ((float) getProgress() / ((float) getMax())));
        int sc = canvas.saveLayer(0, 0, progress, getHeight(), null, Canvas.MATRIX_SAVE_FLAG
                | Canvas.CLIP_SAVE_FLAG
                | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                | Canvas.CLIP_TO_LAYER_SAVE_FLAG
                | Canvas.ALL_SAVE_FLAG);

        canvas.translate(getPaddingLeft(), getPaddingTop());
        // The mask is inset by 3 px like drawStartBackground, so the black fill lines up with the
        // translucent background drawn under it.
        RectF rectF3 = new RectF(3, 3, mValidWidth - 3, mValidHeight - 3);
        canvas.drawRoundRect(rectF3, radius, radius, mPaint);  //先画出外层圆角矩形
        mPaint.setColor(getResources().getColor(R.color.pure_black)); //改变画笔颜色为黑色
        drawProgressPath(progress);
        mPaint.setXfermode(mXfermode);
        canvas.drawPath(mProgressPath, mPaint);
        canvas.restoreToCount(sc);
        mPaint.setXfermode(null);
    }


    /**
     * 画出圆角矩形，如果使用PorterDuffXfermode，必须使用离屏绘制，否则Xfermode无效
     *
     * @param canvas
     */
    private void drawRoundRectPath(Canvas canvas) {
        if (null == mRoundRectPath) {
            mRoundRectPath = new Path();
        } else {
            mRoundRectPath.reset();
        }

        // Inset by 2 px on every side; with the 2 px stroke from drawProgressRectBackground the
        // outline spans 1 to 3 px in from the content edge.
        RectF rectF = new RectF(2, 2, mValidWidth - 2, mValidHeight - 2);
        canvas.drawRoundRect(rectF, radius, radius, mPaint);
    }


    /*********************加载状态下边框的绘制***********************/

    private void drawProgressRectBackground(Canvas canvas, int loadingBorderColor) {
        // save and restore undo the padding translation, so the next routine can translate again
        // from the view origin.
        canvas.save();

        canvas.translate(getPaddingLeft(), getPaddingTop());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2);
        mPaint.setColor(loadingBorderColor);
        drawRoundRectPath(canvas);
        canvas.restore();
    }

    /*********************状态具体值绘制***********************/
    private void drawStartBackground(Canvas canvas, int color) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
        RectF rectF3 = new RectF(3, 3, mValidWidth - 3, mValidHeight - 3);
        canvas.drawRoundRect(rectF3, radius, radius, mPaint);
        canvas.restore();

    }

    private void drawGradientBackground(Canvas canvas, int color) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setShadowLayer(mShadowRadius, mShadowDx, mShadowDy, Color.argb(190, 255, 126, 0));
        //渐变
        RectF rectF3 = new RectF(0, 0, mValidWidth - 4, mValidHeight - 5);
        // Drawn from 0,0 without inset, stopping 4 px short on the right and 5 px at the bottom,
        // the sides the shadow is offset toward (2 px right, 3 px down).
        canvas.drawRoundRect(rectF3, radius, radius, gradientPaint);
        canvas.restore();
    }

    //绘制加载状态下的进度文字
    private void drawProgressText(Canvas canvas, String text) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        mPaint.setColor(mLoadingTextColor);
        drawCenterText(canvas, text, mPaint);
        canvas.restore();
    }

    //绘制推荐下载状态下的进度文字
    private void drawRecmdProgressText(Canvas canvas, String text) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        // Uses textPaint, so the REC text is white without touching mPaint's colour or Xfermode.
        textPaint.setColor(Color.WHITE);
        drawCenterText(canvas, text, textPaint);
        canvas.restore();
    }

    //绘制下载按钮 显示文字
    private void drawStartText(Canvas canvas, String text) {
        canvas.save();

        canvas.translate(getPaddingLeft(), getPaddingTop());
        mPaint.setColor(mNormalTextColor); //文字颜色
        drawCenterText(canvas, text, mPaint);
        canvas.restore();
    }

    //绘制下载按钮 显示文字
    private void drawStartWhiteText(Canvas canvas, String text) {
        // No save or restore here: the padding translation stays on the canvas. Both callers draw
        // this text last, so no later drawing is shifted.
        canvas.translate(getPaddingLeft(), getPaddingTop());
        textPaint.setColor(getResources().getColor(R.color.white)); //文字颜色
        drawCenterTextWithShaw(canvas, text, textPaint);
    }

    //绘制下载完成按钮 显示文字
    private void drawFinishText(Canvas canvas, String text) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        textPaint.setColor(getResources().getColor(R.color.white)); //文字颜色
        drawCenterText(canvas, text, textPaint);
        canvas.restore();
    }

    //绘制错误重试按钮 显示文字
    private void drawErrorOrInstallText(Canvas canvas, String text) {
        canvas.save();

        canvas.translate(getPaddingLeft(), getPaddingTop());
        textPaint.setColor(mInstallColor); //文字颜色
        drawCenterText(canvas, text, textPaint);
        canvas.restore();
    }

    /**
     * Shared scratch Rect: each centring routine reads the clip bounds into it, copies the sizes
     * out, and only then overwrites it with the text bounds, so the sizes must be read before
     * getTextBounds.
     */
    private Rect r = new Rect();

    /**
     * Centres the glyph bounds, not the advance width, inside the clip: a clip of 180 by 40 and
     * text bounds 30 wide with left 1, 12 high with bottom 2, give x = 90 - 15 - 1 = 74 and y = 20
     * + 6 - 2 = 24. Subtracting left and bottom cancels the bearing and descender offsets from the
     * drawing origin.
     */
    private void drawCenterText(Canvas canvas, String text, Paint paint) {
        canvas.getClipBounds(r);
        int cHeight = r.height();
        int cWidth = r.width();
        paint.setTextAlign(Paint.Align.LEFT);
        paint.getTextBounds(text, 0, text.length(), r);
        float x = (cWidth / 2f - r.width() / 2f - r.left);
        float y = (cHeight / 2f + r.height() / 2f - r.bottom);

        canvas.drawText(text, x, y, paint);
    }

    private void drawCenterTextWithShaw(Canvas canvas, String text, Paint paint) {
        canvas.getClipBounds(r);
        int cHeight = r.height();
        int cWidth = r.width();
        paint.setTextAlign(Paint.Align.LEFT);
        paint.getTextBounds(text, 0, text.length(), r);
        float x = (cWidth / 2f - r.width() / 2f - r.left);
        // Same centring as drawCenterText, lifted 2 px higher.
        float y = (cHeight / 2f + r.height() / 2f - r.bottom - 2);

        canvas.drawText(text, x, y, paint);
    }

    /**
     * Draws a white copy of the label clipped to the filled width, so the part of the label over
     * the fill appears white. width is the measured width times the percentage, and max divides
     * the 100 back out: 200 px at 30 of 100 gives 6000, then 60 px.
     */
    private void drawColorProgressText(Canvas canvas, String text) {
        canvas.getClipBounds(r);
        int cHeight = r.height();
        mPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.getTextBounds(text, 0, text.length(), r);
        mPaint.setColor(Color.WHITE);
        int textWidth = (int) mPaint.measureText(text);
        float descent = mPaint.descent();
        float ascent = mPaint.ascent();
        // Integer division: a measured width of 200 and text 41 px wide give 79, not 79.5.
        float x = (getMeasuredWidth() - textWidth) / 2;
        float y = (cHeight / 2f + r.height() / 2f - r.bottom);

        float width = (getMeasuredWidth() * (getProgress() * 100f / getMax()));
        float max = width / 100;
        // Nothing is drawn until the fill's right edge passes the start of the text: with x at 79,
        // a fill edge at 60 skips the white copy, and at 90 only its first 11 px show.
        if (max > x) {
            canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop());
            float clipRight = Math.min(width, x + textWidth * 1.1f);
            canvas.clipRect(x, 0, max, getMeasuredHeight());
            canvas.drawText(text, x, y, mPaint);
            canvas.restore();
        }

    }


    /**
     * Both observer callbacks are empty, so progress and state reach this view only through the
     * ProgressBar setters, setState and the text setters.
     */
    @Override
    public void onDownloadStateChanged(BaseDownloadTask task, long soFarBytes, long totalBytes) {

    }

    @Override
    public void onDownloadProgressed(BaseDownloadTask task, long soFarBytes, long totalBytes) {

    }

    @Override
    public void onClick(View v) {
        // Offline with a state below FINISH (20) shows a dialog whose action opens Wi-Fi settings,
        // and the state stays unchanged; states 20 and up go on even offline.
        if (!NetworkUtils.isConnected() && mCurrentState < STATUS_PROGRESS_BAR_FINISH) {
            DialogFactory.showAlertDialog(context, context.getString(R.string.tip_net_disconnect), "去设置", () -> context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));
            return;
        }
        // On a non-Wi-Fi connection the user must confirm first. Confirming advances the state as
        // a click would, and the choice is stored only when a listener is set.
        if (checkWifi(v)) {
            // The dialog text puts the game size from setDialogGameSize in a highlighted colour
            // between the string resources.
            String text = "<font color='#737373'>" + context.getResources().getString(R.string.check_wifi_one) + "<br>"
                    + context.getString(R.string.check_wifi_two) + "</font>" + "<font color='#ff9c5f'>" + size + "</font>" + "<font color='#737373'>" + context.getString(R.string.check_wifi_three) + "<br>" + context.getString(R.string.check_wifi_four) + "</font>";
            DialogFactory.showHtmlAlertDialog(context, text, "继续下载", () -> {
                if (mStateChangeListener != null) {
                    changeDownLoadState();
                    changeRecDownLoadState();
                    allowDownload = true;
                    // Stored under the view's tag as a string, so later buttons with the same tag
                    // skip the dialog too; an untagged view stores under "null".
                    SPUtils.getInstance(Constants.SP_VALID_DOWNLOAD_WIFI_NAME).put("" + v.getTag(), true);
                }
            });
            return;
        }
        changeDownLoadState();
        changeRecDownLoadState();
    }

    /**
     * Returns true, meaning confirm first, only when Wi-Fi is off, this view has no earlier
     * confirmation, the state is below FINISH and is not DOWNLOADING, and no flag is stored for
     * the tag. Excluding DOWNLOADING lets a pause go through without asking, while resuming from
     * PAUSE can still ask.
     */
    private boolean checkWifi(View v) {
        boolean wifiConnected = NetworkUtils.isWifiConnected();
        if (wifiConnected || allowDownload || mCurrentState >= STATUS_PROGRESS_BAR_FINISH || mCurrentState == STATUS_PROGRESS_BAR_DOWNLOADING || SPUtils.getInstance(Constants.SP_VALID_DOWNLOAD_WIFI_NAME).getBoolean("" + v.getTag())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Advances the plain family by one click: BEGIN or DETAIL_BEGIN goes to DOWNLOADING,
     * DOWNLOADING and PAUSE toggle while progress is below max, and FINISH, INSTALLED and ERROR
     * keep their state and only notify. Branch order matters: BEGIN at progress 0 matches the
     * first branch before the progress > 0 one. A DOWNLOADING click at progress == max matches
     * nothing; drawProgressOnDownload moves that case to FINISH.
     */
    public void changeDownLoadState() {
        int progress = getProgress();
        int max = getMax();

        LogUtils.i("点击按钮" + mCurrentState + "  " + progress);
        if (progress == 0 && mCurrentState == STATUS_PROGRESS_BAR_BEGIN) {
            // setState also schedules its own redraw 10 ms later, on top of the 40 ms one at the
            // end.
            setState(STATUS_PROGRESS_BAR_DOWNLOADING);
            if (mStateChangeListener != null) {
                mStateChangeListener.onLoadingTask();
            }
        } else if (progress >= 0 && progress < max && mCurrentState == STATUS_PROGRESS_BAR_DOWNLOADING) {
            mCurrentState = STATUS_PROGRESS_BAR_PAUSE;
            if (mStateChangeListener != null) {
                mStateChangeListener.onPauseTask();
            }
        } else if (progress >= 0 && progress < max && mCurrentState == STATUS_PROGRESS_BAR_PAUSE) {
            mCurrentState = STATUS_PROGRESS_BAR_DOWNLOADING;
            if (mStateChangeListener != null) {
                mStateChangeListener.onLoadingTask();
            }
        } else if (progress == max && (mCurrentState == STATUS_PROGRESS_BAR_FINISH)) {
            mCurrentState = STATUS_PROGRESS_BAR_FINISH;
            if (mStateChangeListener != null) {
                mStateChangeListener.onFinishTask();
            }
        } else if (mCurrentState == STATUS_PROGRESS_BAR_INSTALLED) {
            if (mStateChangeListener != null) {
                mStateChangeListener.onOpenGame();
            }
        } else if (mCurrentState == STATUS_PROGRESS_BAR_ERROR) {
            if (mStateChangeListener != null) {
                mStateChangeListener.onError();
            }
        } else if (progress == 0 && mCurrentState == STATUS_PROGRESS_BAR_DETAIL_BEGIN) {
            mCurrentState = STATUS_PROGRESS_BAR_DOWNLOADING;
            if (mStateChangeListener != null) {
                mStateChangeListener.onLoadingTask();
            }

        } else if (progress > 0 && (mCurrentState == STATUS_PROGRESS_BAR_BEGIN)) {
            mCurrentState = STATUS_PROGRESS_BAR_DOWNLOADING;
            if (mStateChangeListener != null) {
                mStateChangeListener.onLoadingTask();
            }
        } else if (progress == max && (mCurrentState == STATUS_PROGRESS_BAR_BEGIN)) {
            mCurrentState = STATUS_PROGRESS_BAR_DOWNLOADING;
            if (mStateChangeListener != null) {
                mStateChangeListener.onLoadingTask();
            }
        }
        // The redraw is scheduled even when no branch matched.
        postInvalidateDelayed(40);
    }

    /**
     * Same click handling for the REC family, except that REC_BEGIN starts at any progress. No
     * drawing routine moves REC_DOWNLOADING on at max, so within this class REC_FINISH and
     * REC_INSTALL are reached only through setState.
     */
    public void changeRecDownLoadState() {
        int progress = getProgress();
        int max = getMax();

        if (progress >= 0 && mCurrentState == STATUS_PROGRESS_BAR_REC_BEGIN) {
            mCurrentState = STATUS_PROGRESS_BAR_REC_DOWNLOADING;
            if (mStateChangeListener != null) {
                mStateChangeListener.onLoadingTask();
            }
        } else if (progress >= 0 && progress < max && mCurrentState == STATUS_PROGRESS_BAR_REC_DOWNLOADING) {
            mCurrentState = STATUS_PROGRESS_BAR_REC_PAUSE;
            if (mStateChangeListener != null) {
                mStateChangeListener.onPauseTask();
            }
        } else if (progress >= 0 && progress < max && mCurrentState == STATUS_PROGRESS_BAR_REC_PAUSE) {
            mCurrentState = STATUS_PROGRESS_BAR_REC_DOWNLOADING;
            if (mStateChangeListener != null) {
                mStateChangeListener.onLoadingTask();
            }
        } else if (progress == max && (mCurrentState == STATUS_PROGRESS_BAR_REC_FINISH)) {
            mCurrentState = STATUS_PROGRESS_BAR_REC_FINISH;
            if (mStateChangeListener != null) {
                mStateChangeListener.onFinishTask();
            }
        } else if (mCurrentState == STATUS_PROGRESS_BAR_REC_ERROR) {
            if (mStateChangeListener != null) {
                mStateChangeListener.onError();
            }
        } else if (mCurrentState == STATUS_PROGRESS_BAR_REC_INSTALL) {
            if (mStateChangeListener != null) {
                mStateChangeListener.onOpenGame();
            }
        }
        postInvalidateDelayed(40);
    }


    public final void setState(int state) {
        mCurrentState = state;
        postInvalidateDelayed(10);
    }

    public final int getState() {
        // Reading the state also schedules a redraw 10 ms later.
        postInvalidateDelayed(10);
        return mCurrentState;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Undoes the registration made in the constructor.
        DownloadTaskManager.getInstance().unRegisterObserver(this);
    }
}
