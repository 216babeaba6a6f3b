/*
 * Describes one company bookkeeping rule that maps a key to a value, here exported with a shop
 * identifier as the key and an accounting customer code as the value. It also carries a platform,
 * three levels of business-line department, an e-commerce flag, a remark and a creation time. It
 * doubles as an EasyExcel export row in which only annotated fields become columns. Platform and
 * department each have an Integer code kept apart from a display text, and only the text is
 * written to the sheet. It extends BasePO and re-points getId and setId at its own id field.
 */
package com.calvatro.finance.model.vo.channel;

import com.alibaba.excel.annotation.ExcelIgnoreUnannotated;
import com.alibaba.excel.annotation.ExcelProperty;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.util.Date;

@ExcelIgnoreUnannotated
public class ChannelBookkeepingRuleCheckBaseVO extends BasePO implements Serializable {
    /**
     * Private to this class; the overriding getId and setId below make all id access go through
     * this field.
     */
    private Long id;

    /**
     * 公司规则ID
     */
    private Long companyRuleId;

    /**
     * 类型
     */
    private Integer ruleType;

    /**
     * ruleKey
     */
    @ExcelProperty("店铺标识")
    private String ruleKey;

    /**
     * 店铺名称
     */
    @ExcelProperty("店铺名称")
    private String ruleKeyDesc;

    /**
     * ruleValue
     */
    @ExcelProperty("核算客户编码")
    private String ruleValue;

    /**
     * 核算客户名称
     */
    @ExcelProperty("核算客户名称")
    private String ruleValueName;

    /**
     * 平台名称
     */
    private Integer platformNameType;
    /**
     * This text, not the Integer code above it, is what the sheet shows, so it must be filled
     * before export; setting platformNameType leaves it untouched.
     */
    @ExcelProperty("平台")
    private String platformNameTypeStr;

    /**
     * 一级部门
     */
    private Integer businessLineOneType;
    /**
     * Exported column for the first-level department; like the platform text, it is filled
     * independently of businessLineOneType.
     */
    @ExcelProperty("条线一级部门")
    private String businessLineOneTypeStr;

    /**
     * 二级部门
     */
    private Integer businessLineTwoType;
    /**
     * Exported second-level department text, kept in sync with businessLineTwoType only by the
     * code that fills this object.
     */
    @ExcelProperty("条线二级部门")
    private String businessLineTwoTypeStr;

    /**
     * 三级部门
     */
    private Integer businessLineThreeType;
    /**
     * Exported third-level department text, separate from the Integer businessLineThreeType, which
     * is not exported.
     */
    @ExcelProperty("条线三级部门")
    private String businessLineThreeTypeStr;

    /**
     * 是否电商
     */
    @ExcelProperty("是否电商")
    private String ecDesc;

    /**
     * 备注
     */

    @ExcelProperty("备注")
    private String remark;

    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ExcelProperty("创建时间")
    private Date createTime;

    /**
     * 获取id
     *
     * @return id
     */
    @Override
    public Long getId() {
        // Because this overrides BasePO's accessor, Java dispatch sends every getId call made
        // through a BasePO reference here too, so this class's own id field is always the one
        // read.
        return id;
    }

    /**
     * 设置id
     *
     * @param id ID
     */
    @Override
    public void setId(Long id) {
        // Overriding setter: an id assigned through BasePO code lands in this class's private
        // field.
        this.id = id;
    }

    /**
     * 获取公司规则ID
     *
     * @return company_rule_id 公司规则ID
     */
    public Long getCompanyRuleId() {
        return companyRuleId;
    }

    /**
     * 设置公司规则ID
     *
     * @param companyRuleId 公司规则ID
     */
    public void setCompanyRuleId(Long companyRuleId) {
        this.companyRuleId = companyRuleId;
    }

    /**
     * 获取类型
     *
     * @return rule_type 类型
     */
    public Integer getRuleType() {
        // The rule type is not exported, because it carries no @ExcelProperty and the class
        // ignores unannotated fields.
        return ruleType;
    }

    /**
     * 设置类型
     *
     * @param ruleType 类型
     */
    public void setRuleType(Integer ruleType) {
        this.ruleType = ruleType;
    }

    /**
     * 获取ruleKey
     *
     * @return rule_key ruleKey
     */
    public String getRuleKey() {
        // The rule key appears in the sheet under the shop-identifier header, with ruleKeyDesc as
        // the shop-name column beside it.
        return ruleKey;
    }

