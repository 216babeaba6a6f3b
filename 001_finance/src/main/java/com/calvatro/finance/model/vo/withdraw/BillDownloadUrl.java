/*
 * Holds a bill download URL and a bill text as two plain Serializable string properties; this
 * class neither builds nor fetches the URL.
 */
package com.calvatro.finance.model.vo.withdraw;

import java.io.Serializable;

public class BillDownloadUrl implements Serializable {

    private String billDownloadUrl;
    private String billText;

    public String getBillDownloadUrl() {
        return billDownloadUrl;
    }

    public void setBillDownloadUrl(String billDownloadUrl) {
        this.billDownloadUrl = billDownloadUrl;
    }

    public String getBillText() {
        return billText;
    }

    public void setBillText(String billText) {
        this.billText = billText;
    }
}
