/*
 * Holds the settings for one data export on top of the inherited file-name parameter: a query
 * object of type T, task type, row class, output format, flags, and the tables and sheets to
 * write. Fields start with defaults (threshold 10000, XLSX, sum and sync off, maxId 0) and are
 * changed through plain setters. The getters hand back the same objects they store, so every
 * holder of this instance shares its state.
 */
package com.calvatro.finance.interfaces;

import com.alibaba.excel.support.ExcelTypeEnum;
import com.calvatro.project.support.data.model.DataExportParam;

import java.util.ArrayList;
import java.util.List;

public class DataExportParamCustom<T> extends DataExportParam {
    //大数据阈值
    private Integer bigDataThreshold = 10000;
    /**
     * Query object of the caller's chosen type T; null until setQueryData is called.
     */
    T queryData;
    private String taskType;
    /**
     * Raw Class; stays null after the one-argument constructor unless setClassType is called.
     */
    Class classType;
    /**
     * Starts empty; addExcelTable appends, while setExcelTableList swaps the whole list, so a null
     * passed there makes later adds throw NullPointerException.
     */
    List<ExcelTable> excelTableList = new ArrayList<>();
    private List<ExcelTableSheet> sheetList = new ArrayList<>();

    public DataExportParamCustom(String fileName, Class classType) {
        super(fileName);
        this.classType = classType;
    }

    public DataExportParamCustom(String fileName) {
        super(fileName);
    }

    //是否需要合计
    boolean enableSum = false;

    boolean sync = false;

    private Integer maxId = 0;


    private ExcelTypeEnum excelTypeEnum = ExcelTypeEnum.XLSX;

    public Integer getBigDataThreshold() {
        return bigDataThreshold;
    }

    public void setBigDataThreshold(Integer bigDataThreshold) {
        this.bigDataThreshold = bigDataThreshold;
    }

    public T getQueryData() {
        return queryData;
    }

    public void setQueryData(T queryData) {
        this.queryData = queryData;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public Class getClassType() {
        return classType;
    }

    public void setClassType(Class classType) {
        this.classType = classType;
    }

    public boolean isEnableSum() {
        return enableSum;
    }

    public void setEnableSum(boolean enableSum) {
        this.enableSum = enableSum;
    }

    /**
     * Returns the live list, not a copy, so caller edits change this export's tables.
     */
    public List<ExcelTable> getExcelTableList() {
        return excelTableList;
    }

    public void addExcelTable(ExcelTable excelTable) {
        this.excelTableList.add(excelTable);
    }
    public boolean isSync() {
        return sync;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public ExcelTypeEnum getExcelTypeEnum() {
        return excelTypeEnum;
    }

    public void setExcelTypeEnum(ExcelTypeEnum excelTypeEnum) {
        this.excelTypeEnum = excelTypeEnum;
    }

    public void setExcelTableList(List<ExcelTable> excelTableList) {
        this.excelTableList = excelTableList;
    }

    public List<ExcelTableSheet> getSheetList() {
        return sheetList;
    }

    public void setSheetList(List<ExcelTableSheet> sheetList) {
        this.sheetList = sheetList;
    }

    public Integer getMaxId() {
        return maxId;
    }

    public void setMaxId(Integer maxId) {
        this.maxId = maxId;
    }

    /**
     * Appends to whatever list sheetList refers to now, including one given to setSheetList.
     */
    public void addSheet(ExcelTableSheet sheet) {
        this.sheetList.add(sheet);
    }
}
