/*
 * Mirrors one row of a commission split: it links a parent reconciliation record to an upper and a
 * lower entity at a given level, with an order count and amounts. Amounts here are Long, unlike
 * the BigDecimal amounts in the output DTOs, so moving values between them needs an explicit
 * conversion such as BigDecimal.valueOf. It extends Pagination, so each instance also carries that
 * superclass's state.
 */
package com.calvatro.finance.model.dto.reconciliateCommission;

import com.calvatro.soa.Pagination;

import java.io.Serializable;

/**
 * @desc 分佣明细表
 */
public class ReconciliateCommissionDetailDTO extends Pagination implements Serializable {
    
    /**
     * No serialVersionUID is declared, so Java computes one from the class structure, and adding
     * or renaming a field changes it and makes data serialized earlier unreadable. If Pagination
     * is not Serializable, its fields are not written, and it needs an accessible no-argument
     * constructor for reading back.
     */
    private Long id;
    
    /** 分佣主表id **/
    private Long reconciliateCommissionId;
    
    /** 上级实体类型 **/
    private Integer supEntityType;
    
    /** 上级实体id **/
    private Long supEntityId;
    
    /** 下级实体类型 **/
    private Integer subEntityType;
    
    /** 下级实体id **/
    private Long subEntityId;
    
    /** 佣金级数 **/
    private Integer level;
    
    /** 佣金订单数 **/
    private Integer ordersCount;
    
    /** 佣金订单金额 **/
    private Long ordersAmount;
    
    /** 佣金金额 **/
    private Long commissionsAmount;
    
    /** 公司id **/
    private Long companyId;
    
    /** 是否删除 1已删除 0未删除 **/
    private Integer isDeleted;
    
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getReconciliateCommissionId() {
        return reconciliateCommissionId;
    }

    public void setReconciliateCommissionId(Long reconciliateCommissionId) {
        this.reconciliateCommissionId = reconciliateCommissionId;
    }

    public Integer getSupEntityType() {
        return supEntityType;
    }

    public void setSupEntityType(Integer supEntityType) {
        this.supEntityType = supEntityType;
    }

    public Long getSupEntityId() {
        return supEntityId;
    }

    public void setSupEntityId(Long supEntityId) {
        this.supEntityId = supEntityId;
    }

    public Integer getSubEntityType() {
        return subEntityType;
    }

    public void setSubEntityType(Integer subEntityType) {
        this.subEntityType = subEntityType;
    }

    public Long getSubEntityId() {
        return subEntityId;
    }

    public void setSubEntityId(Long subEntityId) {
        this.subEntityId = subEntityId;
    }

    /**
     * Any Integer, including null or zero, is stored. No range of levels is checked.
     */
    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getOrdersCount() {
        return ordersCount;
    }

    public void setOrdersCount(Integer ordersCount) {
        this.ordersCount = ordersCount;
    }

    /**
     * A Long holds no fractions, so any fractional amount must be scaled before it is stored here.
     * This class does not define that scale.
     */
    public Long getOrdersAmount() {
        return ordersAmount;
    }

    public void setOrdersAmount(Long ordersAmount) {
        this.ordersAmount = ordersAmount;
    }

    public Long getCommissionsAmount() {
        return commissionsAmount;
    }

    public void setCommissionsAmount(Long commissionsAmount) {
        this.commissionsAmount = commissionsAmount;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    /**
     * Values other than 1 and 0, and null, are accepted unchanged. A check such as getIsDeleted()
     * == 1 unboxes and throws NullPointerException when the value is null.
     */
    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

}
