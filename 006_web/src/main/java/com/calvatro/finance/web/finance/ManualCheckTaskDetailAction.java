/*
 * Serves the HTTP endpoints for the detail rows of a manual reconciliation check task. Queries,
 * counts and CRUD calls go straight to ManualCheckTaskDetailService. Each export endpoint takes
 * taskId from the request filters, hands the filters to DataExporter with one export handler, and
 * returns the DataTask stored under "task" in the export context. Each import endpoint wraps the
 * uploaded file, its name and the request parameters plus taskId, runs DataImporter with an import
 * handler's type, and returns only the task id. manualCheckDetail writes an operator description
 * and type onto the selected rows, then asks ManualCheckTaskManage to update the task status.
 */
package com.calvatro.finance.web.finance;

import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.common.utils.numeric.LongUtil;
import com.calvatro.common.utils.object.ObjectUtil;
import com.calvatro.db.query.PageVO;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.manage.fin.ManualCheckTaskDetailService;
import com.calvatro.finance.business.manage.fin.ManualCheckTaskManage;
import com.calvatro.finance.business.manage.fin.exportHandler.AbnormalFlowingWriterExportHandler;
import com.calvatro.finance.business.manage.fin.exportHandler.AbnormalOrderExportHandler;
import com.calvatro.finance.business.manage.fin.exportHandler.ManualCheckErrorRecordExportHandler;
import com.calvatro.finance.business.manage.fin.exportHandler.ManualCheckNoneOrderRecordExportHandler;
import com.calvatro.finance.business.manage.fin.exportHandler.ManualRollOutErrorOutRecordHandler;
import com.calvatro.finance.business.manage.fin.exportHandler.ManualRollOutNoneOrderRecordExportHandler;
import com.calvatro.finance.business.manage.fin.exportHandler.NormalOrderExportHandler;
import com.calvatro.finance.business.manage.fin.exportHandler.OtherAbnormalFlowingWriterExportHandler;
import com.calvatro.finance.business.manage.fin.exportHandler.OtherAbnormalOrderExportHandler;
import com.calvatro.finance.model.constant.common.ManualTaskEnum;
import com.calvatro.finance.model.dto.fin.ManualCheckTaskDetailDTO;
import com.calvatro.finance.model.dto.fin.TaskRequestDTO;
import com.calvatro.finance.model.vo.bill.ReconciliationFileVO;
import com.calvatro.finance.model.vo.bill.ReconciliationVueVO;
import com.calvatro.finance.model.vo.fin.ManualChangeTaskDetailVO;
import com.calvatro.finance.model.vo.fin.ManualCheckTaskDetailVO;
import com.calvatro.finance.service.fin.impl.AbnormalFlowingWriterImportHandler;
import com.calvatro.finance.service.fin.impl.AbnormalOrderImportHandler;
import com.calvatro.finance.service.fin.impl.OtherAbnormalFlowingWriterImportHandler;
import com.calvatro.finance.service.fin.impl.OtherAbnormalOrderImportHandler;
import com.calvatro.finance.util.BasicResult;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.data.expt.DataExporter;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.impt.DataImporter;
import com.calvatro.project.support.data.impt.ImportContext;
import com.calvatro.project.support.data.model.DataExportParam;
import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.data.task.DataTask;
import com.calvatro.project.util.WebUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * Relies on BaseController for the notNull and fieldNotNull guards used by add, update and delete;
 * every other check in this class throws a business exception through OdyExceptionFactory.
 */
