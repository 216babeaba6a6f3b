/*
 * Mutable order header extending BaseVO that carries order codes, store id and name, a delivery
 * center, a status code and a Date. Its accessors store and return values unchanged.
 */
package com.calvatro.finance.model.vo.b2b;

import com.calvatro.project.support.base.model.BaseVO;
import java.util.Date;

public class OmsB2bSoVO extends BaseVO {
    private String orderCode;
    /**
     * Boxed Long stored separately from storeName, and nothing keeps the two in step.
     */
    private Long storeId;
    private String storeName;
    private String outOrderCode;
    private String deliverCenterName;
    /**
     * Raw Integer status, null until set. No allowed values are defined here, and unboxing a null
     * throws NullPointerException.
     */
    private Integer orderStatus;
    /**
     * The getter and setter share the Date instance, so mutating it from outside changes this
     * object.
     */
    private Date updateTimeDb;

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

    public String getDeliverCenterName() {
        return deliverCenterName;
    }

    public void setDeliverCenterName(String deliverCenterName) {
        this.deliverCenterName = deliverCenterName;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Date getUpdateTimeDb() {
        return updateTimeDb;
    }

    public void setUpdateTimeDb(Date updateTimeDb) {
        this.updateTimeDb = updateTimeDb;
    }
}
