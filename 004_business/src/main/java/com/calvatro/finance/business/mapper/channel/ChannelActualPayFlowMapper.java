/*
 * Declares reads and aggregations over actual channel pay flow records on top of BaseJdbcMapper.
 * File listing, querying, counting, max-id listing and the flow sum take an ActualPayFlowDTO;
 * filterList takes a list of ActualPayFlowPO and returns ChannelActualPayFlowPO rows; the
 * aggregations and the minimum-id lookup take an untyped map whose keys must match the statement's
 * placeholders.
 */
package com.calvatro.finance.business.mapper.channel;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingProcessDTO;
import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.po.bill.ActualPayFlowPO;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;
import com.calvatro.finance.model.po.channel.ChannelSettlementBillPO;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 渠道结算实际流水映射文件
 */
@ReplaceTable(tableNames = {"channel_actual_pay_flow", "channel_actual_pay_bill"})
public interface ChannelActualPayFlowMapper extends BaseJdbcMapper<ChannelActualPayFlowPO, Long> {
    List<ChannelActualPayFlowPO> selectActualPayFlowFileList(ActualPayFlowDTO actualPayFlow);
    List<ChannelActualPayFlowPO> query(ActualPayFlowDTO actualPayFlow);
    // Takes the same DTO type as selectActualPayFlowFileList, so one query object can serve both a
    // list and its total.
    Integer selectReconciliationFileListCount(ActualPayFlowDTO actualPayFlowQueryDTO);

    List<ChannelActualPayFlowPO> filterList(List<ActualPayFlowPO> actualPayFlowPOList);

    List<ChannelActualPayFlowPO> listActualPayFlowByMaxId(ActualPayFlowDTO actualPayFlow);

    // Unlike the other map-taking calls, this map is bound as "param", so the statement must reach
    // its keys through that prefix.
    List<ChannelActualPayFlowPO> selectChannelActualPayFlowByMaxId(@Param("param")Map<String,Object> paramMap);

    // The boxed Long may be null when nothing matches; check it before unboxing.
    @MethodLog
    Long selectMinIdByParams(Map<String, Object> params);

    /**
     * 根据渠道接口和账单日期获取实际流水账单表的总退款总支付总财付金额
     * @param actualPayFlow
     * @return
     */
    ChannelSettlementBillPO sumFlowAmount(ActualPayFlowDTO actualPayFlow);

    @MethodLog
    List<ChannelBookkeepingProcessDTO> groupSumAmountByType(Map<String, Object> params);

    /**
     *  根据条件计算金额
     * @param params
     * @return
     */
    @MethodLog
    ChannelBookkeepingProcessDTO sumAmountByType(Map<String, Object> params);
    @MethodLog
    BigDecimal sumAmountByParams(Map<String, Object> params);
    @MethodLog
    List<ChannelBookkeepingProcessDTO> sumAmountGroupByBusinessType(Map<String, Object> params);
    // Same name and signature as in ChannelActualFlowImportMapper, so grouping by billing type can
    // be called the same way on imported and on downloaded flows.
    @MethodLog
    List<ChannelBookkeepingProcessDTO> groupSumAmountByBillingType(Map<String, Object> params);

}
