package com.talsaren.zhenhaowan.bean;

/**
 * A quick-search match (a game, or a gift whose type is its gift type). isReserve is null when the
 * game takes no reservation; getDownload "1" means downloadable.
 */
public class GameSimpleBean {
    private int id;
    private String name;
    private Integer type;
    private String size;
    private String download;
    private String getDownload;
    private Integer isReserve;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getGetDownload() {
        return getDownload;
    }

    public void setGetDownload(String getDownload) {
        this.getDownload = getDownload;
    }

    public Integer getIsReserve() {
        return isReserve;
    }

    public void setIsReserve(Integer isReserve) {
        this.isReserve = isReserve;
    }
}
