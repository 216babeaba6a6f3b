/*
 * Adapts the XxlJobHandler base for finance jobs: the raw string parameter passes through
 * unchanged, and the per-company sharded hook ignores company and shard values and calls
 * doExecute.
 */
package com.calvatro.finance.process;

import com.calvatro.project.support.saas.job.XxlJobHandler;

public abstract class FinanceBaseJob extends XxlJobHandler<String> {

    @Override
    protected void doExecuteOnCompanyId(Long companyId, String param, int shardTotal, int shardIndex) throws Exception {
        doExecute(param);
    }

    protected abstract void doExecute(String param) throws Exception;

    @Override
    protected String parseParam(String param) {
        return param;
    }
}
