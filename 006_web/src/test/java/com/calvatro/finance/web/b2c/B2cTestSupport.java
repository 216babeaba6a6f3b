package com.calvatro.finance.web.b2c;

import com.xxl.job.core.biz.ExecutorBiz;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.biz.model.TriggerParam;
import com.xxl.job.core.enums.ExecutorBlockStrategyEnum;
import com.xxl.job.core.glue.GlueTypeEnum;
import com.xxl.rpc.remoting.invoker.call.CallType;
import com.xxl.rpc.remoting.invoker.reference.XxlRpcReferenceBean;
import com.xxl.rpc.remoting.invoker.route.LoadBalance;
import com.xxl.rpc.remoting.net.impl.netty_http.client.NettyHttpClient;
import com.xxl.rpc.serialize.impl.HessianSerializer;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.jdbc.core.JdbcTemplate;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * What the reconciliation job tests (b2c, b2b, erp) share: running a job handler through the executor as
 * the scheduler does, waiting for an async export/import task, reading and writing xlsx files.
 */
public final class B2cTestSupport {

    private B2cTestSupport() {
    }

    /** Triggers the handler on the executor and waits until its job thread is idle again. */
    public static void runJob(int executorPort, int jobId, String handler, String param) throws Exception {
        XxlRpcReferenceBean reference = new XxlRpcReferenceBean();
        reference.setClient(NettyHttpClient.class);
        reference.setSerializer(HessianSerializer.class);
        reference.setCallType(CallType.SYNC);
        reference.setLoadBalance(LoadBalance.ROUND);
        reference.setIface(ExecutorBiz.class);
        reference.setTimeout(5000);
        reference.setAddress("http://127.0.0.1:" + executorPort + "/");
        ExecutorBiz executor = (ExecutorBiz) reference.getObject();
        TriggerParam trigger = new TriggerParam();
        trigger.setJobId(jobId);
        trigger.setExecutorHandler(handler);
        trigger.setExecutorParams(param);
        trigger.setExecutorBlockStrategy(ExecutorBlockStrategyEnum.SERIAL_EXECUTION.name());
        trigger.setLogId(jobId);
        trigger.setLogDateTime(System.currentTimeMillis());
        trigger.setGlueType(GlueTypeEnum.BEAN.name());
        trigger.setBroadcastIndex(0);
        trigger.setBroadcastTotal(1);
        ReturnT<String> accepted = executor.run(trigger);
        assertThat(accepted.getCode()).as(accepted.getMsg()).isEqualTo(ReturnT.SUCCESS_CODE);
        long until = System.currentTimeMillis() + 60000;
        do {
            Thread.sleep(300);
        } while (executor.idleBeat(jobId).getCode() != ReturnT.SUCCESS_CODE && System.currentTimeMillis() < until);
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
