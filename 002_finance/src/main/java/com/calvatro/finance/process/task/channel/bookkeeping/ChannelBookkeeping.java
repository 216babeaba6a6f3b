/*
 * Holds the three optional steps of one payment type's channel bookkeeping. merge runs each merge
 * process in list order, orderTaxSplit runs the tax detail batch process, and bookkeeping computes
 * and saves the amounts. ChannelBookkeepingBuilder sets the steps. The three methods do not call
 * one another, so the caller decides their order.
 */
package com.calvatro.finance.process.task.channel.bookkeeping;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.process.task.AmountCompute;
import com.calvatro.finance.process.task.MergeProcess;

import java.util.List;

/**
 * 渠道流水核算: the steps of one payment type's bookkeeping (order merges, order tax split,
 * amount computation), each built with its settlement parameters. A step left unset does nothing.
 */
public class ChannelBookkeeping {

    private List<MergeProcess> mergeProcessList;

    private BaseChannelBookkeepingTaxDetailBatchProcess taxDetailBatchProcess;

    private AmountCompute amountCompute;

    public void merge() {
        // ObjectUtil.isNotEmpty treats a null list and an empty list alike, so both skip merging.
        if (ObjectUtil.isNotEmpty(mergeProcessList)) {
            mergeProcessList.forEach(MergeProcess::merge);
        }
    }

    public void orderTaxSplit() {
        if (ObjectUtil.isNotEmpty(taxDetailBatchProcess)) {
            taxDetailBatchProcess.process();
        }
    }

    public void bookkeeping() {
        if (ObjectUtil.isNotEmpty(amountCompute)) {
            amountCompute.computeAndSave();
        }
    }

    public void setMergeProcessList(List<MergeProcess> mergeProcessList) {
        this.mergeProcessList = mergeProcessList;
    }

    public void setTaxDetailBatchProcess(BaseChannelBookkeepingTaxDetailBatchProcess taxDetailBatchProcess) {
        this.taxDetailBatchProcess = taxDetailBatchProcess;
    }

    public void setAmountCompute(AmountCompute amountCompute) {
        this.amountCompute = amountCompute;
    }
}
