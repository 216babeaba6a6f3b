/*
 * Manages ERP settlement bills: a paged list filtered by month range, bookkeeping business group,
 * type, check status and company rule; review and cancel review; and regeneration. Review and
 * cancel both take a JSON snapshot of the bill before changing it, save a before/after log entry
 * through SysConfigLogService, and write the new check status by id. A review also hands the bill
 * to the Kingdee voucher writer. Regeneration marks the bill DOING, logs it and runs the sale-out
 * settlement chain on another thread, setting FAIL if that chain throws. booleanCanAgainCreate
 * holds the preconditions for regeneration and either passes or throws.
 */
package com.calvatro.finance.service.erp.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.erp.ErpSettlementBillMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.erp.ErpCommonQueryDTO;
import com.calvatro.finance.model.dto.erp.ErpSettlementBillDetailDTO;
import com.calvatro.finance.model.dto.erp.SaleOutSettlementChainDTO;
import com.calvatro.finance.model.dto.erp.SaleOutSettlementChainParamDTO;
import com.calvatro.finance.model.enums.CheckNodeEnum;
import com.calvatro.finance.model.enums.SysConfigEnum;
import com.calvatro.finance.model.enums.channel.ChanelSettleBillOperate;
import com.calvatro.finance.model.enums.channel.ChannelReviewStatusEnum;
import com.calvatro.finance.model.enums.erp.BookkeepingBusinessEnum;
import com.calvatro.finance.model.enums.erp.SaleOutSettlementChainEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.b2c.CheckNodePO;
import com.calvatro.finance.model.po.common.SysConfigLogPO;
import com.calvatro.finance.model.po.erp.ErpSettlementBillPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.erp.ErpSettlementBillVO;
import com.calvatro.finance.service.b2c.ICheckNodeService;
import com.calvatro.finance.service.common.SysConfigLogService;
import com.calvatro.finance.service.erp.ErpSettlementBillService;
import com.calvatro.finance.service.erp.SaleOutSettlementChainService;
import com.calvatro.finance.service.kingdee.impl.ErpSettlementBillKingdeeWrite;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.user.client.api.EmployeeContainer;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Resource;

import ody.soa.constant.CommonConstant;

import org.apache.skywalking.apm.toolkit.trace.RunnableWrapper;
import org.springframework.stereotype.Service;

@Service
public class ErpSettlementBillServiceImpl extends OdyEntityService<ErpSettlementBillPO, ErpSettlementBillVO, PageQueryArgs, QueryArgs, ErpSettlementBillMapper> implements ErpSettlementBillService {
    @Resource
    private ErpSettlementBillMapper erpSettlementBillMapper;
    @Resource
    private ErpSettlementBillKingdeeWrite erpSettlementBillKingdeeWrite;
    @Resource
    private SysConfigLogService sysConfigLogService;
    @Resource
    private SaleOutSettlementChainService saleOutSettlementChainService;
    @Resource
    private ICheckNodeService iCheckNodeService;

    @Override
    protected ErpSettlementBillMapper getMapper() {
        return erpSettlementBillMapper;
    }

    @Override
    public void updateChannelSettlementBill(ErpSettlementBillPO erpSettlementBillPO) {
        erpSettlementBillMapper.update(new UpdateParam(erpSettlementBillPO).eqField("id"));
    }

    @Override
    public PageVO<ErpSettlementBillVO> listErpSettlementBillPage(PageRequestVO<ErpCommonQueryDTO> queryDTO) {

        QueryParam queryParam = getQueryParam(queryDTO.getObj());

        // Newest bill month comes first, and bills in the same month are ordered by
        // bookkeepingBusiness code, descending.
        queryParam.desc("billMonth").desc("bookkeepingBusiness");

        return listPage(queryParam, queryDTO.getCurrentPage(), queryDTO.getItemsPerPage());
    }