@Api(description = "manual_check_task_detail")
@RequestMapping("manualCheckTaskDetail")
@RestController
public class ManualCheckTaskDetailAction extends BaseController {
    /**
     * Backs every query, count, CRUD call and the batch field update in manual handling.
     */
    @Resource
    private ManualCheckTaskDetailService manualCheckTaskDetailService;
    /**
     * Runs the four import endpoints; it is addressed by the handler's import type, not by the
     * handler object.
     */
    @Resource
    private DataImporter dataImporter;
    /**
     * Runs the nine export endpoints; unlike the importer, it receives the export handler object
     * itself.
     */
    @Resource
    private DataExporter dataExporter;
    /**
     * The four import handler fields are used only for getImportType(), which tells dataImporter
     * which import to run.
     */
    @Resource
    private AbnormalOrderImportHandler abnormalOrderImportHandler;
    @Resource
    private AbnormalFlowingWriterImportHandler abnormalFlowingWriterImportHandler;
    @Resource
    private OtherAbnormalOrderImportHandler otherAbnormalOrderImportHandler;
    @Resource
    private OtherAbnormalFlowingWriterImportHandler otherAbnormalFlowingWriterImportHandler;
    /**
     * Each export handler field is passed to dataExporter by one export endpoint, and that handler
     * decides which rows the export covers.
     */
    @Resource
    private NormalOrderExportHandler normalOrderExportHandler;
    @Resource
    private AbnormalOrderExportHandler abnormalOrderExportHandler;
    @Resource
    private AbnormalFlowingWriterExportHandler abnormalFlowingWriterExportHandler;
    @Resource
    private OtherAbnormalOrderExportHandler otherAbnormalOrderExportHandler;
    @Resource
    private OtherAbnormalFlowingWriterExportHandler otherAbnormalFlowingWriterExportHandler;
    @Resource
    private ManualCheckErrorRecordExportHandler manualCheckErrorRecordExportHandler;
    @Resource
    private ManualRollOutErrorOutRecordHandler manualRollOutErrorOutRecordHandler;
    @Resource
    private ManualRollOutNoneOrderRecordExportHandler manualRollOutNoneOrderRecordExportHandler;
    @Resource
    private ManualCheckNoneOrderRecordExportHandler manualCheckNoneOrderRecordExportHandler;
    /**
     * Used only at the end of manualCheckDetail, after the detail rows have been updated, to
     * change the task status.
     */
    @Resource
    private ManualCheckTaskManage manualCheckTaskManage;


    /**
     * Passes the paging and filter arguments straight to the service and wraps the resulting
     * PageVO in a PageResult; there is no taskId check here, unlike the endpoints below.
     */
    @ApiOperation(value = "分页查询", notes = "filters:{\"key1\":value1, \"key2\":[value2]}")
    @PostMapping("/listPage")
    public PageResult<ManualCheckTaskDetailVO> listPage(@RequestBody PageQueryArgs args) {
        PageVO<ManualCheckTaskDetailVO> vo = manualCheckTaskDetailService.listPage(args);
        return PageResult.ok(vo);
    }


    /**
     * Returns a single Long count in a BasicResult; a missing taskId is rejected with a plain null
     * check before the service is called.
     */
    @ApiOperation(value = "查询正常的数量")
    @PostMapping("/getNormalCount")
    public Object getNormalCount(@RequestBody TaskRequestDTO taskRequestDTO) throws Exception {
        Long taskId = taskRequestDTO.getTaskId();
        // Only null is rejected here, while the sibling endpoints use LongUtil.isBlank with the
        // same error code.
        if (taskId == null) {
            throw OdyExceptionFactory.businessException("869610", new Object[0]);
        }
        Long normalCount  = manualCheckTaskDetailService.getNormalCountWithTx(taskRequestDTO);
        return BasicResult.success(normalCount);
    }

    /**
     * Returns the abnormal-order rows for one task as ReconciliationVueVO; the count endpoint
     * below takes the same DTO, so a client can send the same request body to get a page and its
     * total.
     */
    @ApiOperation(value = "分页查询异常订单", notes = "filters:{\"key1\":value1, \"key2\":[value2]}")
    @PostMapping("/queryAbnormalOrder")
    public Object queryAbnormalOrder(@RequestBody TaskRequestDTO taskRequestDTO) {
        Long taskId = taskRequestDTO.getTaskId();
        // The same error code is thrown for a blank taskId in every task-scoped endpoint of this
        // class.
        if (LongUtil.isBlank(taskId)) {
            throw OdyExceptionFactory.businessException("869610", new Object[0]);
        }
        List<ReconciliationVueVO> result  = manualCheckTaskDetailService.queryOrderDetail(taskRequestDTO);
        return BasicResult.success(result);
    }

