/*
 * Turns a list of beans or maps into xlsx sheets through POI's streaming workbook. Each public
 * builder first puts the head map into an ordered list of {property, title} pairs. Plain sheets
 * then go through writeSheet, which creates the sheet, writes the optional top lines and the title
 * row, and hands over to writeRows; the report builder writes its own merged title block before
 * calling writeRows. Every cell value is read by property name from the item and written by
 * setCellValue unless an ExportRowHandle takes it. Configured head maps are read from the
 * classpath once and cached for all callers in headMaps.
 */
package com.calvatro.finance.business.common.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.common.utils.excel.ExportRowHandle;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

/**
 * Builds the xlsx workbooks of the back-office exports with POI's streaming SXSSFWorkbook.
 * A head map maps "position|property" to the column title (getWorkbook1 takes plain property
 * names in insertion order); each list item (bean or map) becomes one row below the title rows.
 */
public class ExcelExportUtils {

    private static final Logger LOGGER = LogUtils.getLogger(ExcelExportUtils.class);

    /** classpath resource holding the configured head maps: {"exportName": {"0|prop": "title"}} */
    public static final String HEAD_MAP_RESOURCE = "excel/export-head.json";

    /**
     * Only the first occurrence splits a key, so the property part keeps any later "|".
     */
    private static final String KEY_SEPARATOR = "|";

    /**
     * Used by writeRows for every Date cell, so dates land in the sheet as text, not as Excel date
     * values.
     */
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** longs with more digits than this are written as text so no digit is lost */
    private static final long MAX_EXACT_LONG = 999999999999999L;

    /**
     * Excel's per-cell character limit; limit() cuts longer text to this length before it is
     * written.
     */
    private static final int MAX_CELL_TEXT = 32767;

    /**
     * Filled once by loadHeadMaps and never reset. It is volatile so the unlocked first read in
     * loadHeadMaps sees a fully built map.
     */
    private static volatile Map<String, Map<String, String>> headMaps;

    private ExcelExportUtils() {
    }

    /**
     * The head map configured under name in excel/export-head.json; null when there is none.
     */
    public static HashMap<String, String> getExportHeadMap(String name) {
        // The first call loads the resource; a name that is not in it gives null.
        Map<String, String> headMap = loadHeadMaps().get(name);
        // The copy lets callers add or drop columns without touching the shared cache. Because it
        // is a HashMap it has no order, so column order comes only from the positions in the keys.
        return headMap == null ? null : new HashMap<>(headMap);
    }

    public static SXSSFWorkbook getWorkbook(Map<String, String> headMap, List<?> list) {
        return getWorkbook(headMap, list, (ExportRowHandle) null);
    }

    /**
     * One sheet; rowHandle (may be null) is asked first for every cell and, when it returns true,
     * has written the cell itself.
     */
    public static SXSSFWorkbook getWorkbook(Map<String, String> headMap, List<?> list, ExportRowHandle rowHandle) {
        SXSSFWorkbook workbook = new SXSSFWorkbook();
        // sortHead throws IllegalArgumentException for a null head map. No top lines are written,
        // so the title row is row 0.
        writeSheet(workbook, null, sortHead(headMap), list, Collections.<String>emptyList(), rowHandle);
        return workbook;
    }

    /**
     * Adds a sheet named sheetName (a new workbook when workbook is null): the lines of topList
     * first, one row each, then the titles and the rows.
     */
    public static SXSSFWorkbook getWorkbook(Map<String, String> headMap, List<?> list, List<String> topList,
            SXSSFWorkbook workbook, String sheetName) {
        // Passing the same workbook again adds one more sheet, so several calls can build a
        // multi-sheet file.
        SXSSFWorkbook target = workbook == null ? new SXSSFWorkbook() : workbook;
        writeSheet(target, sheetName, sortHead(headMap), list, topList, null);
        return target;
    }

