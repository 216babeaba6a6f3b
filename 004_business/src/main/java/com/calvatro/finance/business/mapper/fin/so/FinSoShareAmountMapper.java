package com.calvatro.finance.business.mapper.fin.so;

import com.calvatro.finance.model.po.fin.so.FinSoShareAmount;

import java.util.List;

/**
 * 销售单分摊金额 Mapper
 */
public interface FinSoShareAmountMapper {
    List<FinSoShareAmount> listSoShareAmountBySoItemIds(List<Long> soItemIds);

    List<FinSoShareAmount> listSoShareAmountByOrderCodes(List<String> orderCodes);

    // The entity's non-null fields are the filter; a second matching row raises TooManyResultsException.
    FinSoShareAmount selectOne(FinSoShareAmount query);
}
