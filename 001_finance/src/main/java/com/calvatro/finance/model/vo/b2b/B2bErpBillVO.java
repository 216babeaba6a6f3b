package com.calvatro.finance.model.vo.b2b;

import com.calvatro.project.support.base.model.BaseVO;

public class B2bErpBillVO extends BaseVO {

    private String billCode;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }
}
