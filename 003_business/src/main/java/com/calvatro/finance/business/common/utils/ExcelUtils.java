/*
 * Streams a list as an xlsx attachment in the HTTP response. It sets the content type and a
 * download header carrying the encoded file name, then lets ExcelExporter, configured by cfg,
 * write the rows into the response body.
 */
package com.calvatro.finance.business.common.utils;

import com.calvatro.util.excel.exporter.ExcelExportConfig;
import com.calvatro.util.excel.exporter.ExcelExporter;

import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Writes a list as an xlsx download to the HTTP response.
 */
public class ExcelUtils {

    private static final String XLSX_CONTENT_TYPE = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";

    private ExcelUtils() {
    }

    /**
     * Sends the rows of list (columns as cfg maps them) as the attachment "name.xlsx".
     */
    public static void doExport(String name, List<?> list, ExcelExportConfig cfg, HttpServletRequest req,
            HttpServletResponse res) throws Exception {
        // URLEncoder turns spaces into "+", which are swapped for "%20"; for example, "bill list"
        // becomes "bill%20list.xlsx".
        String fileName = URLEncoder.encode(name + ".xlsx", StandardCharsets.UTF_8.name()).replace("+", "%20");
        res.setContentType(XLSX_CONTENT_TYPE);
        res.setCharacterEncoding(StandardCharsets.UTF_8.name());
        // The file name is sent both as plain filename and as RFC 5987 filename*.
        res.setHeader("Content-Disposition", "attachment;filename=" + fileName + ";filename*=UTF-8''" + fileName);
        // The exporter is closed by try-with-resources once it has written to the stream.
        try (ExcelExporter exporter = new ExcelExporter(cfg)) {
            exporter.write(list);
            OutputStream out = res.getOutputStream();
            exporter.writeTo(out);
            out.flush();
        }
    }
}
