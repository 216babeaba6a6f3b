/*
 * Serves a POST endpoint that pages through suppliers via SupplierServiceFacade, narrowing the
 * merchant filter to the logged-in employee's authorized merchants. The request body wraps an
 * optional supplier query and paging fields. The handler fills or intersects the query's merchant
 * ids, copies paging onto the query, and returns the facade's result through BaseAction's success
 * wrapper. Any exception becomes a failure response carrying the exception message.
 */
package com.calvatro.finance.web.common;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.facade.facade.SupplierServiceFacade;
import com.calvatro.finance.model.client.supplier.SupplierResponseVO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.user.client.api.EmployeeContainer;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.MerchantInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import ody.soa.merchant.request.SupplierQuerySupplierListWithTotalRequest;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping({"supplier"})
public class QrySupplierController extends BaseAction{
   @Autowired
   private MerchantServiceFacade merchantServiceFacade;
    @Autowired
    private SupplierServiceFacade supplierServiceFacade;

    @PostMapping({"/querySupplierList"})
    @ResponseBody
    public Object querySupplierList(@RequestBody PagerRequestVO<SupplierQuerySupplierListWithTotalRequest> requestVO) {
        try {
            SupplierQuerySupplierListWithTotalRequest supplierRequestDTO = requestVO.getObj();
            // A body without obj still gets a fresh query, so the merchant and paging setters
            // below have a target.
            if(supplierRequestDTO==null){
                supplierRequestDTO  = new SupplierQuerySupplierListWithTotalRequest();
            }
            if(UserContainer.isLogin()){//未登录返回所有
                MerchantInfo merchantInfo = EmployeeContainer.getMerchantInfo();
                // Authorized merchant ids, dropping entries that carry no id.
                List<Long> merchantIds = merchantInfo.getAuthMerchantList().stream().filter(o-> o.getMerchantId()!=null).map(o->o.getMerchantId()).collect(Collectors.toList());
                // When the client gives no merchant filter, the query covers every authorized
                // merchant.
                if(CollectionUtils.isEmpty(supplierRequestDTO.getMerchantIds())){
                    supplierRequestDTO.setMerchantIds(merchantIds);
                }else if(CollectionUtils.isNotEmpty(merchantIds)){
                    //仅查询有权限的商家
                    merchantIds.retainAll(supplierRequestDTO.getMerchantIds());
                    // Only merchants that are both requested and authorized remain: authorized
                    // [1,2,3] and requested [2,5] leave [2]. An empty intersection answers with an
                    // empty page of total 0 without calling the facade.
                    if(merchantIds.isEmpty()){
                        PagerResponseVO<SupplierResponseVO> empty = new PagerResponseVO<>();
                        empty.setListObj(new ArrayList<>());
                        empty.setTotal(0);
                        return successReturnObject(empty);
                    }
                    supplierRequestDTO.setMerchantIds(merchantIds);
                }
            }
            // Paging always comes from the wrapper and overwrites any paging set inside obj.
            supplierRequestDTO.setCurrentPage(requestVO.getCurrentPage());
            supplierRequestDTO.setItemsPerPage(requestVO.getItemsPerPage());
            return successReturnObject(supplierServiceFacade.querySupplierList(supplierRequestDTO));
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            return this.returnFail(e.getMessage());
        }
    }
}
