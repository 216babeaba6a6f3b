/*
 * Holds one row of store-level reconciliation statistics and has no logic of its own. It carries
 * platform, channel and store identity, two dates, a remark, and five BigDecimal amounts. Each
 * amount is recorded twice, once from the ERP journal and once from the collection flow. Each
 * property is reached only through a plain getter and setter, so the code that fills an instance
 * decides every value, including whether an amount is null or zero. Jackson writes the two Date
 * fields as day-only text and reads them back with the same pattern.
 */
package com.calvatro.finance.model.vo.b2c;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Adds these fields on top of whatever BaseVO declares. Every field here is a reference type with
 * no initializer, so any field that is never set stays null.
 */
public class CheckStoreDiffStatisticsVO extends BaseVO {

    /**
     * 平台编码
     */
    private String platformCode;

    /**
     * 平台名称
     */
    private String platformName;

    /**
     * 渠道编码
     */
    private String channelCode;

    /**
     * 渠道名称
     */
    private String channelName;

    /**
     * 店铺Id
     */
    private Long storeId;

    /**
     * 店铺编码
     */
    private String storeCode;

    /**
     * 店铺名称
     */
    private String storeName;

    /**
     * 账单月
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date billMonth;

    /**
     * 核对账单月
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date checkBillMonth;

    /**
     * 平台差异订单(ERP日记账)
     */
    private BigDecimal difErpAmount;

    /**
     * 平台差异订单(收款流水)
     */
    private BigDecimal difActualAmount;

    /**
     * 实收涉及其他账单(ERP日记账)
     */
    private BigDecimal relateOtherErpAmount;

    /**
     * 实收涉及其他账单(收款流水)
     */
    private BigDecimal relateOtherActualAmount;

    /**
     * 操作人员手动剔除
     */
    private BigDecimal residueNotMatchErpAmount;

    /**
     * 操作人员手动剔除
     */
    private BigDecimal residueNotMatchActualAmount;

    /**
     * 既没实收也没平台差异的订单(ERP日记账)
     */
    private BigDecimal residueAloneErpAmount;

    /**
     * 既没实收也没平台差异的订单(收款流水)
     */
    private BigDecimal residueAloneActualAmount;

    /**
     * 剩余差异金额(ERP日记账)
     */
    private BigDecimal residueDiffErpAmount;

    /**
     * 剩余差异金额(收款流水)
     */
    private BigDecimal residueDiffActualAmount;

    /**
     * 备注
     */
    private String remark;

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Returns the stored Date as it is. The yyyy-MM-dd pattern only shapes JSON, so Java callers
     * still see the full instant, including any time of day.
     */
    public Date getBillMonth() {
        return billMonth;
    }

    /**
     * Keeps the caller's Date instance rather than a copy, so later changes to that instance show
     * up here. In JSON the value is rendered in GMT+8, so an instant at 16:00 UTC already falls on
     * the next calendar day.
     */
    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    /**
     * Formatted the same way as billMonth. Nothing here ties the two dates together or checks
     * their order.
     */
    public Date getCheckBillMonth() {
        return checkBillMonth;
    }

    public void setCheckBillMonth(Date checkBillMonth) {
        this.checkBillMonth = checkBillMonth;
    }

    /**
     * Read together with getDifActualAmount: the pair gives the same category from the two
     * sources. Callers must compute any gap between them.
     */
    public BigDecimal getDifErpAmount() {
        return difErpAmount;
    }

    /**
     * BigDecimal keeps its scale, so 10.5 and 10.50 are held as distinct values. Use compareTo,
     * not equals, to test whether two amounts are equal.
     */
    public void setDifErpAmount(BigDecimal difErpAmount) {
        this.difErpAmount = difErpAmount;
    }

    public BigDecimal getDifActualAmount() {
        return difActualAmount;
    }

    public void setDifActualAmount(BigDecimal difActualAmount) {
        this.difActualAmount = difActualAmount;
    }

    public BigDecimal getRelateOtherErpAmount() {
        return relateOtherErpAmount;
    }

    public void setRelateOtherErpAmount(BigDecimal relateOtherErpAmount) {
        this.relateOtherErpAmount = relateOtherErpAmount;
    }

    public BigDecimal getRelateOtherActualAmount() {
        return relateOtherActualAmount;
    }

    public void setRelateOtherActualAmount(BigDecimal relateOtherActualAmount) {
        this.relateOtherActualAmount = relateOtherActualAmount;
    }

    public BigDecimal getResidueNotMatchErpAmount() {
        return residueNotMatchErpAmount;
    }

    public void setResidueNotMatchErpAmount(BigDecimal residueNotMatchErpAmount) {
        this.residueNotMatchErpAmount = residueNotMatchErpAmount;
    }

    public BigDecimal getResidueNotMatchActualAmount() {
        return residueNotMatchActualAmount;
    }

    public void setResidueNotMatchActualAmount(BigDecimal residueNotMatchActualAmount) {
        this.residueNotMatchActualAmount = residueNotMatchActualAmount;
    }

    public BigDecimal getResidueAloneErpAmount() {
        return residueAloneErpAmount;
    }

    public void setResidueAloneErpAmount(BigDecimal residueAloneErpAmount) {
        this.residueAloneErpAmount = residueAloneErpAmount;
    }

    public BigDecimal getResidueAloneActualAmount() {
        return residueAloneActualAmount;
    }

    public void setResidueAloneActualAmount(BigDecimal residueAloneActualAmount) {
        this.residueAloneActualAmount = residueAloneActualAmount;
    }

    /**
     * Stored as given, not derived from the other amounts. The class does no arithmetic, so
     * whether the residue figures agree with the rest depends on whoever sets them.
     */
    public BigDecimal getResidueDiffErpAmount() {
        return residueDiffErpAmount;
    }

    public void setResidueDiffErpAmount(BigDecimal residueDiffErpAmount) {
        this.residueDiffErpAmount = residueDiffErpAmount;
    }

    public BigDecimal getResidueDiffActualAmount() {
        return residueDiffActualAmount;
    }

    public void setResidueDiffActualAmount(BigDecimal residueDiffActualAmount) {
        this.residueDiffActualAmount = residueDiffActualAmount;
    }

    /**
     * Free text, and null when no remark was set, as with every other property here.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
