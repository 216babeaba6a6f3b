/*
 * On month-end bill dates, fills in accounting details on every bookkeeping row of the current
 * settlement bill. It loads the rows by settlement bill code and the bill itself by code, then
 * copies each row into a rule parameter keyed by row id. The rule service returns results keyed by
 * the same ids. Each row takes its subject, direction, debit and credit amounts, check project
 * data, main project and cash type from its result. Every row also gets a voucher summary built
 * from the bill. Finally, the listed fields are written back in one batch update matched on id.
 */
package com.calvatro.finance.process.task.platform.chain.settlement;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.mapper.platform.PlatformBookkeepingMapper;
import com.calvatro.finance.model.annotation.Chain;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.platform.PlatformBookkeepingParamDTO;
import com.calvatro.finance.model.dto.platform.PlatformBookkeepingResultDTO;
import com.calvatro.finance.model.po.platform.PlatformBookkeepingPO;
import com.calvatro.finance.model.po.platform.PlatformSettlementBillPO;
import com.calvatro.finance.process.task.platform.PlatformSettlementParamDTO;
import com.calvatro.finance.process.task.platform.chain.PlatformSettlementChainHandler;
import com.calvatro.finance.service.platform.PlatformSettlementBillService;
import com.calvatro.finance.service.platform.config.PlatformAccountBookkeepingRuleService;
import com.calvatro.finance.utils.BeanCopierUtils;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.support.base.db.Q;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 平台核算项目自动生成
 *
 */
@Component
@Chain(type = "platformChainTypeSettlement", sort = 5)
public class PlatformBookkeepingCompleteCheckInfoChainHandler extends PlatformSettlementChainHandler {

    @Resource
    private PlatformSettlementBillService platformSettlementBillService;

    @Resource
    private PlatformBookkeepingMapper platformBookkeepingMapper;

    @Resource
    private PlatformAccountBookkeepingRuleService platformAccountBookkeepingRuleService;

    @Override
    @MethodLog
    public boolean support(PlatformSettlementParamDTO settlementParamDTO) {
        Date billDate = settlementParamDTO.getBillDate();
        // Same exact-equality month-end check as the bookkeeping step, comparing the bill date
        // with getLastDayOfMonth.
        Date date = DateUtils.getLastDayOfMonth(billDate);
        if (!date.equals(billDate)) {
            return false;
        }
        return true;
    }

    @Override
    @MethodLog
    public String handle(PlatformSettlementParamDTO settlementParamDTO) throws Exception {
        try {
            // Any failure, including a duplicate row id, is rethrown as a plain Exception with a
            // prefixed message and the original stack trace.
            updateRuleCfgToBookkeeping(settlementParamDTO);
        } catch (Exception e) {
            String localeErrMessage =
                    "平台记账完善记账凭证核算项目信息出现异常:" + e.getMessage();
            Exception ex = new Exception(localeErrMessage);
            ex.setStackTrace(e.getStackTrace());
            throw ex;
        }
        return null;
    }

    public void updateRuleCfgToBookkeeping(PlatformSettlementParamDTO settlementParamDTO) {
        QueryParam queryParam = new Q();
        queryParam.eq("settlementBillCode", settlementParamDTO.getSettlementBillCode());
        List<PlatformBookkeepingPO> toUpdate = platformBookkeepingMapper.list(queryParam);
        // If the bill has no bookkeeping rows, the method logs a warning and returns without
        // querying the bill.
        if (CollectionUtil.isEmpty(toUpdate)) {
            logger.warn("无此平台结算单的记账单");
            return;
        }

        QueryParam billQueryParam = new QueryParam();
        billQueryParam.eq("code", settlementParamDTO.getSettlementBillCode());
        PlatformSettlementBillPO platformSettlementBillPO = platformSettlementBillService.getPO(billQueryParam);
        // If the bill is missing, the method returns before any row is changed or written.
        if (ObjectUtil.isEmpty(platformSettlementBillPO)) {
            logger.warn("无此平台结算单");
            return;
        }

        // The param DTOs carry the row ids. Collectors.toMap throws IllegalStateException if two
        // rows share an id.
        Map<Long, PlatformBookkeepingParamDTO> paramDTOMap = toUpdate.stream()
                .map(o -> {
                    PlatformBookkeepingParamDTO paramDTO = new PlatformBookkeepingParamDTO();
                    BeanCopierUtils.copy(o, paramDTO);
                    return paramDTO;
                })
                .collect(Collectors.toList()).stream()
                .collect(Collectors.toMap(PlatformBookkeepingParamDTO::getId, Function.identity()));

        Map<Long, PlatformBookkeepingResultDTO> resultDTOMap = platformAccountBookkeepingRuleService
                .queryBookkeepingRuleResult(paramDTOMap, platformSettlementBillPO);

        toUpdate.forEach(platformBookkeepingPO -> {
            // A row with no rule result keeps its current subject and amount fields, but it still
            // gets a new summary and is still included in the batch update.
            PlatformBookkeepingResultDTO resultDTO = resultDTOMap.get(platformBookkeepingPO.getId());
            if (ObjectUtil.isNotEmpty(resultDTO)) {
                platformBookkeepingPO.setBookkeepingSubjectCode(resultDTO.getBookkeepingSubjectCode());
                platformBookkeepingPO.setSubjectName(resultDTO.getSubjectName());
                platformBookkeepingPO.setBookkeepingDirection(resultDTO.getBookkeepingDirection());
                platformBookkeepingPO.setDebitAmount(resultDTO.getDebitAmount());
                platformBookkeepingPO.setCreditAmount(resultDTO.getCreditAmount());
                platformBookkeepingPO.setCheckProjectJson(resultDTO.getCheckProjectJson());
                platformBookkeepingPO.setCheckProjectText(resultDTO.getCheckProjectText());
                platformBookkeepingPO.setMainProjectCode(resultDTO.getMainProjectCode());
                platformBookkeepingPO.setCashType(resultDTO.getCashType());
            }
            // The summary is the bill month as yyyy.MM followed by 月, then the platform name, the
            // merchant account number, 结算- and the row's final business type name.
            String summary = DateUtil.format(platformSettlementBillPO.getBillMonth(), "yyyy.MM")
                    + "月" + platformSettlementBillPO.getPaymentPlatformName()
                    + platformSettlementBillPO.getMerchantAccountNo()
                    + "结算-" + platformBookkeepingPO.getBusinessTypeFinalName();
            platformBookkeepingPO.setVoucherAbstract(summary);
        });

        // Only the named fields are written, and each row is matched on its id. Fields outside
        // this list stay unchanged in the database.
        platformBookkeepingMapper.batchUpdate(new BatchUpdateParam(toUpdate)
                .withUpdateFields(new String[]{"bookkeepingSubjectCode", "subjectName", "bookkeepingDirection", "debitAmount", "creditAmount",
                        "checkProjectJson", "checkProjectText", "mainProjectCode", "cashType", "voucherAbstract",
                        "updateUserid", "updateUsername", "updateTime"}).eqField("id"));
    }
}
