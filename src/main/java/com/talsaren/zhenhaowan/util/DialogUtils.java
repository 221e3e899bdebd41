/*
 * Holds the dialog and list-dialog style resource ids in static fields, starting from the
 * EasyDialog styles. initStyle and initListStyle replace them for every later getStyle or
 * getListStyle call.
 */
package com.talsaren.zhenhaowan.util;

import androidx.annotation.StyleRes;

import com.talsaren.zhenhaowan.R;

public class DialogUtils {
    private static int mStyle = R.style.EasyDialogStyle;
    private static int mListStyle = R.style.EasyListDialogStyle;

    public static void initStyle(@StyleRes int style){
        mStyle = style;
    }

    public static void initListStyle(@StyleRes int style){
        mListStyle = style;
    }

    public static int getStyle(){
        return mStyle;
    }

    public static int getListStyle(){
        return mListStyle;
    }

}
