/*
 * Imports spreadsheet rows that record how abnormal orders of one manual check task were handled,
 * then writes the accepted handling states back to that task's detail records. importData runs
 * validate first. validate checks each row against the task's candidate details, collects per-row
 * errors and fills the accepted list. Only when that list is non-empty does doImport run: it
 * groups the accepted rows by handling type and passes each group to changeTaskStatus. Both steps
 * read the task id from the import parameters under the key taskId, so that parameter must be
 * present. The collected errors are returned whether or not anything was written.
 */
package com.calvatro.finance.service.fin.impl;

import com.google.common.collect.Lists;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.manage.fin.ManualCheckTaskDetailService;
import com.calvatro.finance.business.manage.fin.ManualCheckTaskManage;
import com.calvatro.finance.business.mapper.fin.ManualCheckTaskDetailMapper;
import com.calvatro.finance.model.constant.ReconciliationConstant;
import com.calvatro.finance.model.constant.common.ManualTaskEnum;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.po.fin.ManualCheckTaskDetailPO;
import com.calvatro.finance.model.vo.bill.ReconciliationVueVO;
import com.calvatro.finance.model.vo.fin.ManualCheckTaskDetailVO;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.data.impt.IAsyncDataImportAware;
import com.calvatro.project.support.data.impt.IAsyncDataImportHandler;
import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.data.model.ExcelMsg;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

@Component("otherAbnormalOrderImportHandler")
public class OtherAbnormalOrderImportHandler implements IAsyncDataImportHandler<ReconciliationVueVO> {

    @Resource
    private IAsyncDataImportAware<ReconciliationVueVO> asyncDataImportAware;

    @Resource
    private ManualCheckTaskDetailService manualCheckTaskDetailService;

    @Resource
    private ManualCheckTaskDetailMapper manualCheckTaskDetailMapper;

    @Resource
    private ManualCheckTaskManage manualCheckTaskManage;

    @Override
    public List<ExcelMsg> importData(List<ReconciliationVueVO> datas, DataImportParam dataImportParam) throws Exception {
        // Filled by validate with the rows that pass every check; a row that fails appears only in
        // the returned errors.
        List<ReconciliationVueVO> insetList = new ArrayList<>();
        List<ExcelMsg> errors = validate(datas,insetList,dataImportParam);
        if (!insetList.isEmpty()){
            doImport(insetList,dataImportParam);
        }
        return errors;
    }
    //校验
    private List<ExcelMsg> validate(List<ReconciliationVueVO> datas,List<ReconciliationVueVO> insetList,DataImportParam dataImportParam) {
        List<ExcelMsg> errors = Lists.newArrayList();
        List orderCodeList = datas.stream().map(ReconciliationVueVO::getId).collect(Collectors.toList());
        // 校验订单号非空和校验订单是否存在
        QueryParam queryParam = new QueryParam();
        queryParam.in("order_code",orderCodeList);
        // Order codes seen so far in this file. A code is recorded before its handling type is
        // checked, so a later row with the same code is reported as a duplicate even when the
        // first row failed a later check.
        List<String> orderCodes = new ArrayList<>();
        // Parsed from the parameter's string form, so a missing or non-numeric taskId throws
        // before any row is checked. The candidate details are this task's details whose check
        // status and difference type both equal the TASK_DEFINED code, whose operator type is in
        // the import list, and that meet the nvl and notNvl conditions on the roll-out and roll-in
        // task ids.
        Long taskId = Long.valueOf(dataImportParam.getParameters().get("taskId").toString());
        // 该任务下待处理的异常信息
        List<ManualCheckTaskDetailPO> fileVOList = manualCheckTaskDetailMapper.list(new Q()
                .eq("taskId", taskId)
                .eq("orderCheckStatus", ManualTaskEnum.TaskType.TASK_DEFINED.getCode())
                .eq("diffType", ManualTaskEnum.TaskType.TASK_DEFINED.getCode())
                .in("operatorType", ReconciliationConstant.OPERATOR_TYPE_LIST_IMPORT)
                .nvl("rollOutTaskId")
                .notNvl("rollInTaskId"));
        // Checks run in a fixed order and each row stops at its first error: empty code,
        // duplicate, empty handling type, unknown handling type, not among the candidate details,
        // already handled.
        for (ReconciliationVueVO data : datas) {
            if (ObjectUtils.isEmpty(data.getOrderCode())) {
                errors.add(new ExcelMsg(data.getRow(),"订单号不能为空！"));
                continue;
            }
            if (orderCodes.contains(data.getOrderCode())) {
                errors.add(new ExcelMsg(data.getRow(),"数据重复！"));
                continue;
            }
            orderCodes.add(data.getOrderCode());
            //导入文件处理的操作状态
            if (ObjectUtils.isEmpty(data.getOperatorType())) {
                errors.add(new ExcelMsg(data.getRow(),"异常处理状态不能为空！"));
                continue;
            }
            if (!ReconciliationConstant.OPERATOR_TYPE_LIST.contains(data.getOperatorType())){
                errors.add(new ExcelMsg(data.getRow(),"异常处理状态类型错误！"));
                continue;
            }
            // An empty candidate list makes every remaining row fail as a missing order.
            if (!CollectionUtils.isEmpty(fileVOList)){
                // Indexed by order code; if the task has several candidate details with one code,
                // the last one listed wins.
                Map<String, ManualCheckTaskDetailPO> fileVOMap = fileVOList.stream().collect(Collectors.toMap(ManualCheckTaskDetailPO::getOrderCode, Function.identity(), (key1, key2) -> key2));
                if (fileVOMap.get(data.getOrderCode()) == null){
                    errors.add(new ExcelMsg(data.getRow(),"该订单不存在！"));
                    continue;
                }
                // 已处理的订单不再导入
                if (fileVOMap.get(data.getOrderCode()).getOperatorType().equals(ReconciliationEnum.OPERATOR_TYPE_2.getType())){
                    errors.add(new ExcelMsg(data.getRow(),"该订单已处理！"));
                    continue;
                }
            }else {
                errors.add(new ExcelMsg(data.getRow(),"该订单不存在！"));
                continue;
            }

            insetList.add(data);
        }
        return errors;
    }
    //按处理状态更新明细
    private void doImport(List<ReconciliationVueVO> datas,DataImportParam dataImportParam) {
        if (CollectionUtils.isEmpty(datas)){
            return;
        }
        Long taskId = Long.valueOf(dataImportParam.getParameters().get("taskId").toString());
        // Only rows whose handling type matches the OPERATOR_TYPE_2 or OPERATOR_TYPE_3 code are
        // written. Rows with any other type from OPERATOR_TYPE_LIST pass validation but change
        // nothing. Duplicate codes were already rejected, so the merge function only decides
        // between rows in theory.
        Map<String, ReconciliationVueVO> resMap = datas.stream().filter(x -> x.getOperatorType() == ManualTaskEnum.TaskType.OPERATOR_TYPE_2.getCode())
                .collect(Collectors.toMap(ReconciliationVueVO::getOrderCode, Function.identity(), (key1, key2) -> key2));
        // Each group is updated separately, so the task-level status change inside
        // changeTaskStatus can run twice in one import.
        changeTaskStatus(resMap,ManualTaskEnum.TaskType.OPERATOR_TYPE_2.getCode(),taskId);
        Map<String, ReconciliationVueVO> resMapOpt3 = datas.stream().filter(x -> x.getOperatorType() == ManualTaskEnum.TaskType.OPERATOR_TYPE_3.getCode())
                .collect(Collectors.toMap(ReconciliationVueVO::getOrderCode, Function.identity(), (key1, key2) -> key2));
        changeTaskStatus(resMapOpt3,ManualTaskEnum.TaskType.OPERATOR_TYPE_3.getCode(),taskId);
    }

