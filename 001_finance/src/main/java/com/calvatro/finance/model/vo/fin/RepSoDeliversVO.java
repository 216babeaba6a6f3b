/*
 * Holds one order or after-sales row: channel, merchant and store identifiers, goods, coupon and
 * freight amounts, statuses and sync flags from several outside systems, and reconciliation
 * fields. It extends BaseVO and implements ISheetRow. Every field is reached only through a plain
 * getter and setter with no checks and no derived values, so the subtotal rules in the amount
 * annotations hold only if whoever fills the object keeps them. Date fields keep the reference
 * passed to their setter, so later changes to that Date object show through here. The row number
 * required by ISheetRow is not stored.
 */
package com.calvatro.finance.model.vo.fin;

import com.calvatro.project.support.base.model.BaseVO;
import com.calvatro.project.support.data.model.ISheetRow;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

@ApiModel("rep_so_delivers")
public class RepSoDeliversVO extends BaseVO implements ISheetRow  {

    private String remark;

    private String option;

    private String sysJoint;
    private String logStr;
    private String subModule;

    /**
     * This getter is declared above its field, which Java allows; reading it before any set
     * returns 0, not null, because the field is a primitive int.
     */
    public int getStatusDiffFlag() {
        return statusDiffFlag;
    }

    public void setStatusDiffFlag(int statusDiffFlag) {
        this.statusDiffFlag = statusDiffFlag;
    }

    /**
     * Returns the stored reference itself, not a copy, so a caller that changes the returned Date
     * also changes this row.
     */
    public Date getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(Date checkDate) {
        this.checkDate = checkDate;
    }

    public Date getCreateTimeDb() {
        return createTimeDb;
    }

    public void setCreateTimeDb(Date createTimeDb) {
        this.createTimeDb = createTimeDb;
    }

    @ApiModelProperty("渠道编号")
    private String channelCode;
    @ApiModelProperty("订单类型:0-付款订单数据，1-售后数据")
    private Integer soType;
    @ApiModelProperty("渠道名字")
    private String channelName;
    @ApiModelProperty("商户id")
    private Long merchantId;
    @ApiModelProperty("商家名字")
    private String orgName;
    @ApiModelProperty("店铺id")
    private Long storeId;
    @ApiModelProperty("中台订单号")
    private String orderCode;
    private String origOrderCode;   // 原订单号
    @ApiModelProperty("店铺名字")
    private String storeName;
    /**
     * Order codes are 1xxx and after-sales codes are 4xxx, with 9000 (closed) used by both, so
     * reading a status correctly needs soType as well; nothing here checks that a code matches the
     * type.
     */
    @ApiModelProperty("订单状态订单状态：" +
            "1020已经支付" +
            "9000已经关闭" +
            "1040待审核" +
            "1031待确认" +
            "1050待发货" +
            "1070已签收" +
            "1999已完成" +
            "1060已发货" +
            "售后单" +
            "4030待验收已关闭9000" +
            "验收通过4040" +
            "待审核4000" +
            "已审核通过4010" +
            "已审核失败4020" +
            "已经完成4099")
    private Integer orderStatus;
    @ApiModelProperty("订单创建时间")
    private Date orderCreateTime;

    private Date orderCompleteDate; // 完成时间
    private Date createTimeDb;  // 入库时间
    /**
     * The amount fields are stored as given and nothing recomputes them. For example, with q=3 and
     * r=2, p should be set to 5; with j=10, l=4 and m=2, k is 6 and n is 10-6=4. A setter that
     * changes one part leaves the matching subtotal stale.
     */
    @ApiModelProperty("商品总额（原始金额）o")
    private BigDecimal productAmount;
    @ApiModelProperty("平台优惠金额q")
    private BigDecimal platformAmountShareCoupon;
    @ApiModelProperty("商家优惠金额r")
    private BigDecimal sellerAmountShareCoupon;
    @ApiModelProperty("商品优惠金额小计p=q+r")
    private BigDecimal sumAmountShareCoupon;
    @ApiModelProperty("运费原始金额j")
    private BigDecimal originalDeliveryFee;
    @ApiModelProperty("商家运费优惠金额m")
    private BigDecimal discountDeliveryFee;
    @ApiModelProperty("平台运费优惠金额l")
    private BigDecimal platformFreightReducedAmount;
    @ApiModelProperty("运费优惠小计k=l+m")
    private BigDecimal sumFreightReducedAmount;
    @ApiModelProperty("实际应付运费总额（优惠后）n=j-k")
    private BigDecimal applyPayFreightAmount;

