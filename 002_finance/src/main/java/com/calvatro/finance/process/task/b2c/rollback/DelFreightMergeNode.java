/*
 * Rollback node delFreightMergeNode; it reuses the base parameter map and runs the delete through
 * CheckFreightMergeMapper.
 */
package com.calvatro.finance.process.task.b2c.rollback;

import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.business.mapper.b2c.CheckFreightMergeMapper;
import com.yomahub.liteflow.annotation.LiteflowComponent;

@LiteflowComponent("delFreightMergeNode")
public class DelFreightMergeNode extends BaseDelDataNode {
    @Override
    public Class<? extends BaseCheckDelDataMapper> getDelMapperClass() {
        return CheckFreightMergeMapper.class;
    }
}
