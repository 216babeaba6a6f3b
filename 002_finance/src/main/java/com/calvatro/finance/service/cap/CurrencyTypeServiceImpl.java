/*
 * Serves currency-type queries over the SOA layer, backed by CurrencyTypeManage: the base currency
 * of a company and a filtered list of currency types. Both methods build a cache key from the
 * class name, the running method name and the JSON of the final query DTO, then hash it with MD5.
 * They return the cached OutputDTO whenever FinCacheUtils holds one. On a miss they query and add
 * a readable status text (关闭 for status 0, 启动 for any other non-null status), then cache and
 * return the successful result. Exceptions become an error result carrying the exception message
 * and code 1.
 */
package com.calvatro.finance.service.cap;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.MD5Support;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinCacheUtils;
import com.calvatro.finance.business.common.utils.JSonUtils;
import com.calvatro.finance.business.manage.common.currency.CurrencyTypeManage;
import com.calvatro.finance.model.dto.common.currency.CurrencyTypeDTO;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.po.com.currency.CurrencyTypePO;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;
import com.calvatro.soa.annotation.SoaServiceRegister;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import ody.soa.finance.CurrencyTypeService;
import ody.soa.finance.request.CurrencyTypeQueryBaseCurrencyRequest;
import ody.soa.finance.request.CurrencyTypeQueryCurrencyTypeListRequest;
import ody.soa.finance.response.CurrencyTypeQueryBaseCurrencyResponse;
import ody.soa.finance.response.CurrencyTypeQueryCurrencyTypeListResponse;

import org.slf4j.Logger;
import org.springframework.stereotype.Service;

@Service("currencyTypeService")
@SoaServiceRegister(interfaceClass = CurrencyTypeService.class)
public class CurrencyTypeServiceImpl implements CurrencyTypeService {
    private static final Logger logger = LogUtils.getLogger(CurrencyTypeServiceImpl.class);

    @Resource(name = "currencyTypeManage")
    private CurrencyTypeManage currencyTypeManage;

