/*
 * Wraps a single attachment URL string in a serializable bean; the value is stored and returned
 * without any check.
 */
package com.calvatro.finance.model.dto.common.file;

import java.io.Serializable;

public class BaseAttachmentDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String attachmentUrl;

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }
}
