// Stand-in for the payment/platform gateway ("pop", api.pop.baseURL): served under /pop-replacement/ on this
// program; checks each command's sign with the configured user secret and answers the bill commands from soa/pop.json.
package com.calvatro.soa.remote;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.StreamUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;

import ody.soa.oms.request.PopSignRequest;
import ody.soa.util.PopSignUtil;

@RestController
public class PopRemoteController {

    private static final Logger LOGGER = LogUtils.getLogger(PopRemoteController.class);

    private static final Charset GBK = Charset.forName("GBK");

    /** Records per page of the wallet detail command. */
    private static final int WALLET_PAGE_SIZE = 2;

    private static final String NO_MORE = "no_more";

    /** Commands answered with a bill: the answer's shape the callers read (PopVO fields or a "url"). */
    private static final List<String> POP_VO_COMMANDS = Arrays.asList("/orders/query-bill", "/order/query-bill", "signcustomer", "Basic");
    private static final List<String> URL_COMMANDS = Arrays.asList("/finance/query-bill");
    private static final String WALLET_COMMAND = "/finance/query-bill-detail";

    private static final String ALIPAY_HEADER = "账务流水号,业务流水号,商户订单号,商品名称,发生时间,对方账号,收入金额（+元）,支出金额（-元）,"
            + "账户余额（元）,交易渠道,业务类型,备注,业务描述,业务账单来源,业务基础订单号,业务订单号";
    private static final String WX_HEADER = "记账时间,微信支付业务单号,资金流水单号,业务名称,业务类型,收支类型,收支金额（元）,账户结余（元）,"
            + "资金变更提交申请人,备注,业务凭证号";
    private static final String WX_SUMMARY_HEADER = "资金流水总笔数,收入笔数,收入金额,支出笔数,支出金额";

    /** The gateway's bills and wallets: soa/pop.json. */
    private final JSONObject data = load();

    @Value("${api.pop.userSecret}")
    private String userSecret;

    /**
     * One gateway command, posted as a form (cmd, timestamp, body, sign, platform, source, operator, merchantCode,
     * merchantShopId). The client joins the base URL and the command, so the path ends in the command.
     */
    @PostMapping("/pop-replacement/**")
    public JSONObject execute(HttpServletRequest request, @RequestParam Map<String, String> form) {
        String cmd = form.get("cmd");
        String path = request.getRequestURI().substring((request.getContextPath() + "/pop-replacement").length());
        if (cmd == null || !trimSlashes(path).equals(trimSlashes(cmd))) {
            return answer(-1, "4000", "path " + path + " does not name the command " + cmd, null);
        }
        if (!sign(form).equals(form.get("sign"))) {
            LOGGER.info("pop replacement: sign check failed for {}", cmd);
            return answer(-1, "4002", "sign check failed", null);
        }
        JSONObject body = form.get("body") == null ? new JSONObject() : JSON.parseObject(form.get("body"));
        String platform = form.get("platform");
        String billDate = body.getString("billDate");
        if (WALLET_COMMAND.equals(cmd)) {
            return walletPage(form, billDate, body.getString("cursor"));
        }
        if (!POP_VO_COMMANDS.contains(cmd) && !URL_COMMANDS.contains(cmd)
                || !"ALIPAY".equals(platform) && !"MYJK".equals(platform) && !"WXPAY".equals(platform)) {
            return answer(0, "4001", "no service " + cmd + " for platform " + platform, null);
        }
        JSONObject bill = findBill(platform, form.get("source"), form.get("merchantShopId"), billDate, body.getString("billType"));
        if (bill == null) {
            return answer(0, "4000", "no " + body.getString("billType") + " bill of " + billDate + " for source " + form.get("source"), null);
        }
        JSONObject answerData = new JSONObject();
        if ("WXPAY".equals(platform)) {
            String text = wxBillText(bill.getJSONArray("rows"));
            answerData.put(POP_VO_COMMANDS.contains(cmd) ? "billText" : "url", text);
        } else {
            String link = ServletUriComponentsBuilder.fromContextPath(request).path("/pop-replacement-files/bill.zip")
                    .queryParam("platform", platform).queryParam("source", form.get("source"))
                    .queryParam("merchantShopId", form.get("merchantShopId")).queryParam("billDate", billDate)
                    .queryParam("billType", body.getString("billType")).encode().toUriString();
            answerData.put(POP_VO_COMMANDS.contains(cmd) ? "billDownloadUrl" : "url", link);
        }
        LOGGER.info("pop replacement: {} {} bill of {} for source {}", cmd, platform, billDate, form.get("source"));
        return answer(0, "0", "success", answerData);
    }

