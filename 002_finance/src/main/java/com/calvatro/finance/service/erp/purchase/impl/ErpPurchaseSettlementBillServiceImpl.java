/*
 * Runs the review workflow and the regeneration of ERP purchase settlement bills, and lists them
 * page by page with optional filters. Reviewing loads a bill, requires that generation succeeded,
 * moves it to reviewing, writes before and after snapshots through SysConfigLogService, and then
 * hands the bill to the Kingdee writer. Cancelling a review resets the status and logs the change.
 * Regeneration is split in two: booleanCanAgainCreate either throws a VisibleException or returns
 * true, and againCreate marks the bill DOING and submits a settlement-chain run to a thread pool.
 * That run copies the caller's context maps and sets the bill to FAIL if it throws.
 */
package com.calvatro.finance.service.erp.purchase.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.erp.purchase.ErpPurchaseSettlementBillMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseCommonQueryDTO;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseSettlementBillDetailDTO;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseSettlementChainDTO;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseSettlementChainParamDTO;
import com.calvatro.finance.model.enums.CheckNodeEnum;
import com.calvatro.finance.model.enums.SysConfigEnum;
import com.calvatro.finance.model.enums.channel.ChanelSettleBillOperate;
import com.calvatro.finance.model.enums.channel.ChannelReviewStatusEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseSettlementChainEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.b2c.CheckNodePO;
import com.calvatro.finance.model.po.common.SysConfigLogPO;
import com.calvatro.finance.model.po.erp.purchase.ErpPurchaseSettlementBillPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.erp.purchase.ErpPurchaseSettlementBillVO;
import com.calvatro.finance.service.b2c.ICheckNodeService;
import com.calvatro.finance.service.common.SysConfigLogService;
import com.calvatro.finance.service.erp.purchase.ErpPurchaseSettlementBillService;
import com.calvatro.finance.service.erp.purchase.ErpPurchaseSettlementChainService;
import com.calvatro.finance.service.kingdee.impl.ErpPurchaseSettlementBillKingdeeWrite;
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

import javax.annotation.Resource;

import ody.soa.constant.CommonConstant;

import org.apache.skywalking.apm.toolkit.trace.RunnableWrapper;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Service;

/**
 * Entity service on the inherited OdyEntityService base; getMapper passes the injected mapper to
 * the base class, and listPage used below comes from it.
 */
@Service
public class ErpPurchaseSettlementBillServiceImpl extends OdyEntityService<ErpPurchaseSettlementBillPO, ErpPurchaseSettlementBillVO, PageQueryArgs, QueryArgs, ErpPurchaseSettlementBillMapper> implements ErpPurchaseSettlementBillService {

    @Resource
    private ErpPurchaseSettlementBillMapper erpPurchaseSettlementBillMapper;
    @Resource
    private ErpPurchaseSettlementBillKingdeeWrite erpPurchaseSettlementBillKingdeeWrite;

    @Resource
    private SysConfigLogService sysConfigLogService;

    @Resource
    private ErpPurchaseSettlementChainService erpPurchaseSettlementChainService;
    @Resource
    private ICheckNodeService iCheckNodeService;

    /**
     * Named pool that runs regeneration tasks; they run after againCreate has returned to its
     * caller.
     */
    @Resource(name = "asyncTaskExecutor1")
    private ThreadPoolTaskExecutor threadPoolTaskExecutor;

    @Override
    protected ErpPurchaseSettlementBillMapper getMapper() {
        return erpPurchaseSettlementBillMapper;
    }

    @Override
    public void updateChannelSettlementBill(ErpPurchaseSettlementBillPO erpSettlementBillPO) {
        // Matches the row on the id field only; againCreate uses this to persist the DOING
        // generate status.
        erpPurchaseSettlementBillMapper.update(new UpdateParam(erpSettlementBillPO).eqField("id"));
    }

