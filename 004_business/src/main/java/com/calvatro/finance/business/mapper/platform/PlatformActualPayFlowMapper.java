/*
 * MyBatis mapper for PlatformActualPayFlowPO pay flow rows, and unlike its siblings it extends
 * only BaseJdbcMapper. It lists and counts flows from an ActualPayFlowDTO and reads flows by id
 * bound through a map. It sums flow amounts into a settlement bill PO or into bookkeeping DTOs
 * grouped by store and income or expense type.
 */
package com.calvatro.finance.business.mapper.platform;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.dto.platform.PlatformBookkeepingProcessDTO;
import com.calvatro.finance.model.po.platform.PlatformActualPayFlowPO;
import com.calvatro.finance.model.po.platform.PlatformSettlementBillPO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface PlatformActualPayFlowMapper extends BaseJdbcMapper<PlatformActualPayFlowPO, Long> {


    List<PlatformActualPayFlowPO> selectActualPayFlowFileList(ActualPayFlowDTO flowDto);


    List<PlatformActualPayFlowPO> query(ActualPayFlowDTO flowDto);

    Integer selectReconciliationFileListCount(ActualPayFlowDTO flowDto);

    List<PlatformActualPayFlowPO> filterList(List<PlatformActualPayFlowPO> readlFlows);

    List<PlatformActualPayFlowPO> listActualPayFlowByMaxId(ActualPayFlowDTO actualPayQueryDTO);

    List<PlatformActualPayFlowPO> selectPlatformActualPayFlowByMaxId(@Param(value = "param") Map<String, Object> paramMap);

    @MethodLog
    Long selectMinIdByParams(Map<String, Object> params);

    /**
     * Flow totals come back packed into a PlatformSettlementBillPO rather than a dedicated sum
     * type.
     */
    PlatformSettlementBillPO sumFlowAmount(ActualPayFlowDTO actualPayFlowDTO);

    /**
     * 分组汇总(店铺和收支类型)
     *
     * @param params
     * @return
     */
    @MethodLog
    List<PlatformBookkeepingProcessDTO> groupSumAmountByStoreAndType(Map<String, Object> params);

    /**
     * 分组汇总(收支类型)
     *
     * @param params
     * @return
     */
    @MethodLog
    List<PlatformBookkeepingProcessDTO> groupSumAmountByType(Map<String, Object> params);

    /**
     * 汇总(店铺)
     *
     * @param params
     * @return
     */
    @MethodLog
    List<PlatformBookkeepingProcessDTO> sumAmountByStore(Map<String, Object> params);


	List<String> listStreamByList(@Param("streams") List<String> outStream, @Param("channelCode") String channelCode);
}
