/*
 * Holds the criteria and results of a merchant product settlement: the product and merchant codes,
 * the cycle type and window, paging values, and the price and gift counts. Each value is exposed
 * through a getter and setter with no logic of its own. defaultInstance gives a weekly,
 * single-product starting point. The two field constructors fill the lookup keys and the window in
 * one call, with or without an end time. Jackson reads and writes the two Date fields in a fixed
 * pattern and time zone; the other fields carry only documentation annotations.
 */
package com.calvatro.finance.model.dto.fin.merchant.product;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.finance.model.enums.fin.merchant.product.FinProductSettlementCycleTypeEnum;
import com.calvatro.finance.model.enums.fin.merchant.product.FinProductSettlementProductTypeEnum;
import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class FinMerchantProductSettlementDTO implements IEntity {
    /**
     * The paging values are primitive ints, so an unset request carries 0 for both rather than
     * null.
     */
    private int startPage;
    private int limitSize;


    @ApiModelProperty("商品标品id集合")
    private List<String> productCodes;

    @ApiModelProperty("商家编码")
    private List<String> merchantCodes;

    /**
     * Per its annotation, 1 is week, 2 is month and 3 is year. defaultInstance fills it from the
     * week enum's code, and nothing here rejects other values.
     */
    @ApiModelProperty("结算单类型：1、 周 2、 月 3、 年")
    private Integer cycleType;

    @ApiModelProperty("商品类型：1、 单品 2、 组合商品")
    private Integer productType;

    @ApiModelProperty("商家商品结算编号")
    private String settlementCode;

    @ApiModelProperty("结算配置规则对象序列化字符串")
    private String ruleInfo;

    /**
     * Jackson writes and parses this as yyyy-MM-dd HH:mm:ss in GMT+8. An instant at midnight UTC
     * appears as the same day at 08:00:00, and a string without a zone is read as GMT+8 time.
     */
    @ApiModelProperty("结算周期开始时间")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
    private Date cycleStartTime;

    @ApiModelProperty("结算周期截止时间")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
    private Date cycleEndTime;

    /**
     * Per its annotation, 0 (the default) means no and 1 means yes. The field itself starts as
     * null, so this class never sets the 0 default.
     */
    @ApiModelProperty("跨周期售后|退款单:默认0否;1是")
    private Integer skippingReFlag;

    @ApiModelProperty("是否锁定")
    private Integer status;

    @ApiModelProperty("结算标品价")
    private BigDecimal settlementPrice;

    @ApiModelProperty("有值赠品数量")
    private Long giveProductNum;

    @ApiModelProperty("无值赠品数量")
    private Long freeGiveProductNum;

    @ApiModelProperty("备注")
    private String remark;


    /**
     * These boxed fields have no annotations and both start null. A check on generateFlag has to
     * treat null apart from false.
     */
    private Boolean generateFlag;
    private Integer triggerCycleType;


    /**
     * Builds an instance with cycleType set to the week enum's code and productType set to the
     * single-product enum's code. Every other field keeps its Java default: lists, dates and codes
     * are null, and the paging ints are 0.
     */
    public static FinMerchantProductSettlementDTO defaultInstance(){
        FinMerchantProductSettlementDTO settlementDTO = new FinMerchantProductSettlementDTO();
        settlementDTO.setCycleType(FinProductSettlementCycleTypeEnum.WEEK.getCode());
        settlementDTO.setProductType(FinProductSettlementProductTypeEnum.SINGLE.getCode());

        return settlementDTO;
    }

    /**
     * Declaring the other constructors removes the implicit no-argument one, so this is declared
     * explicitly. defaultInstance calls it, and Jackson's default bean deserialization needs it.
     */
    public FinMerchantProductSettlementDTO(){}

    /**
     * Stores the given lists and dates as passed, with no null check. A list changed by the caller
     * afterwards is the same list returned by getProductCodes and getMerchantCodes.
     */
    public FinMerchantProductSettlementDTO(List<String> productCodes, List<String> merchantCodes, Integer cycleType, Integer productType, Date cycleStartTime, Date cycleEndTime){
        this.productCodes = productCodes;
        this.merchantCodes = merchantCodes;
        this.cycleType = cycleType;
        this.productType = productType;
        this.cycleStartTime = cycleStartTime;
        this.cycleEndTime = cycleEndTime;
    }

    /**
     * Same as the six-argument form, but cycleEndTime stays null until setCycleEndTime is called,
     * so any reader of the window must handle a null end.
     */
    public FinMerchantProductSettlementDTO(List<String> productCodes, List<String> merchantCodes, Integer cycleType, Integer productType, Date cycleStartTime){
        this.productCodes = productCodes;
        this.merchantCodes = merchantCodes;
        this.cycleType = cycleType;
        this.productType = productType;
        this.cycleStartTime = cycleStartTime;
    }

    public String getSettlementCode() {
        return settlementCode;
    }

    public void setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
    }

    public Integer getProductType() {
        return productType;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public Integer getCycleType() {
        return cycleType;
    }

    public void setCycleType(Integer cycleType) {
        this.cycleType = cycleType;
    }

    public String getRuleInfo() {
        return ruleInfo;
    }

    public void setRuleInfo(String ruleInfo) {
        this.ruleInfo = ruleInfo;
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

    public List<String> getProductCodes(){
        return productCodes;
    }

    public void setProductCodes(List<String> productCodes){
        this.productCodes = productCodes;
    }

    public List<String> getMerchantCodes() {
        return merchantCodes;
    }

    public void setMerchantCodes(List<String> merchantCodes) {
        this.merchantCodes = merchantCodes;
    }

    public Integer getSkippingReFlag() {
        return skippingReFlag;
    }
    public void setSkippingReFlag(Integer skippingReFlag) {
        this.skippingReFlag = skippingReFlag;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }


    public BigDecimal getSettlementPrice(){
        return settlementPrice;
    }
    public void setSettlementPrice(BigDecimal settlementPrice){
        this.settlementPrice = settlementPrice;
    }


    public Long getGiveProductNum(){
        return giveProductNum;
    }
    public void setGiveProductNum(Long giveProductNum){
        this.giveProductNum = giveProductNum;
    }

    public Long getFreeGiveProductNum(){
        return freeGiveProductNum;
    }
    public void setFreeGiveProductNum(Long freeGiveProductNum){
        this.freeGiveProductNum = freeGiveProductNum;
    }

    public int getStartPage() {
        return startPage;
    }

    public void setStartPage(int startPage) {
        this.startPage = startPage;
    }

    public int getLimitSize() {
        return limitSize;
    }

    public void setLimitSize(int limitSize) {
        this.limitSize = limitSize;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    public Boolean getGenerateFlag() {
        return generateFlag;
    }

    public void setGenerateFlag(Boolean generateFlag) {
        this.generateFlag = generateFlag;
    }

    public Integer getTriggerCycleType() {
        return triggerCycleType;
    }

    public void setTriggerCycleType(Integer triggerCycleType) {
        this.triggerCycleType = triggerCycleType;
    }
}
