/*
 * Imports remark values onto existing delivery records, keyed by order code, under the type string
 * remarkImport. importData first records the indexes of rows whose non-empty order code repeats an
 * earlier row's code. validate then looks up all given codes among records with soType 0 and
 * reports rows that are missing, duplicate or unknown. It copies the matching record id onto each
 * valid row. doImport then updates only the remark field of those rows by id. Messages number rows
 * by list position plus one, and accepted rows get no message.
 */
package com.calvatro.finance.business.manage.fin.importHandle;

import com.google.common.collect.Lists;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.manage.fin.RepSoDeliversService;
import com.calvatro.finance.business.mapper.fin.so.RepSoDeliversMapper;
import com.calvatro.finance.model.po.RepSoDeliversPO;
import com.calvatro.finance.model.vo.fin.RepSoDeliversVO;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.model.BaseEntity;
import com.calvatro.project.support.data.impt.IAsyncDataImportAware;
import com.calvatro.project.support.data.impt.IAsyncDataImportHandler;
import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.data.model.ExcelMsg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Component;
import org.springframework.util.ObjectUtils;

@Component("remarkImportHandler")
public class RemarkImportHandler implements IAsyncDataImportHandler<RepSoDeliversVO> {

    @Resource
    private RepSoDeliversMapper repSoDeliversMapper;

    @Resource
    private RepSoDeliversService repSoDeliversService;

    @Resource
    private IAsyncDataImportAware<RepSoDeliversVO> asyncDataImportAware;

    @Override
    public IAsyncDataImportAware<RepSoDeliversVO> getAsyncDataImportAware() {
        return this.asyncDataImportAware;
    }

    @Override
    public String getImportType() {
        return "remarkImport";
    }

    @Override
    public String getTaskType(DataImportParam param) {
        return getImportType();
    }

    @Override
    public List<ExcelMsg> importData(List<RepSoDeliversVO> list, DataImportParam dataImportParam) throws Exception {
        // The first row with each order code stays in the map, and each later row with that code
        // has its index added to keyList. For codes A, B, A, keyList holds only index 2, so the
        // first A is imported and the second is reported.
        HashMap<String, RepSoDeliversVO> hamap = new HashMap<>();
        List<Integer> keyList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (!ObjectUtils.isEmpty(list.get(i).getOrderCode())) {
                if (hamap.get(list.get(i).getOrderCode()) != null) {
                    keyList.add(i);
                } else {
                    hamap.put(list.get(i).getOrderCode(), list.get(i));
                }
            }
        }
        List<RepSoDeliversVO> insetList = new ArrayList<>();
        // validate fills insetList as a side effect; doImport runs only when it ends up non-empty.
        List<ExcelMsg> excelMsgs = this.validate(list,insetList,keyList);
        if (CollectionUtils.isNotEmpty(insetList)) {
            this.doImport(insetList,dataImportParam);
        }
        return excelMsgs;
    }


    private List<ExcelMsg> validate(List<RepSoDeliversVO> list, List<RepSoDeliversVO> insetList,List<Integer> keyList) {

        List<ExcelMsg> errors = Lists.newArrayList();
        // Rows without a code still contribute their null or empty value here, so this list is
        // empty only when the input list is.
        List<String> orderCodes = list.stream().map(RepSoDeliversVO::getOrderCode).collect(Collectors.toList());
        if (org.springframework.util.CollectionUtils.isEmpty(orderCodes)){
            return errors;
        }
        // One query fetches every record whose order code is among the given codes and whose
        // soType is 0. A code that matches only records of another soType counts as not existing.
        List<RepSoDeliversPO> repSoDeliversPOS = repSoDeliversMapper.list((AbstractQueryFilterParam) ((QueryParam) new Q()
                .in("orderCode",orderCodes)).eq("soType", 0));
        List<String> orderCodeList = repSoDeliversPOS.stream().map(RepSoDeliversPO::getOrderCode).collect(Collectors.toList());
        for (int i = 0; i < list.size(); i++) {
            // Checks run in a fixed order: missing code first, then duplicate, then existence. A
            // row therefore gets at most one message.
            if (ObjectUtils.isEmpty(list.get(i).getOrderCode())) {
                errors.add(new ExcelMsg(i + 1, "订单号必填"));
            }else if (keyList.contains(i)){
                errors.add(new ExcelMsg(i + 1, list.get(i).getOrderCode() +"该订单号重复！"));
            }
            else if (org.springframework.util.CollectionUtils.isEmpty(orderCodeList)) {
                errors.add(new ExcelMsg(i + 1, list.get(i).getOrderCode() +"该订单号不存在！"));
            }
            else if (!orderCodeList.contains(list.get(i).getOrderCode())) {
                errors.add(new ExcelMsg(i + 1, list.get(i).getOrderCode() +"该订单号不存在！"));
            }
            else {
                if (org.springframework.util.CollectionUtils.isEmpty(repSoDeliversPOS)){
                    return errors;
                }
                // When several records share an order code, the merge function keeps the first
                // record's id.
                Map<String, Long> map = repSoDeliversPOS.stream()
                        .collect(Collectors.toMap(RepSoDeliversPO::getOrderCode, BaseEntity::getId, (k1, k2) -> k1));
                // The row takes the id of the existing record, which is what the update by id in
                // doImport relies on.
                list.get(i).setId(map.get(list.get(i).getOrderCode()));
                insetList.add(list.get(i));
            }
        }

        return errors;

    }

    private void doImport(List<RepSoDeliversVO> list,DataImportParam dataImportParam) {

        if (org.springframework.util.CollectionUtils.isEmpty(list)){
            return;
        }

        // Only the remark column is written, for each row's id, through the service's batch update
        // method.
        repSoDeliversService.batchUpdateFieldsByIdWithTx(list,"remark");

    }


}
