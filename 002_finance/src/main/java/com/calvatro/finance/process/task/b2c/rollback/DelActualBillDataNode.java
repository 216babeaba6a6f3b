/*
 * Rollback node delActualBillDataNode; it reuses the base parameter map and runs the delete
 * through CheckActualBillMapper.
 */
package com.calvatro.finance.process.task.b2c.rollback;

import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.business.mapper.b2c.CheckActualBillMapper;
import com.yomahub.liteflow.annotation.LiteflowComponent;

@LiteflowComponent("delActualBillDataNode")
public class DelActualBillDataNode extends BaseDelDataNode {
    @Override
    public Class<? extends BaseCheckDelDataMapper> getDelMapperClass() {
        return CheckActualBillMapper.class;
    }
}
