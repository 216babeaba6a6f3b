package com.calvatro.finance.model.vo.withdraw;

import java.io.Serializable;
import java.util.List;

public class WithdrawConfigVO implements Serializable {

    private Integer withdrawFeeType;
    private List<AuditNodeConfigVO> feeDetailList;
    private List<AuditNodeConfigVO> feeFixedDetailList;
    private Integer minAmount;
    private Integer maxCount;
    private String configKey;

    public Integer getWithdrawFeeType() {
        return withdrawFeeType;
    }

    public void setWithdrawFeeType(Integer withdrawFeeType) {
        this.withdrawFeeType = withdrawFeeType;
    }

    public List<AuditNodeConfigVO> getFeeDetailList() {
        return feeDetailList;
    }

    public void setFeeDetailList(List<AuditNodeConfigVO> feeDetailList) {
        this.feeDetailList = feeDetailList;
    }

    public List<AuditNodeConfigVO> getFeeFixedDetailList() {
        return feeFixedDetailList;
    }

    public void setFeeFixedDetailList(List<AuditNodeConfigVO> feeFixedDetailList) {
        this.feeFixedDetailList = feeFixedDetailList;
    }

    public Integer getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(Integer minAmount) {
        this.minAmount = minAmount;
    }

    public Integer getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(Integer maxCount) {
        this.maxCount = maxCount;
    }

    public String getConfigKey() {
        return configKey;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }
}
