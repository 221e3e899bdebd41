/*
 * Groups three plain holders for the cash coupon shop as static nested classes, so each can be
 * created without an outer instance. One describes a game with coupons, one a coupon for sale, and
 * one the two coupon counts. The outer class has no fields of its own, and every nested field is
 * stored and returned unchanged, with no checks.
 */
package com.talsaren.zhenhaowan.bean;

import java.io.Serializable;

/**
 * The cash coupon shop: games with coupons, coupons for sale, coupon counts.
 */
public class CashCouponBean {

    /**
     * A game that has cash coupons for sale.
     */
    public static class CashCouponGameBean implements Serializable {
        /**
         * Of the three nested holders only this one is Serializable, so only it can be passed
         * whole through a Bundle; the value 1 stays valid while its fields are unchanged.
         */
        private static final long serialVersionUID = 1L;

        private int gameId;
        private String gameName;
        private String icon;
        private String firstProductName;
        /**
         * A count stored as given; nothing here derives it from a list of coupons.
         */
        private int totalCouponCnt;

        public int getGameId() {
            return gameId;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getFirstProductName() {
            return firstProductName;
        }

        public void setFirstProductName(String firstProductName) {
            this.firstProductName = firstProductName;
        }

        public int getTotalCouponCnt() {
            return totalCouponCnt;
        }

        public void setTotalCouponCnt(int totalCouponCnt) {
            this.totalCouponCnt = totalCouponCnt;
        }
    }

    /**
     * A cash coupon for sale: price and value (amount), usable from condition on.
     */
    public static class CashCouponGameListBean {
        private int productId;
        private String productName;
        /**
         * Price and amount are strings, so they keep the exact text they are set with (for example
         * "10.00") and need parsing before any arithmetic, while condition is a whole int.
         */
        private String price;
        private int condition;
        private String amount;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getCondition() {
            return condition;
        }

        public void setCondition(int condition) {
            this.condition = condition;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }

    /**
     * How many general and subject coupons are for sale.
     */
    public static class CashCouponSpecialCount {
        /**
         * Both counts default to 0 when not set, so an unset holder reads as no coupons of either
         * kind.
         */
        private int commonCouponCnt;
        private int subjectCouponCnt;

        public int getCommonCouponCnt() {
            return commonCouponCnt;
        }

        public void setCommonCouponCnt(int commonCouponCnt) {
            this.commonCouponCnt = commonCouponCnt;
        }

        public int getSubjectCouponCnt() {
            return subjectCouponCnt;
        }

        public void setSubjectCouponCnt(int subjectCouponCnt) {
            this.subjectCouponCnt = subjectCouponCnt;
        }
    }
}
