/*
 * Checks the rows of an abnormal-order import against the detail rows of one manual check task,
 * then writes each accepted row's handling type and note back to those details. importData runs
 * validate, which fills a list of accepted rows and returns the errors for each rejected row. It
 * calls doImport only if some rows were accepted. doImport groups the accepted rows by handling
 * type and calls changeTaskStatus once per group, which updates the matching details and then asks
 * the task manager to recompute the task's status. The task id comes from the "taskId" entry of
 * the import parameters.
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

/**
 * Registered under the bean name abnormalOrderImportHandler, and both getImportType and
 * getTaskType report "abnormalOrderImport".
 */
@Component("abnormalOrderImportHandler")
public class AbnormalOrderImportHandler implements IAsyncDataImportHandler<ReconciliationVueVO> {

    /**
     * This class only hands the bean back through getAsyncDataImportAware and never calls it
     * itself.
     */
    @Resource
    private IAsyncDataImportAware<ReconciliationVueVO> asyncDataImportAware;

    @Resource
    private ManualCheckTaskDetailService manualCheckTaskDetailService;
    @Resource
    private ManualCheckTaskDetailMapper manualCheckTaskDetailMapper;
    @Resource
    private ManualCheckTaskManage manualCheckTaskManage;//任务

    /**
     * 导入
     */
    @Override
    public List<ExcelMsg> importData(List<ReconciliationVueVO> list, DataImportParam dataImportParam) throws Exception {
        // validate fills this with the rows that passed every check, while rejected rows appear
        // only in the returned error list.
        List<ReconciliationVueVO> insetList = new ArrayList<>();
        List<ExcelMsg> errors = validate(list, insetList, dataImportParam);
        if (!insetList.isEmpty()){//校验完后无数据直接return
            doImport(insetList, dataImportParam);
        }
        // Errors are returned even when some rows were written, so a partial import still reports
        // each rejected row by its row number.
        return errors;
    }

    private List<ExcelMsg> validate(List<ReconciliationVueVO> list, List<ReconciliationVueVO> insetList, DataImportParam dataImportParam) {
        List<ExcelMsg> errors = Lists.newArrayList();
        List<String> orderCodeList = list.stream().map(ReconciliationVueVO::getOrderCode).collect(Collectors.toList());
        QueryParam queryParam = new QueryParam();
        queryParam.in("order_code",orderCodeList);
        List<String> orderCodes = new ArrayList<>();
        // A missing "taskId" entry throws NullPointerException here, and a non-numeric value
        // throws NumberFormatException, before any row is checked.
        Long taskId = Long.valueOf(dataImportParam.getParameters().get("taskId").toString());
        // The task's existing detail rows, used below for the existence and already-handled
        // checks.
        List<ManualCheckTaskDetailPO> fileVOList = manualCheckTaskDetailMapper.list(new Q().eq("taskId", taskId).nvl("rollInTaskId"));
        for (ReconciliationVueVO vo : list) {
            //校验：1,订单号不能为空且唯一 2，异常处理状态不能为空且正确
            if (ObjectUtils.isEmpty(vo.getOrderCode())) {
                errors.add(new ExcelMsg(vo.getRow(), "订单号不能为空！"));
                continue;
            } else if(orderCodes.contains(vo.getOrderCode())){
                errors.add(new ExcelMsg(vo.getRow(), "数据重复！"));
                continue;
            }
            // The code is recorded before the handling-type checks, so a rejected row still claims
            // it: if rows 3 and 5 both carry order A and row 3 has an unknown type, row 3 gets a
            // type error and row 5 a duplicate error.
            orderCodes.add(vo.getOrderCode());
            if (ObjectUtils.isEmpty(vo.getOperatorType())) {
                errors.add(new ExcelMsg(vo.getRow(), "异常处理状态不能为空！"));
                continue;
            } else if (!ReconciliationConstant.OPERATOR_TYPE_LIST.contains(vo.getOperatorType())) {
                //不在处理状态中的为错误
                errors.add(new ExcelMsg(vo.getRow(), "异常处理状态类型错误！"));
                continue;
            }else if(!CollectionUtils.isEmpty(fileVOList)){//如果订单列表里没有，则不存在
                // Keyed by order code, and if two details share a code the later one wins, because
                // the merge function keeps its second argument.
                Map<String, ManualCheckTaskDetailPO> fileVOMap = fileVOList.stream().collect(Collectors.toMap(ManualCheckTaskDetailPO::getOrderCode, Function.identity(), (key1, key2) -> key2));
                if(fileVOMap.get(vo.getOrderCode()) == null){//是否存在
                    errors.add(new ExcelMsg(vo.getRow(), "该订单不存在！"));
                    continue;
                }else if(fileVOMap.get(vo.getOrderCode()).getOperatorType().equals(ReconciliationEnum.OPERATOR_TYPE_2.getType())){//是否已处理
                    errors.add(new ExcelMsg(vo.getRow(), "该订单已处理！"));
                    continue;
                }
            }

            // Only rows that reach this point are accepted: each has a unique non-empty order code
            // and a type from OPERATOR_TYPE_LIST, and, where the task has details, a matching
            // detail that is not already of type OPERATOR_TYPE_2.
            insetList.add(vo);
        }
        return errors;



    }


