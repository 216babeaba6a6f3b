/*
 * Builds a merchant product settlement request from a job parameter string and passes it to the
 * settlement service. initDTOByParameters starts from a default DTO carrying the configured
 * merchant and product codes, and lets the parameters override the cycle type and the codes. When
 * no start date is given, it derives the cycle start date from today, and it throws if no date
 * results. The result is stored in the dto field, which doTask hands to generateWithTx, so
 * initDTOByParameters must run first on each execution.
 */
package com.calvatro.finance.process.task.finance.merchant.product;

import cn.hutool.core.date.DateUtil;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.model.OdyBusinessException;
import com.calvatro.finance.business.common.utils.DateUtils;
import com.calvatro.finance.merchant.product.FinMerchantProductSettlementService;
import com.calvatro.finance.model.dto.fin.merchant.product.FinMerchantProductSettlementDTO;
import com.calvatro.finance.model.enums.fin.merchant.product.FinProductSettlementCycleTypeEnum;
import com.calvatro.finance.process.task.BaseHandler;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.util.ObjectUtils;

@Component
public class FinMerchantProductSettlementHandler extends BaseHandler<FinMerchantProductSettlementDTO> {

    private static final Logger logger = LogUtils.getLogger(FinMerchantProductSettlementHandler.class);

    /**
     * Holds the request built by the most recent initDTOByParameters call, which doTask reads; it
     * is null until that call first succeeds.
     */
    private FinMerchantProductSettlementDTO dto;

    /**
     * Default product and merchant code lists from configuration, kept unless the productCode or
     * merchantCode parameter is non-empty.
     */
    @Value("${atropine.product.code}")
    private List<String> atropineProductCodes;
    @Value("${atropine.merchant.code}")
    private List<String> atropineMerchantCodes;

    @Resource
    private FinMerchantProductSettlementService service;

