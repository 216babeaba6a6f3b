/*
 * Manages monthly claim settlement bills: paged search, review or cancel review, and regeneration.
 * A review needs a bill whose generation succeeded and which is not reviewing or reviewed. It then
 * publishes an MQ message naming the bill file, records an audit log with before and after JSON,
 * and updates the row by id. Regeneration first checks the bill through booleanCanAgainCreate,
 * then marks it DOING, logs it, and runs the settlement chain on another thread for the same
 * period.
 */
package com.calvatro.finance.service.dhag.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.common.utils.MQSendUtils;
import com.calvatro.finance.business.mapper.dhag.BaoxianDhagClaimSettlementMonthlyMapper;
import com.calvatro.finance.model.dto.dhag.DHMonthReconciliationMessage;
import com.calvatro.finance.model.dto.dhag.DhagBillCommonQueryDTO;
import com.calvatro.finance.model.dto.dhag.DhagSettlementBillDetailDTO;
import com.calvatro.finance.model.dto.dhag.DhagSettlementChainDTO;
import com.calvatro.finance.model.enums.CheckNodeEnum;
import com.calvatro.finance.model.enums.MqTopicEnum;
import com.calvatro.finance.model.enums.SysConfigEnum;
import com.calvatro.finance.model.enums.b2c.SettingTypeEnum;
import com.calvatro.finance.model.enums.channel.ChanelSettleBillOperate;
import com.calvatro.finance.model.enums.channel.ChannelReviewStatusEnum;
import com.calvatro.finance.model.enums.dhag.DhagSettlementChainEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.b2c.CheckNodePO;
import com.calvatro.finance.model.po.common.SysConfigLogPO;
import com.calvatro.finance.model.po.dhag.BaoxianDhagClaimSettlementMonthlyPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.dhag.BaoxianDhagClaimSettlementMonthlyVO;
import com.calvatro.finance.service.b2c.ICheckNodeService;
import com.calvatro.finance.service.channel.impl.ChannelSettlementBillServiceImpl;
import com.calvatro.finance.service.common.SysConfigLogService;
import com.calvatro.finance.service.dhag.BaoxianDhagClaimSettlementMonthlyService;
import com.calvatro.finance.service.dhag.DhagSettlementChainService;
import com.calvatro.finance.service.dhag.FinanceBaseServiceImpl;
import com.calvatro.finance.utils.SequenceUtil;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.user.client.api.EmployeeContainer;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.skywalking.apm.toolkit.trace.RunnableWrapper;
import org.springframework.stereotype.Service;

/**
 * Spring service on the shared finance base class; queryListPage relies on the inherited listPage,
 * which reads through the mapper returned by getMapper.
 */
