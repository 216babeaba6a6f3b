/*
 * Uploads an xlsx of manual bill adjustments built in memory, then polls the data_task row the
 * import creates until its status leaves 1 and checks its success and failure counts, the
 * rejection messages and the one stored adjustment. It then asks for an export filtered to that
 * order, waits on its task the same way, and reads back the written workbook from the task's
 * file_path. Fixture rows are loaded and cleaned by the SQL scripts around each test, and every
 * task id passed to awaitTask is deleted afterwards.
 */
package com.calvatro.finance.web.dataio;

import com.calvatro.finance.web.support.ProgramTest;
import com.jayway.jsonpath.JsonPath;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.context.jdbc.Sql.ExecutionPhase.AFTER_TEST_METHOD;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Export and import through the DataExporter/DataImporter stand-ins: manual bill adjustments are
 * imported from an uploaded xlsx (a data_task row records the run and the rejected rows), and exported
 * page by page (the handler's listExportData) into a real xlsx that reads back with the stored values.
 */
@ProgramTest
@Sql({"/data/dataio/manual-bill-clean.sql", "/data/dataio/manual-bill.sql"})
@Sql(scripts = "/data/dataio/manual-bill-clean.sql", executionPhase = AFTER_TEST_METHOD)
class DataExportImportTest {

    // Content type given to the uploaded multipart file.
    private static final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JdbcTemplate jdbc;

    // Ids of data_task rows seen by awaitTask, deleted once the test ends.
    private final List<Long> tasks = new ArrayList<>();

    @AfterEach
    void dropTasks() {
        // Runs whether the test passed or not, so task rows from a failed assertion do not linger.
        for (Long id : tasks) {
            jdbc.update("DELETE FROM data_task WHERE id = ?", id);
        }
    }

    // Records the id before the first query, so the task is cleaned up even if polling fails. It
    // then re-reads the row every 200 ms, up to 100 times (about 20 s), while status is 1, and
    // returns the last row read whether or not it moved on, leaving the caller to assert the final
    // status.
    private Map<String, Object> awaitTask(long id) throws InterruptedException {
        tasks.add(id);
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM data_task WHERE id = ?", id);
        for (int i = 0; i < 100 && ((Number) row.get("status")).intValue() == 1; i++) {
            Thread.sleep(200);
            row = jdbc.queryForMap("SELECT * FROM data_task WHERE id = ?", id);
        }
        return row;
    }

    // Each String array becomes one row of string cells on a single sheet. The first array is the
    // header row, and the bytes are the complete serialized workbook.
    private static byte[] xlsx(String[]... rows) throws Exception {
        try (XSSFWorkbook book = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = book.createSheet("Sheet1");
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            book.write(out);
            return out.toByteArray();
        }
    }

    // The stored location may be a file: URI or a plain path. DataFormatter renders each cell as
    // its displayed text, and missing cells become "" so column positions hold; getLastCellNum is
    // one past the last cell index.
    private static List<List<String>> readXlsx(String location) throws Exception {
        Path path = location.startsWith("file:") ? Paths.get(URI.create(location)) : Paths.get(location);
        List<List<String>> rows = new ArrayList<>();
        DataFormatter format = new DataFormatter();
        try (InputStream in = Files.newInputStream(path); XSSFWorkbook book = new XSSFWorkbook(in)) {
            for (Row row : book.getSheetAt(0)) {
                List<String> cells = new ArrayList<>();
                for (int c = 0; c < row.getLastCellNum(); c++) {
                    cells.add(row.getCell(c) == null ? "" : format.formatCellValue(row.getCell(c)));
                }
                rows.add(cells);
            }
        }
        return rows;
    }

    @Test
    void manualBillsGoInFromAnUploadedXlsxAndComeBackOutInAnExportedOne() throws Exception {
        // Header plus three orders: only MB936-1 is expected to import, and the other two are
        // rejected with the two messages asserted below.
        byte[] file = xlsx(
                new String[]{"orderCode", "accountAdjustmentType", "amountDirection", "accountAdjustmentAmount", "accountAdjustmentReson"},
                new String[]{"MB936-1", "1", "2", "12.34", "补录退款"},
                new String[]{"MB936-2", "1", "1", "5", "已一致"},
                new String[]{"MB936-3", "1", "1", "5", "无此单"});
        String answer = mvc.perform(multipart("/paymentMethod/importManualBill")
                        .file(new MockMultipartFile("file", "h36-manual-bill.xlsx", XLSX, file)))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        // The import response's data field is the id of the task to wait for.
        Map<String, Object> imported = awaitTask(((Number) JsonPath.read(answer, "$.data")).longValue());
        // Passing the whole row to as() puts every task column in the failure message if the
        // status is not the expected 2.
        assertThat(imported.get("status")).as(String.valueOf(imported)).isEqualTo(2);
        assertThat(imported.get("success_count")).isEqualTo(1);
        assertThat(imported.get("failed_count")).isEqualTo(2);
        assertThat(String.valueOf(imported.get("failed_rows"))).contains("不能进行人工作业").contains("该订单号在对账记录中不存在");

        // queryForMap demands exactly one row, which also proves that only one of the three MB936
        // orders was stored.
        Map<String, Object> stored = jdbc.queryForMap("SELECT * FROM reconciliation_account_adjustment WHERE order_code LIKE 'MB936-%'");
        assertThat(stored.get("order_code")).isEqualTo("MB936-1");
        // Channel code and outside number are not columns of the upload, so they come from the
        // fixture order data joined by the import.
        assertThat(stored.get("channel_code")).isEqualTo("110102");
        assertThat(stored.get("outside_no")).isEqualTo("OUT-MB936-1");
        assertThat(stored.get("audit_type")).isEqualTo(0);
        assertThat(stored.get("create_username")).isEqualTo("admin");
        assertThat(stored.get("company_id")).isEqualTo(2915L);

        // The export is filtered to the imported order; its task id sits at data.id, not at data
        // as for the import.
        String exported = mvc.perform(post("/paymentMethod/exportManualBill").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"orderCode\":\"MB936-1\"}"))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        Map<String, Object> export = awaitTask(((Number) JsonPath.read(exported, "$.data.id")).longValue());
        assertThat(export.get("status")).as(String.valueOf(export.get("error_message"))).isEqualTo(2);
        assertThat(export.get("total_count")).isEqualTo(1);
        // A header row plus the single exported adjustment.
        List<List<String>> rows = readXlsx((String) export.get("file_path"));
        assertThat(rows).hasSize(2);
        // Type, direction and status appear as display labels rather than the uploaded codes.
        assertThat(rows.get(1)).contains("MB936-1", "OUT-MB936-1", "智药店O2O", "用户付款实收", "支出", "待审核", "补录退款");
        // The amount uploaded as 12.34 with direction 2 comes back as -12.34. Joining the cells
        // finds it whatever column or cell format holds it.
        assertThat(String.join("|", rows.get(1))).contains("-12.34");
    }
}
