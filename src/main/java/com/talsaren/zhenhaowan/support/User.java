package com.talsaren.zhenhaowan.support;

/**
 * The signed-in user as UserManager.getCurrentUser() hands it out.
 */
public class User {
    private long id;

    public long getId() {
        return id;
    }
}
