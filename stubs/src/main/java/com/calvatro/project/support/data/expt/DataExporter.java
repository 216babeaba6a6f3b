// Stand-in for the vendor's DataExporter: starts an export. The data task is created on the
// caller's thread (context key "task"); the handler then writes and stores the file on the
// data-task thread pool, with the caller's SystemContext copied over.
package com.calvatro.project.support.data.expt;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.project.support.data.model.DataExportParam;
import com.calvatro.project.support.data.task.DataTaskExecutor;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.util.excel.exporter.ExcelExportConfig;
import com.calvatro.util.excel.exporter.ExcelExporter;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Component;

@Component("dataExporter")
public class DataExporter {

    private static final Logger logger = LogUtils.getLogger(DataExporter.class);

    @Resource
    private IDataExportConfig dataExportConfig;

    @Resource
    private IAsyncDataExportAware dataExportAware;

    @Resource
    private DataTaskExecutor dataTaskExecutor;

    public <T> ExportContext exportData(IAsyncDataExportHandler<T> handler, DataExportParam param) {
        return exportData(handler, null, param);
    }

    /**
     * cfg, when given, decides the columns; otherwise the export configuration of the type does,
     * and without one the row type's properties (or map keys) become the columns.
     */
    public <T> ExportContext exportData(IAsyncDataExportHandler<T> handler, ExcelExportConfig cfg, DataExportParam param) {
        String exportType = handler.getExportType();
        if (exportType == null) {
            exportType = handler.getTaskType(param);
        }
        if (exportType == null) {
            throw new IllegalArgumentException("export handler " + handler.getClass().getName() + " has no export type");
        }
        fillParam(exportType, param);
        ExcelExportConfig config = cfg != null ? cfg : dataExportConfig.getConfig(exportType);
        final ExcelExportConfig exportConfig = config != null ? config : new ExcelExportConfig();

        ExportContext ctx = new ExportContext();
        ctx.setAsyncExecutor(dataTaskExecutor.getExecutor());
        ctx.setExportType(exportType);
        String taskType = handler.getTaskType(param);
        ctx.setTaskType(taskType != null ? taskType : exportType);
        ctx.setDataExportParam(param);

        IAsyncDataExportAware handlerAware = handler.getAsyncDataExportAware();
        final IAsyncDataExportAware aware = handlerAware != null ? handlerAware : dataExportAware;
        aware.beforeExport(ctx);

        Map<String, String> callerContext = SystemContext.getContextMap();
        Map<String, List<String>> callerExtContext = SystemContext.getExtContextMap();
        final Map<String, String> contextMap = callerContext == null ? null : new HashMap<>(callerContext);
        final Map<String, List<String>> extContextMap = callerExtContext == null ? null : new HashMap<>(callerExtContext);
        ctx.getAsyncExecutor().execute(() -> runExport(handler, exportConfig, ctx, aware, contextMap, extContextMap));
        return ctx;
    }

    private <T> void runExport(IAsyncDataExportHandler<T> handler, ExcelExportConfig cfg, ExportContext ctx,
                               IAsyncDataExportAware aware, Map<String, String> contextMap,
                               Map<String, List<String>> extContextMap) {
        ExcelExporter exporter = null;
        try {
            if (contextMap != null) {
                SystemContext.setContextMap(contextMap);
            }
            if (extContextMap != null) {
                SystemContext.setExtContextMap(extContextMap);
            }
            aware.onExport(ctx);
            exporter = new ExcelExporter(cfg);
            String path = handler.exportData(exporter, cfg, ctx);
            ctx.setFilePath(path);
            if (ctx.getResult() == null) {
                ctx.setResult(new DataExportResult(exporter.getRowCount(), path, null));
            }
            logger.info("export {} finished, rows:{}, file:{}", ctx.getExportType(), ctx.getResult().getTotalCount(), path);
            aware.afterExport(ctx);
        } catch (Exception e) {
            logger.error("export " + ctx.getExportType() + " failed", e);
            ctx.setException(e);
            try {
                aware.onError(ctx);
            } catch (Exception se) {
                logger.error("recording the failed export failed", se);
            }
        } finally {
            if (exporter != null) {
                exporter.close();
            }
            SystemContext.clean();
        }
    }

    /**
     * File name and select SQL from the export configuration, and the caller's session values
     * (_merchantIdList, _storeIdList, _customerIdList, _userId, _companyId, _serverIp) as query
     * parameters.
     */
    private void fillParam(String exportType, DataExportParam param) {
        if (param.getExportFileName() == null || param.getExportFileName().isEmpty()) {
            param.setExportFileName(dataExportConfig.getFileName(exportType));
        }
        String selectSql = dataExportConfig.getSelectSql(exportType);
        if (selectSql != null) {
            param.setSelectSql(selectSql);
        }
        if (param.getParameters() == null) {
            param.setParameters(new HashMap<String, Object>());
        }
        Map<String, Object> parameters = param.getParameters();
        parameters.put("_merchantIdList", SessionHelper.getMerchantIds());
        parameters.put("_storeIdList", SessionHelper.getStoreIds());
        parameters.put("_customerIdList", SessionHelper.getCustomerIds());
        parameters.put("_userId", SessionHelper.getUserId());
        parameters.put("_companyId", SessionHelper.getCompanyId());
        parameters.put("_serverIp", localIp());
    }

    private static String localIp() {
        try {
            return InetAddress.getLocalHost().getHostAddress();
        } catch (Exception e) {
            return "127.0.0.1";
        }
    }
}