    /**
     * 设置ruleKey
     *
     * @param ruleKey ruleKey
     */
    public void setRuleKey(String ruleKey) {
        this.ruleKey = ruleKey;
    }

    /**
     * 获取ruleValue
     *
     * @return rule_value ruleValue
     */
    public String getRuleValue() {
        // The rule value is exported under the accounting-customer-code header, and its display
        // name goes to the following column through ruleValueName.
        return ruleValue;
    }

    /**
     * 设置ruleValue
     *
     * @param ruleValue ruleValue
     */
    public void setRuleValue(String ruleValue) {
        this.ruleValue = ruleValue;
    }

    /**
     * 获取平台名称
     *
     * @return platform_name_type 平台名称
     */
    public Integer getPlatformNameType() {
        return platformNameType;
    }

    /**
     * 设置平台名称
     *
     * @param platformNameType 平台名称
     */
    public void setPlatformNameType(Integer platformNameType) {
        this.platformNameType = platformNameType;
    }

    /**
     * 获取一级部门
     *
     * @return business_line_one_type 一级部门
     */
    public Integer getBusinessLineOneType() {
        return businessLineOneType;
    }

    /**
     * 设置一级部门
     *
     * @param businessLineOneType 一级部门
     */
    public void setBusinessLineOneType(Integer businessLineOneType) {
        this.businessLineOneType = businessLineOneType;
    }

    /**
     * 获取二级部门
     *
     * @return business_line_two_type 二级部门
     */
    public Integer getBusinessLineTwoType() {
        return businessLineTwoType;
    }

    /**
     * 设置二级部门
     *
     * @param businessLineTwoType 二级部门
     */
    public void setBusinessLineTwoType(Integer businessLineTwoType) {
        this.businessLineTwoType = businessLineTwoType;
    }

    /**
     * 获取三级部门
     *
     * @return business_line_three_type 三级部门
     */
    public Integer getBusinessLineThreeType() {
        return businessLineThreeType;
    }

    /**
     * 设置三级部门
     *
     * @param businessLineThreeType 三级部门
     */
    public void setBusinessLineThreeType(Integer businessLineThreeType) {
        this.businessLineThreeType = businessLineThreeType;
    }

    /**
     * 获取是否电商
     *
     * @return ec_desc 是否电商
     */
    public String getEcDesc() {
        // Stored as display text rather than a boolean and exported unchanged, so the sheet shows
        // whatever string was set.
        return ecDesc;
    }

    /**
     * 设置是否电商
     *
     * @param ecDesc 是否电商
     */
    public void setEcDesc(String ecDesc) {
        this.ecDesc = ecDesc;
    }

    /**
     * 获取备注
     *
     * @return remark 备注
     */
    public String getRemark() {
        return remark;
    }

    /**
     * 设置备注
     *
     * @param remark 备注
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRuleKeyDesc() {
        return ruleKeyDesc;
    }

    public void setRuleKeyDesc(String ruleKeyDesc) {
        this.ruleKeyDesc = ruleKeyDesc;
    }

    public String getPlatformNameTypeStr() {
        return platformNameTypeStr;
    }

    public void setPlatformNameTypeStr(String platformNameTypeStr) {
        this.platformNameTypeStr = platformNameTypeStr;
    }

    public String getBusinessLineOneTypeStr() {
        return businessLineOneTypeStr;
    }

    public void setBusinessLineOneTypeStr(String businessLineOneTypeStr) {
        this.businessLineOneTypeStr = businessLineOneTypeStr;
    }

    public String getBusinessLineTwoTypeStr() {
        return businessLineTwoTypeStr;
    }

    public void setBusinessLineTwoTypeStr(String businessLineTwoTypeStr) {
        this.businessLineTwoTypeStr = businessLineTwoTypeStr;
    }

    public String getBusinessLineThreeTypeStr() {
        return businessLineThreeTypeStr;
    }

    public void setBusinessLineThreeTypeStr(String businessLineThreeTypeStr) {
        this.businessLineThreeTypeStr = businessLineThreeTypeStr;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getRuleValueName() {
        return ruleValueName;
    }

    public void setRuleValueName(String ruleValueName) {
        this.ruleValueName = ruleValueName;
    }
}
