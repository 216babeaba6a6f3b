package com.calvatro.finance.business.mapper.common;

import com.calvatro.finance.model.dto.common.currency.CurrencyExchangeRateDTO;
import com.calvatro.finance.model.po.com.currency.CurrencyExchangeRatePO;

import java.util.List;

/**
 * Every method takes CurrencyExchangeRateDTO, even where the parameter is named po.
 * batchInsertCurrencyExchangeRates gives true when more than zero rows are affected.
 * queryLatestCurrencyExchangeRate must yield at most one row, or the call fails; it gives null
 * when none match.
 */
public interface CurrencyExchangeRateMapper {
    /**
     * 分页查询汇率信息
     * @param dto
     */
    List<CurrencyExchangeRatePO> pageQueryCurrencyExchangeRateList(CurrencyExchangeRateDTO dto);
    /**
     * 根据ID，查询汇率信息
     * @param dto
     */
    CurrencyExchangeRatePO queryCurrencyExchangeRateById(CurrencyExchangeRateDTO dto);
    /**
     * 修改更新汇率信息
     * @param po
     */
    void updateCurrencyExchangeRate(CurrencyExchangeRateDTO po) throws Exception;
    /**
     *批量删除汇率信息
     * @param po
     */
    void batchDeleteCurrencyExchangeRate(CurrencyExchangeRateDTO po);
    /**
     * 删除汇率信息
     * @param po
     * @throws Exception
     */
    void deleteCurrencyExchangeRate(CurrencyExchangeRateDTO po) throws Exception;
    /**
     * 批量插入汇率信息
     * @param dtos
     * @throws Exception
     */
    Boolean batchInsertCurrencyExchangeRates(List<CurrencyExchangeRateDTO> dtos) throws Exception;
    /**
     * 插入汇率信息
     * @param po
     */
    void insertCurrencyExchangeRate(CurrencyExchangeRateDTO po) throws Exception;
    /**
     * 更新汇率信息
     * @param dto
     */
    void updateCurrencyExchangeRateCounts(CurrencyExchangeRateDTO dto);
    /**
     * 查询最新的汇率信息
     * @param po
     */
    CurrencyExchangeRatePO queryLatestCurrencyExchangeRate(CurrencyExchangeRateDTO po);

    /**
     * 查询汇率信息
     * @param po
     */
    List<CurrencyExchangeRateDTO> queryCurrencyExchangeRateList(CurrencyExchangeRateDTO po);
}
