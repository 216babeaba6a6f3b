/*
 * Issues and queries invoices through a remote XML-over-HTTP service. Each request body is built
 * from a string template, Base64-encoded and placed in a common envelope, then posted, and the
 * reply is parsed. Issuing first renders the item list, then the header body, then the envelope,
 * and records the raw reply as an InvoiceReturnPO row. Querying uses the same envelope with a
 * different interface code; on success it decodes a possibly gzip-compressed result into the DTO
 * and then sends a second push request. Each caller sets the DTO's interface code before building
 * the envelope, because getGlobalInfo reads it back from the DTO.
 */
package com.calvatro.finance.business.manage.invoice.channel.hangXin;

import com.calvatro.architecture.oseq.client.SEQUtil;
import com.calvatro.common.DateUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.manage.invoice.channel.InvoiceChannel;
import com.calvatro.finance.business.mapper.invoice.invoice.InvoiceReturnPOMapper;
import com.calvatro.finance.model.dto.invoice.InvoiceDTO;
import com.calvatro.finance.model.dto.invoice.InvoiceItemDTO;
import com.calvatro.finance.model.dto.invoice.InvoiceReturnDTO;
import com.calvatro.finance.model.dto.invoice.SSLContentDTO;
import com.calvatro.finance.model.po.invoice.invoice.InvoiceReturnPO;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.apache.commons.lang.StringUtils;
import org.dom4j.Document;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 航信开发票
 */
@Service("hangXin")
public class HangXin implements InvoiceChannel {


    private  static final Logger logger = LogUtils.getLogger(HangXin.class);


    /**
     * Receives exactly one InvoiceReturnPO per applyInvoice or invoiceQuery call. The row holds
     * the raw response text, and is inserted whether the remote result code signals success or
     * failure.
     */
    @Autowired
    private InvoiceReturnPOMapper invoiceReturnMapper;


    /**
     * Sends one issue request and reports the outcome only through the stored row: notify status 0
     * when the code is "0000", 3 otherwise. It returns the same DTO it was given, with only the
     * interface code changed. Success or error fields are not set here; invoiceQuery fills them in
     * later.
     */
    @Override
    public Object applyInvoice(InvoiceDTO invoiceDTO, Map<String, Object> channelConfig) throws Exception {
        //明细数据拼装成<FPKJXX_XMXX><FPKJXX_XMXX>格式
        String detail = getXMXXS(invoiceDTO);

        //请求数据
        String requestContent = getFPKJDATA(invoiceDTO, detail, channelConfig);

        // getGlobalInfo reads this value through getInterfaceCode, so it must be set before the
        // envelope is built.
        invoiceDTO.setInterfaceCode("ECXML.FPKJ.BC.E_INV");
        //全局请求报文
        String globalInfo = getGlobalInfo(invoiceDTO,requestContent, channelConfig);
        // Only the request log is masked; the response log below prints the reply as received.
        logger.debug("orderCode:"+invoiceDTO.getOrderCode()+"调用航信发票接口的请求报文为:"+maskAuthCode(globalInfo));

        // connect catches its own exceptions and returns null, so a transport failure shows up
        // here as a null response; parseXml then throws and the exception propagates out of this
        // method.
        String response = connect(globalInfo,channelConfig);
        logger.debug("orderCode:"+invoiceDTO.getOrderCode()+"调用航信发票接口的返回报文为:"+response);

        Document document = parseXml(response);
        // The XPath "//" form finds returnCode at any depth. dom4j returns null when nothing
        // matches, so a reply without this element throws at getText.
        String code = document.selectSingleNode("//returnCode").getText();

       InvoiceReturnPO invoiceReturn = new InvoiceReturnPO();
        if("0000".equals(code)){
            invoiceReturn.setNotifyStatus(0);
        }else{
            String msg = document.selectSingleNode("//returnMessage").getText();
            // returnMessage holds Base64 of UTF-8 text. It is decoded here only for the debug log
            // and is not copied to the DTO.
            byte[] res = Base64.getDecoder().decode(msg);
            logger.debug("错误信息为：" + new String(res,"utf-8"));
            invoiceReturn.setNotifyStatus(3);
        }
        invoiceReturn.setContent(response);
        invoiceReturn.setCreateTime(new Date());
        // A fresh id is generated per call, so repeated issue attempts for one order each add
        // their own row.
        invoiceReturn.setId(SEQUtil.getUUID());
        invoiceReturn.setOrderCodeInner(invoiceDTO.getOrderCodeInner());
        invoiceReturn.setIsDeleted(0);
        // The billing type doubles as the notify type, so issue and query rows for the same
        // invoice share a type value.
        invoiceReturn.setNotifyType(invoiceDTO.getInvoiceBillingType());
        invoiceReturnMapper.insert(invoiceReturn);

       return invoiceDTO;
    }




