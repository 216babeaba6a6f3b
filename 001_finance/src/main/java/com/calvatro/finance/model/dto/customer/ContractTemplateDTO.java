/*
 * Serializable holder of a contract template's details: id and templateCode, templateName,
 * contractType, an attachment string with its display name, remark, owning merchant id, code and
 * name, and paging values. Accessors read and write fields directly, with no checks.
 */
package com.calvatro.finance.model.dto.customer;

import java.io.Serializable;

public class ContractTemplateDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Paging values are nullable and unchecked; zero or negative numbers are stored as given.
     */
    private Integer currentPage;

    private Integer itemsPerPage;

    private String templateName;

    /**
     * The numeric id and templateCode identify the template in two forms; the class does not keep
     * them in step.
     */
    private Long id;

    /**
     * Same kind of Integer code as ContractDTO.contractType but stored separately; compare with
     * equals, not ==, to avoid identity checks on boxed values.
     */
    private Integer contractType;

    /**
     * Opaque String kept beside templateAttachmentName; the two are set independently and neither
     * is derived from the other.
     */
    private String templateAttachment;

    private String templateAttachmentName;

    private String remark;

    private Long merchantId;

    private String merchantCode;

    private String merchantName;

    private String templateCode;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getContractType() {
        return contractType;
    }

    public void setContractType(Integer contractType) {
        this.contractType = contractType;
    }

    public String getTemplateAttachment() {
        return templateAttachment;
    }

    public void setTemplateAttachment(String templateAttachment) {
        this.templateAttachment = templateAttachment;
    }

    public String getTemplateAttachmentName() {
        return templateAttachmentName;
    }

    public void setTemplateAttachmentName(String templateAttachmentName) {
        this.templateAttachmentName = templateAttachmentName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    /**
     * No format or uniqueness check is done here; null and empty strings are stored as given.
     */
    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }
}
