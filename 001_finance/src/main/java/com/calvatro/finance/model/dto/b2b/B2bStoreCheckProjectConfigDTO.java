package com.calvatro.finance.model.dto.b2b;

import java.io.Serializable;
import java.util.List;

public class B2bStoreCheckProjectConfigDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<StoreInfo> storeInfoList;

    private Long id;

    public List<StoreInfo> getStoreInfoList() {
        return storeInfoList;
    }

    public void setStoreInfoList(List<StoreInfo> storeInfoList) {
        this.storeInfoList = storeInfoList;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public static class StoreInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        private Long storeId;

        private String storeName;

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
    }
}
