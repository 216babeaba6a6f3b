/*
 * Carries an order header as a mutable bean: a row id, orderCode and outOrderCode, the store as an
 * id plus a name, a deliverCenterName, and create and update timestamps. Getters hand back the
 * stored objects without copying, so a caller that mutates a returned Date also changes this
 * object.
 */
package com.calvatro.finance.model.dto.b2b;

import java.io.Serializable;
import java.util.Date;

public class OmsB2bSoDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    // Row id: the batch process pages the source rows by it.
    private Long id;

    private String orderCode;

    /**
     * storeId and storeName are set separately, and nothing here keeps the name in step with the
     * id.
     */
    private Long storeId;

    private String storeName;

    private String outOrderCode;

    private Date createTime;

    /**
     * createTime and updateTime are independent fields, and no order between them is enforced.
     */
    private Date updateTime;

    private String deliverCenterName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getDeliverCenterName() {
        return deliverCenterName;
    }

    public void setDeliverCenterName(String deliverCenterName) {
        this.deliverCenterName = deliverCenterName;
    }
}