    @Override
    public void initDTOByParameters(String parameters) throws OdyBusinessException {
        logger.info("FinMerchantProductSettlementHandler initDTOByParameters param:{}", parameters);
        dto = FinMerchantProductSettlementDTO.defaultInstance();
        // 先赋值默认的
        dto.setMerchantCodes(atropineMerchantCodes);
        dto.setProductCodes(atropineProductCodes);

        Map<String, String> paramMap = stringToMap(parameters);

        String cycleTypeStr = paramMap.get("cycleType");
        if (!ObjectUtils.isEmpty(cycleTypeStr)) {
            // A non-numeric cycleType makes Integer.valueOf throw NumberFormatException, so the
            // call ends before any date is derived.
            dto.setCycleType(Integer.valueOf(cycleTypeStr.trim()));
        }
        Integer cycleType = dto.getCycleType();

        String productCodeStr = paramMap.get("productCode");
        if (!ObjectUtils.isEmpty(productCodeStr)) {
            // Comma-separated codes replace the configured list entirely. Trim only touches the
            // ends, so "A, B" splits into "A" and " B" with the inner space kept.
            dto.setProductCodes(Arrays.asList(productCodeStr.trim().split(",")));
        }

        String merchantCodeStr = paramMap.get("merchantCode");
        if (!ObjectUtils.isEmpty(merchantCodeStr)) {
            dto.setMerchantCodes(Arrays.asList(merchantCodeStr.trim().split(",")));
        }

        // triggerCycleType matters only for weekly cycles, where the MONTH code selects the
        // first-of-month path.
        String triggerCycleTypeStr = paramMap.get("triggerCycleType");
        Integer triggerCycleType = null;
        if (!ObjectUtils.isEmpty(triggerCycleTypeStr)) {
            triggerCycleType = Integer.valueOf(triggerCycleTypeStr.trim());
        }

        String cycleStartTimeStr = paramMap.get("cycleStartTime");
        Date cycleStartTime = null;
        if (!ObjectUtils.isEmpty(cycleStartTimeStr)) {
            // An explicit start date skips the weekly derivation below, but monthly and yearly
            // cycles still round it down to the start of its month or year.
            cycleStartTime = DateUtils.convertLocalDate(cycleStartTimeStr.trim());
        }

        Date today = new Date();
        // With no start date and a weekly cycle, a date is set only on the 1st of the month when
        // triggered monthly, or otherwise on a Monday (Hutool dayOfWeek 2). On any other day
        // cycleStartTime stays null and the check below throws.
        if (Objects.isNull(cycleStartTime) && FinProductSettlementCycleTypeEnum.WEEK.getCode().equals(cycleType)) {
            // 本周
            if (FinProductSettlementCycleTypeEnum.MONTH.getCode().equals(triggerCycleType) && Integer.valueOf(1).equals(DateUtil.dayOfMonth(today))) {
                // 月初，可以先统计完整结算单
                Date startDateTime = DateUtil.beginOfWeek(today);
                logger.info("月初计算开始日期，月初对应本周的周一:{}", DateUtil.formatDateTime(startDateTime));
                Date lastEndDateTime = DateUtil.endOfWeek(today);
                logger.info("月初计算开始日期，月初对应本周的周末:{}", DateUtil.formatDateTime(lastEndDateTime));
                // 当本周的开始月份和结束月份不相等（跨月）时，才生成周结算单
                if (!Integer.valueOf(DateUtil.month(startDateTime)).equals(DateUtil.month(lastEndDateTime))) {
                    // Only a week that straddles two months is taken, e.g. Monday the 29th to
                    // Sunday the 4th, so the run on the 1st starts at that Monday. A week lying
                    // inside one month leaves the date null.
                    cycleStartTime = startDateTime;
                }
            } else if (Integer.valueOf(2).equals(DateUtil.dayOfWeek(today))) {
                // 上周
                Date lastWeekDateTime = DateUtil.offsetWeek(today, -1);
                Date lastStartDateTime = DateUtil.beginOfWeek(lastWeekDateTime);
                logger.info("周一计算开始日期，对应上周的周一:{}", DateUtil.formatDateTime(lastStartDateTime));
                Date lastEndDateTime = DateUtil.endOfWeek(lastWeekDateTime);
                logger.info("周一计算开始日期，对应上周的周一:{}", DateUtil.formatDateTime(lastEndDateTime));
                // 当上周的开始月份和结束月份相等时，才可以生成周结算单
                if (Integer.valueOf(DateUtil.month(lastStartDateTime)).equals(DateUtil.month(lastEndDateTime))) {
                    // Reached only when last Monday-to-Sunday week lies inside one month; a week
                    // that crossed a month boundary leaves the date null and the run throws.
                    cycleStartTime = lastStartDateTime;
                    // 当开始日期在8日前，则给月初值
                    if (DateUtil.dayOfMonth(lastStartDateTime) < 8) {
                        // If last week began on day 1 to 7 of its month, the start widens to the
                        // 1st. For example, last week ran from the 3rd to the 9th and today is the
                        // 10th, so cycleStartTime becomes the 1st and also covers days 1 and 2.
                        cycleStartTime = DateUtil.beginOfMonth(today);
                    }
                }
            }
        } else if (FinProductSettlementCycleTypeEnum.MONTH.getCode().equals(cycleType)) {
            // 上月
            Date MonthDateTime = Objects.isNull(cycleStartTime) ? DateUtil.offsetMonth(today, -1) : cycleStartTime;
            // With no parameter this is the month before today, e.g. a run on the 15th starts at
            // 00:00 on the 1st of the previous month.
            cycleStartTime = DateUtil.beginOfMonth(MonthDateTime);
        } else if (FinProductSettlementCycleTypeEnum.YEAR.getCode().equals(cycleType)) {
            // 上年
            Date yearDateTime = Objects.isNull(cycleStartTime) ? DateUtil.offsetMonth(today, -12) : cycleStartTime;
            // Going back 12 months and then taking beginOfYear yields the first day of the
            // previous year.
            cycleStartTime = DateUtil.beginOfYear(yearDateTime);
        }

        // A null start means no branch applied (an unknown cycle type, or a weekly run on a day
        // that yields no week), so the run fails with code 100006 and generates nothing.
        if (ObjectUtils.isEmpty(cycleStartTime)) {
            logger.warn("cycleStartTime 不能被正常赋值，请确认是否应该生成结算单 参数错误{}", parameters);
            throw new OdyBusinessException("100006", new Object[]{"参数错误{}，请修正后重试", parameters});
        }
        dto.setCycleStartTime(cycleStartTime);
    }

    @Override
    public void doTask() {
        // Passes the dto built by the preceding initDTOByParameters call to the service unchanged.
        service.generateWithTx(dto);
    }

}
