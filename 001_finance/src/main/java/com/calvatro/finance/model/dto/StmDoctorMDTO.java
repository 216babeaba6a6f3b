/*
 * Holds one summary row of a doctor's settlement: who the doctor and organisation are, a set of
 * BigDecimal amounts, the settlement number and status, the billing cycle dates and the payout
 * bank details. Each getter and setter only stores or returns its own field, and no method derives
 * one amount from another, so any consistency between totalAmount, profitAmount and taxAmount must
 * come from the code that fills the object. The Swagger annotations only describe fields for API
 * documentation. The @Size limits act only when a Bean Validation validator checks the object, and
 * they let null through. A separate int row value sits beside the data fields.
 */
package com.calvatro.finance.model.dto;

import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.data.model.ISheetRow;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.Size;

/**
* @description: 汇总表
*/
@ApiModel(value = "stm_doctor_mDTO")
public class StmDoctorMDTO implements IEntity,IBaseId<Long>,ISheetRow {


    /**
     * The id carries no constraint, so null passes validation and stays null until setId is
     * called.
     */
    @ApiModelProperty
    private Long id;
    /**
     * 医生id（如果是通用规则为0）
     */
    @ApiModelProperty(value = "医生id（如果是通用规则为0）",notes = "最大长度：19")
    private Long doctorId;
    /**
     * 医生编号（如果是通用规则为sys）
     */
    @ApiModelProperty(value = "医生编号（如果是通用规则为sys）",notes = "最大长度：255")
    @Size(min = 0,max = 255,message = "医生编号（如果是通用规则为sys）输入不正确")
    private String doctorCode;
    /**
     * 医生名字（如果是通用规则为sys）
     */
    @ApiModelProperty(value = "医生名字（如果是通用规则为sys）",notes = "最大长度：255")
    @Size(min = 0,max = 50,message = "医生名字（如果是通用规则为sys）输入不正确")
    private String doctorName;
    /**
     * 规则适配机构编码（通用为0000）
     */
    @ApiModelProperty(value = "规则适配机构编码（通用为0000）",notes = "最大长度：255")
    @Size(min = 0,max = 255,message = "规则适配机构编码（通用为0000）输入不正确")
    private String organCode;
    /**
     * 规则适配机构名字（通用为通用）
     */
    @ApiModelProperty(value = "规则适配机构名字（通用为通用）",notes = "最大长度：255")
    @Size(min = 0,max = 50,message = "规则适配机构名字（通用为通用）输入不正确")
    private String organName;
    /**
     * 单据金额
     */
    @ApiModelProperty(value = "单据金额u",notes = "最大长度：18")
    private BigDecimal amount;
    /**
     * 用户付款总金额
     */
    @ApiModelProperty(value = "用户付款总金额u",notes = "最大长度：18")
    private BigDecimal userPayAmount;
    /**
     * 财务费用
     */
    @ApiModelProperty(value = "财务费用",notes = "最大长度：18")
    private BigDecimal paymentFree;
    /**
     * 参与计算佣金的金额
     */
    @ApiModelProperty(value = "参与计算佣金的金额",notes = "最大长度：18")
    private BigDecimal totalAmount;
    /**
     * 收益（税前金额）
     */
    @ApiModelProperty(value = "收益（税前金额）",notes = "最大长度：18")
    private BigDecimal profitAmount;
    /**
     * 交税金额
     */
    @ApiModelProperty(value = "交税金额",notes = "最大长度：18")
    private BigDecimal taxAmount;
    /**
     * 结算编号
     */
    @ApiModelProperty(value = "结算编号",notes = "最大长度：255")
    @Size(min = 0,max = 255,message = "结算编号输入不正确")
    private String settlementNo;
    /**
     * 结算状态0、未结算1、已经结算
     */
    @ApiModelProperty(value = "结算状态0、未结算1、已经结算",notes = "最大长度：10")
    private Integer settlementStatus;
    /**
     * 结算周期开始时间
     */
    @ApiModelProperty(value = "结算周期开始时间",notes = "最大长度：26")
    private Date billingCycleStart;
    /**
     * 结算周期结束时间
     */
    @ApiModelProperty(value = "结算周期结束时间",notes = "最大长度：26")
    private Date billingCycleEnd;
    /**
     * 医生手机号
     */
    @ApiModelProperty(value = "医生手机号",notes = "最大长度：11")
    @Size(min = 0,max = 11,message = "医生手机号输入不正确")
    private String doctorMobile;
    /**
     * 结算月份
     */
    @ApiModelProperty(value = "结算月份",notes = "最大长度：20")
    @Size(min = 0,max = 20,message = "结算月份输入不正确")
    private String settlementMonth;
    /**
     * 开户银行名字
     */
    @ApiModelProperty(value = "开户银行名字",notes = "最大长度：255")
    @Size(min = 0,max = 50,message = "开户银行名字输入不正确")
    private String bankName;
    /**
     * 银行卡号
     */
    @ApiModelProperty(value = "银行卡号",notes = "最大长度：255")
    @Size(min = 0,max = 255,message = "银行卡号输入不正确")
    private String bankCard;
    public void setId(Long id){
        this.id = id;
    }

