package com.talsaren.zhenhaowan.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits input to maxLen units, where a Chinese (non-ASCII) character counts as two units and any
 * other character as one.
 */
public class ChineseLengthFilter implements InputFilter {
    private final int maxLen;

    public ChineseLengthFilter(int maxLen) {
        this.maxLen = maxLen;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // length of what stays of dest
        int kept = length(dest, 0, dstart) + length(dest, dend, dest.length());
        int room = maxLen - kept;
        if (room <= 0) {
            return "";
        }
        int used = 0;
        for (int i = start; i < end; i++) {
            used += unit(source.charAt(i));
            if (used > room) {
                return source.subSequence(start, i);
            }
        }
        // everything fits: keep the source as it is
        return null;
    }

    private static int length(CharSequence text, int from, int to) {
        int len = 0;
        for (int i = from; i < to; i++) {
            len += unit(text.charAt(i));
        }
        return len;
    }

    private static int unit(char c) {
        return c < 128 ? 1 : 2;
    }
}
