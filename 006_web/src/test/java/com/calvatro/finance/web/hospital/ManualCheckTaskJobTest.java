/*
 * Tests the manual reconciliation tasks through MockMvc and direct table reads. A task is created
 * from a period query or from an uploaded sheet, then listed and started. The check runs after the
 * start request answers, so the tests poll the task row or its detail rows until the check has
 * finished. The cleanup runs before and after each test and removes every task named H34…, its
 * detail rows and the reconciliation rows this class inserts.
 */
package com.calvatro.finance.web.hospital;

import com.calvatro.finance.web.support.ProgramTest;

import java.io.ByteArrayOutputStream;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * A manual reconciliation task is created for a past period, listed, started (the check runs after the
 * start answers, on the channel's reconciliation rows of the period) and ends finished, or stays open while a row is
 * abnormal; a start without task or of an unknown task is refused.
 */
@ProgramTest
class ManualCheckTaskJobTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    @AfterEach
    void clean() {
        // The details go first because they are found through a subquery on task names. Once the
        // tasks are deleted, their details could no longer be matched.
        jdbc.update("DELETE FROM manual_check_task_detail WHERE task_id IN (SELECT id FROM manual_check_task WHERE task_name LIKE 'H34%')");
        jdbc.update("DELETE FROM manual_check_task WHERE task_name LIKE 'H34%'");
        // Only rows 9410001 to 9410004 are removed, which are the ones inserted by the period
        // test.
        jdbc.update("DELETE FROM reconciliation_vue WHERE id BETWEEN 9410001 AND 9410004");
    }

    private ResultActions call(String path, String json) throws Exception {
        // This helper only checks HTTP 200. The business outcome is read from $.code.
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(json)).andExpect(status().isOk());
    }

    @Test
    void aTaskIsCreatedListedStartedAndFinished() throws Exception {
        call("/manualCheckTask/addTaskByQuery", "{\"taskName\":\"H34 task\",\"channelCode\":\"110103\",\"channelName\":\"ZYY\","
                + "\"startTime\":\"2024-01-01 12:00:00\",\"endTime\":\"2024-01-31 12:00:00\"}")
                .andExpect(jsonPath("$.code").value("0"));
        Long id = jdbc.queryForObject("SELECT id FROM manual_check_task WHERE task_name = 'H34 task'", Long.class);
        // The stored bill_time holds only the dates of the start and end times, written as
        // yyyy/MM/dd-yyyy/MM/dd, so 12:00:00 is dropped from both.
        assertThat(jdbc.queryForObject("SELECT bill_time FROM manual_check_task WHERE id = ?", String.class, id))
                .isEqualTo("2024/01/01-2024/01/31");
        // A newly created task starts in status 1.
        assertThat(jdbc.queryForObject("SELECT task_status FROM manual_check_task WHERE id = ?", Integer.class, id)).isEqualTo(1);

        call("/manualCheckTask/listPage", "{\"page\":1,\"limit\":10,\"filters\":{\"taskName\":\"H34 task\"}}")
                .andExpect(jsonPath("$.data[0].id").value(id));

        call("/manualCheckTask/taskBegin", "{\"taskId\":" + id + "}").andExpect(jsonPath("$.code").value("0"));
        // The variable starts as null because it is set only inside the loop.
        Integer state = null;
        // The loop polls up to 60 times at 300 ms, about 18 seconds, and stops early on 3 or 9.
        // This test expects 3.
        for (int i = 0; i < 60; i++) {
            state = jdbc.queryForObject("SELECT task_status FROM manual_check_task WHERE id = ?", Integer.class, id);
            if (state == 3 || state == 9) {
                break;
            }
            Thread.sleep(300);
        }
        assertThat(state).isEqualTo(3);
        // a finished task cannot be started again
        call("/manualCheckTask/taskBegin", "{\"taskId\":" + id + "}").andExpect(jsonPath("$.code").value("-1"))
                .andExpect(jsonPath("$.message").value("任务不存在或状态不正确"));
    }

    @Test
    void aTaskImportedFromASheetHoldsOneDetailPerOrderCode() throws Exception {
        // A one-sheet workbook is built in memory. The header sits in row 0 and the order codes in
        // rows 1 and 2, all in the second column (index 1).
        byte[] file;
        try (XSSFWorkbook book = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = book.createSheet("Sheet1");
            sheet.createRow(0).createCell(1).setCellValue("orderCode");
            sheet.createRow(1).createCell(1).setCellValue("H34-SO1");
            sheet.createRow(2).createCell(1).setCellValue("H34-SO2");
            book.write(out);
            file = out.toByteArray();
        }
        // The multipart field must be called "file". The task name and the executing user are sent
        // as separate form parameters.
        mvc.perform(multipart("/manualCheckTask/addTaskByImport").file(new MockMultipartFile("file", "h34.xlsx",
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", file))
                        .param("taskName", "H34 import").param("executeUser", "admin"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value("0"));
        Long id = jdbc.queryForObject("SELECT id FROM manual_check_task WHERE task_name = 'H34 import'", Long.class);
        // row_number is 2, which counts the two data rows and leaves out the header. Backticks
        // keep the column apart from the ROW_NUMBER function in the SQL dialect.
        assertThat(jdbc.queryForObject("SELECT `row_number` FROM manual_check_task WHERE id = ?", Long.class, id)).isEqualTo(2L);
        assertThat(jdbc.queryForList("SELECT order_code FROM manual_check_task_detail WHERE task_id = ? ORDER BY order_code", String.class, id))
                .containsExactly("H34-SO1", "H34-SO2");
    }

    @Test
    void aStartedTaskChecksTheChannelsRowsOfItsPeriod() throws Exception {
        // The four rows below differ only in date and channel, so exactly two of them fall inside
        // the task's channel and March period.
        String row = "INSERT INTO reconciliation_vue (id, company_id, is_deleted, order_code, channel_code, order_create_date, account_receivable,"
                + " actual_payment) VALUES (?, 2915, 0, ?, ?, ?, ?, ?)";
        jdbc.update(row, 9410001, "H41-1", "H41CH", "2024-03-05 10:00:00", 30, 30);
        jdbc.update(row, 9410002, "H41-2", "H41CH", "2024-03-20 10:00:00", 45, 40);
        jdbc.update(row, 9410003, "H41-3", "H41CH", "2024-04-02 10:00:00", 10, 10); // after the period
        jdbc.update(row, 9410004, "H41-4", "H41XX", "2024-03-05 10:00:00", 10, 10); // another channel
        call("/manualCheckTask/addTaskByQuery", "{\"taskName\":\"H34 march\",\"channelCode\":\"H41CH\",\"channelName\":\"H41\","
                + "\"startTime\":\"2024-03-01 00:00:00\",\"endTime\":\"2024-03-31 23:59:59\"}").andExpect(jsonPath("$.code").value("0"));
        Long id = jdbc.queryForObject("SELECT id FROM manual_check_task WHERE task_name = 'H34 march'", Long.class);

        call("/manualCheckTask/taskBegin", "{\"taskId\":" + id + "}").andExpect(jsonPath("$.code").value("0"));
        String count = "SELECT COUNT(*) FROM manual_check_task_detail WHERE task_id = ?";
        // The loop waits up to about 18 seconds for the two detail rows of the qualifying orders
        // to appear.
        for (int i = 0; i < 60 && jdbc.queryForObject(count, Integer.class, id) < 2; i++) {
            Thread.sleep(300);
        }
        // the channel's two rows of March: 30 owed and paid is normal, 45 owed and 40 paid abnormal and left open
        call("/manualCheckTask/queryTaskStatistics", "{\"taskId\":" + id + "}")
                .andExpect(jsonPath("$.data.normalOrderCount").value(1)).andExpect(jsonPath("$.data.abnormalOrderCount").value(1))
                .andExpect(jsonPath("$.data.normalOrderSummaction[0].accountReceivable").value(30.0))
                .andExpect(jsonPath("$.data.normalOrderSummaction[0].actualPayment").value(30.0))
                .andExpect(jsonPath("$.data.abnormalOrderSummaction[0].accountReceivable").value(45.0))
                .andExpect(jsonPath("$.data.abnormalOrderSummaction[0].actualPayment").value(40.0));
        // Exactly two details means the April row and the row of the other channel were not picked
        // up.
        assertThat(jdbc.queryForObject(count, Integer.class, id)).isEqualTo(2);
        // The abnormal row keeps the task in status 2 instead of the finished status 3.
        assertThat(jdbc.queryForObject("SELECT task_status FROM manual_check_task WHERE id = ?", Integer.class, id)).isEqualTo(2);
    }

    @Test
    void aStartWithoutTaskOrOfAnUnknownTaskAndAnOverlongPeriodAreRefused() throws Exception {
        // An empty body is refused because the task id is missing, and an id with no task is
        // refused as unknown.
        call("/manualCheckTask/taskBegin", "{}").andExpect(jsonPath("$.code").value("-1")).andExpect(jsonPath("$.message").value("任务ID不能为空"));
        call("/manualCheckTask/taskBegin", "{\"taskId\":9349999}").andExpect(jsonPath("$.code").value("-1"))
                .andExpect(jsonPath("$.message").value("任务不存在或状态不正确"));
        // This request covers a whole year and has no channel. It is refused, and the count below
        // shows that no task named H34… was created by any of these calls.
        call("/manualCheckTask/addTaskByQuery", "{\"taskName\":\"H34 long\",\"startTime\":\"2024-01-01 00:00:00\","
                + "\"endTime\":\"2024-12-31 23:59:59\"}").andExpect(jsonPath("$.code").value(not("0")));
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM manual_check_task WHERE task_name LIKE 'H34%'", Integer.class)).isZero();
    }
}
