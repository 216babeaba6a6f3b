/*
 * Keeps reconciliation (check pool) records up to date with ERP logistics data, pages them by
 * filter, and records edits to the responsible department. compensateOrderWaybill walks pool rows
 * that have no waybill in ascending id order and hands each batch to fillLogisticsInfo.
 * fillLogisticsInfo matches the rows to ERP bills by outbound order number, then batch-updates the
 * pool table and the ERP bill table in chunks of 1000. saveResponsibleDept loads one pool row and
 * enforces the two-month edit window. It writes the allowed fields through
 * updateCheckPoolResponsibleDept, then logs the change by comparing the loaded row with the
 * update.
 */
package com.calvatro.finance.service.b2c.impl;

import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.b2c.CheckErpBillMapper;
import com.calvatro.finance.business.mapper.b2c.CheckPoolMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.b2c.CheckDiffOperationLogDTO;
import com.calvatro.finance.model.dto.b2c.CheckPoolQueryDTO;
import com.calvatro.finance.model.dto.b2c.ErpBillDTO;
import com.calvatro.finance.model.dto.b2c.ErpOrderWaybillDTO;
import com.calvatro.finance.model.enums.b2c.OperateDepartmentEnum;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.enums.b2c.ResponsibleDepartmentEnum;
import com.calvatro.finance.model.po.b2c.CheckDiffOperationLogPO;
import com.calvatro.finance.model.po.b2c.CheckErpBillPO;
import com.calvatro.finance.model.po.b2c.CheckPoolPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2c.CheckPoolVO;
import com.calvatro.finance.service.b2c.CheckDiffOperationLogService;
import com.calvatro.finance.service.b2c.ICheckPoolService;
import com.calvatro.finance.utils.BeanCopierUtils;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.math.BigDecimal;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

/**
 * Extends OdyEntityService and gives it the pool mapper through getMapper; pageList hands its
 * built query to the inherited listPage.
 */
@Service
public class CheckPoolServiceImpl extends OdyEntityService<CheckPoolPO, CheckPoolVO, PageQueryArgs, QueryArgs, CheckPoolMapper> implements ICheckPoolService {
    /**
     * Pool table mapper, used for the empty-waybill scan, single-row loads, and single and batch
     * updates.
     */
    @Resource
    private CheckPoolMapper checkPoolMapper;
    /**
     * Saves the change-log entry built after a responsibility or opinion edit, but only when that
     * entry has content.
     */
    @Resource
    private CheckDiffOperationLogService checkDiffOperationLogService;
    /**
     * ERP bill table mapper; it supplies waybill data by outbound order number and receives the
     * same logistics fields back in batch updates.
     */
    @Resource
    private CheckErpBillMapper checkErpBillMapper;


    /**
     * Supplies the injected pool mapper to the OdyEntityService base class.
     */
    @Override
    protected CheckPoolMapper getMapper() {
        return this.checkPoolMapper;
    }

