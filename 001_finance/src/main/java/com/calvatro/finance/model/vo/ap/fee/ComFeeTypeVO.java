package com.calvatro.finance.model.vo.ap.fee;

import com.calvatro.project.support.base.model.BaseVO;

public class ComFeeTypeVO extends BaseVO {

    private String feeTypeName;
    private String feeTypeCode;
    private Integer transactionType;

    public String getFeeTypeName() {
        return feeTypeName;
    }

    public void setFeeTypeName(String feeTypeName) {
        this.feeTypeName = feeTypeName;
    }

    public String getFeeTypeCode() {
        return feeTypeCode;
    }

    public void setFeeTypeCode(String feeTypeCode) {
        this.feeTypeCode = feeTypeCode;
    }

    public Integer getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(Integer transactionType) {
        this.transactionType = transactionType;
    }
}
