/*
 * Its eight fields match NovoBaseConfigVO by name and type, so a name-based property copy between
 * the two carries all of them. A field renamed in only one of the classes would be left null after
 * such a copy. Setters store values without checks, and nothing ties the store code and name, or
 * the channel code and name, to each other.
 */
package com.calvatro.finance.model.vo.novo;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;

/**
 * One row of the store list of the Novo config; the fields of the base config row are copied in by name.
 */
public class NovoBaseConfigStoreVO extends BaseVO {

    /**
     * Integer type code with no range check. It is null until set, and unboxing it while null
     * throws NullPointerException.
     */
    private Integer type;
    private Long storeId;
    private String storeCode;
    private String storeName;
    private String channelCode;
    private String channelName;
    private String orderFlag;
    /**
     * BigDecimal fee, stored at the scale it was set with; compare it with compareTo, since equals
     * also counts scale.
     */
    private BigDecimal technicalServiceFee;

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

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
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

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public BigDecimal getTechnicalServiceFee() {
        return technicalServiceFee;
    }

    public void setTechnicalServiceFee(BigDecimal technicalServiceFee) {
        this.technicalServiceFee = technicalServiceFee;
    }
}
