package com.calvatro.finance.model.vo.channel;

import com.calvatro.project.support.base.model.BaseVO;

public class CompanyBookkeepingBaseRuleVo extends BaseVO {

    private String voucherType;
    private String easCompanyCode;

    public String getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    public String getEasCompanyCode() {
        return easCompanyCode;
    }

    public void setEasCompanyCode(String easCompanyCode) {
        this.easCompanyCode = easCompanyCode;
    }
}
