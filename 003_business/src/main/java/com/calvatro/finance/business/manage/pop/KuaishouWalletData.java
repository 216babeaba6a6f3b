/*
 * One page of the wallet-detail response's data object: the cursor for the next request, where
 * "no_more" stops paging, and the page's records.
 */
package com.calvatro.finance.business.manage.pop;

import java.util.List;

public class KuaishouWalletData {
    private String cursor;
    private List<KuaishouWalletRecord> record;


    public String getCursor() {
        return this.cursor;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public List<KuaishouWalletRecord> getRecord() {
        return this.record;
    }

    public void setRecord(List<KuaishouWalletRecord> record) {
        this.record = record;
    }
}
