/*
 * Abstract controller base that forwards null, empty and field-level checks to ValidUtils and
 * prepares the export settings before handing an Excel export to ExcelUtils.
 */
package com.calvatro.finance.web;

import com.calvatro.finance.business.common.utils.ExcelUtils;
import com.calvatro.project.message.ICodeMessage;
import com.calvatro.project.util.ValidUtils;
import com.calvatro.util.excel.exporter.ExcelExportConfig;

import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Controller基类
 */
public abstract class BaseController {

    /**Log*/
    protected Logger logger = LoggerFactory.getLogger(getClass());

    /* ####################################
         不为空验证工具
    ######################################## */

    protected void notNull(Object obj) {
        // Each check delegates directly, so its failure behaviour is entirely that of ValidUtils.
        ValidUtils.notNull(obj);
    }

    protected void notNull(Object obj, ICodeMessage codeMsg) {
        ValidUtils.notNull(obj, codeMsg);
    }

    protected void notEmpty(Object[] obj) {
        ValidUtils.notEmpty(obj);
    }

    protected void notEmpty(Collection<?> obj) {
        ValidUtils.notEmpty(obj);
    }

    /* ####################################
            字段非空验证工具
    ######################################## */

    protected void fieldNotNull(Object obj, String field) {
        ValidUtils.fieldNotNull(obj, field);
    }

    /**
     * This form checks a value the caller supplies rather than reading the field from an object.
     * objClass and field identify which field the check is about.
     */
    protected void fieldNotNull(Class<?> objClass, String field, Object value) {
        ValidUtils.fieldNotNull(objClass, field, value);
    }

    protected void fieldNotEmpty(Object obj, String field) {
        ValidUtils.fieldNotEmpty(obj, field);
    }

    protected void fieldNotEmpty(Class<?> objClass, String field, Object[] values) {
        ValidUtils.fieldNotEmpty(objClass, field, values);
    }

    protected void doExport(String name, List<?> list, ExcelExportConfig cfg, HttpServletRequest req, HttpServletResponse res) throws Exception {
        // This changes the caller's cfg object itself, so the window size stays at -1 if the same
        // config is used again.
        cfg.withSheetRandomAccessWindowSize(-1);
        ExcelUtils.doExport(name, list, cfg, req, res);
    }

}
