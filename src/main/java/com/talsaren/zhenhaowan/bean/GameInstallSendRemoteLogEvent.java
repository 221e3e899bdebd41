/*
 * Event carrying a game id as a string in a public field that the constructor fills.
 */
package com.talsaren.zhenhaowan.bean;

/**
 * @Description: 安装成功后发送远程log日志
 */
public class GameInstallSendRemoteLogEvent {
    public String gameId;

    public GameInstallSendRemoteLogEvent(String gameId) {
        this.gameId = gameId;
    }
}
