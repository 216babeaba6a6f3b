// Stand-in for the vendor's export configuration (IDataExportConfig), read from the settings:
//   finance.data.export.<exportType>.file-name   file name when the caller gives none
//   finance.data.export.<exportType>.select-sql  select SQL (else classpath data/export/<exportType>.sql)
//   finance.data.export.<exportType>.handler     handler bean name (else the bean whose getExportType matches)
//   finance.data.export.<exportType>.columns     "property:title,property:title,..." column layout
// Import column layouts use finance.data.import.<importType>.columns the same way.
package com.calvatro.project.support.data.impl;

import com.calvatro.project.support.data.expt.IAsyncDataExportHandler;
import com.calvatro.project.support.data.expt.IDataExportConfig;
import com.calvatro.util.excel.exporter.ExcelExportConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.context.ApplicationContext;
import org.springframework.core.env.Environment;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Component;
import org.springframework.util.StreamUtils;

@Component("dataExportConfig")
public class SettingsDataExportConfig implements IDataExportConfig {

    private static final String EXPORT_PREFIX = "finance.data.export.";

    private static final String IMPORT_PREFIX = "finance.data.import.";

    @Resource
    private Environment environment;

    @Resource
    private ApplicationContext applicationContext;

    @Override
    public String getFileName(String exportType) {
        String fileName = environment.getProperty(EXPORT_PREFIX + exportType + ".file-name");
        return fileName != null ? fileName : exportType + ".xlsx";
    }

    @Override
    public String getSelectSql(String exportType) {
        String sql = environment.getProperty(EXPORT_PREFIX + exportType + ".select-sql");
        if (sql != null) {
            return sql;
        }
        ClassPathResource resource = new ClassPathResource("data/export/" + exportType + ".sql");
        if (!resource.exists()) {
            return null;
        }
        try (InputStream in = resource.getInputStream()) {
            return StreamUtils.copyToString(in, StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            throw new UncheckedIOException("reading " + resource.getPath() + " failed", e);
        }
    }

    @Override
    public ExcelExportConfig getConfig(String exportType) {
        Map<String, String> columns = columns(EXPORT_PREFIX + exportType + ".columns");
        if (columns.isEmpty()) {
            return null;
        }
        ExcelExportConfig cfg = new ExcelExportConfig();
        for (Map.Entry<String, String> column : columns.entrySet()) {
            cfg.mapColName(column.getKey(), column.getValue());
        }
        return cfg;
    }

    @Override
    public String getHandler(String exportType) {
        String handler = environment.getProperty(EXPORT_PREFIX + exportType + ".handler");
        if (handler != null) {
            return handler;
        }
        for (Map.Entry<String, IAsyncDataExportHandler> bean : applicationContext.getBeansOfType(IAsyncDataExportHandler.class).entrySet()) {
            if (exportType.equals(bean.getValue().getExportType())) {
                return bean.getKey();
            }
        }
        return null;
    }

    /**
     * Column layout of an import type: property -> title, in sheet order; empty when none is set.
     */
    public Map<String, String> getImportColumns(String importType) {
        return columns(IMPORT_PREFIX + importType + ".columns");
    }

    private Map<String, String> columns(String key) {
        Map<String, String> columns = new LinkedHashMap<>();
        String value = environment.getProperty(key);
        if (value == null) {
            return columns;
        }
        for (String part : value.split(",")) {
            String item = part.trim();
            if (item.isEmpty()) {
                continue;
            }
            int colon = item.indexOf(':');
            if (colon < 0) {
                columns.put(item, item);
            } else {
                columns.put(item.substring(0, colon).trim(), item.substring(colon + 1).trim());
            }
        }
        return columns;
    }
}