    /**
     * 查询本位币信息（结果缓存30）
     */
    @Override
    public OutputDTO<CurrencyTypeQueryBaseCurrencyResponse > queryBaseCurrency(InputDTO<CurrencyTypeQueryBaseCurrencyRequest > inputDTO) {
        // The company id is always taken from SystemContext, overwriting any value in the request.
        // The cache entry is therefore per company plus whatever other request fields the JSON
        // contains.
        try{
            CurrencyTypeDTO currencyTypeDTO = inputDTO.getData().copyTo(CurrencyTypeDTO.class);

            if(currencyTypeDTO == null){
                currencyTypeDTO = new CurrencyTypeDTO();
            }
            currencyTypeDTO.setCompanyId(SystemContext.getCompanyId());

            //获取缓存key
            StringBuffer cacheKeyBuf = new StringBuffer().append(this.getClass().getSimpleName()).append(Thread.currentThread().getStackTrace()[1].getMethodName());
            // Index 1 of the stack trace is normally the running method, which keeps entries from
            // the two query methods apart even for identical DTO JSON. The DTO is serialized after
            // all defaults are set, so equal effective queries share one entry.
            cacheKeyBuf.append(JSonUtils.toJsonString(currencyTypeDTO));
            String cacheKey = MD5Support.MD5(cacheKeyBuf.toString());
            OutputDTO<CurrencyTypeQueryBaseCurrencyResponse >outputDTO = (OutputDTO<CurrencyTypeQueryBaseCurrencyResponse >) FinCacheUtils.getCache(cacheKey);
            if (outputDTO == null) {
                CurrencyTypePO baseCurrencyType = currencyTypeManage.getBaseCurrencyType(currencyTypeDTO);
                // A missing base currency returns an error without caching it, so the next call
                // queries again.
                if (baseCurrencyType == null) {
                    return SoaUtil.resultError(FinExceptionEnum.NO_BASE_CURRENCY_TYPE.getName(), FinExceptionEnum.NO_BASE_CURRENCY_TYPE.getCode());
                }
                CurrencyTypeQueryBaseCurrencyResponse dto = FinBeanUtils.transferObject(baseCurrencyType, CurrencyTypeQueryBaseCurrencyResponse.class);
                // A null status leaves the status text unset.
                if (baseCurrencyType.getCurrencyStatus() != null) {
                      if (baseCurrencyType.getCurrencyStatus() == 0) {
                         dto.setCurrencyStatusText("关闭");
                       } else {
                          dto.setCurrencyStatusText("启动");
                        }
                  }
                outputDTO = SoaUtil.resultSucess(dto);
                // Only success results are cached, with a lifetime value of 30 as FinCacheUtils
                // interprets it. Until the entry is gone, later calls return this cached result
                // without querying.
                FinCacheUtils.addCache(cacheKey, outputDTO,30);
            }
            return outputDTO;
        } catch (Exception e){
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(),e);
            return  SoaUtil.resultError(e.getMessage(),"1");
        }

    }

    /**
     * Unlike queryBaseCurrency, the company id comes from the request, then the InputDTO, and
     * never from SystemContext. With neither, the call returns INPUTDTO_DATA_ERROR.
     */
    public OutputDTO<List<CurrencyTypeQueryCurrencyTypeListResponse>> queryCurrencyTypeList(InputDTO<CurrencyTypeQueryCurrencyTypeListRequest> inputDTO) {
        try{

            CurrencyTypeDTO currencyTypeDTO = inputDTO.getData().copyTo(CurrencyTypeDTO.class);
            if(currencyTypeDTO == null){
                currencyTypeDTO = new CurrencyTypeDTO();
            }

            if (currencyTypeDTO.getCompanyId() == null) {
                // 获取不到企业ID
                if (inputDTO.getCompanyId() == null){
                    return SoaUtil.resultError(FinExceptionEnum.INPUTDTO_DATA_ERROR.getName(), FinExceptionEnum.INPUTDTO_DATA_ERROR.getCode());
                }else{
                    currencyTypeDTO.setCompanyId(inputDTO.getCompanyId());
                }
            }

            // 如果没有设置币种状态，默认查询有效状态的币种
            if(currencyTypeDTO.getCurrencyStatus() == null) {
                // The default is set before the cache key is built, so an omitted status and an
                // explicit status 1 hit the same cache entry.
                currencyTypeDTO.setCurrencyStatus(1);
            }

            //获取缓存key
            StringBuffer cacheKeyBuf = new StringBuffer().append(this.getClass().getSimpleName()).append(Thread.currentThread().getStackTrace()[1].getMethodName());
            cacheKeyBuf.append(JSonUtils.toJsonString(currencyTypeDTO));
            String cacheKey = MD5Support.MD5(cacheKeyBuf.toString());
            //有缓存取缓存
            OutputDTO<List<CurrencyTypeQueryCurrencyTypeListResponse>> listOutputDTO = (OutputDTO<List<CurrencyTypeQueryCurrencyTypeListResponse>>) FinCacheUtils.getCache(cacheKey);
            if (null == listOutputDTO) {
                // An empty list from the manager still produces a success result with an empty
                // list, and that result is cached like any other.
                List<CurrencyTypePO> currencyTypeAllList = currencyTypeManage.getCurrencyTypeAllList(currencyTypeDTO);
                List<CurrencyTypeQueryCurrencyTypeListResponse> resultList = new ArrayList<>();
                currencyTypeAllList.forEach(o -> {
                    CurrencyTypeQueryCurrencyTypeListResponse dto = FinBeanUtils.transferObject(o, CurrencyTypeQueryCurrencyTypeListResponse.class);

                    if (o.getCurrencyStatus() != null) {
                        if (o.getCurrencyStatus() == 0) {
                            dto.setCurrencyStatusText("关闭");
                        } else {
                            dto.setCurrencyStatusText("启动");
                        }
                    }
                    resultList.add(dto);
                });
                listOutputDTO = SoaUtil.resultSucess(resultList);
                FinCacheUtils.addCache(cacheKey, listOutputDTO, 30);
            }
            return listOutputDTO;
        }catch (Exception e){
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(),e);
            return  SoaUtil.resultError(e.getMessage(),"1");
        }
    }
}
