// Stand-in for the vendor's ExcelExporter: writes rows (beans or maps) into one xlsx sheet, a
// title row first, then one row per item, streaming through POI's SXSSF workbook.
package com.calvatro.util.excel.exporter;

import com.calvatro.common.utils.log.LogUtils;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

public class ExcelExporter implements Closeable {

    private static final Logger logger = LogUtils.getLogger(ExcelExporter.class);

    /** most data rows one export writes, whatever the config asks for */
    public static final int MAX_ROWS = 200000;

    private static final int MAX_CELL_TEXT = 32767;

    private static final long MAX_EXACT_LONG = 999999999999999L;

    private final ExcelExportConfig cfg;

    private final SXSSFWorkbook workbook;

    private final SXSSFSheet sheet;

    private final CellStyle dateStyle;

    private final int maxRows;

    /** property or map key of each column, in column order; null until the first row */
    private List<String> keys;

    private int rowCount;

    public ExcelExporter(ExcelExportConfig cfg) {
        this.cfg = cfg == null ? new ExcelExportConfig() : cfg;
        this.workbook = new SXSSFWorkbook(this.cfg.getSheetRandomAccessWindowSize());
        this.sheet = workbook.createSheet("Sheet1");
        if (this.cfg.isAutoSizeColumn()) {
            sheet.trackAllColumnsForAutoSizing();
        }
        this.dateStyle = workbook.createCellStyle();
        this.dateStyle.setDataFormat(workbook.createDataFormat().getFormat("yyyy-mm-dd hh:mm:ss"));
        int limit = this.cfg.getMaxDataRows();
        this.maxRows = limit > 0 && limit < MAX_ROWS ? limit : MAX_ROWS;
    }

    /**
     * Appends the rows after those already written and returns how many were written; rows past
     * the row limit are left out.
     */
    public int write(List<?> rows) {
        if (rows == null || rows.isEmpty()) {
            return 0;
        }
        if (keys == null) {
            keys = new ArrayList<>();
            writeTitleRow(rows);
        }
        int written = 0;
        for (Object item : rows) {
            if (rowCount >= maxRows) {
                break;
            }
            if (item == null) {
                continue;
            }
            Row row = sheet.createRow(++rowCount);
            if (item instanceof Map) {
                Map<?, ?> map = (Map<?, ?>) item;
                addNewKeys(map);
                for (int i = 0; i < keys.size(); i++) {
                    setCell(row, i, map.get(keys.get(i)));
                }
            } else {
                BeanWrapper bean = PropertyAccessorFactory.forBeanPropertyAccess(item);
                for (int i = 0; i < keys.size(); i++) {
                    String key = keys.get(i);
                    setCell(row, i, bean.isReadableProperty(key) ? bean.getPropertyValue(key) : null);
                }
            }
            written++;
        }
        return written;
    }

    public boolean isFull() {
        return rowCount >= maxRows;
    }

    public int getRowCount() {
        return rowCount;
    }

    /**
     * Finishes the sheet (title row only when no row was written) and writes the xlsx to out.
     */
    public void writeTo(OutputStream out) throws IOException {
        if (keys == null) {
            keys = new ArrayList<>(cfg.getColNames().keySet());
            Row title = sheet.createRow(0);
            int i = 0;
            for (String colName : cfg.getColNames().values()) {
                title.createCell(i++).setCellValue(colName);
            }
        }
        if (cfg.isAutoSizeColumn()) {
            for (int i = 0; i < keys.size(); i++) {
                sheet.autoSizeColumn(i);
            }
        }
        workbook.write(out);
    }

    @Override
    public void close() {
        workbook.dispose();
        try {
            workbook.close();
        } catch (IOException e) {
            logger.warn("closing export workbook failed", e);
        }
    }

