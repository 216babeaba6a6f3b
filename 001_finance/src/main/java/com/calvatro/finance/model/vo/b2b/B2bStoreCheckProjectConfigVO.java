package com.calvatro.finance.model.vo.b2b;

import java.io.Serializable;
import java.util.List;

public class B2bStoreCheckProjectConfigVO implements Serializable {

    private Long id;
    private List<Long> storeIdList;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<Long> getStoreIdList() {
        return storeIdList;
    }

    public void setStoreIdList(List<Long> storeIdList) {
        this.storeIdList = storeIdList;
    }
}
