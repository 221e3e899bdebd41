/*
 * Rebuilds the text the view already shows as a SpannableString, searches lowercased copies of
 * that text and the keyword, and puts a foreground color span over each match before handing the
 * result back with setText.
 */
package com.talsaren.zhenhaowan.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.talsaren.zhenhaowan.R;

import java.util.Locale;

/**
 * TextView that highlights every occurrence of a keyword in its text. setSignText is called after
 * setText; the match ignores letter case.
 */
public class SignKeyWordTextView extends AppCompatTextView {

    public SignKeyWordTextView(Context context) {
        super(context);
    }

    public SignKeyWordTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SignKeyWordTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSignText(String signText) {
        CharSequence text = getText();
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(signText)) {
            return;
        }
        String source = text.toString();
        String lowerSource = source.toLowerCase(Locale.getDefault());
        String lowerKey = signText.toLowerCase(Locale.getDefault());
        // Built from the plain string, so highlights from an earlier call are dropped rather than
        // piling up.
        SpannableString spannable = new SpannableString(source);
        int color = ContextCompat.getColor(getContext(), R.color.orange_amount);
        int start = lowerSource.indexOf(lowerKey);
        while (start >= 0) {
            int end = start + lowerKey.length();
            spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The next search starts at the end of this match, so matches never overlap: text
            // "aaa" with key "aa" gets one span, over 0 to 2.
            start = lowerSource.indexOf(lowerKey, end);
        }
        setText(spannable);
    }
}
