/*
 * Wraps either a header label or a gift, so that one multi-type list adapter can choose a row
 * layout for each entry through getItemType.
 */
package com.talsaren.zhenhaowan.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GroupGiftItemBean implements MultiItemEntity {

    private String headerName;
    private GiftBean item;


    /**
     * A non-empty header wins over any item and gives 0; otherwise GiftsBean gives 3 and
     * ActiveGiftLiteBean gives 1, and GiftsBean is checked first; any other item, including null,
     * also falls back to 0.
     */
    @Override
    public int getItemType() {
        if (!TextUtils.isEmpty(headerName)) {
            return 0;
        }

        if (item instanceof GiftsBean) {
            return 3;
        }
        if (item instanceof ActiveGiftLiteBean) {
            return 1;
        }
        return 0;
    }

    public GiftBean getItem() {
        return item;
    }

    public void setItem(GiftBean item) {
        this.item = item;
    }

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }
}
