// Stands in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry here serves.
// Own code written from the app's calls: only the members the app uses.
package com.chad.library.adapter.base.entity;

import java.io.Serializable;

/**
 * A row of a {@link com.chad.library.adapter.base.BaseSectionQuickAdapter}: either a section
 * header (isHeader, header) or a content row carrying t.
 */
public abstract class SectionEntity<T> implements Serializable {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
