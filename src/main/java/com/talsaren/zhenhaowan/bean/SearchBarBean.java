/*
 * Holds two strings shown with a search bar, a top_search value and a copy text, each with a plain
 * getter and setter.
 */
package com.talsaren.zhenhaowan.bean;

public class SearchBarBean {


    /**
     * top_search : 周跳
     * copy : 改版后停服较多需要换cdk的，请联系月卡客服为您米西
     */

    private String copy;
    /**
     * The underscore matches the top_search key in the sample above.
     */
    private String top_search;

    public String getCopy() {
        return copy;
    }

    public void setCopy(String copy) {
        this.copy = copy;
    }

    public String getTop_search() {
        return top_search;
    }

    public void setTop_search(String top_search) {
        this.top_search = top_search;
    }
}