@Service
public class BaoxianDhagClaimSettlementMonthlyServiceImpl
        extends FinanceBaseServiceImpl<
                BaoxianDhagClaimSettlementMonthlyPO,
                BaoxianDhagClaimSettlementMonthlyVO,
                PageQueryArgs,
                QueryArgs,
                BaoxianDhagClaimSettlementMonthlyMapper>
        implements BaoxianDhagClaimSettlementMonthlyService {

    /**
     * Used directly here for single-row get and update by id, and handed to the base class through
     * getMapper.
     */
    @Resource
    private BaoxianDhagClaimSettlementMonthlyMapper baoxianDhagClaimSettlementMonthlyMapper;

    @Resource
    private SysConfigLogService sysConfigLogService;
    @Resource
    private ICheckNodeService iCheckNodeService;

    @Resource
    private DhagSettlementChainService dhagSettlementChainService;
    /**
     * Supplies the running number that ends the reconciliation file name.
     */
    @Resource
    private SequenceUtil sequenceUtil;

    /**
     * Lets inherited base-class queries such as listPage run against this bill table.
     */
    @Override
    protected BaoxianDhagClaimSettlementMonthlyMapper getMapper() {
        return baoxianDhagClaimSettlementMonthlyMapper;
    }

    /**
     * Any exception from sequence lookup or sending reaches the caller; reviewBill turns it into a
     * "file generation failed" error before anything is saved.
     */
    public void sendReconciliationFileMq(BaoxianDhagClaimSettlementMonthlyPO baoxianDhagClaimSettlementMonthlyPO) {
        MqTopicEnum dhagClaim = MqTopicEnum.DHAG_CLAIM;
        // Converts the bill month in the system default zone, moves one month on and pins day 16:
        // a bill month in March gives the 16th of April, one in December gives the 16th of January
        // of the next year.
        LocalDate localDate =
                baoxianDhagClaimSettlementMonthlyPO
                        .getBillMonth()
                        .toInstant()
                        .atZone(ZoneId.systemDefault())
                        .toLocalDate()
                        .plusMonths(1)
                        .withDayOfMonth(16);
        String format = localDate.format(DateTimeFormatter.ofPattern("yyyyMMdd"));
        // The number drawn from the dhag_sftp_upload sequence becomes the last segment of the file
        // name.
        String number = sequenceUtil.getSeqNo("dhag_sftp_upload", 10000L);
        // Name layout is prefix, yyyyMMdd date, sequence number, then ".xls".
        String filename = "JZT_DP_" + format + "_" + number + ".xls";
        DHMonthReconciliationMessage dhMonthReconciliationMessage = new DHMonthReconciliationMessage();
        dhMonthReconciliationMessage.setUrl(baoxianDhagClaimSettlementMonthlyPO.getUrl());
        // The message time is the same yyyyMMdd string used in the file name, so the two always
        // agree.
        dhMonthReconciliationMessage.setTime(format);
        dhMonthReconciliationMessage.setFileName(filename);
        logger.info("德华账单发送对账文件MQ开始,消息类容:{}", JSONObject.toJSONString(dhMonthReconciliationMessage));
        MQSendUtils.sendMessageTypeMQ(dhMonthReconciliationMessage, dhagClaim.getCode(), dhagClaim.getTag());
        logger.info("德华账单发送对账文件MQ结束,消息类容:{}", JSONObject.toJSONString(dhMonthReconciliationMessage));
    }

    /**
     * Builds filters from condition.getObj(), which must be non-null; each filter is added only
     * when its value is present, so an empty condition matches every bill.
     */
    public QueryParam getQueryParam(PagerRequestVO<DhagBillCommonQueryDTO> condition) {
        QueryParam queryParam = new Q();
        DhagBillCommonQueryDTO obj = condition.getObj();
        Integer checkStatus = obj.getCheckStatus();
        Date startDate = obj.getStartDate();
        Date endDate = obj.getEndDate();
        String hysOrderCode = obj.getHysOrderCode();
        Integer billType = obj.getBillType();
        String outOrderCode = obj.getOutOrderCode();
        String settlementCode = obj.getSettlementCode();
        List<Integer> markStatusList = obj.getMarkStatusList();
        if (checkStatus != null) {
            queryParam.eq("checkStatus", checkStatus);
        }
        // An empty settlementCode adds no filter.
        if (StringUtils.isNotEmpty(settlementCode)) {
            queryParam.eq("settlementCode", settlementCode);
        }
        // The month range is applied only when both ends are given, and both bounds are inclusive;
        // a single end alone adds no bound at all.
        if (!(startDate == null || endDate == null)) {
            queryParam.gte("billMonth", startDate);
            queryParam.lte("billMonth", endDate);
        }
        if (StringUtils.isNotEmpty(hysOrderCode)) {
            queryParam.eq("hysOrderCode", hysOrderCode);
        }
        if (StringUtils.isNotEmpty(outOrderCode)) {
            queryParam.eq("outOrderCode", outOrderCode);
        }
        // A null or empty list adds no markStatus filter rather than matching nothing.
        if (CollectionUtils.isNotEmpty(markStatusList)) {
            queryParam.in("markStatus", markStatusList);
        }
        if (billType != null) {
            queryParam.eq("billType", billType);
        }
        return queryParam;
    }

    /**
     * Newest bill month first; currentPage and itemsPerPage must be non-null because intValue is
     * called on them.
     */
    @Override
    public PageVO<BaoxianDhagClaimSettlementMonthlyVO> queryListPage(
            PagerRequestVO<DhagBillCommonQueryDTO> condition) {
        QueryParam queryParam = getQueryParam(condition);
        queryParam.desc("billMonth");
        return listPage(
                queryParam, condition.getCurrentPage().intValue(), condition.getItemsPerPage().intValue());
    }

    /**
     * A checkType equal to the REVIEWED key performs a review; any other value is treated as
     * cancelling the review.
     */
    @Override
    public void reviewBill(Long id, Integer checkType) {

        QueryParam queryParam = new Q();
        queryParam.eq("id",id);
        BaoxianDhagClaimSettlementMonthlyPO baoxianDhagClaimSettlementMonthlyPO = baoxianDhagClaimSettlementMonthlyMapper.get(queryParam);
        if (baoxianDhagClaimSettlementMonthlyPO==null){
            throw new VisibleException("账单不存在");
        }
        // The snapshot is taken before any field changes so the log keeps the prior state;
        // checkType is recorded as the operation.
        String operateBefore = JSON.toJSONString(baoxianDhagClaimSettlementMonthlyPO);
        SysConfigLogPO sysConfigLogPO = ChannelSettlementBillServiceImpl.buildSysConfigLog(baoxianDhagClaimSettlementMonthlyPO,baoxianDhagClaimSettlementMonthlyPO.getId().toString(),operateBefore,checkType, SysConfigEnum.DHAG_SETTLEMENT_BILL.getName());
        if (ChannelReviewStatusEnum.REVIEWED.getKey().equals(checkType)) {
            // Generation must have finished with SUCCESS; DOING or failed bills cannot be
            // reviewed.
            if (!TaskStatusEnum.SUCCESS.getKey().equals(baoxianDhagClaimSettlementMonthlyPO.getGenerateStatus())) {
                throw new VisibleException("账单尚未生成成功，请稍后再试");
            }
            if (ChannelReviewStatusEnum.REVIEWING.getKey().equals(baoxianDhagClaimSettlementMonthlyPO.getCheckStatus())
                    || ChannelReviewStatusEnum.REVIEWED.getKey().equals(baoxianDhagClaimSettlementMonthlyPO.getCheckStatus())) {
                throw new VisibleException("该账单复核中或已复核");
            }
            // The reviewer is the user in the current request context, stamped with the current
            // time.
            String username = EmployeeContainer.getUserInfo().getUsername();
            baoxianDhagClaimSettlementMonthlyPO.setCheckUser(username);
            baoxianDhagClaimSettlementMonthlyPO.setCheckTime(new Date());
            baoxianDhagClaimSettlementMonthlyPO.setCheckStatus(ChannelReviewStatusEnum.REVIEWED.getKey());
            // The message is sent before the log and update; if it throws, a VisibleException is
            // raised and neither the log save nor the row update below runs.
            try {
                sendReconciliationFileMq(baoxianDhagClaimSettlementMonthlyPO);
            }catch (Exception e){
                baoxianDhagClaimSettlementMonthlyPO.setCheckStatus(ChannelReviewStatusEnum.REVIEW_FAILED.getKey());
                throw new VisibleException("账单文件生成失败");
            }
        } else {
            // Only a bill already NOT_REVIEWED is rejected; every other status, including
            // REVIEWING and REVIEW_FAILED, is reset to NOT_REVIEWED.
            if (ChannelReviewStatusEnum.NOT_REVIEWED.getKey().equals(baoxianDhagClaimSettlementMonthlyPO.getCheckStatus())) {
                throw new VisibleException("该账单已取消复核");
            }
            baoxianDhagClaimSettlementMonthlyPO.setCheckStatus(ChannelReviewStatusEnum.NOT_REVIEWED.getKey());
        }
        // The log is saved as SUCCESS first, then the whole PO is written back by id.
        sysConfigLogPO.setAfterContent(JSON.toJSONString(baoxianDhagClaimSettlementMonthlyPO));
        sysConfigLogService.saveSysConfig(sysConfigLogPO, TaskStatusEnum.SUCCESS.getKey());
        baoxianDhagClaimSettlementMonthlyMapper.update(new UpdateParam(baoxianDhagClaimSettlementMonthlyPO).eqField("id"));
    }

    /**
     * Returns once the background task has been started; completion of the chain is not awaited.
     */
    @Override
    public void againCreate(DhagSettlementBillDetailDTO detailDTO) {

        BaoxianDhagClaimSettlementMonthlyPO novoSettlementBillPO=this.booleanCanAgainCreate(detailDTO);
        this.settlementCurrentMonth(novoSettlementBillPO);
    }
    //重算当月
    private void settlementCurrentMonth(BaoxianDhagClaimSettlementMonthlyPO baoxianDhagClaimSettlementMonthlyPO) {
        // Snapshot is taken before the DOING status is set so the log shows the state before
        // regeneration.
        String operateBefore = JSON.toJSONString(baoxianDhagClaimSettlementMonthlyPO);
        baoxianDhagClaimSettlementMonthlyPO.setGenerateStatus(TaskStatusEnum.DOING.getKey());
        // Persisting DOING before the chain starts makes booleanCanAgainCreate reject a second
        // regeneration of this bill meanwhile.
        baoxianDhagClaimSettlementMonthlyMapper.update(new UpdateParam(baoxianDhagClaimSettlementMonthlyPO).eqField("id"));
        SysConfigLogPO sysConfigLogPO = ChannelSettlementBillServiceImpl.buildSysConfigLog(baoxianDhagClaimSettlementMonthlyPO,
                baoxianDhagClaimSettlementMonthlyPO.getId().toString(), operateBefore, ChanelSettleBillOperate.REGENERATE.getKey(), SysConfigEnum.DHAG_SETTLEMENT_BILL.getName());
        // The log is stored in its in-progress form; nothing in this class later moves it to a
        // final status.
        sysConfigLogService.saveSysConfigDoing(sysConfigLogPO);
        this.reSettlement(baoxianDhagClaimSettlementMonthlyPO);
    }
    private void reSettlement(BaoxianDhagClaimSettlementMonthlyPO baoxianDhagClaimSettlementMonthlyPO) {
        // The caller's context maps are read on the calling thread so the background task can run
        // with the same context.
        Map<String, String> contextMap = SystemContext.getContextMap();
        Map<String, List<String>> extContextMap = SystemContext.getExtContextMap();
        Runnable runnable = () -> {
            // The worker thread's own maps are kept and restored in finally, so a pooled thread
            // does not carry this request's context into later tasks.
            Map<String, String> previousContextMap = SystemContext.getContextMap();
            Map<String, List<String>> previousExtContextMap = SystemContext.getExtContextMap();
            SystemContext.setContextMap(contextMap);
            SystemContext.setExtContextMap(extContextMap);
            try {
            // Same next-month day-16 date as the reconciliation file, so the chain recalculates
            // the period that file describes.
            LocalDate localDate =
                    baoxianDhagClaimSettlementMonthlyPO
                            .getBillMonth()
                            .toInstant()
                            .atZone(ZoneId.systemDefault())
                            .toLocalDate()
                            .plusMonths(1)
                            .withDayOfMonth(16);
            // Builds the chain input for that date using the DH_RESETTLEMENT variant, then
            // executes it.
            DhagSettlementChainDTO dhagSettlementChainDTO = dhagSettlementChainService.convertByDate(localDate, DhagSettlementChainEnum.DH_RESETTLEMENT);

            dhagSettlementChainService.executeChain(dhagSettlementChainDTO);
            } finally {
                SystemContext.setContextMap(previousContextMap);
                SystemContext.setExtContextMap(previousExtContextMap);
            }
        };
        // The SkyWalking wrapper carries the trace across threads; runAsync without an executor
        // uses the common ForkJoinPool, and since the future is discarded a failure in the chain
        // is not reported back here.
        RunnableWrapper wrapper = RunnableWrapper.of(runnable);
        CompletableFuture.runAsync(wrapper);
    }
    /**
     * Returns the bill when regeneration is allowed, otherwise throws a VisibleException
     * explaining why.
     */
    public BaoxianDhagClaimSettlementMonthlyPO booleanCanAgainCreate(DhagSettlementBillDetailDTO detailDTO) {
        Long id = detailDTO.getId();
        QueryParam queryParam = new Q();
        // When the id is empty no id filter is added, so the lookup runs without any condition.
        if (ObjectUtil.isNotEmpty(id)) {
            queryParam.eq("id",id);
        }
        BaoxianDhagClaimSettlementMonthlyPO current = baoxianDhagClaimSettlementMonthlyMapper.get(queryParam);
        if (ObjectUtil.isEmpty(current)) {
            throw new VisibleException("详情不存在");
        }
        // Only a running generation blocks here; bills whose generation succeeded or failed may be
        // regenerated.
        if (TaskStatusEnum.DOING.getKey().equals(current.getGenerateStatus())) {
            throw new VisibleException("账单还未生成,稍后再试");
        }
        // A bill under review or reviewed must have its review cancelled before it can be
        // regenerated.
        if (
                ChannelReviewStatusEnum.REVIEWING.getKey().equals(current.getCheckStatus()) ||
                        ChannelReviewStatusEnum.REVIEWED.getKey().equals(current.getCheckStatus())
        ) {
            throw new VisibleException("该账单复核中或已复核");
        }
        // Blocks regeneration whenever a platform-level DHAG_SETTLEMENT check node is still
        // running, regardless of which bill it belongs to.
        CheckNodePO checkNodePO = new CheckNodePO();
        checkNodePO.setType(CheckNodeEnum.DHAG_SETTLEMENT.getKey());
        checkNodePO.setPlatformCode(SettingTypeEnum.PLATFORM.getCode());
        CheckNodePO resultCheckNode = iCheckNodeService.existsDoingTopNode(checkNodePO);
        if (ObjectUtil.isNotEmpty(resultCheckNode)) {
            throw new VisibleException("存在正在生成的账单");
        }
        return current;
    }


}
