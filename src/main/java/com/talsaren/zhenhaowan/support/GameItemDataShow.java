/*
 * Holds the values that decide how a game list item is laid out and which texts it shows,
 * assembled through the nested Builder. Each Builder setter stores one value and returns the same
 * Builder for chaining. build then copies all ten values into a new instance through the public
 * constructor.
 */
package com.talsaren.zhenhaowan.support;

/**
 * description 用来显示游戏条目不同布局,展示不同文字的
 */
public class GameItemDataShow {
    //显示折扣
    private String discount;
    //话费券(领取了的话,默认已领取)
    private int getDownload;
    //是否已经预约过了
    private int isReserve;
    //文字 同时会显示预约/激活/已领取/七日/特惠
    private String publicity;
    //是否显示主题
    private String subject;
    //标签
    private String tag;
    //删档测试 或者 不删档测试
    private String testTime;
    //是否是七日游戏  2、测试游戏 3、不删档测试 1、新游
    private Integer testType;
    //0ios 1android
    private String type;
    //礼包1(领取了的话,默认已领取)
    private int weekGift;

    /**
     * The arguments are positional, and Builder.build passes them in this exact order, so
     * reordering the parameters here must be mirrored there.
     */
    public GameItemDataShow(String discount, int getDownload, int isReserve, String publicity, String subject,
                            String tag, String testTime, Integer testType, String type, int weekGift) {
        this.discount = discount;
        this.getDownload = getDownload;
        this.isReserve = isReserve;
        this.publicity = publicity;
        this.subject = subject;
        this.tag = tag;
        this.testTime = testTime;
        this.testType = testType;
        this.type = type;
        this.weekGift = weekGift;
    }


    /**
     * Fields left unset keep Java defaults: null for the Strings and for testType, and 0 for the
     * ints.
     */
    public static final class Builder {
        private String discount;
        private int getDownload;
        private int isReserve;
        private String publicity;
        private String subject;
        private String tag;
        private String testTime;
        private Integer testType;
        private String type;
        private int weekGift;

        public Builder() {
        }

        public Builder discount(String val) {
            discount = val;
            return this;
        }

        public Builder getDownload(int val) {
            getDownload = val;
            return this;
        }

        public Builder isReserve(int val) {
            isReserve = val;
            return this;
        }

        public Builder publicity(String val) {
            publicity = val;
            return this;
        }

        public Builder subject(String val) {
            subject = val;
            return this;
        }

        public Builder tag(String val) {
            tag = val;
            return this;
        }

        public Builder testTime(String val) {
            testTime = val;
            return this;
        }

        /**
         * Takes a primitive int that is boxed into the Integer field, so testType is null only
         * when this setter is never called.
         */
        public Builder testType(int val) {
            testType = val;
            return this;
        }

        public Builder type(String val) {
            type = val;
            return this;
        }

        public Builder weekGift(int val) {
            weekGift = val;
            return this;
        }

        /**
         * Each call creates a new instance from the current values, so one Builder can produce
         * several objects, and later setter calls do not change objects already built.
         */
        public GameItemDataShow build() {
            return new GameItemDataShow(discount, getDownload, isReserve, publicity, subject, tag, testTime, testType,
                    type, weekGift);
        }
    }
}
