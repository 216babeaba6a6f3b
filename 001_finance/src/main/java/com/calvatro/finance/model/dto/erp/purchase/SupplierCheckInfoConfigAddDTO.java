/*
 * Carries the request body for adding one supplier check-info configuration, linking a supplier
 * code under a bookkeeping company to check customer and check company codes and names. The
 * bookkeeping company id, its name, the EAS company code and the supplier code carry
 * javax.validation constraints and Swagger required flags, while the other five fields are
 * optional. The constraints take effect only where a caller validates the object, for example
 * through @Valid on a controller parameter.
 */
package com.calvatro.finance.model.dto.erp.purchase;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

public class SupplierCheckInfoConfigAddDTO {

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
     * 供应商编码
     */
    @ApiModelProperty(value = "供应商编码", required = true)
    @NotEmpty(message = "不能为空")
    private String supplierCode;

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
     * supplierCode is required here but has no counterpart in SupplierCheckInfoConfigEditDTO, so
     * only the add request carries a supplier code.
     */
    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    /**
     * supplierName and the four check fields have no constraint, so a client that omits them
     * leaves these getters returning null, and consumers must handle that.
     */
    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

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
