/*
 * Turns a requested date into the billing window for the Dehua settlement chain and runs that
 * chain through LiteFlow. convertByStr parses an optional yyyy-MM-dd string and delegates to
 * convertByDate, which derives the previous month's range and the next bill date. executeChain
 * refuses to start while a Dehua settlement check node is still in progress, then runs the chain
 * named by the dto's enum.
 */
package com.calvatro.finance.service.dhag.impl;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.model.dto.dhag.DhagSettlementChainDTO;
import com.calvatro.finance.model.dto.dhag.GenerateRecordBaseParamDTO;
import com.calvatro.finance.model.enums.CheckNodeEnum;
import com.calvatro.finance.model.enums.b2c.SettingTypeEnum;
import com.calvatro.finance.model.enums.dhag.DhagSettlementChainEnum;
import com.calvatro.finance.model.po.b2c.CheckNodePO;
import com.calvatro.finance.service.b2c.ICheckNodeService;
import com.calvatro.finance.service.dhag.DhagSettlementChainService;
import com.calvatro.project.exception.VisibleException;
import com.yomahub.liteflow.core.FlowExecutor;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class DhSettlementChainServiceImpl implements DhagSettlementChainService {
    private final Logger logger = LogUtils.getLogger(getClass());

    @Resource
    private ICheckNodeService checkNodeService;

    @Resource
    private FlowExecutor flowExecutor;

    @Override
    public DhagSettlementChainDTO convertByStr(String params) {
        // A null or empty params falls back to today's date; the chain is always ALL here.
        LocalDate paramDate = LocalDate.now();
        GenerateRecordBaseParamDTO queryDTO = new GenerateRecordBaseParamDTO();
        queryDTO.setNowDate(paramDate);

        if (StringUtils.isNotEmpty(params)) {
            paramDate = LocalDate.parse(params, DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        }

        return convertByDate(paramDate, DhagSettlementChainEnum.ALL);
    }

    @Override
    public DhagSettlementChainDTO convertByDate(LocalDate paramDate, DhagSettlementChainEnum dhagSettlementChainEnum) {
        DhagSettlementChainDTO dhagSettlementChainDTO = new DhagSettlementChainDTO();

        // 账单开始：上月第一天
        LocalDate billDate = paramDate.minusMonths(1).withDayOfMonth(1);

        // 下一账单日期：当月16日
        LocalDate nextDate = paramDate.withDayOfMonth(16);

        // The 16th of paramDate's month must not be after today, so a current-month request is
        // only accepted from the 16th on. For example, a paramDate on the 20th of some month gives
        // billStartDate the 1st of the previous month, billEndDate that month's last day (28 to
        // 31) at 23:59:59.999999999, and nextBillDate the 16th of paramDate's month.
        if(nextDate.isAfter(LocalDate.now())){
            throw new VisibleException("结束对账时间不能大于当前时间");
        }
        GenerateRecordBaseParamDTO queryDTO = new GenerateRecordBaseParamDTO();
        queryDTO.setNowDate(paramDate);
        queryDTO.setNextBillDate(nextDate);
        queryDTO.setBillStartDate(billDate.atStartOfDay());
        // Nanosecond 999999999 makes the end bound cover the whole last day for inclusive
        // comparisons.
        queryDTO.setBillEndDate(YearMonth.from(billDate).atEndOfMonth().atTime(23, 59, 59, 999999999));
        dhagSettlementChainDTO.setGenerateRecordBaseParamDTO(queryDTO);
        dhagSettlementChainDTO.setDhagSettlementChainEnum(dhagSettlementChainEnum);

        return dhagSettlementChainDTO;
    }

    @Override
    public void executeChain(DhagSettlementChainDTO dto) {
        logger.info("DhSettlementChainServiceImpl executeChain with dto:{}", JSONObject.toJSONString(dto));
        // 存在执行中的德华理算任务时，不可执行
        CheckNodePO param = new CheckNodePO();
        // Platform values fill both the platform and channel fields, so the lookup matches
        // settlement nodes recorded at platform level.
        param.setPlatformCode(SettingTypeEnum.PLATFORM.getCode());
        param.setPlatformName(SettingTypeEnum.PLATFORM.getName());
        param.setChannelCode(SettingTypeEnum.PLATFORM.getCode());
        param.setChannelName(SettingTypeEnum.PLATFORM.getName());
        param.setType(CheckNodeEnum.DHAG_SETTLEMENT.getKey());
        // Any in-progress DHAG_SETTLEMENT node blocks this run; its details go into the error
        // message.
        CheckNodePO checkNodePO = checkNodeService.existsDoingTopNode(param);
        if (checkNodePO != null) {
            throw new VisibleException(String.format("存在执行中德华任务，请稍后再试！任务:%s", JSONObject.toJSONString(checkNodePO)));
        }

        // The enum's code is used as the LiteFlow chain id, so ALL and re-settlement run different
        // chains, and the dto is passed as the chain's request data; an unsuccessful response
        // becomes a VisibleException.
        if (!flowExecutor.execute2Resp(dto.getDhagSettlementChainEnum().getCode(), dto).isSuccess()) {
            throw new VisibleException("德华理算执行失败");
        }
    }
}
