/*
 * Holds one line of an imported actual bill flow from a wallet payment channel as a plain mutable
 * record that extends TableReplacePO and is Serializable. Every accessor stores or returns its
 * field unchanged, with no checks, defaults or conversions, so each field stays null until a
 * caller sets it. Any relation between fields, such as billing direction versus amounts, is kept
 * by callers. Beyond field access, getId and setId override a supertype's declarations and route
 * the identifier to the id field declared here. No serialVersionUID is declared, so the default
 * one derived from the class shape applies and changes whenever fields change.
 */
package com.calvatro.finance.model.po.b2c;

import com.calvatro.finance.model.po.TableReplacePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 微信/支付宝/易宝导入实际账单流水表
 */
public class CheckWalletImportActualFlowPO extends TableReplacePO implements Serializable
{
    /**
     * Identifier read and written by the overriding getId and setId below; as a Long it is null,
     * not 0, before it is assigned.
     */
    private Long id;
    //商家ID
    private Long merchantId;
    // 外部单号
    private String outOrderCode;
    // 业务类型
    private String businessType;
    // 金额
    private BigDecimal collectedAmount;
    // 任务ID
    private Long taskId;
    // 入账时间
    private Date entryTime;
    // 交易订单号
    private String tradeNo;
    // 流水号
    private String streamNo;
    // 商户订单号
    private String merchantOrderNo;
    // 计费类型
    private String billingType;
    // 收入金额
    private BigDecimal incomeAmount;
    // 支出金额
    private BigDecimal payAmount;
    // 手续费
    private BigDecimal serviceAmount;
    //批次id
    private Long batchId;
    //支付方式
    private String payChannel;
    //对方账户
    private String oppositeAccount;
    //对方账户姓名
    private String oppositeAccountName;
    //订单号 （个别渠道使用）
    private String orderCode;
    //商户编码   （个别渠道使用）
    private String merchantAccountNo;
    //流水编号   （个别渠道使用）
    private String businessJournalNumber;
    //业务类型枚举，对应商家导入的文件中的业务类型文案，程序中业务类型如果有特殊处理逻辑，可以通过这个字段判断
    private Integer businessTypeEnum;
    //账单类型 1：入账， 2：出账
    private Integer billingTypeEnum;
    //渠道code
    private String channelCode;
    //渠道名称
    private String channelName;
    //费用类型，true:febs平台给商家退款，false：商家主动退款
    private Boolean costType;
    //微信手续费
    private BigDecimal serviceChargeWx;
    //店铺名称
    private String storeName;
    //店铺id
    private Long storeId;
    //店铺编码
    private String storeCode;
    //平台类型
    private Integer platformType;
    //唯一标识 03012_平台交易流水号_金额
    private String uniqueCode;
    //费率
    private String rate;

    //支付宝收支类型 IN_OUT_TYPE  收支标识  paybill_item_amt:交易金额
    private String flowType;

    /**
     * Free-text note, stored exactly as given, with no trimming or length limit applied here.
     */
    private String remark;
    //翼申购结算  账户金额
    private BigDecimal accountBalance;

    /**
     * Kept as one String whose content and format are whatever the caller passes to setOriginData.
     */
    private String originData;

    /**
     * Platform code and name are set separately; nothing here keeps them consistent with each
     * other or with the Integer platformType.
     */
    private String platformCode;

    private String platformName;

    /**
     * Overrides the supertype accessor so the identifier comes from this class's own id field.
     */
    @Override
    public Long getId()
    {
        return id;
    }

    /**
     * Writes the same id field that getId reads, so a set followed by a get returns the same Long.
     */
    @Override
    public void setId(Long id)
    {
        this.id = id;
    }

    /**
     * Batch and task identifiers are independent Long values; neither is checked against the
     * other.
     */
    public Long getBatchId()
    {
        return batchId;
    }

    public void setBatchId(Long batchId)
    {
        this.batchId = batchId;
    }

    public Long getMerchantId()
    {
        return merchantId;
    }

    public void setMerchantId(Long merchantId)
    {
        this.merchantId = merchantId;
    }

    public String getOutOrderCode()
    {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode)
    {
        this.outOrderCode = outOrderCode;
    }

    public String getBusinessType()
    {
        return businessType;
    }

    public void setBusinessType(String businessType)
    {
        this.businessType = businessType;
    }

    /**
     * BigDecimal is immutable, so handing out the stored reference cannot let a caller change the
     * amount; only the setter replaces it.
     */
    public BigDecimal getCollectedAmount()
    {
        return collectedAmount;
    }

    public void setCollectedAmount(BigDecimal collectedAmount)
    {
        this.collectedAmount = collectedAmount;
    }

    public Long getTaskId()
    {
        return taskId;
    }

    public void setTaskId(Long taskId)
    {
        this.taskId = taskId;
    }

    /**
     * Returns the stored Date instance itself, not a copy, so a caller that mutates it also
     * changes this record's entry time.
     */
    public Date getEntryTime()
    {
        return entryTime;
    }

    /**
     * Keeps the caller's Date instance, so later changes made through the caller's reference show
     * up here.
     */
    public void setEntryTime(Date entryTime)
    {
        this.entryTime = entryTime;
    }

    public String getTradeNo()
    {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo)
    {
        this.tradeNo = tradeNo;
    }

    public String getStreamNo()
    {
        return streamNo;
    }

    public void setStreamNo(String streamNo)
    {
        this.streamNo = streamNo;
    }

    public String getMerchantOrderNo()
    {
        return merchantOrderNo;
    }

    public void setMerchantOrderNo(String merchantOrderNo)
    {
        this.merchantOrderNo = merchantOrderNo;
    }

    public String getBillingType()
    {
        return billingType;
    }

