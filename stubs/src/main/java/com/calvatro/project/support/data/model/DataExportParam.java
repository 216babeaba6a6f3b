// Stand-in for the vendor's DataExportParam: what an export runs with (file name, query
// parameters, and the select SQL that the export config supplies for the export type).
package com.calvatro.project.support.data.model;

import java.util.HashMap;
import java.util.Map;

public class DataExportParam {

    private String exportFileName;

    private String selectSql;

    private Map<String, Object> parameters = new HashMap<>();

    public DataExportParam() {
    }

    public DataExportParam(String exportFileName) {
        this.exportFileName = exportFileName;
    }

    public String getExportFileName() {
        return exportFileName;
    }

    public void setExportFileName(String exportFileName) {
        this.exportFileName = exportFileName;
    }

    public String getSelectSql() {
        return selectSql;
    }

    public void setSelectSql(String selectSql) {
        this.selectSql = selectSql;
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }

    public void setParameters(Map<String, Object> parameters) {
        this.parameters = parameters;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{exportFileName='" + exportFileName + "', parameters=" + parameters + "}";
    }
}