    private void writeTitleRow(List<?> rows) {
        List<String> titles = new ArrayList<>();
        if (!cfg.getColNames().isEmpty()) {
            keys.addAll(cfg.getColNames().keySet());
            titles.addAll(cfg.getColNames().values());
        } else {
            Object first = null;
            for (Object item : rows) {
                if (item != null) {
                    first = item;
                    break;
                }
            }
            if (first instanceof Map) {
                // Map rows may leave out null columns, so the keys of the whole first batch count.
                Set<String> seen = new LinkedHashSet<>();
                for (Object item : rows) {
                    if (item instanceof Map) {
                        for (Object key : ((Map<?, ?>) item).keySet()) {
                            seen.add(String.valueOf(key));
                        }
                    }
                }
                keys.addAll(seen);
            } else if (first != null) {
                keys.addAll(beanProperties(first.getClass()));
            }
            titles.addAll(keys);
        }
        Row title = sheet.createRow(0);
        for (int i = 0; i < titles.size(); i++) {
            title.createCell(i).setCellValue(titles.get(i));
        }
    }

    /**
     * Map rows whose keys were not in the first batch get new columns at the end; their title is
     * written while the title row is still in the streaming window.
     */
    private void addNewKeys(Map<?, ?> map) {
        if (!cfg.getColNames().isEmpty()) {
            return;
        }
        for (Object k : map.keySet()) {
            String key = String.valueOf(k);
            if (!keys.contains(key)) {
                keys.add(key);
                Row title = sheet.getRow(0);
                if (title != null) {
                    title.createCell(keys.size() - 1).setCellValue(key);
                } else {
                    logger.warn("export column {} first seen after the title row was flushed", key);
                }
            }
        }
    }

    /**
     * Readable properties in field order, superclass fields first; properties without a field
     * follow in name order.
     */
    private static List<String> beanProperties(Class<?> type) {
        Set<String> names = new LinkedHashSet<>();
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        Set<String> readable = new LinkedHashSet<>();
        for (java.beans.PropertyDescriptor pd : BeanUtils.getPropertyDescriptors(type)) {
            if (pd.getReadMethod() != null && !"class".equals(pd.getName())) {
                readable.add(pd.getName());
            }
        }
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && readable.contains(f.getName())) {
                    names.add(f.getName());
                }
            }
        }
        names.addAll(readable);
        return new ArrayList<>(names);
    }

    private void setCell(Row row, int index, Object value) {
        if (value == null) {
            return;
        }
        Cell cell = row.createCell(index);
        if (value instanceof Date) {
            cell.setCellValue((Date) value);
            cell.setCellStyle(dateStyle);
        } else if (value instanceof Number) {
            if (isExactAsDouble((Number) value)) {
                cell.setCellValue(((Number) value).doubleValue());
            } else {
                cell.setCellValue(value instanceof BigDecimal ? ((BigDecimal) value).toPlainString() : value.toString());
            }
        } else if (value instanceof Boolean) {
            cell.setCellValue((Boolean) value);
        } else {
            String text = value instanceof Enum ? ((Enum<?>) value).name() : String.valueOf(value);
            cell.setCellValue(text.length() > MAX_CELL_TEXT ? text.substring(0, MAX_CELL_TEXT) : text);
        }
    }

    /**
     * A spreadsheet number holds 15 significant digits; longer values (e.g. generated ids) are
     * written as text so they are not rounded.
     */
    private static boolean isExactAsDouble(Number n) {
        if (n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return true;
        }
        if (n instanceof Long) {
            return Math.abs(n.longValue()) <= MAX_EXACT_LONG;
        }
        if (n instanceof BigInteger) {
            return ((BigInteger) n).abs().compareTo(BigInteger.valueOf(MAX_EXACT_LONG)) <= 0;
        }
        if (n instanceof BigDecimal) {
            return ((BigDecimal) n).precision() <= 15;
        }
        if (n instanceof Double || n instanceof Float) {
            double d = n.doubleValue();
            return !Double.isNaN(d) && !Double.isInfinite(d);
        }
        return false;
    }
}
