/*
 * Per iterator item, builds a NovoHandleBillDetailAmountProcess from the current
 * NovoSettlementDateIteratorDTO and runs it to handle the bill detail amounts, logging the item as
 * JSON before and after.
 */
package com.calvatro.finance.process.task.novo;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.finance.model.dto.novo.NovoSettlementDateIteratorDTO;
import com.calvatro.finance.process.task.novo.process.NovoHandleBillDetailAmountProcess;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 处理账单详情金额节点
 */

@LiteflowComponent("novoHandleBillDetailAmountNode")
public class NovoHandleBillDetailAmountNode extends NodeComponent {


    private static final Logger log = LoggerFactory.getLogger(NovoHandleBillDetailAmountNode.class);

    @Override
    public void process() throws Exception {
        // The item comes from the enclosing LiteFlow iterator loop, so this node has to sit inside
        // one. An exception from the process propagates out and skips the second log.
        NovoSettlementDateIteratorDTO param = this.getCurrLoopObj();
        log.info("NovoHandleBillDetailAmountNode开始生成Novo账单param={}", JSONObject.toJSON(param));

        NovoHandleBillDetailAmountProcess process = new NovoHandleBillDetailAmountProcess(param);
        process.process();
        log.info("NovoHandleBillDetailAmountNode开始生成Novo账单param={}", JSONObject.toJSON(param));



    }
}
