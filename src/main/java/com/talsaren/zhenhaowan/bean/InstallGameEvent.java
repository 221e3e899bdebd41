/*
 * Immutable event pairing a package name with an action string; both are set once in the
 * constructor and only read afterwards.
 */
package com.talsaren.zhenhaowan.bean;

public class InstallGameEvent {
    private String pkgName;
    private String action;

    public InstallGameEvent(String pkgName, String action) {
        this.pkgName = pkgName;
        this.action = action;
    }

    public String getPkgName() {
        return pkgName;
    }


    public String getAction() {
        return action;
    }
}
