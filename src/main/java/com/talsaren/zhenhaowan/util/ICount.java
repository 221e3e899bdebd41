/*
 * Counter contract: increment, decrement and read the current count.
 */
package com.talsaren.zhenhaowan.util;

public interface ICount {
    void addCount();

    void minusCount();

    int getCount();
}
