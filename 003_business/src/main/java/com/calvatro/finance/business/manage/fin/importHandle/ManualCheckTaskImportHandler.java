/*
 * Handles the asynchronous spreadsheet import of manual check task detail rows, registered under
 * the type string manualCheckTaskImport. importData first runs validate, which produces one
 * message per row and collects the rows fit to insert. Only when that collection is non-empty does
 * doImport stamp each row with the task id from the import parameters. It then saves the rows in
 * chunks of at most 5000 through the detail service. Accepted rows get a message with empty text,
 * so the caller receives one message per input row.
 */
package com.calvatro.finance.business.manage.fin.importHandle;

import com.google.common.collect.Lists;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.finance.business.manage.fin.ManualCheckTaskDetailService;
import com.calvatro.finance.model.dto.fin.ManualCheckTaskDetailDTO;
import com.calvatro.project.support.data.impt.IAsyncDataImportAware;
import com.calvatro.project.support.data.impt.IAsyncDataImportHandler;
import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.data.model.ExcelMsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import ody.soa.util.CommonConstant;

import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

@Component("manualCheckTaskImportHandler")
public class ManualCheckTaskImportHandler implements IAsyncDataImportHandler<ManualCheckTaskDetailDTO> {

    @Resource
    private ManualCheckTaskDetailService manualCheckTaskDetailService;

    @Resource
    private IAsyncDataImportAware<ManualCheckTaskDetailDTO> asyncDataImportAware;

    @Override
    public IAsyncDataImportAware<ManualCheckTaskDetailDTO> getAsyncDataImportAware() {
        return this.asyncDataImportAware;
    }

    @Override
    public String getImportType() {
        return "manualCheckTaskImport";
    }

    /**
     * The parameter is ignored; the task type is always the same string as the import type.
     */
    @Override
    public String getTaskType(DataImportParam param) {
        return getImportType();
    }

    @Override
    public List<ExcelMsg> importData(List<ManualCheckTaskDetailDTO> list, DataImportParam dataImportParam) throws Exception {
        List<ManualCheckTaskDetailDTO> insetList = new ArrayList<>();
        // validate fills insetList as a side effect, so it must run before the emptiness check
        // below.
        List<ExcelMsg> excelMsgs = this.validate(list,insetList);
        if (!insetList.isEmpty()) {
            this.doImport(insetList,dataImportParam);
        }
        return excelMsgs;
    }


    private List<ExcelMsg> validate(List<ManualCheckTaskDetailDTO> list,List<ManualCheckTaskDetailDTO> insetList) {

        List<ExcelMsg> errors = Lists.newArrayList();

        if (CollectionUtils.isEmpty(list)) {
            return errors;
        }

        for (ManualCheckTaskDetailDTO manualCheckTaskDetailDTO : list) {

            // A row without an order code gets an error message and is skipped, so it is never
            // saved.
            if(ObjectUtils.isEmpty(manualCheckTaskDetailDTO.getOrderCode())){
                errors.add(new ExcelMsg(manualCheckTaskDetailDTO.getRow(), "结算单号必填"));
                continue;
            }

            // Accepted rows still get a message, with empty text, which keeps the message list
            // one-to-one with the input rows.
            errors.add(new ExcelMsg(manualCheckTaskDetailDTO.getRow(), ""));
            insetList.add(manualCheckTaskDetailDTO);

        }

        return errors;

    }

    private void doImport(List<ManualCheckTaskDetailDTO> list,DataImportParam dataImportParam) {

        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        Map<String, Object> parameters =  dataImportParam.getParameters();

        // The taskId parameter must be a String holding a number. A missing or non-numeric value
        // throws NumberFormatException, and a non-String value throws ClassCastException, before
        // any row is saved.
        Long taskId = Long.valueOf((String)parameters.get("taskId"));

        // The shared system context gets a fixed company id before any batch insert runs.
        SystemContext.setCompanyId(CommonConstant.COMPANY_ID);
        List<List<ManualCheckTaskDetailDTO>> lists = groupList(list);
        for (List<ManualCheckTaskDetailDTO> manualCheckTaskDetailDTOS : lists) {
            for (ManualCheckTaskDetailDTO manualCheckTaskDetailDTO : manualCheckTaskDetailDTOS) {
                manualCheckTaskDetailDTO.setTaskId(taskId);
            }
            // Each chunk of up to 5000 rows goes to its own batchAddWithTx call, after all its
            // rows carry the task id.
            manualCheckTaskDetailService.batchAddWithTx(manualCheckTaskDetailDTOS);
        }
    }

    /**
     * 按每组5000条拆分列表
     */
    public static List<List<ManualCheckTaskDetailDTO>> groupList(List<ManualCheckTaskDetailDTO> list){
        List<List<ManualCheckTaskDetailDTO>> listGroup = new ArrayList<>();
        int listSize = list.size();
        int newSize =5000;
        for (int i = 0; i < list.size(); i += newSize) {
            // Shrinks the last chunk to what remains. For 12000 rows the chunks cover 0-5000,
            // 5000-10000 and 10000-12000.
            if (i + newSize > listSize) {
                newSize = listSize - i;
            }
            // subList returns a view backed by the input list, so the chunks share that list
            // rather than copying it.
            List<ManualCheckTaskDetailDTO> newList = list.subList(i, i + newSize);
            listGroup.add(newList);
        }
        return listGroup;
    }
}
