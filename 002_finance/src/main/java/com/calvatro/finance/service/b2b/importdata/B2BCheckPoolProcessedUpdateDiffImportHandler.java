/*
 * Runs an asynchronous spreadsheet import that overwrites the handling amount, handling remark and
 * handling username on processed B2B check-pool rows that already exist. importData reads the task
 * parameters and checks row formats. It then queries the stored rows for the surviving order codes
 * and drops rows that match none. Finally it saves the raw import and batch-updates the matches,
 * writing one before/after log per row. One lookup function, built from the queried rows, serves
 * both the matching check and the update step. Errors from both checks go into one list, which is
 * returned to the import framework.
 */
package com.calvatro.finance.service.b2b.importdata;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.finance.business.mapper.b2b.B2bCheckPoolProcessedMapper;
import com.calvatro.finance.common.CustomerDataTaskImportAware;
import com.calvatro.finance.model.dto.b2b.ProcessedOrderImportDTO;
import com.calvatro.finance.model.dto.channel.ValidateImportDTO;
import com.calvatro.finance.model.enums.SysConfigEnum;
import com.calvatro.finance.model.enums.b2b.B2BCheckProjectEnum;
import com.calvatro.finance.model.enums.b2b.CheckProcessedImportSouceEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.b2b.B2bCheckPoolProcessedPO;
import com.calvatro.finance.model.po.channel.ChannelDiffProcessImportBatchPO;
import com.calvatro.finance.model.po.common.SysConfigLogPO;
import com.calvatro.finance.service.b2b.B2bCheckPoolProcessedService;
import com.calvatro.finance.service.common.SysConfigLogService;
import com.calvatro.project.support.data.impt.IAsyncDataImportAware;
import com.calvatro.project.support.data.impt.IAsyncDataImportHandler;
import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.data.model.ExcelMsg;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.user.client.api.EmployeeContainer;

import java.math.BigDecimal;
import java.util.ArrayList;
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
public class B2BCheckPoolProcessedUpdateDiffImportHandler implements IAsyncDataImportHandler<ProcessedOrderImportDTO> {

    @Resource
    private CustomerDataTaskImportAware<ProcessedOrderImportDTO> customerDataTaskImportAware;

    @Override
    public IAsyncDataImportAware<ProcessedOrderImportDTO> getAsyncDataImportAware() {
        // The import framework takes its task-tracking callbacks from this injected aware object.
        return customerDataTaskImportAware;
    }

    @Resource
    B2bCheckPoolProcessedService b2BCheckPoolProcessedService;
    @Resource
    private SysConfigLogService sysConfigLogService;

    @Resource
    private B2bCheckPoolProcessedMapper b2BCheckPoolProcessedMapper;

