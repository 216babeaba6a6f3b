// Stand-in for the vendor's ImportContext: the state of one import as it passes from the caller
// to the worker thread (type, parameters, row count, rejected rows, error) plus named values
// such as "task".
package com.calvatro.project.support.data.impt;

import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.data.model.ExcelMsg;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ImportContext {

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    private final List<ExcelMsg> errors = new CopyOnWriteArrayList<>();

    private volatile String importType;

    private volatile String taskType;

    private volatile DataImportParam dataImportParam;

    private volatile int totalCount;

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

    public String getImportType() {
        return importType;
    }

    public void setImportType(String importType) {
        this.importType = importType;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public DataImportParam getDataImportParam() {
        return dataImportParam;
    }

    public void setDataImportParam(DataImportParam dataImportParam) {
        this.dataImportParam = dataImportParam;
    }

    /** data rows read from the sheet */
    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /** rows rejected while reading the sheet and by the handler */
    public List<ExcelMsg> getErrors() {
        return errors;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
