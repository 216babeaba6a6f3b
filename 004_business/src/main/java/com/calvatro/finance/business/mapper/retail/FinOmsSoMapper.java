/*
 * Reads OMS sales orders by a query VO or by internal or outer order codes. It also offers a
 * max-id query paired with a channel check list.
 */
package com.calvatro.finance.business.mapper.retail;

import com.calvatro.finance.model.po.retail.FinOmsSoPO;
import com.calvatro.finance.model.vo.retail.FinOmsSoQueryVO;

import java.util.List;

/**
 * OMS 销售单 Mapper
 */
public interface FinOmsSoMapper {
    List<FinOmsSoPO> listFinOmsSo(FinOmsSoQueryVO query);

    List<FinOmsSoPO> listFinOmsSoByOrderCodes(List<String> orderCodes);

    List<FinOmsSoPO> listFinOmsSoByOutOrderCodes(List<String> outOrderCodes);

    /**
     * Takes the same FinOmsSoQueryVO as the channel check list below, so both can use one query
     * object.
     */
    Long channelChecklistFinOmsSoMaxId(FinOmsSoQueryVO query);

    List<FinOmsSoPO> channelChecklistFinOmsSo(FinOmsSoQueryVO query);
}