    private QueryParam getQueryParam(ErpCommonQueryDTO queryDTO) {
        QueryParam queryParam = new Q();
        // 获取查询参数
        Date billMonthStart = queryDTO.getBillMonthStart();
        Date billMonthEnd = queryDTO.getBillMonthEnd();
        Long companyRuleId = queryDTO.getCompanyRuleId();

        // The month filter applies only when both ends are given. A start of March with no end
        // adds no month condition at all.
        if (ObjectUtil.isNotEmpty(billMonthStart) && ObjectUtil.isNotEmpty(billMonthEnd)) {
            queryParam.gte("billMonth", billMonthStart);
            queryParam.lte("billMonth", billMonthEnd);
        }
        if (ObjectUtil.isNotEmpty(queryDTO.getBookkeepingBusiness())) {
            // The request holds a group code, which the enum expands into its list of business
            // codes for an IN match.
            queryParam.in("bookkeepingBusiness", BookkeepingBusinessEnum.queryCodeByGroupCode(queryDTO.getBookkeepingBusiness()));
        }
        if (ObjectUtil.isNotEmpty(queryDTO.getBookkeepingType())) {
            queryParam.eq("bookkeepingType", queryDTO.getBookkeepingType());
        }
        Integer checkStatus = queryDTO.getCheckStatus();
        if (ObjectUtil.isNotEmpty(checkStatus)) {
            queryParam.eq("checkStatus", checkStatus);
        }
        if (companyRuleId != null) {
            queryParam.eq("companyBookkeepingBaseRuleId", companyRuleId);
        }
        return queryParam;
    }

    /**
     * A checkType equal to the REVIEWED key starts a review. Any other value cancels the review.
     */
    @Override
    public void reviewBill(Long id, Integer checkType) {
        QueryParam queryParam = new Q();
        queryParam.eq("id", id);
        ErpSettlementBillPO erpSettlementBillPO = erpSettlementBillMapper.get(queryParam);
        if (erpSettlementBillPO == null) {
            throw new VisibleException("账单不存在");
        }
        // Only bills whose generation finished with SUCCESS can be reviewed or unreviewed.
        if (!TaskStatusEnum.SUCCESS.getKey().equals(erpSettlementBillPO.getGenerateStatus())) {
            throw new VisibleException("账单尚未生成成功，请稍后再试");
        }
        // The snapshot and the log entry are built before any field below is changed; the after
        // content is set once the changes are made.
        String operateBefore = JSON.toJSONString(erpSettlementBillPO);
        SysConfigLogPO sysConfigLogPO = buildSysConfigLog(erpSettlementBillPO, operateBefore, checkType);
        if (ChannelReviewStatusEnum.REVIEWED.getKey().equals(checkType)) {
            // A review is refused while the bill is REVIEWING or already REVIEWED. This path
            // leaves the bill in REVIEWING, not REVIEWED.
            if (ChannelReviewStatusEnum.REVIEWING.getKey().equals(erpSettlementBillPO.getCheckStatus()) || ChannelReviewStatusEnum.REVIEWED.getKey().equals(erpSettlementBillPO.getCheckStatus())) {
                throw new VisibleException("该账单复核中或已复核");
            }
            String username = EmployeeContainer.getUserInfo().getUsername();
            erpSettlementBillPO.setCheckUser(username);
            erpSettlementBillPO.setCheckTime(new Date());

            erpSettlementBillPO.setCheckStatus(ChannelReviewStatusEnum.REVIEWING.getKey());
            // The row is updated before the log and the voucher write. If the Kingdee call throws,
            // the status change has already been stored.
            erpSettlementBillMapper.update(new UpdateParam(erpSettlementBillPO).eqField("id"));
            // 日志
            sysConfigLogPO.setAfterContent(JSON.toJSONString(erpSettlementBillPO));
            sysConfigLogService.saveSysConfigDoing(sysConfigLogPO);
            //复核 ,生成凭证
            writeVoucherToKingdee(erpSettlementBillPO);
        } else {
            // 取消复核->日志
            if (ChannelReviewStatusEnum.NOT_REVIEWED.getKey().equals(erpSettlementBillPO.getCheckStatus())) {
                throw new VisibleException("该账单已取消复核");
            }
            erpSettlementBillPO.setCheckStatus(ChannelReviewStatusEnum.NOT_REVIEWED.getKey());
            sysConfigLogPO.setAfterContent(JSON.toJSONString(erpSettlementBillPO));
            // Unlike the review path, this log is saved with SUCCESS status directly, and before
            // the row update.
            sysConfigLogService.saveSysConfig(sysConfigLogPO, TaskStatusEnum.SUCCESS.getKey());
            erpSettlementBillMapper.update(new UpdateParam(erpSettlementBillPO).eqField("id"));

        }
    }