    /**
     * 获取查询条件
     */
    private QueryParam getQueryParam(ErpPurchaseCommonQueryDTO queryDTO) {
        QueryParam queryParam = new Q();
        // 日期
        Date billMonthStart = queryDTO.getBillMonthStart();
        Date billMonthEnd = queryDTO.getBillMonthEnd();
        // 记账企业
        Long bookkeepingCompanyId = queryDTO.getBookkeepingCompanyId();
        // The month range applies only when both bounds are given, and both bounds are inclusive;
        // a start without an end adds no date filter at all.
        if (ObjectUtil.isNotEmpty(billMonthStart) && ObjectUtil.isNotEmpty(billMonthEnd)) {
            queryParam.gte("billMonth", billMonthStart);
            queryParam.lte("billMonth", billMonthEnd);
        }
        if (ObjectUtil.isNotEmpty(queryDTO.getBookkeepingBusiness())) {
            queryParam.eq("bookkeepingBusiness", queryDTO.getBookkeepingBusiness());
        }
        if (ObjectUtil.isNotEmpty(queryDTO.getBookkeepingType())) {
            queryParam.eq("bookkeepingType", queryDTO.getBookkeepingType());
        }
        Integer checkStatus = queryDTO.getCheckStatus();
        if (ObjectUtil.isNotEmpty(checkStatus)) {
            queryParam.eq("checkStatus", checkStatus);
        }

        // A plain null check here, where the other filters use isNotEmpty; for a Long the two
        // behave the same.
        if (bookkeepingCompanyId != null) {
            queryParam.eq("bookkeepingCompanyId", bookkeepingCompanyId);
        }

        return queryParam;
    }

    /**
     * A checkType equal to REVIEWED means review; any other value, null included, takes the cancel
     * branch.
     */
    @Override
    public void reviewBill(Long id, Integer checkType) {
        QueryParam queryParam = new Q();
        queryParam.eq("id", id);
        ErpPurchaseSettlementBillPO erpSettlementBillPO = erpPurchaseSettlementBillMapper.get(queryParam);
        if (erpSettlementBillPO == null) {
            throw new VisibleException("账单不存在");
        }
        // Bills whose generation is DOING or FAIL cannot be reviewed or un-reviewed, so
        // regeneration and review never act on the same bill.
        if (!TaskStatusEnum.SUCCESS.getKey().equals(erpSettlementBillPO.getGenerateStatus())) {
            throw new VisibleException("账单尚未生成成功，请稍后再试");
        }
        // 记录日志 请求前先记录进去
        String operateBefore = JSON.toJSONString(erpSettlementBillPO);
        // afterContent is serialized inside buildSysConfigLog and set again once the status edits
        // below are made.
        SysConfigLogPO sysConfigLogPO = buildSysConfigLog(erpSettlementBillPO, operateBefore, checkType);
        // The log object is built before either branch so its before-content captures the
        // untouched bill plus the requested operation.
        if (ChannelReviewStatusEnum.REVIEWED.getKey().equals(checkType)) {
            //校验是否复核中或已复核
            if (ChannelReviewStatusEnum.REVIEWING.getKey().equals(erpSettlementBillPO.getCheckStatus())
                    || ChannelReviewStatusEnum.REVIEWED.getKey().equals(erpSettlementBillPO.getCheckStatus())) {
                throw new VisibleException("该账单复核中或已复核");
            }
            //获取复核人
            String username = EmployeeContainer.getUserInfo().getUsername();
            erpSettlementBillPO.setCheckUser(username);
            erpSettlementBillPO.setCheckTime(new Date());
            // Set to REVIEWING rather than REVIEWED, so a repeated review request is rejected by
            // the check above while the Kingdee write is under way.
            erpSettlementBillPO.setCheckStatus(ChannelReviewStatusEnum.REVIEWING.getKey());
            // The bill row is persisted before the log entry is saved and before the Kingdee
            // write, so the reviewing status is stored first.
            erpPurchaseSettlementBillMapper.update(new UpdateParam(erpSettlementBillPO).eqField("id"));
            sysConfigLogPO.setAfterContent(JSON.toJSONString(erpSettlementBillPO));
            // Logged as in progress here, unlike the cancel branch, which records SUCCESS at once.
            sysConfigLogService.saveSysConfigDoing(sysConfigLogPO);
            //执行写入金蝶
            this.writeVoucherToKingdee(erpSettlementBillPO);
        } else {
            // 判断如果是已取消复核就不需要在执行复核了
            if (ChannelReviewStatusEnum.NOT_REVIEWED.getKey().equals(erpSettlementBillPO.getCheckStatus())) {
                throw new VisibleException("该账单已取消复核");
            }
            // Cancelling is allowed from any status other than NOT_REVIEWED, REVIEWING and
            // REVIEWED included.
            erpSettlementBillPO.setCheckStatus(ChannelReviewStatusEnum.NOT_REVIEWED.getKey());
            sysConfigLogPO.setAfterContent(JSON.toJSONString(erpSettlementBillPO));
            // Here the log is saved before the row update, the reverse of the review branch.
            sysConfigLogService.saveSysConfig(sysConfigLogPO, TaskStatusEnum.SUCCESS.getKey());
            erpPurchaseSettlementBillMapper.update(new UpdateParam(erpSettlementBillPO).eqField("id"));
        }

    }

