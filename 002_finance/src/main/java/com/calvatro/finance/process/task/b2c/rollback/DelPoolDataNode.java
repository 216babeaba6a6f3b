/*
 * Rollback node delPoolDataNode; it reuses the base parameter map and runs the delete through
 * CheckPoolMapper.
 */
package com.calvatro.finance.process.task.b2c.rollback;

import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.business.mapper.b2c.CheckPoolMapper;
import com.yomahub.liteflow.annotation.LiteflowComponent;

@LiteflowComponent("delPoolDataNode")
public class DelPoolDataNode extends BaseDelDataNode {
    @Override
    public Class<? extends BaseCheckDelDataMapper> getDelMapperClass() {
        return CheckPoolMapper.class;
    }
}