    public void setBillingType(String billingType)
    {
        this.billingType = billingType;
    }

    /**
     * Income and outgoing amounts sit in separate fields; nothing here derives one from the other
     * or checks that only one is set.
     */
    public BigDecimal getIncomeAmount()
    {
        return incomeAmount;
    }

    public void setIncomeAmount(BigDecimal incomeAmount)
    {
        this.incomeAmount = incomeAmount;
    }

    public BigDecimal getPayAmount()
    {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount)
    {
        this.payAmount = payAmount;
    }

    /**
     * serviceAmount and serviceChargeWx are two independent fee fields; neither is filled from the
     * other here.
     */
    public BigDecimal getServiceAmount()
    {
        return serviceAmount;
    }

    public void setServiceAmount(BigDecimal serviceAmount)
    {
        this.serviceAmount = serviceAmount;
    }

    public String getPayChannel()
    {
        return payChannel;
    }

    public void setPayChannel(String payChannel)
    {
        this.payChannel = payChannel;
    }

    public String getOppositeAccount()
    {
        return oppositeAccount;
    }

    public void setOppositeAccount(String oppositeAccount)
    {
        this.oppositeAccount = oppositeAccount;
    }

    public String getOppositeAccountName()
    {
        return oppositeAccountName;
    }

    public void setOppositeAccountName(String oppositeAccountName)
    {
        this.oppositeAccountName = oppositeAccountName;
    }

    public String getOrderCode()
    {
        return orderCode;
    }

    public void setOrderCode(String orderCode)
    {
        this.orderCode = orderCode;
    }

    public String getMerchantAccountNo()
    {
        return merchantAccountNo;
    }

    public void setMerchantAccountNo(String merchantAccountNo)
    {
        this.merchantAccountNo = merchantAccountNo;
    }

    public String getBusinessJournalNumber()
    {
        return businessJournalNumber;
    }

    public void setBusinessJournalNumber(String businessJournalNumber)
    {
        this.businessJournalNumber = businessJournalNumber;
    }

    /**
     * Integer wrapper that may be null; assigning the result to an int unboxes it and throws
     * NullPointerException when unset.
     */
    public Integer getBusinessTypeEnum()
    {
        return businessTypeEnum;
    }

    public void setBusinessTypeEnum(Integer businessTypeEnum)
    {
        this.businessTypeEnum = businessTypeEnum;
    }

    /**
     * Returns null when unset, so a check like getBillingTypeEnum() == 1 unboxes and throws
     * NullPointerException.
     */
    public Integer getBillingTypeEnum()
    {
        return billingTypeEnum;
    }

    /**
     * Stores any Integer, including values other than the 1 and 2 listed in the field comment,
     * without checking.
     */
    public void setBillingTypeEnum(Integer billingTypeEnum)
    {
        this.billingTypeEnum = billingTypeEnum;
    }

    public String getChannelCode()
    {
        return channelCode;
    }

    public void setChannelCode(String channelCode)
    {
        this.channelCode = channelCode;
    }

    public String getChannelName()
    {
        return channelName;
    }

    public void setChannelName(String channelName)
    {
        this.channelName = channelName;
    }

    /**
     * Boolean wrapper with three states: true, false, and null when unset. Using it directly in an
     * if unboxes it and throws NullPointerException on null.
     */
    public Boolean getCostType()
    {
        return costType;
    }

    public void setCostType(Boolean costType)
    {
        this.costType = costType;
    }

    public BigDecimal getServiceChargeWx()
    {
        return serviceChargeWx;
    }

    public void setServiceChargeWx(BigDecimal serviceChargeWx)
    {
        this.serviceChargeWx = serviceChargeWx;
    }

    public String getStoreName()
    {
        return storeName;
    }

    public void setStoreName(String storeName)
    {
        this.storeName = storeName;
    }

    public Long getStoreId()
    {
        return storeId;
    }

    public void setStoreId(Long storeId)
    {
        this.storeId = storeId;
    }

    public String getStoreCode()
    {
        return storeCode;
    }

    public void setStoreCode(String storeCode)
    {
        this.storeCode = storeCode;
    }

    public Integer getPlatformType()
    {
        return platformType;
    }

    public void setPlatformType(Integer platformType)
    {
        this.platformType = platformType;
    }

    /**
     * Returned as stored; nothing in this class assembles it from the trade number and amount, so
     * callers must build it and keep it in step with those fields.
     */
    public String getUniqueCode()
    {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode)
    {
        this.uniqueCode = uniqueCode;
    }

    /**
     * Rate is held as text, so arithmetic needs a parse such as new BigDecimal(rate), which throws
     * NumberFormatException on non-numeric text.
     */
    public String getRate()
    {
        return rate;
    }

    public void setRate(String rate)
    {
        this.rate = rate;
    }

    public String getRemark()
    {
        return remark;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public BigDecimal getAccountBalance()
    {
        return accountBalance;
    }

    public void setAccountBalance(BigDecimal accountBalance)
    {
        this.accountBalance = accountBalance;
    }

    /**
     * Flow type is free text; no set of allowed values is checked here.
     */
    public String getFlowType()
    {
        return flowType;
    }

    public void setFlowType(String flowType)
    {
        this.flowType = flowType;
    }

    public String getOriginData()
    {
        return originData;
    }

    public void setOriginData(String originData)
    {
        this.originData = originData;
    }

    public String getPlatformCode()
    {
        return platformCode;
    }

    public void setPlatformCode(String platformCode)
    {
        this.platformCode = platformCode;
    }

    public String getPlatformName()
    {
        return platformName;
    }

    public void setPlatformName(String platformName)
    {
        this.platformName = platformName;
    }
}
