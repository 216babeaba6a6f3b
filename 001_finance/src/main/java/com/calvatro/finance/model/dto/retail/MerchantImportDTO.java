/*
 * Holds a code string and an Integer row as a mutable serializable pair, with no checks on either
 * value.
 */
package com.calvatro.finance.model.dto.retail;

import java.io.Serializable;

public class MerchantImportDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;

    /**
     * Boxed, so it stays null until it is set.
     */
    private Integer row;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getRow() {
        return row;
    }

    public void setRow(Integer row) {
        this.row = row;
    }
}