    /**
     * Counterpart of queryAbnormalOrder; it returns the Integer total from queryOrderDetailCount,
     * wrapped in a BasicResult.
     */
    @ApiOperation(value = "分页查询异常订单Count", notes = "filters:{\"key1\":value1, \"key2\":[value2]}")
    @PostMapping("/queryAbnormalOrderCount")
    public Object queryAbnormalOrderCount(@RequestBody TaskRequestDTO taskRequestDTO) {
        Long taskId = taskRequestDTO.getTaskId();
        if (LongUtil.isBlank(taskId)) {
            throw OdyExceptionFactory.businessException("869610", new Object[0]);

        }
        Integer result  = manualCheckTaskDetailService.queryOrderDetailCount(taskRequestDTO);
        return BasicResult.success(result);
    }

    /**
     * Lists the abnormal orders rolled in from other tasks for the given task, through
     * queryRollInOrderDetail.
     */
    @ApiOperation(value = "分页查询其他任务转入异常订单", notes = "filters:{\"key1\":value1, \"key2\":[value2]}")
    @PostMapping("/queryRollInAbnormalOrder")
    public Object queryRollInAbnormalOrder(@RequestBody TaskRequestDTO taskRequestDTO) {
        Long taskId = taskRequestDTO.getTaskId();
        if (LongUtil.isBlank(taskId)) {
            throw OdyExceptionFactory.businessException("869610", new Object[0]);
        }
        List<ReconciliationVueVO> result  = manualCheckTaskDetailService.queryRollInOrderDetail(taskRequestDTO);
        return BasicResult.success(result);
    }

    /**
     * Shares its operation text with the list endpoint above, but returns the Integer from
     * queryRollInOrderDetailCount.
     */
    @ApiOperation(value = "分页查询其他任务转入异常订单", notes = "filters:{\"key1\":value1, \"key2\":[value2]}")
    @PostMapping("/queryRollInAbnormalOrderCount")
    public Object queryRollInAbnormalOrderCount(@RequestBody TaskRequestDTO taskRequestDTO) {
        Long taskId = taskRequestDTO.getTaskId();
        if (LongUtil.isBlank(taskId)) {
            throw OdyExceptionFactory.businessException("869610", new Object[0]);
        }
        Integer result  = manualCheckTaskDetailService.queryRollInOrderDetailCount(taskRequestDTO);
        return BasicResult.success(result);
    }

    /**
     * Returns abnormal flowing-water rows as ReconciliationFileVO, a different row type from the
     * order queries.
     */
    @ApiOperation(value = "分页查询异常流水", notes = "filters:{\"key1\":value1, \"key2\":[value2]}")
    @PostMapping("/queryAbnormalFlowingWriter")
    public Object queryAbnormalFlowingWriter(@RequestBody TaskRequestDTO taskRequestDTO) {
        Long taskId = taskRequestDTO.getTaskId();
        if (LongUtil.isBlank(taskId)) {
            throw OdyExceptionFactory.businessException("869610", new Object[0]);
        }
        List<ReconciliationFileVO> result  = manualCheckTaskDetailService.queryFlowingWaterDetail(taskRequestDTO);
        return BasicResult.success(result);
    }