    /**
     * Polls the result of an earlier issue request and maps the reply code to one of three
     * outcomes. "0000" means issued (invoice status 2), "9602" means still processing (status 1),
     * and any other code means failed (status 3, with the decoded message). Every path inserts one
     * row, and that row's id is returned in returnId.
     */
    @Override
    public Object invoiceQuery(InvoiceDTO invoiceDTO, Map<String, Object> channelConfig) throws Exception {
        //请求数据
        String requestContent = getFPXZDATA(invoiceDTO,channelConfig);

        invoiceDTO.setInterfaceCode("ECXML.FPMXXZ.CX.E_INV");
        //全局请求报文
        String globalInfo = getGlobalInfo(invoiceDTO,requestContent, channelConfig);

        logger.debug("orderCode:"+invoiceDTO.getOrderCode()+"调用航信发票查询详情接口的请求报文为:"+maskAuthCode(globalInfo));

        String response = connect(globalInfo,channelConfig);

        logger.debug("orderCode:"+invoiceDTO.getOrderCode()+"调用航信发票查询详情接口的返回报文为:"+response);

        Document document = parseXml(response);
        String code = document.selectSingleNode("//returnCode").getText();

        InvoiceReturnPO invoiceReturn = new InvoiceReturnPO();

        if("0000".equals(code)){
            invoiceDTO.setSuccess(true);
            // content is Base64. When zipCode is "1", the decoded bytes are gzip data; any other
            // value means plain UTF-8 text.
            String content = document.selectSingleNode("//content").getText();
            byte[] contentRes = Base64.getDecoder().decode(content);
            String zipCode = document.selectSingleNode("//zipCode").getText();
            String detail;
            if ("1".equals(zipCode)){
                //解压缩
                detail = zipDecode(contentRes);
            }else {
                detail = new String(contentRes,"utf-8");
            }
            Document contentDocument = parseXml(detail);

            invoiceDTO.setInvoiceNo(contentDocument.selectSingleNode("//FP_HM").getText());
            invoiceDTO.setInvoiceCode(contentDocument.selectSingleNode("//FP_DM").getText());
            invoiceDTO.setPdfUrl(contentDocument.selectSingleNode("//PDF_URL ").getText());
            // A new formatter is created per call because SimpleDateFormat instances hold mutable
            // parse state. A KPRQ value in another layout raises ParseException out of this
            // method.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            invoiceDTO.setInvoiceDate(simpleDateFormat.parse(contentDocument.selectSingleNode("//KPRQ").getText()));
            invoiceDTO.setInvoiceCheckCode(contentDocument.selectSingleNode("//JYM").getText());
            String withoutTaxAmount = contentDocument.selectSingleNode("//HJBHSJE").getText();
            String withTaxAmount = contentDocument.selectSingleNode("//KPHJJE").getText();
            // The amounts are taken exactly as the service's text gives them. Non-numeric text
            // throws NumberFormatException before the status fields are set.
            invoiceDTO.setInvoiceWithoutTaxAmount(new BigDecimal(withoutTaxAmount));
            invoiceDTO.setInvoiceWithtaxAmount(new BigDecimal(withTaxAmount));
            // The DTO status and the row's notify status are both 2 here. The processing branch
            // also uses notify status 2, so only the DTO status tells the two apart.
            invoiceDTO.setInvoiceStatus(2);
            invoiceReturn.setNotifyStatus(2);

            // Must run after invoice number and code are set above, because getFPTSDATA reads them
            // back from the DTO. The interface code is overwritten, so after a successful query
            // the DTO carries the push interface code.
            requestContent = getFPTSDATA(invoiceDTO,channelConfig);
            invoiceDTO.setInterfaceCode("ECXML.EMAILPHONEFPTS.TS.E.INV");
            globalInfo = getGlobalInfo(invoiceDTO,requestContent,channelConfig);
            // response and document are reassigned, so the row inserted below stores the push
            // reply, not the query reply.
            response = connect(globalInfo,channelConfig);

            document = parseXml(response);
            code = document.selectSingleNode("//returnCode").getText();
            // A failed push is only logged. success stays true and invoice status stays 2, so the
            // query still counts as successful.
            if (!"0000".equals(code)){
                String msg = document.selectSingleNode("//returnMessage").getText();
                byte[] res = Base64.getDecoder().decode(msg);
                logger.error("发票推送至邮箱错误信息为：" + new String(res,"utf-8"));
            }

        }else if("9602".equals(code)){
            logger.debug("orderCode:"+invoiceDTO.getOrderCode()+"开票处理中");
            // The processing outcome leaves the invoice fields unset, so the caller can poll again
            // later.
            invoiceDTO.setSuccess(false);
            invoiceReturn.setNotifyStatus(2);
            //处理中
            invoiceDTO.setInvoiceStatus(1);

        }else{
            invoiceDTO.setSuccess(false);
            String msg = document.selectSingleNode("//returnMessage").getText();
            byte[] res = Base64.getDecoder().decode(msg);
            logger.debug("错误信息为：" + new String(res,"utf-8"));
            // The decoded message is kept on the DTO, unlike in applyInvoice, where it is only
            // logged.
            invoiceDTO.setErrorMessage(new String(res,"utf-8"));
            invoiceReturn.setNotifyStatus(3);
            //开票失败
            invoiceDTO.setInvoiceStatus(3);
        }
        // One id is shared by the stored row and the DTO's returnId, which links the caller's
        // result to the saved raw reply.
        Long id = SEQUtil.getUUID();
        invoiceDTO.setReturnId(id);
        invoiceReturn.setContent(response);
        invoiceReturn.setCreateTime(new Date());
        invoiceReturn.setId(id);
        invoiceReturn.setIsDeleted(0);
        invoiceReturn.setOrderCodeInner(invoiceDTO.getOrderCodeInner());
        invoiceReturn.setNotifyType(invoiceDTO.getInvoiceBillingType());
        invoiceReturnMapper.insert(invoiceReturn);
        return  invoiceDTO;
    }




