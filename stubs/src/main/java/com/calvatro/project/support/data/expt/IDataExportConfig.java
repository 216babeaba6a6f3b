// Stand-in for the vendor's IDataExportConfig: per export type, the file name, the select SQL,
// the Excel layout and the handler bean name that the export configuration gives.
package com.calvatro.project.support.data.expt;

import com.calvatro.util.excel.exporter.ExcelExportConfig;

public interface IDataExportConfig {

    String getFileName(String exportType);

    String getSelectSql(String exportType);

    ExcelExportConfig getConfig(String exportType);

    String getHandler(String exportType);
}