    /**
     * Count counterpart of queryAbnormalFlowingWriter, using the same DTO and taskId check.
     */
    @ApiOperation(value = "分页查询异常流水Count", notes = "filters:{\"key1\":value1, \"key2\":[value2]}")
    @PostMapping("/queryAbnormalFlowingWriterCount")
    public Object queryAbnormalFlowingWriterCount(@RequestBody TaskRequestDTO taskRequestDTO) {
        Long taskId = taskRequestDTO.getTaskId();
        if (LongUtil.isBlank(taskId)) {
            throw OdyExceptionFactory.businessException("869610", new Object[0]);
        }
        Integer result  = manualCheckTaskDetailService.queryFlowingWaterDetailCount(taskRequestDTO);
        return BasicResult.success(result);
    }

    
    /**
     * The id request parameter goes to the service unchecked, and whatever the service returns is
     * wrapped in an ObjectResult.
     */
    @ApiOperation("查询")
    @GetMapping("/getById")
    public ObjectResult<ManualCheckTaskDetailVO> getById(@RequestParam("id") Long id) {
        return ObjectResult.ok(manualCheckTaskDetailService.getById(id));
    }

    @ApiOperation("添加")
    @PostMapping("/add")
    public ObjectResult<Long> add(@RequestBody @Valid ManualCheckTaskDetailDTO u) throws Exception {
        notNull(u);
        //交给业务层处理校验
        return ObjectResult.ok(manualCheckTaskDetailService.addWithTx(u));
    }

    /**
     * Requires the id field because the update is applied to an existing row; any other validation
     * is left to updateWithTx.
     */
    @ApiOperation("修改")
    @PostMapping("/update")
    public Result update(@RequestBody @Valid ManualCheckTaskDetailDTO u) throws Exception {
        notNull(u);
        fieldNotNull(u, "id"); 
        //交给业务层处理校验
        manualCheckTaskDetailService.updateWithTx(u);
        return Result.OK;
    }

    /**
     * Accepts a JSON array of ids; only a null array is rejected here, so an empty array still
     * reaches deletesWithTx.
     */
    @ApiOperation("删除")
    @PostMapping("/delete")
    public Result delete(@RequestBody Long[] ids) throws Exception {
        notNull(ids);
        //交给业务层处理校验
        manualCheckTaskDetailService.deletesWithTx(ids);
        return Result.OK;
    }


    /**
     * Export pattern shared by all export endpoints: the filters map is passed unchanged as export
     * parameters, so taskId and any other filter reach the handler. The request and response
     * arguments are not used.
     */
    @ApiOperation("正常订单导出")
    @PostMapping("/normalOrderExport")
    @ResponseBody
    public ObjectResult<DataTask> normalOrderExport(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        //查询参数
        Map<String, Object> filters = args.getFilters();
        // taskId is read as a plain Object from the filters map. A request without a filters map
        // fails on this lookup before the taskId check can run.
        Object taskId = filters.get("taskId");
        if(ObjectUtil.isBlank(taskId))
            throw OdyExceptionFactory.businessException("869610", new Object[0]);
        DataExportParam param = null;
        ExportContext ctx = null;

        param = new DataExportParam();
        param.setParameters(filters);
        //开始导出
        ctx = dataExporter.exportData(normalOrderExportHandler, param);

        // The exporter puts the DataTask it creates into the context under the key "task", and
        // that object is returned so the client can follow the export.
        DataTask t = (DataTask)ctx.get("task");

        return ObjectResult.ok(t);


    }

    /**
     * Same flow as normalOrderExport; only the handler differs, here the one for abnormal bills
     * that have an order.
     */
    @ApiOperation("异常账单（有订单）")
    @PostMapping("/abnormalOrderExport")
    @ResponseBody
    public ObjectResult<DataTask> abnormalOrderExport(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        //查询参数
        Map<String, Object> filters = args.getFilters();
        Object taskId = filters.get("taskId");
        if(ObjectUtil.isBlank(taskId))
            throw OdyExceptionFactory.businessException("869610", new Object[0]);
        DataExportParam param = null;
        ExportContext ctx = null;

        param = new DataExportParam();
        param.setParameters(filters);
        //开始导出
        ctx = dataExporter.exportData(abnormalOrderExportHandler, param);

        DataTask t = (DataTask)ctx.get("task");

        return ObjectResult.ok(t);


    }