    @Override
    public String channelCode() {
        // Matches the @Service bean name, so a lookup by either value resolves to this channel.
        return "hangXin";
    }

    @Override
    public InvoiceReturnDTO getNotifyValue(InvoiceDTO invoiceDTO) {
        return null;
    }
    @Override
    public Map<String, String> parseNotifyValue(InvoiceDTO invoiceDTO) {
        return null;
    }

    /**
     * 初始化SSL配置信息
     * @param map
     * @return
     */
    private SSLContentDTO initConfigMsg(Map<String, Object> map) {
        SSLContentDTO sslContentDTO = new SSLContentDTO();
        sslContentDTO.setKeyStoreFile((byte[]) map.get("KEY_STORE_FILE"));
        sslContentDTO.setKeyStorePassword(map.get("KEY_STORE_PASS").toString());
        sslContentDTO.setTrustStoreFile((byte[]) map.get("TRUST_STORE_FILE"));
        sslContentDTO.setTrustStorePassword(map.get("TRUST_STORE_PASS").toString());
        return sslContentDTO;
    }

    /**
     * 获取全局请求报文
     * @param invoiceDTO
     * @return
     */
    private String getGlobalInfo(InvoiceDTO invoiceDTO,String content,Map<String, Object> channelConfig){
        // Fills fourteen positional %s slots, so the arguments below must stay in template order.
        // Values are inserted without escaping. A missing config key is formatted as the text
        // "null" rather than failing.
        String globalInfo = "<?xml version='1.0' encoding='utf-8' ?>"+
                                "<interface xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' "+
                                "xsi:schemaLocation='http://www.chinatax.gov.cn/tirip/dataspec/interfaces.xsd' "+
                                "version='DZFP1.0'>"+
                                    "<globalInfo>"+
                                        "<terminalCode>%s</terminalCode>"+
                                        "<appId>%s</appId>"+
                                        "<version>%s</version>"+
                                        "<interfaceCode>%s</interfaceCode>"+
                                        "<requestCode>%s</requestCode>"+
                                        "<requestTime>%s</requestTime>"+
                                        "<responseCode></responseCode>"+
                                        "<dataExchangeId>%s</dataExchangeId>"+
                                        "<userName>%s</userName>"+
                                        "<passWord></passWord>"+
                                        "<taxpayerId>%s</taxpayerId>"+
                                        "<authorizationCode>%s</authorizationCode>"+
                                    "</globalInfo>"+
                                "<returnStateInfo><returnCode/><returnMessage/></returnStateInfo>"+
                                "<Data><dataDescription><zipCode>%s</zipCode><encryptCode>%s</encryptCode><codeType>%s</codeType></dataDescription><content>%s</content></Data>"+
                                "</interface>";

        // dataExchangeId is DSPTBM followed by a 17-digit timestamp down to milliseconds. For
        // DSPTBM "P1" this gives "P1" plus 17 digits, unique per millisecond per platform code.
        // The last three "0" values declare the content as neither compressed nor encrypted, which
        // matches the plain Base64 body the builders produce.
        return String.format(globalInfo,channelConfig.get("terminalCode"),
                channelConfig.get("appid"),
                channelConfig.get("version"),
                invoiceDTO.getInterfaceCode(),
                channelConfig.get("DSPTBM"),
                DateUtil.getFormatDate("yyyy-MM-dd HH:mm:ss"),
                channelConfig.get("DSPTBM") + DateUtil.getFormatDate("yyyyMMddHHmmssSSS"),
                channelConfig.get("DSPTBM"),
                invoiceDTO.getSellerTaxpayerIdentificationCode(),
                channelConfig.get("authCode"),
                "0","0","0",
                content);
    }

