/*
 * Exports vouchers over SOAP within the session opened by LoginTest. process reconfigures the
 * inherited Call for nExportVoucher, sends a JSON parameter map, and prints timings, then either
 * the returned errors or the converted vouchers. With compression on, the reply is Base64 text of
 * gzip data that decodes to a JSON object holding errs, totalTime, voucherCount and rows.
 * VoucherConverter turns rows into voucher maps, each printed with its company, period, number and
 * type.
 */
package com.calvatro.finance.process.task.channel.eas;

import cn.hutool.core.util.ZipUtil;

import com.alibaba.fastjson.JSON;

import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.message.SOAPHeaderElement;

public class VoucherExportTest extends LoginTest {

    @Override
    protected void process() throws Exception {
        // Reuses the Call left by login, so this must run after a successful login; clearOperation
        // removes the login return settings before the export settings are applied.
        call.clearOperation();
        call.setOperationName("nExportVoucher");
        call.setTargetEndpointAddress("http://" + IP + ":" + PORT + "/ormrpc/services/WSWSVoucher");
        call.addParameter("params", new QName("http://www.w3.org/2001/XMLSchema", "string"),
                String.class, ParameterMode.IN);
        call.setReturnClass(String.class);
        call.setReturnQName(new QName("", "nExportVoucherReturn"));
        call.setTimeout(4 * 3600 * 1000);
        call.setMaintainSession(true);
        SOAPHeaderElement header = new SOAPHeaderElement("http://login.webservice.bos.kingdee.com",
                "SessionId", ctx.getSessionId());
        // The SessionId header carries the session obtained by login on the export request.
        call.addHeader(header);

        Map<String, Object> params = new HashMap<String, Object>();
        //表头是否使用别名
        boolean isColumnAlias = false;
        // Flags are put in as the strings "true" or "false" before the whole map is serialized to
        // one JSON string parameter.
        params.put("isColumnAlias", String.valueOf(isColumnAlias));
        params.put("isExpCashflow", "true");//是否导出相关凭证现金流量信息
        //设置是否对返回数据进行压缩
        boolean isCompress = true;
        params.put("isCompress", String.valueOf(isCompress));
        params.put("companyNumber", "01.02");
        params.put("bizStatus", "0;1;2;3;5");//凭证业务状态
        params.put("fromPeriodNumber", "202304");
        params.put("toPeriodNumber", "202305");
        String jsonParams = JSON.toJSONString(params);
        //导出凭证
        long start = System.currentTimeMillis();
        String jsonResult = (String) call.invoke(new Object[]{jsonParams});
        long used = System.currentTimeMillis() - start;
        // A compressed reply is decoded from Base64, un-gzipped with hutool and read as UTF-8
        // before it is parsed.
        if (isCompress) {
            //解压并转成字符串
            jsonResult = new String(ZipUtil.unGzip(Base64.getDecoder().decode(jsonResult)), "UTF-8");
        }
        //返回值是json格式，rows 开头是凭证分录表头，后面是记录
        Map result = JSON.parseObject(jsonResult, Map.class);
        List<String> errs = (List<String>) result.get("errs");
        StringBuffer info = new StringBuffer();
        info.append("本次调用耗时：" + used + "ms");
        info.append(", 后端处理耗时：" + result.get("totalTime") + "ms");
        // Network time is the total measured here minus the server-reported totalTime; for
        // example, 1200 ms measured with 900 ms reported gives 300 ms.
        info.append(", 网络框架耗时：" + (used - Long.parseLong(result.get("totalTime").toString())) + "ms");
        System.out.println(info.toString());
        // Any error ends processing: each message is printed, with a blank line after the last,
        // and no rows are read.
        if (errs != null && errs.size() > 0) {
            System.out.println("引出错误");
            for (int i = 0; i < errs.size(); i++) {
                System.out.println(errs.get(i).toString() + (i == errs.size() - 1 ? "\n" : ""));
            }
            return;
        }
        int voucherCount = Integer.parseInt(result.get("voucherCount").toString());
        List<List<String>> rows = (List<List<String>>) result.get("rows");
        // Header rows are two when aliases are requested and one otherwise, so the data row count
        // is rows.size() minus this; for example, 51 rows without aliases hold 50 data rows.
        int headSize = isColumnAlias ? 2 : 1;//表头是否是两行
        System.out.println("共取出 " + voucherCount + " 个凭证，" + (rows.size() - headSize) + " 行数据，耗时："
                + (System.currentTimeMillis() - start) + "ms");
        //转成凭证
        List<Map<String, Object>> vouchers = new VoucherConverter().toVouchers(rows, isColumnAlias, false, false);
        //输出凭证
        for (Map<String, Object> voucher : vouchers) {
            String periodNumber = (String) voucher.get("periodNumber");
            // The period becomes the year followed by a two-digit period: a missing period becomes
            // 00 and a one-digit period gets a leading zero, so period 3 with year Y prints as
            // Y03, and without a year only the padded period is shown.
            if (periodNumber == null) {
                periodNumber = "00";
            } else if (periodNumber.length() == 1) {
                periodNumber = "0" + periodNumber;
            }
            String periodYear = (String) voucher.get("periodYear");
            if (periodYear != null) {
                periodNumber = periodYear + periodNumber;
            }
            System.out.println(JSON.toJSONString(voucher));
            System.out.println("组织：" + voucher.get("companyNumber") + "，期间：" + periodNumber
                    + "，凭证号：" + voucher.get("voucherNumber") + "， 凭证类型：" + voucher.get("voucherType"));
        }
    }

    public static void main(String[] args) throws Exception {
        (new VoucherExportTest()).execute();
    }
}
