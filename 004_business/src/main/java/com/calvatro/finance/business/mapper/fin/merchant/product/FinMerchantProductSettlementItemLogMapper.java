/*
 * Declares the mapper for FinMerchantProductSettlementItemLogPO, combining BaseJdbcMapper and
 * BaseMapper, each typed with the PO and Long, and adding no methods of its own.
 */
package com.calvatro.finance.business.mapper.fin.merchant.product;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.po.fin.merchant.product.FinMerchantProductSettlementItemLogPO;

public interface FinMerchantProductSettlementItemLogMapper extends BaseJdbcMapper<FinMerchantProductSettlementItemLogPO,Long>, BaseMapper<FinMerchantProductSettlementItemLogPO,Long> {
}
