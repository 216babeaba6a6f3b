// Stand-in for the accounting system's voucher web service (VoucherUtils, kingdee.api.url): served under
// /kingdee-replacement/ormrpc/services/ on this program, answering the Axis client's SOAP calls: login (EASLogin) checks
// the settings' user, password, data centre and language and issues a session id; nImportVoucher (WSWSVoucher) checks
// each voucher of the rows sent for a live session (required columns, entry direction and amount, debit = credit) and
// answers per voucher its new number or the error; logout ends the session.
package com.calvatro.soa.remote;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;

@RestController
public class KingdeeRemoteController {

    private static final Logger LOGGER = LogUtils.getLogger(KingdeeRemoteController.class);

    private static final String PATH = "/kingdee-replacement/ormrpc/services/";
    private static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String SESSION_NS = "http://login.webservice.bos.kingdee.com";
    private static final String ENVELOPE_START = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"" + SOAP_ENV
            + "\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"><soapenv:Body>";
    private static final String ENVELOPE_END = "</soapenv:Body></soapenv:Envelope>";
    private static final String ENCODED = " soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"";

    /** Columns every voucher's first row and every entry must carry. */
    private static final String[] VOUCHER_COLS = {"companyNumber", "periodNumber", "bookedDate", "voucherType"};
    private static final String[] ENTRY_COLS = {"accountNumber", "currencyNumber", "entryDC"};

    /** Live sessions: session id to user. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();

    @Value("${kingdee.api.username}")
    private String username;

    @Value("${kingdee.api.password:}")
    private String password;

    @Value("${kingdee.api.dc}")
    private String dc;

    @Value("${kingdee.api.lang}")
    private String lang;

    /** login(user, password, solution, dc, lang, type) and logout(user, solution, dc, lang). */
    @PostMapping(value = PATH + "EASLogin", produces = "text/xml;charset=UTF-8")
    public ResponseEntity<String> login(@RequestBody String request) throws Exception {
        Document doc = parse(request);
        Element operation = operation(doc);
        List<String> args = args(doc, operation);
        if ("logout".equals(operation.getLocalName())) {
            for (String sessionId : sessionIds(doc)) {
                sessions.remove(sessionId);
            }
            return ok("<logoutResponse" + ENCODED + "/>");
        }
        if (!"login".equals(operation.getLocalName())) {
            return fault("unknown operation " + operation.getLocalName());
        }
        // Only the user, password, data centre and language are compared, and only with this
        // program's own settings; the solution and login-type arguments are ignored, whereas the
        // accounting server checks a login against its own accounts.
        if (args.size() < 5 || !username.equals(args.get(0)) || !password.equals(args.get(1))
                || !dc.equals(args.get(3)) || !lang.equals(args.get(4))) {
            return fault("登录失败：用户名、密码、数据中心或语言不正确");
        }
        String sessionId = UUID.randomUUID().toString();
        sessions.put(sessionId, username);
        LOGGER.info("kingdee replacement: session {} for {}", sessionId, username);
        return ok("<loginResponse" + ENCODED + "><loginReturn xsi:type=\"ns1:WSContext\" xmlns:ns1=\"urn:client\">"
                + "<sessionId xsi:type=\"xsd:string\">" + sessionId + "</sessionId></loginReturn></loginResponse>");
    }

