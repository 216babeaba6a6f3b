/*
 * Fills in accounting detail on the bookkeeping rows already saved for one settlement bill and
 * channel. handle delegates to updateRuleCfgToBookkeeping, which loads those rows and the bill,
 * turns the rows into parameter DTOs keyed by id, and asks ChannelBookkeepingRuleService for one
 * result per id. It copies subject, direction, amount, check-project and cash-type values from
 * each result, builds the voucher abstract from the bill, and writes everything back in one batch
 * update matched on id. Its support check passes only on the last day of the month.
 */
package com.calvatro.finance.process.task.channel.chain.settlement;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.mapper.channel.ChannelBookkeepingMapper;
import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingParamDTO;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingResultDTO;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingPO;
import com.calvatro.finance.model.po.channel.ChannelSettlementBillPO;
import com.calvatro.finance.process.task.channel.ChannelSettlementParamDTO;
import com.calvatro.finance.service.channel.ChannelSettlementBillService;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRuleService;
import com.calvatro.finance.utils.BeanCopierUtils;
import com.calvatro.finance.utils.DateUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 根据记账规则完善记账信息中的核算项目信息及凭证摘要
 */
@Component
@Chain(type = "channelChainTypeSettlement", sort = 5)
public class ChannelBookkeepingCompleteCheckInfoChainHandler extends SettlementChainHandler {

    @Resource
    private ChannelSettlementBillService channelSettlementBillService;

    @Resource
    private ChannelBookkeepingMapper channelBookkeepingMapper;

    @Resource
    private ChannelBookkeepingRuleService channelBookkeepingRuleService;

    @Override
    @MethodLog
    public boolean support(ChannelSettlementParamDTO settlementParamDTO) {
        // 每月最后一天才执行
        Date billDate = settlementParamDTO.getBillDate();
        // Same exact-instant comparison as the bookkeeping handler: Date.equals requires billDate
        // to match the result of getLastDayOfMonth, including time of day.
        Date date = DateUtils.getLastDayOfMonth(billDate);
        if (!date.equals(billDate)) {
            return false;
        }
        return true;
    }

    @Override
    @MethodLog
    public String handle(ChannelSettlementParamDTO settlementParamDTO) throws Exception {
        try {
            updateRuleCfgToBookkeeping(settlementParamDTO);
        } catch (Exception e) {
            String localeErrMessage = "渠道记账完善记账凭证核算项目信息出现异常:" + e.getMessage();
            Exception ex = new Exception(localeErrMessage);
            ex.setStackTrace(e.getStackTrace());
            throw ex;
        }
        return null;
    }

    /**
     * Returns early, without touching the database, when no rows match. Otherwise every matched
     * row is rewritten, including rows for which the rule service returned nothing.
     */
    public void updateRuleCfgToBookkeeping(ChannelSettlementParamDTO settlementParamDTO) {
        // 查询条件
        QueryParam queryParam = new QueryParam();
        queryParam.eq("settlementBillCode", settlementParamDTO.getSettlementBillCode());
        queryParam.eq("channelCode", settlementParamDTO.getChannelParamDTO().getChannelCode());

        // 根据条件查询需要更新的记账信息
        List<ChannelBookkeepingPO> toUpdate = channelBookkeepingMapper.list(queryParam);

        // 如果当前的结算账单没有生成记账信息，直接结束
        if (CollectionUtil.isEmpty(toUpdate)) {
            return;
        }

        // 查询结算账单
        QueryParam billQueryParam = new QueryParam();
        billQueryParam.eq("code", settlementParamDTO.getSettlementBillCode());
        billQueryParam.eq("channelCode", settlementParamDTO.getChannelParamDTO().getChannelCode());
        // The bill is dereferenced for every row below. If no bill matches, the loop throws a
        // NullPointerException before batchUpdate runs, and nothing is written.
        ChannelSettlementBillPO channelSettlementBillPO = channelSettlementBillService.getPO(billQueryParam);

        // Collectors.toMap throws IllegalStateException if two rows share an id. Keying by getId
        // lets the rule service's results be matched back to the rows.
        Map<Long, ChannelBookkeepingParamDTO> paramDTOMap = toUpdate.stream()
                .map(bookkeepingPO -> {
                    ChannelBookkeepingParamDTO paramDTO = new ChannelBookkeepingParamDTO();
                    BeanCopierUtils.copy(bookkeepingPO, paramDTO);
                    return paramDTO;
                })
                .collect(Collectors.toList())
                .stream().collect(Collectors.toMap(ChannelBookkeepingParamDTO::getId, Function.identity()));


        Map<Long, ChannelBookkeepingResultDTO> resultDTOMap = channelBookkeepingRuleService.queryBookkeepingRuleResult(paramDTOMap, channelSettlementBillPO);

        toUpdate.forEach(channelBookkeepingPO -> {
            // 构造更新对象
            ChannelBookkeepingResultDTO resultDTO = resultDTOMap.get(channelBookkeepingPO.getId());
            // Rows without a result keep their loaded subject, amount and project values, and
            // batchUpdate writes those values back unchanged.
            if (ObjectUtil.isNotEmpty(resultDTO)) {
                channelBookkeepingPO.setBookkeepingSubjectCode(resultDTO.getBookkeepingSubjectCode());
                channelBookkeepingPO.setSubjectName(resultDTO.getSubjectName());
                channelBookkeepingPO.setBookkeepingDirection(resultDTO.getBookkeepingDirection());
                channelBookkeepingPO.setDebitAmount(resultDTO.getDebitAmount());
                channelBookkeepingPO.setCreditAmount(resultDTO.getCreditAmount());
                channelBookkeepingPO.setCheckProjectJson(resultDTO.getCheckProjectJson());
                channelBookkeepingPO.setCheckProjectText(resultDTO.getCheckProjectText());
                channelBookkeepingPO.setMainProjectCode(resultDTO.getMainProjectCode());
                channelBookkeepingPO.setCashType(resultDTO.getCashType());
            }
            // Built for every row, whether or not a result exists. It joins the bill month as
            // yyyy.MM, 月 (month), the channel name, 渠道 (channel), the store name, the order flag
            // in full-width parentheses, 结算- (settlement-) and the row's final business type name,
            // giving <yyyy.MM>月<channel>渠道<store>（<flag>）结算-<type>.
            String summary = DateUtil.format(channelSettlementBillPO.getBillMonth(), "yyyy.MM") + "月" +
                    channelSettlementBillPO.getChannelName() + "渠道" +
                    channelSettlementBillPO.getStoreName() + "（" +
                    channelSettlementBillPO.getOrderFlag() + "）结算-" +
                    channelBookkeepingPO.getBusinessTypeFinalName();
            channelBookkeepingPO.setVoucherAbstract(summary);
        });

        // The three update* audit fields are listed for writing but are not assigned in this
        // method.
        channelBookkeepingMapper.batchUpdate(new BatchUpdateParam(toUpdate)
                .withUpdateFields("bookkeepingSubjectCode", "subjectName", "bookkeepingDirection", "debitAmount", "creditAmount", "checkProjectJson", "checkProjectText", "mainProjectCode", "cashType", "voucherAbstract", "updateUserid", "updateUsername", "updateTime")
                .eqField("id"));
    }
}
