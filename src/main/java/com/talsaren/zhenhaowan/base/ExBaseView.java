package com.talsaren.zhenhaowan.base;

/**
 * 扩展BaseView
 */
public interface ExBaseView extends BaseView{

    /**
     * 设置是否可以快速点击
     */
    void setFastTouchable(boolean isFastTouchable);

}
