/*
 * Exposes HTTP endpoints for manual reconciliation tasks: creating a task from a date range or
 * from an uploaded file, starting a task, reading its summary figures, and reading paged records
 * of abnormal orders and unmatched bill flows. Each endpoint checks the request and fills in fixed
 * filter values such as task type, check status or operator type. It then hands the work to one of
 * the injected services or the manage bean and wraps the answer in Result, PageResult or
 * BasicResult. The class keeps no per-request state; the only shared state is the injected beans
 * and one static SecureRandom. A task must already exist with status 1 before taskBegin will
 * accept it.
 */
package com.calvatro.finance.web.finance;

import com.calvatro.architecture.odfs.upload.client.OdfsUploadClient;
import com.calvatro.architecture.odfs.upload.client.domain.UploadResult;
import com.calvatro.db.query.PageVO;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.UuidUtils;
import com.calvatro.finance.business.manage.fin.ManualCheckTaskDetailService;
import com.calvatro.finance.business.manage.fin.ManualCheckTaskManage;
import com.calvatro.finance.business.manage.fin.ManualCheckTaskService;
import com.calvatro.finance.merchant.SoFinancialStatementsService;
import com.calvatro.finance.model.constant.common.ManualTaskEnum;
import com.calvatro.finance.model.dto.fin.ManualCheckTaskCreateDTO;
import com.calvatro.finance.model.dto.fin.ManualCheckTaskDTO;
import com.calvatro.finance.model.dto.fin.TaskMapDTO;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.vo.bill.ReconciliationFileVO;
import com.calvatro.finance.model.vo.bill.ReconciliationVueVO;
import com.calvatro.finance.model.vo.fin.ManualCheckTaskDetailVO;
import com.calvatro.finance.model.vo.fin.ManualCheckTaskSummationVO;
import com.calvatro.finance.model.vo.fin.ManualCheckTaskVO;
import com.calvatro.finance.model.vo.fin.RollOutTaskDetailVO;
import com.calvatro.finance.util.BasicResult;
import com.calvatro.finance.web.util.DateUtil;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.session.SessionHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * Every mapping below is relative to the "manualCheckTask" path. Paths declared without a leading
 * slash, such as "taskBegin", resolve to the same URL as their slash form.
 */
@Api(description = "manual_check_task")
@RequestMapping("manualCheckTask")
@RestController
public class ManualCheckTaskAction extends BaseController {

    /**
     * Task-level reads, creation by import, updates and the task map come from this service.
     * Summaries, task start and roll-out go through manualCheckTaskManage instead.
     */
    @Resource
    private ManualCheckTaskService manualCheckTaskService;
    @Resource
    private ManualCheckTaskManage manualCheckTaskManage;
    /**
     * Only the query-based creation path uses this bean. It builds task details from financial
     * statements for the given range.
     */
    @Resource
    private SoFinancialStatementsService soFinancialStatementsService;
    /**
     * Serves the per-detail counts, summations and record queries that the statistics and
     * error-record endpoints return.
     */
    @Resource
    private ManualCheckTaskDetailService manualCheckTaskDetailService;

    /**
     * Shared by all requests and used only to add a number from 0 to 99 to uploaded file names.
     * SecureRandom instances are safe to use from several threads.
     */
    private static SecureRandom random = new SecureRandom();


    @ApiOperation(value = "分页查询", notes = "filters:{\"key1\":value1, \"key2\":[value2]}")
    @PostMapping("/listPage")
    public PageResult<ManualCheckTaskVO> listPage(@RequestBody PageQueryArgs args) {
        // Paging and the filters map in PageQueryArgs are passed through unchanged, and the
        // service builds the page.
        PageVO<ManualCheckTaskVO> vo = manualCheckTaskService.queryTaskList(args);
        return PageResult.ok(vo);
    }

