/*
 * Carries the request body for editing an existing supplier check-info configuration, identified
 * by the required id. It repeats the add request's constrained bookkeeping company id, name and
 * EAS company code, and its optional supplier name and check customer and company fields. It has
 * no supplierCode field, so the supplier code is not part of what an edit sends. As with the add
 * request, @NotNull and @NotEmpty apply only when the caller triggers validation.
 */
package com.calvatro.finance.model.dto.erp.purchase;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

public class SupplierCheckInfoConfigEditDTO {

    /**
     * 配置id
     */
    @ApiModelProperty(value = "配置id", required = true)
    @NotNull(message = "不能为空")
    private Long id;

    /**
     * 记账公司ID
     */
    @ApiModelProperty(value = "记账公司id", required = true)
    @NotNull(message = "不能为空")
    private Long bookkeepingCompanyId;

    /**
     * 公司名称
     */
    @ApiModelProperty(value = "公司名称", required = true)
    @NotEmpty(message = "不能为空")
    private String bookkeepingCompanyName;

    /**
     *  EAS公司编码
     */
    @ApiModelProperty(value = "EAS公司编码", required = true)
    @NotEmpty(message = "不能为空")
    private String easCompanyCode;

    /**
     * 供应商名称
     */
    @ApiModelProperty("供应商名称")
    private String supplierName;

    /**
     * 核算客户编码
     */
    @ApiModelProperty("核算客户编码")
    private String checkCustomerCode;

    /**
     * 核算客户名称
     */
    @ApiModelProperty("核算客户名称")
    private String checkCustomerName;

    /**
     * 核算公司编码
     */
    @ApiModelProperty("核算公司编码")
    private String checkCompanyCode;

    /**
     * 核算公司名称
     */
    @ApiModelProperty("核算公司名称")
    private String checkCompanyName;


    /**
     * supplierName has no constraint, and the DTO keeps no flag for absent fields, so an omitted
     * name and one sent explicitly as null look the same here.
     */
    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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


    /**
     * The check codes and names are separate fields, and nothing here requires a check customer
     * code to arrive together with its name.
     */
    public String getCheckCustomerCode() {
        return checkCustomerCode;
    }

    public void setCheckCustomerCode(String checkCustomerCode) {
        this.checkCustomerCode = checkCustomerCode;
    }

    public String getCheckCustomerName() {
        return checkCustomerName;
    }

    public void setCheckCustomerName(String checkCustomerName) {
        this.checkCustomerName = checkCustomerName;
    }

    public String getCheckCompanyCode() {
        return checkCompanyCode;
    }

    public void setCheckCompanyCode(String checkCompanyCode) {
        this.checkCompanyCode = checkCompanyCode;
    }

    public String getCheckCompanyName() {
        return checkCompanyName;
    }

    public void setCheckCompanyName(String checkCompanyName) {
        this.checkCompanyName = checkCompanyName;
    }
}
