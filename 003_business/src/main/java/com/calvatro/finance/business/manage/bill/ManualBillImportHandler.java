/*
 * Imports spreadsheet rows of manual account adjustments for reconciliation through the async
 * import framework. importData hands every row to validate, which loads the statements for all
 * order codes in one query, then sorts each row into either an error message tagged with its row
 * or the insert list. doImport runs only when that list is non-empty; it converts the rows and
 * writes them in one batch. The platformId import parameter picks the statement type filter in
 * both steps and the allowed adjustment types during validation. Valid rows are inserted even when
 * other rows in the same file fail.
 */
package com.calvatro.finance.business.manage.bill;

import com.google.common.collect.Lists;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.mapper.ar.bill.ReconciliationAccountAdjustmentMapper;
import com.calvatro.finance.business.mapper.fin.so.SoFinancialStatementsMapper;
import com.calvatro.finance.model.constant.ReconciliationConstant;
import com.calvatro.finance.model.constant.ordersyn.OrderSynConst;
import com.calvatro.finance.model.dto.bill.ReconciliationAccountAdjustmentDTO;
import com.calvatro.finance.model.enums.PlatformEnum;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.po.SoFinancialStatementsPO;
import com.calvatro.finance.model.po.bill.ReconciliationAccountAdjustmentPO;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.data.impt.IAsyncDataImportAware;
import com.calvatro.project.support.data.impt.IAsyncDataImportHandler;
import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.data.model.ExcelMsg;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.util.CommonConstant;

import org.slf4j.Logger;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * 人工账单导入
 */
@Component("manualBillImportHandler")
public class ManualBillImportHandler implements IAsyncDataImportHandler<ReconciliationAccountAdjustmentDTO> {
    protected final Logger logger = LogUtils.getLogger(this.getClass());

    @Resource
    private ReconciliationAccountAdjustmentMapper reconciliationAccountAdjustmentMapper;

    @Resource
    private IAsyncDataImportAware<ReconciliationAccountAdjustmentDTO> asyncDataImportAware;

    /**
     * Queried twice per import: once to validate rows and again in doImport to copy channel and
     * outside order numbers onto the new records.
     */
    @Resource
    private SoFinancialStatementsMapper soFinancialStatementsMapper;

    @Override
    public IAsyncDataImportAware<ReconciliationAccountAdjustmentDTO> getAsyncDataImportAware() {
        return asyncDataImportAware;
    }

    @Override
    public String getImportType() {
        return "manualBillImport";
    }

    /**
     * The task type is the import type for any parameter set.
     */
    @Override
    public String getTaskType(DataImportParam param) {
        return getImportType();
    }

    @Override
    public List<ExcelMsg> importData(List<ReconciliationAccountAdjustmentDTO> list, DataImportParam dataImportParam) throws Exception {
        // Filled by validate as an output argument with the rows that passed every check.
        List<ReconciliationAccountAdjustmentDTO> insetList = new ArrayList<>();
        List<ExcelMsg> errors = this.validate(list, insetList, dataImportParam);
        // Skips the insert when every row failed, so no empty batch is written.
        if (!insetList.isEmpty()) {
            this.doImport(insetList, dataImportParam);
        }
        // Errors come back even when some rows were inserted, so a file can be partly imported.
        return errors;
    }

    /**
     * The undeleted statements of the order codes. The operation and merchant platforms each look up
     * only their own statement type. Any other platform id queries with no type filter.
     */
    private List<SoFinancialStatementsPO> listStatements(List<String> orderCodes, Integer platformId) {
        QueryParam queryParam = new QueryParam();
        queryParam.in("order_code",orderCodes);
        queryParam.eq("is_deleted",0);
        // platformId must not be null, because equals is called on it.
        if(platformId.equals(PlatformEnum.OPERATION.getValue())){
            queryParam.eq("statements_type", ReconciliationEnum.STATEMENTS_TYPE_1.getType());
        }else if(platformId.equals(PlatformEnum.MERCHANT.getValue())){
            queryParam.eq("statements_type", ReconciliationEnum.STATEMENTS_TYPE_2.getType());
        }
        return soFinancialStatementsMapper.list(queryParam);
    }

