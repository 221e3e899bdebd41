package com.talsaren.zhenhaowan.bean;

/**
 * A search tab (games / gifts) and its icon type.
 */
public class SearchSelectTypeBean {
    private String name;
    private int imageView;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImageView() {
        return imageView;
    }

    public void setImageView(int imageView) {
        this.imageView = imageView;
    }
}
