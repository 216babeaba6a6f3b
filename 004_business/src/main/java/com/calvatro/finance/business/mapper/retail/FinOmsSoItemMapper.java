/*
 * Reads OMS sales item rows in bulk, either by order codes or by return codes.
 */
package com.calvatro.finance.business.mapper.retail;

import com.calvatro.finance.model.po.retail.FinOmsSoItemPO;

import java.util.List;

/**
 * OMS 销售单明细 Mapper
 */
public interface FinOmsSoItemMapper {
    List<FinOmsSoItemPO> listFinOmsItemByOrderCodes(List<String> orderCodes);

    List<FinOmsSoItemPO> listFinOmsItemByReturnCodes(List<String> returnCodes);
}
