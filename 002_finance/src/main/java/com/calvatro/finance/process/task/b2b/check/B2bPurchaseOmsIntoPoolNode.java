/*
 * Merges OMS orders for the purchase project of the current bill-date item into the B2B difference
 * pool. The work is handed to B2bOmsIntoPoolProcess with the PURCHASE type and the configured
 * amount setting. Items without a purchase project are skipped.
 */
package com.calvatro.finance.process.task.b2b.check;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.model.dto.b2b.B2bCheckIteratorDTO;
import com.calvatro.finance.model.dto.b2b.StoreCheckProjectSettingDTO;
import com.calvatro.finance.model.enums.b2b.B2BCheckProjectEnum;
import com.calvatro.finance.process.task.b2b.check.process.B2bOmsIntoPoolProcess;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import org.springframework.beans.factory.annotation.Value;

/**
 * 采购单OMS订单流入b2b差异分析池
 */
@LiteflowComponent("b2bPurchaseOmsIntoPoolNode")
public class B2bPurchaseOmsIntoPoolNode extends NodeComponent {

    /**
     * Read from b2b.diff.mini.amount with a default of 0.02, and passed on to the process class
     * unparsed, as a string.
     */
    @Value("${b2b.diff.mini.amount:0.02}")
    private String b2bDiffMiniAmountStr;

    @Override
    public void process() throws Exception {
        B2bCheckIteratorDTO b2bCheckIteratorDTO = this.getCurrLoopObj();
        StoreCheckProjectSettingDTO storeCheckProjectSettingDTO = b2bCheckIteratorDTO.getStoreCheckProjectSettingDTO();
        // A null or empty purchase project skips the merge for this date entirely.
        if (!ObjectUtil.isEmpty(storeCheckProjectSettingDTO.getPurchaseProjectInfo())) {
            B2bOmsIntoPoolProcess b2bOmsIntoPoolProcess = new B2bOmsIntoPoolProcess(b2bCheckIteratorDTO, B2BCheckProjectEnum.PURCHASE, b2bDiffMiniAmountStr);
            b2bOmsIntoPoolProcess.merge();
        }
    }
}