    private List<ExcelMsg> validate(List<ReconciliationAccountAdjustmentDTO> list, List<ReconciliationAccountAdjustmentDTO> insetList, DataImportParam dataImportParam) {
        // Throws ClassCastException if the value is not an Integer. A missing key gives null,
        // which fails later in listStatements.
        Integer platformId = (Integer)dataImportParam.getParameters().get("platformId");
        List<ExcelMsg> errors = Lists.newArrayList();
        // Every row's code is collected, including blank ones; those rows are rejected in the
        // loop.
        List<String> orderCodes = list.stream().map(ReconciliationAccountAdjustmentDTO::getOrderCode).collect(Collectors.toList());
        List<SoFinancialStatementsPO> soFinancialStatementsPOS = listStatements(orderCodes, platformId);
        // When several statements share an order code, the merge function keeps the first one the
        // mapper returned.
        Map<String, SoFinancialStatementsPO> financialStatementsPOMap = soFinancialStatementsPOS.stream().collect(Collectors.toMap(x->x.getOrderCode(), Function.identity(), (k1, k2) -> k1));
        // Checks run in a fixed order, and the first failure gives the row's only message. Reason
        // and order code are checked before the statement lookup, so a row with a blank reason
        // reports that even if its order is unknown.
        for (ReconciliationAccountAdjustmentDTO dto : list) {
            if (ObjectUtils.isEmpty(dto.getAccountAdjustmentReson())) {
                errors.add(new ExcelMsg(dto.getRow(), "变动理由必填"));
            } else if (dto.getAccountAdjustmentReson().length() > ReconciliationEnum.ACCOUNT_ADEJUSTMENT_RESOUNCE_LENGTH.getType()) {
                errors.add(new ExcelMsg(dto.getRow(), "变动理由不能超过20个字"));
            } else if (ObjectUtils.isEmpty(dto.getOrderCode())) {
                errors.add(new ExcelMsg(dto.getRow(), "订单号必填"));
            } else if(!(financialStatementsPOMap == null || financialStatementsPOMap.isEmpty()) && financialStatementsPOMap.get(dto.getOrderCode()) != null){
                SoFinancialStatementsPO statementsPO = financialStatementsPOMap.get(dto.getOrderCode());
                // A statement with check flag 1 blocks any manual adjustment for that order.
                if(statementsPO.getCheckFlag() != null && statementsPO.getCheckFlag() == 1){
                    errors.add(new ExcelMsg(dto.getRow(), "该订单对账已“一致”，不能进行人工作业。"));
                } else if (ObjectUtils.isEmpty(dto.getOrderCode())) {
                    errors.add(new ExcelMsg(dto.getRow(), "订单号必填"));
                } else if (ObjectUtils.isEmpty(dto.getAccountAdjustmentAmount())) {
                    errors.add(new ExcelMsg(dto.getRow(), "变动金额必填"));
                } else if (!(new BigDecimal("0.01").compareTo(dto.getAccountAdjustmentAmount()) <= 0) ||
                        !(dto.getAccountAdjustmentAmount().scale() <= 2)) {
                    errors.add(new ExcelMsg(dto.getRow(), "变动金额支持大于0且支持两位小数的数字"));
                } else if (ObjectUtils.isEmpty(dto.getAccountAdjustmentType())) {
                    errors.add(new ExcelMsg(dto.getRow(), "操作类型必填"));
                } else if (ObjectUtils.isEmpty(dto.getAmountDirection())) {
                    errors.add(new ExcelMsg(dto.getRow(), "作业类型必填"));
                } else if (!OrderSynConst.AMOUNT_DIRECTION_LIST.contains(dto.getAmountDirection())) {
                    errors.add(new ExcelMsg(dto.getRow(), "作业类型错误"));
                    logger.info("作业类型错误: orderCode:{}",statementsPO.getOrderCode());
                } else if (platformId.equals(PlatformEnum.OPERATION.getValue()) && !OrderSynConst.ACCOUNT_ADJUSTMENTTYPE_LIST_1.contains(dto.getAccountAdjustmentType())){
                    errors.add(new ExcelMsg(dto.getRow(), "操作类型错误"));
                    logger.info("操作类型错误: orderCode:{}",statementsPO.getOrderCode());
                } else if(platformId.equals(PlatformEnum.MERCHANT.getValue()) && !OrderSynConst.ACCOUNT_ADJUSTMENTTYPE_LIST_2.contains(dto.getAccountAdjustmentType())){
                    errors.add(new ExcelMsg(dto.getRow(), "操作类型错误"));
                    logger.info("操作类型错误: orderCode:{}",statementsPO.getOrderCode());
                } else {
                    // Only reached after every check passed, so insetList holds rows in input
                    // order.
                    insetList.add(dto);
                }
            }else {
                errors.add(new ExcelMsg(dto.getRow(), "该订单号在对账记录中不存在！"));
            }
        }
        return errors;
    }

