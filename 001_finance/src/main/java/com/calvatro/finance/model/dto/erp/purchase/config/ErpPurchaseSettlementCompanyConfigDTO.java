/*
 * Holds one purchase settlement configuration for a single bookkeeping company: its company,
 * voucher type and department identifiers, and the bookkeeping business, supplier type, three
 * tax-related payment types and refund price type, each as an Integer code beside a display name.
 * It also holds lists of zero tax rates, organisations and supplier check-info entries. Instances
 * are grouped under ErpPurchaseSettlementTypeConfigDTO by purchase config type and nest
 * SupplierCheckInfoConfigDTO entries. There is no validation or logic: every getter returns the
 * stored reference and every setter overwrites it, so consumers must allow null on any field.
 */
package com.calvatro.finance.model.dto.erp.purchase.config;

import com.calvatro.finance.model.dto.erp.ErpOrgDoc;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseConfigTypeEnum;

import java.math.BigDecimal;
import java.util.List;

/**
 * Each Integer code and its matching name are set separately. Setting bookkeepingBusiness to a new
 * value leaves bookkeepingBusinessName unchanged until its own setter is called, and the same
 * holds for supplierType, the three payment types and refundPriceType.
 */
public class ErpPurchaseSettlementCompanyConfigDTO {
    /**
     * settlementCode has no constraint or default and starts as null, as do all the other fields
     * until they are set.
     */
    private String settlementCode;

    /**
     * 配置类型
     */
    private ErpPurchaseConfigTypeEnum purchaseConfigType;

    /**
     * 记账公司id
     */
    private Long bookkeepingCompanyId;

    /**
     * 记账公司名称
     */
    private String bookkeepingCompanyName;

    /**
     * 记账公司编码
     */
    private String easCompanyCode;
    /**
     * 记账公司凭证类型
     */
    private String voucherType;

    /**
     * 部门编码
     */
    private String departmentCode;

    /**
     * 部门名称
     */
    private String departmentName;


    /**
     * 记账业务
     */
    private Integer bookkeepingBusiness;

    /**
     * 记账业务名称
     */
    private String bookkeepingBusinessName;

    /**
     * 供应商类别
     */
    private Integer supplierType;

    /**
     * 供应商类别名称
     */
    private String supplierTypeName;

    /**
     * 不含税金额付款类型
     */
    private Integer notIncludeTaxAmountPaymentType;

    /**
     * 不含税金额付款类型名称
     */
    private String notIncludeTaxAmountPaymentTypeName;

    /**
     * 税额付款类型
     */
    private Integer taxAmountPaymentType;

    /**
     * 税额付款类型名称
     */
    private String taxAmountPaymentTypeName;

    /**
     * 含税金额付款类型
     */
    private Integer includeTaxAmountPaymentType;

    /**
     * 含税金额付款类型名称
     */
    private String includeTaxAmountPaymentTypeName;

    /**
     * 退货价格类型
     */
    private Integer refundPriceType;

    /**
     * 退货价格类型名称
     */
    private String refundPriceTypeName;

    /**
     * 零税率列表
     */
    private List<BigDecimal> zeroTaxRateList;

    /**
     * 组织机构列表
     */
    private List<ErpOrgDoc> orgList;

    /**
     * 核算客户、公司等配置列表
     */
    private List<SupplierCheckInfoConfigDTO> supplierCheckInfoConfigDTOList;

    public Long getBookkeepingCompanyId() {
        return bookkeepingCompanyId;
    }

    public void setBookkeepingCompanyId(Long bookkeepingCompanyId) {
        this.bookkeepingCompanyId = bookkeepingCompanyId;
    }

    public String getBookkeepingCompanyName() {
        return bookkeepingCompanyName;
    }

    public void setBookkeepingCompanyName(String bookkeepingCompanyName) {
        this.bookkeepingCompanyName = bookkeepingCompanyName;
    }

    public String getEasCompanyCode() {
        return easCompanyCode;
    }

    public void setEasCompanyCode(String easCompanyCode) {
        this.easCompanyCode = easCompanyCode;
    }

    public Integer getBookkeepingBusiness() {
        return bookkeepingBusiness;
    }

    public void setBookkeepingBusiness(Integer bookkeepingBusiness) {
        this.bookkeepingBusiness = bookkeepingBusiness;
    }

    public String getBookkeepingBusinessName() {
        return bookkeepingBusinessName;
    }

    public void setBookkeepingBusinessName(String bookkeepingBusinessName) {
        this.bookkeepingBusinessName = bookkeepingBusinessName;
    }

    public Integer getSupplierType() {
        return supplierType;
    }

    public void setSupplierType(Integer supplierType) {
        this.supplierType = supplierType;
    }

    public String getSupplierTypeName() {
        return supplierTypeName;
    }

