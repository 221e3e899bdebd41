/*
 * Holds the paints, colors, geometry and progress for LYProgressButton and paints it on request.
 * initAttrs reads styled attributes and builds the paints, onSizeChanged builds the rectangles and
 * progress path, setProgress stores the values for the next frame, and drawButton picks a routine
 * from the button's state code. All routines share one Paint and one scratch Rect, so each sets
 * the paint fields it relies on. The downloading and paused states draw an outlined background, a
 * clipped progress fill, and text twice: in the loading color and in white over the filled part.
 */
package com.talsaren.zhenhaowan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.blankj.utilcode.util.SizeUtils;
import com.talsaren.zhenhaowan.R;

public class LYProgressHelper {

    private Paint mPaint;

    private Paint textPaint;

    private int mNormalTextColor;
    private int mLoadingTextColor;
    private int mProgressBarColor;
    private int mLoadingBorderColor;

    private float mTextSize;

    private int mBorderWidth;

    private int mBorderRadius;

    private boolean showBorder;

    private boolean showGradient;

    private boolean showShadow;

    private boolean openObserver;

    private int progress;

    /**
     * Set together with progress by the button on each onDraw, before drawButton runs.
     */
    private int max;

    private int mValidWidth;

    private int mValidHeight;

    /**
     * Background rectangle inset by the border width. addShadow swaps in a copy 5 px shorter, and
     * the fill routines rebuild the full one after drawing.
     */
    private RectF mRectF;
    /**
     * Same bounds as the background; used as the destination shape for the progress fill.
     */
    private RectF mPathRectF;
    private RectF mGradientRectF;

    /**
     * Scratch rectangle for the text routines; each call overwrites it with clip bounds, then text
     * bounds.
     */
    private Rect r = new Rect();

    /**
     * SRC_IN keeps the progress rectangle only where the rounded rectangle was already drawn in
     * the layer, which gives the fill rounded corners.
     */
    private Xfermode mXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    private Path mProgressPath;

    private Context mContext;

    /**
     * Label for the start, finished, installed and reserve states; replaced through setStartText.
     */
    private String startText = "下载";

    public void initAttrs(Context context, AttributeSet attrs) {
        // The numeric arguments below are indices into the DownloadProgressButton styleable array,
        // so they must follow that declaration's attribute order.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DownloadProgressButton);

        mNormalTextColor = a.getColor(7,
                context.getResources().getColor(R.color.white));

        mLoadingTextColor = a.getColor(5,
                context.getResources().getColor(R.color.orange_progress_finish));

        mLoadingBorderColor = a.getColor(3,
                context.getResources().getColor(R.color.orange_progress_finish));

        mProgressBarColor = a.getColor(4,
                context.getResources().getColor(R.color.orange_progress_loading_pure));

        mTextSize = a.getDimension(1, SizeUtils.sp2px(12));

        // Defaults are 1 and 2 px. getDimension returns pixels, and the int casts drop the
        // fraction.
        mBorderWidth = (int) a.getDimension(9, 1);

        mBorderRadius = (int) a.getDimension(0, 2);

        showBorder = a.getBoolean(10, true);

        showGradient = a.getBoolean(11, false);

        showShadow = a.getBoolean(12, false);

        // Exposed through isOpenObserver, which decides whether the button registers for download
        // updates.
        openObserver = a.getBoolean(8, false);

        a.recycle();

        mContext = context;

        initPaint();
    }

