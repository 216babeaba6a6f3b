// Stand-in for the vendor's ExportContext: the state of one export as it passes from the caller
// to the worker thread (type, parameters, result, file, error) plus named values such as "task".
package com.calvatro.project.support.data.expt;

import com.calvatro.project.support.data.model.DataExportParam;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

public class ExportContext {

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    private volatile ExecutorService asyncExecutor;

    private volatile String exportType;

    private volatile String taskType;

    private volatile DataExportParam dataExportParam;

    private volatile String filePath;

    private volatile DataExportResult result;

    private volatile Exception exception;

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) values.get(key);
    }

    public void put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public ExecutorService getAsyncExecutor() {
        return asyncExecutor;
    }

    public void setAsyncExecutor(ExecutorService asyncExecutor) {
        this.asyncExecutor = asyncExecutor;
    }

    public String getExportType() {
        return exportType;
    }

    public void setExportType(String exportType) {
        this.exportType = exportType;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public DataExportParam getDataExportParam() {
        return dataExportParam;
    }

    public void setDataExportParam(DataExportParam dataExportParam) {
        this.dataExportParam = dataExportParam;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public DataExportResult getResult() {
        return result;
    }

    public void setResult(DataExportResult result) {
        this.result = result;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
