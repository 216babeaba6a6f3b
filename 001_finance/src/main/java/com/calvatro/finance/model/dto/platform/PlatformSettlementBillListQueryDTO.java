package com.calvatro.finance.model.dto.platform;

import java.io.Serializable;

public class PlatformSettlementBillListQueryDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer count;

    private Long maxId;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Long getMaxId() {
        return maxId;
    }

    public void setMaxId(Long maxId) {
        this.maxId = maxId;
    }
}
