/*
 * Generic group holder whose element type T is fixed by whoever names the type, such as
 * SimpleGameBean; id is kept as text, and list stays null when the JSON carries none.
 */
package com.talsaren.zhenhaowan.bean;

import java.util.List;

/**
 * A game type or subject with its games.
 */
public class TypeResponseBean<T> {
    private String id;
    private String name;
    private List<T> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
