/*
 * Reads wallet actual-account flows imported from files: listing, counting and summing by an
 * ActualPayFlowDTO, then grouped sums, totals and a minimum id driven by filter maps. The DTO
 * methods read fields and the map methods read keys by bare name, since none of them uses @Param.
 */
package com.calvatro.finance.business.mapper.b2c;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.annotation.ReplaceTable;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingProcessDTO;
import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.po.b2c.CheckWalletImportActualFlowPO;
import com.calvatro.finance.model.po.channel.ChannelSettlementBillPO;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * <p>
 *  钱包实际账户导入流水mapper
 * </p>
 *
 **/
@ReplaceTable(tableNames = "check_wallet_actual_flow", type = "check", replaceArg = "platformCode")
public interface CheckWalletImportActualFlowMapper extends BaseJdbcMapper<CheckWalletImportActualFlowPO, Long> {

    /**
     * 流水对账单文件数据查询
     * @param param
     * @return
     */
    List<CheckWalletImportActualFlowPO> selectActualPayFlowFileList(ActualPayFlowDTO param);

    /**
     * 获取支付流水数目
     *
     * @param param
     * @return
     */
    Integer queryChannelActualPayImportFlowCount(ActualPayFlowDTO param);

    /**
     * 对账单汇总类型对账结果
     *
     * @param param
     * @return
     */
    ChannelSettlementBillPO sumImportActual(ActualPayFlowDTO param);

    /**
     * Takes a map here, while the file-list query takes a DTO.
     */
    List<CheckWalletImportActualFlowPO> selectPage(Map<String, Object> filter);

    /**
     * Groups by billing type only; the next two methods add business type.
     */
    List<ChannelBookkeepingProcessDTO> groupSumAmountByBillingType(Map<String, Object> filter);

    /**
     * 分组查询结算类型对账流水相关金额以及单据数
     *
     * @param checkFilter
     * @return
     */
    List<ChannelBookkeepingProcessDTO> groupSumAmountByBillingTypeAndBusinessType(Map<String, Object> checkFilter);

    /**
     * 分组查询结算类型对账流水相关金额以及单据数
     *
     * @param params
     * @return
     */
    List<ChannelBookkeepingProcessDTO> sumAmountByBillingTypeAndBusinessType(Map<String, Object> params);

    @MethodLog
    ChannelBookkeepingProcessDTO sumAmountByType(Map<String, Object> params);

    /**
     * Returns a single BigDecimal rather than a DTO, so only one total comes back.
     */
    @MethodLog
    BigDecimal sumAmountByParams(Map<String, Object> params);

    @MethodLog
    List<ChannelBookkeepingProcessDTO> sumAmountGroupByBusinessType(Map<String, Object> filter);

    /**
     * The boxed Long can be null, which callers must handle.
     */
    @MethodLog
    Long selectMinIdByParams(Map<String, Object> filter);
}
