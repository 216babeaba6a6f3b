/*
 * Sends one hand-built accounting voucher to a SOAP voucher import service and prints how each
 * voucher and data row fared. process configures the Call inherited from LoginTest and attaches
 * the session id from the inherited context as a SOAP header. It then serializes the options and
 * rows to JSON, gzips and Base64-encodes the rows when compression is on, and reverses that
 * encoding on the reply. buildDatas supplies the rows by describing the voucher as nested maps and
 * handing them to VoucherConverter. The reply's sucs and errs maps drive the printed report,
 * followed by a breakdown of where the call time went.
 */
package com.calvatro.finance.process.task.channel.eas;

import cn.hutool.core.util.ZipUtil;

import com.alibaba.fastjson.JSON;
import com.calvatro.finance.service.kingdee.VoucherImportService;

import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.message.SOAPHeaderElement;
import org.springframework.beans.factory.annotation.Autowired;

// 导入凭证测试
public class VoucherImportTest extends LoginTest {

    @Autowired
    private static VoucherImportService voucherImportService;

    @Override
    protected void process() throws Exception {
        // Resets the operation settings on the Call shared with the superclass before this
        // operation is described, so nothing from an earlier operation carries over.
        call.clearOperation();
        call.setOperationName("nImportVoucher");
        call.setTargetEndpointAddress( "http://203.0.113.10:8080/ormrpc/services/WSWSVoucher");
        // Parameters are declared in the order rows, then params; invoke passes its argument array
        // by position, so this order must match the array built at the invoke call.
        call.addParameter( "rows", new QName( "http://www.w3.org/2001/XMLSchema", "string"), java.lang.Integer.TYPE, ParameterMode.IN);
        call.addParameter( "params", new QName( "http://www.w3.org/2001/XMLSchema", "string"), java.lang.Integer.TYPE, ParameterMode.IN);
        call.setReturnClass( String.class);
        call.setReturnQName( new QName( "", "nImportVoucherReturn"));
        // The timeout is in milliseconds: 4 * 3600 * 1000 = 14,400,000 ms, which is four hours.
        call.setTimeout( 4 * 3600 * 1000);
        call.setMaintainSession( true);

        // 设置HD，必须! !
        SOAPHeaderElement header = new SOAPHeaderElement( "http://login.webservice.bos.kingdee.com", "SessionId", ctx.getSessionId());
        call.addHeader(header);

        java.util.Map<String, Object> params = new java.util.HashMap<String, Object>();
        // 是否生成凭证
        params.put( "isSubmit", "true");
        // 是否生成资金流量
        params.put( "isImpCashflow", "true");
        // 是否压缩传输内容
        boolean isCompress = true;
        // The single isCompress variable drives both the value sent to the server and the local
        // encode and decode steps below, which keeps the two sides in step.
        params.put( "isCompress", String.valueOf( isCompress));
        String jsonParams = JSON.toJSONString( params);

        java.util.List<java.util.List<String>> rows = buildDatas();
        String jsonRows = JSON.toJSONString( rows);
        if (isCompress) {
            // Compression path: JSON text, then UTF-8 bytes gzipped, then a Base64 string, so the
            // payload still travels as a SOAP string.
            jsonRows = java.util.Base64.getEncoder().encodeToString( ZipUtil.gzip( jsonRows, "UTF-8"));
        }

        // 调用接口
        long start = System.currentTimeMillis();
        String jsonResult = (String) call.invoke( new Object[] { jsonRows, jsonParams});
        // used is the wall-clock time of the whole round trip as seen by the client, including
        // backend work and transport.
        long used = System.currentTimeMillis() - start;
        if (isCompress) {
            // Reverses the request encoding: Base64-decode, gunzip and read as UTF-8. The reply
            // must be encoded this way whenever the request was.
            jsonResult = new String( ZipUtil.unGzip( java.util.Base64.getDecoder().decode( jsonResult), "UTF-8"));
        }

        // 解析返回结果
        java.util.Map<String, Object> result = JSON.parseObject( jsonResult, java.util.Map.class);
        // sucs and errs are both read and sized without checks, so the reply must contain both
        // maps. Each key is a data row number, which is the voucher's starting row for success
        // entries.
        java.util.Map<String, Object> sucs = (java.util.Map) result.get( "sucs");
        java.util.Map<String, Object> errs = (java.util.Map) result.get( "errs");
        if (sucs.size() > 0) {
            System.out.println("成功信息：");
            for (Object key : sucs.keySet()) {
                java.util.Map<String, Object> suc = (java.util.Map) sucs.get( key);

                // The key is printed as the starting data row, followed by the organisation,
                // period, original number and the number and id the service assigned.
                String info = "　　数据起始行" + key;
                info += ", 组织" + suc.get( "companyNumber");
                info += ", 期间" + suc.get( "periodNumber");
                info += ", 原凭证号" + suc.get( "voucherNumber");
                info += ", 新凭证号" + suc.get( "number");
                info += ", ID " + suc.get( "id");

                System.out.println( info);
            }
        }
        if (errs.size() > 0) {
            System.out.println("错误信息：");
            for (Object key : errs.keySet()) {
                java.util.Map<String, Object> err = (java.util.Map) errs.get( key);
                // 凭证级
                if ("v".equals(err.get( "type"))) {
                    String info = "　　数据起始行" + key;
                    info += ", 组织" + err.get( "companyNumber");
                    info += ", 期间" + err.get( "periodNumber");
                    info += ", 原凭证号" + err.get( "voucherNumber");
                    info += ": " + err.get( "msg");

                    System.out.println( info);
                    if (err.containsKey( "ex")) {
                        // The ex text, when present, is printed on its own line after the summary
                        // line.
                        System.out.println( (String) err.get( "ex"));
                    }
                }
                // 数据行级
                else {
                    String info = "　　数据行" + key;
                    if (err.containsKey( "col")) {
                        info += ", 数据列" + err.get( "col");
                    }
                    if (err.containsKey( "val")) {
                        info += "[" + err.get( "val") + "]";
                    }
                    info += ": " + err.get( "msg");
                    // For errors on the description or importKey columns, the reply may name a
                    // related item: row points at another data row, otherwise id points at a
                    // related voucher by organisation, period, number and id. When both keys are
                    // present, row is the one shown.
                    if ("description".equals( err.get( "col")) || "importKey".equals( err.get( "col"))) {
                        if (err.containsKey( "row")) {
                            info += ", 相关行" + err.get( "row");
                        }
                        else if (err.containsKey( "id")) {
                            info += ", 相关凭证, 组织" + err.get( "companyNumber") + ",期间" + err.get( "periodNumber") + ",编码" + err.get( "number") + ",ID[" + err.get( "id") + "]";
                        }
                    }

                    System.out.println( info);
                    if (err.containsKey( "ex")) {
                        System.out.println( (String) err.get( "ex"));
                    }
                }
            }
        }

        // 打印耗时
        StringBuffer info = new StringBuffer();
        info.append("本次调用耗时：" + used + "ms");
        info.append(", 后端处理耗时：" + result.get( "totalTime") + "ms （转换：" + result.get( "prepareTime") + "ms, 解析：" + result.get( "analysisTime") + "ms, 保存：" +
                result.get( "saveTime") + "ms）");
        // Framework overhead is client time minus backend totalTime; for example, used 1500 ms and
        // totalTime 1200 gives 300 ms. totalTime must be present and parse as a long, or this line
        // throws.
        info.append(", 网络框架耗时：" + (used - Long.parseLong( result.get( "totalTime").toString())) + "ms");
        System.out.println( info.toString());
    }
    // 导入数据
    protected java.util.List<java.util.List<String>> buildDatas() {
        // Builds one voucher as a map of header fields with nested entries and cashflows; the
        // converter below flattens it into the string rows sent to the service.
        java.util.List<java.util.Map<String, Object>> vouchers = new java.util.ArrayList<java.util.Map<String, Object>>();
        java.util.Map<String, Object> map = new HashMap<>();
        // Organisation, original voucher number and period are the fields the service echoes back
        // in its sucs and errs entries.
        map.put("companyNumber","01.02");
        map.put("voucherNumber","0124");
        map.put("periodNumber","202305");
        map.put("bookedDate","2023-05-17");
        map.put("bizDate","2023-05-17");
        map.put("voucherType","记");
        map.put("bizStatus","0");
        map.put("creator","测试用户");
        java.util.List<java.util.Map<String, Object>> entries = new java.util.ArrayList<java.util.Map<String, Object>>();
        java.util.Map<String, Object> entry2 = new HashMap<String, Object>();
        java.util.List<java.util.Map<String, Object>> records2 = new java.util.ArrayList<java.util.Map<String, Object>>();
        java.util.Map<String, Object> record3 = new HashMap<String, Object>();
        entry2.put("voucherAbstract","2023.5月测试888");
        // entrySeq numbers the entry within the voucher. Entries are added in list order 1, 2, 3
        // further down, while cashflows refer to entries by these seq values, not by list
        // position.
        entry2.put("entrySeq","3");
        entry2.put("accountNumber","2201.01.01.01");
        entry2.put("currencyNumber","BB01");
        // entryDC "0" pairs with creditAmount here and "1" with debitAmount in the other two
        // entries. Balance check: debits 400 + (-100) = 300 equal the single credit of 300.
        entry2.put("entryDC","0");
        entry2.put("originalAmount","300");
        entry2.put("creditAmount","300");
        // Each record holds up to two assist account dimensions as numbered triples of type, name
        // and number; the suffix 1 or 2 groups the three fields.
        record3.put("asstActType1","公司");
        record3.put("asstActName1","甲方示例单位");
        record3.put("asstActNumber1","01.01");
        record3.put("asstActType2","客户");
        record3.put("asstActName2","乙方示例单位");
        record3.put("asstActNumber2","002DWI36822100");
        records2.add(record3);
        // records is a list per entry, so an entry can carry several assist account records.
        entry2.put("records", records2);

        java.util.Map<String, Object> entry3 = new HashMap<String, Object>();
        entry3.put("voucherAbstract","2023.5月测试888");
        entry3.put("entrySeq","2");
        entry3.put("accountNumber","5101");
        entry3.put("currencyNumber","BB01");
        entry3.put("entryDC","1");
        entry3.put("originalAmount","-100");
        entry3.put("debitAmount","-100");
        java.util.Map<String, Object> record2 = new HashMap<String, Object>();
        record2.put("asstActType1","费用类型");
        record2.put("asstActName1","成品返工");
        record2.put("asstActNumber1","FY100");
        record2.put("asstActType2","部门");
        record2.put("asstActName2","装饰管理中心");
        record2.put("asstActNumber2","01.01.65.04.03");
        java.util.List<java.util.Map<String, Object>> records3 = new java.util.ArrayList<java.util.Map<String, Object>>();
        records3.add(record2);
        entry3.put("records", records3);
        java.util.Map<String, Object> entry1 = new HashMap<String, Object>();
        java.util.List<java.util.Map<String, Object>> cashflows1 = new java.util.ArrayList<java.util.Map<String, Object>>();
        java.util.Map<String, Object> cashflow1 = new HashMap<String, Object>();
        entry1.put("voucherAbstract","2023.5月测试888");
        entry1.put("entrySeq","1");
        entry1.put("accountNumber","1002.01.02");
        entry1.put("currencyNumber","BB01");
        entry1.put("entryDC","1");
        entry1.put("originalAmount","400");
        entry1.put("debitAmount","400");

        java.util.List<java.util.Map<String, Object>> cashflows = new ArrayList<>();
        java.util.Map<String, Object> cashFlow = new HashMap<>();
        java.util.Map<String, Object> cashFlow2 = new HashMap<>();
        // This cash flow belongs to entry 1 and names entry 3 as its opposite account; the second
        // one names entry 2. Their amounts of 300 and 100 add up to entry 1's 400.
        cashFlow.put("entrySeq","1");
        cashFlow.put("itemFlag","1");
        cashFlow.put("oppAccountSeq","3");
        cashFlow.put("primaryItem","CI1.01.01.01.05");
        cashFlow.put("type","2");
        cashFlow.put("cashflowAmountOriginal","300");
        cashFlow.put("cashflowAmountLocal","300");

        cashFlow2.put("itemFlag","1");
        cashFlow2.put("entrySeq","1");
        cashFlow2.put("oppAccountSeq","2");
        cashFlow2.put("primaryItem","CI1.01.01.01.02");
        cashFlow2.put("type","2");
        cashFlow2.put("cashflowAmountOriginal","100");
        cashFlow2.put("cashflowAmountLocal","100");

        cashflows.add(cashFlow);
        cashflows.add(cashFlow2);
        // Cashflows hang off the voucher rather than an entry and point back to their entry
        // through entrySeq.
        map.put("cashflows",cashflows);
        entries.add(entry1);
        entries.add(entry2);
        entries.add(entry3);
        map.put("entries", entries);
        vouchers.add(map);
        // VoucherConverter.toRows turns the nested voucher maps into the list of string rows that
        // this method returns to process.
        java.util.List<java.util.List<String>> lists = new VoucherConverter().toRows(vouchers);


        // 同导入模板的列头
        String companyNumber="01.02";
        String companyName="";
        String voucherNumber="syst0001";
        String importKey="jlma0001";
        String periodYear="2023";
        String periodNumber="4";
        String bookedDate="2023-04-30";
        String bizDate="2023-04-30";
        String voucherType="记";
        String bizStatus="0";
        String description="参考信息";
        String voucherAbstract="";
        String attaches="0";
        String isCheck="";
        String creator="测试用户";
        String currencyNumber="BB01";

        // 表头
        java.util.List<String> cols = new java.util.ArrayList<String>();
        cols.add( "companyNumber");
        cols.add( "companyName");
        cols.add( "voucherNumber");

        cols.add( "importKey");
        cols.add( "periodYear");
        cols.add( "periodNumber");
        cols.add( "bookedDate");
        cols.add( "bizDate");
        cols.add( "voucherType");
        cols.add( "bizStatus");
        // 凭证摘要
        cols.add( "description");
        cols.add( "voucherAbstract");

        cols.add( "attaches");
        cols.add( "isCheck");
        cols.add( "creator");
        cols.add( "voucherAbstract");
        // 分录行
        cols.add( "entrySeq");
        cols.add( "accountNumber");
        cols.add( "currencyNumber");
        cols.add( "entryDC");
        cols.add( "originalAmount");
        cols.add( "debitAmount");
        cols.add( "creditAmount");
        cols.add( "asstSeq");
        // 核算项目
        cols.add( "asstActType1");
        cols.add( "asstActNumber1");
        cols.add( "asstActName1");
        cols.add( "asstActType2");
        cols.add( "asstActNumber2");
        cols.add( "asstActName2");
        // 资金流量
        cols.add("itemFlag");
        cols.add("oppAccountSeq");
        cols.add("oppAsstSeq");
        cols.add("primaryItem");
        cols.add("type");
        cols.add("cashflowAmountOriginal");
        cols.add("cashflowAmountLocal");
        return lists;
    }


    public static void main( String[] args) throws Exception {

        // execute is inherited from LoginTest, and this instance's process is the override above.
        new VoucherImportTest().execute();
    }
}