    /**
     * Pages by id (keyset) rather than by offset, and writes each new starting id back into the
     * caller's DTO, so the DTO is changed on return. For example, a minimum id of 100 starts the
     * scan at 99. A batch whose last id is 4099 makes 4099 the start of the next query.
     */
    @Override
    @MethodLog
    public void compensateOrderWaybill(ErpOrderWaybillDTO erpOrderWaybillDTO) {
        Long minId = checkPoolMapper.getEmptyWaybillCheckPoolMinId(erpOrderWaybillDTO);
        // A null minimum means no pool row matches the DTO's conditions, so there is nothing to
        // backfill.
        if (minId == null) {
            logger.warn("没有符合条件的erp出库和销退记录 storeSettingDTO:{}", JSONObject.toJSONString(erpOrderWaybillDTO));
            return;
        }
        // 起点减一，使第一批查询包含最小id这一条
        erpOrderWaybillDTO.setMinId(minId - 1);
        // Read once and passed to every batch; it selects the ERP bills and is written onto each
        // updated bill record.
        String platformCode = erpOrderWaybillDTO.getPlatformCode();
        int currentSize;
        // A batch of exactly 4000 rows counts as full and triggers another query; the first
        // smaller batch ends the loop.
        do {
            List<CheckPoolPO> checkPoolList = this.checkPoolMapper.queryEmptyWaybillCheckPoolList(erpOrderWaybillDTO);
            if (CollectionUtils.isEmpty(checkPoolList)) {
                logger.warn("queryEmptyWaybillCheckPoolList result is empty");
                return;
            }
            // Kept outside the loop body because the do-while condition tests it.
            currentSize = checkPoolList.size();
            // 以本批最后一条的id作为下一批的起点
            minId = checkPoolList.get(currentSize - 1).getId();
            erpOrderWaybillDTO.setMinId(minId);
            // The starting id has already moved past this batch, so rows that find no ERP match
            // are skipped and not read again in this run.
            fillLogisticsInfo(checkPoolList, platformCode);
        } while (currentSize == 4000);
    }

