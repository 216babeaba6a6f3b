// Part of the import stand-in: reads the first sheet of an uploaded xlsx/xls into rows of the
// handler's type. The first row holds the titles; a title names a property directly or through
// the import type's column layout. Cells that do not fit their property reject the row.
package com.calvatro.project.support.data.impt;

import com.calvatro.project.support.data.model.DataImportItem;
import com.calvatro.project.support.data.model.ExcelMsg;
import com.calvatro.project.support.data.model.ISheetRow;

import java.beans.PropertyDescriptor;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.beans.BeanUtils;

final class SheetRowReader {

    /** most data rows one import reads */
    static final int MAX_ROWS = 200000;

    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
        "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd", "yyyyMMdd"};

    private SheetRowReader() {
    }

    /**
     * @param columns property -> title of the import type (may be empty)
     * @param errors  receives one message per rejected row
     */
    @SuppressWarnings("unchecked")
    static <T> List<T> read(byte[] content, Class<?> rowType, Map<String, String> columns, List<ExcelMsg> errors) throws IOException {
        List<T> rows = new ArrayList<>();
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(content))) {
            if (workbook.getNumberOfSheets() == 0) {
                return rows;
            }
            Sheet sheet = workbook.getSheetAt(0);
            Row titleRow = sheet.getRow(sheet.getFirstRowNum());
            if (titleRow == null) {
                return rows;
            }
            boolean mapRows = rowType == null || Map.class.isAssignableFrom(rowType);
            Map<String, String> titleToKey = new HashMap<>();
            for (Map.Entry<String, String> column : columns.entrySet()) {
                titleToKey.put(column.getValue(), column.getKey());
            }
            Map<String, PropertyDescriptor> properties = new HashMap<>();
            if (!mapRows) {
                for (PropertyDescriptor pd : BeanUtils.getPropertyDescriptors(rowType)) {
                    if (pd.getWriteMethod() != null) {
                        properties.put(pd.getName(), pd);
                        properties.putIfAbsent(pd.getName().toLowerCase(Locale.ROOT), pd);
                    }
                }
            }
            // column index -> title and -> key
            Map<Integer, String> titles = new HashMap<>();
            Map<Integer, String> keys = new HashMap<>();
            for (Cell cell : titleRow) {
                Object title = cellValue(cell);
                if (title == null) {
                    continue;
                }
                String text = toText(title);
                String key = titleToKey.containsKey(text) ? titleToKey.get(text) : text;
                if (!mapRows) {
                    PropertyDescriptor pd = properties.get(key);
                    if (pd == null) {
                        pd = properties.get(key.toLowerCase(Locale.ROOT));
                    }
                    if (pd == null) {
                        continue;
                    }
                    key = pd.getName();
                }
                titles.put(cell.getColumnIndex(), text);
                keys.put(cell.getColumnIndex(), key);
            }
            for (int r = titleRow.getRowNum() + 1; r <= sheet.getLastRowNum() && rows.size() < MAX_ROWS; r++) {
                Row row = sheet.getRow(r);
                if (row == null || isBlank(row)) {
                    continue;
                }
                int rowNo = r + 1;
                Object item = mapRows ? new DataImportItem(rowNo) : BeanUtils.instantiateClass(rowType);
                String error = null;
                for (Map.Entry<Integer, String> column : keys.entrySet()) {
                    Cell cell = row.getCell(column.getKey());
                    Object value = cell == null ? null : cellValue(cell);
                    if (value == null) {
                        continue;
                    }
                    if (mapRows) {
                        ((Map<String, Object>) item).put(column.getValue(), toText(value));
                        continue;
                    }
                    PropertyDescriptor pd = properties.get(column.getValue());
                    Object converted;
                    try {
                        converted = convert(value, pd.getPropertyType());
                    } catch (RuntimeException e) {
                        error = titles.get(column.getKey()) + "格式不正确：" + toText(value);
                        break;
                    }
                    if (converted != null) {
                        try {
                            pd.getWriteMethod().invoke(item, converted);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException("setting " + pd.getName() + " failed", e);
                        }
                    }
                }
                if (error != null) {
                    errors.add(new ExcelMsg(rowNo, error));
                    continue;
                }
                if (item instanceof ISheetRow) {
                    ((ISheetRow) item).setRow(rowNo);
                }
                rows.add((T) item);
            }
        }
        return rows;
    }

    private static boolean isBlank(Row row) {
        for (Cell cell : row) {
            if (cellValue(cell) != null) {
                return false;
            }
        }
        return true;
    }

    /** String (trimmed, never empty), Date, BigDecimal or Boolean; null for an empty cell */
    private static Object cellValue(Cell cell) {
        CellType type = cell.getCellType();
        if (type == CellType.FORMULA) {
            type = cell.getCachedFormulaResultType();
        }
        switch (type) {
            case STRING:
                String text = cell.getStringCellValue();
                text = text == null ? null : text.trim();
                return text == null || text.isEmpty() ? null : text;
            case NUMERIC:
                if (DateUtil.isCellDateFormatted(cell)) {
                    return cell.getDateCellValue();
                }
                return BigDecimal.valueOf(cell.getNumericCellValue());
            case BOOLEAN:
                return cell.getBooleanCellValue();
            default:
                return null;
        }
    }

    private static String toText(Object value) {
        if (value instanceof BigDecimal) {
            BigDecimal number = ((BigDecimal) value).stripTrailingZeros();
            return number.signum() == 0 ? "0" : number.toPlainString();
        }
        if (value instanceof Date) {
            Calendar c = Calendar.getInstance();
            c.setTime((Date) value);
            boolean midnight = c.get(Calendar.HOUR_OF_DAY) == 0 && c.get(Calendar.MINUTE) == 0 && c.get(Calendar.SECOND) == 0;
            return new SimpleDateFormat(midnight ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss").format((Date) value);
        }
        return String.valueOf(value);
    }

    private static Object convert(Object value, Class<?> type) {
        if (type == String.class) {
            return toText(value);
        }
        if (type == Date.class) {
            if (value instanceof Date) {
                return value;
            }
            if (value instanceof BigDecimal) {
                return DateUtil.getJavaDate(((BigDecimal) value).doubleValue());
            }
            return parseDate(toText(value));
        }
        if (type == Boolean.class || type == boolean.class) {
            if (value instanceof Boolean) {
                return value;
            }
            String text = toText(value);
            if ("true".equalsIgnoreCase(text) || "1".equals(text) || "是".equals(text)) {
                return Boolean.TRUE;
            }
            if ("false".equalsIgnoreCase(text) || "0".equals(text) || "否".equals(text)) {
                return Boolean.FALSE;
            }
            throw new IllegalArgumentException(text);
        }
        if (type.isEnum()) {
            return enumValue(type, toText(value));
        }
        if (Number.class.isAssignableFrom(type) || type.isPrimitive()) {
            BigDecimal number = value instanceof BigDecimal ? (BigDecimal) value : new BigDecimal(toText(value).replace(",", ""));
            if (type == BigDecimal.class) {
                return number;
            }
            if (type == Integer.class || type == int.class) {
                return number.intValueExact();
            }
            if (type == Long.class || type == long.class) {
                return number.longValueExact();
            }
            if (type == Double.class || type == double.class) {
                return number.doubleValue();
            }
            if (type == Float.class || type == float.class) {
                return number.floatValue();
            }
            if (type == Short.class || type == short.class) {
                return number.shortValueExact();
            }
            if (type == Byte.class || type == byte.class) {
                return number.byteValueExact();
            }
            if (type == BigInteger.class) {
                return number.toBigIntegerExact();
            }
        }
        // A property of another type is left unset.
        return null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object enumValue(Class<?> type, String text) {
        return Enum.valueOf((Class) type, text);
    }

    private static Date parseDate(String text) {
        for (String pattern : DATE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text, position);
            if (date != null && position.getIndex() == text.length()) {
                return date;
            }
        }
        throw new IllegalArgumentException(text);
    }
}
