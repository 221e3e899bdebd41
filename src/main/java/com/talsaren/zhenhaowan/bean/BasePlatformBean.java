/*
 * Package-private payload holding a hasMobile flag and a platforms list.
 */
package com.talsaren.zhenhaowan.bean;

import java.util.List;

class BasePlatformBean<T> {
    /**
     * hasMobile : 0
     * platforms : []
     */

    public int hasMobile;
    public List<T> platforms;
}
