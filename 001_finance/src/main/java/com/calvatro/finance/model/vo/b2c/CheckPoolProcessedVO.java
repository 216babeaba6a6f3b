package com.calvatro.finance.model.vo.b2c;

import com.calvatro.project.support.base.model.BaseVO;

public class CheckPoolProcessedVO extends BaseVO {

    private String actualPayBills;
    private String freightBills;
    private String erpBills;

    public String getActualPayBills() {
        return actualPayBills;
    }

    public void setActualPayBills(String actualPayBills) {
        this.actualPayBills = actualPayBills;
    }

    public String getFreightBills() {
        return freightBills;
    }

    public void setFreightBills(String freightBills) {
        this.freightBills = freightBills;
    }

    public String getErpBills() {
        return erpBills;
    }

    public void setErpBills(String erpBills) {
        this.erpBills = erpBills;
    }
}
