/*
 * Serializable pair of strings, a channel and a channel type; both fields are public and the
 * constructor fills them.
 */
package com.talsaren.zhenhaowan.bean;

import java.io.Serializable;

/**
 * @Description: 争抢渠道详情
 */
public class ChannelFilterInfo implements Serializable {
    public String channel;
    public String channelType;

    public ChannelFilterInfo(String channel, String channelType) {
        this.channel = channel;
        this.channelType = channelType;
    }
}
