/*
 * Carries dealer-organization query criteria in a paged request: paging comes from Pagination, and
 * this class adds user, company, merchant and parent-organization filters, as single values or
 * lists. Each accessor only stores or returns its field, so unset filters stay null and list
 * setters keep the caller's list object. Unknown JSON properties are skipped during
 * deserialization instead of causing an error.
 */
package com.calvatro.finance.model.client.merchant;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.calvatro.page.Pagination;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel
@JsonIgnoreProperties(ignoreUnknown = true)
public class DealerOrgInDto extends Pagination {

    @ApiModelProperty(value="用户ID")
    private Long userId;
    /**
     * merchantId is a String while merchantIds holds Long values, so matching one against the
     * other needs a conversion.
     */
    @ApiModelProperty(value="商家ID")
    private String merchantId;
    /**
     * Parent organizations can be filtered by code list, by name or by ID list; the three are
     * independent fields and nothing here keeps them consistent.
     */
    @ApiModelProperty(value="所属上级组织编码列表")
    private List<String> parentMerchantCodes;
    @ApiModelProperty(value="所属上级组织名称")
    private String parentMerchantName;
    @ApiModelProperty(value="所属上级组织ID列表")
    private List<Long> parentMerchantIds;
    @ApiModelProperty(value="经销商编码列表")
    private List<String> merchantCodes;
    @ApiModelProperty(value="经销商名称")
    private String merchantName;
    @ApiModelProperty(value="经销商ID列表")
    private List<Long> merchantIds;
    @ApiModelProperty(value="公司ID")
    private Long companyId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this request.
     */
    public List<String> getParentMerchantCodes() {
        return parentMerchantCodes;
    }

    public void setParentMerchantCodes(List<String> parentMerchantCodes) {
        this.parentMerchantCodes = parentMerchantCodes;
    }

    public String getParentMerchantName() {
        return parentMerchantName;
    }

    public void setParentMerchantName(String parentMerchantName) {
        this.parentMerchantName = parentMerchantName;
    }

    public List<Long> getParentMerchantIds() {
        return parentMerchantIds;
    }

    public void setParentMerchantIds(List<Long> parentMerchantIds) {
        this.parentMerchantIds = parentMerchantIds;
    }


    public List<String> getMerchantCodes() {
        return merchantCodes;
    }

    public void setMerchantCodes(List<String> merchantCodes) {
        this.merchantCodes = merchantCodes;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}
