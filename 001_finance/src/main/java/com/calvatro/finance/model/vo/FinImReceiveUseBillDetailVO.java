/*
 * Holds one line tied to a bill: the bill id, a merchant product id and its receiveUseNum
 * quantity, plus isAvailable and versionNo integers. Each is set and read through plain accessors
 * over BaseVO.
 */
package com.calvatro.finance.model.vo;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;

public class FinImReceiveUseBillDetailVO extends BaseVO {
    /**
     * billId is a plain id, not an object reference. Nothing here loads or checks the bill it
     * names.
     */
    private Long billId;
    private Long merchantProductId;
    /**
     * BigDecimal, so fractional quantities are allowed. No sign or scale check is made.
     */
    private BigDecimal receiveUseNum;
    private Integer isAvailable;
    private Integer versionNo;

    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public Long getMerchantProductId() {
        return merchantProductId;
    }

    public void setMerchantProductId(Long merchantProductId) {
        this.merchantProductId = merchantProductId;
    }

    public BigDecimal getReceiveUseNum() {
        return receiveUseNum;
    }

    public void setReceiveUseNum(BigDecimal receiveUseNum) {
        this.receiveUseNum = receiveUseNum;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }
}