    protected Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * 更新核销明细数据
     *
     * @param data
     * @return
     * @throws Exception
     */
    @Override
    public List<ExcelMsg> importData(List<ProcessedOrderImportDTO> data, DataImportParam param) throws Exception {

        // projectType must arrive as a numeric String. A missing or non-numeric value makes
        // Integer.valueOf throw, and a non-String value fails the cast, so the whole import aborts
        // before any row is checked.
        Integer projectType = Integer.valueOf((String) param.getParameters().get("projectType"));
        String channelCode = (String) param.getParameters().get("channelCode");
        String channelName = (String) param.getParameters().get("channelName");
        // The caller's context map is installed on the current thread so that later service calls
        // in this import can read it.
        SystemContext.setContextMap((Map) param.getParameters().get("contextMap"));
        Long taskId = (Long) param.getParameters().get("taskId");

        //一次日志记录
        ChannelDiffProcessImportBatchPO po = new ChannelDiffProcessImportBatchPO();
        // This batch record carries the channel and task id and is passed to
        // saveImportOriginalData further down.
        po.setChannelCode(channelCode);
        po.setChannelName(channelName);
        po.setTaskId(taskId);

        SessionHelper.enableFilterCache();
        // 校验参数的合法性，处理备注必填
        ValidateImportDTO<ProcessedOrderImportDTO> diffOrderImportDTOValidateImportDTO = validateDataFormatOrder(data, projectType);
        // The errors are copied into a fresh list so the content-check errors can be appended to
        // the same list later.
        List<ExcelMsg> orderMessageList = new ArrayList<>(diffOrderImportDTOValidateImportDTO.getErrorMsg());

        // If every row fails the format check, the method returns early and the database is never
        // queried.
        if (CollectionUtils.isEmpty(diffOrderImportDTOValidateImportDTO.getList())) {
            logger.info("B2BCheckPoolProcessedImportHandler格式校验全部失败");
            return orderMessageList;
        }
        // From here on, data holds only the rows that passed the format check, so the content
        // check sees nothing else.
        data = diffOrderImportDTOValidateImportDTO.getList();

        // 3.根据有效的数据去查询是否所有导入的数据都能对应到一条采购/退货单
        List<B2bCheckPoolProcessedPO> b2bCheckPoolPOS = b2BCheckPoolProcessedService.queryB2bCheckPooProcesselList(data, channelCode, projectType);
        // 工具方法，构建引入的映射数据
        Function<ProcessedOrderImportDTO, B2bCheckPoolProcessedPO> checkPoolProcessedFunction = buildCheckPoolProcessedFunction(b2bCheckPoolPOS, projectType);
        // The same lookup function is reused in saveDealProcessedWithOrigin, which is why it is
        // built once and kept.
        diffOrderImportDTOValidateImportDTO = validateContent(data, checkPoolProcessedFunction, projectType);
        orderMessageList.addAll(diffOrderImportDTOValidateImportDTO.getErrorMsg());

        if (CollectionUtils.isEmpty(diffOrderImportDTOValidateImportDTO.getList())) {
            logger.info("B2BCheckPoolProcessedImportHandler校验导入数据的数据是否存在");
            return orderMessageList;
        }

        List<ProcessedOrderImportDTO> updateList = diffOrderImportDTOValidateImportDTO.getList();
        //保存导入信息
        b2BCheckPoolProcessedService.saveImportOriginalData(po, projectType, updateList, CheckProcessedImportSouceEnum.UPLOAD_UPDATE_DIFFERENCES.getKey());
        // 4.保存记录，和更新前的记录
        saveDealProcessedWithOrigin(updateList, checkPoolProcessedFunction);

        return orderMessageList;
    }


    /**
     * The purchase project type keys stored rows by platform purchase code. Any other projectType
     * value, including one not in the enum, keys them by platform returned code.
     */
    public static Function<B2bCheckPoolProcessedPO, String> buildCodeFunctionFunction(Integer project) {
        Function<B2bCheckPoolProcessedPO, String> codeFunction;
        if (B2BCheckProjectEnum.PURCHASE.getCode().equals(project)) {
            codeFunction = B2bCheckPoolProcessedPO::getPlatformPurchaseCode;
        } else {
            codeFunction = B2bCheckPoolProcessedPO::getPlatformReturnedCode;
        }
        return codeFunction;
    }

    public static Function<ProcessedOrderImportDTO, B2bCheckPoolProcessedPO> buildCheckPoolProcessedFunction(List<B2bCheckPoolProcessedPO> b2bCheckPoolPOS, Integer projectType) {
        // 根据单号构建映射的方法
        Function<B2bCheckPoolProcessedPO, String> checkpoolCodeFunction = buildCodeFunctionFunction(projectType);
        // toMap is given no merge function, so two queried rows with the same code throw
        // IllegalStateException and abort the import.
        Map<String, B2bCheckPoolProcessedPO> checkPoolMap = b2bCheckPoolPOS.stream()
                .collect(Collectors.toMap(checkpoolCodeFunction, Function.identity()));
        // The row-side key comes from the sibling handler's code function for the same
        // projectType, so both sides of the lookup use the same kind of order code.
        Function<ProcessedOrderImportDTO, String> importOrderFunction = B2BCheckPoolProcessedImportHandler.buildCodeImportCodeFunction(projectType);
        // The returned lookup yields null for any row whose code has no queried match, and
        // validateContent relies on that null.
        return p -> checkPoolMap.get(importOrderFunction.apply(p));
    }

