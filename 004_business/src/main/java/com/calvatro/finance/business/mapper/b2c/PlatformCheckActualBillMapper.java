/*
 * Reads platform actual-pay flows while storing CheckActualBillPO rows, the same PO type
 * CheckActualBillMapper uses, with the shared delete-by-map call; both queries take one
 * ActualPayFlowDTO, and no ReplaceTable entry is set.
 */
package com.calvatro.finance.business.mapper.b2c;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.po.b2c.CheckActualBillPO;
import com.calvatro.finance.model.po.platform.PlatformActualPayFlowPO;

import java.util.List;

public interface PlatformCheckActualBillMapper extends BaseJdbcMapper<CheckActualBillPO, Long>,BaseCheckDelDataMapper {

    /**
     * 根据位置查询流水
     * @param actualPayFlowDTO
     * @return
     */
    List<PlatformActualPayFlowPO> listPlatformActualPayFlowByMaxId(ActualPayFlowDTO actualPayFlowDTO);

    /**
     * 获取对账开始位置
     * @param actualPayFlowDTO
     * @return
     */
    Long getActualPayFlowMinId(ActualPayFlowDTO actualPayFlowDTO);

}