    @Override
    public IAsyncDataImportAware<ReconciliationVueVO> getAsyncDataImportAware() {
        return asyncDataImportAware;
    }

    @Override
    public String getImportType() {
        // Key of this import type; getTaskType returns the same value whatever the parameters are.
        return "otherAbnormalOrderImport";
    }

    @Override
    public String getTaskType(DataImportParam dataImportParam) {
        return getImportType();
    }


    /**
     * Sets every detail of the task whose order code is a key of checkMap to the given handling
     * type. The row's description is copied only when it is non-empty, so otherwise the stored
     * description is kept.
     */
    void changeTaskStatus(Map<String, ReconciliationVueVO> checkMap,Integer type,Long taskId){
        if (CollectionUtils.isEmpty(checkMap)){
            return;
        }
        Collection<String> listTemp = checkMap.keySet();
        // The key set is copied into a list to feed the in-condition on order_code.
        List<String> orderCodeList = new ArrayList<>(listTemp.size());
        orderCodeList.addAll(listTemp);
        // 更新该任务下对应订单的处理状态和备注
        List<ManualCheckTaskDetailVO> vos = manualCheckTaskDetailService.list(new Q().in("order_code",orderCodeList).eq("taskId",taskId));
        if (CollectionUtil.isNotEmpty(vos)){
            vos.forEach(item -> {
                if (checkMap.get(item.getOrderCode()) != null
                        && !StringUtils.isEmpty(checkMap.get(item.getOrderCode()).getOperatorDesc())){
                    item.setOperatorDesc(checkMap.get(item.getOrderCode()).getOperatorDesc());
                }
                item.setOperatorType(type);
            });
        }
        // Writes the changed details back through the detail service, naming the operatorDesc and
        // operatorType fields. It then has the task manager change the status of the task itself,
        // with null as the first argument.
        manualCheckTaskDetailService.batchUpdateFieldsByIdWithTx(vos,"operatorDesc",new String[]{"operatorType"});
        manualCheckTaskManage.changeTaskStatus(null,taskId);
    }

}
