/*
 * Checks the rows of a payment-stream import against one manual check task, then applies each
 * accepted row's handling type, note and platform type. importData calls validate, which fills the
 * accepted-row list and returns the errors for each rejected row, and it calls doImport only when
 * some rows were accepted. doImport groups the accepted rows by handling type and calls
 * changeOrderType once per group. That method updates the task's detail rows on the calling thread
 * while a second thread updates the matching reconciliation file rows, waits for the second
 * thread, then recomputes the task status. Unlike the order import, a task with no candidate rows
 * rejects every row.
 */
package com.calvatro.finance.service.fin.impl;

import com.google.common.collect.Lists;
import com.calvatro.common.utils.CollectionUtil;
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
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * Registered as otherAbnormalFlowingWriterImportHandler, and reports
 * "otherAbnormalFlowingWriterImport" as both its import type and its task type.
 */
@Component("otherAbnormalFlowingWriterImportHandler")
public class OtherAbnormalFlowingWriterImportHandler implements IAsyncDataImportHandler<ReconciliationFileVO> {

    @Resource
    private IAsyncDataImportAware<ReconciliationFileVO> asyncDataImportAware;

    @Resource
    private ManualCheckTaskDetailService manualCheckTaskDetailService;
    @Resource
    private ManualCheckTaskDetailMapper manualCheckTaskDetailMapper;
    @Resource
    private ManualCheckTaskManage manualCheckTaskManage;
    /**
     * Writes the reconciliation file rows on the worker thread that changeOrderType starts.
     */
    @Resource
    private ReconciliationFileManage reconciliationFileManage;
    /**
     * Supplies the reconciliation file rows loaded for a task id and a list of stream numbers.
     */
    @Resource
    private ReconciliationFileMapper reconciliationMapper;

    /**
     * 导入
     */
    @Override
    public List<ExcelMsg> importData(List<ReconciliationFileVO> list, DataImportParam dataImportParam) throws Exception {
        List<ReconciliationFileVO> insetList = new ArrayList<>();
        List<ExcelMsg> errors = validate(list, insetList, dataImportParam);
        if (!insetList.isEmpty()){//校验完后无数据直接return
            doImport(insetList, dataImportParam);
        }
        return errors;
    }

    private List<ExcelMsg> validate(List<ReconciliationFileVO> list, List<ReconciliationFileVO> insetList, DataImportParam dataImportParam) {
        // A missing or non-numeric taskId fails here, before any row is checked.
        Long taskId = Long.valueOf(dataImportParam.getParameters().get("taskId").toString());
        ManualCheckTaskDetailVO taskRequestDTO = new ManualCheckTaskDetailVO();
        taskRequestDTO.setTaskId(taskId);
        //如果为空，则不存在
        List<ReconciliationFileVO> fileVOList = manualCheckTaskDetailMapper.queryOtherManualNone(taskRequestDTO);

        List<String> orderCodes = new ArrayList<>();
        List<ExcelMsg> errors = Lists.newArrayList();

        for (ReconciliationFileVO vo : list) {
            //校验：1,流水号不能为空且唯一 2，异常处理状态不能为空且正确
            if (ObjectUtils.isEmpty(vo.getZfbStreamNo())) {
                errors.add(new ExcelMsg(vo.getRow(), "流水号不能为空！"));
                continue;
            } else if(orderCodes.contains(vo.getZfbStreamNo())){
                errors.add(new ExcelMsg(vo.getRow(), "数据重复！"));
                continue;
            }
            // As in the order import, the stream number is claimed before the type checks, so a
            // later row with the same number is reported as a duplicate even when the first row
            // was rejected.
            orderCodes.add(vo.getZfbStreamNo());

            if (ObjectUtils.isEmpty(vo.getOperatorType())) {
                errors.add(new ExcelMsg(vo.getRow(), "处理状态说明不能为空！"));
                continue;
            }
            if (!ReconciliationConstant.OPERATOR_TYPE_LIST.contains(vo.getOperatorType())) {
                //不在处理状态中的为错误
                errors.add(new ExcelMsg(vo.getRow(), "异常处理状态类型错误！"));
                continue;
            }
            if(!CollectionUtils.isEmpty(fileVOList)){//如果订单获取不到，则不存在
                // Rebuilt from the same list for every row, and a repeated stream number keeps the
                // later candidate.
                Map<String, ReconciliationFileVO> fileVOMap = fileVOList.stream().collect(Collectors.toMap(ReconciliationFileVO::getZfbStreamNo, Function.identity(), (key1, key2) -> key2));
                if(fileVOMap.get(vo.getZfbStreamNo()) == null){//是否存在
                    errors.add(new ExcelMsg(vo.getRow(), "该流水不存在！"));
                    continue;
                }else if(fileVOMap.get(vo.getZfbStreamNo()).getOperatorType().equals(ReconciliationEnum.OPERATOR_TYPE_2.getType())){//是否已处理
                    errors.add(new ExcelMsg(vo.getRow(), "该流水已处理！"));
                    continue;
                }
                // Objects.equals treats two null platform types as equal, so a row without a
                // platform passes when the candidate has none either.
                if(!Objects.equals(fileVOMap.get(vo.getZfbStreamNo()).getPlatformType(), vo.getPlatformType())){//接入平台是否正确
                    errors.add(new ExcelMsg(vo.getRow(), "接入平台错误！"));
                    continue;
                }
                // A row is accepted only here, after the existence, already-handled and platform
                // checks all pass.
                insetList.add(vo);
            }else {
                errors.add(new ExcelMsg(vo.getRow(), "该流水不存在！"));
                continue;
            }

        }
        return errors;
    }