    /**
     * Adds a sheet of ready-made text rows: the lines of topInfoList, the titles, then one row per
     * array of values.
     */
    public static SXSSFWorkbook getWorkbook(String[] titles, List<String[]> values, List<String> topInfoList,
            SXSSFWorkbook workbook, String sheetName) {
        SXSSFWorkbook target = workbook == null ? new SXSSFWorkbook() : workbook;
        SXSSFSheet sheet = createSheet(target, sheetName);
        // Null titles give zero columns: an empty title row, and top lines that are not merged.
        int columns = titles == null ? 0 : titles.length;
        // For example, two top lines put the title row at index 2 and the first values row at 3.
        int rowIndex = writeTopRows(target, sheet, topInfoList, columns);
        CellStyle titleStyle = ExcelStyleUtil.initCellAlignStyle(target);
        Row titleRow = sheet.createRow(rowIndex++);
        for (int i = 0; i < columns; i++) {
            Cell cell = titleRow.createCell(i);
            cell.setCellValue(titles[i]);
            cell.setCellStyle(titleStyle);
        }
        if (values != null) {
            for (String[] rowValues : values) {
                Row row = sheet.createRow(rowIndex++);
                // A null array still uses up a row, so it shows as a blank line and later rows
                // keep their positions.
                if (rowValues == null) {
                    continue;
                }
                // Rows may be longer or shorter than titles; their cells get no style.
                for (int i = 0; i < rowValues.length; i++) {
                    row.createCell(i).setCellValue(limit(rowValues[i]));
                }
            }
        }
        return target;
    }

    /**
     * One sheet whose columns are the head map's keys (property names) in insertion order.
     */
    public static SXSSFWorkbook getWorkbook1(LinkedHashMap<String, String> headMap, List<?> list) {
        // Keys are used whole as property names and are not split at "|", so "0|name" would be
        // looked up as the property "0|name".
        List<String[]> head = new ArrayList<>();
        // A null map gives no columns instead of the exception sortHead throws.
        if (headMap != null) {
            for (Map.Entry<String, String> entry : headMap.entrySet()) {
                head.add(new String[] {entry.getKey(), entry.getValue()});
            }
        }
        SXSSFWorkbook workbook = new SXSSFWorkbook();
        writeSheet(workbook, null, head, list, Collections.<String>emptyList(), null);
        return workbook;
    }

    /**
     * A report sheet with a title block of titleLines rows: the first brokenColumns columns have
     * their title merged down the block; the other columns are split evenly into one group per
     * entry of groupTitles, whose title is merged across the group in the block's first row, and
     * carry their own titles in the block's last row. Data rows follow the block.
     */
    public static SXSSFWorkbook getWorkbookForReport(Map<String, String> headMap, List<?> list,
            List<String> groupTitles, SXSSFWorkbook workbook, String sheetName, Integer brokenColumns,
            Integer titleLines) {
        SXSSFWorkbook target = workbook == null ? new SXSSFWorkbook() : workbook;
        List<String[]> head = sortHead(headMap);
        SXSSFSheet sheet = createSheet(target, sheetName);
        CellStyle titleStyle = ExcelStyleUtil.initCellAlignStyle(target);
        // Null or values below 1 become a single title row.
        int lines = titleLines == null || titleLines < 1 ? 1 : titleLines;
        // Clamped to 0..head.size().
        int fixed = brokenColumns == null ? 0 : Math.min(Math.max(brokenColumns, 0), head.size());
        List<Row> titleRows = new ArrayList<>();
        for (int i = 0; i < lines; i++) {
            titleRows.add(sheet.createRow(i));
        }
        // Every cell of the block is created and styled first, so merged areas are styled and the
        // getCell calls below never return null.
        for (int col = 0; col < head.size(); col++) {
            for (Row titleRow : titleRows) {
                titleRow.createCell(col).setCellStyle(titleStyle);
            }
        }
        for (int col = 0; col < fixed; col++) {
            titleRows.get(0).getCell(col).setCellValue(head.get(col)[1]);
            if (lines > 1) {
                // With one title row there is nothing to merge down.
                sheet.addMergedRegion(new CellRangeAddress(0, lines - 1, col, col));
            }
        }
        int groupColumns = head.size() - fixed;
        int groups = groupTitles == null ? 0 : groupTitles.size();
        // Groups need at least two title rows: group titles use rows 0..lines-2 and column titles
        // use the last row.
        if (lines > 1 && groups > 0 && groupColumns > 0) {
            // Example: 9 columns with fixed=2 and 3 groups leave 7 columns, so width=2. The groups
            // cover columns 2-3 and 4-5, and the last group takes the remainder, 6-8. With more
            // groups than columns, width is 1 and the extra groups stop at the break.
            int width = Math.max(groupColumns / groups, 1);
            for (int g = 0; g < groups; g++) {
                int first = fixed + g * width;
                if (first >= head.size()) {
                    break;
                }
                int last = g == groups - 1 ? head.size() - 1 : Math.min(first + width - 1, head.size() - 1);
                titleRows.get(0).getCell(first).setCellValue(groupTitles.get(g));
                // A region of one column over one row is a single cell and is not merged.
                if (last > first || lines > 2) {
                    sheet.addMergedRegion(new CellRangeAddress(0, lines - 2, first, last));
                }
            }
        }
        // With one title row these titles share row 0 with the fixed ones.
        for (int col = fixed; col < head.size(); col++) {
            titleRows.get(lines - 1).getCell(col).setCellValue(head.get(col)[1]);
        }
        // Data starts right below the block; reports take no row handle.
        writeRows(target, sheet, lines, head, list, null);
        return target;
    }

