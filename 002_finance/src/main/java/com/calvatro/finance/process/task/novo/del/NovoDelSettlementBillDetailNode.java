/*
 * Registered as novoDelSettlementBillDetailNode, reusing NovoBaseDelNode's month and store
 * parameters and supplying NovoSettlementBillDetailMapper as the delete target.
 */
package com.calvatro.finance.process.task.novo.del;

import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.business.mapper.novo.NovoSettlementBillDetailMapper;
import com.yomahub.liteflow.annotation.LiteflowComponent;

/**
 * @Description: 新公海删除结算单明细
 */
@LiteflowComponent("novoDelSettlementBillDetailNode")
public class NovoDelSettlementBillDetailNode extends NovoBaseDelNode {


    @Override
    public Class<? extends BaseCheckDelDataMapper> getDelMapperClass() {
        return NovoSettlementBillDetailMapper.class;
    }
}
