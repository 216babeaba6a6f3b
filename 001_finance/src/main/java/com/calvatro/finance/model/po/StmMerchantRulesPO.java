/*
 * Holds one merchant settlement rule as mutable properties: settlement type, method and source,
 * channel and merchant, fee and service ratios with their sources, and a flag. Each accessor only
 * stores or returns its field, with no range or format checks. All fields start null, so a rule
 * read before it is fully filled returns null for the unset parts.
 */
package com.calvatro.finance.model.po;

import com.calvatro.project.support.base.model.BasePO;

public class StmMerchantRulesPO extends BasePO {
    private Integer settlementType;//结算类型
    private String channelCode;//渠道编码
    private Integer settlementMethod;//结算方式
    private Integer settlementSource;//结算来源
    /**
     * The merchant fee and platform service ratios are Integers, while replaceOperateRatio below
     * is a String. Code that applies these ratios must handle the two types differently and parse
     * the String itself.
     */
    private Integer merchantPaymentFreeRatio;//商家手续费比例
    /**
     * Long wrapper, null until set; nothing here checks that it is present.
     */
    private Long merchantId;//商家id
    private Integer platformServiceRatio;//平台服务费比例
    private Integer platformServiceSource;//平台服务费来源
    private String replaceOperateRatio;//代运营费比例
    /**
     * A String, unlike the Integer platformServiceSource. No conversion between the two happens
     * here.
     */
    private String replaceOperateRource;//代运营费来源
    /**
     * Boxed Integer, null until set, and unboxing it unset throws NullPointerException.
     */
    private Integer placeOnFileFlag;//文件上传标识字段

    public void setSettlementType(Integer settlementType){
         this.settlementType = settlementType;   
    }
    public Integer getSettlementType(){
        return this.settlementType;
    }

    public void setChannelCode(String channelCode){
        this.channelCode = channelCode;
    }

    public String getChannelCode(){
        return this.channelCode;
    }

    public void setSettlementMethod(Integer settlementMethod){
         this.settlementMethod = settlementMethod;   
    }
    public Integer getSettlementMethod(){
        return this.settlementMethod;
    }

    public void setSettlementSource(Integer settlementSource){
         this.settlementSource = settlementSource;   
    }
    public Integer getSettlementSource(){
        return this.settlementSource;
    }

    public void setMerchantPaymentFreeRatio(Integer merchantPaymentFreeRatio){
         this.merchantPaymentFreeRatio = merchantPaymentFreeRatio;   
    }
    public Integer getMerchantPaymentFreeRatio(){
        return this.merchantPaymentFreeRatio;
    }

    public void setMerchantId(Long merchantId){
         this.merchantId = merchantId;   
    }
    public Long getMerchantId(){
        return this.merchantId;
    }

    public void setPlatformServiceRatio(Integer platformServiceRatio){
         this.platformServiceRatio = platformServiceRatio;   
    }
    public Integer getPlatformServiceRatio(){
        return this.platformServiceRatio;
    }

    public void setPlatformServiceSource(Integer platformServiceSource){
         this.platformServiceSource = platformServiceSource;   
    }
    public Integer getPlatformServiceSource(){
        return this.platformServiceSource;
    }

    public void setReplaceOperateRatio(String replaceOperateRatio){
         this.replaceOperateRatio = replaceOperateRatio;   
    }
    public String getReplaceOperateRatio(){
        return this.replaceOperateRatio;
    }

    public void setReplaceOperateRource(String replaceOperateRource){
        this.replaceOperateRource = replaceOperateRource;
    }

    public String getReplaceOperateRource(){
        return this.replaceOperateRource;
    }

    public void setPlaceOnFileFlag(Integer placeOnFileFlag){
        this.placeOnFileFlag = placeOnFileFlag;
    }

    public Integer getPlaceOnFileFlag(){
        return this.placeOnFileFlag;
    }

}