    /**
     * 获取开发票数据对象
     * @param invoice
     * @return
     */
    private String getFPKJDATA(InvoiceDTO invoice,String detail,Map<String, Object> channelConfig) throws Exception {
        // Builds the issue body from 35 positional %s slots. Preconditions: the item list must be
        // non-empty, because its first item names the invoice, and the with-tax total must be
        // non-null. The serial number is DSPTBM plus the inner order code; the query and push
        // bodies use the same formula. A billing type of 0 selects the blue variant, with empty
        // original-invoice fields and the inner order code as order number. Any other type selects
        // the red variant, with original invoice code and number and the original trade number.
        // The total is rounded HALF_UP to two places, so 10.005 is sent as 10.01. The without-tax
        // total and the tax are both sent as "0".
        String content = "<REQUEST_FPKJXX class=\"REQUEST_FPKJXX\">"+
                                        "<FPKJXX_FPTXX class=\"FPKJXX_FPTXX\">"+
                                            "<FPQQLSH>%s</FPQQLSH>"+
                                            "<DSPTBM>%s</DSPTBM>"+
                                            "<NSRSBH>%s</NSRSBH>"+
                                            "<NSRMC>%s</NSRMC>"+
                                            "<NSRDZDAH></NSRDZDAH>"+
                                            "<SWJG_DM></SWJG_DM>"+
                                            "<DKBZ>%s</DKBZ>"+
                                            "<PYDM></PYDM>"+
                                            "<KPXM>%s</KPXM>"+
                                            "<BMB_BBH>%s</BMB_BBH>"+
                                            "<XHF_NSRSBH>%s</XHF_NSRSBH>"+
                                            "<XHFMC>%s</XHFMC>"+
                                            "<XHF_DZ>%s</XHF_DZ>"+
                                            "<XHF_DH>%s</XHF_DH>"+
                                            "<XHF_YHZH>%s</XHF_YHZH>"+
                                            "<GHFMC>%s</GHFMC>"+
                                            "<GHF_NSRSBH>%s</GHF_NSRSBH>"+
                                            "<GHF_SF></GHF_SF>"+
                                            "<GHF_DZ>%s</GHF_DZ>"+
                                            "<GHF_GDDH>%s</GHF_GDDH>"+
                                            "<GHF_SJ>%s</GHF_SJ>"+
                                            "<GHF_EMAIL>%s</GHF_EMAIL>"+
                                            "<GHFQYLX>%s</GHFQYLX>"+
                                            "<GHF_YHZH>%s</GHF_YHZH>"+
                                            "<HY_DM></HY_DM>"+
                                            "<HY_MC></HY_MC>"+
                                            "<KPY>%s</KPY>"+
                                            "<SKY>%s</SKY>"+
                                            "<FHR>%s</FHR>"+
                                            "<KPRQ></KPRQ>"+
                                            "<KPLX>%s</KPLX>"+
                                            "<YFP_DM>%s</YFP_DM>"+
                                            "<YFP_HM>%s</YFP_HM>"+
                                            "<CZDM>%s</CZDM>"+
                                            "<QD_BZ>%s</QD_BZ>"+
                                            "<QDXMMC></QDXMMC>"+
                                            "<CHYY></CHYY>"+
                                            "<TSCHBZ></TSCHBZ>"+
                                            "<KPHJJE>%s</KPHJJE>"+
                                            "<HJBHSJE>%s</HJBHSJE>"+
                                            "<HJSE>%s</HJSE>"+
                                            "<BZ></BZ>"+
                                            "<BYZD1></BYZD1>"+
                                            "<BYZD2></BYZD2>"+
                                            "<BYZD3></BYZD3>"+
                                            "<BYZD4></BYZD4>"+
                                            "<BYZD5></BYZD5>"+
                                        "</FPKJXX_FPTXX>"+
                                        "<FPKJXX_XMXXS class=\"FPKJXX_XMXX;\" size=\"%s\">"+
                                        "%s"+
                                        "</FPKJXX_XMXXS>"+
                                        "<FPKJXX_DDXX class=\"FPKJXX_DDXX\">"+
                                            "<DDH>%s</DDH>"+
                                            "<THDH>%s</THDH>"+
                                            "<DDDATE/>"+
                                        "</FPKJXX_DDXX>"+
                                    "</REQUEST_FPKJXX>";
        //处理BASE64编码
        String param = String.format(content,channelConfig.get("DSPTBM") + invoice.getOrderCodeInner(),
                                            channelConfig.get("DSPTBM"),
                                            invoice.getSellerTaxpayerIdentificationCode(),
                                            escapeXml(invoice.getSellerName()),
                                            "0",//代开标志，0不代开，1代开
                                            escapeXml(invoice.getInvoiceItemDTOs().get(0).getItemName()),//开票项目名称
                                            channelConfig.get("BBH"),//版本号
                                            //销货方
                                            invoice.getSellerTaxpayerIdentificationCode(),
                                            escapeXml(invoice.getSellerName()),
                                            escapeXml(invoice.getSellerAddress()),
                                            escapeXml(invoice.getSellerTel()),
                                            escapeXml(invoice.getSellerBankAddress()+invoice.getSellerBankAccount()),
                                            //买方
                                            escapeXml(StringUtils.isBlank(invoice.getBuyerName())?"个人":invoice.getBuyerName()),
                                            escapeXml(StringUtils.isBlank(invoice.getBuyerTaxpayerIdentificationCode())?"":invoice.getBuyerTaxpayerIdentificationCode()),
                                            escapeXml(StringUtils.isBlank(invoice.getBuyerAddress())?"":invoice.getBuyerAddress()),
                                            escapeXml(StringUtils.isBlank(invoice.getBuyerTel())?"":invoice.getBuyerTel()),
                                            escapeXml(StringUtils.isBlank(invoice.getBuyerMobile())?"":invoice.getBuyerMobile()),
                                            escapeXml(StringUtils.isBlank(invoice.getBuyerEmail())?"":invoice.getBuyerEmail()),
                                            2 == invoice.getBuyerType()?"01":"03",//01: 境内非个人;03 其它个人;
                                escapeXml((StringUtils.isBlank(invoice.getBuyerBankAddress())?"":invoice.getBuyerBankAddress())+(StringUtils.isBlank(invoice.getBuyerBankAccount())?"":invoice.getBuyerBankAccount())),
                                            escapeXml(StringUtils.isBlank(invoice.getDrawer())?"":invoice.getDrawer()),
                                            escapeXml(StringUtils.isBlank(invoice.getPayee())?"":invoice.getPayee()),
                                            escapeXml(StringUtils.isBlank(invoice.getChecker())?"":invoice.getChecker()),
                                            0 == invoice.getInvoiceBillingType()?"1":"2",//1 正票 2 负票
                                            0 == invoice.getInvoiceBillingType()?"":invoice.getProInvoiceCode(),
                                            0 == invoice.getInvoiceBillingType()?"":invoice.getProInvoiceNo(),
                                            0 == invoice.getInvoiceBillingType()?"10":"20",//10 蓝字发票;20 红字发票
                                            "0", //0 未汇总;1 汇总
                                            invoice.getInvoiceWithtaxAmount().setScale(2, RoundingMode.HALF_UP), //含税总金额
                                            "0", //不含税的
                                            "0" ,//税
                                            invoice.getInvoiceItemDTOs().size(),
                                            detail,
                                            0 == invoice.getInvoiceBillingType()?invoice.getOrderCodeInner():invoice.getProInvoiceTradeNo(),
                                            0 == invoice.getInvoiceBillingType()?"":invoice.getOrderCodeInner());
        // The whole body travels Base64-encoded as UTF-8 inside the envelope's content element, so
        // its own XML needs no escaping against the envelope.
        return  Base64.getEncoder().encodeToString(param.getBytes("utf-8"));

    }


