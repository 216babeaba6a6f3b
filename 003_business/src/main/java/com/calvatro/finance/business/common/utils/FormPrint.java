/*
 * Renders a JasperReports template filled from a list of beans to PDF in memory, then uploads the
 * bytes through OdfsUploadClient to "osc" under the given file name. It returns the inner URL of
 * the first upload result. The path variant compiles the .jrxml to a .jasper file beside it on
 * disk and fills from that file, while the stream variant compiles in memory. Both pass
 * isShowImage="true" and, after logging, return "" when filling, export or upload fails.
 */
package com.calvatro.finance.business.common.utils;

import com.calvatro.architecture.odfs.upload.client.OdfsUploadClient;
import com.calvatro.architecture.odfs.upload.client.UploadException;
import com.calvatro.architecture.odfs.upload.client.domain.UploadResult;
import com.calvatro.exception.factory.OdyExceptionFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.export.JRPdfExporter;

import org.slf4j.LoggerFactory;

public class FormPrint implements IPrint {

    @Override
    public String formPrint(String jrxmlPath, String fileName, List<Object> sourceList) throws JRException {
        String path = "";

        // 转换jrxml路径成jasper路径
        String jasperFilePath = converFileName(jrxmlPath);

        // 编译模板
        JasperCompileManager.compileReportToFile(jrxmlPath, jasperFilePath);

        // 数据集合  源数据
        JRDataSource beanColDataSource = new JRBeanCollectionDataSource(sourceList);

        // 模板参数
        Map parameters = new HashMap();
        parameters.put("isShowImage", "true");
        // 填充模板
        JasperPrint print;
        try {
            print = JasperFillManager.fillReport(jasperFilePath, parameters, beanColDataSource);
            ByteArrayOutputStream outputStreams = new ByteArrayOutputStream();
            // 输出pdf
            JRPdfExporter exporter = new JRPdfExporter();
            exporter.setParameter(JRExporterParameter.JASPER_PRINT, print);
            exporter.setParameter(JRExporterParameter.OUTPUT_STREAM, outputStreams);
            exporter.setParameter(JRExporterParameter.CHARACTER_ENCODING, "UTF-8");
            exporter.exportReport();
            byte[] bytes = outputStreams.toByteArray();
            ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
            OdfsUploadClient uploadClient = OdfsUploadClient.getInstanceFromConfig();
            UploadResult responseMsg = uploadClient.upload(fileName, "osc", inputStream);
            LoggerFactory.getLogger(this.getClass()).debug(responseMsg.getResultDetail().get(0).getInner_url());
            // Only the first result detail is used. An empty detail list throws, and the broad
            // catch turns that into the "" result.
            path = responseMsg.getResultDetail().get(0).getInner_url();
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            e.printStackTrace();
        }
        return path;
    }

    @Override
    public String formPrint(InputStream inputStream, String fileName, List<Object> sourceList) {
        String path = "";

        JasperReport jsperReport = null;
        try {
            // A template that fails to compile is logged and yields "" without filling.
            jsperReport = JasperCompileManager.compileReport(inputStream);
        } catch (JRException e) {
            OdyExceptionFactory.log(e);
            e.printStackTrace();
            return path;
        }
        // 模板参数
        Map parameters = new HashMap();
        parameters.put("isShowImage", "true");

        // 数据集合  源数据
        JRDataSource beanColDataSource = new JRBeanCollectionDataSource(sourceList);

        // 填充模板
        JasperPrint print;
        try {
            print = JasperFillManager.fillReport(jsperReport, parameters, beanColDataSource);
            // 输出pdf
            ByteArrayOutputStream outputStreams = new ByteArrayOutputStream();
            JRPdfExporter exporter = new JRPdfExporter();
            exporter.setParameter(JRExporterParameter.JASPER_PRINT, print);
            exporter.setParameter(JRExporterParameter.OUTPUT_STREAM, outputStreams);
            exporter.setParameter(JRExporterParameter.CHARACTER_ENCODING, "UTF-8");
            exporter.exportReport();
            byte[] bytes = outputStreams.toByteArray();
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(bytes);
            OdfsUploadClient uploadClient = OdfsUploadClient.getInstanceFromConfig();
            UploadResult responseMsg = null;
            responseMsg = uploadClient.upload(fileName, "osc", byteInputStream);
            LoggerFactory.getLogger(this.getClass()).debug(responseMsg.getResultDetail().get(0).getInner_url());
            path = responseMsg.getResultDetail().get(0).getInner_url();
        } catch (JRException e) {
            OdyExceptionFactory.log(e);
            e.printStackTrace();
        } catch (UploadException e) {
            OdyExceptionFactory.log(e);
            e.printStackTrace();
        }

        LoggerFactory.getLogger(this.getClass()).debug("game over");
        return path;
    }

    /**
     * 转换文件名
     * @param path
     * @return
     */
    private String converFileName(String path) {
        // Swaps the extension of the last path segment for ".jasper", cutting at its first dot:
        // "tpl/report.jrxml" gives "tpl/report.jasper", and "a.b.jrxml" gives "a.jasper".
        String jasperPath = path;
        int pos = path.lastIndexOf("/");
        String fileName = null;
        String filePath = null;
        // A slash only at position 0 takes the else branch, which still keeps the slash:
        // "/r.jrxml" gives "/r.jasper".
        if (pos > 0) {
            fileName = path.substring(path.lastIndexOf("/") + 1);
            // A segment with no dot makes indexOf return -1, so substring throws
            // StringIndexOutOfBoundsException.
            fileName = fileName.substring(0, fileName.indexOf("."));
            filePath = path.substring(0, path.lastIndexOf("/"));
            jasperPath = filePath + "/" + fileName + ".jasper";
        } else {
            fileName = path.substring(0, path.indexOf("."));
            jasperPath = fileName + ".jasper";
        }
        return jasperPath;
    }

}