    private void doImport(List<ReconciliationAccountAdjustmentDTO> list, DataImportParam dataImportParam) {
        // Guards direct callers; importData already skips empty lists.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        // Set before batchAdd runs, so SystemContext holds this company id during the insert.
        SystemContext.setCompanyId(CommonConstant.COMPANY_ID);
        List<ReconciliationAccountAdjustmentPO> insertList = new ArrayList<>();
        List<String> orderCodes =  list.stream().map(ReconciliationAccountAdjustmentDTO::getOrderCode).collect(Collectors.toList());
        // This second lookup uses the same deleted and statement type filters as validation.
        Map<String, Object> parameters = dataImportParam.getParameters();
        Integer platformId = (Integer)parameters.get("platformId");
        List<SoFinancialStatementsPO> soFinancialStatementsPOS = listStatements(orderCodes, platformId);
        list.forEach(x -> {
            // Fields shared by the DTO and the record are copied; the lines below set the rest.
            ReconciliationAccountAdjustmentPO adjustmentPO = x.convertTo(ReconciliationAccountAdjustmentPO.class);
            // Each new adjustment starts with audit type 0, task id zero and check flag 0,
            // whatever the spreadsheet held.
            adjustmentPO.setAuditType(ReconciliationEnum.AUDIT_TYPE_0.getType());
            adjustmentPO.setTaskId(ReconciliationConstant.LONG_ZERO);
            adjustmentPO.setCheckFlag(ReconciliationEnum.CHECK_FLAG_0.getType());
            // User name and id are optional parameters. The id is parsed from its string form, so
            // a non-numeric value throws NumberFormatException and stops the whole batch.
            if (Objects.nonNull(parameters.get("userName"))) {
                adjustmentPO.setCreateUsername(parameters.get("userName").toString());
            }
            if (Objects.nonNull(parameters.get("userId"))) {
                adjustmentPO.setCreateUserid(Long.valueOf(parameters.get("userId").toString()));
            }
            if(!CollectionUtils.isEmpty(soFinancialStatementsPOS)){
                // Every statement is scanned for each row. If several statements match one order
                // code, the last one sets channel and outside number, unlike the first-wins map in
                // validate.
                soFinancialStatementsPOS.forEach(y->{
                    if(y.getOrderCode().equals(x.getOrderCode())){
                        adjustmentPO.setChannelCode(y.getSysSource());
                        adjustmentPO.setOutsideNo(y.getOutOrderNo());
                    }
                });
            }
            insertList.add(adjustmentPO);
        });
        // All rows go in one batch insert.
        reconciliationAccountAdjustmentMapper.batchAdd(new BatchInsertParam(insertList));
    }

}
