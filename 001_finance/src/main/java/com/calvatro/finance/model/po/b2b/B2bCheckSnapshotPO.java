/*
 * Holds one result row of a B2B check: the project and store-bound scheme it came from, the
 * channel and store checked, and the benchmark and comparative bill dates and periods. It also
 * holds the platform order and return numbers, the check status and time, any manual handling of
 * an exception order, and the ERP, OMS and difference amounts. Setters store values as given and
 * getters return them unchanged, and no field is computed from another, so the project name, type
 * and difference amount hold only what a caller sets. checkProjectId is a Long, the same type as
 * the id of B2bCheckProjectPO, but this class holds no reference to such an object.
 */
package com.calvatro.finance.model.po.b2b;

import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * b2b校对工程 - 结果数据
 */
public class B2bCheckSnapshotPO extends BasePO {

    /**
     * Used only by the overriding getId and setId below, and null until set.
     */
    private Long id;

    /** 批次号 */
    private String poolCode;
    /** 校对工程id */
    private Long checkProjectId;
    /** 门店绑定方案ID */
    private Long storeCheckProjectId;
    /** 门店绑定方案名称 */
    private String storeCheckProjectName;
    /** 方案配置名称 */
    private String checkProjectName;
    /** 方案配置类型 */
    private Integer checkProjectType;
    /** 校对（渠道） */
    private String channelCode;
    /**
     * Set independently of channelCode, and nothing here checks that the code and name agree.
     */
    private String channelName;
    /** 校对（门店ID） */
    private Long storeId;
    /** 校对（门店编码） */
    private String storeCode;
    /**
     * Set independently of storeId and storeCode, so the three can disagree or be partly null.
     */
    private String storeName;
    /** 基准（账单日) */
    private Date billDate;
    /** 基准（账期） */
    private Date billMonth;
    /** 对比（账单日） */
    private Date checkBillDate;
    /** 对比（账期） */
    private Date checkBillMonth;
    /** 订单标识 */
    private String orderFlag;
    /** 业务类型 */
    private String businessName;
    /**
     * 货品业务线
     */
    private Integer goodsBusinessLine;

    /**
     * 货品业务线名称
     */
    private String goodsBusinessLineName;

    /** 平台订单号 */
    private String platformPurchaseCode;
    /** 平台退单号 */
    private String platformReturnedCode;
    /** 校对状态 */
    private Integer checkStatus;
    /** 核对时间 */
    private Date checkTime;
    /** 核对协议日期 */
    private Date checkAgreementDate;
    /** 异常订单手工处理状态 */
    private Integer manualProcessingStatus;
    /** 异常订单手工处理类型 */
    private Integer manualProcessingType;
    /** 异常订单手工处理用户名 */
    private String manualProcessingUsername;
    /** 异常订单手工处理时间 */
    private Date manualProcessingTime;
    /** 异常订单手工处理备注 */
    private String manualProcessingRemark;
    /** ERP校对金额 */
    private BigDecimal erpCheckAmount;
    /** OMS校对金额 */
    private BigDecimal omsCheckAmount;
    /** 差异金额 */
    private BigDecimal diffCheckAmount;
    /** 备注 */
    private String remark;

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The batch number is a plain String that nothing in this class creates or checks.
     */
    public String getPoolCode() {
        return poolCode;
    }

    public void setPoolCode(String poolCode) {
        this.poolCode = poolCode;
    }

    public Long getCheckProjectId() {
        return checkProjectId;
    }

    public void setCheckProjectId(Long checkProjectId) {
        this.checkProjectId = checkProjectId;
    }

    public Long getStoreCheckProjectId() {
        return storeCheckProjectId;
    }

    public void setStoreCheckProjectId(Long storeCheckProjectId) {
        this.storeCheckProjectId = storeCheckProjectId;
    }

    public String getStoreCheckProjectName() {
        return storeCheckProjectName;
    }

    public void setStoreCheckProjectName(String storeCheckProjectName) {
        this.storeCheckProjectName = storeCheckProjectName;
    }

    public String getCheckProjectName() {
        return checkProjectName;
    }

    public void setCheckProjectName(String checkProjectName) {
        this.checkProjectName = checkProjectName;
    }

    /**
     * Stored on its own in this row, so changing projectType on a B2bCheckProjectPO leaves this
     * value as it was.
     */
    public Integer getCheckProjectType() {
        return checkProjectType;
    }

