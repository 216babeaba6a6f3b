/*
 * Builds Excel or CSV workbooks in memory from data supplied by an IDataExportHandlerCustom,
 * uploads the bytes through IDataStorage and reports progress on an ExportContext. Each public
 * export entry picks a writer routine (keyset-paged single sheet, paged multi-sheet, several
 * tables on one sheet, or template fill), wraps it in a Supplier and hands it to dealExcelExport.
 * dealExcelExport merges dictionary config and session values into the parameters, captures the
 * caller's thread-bound context, and runs buildRunnable either inline or on the executor. The
 * paged routines ask for the next page by writing the last row's id into the query as maxId.
 * Instances are assembled through the nested Builder.
 */
package com.calvatro.finance.interfaces;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.enums.WriteDirectionEnum;
import com.alibaba.excel.support.ExcelTypeEnum;
import com.alibaba.excel.write.builder.ExcelWriterBuilder;
import com.alibaba.excel.write.builder.ExcelWriterSheetBuilder;
import com.alibaba.excel.write.builder.ExcelWriterTableBuilder;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.alibaba.excel.write.metadata.WriteTable;
import com.alibaba.excel.write.metadata.fill.FillConfig;
import com.alibaba.excel.write.metadata.fill.FillWrapper;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.finance.interfaces.excel.CustomEasyExcel;
import com.calvatro.finance.interfaces.excel.CustomExcelWriter;
import com.calvatro.finance.interfaces.excel.ExcelCellWidthStyleStrategy;
import com.calvatro.finance.interfaces.excel.ExcelHeaderUtil;
import com.calvatro.finance.model.annotation.DataAuth;
import com.calvatro.finance.model.annotation.DataAuthAspectContext;
import com.calvatro.finance.model.dto.common.ExcelSearchBaseDTO;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.support.base.OdyHelper;
import com.calvatro.project.support.data.IDataStorage;
import com.calvatro.project.support.data.expt.DataExportResult;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.expt.IAsyncDataExportAware;
import com.calvatro.project.support.data.expt.IAsyncDataExportHandler;
import com.calvatro.project.support.data.expt.IDataExportConfig;
import com.calvatro.project.support.data.expt.IDataExportHandler;
import com.calvatro.project.support.data.model.DataExportParam;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.util.excel.exporter.ExcelExportConfig;
import com.calvatro.util.spring.SpringApplicationContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.function.Supplier;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.apache.http.util.Asserts;
import org.apache.skywalking.apm.toolkit.trace.RunnableWrapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ReflectionUtils;

/**
 * 新版导出工具--个性化
 * 提供导出逻辑扩展
 **/
public class DataExporterCustom {
    /**
     * Receives the finished file bytes in buildRunnable; the path it returns is stored on the
     * context.
     */
    private IDataStorage dataStorage;
    /**
     * Lifecycle callbacks: beforeExport on the calling thread, then onExport, afterExport or
     * onError on the thread that builds the file. dealExcelExport calls it without a null check,
     * so it has to be set before any export.
     */
    private IAsyncDataExportAware dataExportAware;
    /**
     * Default for maxRows.
     */
    public static final int MAX_ROWS = 200000;

    private static final Logger logger = LoggerFactory.getLogger(DataExporterCustom.class);

    /**
     * Supplies file name, select SQL and handler per type; setExportParam and the private lookups
     * dereference it.
     */
    private IDataExportConfig dataExportConfig;
    private int maxRows = MAX_ROWS;
    /**
     * Exporter-level default copied by Builder.create(flyweight); the paging loops read their page
     * size from param.getBigDataThreshold(), not from this field.
     */
    private int bigDataThreshold = 10000;
    /**
     * 异步导出线程池
     */
    private ExecutorService executor;


