/*
 * Holds one commission rule as exchanged with API callers. It covers whom the rule applies to (a
 * doctor with contact and bank details, or the generic case), which organization, which billing
 * business types, the commission ratio, and whether the rule is in force. It is a plain holder
 * with accessors, so no code value it carries is checked here. Organization names arrive as a list
 * of small nested records. The business type can be held in three shapes that this class never
 * reconciles.
 */
package com.calvatro.finance.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(value = "stm_doctor_rulesVO")
public class StmDoctorRulesVO extends BaseVO {

    /**
     * The list holds several business-type codes at once, while billBizType holds one. Neither is
     * derived from the other, so a reader must use whichever field the sender filled.
     */
    @ApiModelProperty(value = " ")
    private List<Integer> listBillBizType;

    @ApiModelProperty(value = "规则id")
    private Long id;

    @ApiModelProperty(value = "从业者职业")
    private Integer occupation;

    @ApiModelProperty(value = "从业者手机号")
    private String mobile;

    @ApiModelProperty(value = "科室")
    private String department;
    @ApiModelProperty(value = "从业者职称")
    private String practitionersTitle;
    /**
     * Payment details are plain strings with no format check.
     */
    @ApiModelProperty(value = "从业者银行卡号")
    private String bankAccount;
    @ApiModelProperty(value = "从业者银行名字")
	private String receiveBankName;
    /**
     * billBizType1 to billBizType3 are Strings with no description and no link to billBizType or
     * the list. The class only stores whatever text is set.
     */
    private String billBizType1;


    private String billBizType2;

    private String billBizType3;


    @ApiModelProperty(value = "规则名字")
    private String ruleName;

    @ApiModelProperty(value = "医生id（如果是通用规则为0）")
    private Long doctorId;

    @ApiModelProperty(value = "医生编号（如果是通用规则为sys）")
    private String doctorCode;

    @ApiModelProperty(value = "医生名字（如果是通用规则为sys）")
    private String doctorName;

    /**
     * With ruleType 1, the descriptions expect doctorId 0, doctorCode and doctorName sys, and
     * organCode 0000. None of these are filled in or checked when ruleType is set.
     */
    @ApiModelProperty(value = "规则类型1、通用规则2、自定义")
    private Integer ruleType;

    /**
     * Selecting all types is described as changing three separate rule records, so this field
     * holds a single type per instance.
     */
    @ApiModelProperty(value = "计费业务规则类型：1、图文咨询2、电话咨询3、服务包（没有全选，全选就是三条记录全改）")
    private Integer billBizType;

    /**
     * The ratio is a String, so it is not parsed or range-checked here. Commission code must
     * convert it and handle empty or malformed text.
     */
    @ApiModelProperty(value = "佣金比例")
    private String commissionRatio;

    @ApiModelProperty(value = "规则适配机构编码（通用为0000）")
    private String organCode;

    @ApiModelProperty(value = "规则适配机构名字（通用为通用）")
    private String organName;

    /**
     * Archiving a rule is only a flag change in this object; no time or reason is kept.
     */
    @ApiModelProperty(value = "归档标志0、未归档（生效中）1、已经归档（失效）")
    private Integer placeOnFileFlag;

    @ApiModelProperty(value = "zfb：支付宝wx：微信支付")
    private Integer paymentChannel;


    /**
     * The setter stores, and the getter returns, the same List instance the caller passed, so
     * outside changes to it show up here. Either list may be null.
     */
    private List<OrgName> orgNameList;

    public String getBillBizType1() {
        return billBizType1;
    }

    public void setBillBizType1(String billBizType1) {
        this.billBizType1 = billBizType1;
    }

    public String getBillBizType2() {
        return billBizType2;
    }

    public void setBillBizType2(String billBizType2) {
        this.billBizType2 = billBizType2;
    }

    public String getBillBizType3() {
        return billBizType3;
    }

    public void setBillBizType3(String billBizType3) {
        this.billBizType3 = billBizType3;
    }

    public List<Integer> getListBillBizType() {
        return listBillBizType;
    }

    public void setListBillBizType(List<Integer> listBillBizType) {
        this.listBillBizType = listBillBizType;
    }

    public Long getId() {
        return id;
    }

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

	public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }

    public Long getDoctorId() {
        return doctorId;
    }

    public void setDoctorCode(String doctorCode) {
        this.doctorCode = doctorCode;
    }

    public String getDoctorCode() {
        return doctorCode;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setRuleType(Integer ruleType) {
        this.ruleType = ruleType;
    }

    public Integer getRuleType() {
        return ruleType;
    }

    public void setBillBizType(Integer billBizType) {
        this.billBizType = billBizType;
    }

    public Integer getBillBizType() {
        return billBizType;
    }

    public void setCommissionRatio(String commissionRatio) {
        this.commissionRatio = commissionRatio;
    }

    public String getCommissionRatio() {
        return commissionRatio;
    }

    public void setOrganCode(String organCode) {
        this.organCode = organCode;
    }

    public String getOrganCode() {
        return organCode;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getOrganName() {
        return organName;
    }

    public void setPlaceOnFileFlag(Integer placeOnFileFlag) {
        this.placeOnFileFlag = placeOnFileFlag;
    }

    public Integer getPlaceOnFileFlag() {
        return placeOnFileFlag;
    }

    public void setPaymentChannel(Integer paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public Integer getPaymentChannel() {
        return paymentChannel;
    }

    public List<OrgName> getOrgNameList() {
        return orgNameList;
    }

    public void setOrgNameList(List<OrgName> orgNameList) {
        this.orgNameList = orgNameList;
    }


    /**
     * Static, so it can be built without an enclosing rule. It pairs an Integer index with an
     * organization name and gives the index no meaning here.
     */
    public static class OrgName {

        private Integer index;

        private String orgName;

        public Integer getIndex() {
            return index;
        }

        /**
         * Any Integer is accepted, including null or a value repeated across entries, and no
         * ordering of orgNameList follows from it.
         */
        public void setIndex(Integer index) {
            this.index = index;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }
    }


}
