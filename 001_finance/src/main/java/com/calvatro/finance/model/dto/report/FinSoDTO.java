package com.calvatro.finance.model.dto.report;

import com.calvatro.project.base.IEntity;

import java.io.Serializable;

public class FinSoDTO implements IEntity, Serializable {
    private static final long serialVersionUID = 1L;

    private String orderCode;

    private Long id;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
