/*
 * Wholesale statement lines on BaseJdbcMapper. One PO acts as the filter for both the line list
 * and the summed totals, so giving both the same PO keeps them in step.
 */
package com.calvatro.finance.business.mapper.chk.customer;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.chk.customer.ChkCustomerSoItemPO;

import java.util.List;

/**
 * 批发销售对账单明细 Mapper
 */
public interface ChkCustomerSoItemMapper extends BaseJdbcMapper<ChkCustomerSoItemPO, Long> {
    List<ChkCustomerSoItemPO> selectChkCustomerSoItemList(ChkCustomerSoItemPO query);

    ChkCustomerSoItemPO sumChkCustomerSoItems(ChkCustomerSoItemPO query);

    int batchInsert(List<ChkCustomerSoItemPO> list);
}
