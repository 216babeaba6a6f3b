/*
 * Rollback node delProcessedDataNode; it reuses the base parameter map and runs the delete through
 * CheckPoolProcessedMapper.
 */
package com.calvatro.finance.process.task.b2c.rollback;

import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.business.mapper.b2c.CheckPoolProcessedMapper;
import com.yomahub.liteflow.annotation.LiteflowComponent;

@LiteflowComponent("delProcessedDataNode")
public class DelProcessedDataNode extends BaseDelDataNode {
    @Override
    public Class<? extends BaseCheckDelDataMapper> getDelMapperClass() {
        return CheckPoolProcessedMapper.class;
    }
}