    /** nImportVoucher(rows, params): rows are JSON rows (gzip + Base64 when params say isCompress), the first the columns. */
    @PostMapping(value = PATH + "WSWSVoucher", produces = "text/xml;charset=UTF-8")
    public ResponseEntity<String> importVoucher(@RequestBody String request) throws Exception {
        long start = System.currentTimeMillis();
        Document doc = parse(request);
        Element operation = operation(doc);
        if (!"nImportVoucher".equals(operation.getLocalName())) {
            return fault("unknown operation " + operation.getLocalName());
        }
        boolean loggedIn = false;
        for (String sessionId : sessionIds(doc)) {
            loggedIn |= sessions.containsKey(sessionId);
        }
        if (!loggedIn) {
            return fault("会话无效，请先登录");
        }
        List<String> args = args(doc, operation);
        JSONObject params = JSON.parseObject(args.get(1));
        boolean compress = params != null && "true".equals(params.getString("isCompress"));
        JSONArray rows = JSON.parseArray(compress ? gunzip(args.get(0)) : args.get(0));
        long prepared = System.currentTimeMillis();

        JSONObject sucs = new JSONObject(true);
        JSONObject errs = new JSONObject(true);
        List<String> head = rows.getJSONArray(0).toJavaList(String.class);
        int first = 1;
        while (first < rows.size()) {
            String key = voucherKey(head, rows.getJSONArray(first));
            int end = first + 1;
            while (end < rows.size() && key.equals(voucherKey(head, rows.getJSONArray(end)))) {
                end++;
            }
            checkVoucher(head, rows, first, end, sucs, errs);
            first = end;
        }
        long analysed = System.currentTimeMillis();

        JSONObject result = new JSONObject();
        result.put("sucs", sucs);
        result.put("errs", errs);
        result.put("prepareTime", prepared - start);
        result.put("analysisTime", analysed - prepared);
        // Nothing is saved, so the save time is always 0. Each voucher that passes gets back a
        // fresh random id and its own voucherNumber as its number; the accounting system's import
        // would store the voucher instead.
        result.put("saveTime", 0);
        result.put("totalTime", System.currentTimeMillis() - start);
        String answer = result.toJSONString();
        LOGGER.info("kingdee replacement: voucher import answered {}", answer);
        return ok("<nImportVoucherResponse" + ENCODED + "><nImportVoucherReturn xsi:type=\"xsd:string\">"
                + escape(compress ? gzip(answer) : answer) + "</nImportVoucherReturn></nImportVoucherResponse>");
    }

    /** One voucher (data rows first..end-1): entry rows have no item flag (or "0"), cash-flow rows have one. */
    private static void checkVoucher(List<String> head, JSONArray rows, int first, int end, JSONObject sucs, JSONObject errs) {
        JSONArray firstRow = rows.getJSONArray(first);
        int errors = errs.size();
        for (String col : VOUCHER_COLS) {
            if (cell(head, firstRow, col).isEmpty()) {
                errs.putIfAbsent(String.valueOf(first), rowError(col, null, "不能为空"));
            }
        }
        BigDecimal debit = BigDecimal.ZERO;
        BigDecimal credit = BigDecimal.ZERO;
        Set<String> entrySeqs = new HashSet<>();
        for (int r = first; r < end; r++) {
            JSONArray row = rows.getJSONArray(r);
            String itemFlag = cell(head, row, "itemFlag");
            String entrySeq = cell(head, row, "entrySeq");
            if (!itemFlag.isEmpty() && !"0".equals(itemFlag)) {
                String opp = cell(head, row, "oppAccountSeq");
                if (!entrySeqs.contains(entrySeq) || !entrySeqs.contains(opp)) {
                    errs.putIfAbsent(String.valueOf(r), rowError("oppAccountSeq", entrySeq + "/" + opp, "现金流量对应的分录不存在"));
                }
                continue;
            }
            // the rows after an entry's first one only add assist records to it
            if (!entrySeqs.add(entrySeq)) {
                continue;
            }
            for (String col : ENTRY_COLS) {
                if (cell(head, row, col).isEmpty()) {
                    errs.putIfAbsent(String.valueOf(r), rowError(col, null, "不能为空"));
                }
            }
            String entryDC = cell(head, row, "entryDC");
            // 1 is debit; credit is 0, or 2 as the code's own direction codes (ChannelBorrowEnum) have it
            String amountCol = "1".equals(entryDC) ? "debitAmount" : "creditAmount";
            if (!entryDC.isEmpty() && !"1".equals(entryDC) && !"0".equals(entryDC) && !"2".equals(entryDC)) {
                errs.putIfAbsent(String.valueOf(r), rowError("entryDC", entryDC, "借贷方向无效"));
                continue;
            }
            String value = cell(head, row, amountCol);
            BigDecimal amount = amount(value);
            if (amount == null) {
                errs.putIfAbsent(String.valueOf(r), rowError(amountCol, value.isEmpty() ? null : value, value.isEmpty() ? "不能为空" : "金额无效"));
            } else if ("1".equals(entryDC)) {
                debit = debit.add(amount);
            } else {
                credit = credit.add(amount);
            }
        }
        if (errs.size() > errors) {
            return;
        }
        JSONObject voucher = new JSONObject();
        voucher.put("companyNumber", cell(head, firstRow, "companyNumber"));
        voucher.put("periodNumber", cell(head, firstRow, "periodNumber"));
        voucher.put("voucherNumber", cell(head, firstRow, "voucherNumber"));
        if (entrySeqs.isEmpty() || debit.compareTo(credit) != 0) {
            voucher.put("type", "v");
            voucher.put("msg", entrySeqs.isEmpty() ? "凭证没有分录" : "借贷不平衡：借方合计" + debit.toPlainString() + "，贷方合计" + credit.toPlainString());
            errs.put(String.valueOf(first), voucher);
            return;
        }
        voucher.put("number", voucher.getString("voucherNumber"));
        voucher.put("id", UUID.randomUUID().toString());
        sucs.put(String.valueOf(first), voucher);
    }

