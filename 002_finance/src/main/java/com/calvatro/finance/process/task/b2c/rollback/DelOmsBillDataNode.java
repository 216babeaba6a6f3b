/*
 * Rollback node delOmsBillDataNode; it reuses the base parameter map and runs the delete through
 * CheckOmsBillMapper.
 */
package com.calvatro.finance.process.task.b2c.rollback;

import com.calvatro.finance.business.mapper.CheckOmsBillMapper;
import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.yomahub.liteflow.annotation.LiteflowComponent;

@LiteflowComponent("delOmsBillDataNode")
public class DelOmsBillDataNode extends BaseDelDataNode {

    @Override
    public Class<? extends BaseCheckDelDataMapper> getDelMapperClass() {
        return CheckOmsBillMapper.class;
    }
}
