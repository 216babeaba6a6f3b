/*
 * Builder that sets the optional steps on one PlatformBookkeeping instance, created with the
 * builder; each set method returns the builder so calls can be chained.
 */
package com.calvatro.finance.process.task.platform.bookkeeping;

public class PlatformBookkeepingBuilder {

    private PlatformBookkeeping platformBookkeeping = new PlatformBookkeeping();


    public PlatformBookkeepingBuilder buildMergeProcess(BasePlatformBookkeepingMergeProcess mergeProcess) {
        platformBookkeeping.setMergeProcess(mergeProcess);
        return this;
    }

    public PlatformBookkeepingBuilder buildTaxDetailBatchProcess(BasePlatformBookkeepingTaxDetailBatchProcess taxDetailBatchProcess) {
        platformBookkeeping.setTaxDetailBatchProcess(taxDetailBatchProcess);
        return this;
    }

    public PlatformBookkeepingBuilder buildAmountCompute(BasePlatformBookkeepingAmountCompute amountCompute) {
        platformBookkeeping.setAmountCompute(amountCompute);
        return this;
    }


    /**
     * Returns the same instance on every call, so steps set after build also change objects
     * already returned.
     */
    public PlatformBookkeeping build() {
        return platformBookkeeping;
    }




}
