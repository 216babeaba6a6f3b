// Stand-in for the vendor's CompanyIdRun: a run step that carries the submitting thread's company id to the worker.
package com.calvatro.project.support.async;

import com.calvatro.architecture.caddy.SystemContext;

public class CompanyIdRun implements IRun {

    private static final String KEY = "companyId";

    @Override
    public void init(RunContext runContext) {
        runContext.set(KEY, SystemContext.getCompanyId());
    }

    @Override
    public void run(IRunChain chain, RunContext runContext) {
        Long before = SystemContext.getCompanyId();
        SystemContext.setCompanyId((Long) runContext.get(KEY));
        try {
            chain.next();
        } finally {
            SystemContext.setCompanyId(before);
        }
    }
}