    /**
     * Bills with no bill month get no voucher. The current context map is passed so the writer
     * sees the caller's context values.
     */
    void writeVoucherToKingdee(ErpSettlementBillPO erpSettlementBillPO) {
        Date billMonth = erpSettlementBillPO.getBillMonth();
        if (null != billMonth) {
            erpSettlementBillKingdeeWrite.write(erpSettlementBillPO, SystemContext.getContextMap());
        }
    }

    /**
     * beforeContent is the snapshot JSON plus the operate code and its display name. For example,
     * a review request adds "operate" set to the REVIEWED key and that key's operateName.
     */
    private SysConfigLogPO buildSysConfigLog(ErpSettlementBillPO erpSettlementBillPO, String operateBefore, Integer operate) {
        SysConfigLogPO sysConfigLogPO = new SysConfigLogPO();
        sysConfigLogPO.setSubModel(erpSettlementBillPO.getBookkeepingBusiness().toString());
        sysConfigLogPO.setRefId(erpSettlementBillPO.getId());
        sysConfigLogPO.setModel(SysConfigEnum.ERP_SETTLEMENT_BILL.getName());

        JSONObject jsonObject = JSONObject.parseObject(operateBefore);
        jsonObject.put("operate", operate);
        String operateName = ChanelSettleBillOperate.getOperateName(operate);

        jsonObject.put("operateName", operateName);
        sysConfigLogPO.setBeforeContent(JSON.toJSONString(jsonObject));

        // For operations other than REGENERATE, afterContent starts as the bill's current state.
        // reviewBill later replaces it with the changed bill. A regenerate log gets no after
        // content.
        if (!ChanelSettleBillOperate.REGENERATE.getKey().equals(operate)) {
            sysConfigLogPO.setAfterContent(JSON.toJSONString(erpSettlementBillPO));
        }
        return sysConfigLogPO;
    }

    @MethodLog
    @Override
    public void againCreate(ErpSettlementBillDetailDTO detailDTO) {
        // The user token comes from the DTO and the company id from a constant. These context
        // values are set before the lookup, and asyncReGenerateSettlement later captures them.
        EmployeeContainer.setUt(detailDTO.getUt());
        SystemContext.setCompanyId(CommonConstant.COMPANY_ID);
        Long id = detailDTO.getId();
        String settlementCode = detailDTO.getSettlementCode();
        QueryParam queryParam = new Q();
        // Both keys are optional. When both are given, the bill must match both.
        if (ObjectUtil.isNotEmpty(id)) {
            queryParam.eq("id", id);
        }
        if (ObjectUtil.isNotEmpty(settlementCode)) {
            queryParam.eq("settlementCode", settlementCode);
        }
        ErpSettlementBillPO channelSettlementBillPO = erpSettlementBillMapper.get(queryParam);

        String operateBefore = JSON.toJSONString(channelSettlementBillPO);

        channelSettlementBillPO.setSettlementCode(channelSettlementBillPO.getSettlementCode());
        // DOING is the state that booleanCanAgainCreate rejects, so a second regeneration is
        // refused while this one runs.
        channelSettlementBillPO.setGenerateStatus(TaskStatusEnum.DOING.getKey());
        updateChannelSettlementBill(channelSettlementBillPO);

        //记录日志

        SysConfigLogPO sysConfigLogPO = buildSysConfigLog(channelSettlementBillPO, operateBefore, ChanelSettleBillOperate.REGENERATE.getKey());
        sysConfigLogService.saveSysConfigDoing(sysConfigLogPO);

        // Returns without waiting for the regeneration to finish.
        asyncReGenerateSettlement(channelSettlementBillPO);

    }

