/*
 * Declares the exchange-rate operations: a paged query, single and batch insert, a plain update,
 * an update that keeps history, single and batch delete, a rate lookup for a currency pair and
 * effective date, a list query and an import. The implementation below sends every one of these to
 * CurrencyExchangeRateMapper.
 */
package com.calvatro.finance.business.manage.common.currency;

import com.calvatro.finance.model.dto.com.currency.CurrencyExchangeRateInfoDTO;
import com.calvatro.finance.model.dto.common.currency.CurrencyExchangeRateDTO;
import com.calvatro.finance.model.vo.common.currency.CurrencyExchangeRateVO;
import com.calvatro.page.PageResult;

import java.util.List;

/**
 * @title 汇率业务处理层
 */
public interface CurrencyExchangeRateManage {

    PageResult<CurrencyExchangeRateVO> selectCurrencyExchangeRateList(CurrencyExchangeRateDTO exchangeRateDTO) throws Exception;

    void batchInsertCurrencyExchangeRateWithTx(List<CurrencyExchangeRateDTO> currencyRateLists) throws Exception;

    void insertCurrencyExchangeRateWithTx(CurrencyExchangeRateDTO currencyExchangeRateDTO) throws Exception;

    void updateCurrencyExchangeRateWithTx(CurrencyExchangeRateVO exchangeRateVO) throws Exception;


    /**
     * Marks the existing record as history and inserts a new record that carries the new in and
     * out rates.
     */
    void updateCurrencyExchangeRateListWithTx(CurrencyExchangeRateVO exchangeRateVO) throws Exception;

    void batchDeleteCurrencyExchangeRateWithTx(CurrencyExchangeRateVO exchangeRateVO);

    void deleteCurrencyExchangeRateWithTx(CurrencyExchangeRateVO exchangeRateVO) throws Exception;

    /**
     * @Description 根据源币种、目标币种和生效日期，查询对应的汇率信息
     */
    CurrencyExchangeRateInfoDTO getCurrencyExchangeRateAndAmount(CurrencyExchangeRateInfoDTO exchangeRateInfoDTO) throws Exception;

    List<CurrencyExchangeRateDTO> getCurrencyExchangeRateList(CurrencyExchangeRateDTO currencyExchangeRateDTO) throws Exception;

    /**
     * Each row is updated if the paged query finds a match for it, and inserted otherwise.
     */
    void importCurrencyExchangeRate(List<CurrencyExchangeRateDTO> list) throws Exception;
}
