/*
 * Holds one settlement record for a practitioner as plain mutable properties. It covers identity
 * and organisation, several BigDecimal money amounts, a settlement number and status, and a
 * billing cycle kept both as two Date bounds and as a month string. It also carries the payout
 * bank and method. Every accessor pair just stores or returns its field, with no validation,
 * conversion or computation, so whoever fills amount, the fees, totalAmount, profitAmount and
 * taxAmount must keep them consistent. All fields start as null, the numeric ones included,
 * because they use wrapper types; reading an unset one gives null, not zero.
 */
package com.calvatro.finance.model.po;

import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Extends BasePO. Whatever BasePO declares comes along with these fields, and none of it is
 * redeclared or overridden here.
 */
public class StmDoctorMPO extends BasePO {
    private Long doctorId;//执业者ID
    private String doctorCode;//执业者编码
    private String doctorName;//执业者姓名
    private String organCode; // 机构编码
    private String organName; // 机构名称
    /**
     * Money fields use BigDecimal, so amounts keep exact decimal digits. Compare them with
     * compareTo, because equals also compares scale and treats 10.0 and 10.00 as different.
     */
    private BigDecimal amount;//处方费用
    private BigDecimal userPayAmount;//用户支付金额
    private BigDecimal paymentFree;//视为支付手续费
    private BigDecimal totalAmount;//处方费用总金额
    private BigDecimal profitAmount;//执业者税前收入
    private BigDecimal taxAmount;//税费
    private String settlementNo;//结算单号
    /**
     * Boxed Integer, so an unset status is null, and unboxing it into an int throws
     * NullPointerException; check for null first.
     */
    private Integer settlementStatus;//结算状态
    /**
     * The setter keeps the caller's Date instance and the getter returns that same instance, not a
     * copy. Changing a Date after passing it in, or one obtained from the getter, also changes
     * this record's cycle.
     */
    private Date billingCycleStart;//结算周期（开始时间）
    private Date billingCycleEnd;//结算周期（结束时间）
    private String doctorMobile;//执业者电话
    /**
     * Set separately from billingCycleStart and billingCycleEnd. Nothing here derives it from them
     * or checks that they match.
     */
    private String settlementMonth;//结算周期（月份--用来筛选）
    private String bankName;//银行
    private String bankCard;//银行卡
    private Integer paymentType;//发放方式

    public void setDoctorId(Long doctorId){
         this.doctorId = doctorId;   
    }
    public Long getDoctorId(){
        return this.doctorId;
    }

    public void setDoctorCode(String doctorCode){
        this.doctorCode = doctorCode;
    }

    public String getDoctorCode(){
        return this.doctorCode;
    }

    public void setDoctorName(String doctorName){
         this.doctorName = doctorName;   
    }
    public String getDoctorName(){
        return this.doctorName;
    }

    public void setOrganCode(String organCode){
         this.organCode = organCode;   
    }
    public String getOrganCode(){
        return this.organCode;
    }

    public void setOrganName(String organName){
         this.organName = organName;   
    }
    public String getOrganName(){
        return this.organName;
    }

    public void setAmount(BigDecimal amount){
         this.amount = amount;   
    }
    public BigDecimal getAmount(){
        return this.amount;
    }

    public void setUserPayAmount(BigDecimal userPayAmount){
         this.userPayAmount = userPayAmount;   
    }
    public BigDecimal getUserPayAmount(){
        return this.userPayAmount;
    }

    public void setPaymentFree(BigDecimal paymentFree){
         this.paymentFree = paymentFree;   
    }
    public BigDecimal getPaymentFree(){
        return this.paymentFree;
    }

    public void setTotalAmount(BigDecimal totalAmount){
         this.totalAmount = totalAmount;   
    }
    public BigDecimal getTotalAmount(){
        return this.totalAmount;
    }

    public void setProfitAmount(BigDecimal profitAmount){
         this.profitAmount = profitAmount;   
    }
    public BigDecimal getProfitAmount(){
        return this.profitAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount){
         this.taxAmount = taxAmount;   
    }
    public BigDecimal getTaxAmount(){
        return this.taxAmount;
    }

    public void setSettlementNo(String settlementNo){
        this.settlementNo = settlementNo;
    }

    public String getSettlementNo(){
        return this.settlementNo;
    }

    public void setSettlementStatus(Integer settlementStatus){
         this.settlementStatus = settlementStatus;   
    }
    public Integer getSettlementStatus(){
        return this.settlementStatus;
    }

    public void setBillingCycleStart(Date billingCycleStart){
        this.billingCycleStart = billingCycleStart;
    }

    public Date getBillingCycleStart(){
        return this.billingCycleStart;
    }

    public void setBillingCycleEnd(Date billingCycleEnd){
        this.billingCycleEnd = billingCycleEnd;
    }

    public Date getBillingCycleEnd(){
        return this.billingCycleEnd;
    }

    public void setDoctorMobile(String doctorMobile){
         this.doctorMobile = doctorMobile;   
    }
    public String getDoctorMobile(){
        return this.doctorMobile;
    }

    public void setSettlementMonth(String settlementMonth){
        this.settlementMonth = settlementMonth;
    }

    public String getSettlementMonth(){
        return this.settlementMonth;
    }

    public void setBankName(String bankName){
         this.bankName = bankName;   
    }
    public String getBankName(){
        return this.bankName;
    }

    public void setBankCard(String bankCard){
         this.bankCard = bankCard;   
    }
    public String getBankCard(){
        return this.bankCard;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }
}
