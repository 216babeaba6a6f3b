// Stand-in for the vendor's DataTaskImportAware: records each import as a DataTask row, DOING
// when it starts (context key "task"), then the row counts, the rejected rows (as JSON) and
// SUCCESS, or FAIL with the error.
package com.calvatro.project.support.data.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.project.support.data.impt.IAsyncDataImportAware;
import com.calvatro.project.support.data.impt.ImportContext;
import com.calvatro.project.support.data.model.ExcelMsg;
import com.calvatro.project.support.data.task.DataTask;
import com.calvatro.project.support.data.task.DataTaskManager;

import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

public class DataTaskImportAware<E> implements IAsyncDataImportAware<E> {

    private final DataTaskManager dataTaskManager;

    public DataTaskImportAware(DataTaskManager dataTaskManager) {
        this.dataTaskManager = dataTaskManager;
    }

    @Override
    public void beforeImport(ImportContext ctx) throws Exception {
        String fileName = ctx.getDataImportParam() == null ? null : ctx.getDataImportParam().getFilename();
        DataTask task = dataTaskManager.create(DataTask.TYPE_IMPORT, ctx.getTaskType(), fileName);
        ctx.put("task", task);
    }

    @Override
    public void onImport(ImportContext ctx, Optional<List<E>> data) throws Exception {
        DataTask task = ctx.get("task");
        if (task == null) {
            return;
        }
        task.setTotalCount(ctx.getTotalCount());
        dataTaskManager.update(task);
    }

    @Override
    public void afterImport(ImportContext ctx, Optional<List<E>> data) {
        DataTask task = ctx.get("task");
        if (task == null) {
            return;
        }
        int total = ctx.getTotalCount();
        int failed = failedRows(ctx.getErrors());
        task.setTotalCount(total);
        task.setFailedCount(Math.min(failed, total));
        task.setSuccessCount(Math.max(total - failed, 0));
        if (!ctx.getErrors().isEmpty()) {
            task.setFailedRows(JSON.toJSONString(ctx.getErrors()));
        }
        dataTaskManager.finish(task, DataTask.STATUS_SUCCESS, null);
    }

    @Override
    public void onError(ImportContext ctx, Optional<List<E>> data) throws Exception {
        DataTask task = ctx.get("task");
        if (task == null) {
            return;
        }
        task.setTotalCount(ctx.getTotalCount());
        task.setSuccessCount(0);
        task.setFailedCount(ctx.getTotalCount());
        if (!ctx.getErrors().isEmpty()) {
            task.setFailedRows(JSON.toJSONString(ctx.getErrors()));
        }
        Exception e = ctx.getException();
        dataTaskManager.finish(task, DataTask.STATUS_FAIL, e == null ? null : e.toString());
    }

    /** rows with at least one message; a message without a row number counts as one row */
    private static int failedRows(List<ExcelMsg> errors) {
        Set<Integer> rows = new HashSet<>();
        int withoutRow = 0;
        for (ExcelMsg msg : errors) {
            if (msg == null) {
                continue;
            }
            if (msg.getRow() == null) {
                withoutRow++;
            } else {
                rows.add(msg.getRow());
            }
        }
        return rows.size() + withoutRow;
    }
}
