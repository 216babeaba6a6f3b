/*
 * Records one store attached to a settlement code, with its store code, type name, address,
 * company and creation details, plus a Long deletion marker. The accessors store and return values
 * without validation.
 */
package com.calvatro.finance.model.dto.stm.supplier;

import java.io.Serializable;
import java.util.Date;

public class StmSupplierSettlementStoreDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * This settlementCode matches a parent settlement only if the caller sets it that way. Nothing
     * here links the two.
     */
    private String settlementCode;

    private String storeTypeName;

    private String detailAddress;

    private Long companyId;

    private Long createUserid;

    private String createUsername;

    /**
     * The Date is stored by reference, so later changes to the passed object show here.
     */
    private Date createTime;

    /**
     * isDeleted is a nullable Long. The class assigns no meaning to its values.
     */
    private Long isDeleted;

    private String storeCode;

    public String getSettlementCode() {
        return settlementCode;
    }

    public void setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
    }

    public String getStoreTypeName() {
        return storeTypeName;
    }

    public void setStoreTypeName(String storeTypeName) {
        this.storeTypeName = storeTypeName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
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

    public Long getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Long isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }
}
