/*
 * Rollback node delFreightNode; it reuses the base parameter map and runs the delete through
 * CheckFreightMapper.
 */
package com.calvatro.finance.process.task.b2c.rollback;

import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.business.mapper.b2c.CheckFreightMapper;
import com.yomahub.liteflow.annotation.LiteflowComponent;

@LiteflowComponent("delFreightNode")
public class DelFreightNode extends BaseDelDataNode {
    @Override
    public Class<? extends BaseCheckDelDataMapper> getDelMapperClass() {
        return CheckFreightMapper.class;
    }
}