    /**
     * Same flow as normalOrderExport, using the handler for abnormal bills that have flowing water
     * but no order.
     */
    @ApiOperation("异常账单（无订单有流水）")
    @PostMapping("/abnormalFlowingWriterExport")
    @ResponseBody
    public ObjectResult<DataTask> abnormalFlowingWriterExport(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        //查询参数
        Map<String, Object> filters = args.getFilters();
        Object taskId = filters.get("taskId");
        if(ObjectUtil.isBlank(taskId))
            throw OdyExceptionFactory.businessException("869610", new Object[0]);
        DataExportParam param = null;
        ExportContext ctx = null;

        param = new DataExportParam();
        param.setParameters(filters);
        //开始导出
        ctx = dataExporter.exportData(abnormalFlowingWriterExportHandler, param);

        DataTask t = (DataTask)ctx.get("task");

        return ObjectResult.ok(t);


    }

    /**
     * Same flow as normalOrderExport, using the handler for orders rolled in from other tasks.
     */
    @ApiOperation("转入账单")
    @PostMapping("/otherAbnormalOrderExport")
    @ResponseBody
    public ObjectResult<DataTask> otherAbnormalOrderExport(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        //查询参数
        Map<String, Object> filters = args.getFilters();
        Object taskId = filters.get("taskId");
        if(ObjectUtil.isBlank(taskId))
            throw OdyExceptionFactory.businessException("869610", new Object[0]);
        DataExportParam param = null;
        ExportContext ctx = null;

        param = new DataExportParam();
        param.setParameters(filters);
        //开始导出
        ctx = dataExporter.exportData(otherAbnormalOrderExportHandler, param);

        DataTask t = (DataTask)ctx.get("task");

        return ObjectResult.ok(t);


    }

    /**
     * Same flow as normalOrderExport, using the handler for flowing water rolled in from other
     * tasks.
     */
    @ApiOperation("转入流水")
    @PostMapping("/otherAbnormalFlowingWriterExport")
    @ResponseBody
    public ObjectResult<DataTask> otherAbnormalFlowingWriterExport(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        //查询参数
        Map<String, Object> filters = args.getFilters();
        Object taskId = filters.get("taskId");
        if(ObjectUtil.isBlank(taskId))
            throw OdyExceptionFactory.businessException("869610", new Object[0]);
        DataExportParam param = null;
        ExportContext ctx = null;

        param = new DataExportParam();
        param.setParameters(filters);
        //开始导出
        ctx = dataExporter.exportData(otherAbnormalFlowingWriterExportHandler, param);

        DataTask t = (DataTask)ctx.get("task");

        return ObjectResult.ok(t);


    }

