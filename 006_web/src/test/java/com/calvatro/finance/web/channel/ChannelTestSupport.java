package com.calvatro.finance.web.channel;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;

import java.io.InputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.is;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * What the channel job tests (and others) share: waiting for an async export/import task and reading the
 * xlsx it wrote, the code's own error answer.
 */
public final class ChannelTestSupport {

    private ChannelTestSupport() {
    }

    /** Waits (at most ~20 s) for the data task to leave status 1 (doing) and returns its row. */
    public static Map<String, Object> awaitTask(JdbcTemplate jdbc, long taskId) throws InterruptedException {
        Map<String, Object> row = null;
        for (int i = 0; i < 100; i++) {
            row = jdbc.queryForMap("SELECT * FROM data_task WHERE id = ?", taskId);
            if (((Number) row.get("status")).intValue() != 1) {
                break;
            }
            Thread.sleep(200);
        }
        return row;
    }

    /** The cells (as shown) of the first sheet of the xlsx a finished export task wrote. */
    public static List<List<String>> readXlsx(Map<String, Object> task) throws Exception {
        assertThat(task.get("status")).as(String.valueOf(task.get("error_message"))).isEqualTo(2);
        String location = (String) task.get("file_path");
        Path path = location.startsWith("file:") ? Paths.get(URI.create(location)) : Paths.get(location);
        List<List<String>> rows = new ArrayList<>();
        DataFormatter format = new DataFormatter();
        try (InputStream in = Files.newInputStream(path); XSSFWorkbook book = new XSSFWorkbook(in)) {
            Sheet sheet = book.getSheetAt(0);
            for (Row row : sheet) {
                List<String> cells = new ArrayList<>();
                for (int c = 0; c < row.getLastCellNum(); c++) {
                    cells.add(row.getCell(c) == null ? "" : format.formatCellValue(row.getCell(c)));
                }
                rows.add(cells);
            }
        }
        return rows;
    }

    /** The request is refused with the code's own error answer: code "-1" and the given message. */
    public static void refused(MockMvc mvc, RequestBuilder request, String message) throws Exception {
        mvc.perform(request).andExpect(status().isOk())
                .andExpect(jsonPath("$.code", is("-1")))
                .andExpect(jsonPath("$.message", is(message)));
    }

    public static void deleteTask(JdbcTemplate jdbc, long taskId) {
        jdbc.update("DELETE FROM data_task WHERE id = ?", taskId);
    }
}
