/*
 * Registered as novoDelErpBillNode, reusing NovoBaseDelNode's month and store parameters and
 * supplying NovoErpBillMapper as the delete target.
 */
package com.calvatro.finance.process.task.novo.del;

import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.business.mapper.novo.NovoErpBillMapper;
import com.yomahub.liteflow.annotation.LiteflowComponent;

/**
 * @Description: 新公海删除ERP流水
 */
@LiteflowComponent("novoDelErpBillNode")
public class NovoDelErpBillNode extends NovoBaseDelNode {

    @Override
    public Class<? extends BaseCheckDelDataMapper> getDelMapperClass() {
        return NovoErpBillMapper.class;
    }
}