    private static void writeSheet(SXSSFWorkbook workbook, String sheetName, List<String[]> head, List<?> list,
            List<String> topList, ExportRowHandle rowHandle) {
        SXSSFSheet sheet = createSheet(workbook, sheetName);
        // head.size() is the width the top lines are merged across.
        int rowIndex = writeTopRows(workbook, sheet, topList, head.size());
        CellStyle titleStyle = ExcelStyleUtil.initCellAlignStyle(workbook);
        Row titleRow = sheet.createRow(rowIndex++);
        for (int col = 0; col < head.size(); col++) {
            Cell cell = titleRow.createCell(col);
            cell.setCellValue(head.get(col)[1]);
            cell.setCellStyle(titleStyle);
        }
        writeRows(workbook, sheet, rowIndex, head, list, rowHandle);
    }

    /**
     * Returns the index of the first free row, which is 0 when there are no lines.
     */
    private static int writeTopRows(SXSSFWorkbook workbook, SXSSFSheet sheet, List<String> topList, int columns) {
        int rowIndex = 0;
        if (topList == null || topList.isEmpty()) {
            return rowIndex;
        }
        // A single wrap style is shared by all top lines.
        CellStyle wrapStyle = workbook.createCellStyle();
        wrapStyle.setWrapText(true);
        for (String line : topList) {
            Row row = sheet.createRow(rowIndex);
            Cell cell = row.createCell(0);
            cell.setCellValue(limit(line));
            cell.setCellStyle(wrapStyle);
            if (line != null && line.indexOf('\n') >= 0) {
                // For example, "a\nb\nc" has two line breaks, so the row is three default heights
                // tall.
                row.setHeightInPoints(sheet.getDefaultRowHeightInPoints() * (StringUtils.countMatches(line, "\n") + 1));
            }
            // A single column needs no merge, and a one-cell region is not merged.
            if (columns > 1) {
                sheet.addMergedRegion(new CellRangeAddress(rowIndex, rowIndex, 0, columns - 1));
            }
            rowIndex++;
        }
        return rowIndex;
    }

