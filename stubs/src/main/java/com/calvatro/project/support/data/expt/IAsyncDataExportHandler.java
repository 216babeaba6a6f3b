// Stand-in for the vendor's IAsyncDataExportHandler: an export handler run by DataExporter on its
// thread pool; exportData writes the file and returns where it was stored.
package com.calvatro.project.support.data.expt;

import com.calvatro.project.support.data.model.DataExportParam;
import com.calvatro.util.excel.exporter.ExcelExportConfig;
import com.calvatro.util.excel.exporter.ExcelExporter;

public interface IAsyncDataExportHandler<T> extends IDataExportHandler<T> {

    /**
     * The callbacks for this handler's exports; null means the exporter's own (data task) ones.
     */
    IAsyncDataExportAware getAsyncDataExportAware();

    /**
     * Called once before the first page of data is read.
     */
    default void beforeListData(DataExportParam param) {
    }

    String exportData(ExcelExporter exporter, ExcelExportConfig cfg, ExportContext ctx) throws Exception;
}