    /**
     * Marks detail rows as handled. handleAll decides whether the service picks the rows from the
     * request or the rows are loaded by the given ids. Each chosen row then gets the request's
     * operatorDesc and an operator type code, only those two columns are written back, and finally
     * the task status is changed.
     */
    @ApiOperation("人工处理异常")
    @PostMapping("manualCheckDetail")
    public Result manualCheckDetail(@RequestBody ManualChangeTaskDetailVO manualChangeTaskDetailVO){
        List<ManualCheckTaskDetailVO> vos = new ArrayList<>();
        // Runs first so that a null request or a missing operatorDesc is rejected on both
        // branches.
        checkChangeTaskDetai(manualChangeTaskDetailVO);

        //是否应对全部操作
        if(manualChangeTaskDetailVO.getHandleAll() != null && manualChangeTaskDetailVO.getHandleAll()){
            // A handleAll of null counts as false, so the rows are selected by the service only
            // when it is explicitly true.
            vos = manualCheckTaskDetailService.queryHandleTaskDetailList(manualChangeTaskDetailVO);
        }else{
            //校验明细数据
            checkChangeTaskDetaiData(manualChangeTaskDetailVO);
            // On this branch the ids must be present, and checkChangeTaskDetaiData throws on an
            // empty list before the in-query is built. For ids [5, 9], only rows 5 and 9 are
            // loaded.
            vos = manualCheckTaskDetailService.list(new Q().in("id", manualChangeTaskDetailVO.getChangeTaskIds()));
        }


        // An empty result skips the loop, but the batch update and the status change below still
        // run.
        if(CollectionUtil.isNotEmpty(vos)){
            vos.forEach(item -> {item.setOperatorDesc(manualChangeTaskDetailVO.getOperatorDesc());
                item.setOperatorType(ManualTaskEnum.TaskType.OPERATOR_TYPE_2.getCode());
            });
        }

        // Only operatorDesc and operatorType are named, so the other fields of the loaded rows are
        // not part of this update.
        manualCheckTaskDetailService.batchUpdateFieldsByIdWithTx(vos, "operatorDesc", "operatorType");
        // Uses the single changeTaskId getter, not the changeTaskIds list used for row selection,
        // and passes null as the first argument.
        manualCheckTaskManage.changeTaskStatus(null, manualChangeTaskDetailVO.getChangeTaskId());

        return Result.OK;
    }


     /**
      * Validation for the by-id branch. It repeats the null and operatorDesc checks and adds the
      * requirement that changeTaskIds is not empty, checking the ids before the description.
      */
     void checkChangeTaskDetaiData(ManualChangeTaskDetailVO manualChangeTaskDetailVO){
        if(manualChangeTaskDetailVO == null) {
            throw OdyExceptionFactory.businessException("160205",new Object[0]);
        }

         if(CollectionUtil.isEmpty(manualChangeTaskDetailVO.getChangeTaskIds())) {
             throw OdyExceptionFactory.businessException("869609",new Object[0]);
         }

        if(manualChangeTaskDetailVO.getOperatorDesc() == null){
            throw OdyExceptionFactory.businessException("869604",new Object[0]);
        }


    }

     /**
      * Validation shared by both branches of manualCheckDetail: a null request and a null
      * operatorDesc each throw their own business error code.
      */
     void checkChangeTaskDetai(ManualChangeTaskDetailVO manualChangeTaskDetailVO){
        if(manualChangeTaskDetailVO == null) {
            throw OdyExceptionFactory.businessException("160205",new Object[0]);
        }


        if(manualChangeTaskDetailVO.getOperatorDesc() == null){
            throw OdyExceptionFactory.businessException("869604",new Object[0]);
        }
    }

    @ApiOperation("异常账单（有订单）导入处理订单")
    @RequestMapping("/abnormalOrderImport")
    public Result abnormalOrderImport(MultipartHttpServletRequest request, @RequestParam(value = "file") MultipartFile file, @RequestParam("taskId") String taskId, HttpServletRequest req) throws Exception{

        // taskId arrives as a String request parameter here, not as a Long, and goes into the
        // import parameters unchanged.
        if(taskId == null) {
            throw OdyExceptionFactory.businessException("869610",new Object[0]);
        }

        MultipartFile multipartFile = file;
        if(file == null) {
            throw OdyExceptionFactory.businessException("070256",new Object[0]);
        }
        // The stream is opened here and handed to the importer inside DataImportParam; nothing in
        // this method closes it.
        InputStream stream = multipartFile.getInputStream();
        String filename = multipartFile.getOriginalFilename();
        Map<String, Object> param = WebUtils.getParameterMap(request);
        DataImportParam dataImportParam = new DataImportParam(stream, filename, param);

        // Adds the taskId request parameter to the map that was just given to DataImportParam;
        // this is done after construction here, while abnormalFlowingWriterImport does it before.
        param.put("taskId",taskId);
        // The import is chosen by the handler's import type string; the result comes back through
        // the context key "task", as in the exports.
        ImportContext ctx = dataImporter.importData(abnormalOrderImportHandler.getImportType(), dataImportParam);


        DataTask task = (DataTask)ctx.get("task");
        // Returns task.getId() in an ObjectResult, so callers receive the import task id, while
        // export calls receive the whole DataTask.
        return ObjectResult.ok(task.getId());
    }

