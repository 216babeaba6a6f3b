/*
 * Describes one batch of raw bill data from a third-party channel for a store and bill date,
 * keeping the unsplit payload in originData alongside the state of splitting it into items. The
 * dismantle fields record status, failure reason and attempt count. Accessors only store and
 * return values, so every status change and count increment is left to callers.
 */
package com.calvatro.finance.model.vo.retail;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

public class FinThirdOriginBillBatchVO extends BaseVO {

    @ApiModelProperty(value = "唯一主键")
    private Long id;

    @ApiModelProperty(value = "批次编码")
    private String batchNo;

    /**
     * batchSeq has no Swagger description and is kept as text, so any ordering by it is string
     * ordering.
     */
    private String batchSeq;

    @ApiModelProperty(value = "渠道：详情见ouser.sys_channel")
    private String channelCode;

    @ApiModelProperty(value = "店铺id")
    private Long storeId;

    @ApiModelProperty(value = "账单日期")
    private Date billDate;

    @ApiModelProperty(value = "原始报文")
    private String originData;

    /**
     * The annotation lists 0, 2 and 3, and the setter accepts any Integer, including null.
     */
    @ApiModelProperty(value = "拆解状态：0-未拆解，2-拆解成功，3-拆解失败")
    private Integer dismantleStatus;

    @ApiModelProperty(value = "拆解失败原因")
    private String dismantleFailReason;

    /**
     * Nothing here increments this count, so a caller that retries splitting must read it, add one
     * and set it back.
     */
    @ApiModelProperty(value = "拆解次数")
    private Integer dismantleCount;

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

    public String getBatchSeq() {
        return batchSeq;
    }

    public void setBatchSeq(String batchSeq) {
        this.batchSeq = batchSeq;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public String getOriginData() {
        return originData;
    }

    public void setOriginData(String originData) {
        this.originData = originData;
    }

    public Integer getDismantleStatus() {
        return dismantleStatus;
    }

    /**
     * Status and failure reason are independent fields, so moving to a success status does not
     * clear an earlier dismantleFailReason.
     */
    public void setDismantleStatus(Integer dismantleStatus) {
        this.dismantleStatus = dismantleStatus;
    }

    public String getDismantleFailReason() {
        return dismantleFailReason;
    }

    public void setDismantleFailReason(String dismantleFailReason) {
        this.dismantleFailReason = dismantleFailReason;
    }

    public Integer getDismantleCount() {
        return dismantleCount;
    }

    public void setDismantleCount(Integer dismantleCount) {
        this.dismantleCount = dismantleCount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


}
