// Stand-in for the vendor's DataTaskExportHandler: an export handler that reads its rows page by
// page (listExportData) until a short page, writes them as xlsx and stores the file through its
// IDataStorage.
package com.calvatro.project.support.data.impl;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.project.support.data.IDataStorage;
import com.calvatro.project.support.data.expt.DataExportResult;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.expt.IAsyncDataExportHandler;
import com.calvatro.project.support.data.model.DataExportParam;
import com.calvatro.util.excel.exporter.ExcelExportConfig;
import com.calvatro.util.excel.exporter.ExcelExporter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;

import org.slf4j.Logger;

public abstract class DataTaskExportHandler<T> implements IAsyncDataExportHandler<T> {

    private static final Logger logger = LogUtils.getLogger(DataTaskExportHandler.class);

    /** rows asked for per listExportData call */
    protected static final int PAGE_SIZE = 5000;

    /**
     * Rows start (0-based offset) to start + limit of the export.
     */
    public abstract List<T> listExportData(int start, int limit, DataExportParam param);

    protected abstract IDataStorage getDataStorage();

    @Override
    public abstract String getExportType();

    @Override
    public String exportData(ExcelExporter exporter, ExcelExportConfig cfg, ExportContext ctx) throws Exception {
        DataExportParam param = ctx.getDataExportParam();
        beforeListData(param);
        int start = 0;
        int count = 0;
        while (!exporter.isFull()) {
            List<T> rows = listExportData(start, PAGE_SIZE, param);
            if (rows == null || rows.isEmpty()) {
                break;
            }
            count += exporter.write(rows);
            start += rows.size();
            if (rows.size() < PAGE_SIZE) {
                break;
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        exporter.writeTo(out);
        String fileName = xlsxName(param.getExportFileName(), ctx.getExportType());
        String path;
        try (InputStream in = new ByteArrayInputStream(out.toByteArray())) {
            path = getDataStorage().write(fileName, in);
        }
        logger.info("export {} wrote {} rows to {}", ctx.getExportType(), count, path);
        ctx.setResult(new DataExportResult(count, path, null));
        return path;
    }

    /**
     * The file is always xlsx: a name with another or no extension gets ".xlsx".
     */
    private static String xlsxName(String fileName, String exportType) {
        String name = fileName == null || fileName.trim().isEmpty() ? exportType : fileName.trim();
        String lower = name.toLowerCase();
        if (lower.endsWith(".xlsx")) {
            return name;
        }
        if (lower.endsWith(".xls") || lower.endsWith(".csv")) {
            name = name.substring(0, name.length() - 4);
        }
        return name + ".xlsx";
    }
}
