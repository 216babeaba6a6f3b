/*
 * Reconciles merchant bills for each date in the DTO. A date that already has a snapshot is
 * skipped. Otherwise the receivable and actual bills go into the check pool under a new check
 * code, and a current snapshot is taken. Order codes are then synced, the pool is diff-checked, a
 * diff snapshot is taken and statistics are computed. One check code ties together the pool
 * entries and the diff for a date, and one statistics number ties together both snapshots and the
 * statistics.
 */
package com.calvatro.finance.process.task.merchant.instruction;

import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.model.enums.merchant.SnapshotTypeEnum;
import com.calvatro.finance.process.task.merchant.MerchantBaseDataTaskParamDTO;
import com.calvatro.finance.service.merchant.MerchantActualPayBillService;
import com.calvatro.finance.service.merchant.MerchantCheckPoolService;
import com.calvatro.finance.service.merchant.MerchantCheckPoolSnapshotService;
import com.calvatro.finance.service.merchant.MerchantReceivableBillService;
import com.calvatro.finance.utils.SequenceUtil;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class CheckInstruction {
    private Logger logger = LoggerFactory.getLogger(getClass());
    @Resource
    private MerchantActualPayBillService merchantActualPayBillService;
    @Resource
    private MerchantReceivableBillService merchantReceivableBillService;
    @Resource
    private MerchantCheckPoolService merchantCheckPoolService;
    @Resource
    private MerchantCheckPoolSnapshotService merchantCheckPoolSnapshotService;


    /**
     * No step is wrapped in a try, so an exception from any service ends the whole call and leaves
     * the later dates undone. An empty date list does nothing.
     */
    public void check(MerchantBaseDataTaskParamDTO dto) {
        logger.info("begin check");
        // beginTime is set once before the loop and is not reset at the start of each date. So for
        // the second and later dates, the logged receivableBillIntoPool time also covers the
        // previous date's statistics step and the snapshot check.
        Long beginTime = System.currentTimeMillis();
        List<Date> dateList = dto.getDates();
        for (Date billDate : dateList){
            // A date that already has a snapshot is skipped before its pools are filled.
            // Later dates in the list still run.
            if (this.merchantCheckPoolSnapshotService.existsWithDate(billDate)){
                logger.warn("{}日期已经存在快照", FinDateTimeUtils.transferDateStr(billDate));
                continue;
            }
            // A fresh check code for each date, shared by both pool fills, diffCheck and both
            // snapshots.
            String checkCode = SequenceUtil.getSeqNo("MERCHANT_CHECK_CODE", "");

            //应收流水入池
            this.merchantReceivableBillService.receivableBillIntoPool(billDate, checkCode);
            Long currentTime = System.currentTimeMillis();
            logger.info("{} receivableBillIntoPool 耗时:{}", FinDateTimeUtils.transferDateStr(billDate), (currentTime - beginTime));
            beginTime = System.currentTimeMillis();

            // 实收流水入池
            this.merchantActualPayBillService.actualBillIntoPool(billDate, checkCode);
            currentTime = System.currentTimeMillis();
            logger.info("{} actualBillIntoPool 耗时:{}", FinDateTimeUtils.transferDateStr(billDate), (currentTime - beginTime));


            // One statistics number for each date, shared by the CURRENT and DIFF snapshots and by
            // statistics.
            String statisticsNo = SequenceUtil.getSeqNo("MERCHANT_STATISTICS_NO", "");
            beginTime = System.currentTimeMillis();
            // 当期对账快照
            this.merchantCheckPoolService.checkPoolSnapshot(billDate, SnapshotTypeEnum.CURRENT, statisticsNo, checkCode);
            currentTime = System.currentTimeMillis();
            logger.info("{} 当期对账快照 checkPoolSnapshot 耗时:{}", FinDateTimeUtils.transferDateStr(billDate), (currentTime - beginTime));
            beginTime = System.currentTimeMillis();

            // 同步第三方订单编号至对账池表
            this.merchantActualPayBillService.syncOrderCodeToPool();
            currentTime = System.currentTimeMillis();
            logger.info("{} syncOrderCodeToPool 耗时:{}", FinDateTimeUtils.transferDateStr(billDate), (currentTime - beginTime));
            beginTime = System.currentTimeMillis();

            //对账池数据对账（差异数据写入）
            this.merchantCheckPoolService.diffCheck(billDate, checkCode);
            currentTime = System.currentTimeMillis();
            logger.info("{} diffCheck 耗时:{}", FinDateTimeUtils.transferDateStr(billDate), (currentTime - beginTime));
            beginTime = System.currentTimeMillis();

            // 差异池统计快照
            this.merchantCheckPoolService.checkPoolSnapshot(billDate, SnapshotTypeEnum.DIFF, statisticsNo, checkCode);
            currentTime = System.currentTimeMillis();
            logger.info("{} 当期差异和历历史历史对账快照 checkPoolSnapshot 耗时:{}", FinDateTimeUtils.transferDateStr(billDate), (currentTime - beginTime));
            beginTime = System.currentTimeMillis();

            // 统计
            this.merchantCheckPoolSnapshotService.statistics(billDate, dto.getMerchantInfoDTO(), statisticsNo);
            currentTime = System.currentTimeMillis();
            logger.info("{} statistics 耗时:{}", FinDateTimeUtils.transferDateStr(billDate), (currentTime - beginTime));

        }
    }
}
