/*
 * Exposes two currency lookups over the SOA layer: converting an amount with the exchange rate
 * from a source currency, and listing every rate from a source currency. Both fall back to the
 * company's base currency when the caller gives no source code, resolving the company id from the
 * call's data, the InputDTO or SystemContext. CurrencyTypeManage supplies currency definitions and
 * the base currency, and CurrencyExchangeRateManage supplies the stored rates and amounts.
 * Exceptions from the managers are logged and turned into an EXCHANGE_RATE_ERROR result rather
 * than thrown.
 */
package com.calvatro.finance.service.cap;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.manage.common.currency.CurrencyExchangeRateManage;
import com.calvatro.finance.business.manage.common.currency.CurrencyTypeManage;
import com.calvatro.finance.model.dto.com.currency.CurrencyExchangeRateInfoDTO;
import com.calvatro.finance.model.dto.common.currency.CurrencyExchangeRateDTO;
import com.calvatro.finance.model.dto.common.currency.CurrencyTypeDTO;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.po.com.currency.CurrencyTypePO;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;
import com.calvatro.soa.annotation.SoaMethodRegister;
import com.calvatro.soa.annotation.SoaServiceRegister;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import ody.soa.finance.CurrencyService;
import ody.soa.finance.request.CurrencyQueryExchangeRateAndTargetAmountRequest;
import ody.soa.finance.request.CurrencyQueryExchangeRateListRequest;
import ody.soa.finance.response.CurrencyQueryExchangeRateAndTargetAmountResponse;
import ody.soa.finance.response.CurrencyQueryExchangeRateListResponse;
import ody.soa.util.DeepCopier;

import org.slf4j.Logger;
import org.springframework.stereotype.Service;

@Service("currencyService")
@SoaServiceRegister(interfaceClass = CurrencyService.class)
public class CurrencyServiceImpl implements CurrencyService {

    private static final Logger logger = LogUtils.getLogger(CurrencyServiceImpl.class);

    @Resource
    private CurrencyExchangeRateManage currencyExchangeRateManage;

    @Resource(name = "currencyTypeManage")
    private CurrencyTypeManage currencyTypeManage;

    /**
     * Fills in the defaults the rate manager needs (source currency, company and valid date)
     * directly on the request object. It then converts the request into a
     * CurrencyExchangeRateInfoDTO and lets CurrencyExchangeRateManage compute the rate and target
     * amount. A missing base currency returns NO_BASE_CURRENCY_TYPE.
     */
    @SoaMethodRegister(code = "queryExchangeRateAndTargetAmount")
    public OutputDTO<CurrencyQueryExchangeRateAndTargetAmountResponse> queryExchangeRateAndTargetAmount(InputDTO<CurrencyQueryExchangeRateAndTargetAmountRequest> inputDTO) {

        // 读取查询实体
        CurrencyQueryExchangeRateAndTargetAmountRequest exchangeRateInfoDTO = inputDTO.getData();

        // 如果不存在基准币种的信息，需要查询出基准币种
        if (exchangeRateInfoDTO.getSourceCurrencyCode() == null){
            CurrencyTypeDTO currencyTypeDTO = new CurrencyTypeDTO();
            // The company id is resolved only inside this branch: the request's value first, then
            // the InputDTO's, then SystemContext. When the caller supplies a source code, the
            // request keeps whatever company id it carried.
            if (exchangeRateInfoDTO.getCompanyId() == null){
                exchangeRateInfoDTO.setCompanyId(inputDTO.getCompanyId());
            }
            // 如果 InputDTO 还是没有 companyId，再从 SystemContext 上下文中获取
            if (exchangeRateInfoDTO.getCompanyId() == null) {
                exchangeRateInfoDTO.setCompanyId(SystemContext.getCompanyId());
            }
            currencyTypeDTO.setCompanyId(exchangeRateInfoDTO.getCompanyId());
            // 查询基准币种
            try {
                CurrencyTypePO baseCurrencyType = currencyTypeManage.getBaseCurrencyType(currencyTypeDTO);
                // 判断返回结果是否存在
                if (baseCurrencyType == null) {
                    logger.error("没有查询到符合条件的本位币信息");
                    return SoaUtil.resultError(FinExceptionEnum.NO_BASE_CURRENCY_TYPE.getName(), FinExceptionEnum.NO_BASE_CURRENCY_TYPE.getCode());
                }
                // The base currency becomes the source, so the rate is then read from the base
                // currency to the requested target.
                exchangeRateInfoDTO.setSourceCurrencyCode(baseCurrencyType.getCurrencyCode());
            }catch (Exception e){
                OdyExceptionFactory.log(e);
                logger.error(e.getMessage(), e);
                return SoaUtil.resultError(FinExceptionEnum.EXCHANGE_RATE_ERROR.getName(), FinExceptionEnum.EXCHANGE_RATE_ERROR.getCode());
            }
        }
        
        
        // 如果请求参数没有设置有效日期，则默认设置为当前日期
        if (exchangeRateInfoDTO.getValideDate() == null) {
            exchangeRateInfoDTO.setValideDate(new Date());
        }

        // The manager receives both the Date and its yyyy-MM-dd text. The text is always rebuilt
        // from the date, so any text sent by the caller is overwritten and the time of day is
        // dropped.
        exchangeRateInfoDTO.setValideDateText(FinDateUtils.format(exchangeRateInfoDTO.getValideDate(), "yyyy-MM-dd"));
        try {
            // mapping to dto
            CurrencyExchangeRateInfoDTO resultExchangeRateInfoDTO = currencyExchangeRateManage.getCurrencyExchangeRateAndAmount(exchangeRateInfoDTO.copyTo(new CurrencyExchangeRateInfoDTO()));

            // 设置执行结果的返回日期值
            if (resultExchangeRateInfoDTO != null) {
                // The date used for the lookup, possibly the default of now, is written back so
                // the response states which date the rate applies to. A null result skips this and
                // is passed to copyFrom as is.
                resultExchangeRateInfoDTO.setValideDate(exchangeRateInfoDTO.getValideDate());
            }
            OutputDTO<CurrencyQueryExchangeRateAndTargetAmountResponse> outputDTO = new OutputDTO<>();
            outputDTO.setData(new CurrencyQueryExchangeRateAndTargetAmountResponse().copyFrom(resultExchangeRateInfoDTO));
            outputDTO.setCode(FinExceptionEnum.COMMON_SUCCESS.getCode());
            return outputDTO;
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return SoaUtil.resultError(FinExceptionEnum.EXCHANGE_RATE_ERROR.getName(), FinExceptionEnum.EXCHANGE_RATE_ERROR.getCode());
        }
    }

