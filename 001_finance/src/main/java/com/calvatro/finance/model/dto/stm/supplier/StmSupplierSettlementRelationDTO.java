/*
 * Links one settlement code to one related item. The item is identified by relationType and
 * relationId and may be carried as one of four nested DTOs (purchase, fee bill, sale-order bill,
 * invoice). Every field is independent, so any number of the nested objects, including none or
 * several, may be set. The class also holds company and creation fields and a Long deletion
 * marker.
 */
package com.calvatro.finance.model.dto.stm.supplier;

import com.calvatro.finance.model.dto.ap.fee.ApSupplierFeeBillDTO;
import com.calvatro.finance.model.dto.ap.invoice.ApSupplierInvoiceDTO;
import com.calvatro.finance.model.dto.chk.purchase.ChkSupplierPurchaseDTO;
import com.calvatro.finance.model.dto.chk.supplier.sale.ChkSupplierSoBillDTO;

import java.io.Serializable;
import java.util.Date;

public class StmSupplierSettlementRelationDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String settlementCode;

    /**
     * relationType is not tied to the nested fields. Setting it does not clear or require any of
     * purchase, feeBill, soBill or invoice, so a caller must keep them consistent.
     */
    private Integer relationType;

    private ChkSupplierPurchaseDTO purchase;

    /**
     * relationId is a plain Long kept beside the nested objects, and no member checks it against
     * their ids.
     */
    private Long relationId;

    private ApSupplierFeeBillDTO feeBill;

    private ChkSupplierSoBillDTO soBill;

    private ApSupplierInvoiceDTO invoice;

    private Long companyId;

    /**
     * isDeleted is a Long, not a Boolean. Its values are not interpreted here, and null is
     * possible.
     */
    private Long isDeleted;

    private Long createUserid;

    private String createUsername;

    private Date createTime;

    public String getSettlementCode() {
        return settlementCode;
    }

    public void setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
    }

    public Integer getRelationType() {
        return relationType;
    }

    public void setRelationType(Integer relationType) {
        this.relationType = relationType;
    }

    public ChkSupplierPurchaseDTO getPurchase() {
        return purchase;
    }

    public void setPurchase(ChkSupplierPurchaseDTO purchase) {
        this.purchase = purchase;
    }

    public Long getRelationId() {
        return relationId;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }

    public ApSupplierFeeBillDTO getFeeBill() {
        return feeBill;
    }

    public void setFeeBill(ApSupplierFeeBillDTO feeBill) {
        this.feeBill = feeBill;
    }

    public ChkSupplierSoBillDTO getSoBill() {
        return soBill;
    }

    public void setSoBill(ChkSupplierSoBillDTO soBill) {
        this.soBill = soBill;
    }

    public ApSupplierInvoiceDTO getInvoice() {
        return invoice;
    }

    public void setInvoice(ApSupplierInvoiceDTO invoice) {
        this.invoice = invoice;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Long isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Long getCreateUserid() {
        return createUserid;
    }

    public void setCreateUserid(Long createUserid) {
        this.createUserid = createUserid;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
