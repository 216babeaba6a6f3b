/*
 * Serializable message with three Strings, url, time and fileName; time is text rather than a
 * Date, so its format is set by whoever builds the message, and nothing here parses or validates
 * any field.
 */
package com.calvatro.finance.model.dto.dhag;

import java.io.Serializable;

public class DHMonthReconciliationMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private String url;

    private String time;

    private String fileName;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
