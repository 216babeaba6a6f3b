/*
 * LiteFlow loop node that builds freight bills for the current loop item with
 * FreightBillGenerateBatchProcess, created anew on each call.
 */
package com.calvatro.finance.process.task.b2c.bill;

import com.calvatro.finance.model.dto.b2c.CheckIteratorDTO;
import com.calvatro.finance.process.task.b2c.FreightBillGenerateBatchProcess;
import com.calvatro.finance.utils.DateUtils;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 运费账单生成
 */
@LiteflowComponent("generateFreightBillNode")
public class GenerateFreightBillNode extends NodeComponent {
    protected Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    public boolean isAccess() {
        // isAccess returning false makes LiteFlow skip process, so bills are generated only for
        // loop items whose bill date DateUtils.isMonthEnd accepts.
        CheckIteratorDTO checkIteratorDTO = this.getCurrLoopObj();
        // 账单日为月末时执行
        return DateUtils.isMonthEnd(checkIteratorDTO.getBillDate());
    }

    @Override
    public void process() throws Exception {
        CheckIteratorDTO checkIteratorDTO = this.getCurrLoopObj();
        new FreightBillGenerateBatchProcess(checkIteratorDTO).process();
    }
}
