/*
 * Text view that picks a Roboto font from two styled attributes: a weight index into type and an
 * isNumber flag. Index 2 takes the "NORMAL" typeface from TypefaceHelper. Other indexes load an
 * asset font only when isNumber is set. When centering is on, onSizeChanged builds a centered
 * StaticLayout from the current text, size and color, and onDraw draws that layout instead of the
 * normal text.
 */
package com.talsaren.zhenhaowan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.util.TypefaceHelper;

public class LYFontTextView extends AppCompatTextView {
    private Typeface typeface;

    private TextPaint mTextPaint;
    private StaticLayout mStaticLayout;

    int defaultFonts = 0;
    /**
     * Attribute index 0 selects one of these names, so it must be 0 to 3, or the path building
     * below throws ArrayIndexOutOfBoundsException.
     */
    String[] type = {"Regular", "Normal", "Medium", "Bold"};
    boolean center = false;
    int index;
    boolean isNumber;

    public LYFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public LYFontTextView(Context context) {
        this(context, null);
    }

    public LYFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LYFontTextView);

        // With no attributes, as in the one-argument constructor, this gives index 0 and isNumber
        // false, so no typeface is applied.
        index = ta.hasValue(0) ? ta.getInt(0, 0) : defaultFonts;
        isNumber = ta.hasValue(1) ? ta.getBoolean(1, false) : false;

        ta.recycle();   //获取结束后调用，回收资源

        // For example, index 3 gives fonts/Roboto-Bold.ttf.
        String assets = "fonts/Roboto-" + type[index] + ".ttf";

        if (index == 2) {
            Typeface robboto = TypefaceHelper.get("NORMAL");
            if (robboto != null) {
                setTypeface(robboto);
            }
        } else {
            if (isNumber) {
                typeface = TypefaceHelper.getRobbto(context, assets);
            }
            if (typeface != null) {
                setTypeface(typeface);
                // Font padding is turned off only when an asset font was loaded.
                setIncludeFontPadding(false);
            }
        }
    }

    /**
     * Call this with true before the view gets its size, because the layout that onDraw needs is
     * built only in onSizeChanged.
     */
    public void setTextCenter(boolean center) {
        this.center = center;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (center) {
            initView();
        }
    }

    private void initView() {
        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // typeface stays null on the index 2 path and whenever isNumber is false, so the centered
        // text then uses the paint's default font.
        mTextPaint.setTypeface(typeface);
        mTextPaint.setTextSize(getTextSize());
        mTextPaint.setColor(getCurrentTextColor());

        // The layout keeps the text, size and color as they are at this moment, and it is only
        // rebuilt on the next size change.
        mStaticLayout = new StaticLayout(getText(), mTextPaint, getWidth(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (center) {
            mStaticLayout.draw(canvas);
        } else {
            super.onDraw(canvas);
        }
    }
}