    private static void writeRows(SXSSFWorkbook workbook, SXSSFSheet sheet, int firstRow, List<String[]> head,
            List<?> list, ExportRowHandle rowHandle) {
        // With a null list the sheet keeps only its titles.
        if (list == null) {
            return;
        }
        // SimpleDateFormat is not thread-safe, so each call makes its own and shares it across
        // that call's cells.
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_TIME_FORMAT);
        int rowIndex = firstRow;
        for (Object item : list) {
            Row row = sheet.createRow(rowIndex++);
            // A null item leaves an empty row rather than shifting later items up.
            if (item == null) {
                continue;
            }
            // Chosen once per item: maps are read by key, anything else through its bean
            // properties.
            BeanWrapper bean = item instanceof Map ? null : PropertyAccessorFactory.forBeanPropertyAccess(item);
            for (int col = 0; col < head.size(); col++) {
                String property = head.get(col)[0];
                Object value;
                if (bean == null) {
                    value = ((Map<?, ?>) item).get(property);
                } else {
                    // An unreadable or missing property gives null and so an empty cell, not an
                    // exception.
                    value = bean.isReadableProperty(property) ? bean.getPropertyValue(property) : null;
                }
                Cell cell = row.createCell(col);
                // The handle sees the raw value; when it returns true it has filled the cell and
                // the default formatting is skipped.
                if (rowHandle != null && rowHandle.rowDataHandle(property, value, cell)) {
                    continue;
                }
                setCellValue(cell, value, dateFormat);
            }
        }
    }

    private static void setCellValue(Cell cell, Object value, SimpleDateFormat dateFormat) {
        if (value == null) {
            cell.setCellValue("");
        } else if (value instanceof Date) {
            cell.setCellValue(dateFormat.format((Date) value));
        } else if (value instanceof BigDecimal) {
            // BigDecimal becomes a numeric cell so Excel can calculate with it.
            cell.setCellValue(((BigDecimal) value).doubleValue());
        } else if (value instanceof Long || value instanceof BigInteger) {
            long number = ((Number) value).longValue();
            // Only a Long within 15 digits is numeric. For example, 42 is written as a number,
            // while 1234567890123456 has 16 digits and is written as text. A BigInteger is always
            // text.
            if (value instanceof Long && Math.abs(number) <= MAX_EXACT_LONG) {
                cell.setCellValue(number);
            } else {
                cell.setCellValue(value.toString());
            }
        } else if (value instanceof Number) {
            // Integer, Double and other numbers are written as doubles.
            cell.setCellValue(((Number) value).doubleValue());
        } else if (value instanceof Boolean) {
            cell.setCellValue((Boolean) value);
        } else {
            // Anything else goes in as its toString, cut to the cell limit.
            cell.setCellValue(limit(value.toString()));
        }
    }

    /**
     * The head map's entries as {property, title}, ordered by the position before "|".
     */
    private static List<String[]> sortHead(Map<String, String> headMap) {
        if (headMap == null) {
            throw new IllegalArgumentException("export head map is missing");
        }
        List<Object[]> keyed = new ArrayList<>();
        for (Map.Entry<String, String> entry : headMap.entrySet()) {
            String key = entry.getKey();
            int separator = key.indexOf(KEY_SEPARATOR);
            // "2|amount" gives position 2 and property "amount". A key without "|", or one
            // starting with it such as "|x", sorts last with Integer.MAX_VALUE. A non-numeric
            // prefix throws NumberFormatException.
            int position = separator > 0 ? Integer.parseInt(key.substring(0, separator).trim()) : Integer.MAX_VALUE;
            String property = separator >= 0 ? key.substring(separator + 1).trim() : key.trim();
            keyed.add(new Object[] {position, property, entry.getValue()});
        }
        // List.sort is stable, so entries with equal positions keep the map's iteration order.
        keyed.sort((a, b) -> Integer.compare((Integer) a[0], (Integer) b[0]));
        List<String[]> head = new ArrayList<>();
        for (Object[] entry : keyed) {
            head.add(new String[] {(String) entry[1], (String) entry[2]});
        }
        return head;
    }

    private static SXSSFSheet createSheet(SXSSFWorkbook workbook, String sheetName) {
        if (StringUtils.isBlank(sheetName)) {
            // A blank name lets POI choose its default sheet name.
            return workbook.createSheet();
        }
        // Excel forbids \ / ? * [ ] : in sheet names and allows at most 31 characters.
        String safeName = sheetName.replaceAll("[\\\\/?*\\[\\]:]", "_");
        if (safeName.length() > 31) {
            safeName = safeName.substring(0, 31);
        }
        if (workbook.getSheet(safeName) != null) {
            // A name already in use falls back to a default-named sheet instead of failing.
            return workbook.createSheet();
        }
        return workbook.createSheet(safeName);
    }

    private static String limit(String text) {
        if (text != null && text.length() > MAX_CELL_TEXT) {
            return text.substring(0, MAX_CELL_TEXT);
        }
        return text;
    }

    private static Map<String, Map<String, String>> loadHeadMaps() {
        Map<String, Map<String, String>> loaded = headMaps;
        if (loaded != null) {
            return loaded;
        }
        synchronized (ExcelExportUtils.class) {
            // Checked again under the lock so only one thread builds the maps.
            if (headMaps == null) {
                Map<String, Map<String, String>> maps = new HashMap<>();
                try (InputStream in = ExcelExportUtils.class.getClassLoader().getResourceAsStream(HEAD_MAP_RESOURCE)) {
                    // A missing resource leaves an empty cache, so every lookup gives null.
                    if (in != null) {
                        JSONObject json = JSON.parseObject(IOUtils.toString(in, StandardCharsets.UTF_8));
                        for (String name : json.keySet()) {
                            JSONObject columns = json.getJSONObject(name);
                            // LinkedHashMap keeps the columns in file order.
                            Map<String, String> headMap = new LinkedHashMap<>();
                            for (String key : columns.keySet()) {
                                headMap.put(key, columns.getString(key));
                            }
                            maps.put(name, headMap);
                        }
                    }
                } catch (IOException e) {
                    // After an IOException the maps built so far are still cached and are not read
                    // again. Other exceptions, such as a JSON parse error, leave headMaps null, so
                    // the next call tries again.
                    LOGGER.error("reading " + HEAD_MAP_RESOURCE + " failed", e);
                }
                headMaps = maps;
            }
            return headMaps;
        }
    }
}