    public void setCheckProjectType(Integer checkProjectType) {
        this.checkProjectType = checkProjectType;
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

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    /**
     * billMonth is a full Date that nothing here truncates to a month, so any day and time part
     * the caller sets is kept and counts in Date comparisons.
     */
    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    /**
     * The comparative dates are separate from billDate and billMonth, and nothing here requires
     * the two sides to share a date or period.
     */
    public Date getCheckBillDate() {
        return checkBillDate;
    }

    public void setCheckBillDate(Date checkBillDate) {
        this.checkBillDate = checkBillDate;
    }

    public Date getCheckBillMonth() {
        return checkBillMonth;
    }

    public void setCheckBillMonth(Date checkBillMonth) {
        this.checkBillMonth = checkBillMonth;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public Integer getGoodsBusinessLine() {
        return goodsBusinessLine;
    }

    public void setGoodsBusinessLine(Integer goodsBusinessLine) {
        this.goodsBusinessLine = goodsBusinessLine;
    }

    public String getGoodsBusinessLineName() {
        return goodsBusinessLineName;
    }

    public void setGoodsBusinessLineName(String goodsBusinessLineName) {
        this.goodsBusinessLineName = goodsBusinessLineName;
    }

    /**
     * Order and return numbers are separate fields, and nothing here requires either one to be
     * set.
     */
    public String getPlatformPurchaseCode() {
        return platformPurchaseCode;
    }

    public void setPlatformPurchaseCode(String platformPurchaseCode) {
        this.platformPurchaseCode = platformPurchaseCode;
    }

    public String getPlatformReturnedCode() {
        return platformReturnedCode;
    }

    public void setPlatformReturnedCode(String platformReturnedCode) {
        this.platformReturnedCode = platformReturnedCode;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    /**
     * Returns the stored Date itself, so changing it changes this row's check time.
     */
    public Date getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    public Date getCheckAgreementDate() {
        return checkAgreementDate;
    }

    public void setCheckAgreementDate(Date checkAgreementDate) {
        this.checkAgreementDate = checkAgreementDate;
    }

    /**
     * The five manual processing fields are set independently, so a status can be present with no
     * username, time or remark.
     */
    public Integer getManualProcessingStatus() {
        return manualProcessingStatus;
    }

    public void setManualProcessingStatus(Integer manualProcessingStatus) {
        this.manualProcessingStatus = manualProcessingStatus;
    }

    public Integer getManualProcessingType() {
        return manualProcessingType;
    }

    public void setManualProcessingType(Integer manualProcessingType) {
        this.manualProcessingType = manualProcessingType;
    }

    public String getManualProcessingUsername() {
        return manualProcessingUsername;
    }

    public void setManualProcessingUsername(String manualProcessingUsername) {
        this.manualProcessingUsername = manualProcessingUsername;
    }

    public Date getManualProcessingTime() {
        return manualProcessingTime;
    }

    public void setManualProcessingTime(Date manualProcessingTime) {
        this.manualProcessingTime = manualProcessingTime;
    }

    public String getManualProcessingRemark() {
        return manualProcessingRemark;
    }

    public void setManualProcessingRemark(String manualProcessingRemark) {
        this.manualProcessingRemark = manualProcessingRemark;
    }

    /**
     * The amounts are BigDecimal, so compare them with compareTo rather than equals: equals also
     * compares scale and treats 1.0 and 1.00 as different.
     */
    public BigDecimal getErpCheckAmount() {
        return erpCheckAmount;
    }

    public void setErpCheckAmount(BigDecimal erpCheckAmount) {
        this.erpCheckAmount = erpCheckAmount;
    }

    public BigDecimal getOmsCheckAmount() {
        return omsCheckAmount;
    }

    public void setOmsCheckAmount(BigDecimal omsCheckAmount) {
        this.omsCheckAmount = omsCheckAmount;
    }

    /**
     * Not derived from the ERP and OMS amounts: after setting those to 100.00 and 90.00, this
     * still returns null until setDiffCheckAmount stores a value.
     */
    public BigDecimal getDiffCheckAmount() {
        return diffCheckAmount;
    }

    public void setDiffCheckAmount(BigDecimal diffCheckAmount) {
        this.diffCheckAmount = diffCheckAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
