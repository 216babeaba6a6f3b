/*
 * Rebuilds the exception classification statistics through ICheckDiffClassifyStatisticsService.
 * First it calls deleteAll, then it runs statistics twice: once with the WHOLE type key and once
 * with the LARGER_ZERO type key. isAccess uses the same month-end or end-date rule as the other
 * statistics nodes when there is a loop item. When there is no loop item, the node is always
 * allowed to run.
 */
package com.calvatro.finance.process.task.b2c.check.statistics;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.model.dto.b2c.CheckIteratorDTO;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.enums.b2c.DiffClassifyStatisticsTypeEnum;
import com.calvatro.finance.service.b2c.ICheckDiffClassifyStatisticsService;
import com.calvatro.finance.utils.DateUtils;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import java.util.Date;

import javax.annotation.Resource;

/**
 * 监测异常分类统计
 */
@LiteflowComponent("diffClassifyStatisticsNode")
public class DiffClassifyStatisticsNode extends NodeComponent {

    @Resource
    private ICheckDiffClassifyStatisticsService checkDiffClassifyStatisticsService;

    @Override
    public boolean isAccess() {
        CheckIteratorDTO checkIteratorDTO = this.getCurrLoopObj();
        ErpPaymentChainDTO erpPaymentChainDTO = this.getRequestData();

        // For an ordinary object, hutool's isNotEmpty is a null check, so the date rule applies
        // only when getCurrLoopObj returned an item.
        if (ObjectUtil.isNotEmpty(checkIteratorDTO)){
            Date billDate = checkIteratorDTO.getBillDate();

            boolean monthEnd = DateUtils.isMonthEnd(billDate);

            return monthEnd || DateUtil.beginOfDay(billDate).compareTo(DateUtil.beginOfDay(erpPaymentChainDTO.getEndDate())) == 0;
        }
        // With no current loop object, nothing is compared and the statistics are rebuilt
        // unconditionally.
        return true;
    }

    @Override
    public void process() throws Exception {
        // deleteAll is issued before both statistics passes, so the order of these three calls is
        // part of the behaviour.
        checkDiffClassifyStatisticsService.deleteAll();
        // 全量统计
        checkDiffClassifyStatisticsService.statistics(DiffClassifyStatisticsTypeEnum.WHOLE.getKey());
        // 金额差异大于0统计
        checkDiffClassifyStatisticsService.statistics(DiffClassifyStatisticsTypeEnum.LARGER_ZERO.getKey());
    }
}
