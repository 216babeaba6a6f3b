/*
 * Carries one channel settlement bill for import: its code, billing month, channel and merchant
 * account, check and generation status, voucher number, bill flag and money type. It also holds
 * the bill's bookkeeping lines in channelBookkeepingImportDTOS. Values are only stored and
 * returned. No status change or list content is checked, and the list may be null or empty.
 */
package com.calvatro.finance.model.dto.kingdee;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 对外渠道结算单导入DTO
 */
public class ChannelSettlementImportDTO implements Serializable {

    private static final long serialVersionUID = -4172908565278433663L;

    /**
     * 结算单编号
     */
    private String code;

    /**
     * 账期
     */
    private Date billMonth;

    /**
     * 类型
     * 5:联营账户编码/账户编码(核算项目)
     */
    private Integer accountMain;

    /**
     * 机构编码
     */
    private String channelCode;

    /**
     * 渠道名称
     */
    private String channelName;

    /**
     * 商户账号编码
     * 账户编码(核算项目)
     */
    private String merchantAccountNo;

    /**
     * 核算状态
     */
    private Integer checkStatus;

    /**
     * 生成流水状态
     * 0，未生成
     * 1，已生成待审核
     * 2，审核拒绝
     * 3，同步成功
     */
    private Integer generateStatus;

    /**
     * 核对时间，后台定时任务使用判断
     * 单据时间
     */
    private Date checkTime;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 凭证编码
     */
    private String voucherNo;

    /**
     * 单据标识：
     * 正常 A1，调整单 A2
     */
    private String orderFlag;

    /**
     * 钱类型
     */
    private Integer PaymentBaseType;

    /**
     * The bookkeeping lines of this bill. The setter keeps the caller's list reference, so later
     * changes to that list show up here. Serializing the bill also requires the list object itself
     * to be serializable.
     */
    private List<ChannelBookkeepingImportDTO> channelBookkeepingImportDTOS;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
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

    public String getMerchantAccountNo() {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo) {
        this.merchantAccountNo = merchantAccountNo;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    /**
     * Status codes 0 to 3 from the field comment are plain integers. Nothing here enforces their
     * order of not generated, awaiting review, rejected, synced.
     */
    public Integer getGenerateStatus() {
        return generateStatus;
    }

    public void setGenerateStatus(Integer generateStatus) {
        this.generateStatus = generateStatus;
    }

    public Date getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    public List<ChannelBookkeepingImportDTO> getChannelBookkeepingImportDTOS() {
        return channelBookkeepingImportDTOS;
    }

    public void setChannelBookkeepingImportDTOS(List<ChannelBookkeepingImportDTO> channelBookkeepingImportDTOS) {
        this.channelBookkeepingImportDTOS = channelBookkeepingImportDTOS;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    /**
     * The flag is text compared by value: A1 marks a normal bill and A2 an adjustment. Any other
     * string is stored as it is.
     */
    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    /**
     * Per the field comment, 5 means the accounting-project account code applies, and
     * merchantAccountNo holds that code.
     */
    public Integer getAccountMain() {
        return accountMain;
    }

    public void setAccountMain(Integer accountMain) {
        this.accountMain = accountMain;
    }

    public Integer getPaymentBaseType() {
        return PaymentBaseType;
    }

    public void setPaymentBaseType(Integer paymentBaseType) {
        // The field name starts with a capital letter, so it differs from the parameter only by
        // case and is assigned without this.
        PaymentBaseType = paymentBaseType;
    }
}
