/*
 * Holds up to three optional steps for third-party flow accounting: merge, order tax split and
 * amount bookkeeping. Each public method runs its step only when that step has been set, and
 * otherwise returns quietly. The caller decides the order in which the steps run.
 */
package com.calvatro.finance.process.task.platform.bookkeeping;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.process.task.platform.PlatformSettlementParamDTO;

/**
 * 第三方流水核算
 */
public class PlatformBookkeeping {
    private BasePlatformBookkeepingMergeProcess mergeProcess;

    private BasePlatformBookkeepingTaxDetailBatchProcess taxDetailBatchProcess;

    private BasePlatformBookkeepingAmountCompute amountCompute;


    public void merge(PlatformSettlementParamDTO dto) {
        if (ObjectUtil.isNotEmpty(mergeProcess)) {
            mergeProcess.merge(dto);
        }

    }

    /**
     * Runs the tax-detail process through its inherited deepPagination, which drives the paging
     * and batch methods of that process.
     */
    public void orderTaxSplit(PlatformSettlementParamDTO dto) {
        if (ObjectUtil.isNotEmpty(taxDetailBatchProcess)) {
            taxDetailBatchProcess.deepPagination(dto);
        }
    }

    public void bookkeeping(PlatformSettlementParamDTO dto) {
        if (ObjectUtil.isNotEmpty(amountCompute)) {
            amountCompute.computeAndSave(dto);
        }
    }



    public void setMergeProcess(BasePlatformBookkeepingMergeProcess mergeProcess) {
        this.mergeProcess = mergeProcess;
    }

    public void setTaxDetailBatchProcess(BasePlatformBookkeepingTaxDetailBatchProcess taxDetailBatchProcess) {
        this.taxDetailBatchProcess = taxDetailBatchProcess;
    }

    public void setAmountCompute(BasePlatformBookkeepingAmountCompute amountCompute) {
        this.amountCompute = amountCompute;
    }
}
