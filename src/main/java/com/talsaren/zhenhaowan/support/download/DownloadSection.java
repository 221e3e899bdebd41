package com.talsaren.zhenhaowan.support.download;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.talsaren.zhenhaowan.bean.DownloadTaskBean;

/**
 * Row model for a sectioned list adapter: header rows carry a title and an isMore flag, and item
 * rows wrap one DownloadTaskBean.
 */
public class DownloadSection extends SectionEntity<DownloadTaskBean> {
    private boolean isMore;

    public DownloadSection(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    /**
     * Item rows leave isMore false.
     */
    public DownloadSection(DownloadTaskBean downloadTaskBean) {
        super(downloadTaskBean);
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }
}