    /**
     * The four status fields and their two sync flags are separate boxed Integers, so each can be
     * null when its source system sent no value; callers comparing them need null checks before
     * unboxing.
     */
    @ApiModelProperty("erp的发货状态取值：1、代发货2已复核")
    private Integer erpStatus;
    @ApiModelProperty("同步中台的状态，类型：string，取值：0、未同步2、同步异常")
    private Integer erpSyncStatus;
    @ApiModelProperty("门店通的状态，订单状态：已接单0已出车1已签收2已驳回3拒收4已取消5售后单待审核1退款中2已退款3驳回4")
    private Integer mdtStatus;
    @ApiModelProperty("同步中台的状态，类型：int，取值：0、未同步2、同步异常")
    private Integer mdtSyncStatus;
    @ApiModelProperty("连锁ERP的状态，类型：string，取值：（订单）1、待处理2、已接单3、已出库4、已签收5、已取消(售后单)1、待审核2、驳回3、审核通过4、已退款\"")
    private Integer chainErpStatus;
    @ApiModelProperty("连锁ERP同步到门店通的状态，同步状态0未同步1已经同步2已经记账")
    private Integer chainErpSyncStatus;
    /**
     * finishFlag is boxed, so a row may have none of the 0/1 values the annotation lists and read
     * as null instead.
     */
    @ApiModelProperty("订单完单状态0未完单1已完单")
    private Integer finishFlag;
    /**
     * judgeOrderStatus has no description or comment and no logic here uses it; it is only stored
     * and returned.
     */
    private Integer judgeOrderStatus;
    private Integer returnCount;    // 对应的原付款单的售后数量
    private Integer returnTotalStatus;  // 原付款单的售后状态

    /**
     * The platform and seller cost amounts each sit beside an mktCost field of the same side; no
     * code here adds them together or checks one against the other.
     */
    private BigDecimal sumPlatformShareAmount; // 平台承担费用
    private BigDecimal mktCostPlatform;
    private BigDecimal sumSellerShareAmount; // 商家承担费用
    private BigDecimal mktCostSeller;
    /**
     * Unlike the boxed flags, this primitive cannot be null, so a row that never had a value set
     * reads as 0, the same as one explicitly set to 0.
     */
    private int statusDiffFlag; // 状态是否不一致
    private Date checkDate;

    public BigDecimal getSumPlatformShareAmount() {
        return sumPlatformShareAmount;
    }

    public void setSumPlatformShareAmount(BigDecimal sumPlatformShareAmount) {
        this.sumPlatformShareAmount = sumPlatformShareAmount;
    }

    public BigDecimal getMktCostPlatform() {
        return mktCostPlatform;
    }

    public void setMktCostPlatform(BigDecimal mktCostPlatform) {
        this.mktCostPlatform = mktCostPlatform;
    }

    public BigDecimal getSumSellerShareAmount() {
        return sumSellerShareAmount;
    }

    public void setSumSellerShareAmount(BigDecimal sumSellerShareAmount) {
        this.sumSellerShareAmount = sumSellerShareAmount;
    }

    public BigDecimal getMktCostSeller() {
        return mktCostSeller;
    }

    public void setMktCostSeller(BigDecimal mktCostSeller) {
        this.mktCostSeller = mktCostSeller;
    }

    public Integer getReturnCount() {
        return returnCount;
    }

    public void setReturnCount(Integer returnCount) {
        this.returnCount = returnCount;
    }

    public Integer getReturnTotalStatus() {
        return returnTotalStatus;
    }

    public void setReturnTotalStatus(Integer returnTotalStatus) {
        this.returnTotalStatus = returnTotalStatus;
    }

    public Integer getJudgeOrderStatus() {
        return judgeOrderStatus;
    }

