package com.calvatro.finance.model.vo.b2b;

import com.calvatro.project.support.base.model.BaseVO;

public class B2bOmsBillVO extends BaseVO {

    private String outOrderCode;
    private String outReturnCode;

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getOutReturnCode() {
        return outReturnCode;
    }

    public void setOutReturnCode(String outReturnCode) {
        this.outReturnCode = outReturnCode;
    }
}
