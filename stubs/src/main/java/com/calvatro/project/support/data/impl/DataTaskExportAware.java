// Stand-in for the vendor's data-task export callbacks (IAsyncDataExportAware bean): records each
// export as a DataTask row, DOING when it starts, SUCCESS with the row count and file path, or
// FAIL with the error.
package com.calvatro.project.support.data.impl;

import com.calvatro.project.support.data.expt.DataExportResult;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.expt.IAsyncDataExportAware;
import com.calvatro.project.support.data.task.DataTask;
import com.calvatro.project.support.data.task.DataTaskManager;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component("dataExportAware")
public class DataTaskExportAware implements IAsyncDataExportAware {

    @Resource
    private DataTaskManager dataTaskManager;

    @Override
    public void beforeExport(ExportContext ctx) {
        String fileName = ctx.getDataExportParam() == null ? null : ctx.getDataExportParam().getExportFileName();
        DataTask task = dataTaskManager.create(DataTask.TYPE_EXPORT, ctx.getTaskType(), fileName);
        ctx.put("task", task);
    }

    @Override
    public void onExport(ExportContext ctx) {
    }

    @Override
    public void afterExport(ExportContext ctx) {
        DataTask task = ctx.get("task");
        if (task == null) {
            return;
        }
        DataExportResult result = ctx.getResult();
        int count = result == null || result.getTotalCount() == null ? 0 : result.getTotalCount();
        task.setTotalCount(count);
        task.setSuccessCount(count);
        task.setFailedCount(0);
        task.setFilePath(ctx.getFilePath());
        dataTaskManager.finish(task, DataTask.STATUS_SUCCESS, null);
    }

    @Override
    public void onError(ExportContext ctx) {
        DataTask task = ctx.get("task");
        if (task == null) {
            return;
        }
        Exception e = ctx.getException();
        dataTaskManager.finish(task, DataTask.STATUS_FAIL, e == null ? null : e.toString());
    }
}