    @ApiOperation("通过查询添加任务")
    @PostMapping("/addTaskByQuery")
    public Result addTaskByQuery(@RequestBody @Valid ManualCheckTaskCreateDTO manualCheckTaskDTO) throws Exception {
        // Whatever task type the client sent is overwritten. Query-created tasks are always type
        // 1, while the import path uses 2.
        manualCheckTaskDTO.setTaskType(1);
        Date startTime = manualCheckTaskDTO.getStartTime();
        Date endTime = manualCheckTaskDTO.getEndTime();
        String username = SessionHelper.getUsername();
        // The range limit only applies when both ends are present. If either date is null,
        // DateUtil.checkDate is skipped.
        if(startTime != null && endTime != null){
            // A true result from DateUtil.checkDate rejects the request with an error result, not
            // an exception. The message says the range exceeds 90 days.
            if(DateUtil.checkDate(startTime, endTime)){
                return ObjectResult.error(" 您选择的时间已超出90天范围！");
            }
        }
        // The creator is copied from the session only when a user is logged in; otherwise the
        // client's value stays.
        if(username != null){
            manualCheckTaskDTO.setCreatesUername(username);
        }
        // Without both dates, no bill time is built and the statements service is never called,
        // yet the method still returns OK.
        if(startTime != null && endTime != null){
            // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
            // The billTime string has the shape yyyy/MM/dd-yyyy/MM/dd, using the start date then
            // the end date.
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
            String start = format.format(startTime).toString();
            String end = format.format(endTime).toString();
            String billTime = start+"-"+end;
            manualCheckTaskDTO.setBillTime(billTime);
            soFinancialStatementsService.insertTaskDetailByQuery(manualCheckTaskDTO);
        }
        return Result.OK;
    }

    @ApiOperation("通过导入添加任务")
    @PostMapping("/addTaskByImport")
    @Deprecated
    public Result addTaskByImport(@RequestParam(value = "file") MultipartFile file,
                                  @RequestParam(value = "taskName") String taskName,
                                  @RequestParam(value = "executeUser") String executeUser)throws  Exception {
        // Validation runs before anything is uploaded, so a null file, task name or execute user
        // never reaches storage.
        checkInsertTaskByImport(file,taskName,executeUser);
        // Produces a prefix of the form millis_N_, where N is 0 to 99. It lowers the chance that
        // two uploads in the same millisecond share a key.
        String filePre = System.currentTimeMillis() + "_" + random.nextInt(100) + "_";
        String fileName = file.getOriginalFilename();
        // getOriginalFilename may return null, so the form field name is used as a fallback. That
        // way lastIndexOf below never runs on null.
        if(fileName == null){
           fileName = file.getName();
        }
        // keep the original extension, if any
        int dotIndex = fileName.lastIndexOf(".");
        // For an original name "bill.xlsx", the dot index is 4 and the stored name becomes a
        // random UUID plus ".xlsx". A name with no dot gives the bare UUID. Only the extension
        // from the client-supplied name survives.
        fileName = UUID.randomUUID().toString() + (dotIndex >= 0 ? fileName.substring(dotIndex) : "");
        String uploadName = filePre + fileName;
        String url = null;
        // Any failure here is turned into the same business exception 869608. That includes config
        // lookup, a null result, an empty result-detail list that makes get(0) throw, or reading
        // the file bytes.
        try {
            OdfsUploadClient odfsUploadClient = OdfsUploadClient.getInstanceFromConfig();
            UploadResult uploadResult = odfsUploadClient.upload(uploadName, "finance-web", file.getBytes());
            if (uploadResult == null) {
                // This throw is inside the try, so the catch below catches it and rethrows an
                // equal exception. The caller sees the same code either way.
                throw OdyExceptionFactory.businessException("869608", new Object[0]);
            }
            url = uploadResult.getResultDetail().get(0).getUrl();
        } catch (Exception e) {
            throw OdyExceptionFactory.businessException("869608", new Object[0]);
        }
        ManualCheckTaskCreateDTO manualCheckTaskCreateDTO = new ManualCheckTaskCreateDTO();
        String username = SessionHelper.getUsername();
        if(username != null){
            manualCheckTaskCreateDTO.setCreatesUername(username);
        }
        // The task id is generated here, before the service call, so the id is fixed before
        // insertTaskDetailByImport runs.
        manualCheckTaskCreateDTO.setId(UuidUtils.getUuid());
        // The DTO carries both the raw file and the uploaded URL. documentName keeps the client's
        // original name, even though storage used the UUID-based name.
        manualCheckTaskCreateDTO.setMultipartFile(file);
        manualCheckTaskCreateDTO.setTaskName(taskName);
        manualCheckTaskCreateDTO.setDocumentName(file.getOriginalFilename());
        manualCheckTaskCreateDTO.setDocumentUrl(url);
        manualCheckTaskCreateDTO.setExecuteUser(executeUser);
        // Import-created tasks are type 2, as opposed to type 1 for query-created tasks.
        manualCheckTaskCreateDTO.setTaskType(2);
        // Unlike the guarded assignment above, this sets the creator from the session with no null
        // check.
        manualCheckTaskCreateDTO.setCreatesUername(SessionHelper.getUsername());
        manualCheckTaskService.insertTaskDetailByImport(manualCheckTaskCreateDTO);
        return Result.OK;
    }



