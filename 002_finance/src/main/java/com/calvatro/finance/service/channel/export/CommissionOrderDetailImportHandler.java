/*
 * Imports rows of commission order details from a spreadsheet for one channel and store.
 * importData installs the task's context map, then loads the order codes already stored and the
 * check rule for the channel and store. It asks the ERP mapper which parent order codes exist in a
 * time window built from the rows. validateChannelActualImport then splits the rows into accepted
 * rows and per-row error messages. The accepted rows become persistent records and are inserted in
 * batches of 1000. The errors are returned, and the context is cleaned in a finally block.
 */
package com.calvatro.finance.service.channel.export;

import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.NumberUtil;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.manage.pop.TmallEnumParseServiceImpl;
import com.calvatro.finance.business.mapper.channel.ChannelCheckRuleMapper;
import com.calvatro.finance.business.mapper.channel.CustomerCommissionOrderDetailMapper;
import com.calvatro.finance.business.mapper.channel.ErpKOrdermtMapper;
import com.calvatro.finance.common.CustomerDataTaskImportAware;
import com.calvatro.finance.model.dto.channel.CommissionOrderDetailImportDTO;
import com.calvatro.finance.model.dto.channel.ErpOrderQueryDTO;
import com.calvatro.finance.model.dto.channel.ValidateImportDTO;
import com.calvatro.finance.model.enums.channel.TmallCustomCommissionTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelCheckRulePO;
import com.calvatro.finance.model.po.channel.CustomerCommissionOrderDetailPO;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.data.impt.IAsyncDataImportAware;
import com.calvatro.project.support.data.impt.IAsyncDataImportHandler;
import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.data.model.ExcelMsg;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.util.value.ValueUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * Registered under the "commissionOrderDetailImport" import type and driven through the injected
 * CustomerDataTaskImportAware.
 */
@Service
public class CommissionOrderDetailImportHandler implements IAsyncDataImportHandler<CommissionOrderDetailImportDTO> {


    @Resource
    private CustomerDataTaskImportAware<CommissionOrderDetailImportDTO> customerDataTaskImportAware;

    @Resource
    private CustomerCommissionOrderDetailMapper customerCommissionOrderDetailMapper;

    @Resource
    private TmallEnumParseServiceImpl tmallEnumParseService;

    @Resource
    private ErpKOrdermtMapper erpKOrdermtMapper;

    @Resource
    private ChannelCheckRuleMapper channelCheckRuleMapper;

    @Override
    public IAsyncDataImportAware<CommissionOrderDetailImportDTO> getAsyncDataImportAware() {
        return customerDataTaskImportAware;
    }