    private void asyncReGenerateSettlement(ErpSettlementBillPO channelSettlementBillPO) {

        // The context maps are read on the calling thread, because the task runs on a pool thread
        // that does not have them.
        Map<String, List<String>> extContextMap = SystemContext.getExtContextMap();
        Map<String, String> contextMaps = SystemContext.getContextMap();

        Runnable supplier = () -> {
            // The captured context is restored inside the worker before any chain code runs.
            FinBeanUtils.setContextMaps(extContextMap, contextMaps);
            SaleOutSettlementChainParamDTO saleOutSettlementChainParamDTO = new SaleOutSettlementChainParamDTO();
            // Only the RE_SETTLEMENT chain is requested, for the bill's single bookkeeping
            // business.
            saleOutSettlementChainParamDTO.setChainEnumList(Collections.singletonList(SaleOutSettlementChainEnum.RE_SETTLEMENT));
            saleOutSettlementChainParamDTO.setStartDate(channelSettlementBillPO.getBillMonth());
            // The range runs from the bill month to the end of that month, as computed by
            // FinDateUtils. For example, a March bill month covers March up to its month end.
            saleOutSettlementChainParamDTO.setEndDate(FinDateUtils.getEndTimeOfMonth(channelSettlementBillPO.getBillMonth()));
            saleOutSettlementChainParamDTO.setBookkeepingBusinessCodeList(Collections.singletonList(channelSettlementBillPO.getBookkeepingBusiness()));
            List<SaleOutSettlementChainDTO> erpPaymentChainDTOS;
            try {
                // Runnable cannot throw checked exceptions, so any failure from generate or the chain
                // is logged and rethrown unchecked, after the bill is marked FAIL so that it can be
                // regenerated again.
                erpPaymentChainDTOS = saleOutSettlementChainService.generate(saleOutSettlementChainParamDTO);
                // Each generated chain item runs in order. The first exception stops the remaining
                // items.
                erpPaymentChainDTOS.forEach(o -> saleOutSettlementChainService.executeChain(o, true));
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
                channelSettlementBillPO.setGenerateStatus(TaskStatusEnum.FAIL.getKey());
                // Only generateStatus is written, so the other fields of the in-memory bill do not
                // overwrite the row.
                erpSettlementBillMapper.update(new UpdateParam(channelSettlementBillPO).withUpdateFields("generateStatus").eqField("id"));
                throw new RuntimeException(e);
            }
        };

        // The SkyWalking wrapper carries the tracing context into the async thread.
        RunnableWrapper wrapper = RunnableWrapper.of(supplier);
        // No one holds the returned future, so the rethrown exception completes it exceptionally
        // and does not reach the caller of againCreate.
        CompletableFuture.runAsync(wrapper);
    }

    /**
     * Returns true or throws VisibleException with the reason. It never returns false.
     */
    @Override
    public Boolean booleanCanAgainCreate(ErpSettlementBillDetailDTO detailDTO) {
        Long id = detailDTO.getId();
        String settlementCode = detailDTO.getSettlementCode();
        QueryParam queryParam = new Q();
        if (ObjectUtil.isNotEmpty(id)) {
            queryParam.eq("id", id);
        }
        if (ObjectUtil.isNotEmpty(settlementCode)) {
            queryParam.eq("settlementCode", settlementCode);
        }
        ErpSettlementBillPO current = erpSettlementBillMapper.get(queryParam);
        if (ObjectUtil.isEmpty(current)) {
            throw new VisibleException("详情不存在");
        }
        // A bill that is still generating cannot be regenerated.
        if (TaskStatusEnum.DOING.getKey().equals(current.getGenerateStatus())) {
            throw new VisibleException("账单还未生成,稍后再试");
        }
        // Only the latest bill for the same bookkeeping business can be regenerated. Any older
        // period is rejected on the id comparison.
        ErpSettlementBillPO last = erpSettlementBillMapper.selectLastOne(current.getBookkeepingBusiness());

        if (!current.getId().equals(last.getId())) {
            throw new VisibleException("非最新账期不能重新生成账单");
        }
        // Only REVIEWED blocks regeneration here. A bill in REVIEWING passes this check.
        if (ChannelReviewStatusEnum.REVIEWED.getKey().equals(current.getCheckStatus())) {
            throw new VisibleException("已复核状态不允许重新生成");
        }
        // The probe node has type ERP, the ERP key as a string for the platform code, and the
        // business code in storeId. Any matching node in progress blocks regeneration.
        CheckNodePO checkNodePO = new CheckNodePO();
        checkNodePO.setType(CheckNodeEnum.ERP.getKey());
        checkNodePO.setPlatformCode(String.valueOf(CheckNodeEnum.ERP.getKey()));
        checkNodePO.setStoreId(current.getBookkeepingBusiness().longValue());
        CheckNodePO resultCheckNode = iCheckNodeService.existsDoingTopNode(checkNodePO);
        if (ObjectUtil.isNotEmpty(resultCheckNode)) {
            throw new VisibleException("存在正在生成的账单");
        }
        return true;
    }

}
