/*
 * Rollback node delErpBillDataNode; it reuses the base parameter map and runs the delete through
 * CheckErpBillMapper.
 */
package com.calvatro.finance.process.task.b2c.rollback;

import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.business.mapper.b2c.CheckErpBillMapper;
import com.yomahub.liteflow.annotation.LiteflowComponent;

@LiteflowComponent("delErpBillDataNode")
public class DelErpBillDataNode extends BaseDelDataNode {

    @Override
    public Class<? extends BaseCheckDelDataMapper> getDelMapperClass() {
        return CheckErpBillMapper.class;
    }
}