    private void doImport(List<ReconciliationVueVO> list, DataImportParam dataImportParam) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        String taskId = dataImportParam.getParameters().get("taskId").toString();

        // Keeps the rows whose operatorType matches the OPERATOR_TYPE_2 code and keys them by
        // order code, with the later row kept if a code repeats.
        Map<String, ReconciliationVueVO> resMap = list.stream()
                .filter(x->x.getOperatorType()==ManualTaskEnum.TaskType.OPERATOR_TYPE_2.getCode())
                .collect(Collectors
                        .toMap(ReconciliationVueVO::getOrderCode, Function.identity(), (key1, key2) -> key2));
        // Each group triggers its own detail update and status recalculation, so the task status
        // is recomputed once for each non-empty group.
        changeTaskStatus(resMap, ManualTaskEnum.TaskType.OPERATOR_TYPE_2.getCode(),taskId);
        // The same grouping for the OPERATOR_TYPE_3 code; a row whose type matches neither code is
        // not written.
        Map<String, ReconciliationVueVO> resMapOpt3 = list.stream()
                .filter(x->x.getOperatorType()==ManualTaskEnum.TaskType.OPERATOR_TYPE_3.getCode())
                .collect(Collectors
                        .toMap(ReconciliationVueVO::getOrderCode, Function.identity(), (key1, key2) -> key2));
        changeTaskStatus(resMapOpt3, ManualTaskEnum.TaskType.OPERATOR_TYPE_3.getCode(),taskId);
    }

    @Override
    public IAsyncDataImportAware<ReconciliationVueVO> getAsyncDataImportAware() {
        return asyncDataImportAware;
    }

    @Override
    public String getImportType() {
        return "abnormalOrderImport";
    }

    /**
     * Ignores the parameters and returns the import type string as the task type.
     */
    @Override
    public String getTaskType(DataImportParam param) {
        return getImportType();
    }

    /**
     * Sets one handling type on every detail of the task whose order code is a key of checkMap. It
     * copies the import row's note when that note is non-empty, then recomputes the task status.
     */
    void changeTaskStatus(Map<String, ReconciliationVueVO> checkMap,Integer type,String taskId){
        if (CollectionUtils.isEmpty(checkMap)) {
            return;
        }
        // The key set is copied into a list for the "in" condition on orderCode.
        Collection<String> listTemp = checkMap.keySet();
        List<String> orderCodeList = new ArrayList<>(listTemp.size());
        orderCodeList.addAll(listTemp);
        //更新任务明细
        List<ManualCheckTaskDetailVO> vos = manualCheckTaskDetailService.list(new Q().in("orderCode", orderCodeList).eq("taskId", taskId));
        //加入备注
        if(CollectionUtil.isNotEmpty(vos)){
            // Every loaded detail gets the new type, but a detail keeps its stored note when the
            // import row's note is null or empty.
            vos.forEach(item ->{
                if(checkMap.get(item.getOrderCode())!= null && !StringUtils.isEmpty(checkMap.get(item.getOrderCode()).getOperatorDesc())){
                    item.setOperatorDesc(checkMap.get(item.getOrderCode()).getOperatorDesc());
                }
                item.setOperatorType(type);
            });
        }

        // Called with whatever the lookup returned, including an empty result, and the status
        // recalculation below follows in either case.
        manualCheckTaskDetailService.batchUpdateFieldsByIdWithTx(vos, "operatorDesc",new String[]{"operatorType"});
        /**
         * 更新明细后更新任务状态
         */
        manualCheckTaskManage.changeTaskStatus(null,Long.valueOf(taskId));

    }
}
