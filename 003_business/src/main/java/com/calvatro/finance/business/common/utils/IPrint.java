/*
 * Renders data objects through a JasperReports template, given as a path or as a stream, into an
 * output named fileName, and returns a String.
 */
package com.calvatro.finance.business.common.utils;

import java.io.InputStream;
import java.util.List;

import net.sf.jasperreports.engine.JRException;

public interface IPrint {
    String formPrint(String templatePath, String fileName, List<Object> dataList) throws JRException;

    String formPrint(InputStream templateStream, String fileName, List<Object> dataList);

}