    @Override
    public List<ExcelMsg> importData(List<CommissionOrderDetailImportDTO> list, DataImportParam param) {
        // channelCode and storeId come from the task parameters as strings;
        // buildCommissionOrderDetailPO reads storeId again as a Long.
        String channelCode = ValueUtils.convert(param.getParameters().get("channelCode"), String.class);
        String storeId = ValueUtils.convert(param.getParameters().get("storeId"), String.class);
        Map<String, String> contextMap = (Map) param.getParameters().get("contextMap");
        // The context map from the task parameters is installed before any mapper call and cleaned
        // when the import finishes.
        SystemContext.setContextMap(contextMap);
        try {
        SessionHelper.enableFilterCache();
        // Every row's child order code, including empty ones, is used to look up records already
        // stored for this channel; validation rejects those codes.
        List<String> tbOrderCodeList = list.stream().map(CommissionOrderDetailImportDTO::getTbOrderCode).collect(Collectors.toList());
        Long taskId = ValueUtils.convert(param.getParameters().get("taskId"), Long.class);
        QueryParam eq = new Q().in("tbOrderCode", tbOrderCodeList).eq("channelCode",channelCode);
        List<CustomerCommissionOrderDetailPO> customerCommissionOrderDetailList = customerCommissionOrderDetailMapper.list(eq);
        Set<String> existOrderSet = customerCommissionOrderDetailList.stream().map(CustomerCommissionOrderDetailPO::getTbOrderCode).collect(Collectors.toSet());

        // Only the listed columns are selected, and the first rule for the channel and store is
        // used. At least one rule must exist, or get(0) throws.
        QueryParam eqParam = new Q(new String[]{"channelCode", "channelName", "storeId", "storeCode", "storeName", "erpFlag"}).eq("channelCode", channelCode).eq("storeId",storeId);
        ChannelCheckRulePO listRule = channelCheckRuleMapper.list(eqParam).get(0);

        // The rule's erpFlag is a comma-separated list that limits which ERP sources the order
        // lookup searches.
        ErpOrderQueryDTO dto = buildErpOrderQueryDTO(list, channelCode, listRule.getErpFlag());
        Set<String> existOutOrderCodeList = erpKOrdermtMapper.listErpKOrdermtByOrders(dto);

        ValidateImportDTO<CommissionOrderDetailImportDTO> validateData = validateChannelActualImport(list, existOrderSet, existOutOrderCodeList);
        // If no row passes validation, nothing is inserted and only the error messages are
        // returned.
        if (CollectionUtils.isEmpty(validateData.getList())) {
            return validateData.getErrorMsg();
        }
        List<CustomerCommissionOrderDetailPO> channelActualFlowImportList = validateData.getList().stream().map(p -> buildCommissionOrderDetailPO(param, p, taskId, listRule)).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(channelActualFlowImportList)) {
            //分割list
            List<List<CustomerCommissionOrderDetailPO>> split = ListUtil.split(channelActualFlowImportList, 1000);
            split.forEach(p->{
                customerCommissionOrderDetailMapper.batchAdd(new BatchInsertParam(p));
            });
        }
        return validateData.getErrorMsg();
        } finally {
            SystemContext.clean();
        }
    }

    /**
     * Builds the ERP lookup from every row's parent order code and a time window. The window ends
     * at the latest expenditure time and starts six months before the earliest one. Times are
     * compared as strings, so max and min follow chronological order only when every value has the
     * same fixed-width date layout. An empty list makes get() throw.
     */
    private ErpOrderQueryDTO buildErpOrderQueryDTO(List<CommissionOrderDetailImportDTO> list, String channelCode, String erpFlag) {
        List<String> outOrderCodeList = list.stream().map(CommissionOrderDetailImportDTO::getOutOrderCode).collect(Collectors.toList());
        String endTime = list.stream().max(Comparator.comparing(CommissionOrderDetailImportDTO::getAccountExpenditureTime)).get().getAccountExpenditureTime();
        String minTime = list.stream().min(Comparator.comparing(CommissionOrderDetailImportDTO::getAccountExpenditureTime)).get().getAccountExpenditureTime();
        Date endDateTime = FinDateUtils.getDateFormatString(endTime);
        Date minDateTime = FinDateUtils.getDateFormatString(minTime);
        //最小取6个月前
        minDateTime = DateUtil.offsetMonth(minDateTime, -6);
        // For example an erpFlag of "A,B" gives the list [A, B].
        List<String> erpList = Arrays.asList(erpFlag.split(","));
        ErpOrderQueryDTO dto = new ErpOrderQueryDTO();
        dto.setChannelCode(channelCode);
        dto.setOrderCodeList(outOrderCodeList);
        dto.setEndTime(endDateTime);
        dto.setStartTime(minDateTime);
        dto.setErpList(erpList);
        return dto;
    }

    /**
     * The channel code, store id and import task id come from the task; the channel name, store
     * name and store code come from the check rule; the remaining fields come from the row.
     */
    private CustomerCommissionOrderDetailPO buildCommissionOrderDetailPO(DataImportParam param, CommissionOrderDetailImportDTO dto, Long taskId, ChannelCheckRulePO rule) {
        String channelCode = ValueUtils.convert(param.getParameters().get("channelCode"), String.class);
        Long storeId = ValueUtils.convert(param.getParameters().get("storeId"), Long.class);
        CustomerCommissionOrderDetailPO po = new CustomerCommissionOrderDetailPO();
        po.setChannelCode(channelCode);
        po.setChannelName(rule.getChannelName());
        po.setStoreName(rule.getStoreName());
        po.setStoreId(storeId);
        po.setStoreCode(rule.getStoreCode());
        po.setPlanName(dto.getPlanName());
        po.setThirdProductId(dto.getThirdProductId());
        po.setProductName(dto.getProductName());
        // This parse relies on validation having accepted the price as a number.
        po.setActualTransactionPrice(new BigDecimal(dto.getActualTransactionPrice()));
        po.setTransactionNum(dto.getTransactionNum());
        po.setCommissionRate(dto.getCommissionRate());
        // Commission and service fee are stored negated, so a commission of "12.5" is saved as
        // -12.5.
        po.setCommission(new BigDecimal(dto.getCommission()).negate());
        // A blank service rate is stored as zero; a non-blank one is trimmed first, matching the
        // trimmed check in validation.
        BigDecimal serviceRate = BigDecimal.ZERO;
        if(StringUtils.isNotBlank(dto.getServiceRate())) {
            serviceRate = new BigDecimal(dto.getServiceRate().trim());
        }
        po.setServiceRate(serviceRate);
        po.setServiceFee(new BigDecimal(dto.getServiceFee()).negate());
        po.setOutOrderCode(dto.getOutOrderCode());
        po.setTbOrderCode(dto.getTbOrderCode());
        po.setNickname(dto.getNickname());
        // The commission type's value and name both come from the enum that
        // TmallEnumParseServiceImpl picks for the row's nickname.
        TmallCustomCommissionTypeEnum tmallCustomCommissionTypeEnum = tmallEnumParseService.getOnlineFinanceTypeEnum(dto.getNickname());
        po.setCommissionTypeEnum(tmallCustomCommissionTypeEnum.getValue());
        po.setCommissionType(tmallCustomCommissionTypeEnum.getName());
        po.setImportTaskId(taskId);
        Date accountExpenditureTime = FinDateUtils.getDateFormatString(dto.getAccountExpenditureTime());
        Date commissionCreateTime = FinDateUtils.getDateFormatString(dto.getCommissionCreateTime());
        po.setAccountExpenditureTime(accountExpenditureTime);
        po.setCommissionCreateTime(commissionCreateTime);
        return po;
    }

    /**
     * Checks each row in order and stops at its first failure, so a row gets at most one error
     * message, keyed by its row number. Accepted rows keep their input order.
     */
    public ValidateImportDTO<CommissionOrderDetailImportDTO> validateChannelActualImport(List<CommissionOrderDetailImportDTO> list, Set<String> existStreamSet, Set<String> existOutOrderCodeList) {

        ValidateImportDTO<CommissionOrderDetailImportDTO> validateImportDTO = new ValidateImportDTO<>();
        List<CommissionOrderDetailImportDTO> successList = new ArrayList<>();
        //excel中已存在的数据
        Set<String> existTbOrderCode = new HashSet<>();
        List<ExcelMsg> errors = new ArrayList<>();
        for (CommissionOrderDetailImportDTO channelActualImport : list) {
            //淘宝子订单编号
            if (StringUtils.isEmpty(channelActualImport.getTbOrderCode())) {
                ExcelMsg excelMsg = new ExcelMsg(channelActualImport.getRow(), "淘宝子订单为空");
                errors.add(excelMsg);
                continue;
            }
            //存在流水号 不允许导入
            if (existStreamSet.contains(channelActualImport.getTbOrderCode())) {
                ExcelMsg excelMsg = new ExcelMsg(channelActualImport.getRow(), "淘宝子订单号不唯一");
                errors.add(excelMsg);
                continue;
            }
            //excel中流水号重复 不允许导入
            if (existTbOrderCode.contains(channelActualImport.getTbOrderCode())) {
                ExcelMsg excelMsg = new ExcelMsg(channelActualImport.getRow(), "淘宝子订单号在excel中重复");
                errors.add(excelMsg);
                continue;
            }
            existTbOrderCode.add(channelActualImport.getTbOrderCode());
            //实际成交价格
            String actualTransactionPrice = channelActualImport.getActualTransactionPrice();
            if (!NumberUtil.isNumber(actualTransactionPrice)) {
                ExcelMsg excelMsg = new ExcelMsg(channelActualImport.getRow(), "实际成交价格金额格式异常");
                errors.add(excelMsg);
                continue;
            }
            //检验 淘宝父订单编号是否存在 对应erp对应的店铺近6个月订单中
            if (!existOutOrderCodeList.contains(channelActualImport.getOutOrderCode())) {
                //淘宝父订单编号”在对应ERP对应的店铺近6个月订单中不存在;
                ExcelMsg excelMsg = new ExcelMsg(channelActualImport.getRow(), "淘宝父订单编号”在对应ERP对应的店铺近6个月订单中不存在");
                errors.add(excelMsg);
                continue;
            }
            //佣金金额
            String commission = channelActualImport.getCommission();
            if (!NumberUtil.isNumber(commission)) {
                ExcelMsg excelMsg = new ExcelMsg(channelActualImport.getRow(), "佣金金额格式异常");
                errors.add(excelMsg);
                continue;
            }
            //服务费
            String serviceFee = channelActualImport.getServiceFee();
            if (!NumberUtil.isNumber(serviceFee)) {
                ExcelMsg excelMsg = new ExcelMsg(channelActualImport.getRow(), "服务费金额格式异常");
                errors.add(excelMsg);
                continue;
            }
            //服务费率
            String serviceRate = channelActualImport.getServiceRate();
            // The service rate may be blank; if it is filled in, its trimmed value must be
            // numeric.
            if (StringUtils.isNotBlank(serviceRate) && !NumberUtil.isNumber(serviceRate.trim())) {
                ExcelMsg excelMsg = new ExcelMsg(channelActualImport.getRow(), "服务费率格式异常");
                errors.add(excelMsg);
                continue;
            }
            successList.add(channelActualImport);
        }
        validateImportDTO.setErrorMsg(errors);
        validateImportDTO.setList(successList);
        return validateImportDTO;
    }

    @Override
    public String getImportType() {
        return "commissionOrderDetailImport";
    }

}
