/*
 * Holds the external order code for one imported payment-order row in a mutable bean on top of
 * BaseVO, with no checks in its getter or setter.
 */
package com.calvatro.finance.model.vo.input;

import com.calvatro.project.support.base.model.BaseVO;

public class PayOrderImportDataVO extends BaseVO {

    private String outOrderCode;

    /**
     * 收款单号
     */
    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }
}
