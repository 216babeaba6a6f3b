package com.calvatro.finance.business.common.utils;

import com.google.common.collect.Lists;
import com.calvatro.finance.business.facade.facade.SupplierServiceFacade;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.user.client.api.EmployeeContainer;
import com.calvatro.user.client.model.dto.AuthSupplierDTO;

import java.util.List;
import java.util.stream.Collectors;

import ody.soa.merchant.response.SupplierQuerySupplierByParentCodeResponse;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SupplierAuthUtils {

    @Autowired
    private SupplierServiceFacade supplierServiceFacade;

    /**
     * 供应商根据当前登录用户所关联的供应商权限，获取自己有权限的供应商编码
     */
    public List<String> getAuthSupplierCodes() {
        // The result is never empty. It is just "-1" unless the platform is the supplier platform
        // and the user has authorized suppliers.
        List<String> supplierList = Lists.newArrayList("-1");
        Integer platformId = EmployeeContainer.getDomainInfo().getPlatformId();
        if (CommonConst.PLATFORM_ID_SUPPLIER.equals(platformId) && CollectionUtils.isNotEmpty(EmployeeContainer.getSupplierInfo().getAuthSupplierList())) {
            List<String> supplierCodeList = EmployeeContainer.getSupplierInfo().getAuthSupplierList().stream().map(AuthSupplierDTO::getSupplierCode).collect(Collectors.toList());
            supplierList = Lists.newArrayList(supplierCodeList);
            // Queries the suppliers whose parent is one of the user's authorized codes.
            List<SupplierQuerySupplierByParentCodeResponse> resultSupplerCodeList = supplierServiceFacade.querySupplierByParentCode(supplierCodeList);
            if (CollectionUtils.isNotEmpty(resultSupplerCodeList)) {
                // This replaces the own-codes-only list. The result is the child codes followed by the
                // user's own codes, with duplicates not removed.
                supplierList = resultSupplerCodeList.stream().map(SupplierQuerySupplierByParentCodeResponse::getSupplierCode).collect(Collectors.toList());
                supplierList.addAll(supplierCodeList);
            }
        }
        return supplierList;
    }
}
