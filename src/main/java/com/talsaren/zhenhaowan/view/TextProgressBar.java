/*
 * Progress bar that draws a remaining-percentage label centered over itself. setProgress rebuilds
 * the label text before passing the value to the bar. onDraw paints the label after the bar, using
 * the text size read from attributes (default sp_12) and the progress_text color.
 */
package com.talsaren.zhenhaowan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.talsaren.zhenhaowan.R;

public class TextProgressBar extends ProgressBar {

    private float mTextSize;
    Paint mPaint;
    Rect rect;
    String text;

    public TextProgressBar(Context context) {
        this(context, null);
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs);

        initText();
    }

    private void obtainStyledAttributes(Context context,AttributeSet attrs){
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TextProgressBar);
        // Index 0 is the first attribute of the TextProgressBar styleable; recycle returns the
        // array for reuse.
        mTextSize = typedArray.getDimension(0,context.getResources().getDimension(R.dimen.sp_12));
        typedArray.recycle();
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public synchronized void setProgress(int progress) {
        setText(progress);
        super.setProgress(progress);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(getPaddingLeft(), getPaddingTop());
        mPaint.getTextBounds(text,0,text.length(),rect);
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(mTextSize);
        int textWidth = (int) mPaint.measureText(text);
        int textHeight = (int) (mPaint.descent() + mPaint.ascent());
        // The canvas was first shifted by the padding, so the label is centered on half the width
        // and height plus the left and top padding.
        int x = getWidth()/2 - textWidth / 2;
        int y = getHeight()/2 - textHeight / 2;
        canvas.drawText(text, x, y, mPaint);
    }

    private void initText() {
        mPaint = new Paint();
        mPaint.setColor(getResources().getColor(R.color.progress_text));
        rect = new Rect() ;
    }

    private void setText() {
        setText(this.getProgress());
    }

    private void setText(int progress) {
        // Integer division truncates: progress 37 of max 100 gives "剩余 37%", and 2 of 3 gives 66%.
        text =  "剩余 " + String.valueOf(progress * 100 / this.getMax())+"%";
    }
}