    @ApiOperation("废弃")
    @PostMapping("/update")
    public Result update(@RequestBody @Valid ManualCheckTaskDTO dto) throws Exception{
        // Both the id and the new status must be present before the service is asked to update.
        // Each missing value throws its own business exception.
        if (dto.getId() == null){
            throw OdyExceptionFactory.businessException("任务Id不能为空");
        }
        if(null == dto.getTaskStatus()){
            throw OdyExceptionFactory.businessException("任务状态不能为空");
        }
        manualCheckTaskService.update(dto);
        return Result.OK;
    }

    @ApiOperation("开始对账")
    @PostMapping("taskBegin")
    public Result taskBegin(@RequestBody ManualCheckTaskDetailVO vo){
        // Without a task id, the lookup below could not target one task.
        if(vo.getTaskId() == null){
            throw OdyExceptionFactory.businessException("869601");
        }
        // The query matches only a task with this id whose taskStatus is 1. A task in any other
        // status comes back null and is rejected with 869612.
        ManualCheckTaskVO manualCheckTaskVO = manualCheckTaskService.get(
                new Q().eq("id",vo.getTaskId()).eq("taskStatus",1));
        if(manualCheckTaskVO == null){
            throw OdyExceptionFactory.businessException("869612");
        }
        // Only for the TASK_DEFINED type, the task's end time must exist and not be later than
        // now. This means its reconciliation period has already finished.
        if (ManualTaskEnum.TaskType.TASK_DEFINED.getCode().equals(manualCheckTaskVO.getTaskType()) ){
            if (null==manualCheckTaskVO.getEndTime() || manualCheckTaskVO.getEndTime().after(new Date())) {
                throw OdyExceptionFactory.businessException("869613");
            }
        }
        // Compares the loaded status with the MANUAL_TASK_STATUS_1 constant and rejects a mismatch
        // with the same code as the missing-task case.
        if(!manualCheckTaskVO.getTaskStatus().equals(ReconciliationEnum.MANUAL_TASK_STATUS_1.getType())){
            throw OdyExceptionFactory.businessException("869612");
        }
        // The manage bean does the actual reconciliation run for the loaded task and returns how
        // many rows it changed.
        Long changeRowNumber = manualCheckTaskManage.manualCheckTaskBegin(manualCheckTaskVO);
        // Code "0" marks success, and the changed-row count is returned as the result's second
        // string argument.
        return new Result("0",changeRowNumber.toString());
    }
    @ApiOperation("查询任务汇总")
    @PostMapping("queryTaskStatistics")
    public BasicResult<ManualCheckTaskSummationVO> queryManualCheckTaskStatistics(@RequestBody ManualCheckTaskDetailVO vo){
        if(vo.getTaskId() == null){
            throw OdyExceptionFactory.businessException("869601");
        }
        // Returns the whole summation in one call. The queryTaskStatistics* endpoints below each
        // return one part of it separately.
        ManualCheckTaskSummationVO manualCheckTaskSummationVO = manualCheckTaskManage.queryManualCheckTaskSummation(vo.getTaskId());
        BasicResult<ManualCheckTaskSummationVO> res = new BasicResult<>();
        res.setData(manualCheckTaskSummationVO);
        res.setCode("0");
        return res;
    }

