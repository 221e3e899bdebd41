// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry here serves.
// Own code written from the app's calls: only the members the app uses. Its texts ship in
// stubs/res/values/srl_strings.xml.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.talsaren.zhenhaowan.R;

/**
 * The classic header: an arrow (a spinner while refreshing) beside a line saying what letting go
 * will do ("pull to refresh", "release to refresh", "refreshing", "done").
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private static final int TEXT_COLOR = 0xff666666;
    /** How long "done" stays shown before the header slides away. */
    private static final int FINISH_DURATION = 500;

    private final ImageView mArrowView;
    private final ImageView mProgressView;
    private final TextView mTitleText;
    private final ProgressDrawable mProgressDrawable = new ProgressDrawable();

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight(dp(60));

        int iconSize = dp(20);
        mArrowView = new ImageView(context);
        mArrowView.setImageDrawable(new ArrowDrawable(TEXT_COLOR));
        addView(mArrowView, new LayoutParams(iconSize, iconSize));

        mProgressView = new ImageView(context);
        mProgressDrawable.setColor(TEXT_COLOR);
        mProgressView.setImageDrawable(mProgressDrawable);
        mProgressView.setVisibility(GONE);
        addView(mProgressView, new LayoutParams(iconSize, iconSize));

        // Only a single title line is added; the library's ClassicsHeader also shows a last-update
        // time below the title, which this stub leaves out.
        mTitleText = new TextView(context);
        mTitleText.setTextColor(TEXT_COLOR);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleText.setText(R.string.srl_header_pulling);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = dp(12);
        addView(mTitleText, titleParams);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mTitleText.setText(R.string.srl_header_pulling);
                showArrow(0);
                break;
            case ReleaseToRefresh:
                mTitleText.setText(R.string.srl_header_release);
                showArrow(180);
                break;
            case Refreshing:
                mTitleText.setText(R.string.srl_header_refreshing);
                mArrowView.setVisibility(GONE);
                mProgressView.setVisibility(VISIBLE);
                mProgressDrawable.start();
                break;
            case RefreshFinish:
                break;
        }
    }

    private void showArrow(float rotation) {
        mProgressDrawable.stop();
        mProgressView.setVisibility(GONE);
        mArrowView.setVisibility(VISIBLE);
        mArrowView.setRotation(rotation);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        mProgressDrawable.stop();
        mProgressView.setVisibility(GONE);
        mArrowView.setVisibility(GONE);
        mTitleText.setText(success ? R.string.srl_header_finish : R.string.srl_header_failed);
        return FINISH_DURATION;
    }

    /**
     * A downward arrow.
     */
    private static final class ArrowDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();

        ArrowDrawable(int color) {
            mPaint.setColor(color);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect b = getBounds();
            float w = b.width();
            float h = b.height();
            if (w <= 0 || h <= 0) {
                return;
            }
            mPaint.setStrokeWidth(Math.max(1f, w / 10f));
            float cx = b.exactCenterX();
            mPath.reset();
            mPath.moveTo(cx, b.top + h * 0.1f);
            mPath.lineTo(cx, b.top + h * 0.9f);
            mPath.moveTo(b.left + w * 0.2f, b.top + h * 0.6f);
            mPath.lineTo(cx, b.top + h * 0.9f);
            mPath.lineTo(b.left + w * 0.8f, b.top + h * 0.6f);
            canvas.drawPath(mPath, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