    /**
     * Builds the rate table for one source currency in three groups. First comes an identity row
     * for the base currency with rate 1, only when the base currency was looked up. Next come the
     * stored rates from the manager, then a null-rate placeholder for each active non-base
     * currency that no row targets yet. Example: base CNY, a stored rate CNY→USD, and active
     * non-base currencies USD and EUR give CNY→CNY 1, CNY→USD, CNY→EUR null.
     */
    @Override
    public OutputDTO<List<CurrencyQueryExchangeRateListResponse>> queryExchangeRateList(InputDTO<CurrencyQueryExchangeRateListRequest> inputDTO) {
        try {
            // 读取查询实体
            CurrencyExchangeRateDTO exchangeRateInfoDTO = null;
            // A null InputDTO or null data still yields a query with no filters. When data is
            // present, its own company id is replaced by the InputDTO's, which may be null and
            // then falls through to SystemContext below.
            if (inputDTO != null && inputDTO.getData() != null) {
                exchangeRateInfoDTO = inputDTO.getData().copyTo(CurrencyExchangeRateDTO.class);
                exchangeRateInfoDTO.setCompanyId(inputDTO.getCompanyId());
            } else {
                exchangeRateInfoDTO = new CurrencyExchangeRateDTO();
            }
            // 如果 InputDTO 还是没有 companyId，再从 SystemContext 上下文中获取
            if (exchangeRateInfoDTO.getCompanyId() == null) {
                exchangeRateInfoDTO.setCompanyId(SystemContext.getCompanyId());
            }

            // 如果不存在基准币种的信息，需要查询出基准币种和基准币种的对应货币数据
            CurrencyExchangeRateDTO baseCurrencyExchangeRateDTO = new CurrencyExchangeRateDTO();
            // currencyType stays null when the caller named a source currency. Later steps use
            // that null to skip the identity row and the placeholder's source name and symbol.
            CurrencyTypePO currencyType = null;

            if (exchangeRateInfoDTO.getSourceCurrencyCode() == null) {
                // 查询基准币
                currencyType = getBaseCurrency(exchangeRateInfoDTO.getCompanyId());
                if (currencyType == null) {
                    logger.error("没有查询到符合条件的本位币信息");
                    return SoaUtil.resultError(FinExceptionEnum.NO_BASE_CURRENCY_TYPE.getName(), FinExceptionEnum.NO_BASE_CURRENCY_TYPE.getCode());
                }
                baseCurrencyExchangeRateDTO.setSourceCurrencyCode(currencyType.getCurrencyCode());
                baseCurrencyExchangeRateDTO.setTargetCurrencyCode(currencyType.getCurrencyCode());
                baseCurrencyExchangeRateDTO.setSourceSymbol(currencyType.getSymbol());
                baseCurrencyExchangeRateDTO.setSourceCurrencyName(currencyType.getCurrencyName());
                baseCurrencyExchangeRateDTO.setTargetCurrencyName(currencyType.getCurrencyName());
                baseCurrencyExchangeRateDTO.setTargetSymbol(currencyType.getSymbol());
                // The identity row converts the base currency into itself, so its rate is exactly
                // 1.
                baseCurrencyExchangeRateDTO.setExchangeRate(new BigDecimal(1));
                // Restricts the rate query below to rates from the base currency.
                exchangeRateInfoDTO.setSourceCurrencyCode(currencyType.getCurrencyCode());
            }
            List<CurrencyExchangeRateDTO> list = currencyExchangeRateManage.getCurrencyExchangeRateList(exchangeRateInfoDTO);
            if (currencyType != null) {
                // Index 0 keeps the identity row ahead of the stored rates.
                list.add(0, baseCurrencyExchangeRateDTO);
            }

            // 收集已有汇率数据的目标币种
            Set<String> targetCurrencyCodes = new HashSet<>();
            // The identity row is already in the list, so the base code counts as covered;
            // repeated target codes collapse in the set.
            list.forEach(dto -> {
                targetCurrencyCodes.add(dto.getTargetCurrencyCode());
            });

            // 获取本位币外的其他币种
            CurrencyTypeDTO currencyTypeDTO = new CurrencyTypeDTO();
            currencyTypeDTO.setCompanyId(exchangeRateInfoDTO.getCompanyId());
            // 1=启动
            currencyTypeDTO.setCurrencyStatus(1);
            // 过滤掉本位币
            currencyTypeDTO.setIsBaseCurrency(0);
            // 返回除本位币外的其它币种
            List<CurrencyTypePO> currencyTypeAllList = currencyTypeManage.getCurrencyTypeAllList(currencyTypeDTO);

            // 排除本位币外，补充其它币种的无汇率信息数据
            for (CurrencyTypePO po : currencyTypeAllList) {
                // Each active non-base currency without a row is appended after the stored rates,
                // so the caller sees every currency. A null exchangeRate marks those lacking a
                // rate.
                if (!targetCurrencyCodes.contains(po.getCurrencyCode())) {
                    // 添加对应币种但无汇率的数据
                    CurrencyExchangeRateDTO dto = new CurrencyExchangeRateDTO();
                    dto.setSourceCurrencyCode(exchangeRateInfoDTO.getSourceCurrencyCode());
                    // Source name and symbol are known only when the base currency was looked up.
                    // With a caller-given source code, the placeholder carries just the code.
                    if (currencyType != null) {
                        dto.setSourceCurrencyName(currencyType.getCurrencyName());
                        dto.setSourceSymbol(currencyType.getSymbol());
                    }
                    dto.setTargetCurrencyCode(po.getCurrencyCode());
                    dto.setTargetCurrencyName(po.getCurrencyName());
                    dto.setTargetSymbol(po.getSymbol());
                    // 汇率设置为null
                    dto.setExchangeRate(null);
                    list.add(dto);
                }
            }

            OutputDTO<List<CurrencyQueryExchangeRateListResponse>> outputDTO = new OutputDTO<>();
            // Each row, placeholders included, is deep-copied into the response type in list
            // order.
            outputDTO.setData(DeepCopier.copy(list, CurrencyQueryExchangeRateListResponse.class));
            outputDTO.setCode(FinExceptionEnum.COMMON_SUCCESS.getCode());
            return outputDTO;
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error(e.getMessage(), e);
            return SoaUtil.resultError(FinExceptionEnum.EXCHANGE_RATE_ERROR.getName(), FinExceptionEnum.EXCHANGE_RATE_ERROR.getCode());
        }
    }

    /**
     * Fetches the base currency for one company. A null result is returned unchanged for the
     * caller to reject, and exceptions propagate to the caller's catch block.
     */
    private CurrencyTypePO getBaseCurrency(Long companyId) throws Exception {
        // 查询基准币
        CurrencyTypeDTO currencyTypeDTO = new CurrencyTypeDTO();
        currencyTypeDTO.setCompanyId(companyId);
        CurrencyTypePO baseCurrencyType = currencyTypeManage.getBaseCurrencyType(currencyTypeDTO);
        return baseCurrencyType;
    }
}
