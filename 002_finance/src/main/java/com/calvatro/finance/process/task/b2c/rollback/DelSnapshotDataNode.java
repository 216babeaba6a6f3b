/*
 * Rollback node delSnapshotDataNode; it reuses the base parameter map and runs the delete through
 * CheckSnapshotMapper.
 */
package com.calvatro.finance.process.task.b2c.rollback;

import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.business.mapper.b2c.CheckSnapshotMapper;
import com.yomahub.liteflow.annotation.LiteflowComponent;

@LiteflowComponent("delSnapshotDataNode")
public class DelSnapshotDataNode extends BaseDelDataNode {
    @Override
    public Class<? extends BaseCheckDelDataMapper> getDelMapperClass() {
        return CheckSnapshotMapper.class;
    }
}
