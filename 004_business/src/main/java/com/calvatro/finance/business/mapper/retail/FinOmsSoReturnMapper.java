/*
 * Reads OMS return orders through FinOmsSoQueryVO, with the same max-id and channel check pair as
 * the sales mapper.
 */
package com.calvatro.finance.business.mapper.retail;

import com.calvatro.finance.model.po.retail.FinOmsSoReturnPO;
import com.calvatro.finance.model.vo.retail.FinOmsSoQueryVO;

import java.util.List;

/**
 * OMS 退货单 Mapper
 */
public interface FinOmsSoReturnMapper {
    List<FinOmsSoReturnPO> listFinOmsSoReturn(FinOmsSoQueryVO query);

    Long channelChecklistFinOmsSoReturnMaxId(FinOmsSoQueryVO query);

    List<FinOmsSoReturnPO> channelChecklistFinOmsSoReturn(FinOmsSoQueryVO query);
}
