/*
 * Holds one settlement total per merchant product per cycle. It records the cycle type and time
 * window, a running sales count from earlier cycles, and totals for forward orders, after-sale
 * returns and refund-only orders. It also holds product counts split into originals and gifts,
 * settlement amounts for two parties, the serialized rule and formula used, a status and a remark.
 * All values come in through setters and nothing is derived here, so the totals only match their
 * detail rows if the caller fills them consistently.
 */
package com.calvatro.finance.model.po.fin.merchant.product;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.project.support.base.model.BasePO;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

public class FinMerchantProductSettlementPO extends BasePO {
    @ApiModelProperty("商家商品结算编号")
    private String settlementCode;
    @ApiModelProperty("商品标品id")
    private String productCode;
    @ApiModelProperty("商家编码")
    private String merchantCode;
    /**
     * Stored as a raw Integer with no check against the annotated codes 1, 2 and 3.
     */
    @ApiModelProperty("结算单类型：1、 周 2、 月 3、 年")
    private Integer cycleType;
    /**
     * Only stored here: nothing in this class adds the current cycle's counts to it, so the caller
     * has to supply the running total.
     */
    @ApiModelProperty("截止上周期累计正品数量总数")
    private Long lastTotalSaleNum;
    /**
     * Jackson writes and parses both cycle times with this pattern at GMT+8. For example, an
     * instant of 2020-01-01 00:00:00 UTC is rendered as "2020-01-01 08:00:00", and the same text
     * is read back as that instant.
     */
    @ApiModelProperty("结算周期开始时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date cycleStartTime;
    @ApiModelProperty("结算周期截止时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date cycleEndTime;
    @ApiModelProperty("商品类型：1、 单品 2、 组合商品")
    private Integer productType;
    /**
     * Counts in this class are Long, which leaves room for sums over many detail rows. soNum
     * counts orders, while soProductNum counts product units.
     */
    @ApiModelProperty("正向订单数")
    private Long soNum;
    @ApiModelProperty("正向订单商品数")
    private Long soProductNum;
    @ApiModelProperty("正向订单原始金额")
    private BigDecimal soOriginAmount;
    @ApiModelProperty("正向订单优惠金额")
    private BigDecimal soShareAmount;
    @ApiModelProperty("正向订单实付金额")
    private BigDecimal soPaymentAmount;
    @ApiModelProperty("售后订单数")
    private Long returnNum;
    @ApiModelProperty("售后订单商品数")
    private Long returnProductNum;
    @ApiModelProperty("售后订单金额")
    private BigDecimal returnAmount;
    /**
     * Refund-only totals are kept apart from the return totals, so a cycle can report both without
     * one overlapping the other.
     */
    @ApiModelProperty("仅退款无售后订单数")
    private Long refundNum;
    @ApiModelProperty("仅退款无售后订单商品数")
    private Long refundProductNum;
    @ApiModelProperty("仅退款无售后订单金额")
    private BigDecimal refundAmount;

    /**
     * The three counts are independent fields, and nothing here checks that they add up to
     * soProductNum.
     */
    @ApiModelProperty("原品数量")
    private Long originProductNum;
    @ApiModelProperty("有值赠品数量")
    private Long giveProductNum;
    @ApiModelProperty("无值赠品数量")
    private Long freeGiveProductNum;

    /**
     * The two party amounts are set separately, and no relation to the order amounts is enforced
     * here.
     */
    @ApiModelProperty("合作方甲结算金额")
    private BigDecimal costSettlementAmount;
    @ApiModelProperty("合作方乙结算金额")
    private BigDecimal jztSettlementAmount;

    /**
     * Kept as opaque text: this class neither parses nor validates it, and the same holds for
     * formula.
     */
    @ApiModelProperty("结算配置规则对象序列化字符串")
    private String ruleInfo;

    @ApiModelProperty("计算公式")
    private String formula;

    /**
     * No status codes are defined in this class. Any Integer is accepted, including null.
     */
    @ApiModelProperty("统计状态")
    private Integer status;

    @ApiModelProperty("备注")
    private String remark;
    private Integer hasFixFlag;

    /**
     * Plain accessors with no validation. The Date getters return the stored instance itself.
     */
    public String getSettlementCode() {
        return settlementCode;
    }

    public void setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public Integer getCycleType() {
        return cycleType;
    }

    public void setCycleType(Integer cycleType) {
        this.cycleType = cycleType;
    }

    public Long getLastTotalSaleNum() {
        return lastTotalSaleNum;
    }

    public void setLastTotalSaleNum(Long lastTotalSaleNum) {
        this.lastTotalSaleNum = lastTotalSaleNum;
    }

    public Date getCycleStartTime() {
        return cycleStartTime;
    }

    public void setCycleStartTime(Date cycleStartTime) {
        this.cycleStartTime = cycleStartTime;
    }

    public Date getCycleEndTime() {
        return cycleEndTime;
    }

    public void setCycleEndTime(Date cycleEndTime) {
        this.cycleEndTime = cycleEndTime;
    }

    public Integer getProductType() {
        return productType;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public Long getSoNum() {
        return soNum;
    }

    public void setSoNum(Long soNum) {
        this.soNum = soNum;
    }

    public Long getSoProductNum() {
        return soProductNum;
    }

    public void setSoProductNum(Long soProductNum) {
        this.soProductNum = soProductNum;
    }

    public BigDecimal getSoOriginAmount() {
        return soOriginAmount;
    }

    public void setSoOriginAmount(BigDecimal soOriginAmount) {
        this.soOriginAmount = soOriginAmount;
    }

    public BigDecimal getSoShareAmount() {
        return soShareAmount;
    }

    public void setSoShareAmount(BigDecimal soShareAmount) {
        this.soShareAmount = soShareAmount;
    }

    public BigDecimal getSoPaymentAmount() {
        return soPaymentAmount;
    }

    public void setSoPaymentAmount(BigDecimal soPaymentAmount) {
        this.soPaymentAmount = soPaymentAmount;
    }

    public Long getReturnNum() {
        return returnNum;
    }

    public void setReturnNum(Long returnNum) {
        this.returnNum = returnNum;
    }

    public Long getReturnProductNum() {
        return returnProductNum;
    }

    public void setReturnProductNum(Long returnProductNum) {
        this.returnProductNum = returnProductNum;
    }

    public BigDecimal getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(BigDecimal returnAmount) {
        this.returnAmount = returnAmount;
    }

    public Long getRefundNum() {
        return refundNum;
    }

    public void setRefundNum(Long refundNum) {
        this.refundNum = refundNum;
    }

    public Long getRefundProductNum() {
        return refundProductNum;
    }

    public void setRefundProductNum(Long refundProductNum) {
        this.refundProductNum = refundProductNum;
    }

    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    public Long getOriginProductNum() {
        return originProductNum;
    }

    public void setOriginProductNum(Long originProductNum) {
        this.originProductNum = originProductNum;
    }

    public Long getGiveProductNum() {
        return giveProductNum;
    }

    public void setGiveProductNum(Long giveProductNum) {
        this.giveProductNum = giveProductNum;
    }

    public Long getFreeGiveProductNum() {
        return freeGiveProductNum;
    }

    public void setFreeGiveProductNum(Long freeGiveProductNum) {
        this.freeGiveProductNum = freeGiveProductNum;
    }

    public BigDecimal getCostSettlementAmount() {
        return costSettlementAmount;
    }

    public void setCostSettlementAmount(BigDecimal costSettlementAmount) {
        this.costSettlementAmount = costSettlementAmount;
    }

    public BigDecimal getJztSettlementAmount() {
        return jztSettlementAmount;
    }

    public void setJztSettlementAmount(BigDecimal jztSettlementAmount) {
        this.jztSettlementAmount = jztSettlementAmount;
    }

    public String getRuleInfo() {
        return ruleInfo;
    }

    public void setRuleInfo(String ruleInfo) {
        this.ruleInfo = ruleInfo;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getHasFixFlag() {
        return hasFixFlag;
    }

    public void setHasFixFlag(Integer hasFixFlag) {
        this.hasFixFlag = hasFixFlag;
    }
}
