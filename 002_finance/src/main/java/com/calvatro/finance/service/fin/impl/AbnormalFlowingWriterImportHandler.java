/*
 * Imports, asynchronously from a spreadsheet, manual handling results for abnormal payment flows
 * of one check task, whose id comes from the import parameter taskId. importData first validates
 * every row against the task's unhandled flows, collecting per-row errors and a list of accepted
 * rows, then passes the accepted rows to doImport. doImport groups them by operator type and calls
 * changeOrderType once per group. changeOrderType writes the operator type, description and
 * platform onto the task detail and reconciliation file records, then refreshes the task status.
 * The error list, with row numbers, is what importData returns.
 */
package com.calvatro.finance.service.fin.impl;

import com.google.common.collect.Lists;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.manage.bill.ReconciliationFileManage;
import com.calvatro.finance.business.manage.fin.ManualCheckTaskDetailService;
import com.calvatro.finance.business.manage.fin.ManualCheckTaskManage;
import com.calvatro.finance.business.mapper.ar.bill.ReconciliationFileMapper;
import com.calvatro.finance.business.mapper.fin.ManualCheckTaskDetailMapper;
import com.calvatro.finance.model.constant.ReconciliationConstant;
import com.calvatro.finance.model.constant.common.ManualTaskEnum;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.po.bill.ReconciliationFilePO;
import com.calvatro.finance.model.po.fin.ManualCheckTaskDetailPO;
import com.calvatro.finance.model.vo.bill.ReconciliationFileVO;
import com.calvatro.finance.model.vo.fin.ManualCheckTaskDetailVO;
import com.calvatro.project.support.data.impt.IAsyncDataImportAware;
import com.calvatro.project.support.data.impt.IAsyncDataImportHandler;
import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.data.model.ExcelMsg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

@Component("abnormalFlowingWriterImportHandler")
public class AbnormalFlowingWriterImportHandler implements IAsyncDataImportHandler<ReconciliationFileVO> {

    @Resource
    private IAsyncDataImportAware<ReconciliationFileVO> asyncDataImportAware;

    @Resource
    private ManualCheckTaskDetailService manualCheckTaskDetailService;

    @Resource
    private ManualCheckTaskDetailMapper manualCheckTaskDetailMapper;

    @Resource
    private ManualCheckTaskManage manualCheckTaskManage;

    @Resource
    private ReconciliationFileMapper fileMapper;
    @Resource
    private ReconciliationFileManage reconciliationFileManage;
    private static final transient Logger logger = LogUtils.getLogger(AbnormalFlowingWriterImportHandler.class);

    @Override
    public List<ExcelMsg> importData(List<ReconciliationFileVO> list, DataImportParam dataImportParam) throws Exception {
        // Filled by validate as a side effect with the rows that passed every check; rows with
        // errors never reach it.
        List<ReconciliationFileVO> insetList = new ArrayList<>();
        //数据校验
        List<ExcelMsg> errors  = this.validate(list, insetList,dataImportParam);
        //数据入库
        if (!insetList.isEmpty()) {
            // Nothing is written when no row passes, but the collected errors are still returned.
            doImport(insetList, dataImportParam);
        }
        return errors;
    }

