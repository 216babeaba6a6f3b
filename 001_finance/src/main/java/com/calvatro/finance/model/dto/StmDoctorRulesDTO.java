/*
 * Holds one commission rule, either tied to a doctor or generic, together with the practitioner's
 * contact and bank fields, the rule type, billing business type, commission ratio, organisation
 * and payment channel. Getters and setters only store and return fields, and no method checks one
 * field against another. The practitioner fields near the top carry no validation constraints.
 * Several rule fields have @Size limits, and placeOnFileFlag has @NotNull, all acting only when a
 * Bean Validation validator checks the object. As in the summary DTO, getRow and setRow hold a
 * separate int row value.
 */
package com.calvatro.finance.model.dto;

import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.data.model.ISheetRow;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
* @description: 规则表
*/
@ApiModel(value = "stm_doctor_rulesDTO")
public class StmDoctorRulesDTO implements IEntity,IBaseId<Long>,ISheetRow {


    /**
     * The id has no constraint, so it may be null, for example before the rule is first stored.
     */
    @ApiModelProperty
    private Long id;
    /**
     * 从业者职业
     */
    @ApiModelProperty(value = "从业者职业")
    private Integer occupation;
    /**
     * 从业者手机号
     */
    @ApiModelProperty(value = "从业者手机号")
    private String mobile;
    /**
     * 科室
     */
    @ApiModelProperty(value = "科室")
    private String department;
    /**
     * 从业者职称
     */
    @ApiModelProperty(value = "从业者职称")
    private String practitionersTitle;
    /**
     * 从业者银行卡号
     */
    @ApiModelProperty(value = "从业者银行卡号")
    private String bankAccount;
    /**
     * 从业者银行名字
     */
    @ApiModelProperty(value = "从业者银行名字")
    private String receiveBankName;
    /**
     * 规则名字
     */
    @ApiModelProperty(value = "规则名字",notes = "最大长度：255")
    @Size(min = 0,max = 50,message = "规则名字输入不正确")
    private String ruleName;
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
     * 规则类型1、通用规则2、自定义
     */
    @ApiModelProperty(value = "规则类型1、通用规则2、自定义",notes = "最大长度：10")
    private Integer ruleType;
    /**
     * 计费业务规则类型：1、图文咨询2、电话咨询3、服务包（没有全选，全选就是三条记录全改）
     */
    @ApiModelProperty(value = "计费业务规则类型：1、图文咨询2、电话咨询3、服务包（没有全选，全选就是三条记录全改）",notes = "最大长度：10")
    private Integer billBizType;
    /**
     * 佣金比例
     */
    @ApiModelProperty(value = "佣金比例",notes = "最大长度：255")
    @Size(min = 0,max = 255,message = "佣金比例输入不正确")
    private String commissionRatio;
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
     * 归档标志0、未归档（生效中）1、已经归档（失效）
     */
    @NotNull
    @ApiModelProperty(value = "归档标志0、未归档（生效中）1、已经归档（失效）",notes = "最大长度：10")
    private Integer placeOnFileFlag;
    /**
     * zfb：支付宝wx：微信支付
     */
    @ApiModelProperty(value = "zfb：支付宝wx：微信支付",notes = "最大长度：10")
    private Integer paymentChannel;
    /**
     * Integer with no range constraint, so any code or null is accepted.
     */
    public Integer getOccupation() {
        return occupation;
    }

    public void setOccupation(Integer occupation) {
        this.occupation = occupation;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getPractitionersTitle() {
        return practitionersTitle;
    }

    public void setPractitionersTitle(String practitionersTitle) {
        this.practitionersTitle = practitionersTitle;
    }

    /**
     * The bank account and receiving bank name have no constraints here, so validation passes even
     * when they are empty or null.
     */
    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getReceiveBankName() {
        return receiveBankName;
    }

    public void setReceiveBankName(String receiveBankName) {
        this.receiveBankName = receiveBankName;
    }



    public void setId(Long id){
        this.id = id;
    }

    public Long getId(){
        return id;
    }

    /**
     * Validation caps ruleName at 50 characters. The setter itself stores any length.
     */
    public void setRuleName(String ruleName){
        this.ruleName = ruleName;
    }

    public String getRuleName(){
        return ruleName;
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

    public void setDoctorName(String doctorName){
        this.doctorName = doctorName;
    }

    public String getDoctorName(){
        return doctorName;
    }

    /**
     * The documented values are 1 for generic and 2 for custom, but the Integer takes any value or
     * null and nothing here checks it.
     */
    public void setRuleType(Integer ruleType){
        this.ruleType = ruleType;
    }

    public Integer getRuleType(){
        return ruleType;
    }

    /**
     * Each record carries one billBizType. Covering all three business types takes three rules,
     * one per value.
     */
    public void setBillBizType(Integer billBizType){
        this.billBizType = billBizType;
    }

    public Integer getBillBizType(){
        return billBizType;
    }

    public void setCommissionRatio(String commissionRatio){
        this.commissionRatio = commissionRatio;
    }

    public String getCommissionRatio(){
        return commissionRatio;
    }

    public void setOrganCode(String organCode){
        this.organCode = organCode;
    }

    public String getOrganCode(){
        return organCode;
    }

    public void setOrganName(String organName){
        this.organName = organName;
    }

    public String getOrganName(){
        return organName;
    }

    public void setPlaceOnFileFlag(Integer placeOnFileFlag){
        this.placeOnFileFlag = placeOnFileFlag;
    }

    public Integer getPlaceOnFileFlag(){
        return placeOnFileFlag;
    }

    /**
     * Integer with no range constraint. Any value or null passes validation.
     */
    public void setPaymentChannel(Integer paymentChannel){
        this.paymentChannel = paymentChannel;
    }

    public Integer getPaymentChannel(){
        return paymentChannel;
    }

    /**
     * A primitive int, so row reads 0 until setRow is called, and it never holds null.
     */
    private int row;

    public int getRow(){
        return row;
    }

    public void setRow(int row){
        this.row = row;
    }
}