    /**
     * 获取明细
     * @param invoice
     * @return
     */
    private String getXMXXS(InvoiceDTO invoice){

        // Produces one item element per InvoiceItemDTO, in list order. A null or empty list yields
        // an empty string, while getFPKJDATA still requires at least one item.
        StringBuilder sb = new StringBuilder();
        String xmxxs;
        if (null !=invoice.getInvoiceItemDTOs() && invoice.getInvoiceItemDTOs().size()>0){
            for (InvoiceItemDTO item:invoice.getInvoiceItemDTOs()){
                xmxxs = "<FPKJXX_XMXX>"+
                        "<XMMC>%s</XMMC>"+
                        "<XMDW></XMDW>"+
                        "<GGXH></GGXH>"+
                        "<XMSL>%s</XMSL>"+
                        "<HSBZ>%s</HSBZ>"+//0 不含税;1 含税
                        "<XMDJ>%s</XMDJ>"+
                        "<FPHXZ>%s</FPHXZ>"+
                        "<SPBM>%s</SPBM>"+
                        "<ZXBM></ZXBM>"+
                        "<YHZCBS>%s</YHZCBS>"+//0不使用 1使用
                        "<LSLBS></LSLBS>"+
                        "<ZZSTSGL></ZZSTSGL>"+
                        "<KCE>0</KCE>"+
                        "<XMJE>%s</XMJE>"+
                        "<SL>%s</SL>"+//小数
                        "<SE></SE>"+
                        "<BYZD1></BYZD1>"+
                        "<BYZD2></BYZD2>"+
                        "<BYZD3></BYZD3>"+
                        "<BYZD4></BYZD4>"+
                        "<BYZD5></BYZD5>"+
                    "</FPKJXX_XMXX>";
                // Nine arguments fill nine slots in order; only the item name is escaped. The unit
                // price is scaled to 8 places and the tax rate to 2, both HALF_UP. The line amount
                // is count times unit price and is not rescaled: count 3 and unit price 1.10 give
                // XMSL 3, XMDJ 1.10000000 and XMJE 3.30. A rate of 0.125 is sent as 0.13.
                String res = String.format(xmxxs,  escapeXml(item.getItemName()),
                        item.getItemCount(),
                        "1",
                        item.getItemWithTaxUnitAmount().setScale(8, RoundingMode.HALF_UP),
                        item.getItemType(),
                        item.getItemThirdMpCode(),
                        "0",
                        item.getItemCount().multiply(item.getItemWithTaxUnitAmount()),
                        item.getItemTaxRate().setScale(2, RoundingMode.HALF_UP));
                sb.append(res);
            }
        }

        return  sb.toString();
    }

