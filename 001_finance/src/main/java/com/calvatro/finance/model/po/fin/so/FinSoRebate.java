/*
 * Records rebate details for an order: a type code, an event id, a rebate code, a rebate user id
 * and storeMpId, each held as a nullable field set one by one.
 */
package com.calvatro.finance.model.po.fin.so;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table fin_so_rebate; the audit columns come from BasePO.
 */
public class FinSoRebate extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderCode;

    /**
     * Boxed Integer; no allowed values are checked, so any code or null is kept.
     */
    private Integer rebateType;

    private Long rebateEventId;

    /**
     * rebateCode is a String and rebateEventId a Long; they are stored independently with no
     * cross-check between them.
     */
    private String rebateCode;

    private Long rebateUserId;

    /**
     * Same name and type as storeMpId in FinSoItem.
     */
    private Long storeMpId;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getRebateType() {
        return rebateType;
    }

    public void setRebateType(Integer rebateType) {
        this.rebateType = rebateType;
    }

    public Long getRebateEventId() {
        return rebateEventId;
    }

    public void setRebateEventId(Long rebateEventId) {
        this.rebateEventId = rebateEventId;
    }

    public String getRebateCode() {
        return rebateCode;
    }

    public void setRebateCode(String rebateCode) {
        this.rebateCode = rebateCode;
    }

    public Long getRebateUserId() {
        return rebateUserId;
    }

    public void setRebateUserId(Long rebateUserId) {
        this.rebateUserId = rebateUserId;
    }

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }
}