    /**
     * 导出文件
     * @param handler
     * @param param
     * @param <T>
     * @return
     * @throws Exception
     */
    public <T> ExportContext exportData(IDataExportHandlerCustom<T> handler, DataExportParamCustom param) throws Exception {

        // The entity class is read from the first type argument of the handler's generic
        // superclass. The handler must therefore extend a parameterized class, for example an
        // anonymous subclass; otherwise this cast fails. A non-null param.getClassType() is used
        // instead, and then no class is derived.
        Class<?> entityClass = param.getClassType();

        if(entityClass==null){
            entityClass = (Class<?>) ((ParameterizedType) handler.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        }
        final Class<?> finalEntityClass = entityClass;

        // The lambda defers querying and writing until buildRunnable calls get(), so in async mode
        // the handler runs on the executor thread.
        Supplier<Pair<ByteArrayOutputStream, Integer>> apply = () -> doExportData(handler, param,finalEntityClass);
        return dealExcelExport(handler, param, apply);
    }

    /**
     * 同步导出
     * @param handler
     * @param param
     * @param <T>
     * @return
     */
    public <T> ExportContext exportDataSync(IDataExportHandlerCustom<T> handler, DataExportParamCustom param) throws Exception {
        // Mutates the caller's param so dealExcelExport runs inline and the returned context
        // already holds the file path or the exception.
        param.setSync(true);
        return exportData(handler, param);
    }

    /**
     * 多表导出
     */
    public <T,K> ExportContext exportManyTable(IDataExportHandlerCustom<T> handler, DataExportParamCustom<K> param) throws Exception {
        // Passes null as entity class; each table's head class comes from its ExcelTable instead.
        Supplier<Pair<ByteArrayOutputStream, Integer>> apply = () -> doManyTableExport(handler, param, null);
        return dealExcelExport(handler, param, apply);
    }

    /**
     * excel导出对外方法
     */
    public <T> ExportContext dealExcelExport(IDataExportHandlerCustom<T> handler, DataExportParamCustom<?> param, Supplier<Pair<ByteArrayOutputStream, Integer>> apply) throws Exception {
        logger.info("DataExporterCustom文件导出开始");

        // 配置文件覆盖
        setExportParam(param, handler.getTaskType(param));

        //构建结果参数
        ExportContext ctx = new ExportContext();
        ctx.setAsyncExecutor(executor);
        ctx.setExportType(handler.getExportType());
        // The task type computed from param is also the dictionary key setExportParam used above;
        // the export type is stored separately.
        ctx.setTaskType(handler.getTaskType(param));
        ctx.setDataExportParam(param);

        //创建线程1， 生成本地文件
        Map<String, String> contextMaps = SystemContext.getContextMap();
        // The system context maps and the data-auth key are thread-bound, so they are read here on
        // the caller's thread and reinstalled by buildRunnable, which may run on a pool thread
        // that lacks them.
        Map<String, List<String>> extContextMap = SystemContext.getExtContextMap();
        DataAuth dataAuthKey = DataAuthAspectContext.getDataAuthKey();
        // beforeExport always runs synchronously, before any data is fetched, even in async mode.
        dataExportAware.beforeExport(ctx);
        // RunnableWrapper carries the SkyWalking trace context into whichever thread runs the
        // task.
        RunnableWrapper runnable = RunnableWrapper.of(() -> buildRunnable(apply, extContextMap, contextMaps, dataAuthKey, ctx));

        if (param.isSync()) {// 同步导出
            runnable.run();
            // The run removes the key, so the caller's key is set again for the rest of the request.
            DataAuthAspectContext.setDataAuthKey(dataAuthKey);
        } else {
            // Returns at once; file path, result or exception appear on ctx later, set by the pool
            // thread.
            executor.execute(runnable);
        }
        // Exceptions from building or uploading never leave this method; buildRunnable catches
        // them and records them on ctx.
        return ctx;
    }


    /**
     * 异步导出处理
     */
    private void buildRunnable(Supplier<Pair<ByteArrayOutputStream, Integer>> apply, Map<String, List<String>> extContextMap,
                               Map<String, String> contextMaps, DataAuth dataAuthKey, ExportContext ctx) {
        // Runs build and upload under the captured context; any Exception is logged, stored on ctx
        // and reported through onError, whose own failure is only logged.
        try {
            SystemContext.setExtContextMap(extContextMap);
            SystemContext.setContextMap(contextMaps);
            DataAuthAspectContext.setDataAuthKey(dataAuthKey);
            dataExportAware.onExport(ctx);

            // The supplier builds the whole workbook in memory; toByteArray copies it so storage
            // reads from a fresh stream.
            Pair<ByteArrayOutputStream, Integer> pair = apply.get();
            ByteArrayOutputStream left = pair.getLeft();
            InputStream inputStream = new ByteArrayInputStream(left.toByteArray());

            Long startTime=System.currentTimeMillis(); //获取开始时间
            // The upload is named with the file name that setExportParam filled in when param had
            // none.
            String filePath = dataStorage.write(ctx.getDataExportParam().getExportFileName(), inputStream);
            Long endTime=System.currentTimeMillis(); //获取结束时间
            logger.info("文件上传时间time:{}",endTime-startTime);
            logger.info("上传地址filePath:{}",filePath);

            // 可能多个sheet，总条数是各个seet条数之和
            DataExportResult result = new DataExportResult(pair.getRight(),null,null);

            // Path and row count are set before afterExport so the callback can read them; the
            // count is whatever the supplier returned, for example 1 for the table routines.
            ctx.setFilePath(filePath);
            ctx.setResult(result);
            dataExportAware.afterExport(ctx);
        } catch (Exception e) {
            logger.error("导出数据时发生异常", e);
            ctx.setException(e);
            try {
                // 记录导出失败
                dataExportAware.onError(ctx);
            } catch (Exception se) {
                logger.error("处理导出错误时发生异常", se);
            }
        } finally {
            // Cleared in finally so a pooled thread does not keep this export's data-auth key for
            // its next task.
            DataAuthAspectContext.removeDataAuthKey();
        }
    }


    /**
     * 单sheet 指定坐标填充多个表
     * @param handler
     * @param param
     * @param <T>
     * @return
     * @throws Exception
     */
    public <T> ExportContext exportManyTableFill(IDataExportHandlerCustom<T> handler, DataExportParamCustom<T> param) throws Exception {
        //模板 指定坐标填入内容
        Supplier<Pair<ByteArrayOutputStream, Integer>> apply = () -> doManyTableExportFill(handler, param, null);
        // The fill routine takes its content from handler.listFillTableExport rather than from
        // paged queries.
        return dealExcelExport(handler, param, apply);
    }

    /**
     * 多个表坐标定位是指定完整的表，包括表头部分
     * @Description:多表导出，多表一般不是分页导出，这边不考虑分页
     * 此处应该有两种使用场景， 1.直接通过字段名称对应写入,2.指定相对位置写入，保持与模板一致即可
     * @param handler
     * @param param
     * @param entityClass
     * @param <T>
     * @param <K>
     * @return
     */
    private <T, K> Pair<ByteArrayOutputStream, Integer> doManyTableExport(IDataExportHandlerCustom<T> handler, DataExportParamCustom<K> param, Class<?> entityClass) {
        // Writes every ExcelTable of param onto one sheet, pairing table i with list i of
        // handler.listManyTableExport, so both must share the same order and the data list needs
        // at least as many entries. The returned count is fixed at 1.
        Long startTime = System.nanoTime();
        logger.info("doExportData 开始拉取导出数据pa{}", param);
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // Only logged; the workbook goes to os, not to this path.
        String path = getClass().getResource("/").getPath() + param.getExportFileName();
        logger.info("doExportData path:{}", path);
        //这里需要注意 head的顺序需要一致 不然会出现合并后的数据不在一列的情况
        CustomExcelWriter excelWriter = CustomEasyExcel.write(os)
                .registerWriteHandler(ExcelHeaderUtil.cellBorder()) //自定义表头的边框样式  注： 通过此方法注册的表头行可以获得excelWriter的getRowNum值。 即：可以获得写入表头数据所在sheet的行数
                .build();
        // One unnamed sheet holds all tables; they are told apart by the index given to
        // writerTable.
        WriteSheet writeSheet = EasyExcel.writerSheet().build();
        try {
        //个人理解应该在外面处理
        List<List> tableDataLists = handler.listManyTableExport(param);
        int index = 0;
        List<ExcelTable> excelTableList = param.getExcelTableList();
        for (ExcelTable excelTable : excelTableList) {
            List list = tableDataLists.get(index);
            Class aClass = excelTable.getaClass();
            List<List<String>> beforeWrite = excelTable.getBeforeWrite();
            // Optional merge rows are written ahead of the table, then sheetColMerge is called
            // from column 0 with the table's merge index.
            if (CollectionUtils.isNotEmpty(excelTable.getMergeWrite())) {
                excelWriter.write(excelTable.getMergeWrite(), writeSheet);
                // 从上述写入后的行开始计算
                excelWriter.sheetColMerge(0, excelTable.getMergeIndex());
            }
            //这里情况可能会比较多，与用户使用有关
            ExcelWriterTableBuilder build = EasyExcel.writerTable(index).head(aClass).needHead(true);
            // With a new row index, the head is offset by that many rows and the beforeWrite rows
            // go through writeReset at that row; otherwise they go through writeCellIndex with
            // only the before-column start index.
            if (excelTable.getNewRowIndex() != null) {
                build.relativeHeadRowIndex(excelTable.getNewRowIndex());
                excelWriter.writeReset(beforeWrite, writeSheet, null, excelTable.getNewRowIndex(), excelTable.getBeforeColStartIndex());
            } else {
                excelWriter.writeCellIndex(beforeWrite, writeSheet, null, excelTable.getBeforeColStartIndex());
            }
            WriteTable writeTable = build.build();
            // The head comes from aClass with needHead(true), so the list elements are expected to
            // match that class.
            excelWriter.write(list, writeSheet, writeTable);
            index++;
        }
        } finally {
            // finish in finally flushes the workbook into os and releases the writer even when a
            // table write throws.
            excelWriter.finish();
        }
        Long endTime = System.nanoTime(); //获取结束时间

        // The writer was built on os, so the holder's stream is that ByteArrayOutputStream and the
        // cast holds; it is read after finish so the bytes are complete.
        ByteArrayOutputStream outputStream = (ByteArrayOutputStream) excelWriter.writeContext().writeWorkbookHolder().getOutputStream();
        logger.info("doExportData 文件导出结束用时:{}", endTime - startTime);
        return Pair.of(outputStream, 1);
    }

    /**
     * sheet模板填充
     * @param handler
     * @param param
     * @param entityClass
     * @param <T>
     * @return
     */
    private <T> Pair<ByteArrayOutputStream, Integer> doManyTableExportFill(IDataExportHandlerCustom<T> handler, DataExportParamCustom<T> param, Class<?> entityClass) {
        String templateFileName = "D:\\tmp\\电商店铺账单详情一键导出.xlsx";
        Long startTime = System.nanoTime();
        logger.info("doExportData 开始拉取导出数据pa{}", param);
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        String path = getClass().getResource("/").getPath() + param.getExportFileName();
        logger.info("doExportData path:{}", path);
        ExcelWriter excelWriter = EasyExcel.write(os).withTemplate(templateFileName).build();
        WriteSheet writeSheet = EasyExcel.writerSheet().build();
        //个人理解应该在外面处理
        Map<String,Object> fillData = handler.listFillTableExport(param);
        // 直接写入数据 如果设置了true 且设置了original为true 则会自动技术样式 这里可能更乱
        FillConfig fillConfig = FillConfig.builder().direction(WriteDirectionEnum.VERTICAL).forceNewRow(Boolean.TRUE).build();
        int index = 0;
        // The loop count is the number of entries, and keys data0 to data(n-1) are looked up; for
        // {data0: list, data1: map, title: x}, n is 3, data2 is absent and gives null, so neither
        // branch runs and title is never filled.
        for(int i = 0;i<fillData.values().size();i++){
            Object value = fillData.get("data"+i);
            // List values fill the template collection named by the same key, vertically, with
            // forceNewRow inserting rows so content below shifts down.
            if(value instanceof List){
                List data = (List) value;
                excelWriter.fill(new FillWrapper("data"+i, data), fillConfig, writeSheet);
            }else if(value instanceof Map){
                // Map values fill plain placeholders on the same sheet.
                excelWriter.fill(value, writeSheet);
            }
        }
        Long endTime = System.nanoTime(); //获取结束时间
        // Must come before the stream is read below, since finish completes the workbook bytes.
        excelWriter.finish();
        ByteArrayOutputStream outputStream = (ByteArrayOutputStream) excelWriter.writeContext().writeWorkbookHolder().getOutputStream();
        logger.info("doExportData 文件导出结束用时:{}", endTime - startTime);
        return Pair.of(outputStream, 1);
    }








    /**
     * 获取配置信息
     * @param handler
     * @param param
     * @return
     */
    private ExcelExportConfig getConfig(IDataExportHandler<?> handler, DataExportParam param) {
        // Fails fast with an explicit message when the builder never set a config.
        Asserts.notNull(dataExportConfig, "Property dataExportConfig cannot be null");

        String exportType = getExportType(handler, param);

        return dataExportConfig.getConfig(exportType);
    }

    /**
     * 获取导出类型
     * @param handler
     * @param param
     * @return
     */
    private String getExportType(IDataExportHandler<?> handler, DataExportParam param){
        // Falls back to the task type when the handler reports no export type; null from both
        // trips the assertion.
        String exportType = handler.getExportType();
        if (exportType == null) {
            exportType = handler.getTaskType(param);
        }
        Asserts.notNull(exportType, "Property handler.exportType cannot be null");
        return exportType;
    }

    /**
     * 后台配置动态覆写
     * @param param
     * @param exportType
     */
    private void setExportParam(DataExportParamCustom param, String exportType) {
        // exportFileName和selectSql允许被数据字典的配置覆写
        if (StringUtils.isEmpty(param.getExportFileName())) {
            // #payBill;查询对账单.xls;selectsql;BD_commodity_order;s,bd_merchant,bd_platform;to_char,nvl,decode;#
            // fileName = 查询对账单.xlsx
            String fileName = dataExportConfig.getFileName(exportType);
            // Only fills the name when the caller left it empty, so a caller-given name wins over
            // the dictionary.
            param.setExportFileName(fileName);
        }
        // Unlike the file name, the select SQL is always replaced by the configured value.
        param.setSelectSql(dataExportConfig.getSelectSql(exportType));

        // A null parameter map is replaced by a new HashMap so the puts below have a target.
        if (Objects.isNull(param.getParameters())) {
            param.setParameters(Maps.newHashMap());
        }
        // Session-derived scope values are written under underscore-prefixed keys on every call,
        // overwriting any same-named keys the caller put in.
        param.getParameters().put("_merchantIdList",SessionHelper.getMerchantIds());
        param.getParameters().put("_storeIdList",SessionHelper.getStoreIds());
        param.getParameters().put("_customerIdList",SessionHelper.getCustomerIds());
        param.getParameters().put("_userId",SessionHelper.getUserId());
        param.getParameters().put("_companyId",SessionHelper.getCompanyId());
        // Records the exporting server's local IP alongside the session values.
        param.getParameters().put("_serverIp", OdyHelper.getLocalIp());
    }


    /**
     * 获取导出处理
     * @param exportType
     * @param <T>
     * @return
     */
    private <T> IAsyncDataExportHandler<T> getHandler(String exportType) {
        Asserts.notNull(exportType, "Property handler.exportType cannot be null");

        // Fetches the Spring bean for whatever dataExportConfig.getHandler returns for this type
        // and casts it unchecked; a bean of another type surfaces as ClassCastException when first
        // used as a handler.
        return (IAsyncDataExportHandler<T>) SpringApplicationContext.getBean(dataExportConfig.getHandler(exportType));
    }


    /**
     * 处理导出数据
     * @param handler
     * @param param
     * @param <T>
     * @return
     */
    protected <T> Pair<ByteArrayOutputStream, Integer> doExportData(IDataExportHandlerCustom<T> handler, DataExportParamCustom param,Class<?> entityClass) {
        // Keyset paging: handler.listExportData receives the last row of the previous page (null
        // at first) and each page is appended to one sheet until a page is shorter than the page
        // size or empty.
        Long startTime = System.currentTimeMillis();
        logger.info("doExportData 开始拉取导出数据pa{}", param);
        T t = null;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        String path = getClass().getResource("/").getPath() + param.getExportFileName();
        logger.info("doExportData path:{}", path);
        //这里需要注意 head的顺序需要一致 不然会出现合并后的数据不在一列的情况
        ExcelWriterBuilder excelWriterBuilder = EasyExcel.write(os, entityClass)
                .charset(StandardCharsets.UTF_8)
                .excelType(param.getExcelTypeEnum());
        // Only XLSX gets the width strategy; CSV replaces the UTF-8 charset set above with GBK;
        // other types keep UTF-8 with no extra handler.
        if (param.getExcelTypeEnum() == ExcelTypeEnum.XLSX) {
            // 自定义宽度格式
            excelWriterBuilder.registerWriteHandler(new ExcelCellWidthStyleStrategy());
        } else if (param.getExcelTypeEnum() == ExcelTypeEnum.CSV) {
            // csv编码处理
            excelWriterBuilder.charset(Charset.forName("GBK"));
        }

        ExcelWriter excelWriter = excelWriterBuilder.build();

        WriteSheet writeSheet = EasyExcel.writerSheet().build();

        int sumSize = 0;
        // Runs once, before the query object is prepared below.
        handler.beforeListData(param);
        Integer maxCount = param.getBigDataThreshold();
        // For ExcelSearchBaseDTO queries, the page size and a starting maxId of 0 are written into
        // the query itself, and a channel code is translated to a platform code through
        // PlatformCodeEnum.
        if(param.getQueryData() instanceof ExcelSearchBaseDTO){
            ExcelSearchBaseDTO queryData =(ExcelSearchBaseDTO)param.getQueryData();
            queryData.setCount(maxCount);
            queryData.setMaxId(0L);
            if (StringUtils.isNotEmpty(queryData.getChannelCode())){
                String platformCode = PlatformCodeEnum.getTableFlagByChannelCode(queryData.getChannelCode()).getCode();
                queryData.setPlatformCode(platformCode);
            }
        }

        try {
        while (true) {
            List<T> pageRows = handler.listExportData(t, param);
            // 写数据兼容多表模式
            excelWriter.write(pageRows, writeSheet);

            //查询完成退出循环
            if (CollectionUtils.isEmpty(pageRows)) {
                // The page is passed to write before this check, so the writer gets at least one
                // write call even when the first page is empty.
                break;
            }
            //当前查询出来的条数
            int size = pageRows.size();
            sumSize += size;
            //每次最后一条数据作为最大对象查询
            t = pageRows.get(size - 1);

            //极限全量导出 如果查询出来的数目小于maxCount，可以判断出来已经查询到最后一套数据
            if (size >= maxCount) {
                // A full page means more may follow, so the last row's id becomes maxId for the
                // next query. With page size 10000, pages of 10000 and 3500 rows take two queries
                // and give sumSize 13500.
                fillMaxId(param, t);
                logger.info("excel导出bigDataThreshold:{} sumSize{} 最大对象:{}", maxCount, sumSize, JSONObject.toJSON(t));
            } else {
                logger.info("跳出查询导出数据循环，maxCount:{} sumSize{} 最大对象:{}", maxCount, sumSize, JSONObject.toJSON(t));
                //每页合计
                if(param.enableSum){
                    // With enableSum, one total row from afterListSumExport is written after the
                    // short last page and counted, so the example above reports 13501; when the
                    // loop ends on an empty page instead, no total row is written.
                    T sumExport = handler.afterListSumExport(param);
                    pageRows.add(sumExport);
                    excelWriter.write(Collections.singletonList(sumExport), writeSheet);
                    sumSize += 1;
                }
                break;
            }
        }
        } finally {
            // Closes the writer also when a handler call or fillMaxId throws.
            excelWriter.finish();
        }
        Long endTime = System.currentTimeMillis();
        logger.info("doExportData maxCount:{} sumSize{}", maxCount, sumSize);
        ByteArrayOutputStream outputStream = (ByteArrayOutputStream) excelWriter.writeContext().writeWorkbookHolder().getOutputStream();
        logger.info("doExportData 文件导出结束用时:{}", endTime - startTime);
        // The right value counts data rows plus any total row; buildRunnable turns it into the
        // DataExportResult.
        return Pair.of(outputStream, sumSize);
    }



    private <T> void fillMaxId(DataExportParamCustom param, T t) {
        // Reads the field named id from the cursor row, searched through its class hierarchy by
        // ReflectionUtils.findField; a missing field or a null value raises VisibleException. The
        // value is cast to Long, so the id must be a Long.
        Field filed = ReflectionUtils.findField(t.getClass(), "id");
        if (filed == null) {
            throw new VisibleException("返回参数无Id属性");
        }
        filed.setAccessible(Boolean.TRUE);
        Object filedValue = ReflectionUtils.getField(filed, t);
        if (filedValue == null) {
            throw new VisibleException("最大Id为空");
        }
        // DTO queries get the id set on the object; any other query gets it as the parameters
        // entry maxId, which relies on setExportParam having created that map.
        if (param.getQueryData() instanceof ExcelSearchBaseDTO) {
            ExcelSearchBaseDTO queryData = (ExcelSearchBaseDTO) param.getQueryData();
            queryData.setMaxId((Long) filedValue);
        } else {
            param.getParameters().put("maxId", (Long) filedValue);
        }

    }



    public static class Builder {
        public static Builder create() {
            return new Builder();
        }

        /**
         * Copies config, maxRows, bigDataThreshold and executor from an existing exporter;
         * dataExportAware and dataStorage are not copied and have to be set through this builder
         * before exporting.
         */
        public static Builder create(DataExporterCustom flyweight) {
            Builder builder = new Builder();
            // Replaces the instance created by the field initializer.
            builder.exporter = new DataExporterCustom();
            builder.exporter.dataExportConfig = flyweight.dataExportConfig;
            builder.exporter.maxRows = flyweight.maxRows;
            builder.exporter.bigDataThreshold = flyweight.bigDataThreshold;
            builder.exporter.executor = flyweight.executor;
            return builder;
        }

        /**
         * Each builder owns one instance; setters mutate it and build returns that same object, so
         * setter calls made after build still change it.
         */
        private DataExporterCustom exporter = new DataExporterCustom();

        /**
         * 配置类，必须配置
         * @param dataExportConfig
         * @return
         */
        public Builder dataExportConfig(IDataExportConfig dataExportConfig) {
            exporter.dataExportConfig = dataExportConfig;
            return this;
        }

        /**
         * 配置本地化导出数据条数下限值，当数据量超过该值时才进行分页导出
         * @param bigDataThreshold
         * @return
         */
        public Builder bigDataThreshold(int bigDataThreshold) {
            exporter.bigDataThreshold = bigDataThreshold;
            return this;
        }

        /**
         * 配置最大允许的导出数据量，防止大体量数据
         * @param maxRows
         * @return
         */
        public Builder maxRows(int maxRows) {
            exporter.maxRows = maxRows;
            return this;
        }

        /**
         * 配置异步导出线程池
         * @param executor
         * @return
         */
        public Builder asyncExecutor(ExecutorService executor){
            // Used by dealExcelExport only for exports not marked sync, and also placed on every
            // context.
            exporter.executor = executor;
            return this;
        }

        public Builder asyncDataExportAware(IAsyncDataExportAware dataExportAware){
            exporter.dataExportAware = dataExportAware;
            return this;
        }

        public Builder asyncDataStorage(IDataStorage dataStorage){
            exporter.dataStorage = dataStorage;
            return this;
        }

        /**
         * Nothing is validated at build time.
         */
        public DataExporterCustom build() {
            return exporter;
        }
    }

    /**
     * sheet分组导出数据 子类数据合并导出
     * @param handler
     * @param param
     * @param <T>
     * @return
     * @throws Exception
     */
    public <T> ExportContext exportSheetData(IDataExportHandlerCustom<T> handler, DataExportParamCustom param) throws Exception {
        // The supplier pages through all configured sheets at once; see doSheetExportData.
        Supplier<Pair<ByteArrayOutputStream, Integer>> apply = () -> doSheetExportData(handler, param);
        return dealExcelExport(handler, param, apply);
    }



    protected <T> Pair<ByteArrayOutputStream, Integer> doSheetExportData(IDataExportHandlerCustom<T> handler, DataExportParamCustom<?> param) {
        // Each round asks listSheetExportData for a map from sheet index to rows, writes each
        // configured sheet's rows, and pages on the list under index 0 only.
        Long startTime = System.currentTimeMillis();
        logger.info("doExportData 开始拉取导出数据pa{}", param);
        T t = null;
        //记录总数
        int sumSize = 0;
        //每页大小
        int maxCount = param.getBigDataThreshold();
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        String path = getClass().getResource("/").getPath() + param.getExportFileName();
        logger.info("doExportData path:{}", path);
        //这里需要注意 head的顺序需要一致 不然会出现合并后的数据不在一列的情况
        ExcelWriterBuilder excelWriterBuilder = EasyExcel.write(os)
                .charset(StandardCharsets.UTF_8)
                .excelType(param.getExcelTypeEnum());
        // Unlike doExportData, XLS also gets the width strategy here, and heads come per sheet
        // rather than from one entity class.
        if (param.getExcelTypeEnum() == ExcelTypeEnum.XLSX || param.getExcelTypeEnum() == ExcelTypeEnum.XLS) {
            // 自定义宽度格式
            excelWriterBuilder.registerWriteHandler(new ExcelCellWidthStyleStrategy());
        } else if (param.getExcelTypeEnum() == ExcelTypeEnum.CSV) {
            // csv编码处理
            excelWriterBuilder.charset(Charset.forName("GBK"));
        }

        ExcelWriter excelWriter = excelWriterBuilder.build();

        try {
        while (true) {
            //按sheet下标返回各sheet数据
            Map<Integer, List> maps = handler.listSheetExportData(t, param);
            // An empty map ends the export at once, even on the first round, giving a count of 0.
            if (maps.isEmpty()) {
                logger.info("数据为空，maxCount:{} sumSize{} ", maxCount, sumSize);
                break;
            }
            //sheet写数据
            List<ExcelTableSheet> sheetList = param.getSheetList();
            for (ExcelTableSheet sheet : sheetList) {
                // Sheets are addressed by index and name with their own head class; later rounds
                // write to the same index, so their rows append to that sheet.
                WriteSheet writeSheet = EasyExcel.writerSheet(sheet.getSheetIndex(), sheet.getSheetName()).head(sheet.getHeadClass()).build();
                List dataList = maps.get(sheet.getSheetIndex());
                excelWriter.write(dataList, writeSheet);
            }

            //获取第一sheet数据
            List oneSheetData = maps.get(0);
            // Only sheet 0 drives the count and the stop rule; rows on other sheets are not
            // counted. With page size 500 and sheet 0 returning 500 then 120 rows, two rounds run
            // and the count is 620.
            int size = oneSheetData.size();
            sumSize += size;
            //极限全量导出 如果查询出来的数目小于maxCount，可以判断出来已经查询到最后一套数据
            if (size < maxCount) {
                logger.info("跳出查询导出数据循环，maxCount:{} sumSize{} 最大对象:{}", maxCount, sumSize, JSONObject.toJSON(t));
                break;
            }
            //每次最后一条数据作为最大对象查询
            t = (T) oneSheetData.get(size - 1);
            //分页查询，设置最大对象id
            fillMaxId(param, t);
        }
        } finally {
            excelWriter.finish();
        }

        Long endTime = System.currentTimeMillis();
        logger.info("doExportData maxCount:{} sumSize{}", maxCount, sumSize);
        ByteArrayOutputStream outputStream = (ByteArrayOutputStream) excelWriter.writeContext().writeWorkbookHolder().getOutputStream();
        logger.info("doExportData 文件导出结束用时:{}", endTime - startTime);
        // Same result shape as doExportData: the finished workbook bytes plus the rows counted
        // from sheet 0.
        return Pair.of(outputStream, sumSize);
    }




}
