// Stand-in for the vendor's DataImporter: starts an import. The uploaded file is read and the
// data task created on the caller's thread (context key "task"); the rows are then parsed into
// the handler's row type and handed to the handler on the data-task thread pool, with the
// caller's SystemContext copied over. Rejected rows end up on the task.
package com.calvatro.project.support.data.impt;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.project.support.data.impl.SettingsDataExportConfig;
import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.data.model.ExcelMsg;
import com.calvatro.project.support.data.task.DataTaskExecutor;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.aop.support.AopUtils;
import org.springframework.context.ApplicationContext;
import org.springframework.core.ResolvableType;
import org.springframework.stereotype.Component;
import org.springframework.util.StreamUtils;

@Component("dataImporter")
public class DataImporter {

    private static final Logger logger = LogUtils.getLogger(DataImporter.class);

    @Resource
    private ApplicationContext applicationContext;

    @Resource
    private SettingsDataExportConfig dataExportConfig;

    @Resource(name = "asyncDataImportAware")
    private IAsyncDataImportAware<Object> dataImportAware;

    @Resource
    private DataTaskExecutor dataTaskExecutor;

    /**
     * Runs the import with the handler bean whose getImportType() is importType.
     */
    @SuppressWarnings("unchecked")
    public ImportContext importData(String importType, DataImportParam param) {
        for (IAsyncDataImportHandler<?> handler : applicationContext.getBeansOfType(IAsyncDataImportHandler.class).values()) {
            if (importType != null && importType.equals(handler.getImportType())) {
                return importData((IAsyncDataImportHandler<Object>) handler, param);
            }
        }
        throw new IllegalArgumentException("no import handler for import type " + importType);
    }

    @SuppressWarnings("unchecked")
    public <T> ImportContext importData(IAsyncDataImportHandler<T> handler, DataImportParam param) {
        final byte[] content = readUpload(param);
        ImportContext ctx = new ImportContext();
        ctx.setImportType(handler.getImportType());
        String taskType = handler.getTaskType(param);
        ctx.setTaskType(taskType != null ? taskType : handler.getImportType());
        ctx.setDataImportParam(param);

        IAsyncDataImportAware<T> handlerAware = handler.getAsyncDataImportAware();
        final IAsyncDataImportAware<T> aware = handlerAware != null ? handlerAware : (IAsyncDataImportAware<T>) (IAsyncDataImportAware<?>) dataImportAware;
        try {
            aware.beforeImport(ctx);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e.getMessage(), e);
        }

        Map<String, String> callerContext = SystemContext.getContextMap();
        Map<String, List<String>> callerExtContext = SystemContext.getExtContextMap();
        final Map<String, String> contextMap = callerContext == null ? null : new HashMap<>(callerContext);
        final Map<String, List<String>> extContextMap = callerExtContext == null ? null : new HashMap<>(callerExtContext);
        dataTaskExecutor.getExecutor().execute(() -> runImport(handler, content, ctx, aware, contextMap, extContextMap));
        return ctx;
    }

    private <T> void runImport(IAsyncDataImportHandler<T> handler, byte[] content, ImportContext ctx,
                               IAsyncDataImportAware<T> aware, Map<String, String> contextMap,
                               Map<String, List<String>> extContextMap) {
        List<T> rows = null;
        try {
            if (contextMap != null) {
                SystemContext.setContextMap(contextMap);
            }
            if (extContextMap != null) {
                SystemContext.setExtContextMap(extContextMap);
            }
            Class<?> rowType = rowType(handler);
            rows = SheetRowReader.read(content, rowType, dataExportConfig.getImportColumns(ctx.getImportType()), ctx.getErrors());
            ctx.setTotalCount(rows.size() + ctx.getErrors().size());
            logger.info("import {} read {} rows, {} rejected while reading", ctx.getImportType(), rows.size(), ctx.getErrors().size());
            Optional<List<T>> data = Optional.of(rows);
            aware.onImport(ctx, data);
            if (!rows.isEmpty()) {
                List<ExcelMsg> messages = handler.importData(rows, ctx.getDataImportParam());
                if (messages != null) {
                    ctx.getErrors().addAll(messages);
                }
            }
            logger.info("import {} finished, {} rows rejected", ctx.getImportType(), ctx.getErrors().size());
            aware.afterImport(ctx, data);
        } catch (Exception e) {
            logger.error("import " + ctx.getImportType() + " failed", e);
            ctx.setException(e);
            try {
                aware.onError(ctx, Optional.ofNullable(rows));
            } catch (Exception se) {
                logger.error("recording the failed import failed", se);
            }
        } finally {
            SystemContext.clean();
        }
    }

    /**
     * The type argument the handler's class gives IAsyncDataImportHandler; null (map rows) when
     * it gives none.
     */
    private static Class<?> rowType(IAsyncDataImportHandler<?> handler) {
        Class<?> handlerClass = AopUtils.getTargetClass(handler);
        return ResolvableType.forClass(handlerClass).as(IAsyncDataImportHandler.class).getGeneric(0).resolve();
    }

    /**
     * The upload is read at once, before the request ends and its temporary file goes away.
     */
    private static byte[] readUpload(DataImportParam param) {
        InputStream in = param.getInputStream();
        if (in == null) {
            return new byte[0];
        }
        try {
            return StreamUtils.copyToByteArray(in);
        } catch (IOException e) {
            throw new UncheckedIOException("reading the uploaded file failed", e);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                logger.warn("closing the uploaded file failed");
            }
        }
    }
}
