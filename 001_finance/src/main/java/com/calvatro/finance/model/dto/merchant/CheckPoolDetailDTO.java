/*
 * Carries a single pool code as a mutable bean with one getter and setter.
 */
package com.calvatro.finance.model.dto.merchant;

public class CheckPoolDetailDTO {

    private String poolCode;

    public String getPoolCode() {
        return poolCode;
    }

    public void setPoolCode(String poolCode) {
        this.poolCode = poolCode;
    }
}
