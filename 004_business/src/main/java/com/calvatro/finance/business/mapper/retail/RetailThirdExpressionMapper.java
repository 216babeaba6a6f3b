package com.calvatro.finance.business.mapper.retail;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.retail.RetailThirdExpressionPO;

/**
 * 零售三方计费表达式 Mapper
 */
public interface RetailThirdExpressionMapper extends BaseJdbcMapper<RetailThirdExpressionPO, Long> {
}