    public Long getId(){
        return id;
    }

    public void setDoctorId(Long doctorId){
        this.doctorId = doctorId;
    }

    public Long getDoctorId(){
        return doctorId;
    }

    public void setDoctorCode(String doctorCode){
        this.doctorCode = doctorCode;
    }

    public String getDoctorCode(){
        return doctorCode;
    }

    /**
     * Validation caps doctorName at 50 characters. The setter stores any length, so a longer name
     * fails only when the object is validated.
     */
    public void setDoctorName(String doctorName){
        this.doctorName = doctorName;
    }

    public String getDoctorName(){
        return doctorName;
    }

    public void setOrganCode(String organCode){
        this.organCode = organCode;
    }

    public String getOrganCode(){
        return organCode;
    }

    /**
     * organName is also capped at 50 characters by validation, while organCode allows 255.
     */
    public void setOrganName(String organName){
        this.organName = organName;
    }

    public String getOrganName(){
        return organName;
    }

    /**
     * The BigDecimal is stored as given, so its scale is kept. Under equals, 10.0 and 10.00
     * differ, so compare amounts with compareTo.
     */
    public void setAmount(BigDecimal amount){
        this.amount = amount;
    }

    public BigDecimal getAmount(){
        return amount;
    }

    public void setUserPayAmount(BigDecimal userPayAmount){
        this.userPayAmount = userPayAmount;
    }

    public BigDecimal getUserPayAmount(){
        return userPayAmount;
    }

    /**
     * None of the amount fields has a constraint, so any of them may be null or negative.
     */
    public void setPaymentFree(BigDecimal paymentFree){
        this.paymentFree = paymentFree;
    }

    public BigDecimal getPaymentFree(){
        return paymentFree;
    }

    public void setTotalAmount(BigDecimal totalAmount){
        this.totalAmount = totalAmount;
    }

    public BigDecimal getTotalAmount(){
        return totalAmount;
    }

    public void setProfitAmount(BigDecimal profitAmount){
        this.profitAmount = profitAmount;
    }

    public BigDecimal getProfitAmount(){
        return profitAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount){
        this.taxAmount = taxAmount;
    }

    public BigDecimal getTaxAmount(){
        return taxAmount;
    }

    public void setSettlementNo(String settlementNo){
        this.settlementNo = settlementNo;
    }

    public String getSettlementNo(){
        return settlementNo;
    }

    /**
     * Integer, so null is distinct from 0. The documented values are 0 for unsettled and 1 for
     * settled, but nothing here limits the field to those two.
     */
    public void setSettlementStatus(Integer settlementStatus){
        this.settlementStatus = settlementStatus;
    }

    public Integer getSettlementStatus(){
        return settlementStatus;
    }

    /**
     * The setter keeps the caller's Date reference rather than a copy. A later change to that Date
     * object shows through getBillingCycleStart.
     */
    public void setBillingCycleStart(Date billingCycleStart){
        this.billingCycleStart = billingCycleStart;
    }

    public Date getBillingCycleStart(){
        return billingCycleStart;
    }

    /**
     * Nothing in this class checks that billingCycleEnd falls after billingCycleStart.
     */
    public void setBillingCycleEnd(Date billingCycleEnd){
        this.billingCycleEnd = billingCycleEnd;
    }

    public Date getBillingCycleEnd(){
        return billingCycleEnd;
    }

    /**
     * Capped at 11 characters only when validated. The setter itself takes any string, and null
     * passes validation.
     */
    public void setDoctorMobile(String doctorMobile){
        this.doctorMobile = doctorMobile;
    }

    public String getDoctorMobile(){
        return doctorMobile;
    }

    /**
     * Only the length is limited, to 20 characters when validated; no month format is checked.
     */
    public void setSettlementMonth(String settlementMonth){
        this.settlementMonth = settlementMonth;
    }

    public String getSettlementMonth(){
        return settlementMonth;
    }

    /**
     * bankName is capped at 50 characters on validation, while bankCard below allows 255.
     */
    public void setBankName(String bankName){
        this.bankName = bankName;
    }

    public String getBankName(){
        return bankName;
    }

    public void setBankCard(String bankCard){
        this.bankCard = bankCard;
    }

    public String getBankCard(){
        return bankCard;
    }

    /**
     * A primitive int, so row reads 0 until setRow is called. It has no Swagger annotation, so it
     * is not described as an API field.
     */
    private int row;

    public int getRow(){
        return row;
    }

    public void setRow(int row){
        this.row = row;
    }
}