    /**
     * Same import flow, using the handler for abnormal bills with flowing water but no order.
     */
    @ApiOperation("异常账单（无订单有流水）导入处理订单")
    @PostMapping("/abnormalFlowingWriterImport")
    public Result abnormalFlowingWriterImport(MultipartHttpServletRequest request, @RequestParam(value = "file") MultipartFile file,@RequestParam("taskId") String taskId, HttpServletRequest req) throws Exception{

        if(taskId == null) {
            throw OdyExceptionFactory.businessException("869610",new Object[0]);
        }


        MultipartFile multipartFile = file;
        if(multipartFile == null) {
            throw OdyExceptionFactory.businessException("070256",new Object[0]);
        }
        InputStream stream = multipartFile.getInputStream();
        String filename = multipartFile.getOriginalFilename();
        Map<String, Object> param = WebUtils.getParameterMap(request);
        // Here taskId is put into the parameter map before DataImportParam is built from it.
        param.put("taskId",taskId);
        DataImportParam dataImportParam = new DataImportParam(stream, filename, param);
        ImportContext ctx = dataImporter.importData(abnormalFlowingWriterImportHandler.getImportType(), dataImportParam);
        DataTask task = (DataTask)ctx.get("task");
        return ObjectResult.ok(task.getId());
    }

    /**
     * Same import flow, using the handler for abnormal orders rolled in from other tasks.
     */
    @ApiOperation("其他任务转入的账单导入处理订单")
    @PostMapping("/otherAbnormalOrderImport")
    public Result otherAbnormalOrderImport(MultipartHttpServletRequest request, @RequestParam(value = "file") MultipartFile file,@RequestParam("taskId") String taskId, HttpServletRequest req) throws Exception{

        if(taskId == null) {
            throw OdyExceptionFactory.businessException("869610",new Object[0]);
        }

        MultipartFile multipartFile = file;
        if(multipartFile == null){
            throw OdyExceptionFactory.businessException("070256",new Object[0]);
        }
        InputStream stream = multipartFile.getInputStream();
        String filename = multipartFile.getOriginalFilename();
        Map<String, Object> param = WebUtils.getParameterMap(request);
        DataImportParam dataImportParam = new DataImportParam(stream, filename, param);
        // As in abnormalOrderImport, taskId is added to the map after it has been given to
        // DataImportParam.
        param.put("taskId",taskId);
        ImportContext ctx = dataImporter.importData(otherAbnormalOrderImportHandler.getImportType(), dataImportParam);
        DataTask task = (DataTask)ctx.get("task");
        return ObjectResult.ok(task.getId());
    }

    /**
     * Same import flow, using the handler for flowing water rolled in from other tasks, with
     * taskId added after DataImportParam is built.
     */
    @ApiOperation("其他任务转入的（无订单有流水）处理订单")
    @PostMapping("/otherAbnormalFlowingWriterImport")
    public Result otherAbnormalFlowingWriterImport(MultipartHttpServletRequest request, @RequestParam(value = "file") MultipartFile file,@RequestParam("taskId") String taskId, HttpServletRequest req) throws Exception{

        if(taskId == null) {
            throw OdyExceptionFactory.businessException("869610",new Object[0]);
        }


        MultipartFile multipartFile = file;
        if(multipartFile == null) {
            throw OdyExceptionFactory.businessException("070256",new Object[0]);
        }
        InputStream stream = multipartFile.getInputStream();
        String filename = multipartFile.getOriginalFilename();
        Map<String, Object> param = WebUtils.getParameterMap(request);
        DataImportParam dataImportParam = new DataImportParam(stream, filename, param);
        param.put("taskId",taskId);
        ImportContext ctx = dataImporter.importData(otherAbnormalFlowingWriterImportHandler.getImportType(), dataImportParam);
        DataTask task = (DataTask)ctx.get("task");
        return ObjectResult.ok(task.getId());
    }


