/*
 * Declares queries on imported actual channel flow records beyond BaseJdbcMapper: a file list, its
 * count and a summed settlement bill row from an ActualPayFlowDTO, a paged list, and amount
 * aggregations returning ChannelBookkeepingProcessDTO rows or a BigDecimal. The paged, aggregation
 * and id calls take an untyped map, so its keys must match the statement's placeholders and
 * nothing checks them at compile time.
 */
package com.calvatro.finance.business.mapper.channel;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingProcessDTO;
import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.po.channel.ChannelActualFlowImportPO;
import com.calvatro.finance.model.po.channel.ChannelSettlementBillPO;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 渠道结算实际导入流水映射文件
 */
@ReplaceTable(tableNames = {"channel_actual_flow_import"})
public interface ChannelActualFlowImportMapper extends BaseJdbcMapper<ChannelActualFlowImportPO, Long> {

    List<ChannelActualFlowImportPO> selectActualPayFlowFileList(ActualPayFlowDTO actualPayFlowQueryDTO);

    Integer queryChannelActualPayImportFlowCount(ActualPayFlowDTO actualPayFlowQueryDTO);

    // Sums land in a ChannelSettlementBillPO, so only the fields the statement fills carry values;
    // the rest keep their defaults.
    ChannelSettlementBillPO sumImportActual(ActualPayFlowDTO actualPayFlowQueryDTO);

    List<ChannelActualFlowImportPO> selectPage(Map<String, Object> params);

    List<ChannelBookkeepingProcessDTO> groupSumAmountByBillingType(Map<String, Object> params);

    List<ChannelBookkeepingProcessDTO> groupSumAmountByBillingTypeAndBusinessType(Map<String, Object> params);

    List<ChannelBookkeepingProcessDTO> sumAmountByBillingTypeAndBusinessType(Map<String, Object> params);

    @MethodLog
    ChannelBookkeepingProcessDTO sumAmountByType(Map<String, Object> params);

    @MethodLog
    BigDecimal sumAmountByParams(Map<String, Object> params);

    @MethodLog
    List<ChannelBookkeepingProcessDTO> sumAmountGroupByBusinessType(Map<String, Object> params);

    // The boxed Long may be null when no row matches, so callers must check before unboxing.
    @MethodLog
    Long selectMinIdByParams(Map<String, Object> params);

}