    @Override
    public PageVO<ErpPurchaseSettlementBillVO> listErpPurchaseSettlementBillPage(PageRequestVO<ErpPurchaseCommonQueryDTO> queryDTO) {
        QueryParam queryParam = getQueryParam(queryDTO.getObj());
        // Newest bill month first, then by bookkeeping business descending within the same month.
        queryParam.desc("billMonth").desc("bookkeepingBusiness");
        return listPage(queryParam, queryDTO.getCurrentPage(), queryDTO.getItemsPerPage());
    }

    /**
     * 写入金蝶
     */
    void writeVoucherToKingdee(ErpPurchaseSettlementBillPO erpPurchaseSettlementBillPO) {
        // Bills without a bill month are skipped silently; no voucher is written and no error is
        // raised.
        Date billMonth = erpPurchaseSettlementBillPO.getBillMonth();
        if (null != billMonth) {
            // The current SystemContext map is passed along with the bill, so the writer receives
            // the caller's context.
            erpPurchaseSettlementBillKingdeeWrite.write(erpPurchaseSettlementBillPO, SystemContext.getContextMap());
        }

    }

    private SysConfigLogPO buildSysConfigLog(ErpPurchaseSettlementBillPO erpSettlementBillPO, String operateBefore, Integer operate) {
        SysConfigLogPO sysConfigLogPO = new SysConfigLogPO();
        // subModel comes from bookkeepingBusiness.toString(), so a bill with a null business fails
        // here with a NullPointerException.
        sysConfigLogPO.setSubModel(erpSettlementBillPO.getBookkeepingBusiness().toString());
        sysConfigLogPO.setRefId(erpSettlementBillPO.getId());
        sysConfigLogPO.setModel(SysConfigEnum.ERP_PURCHASE_SETTLEMENT_BILL.getName());
        // Before-content is the snapshot JSON with two extra keys. For checkType REVIEWED it gains
        // "operate" set to that key and "operateName" set to the name ChanelSettleBillOperate
        // gives for it.
        JSONObject jsonObject = JSONObject.parseObject(operateBefore);
        jsonObject.put("operate", operate);
        String operateName = ChanelSettleBillOperate.getOperateName(operate);
        jsonObject.put("operateName", operateName);
        sysConfigLogPO.setBeforeContent(JSON.toJSONString(jsonObject));
        // For REGENERATE the after-content stays unset because the new bill does not exist yet.
        // For the other operations it starts as the current bill, which reviewBill then
        // overwrites.
        if (!ChanelSettleBillOperate.REGENERATE.getKey().equals(operate)) {
            sysConfigLogPO.setAfterContent(JSON.toJSONString(erpSettlementBillPO));
        }
        return sysConfigLogPO;
    }