    @ApiOperation("查询任务汇总")
    @PostMapping("queryTaskStatisticsCount")
    public Object queryTaskStatisticsCount(@RequestBody ManualCheckTaskDetailVO vo){
       if(vo.getTaskId() == null){
            throw OdyExceptionFactory.businessException("869601");
        }
        // The whole request VO, not just the task id, is passed as the filter, so any other fields
        // the client set also reach the service.
        Integer count = manualCheckTaskDetailService.queryManualCheckTaskCount(vo);
        return BasicResult.success(count);
    }
    @ApiOperation("查询任务汇总")
    @PostMapping("queryTaskStatisticsAbnormalAmountVo")
    public Object queryTaskStatisticsAbnormalAmountVo(@RequestBody ManualCheckTaskDetailVO vo){
        if(vo.getTaskId() == null){
            throw OdyExceptionFactory.businessException("869601");
        }
        // The response reuses the summation VO but fills only its billSummation list.
        ManualCheckTaskSummationVO resVo = new ManualCheckTaskSummationVO();
        ManualCheckTaskSummationVO.BillSummation billSummation = new ManualCheckTaskSummationVO.BillSummation();

        ManualCheckTaskSummationVO abnormalAmountVo = manualCheckTaskDetailService.getBillAmount(vo.getTaskId());
        // The list is set before the null check, so a missing result still serialises as an empty
        // list rather than null.
        resVo.setBillSummation(new ArrayList<>());

        // When the service returns a row, exactly one BillSummation is added. Only non-null paid
        // and income amounts are copied, so absent amounts keep the BillSummation defaults.
        if(abnormalAmountVo != null) {
            if(abnormalAmountVo.getAbnormalBillPaidAmount() != null){
                billSummation.setAbnormalBillPaidAmount(abnormalAmountVo.getAbnormalBillPaidAmount());
            }
            if(abnormalAmountVo.getAbnormalBillIncomeAmount() != null){
                billSummation.setAbnormalBillIncomeAmount(abnormalAmountVo.getAbnormalBillIncomeAmount());
            }
            resVo.getBillSummation().add(billSummation);
        }
        return BasicResult.success(resVo);
    }
    @ApiOperation("查询任务汇总")
    @PostMapping("queryTaskStatisticsNormalOrderSummaction")
    public Object queryTaskStatisticsNormalOrderSummaction(@RequestBody ManualCheckTaskDetailVO vo){
        if(vo.getTaskId() == null){
            throw OdyExceptionFactory.businessException("869601");
        }
        ManualCheckTaskSummationVO resVo = new ManualCheckTaskSummationVO();
        // A fresh filter holds only the task id and the normal check status. Paging or other
        // fields from the request are not passed on.
        ManualCheckTaskDetailVO manualCheckTaskDetailVO = new ManualCheckTaskDetailVO();
        manualCheckTaskDetailVO.setTaskId(vo.getTaskId());
        manualCheckTaskDetailVO.setOrderCheckStatus(ManualTaskEnum.TaskType.TASK_DETAIL_NORMOL.getCode());
        ReconciliationVueVO normalOrderSummaction = manualCheckTaskDetailService.queryOrderSummation(manualCheckTaskDetailVO);
        // The list holds at most one element: the single summation row, or nothing when the
        // service returns null.
        resVo.setNormalOrderSummaction(new ArrayList<>());
        if(normalOrderSummaction != null) {
            resVo.getNormalOrderSummaction().add(normalOrderSummaction);
        }
        return BasicResult.success(resVo);
    }
    @ApiOperation("查询任务汇总")
    @PostMapping("queryTaskStatisticsAbNormalOrderSummaction")
    public Object queryTaskStatisticsAbNormalOrderSummaction(@RequestBody ManualCheckTaskDetailVO vo){
        if(vo.getTaskId() == null){
            throw OdyExceptionFactory.businessException("869601");
        }
        ManualCheckTaskSummationVO resVo = new ManualCheckTaskSummationVO();
        // Same shape as the normal-order endpoint, but the filter uses the abnormal check status.
        ManualCheckTaskDetailVO manualCheckTaskDetailVO = new ManualCheckTaskDetailVO();
        manualCheckTaskDetailVO.setOrderCheckStatus(ManualTaskEnum.TaskType.TASK_DETAIL_ABNORMOL.getCode());
        manualCheckTaskDetailVO.setTaskId(vo.getTaskId());
        ReconciliationVueVO abNormalOrderSummaction = manualCheckTaskDetailService.queryOrderSummation(manualCheckTaskDetailVO);
        resVo.setAbnormalOrderSummaction(new ArrayList<>());
        if(abNormalOrderSummaction != null) {
            resVo.getAbnormalOrderSummaction().add(abNormalOrderSummaction);
        }
        return BasicResult.success(resVo);
    }