    public void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true); //抗锯齿

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(mTextSize);
    }

    public void onSizeChanged(int w, int h) {
        mValidWidth = w;
        mValidHeight = h;
        // The stroke is centered on the edge, so the inset keeps it inside the view: width 200,
        // height 60 and border 1 give a rectangle from 1,1 to 199,59.
        mRectF = new RectF(mBorderWidth, mBorderWidth, mValidWidth - mBorderWidth, mValidHeight - mBorderWidth);
        mPathRectF = new RectF(mBorderWidth, mBorderWidth, mValidWidth - mBorderWidth, mValidHeight - mBorderWidth);
        mGradientRectF = new RectF(mBorderWidth, mBorderWidth, mValidWidth - mBorderWidth - 2, mValidHeight - mBorderWidth - 2);
        // A fresh path for each size; drawProgressPath resets and refills it every frame.
        mProgressPath = new Path();
    }

    public void drawButton(Canvas canvas, int currentState) {
        // States 0 and 4 look alike, as do 5, 6 and 8; an unknown code draws nothing.
        switch (currentState) {
            case LYProgressButton.STATUS_PROGRESS_BAR_BEGIN:
            case LYProgressButton.STATUS_PROGRESS_BAR_ERROR:
                drawProgressOnStart(canvas);
                break;
            case LYProgressButton.STATUS_PROGRESS_BAR_DOWNLOADING:
                drawProgressOnDownload(canvas);
                break;
            case LYProgressButton.STATUS_PROGRESS_BAR_PAUSE:
                drawProgressOnPause(canvas);
                break;
            case LYProgressButton.STATUS_PROGRESS_BAR_INSTALLED:
            case LYProgressButton.STATUS_PROGRESS_BAR_FINISH:
            case LYProgressButton.STATUS_RESERVE:
                drawProgressOnInstalled(canvas);
                break;
            case LYProgressButton.STATUS_RESERVE_CANCEL:
                drawGrayBackground(canvas);
                break;
            case LYProgressButton.STATUS_PROGRESS_BAR_BEGIN_DETAIL:
                drawFullColorBackground(canvas);
                break;
        }
    }

    /**
     * 未下载状态
     *
     * @param canvas
     */
    private void drawProgressOnStart(Canvas canvas) {
        drawRectFBackground(canvas);
        drawProgressText(canvas, startText);
    }

    /**
     * 下载中状态
     *
     * @param canvas
     */
    private void drawProgressOnDownload(Canvas canvas) {
        drawRectFBackground(canvas);
        drawProgress(canvas);
        // Progress 37 with max 100 gives 37 * 1.0 / 100 * 100 = 37 after the int cast, so the
        // label is "37%".
        String progressStr = TextUtils.concat(String.valueOf((int) (progress * 1.0f / max * 100)), "%").toString();
        drawProgressText(canvas, progressStr);
        // Drawn twice: in the loading color across the full width, then in white clipped to the
        // filled part.
        drawColorProgressText(canvas, progressStr);
    }

    /**
     * 暂停状态
     *
     * @param canvas
     */
    private void drawProgressOnPause(Canvas canvas) {
        drawRectFBackground(canvas);
        drawProgress(canvas);
        drawProgressText(canvas, mContext.getResources().getString(R.string.downloading));
        drawColorProgressText(canvas, mContext.getResources().getString(R.string.downloading));
    }

    private void drawProgressOnInstalled(Canvas canvas) {
        drawFillBackground(canvas);
        drawInstalledText(canvas, startText);
    }

    /**
     * 画边框背景，即未下载、下载中和暂停的背景
     *
     * @param canvas
     */
    private void drawRectFBackground(Canvas canvas) {
        mPaint.setStrokeWidth(mBorderWidth);
        // With showBorder the background is only an outline; otherwise it is filled with the
        // border color.
        mPaint.setStyle(showBorder ? Paint.Style.STROKE : Paint.Style.FILL_AND_STROKE);
        mPaint.setColor(mLoadingBorderColor);
        canvas.drawRoundRect(mRectF, mBorderRadius, mBorderRadius, mPaint);
    }


    /**
     * 画全颜色的背景，即点击按钮，相应状态
     *
     * @param canvas
     */
    private void drawFullColorBackground(Canvas canvas) {
        mPaint.setStrokeWidth(mBorderWidth);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setColor(mLoadingBorderColor);
        // addShadow may shorten mRectF by 5 px for the shadow. The rectangle is rebuilt after
        // drawing so the next frame starts from the full inset.
        addShadow();
        canvas.drawRoundRect(mRectF, mBorderRadius, mBorderRadius, mPaint);
        // reset also clears anti-aliasing, so it is turned back on right after.
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mRectF = new RectF(mBorderWidth, mBorderWidth, mValidWidth - mBorderWidth, mValidHeight - mBorderWidth);
        drawStartText(canvas, startText);
    }

    private void addShadow() {
        if (showShadow) {
            // Shadow blur 5 px, offset 2 px right and 5 px down.
            mPaint.setShadowLayer(5, 2, 5, Color.argb(0xBE, 0xFF, 0x7E, 0x00));
            mRectF = new RectF(mBorderWidth, mBorderWidth, mValidWidth - mBorderWidth, mValidHeight - mBorderWidth - 5);
        }
    }

    private void drawGrayBackground(Canvas canvas) {
        mPaint.setStrokeWidth(mBorderWidth);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setColor(mContext.getResources().getColor(R.color.gray_shallow));
        canvas.drawRoundRect(mRectF, mBorderRadius, mBorderRadius, mPaint);
        mPaint.reset();
        mPaint.setAntiAlias(true);
        drawStartText(canvas, startText);
    }

    private void drawFillBackground(Canvas canvas) {
        mPaint.setStrokeWidth(mBorderWidth);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setColor(mContext.getResources().getColor(R.color.orange_progress_finish));
        addShadow();
        canvas.drawRoundRect(mRectF, mBorderRadius, mBorderRadius, mPaint);
        // Only the shadow is cleared here; the fill style and color stay on the shared paint until
        // another routine sets its own.
        mPaint.clearShadowLayer();
        mRectF = new RectF(mBorderWidth, mBorderWidth, mValidWidth - mBorderWidth, mValidHeight - mBorderWidth);
    }

    /**
     * 画进度
     *
     * @param canvas
     */
    private void drawProgress(Canvas canvas) {
        mPaint.setStyle(showBorder ? Paint.Style.FILL : Paint.Style.FILL_AND_STROKE);

        // Filled width in pixels: width 200 at progress 25 of 100 gives 200 * 0.25 = 50.
        int progressWidth = (int) (mValidWidth * (progress * 1.0f / max));

        // The layer spans only the filled width. The rounded rectangle is drawn first as the
        // destination, then the SRC_IN rectangle keeps their overlap in the progress color, and
        // restoreToCount composites the result.
        int saved = canvas.saveLayer(0, 0, progressWidth, mValidHeight, null, Canvas.ALL_SAVE_FLAG);

        //画一个圆角矩形
        drawRoundRectPath(canvas);
        mPaint.setColor(mProgressBarColor);
        //生成进度条的已经进行的path
        drawProgressPath(progressWidth);

        mPaint.setXfermode(mXfermode);
        canvas.drawPath(mProgressPath, mPaint);

        canvas.restoreToCount(saved);
        // The xfermode is removed because every other routine shares mPaint.
        mPaint.setXfermode(null);
    }


    /**
     * 画正常文本
     *
     * @param canvas
     */
    private void drawStartText(Canvas canvas, String text) {
        canvas.save();
        textPaint.setColor(mNormalTextColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(2);
        drawCenterText(canvas, text, textPaint);
        canvas.restore();
    }

    /**
     * 画进度文本
     *
     * @param canvas
     */
    private void drawProgressText(Canvas canvas, String text) {
        canvas.save();
        textPaint.setColor(mLoadingTextColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(2);
        drawCenterText(canvas, text, textPaint);
        canvas.restore();
    }

    /**
     * 画白色文本，即下载完成、已安装等状态的文本
     *
     * @param canvas
     */
    private void drawInstalledText(Canvas canvas, String text) {
        canvas.save();
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(2);
        drawCenterText(canvas, text, textPaint);
        canvas.restore();
    }

    /**
     * Places the text's measured bounds, not its baseline, at the center of the clip. With a
     * 200x60 clip and text bounds of left 1, width 40, height 12 and bottom 2: x = 100 - 20 - 1 =
     * 79 and y = 30 + 6 - 2 = 34.
     */
    private void drawCenterText(Canvas canvas, String text, Paint paint) {
        canvas.getClipBounds(r);
        int cHeight = r.height();
        int cWidth = r.width();
        paint.setTextAlign(Paint.Align.LEFT);
        paint.getTextBounds(text, 0, text.length(), r);
        float x = cWidth / 2f - r.width() / 2f - r.left;
        float y = cHeight / 2f + r.height() / 2f - r.bottom;
        canvas.drawText(text, x, y, paint);
    }

    private void drawProgressPath(int progressWidth) {
        mProgressPath.reset();
        RectF progressRectF = new RectF(0, 0, progressWidth, mValidHeight);
        mProgressPath.addRect(progressRectF, Path.Direction.CCW);
    }

    private void drawRoundRectPath(Canvas canvas) {
        canvas.drawRoundRect(mPathRectF, mBorderRadius, mBorderRadius, mPaint);
    }


    private void drawColorProgressText(Canvas canvas, String text) {
        canvas.getClipBounds(r);
        int cHeight = r.height();
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.getTextBounds(text, 0, text.length(), r);
        //设置进度覆盖部分文字的颜色
        textPaint.setColor(Color.WHITE);
        int textWidth = (int) textPaint.measureText(text);
        // The white copy starts at a centered x taken from the advance width with integer
        // division: a 41 px text on width 200 gives (200 - 41) / 2 = 79.
        float x = (mValidWidth - textWidth) / 2;
        float y = cHeight / 2f + r.height() / 2f - r.bottom;
        // The white clip ends one percent short of the fill: progress 50 of 100 on width 200 gives
        // (50 - 1) * 200 / 100 = 98 px. No white is drawn until that edge passes the text start.
        float progressWidth = (progress * 100f / max - 1) * mValidWidth / 100f;
        if (progressWidth > x) {
            //需要将颜色更换的文字x开始坐标
            canvas.save();
            // The clip colors only the characters the bar covers, so the white part grows with the
            // progress.
            canvas.clipRect(x, 0, progressWidth, mValidHeight);
            canvas.drawText(text, x, y, textPaint);
            canvas.restore();

        }

    }

    public void setProgress(int progress, int max) {
        this.progress = progress;
        this.max = max;
    }

    public void setStartText(String text) {
        startText = text;
    }

    public boolean isOpenObserver() {
        return openObserver;
    }
}