    /** The zipped account-log file (GBK CSV, as the gateway's download link serves it) of one bill. */
    @GetMapping("/pop-replacement-files/bill.zip")
    public ResponseEntity<byte[]> billFile(@RequestParam String platform, @RequestParam(required = false) String source,
                                           @RequestParam(required = false) String merchantShopId, @RequestParam String billDate,
                                           @RequestParam(required = false) String billType) throws IOException {
        JSONObject bill = findBill(platform, source, merchantShopId, billDate, billType);
        if (bill == null || "WXPAY".equals(platform)) {
            return ResponseEntity.notFound().build();
        }
        String name = (source == null ? merchantShopId : source) + "_" + billDate.replace("-", "");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes, GBK)) {
            List<String> lines = alipayLines(bill, source, billDate);
            zip.putNextEntry(new ZipEntry(name + "_账务明细.csv"));
            zip.write(String.join("\r\n", lines).getBytes(GBK));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry(name + "_账务明细(汇总).csv"));
            zip.write(("#支付宝业务明细(汇总)\r\n#账号：[" + source + "]\r\n" + lines.get(lines.size() - 3) + "\r\n"
                    + lines.get(lines.size() - 2)).getBytes(GBK));
            zip.closeEntry();
        }
        return ResponseEntity.ok().header(HttpHeaders.CONTENT_DISPOSITION, "attachment; filename=bill.zip")
                .contentType(MediaType.APPLICATION_OCTET_STREAM).body(bytes.toByteArray());
    }

    /** The sign the client computes: the request's non-empty fields signed with the user secret. */
    private String sign(Map<String, String> form) {
        PopSignRequest request = new PopSignRequest();
        request.setCmd(form.get("cmd"));
        request.setTimestamp(isEmpty(form.get("timestamp")) ? null : Long.valueOf(form.get("timestamp")));
        request.setBody(form.get("body"));
        request.setPlatform(form.get("platform"));
        request.setSource(isEmpty(form.get("source")) ? null : Long.valueOf(form.get("source")));
        request.setOperator(form.get("operator"));
        request.setMerchantCode(form.get("merchantCode"));
        request.setMerchantShopId(form.get("merchantShopId"));
        return PopSignUtil.getSign(request, userSecret);
    }

    /** The bill of the platform and day whose account keys (source, shop) all equal the request's; null if none. */
    private JSONObject findBill(String platform, String source, String shop, String billDate, String billType) {
        JSONArray bills = records("bills");
        for (int i = 0; i < bills.size(); i++) {
            JSONObject bill = bills.getJSONObject(i);
            if (bill.getString("platform").equals(platform) && bill.getString("billDate").equals(billDate)
                    && (bill.getString("source") == null || bill.getString("source").equals(source))
                    && (bill.getString("shop") == null || bill.getString("shop").equals(shop))
                    && (bill.getString("billType") == null || bill.getString("billType").equals(billType))) {
                return bill;
            }
        }
        return null;
    }

    /**
     * Account log file: five title lines (the readers skip five lines, the CSV ones after dropping "#" comment
     * lines, so the title lines carry no "#"), one line per row, then the "#" closing and total lines.
     */
    private List<String> alipayLines(JSONObject bill, String source, String billDate) {
        List<String> lines = new ArrayList<>();
        lines.add("支付宝账务明细查询");
        lines.add("账号：[" + source + "]");
        lines.add("起始日期：[" + billDate + " 00:00:00]   终止日期：[" + billDate + " 23:59:59]");
        lines.add("-----------------------------------------账务明细列表----------------------------------------");
        lines.add(ALIPAY_HEADER);
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal pay = BigDecimal.ZERO;
        JSONArray rows = bill.getJSONArray("rows");
        for (int i = 0; i < rows.size(); i++) {
            JSONObject r = rows.getJSONObject(i);
            lines.add(String.join(",", r.getString("tradeNo"), r.getString("streamNo"), r.getString("merchantOrderNo"),
                    text(r, "goodsName"), r.getString("time"), text(r, "oppositeAccount"), r.getString("income"), r.getString("pay"),
                    r.getString("balance"), text(r, "channel"), r.getString("type"), text(r, "remark"), text(r, "desc"),
                    text(r, "billSource"), text(r, "baseOrderNo"), r.getString("merchantOrderNo")));
            income = income.add(new BigDecimal(r.getString("income")));
            pay = pay.add(new BigDecimal(r.getString("pay")));
        }
        lines.add("#-----------------------------------------账务明细列表结束------------------------------------");
        lines.add("#收入合计：" + income.toPlainString() + "元");
        lines.add("#支出合计：" + pay.toPlainString() + "元");
        lines.add("#导出时间：[" + billDate + " 23:59:59]");
        return lines;
    }

    /** Fund flow bill text: a title line, one "`"-quoted line per row, the summary title and the summary. */
    private String wxBillText(JSONArray rows) {
        StringBuilder text = new StringBuilder(WX_HEADER);
        int incomeCount = 0;
        int payCount = 0;
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal pay = BigDecimal.ZERO;
        for (int i = 0; i < rows.size(); i++) {
            JSONObject r = rows.getJSONObject(i);
            String[] fields = {r.getString("time"), r.getString("tradeNo"), r.getString("streamNo"), r.getString("name"),
                r.getString("type"), r.getString("direction"), r.getString("amount"), r.getString("balance"),
                text(r, "applicant"), text(r, "remark"), r.getString("voucherNo")};
            text.append("\r\n`").append(String.join(",`", fields));
            if ("收入".equals(r.getString("direction"))) {
                incomeCount++;
                income = income.add(new BigDecimal(r.getString("amount")));
            } else {
                payCount++;
                pay = pay.add(new BigDecimal(r.getString("amount")));
            }
        }
        text.append("\r\n").append(WX_SUMMARY_HEADER).append("\r\n`").append(rows.size()).append(",`").append(incomeCount)
                .append(",`").append(income.toPlainString()).append(",`").append(payCount).append(",`").append(pay.toPlainString());
        return text.toString();
    }

    /** One page of the shop's wallet records of the day, from the cursor (the index of its first record). */
    private JSONObject walletPage(Map<String, String> form, String billDate, String cursor) {
        JSONArray wallets = records("wallets");
        JSONArray records = null;
        for (int i = 0; i < wallets.size() && records == null; i++) {
            JSONObject wallet = wallets.getJSONObject(i);
            if (wallet.getString("platform").equals(form.get("platform")) && wallet.getString("shop").equals(form.get("merchantShopId"))
                    && wallet.getString("billDate").equals(billDate)) {
                records = wallet.getJSONArray("records");
            }
        }
        if (records == null) {
            return answer(0, "4000", "no wallet of shop " + form.get("merchantShopId") + " on " + billDate, null);
        }
        int from = isEmpty(cursor) ? 0 : Integer.parseInt(cursor);
        int to = Math.min(from + WALLET_PAGE_SIZE, records.size());
        JSONArray page = new JSONArray();
        for (int i = from; i < to; i++) {
            JSONObject record = (JSONObject) records.getJSONObject(i).clone();
            record.put("billTime", com.alibaba.fastjson.util.TypeUtils.castToDate(record.getString("billTime")).getTime());
            page.add(record);
        }
        JSONObject pageData = new JSONObject();
        pageData.put("cursor", to < records.size() ? String.valueOf(to) : NO_MORE);
        pageData.put("record", page);
        return answer(0, "0", "success", pageData);
    }

    private static JSONObject load() {
        try (InputStream in = PopRemoteController.class.getClassLoader().getResourceAsStream("soa/pop.json")) {
            return in == null ? new JSONObject() : JSON.parseObject(StreamUtils.copyToString(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read soa/pop.json", e);
        }
    }

    private JSONArray records(String kind) {
        JSONArray records = data.getJSONArray(kind);
        return records == null ? new JSONArray() : records;
    }

    private static JSONObject answer(int status, String code, String msg, JSONObject answerData) {
        JSONObject answer = new JSONObject();
        answer.put("status", status);
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", answerData);
        return answer;
    }

    private static String text(JSONObject row, String key) {
        return row.getString(key) == null ? "" : row.getString(key);
    }

    private static String trimSlashes(String text) {
        return text.replaceAll("^/+", "");
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