    @Override
    @MethodLog
    public void againCreate(ErpPurchaseSettlementBillDetailDTO detailDTO) {

        // The user token from the DTO is put into EmployeeContainer, and the company id is fixed,
        // before any lookup, so later calls see this context.
        EmployeeContainer.setUt(detailDTO.getUt());

        SystemContext.setCompanyId(CommonConstant.COMPANY_ID);

        Long id = detailDTO.getId();
        String settlementCode = detailDTO.getSettlementCode();
        QueryParam queryParam = new Q();
        // The bill is found by id, by settlement code, or by both; when both are empty the query
        // carries no condition.
        if (ObjectUtil.isNotEmpty(id)) {
            queryParam.eq("id", id);
        }
        if (ObjectUtil.isNotEmpty(settlementCode)) {
            queryParam.eq("settlementCode", settlementCode);
        }
        ErpPurchaseSettlementBillPO channelSettlementBillPO = erpPurchaseSettlementBillMapper.get(queryParam);
        logger.info("againCreate channelSettlementBillPO:{}", JSONObject.toJSONString(channelSettlementBillPO));

        // The snapshot is taken before the status change, so the log's before-content shows the
        // previous generate status.
        String operateBefore = JSON.toJSONString(channelSettlementBillPO);

        // 更新记录
        channelSettlementBillPO.setSettlementCode(channelSettlementBillPO.getSettlementCode());
        // DOING is persisted before the task is submitted. From then on booleanCanAgainCreate
        // rejects this bill, and countStatus counts it toward the running limit.
        channelSettlementBillPO.setGenerateStatus(TaskStatusEnum.DOING.getKey());
        updateChannelSettlementBill(channelSettlementBillPO);
        SysConfigLogPO sysConfigLogPO = buildSysConfigLog(channelSettlementBillPO, operateBefore, ChanelSettleBillOperate.REGENERATE.getKey());
        // The log stays in the doing state with no after-content, since buildSysConfigLog omits
        // after-content for REGENERATE.
        sysConfigLogService.saveSysConfigDoing(sysConfigLogPO);

        asyncReGenerateSettlement(channelSettlementBillPO);

    }

    private void asyncReGenerateSettlement(ErpPurchaseSettlementBillPO billPO) {
        // 使用异步线程重新生成
        logger.info("asyncReGenerateSettlement ErpPurchaseSettlementBillPO:{}", JSONObject.toJSONString(billPO));
        // Both context maps are read here on the calling thread and replayed inside the task by
        // FinBeanUtils.setContextMaps before any service call.
        Map<String, List<String>> extContextMap = SystemContext.getExtContextMap();
        Map<String, String> contextMaps = SystemContext.getContextMap();
        Runnable runnable = () -> {
            FinBeanUtils.setContextMaps(extContextMap, contextMaps);
            // 构建一个参数的入参
            ErpPurchaseSettlementChainParamDTO erpPurchaseSettlementChainParamDTO = new ErpPurchaseSettlementChainParamDTO();
            // A single RE_SETTLEMENT chain for one company, one business and one config type. The
            // period runs from the bill month to the date FinDateUtils.getEndTimeOfMonth gives for
            // that same month.
            erpPurchaseSettlementChainParamDTO.setChainEnumList(Collections.singletonList(ErpPurchaseSettlementChainEnum.RE_SETTLEMENT));
            erpPurchaseSettlementChainParamDTO.setCompanyIdList(Collections.singletonList(billPO.getBookkeepingCompanyId()));
            erpPurchaseSettlementChainParamDTO.setStartDate(billPO.getBillMonth());
            erpPurchaseSettlementChainParamDTO.setEndDate(FinDateUtils.getEndTimeOfMonth(billPO.getBillMonth()));
            erpPurchaseSettlementChainParamDTO.setErpPurchaseBusinessType(billPO.getBookkeepingBusiness());
            erpPurchaseSettlementChainParamDTO.setPurchaseConfigType(billPO.getBookkeepingType());
            List<ErpPurchaseSettlementChainDTO> erpPurchaseSettlementChainDTOS;
            try {
                // Each generated chain is executed in list order, with true as the second
                // argument; the first exception stops the remaining chains.
                erpPurchaseSettlementChainDTOS = erpPurchaseSettlementChainService.generate(erpPurchaseSettlementChainParamDTO);
                erpPurchaseSettlementChainDTOS.forEach(o -> erpPurchaseSettlementChainService.executeChain(o, true));
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
                // The bill is marked FAIL, so that it can be regenerated again. This exception is
                // thrown on the pool thread, after againCreate has already returned. The caller never
                // sees it, and the failure only shows in the log and in the executor's own handling.
                billPO.setGenerateStatus(TaskStatusEnum.FAIL.getKey());
                // Only generateStatus is written, so the task does not overwrite other columns of
                // the row with the snapshot taken before submission.
                erpPurchaseSettlementBillMapper.update(new UpdateParam(billPO).withUpdateFields("generateStatus").eqField("id"));
                throw new RuntimeException(e);
            }
        };
        // The SkyWalking wrapper carries the caller's trace context onto the pool thread.
        runnable = RunnableWrapper.of(runnable);
        threadPoolTaskExecutor.execute(runnable);
    }

