/*
 * Wraps a single batchNo string in a mutable serializable object with no validation; the field
 * stays null until it is set.
 */
package com.calvatro.finance.model.dto.retail;

import java.io.Serializable;

public class RetailImportFailRecordsDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String batchNo;

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }
}