    /**
     * Same export flow, using the handler for order reconciliation exception records that were
     * handled manually.
     */
    @ApiOperation("导出人工手动处理的订单对账异常记录的数据")
    @PostMapping("/manualCheckErrorRecordExport")
    @ResponseBody
    public ObjectResult<DataTask> manualCheckErrorRecordExport(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        //查询参数
        Map<String, Object> filters = args.getFilters();
        Object taskId = filters.get("taskId");
        if(ObjectUtil.isBlank(taskId))
            throw OdyExceptionFactory.businessException("869610", new Object[0]);
        DataExportParam param = null;
        ExportContext ctx = null;

        param = new DataExportParam();
        param.setParameters(filters);
        //开始导出
        ctx = dataExporter.exportData(manualCheckErrorRecordExportHandler, param);

        DataTask t = (DataTask)ctx.get("task");

        return ObjectResult.ok(t);


    }

    /**
     * Same export flow, using the handler for order reconciliation exception records that were
     * rolled out to another task.
     */
    @ApiOperation("导出转出的订单对账异常记录的数据")
    @PostMapping("/manualRollOutErrorOutRecordExport")
    @ResponseBody
    public ObjectResult<DataTask> manualRollOutErrorOutRecordExport(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        //查询参数
        Map<String, Object> filters = args.getFilters();
        Object taskId = filters.get("taskId");
        if(ObjectUtil.isBlank(taskId))
            throw OdyExceptionFactory.businessException("869610", new Object[0]);
        DataExportParam param = null;
        ExportContext ctx = null;

        param = new DataExportParam();
        param.setParameters(filters);
        //开始导出
        ctx = dataExporter.exportData(manualRollOutErrorOutRecordHandler, param);

        DataTask t = (DataTask)ctx.get("task");

        return ObjectResult.ok(t);


    }

    /**
     * Same export flow, using the handler for handled flowing-water exceptions that have no order.
     */
    @ApiOperation("导出已处理的账单流水异常数据")
    @PostMapping("/manualCheckNoneOrderRecordExport")
    @ResponseBody
    public ObjectResult<DataTask> manualCheckNoneOrderRecordExport(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        //查询参数
        Map<String, Object> filters = args.getFilters();
        Object taskId = filters.get("taskId");
        if(ObjectUtil.isBlank(taskId))
            throw OdyExceptionFactory.businessException("869610", new Object[0]);
        DataExportParam param = null;
        ExportContext ctx = null;

        param = new DataExportParam();
        param.setParameters(filters);
        //开始导出
        ctx = dataExporter.exportData(manualCheckNoneOrderRecordExportHandler, param);

        DataTask t = (DataTask)ctx.get("task");

        return ObjectResult.ok(t);


    }

    /**
     * Same export flow, using the handler for flowing-water exceptions with no order that were
     * rolled out.
     */
    @ApiOperation("导出转出的账单流水异常数据")
    @PostMapping("/manualRollOutNoneOrderRecordExport")
    @ResponseBody
    public ObjectResult<DataTask> manualRollOutNoneOrderRecordExport(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        //查询参数
        Map<String, Object> filters = args.getFilters();
        Object taskId = filters.get("taskId");
        if(ObjectUtil.isBlank(taskId))
            throw OdyExceptionFactory.businessException("869610", new Object[0]);
        DataExportParam param = null;
        ExportContext ctx = null;

        param = new DataExportParam();
        param.setParameters(filters);
        //开始导出
        ctx = dataExporter.exportData(manualRollOutNoneOrderRecordExportHandler, param);

        DataTask t = (DataTask)ctx.get("task");

        return ObjectResult.ok(t);


    }



}
