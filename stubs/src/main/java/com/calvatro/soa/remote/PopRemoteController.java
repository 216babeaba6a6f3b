// Stand-in for the payment/platform gateway ("pop", api.pop.baseURL): served under /pop-replacement/ on this
// program; checks each command's sign with the configured user secret and answers the bill commands (payment accounts
// and the channel platforms' own bill files) from soa/pop.json.
package com.calvatro.soa.remote;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;
import javax.servlet.http.HttpServletRequest;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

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

    /** The channel platforms' own bill file command and Douyin's download id step before it. */
    private static final String PLATFORM_BILL_COMMAND = "bill";
    private static final List<String> PLATFORM_BILL_PLATFORMS = Arrays.asList("JD", "PDD", "TMALL", "DOUYIN", "KUAISHOU");
    private static final String DOWNLOAD_ID_COMMAND = "/finance/query-bill-downloadId";

    /** Kuaishou's bill task state in ext.key1 (1 submitted, 2 processing, 3 done, 4 failed): a served bill is done. */
    private static final int KUAISHOU_BILL_DONE = 3;

    private static final String JD_HEADER = "订单编号,单据编号,单据类型,商品编号,商户订单号,商品名称,结算状态,费用发生时间,费用计费时间,费用结算时间,"
            + "费用项,金额,币种,商家应收/应付,钱包结算备注,店铺号,门店编号,品牌门店编号,门店名称,商品数量,收支方向,账单日期";
    private static final String PDD_HEADER = "商户订单号,发生时间,收入金额(+元),支出金额(-元),账务类型,备注,业务描述";
    /** Douyin's bill columns: the columns the rows fill by name, the others stay empty. */
    private static final String[] DOUYIN_HEADER = {"账单类型", "动账时间", "动账流水号", "动账方向", "动账账户", "动账金额", "计费方式",
        "结算方式", "动账摘要", "动账业务标记", "子订单号", "店铺单号", "订单号", "售后编号", "商品编号", "商品名称", "下单时间", "商品数量",
        "结算币种", "订单实付应结", "运费实付", "平台补贴", "达人补贴", "抖音支付补贴", "抖音月付补贴", "退款", "平台服务费", "佣金",
        "渠道分成", "招商服务费", "站外推广费", "其他分成", "结算备注", "业务类型", "流量来源", "订单类型", "下单渠道", "支付渠道",
        "回收方金额", "银行补贴", "收款账户", "合作方佣金"};
    private static final Map<String, Integer> DOUYIN_COLUMNS = new LinkedHashMap<>();
    private static final List<String> DOUYIN_AMOUNTS = Arrays.asList("amount", "payAmount", "postAmount", "promotionAmount",
            "authorCouponSubsidy", "actualZtPayPromotion", "actualZrPayPromotion", "refundAmount", "platformServiceFee", "commission",
            "channelFee", "colonelServiceFee", "channelPromotionFee", "otherSharingAmount", "recyclerAmount", "bankPayPromotionAmount",
            "partnerCommissionAmount");
    /** Kuaishou's bill sheet columns, the same way. */
    private static final String[] KUAISHOU_HEADER = {"商品名称", "快手订单号", "商品编号", "下单时间", "结算周期", "结算状态", "订单实付金额",
        "平台补贴金额", "主播补贴金额", "订单运费", "订单退款", "平台技术服务费", "技术服务费比例", "达人佣金", "达人佣金比例", "团长佣金",
        "团长佣金比例", "快赚客佣金", "分期手续费", "其他收费", "实际计算金额(元)", "实际结算时间", "结算账户", "结算方式", "结算单号",
        "服务商编号", "服务商佣金(元)", "账单类型", "备注"};
    private static final Map<String, Integer> KUAISHOU_COLUMNS = new LinkedHashMap<>();
    private static final List<String> KUAISHOU_AMOUNTS = Arrays.asList("orderPaid", "platformSubsidy", "anchorSubsidy", "orderRefund",
            "technicalServiceFee", "talentCommission", "leaderCommission", "quickerCommission", "installmentFee", "actualSettlementAmount",
            "serviceProviderCommission");

    static {
        String[] douyin = {"type", "time", "tradeNo", "fundFlow", "account", "amount", null, null, "desc", "tag", null, null, "outOrderCode",
            null, null, null, null, null, null, "payAmount", "postAmount", "promotionAmount", "authorCouponSubsidy", "actualZtPayPromotion",
            "actualZrPayPromotion", "refundAmount", "platformServiceFee", "commission", "channelFee", "colonelServiceFee",
            "channelPromotionFee", "otherSharingAmount", null, null, null, null, null, null, "recyclerAmount", "bankPayPromotionAmount",
            null, "partnerCommissionAmount"};
        for (int i = 0; i < douyin.length; i++) {
            if (douyin[i] != null) {
                DOUYIN_COLUMNS.put(douyin[i], i);
            }
        }
        String[] kuaishou = {"goodsName", "outerCode", null, "orderTime", null, null, "orderPaid", "platformSubsidy", "anchorSubsidy",
            null, "orderRefund", "technicalServiceFee", null, "talentCommission", null, "leaderCommission", null, "quickerCommission",
            "installmentFee", null, "actualSettlementAmount", "entryTime", null, null, null, null, "serviceProviderCommission", null, "remark"};
        for (int i = 0; i < kuaishou.length; i++) {
            if (kuaishou[i] != null) {
                KUAISHOU_COLUMNS.put(kuaishou[i], i);
            }
        }
    }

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
        if (DOWNLOAD_ID_COMMAND.equals(cmd) && "DOUYIN".equals(platform)) {
            return douyinDownloadId(form.get("merchantShopId"), billDate);
        }
        if (PLATFORM_BILL_COMMAND.equals(cmd) && PLATFORM_BILL_PLATFORMS.contains(platform)) {
            return platformBill(request, platform, form.get("merchantShopId"), body);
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
        List<String> lines = alipayLines(bill, source, billDate);
        byte[] file = zip(new String[]{name + "_账务明细.csv", name + "_账务明细(汇总).csv"}, String.join("\r\n", lines).getBytes(GBK),
                ("#支付宝业务明细(汇总)\r\n#账号：[" + source + "]\r\n" + lines.get(lines.size() - 3) + "\r\n"
                + lines.get(lines.size() - 2)).getBytes(GBK));
        return ResponseEntity.ok().header(HttpHeaders.CONTENT_DISPOSITION, "attachment; filename=bill.zip")
                .contentType(MediaType.APPLICATION_OCTET_STREAM).body(file);
    }

    /** Douyin's first step: the download id of the shop's bill of the day (the bill command then names it). */
    private JSONObject douyinDownloadId(String shop, String billDate) {
        JSONObject bill = findBill("DOUYIN", null, shop, billDate, null);
        if (bill == null) {
            return answer(0, "4000", "no DOUYIN bill of " + billDate + " for shop " + shop, null);
        }
        JSONObject answerData = new JSONObject();
        answerData.put("billDownloadId", downloadId(bill));
        return answer(0, "0", "success", answerData);
    }

    private static String downloadId(JSONObject bill) {
        return "DL" + bill.getString("shop") + bill.getString("billDate").replace("-", "");
    }

    /**
     * A channel platform's bill of the shop: the shop's bill of the day (Douyin: of the download id) as a link to its
     * file; PDD adds the file's key (ext.key1), Kuaishou the bill task's state (ext.key1).
     */
    private JSONObject platformBill(HttpServletRequest request, String platform, String shop, JSONObject body) {
        JSONObject bill = null;
        if ("DOUYIN".equals(platform)) {
            JSONArray bills = records("bills");
            for (int i = 0; i < bills.size() && bill == null; i++) {
                JSONObject each = bills.getJSONObject(i);
                if ("DOUYIN".equals(each.getString("platform")) && each.getString("shop").equals(shop)
                        && downloadId(each).equals(body.getString("billDownloadId"))) {
                    bill = each;
                }
            }
        } else {
            bill = findBill(platform, null, shop, body.getString("billDate"), body.getString("billType"));
        }
        if (bill == null) {
            return answer(0, "4000", "no " + platform + " bill " + body.toJSONString() + " for shop " + shop, null);
        }
        JSONObject answerData = new JSONObject();
        // The link leads back to this program's platform-bill endpoint, which builds the file from
        // the same pop.json bill on every download rather than serving a file the platform has
        // stored.
        answerData.put("url", ServletUriComponentsBuilder.fromContextPath(request).path("/pop-replacement-files/platform-bill")
                .queryParam("platform", platform).queryParam("merchantShopId", shop).queryParam("billDate", bill.getString("billDate"))
                .encode().toUriString());
        JSONObject ext = new JSONObject();
        if ("PDD".equals(platform)) {
            ext.put("key1", bill.getString("fileKey"));
        } else if ("KUAISHOU".equals(platform)) {
            // The task state is always 3 (done), so a caller never sees the submitted, processing
            // or failed states the platform can report before a bill is ready.
            ext.put("key1", KUAISHOU_BILL_DONE);
        }
        answerData.put("ext", ext);
        LOGGER.info("pop replacement: {} bill of {} for shop {}", platform, bill.getString("billDate"), shop);
        return answer(0, "0", "success", answerData);
    }

    /**
     * The file behind a channel platform's bill link: JD a zipped GBK CSV (cells as ="..."), Tmall a zipped GBK account
     * log with its summary, PDD a zipped GBK CSV encrypted with the bill's key (AES, the key seeded from ext.key1),
     * Douyin a UTF-8 CSV, Kuaishou an xlsx sheet.
     */
    @GetMapping("/pop-replacement-files/platform-bill")
    public ResponseEntity<byte[]> platformBillFile(@RequestParam String platform, @RequestParam String merchantShopId,
                                                   @RequestParam String billDate) throws IOException, GeneralSecurityException {
        JSONObject bill = findBill(platform, null, merchantShopId, billDate, null);
        if (bill == null || !PLATFORM_BILL_PLATFORMS.contains(platform)) {
            return ResponseEntity.notFound().build();
        }
        String name = merchantShopId + "_" + billDate.replace("-", "");
        JSONArray rows = bill.getJSONArray("rows");
        byte[] file;
        if ("JD".equals(platform)) {
            file = zip(new String[]{name + "_结算明细.csv"}, String.join("\r\n", jdLines(rows)).getBytes(GBK));
        } else if ("TMALL".equals(platform)) {
            List<String> lines = alipayLines(bill, merchantShopId, billDate);
            file = zip(new String[]{name + "_账务明细.csv", name + "_账务汇总.csv"}, String.join("\r\n", lines).getBytes(GBK),
                    ("#账务汇总\r\n#账号：[" + merchantShopId + "]\r\n" + lines.get(lines.size() - 3) + "\r\n" + lines.get(lines.size() - 2)).getBytes(GBK));
        } else if ("PDD".equals(platform)) {
            file = encrypt(zip(new String[]{name + "_货款明细.csv"}, String.join("\r\n", pddLines(rows, merchantShopId, billDate)).getBytes(GBK)),
                    bill.getString("fileKey"));
        } else if ("DOUYIN".equals(platform)) {
            List<String> lines = new ArrayList<>();
            lines.add(String.join(",", DOUYIN_HEADER));
            for (int i = 0; i < rows.size(); i++) {
                lines.add(String.join(",", cells(rows.getJSONObject(i), DOUYIN_HEADER.length, DOUYIN_COLUMNS, DOUYIN_AMOUNTS)));
            }
            file = String.join("\r\n", lines).getBytes(StandardCharsets.UTF_8);
        } else {
            file = kuaishouSheet(rows);
        }
        return ResponseEntity.ok().header(HttpHeaders.CONTENT_DISPOSITION, "attachment; filename=bill")
                .contentType(MediaType.APPLICATION_OCTET_STREAM).body(file);
    }

    /** JD settlement lines: the title line, then one line per row, each cell exported as ="...". */
    private static List<String> jdLines(JSONArray rows) {
        Map<String, Integer> columns = new LinkedHashMap<>();
        String[] keys = {"outOrderCode", "billNo", "billType", "goodsNo", "merchantOrderNo", "goodsName", "state", null, null, "settleTime",
            "type", "amount", "currency", null, "remark", null, null, null, null, null, "direction", "billDate"};
        for (int i = 0; i < keys.length; i++) {
            if (keys[i] != null) {
                columns.put(keys[i], i);
            }
        }
        List<String> lines = new ArrayList<>();
        lines.add(JD_HEADER);
        for (int i = 0; i < rows.size(); i++) {
            String[] cells = cells(rows.getJSONObject(i), keys.length, columns, Arrays.asList("amount"));
            for (int c = 0; c < cells.length; c++) {
                cells[c] = "=\"" + cells[c] + "\"";
            }
            lines.add(String.join(",", cells));
        }
        return lines;
    }

    /** PDD fund lines: five title lines (the reader skips them; none starts with "#"), one line per row, the "#" totals. */
    private static List<String> pddLines(JSONArray rows, String shop, String billDate) {
        List<String> lines = new ArrayList<>();
        lines.add("拼多多货款明细");
        lines.add("店铺：[" + shop + "]");
        lines.add("起始日期：[" + billDate + " 00:00:00]   终止日期：[" + billDate + " 23:59:59]");
        lines.add("-----------------------------------------货款明细列表----------------------------------------");
        lines.add(PDD_HEADER);
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal pay = BigDecimal.ZERO;
        for (int i = 0; i < rows.size(); i++) {
            JSONObject r = rows.getJSONObject(i);
            lines.add(String.join(",", text(r, "outOrderCode"), r.getString("time"), r.getString("income"), r.getString("pay"),
                    r.getString("billingType"), text(r, "remark"), r.getString("businessType")));
            income = income.add(new BigDecimal(r.getString("income")));
            pay = pay.add(new BigDecimal(r.getString("pay")));
        }
        lines.add("#收入合计：" + income.toPlainString() + "元");
        lines.add("#支出合计：" + pay.toPlainString() + "元");
        return lines;
    }

    /** Kuaishou's sheet: the title row, then one row per bill row (text cells). */
    private static byte[] kuaishouSheet(JSONArray rows) throws IOException {
        try (XSSFWorkbook book = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            XSSFSheet sheet = book.createSheet("账单");
            Row title = sheet.createRow(0);
            for (int c = 0; c < KUAISHOU_HEADER.length; c++) {
                title.createCell(c).setCellValue(KUAISHOU_HEADER[c]);
            }
            for (int i = 0; i < rows.size(); i++) {
                String[] cells = cells(rows.getJSONObject(i), KUAISHOU_HEADER.length, KUAISHOU_COLUMNS, KUAISHOU_AMOUNTS);
                Row row = sheet.createRow(i + 1);
                for (int c = 0; c < cells.length; c++) {
                    row.createCell(c).setCellValue(cells[c]);
                }
            }
            book.write(out);
            return out.toByteArray();
        }
    }

    /** A row's cells by column: the row's value of each named column, "0" for an amount column it leaves out, else empty. */
    private static String[] cells(JSONObject row, int size, Map<String, Integer> columns, List<String> amounts) {
        String[] cells = new String[size];
        Arrays.fill(cells, "");
        for (Map.Entry<String, Integer> column : columns.entrySet()) {
            String value = row.getString(column.getKey());
            cells[column.getValue()] = value != null ? value : amounts.contains(column.getKey()) ? "0" : "";
        }
        return cells;
    }

    /** A zip (GBK entry names) of the named entries. */
    private static byte[] zip(String[] names, byte[]... contents) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes, GBK)) {
            for (int i = 0; i < names.length; i++) {
                zip.putNextEntry(new ZipEntry(names[i]));
                zip.write(contents[i]);
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** AES/ECB/PKCS5Padding with the 128-bit key a SHA1PRNG seeded with the key text yields. */
    private static byte[] encrypt(byte[] content, String key) throws GeneralSecurityException {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
        random.setSeed(key.getBytes());
        generator.init(128, random);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(generator.generateKey().getEncoded(), "AES"));
        return cipher.doFinal(content);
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
            JSONObject record = records.getJSONObject(i).clone();
            record.put("billTime", com.alibaba.fastjson.util.TypeUtils.castToDate(record.getString("billTime")).getTime());
            page.add(record);
        }
        JSONObject pageData = new JSONObject();
        pageData.put("cursor", to < records.size() ? String.valueOf(to) : NO_MORE);
        pageData.put("record", page);
        return answer(0, "0", "success", pageData);
    }

    /**
     * Bills and wallets come only from the classpath file, read once when the controller is
     * created. A missing file gives an empty data set, so every bill or wallet lookup answers code
     * 4000 instead of reaching the gateway.
     */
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
