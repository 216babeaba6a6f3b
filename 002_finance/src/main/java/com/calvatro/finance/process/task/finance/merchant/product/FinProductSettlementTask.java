/*
 * An XXL-Job handler that settles one configured product for one configured merchant over a past
 * period. The job parameter is read as JSON when DateUtils.getJSONType accepts it. Its cycleType
 * and cycleStartTime give the window: the whole previous week, month or year. That window is
 * packed into a settlement DTO and passed to the service's generateWithTx. Any other parameter
 * only logs an end marker.
 */
package com.calvatro.finance.process.task.finance.merchant.product;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.merchant.product.FinMerchantProductSettlementService;
import com.calvatro.finance.model.dto.fin.merchant.product.FinMerchantProductSettlementDTO;
import com.calvatro.finance.model.enums.fin.merchant.product.FinProductSettlementCycleTypeEnum;
import com.calvatro.finance.model.enums.fin.merchant.product.FinProductSettlementProductTypeEnum;
import com.calvatro.finance.model.vo.fin.merchant.product.FinMerchantProductSettlementVO;
import com.calvatro.finance.process.FinanceBaseJob;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.model.vo.ObjectResult;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.Date;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 阿托品结算
 *
 */
@JobHandler("FinProductSettlementTask")
@Service
public class FinProductSettlementTask extends FinanceBaseJob {

    private static final transient Logger log = LogUtils.getLogger(FinProductSettlementTask.class);

    /**
     * Does the settlement generation. It is called once per job run that has a usable JSON
     * parameter.
     */
    @Resource
    private FinMerchantProductSettlementService service;
    /**
     * The single product code sent in the DTO's product list, read from configuration at startup.
     */
    @Value("${atropine.product.code}")
    private String atropineProductCode;
    /**
     * The single merchant code sent in the DTO's merchant list, read from configuration.
     */
    @Value("${atropine.merchant.code}")
    private String atropineMerchantCode;

    @Override
    protected void doExecute(String param) throws Exception {
        log.info("FinMerchantProductSettlementTask ----> param：{}", param);
        XxlJobLogger.log("FinMerchantProductSettlementTask ----> param：{}", param);
        if (DateUtils.getJSONType(param)) {
            JSONObject json = JSON.parseObject(param);
            Integer cycleType = json.getInteger("cycleType");
            Date cycleStartTime = json.getDate("cycleStartTime");
            // 不传取当日
            if (Objects.isNull(cycleStartTime)) {
                // With no cycleStartTime, the current moment is used as the reference point for
                // the previous period.
                cycleStartTime = new DateTime();
            }
            // The end stays at the current time when cycleType is null or matches no branch below;
            // the start is then left unshifted.
            DateTime cycleEndTime = new DateTime();
            // Every run settles with the SINGLE product type, whatever the parameter holds.
            int productType = FinProductSettlementProductTypeEnum.SINGLE.getCode();
            // 根据类型告知周期值
            if (Objects.equals(cycleType, FinProductSettlementCycleTypeEnum.WEEK.getCode())) {
                // 取当前传入时间的上一周的周一开始时间与周日结束时间
                cycleStartTime = DateUtil.offsetWeek(cycleStartTime, -1);
                // Hutool weeks start on Monday by default. A Wednesday reference moves back seven
                // days, so the window is last week's Monday 00:00 through Sunday 23:59:59.999.
                cycleStartTime = DateUtil.beginOfWeek(cycleStartTime);
                cycleEndTime = DateUtil.endOfWeek(cycleStartTime);
            }
            if (Objects.equals(cycleType, FinProductSettlementCycleTypeEnum.MONTH.getCode())) {
                // 月结 取当前传入的上一个月的当月开始与结束时间
                cycleStartTime = DateUtil.offsetMonth(cycleStartTime, -1);
                // Any day in month M gives the whole of month M-1, first instant to last.
                cycleStartTime = DateUtil.beginOfMonth(cycleStartTime);
                cycleEndTime = DateUtil.endOfMonth(cycleStartTime);
            }
            if (Objects.equals(cycleType, FinProductSettlementCycleTypeEnum.YEAR.getCode())) {
                // 年结 取当前传入的上一个年的当年开始与结束时间
                cycleStartTime = DateUtil.offsetMonth(cycleStartTime, -12);
                // Shifting back twelve months and then taking the year bounds gives the whole
                // previous calendar year.
                cycleStartTime = DateUtil.beginOfYear(cycleStartTime);
                cycleEndTime = DateUtil.endOfYear(cycleStartTime);
            }
            // 根据参数查询阿托品的数据数量并生成
            FinMerchantProductSettlementDTO finMerchantProductSettlementDTO = new FinMerchantProductSettlementDTO(java.util.Collections.singletonList(atropineProductCode), java.util.Collections.singletonList(atropineMerchantCode), cycleType, productType, cycleStartTime, cycleEndTime);
            log.info("manual  is run ----> finMerchantProductSettlementDTO:{}", JSONObject.toJSON(finMerchantProductSettlementDTO));
            XxlJobLogger.log("finMerchantProductSettlementDTO:{}", JSONObject.toJSON(finMerchantProductSettlementDTO));
            // The result is only logged, so a failed result does not stop the job.
            ObjectResult<FinMerchantProductSettlementVO> objectResult = this.service.generateWithTx(finMerchantProductSettlementDTO);
            log.info("manual  is run over ----> finMerchantProductSettlementVO:{}", JSONObject.toJSON(objectResult));
        } else {
            // Reached when DateUtils.getJSONType rejects the parameter. No settlement is
            // generated.
            logger.info("end ............");
            XxlJobLogger.log("end ............");
        }
    }



}
