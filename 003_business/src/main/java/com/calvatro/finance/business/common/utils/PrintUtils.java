/*
 * Renders master-detail data to PDF and streams it to an HTTP response. getDataList flattens the
 * master bean and each detail bean into one map per row. FormPrint renders the template and
 * returns a URL string, and writePdf copies the content at that URL into the response.
 */
package com.calvatro.finance.business.common.utils;

import com.calvatro.exception.factory.OdyExceptionFactory;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;

public class PrintUtils {
    public static void writePdf(Object masterBean, List detailBeanList, String templateFile, HttpServletResponse response) {
        try {
            List<Object> dataList = getDataList(masterBean, detailBeanList);

            String url = "";
            // When the global.src.path system property is set, the template is read from the
            // source tree under back-finance-web/src/main/resources/; otherwise it is loaded from
            // the context class loader.
            if(StringUtils.isNotEmpty(System.getProperty("global.src.path"))) {
                url = new FormPrint().formPrint(System.getProperty("global.src.path") + "back-finance-web/src/main/resources/" + templateFile, "print.pdf",
                        dataList);
            }else {
                url = new FormPrint().formPrint(Thread.currentThread().getContextClassLoader().getResourceAsStream(templateFile), "print.pdf", dataList);
            }
            response.setContentType("application/pdf");
            // The PDF is fetched back from the URL FormPrint returned; any failure anywhere in
            // this method surfaces as business exception 060002.
            try (InputStream in = new URL(url).openStream()) {
                IOUtils.copy(in, response.getOutputStream());
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            throw OdyExceptionFactory.businessException(e,"060002");
        }
    }

    public static List getDataList(Object masterBean, List detailBeanList) {
        List<Object> dataList = new ArrayList<>();
        for (Object detailBean : detailBeanList) {
            // 每行使用独立的主表数据副本
            Map<String, Object> masterMap = masterBean instanceof Map ? new HashMap<String, Object>((Map<String, Object>) masterBean) : FinModelUtils.convertBean2Map(masterBean);
            Map<String, Object> detailMap = detailBean instanceof Map ? (Map<String, Object>) detailBean : FinModelUtils.convertBean2Map(detailBean);
            // Detail keys get a "detail-" prefix so they sit beside the master fields, e.g. master
            // {orderNo: A1} and detail {qty: 2} give the row {orderNo: A1, detail-qty: 2}; an
            // empty detail list gives no rows.
            for (String key : detailMap.keySet()) {
                masterMap.put("detail-" + key, detailMap.get(key));
            }
            dataList.add(masterMap);
        }
        return dataList;
    }
}
