/*
 * Rollback node delAgreementDataNode; it reuses the base parameter map and runs the delete through
 * CheckPoolAgreementMapper.
 */
package com.calvatro.finance.process.task.b2c.rollback;

import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.business.mapper.b2c.CheckPoolAgreementMapper;
import com.yomahub.liteflow.annotation.LiteflowComponent;

@LiteflowComponent("delAgreementDataNode")
public class DelAgreementDataNode extends BaseDelDataNode {

    @Override
    public Class<? extends BaseCheckDelDataMapper> getDelMapperClass() {
        return CheckPoolAgreementMapper.class;
    }
}