    private void doImport(List<ReconciliationFileVO> list, DataImportParam dataImportParam) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        Long taskId = Long.valueOf(dataImportParam.getParameters().get("taskId").toString());

        // The same split as in the order import, but keyed by stream number: OPERATOR_TYPE_2 rows
        // first, then OPERATOR_TYPE_3 rows, with each group written and followed by its own status
        // recalculation.
        Map<String, ReconciliationFileVO> resMap = list.stream()
                .filter(x->x.getOperatorType()==ManualTaskEnum.TaskType.OPERATOR_TYPE_2.getCode())
                .collect(Collectors
                        .toMap(ReconciliationFileVO::getZfbStreamNo, Function.identity(), (key1, key2) -> key2));
        changeOrderType(resMap, ManualTaskEnum.TaskType.OPERATOR_TYPE_2.getCode(),taskId);
        Map<String, ReconciliationFileVO> resMapOpt3 = list.stream()
                .filter(x->x.getOperatorType()==ManualTaskEnum.TaskType.OPERATOR_TYPE_3.getCode())
                .collect(Collectors
                        .toMap(ReconciliationFileVO::getZfbStreamNo, Function.identity(), (key1, key2) -> key2));
        changeOrderType(resMapOpt3, ManualTaskEnum.TaskType.OPERATOR_TYPE_3.getCode(),taskId);
    }

    @Override
    public IAsyncDataImportAware<ReconciliationFileVO> getAsyncDataImportAware() {
        return asyncDataImportAware;
    }

    @Override
    public String getImportType() {
        return "otherAbnormalFlowingWriterImport";
    }

    @Override
    public String getTaskType(DataImportParam param) {
        return getImportType();
    }

    /**
     * Sets one handling type on the task's detail rows for the given stream numbers and copies
     * each import row's platform type onto the matching reconciliation file row. It then writes
     * both lists and recomputes the task status.
     */
    void changeOrderType(Map<String, ReconciliationFileVO> checkMap, Integer type, Long taskId){
        if (CollectionUtils.isEmpty(checkMap)) {
            return;
        }
        Set<String> zfbStreamNoSet = checkMap.keySet();
        List<String> zfbStreamNos = new ArrayList<>(zfbStreamNoSet);
        //查询po
        List<ManualCheckTaskDetailPO> reconciliationFilePO = manualCheckTaskDetailService.queryDerailPO(taskId, zfbStreamNos);
        List<ReconciliationFilePO> reconciliationFilePOList = reconciliationMapper.queryDerailPO(taskId, zfbStreamNos);
        // File rows are indexed by stream number so that each detail's outOrderCode can find its
        // file row, and a repeated stream number keeps the later row.
        Map<String, ReconciliationFilePO> filePOMap =   reconciliationFilePOList.stream().collect(Collectors.toMap(ReconciliationFilePO::getZfbStreamNo, Function.identity(), (key1, key2) -> key2));
         if(CollectionUtil.isNotEmpty(reconciliationFilePO)){//更新备注
            reconciliationFilePO.forEach(item ->{
                //更新传入的备注
                if(checkMap.get(item.getOutOrderCode())!= null && !StringUtils.isEmpty(checkMap.get(item.getOutOrderCode()).getOperatorDesc())){
                    item.setOperatorDesc(checkMap.get(item.getOutOrderCode()).getOperatorDesc());
                }
                //更新流水的接入平台
                if(checkMap.get(item.getOutOrderCode())!= null && filePOMap.get(item.getOutOrderCode())!= null){
                    filePOMap.get(item.getOutOrderCode()).setPlatformType(checkMap.get(item.getOutOrderCode()).getPlatformType());
                }
                // Set on every loaded detail, whether or not a note or a file row matched.
                item.setOperatorType(type);});
        }
        try {
            //开启异步
            Callable updateTask = new Callable() {
                @Override
                public String call() throws Exception {
                    reconciliationFileManage.batchUpdateWithTx(reconciliationFilePOList);
                    return "更新完成";
                }
            };

            // The file-row update runs on a new thread started here while the detail update below
            // runs on the calling thread, so the two writes overlap in time.
            FutureTask<String> updateFuture = new FutureTask<String>(updateTask);
            new Thread(updateFuture).start();
            //更新任务明细
            manualCheckTaskDetailService.batchUpdateFieldsByIdWithTx(reconciliationFilePO, "operatorDesc",new String[]{"operatorType"});
            // Blocks until the file update ends and rethrows its failure wrapped in
            // ExecutionException. The catch prints failures from either update, recalculates the
            // task status, since the other update may have committed, and rethrows them.
            updateFuture.get();
        } catch (Exception e) {
            e.printStackTrace();
            manualCheckTaskManage.changeTaskStatus(null,taskId.longValue());
            throw new RuntimeException(e);
        }
        /**
         * 更新明细后更新任务状态
         */
        manualCheckTaskManage.changeTaskStatus(null,taskId.longValue());
    }

}
