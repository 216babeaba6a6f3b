/*
 * Extends the base data-task import hook so that values reach the import parameters: beforeImport
 * stores the current SystemContext map under contextMap, and onImport stores the id of the task
 * held in the context under taskId. The superclass behaviour runs first in both, and import
 * handlers can then read both values from the parameters.
 */
package com.calvatro.finance.business.common.interceptors;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.project.support.data.impl.DataTaskImportAware;
import com.calvatro.project.support.data.impt.ImportContext;
import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.data.task.DataTask;
import com.calvatro.project.support.data.task.DataTaskManager;

import java.util.List;
import java.util.Optional;

public class CustomerDataTaskImportAware<E> extends DataTaskImportAware<E> {

    public CustomerDataTaskImportAware(DataTaskManager manager) {
        super(manager);
    }

    @Override
    public void onImport(ImportContext ctx, Optional<List<E>> currentProgressData) throws Exception {
        super.onImport(ctx, currentProgressData);
        // Reads the entry the context holds under "task"; the cast expects that entry to be a
        // DataTask.
        DataTask task = (DataTask) ctx.get("task");
        ctx.getDataImportParam().getParameters().put("taskId",task.getId());
    }

    @Override
    public void beforeImport(ImportContext ctx) throws Exception {
        super.beforeImport(ctx);
        DataImportParam dataImportParam = ctx.getDataImportParam();
        dataImportParam.getParameters().put("contextMap",SystemContext.getContextMap());
    }
}
