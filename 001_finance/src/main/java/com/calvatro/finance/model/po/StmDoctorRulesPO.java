/*
 * Holds one practitioner's commission rule as mutable properties: rule name, type and business
 * type, commission ratio, organisation, payment channel and a flag. It also holds the
 * practitioner's contact, department, title and bank details. The first seven fields carry Swagger
 * ApiModelProperty annotations, whose value text describes each property in generated API
 * documentation; the remaining fields carry none. Apart from the id pair, each accessor just
 * stores or returns its field with no checks.
 */
package com.calvatro.finance.model.po;

import com.calvatro.project.support.base.model.BasePO;

import io.swagger.annotations.ApiModelProperty;

public class StmDoctorRulesPO extends BasePO {
    /**
     * Declared without a value, so the id property gets no description text in the generated
     * documentation.
     */
    @ApiModelProperty
    private Long id;
    @ApiModelProperty(value = "从业者职业")
    private Integer occupation;
    @ApiModelProperty(value = "从业者手机号")
    private String mobile;
    @ApiModelProperty(value = "科室")
    private String department;
    @ApiModelProperty(value = "从业者职称")
    private String practitionersTitle;
    @ApiModelProperty(value = "从业者银行卡号")
    private String bankAccount;
    @ApiModelProperty(value = "从业者银行名字")
    private String receiveBankName;
    private String ruleName;//规则名称
    /**
     * Long wrapper, null until set. Nothing here ties doctorId to doctorCode or doctorName, so the
     * caller must set all of them to keep them in step.
     */
    private Long doctorId;//医生ID
    private String doctorCode;//执业者编码
    private String doctorName;//执业者姓名
    private Integer ruleType;//规则类型
    private Integer billBizType; // 业务类型
    /**
     * Kept as a String, so callers must parse it before using it in any calculation. This class
     * does not check that it holds a number.
     */
    private String commissionRatio;//佣金比例
    private String organCode; // 机构编码
    private String organName; // 机构名称
    /**
     * Boxed Integer like the other type and channel fields, so it is null until set, and unboxing
     * it unset throws NullPointerException.
     */
    private Integer placeOnFileFlag;//文件上传标识字段
    private Integer paymentChannel;// 支付渠道

    /**
     * Overrides the inherited accessor to return this class's own id field, not anything BasePO
     * may keep under that name. Because setId below writes the same field, an id set through setId
     * reads back through getId.
     */
    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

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

    public void setRuleName(String ruleName){
        this.ruleName = ruleName;
    }

    public String getRuleName(){
        return this.ruleName;
    }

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

    public void setRuleType(Integer ruleType){
         this.ruleType = ruleType;   
    }
    public Integer getRuleType(){
        return this.ruleType;
    }

    public void setBillBizType(Integer billBizType){
         this.billBizType = billBizType;   
    }
    public Integer getBillBizType(){
        return this.billBizType;
    }

    public void setCommissionRatio(String commissionRatio){
        this.commissionRatio = commissionRatio;
    }

    public String getCommissionRatio(){
        return this.commissionRatio;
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

    public void setPlaceOnFileFlag(Integer placeOnFileFlag){
        this.placeOnFileFlag = placeOnFileFlag;
    }

    public Integer getPlaceOnFileFlag(){
        return this.placeOnFileFlag;
    }

    public void setPaymentChannel(Integer paymentChannel){
         this.paymentChannel = paymentChannel;   
    }
    public Integer getPaymentChannel(){
        return this.paymentChannel;
    }



}