    private List<ExcelMsg> validate(List<ReconciliationFileVO> list, List<ReconciliationFileVO> insetList,DataImportParam dataImportParam){
        // The task id must be present in the import parameters. A missing key fails with a
        // NullPointerException on toString, and a non-numeric value fails with a
        // NumberFormatException.
        Long taskId = Long.valueOf(dataImportParam.getParameters().get("taskId").toString());
        logger.info("abnormalFlowingWriterImportHandler--validate" + taskId);
        ManualCheckTaskDetailVO taskRequestDTO=new ManualCheckTaskDetailVO();
        taskRequestDTO.setTaskId(taskId);
        //查询没有被手动处理过的数据清单
        List<ReconciliationFileVO> fileVOList= manualCheckTaskDetailMapper.queryManualNone(taskRequestDTO);
        Map<String, ReconciliationFileVO> fileVOMap = new HashMap<>();
         if(CollectionUtil.isNotEmpty(fileVOList)){
             // Indexes the task's unhandled flows by stream number; if two share a number, the
             // later one wins.
             fileVOMap= fileVOList.stream()
                     .collect(Collectors.toMap(ReconciliationFileVO::getZfbStreamNo, Function.identity(), (key1, key2) -> key2));
         }
        // Remembers, for each stream number seen in this sheet, the row stored most recently, for
        // the duplicate check.
        Map<String, ReconciliationFileVO> reconciliationFileVOMap = new HashMap<>();
        List<ExcelMsg> errors = Lists.newArrayList();
        for (ReconciliationFileVO vo : list) {
            if (ObjectUtils.isEmpty(vo.getZfbStreamNo())) {
                errors.add(new ExcelMsg(vo.getRow(), "流水号不能为空！"));
                continue;
            }
            // A row counts as a duplicate only when the stored row has the same stream number and
            // the same business type; with a different business type it replaces the stored entry.
            // The entry is stored before the later checks, so if row 5 fails the operator type
            // check, a later row 8 with the same number and type is still reported as a duplicate.
            if (reconciliationFileVOMap.get(vo.getZfbStreamNo()) != null && Objects.equals(reconciliationFileVOMap.get(vo.getZfbStreamNo()).getBusinessType(),vo.getBusinessType())) {
                errors.add(new ExcelMsg(vo.getRow(), "数据重复！"));
                continue;
            }else{
                reconciliationFileVOMap.put(vo.getZfbStreamNo(),vo);
            }
            if (ObjectUtils.isEmpty(vo.getOperatorType())) {
                errors.add(new ExcelMsg(vo.getRow(), "异常处理状态不能为空！"));
                continue;
            }
            // The operator type must be one of the allowed values in the constant list.
            if (!ReconciliationConstant.OPERATOR_TYPE_LIST.contains(vo.getOperatorType())) {
                errors.add(new ExcelMsg(vo.getRow(), "异常处理状态类型错误！"));
                continue;
            }
            // When the task has no unhandled flows at all, every row that reaches this point is
            // reported as not existing.
            if (!CollectionUtils.isEmpty(fileVOList)) {
                if (fileVOMap.get(vo.getZfbStreamNo()) == null) {
                    errors.add(new ExcelMsg(vo.getRow(), "该流水不存在！"));
                    continue;
                } else if (fileVOMap.get(vo.getZfbStreamNo()).getOperatorType().equals(ReconciliationEnum.OPERATOR_TYPE_2.getType())) {
                    errors.add(new ExcelMsg(vo.getRow(), "该流水已处理！"));
                    continue;
                }
                else if (!Objects.equals(fileVOMap.get(vo.getZfbStreamNo()).getPlatformType(), vo.getPlatformType())) {
                    errors.add(new ExcelMsg(vo.getRow(), "接入平台错误！"));
                    continue;
                }
                else {
                    // Only rows that pass every check reach the import list, in sheet order.
                    insetList.add(vo);
                    logger.info("abnormalFlowingWriterImportHandler--insetList" + insetList);
                }
            } else {
                errors.add(new ExcelMsg(vo.getRow(), "该流水不存在！"));
                continue;
            }
        }
        logger.info("abnormalFlowingWriterImportHandler--errors" + errors);
        return errors;
    }

    private void doImport(List<ReconciliationFileVO> list, DataImportParam dataImportParam) {
        logger.info("abnormalFlowingWriterImportHandler--doImport开始" + list);
        // Guards direct calls; importData already skips an empty list.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        // Read the same way validate reads it, with the same failures on a missing or non-numeric
        // value.
        Long taskId = Long.valueOf(dataImportParam.getParameters().get("taskId").toString());
        //取出操作类型为OPERATOR_TYPE_2的流水
        Map<String, ReconciliationFileVO> resMap = list.stream()
                .filter(x -> ( x.getOperatorType()== ManualTaskEnum.TaskType.OPERATOR_TYPE_2.getCode()))
                .collect(Collectors.toMap(ReconciliationFileVO::getZfbStreamNo, Function.identity(), (key1, key2) -> key2));

        // Type 2 rows are applied first, then type 3 rows in a second pass, and each pass
        // refreshes the task status. Within each map, a repeated stream number keeps the last row.
        // Accepted rows whose operator type matches neither code are not written.
        changeOrderType(resMap,ManualTaskEnum.TaskType.OPERATOR_TYPE_2.getCode(), taskId);

        //取出操作类型为OPERATOR_TYPE_3的流水
        Map<String, ReconciliationFileVO> resMapOpt3 = list.stream()
                .filter(x -> ( x.getOperatorType()== ManualTaskEnum.TaskType.OPERATOR_TYPE_3.getCode()))
                .collect(Collectors.toMap(ReconciliationFileVO::getZfbStreamNo, Function.identity(), (key1, key2) -> key2));

        changeOrderType(resMapOpt3,ManualTaskEnum.TaskType.OPERATOR_TYPE_3.getCode(), taskId);
        logger.info("abnormalFlowingWriterImportHandler--doImport结束");
    }

