/*
 * Holds one item split out of a third-party bill batch: the order or after-sale record it refers
 * to, its merchant and store, its settlement date and amount, and its own slice of raw payload.
 * Two separate state groups follow it through later processing: syncStatus, syncFailReason and
 * syncCount for copying into business tables, and chargeStatus, chargeRule, chargeAmount and
 * chargeTime for fee calculation. Accessors only store and return values, so every state change,
 * retry count and amount is set by callers.
 */
package com.calvatro.finance.model.vo.retail;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

@ApiModel(value = "三方平台账单订单原始数据明细VO")
public class FinThirdOriginBillItemVO extends BaseVO {

    @ApiModelProperty(value = "唯一主键")
    private Long id;

    /**
     * Carries the same batch code as FinThirdOriginBillBatchVO.batchNo, which lets items be
     * matched to their batch.
     */
    @ApiModelProperty(value = "批次编码")
    private String batchNo;

    @ApiModelProperty(value = "渠道：详情见ouser.sys_channel")
    private String channelCode;

    @ApiModelProperty(value = "渠道名称")
    private String channelName;

    /**
     * Described as unique per third-party item, but nothing here enforces uniqueness.
     */
    @ApiModelProperty(value = "标识三方明细唯一")
    private String thirdUniqueCode;

    /**
     * With type 2 the after-sale number is expected in outReturnCode, while outOrderCode holds the
     * order number.
     */
    @ApiModelProperty(value = "单据类型：1-订单，2-售后单")
    private Integer orderType;

    @ApiModelProperty(value = "外部订单号")
    private String outOrderCode;

    @ApiModelProperty(value = "外部退款订单号")
    private String outReturnCode;

    @ApiModelProperty(value = "商家id")
    private Long merchantId;

    @ApiModelProperty(value = "商家编码")
    private String merchantNo;

    /**
     * merchantName, storeId, thirdOrgCode and thirdStoreCode carry no Swagger description.
     */
    private String merchantName;

    private Long storeId;

    private String thirdOrgCode;

    private String thirdStoreCode;

    /**
     * The field is a Date, so the stated pattern applies only to its text form when it is
     * serialized or parsed elsewhere.
     */
    @ApiModelProperty(value = "三方账单日期，格式yyyy-MM-dd HH:mm:ss")
    private Date thirdSettlementDate;

    @ApiModelProperty(value = "结算金额")
    private BigDecimal settlementAmount;

    /**
     * Holds this item's part of the batch payload, not the whole batch text kept in the batch VO.
     */
    @ApiModelProperty(value = "拆分后原始报文")
    private String originData;

    /**
     * Sync state is independent of charge state, so an item can be synced and still wait for
     * charging, or the reverse.
     */
    @ApiModelProperty(value = "同步业务表状态：0-未同步，1-同步成功，2-同步失败")
    private Integer syncStatus;

    @ApiModelProperty(value = "同步失败原因")
    private String syncFailReason;

    @ApiModelProperty(value = "同步次数")
    private Integer syncCount;

    @ApiModelProperty(value = "计费状态 0-待计费 1-计费成功 2-计费失败")
    private Integer chargeStatus;

    @ApiModelProperty(value = "计费规则")
    private String chargeRule;

    /**
     * The setter neither computes nor checks the sum described here, so callers must supply the
     * total already added up.
     */
    @ApiModelProperty(value = "计费总额,等于”商品金额“+”商家活动费“+”平台服务费“+”运费“+“处方笺费”+“包装费”+”其他费用“")
    private BigDecimal chargeAmount;

    @ApiModelProperty(value = "计费时间")
    private Date chargeTime;

    @ApiModelProperty(value = "备注")
    private String remark;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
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

    public String getThirdUniqueCode() {
        return thirdUniqueCode;
    }

    public void setThirdUniqueCode(String thirdUniqueCode) {
        this.thirdUniqueCode = thirdUniqueCode;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getOutReturnCode() {
        return outReturnCode;
    }

    public void setOutReturnCode(String outReturnCode) {
        this.outReturnCode = outReturnCode;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getThirdOrgCode() {
        return thirdOrgCode;
    }

    public void setThirdOrgCode(String thirdOrgCode) {
        this.thirdOrgCode = thirdOrgCode;
    }

    public String getThirdStoreCode() {
        return thirdStoreCode;
    }

    public void setThirdStoreCode(String thirdStoreCode) {
        this.thirdStoreCode = thirdStoreCode;
    }

    public Date getThirdSettlementDate() {
        return thirdSettlementDate;
    }

    public void setThirdSettlementDate(Date thirdSettlementDate) {
        this.thirdSettlementDate = thirdSettlementDate;
    }

    public BigDecimal getSettlementAmount() {
        return settlementAmount;
    }

    public void setSettlementAmount(BigDecimal settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public String getOriginData() {
        return originData;
    }

    public void setOriginData(String originData) {
        this.originData = originData;
    }

    public Integer getSyncStatus() {
        return syncStatus;
    }

    /**
     * Any Integer is accepted. The annotation lists 0, 1 and 2.
     */
    public void setSyncStatus(Integer syncStatus) {
        this.syncStatus = syncStatus;
    }

    public String getSyncFailReason() {
        return syncFailReason;
    }

    public void setSyncFailReason(String syncFailReason) {
        this.syncFailReason = syncFailReason;
    }

    public Integer getSyncCount() {
        return syncCount;
    }

    /**
     * As with dismantleCount in the batch VO, retries must increment this value themselves.
     */
    public void setSyncCount(Integer syncCount) {
        this.syncCount = syncCount;
    }

    public Integer getChargeStatus() {
        return chargeStatus;
    }

    /**
     * Status codes here use 1 for success and 2 for failure, while the batch dismantle status uses
     * 2 and 3.
     */
    public void setChargeStatus(Integer chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public String getChargeRule() {
        return chargeRule;
    }

    public void setChargeRule(String chargeRule) {
        this.chargeRule = chargeRule;
    }

    public BigDecimal getChargeAmount() {
        return chargeAmount;
    }

    /**
     * The amount is stored as passed, with no scale or rounding applied.
     */
    public void setChargeAmount(BigDecimal chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public Date getChargeTime() {
        return chargeTime;
    }

    /**
     * chargeTime is set independently of chargeStatus, so both must be written together when an
     * item is charged.
     */
    public void setChargeTime(Date chargeTime) {
        this.chargeTime = chargeTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