    @ApiOperation("查询任务汇总")
    @PostMapping("queryTaskStatisticsAbNormalSummaction")
    public Object queryTaskStatisticsAbNormalSummaction(@RequestBody ManualCheckTaskDetailVO vo){
        if(vo.getTaskId() == null){
            throw OdyExceptionFactory.businessException("869601");
        }
        ManualCheckTaskSummationVO resVo = new ManualCheckTaskSummationVO();
        ManualCheckTaskDetailVO manualCheckTaskDetailVO = new ManualCheckTaskDetailVO();
        // Filters on abnormal status, and fills rollInTaskId with the RollType code instead of a
        // real task id. The summation is then computed by queryRollInOrderSummation rather than
        // queryOrderSummation.
        manualCheckTaskDetailVO.setOrderCheckStatus(ManualTaskEnum.TaskType.TASK_DETAIL_ABNORMOL.getCode());
        manualCheckTaskDetailVO.setOrderCheckStatus(ManualTaskEnum.TaskType.TASK_DETAIL_ABNORMOL.getCode());
        manualCheckTaskDetailVO.setRollInTaskId(ManualTaskEnum.RollType.TASK_DETAIL_ROLL.getCode());
        manualCheckTaskDetailVO.setTaskId(vo.getTaskId());
        ReconciliationVueVO abNormalSummaction = manualCheckTaskDetailService.queryRollInOrderSummation(manualCheckTaskDetailVO);
        // As in the other summary endpoints, the result is wrapped in a list that is empty when
        // the service returns null.
        resVo.setAbnormalRollInOrderSummaction(new ArrayList<>());
        if(abNormalSummaction != null) {
            resVo.getAbnormalRollInOrderSummaction().add(abNormalSummaction);
        }
        return BasicResult.success(resVo);
    }

    @ApiOperation("查询任务Map")
    @PostMapping("/queryTaskMap")
    public Object queryTaskMap(@RequestBody ManualCheckTaskDTO dto) {
        // The DTO is passed through as the query, and the service decides which fields filter the
        // map.
        List<TaskMapDTO> taskDTOS = manualCheckTaskService.queryTaskMap(dto);
        return BasicResult.success(taskDTOS);
    }


    @ApiOperation("任务账单转出")
    @PostMapping("rollOutTaskDetail")
    public Result rollOutTaskDetail(
            @RequestBody RollOutTaskDetailVO rollOutTaskDetailVO
    ) {
        // Validation runs first so the manage bean never receives a null body, roll-in task id or
        // operator description.
        checkRollOutTaskDetailData(rollOutTaskDetailVO);
        manualCheckTaskManage.rollOutTaskDetail(rollOutTaskDetailVO);
        return Result.OK;
    }

    /**
     * Checks only for null, so an empty operatorDesc string passes. Each missing value has its own
     * error code, and checks run in order, so the first problem found is the one reported.
     */
    void checkRollOutTaskDetailData(RollOutTaskDetailVO rollOutTaskDetailVO) {
        if (rollOutTaskDetailVO == null) {
            throw OdyExceptionFactory.businessException("160205");
        }
        if (rollOutTaskDetailVO.getRollInTaskId() == null) {
            throw OdyExceptionFactory.businessException("869602");
        }
        if(rollOutTaskDetailVO.getOperatorDesc() == null){
            throw OdyExceptionFactory.businessException("869604");
        }
    }

    /**
     * Null checks only, so an empty task name or execute user passes here. Each missing argument
     * throws its own code, checked in the order file, task name, execute user.
     */
    void checkInsertTaskByImport(MultipartFile file,String taskName,String executeUser){
        if(file == null){
            throw OdyExceptionFactory.businessException("070256");
        }
        if(taskName == null){
            throw OdyExceptionFactory.businessException("869606");
        }
        if (executeUser == null){
            throw OdyExceptionFactory.businessException("869607");
        }
    }

    @ApiOperation("查询转出的订单对账异常记录的数据")
    @PostMapping("manualRollOutErrorOutRecord")
    public Object queryRollOutManualCheckRecord(@RequestBody ManualCheckTaskDetailVO vo) {
        // The operator type is overwritten after validation, so a value sent by the client is
        // ignored. The list and its Count endpoint therefore use the same filter.
        checkQueryErrorRecord(vo);
        vo.setOperatorType(ManualTaskEnum.TaskType.OPERATOR_TYPE_4.getCode());
        List<ReconciliationVueVO> list =  manualCheckTaskDetailService.queryManualCheckErrorRecord(vo);
        return BasicResult.success(list);
    }

    @ApiOperation("查询转出的订单对账异常记录的数据Count")
    @PostMapping("manualRollOutErrorOutRecordCount")
    public Object queryRollOutManualCheckRecordCount(@RequestBody ManualCheckTaskDetailVO vo) {
        checkQueryErrorRecord(vo);
        // Uses the same OPERATOR_TYPE_4 filter as the list endpoint above, so the count matches
        // that list's full result set.
        vo.setOperatorType(ManualTaskEnum.TaskType.OPERATOR_TYPE_4.getCode());
        Integer count =  manualCheckTaskDetailService.queryManualCheckErrorRecordCount(vo);
        return BasicResult.success(count);
    }

