/*
 * Holds an int array of per-platform states; the setter and getter pass the same array reference,
 * so all holders share it.
 */
package com.talsaren.zhenhaowan.bean;

public class QueryAuthStateBean {


    /**
     * 0是未授权 1已授权
     */
    private int [] platforms;

    public int[] getPlatforms() {
        return platforms;
    }

    public void setPlatforms(int[] platforms) {
        this.platforms = platforms;
    }
}
