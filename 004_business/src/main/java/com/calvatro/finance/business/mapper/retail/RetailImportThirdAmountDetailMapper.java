package com.calvatro.finance.business.mapper.retail;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.retail.RetailImportThirdAmountDetailPO;

/**
 * 零售三方费用明细 Mapper
 */
public interface RetailImportThirdAmountDetailMapper extends BaseJdbcMapper<RetailImportThirdAmountDetailPO, Long> {
}
