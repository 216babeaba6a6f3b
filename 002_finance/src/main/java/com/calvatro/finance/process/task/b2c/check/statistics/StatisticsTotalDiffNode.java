/*
 * Saves the total-difference statistics row for a store. It extends CommonStatisticsNode and
 * overrides isAccess and saveStatistics. isAccess applies the month-end or end-date rule to the
 * current loop item's bill date. saveStatistics converts the CommonStatisticsPO it is given into a
 * CheckDiffStatisticsPO and inserts it through CheckDiffStatisticsMapper. That is the same mapper
 * DelStatisticsTotalDiffNode deletes from for the store.
 */
package com.calvatro.finance.process.task.b2c.check.statistics;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.date.DateUtil;

import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.finance.business.mapper.b2c.CheckDiffStatisticsMapper;
import com.calvatro.finance.model.dto.b2c.CheckIteratorDTO;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.b2c.CheckDiffStatisticsPO;
import com.calvatro.finance.model.po.b2c.CommonStatisticsPO;
import com.calvatro.finance.process.task.b2c.common.CommonStatisticsNode;
import com.calvatro.finance.utils.DateUtils;
import com.yomahub.liteflow.annotation.LiteflowComponent;

import java.util.Date;

import javax.annotation.Resource;

/**
 * @Description: 统计总账单结余差异
 */
@LiteflowComponent("statisticsTotalDiffNode")
public class StatisticsTotalDiffNode extends CommonStatisticsNode {

    @Resource
    private CheckDiffStatisticsMapper checkDiffStatisticsMapper;


    @Override
    public boolean isAccess() {
        CheckIteratorDTO checkIteratorDTO = this.getCurrLoopObj();
        ErpPaymentChainDTO erpPaymentChainDTO = this.getRequestData();
        Date billDate = checkIteratorDTO.getBillDate();

        boolean monthEnd = DateUtils.isMonthEnd(billDate);

        // This matches the delete node's condition, so deletion and insertion are gated on the
        // same dates.
        return monthEnd || DateUtil.beginOfDay(billDate).compareTo(DateUtil.beginOfDay(erpPaymentChainDTO.getEndDate())) == 0;
    }

    @Override
    protected void saveStatistics(CommonStatisticsPO statisticsPO) {
        // copyProperties creates a new CheckDiffStatisticsPO and copies the properties whose names
        // match the source's. Any other properties keep their defaults.
        CheckDiffStatisticsPO checkDiffStatisticsPO = BeanUtil.copyProperties(statisticsPO, CheckDiffStatisticsPO.class);
        // Each inserted row is stamped with the SUCCESS task status and the current time.
        checkDiffStatisticsPO.setGenerateStatus(TaskStatusEnum.SUCCESS.getKey());
        checkDiffStatisticsPO.setUpdateTime(new Date());
        // The cast requires CheckDiffStatisticsPO to implement IBaseId; if it does not, a
        // ClassCastException is thrown here at runtime.
        checkDiffStatisticsMapper.add(new InsertParam((IBaseId) checkDiffStatisticsPO));
    }
}
