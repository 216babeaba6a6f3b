/*
 * Stores the statistics that the shared CommonStatisticsNode logic produces for the snapshot step,
 * writing them to the snapshot statistics table. It changes only the save step, by overriding
 * saveStatistics.
 */
package com.calvatro.finance.process.task.b2c.check.snapshot;

import cn.hutool.core.bean.BeanUtil;

import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.finance.business.mapper.b2c.CheckSnapshotStatisticsMapper;
import com.calvatro.finance.model.po.b2c.CheckSnapshotStatisticsPO;
import com.calvatro.finance.model.po.b2c.CommonStatisticsPO;
import com.calvatro.finance.process.task.b2c.common.CommonStatisticsNode;
import com.yomahub.liteflow.annotation.LiteflowComponent;

import javax.annotation.Resource;

@LiteflowComponent("snapshotStatisticsNode")
public class SnapshotStatisticsNode extends CommonStatisticsNode {
    @Resource
    private CheckSnapshotStatisticsMapper checkSnapshotStatisticsMapper;

    @Override
    protected void saveStatistics(CommonStatisticsPO statisticsPO) {
        // Same-named properties are copied into the snapshot-specific PO so the generic statistics
        // can go to this node's own table.
        CheckSnapshotStatisticsPO checkSnapshotStatisticsPO = BeanUtil.copyProperties(statisticsPO, CheckSnapshotStatisticsPO.class);
        // The cast to IBaseId throws ClassCastException at runtime unless
        // CheckSnapshotStatisticsPO implements that interface.
        checkSnapshotStatisticsMapper.add(new InsertParam((IBaseId) checkSnapshotStatisticsPO));
    }
}
