/*
 * Empty marker class; its type alone is the whole message.
 */
package com.talsaren.zhenhaowan.util;

public class RefreshGiftsEvent {
}
