/*
 * Keeps one contract template with its name, code, contract type, an attachment reference with a
 * display name, upload time, remark, owning merchant and a version number. Fields are plain values
 * with direct accessors; none is checked or derived from another.
 */
package com.calvatro.finance.model.po.customer;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.util.Date;

/**
 * Row of table contract_template; the audit columns come from BasePO.
 */
public class ContractTemplatePO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String templateName;

    private String templateCode;

    /**
     * contractType is an Integer the class does not interpret; null is kept as null.
     */
    private Integer contractType;

    /**
     * templateAttachment and templateAttachmentName are separate strings; setting the attachment
     * does not set its name.
     */
    private String templateAttachment;

    private String templateAttachmentName;

    /**
     * uploadTime is a mutable Date shared with callers; changing the returned object changes the
     * stored time.
     */
    private Date uploadTime;

    private String remark;

    /**
     * merchantId, merchantCode and merchantName are held side by side and are not kept in step;
     * updating the id leaves the code and name as they were.
     */
    private Long merchantId;

    private String merchantCode;

    private String merchantName;

    /**
     * templateVersion is a plain Integer; nothing here raises it when other fields change.
     */
    private Integer templateVersion;

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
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

    public Date getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(Date uploadTime) {
        this.uploadTime = uploadTime;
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

    public Integer getTemplateVersion() {
        return templateVersion;
    }

    public void setTemplateVersion(Integer templateVersion) {
        this.templateVersion = templateVersion;
    }
}