    /**
     * Builds the query body. It reuses the issue request's serial number, DSPTBM plus inner order
     * code, together with the order code, to identify the earlier request.
     */
    private String getFPXZDATA(InvoiceDTO invoice,Map<String, Object> channelConfig) throws Exception {
        String content = "<REQUEST_FPXXXZ_NEW class=\"REQUEST_FPXXXZ_NEW\">"+
                                "<FPQQLSH>%s</FPQQLSH>"+
                                "<DSPTBM>%s</DSPTBM>"+
                                "<NSRSBH>%s</NSRSBH>"+
                                "<DDH>%s</DDH>"+
                                "<PDF_XZFS>%s</PDF_XZFS>"+
                            "</REQUEST_FPXXXZ_NEW>";

        String param = String.format(content,channelConfig.get("DSPTBM") + invoice.getOrderCodeInner(),
                                            channelConfig.get("DSPTBM"),
                                            invoice.getSellerTaxpayerIdentificationCode(),
                                            invoice.getOrderCodeInner(),
                                            "2" //固定传2
        );
        // Encoded the same way as the issue body.
        return  Base64.getEncoder().encodeToString(param.getBytes("utf-8"));
    }

    /**
     * Builds the push body, which asks the service to send the issued invoice to the buyer. It
     * reads the invoice code and number from the DTO, so it is valid only after invoiceQuery has
     * set them. A null mobile is replaced by an empty string before escaping.
     */
    private String getFPTSDATA(InvoiceDTO invoice,Map<String,Object> channelConfig) throws Exception {
        String content = "<REQUEST_EMAILPHONEFPTS class=\"REQUEST_EMAILPHONEFPTS\">"+
                                "<TSFSXX class=\"TSFSXX\">"+
                                    "<COMMON_NODES class=\"COMMON_NODE;\" size=\"3\">"+
                                        "<COMMON_NODE>"+
                                            "<NAME>TSFS</NAME>"+
                                            "<VALUE>%s</VALUE>"+
                                        "</COMMON_NODE>"+
                                        "<COMMON_NODE>"+
                                            "<NAME>SJ</NAME>"+
                                            "<VALUE>%s</VALUE>"+
                                        "</COMMON_NODE>"+
                                        "<COMMON_NODE>"+
                                            "<NAME>EMAIL</NAME>"+
                                            "<VALUE>%s</VALUE>"+
                                        "</COMMON_NODE>"+
                                    "</COMMON_NODES>"+
                                "</TSFSXX>"+
                                "<FPXXS class=\"FPXX;\" size=\"1\">"+
                                    "<FPXX>"+
                                        "<COMMON_NODES class=\"COMMON_NODE;\" size=\"4\">"+
                                            "<COMMON_NODE>"+
                                                "<NAME>FPQQLSH</NAME>"+
                                                "<VALUE>%s</VALUE>"+
                                            "</COMMON_NODE>"+
                                            "<COMMON_NODE>"+
                                                "<NAME>NSRSBH</NAME>"+
                                                "<VALUE>%s</VALUE>"+
                                            "</COMMON_NODE>"+
                                            "<COMMON_NODE>"+
                                                "<NAME>FP_DM</NAME>"+
                                                "<VALUE>%s</VALUE>"+
                                            "</COMMON_NODE>"+
                                            "<COMMON_NODE>"+
                                                "<NAME>FP_HM</NAME>"+
                                                "<VALUE>%s</VALUE>"+
                                            "</COMMON_NODE>"+
                                        "</COMMON_NODES>"+
                                    "</FPXX>"+
                                "</FPXXS>"+
                            "</REQUEST_EMAILPHONEFPTS>";
        //0 短信,1 邮件
        String param = String.format(content,"0",escapeXml(invoice.getBuyerMobile()==null?"":invoice.getBuyerMobile()),escapeXml(invoice.getBuyerEmail()),
                channelConfig.get("DSPTBM") + invoice.getOrderCodeInner(),invoice.getSellerTaxpayerIdentificationCode(),invoice.getInvoiceCode(),
                invoice.getInvoiceNo());

        // Encoded the same way as the other bodies, then wrapped by getGlobalInfo under the push
        // interface code.
        return  Base64.getEncoder().encodeToString(param.getBytes("utf-8"));
    }


