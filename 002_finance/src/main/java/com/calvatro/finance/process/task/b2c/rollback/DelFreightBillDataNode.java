/*
 * Rollback node delFreightBillDataNode; it reuses the base parameter map and runs the delete
 * through CheckFreightBillMapper.
 */
package com.calvatro.finance.process.task.b2c.rollback;

import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.business.mapper.b2c.CheckFreightBillMapper;
import com.yomahub.liteflow.annotation.LiteflowComponent;

@LiteflowComponent("delFreightBillDataNode")
public class DelFreightBillDataNode extends BaseDelDataNode {
    @Override
    public Class<? extends BaseCheckDelDataMapper> getDelMapperClass() {
        return CheckFreightBillMapper.class;
    }
}
