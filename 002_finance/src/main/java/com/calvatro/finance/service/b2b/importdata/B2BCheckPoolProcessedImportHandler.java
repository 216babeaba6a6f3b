/*
 * Imports spreadsheet rows that mark B2B check-pool differences as manually processed, for either
 * purchase orders or return orders depending on projectType. importData runs a format check first,
 * then loads the channel's check-pool rows whose purchase or return codes match the surviving
 * rows, and drops rows with no pool match. For each remaining row it saves the raw import, inserts
 * one processed record built from the pool row and the import row, and then deletes the matched
 * pool entries. One lookup function, keyed by the same order code on both sides, is built once and
 * shared by the content check, the record builder and the deletion step. Error messages from both
 * validation stages are merged and returned to the async import framework.
 */
package com.calvatro.finance.service.b2b.importdata;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.b2b.B2bCheckPoolMapper;
import com.calvatro.finance.business.mapper.b2b.B2bCheckPoolProcessedMapper;
import com.calvatro.finance.common.CustomerDataTaskImportAware;
import com.calvatro.finance.model.dto.b2b.ProcessedOrderImportDTO;
import com.calvatro.finance.model.dto.channel.ValidateImportDTO;
import com.calvatro.finance.model.enums.b2b.B2BCheckProjectEnum;
import com.calvatro.finance.model.enums.b2b.CheckProcessedImportSouceEnum;
import com.calvatro.finance.model.enums.b2c.ManualProcessingTypeEnum;
import com.calvatro.finance.model.po.b2b.B2bCheckPoolPO;
import com.calvatro.finance.model.po.b2b.B2bCheckPoolProcessedPO;
import com.calvatro.finance.model.po.channel.ChannelDiffProcessImportBatchPO;
import com.calvatro.finance.service.b2b.B2bCheckPoolProcessedService;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.data.impt.IAsyncDataImportAware;
import com.calvatro.project.support.data.impt.IAsyncDataImportHandler;
import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.data.model.ExcelMsg;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.user.client.api.EmployeeContainer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class B2BCheckPoolProcessedImportHandler implements IAsyncDataImportHandler<ProcessedOrderImportDTO> {
    /**
     * Returned by getAsyncDataImportAware, so the import framework drives this handler through it.
     */
    @Resource
    private CustomerDataTaskImportAware<ProcessedOrderImportDTO> customerDataTaskImportAware;

    @Resource
    B2bCheckPoolProcessedService b2BCheckPoolProcessedService;
    @Resource
    private B2bCheckPoolMapper b2bCheckPoolMapper;
    @Resource
    B2bCheckPoolProcessedMapper b2bCheckPoolProcessedMapper;


    @Override
    public IAsyncDataImportAware<ProcessedOrderImportDTO> getAsyncDataImportAware() {
        return customerDataTaskImportAware;
    }

    protected Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Returns every row error from both validation stages, including when some rows were saved; an
     * empty result means all rows were imported.
     */
    @Override
    public List<ExcelMsg> importData(List<ProcessedOrderImportDTO> data, DataImportParam param) throws Exception {
        // projectType arrives as a String; a missing or non-numeric value makes Integer.valueOf
        // throw NumberFormatException before any validation runs.
        Integer projectType = Integer.valueOf((String) param.getParameters().get("projectType"));
        String channelCode = (String) param.getParameters().get("channelCode");
        String channelName = (String) param.getParameters().get("channelName");
        // Copies the caller's context map into SystemContext before the pool query and the saves
        // that run in this import.
        SystemContext.setContextMap((Map) param.getParameters().get("contextMap"));
        Long taskId = (Long) param.getParameters().get("taskId");
        // This batch record carries only channel and task identifiers and is passed to
        // saveImportOriginalData.
        ChannelDiffProcessImportBatchPO po = new ChannelDiffProcessImportBatchPO();
        po.setChannelCode(channelCode);
        po.setChannelName(channelName);
        po.setTaskId(taskId);
        SessionHelper.enableFilterCache();
        ValidateImportDTO<ProcessedOrderImportDTO> diffOrderImportDTOValidateImportDTO = this.validateDataFormatOrder(data, projectType);
        List<ExcelMsg> orderMessageList = new ArrayList<>(diffOrderImportDTOValidateImportDTO.getErrorMsg());
        if (CollectionUtils.isEmpty(diffOrderImportDTOValidateImportDTO.getList())) {
            logger.info("B2BCheckPoolProcessedImportHandler格式校验全部失败");
            return orderMessageList;
        }
        // From here on, data holds only rows that passed the format check, so every order code
        // used in the pool query is non-empty and unique within the batch.
        data = diffOrderImportDTOValidateImportDTO.getList();
        List<B2bCheckPoolPO> b2bCheckPoolPOS = this.queryB2bCheckPoolList(data, channelCode, projectType);
        // Built once, this lookup is reused by validateContent, by buildB2bCheckPoolProcessed and
        // by the deletion step, so all three resolve each row to the same pool record.
        Function<ProcessedOrderImportDTO, B2bCheckPoolPO> buildB2bCheckPoolPOFunction = buildChannelCheckPoolSnapshotFunction(b2bCheckPoolPOS, projectType);
        diffOrderImportDTOValidateImportDTO = this.validateContent(data, buildB2bCheckPoolPOFunction);
        orderMessageList.addAll(diffOrderImportDTOValidateImportDTO.getErrorMsg());
        if (CollectionUtils.isEmpty(diffOrderImportDTOValidateImportDTO.getList())) {
            logger.info("B2BCheckPoolProcessedImportHandler校验导入数据的数据是否存在");
            return orderMessageList;
        }
        List<ProcessedOrderImportDTO> updateList = diffOrderImportDTOValidateImportDTO.getList();
        // The raw import is recorded before the processed records are inserted and the pool rows
        // are deleted.
        b2BCheckPoolProcessedService.saveImportOriginalData(po, projectType, updateList, CheckProcessedImportSouceEnum.UPLOAD_UPDATE_DIFFERENCES.getKey());
        this.saveDealProcessedWithOrigin(updateList, buildB2bCheckPoolPOFunction, channelCode);
        return orderMessageList;
    }


    /**
     * Keeps only rows whose order code resolves to a pool record; a row with no match gets a "not
     * in check pool" message and is dropped.
     */
    private ValidateImportDTO<ProcessedOrderImportDTO> validateContent(List<ProcessedOrderImportDTO> list, Function<ProcessedOrderImportDTO, B2bCheckPoolPO> buildB2bCheckPoolPOFunction) {
        ValidateImportDTO<ProcessedOrderImportDTO> validateImportDTO = new ValidateImportDTO();
        List<ProcessedOrderImportDTO> successList = new ArrayList();
        List<ExcelMsg> errors = new ArrayList();
        for (ProcessedOrderImportDTO processedOrderImportDTO : list) {
            B2bCheckPoolPO apply = buildB2bCheckPoolPOFunction.apply(processedOrderImportDTO);
            if (apply == null) {
                ExcelMsg excelMsg = new ExcelMsg(processedOrderImportDTO.getRow(), "数据在核对池不存在");
                errors.add(excelMsg);
                continue;
            }
            successList.add(processedOrderImportDTO);
        }
        validateImportDTO.setErrorMsg(errors);
        validateImportDTO.setList(successList);
        return validateImportDTO;
    }


    /**
     * Indexes the pool rows by purchase or return code and returns a lookup that reads the same
     * kind of code from an import row; if two pool rows share a code, Collectors.toMap throws
     * IllegalStateException.
     */
    public static Function<ProcessedOrderImportDTO, B2bCheckPoolPO> buildChannelCheckPoolSnapshotFunction(List<B2bCheckPoolPO> b2bCheckPoolPOS, Integer projectType) {
        Function<B2bCheckPoolPO, String> checkpoolCodeFunction = buildCodeFunctionFunction(projectType);
        Map<String, B2bCheckPoolPO> checkPoolMap = b2bCheckPoolPOS.stream().collect(Collectors.toMap(checkpoolCodeFunction, Function.identity()));
        Function<ProcessedOrderImportDTO, String> importOrderFunction = buildCodeImportCodeFunction(projectType);
        // Yields null when no pool row carries the row's code, and validateContent treats that as
        // a missing record.
        return p -> {
            return checkPoolMap.get(importOrderFunction.apply(p));
        };
    }


    private List<B2bCheckPoolPO> queryB2bCheckPoolList(List<ProcessedOrderImportDTO> data, String channelCode, Integer projectType) {
        QueryParam queryParam = new Q();
        queryParam.eq("channelCode", channelCode);
        // Only the PURCHASE code selects purchase orders; any other project type, null included,
        // is treated as a return-order import.
        if (B2BCheckProjectEnum.PURCHASE.getCode().equals(projectType)) {
            List<String> platformPurchaseCodeList = data.stream().map(ProcessedOrderImportDTO::getPurchaseOrderNumber).collect(Collectors.toList());
            queryParam.in("platformPurchaseCode", platformPurchaseCodeList);
        } else {
            List<String> platformPurchaseCodeList = data.stream().map(ProcessedOrderImportDTO::getReturnOrderNumber).collect(Collectors.toList());
            queryParam.in("platformReturnedCode", platformPurchaseCodeList);
        }
        return b2bCheckPoolMapper.list(queryParam);
    }


    /**
     * Must pick the same kind of code as buildCodeFunctionFunction for the same project, otherwise
     * lookups in the snapshot map miss.
     */
    public static Function<ProcessedOrderImportDTO, String> buildCodeImportCodeFunction(Integer project) {
        Function<ProcessedOrderImportDTO, String> func = null;
        if (B2BCheckProjectEnum.PURCHASE.getCode().equals(project)) {
            func = ProcessedOrderImportDTO::getPurchaseOrderNumber;
        } else {
            func = ProcessedOrderImportDTO::getReturnOrderNumber;
        }
        return func;
    }


    /**
     * The pool-side counterpart of buildCodeImportCodeFunction; it chooses platformPurchaseCode
     * for PURCHASE and platformReturnedCode otherwise.
     */
    public static Function<B2bCheckPoolPO, String> buildCodeFunctionFunction(Integer project) {
        Function<B2bCheckPoolPO, String> func = null;
        if (B2BCheckProjectEnum.PURCHASE.getCode().equals(project)) {
            func = B2bCheckPoolPO::getPlatformPurchaseCode;
        } else {
            func = B2bCheckPoolPO::getPlatformReturnedCode;
        }
        return func;
    }


    /**
     * Only called with rows that passed validateContent, so the lookup function never returns null
     * here.
     */
    private void saveDealProcessedWithOrigin(List<ProcessedOrderImportDTO> updateList, Function<ProcessedOrderImportDTO, B2bCheckPoolPO> buildB2bCheckPoolPOFunction, String channelCode) {
        List<B2bCheckPoolProcessedPO> checkPoolProcessedList = updateList.stream().map(p -> buildB2bCheckPoolProcessed(p, buildB2bCheckPoolPOFunction)).collect(Collectors.toList());
        logger.info("B2BCheckPoolProcessedImportHandler插入已处理数据开始");
        b2bCheckPoolProcessedMapper.batchAdd(new BatchInsertParam(checkPoolProcessedList));
        logger.info("B2BCheckPoolProcessedImportHandler插入已处理数据结束");
        // Pool rows with an empty poolCode are left out of the deletion, though their processed
        // records were already inserted above.
        List<B2bCheckPoolPO> checkPoolPOList = updateList.stream().map(buildB2bCheckPoolPOFunction).filter(p -> StringUtils.isNotEmpty(p.getPoolCode())).collect(Collectors.toList());
        // Deletion runs only when at least one pool code remains.
        if (CollectionUtils.isNotEmpty(checkPoolPOList) && CollectionUtils.isNotEmpty(checkPoolPOList)) {
            b2bCheckPoolMapper.deleteCheckPoolByPoolCode(channelCode, checkPoolPOList);
        }
    }


    /**
     * Copies the pool snapshot fields and adds the manual-processing fields from the import row;
     * the lookup must resolve this row to a pool record, or the first getter throws
     * NullPointerException.
     */
    public B2bCheckPoolProcessedPO buildB2bCheckPoolProcessed(ProcessedOrderImportDTO importDTO, Function<ProcessedOrderImportDTO, B2bCheckPoolPO> processedOrderImportDTOB2bCheckPoolFunction) {
        B2bCheckPoolPO checkPoolPO = processedOrderImportDTOB2bCheckPoolFunction.apply(importDTO);
        B2bCheckPoolProcessedPO po = new B2bCheckPoolProcessedPO();
        // The processing user is whoever is logged in for this import, taken from
        // EmployeeContainer.
        String username = EmployeeContainer.getUserInfo().getUsername();
        po.setPoolCode(checkPoolPO.getPoolCode());
        po.setCheckProjectId(checkPoolPO.getCheckProjectId());
        po.setStoreCheckProjectId(checkPoolPO.getStoreCheckProjectId());
        po.setStoreCheckProjectName(checkPoolPO.getStoreCheckProjectName());
        po.setCheckProjectName(checkPoolPO.getCheckProjectName());
        po.setCheckProjectType(checkPoolPO.getCheckProjectType());
        po.setChannelCode(checkPoolPO.getChannelCode());
        po.setChannelName(checkPoolPO.getChannelName());
        po.setStoreId(checkPoolPO.getStoreId());
        po.setStoreCode(checkPoolPO.getStoreCode());
        po.setStoreName(checkPoolPO.getStoreName());
        po.setBillDate(checkPoolPO.getBillDate());
        po.setBillMonth(checkPoolPO.getBillMonth());
        // checkBillDate is the current time passed through FinDateUtils.formatDate, and
        // checkBillMonth is the first day of that date's month.
        Date date = FinDateUtils.formatDate(new Date());
        po.setCheckBillDate(date);
        Date firstDayOfMonth = DateUtils.getFirstDayOfMonth(date);
        po.setCheckBillMonth(firstDayOfMonth);
        po.setOrderFlag(checkPoolPO.getOrderFlag());
        po.setBusinessName(checkPoolPO.getBusinessName());
        po.setGoodsBusinessLine(checkPoolPO.getGoodsBusinessLine());
        po.setGoodsBusinessLineName(checkPoolPO.getGoodsBusinessLineName());
        po.setPlatformPurchaseCode(checkPoolPO.getPlatformPurchaseCode());
        po.setPlatformReturnedCode(checkPoolPO.getPlatformReturnedCode());
        po.setCheckStatus(checkPoolPO.getCheckStatus());
        po.setCheckTime(checkPoolPO.getCheckTime());
        po.setCheckAgreementDate(checkPoolPO.getCheckAgreementDate());
        // After format validation this status is always 2, and the amount is stored as the raw
        // text from the sheet.
        po.setManualProcessingStatus(importDTO.getManualProcessingStatus());
        //手动处理人工
        po.setManualProcessingType(ManualProcessingTypeEnum.ARTIFICIAL.getValue());
        po.setManualProcessingUsername(username);
        po.setManualProcessingTime(new Date());
        po.setManualProcessingRemark(importDTO.getRemark());
        po.setAmountText(importDTO.getAmountText());
        po.setErpCheckAmount(checkPoolPO.getErpCheckAmount());
        po.setOmsCheckAmount(checkPoolPO.getOmsCheckAmount());
        po.setDiffCheckAmount(checkPoolPO.getDiffCheckAmount());
        return po;
    }


    /**
     * Applies the rules in a fixed order: remark length, status, order code, amount, then
     * duplicate code. Each row stops at its first failing rule and gets exactly one message.
     */
    private ValidateImportDTO<ProcessedOrderImportDTO> validateDataFormatOrder(List<ProcessedOrderImportDTO> data, Integer projectType) {
        // Allows an optional minus sign, digits, and at most two decimals: "-12.5" passes, while
        // "12.345" passes NumberUtils.isNumber but fails here and gets the two-decimals message.
        String reg = "^(-)?\\d+(\\.\\d{1,2})?$";
        Pattern pattern = Pattern.compile(reg);
        ValidateImportDTO<ProcessedOrderImportDTO> validateImportDTO = new ValidateImportDTO();
        List<ExcelMsg> errors = Lists.newArrayList();
        List<ProcessedOrderImportDTO> successList = new ArrayList<>();
        Set<String> orderSet = new HashSet<>();
        for (ProcessedOrderImportDTO p : data) {
            String remark = p.getRemark();
            // A null or empty remark is allowed; only remarks longer than 100 characters are
            // rejected.
            if (StringUtils.isNotEmpty(remark) && remark.length() > 100) {
                ExcelMsg excelMsg = new ExcelMsg(p.getRow(), "备注长度不能超过100");
                errors.add(excelMsg);
                continue;
            }

            Integer dealStatus = p.getManualProcessingStatus();
            // The null check comes first so the comparison with 2 never unboxes null; any status
            // other than 2 is rejected.
            if (dealStatus == null || dealStatus != 2) {
                ExcelMsg excelMsg = new ExcelMsg(p.getRow(), "处理状态未填写，或者填写的2之外的内容");
                errors.add(excelMsg);
                continue;
            }
            // The label in messages follows the project type: purchase order number for PURCHASE,
            // return order number otherwise.
            String message = "采购单号";
            String orderCode = null;
            if (B2BCheckProjectEnum.PURCHASE.getCode().equals(projectType)) {
                orderCode = p.getPurchaseOrderNumber();
            } else {
                message = "退货单号";
                orderCode = p.getReturnOrderNumber();
            }
            if (StringUtils.isEmpty(orderCode)) {
                ExcelMsg excelMsg = new ExcelMsg(p.getRow(), "未填写" + message);
                errors.add(excelMsg);
                continue;
            }
            String amount = p.getAmountText();
            // An empty amount skips all amount checks, so rows without an amount are accepted.
            if (StringUtils.isNotEmpty(amount)) {
                Matcher matcher = pattern.matcher(amount);
                if (!NumberUtils.isNumber(amount)) {
                    ExcelMsg excelMsg = new ExcelMsg(p.getRow(), "处理金额请填写数字");
                    errors.add(excelMsg);
                    continue;
                } else if (!matcher.matches()) {
                    ExcelMsg excelMsg = new ExcelMsg(p.getRow(), "最多支持两位小数。");
                    errors.add(excelMsg);
                    continue;
                } else {
                    // The bound is checked on the absolute value, so "-100000000.00" is rejected
                    // while "-99999999.99" and "99999999.99" pass.
                    BigDecimal bigDecimal = new BigDecimal(amount).abs();
                    if (bigDecimal.compareTo(new BigDecimal("99999999.99")) > 0) {
                        ExcelMsg excelMsg = new ExcelMsg(p.getRow(), "金额区间为【-99999999.99，99999999.99】");
                        errors.add(excelMsg);
                        continue;
                    }
                }
            }
            // The first valid row with a code keeps it and later rows with that code are reported
            // as duplicates; a row that fails an earlier rule does not claim its code.
            if (orderSet.contains(orderCode)) {
                ExcelMsg excelMsg = new ExcelMsg(p.getRow(), message + "重复");
                errors.add(excelMsg);
                continue;
            }
            orderSet.add(orderCode);
            successList.add(p);
        }

        logger.info("validateOrder 失败条数:{},成功条数:{}", errors.size(), successList.size());
        logger.info("validateOrder 导入失败数据:{}", JSONObject.toJSONString(errors));
        validateImportDTO.setErrorMsg(errors);
        validateImportDTO.setList(successList);
        return validateImportDTO;
    }


    /**
     * Identifies this handler to the import framework.
     */
    @Override
    public String getImportType() {
        return "b2bCheckDiffOrderImport";
    }

    @Override
    public String getTaskType(DataImportParam param) {
        // A caller-supplied taskType takes precedence; if it is absent or empty, the import type
        // is used.
        String taskType = (String) param.getParameters().get("taskType");
        if (StringUtils.isEmpty(taskType)) {
            taskType = this.getImportType();
        }
        return taskType;
    }
}
