/*
 * Serializable list row that, for one store, sets an out-of-stock order beside its ERP document
 * and the fh counterpart. Each side carries a date and an outbound time, the ERP dates arrive as
 * preformatted strings, and saleOutMonth places the row in a month. isFhOutSameMonth and orderFlag
 * hold the result of comparing the two sides, alongside a free-text remark; nothing in this class
 * computes them.
 */
package com.calvatro.finance.model.vo.novo;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

public class NovoErpSaleOutMtListVO implements Serializable {
    /**
     * Fixed serialization version: changing it makes previously serialized instances fail to
     * deserialize with InvalidClassException, so keep it when adding fields compatibly.
     */
    private static final long serialVersionUID = -8127439448261753967L;
    private Long id;

    private Long storeId;

    private String storeName;

    /** 缺货单号 */
    private String outOfStockOrderNo;

    /** erp单号 */
    private String erpOrderCode;

    /** 发货单号 */
    private String orderCode;

    /** 缺货单日期 */
    private Date dates;

    /** 缺货单出库时间 */
    private Date ontime;

    /** erp单据日期 */
    private String erpSaleOutTime;

    /** 复核单发货日期 */
    private Date fhDates;

    /** 复核单出库时间  */
    private Date fhOntime;

    /** erp单据复核日期 */
    private String erpSaleOutFhTime;

    /** 月份 */
    @JsonFormat(pattern = "yyyy-MM", timezone="GMT+8")
    private Date saleOutMonth;

    /** 是否缺货单和复核单在同一自然月 */
    private Boolean isFhOutSameMonth;

    /** 缺货单与复核单是否匹配 */
    private String orderFlag;

    private String calDates;

    /** 备注 */
    private String remark;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getOutOfStockOrderNo() {
        return outOfStockOrderNo;
    }

    public void setOutOfStockOrderNo(String outOfStockOrderNo) {
        this.outOfStockOrderNo = outOfStockOrderNo;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Date getDates() {
        return dates;
    }

    public void setDates(Date dates) {
        this.dates = dates;
    }

    public Date getOntime() {
        return ontime;
    }

    public void setOntime(Date ontime) {
        this.ontime = ontime;
    }

    public String getErpSaleOutTime() {
        return erpSaleOutTime;
    }

    public void setErpSaleOutTime(String erpSaleOutTime) {
        this.erpSaleOutTime = erpSaleOutTime;
    }

    public Date getFhDates() {
        return fhDates;
    }

    public void setFhDates(Date fhDates) {
        this.fhDates = fhDates;
    }

    public Date getFhOntime() {
        return fhOntime;
    }

    public void setFhOntime(Date fhOntime) {
        this.fhOntime = fhOntime;
    }

    public String getErpSaleOutFhTime() {
        return erpSaleOutFhTime;
    }

    public void setErpSaleOutFhTime(String erpSaleOutFhTime) {
        this.erpSaleOutFhTime = erpSaleOutFhTime;
    }

    /**
     * saleOutMonth is formatted yyyy-MM in GMT+8, so the day and time are dropped. An instant at
     * 17:00 UTC on a month's last day is already in the next month in GMT+8 and is shown as that
     * month.
     */
    public Date getSaleOutMonth() {
        return saleOutMonth;
    }

    public void setSaleOutMonth(Date saleOutMonth) {
        this.saleOutMonth = saleOutMonth;
    }

    public Boolean getIsFhOutSameMonth() {
        return isFhOutSameMonth;
    }

    public void setIsFhOutSameMonth(Boolean isFhOutSameMonth) {
        this.isFhOutSameMonth = isFhOutSameMonth;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getErpOrderCode() {
        return erpOrderCode;
    }

    public void setErpOrderCode(String erpOrderCode) {
        this.erpOrderCode = erpOrderCode;
    }

    /**
     * Second accessor pair over the same isFhOutSameMonth field. Jackson sees both getters and
     * writes the value twice, under isFhOutSameMonth and fhOutSameMonth, and accepts either key
     * when reading.
     */
    public Boolean getFhOutSameMonth() {
        return isFhOutSameMonth;
    }

    public void setFhOutSameMonth(Boolean fhOutSameMonth) {
        isFhOutSameMonth = fhOutSameMonth;
    }

    public String getCalDates() {
        return calDates;
    }

    public void setCalDates(String calDates) {
        this.calDates = calDates;
    }
}