    private static String voucherKey(List<String> head, JSONArray row) {
        return cell(head, row, "companyNumber") + cell(head, row, "periodYear") + cell(head, row, "periodNumber") + cell(head, row, "voucherNumber");
    }

    private static String cell(List<String> head, JSONArray row, String col) {
        int index = head.indexOf(col);
        String value = index < 0 || index >= row.size() ? null : row.getString(index);
        return value == null ? "" : value.trim();
    }

    private static BigDecimal amount(String value) {
        try {
            return new BigDecimal(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JSONObject rowError(String col, String val, String msg) {
        JSONObject err = new JSONObject();
        err.put("col", col);
        if (val != null) {
            err.put("val", val);
        }
        err.put("msg", msg);
        return err;
    }

    private static Document parse(String request) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return factory.newDocumentBuilder().parse(new ByteArrayInputStream(request.getBytes(StandardCharsets.UTF_8)));
    }

    /** The RPC element: the first element of the SOAP body. */
    private static Element operation(Document doc) {
        Node node = doc.getElementsByTagNameNS(SOAP_ENV, "Body").item(0).getFirstChild();
        while (!(node instanceof Element)) {
            node = node.getNextSibling();
        }
        return (Element) node;
    }

    /** The operation's arguments in order; an href argument (Axis sends numbers as multiRef) reads its referent. */
    private static List<String> args(Document doc, Element operation) {
        List<String> args = new ArrayList<>();
        for (Node node = operation.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                Element arg = (Element) node;
                String href = arg.getAttribute("href");
                args.add(href.startsWith("#") ? byId(doc, href.substring(1)) : arg.getTextContent());
            }
        }
        return args;
    }

    private static String byId(Document doc, String id) {
        NodeList all = doc.getElementsByTagName("*");
        for (int i = 0; i < all.getLength(); i++) {
            if (id.equals(((Element) all.item(i)).getAttribute("id"))) {
                return all.item(i).getTextContent();
            }
        }
        return null;
    }

    private static List<String> sessionIds(Document doc) {
        List<String> ids = new ArrayList<>();
        NodeList headers = doc.getElementsByTagNameNS(SESSION_NS, "SessionId");
        for (int i = 0; i < headers.getLength(); i++) {
            ids.add(headers.item(i).getTextContent().trim());
        }
        return ids;
    }

    private static ResponseEntity<String> ok(String body) {
        return ResponseEntity.ok().contentType(MediaType.parseMediaType("text/xml;charset=UTF-8")).body(ENVELOPE_START + body + ENVELOPE_END);
    }

    /** A SOAP fault, which the Axis client throws as a RemoteException. */
    private static ResponseEntity<String> fault(String message) {
        LOGGER.info("kingdee replacement: fault {}", message);
        return ResponseEntity.status(HttpStatus.INTERNAL_SERVER_ERROR).contentType(MediaType.parseMediaType("text/xml;charset=UTF-8"))
                .body(ENVELOPE_START + "<soapenv:Fault><faultcode>soapenv:Server</faultcode><faultstring>" + escape(message)
                        + "</faultstring></soapenv:Fault>" + ENVELOPE_END);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String gunzip(String base64) throws IOException {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(base64)))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static String gzip(String text) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream zip = new GZIPOutputStream(out)) {
            zip.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
