package com.calvatro.finance.model.vo.novo;

import com.calvatro.project.base.IEntity;
import java.io.Serializable;
import java.math.BigDecimal;

public class NovoBaseConfigVO implements Serializable, IEntity {

    private Long id;
    private Long storeId;
    private String orderFlag;
    private BigDecimal technicalServiceFee;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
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
