/*
 * Holds one commission-clear record for a sales-order item and distributor as plain state, with
 * audit data from BasePO. Each accessor reads or writes its field directly, with no validation.
 * Several fields, such as distributionCommissionClearCode, distributorId, interestsVal and
 * interestsType, have the same name and type on StmCommissionReturnClear.
 */
package com.calvatro.finance.model.po.stm.commission;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table stm_commission_clear; the audit columns come from BasePO.
 */
public class StmCommissionClearPO extends BasePO implements Serializable {

    /**
     * Fixed at 1L, so serialized forms from earlier builds still deserialize. Changing it breaks
     * them with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private Long soItemId;

    private String distributorModel;

    /**
     * A boxed Integer that is null until set, and no range is checked, so zero or negative counts
     * are stored as given.
     */
    private Integer productItemNum;

    /**
     * A nullable BigDecimal. Compare with compareTo, because equals treats 3.0 and 3.00 as
     * different.
     */
    private BigDecimal interestsVal;

    /**
     * Stored as given with no format or uniqueness check here. StmCommissionReturnClear has a
     * field with the same name and type.
     */
    private String distributionCommissionClearCode;

    private Long distributorId;

    private String distributorName;

    private Integer distributorLevel;

    private String userName;

    /**
     * A raw Integer code, accepted as is, including null.
     */
    private Integer interestsType;

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public String getDistributorModel() {
        return distributorModel;
    }

    public void setDistributorModel(String distributorModel) {
        this.distributorModel = distributorModel;
    }

    public Integer getProductItemNum() {
        return productItemNum;
    }

    public void setProductItemNum(Integer productItemNum) {
        this.productItemNum = productItemNum;
    }

    public BigDecimal getInterestsVal() {
        return interestsVal;
    }

    public void setInterestsVal(BigDecimal interestsVal) {
        this.interestsVal = interestsVal;
    }

    public String getDistributionCommissionClearCode() {
        return distributionCommissionClearCode;
    }

    public void setDistributionCommissionClearCode(String distributionCommissionClearCode) {
        this.distributionCommissionClearCode = distributionCommissionClearCode;
    }

    public Long getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(Long distributorId) {
        this.distributorId = distributorId;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public Integer getDistributorLevel() {
        return distributorLevel;
    }

    public void setDistributorLevel(Integer distributorLevel) {
        this.distributorLevel = distributorLevel;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getInterestsType() {
        return interestsType;
    }

    public void setInterestsType(Integer interestsType) {
        this.interestsType = interestsType;
    }
}
