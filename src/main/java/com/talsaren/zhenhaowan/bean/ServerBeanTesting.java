/*
 * A server entry with one extra int serverType, which defaults to 0, a value outside the listed
 * codes.
 */
package com.talsaren.zhenhaowan.bean;

public class ServerBeanTesting extends ServerBean {
    //serverType：（1 平台独代测试，2厂商独代测试，3登陆内测）
    int serverType;

    public int getServerType() {
        return serverType;
    }

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }
}