    /**
     * 补充物流信息
     */
    private void fillLogisticsInfo(List<CheckPoolPO> checkPoolList, String platformCode) {
        // 出库单流水号,DTO
        Map<String, CheckPoolPO> outOfStockOrderNoPOMap = checkPoolList.stream().flatMap(item -> Arrays.stream(item.getOutOfStockOrderNo().split(","))
                .map(s -> new AbstractMap.SimpleImmutableEntry<>(s, item))).collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (o1, o2) -> o1));
        // 获取erp的订单信息
        List<ErpBillDTO> erpBillPOList = checkErpBillMapper.queryErpOrderWaybill(outOfStockOrderNoPOMap.keySet(), platformCode);
        // A pool row's outbound order number field can hold several comma-separated numbers, and
        // each number is mapped back to that row, with the first row kept when numbers repeat. ERP
        // bills with no id are dropped. The remaining bills are keyed by erpOrderCode, which is
        // then looked up as an outbound order number, and the first bill wins on duplicates.
        Map<String, ErpBillDTO> erpOrderWaybillMap = erpBillPOList.stream().filter(p -> !ObjectUtils.isEmpty(p) && !ObjectUtils.isEmpty(p.getId())).collect(Collectors.toMap(ErpBillDTO::getErpOrderCode, Function.identity(), (o1, o2) -> o1));
        // Both lists are sized to the batch and filled in the same pass over the matched ERP
        // bills.
        List<CheckPoolPO> toUpdatePoolList = new ArrayList<>(checkPoolList.size());
        List<CheckErpBillPO> toUpdateErpBillList = new ArrayList<>(checkPoolList.size());
        // A pool row can match several ERP bills through its several order numbers, and this set
        // keeps it to a single pool update.
        Set<Long> toUpdatePoolIdSet = new HashSet<>(erpOrderWaybillMap.size());
        // Each matched bill always produces one ERP bill update. Its pool row is updated only the
        // first time the row is reached, and the order in which HashMap entries are visited
        // decides which bill that is.
        erpOrderWaybillMap.forEach((outOfStockOrderNo, erpOrderDTO) -> {
            CheckErpBillPO checkErpBillPO = new CheckErpBillPO();
            checkErpBillPO.setPlatformCode(platformCode);
            checkErpBillPO.setOutCompany(erpOrderDTO.getSendOrg());
            checkErpBillPO.setLogisticsCompany(erpOrderDTO.getLogisticsCompany());
            checkErpBillPO.setFreightNo(erpOrderDTO.getWaybill());
            checkErpBillPO.setOutOfStockOrderNo(outOfStockOrderNo);
            toUpdateErpBillList.add(checkErpBillPO);
            // Resolves the ERP bill back to the pool row that listed this outbound order number.
            CheckPoolPO checkPoolPODB = outOfStockOrderNoPOMap.get(outOfStockOrderNo);
            Long id = checkPoolPODB.getId();
            if (toUpdatePoolIdSet.contains(id)) {
                return;
            }
            toUpdatePoolIdSet.add(id);
            CheckPoolPO checkPoolPO = new CheckPoolPO();
            // The pool update is built from the bill record through BeanCopierUtils and then given
            // the pool row's id, so it is matched by id.
            BeanCopierUtils.copy(checkErpBillPO, checkPoolPO);
            checkPoolPO.setId(id);
            toUpdatePoolList.add(checkPoolPO);
        });
        // Both lists grow together in the loop above, so this single check covers the ERP bill
        // update as well.
        if (!CollectionUtils.isEmpty(toUpdatePoolList)) {
            // 批量更新
            batchUpdatePools(toUpdatePoolList);
            // 更新账单表
            batchUpdateErpBills(toUpdateErpBillList);
        }
    }


    /**
     * Writes only the listed columns, matched by id, in slices of 1000 rows per batch statement.
     */
    private void batchUpdatePools(List<CheckPoolPO> toUpdateList) {
        String[] toUpdateFields = new String[]{"outCompany", "logisticsCompany", "freightNo", "updateUserid", "updateUsername", "updateTime"};
        // For example, 2500 pool rows give three statements of 1000, 1000 and 500.
        List<List<CheckPoolPO>> splitList = ListUtil.split(toUpdateList, 1000);

        splitList.forEach(list -> {
            BatchUpdateParam poolParam = new BatchUpdateParam(list)
                    .withUpdateFields(toUpdateFields)
                    .eqField("id");
            this.checkPoolMapper.batchUpdate(poolParam);
        });
    }

    /**
     * Same 1000-row slicing as the pool update, but rows are matched on outOfStockOrderNo, so
     * every bill row with that number gets the new values.
     */
    private void batchUpdateErpBills(List<CheckErpBillPO> toUpdateList) {
        String[] toUpdateFields = new String[]{"outCompany", "logisticsCompany", "freightNo", "updateUserid", "updateUsername", "updateTime"};
        List<List<CheckErpBillPO>> splitList = ListUtil.split(toUpdateList, 1000);

        splitList.forEach(list -> {
            BatchUpdateParam poolParam = new BatchUpdateParam(list)
                    .withUpdateFields(toUpdateFields)
                    .eqField("outOfStockOrderNo");
            this.checkErpBillMapper.batchUpdate(poolParam);
        });
    }

    /**
     * Narrows by platform, then channel, then channel-specific fields; it excludes the version
     * column and returns the requested page.
     */
    @Override
    public PageVO<CheckPoolVO> pageList(PageRequestVO<CheckPoolQueryDTO> dtoParam) {
        QueryParam queryParam = new Q();
        CheckPoolQueryDTO condition = dtoParam.getObj();
        //平台->渠道->各渠道特有字段 逐层筛选
        String channelCode = condition.getChannelCode();
        // A channel is required because the platform is derived from it when no platform is given.
        if (ObjectUtil.isEmpty(channelCode)) {
            throw new VisibleException("渠道不能为空");
        }
        if (ObjectUtil.isEmpty(condition.getPlatformCode())) {
            condition.setPlatformCode(PlatformCodeEnum.getTableFlagByChannelCode(channelCode).getCode());
        }
        queryParam.eq("platformCode", condition.getPlatformCode());
        queryParam.eq("channelCode", channelCode);
        // 店铺ID
        if (ObjectUtil.isNotEmpty(condition.getStoreId())) {
            queryParam.eq("storeId", condition.getStoreId());
        }
        //店铺列表
        if (CollectionUtils.isNotEmpty(condition.getStoreIdList())) {
            queryParam.in("storeId", condition.getStoreIdList());
        }
        // The bill month range applies only when both ends are present; a single bound is ignored.
        if (ObjectUtil.isNotEmpty(condition.getBillMonthStart()) && ObjectUtil.isNotEmpty(condition.getBillMonthEnd())) {
            queryParam.gte("billMonth", condition.getBillMonthStart());
            queryParam.lte("billMonth", condition.getBillMonthEnd());
        }
        if (ObjectUtil.isNotEmpty(condition.getOrderCode())) {
            queryParam.eq("orderCode", condition.getOrderCode());
        }
        if (ObjectUtil.isNotEmpty(condition.getOutOrderCode())) {
            queryParam.eq("outOrderCode", condition.getOutOrderCode());
        }
        if (ObjectUtil.isNotEmpty(condition.getPayOrderNo())) {
            queryParam.eq("payOrderNo", condition.getPayOrderNo());
        }
        if (ObjectUtil.isNotEmpty(condition.getPlatformOrderNumber())) {
            queryParam.eq("platformOrderNumber", condition.getPlatformOrderNumber());
        }
        // The remaining optional filters are equality or IN matches, and each is added only when
        // its value is not empty.
        if (ObjectUtil.isNotEmpty(condition.getCheckStatus())) {
            queryParam.eq("checkStatus", condition.getCheckStatus());
        }
        if (ObjectUtil.isNotEmpty(condition.getBusinessLine())) {
            queryParam.eq("businessLine", condition.getBusinessLine());
        }
        // The request's responsible department is matched against the final responsibility
        // department column.
        if (ObjectUtil.isNotEmpty(condition.getResponsibleDept())) {
            queryParam.eq("finalResponsibilityDept", condition.getResponsibleDept());
        }
        if (ObjectUtil.isNotEmpty(condition.getDiffClassifyCode())) {
            queryParam.in("diffClassify", condition.getDiffClassifyCode());
        }
        // Applies only when the flag is explicitly true, and keeps rows whose ERP actual amount
        // difference is greater than zero.
        if (ObjectUtil.isNotEmpty(condition.getNegative()) && condition.getNegative()) {
            queryParam.gt("diffErpActualAmount", BigDecimal.ZERO);
        }
        if (CollectionUtils.isNotEmpty(condition.getStoreIdList())) {
            queryParam.in("storeId", condition.getStoreIdList());
        }
        // Like the bill month range, the update-time range needs both ends or it is skipped.
        if (ObjectUtil.isNotEmpty(condition.getUpdateTimeStart()) && ObjectUtil.isNotEmpty(condition.getUpdateTimeEnd())) {
            queryParam.gte("updateTime", condition.getUpdateTimeStart());
            queryParam.lte("updateTime", condition.getUpdateTimeEnd());
        }
        queryParam.excludeSelectFields(new String[]{"version"});
        return listPage(queryParam, dtoParam.getCurrentPage().intValue(), dtoParam.getItemsPerPage().intValue());
    }


    /**
     * The row is looked up by id together with the platform derived from the channel, so an id
     * from another platform is reported as not existing.
     */
    @Override
    public void saveResponsibleDept(CheckDiffOperationLogDTO checkDiffOperationLogDTO) {
        String platformCode = PlatformCodeEnum.getTableFlagByChannelCode(checkDiffOperationLogDTO.getChannelCode()).getCode();
        CheckPoolPO po = this.checkPoolMapper.get(new Q().eq("id", checkDiffOperationLogDTO.getId()).eq("platformCode", platformCode));
        if (po == null) {
            throw new VisibleException("核对池数据不存在");
        }
        // With reset set to true, only calendar months are compared. A January bill month edited
        // in April gives 3 and is blocked, while March edited in May gives 2 and is allowed.
        long betweenMonth = DateUtil.betweenMonth(po.getBillMonth(), new Date(), true);
        //账期超过两个月
        if (betweenMonth > 2
                && ObjectUtil.isNotEmpty(checkDiffOperationLogDTO.getResponsibleDept())
                && !Objects.equals(po.getFinalResponsibilityDept(), checkDiffOperationLogDTO.getResponsibleDept())) {
            throw new VisibleException("账期已超过两个月，责任部门不可修改");
        }
        // The update is written before the log is built, and the log compares the loaded row with
        // this update object.
        CheckPoolPO updatePO = updateCheckPoolResponsibleDept(checkDiffOperationLogDTO, po);
        CheckDiffOperationLogPO checkDiffOperationLogPO = buildCheckDiffOperationLog(po, updatePO);
        // A log entry is saved only when the built message is non-empty.
        if (StringUtils.isNotEmpty(checkDiffOperationLogPO.getOperateContent())) {
            this.checkDiffOperationLogService.saveCheckDiffOperationLog(checkDiffOperationLogPO);
        }
    }


    /**
     * Starts from a copy of the DTO's same-named properties, including the id that the update is
     * matched on. It then sets the department fields and updates one row.
     */
    private CheckPoolPO updateCheckPoolResponsibleDept(CheckDiffOperationLogDTO checkDiffOperationLogDTO, CheckPoolPO po) {
        CheckPoolPO updatePO = new CheckPoolPO();
        BeanUtils.copyProperties(checkDiffOperationLogDTO, updatePO);
        // With no department in the request, the current final department is kept and its name is
        // refreshed from the enum.
        Integer responsibleDept = ObjectUtil.defaultIfNull(checkDiffOperationLogDTO.getResponsibleDept(), po.getFinalResponsibilityDept());
        String responsibleDeptName = ResponsibleDepartmentEnum.getResponsibleDeptName(responsibleDept);
        // The first-assigned responsibility department changes only when the request names one,
        // while the final department is always rewritten.
        if (checkDiffOperationLogDTO.getResponsibleDept() != null) {
            updatePO.setResponsibilityDeptName(responsibleDeptName);
            updatePO.setResponsibilityDept(checkDiffOperationLogDTO.getResponsibleDept());
        }
        updatePO.setFinalResponsibilityDept(responsibleDept);
        updatePO.setFinalResponsibilityDeptName(responsibleDeptName);
        updatePO.setModifyDept(checkDiffOperationLogDTO.getOperateDept());
        updatePO.setPlatformCode(po.getPlatformCode());
        updatePO.setModifyDeptName(OperateDepartmentEnum.getOperateDepartmentName(checkDiffOperationLogDTO.getOperateDept()));

        // The opinion and verification columns come straight from the DTO copy, so a null in the
        // request is written as null for every department.
        String[] updateFiles = new String[]{"responsibilityDept", "responsibilityDeptName", "finalResponsibilityDept", "finalResponsibilityDeptName", "modifyDept", "modifyDeptName", "updateUsername", "updateUserid", "updateTime", "customerServiceVerification", "customerServiceOpinion", "logisticsVerification", "logisticsOpinion", "fianceOpinion"};
        // A finance operator uses a shorter list that leaves out all four department columns, so a
        // finance edit cannot change responsibility.
        if (OperateDepartmentEnum.FIANANCE.getValue().equals(updatePO.getModifyDept())) {
            //财务修改时不更新责任部门及最终责任部门字段
            updateFiles = new String[]{"modifyDept", "modifyDeptName", "updateUsername", "updateUserid", "updateTime", "customerServiceVerification", "customerServiceOpinion", "logisticsVerification", "logisticsOpinion", "fianceOpinion"};
        }
        this.checkPoolMapper.update(new UpdateParam(updatePO)
                .withUpdateFields(updateFiles)
                .eqField("id"));
        // Returned so the log builder can read the new values, including the final department name
        // resolved above.
        return updatePO;
    }

    /**
     * The log copies identity fields from the loaded row and describes the change with
     * before/after templates whose {name} placeholders are keys in the map.
     */
    private CheckDiffOperationLogPO buildCheckDiffOperationLog(CheckPoolPO origin, CheckPoolPO updatePO) {
        CheckDiffOperationLogPO checkDiffOperationLog = new CheckDiffOperationLogPO();
        checkDiffOperationLog.setPlatformCode(origin.getPlatformCode());
        checkDiffOperationLog.setPlatformName(origin.getPlatformName());
        checkDiffOperationLog.setChannelCode(origin.getChannelCode());
        checkDiffOperationLog.setChannelName(origin.getChannelName());
        checkDiffOperationLog.setPoolCode(origin.getPoolCode());
        checkDiffOperationLog.setOrderCode(origin.getOrderCode());
        checkDiffOperationLog.setPlatformOrderCode(origin.getPlatformOrderNumber());
        String operate;
        Map<String, String> map = new HashMap<>();
        // Old values default to an empty string when blank; new values in the logistics and
        // customer service branches are passed as they are and may be null.
        map.put("responsibilityDeptName", ObjectUtil.defaultIfBlank(origin.getFinalResponsibilityDeptName(), ""));
        map.put("newResponsibilityDeptName", updatePO.getFinalResponsibilityDeptName());
        // A logistics operator's log covers the logistics opinion, the logistics verification and
        // the department.
        if (OperateDepartmentEnum.LOGISTICS.getValue().equals(updatePO.getModifyDept())) {
            map.put("logisticsOpinion", ObjectUtil.defaultIfBlank(origin.getLogisticsOpinion(), ""));
            map.put("logisticsVerification", ObjectUtil.defaultIfBlank(origin.getLogisticsVerification(), ""));
            map.put("newLogisticsOpinion", updatePO.getLogisticsOpinion());
            map.put("newLogisticsVerification", updatePO.getLogisticsVerification());
            operate = com.calvatro.finance.utils.StringUtils.buildMessage(map,
                    Arrays.asList("logisticsOpinion", "logisticsVerification", "responsibilityDeptName"),
                    "物流反馈意见：由「{logisticsOpinion}」改为「{newLogisticsOpinion}」",
                    "物流核实：由「{logisticsVerification}」改为「{newLogisticsVerification}」",
                    "责任部门：由「{responsibilityDeptName}」改为「{newResponsibilityDeptName}」");
        } else if (OperateDepartmentEnum.CUSTOMER_SERVICE.getValue().equals(updatePO.getModifyDept())) {
            // A customer service operator's log covers the customer service opinion, the customer
            // service verification and the department.
            map.put("newCustomerServiceOpinion", updatePO.getCustomerServiceOpinion());
            map.put("newCustomerServiceVerification", updatePO.getCustomerServiceVerification());
            map.put("customerServiceOpinion", ObjectUtil.defaultIfBlank(origin.getCustomerServiceOpinion(), ""));
            map.put("customerServiceVerification", ObjectUtil.defaultIfBlank(origin.getCustomerServiceVerification(), ""));
            operate = com.calvatro.finance.utils.StringUtils.buildMessage(map,
                    Arrays.asList("customerServiceOpinion", "customerServiceVerification", "responsibilityDeptName"),
                    "客服反馈意见：由「{customerServiceOpinion}」改为「{newCustomerServiceOpinion}」",
                    "客服核实：由「{customerServiceVerification}」改为「{newCustomerServiceVerification}」",
                    "责任部门：由「{responsibilityDeptName}」改为「{newResponsibilityDeptName}」"
            );
        } else {
            // Finance, and any operator department not matched above, logs only fianceOpinion, and
            // here the new value is also defaulted to an empty string.
            map.put("fianceOpinion", ObjectUtil.defaultIfBlank(origin.getFianceOpinion(), ""));
            map.put("newFianceOpinion", ObjectUtil.defaultIfBlank(updatePO.getFianceOpinion(), ""));
            operate = com.calvatro.finance.utils.StringUtils.buildMessage(map,
                    Collections.singletonList("fianceOpinion"),
                    "财务反馈意见：由「{fianceOpinion}」改为「{newFianceOpinion}」"
            );
        }
        // An empty result here causes saveResponsibleDept to skip saving the log.
        checkDiffOperationLog.setOperateContent(operate);
        return checkDiffOperationLog;
    }
}