    public void setSupplierTypeName(String supplierTypeName) {
        this.supplierTypeName = supplierTypeName;
    }

    /**
     * The three payment types cover the amount excluding tax, the tax amount and the amount
     * including tax. The class stores each one independently and does not check that they are set
     * together or agree.
     */
    public Integer getNotIncludeTaxAmountPaymentType() {
        return notIncludeTaxAmountPaymentType;
    }

    public void setNotIncludeTaxAmountPaymentType(Integer notIncludeTaxAmountPaymentType) {
        this.notIncludeTaxAmountPaymentType = notIncludeTaxAmountPaymentType;
    }

    public String getNotIncludeTaxAmountPaymentTypeName() {
        return notIncludeTaxAmountPaymentTypeName;
    }

    public void setNotIncludeTaxAmountPaymentTypeName(String notIncludeTaxAmountPaymentTypeName) {
        this.notIncludeTaxAmountPaymentTypeName = notIncludeTaxAmountPaymentTypeName;
    }

    public Integer getTaxAmountPaymentType() {
        return taxAmountPaymentType;
    }

    public void setTaxAmountPaymentType(Integer taxAmountPaymentType) {
        this.taxAmountPaymentType = taxAmountPaymentType;
    }

    public String getTaxAmountPaymentTypeName() {
        return taxAmountPaymentTypeName;
    }

    public void setTaxAmountPaymentTypeName(String taxAmountPaymentTypeName) {
        this.taxAmountPaymentTypeName = taxAmountPaymentTypeName;
    }

    public Integer getIncludeTaxAmountPaymentType() {
        return includeTaxAmountPaymentType;
    }

    public void setIncludeTaxAmountPaymentType(Integer includeTaxAmountPaymentType) {
        this.includeTaxAmountPaymentType = includeTaxAmountPaymentType;
    }

    public String getIncludeTaxAmountPaymentTypeName() {
        return includeTaxAmountPaymentTypeName;
    }

    public void setIncludeTaxAmountPaymentTypeName(String includeTaxAmountPaymentTypeName) {
        this.includeTaxAmountPaymentTypeName = includeTaxAmountPaymentTypeName;
    }

    public Integer getRefundPriceType() {
        return refundPriceType;
    }

    public void setRefundPriceType(Integer refundPriceType) {
        this.refundPriceType = refundPriceType;
    }

    public String getRefundPriceTypeName() {
        return refundPriceTypeName;
    }

    public void setRefundPriceTypeName(String refundPriceTypeName) {
        this.refundPriceTypeName = refundPriceTypeName;
    }

    /**
     * purchaseConfigType is also stored on the enclosing ErpPurchaseSettlementTypeConfigDTO, and
     * nothing here keeps the two values equal, so they can differ unless whoever builds the group
     * sets both.
     */
    public ErpPurchaseConfigTypeEnum getPurchaseConfigType() {
        return purchaseConfigType;
    }

    public void setPurchaseConfigType(ErpPurchaseConfigTypeEnum purchaseConfigType) {
        this.purchaseConfigType = purchaseConfigType;
    }

    /**
     * The getter returns the list itself, not a copy, so adding or removing rates through it
     * changes this object; orgList and supplierCheckInfoConfigDTOList behave the same way. Because
     * the elements are BigDecimal, checks such as contains compare scale too, so 0 and 0.00 are
     * not equal under BigDecimal.equals.
     */
    public List<BigDecimal> getZeroTaxRateList() {
        return zeroTaxRateList;
    }

    public void setZeroTaxRateList(List<BigDecimal> zeroTaxRateList) {
        this.zeroTaxRateList = zeroTaxRateList;
    }

    public List<ErpOrgDoc> getOrgList() {
        return orgList;
    }

    public void setOrgList(List<ErpOrgDoc> orgList) {
        this.orgList = orgList;
    }

    /**
     * Each nested SupplierCheckInfoConfigDTO carries its own easCompanyCode besides this object's
     * easCompanyCode, and nothing here checks that they match.
     */
    public List<SupplierCheckInfoConfigDTO> getSupplierCheckInfoConfigDTOList() {
        return supplierCheckInfoConfigDTOList;
    }

    public void setSupplierCheckInfoConfigDTOList(List<SupplierCheckInfoConfigDTO> supplierCheckInfoConfigDTOList) {
        this.supplierCheckInfoConfigDTOList = supplierCheckInfoConfigDTOList;
    }

    public String getSettlementCode() {
        return settlementCode;
    }

    public void setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
    }

    /**
     * voucherType is a plain String, unlike the Integer code and name pairs, and has no
     * accompanying name field.
     */
    public String getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    /**
     * departmentCode and departmentName are set independently, and no check ties the name to the
     * code.
     */
    public String getDepartmentCode() {
        return departmentCode;
    }

    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }
}
