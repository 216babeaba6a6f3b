package com.calvatro.finance.web.support;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import static org.assertj.core.api.Assertions.assertThat;

/** Reads an exported xlsx the way its user sees it. */
public final class Xlsx {

    private Xlsx() {
    }

    /** The cells under the column titled {@code title} in the first sheet of an exported xlsx, as shown. */
    public static List<String> column(byte[] xlsx, String title) throws Exception {
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            Sheet sheet = wb.getSheetAt(0);
            DataFormatter shown = new DataFormatter();
            int col = -1;
            for (int i = 0; i < sheet.getRow(0).getLastCellNum(); i++) {
                if (title.equals(sheet.getRow(0).getCell(i).getStringCellValue())) {
                    col = i;
                }
            }
            assertThat(col).as(title).isNotNegative();
            List<String> cells = new ArrayList<>();
            for (int r = 1; r <= sheet.getLastRowNum(); r++) {
                cells.add(shown.formatCellValue(sheet.getRow(r).getCell(col)));
            }
            return cells;
        }
    }
}
