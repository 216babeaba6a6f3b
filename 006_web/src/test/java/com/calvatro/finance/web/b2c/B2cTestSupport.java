package com.calvatro.finance.web.b2c;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import java.io.ByteArrayOutputStream;

/**
 * What the reconciliation job tests (b2c, b2b, erp) share: writing xlsx files to upload.
 */
public final class B2cTestSupport {

    private B2cTestSupport() {
    }

    /** An xlsx with one sheet: the head row, then the rows (all cells as text). */
    public static byte[] xlsx(String[] head, String[]... rows) throws Exception {
        try (XSSFWorkbook book = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = book.createSheet("Sheet1");
            Row headRow = sheet.createRow(0);
            for (int c = 0; c < head.length; c++) {
                headRow.createCell(c).setCellValue(head[c]);
            }
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r + 1);
                for (int c = 0; c < rows[r].length; c++) {
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            book.write(out);
            return out.toByteArray();
        }
    }
}
