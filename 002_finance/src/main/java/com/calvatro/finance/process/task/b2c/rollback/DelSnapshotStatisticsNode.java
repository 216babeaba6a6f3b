/*
 * Rollback node delSnapshotStatisticsNode; it reuses the base parameter map and runs the delete
 * through CheckSnapshotStatisticsMapper.
 */
package com.calvatro.finance.process.task.b2c.rollback;

import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.business.mapper.b2c.CheckSnapshotStatisticsMapper;
import com.yomahub.liteflow.annotation.LiteflowComponent;

@LiteflowComponent("delSnapshotStatisticsNode")
public class DelSnapshotStatisticsNode extends BaseDelDataNode {
    @Override
    public Class<? extends BaseCheckDelDataMapper> getDelMapperClass() {
        return CheckSnapshotStatisticsMapper.class;
    }
}
