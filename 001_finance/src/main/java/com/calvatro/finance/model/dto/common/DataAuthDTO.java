/*
 * Carries two id lists, merchant ids and user ids, that together describe a data-access scope;
 * each getter returns the very list its setter stored.
 */
package com.calvatro.finance.model.dto.common;

import java.util.List;

/**
 * 部门/用户定义 数据权限
 *
 */
public class DataAuthDTO {

    private List<Long> authMerchantIds;
    private List<Long> authUserIds;


    public List<Long> getAuthMerchantIds() {
        return authMerchantIds;
    }

    public void setAuthMerchantIds(List<Long> authMerchantIds) {
        this.authMerchantIds = authMerchantIds;
    }

    public List<Long> getAuthUserIds() {
        return authUserIds;
    }

    public void setAuthUserIds(List<Long> authUserIds) {
        this.authUserIds = authUserIds;
    }
}
