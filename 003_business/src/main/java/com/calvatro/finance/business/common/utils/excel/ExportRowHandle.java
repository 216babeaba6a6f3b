/*
 * Callback for Excel export that receives a column name, its value and the POI Cell.
 */
package com.calvatro.finance.business.common.utils.excel;

import org.apache.poi.ss.usermodel.Cell;

/**
 * 将Bean和excel导出逻辑关联
 *
 */
@FunctionalInterface
public interface ExportRowHandle {
    boolean rowDataHandle(String col, Object value, Cell cellValue);
}
