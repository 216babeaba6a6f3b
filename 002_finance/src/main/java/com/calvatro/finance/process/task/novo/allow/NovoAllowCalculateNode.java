/*
 * LiteFlow IF node for the date loop.
 */
package com.calvatro.finance.process.task.novo.allow;

import com.calvatro.finance.model.dto.novo.NovoSettlementDateIteratorDTO;
import com.calvatro.finance.utils.DateUtils;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeIfComponent;

/**
 * 新公海2.0 允许计算判断节点
 */
@LiteflowComponent("novoAllowCalculateNode")
public class NovoAllowCalculateNode extends NodeIfComponent {

    @Override
    public boolean processIf() throws Exception {
        NovoSettlementDateIteratorDTO novoSettlementDateIteratorDTO = getCurrLoopObj();
        //账单日期是否为月底
        return DateUtils.isMonthEnd(novoSettlementDateIteratorDTO.getBillDate());
    }
}
