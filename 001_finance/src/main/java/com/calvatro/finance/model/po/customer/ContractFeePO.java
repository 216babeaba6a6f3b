package com.calvatro.finance.model.po.customer;

import com.calvatro.finance.model.po.FinanceBasePo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Fee term of a contract. Amounts come in two forms: feeAmount is a Long in fen, while
 * guaranteeAmount is a BigDecimal with no unit stated. Convert to one unit before comparing or
 * adding them.
 */
public class ContractFeePO extends FinanceBasePo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
     * 主键id
     */
    private Long id;

    /**
     * 合同id
     */
    private Long contractId;

    /**
     * 新版合同id
     */
    private Long newContractId;

    /**
     * 旧版合同id
     */
    private Long oldContractId;

    /**
     * mall合同编号，数据不允许为null
     */
    private String contractCode;

    /**
     * 费用类型id
     */
    private String feeTypeId;

    /**
     * 费用类型码值
     */
    private String feeTypeCode;

    /**
     * 费用类型名称
     */
    private String feeTypeName;

    /**
     * 费用定价,单位:分
     */
    private Long feeAmount;

    /**
     * 费用计算方式，0手动计算，1系统计算
     */
    private Integer createFeeBillType;

    /**
     * 是否保底费用，0不是保底，1保底费用
     */
    private Integer isGuarantee;

    /**
     * 抵扣比例
     */
    private BigDecimal deductionRate;

    /**
     * 费用计算规则明细
     */
    private String feeCalculateRuleDetail;

    /**
     * 结算对象维度  1 订单  2 渠道 
     */
    private Integer countType;
    /**
     * 计提标准 1  C2M取结算价   2 订单结算金额
     */
    private Integer countStandard;


    /**
     * 保底金额
     */
    private BigDecimal guaranteeAmount;

    /**
     * 是否需要审批：0是  1否
     */
    private Integer auditType;

    /**
     * 计费周期
     */
    private Integer countPeriod;

    /**
     * 备注
     */
    private String remark;
    
    /**
     * startItem and itemsPerPage are paging values held next to the fee fields. They are set and
     * read like any other field.
     */
    private Long startItem;

    private Long itemsPerPage;

    public Long getStartItem() {
		return startItem;
	}

	public void setStartItem(Long startItem) {
		this.startItem = startItem;
	}

	public Long getItemsPerPage() {
		return itemsPerPage;
	}

	public void setItemsPerPage(Long itemsPerPage) {
		this.itemsPerPage = itemsPerPage;
	}
	/**
     * 获取 合同id
     *
     * @return contract_id 合同id
     */
    public Long getContractId() {
        // contractId, newContractId and oldContractId are three independent fields. Setting one
        // leaves the other two unchanged.
        return contractId;
    }

    /**
     * 设置 合同id
     *
     * @param contractId 合同id
     */
    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }
    
    /**
     * 获取 新版合同id
     *
     * @return new_contract_id 新版合同id
     */
    public Long getNewContractId() {
        return newContractId;
    }

    /**
     * 设置 新版合同id
     *
     * @param newContractId 新版合同id
     */
    public void setNewContractId(Long newContractId) {
        this.newContractId = newContractId;
    }
    
    

    /**
	 * @return the oldContractId
	 */
	public Long getOldContractId() {
		return oldContractId;
	}

	/**
	 * @param oldContractId the oldContractId to set
	 */
	public void setOldContractId(Long oldContractId) {
		this.oldContractId = oldContractId;
	}

   
    /**
     * 获取 mall合同编号，数据不允许为null
     *
     * @return contract_code mall合同编号，数据不允许为null
     */
    public String getContractCode() {
        // The setter does not reject null, so callers must keep the rule that contractCode is
        // never null.
        return contractCode;
    }

    /**
     * 设置 mall合同编号，数据不允许为null
     *
     * @param contractCode mall合同编号，数据不允许为null
     */
    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    /**
     * 获取 费用类型id
     *
     * @return fee_type_id 费用类型id
     */
    public String getFeeTypeId() {
        // feeTypeId is a String, not a Long like the other ids, so compare it as text.
        return feeTypeId;
    }

    /**
     * 设置 费用类型id
     *
     * @param feeTypeId 费用类型id
     */
    public void setFeeTypeId(String feeTypeId) {
        this.feeTypeId = feeTypeId;
    }

    /**
     * 获取 费用类型码值
     *
     * @return fee_type_code 费用类型码值
     */
    public String getFeeTypeCode() {
        return feeTypeCode;
    }

    /**
     * 设置 费用类型码值
     *
     * @param feeTypeCode 费用类型码值
     */
    public void setFeeTypeCode(String feeTypeCode) {
        this.feeTypeCode = feeTypeCode;
    }

    /**
     * 获取 费用类型名称
     *
     * @return fee_type_name 费用类型名称
     */
    public String getFeeTypeName() {
        return feeTypeName;
    }

    /**
     * 设置 费用类型名称
     *
     * @param feeTypeName 费用类型名称
     */
    public void setFeeTypeName(String feeTypeName) {
        this.feeTypeName = feeTypeName;
    }

    /**
     * 获取 费用定价,单位:分
     *
     * @return fee_amount 费用定价,单位:分
     */
    public Long getFeeAmount() {
        // feeAmount is in fen, so 150000 means 1,500 yuan.
        return feeAmount;
    }

    /**
     * 设置 费用定价,单位:分
     *
     * @param feeAmount 费用定价,单位:分
     */
    public void setFeeAmount(Long feeAmount) {
        this.feeAmount = feeAmount;
    }

    /**
     * 获取 费用计算方式，0手动计算，1系统计算
     *
     * @return create_fee_bill_type 费用计算方式，0手动计算，1系统计算
     */
    public Integer getCreateFeeBillType() {
        return createFeeBillType;
    }

    /**
     * 设置 费用计算方式，0手动计算，1系统计算
     *
     * @param createFeeBillType 费用计算方式，0手动计算，1系统计算
     */
    public void setCreateFeeBillType(Integer createFeeBillType) {
        this.createFeeBillType = createFeeBillType;
    }

    /**
     * 获取 是否保底费用，0不是保底，1保底费用
     *
     * @return is_guarantee 是否保底费用，0不是保底，1保底费用
     */
    public Integer getIsGuarantee() {
        // isGuarantee is an Integer flag, 0 or 1, rather than a boolean. A null value matches
        // neither, so test for 1 explicitly.
        return isGuarantee;
    }

    /**
     * 设置 是否保底费用，0不是保底，1保底费用
     *
     * @param isGuarantee 是否保底费用，0不是保底，1保底费用
     */
    public void setIsGuarantee(Integer isGuarantee) {
        this.isGuarantee = isGuarantee;
    }

    /**
     * 获取 抵扣比例
     *
     * @return deduction_rate 抵扣比例
     */
    public BigDecimal getDeductionRate() {
        // deductionRate is a BigDecimal with no scale or unit stated. Do not assume it uses the
        // millionths of the rebate rule rates.
        return deductionRate;
    }

    /**
     * 设置 抵扣比例
     *
     * @param deductionRate 抵扣比例
     */
    public void setDeductionRate(BigDecimal deductionRate) {
        this.deductionRate = deductionRate;
    }

    /**
     * 获取 费用计算规则明细
     *
     * @return fee_calculate_rule_detail 费用计算规则明细
     */
    public String getFeeCalculateRuleDetail() {
        return feeCalculateRuleDetail;
    }

    /**
     * 设置 费用计算规则明细
     *
     * @param feeCalculateRuleDetail 费用计算规则明细
     */
    public void setFeeCalculateRuleDetail(String feeCalculateRuleDetail) {
        this.feeCalculateRuleDetail = feeCalculateRuleDetail;
    }

    

    /**
	 * @return the countType
	 */
	public Integer getCountType() {
		// countType is 1 to settle by order and 2 to settle by channel. countStandard is 1 to take
		// the C2M settlement price and 2 to take the order settlement amount.
		return countType;
	}

	/**
	 * @param countType the countType to set
	 */
	public void setCountType(Integer countType) {
		this.countType = countType;
	}

	/**
	 * @return the countStandard
	 */
	public Integer getCountStandard() {
		return countStandard;
	}

	/**
	 * @param countStandard the countStandard to set
	 */
	public void setCountStandard(Integer countStandard) {
		this.countStandard = countStandard;
	}

	/**
     * 获取 保底金额
     *
     * @return guarantee_amount 保底金额
     */
    public BigDecimal getGuaranteeAmount() {
        return guaranteeAmount;
    }

    /**
     * 设置 保底金额
     *
     * @param guaranteeAmount 保底金额
     */
    public void setGuaranteeAmount(BigDecimal guaranteeAmount) {
        this.guaranteeAmount = guaranteeAmount;
    }

    /**
     * 获取 是否需要审批：0是  1否
     *
     * @return audit_type 是否需要审批：0是  1否
     */
    public Integer getAuditType() {
        // The auditType values run opposite to the usual flag: 0 means approval is needed and 1
        // means it is not. A check for 1 therefore skips approval.
        return auditType;
    }

    /**
     * 设置 是否需要审批：0是  1否
     *
     * @param auditType 是否需要审批：0是  1否
     */
    public void setAuditType(Integer auditType) {
        this.auditType = auditType;
    }

    /**
     * 获取 计费周期
     *
     * @return count_period 计费周期
     */
    public Integer getCountPeriod() {
        return countPeriod;
    }

    /**
     * 设置 计费周期
     *
     * @param countPeriod 计费周期
     */
    public void setCountPeriod(Integer countPeriod) {
        this.countPeriod = countPeriod;
    }

    /**
     * 获取 备注
     *
     * @return remark 备注
     */
    public String getRemark() {
        return remark;
    }

    /**
     * 设置 备注
     *
     * @param remark 备注
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

   
}
