/*
 * Base class for export handlers built on IAsyncDataExportHandler, with hooks for paged, summed,
 * multi-table, fill and multi-sheet exports. Every hook here returns null; only getTaskType has
 * logic. That method expects its parameter to be a DataExportParamCustom and uses its task type,
 * or the handler's export type when none is set.
 */
package com.calvatro.finance.interfaces;

import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.expt.IAsyncDataExportAware;
import com.calvatro.project.support.data.expt.IAsyncDataExportHandler;
import com.calvatro.project.support.data.model.DataExportParam;
import com.calvatro.util.excel.exporter.ExcelExportConfig;
import com.calvatro.util.excel.exporter.ExcelExporter;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public abstract class IDataExportHandlerCustom<T> implements IAsyncDataExportHandler<T> {


    /**
     * 获取导出数据列表
     * @param lastRowData 上次查询的最后一行数据
     */
    protected List<T> listExportData(T lastRowData, DataExportParamCustom<?> param){
        // Returns null here; a subclass supplies the data, using lastRowData to continue after the
        // previous page.
        return null;

    }

    /**
     * 手动控制异步数据导出
     */
    @Override
    public IAsyncDataExportAware getAsyncDataExportAware() {
        return null;
    }
    /**
     * 根据DataExportParamCustom拿取其中的TaskType作为下载任务类型，为空时使用导出类型
     */
    @Override
    public String getTaskType(DataExportParam param) {

        // The cast throws ClassCastException if a plain DataExportParam or another subtype is
        // passed.
        String taskType = ((DataExportParamCustom<?>) param).getTaskType();
        // isEmpty is true for null and "" only, so a task type of " " is kept as it is.
        if (StringUtils.isEmpty(taskType)) {

            taskType = getExportType();
        }

        return taskType;

    }

    /**
     * 在导出之后最后一笔进行合计操作
     *
     * @param param 行自定义参数
     */
    protected T afterListSumExport(DataExportParamCustom<?> param){
        return null;
    }

    public List<List> listManyTableExport(DataExportParamCustom<?> param){
        return null;
    }

    public Map<String,Object> listFillTableExport(DataExportParamCustom<?> param){
        return null;
    }

    /**
     * 一个excel表进行多次sheet查询，隔行分表指定sheet序号
     */
    protected  Map<Integer, List> listSheetExportData(Object lastRowData, DataExportParamCustom<?> param){
        return null;
    }

    @Override
    public String exportData(ExcelExporter exporter, ExcelExportConfig cfg, ExportContext ctx) throws Exception {
        // Returns null here; writing to the exporter is left to subclasses.
        return null;
    }


}
