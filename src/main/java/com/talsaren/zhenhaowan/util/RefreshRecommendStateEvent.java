/*
 * Marker class with no fields; only its type carries meaning.
 */
package com.talsaren.zhenhaowan.util;

public class RefreshRecommendStateEvent   {
    public RefreshRecommendStateEvent() {}
}