    @ApiOperation("查询人工手动处理的订单对账异常记录的数据")
    @PostMapping("manualCheckErrorRecord")
    public Object manualCheckErrorRecord(@RequestBody ManualCheckTaskDetailVO vo) {
        checkQueryErrorRecord(vo);
        // OPERATOR_TYPE_2 selects the manually handled records, as opposed to OPERATOR_TYPE_4 for
        // rolled-out records.
        vo.setOperatorType(ManualTaskEnum.TaskType.OPERATOR_TYPE_2.getCode());
        List<ReconciliationVueVO> list =  manualCheckTaskDetailService.queryManualCheckErrorRecord(vo);
        return BasicResult.success(list);
    }

    @ApiOperation("查询人工手动处理的订单对账异常记录的数据Count")
    @PostMapping("manualCheckErrorRecordCount")
    public Object manualCheckErrorRecordCount(@RequestBody ManualCheckTaskDetailVO vo) {
        checkQueryErrorRecord(vo);
        // Pairs with manualCheckErrorRecord. The same validation and operator type keep the count
        // in step with that list.
        vo.setOperatorType(ManualTaskEnum.TaskType.OPERATOR_TYPE_2.getCode());
        Integer count =  manualCheckTaskDetailService.queryManualCheckErrorRecordCount(vo);
        return BasicResult.success(count);
    }

    @ApiOperation("查询转出的账单流水异常数据")
    @PostMapping("manualRollOutNoneOrderRecord")
    public Object manualRollOutNoneOrderRecord(@RequestBody ManualCheckTaskDetailVO vo) {
        checkQueryErrorRecord(vo);
        // Queries bill-flow records with no matching order, returning ReconciliationFileVO rows
        // instead of order rows. The operator type is fixed to OPERATOR_TYPE_4.
        vo.setOperatorType(ManualTaskEnum.TaskType.OPERATOR_TYPE_4.getCode());
        List<ReconciliationFileVO> resultList = manualCheckTaskDetailService.queryManualNoneOrderRecord(vo);
        return BasicResult.success(resultList);
    }


    @ApiOperation("查询转出的账单流水异常数据Count")
    @PostMapping("manualRollOutNoneOrderRecordCount")
    public Object manualRollOutNoneOrderRecordCount(@RequestBody ManualCheckTaskDetailVO vo) {
        checkQueryErrorRecord(vo);
        // Count companion to manualRollOutNoneOrderRecord, using the same OPERATOR_TYPE_4 filter.
        vo.setOperatorType(ManualTaskEnum.TaskType.OPERATOR_TYPE_4.getCode());
        Integer count  = manualCheckTaskDetailService.queryManualNoneOrderRecordCount(vo);
        return BasicResult.success(count);
    }

    @ApiOperation("查询已处理的账单流水异常数据")
    @PostMapping("manualCheckNoneOrderRecord")
    public Object manualCheckNoneOrderRecord(@RequestBody ManualCheckTaskDetailVO vo) {
        checkQueryErrorRecord(vo);
        // Same no-order query as the rolled-out variant, but fixed to OPERATOR_TYPE_2.
        vo.setOperatorType(ManualTaskEnum.TaskType.OPERATOR_TYPE_2.getCode());
        List<ReconciliationFileVO> resultList = manualCheckTaskDetailService.queryManualNoneOrderRecord(vo);
        return BasicResult.success(resultList);
    }

    @ApiOperation("查询已处理的账单流水异常数据Count")
    @PostMapping("manualCheckNoneOrderRecordCount")
    public Object manualCheckNoneOrderRecordCount(@RequestBody ManualCheckTaskDetailVO vo) {
        checkQueryErrorRecord(vo);
        vo.setOperatorType(ManualTaskEnum.TaskType.OPERATOR_TYPE_2.getCode());
        // Count companion to manualCheckNoneOrderRecord, with the same OPERATOR_TYPE_2 filter.
        Integer count  = manualCheckTaskDetailService.queryManualNoneOrderRecordCount(vo);
        return BasicResult.success(count);
    }


    /**
     * Shared by all eight error-record endpoints. It requires a task id and both page and size, so
     * even the Count endpoints reject requests without paging values.
     */
    void checkQueryErrorRecord(ManualCheckTaskDetailVO vo){
        if(vo.getTaskId() == null){
            throw OdyExceptionFactory.businessException("869610");
        }
        if(vo.getPage() == null || vo.getSize() == null){
            throw OdyExceptionFactory.businessException("869611");
        }
    }

}
