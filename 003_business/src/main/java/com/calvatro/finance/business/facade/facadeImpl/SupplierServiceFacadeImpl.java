/*
 * Queries suppliers from the merchant service through SoaSdk and adapts the answers for finance
 * code. querySupplierList copies each row of the page into a SupplierResponseVO, and
 * getSupplierInfoByCode reuses it with a one-row page. The other methods pass a request through
 * and replace a null answer with an empty list or map, so callers need no null check. Nothing is
 * kept between calls.
 */
package com.calvatro.finance.business.facade.facadeImpl;

import com.calvatro.finance.business.common.utils.FinModelUtils;
import com.calvatro.finance.business.facade.facade.SupplierServiceFacade;
import com.calvatro.finance.model.client.supplier.SupplierResponseVO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.vo.PagerResponseVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ody.soa.SoaSdk;
import ody.soa.merchant.request.SupplierQueryParentSupplierBySupplierCodeRequest;
import ody.soa.merchant.request.SupplierQueryRelatedSupplierListBySupplierCodeRequest;
import ody.soa.merchant.request.SupplierQuerySupplierByParentCodeRequest;
import ody.soa.merchant.request.SupplierQuerySupplierListWithTotalRequest;
import ody.soa.merchant.response.SupplierQueryParentSupplierBySupplierCodeResponse;
import ody.soa.merchant.response.SupplierQueryRelatedSupplierListBySupplierCodeResponse;
import ody.soa.merchant.response.SupplierQuerySupplierByParentCodeResponse;
import ody.soa.merchant.response.SupplierQuerySupplierListWithTotalResponse;
import ody.soa.util.PageResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class SupplierServiceFacadeImpl implements SupplierServiceFacade {

    /**
     * 供应商 查询: one page of suppliers with the total.
     */
    @Override
    public PagerResponseVO<SupplierResponseVO> querySupplierList(SupplierQuerySupplierListWithTotalRequest merchantInput) throws FinanceException {
        // The request is sent as given, so the caller sets the paging and the filters.
        PageResponse<SupplierQuerySupplierListWithTotalResponse> response = SoaSdk.invoke(merchantInput);
        PagerResponseVO<SupplierResponseVO> result = new PagerResponseVO<>();
        List<SupplierResponseVO> list = new ArrayList<>();
        // A null response or row list leaves the page empty instead of failing.
        if (response != null && response.getList() != null) {
            for (SupplierQuerySupplierListWithTotalResponse item : response.getList()) {
                // Each row becomes its own SupplierResponseVO, kept in the order the service
                // returned them.
                list.add(FinModelUtils.copy(item, SupplierResponseVO.class));
            }
        }
        result.setListObj(list);
        // The total falls back to 0 when the response or its total is missing, so the result never
        // carries a null total.
        result.setTotal(response == null || response.getTotal() == null ? 0 : response.getTotal());
        return result;
    }

    /**
     * 获取供应商信息: the supplier with this code, or null when there is none.
     */
    @Override
    public SupplierResponseVO getSupplierInfoByCode(String sopiaCode) throws FinanceException {
        // A blank code returns null before any remote call is made.
        if (StringUtils.isBlank(sopiaCode)) {
            return null;
        }
        SupplierQuerySupplierListWithTotalRequest request = new SupplierQuerySupplierListWithTotalRequest();
        request.setSupplierCode(sopiaCode);
        // One row of page 1 is enough because only the first match is used; a code matching two
        // suppliers yields whichever the service lists first.
        request.setCurrentPage(1);
        request.setItemsPerPage(1);
        // getListObj cannot be null here, since querySupplierList always sets a list, even an
        // empty one.
        List<SupplierResponseVO> list = querySupplierList(request).getListObj();
        return CollectionUtils.isEmpty(list) ? null : list.get(0);
    }

    @Override
    public List<SupplierQueryRelatedSupplierListBySupplierCodeResponse> queryRelatedSupplierList(String supplierCode) {
        SupplierQueryRelatedSupplierListBySupplierCodeRequest request = new SupplierQueryRelatedSupplierListBySupplierCodeRequest();
        request.setSupplierCode(supplierCode);
        List<SupplierQueryRelatedSupplierListBySupplierCodeResponse> result = SoaSdk.invoke(request);
        return result == null ? new ArrayList<>() : result;
    }

    /**
     * The parent supplier of each supplier code, keyed by that code; codes without a parent are
     * left out.
     */
    @Override
    public Map<String, SupplierQueryParentSupplierBySupplierCodeResponse> queryParentSupplierMap(List<String> supplierIds) {
        Map<String, SupplierQueryParentSupplierBySupplierCodeResponse> result = new HashMap<>();
        if (CollectionUtils.isEmpty(supplierIds)) {
            return result;
        }
        for (String supplierCode : supplierIds) {
            // Blank codes are skipped and a code already mapped is not asked again; for example
            // [A, A, ""] with A having a parent makes one call, for A.
            if (StringUtils.isBlank(supplierCode) || result.containsKey(supplierCode)) {
                continue;
            }
            SupplierQueryParentSupplierBySupplierCodeRequest request = new SupplierQueryParentSupplierBySupplierCodeRequest();
            request.setSupplierCode(supplierCode);
            SupplierQueryParentSupplierBySupplierCodeResponse parent = SoaSdk.invoke(request);
            // A null answer leaves the code out of the map, so callers must handle a missing key.
            if (parent != null) {
                result.put(supplierCode, parent);
            }
        }
        return result;
    }

    @Override
    public List<SupplierQuerySupplierByParentCodeResponse> querySupplierByParentCode(List<String> parentCodes) {
        // A null or empty list returns before any remote call.
        if (CollectionUtils.isEmpty(parentCodes)) {
            return new ArrayList<>();
        }
        SupplierQuerySupplierByParentCodeRequest request = new SupplierQuerySupplierByParentCodeRequest();
        request.setParentCodes(parentCodes);
        List<SupplierQuerySupplierByParentCodeResponse> result = SoaSdk.invoke(request);
        return result == null ? new ArrayList<>() : result;
    }
}
