// Stand-in for the third-party e-invoicing platform (the "hangXin" channel's XML interface): issues the invoice
// an issue request describes (number, code, check code, amounts summed from its lines), answers the download
// query for a known request serial with that invoice and takes the push to the buyer; unknown serials and
// unreadable requests get the platform's error answer (a Base64 message), as the real platform does.
package com.calvatro.soa.remote;

import java.io.StringReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.xml.parsers.DocumentBuilderFactory;

import org.slf4j.Logger;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import com.calvatro.common.utils.log.LogUtils;

@RestController
public class EInvoiceRemoteController {

    private static final Logger LOGGER = LogUtils.getLogger(EInvoiceRemoteController.class);

    private static final String SUCCESS = "0000";
    private static final String FAIL = "9999";

    /** Issued invoices by request serial (FPQQLSH). */
    private final Map<String, Map<String, String>> issued = new ConcurrentHashMap<>();

    private final AtomicLong invoiceNo = new AtomicLong(System.currentTimeMillis() / 1000 % 90000000L + 10000000L);

    @PostMapping(value = "/einvoice/hangXin", produces = "text/xml;charset=UTF-8")
    public String call(@RequestBody(required = false) String body) {
        Document envelope = parse(body);
        if (envelope == null) {
            return answer(FAIL, "报文无法解析", null);
        }
        String interfaceCode = text(envelope.getDocumentElement(), "interfaceCode");
        Document request = parse(decode(text(envelope.getDocumentElement(), "content")));
        if (request == null) {
            return answer(FAIL, "业务报文无法解析", null);
        }
        if ("ECXML.FPKJ.BC.E_INV".equals(interfaceCode)) {
            return issue(request.getDocumentElement());
        } else if ("ECXML.FPMXXZ.CX.E_INV".equals(interfaceCode)) {
            return download(request.getDocumentElement());
        } else if ("ECXML.EMAILPHONEFPTS.TS.E.INV".equals(interfaceCode)) {
            return push(request.getDocumentElement());
        }
        return answer(FAIL, "不支持的接口: " + interfaceCode, null);
    }

    /** Issues the invoice: the with-tax total is the request's, the net amount is summed from its lines. */
    private String issue(Element request) {
        String serial = text(request, "FPQQLSH");
        String sellerTaxId = text(request, "XHF_NSRSBH");
        String total = text(request, "KPHJJE");
        if (isEmpty(serial) || isEmpty(sellerTaxId) || isEmpty(total)) {
            return answer(FAIL, "流水号、销方税号和价税合计不能为空", null);
        }
        if (issued.containsKey(serial)) {
            return answer(FAIL, "发票请求流水号重复: " + serial, null);
        }
        BigDecimal net = BigDecimal.ZERO;
        NodeList lines = request.getElementsByTagName("FPKJXX_XMXX");
        for (int i = 0; i < lines.getLength(); i++) {
            Element line = (Element) lines.item(i);
            BigDecimal amount = new BigDecimal(text(line, "XMJE"));
            BigDecimal rate = new BigDecimal(text(line, "SL"));
            net = net.add(amount.divide(BigDecimal.ONE.add(rate), 2, RoundingMode.HALF_UP));
        }
        BigDecimal withTax = new BigDecimal(total).setScale(2, RoundingMode.HALF_UP);
        Date now = new Date();
        Map<String, String> invoice = new LinkedHashMap<>();
        invoice.put("FPQQLSH", serial);
        invoice.put("FP_HM", String.valueOf(invoiceNo.incrementAndGet()));
        invoice.put("FP_DM", "0" + new SimpleDateFormat("yyMMdd").format(now) + Math.abs(sellerTaxId.hashCode() % 100000));
        invoice.put("KPLX", text(request, "KPLX"));
        invoice.put("PDF_URL", "/einvoice/hangXin/pdf/" + serial + ".pdf");
        invoice.put("KPRQ", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        invoice.put("JYM", String.format("%020d", Math.abs((serial + invoice.get("FP_HM")).hashCode()) * 1000003L % 100000000000000000L));
        invoice.put("HJBHSJE", net.setScale(2, RoundingMode.HALF_UP).toPlainString());
        invoice.put("HJSE", withTax.subtract(net).setScale(2, RoundingMode.HALF_UP).toPlainString());
        invoice.put("KPHJJE", withTax.toPlainString());
        issued.put(serial, invoice);
        LOGGER.info("e-invoice platform: issued {} for serial {}", invoice.get("FP_HM"), serial);
        return answer(SUCCESS, "", null);
    }

    /** The issued invoice of the request serial, as a Base64 content. */
    private String download(Element request) {
        String serial = text(request, "FPQQLSH");
        Map<String, String> invoice = serial == null ? null : issued.get(serial);
        if (invoice == null) {
            return answer(FAIL, "发票不存在: " + serial, null);
        }
        StringBuilder content = new StringBuilder("<RESPONSE_FPXXXZ>");
        for (Map.Entry<String, String> e : invoice.entrySet()) {
            content.append('<').append(e.getKey()).append('>').append(e.getValue() == null ? "" : e.getValue())
                    .append("</").append(e.getKey()).append('>');
        }
        content.append("</RESPONSE_FPXXXZ>");
        return answer(SUCCESS, "", content.toString());
    }

    /** Takes the push of an issued invoice to the buyer's mobile or mail. */
    private String push(Element request) {
        String serial = null;
        NodeList nodes = request.getElementsByTagName("COMMON_NODE");
        for (int i = 0; i < nodes.getLength(); i++) {
            Element node = (Element) nodes.item(i);
            if ("FPQQLSH".equals(text(node, "NAME"))) {
                serial = text(node, "VALUE");
            }
        }
        if (serial == null || !issued.containsKey(serial)) {
            return answer(FAIL, "发票不存在: " + serial, null);
        }
        LOGGER.info("e-invoice platform: invoice of serial {} pushed to the buyer", serial);
        return answer(SUCCESS, "", null);
    }

    private static String answer(String code, String message, String content) {
        StringBuilder out = new StringBuilder("<?xml version='1.0' encoding='utf-8' ?><interface><returnStateInfo>");
        out.append("<returnCode>").append(code).append("</returnCode><returnMessage>")
                .append(Base64.getEncoder().encodeToString(message.getBytes(StandardCharsets.UTF_8)))
                .append("</returnMessage></returnStateInfo>");
        if (content != null) {
            out.append("<Data><dataDescription><zipCode>0</zipCode></dataDescription><content>")
                    .append(Base64.getEncoder().encodeToString(content.getBytes(StandardCharsets.UTF_8)))
                    .append("</content></Data>");
        }
        return out.append("</interface>").toString();
    }

    private static Document parse(String xml) {
        if (isEmpty(xml)) {
            return null;
        }
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            LOGGER.warn("e-invoice platform: unreadable request: {}", e.getMessage());
            return null;
        }
    }

    private static String decode(String base64) {
        try {
            return base64 == null ? null : new String(Base64.getDecoder().decode(base64.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String text(Element parent, String tag) {
        NodeList found = parent.getElementsByTagName(tag);
        Node node = found.getLength() == 0 ? null : found.item(0);
        return node == null ? null : node.getTextContent().trim();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