    /**
     * 请求数据
     * @param globalInfo
     * @param channelConfig
     * @return
     */
    private String connect(String globalInfo,Map<String,Object> channelConfig){
        // Posts the envelope as UTF-8 XML to the configured requestUrl and returns the body as one
        // string. Lines are appended without separators, so line breaks in the reply are dropped.
        // Any exception, including the IOException HttpURLConnection raises on an error status, is
        // logged and turns into a null return.
        String res = null;
        HttpURLConnection connection = null;
        BufferedReader in = null;
        try {
            URL url = new URL((String) channelConfig.get("requestUrl"));
            connection = (HttpURLConnection)url.openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("content-type", "text/xml;charset=utf-8");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            // The request body must be written and closed before getInputStream, which completes
            // the request and waits for the response.
            OutputStream os = connection.getOutputStream();
            os.write(globalInfo.getBytes("UTF-8"));
            os.flush();
            os.close();
            InputStream is = connection.getInputStream();
            in = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String line;
            StringBuffer data = new StringBuffer();
            while((line = in.readLine())!=null){
                data.append(line);
            }
            res = data.toString();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            e.printStackTrace();
        } finally {
            // Cleanup runs even after a caught exception, and each resource is released only if it
            // was actually created.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    OdyExceptionFactory.log(e);
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return res;
    }

    /**
     * Inflates gzip bytes in 256-byte chunks until read returns -1, then decodes the collected
     * bytes as UTF-8. On an IOException it logs the error and returns whatever was decompressed up
     * to that point, possibly an empty string.
     */
    private String zipDecode(byte[] zipBytes){
        ByteArrayOutputStream out = null;
        GZIPInputStream gunzip = null;
        try {
            out = new ByteArrayOutputStream();
            ByteArrayInputStream in = new ByteArrayInputStream(zipBytes);
            gunzip = new GZIPInputStream(in);
            byte[] buffer = new byte[256];
            int n;
            while((n = gunzip.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            OdyExceptionFactory.log(e);
        } finally {
            if (gunzip != null) {
                try {
                    gunzip.close();
                } catch (IOException e) {
                    OdyExceptionFactory.log(e);
                }
            }
        }
        // out is assigned before anything that can throw, so it is always non-null here.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * 解析XML，禁止DOCTYPE以防外部实体注入
     */
    private Document parseXml(String text) throws Exception {
        // Used for every reply and for the decoded query content. With DOCTYPE declarations
        // disallowed, any document that contains one makes read throw, and the exception
        // propagates out of applyInvoice or invoiceQuery.
        SAXReader reader = new SAXReader();
        reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return reader.read(new StringReader(text));
    }

    /**
     * 文本写入XML元素前转义特殊字符
     */
    private static String escapeXml(Object value){
        // The ampersand must be replaced first. Otherwise the entities added by the later
        // replacements would be escaped again, and "a<b" would become "a&amp;lt;b" instead of
        // "a&lt;b".
        return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    /**
     * 日志输出前隐藏授权码
     */
    private String maskAuthCode(String globalInfo){
        // The reluctant pattern stops at the first closing tag, so
        // "<authorizationCode>abc</authorizationCode>" becomes
        // "<authorizationCode>******</authorizationCode>" and the rest of the envelope is left as
        // is. "." does not match line breaks, so only a single-line value is masked.
        return globalInfo.replaceAll("<authorizationCode>.*?</authorizationCode>", "<authorizationCode>******</authorizationCode>");
    }
}
