/*
 * Registered as novoDelMergeBillNode, reusing NovoBaseDelNode's month and store parameters and
 * supplying NovoMergeBillMapper as the delete target.
 */
package com.calvatro.finance.process.task.novo.del;

import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.business.mapper.novo.NovoMergeBillMapper;
import com.yomahub.liteflow.annotation.LiteflowComponent;

/**
 * @Description: 新公海删除批量账单
 */
@LiteflowComponent("novoDelMergeBillNode")
public class NovoDelMergeBillNode extends NovoBaseDelNode {

    @Override
    public Class<? extends BaseCheckDelDataMapper> getDelMapperClass() {
        return NovoMergeBillMapper.class;
    }
}