    /***
     * 校验导入数据的是否都找的到对应的采购或者退货单
     * @param list
     * @param projectType
     * @return
     */
    private ValidateImportDTO<ProcessedOrderImportDTO> validateContent(List<ProcessedOrderImportDTO> list,
                                                                       Function<ProcessedOrderImportDTO, B2bCheckPoolProcessedPO> checkPoolProcessedFunction,
                                                                       Integer projectType) {
        ValidateImportDTO<ProcessedOrderImportDTO> validateImportDTO = new ValidateImportDTO<>();
        List<ProcessedOrderImportDTO> successList = new ArrayList<>();
        List<ExcelMsg> errors = new ArrayList<>();

        for (ProcessedOrderImportDTO processedOrderImportDTO : list) {
            B2bCheckPoolProcessedPO b2bCheckPoolProcessedPO = checkPoolProcessedFunction.apply(processedOrderImportDTO);
            // The label is the project name plus "单", giving an error such as "找不到对应" + name +
            // "单".
            String name = B2BCheckProjectEnum.getByCode(projectType).getName() + "单";
            // A null result means no stored row carries this order code. The row is reported by
            // its spreadsheet row number and left out of the update.
            if (b2bCheckPoolProcessedPO == null) {
                ExcelMsg excelMsg = new ExcelMsg(processedOrderImportDTO.getRow(), "找不到对应" + name);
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
     * 更新被导入的数据
     *
     * @param updateList
     * @param buildB2bCheckPoolPOFunction
     */
    private void saveDealProcessedWithOrigin(List<ProcessedOrderImportDTO> updateList, Function<ProcessedOrderImportDTO, B2bCheckPoolProcessedPO> buildB2bCheckPoolPOFunction
    ) {
        List<SysConfigLogPO> sysConfigLogPOList = new ArrayList<>();
        // The username is read once, before the stream runs, and stamped on every updated row.
        // This needs employee info to be present on the current thread.
        String username = EmployeeContainer.getUserInfo().getUsername();
        List<B2bCheckPoolProcessedPO> checkPoolProcessedList = updateList.stream()
                .map(p -> {
                    // The lookup cannot return null here, because validateContent kept only the
                    // rows that matched.
                    B2bCheckPoolProcessedPO b2bCheckPoolProcessedPO = buildB2bCheckPoolPOFunction.apply(p);
                    // The object is serialised before any setter runs, so the log records the
                    // prior state. Moving this line below the setters would make the before and
                    // after contents identical.
                    String operateBefore = JSON.toJSONString(b2bCheckPoolProcessedPO);
                    // 更新各个字段
                    // 处理金额
                    b2bCheckPoolProcessedPO.setAmountText(p.getAmountText());
                    // 数据的处理备注
                    b2bCheckPoolProcessedPO.setManualProcessingRemark(p.getRemark());
                    // 手工处理用户
                    b2bCheckPoolProcessedPO.setManualProcessingUsername(username);
                    //更新日志
                    SysConfigLogPO sysConfigLogPO = buildSysConfigLog(b2bCheckPoolProcessedPO, operateBefore);
                    sysConfigLogPOList.add(sysConfigLogPO);
                    return b2bCheckPoolProcessedPO;
                }).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(checkPoolProcessedList)) {
            // Only these six columns are written, and rows are matched by id. Any other field
            // changed on the objects is not persisted.
            b2BCheckPoolProcessedMapper.batchUpdate(new BatchUpdateParam(checkPoolProcessedList).withUpdateFields("manualProcessingRemark", "manualProcessingUsername", "amountText",
                    "updateUsername", "updateUserid", "updateTime").eqField("id"));

            //保存批量操作日志
            sysConfigLogService.batchSaveSysConfig(sysConfigLogPOList, TaskStatusEnum.SUCCESS.getKey());
        }
    }

    /**
     * 记录操作日志
     *
     * @param b2bCheckPoolProcessedPO
     * @param operateBefore
     * @return
     */
    private SysConfigLogPO buildSysConfigLog(B2bCheckPoolProcessedPO b2bCheckPoolProcessedPO, String operateBefore) {
        SysConfigLogPO sysConfigLogPO = new SysConfigLogPO();
        // The log entry is filed under the channel code as sub-model and the row id as reference,
        // within the b2b diff-process model.
        sysConfigLogPO.setSubModel(b2bCheckPoolProcessedPO.getChannelCode());
        sysConfigLogPO.setRefId(b2bCheckPoolProcessedPO.getId());
        sysConfigLogPO.setModel(SysConfigEnum.b2b_check_diff_process.getName());

        sysConfigLogPO.setBeforeContent(operateBefore);
        // The after content is serialised once the setters have been applied, so it shows the new
        // amount, remark and username.
        sysConfigLogPO.setAfterContent(JSON.toJSONString(b2bCheckPoolProcessedPO));
        return sysConfigLogPO;
    }

    /**
     * 校验订单基本数据
     * @param data
     * @param projectType
     * @return
     */
    private ValidateImportDTO<ProcessedOrderImportDTO> validateDataFormatOrder(List<ProcessedOrderImportDTO> data, Integer projectType) {
        // The pattern allows an optional leading minus, digits, and an optional point followed by
        // one or two digits. For example, "12.5" and "-3" match, while "12.345", "+5" and ".5" do
        // not.
        String reg = "^(-)?\\d+(\\.\\d{1,2})?$";
        Pattern pattern = Pattern.compile(reg);
        ValidateImportDTO<ProcessedOrderImportDTO> validateImportDTO = new ValidateImportDTO<>();
        List<ExcelMsg> errors = Lists.newArrayList();
        List<ProcessedOrderImportDTO> successList = new ArrayList<>();
        Set<String> orderSet = new HashSet<>();
        // The checks run in this order: remark present, remark length, order code, amount,
        // duplicate. The first failure records an error and skips the row, so each row gets at
        // most one message.
        for (ProcessedOrderImportDTO p : data) {
            String remark = p.getRemark();
            if (StringUtils.isEmpty(remark)) {
                ExcelMsg excelMsg = new ExcelMsg(p.getRow(), "备注必填");
                errors.add(excelMsg);
                continue;
            }
            // The limit counts Java chars, so 101 characters fails and exactly 100 passes.
            if (remark.length() > 100) {
                ExcelMsg excelMsg = new ExcelMsg(p.getRow(), "备注长度不能超过100");
                errors.add(excelMsg);
                continue;
            }
            String message = "采购单号";
            String orderCode;
            // Every non-purchase project type reads the return order number and uses the
            // return-order label in its messages.
            if (B2BCheckProjectEnum.PURCHASE.getCode().equals(projectType)) {
                orderCode = p.getPurchaseOrderNumber();
            } else {
                message = "退货单号";
                orderCode = p.getReturnOrderNumber();
            }
            if (StringUtils.isEmpty(orderCode)) {
                ExcelMsg excelMsg = new ExcelMsg(p.getRow(), message + "必填");
                errors.add(excelMsg);
                continue;
            }
            String amount = p.getAmountText();
            if (StringUtils.isNotEmpty(amount)) {
                Matcher matcher = pattern.matcher(amount);
                // The numeric check runs before the pattern check, so "abc" gets the
                // fill-in-a-number message, while "1.234" passes it and gets the two-decimals
                // message instead.
                if (!NumberUtils.isNumber(amount)) {
                    ExcelMsg excelMsg = new ExcelMsg(p.getRow(), "处理金额请填写数字");
                    errors.add(excelMsg);
                    continue;
                }
                if (matcher.matches() == false) {
                    ExcelMsg excelMsg = new ExcelMsg(p.getRow(), "最多支持两位小数。");
                    errors.add(excelMsg);
                    continue;
                }
                // The absolute value is compared, so both signs share one limit. For example,
                // "99999999.99" passes, while "-100000000" gives abs 100000000, which is greater,
                // so the row is rejected.
                BigDecimal bigDecimal = new BigDecimal(amount).abs();
                if (bigDecimal.compareTo(new BigDecimal("99999999.99")) > 0) {
                    ExcelMsg excelMsg = new ExcelMsg(p.getRow(), "金额区间为【-99999999.99，99999999.99】");
                    errors.add(excelMsg);
                    continue;
                }
            }
            // Duplicates are detected only among rows that passed the earlier checks. The first
            // occurrence is kept and each later one is reported.
            if (orderSet.contains(orderCode)) {
                ExcelMsg excelMsg = new ExcelMsg(p.getRow(), message + "重复");
                errors.add(excelMsg);
                continue;
            }
            orderSet.add(orderCode);
            successList.add(p);
        }
        // The counts cover only this format stage, not the later content check.
        logger.info("validateOrder 失败条数:{},成功条数:{}", errors.size(), successList.size());
        logger.info("validateOrder 导入失败数据:{}", JSONObject.toJSONString(errors));
        validateImportDTO.setErrorMsg(errors);
        validateImportDTO.setList(successList);
        return validateImportDTO;
    }

    @Override
    public String getImportType() {
        // This is the import type key, and it also serves as the default task type.
        return "b2BCheckPoolProcessedUpdateAmount";
    }

    @Override
    public String getTaskType(DataImportParam param) {
        // A non-empty taskType parameter overrides the default, and an absent or empty one falls
        // back to the import type.
        String taskType = (String) param.getParameters().get("taskType");
        if (StringUtils.isEmpty(taskType)) {
            taskType = getImportType();
        }
        return taskType;
    }



}
