/*
 * Stores and looks up currency types. It covers insert and update, lookups by id, by code or by a
 * list of codes within a company, a base-currency lookup, and filtered list, count and page
 * queries. Most lookups take a CurrencyTypePO as the filter. Every method declares SQLException,
 * so callers must catch or rethrow it.
 */
package com.calvatro.finance.business.mapper.common;

import com.calvatro.finance.model.po.com.currency.CurrencyTypePO;

import java.sql.SQLException;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CurrencyTypeMapper {

    /**
     * Returns a Long, not an int like update.
     */
    Long insert(CurrencyTypePO po) throws SQLException;

    int update(CurrencyTypePO po) throws SQLException;

    CurrencyTypePO selectCurrencyTypeByid(Long id) throws SQLException;

    List<CurrencyTypePO> selectCurrencyTypeListByParam(CurrencyTypePO po) throws SQLException;

    int selectCurrencyTypeCountByParam(CurrencyTypePO po) throws SQLException;

    List<CurrencyTypePO> selectCurrencyTypePageListByParam(CurrencyTypePO po) throws SQLException;

    CurrencyTypePO getCurrencyTypeByCode(CurrencyTypePO po) throws SQLException;

    List<CurrencyTypePO> getCurrencyTypeByCodes(@Param("codes") List<String> codes,@Param("companyId") Long companyId) throws SQLException;

    CurrencyTypePO selectBaseCurrencyType(CurrencyTypePO po) throws SQLException;

    CurrencyTypePO isExists(CurrencyTypePO po) throws SQLException;

}
