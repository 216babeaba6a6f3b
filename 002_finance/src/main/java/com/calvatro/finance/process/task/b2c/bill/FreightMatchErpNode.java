/*
 * LiteFlow loop node that runs BaseFreightMatchErpBatchProcess for the current loop item; isAccess
 * lets LiteFlow skip it unless the item's bill date is a month end per DateUtils.isMonthEnd.
 */
package com.calvatro.finance.process.task.b2c.bill;

import com.calvatro.finance.model.dto.b2c.CheckIteratorDTO;
import com.calvatro.finance.process.task.b2c.BaseFreightMatchErpBatchProcess;
import com.calvatro.finance.utils.DateUtils;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

/**
 * 运费分摊
 */
@LiteflowComponent("freightMatchErpNode")
public class FreightMatchErpNode extends NodeComponent {

    @Override
    public boolean isAccess() {
        CheckIteratorDTO checkIteratorDTO = this.getCurrLoopObj();
        // 账单日为月末时执行
        return DateUtils.isMonthEnd(checkIteratorDTO.getBillDate());
    }

    @Override
    public void process() throws Exception {
        CheckIteratorDTO checkIteratorDTO = this.getCurrLoopObj();
        // A fresh batch process is built per call, so no state carries between loop items.
        new BaseFreightMatchErpBatchProcess(checkIteratorDTO).process();
    }

}