    @Override
    public IAsyncDataImportAware<ReconciliationFileVO> getAsyncDataImportAware() {
        return asyncDataImportAware;
    }

    @Override
    public String getImportType() {
        // The same string is also returned as the task type by getTaskType.
        return "abnormalFlowingWriterImport";
    }

    @Override
    public String getTaskType(DataImportParam dataImportParam) {
        return getImportType();
    }

    /**
     * checkMap maps stream numbers to sheet rows, and task detail rows are matched to them
     * through outOrderCode. The task status is refreshed even when the batch updates below fail.
     */
    void changeOrderType(Map<String, ReconciliationFileVO> checkMap, Integer type, Long taskId){
        logger.info("abnormalFlowingWriterImportHandler--changeOrderType开始" + checkMap);
        // An empty group returns early, so no update and no status refresh happen for it.
        if(CollectionUtils.isEmpty(checkMap)){
            return;
        }
        Set<String> ZFnoSet = checkMap.keySet();
        List<String> zfbStreamNos = new ArrayList<>(ZFnoSet);

        // Loads the task's detail rows and reconciliation file rows for the given stream numbers,
        // using the same task id and number list for both.
        List<ManualCheckTaskDetailPO> reconciliationFilePO= manualCheckTaskDetailService.queryDerailPO(taskId,zfbStreamNos);
        List<ReconciliationFilePO> reconciliationFilePOList= fileMapper.queryDerailPO(taskId,zfbStreamNos);

        // File rows are keyed by stream number, with the last one winning, so a detail row's
        // outOrderCode can find its file row.
        Map<String, ReconciliationFilePO> filePOMap = reconciliationFilePOList.stream()
                .collect(Collectors.toMap(ReconciliationFilePO:: getZfbStreamNo, Function.identity(), (key1, key2) -> key2));

        //更新items
        if(CollectionUtil.isNotEmpty(reconciliationFilePO)){
            reconciliationFilePO.forEach(item ->{
                if (checkMap.get(item.getOutOrderCode()) != null) {
                    // A blank description in the sheet keeps the stored description.
                    if(!StringUtils.isEmpty(checkMap.get(item.getOutOrderCode()).getOperatorDesc())){
                        item.setOperatorDesc(checkMap.get(item.getOutOrderCode()).getOperatorDesc());
                    }
                }
                // The sheet's platform type is copied to the file row only when both a sheet row
                // and a file row exist for this code.
                if (checkMap.get(item.getOutOrderCode()) != null && filePOMap.get(item.getOutOrderCode()) != null) {
                    filePOMap.get(item.getOutOrderCode()).setPlatformType(checkMap.get(item.getOutOrderCode()).getPlatformType());
                }
                // Every loaded detail row gets the new operator type, including one whose
                // outOrderCode found no sheet row.
                item.setOperatorType(type);
            });
        }
        RuntimeException failure = null;
        try {
            // The file rows are updated on a separate thread while the detail rows are updated on
            // this one.
            Callable ca1 = new Callable(){
                @Override
                public String call() throws Exception {
                    reconciliationFileManage.batchUpdateWithTx(reconciliationFilePOList);
                    return "更新完成";
                }
            };
            FutureTask<String> ft1 = new FutureTask<String>(ca1);
            new Thread(ft1).start();
            manualCheckTaskDetailService.batchUpdateFieldsByIdWithTx(reconciliationFilePO, "operatorDesc", new String[]{"operatorType"});

            // Waits for the file update to finish; a failure on that thread arrives here wrapped
            // in an ExecutionException.
            ft1.get();
        }catch (Exception e){
            e.printStackTrace();
            logger.info("更新任务状态失败"+e.getMessage());
            // Any failure is wrapped in a RuntimeException and kept until after the status refresh
            // below.
            failure = new RuntimeException(e);
        }

        //更新主单
        manualCheckTaskManage.changeTaskStatus(null, taskId);
        if (failure != null) {
            // Rethrown after the refresh, so the exception leaves importData and the error rows
            // collected by validate are not returned.
            throw failure;
        }
        logger.info("abnormalFlowingWriterImportHandler--changeOrderType结束" + checkMap);
    }
}
