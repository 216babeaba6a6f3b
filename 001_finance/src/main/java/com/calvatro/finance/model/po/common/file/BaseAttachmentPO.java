/*
 * Holds one base_attachment row, an attachmentUrl string and a relateBusinessCode string, beside
 * the audit columns inherited from BasePO. Both values are stored and returned as given.
 */
package com.calvatro.finance.model.po.common.file;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table base_attachment; the audit columns come from BasePO.
 */
public class BaseAttachmentPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The URL is not parsed or checked, so malformed text is kept as is.
     */
    private String attachmentUrl;

    private String relateBusinessCode;

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public String getRelateBusinessCode() {
        return relateBusinessCode;
    }

    public void setRelateBusinessCode(String relateBusinessCode) {
        this.relateBusinessCode = relateBusinessCode;
    }
}
