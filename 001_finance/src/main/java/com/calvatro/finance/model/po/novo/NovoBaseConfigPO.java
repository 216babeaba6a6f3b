/*
 * Holds one configuration entry tying a store and a channel to a technicalServiceFee and an
 * orderFlag, as a mutable bean with a getter and setter per field and BasePO's fields inherited.
 */
package com.calvatro.finance.model.po.novo;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Row of table novo_base_config; the audit columns come from BasePO.
 */
public class NovoBaseConfigPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * type is an Integer code that this class never checks, and it is null until set.
     */
    private Integer type;

    private Long storeId;

    /**
     * Kept as given with no scale or sign check, so a fee of 0.5 and one of 0.50 are distinct
     * under equals though equal under compareTo.
     */
    private BigDecimal technicalServiceFee;

    private String orderFlag;

    private String storeName;

    private String channelCode;

    private String channelName;

    private String storeCode;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public BigDecimal getTechnicalServiceFee() {
        return technicalServiceFee;
    }

    public void setTechnicalServiceFee(BigDecimal technicalServiceFee) {
        this.technicalServiceFee = technicalServiceFee;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    /**
     * orderFlag is an unconstrained String; no set of allowed values is enforced here.
     */
    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }
}