    public void setJudgeOrderStatus(Integer judgeOrderStatus) {
        this.judgeOrderStatus = judgeOrderStatus;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setSoType(Integer soType) {
        this.soType = soType;
    }

    public Integer getSoType() {
        return soType;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderCreateTime(Date orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public Date getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setProductAmount(BigDecimal productAmount) {
        this.productAmount = productAmount;
    }

    public BigDecimal getProductAmount() {
        return productAmount;
    }

    public void setPlatformAmountShareCoupon(BigDecimal platformAmountShareCoupon) {
        this.platformAmountShareCoupon = platformAmountShareCoupon;
    }

    public BigDecimal getPlatformAmountShareCoupon() {
        return platformAmountShareCoupon;
    }

    public void setSellerAmountShareCoupon(BigDecimal sellerAmountShareCoupon) {
        this.sellerAmountShareCoupon = sellerAmountShareCoupon;
    }

    public BigDecimal getSellerAmountShareCoupon() {
        return sellerAmountShareCoupon;
    }

    public void setSumAmountShareCoupon(BigDecimal sumAmountShareCoupon) {
        this.sumAmountShareCoupon = sumAmountShareCoupon;
    }

    public BigDecimal getSumAmountShareCoupon() {
        return sumAmountShareCoupon;
    }

    public void setOriginalDeliveryFee(BigDecimal originalDeliveryFee) {
        this.originalDeliveryFee = originalDeliveryFee;
    }

    public BigDecimal getOriginalDeliveryFee() {
        return originalDeliveryFee;
    }

    public void setDiscountDeliveryFee(BigDecimal discountDeliveryFee) {
        this.discountDeliveryFee = discountDeliveryFee;
    }

    public BigDecimal getDiscountDeliveryFee() {
        return discountDeliveryFee;
    }

    public void setPlatformFreightReducedAmount(BigDecimal platformFreightReducedAmount) {
        this.platformFreightReducedAmount = platformFreightReducedAmount;
    }

    public BigDecimal getPlatformFreightReducedAmount() {
        return platformFreightReducedAmount;
    }

    public void setSumFreightReducedAmount(BigDecimal sumFreightReducedAmount) {
        this.sumFreightReducedAmount = sumFreightReducedAmount;
    }

    public BigDecimal getSumFreightReducedAmount() {
        return sumFreightReducedAmount;
    }

    public void setApplyPayFreightAmount(BigDecimal applyPayFreightAmount) {
        this.applyPayFreightAmount = applyPayFreightAmount;
    }

    public BigDecimal getApplyPayFreightAmount() {
        return applyPayFreightAmount;
    }

    public void setErpStatus(Integer erpStatus) {
        this.erpStatus = erpStatus;
    }

    public Integer getErpStatus() {
        return erpStatus;
    }

    public void setErpSyncStatus(Integer erpSyncStatus) {
        this.erpSyncStatus = erpSyncStatus;
    }

    public Integer getErpSyncStatus() {
        return erpSyncStatus;
    }

    public void setMdtStatus(Integer mdtStatus) {
        this.mdtStatus = mdtStatus;
    }

    public Integer getMdtStatus() {
        return mdtStatus;
    }

    public void setMdtSyncStatus(Integer mdtSyncStatus) {
        this.mdtSyncStatus = mdtSyncStatus;
    }

    public Integer getMdtSyncStatus() {
        return mdtSyncStatus;
    }

    public void setChainErpStatus(Integer chainErpStatus) {
        this.chainErpStatus = chainErpStatus;
    }

    public Integer getChainErpStatus() {
        return chainErpStatus;
    }

    public void setChainErpSyncStatus(Integer chainErpSyncStatus) {
        this.chainErpSyncStatus = chainErpSyncStatus;
    }

    public Integer getChainErpSyncStatus() {
        return chainErpSyncStatus;
    }

    public void setFinishFlag(Integer finishFlag) {
        this.finishFlag = finishFlag;
    }

    public Integer getFinishFlag() {
        return finishFlag;
    }

    /**
     * setRow ignores its argument, so a sheet reader that sets a row number here cannot get it
     * back.
     */
    @Override
    public void setRow(int row) {

    }

    /**
     * Returns 0 for every instance, whatever setRow was given, so any row-based lookup through
     * ISheetRow sees all of these rows as row 0.
     */
    @Override
    public int getRow() {
        return 0;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getSysJoint() {
        return sysJoint;
    }

    public void setSysJoint(String sysJoint) {
        this.sysJoint = sysJoint;
    }

    public String getLogStr() {
        return logStr;
    }

    public void setLogStr(String logStr) {
        this.logStr = logStr;
    }

    public String getOrigOrderCode() {
        return origOrderCode;
    }

    public String getSubModule() {
        return subModule;
    }

    public void setSubModule(String subModule) {
        this.subModule = subModule;
    }

    public void setOrigOrderCode(String origOrderCode) {
        this.origOrderCode = origOrderCode;
    }

    public Date getOrderCompleteDate() {
        return orderCompleteDate;
    }

    public void setOrderCompleteDate(Date orderCompleteDate) {
        this.orderCompleteDate = orderCompleteDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
