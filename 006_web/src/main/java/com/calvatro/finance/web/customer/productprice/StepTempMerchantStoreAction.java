/*
 * Keeps a temporary list of fulfilment stores for a tiered-price import in FinCacheUtils, keyed by
 * a UUID string. A client first calls getUuid to get a key. It then calls saveContractStoreList to
 * store or clear the list under that key, and queryStoreListFromCache to read it back. The cache
 * entry is the whole StepMerchantStoreQueryDTO, not just the list.
 */
package com.calvatro.finance.web.customer.productprice;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.FinCacheUtils;
import com.calvatro.finance.model.dto.customer.ContractStoreDTO;
import com.calvatro.finance.model.dto.customer.productprice.StepMerchantStoreQueryDTO;
import com.calvatro.finance.web.BaseAction;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Controller;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller("stepTempMerchantStoreAction")
@RequestMapping("/stepTempMerchantStore")
public class StepTempMerchantStoreAction extends BaseAction {

    /**
     * 获取UUID
     */
    @RequestMapping(value = "/getUuid", method = RequestMethod.POST)
    @ResponseBody
    public Object getUuid() {
        try {
            // The DBAspect.getUUID() result is turned into a String so it can serve as the cache
            // key for the other two endpoints.
            String uuid = String.valueOf(DBAspect.getUUID());
            return returnSuccess(uuid);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            return returnFail(e.getMessage());
        }
    }

    /**
     * 客户商品售卖价调价 --- 从分段不同商家履行门店多条入参 --- 查询缓存-阶梯价导入门店
     *
     * @param queryDTO uuid
     */
    @RequestMapping(value = "/queryStoreListFromCache", method = RequestMethod.POST)
    @ResponseBody
    public Object queryStoreListFromCache(@RequestBody StepMerchantStoreQueryDTO queryDTO) {
        if (queryDTO == null || StringUtils.isBlank(queryDTO.getUuid())) {
            return returnFail("参数缺失");
        }

        try {
            // 1.拿到缓存数据
            StepMerchantStoreQueryDTO stepMerchantStoreQueryDTO = (StepMerchantStoreQueryDTO) FinCacheUtils.getCache(queryDTO.getUuid());

            // 2.缓存数据不为null，则直接返回
            ArrayList<ContractStoreDTO> contractStoreList = null;
            // The cached value is cast back to StepMerchantStoreQueryDTO, so any other type stored
            // under the key fails the cast and returns a failure. When nothing is cached, the key
            // is removed again and success is returned with a null list, so callers see an empty
            // result rather than an error.
            if (stepMerchantStoreQueryDTO != null) {
                contractStoreList = stepMerchantStoreQueryDTO.getContractStoreList();
            } else {
                FinCacheUtils.removeCache(queryDTO.getUuid());
            }
            return returnSuccess(contractStoreList);

        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            return returnFail(e.getMessage());
        }
    }

    /**
     * 客户商品售卖价调价 --- 从分段不同商家履行门店多条入参 --- 保存到缓存，列表为空时清除缓存
     *
     * @param queryDTO uuid 及门店列表
     */
    @RequestMapping(value = "/saveContractStoreList", method = RequestMethod.POST)
    @ResponseBody
    public Object saveContractStoreList(@RequestBody StepMerchantStoreQueryDTO queryDTO) {

        if (queryDTO == null || StringUtils.isBlank(queryDTO.getUuid())) {
            return returnFail("参数缺失");
        }

        try {

            // An empty or null list deletes the key instead of caching an empty DTO, which is why
            // a later query returns null for it.
            if (CollectionUtils.isEmpty(queryDTO.getContractStoreList())) {
                FinCacheUtils.removeCache(queryDTO.getUuid());
            } else {
                // The full request DTO, uuid included, is cached, matching the cast done in
                // queryStoreListFromCache.
                FinCacheUtils.addCache(queryDTO.getUuid(), queryDTO);
            }

            return returnSuccess();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            return returnFail(e.getMessage());
        }
    }


}
