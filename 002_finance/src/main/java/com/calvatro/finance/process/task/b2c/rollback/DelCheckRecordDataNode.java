/*
 * Rollback node delCheckRecordDataNode; it reuses the base parameter map and runs the delete
 * through CheckRecordMapper.
 */
package com.calvatro.finance.process.task.b2c.rollback;

import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.business.mapper.b2c.CheckRecordMapper;
import com.yomahub.liteflow.annotation.LiteflowComponent;

@LiteflowComponent("delCheckRecordDataNode")
public class DelCheckRecordDataNode extends BaseDelDataNode {
    @Override
    public Class<? extends BaseCheckDelDataMapper> getDelMapperClass() {
        return CheckRecordMapper.class;
    }
}
