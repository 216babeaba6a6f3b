/*
 * Registered as novoDelOmsBillNode, reusing NovoBaseDelNode's month and store parameters and
 * supplying NovoOmsBillMapper as the delete target.
 */
package com.calvatro.finance.process.task.novo.del;

import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.business.mapper.novo.NovoOmsBillMapper;
import com.yomahub.liteflow.annotation.LiteflowComponent;

/**
 * @Description: 新公海删除OMS账单
 */
@LiteflowComponent("novoDelOmsBillNode")
public class NovoDelOmsBillNode extends NovoBaseDelNode  {
    @Override
    public Class<? extends BaseCheckDelDataMapper> getDelMapperClass() {
        return NovoOmsBillMapper.class;
    }
}