    /**
     * Never returns false: every failed precondition throws a VisibleException with a user-facing
     * message, and the checks run in order, cheapest first.
     */
    @Override
    public Boolean booleanCanAgainCreate(ErpPurchaseSettlementBillDetailDTO detailDTO) {

        Long id = detailDTO.getId();
        String settlementCode = detailDTO.getSettlementCode();
        QueryParam queryParam = new Q();
        if (ObjectUtil.isNotEmpty(id)) {
            queryParam.eq("id", id);
        }
        if (ObjectUtil.isNotEmpty(settlementCode)) {
            queryParam.eq("settlementCode", settlementCode);
        }
        ErpPurchaseSettlementBillPO current = erpPurchaseSettlementBillMapper.get(queryParam);
        if (ObjectUtil.isEmpty(current)) {
            throw new VisibleException("详情不存在");
        }
        // A bill still DOING is rejected; FAIL and SUCCESS bills pass this check.
        if (TaskStatusEnum.DOING.getKey().equals(current.getGenerateStatus())) {
            throw new VisibleException("账单还未生成,稍后再试");
        }

        //  判断是否是最新账期
        ErpPurchaseSettlementBillPO last = erpPurchaseSettlementBillMapper.selectLastOne(current.getBookkeepingBusiness(), current.getBookkeepingCompanyId(), current.getRefundPriceType());
        // Only the latest bill for the same business, company and refund price type may be
        // regenerated. The lookup is expected to return a row, because the current bill itself
        // matches those keys.
        if (!current.getId().equals(last.getId())) {
            throw new VisibleException("非最新账期不能重新生成账单");
        }
        // Only REVIEWED blocks regeneration here; a bill in REVIEWING passes this check.
        if (ChannelReviewStatusEnum.REVIEWED.getKey().equals(current.getCheckStatus())) {
            throw new VisibleException("已复核状态不允许重新生成");
        }
        // A null count is treated as zero. The check rejects once the DOING count reaches
        // CommonConst.COUNT_DOING: with a limit of 3, three running bills block a fourth.
        Integer countDoing = ObjectUtil.defaultIfNull(erpPurchaseSettlementBillMapper.countStatus(TaskStatusEnum.DOING.getKey()), 0);
        if (countDoing.compareTo(CommonConst.COUNT_DOING) >= 0) {
            throw new VisibleException("存在过多的执行中任务，请稍后重试");
        }

        // 拿到顶节点判断是否存在
        CheckNodePO checkNodePO = new CheckNodePO();
        // The top node is looked up by the ERP_PURCHASE type, a platform code equal to that key as
        // text, and the bookkeeping business used as the store id.
        checkNodePO.setType(CheckNodeEnum.ERP_PURCHASE.getKey());
        checkNodePO.setPlatformCode(String.valueOf(CheckNodeEnum.ERP_PURCHASE.getKey()));
        checkNodePO.setStoreId(current.getBookkeepingBusiness().longValue());
        CheckNodePO resultCheckNode = iCheckNodeService.existsDoingTopNode(checkNodePO);
        // Any running top node for this business blocks regeneration, even when it belongs to
        // another bill.
        if (ObjectUtil.isNotEmpty(resultCheckNode)) {
            throw new VisibleException("存在正在生成的账单");
        }
        return true;
    }


}
