/*
 * Keeps monthly settlement bills for payment-platform merchant accounts: it builds or refreshes a
 * bill from summed pay-flow amounts and the previous balance, serves paged lists and detail
 * reports, and runs a review workflow that imports an accounting voucher. Generation looks up any
 * bill for the same merchant account and month, refuses reviewed ones, recomputes amounts and then
 * updates by id or inserts a new row. Regeneration sets the bill to DOING, takes a task-log lock
 * keyed by payment type and merchant account, writes an audit log and hands off to an asynchronous
 * instruction. Review moves the bill to REVIEWING, logs the change and imports a voucher numbered
 * from a cached per-month counter.
 */
package com.calvatro.finance.service.platform.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.util.StringUtil;
import com.google.gson.JsonObject;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.architecture.trace.utils.TraceIdUtil;
import com.calvatro.cache.RedisCacheProxy;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.exception.BusinessException;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.platform.PlatformBookkeepingBusinessStaticsMapper;
import com.calvatro.finance.business.mapper.platform.PlatformBookkeepingMapper;
import com.calvatro.finance.business.mapper.platform.PlatformSettlementBillMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.channel.TaskLogDTO;
import com.calvatro.finance.model.dto.channel.TaskLogKeyDTO;
import com.calvatro.finance.model.dto.kingdee.ChannelBookkeepingImportDTO;
import com.calvatro.finance.model.dto.kingdee.ChannelSettlementImportDTO;
import com.calvatro.finance.model.dto.platform.PlatformBaseParamDTO;
import com.calvatro.finance.model.dto.platform.PlatformParamDTO;
import com.calvatro.finance.model.dto.platform.PlatformSettlementBillDetailDTO;
import com.calvatro.finance.model.dto.platform.PlatformSettlementBillListQueryDTO;
import com.calvatro.finance.model.enums.SysConfigEnum;
import com.calvatro.finance.model.enums.TaskLogTypeEnum;
import com.calvatro.finance.model.enums.b2c.PaymentPlatformTypeEnum;
import com.calvatro.finance.model.enums.channel.AmountTypeEnum;
import com.calvatro.finance.model.enums.channel.BaseConfigEnum;
import com.calvatro.finance.model.enums.channel.BusinessTypeGroupEnum;
import com.calvatro.finance.model.enums.channel.ChanelSettleBillOperate;
import com.calvatro.finance.model.enums.channel.ChannelReviewStatusEnum;
import com.calvatro.finance.model.enums.platform.PlatformBusinessAliPayEnum;
import com.calvatro.finance.model.enums.platform.PlatformPaymentTypeEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.TaskLogPO;
import com.calvatro.finance.model.po.common.SysConfigLogPO;
import com.calvatro.finance.model.po.platform.PlatformBookkeepingBusinessStaticsPO;
import com.calvatro.finance.model.po.platform.PlatformBookkeepingPO;
import com.calvatro.finance.model.po.platform.PlatformSettlementBillPO;
import com.calvatro.finance.model.vo.platform.ChannelStoreCompensationRecordVO;
import com.calvatro.finance.model.vo.platform.PlatformBookkeepingRecordVO;
import com.calvatro.finance.model.vo.platform.PlatformBusinessStaticsRecordVO;
import com.calvatro.finance.model.vo.platform.PlatformSettlementBillDetailVO;
import com.calvatro.finance.model.vo.platform.PlatformSettlementBillVO;
import com.calvatro.finance.model.vo.platform.PlatformStoreStaticsRecordVO;
import com.calvatro.finance.model.vo.platform.PlatformTaxSplitRecordVO;
import com.calvatro.finance.process.task.platform.PlatformSettlementParamDTO;
import com.calvatro.finance.process.task.platform.instruction.PlatformSettlementInstruction;
import com.calvatro.finance.service.TaskLogService;
import com.calvatro.finance.service.common.SysConfigLogService;
import com.calvatro.finance.service.kingdee.VoucherImportService;
import com.calvatro.finance.service.platform.PlatformPayFlowService;
import com.calvatro.finance.service.platform.PlatformSettlementBillService;
import com.calvatro.finance.utils.BigDecimalUtils;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.finance.utils.SequenceUtil;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.db.U;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.user.client.api.EmployeeContainer;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.constant.CommonConstant;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * Spring service built on OdyEntityService, which reaches the bill table through getMapper.
 * Review, regeneration and the detail builders share the bill, bookkeeping and business-statistics
 * mappers injected below.
 */
@Service
public class PlatformSettlementBillServiceImpl extends OdyEntityService<PlatformSettlementBillPO, PlatformSettlementBillVO, PageQueryArgs, QueryArgs, PlatformSettlementBillMapper> implements PlatformSettlementBillService {

    /**
     * Fallback base for voucher numbering when neither the cache nor the database has a number for
     * the month. getLastVoucherNo adds one to it, so with the default "0500" the first voucher of
     * an empty month is "0501".
     */
    @Value("${kingdee.voucherNo:0500}")
    private String voucherNo;

    @Resource
    private PlatformSettlementBillMapper platformSettlementBillMapper;

    @Resource
    private TaskLogService taskLogService;

    @Resource
    private SysConfigLogService sysConfigLogService;

    @Resource
    private RedisCacheProxy redisCacheProxy;

    @Resource
    private PlatformBookkeepingMapper platformBookkeepingMapper;

    @Resource
    private VoucherImportService voucherImportService;

    @Resource
    private PlatformBookkeepingBusinessStaticsMapper platformBookkeepingBusinessStaticsMapper;

    @Resource
    private PlatformPayFlowService platformPayFlowService;

    /**
     * Used only by againCreate to start regeneration asynchronously, after the task-log lock is
     * held.
     */
    @Lazy // @Async bean in an injection cycle: a lazy proxy instead of the raw instance
    @Resource
    private PlatformSettlementInstruction platformSettlementInstruction;

    /**
     * Loads the bill by code and refuses it unless its generate status is SUCCESS, so bills still
     * in DOING or failed show no detail. It then loads the bookkeeping and business-statistics
     * rows that carry the bill's code and passes all three to buildSettlementBillDetail.
     */
    @Override
    public PlatformSettlementBillDetailVO queryDetail(PlatformSettlementBillDetailDTO detailDTO) {
        QueryParam queryParam = new Q();
        queryParam.eq("code", detailDTO.getCode());
        PlatformSettlementBillPO billPO = platformSettlementBillMapper.get(queryParam);
        if (ObjectUtil.isEmpty(billPO)) {
            throw new VisibleException("未查到详情");
        }
        if (!TaskStatusEnum.SUCCESS.getKey().equals(billPO.getGenerateStatus())) {
            throw new VisibleException("详情未生成");
        }
        // Both child tables are keyed by the bill's code, so one query parameter serves both
        // mapper calls.
        QueryParam q = new Q();
        q.eq("settlementBillCode", detailDTO.getCode());

        List<PlatformBookkeepingPO> bookkeepingList = platformBookkeepingMapper.list(q);
        List<PlatformBookkeepingBusinessStaticsPO> businessStaticsList = platformBookkeepingBusinessStaticsMapper.list(q);
        return buildSettlementBillDetail(billPO, bookkeepingList, businessStaticsList);
    }

    /**
     * List and count take the same DTO; callers should pass identical filters to both so the total
     * matches the pages.
     */
    @Override
    public List<PlatformSettlementBillVO> queryListPage(PlatformSettlementBillListQueryDTO platformSettlementBillListQueryDTO) {
        logger.info("listPage queryListPage:{}", JSON.toJSONString(platformSettlementBillListQueryDTO));
        return platformSettlementBillMapper.selectPage(platformSettlementBillListQueryDTO);
    }

    @Override
    public Integer queryListPageCount(PlatformSettlementBillListQueryDTO platformSettlementBillListQueryDTO) {
        logger.info("listPage queryListPageCount:{}", JSON.toJSONString(platformSettlementBillListQueryDTO));
        return platformSettlementBillMapper.selectPageCount(platformSettlementBillListQueryDTO);
    }

    /**
     * checkType is the requested status: REVIEWED asks for review, and any other value takes the
     * cancel branch. A request equal to the current status is rejected at once, so cancelling an
     * already unreviewed bill or repeating a review fails before any write.
     */
    @Override
    public void reviewBill(Long id, Integer checkType) {
        QueryParam queryParam = new Q();
        queryParam.eq("id", id);
        PlatformSettlementBillPO platformSettlementBillPO = platformSettlementBillMapper.get(queryParam);
        if (null == platformSettlementBillPO) {
            throw new VisibleException("账单不存在");
        }
        if (!TaskStatusEnum.SUCCESS.getKey().equals(platformSettlementBillPO.getGenerateStatus())) {
            throw new VisibleException("账单尚未生成成功,稍后再试");
        }
        if (checkType.equals(platformSettlementBillPO.getCheckStatus())) {
            throw new VisibleException("账单已复核或已取消复核");
        }
        // Snapshot taken before any field changes, so the audit log records the state from before
        // this operation.
        String operateBefore = JSON.toJSONString(platformSettlementBillPO);
        SysConfigLogPO sysConfigLogPO = buildSysConfigLog(platformSettlementBillPO, operateBefore, checkType);
        // The review branch leaves the bill in REVIEWING, not REVIEWED; this method never sets
        // REVIEWED.
        if (ChannelReviewStatusEnum.REVIEWED.getKey().equals(checkType)) {
            // The earlier equality check already rejects a bill that is REVIEWED when REVIEWED is
            // requested; this one also blocks a second request while the bill is REVIEWING.
            if (ChannelReviewStatusEnum.REVIEWING.getKey().equals(platformSettlementBillPO.getCheckStatus())
                    || ChannelReviewStatusEnum.REVIEWED.getKey().equals(platformSettlementBillPO.getCheckStatus())) {
                throw new VisibleException("该账单在复核中或已复核");
            }
            String username = EmployeeContainer.getUserInfo().getUsername();
            platformSettlementBillPO.setCheckUser(username);
            platformSettlementBillPO.setCheckTime(new Date());
            platformSettlementBillPO.setCheckStatus(ChannelReviewStatusEnum.REVIEWING.getKey());
            // Saved before the voucher import, so a later review request sees REVIEWING and is
            // rejected by the check above.
            platformSettlementBillMapper.update(new UpdateParam(platformSettlementBillPO).eqField("id"));

            sysConfigLogPO.setAfterContent(JSON.toJSONString(platformSettlementBillPO));
            // The review log is saved as in progress; if the bill has no month,
            // writeVoucherToKingdee later marks the same log as failed through updateSysConfigLog.
            sysConfigLogService.saveSysConfigDoing(sysConfigLogPO);
            writeVoucherToKingdee(platformSettlementBillPO);
        } else {
            // Cancel path. A bill that is REVIEWING or REVIEW_FAILED can be reset here, which
            // clears a review left unfinished.
            if (ChannelReviewStatusEnum.NOT_REVIEWED.getKey().equals(platformSettlementBillPO.getCheckStatus())) {
                throw new VisibleException("该账单已取消复核");
            }
            // 取消复核
            platformSettlementBillPO.setCheckStatus(ChannelReviewStatusEnum.NOT_REVIEWED.getKey());
            // Unlike the review path, the cancel log is recorded as SUCCESS straight away, since
            // nothing external is called.
            sysConfigLogPO.setAfterContent(JSON.toJSONString(platformSettlementBillPO));
            sysConfigLogService.saveSysConfig(sysConfigLogPO, TaskStatusEnum.SUCCESS.getKey());
            platformSettlementBillMapper.update(new UpdateParam(platformSettlementBillPO).eqField("id"));
        }
    }

    @Override
    protected PlatformSettlementBillMapper getMapper() {
        return platformSettlementBillMapper;
    }

    /**
     * Audit entry for a bill operation, keyed by model, account main as sub-model, and the bill
     * id. The before content is the snapshot JSON plus "operate" and "operateName" looked up from
     * the same integer. reviewBill passes its checkType here, while againCreate passes REGENERATE.
     * For REGENERATE the after content stays unset because the bill has not changed yet. For other
     * operations it is filled here, and reviewBill overwrites it after changing the bill.
     */
    private SysConfigLogPO buildSysConfigLog(PlatformSettlementBillPO platformSettlementBillPO, String operateBefore, Integer operate) {
        SysConfigLogPO sysConfigLogPO = new SysConfigLogPO();
        sysConfigLogPO.setSubModel(String.valueOf(platformSettlementBillPO.getAccountMain()));
        sysConfigLogPO.setRefId(platformSettlementBillPO.getId());
        sysConfigLogPO.setModel(SysConfigEnum.PLATFORM_SETTLEMENT_BILL.getName());
        JSONObject jsonObject = JSONObject.parseObject(operateBefore);
        jsonObject.put("operate", operate);
        String operateName = ChanelSettleBillOperate.getOperateName(operate);
        jsonObject.put("operateName", operateName);
        sysConfigLogPO.setBeforeContent(JSON.toJSONString(jsonObject));
        if (!ChanelSettleBillOperate.REGENERATE.getKey().equals(operate)) {
            sysConfigLogPO.setAfterContent(JSON.toJSONString(platformSettlementBillPO));
        }
        return sysConfigLogPO;
    }

    /**
     * Voucher import for a bill entering review. A missing bill month cannot give a per-month
     * voucher number, so the bill becomes REVIEW_FAILED with the error message, and the audit log
     * from reviewBill is updated to FAIL.
     */
    private void writeVoucherToKingdee(PlatformSettlementBillPO platformSettlementBillPO) {
        Date billMonth = platformSettlementBillPO.getBillMonth();
        if (null != billMonth) {
            StringBuffer key = new StringBuffer();
            String billMonthStr = DateUtils.dateToStr(billMonth, "yyyyMM");
            // Cache key is the task-log type key, two underscores with nothing between them, the
            // month as yyyyMM, then "_lastVoucherNo", so each month has its own counter.
            key.append(TaskLogTypeEnum.PLATFORM_PAYMENT_CHECK.getKey())
                    .append("_")
                    .append("_")
                    .append(billMonthStr)
                    .append("_lastVoucherNo");
            String lastVoucherNo = getLastVoucherNo(billMonth, key.toString());
            QueryParam q = new Q();
            q.eq("settlementBillCode", platformSettlementBillPO.getCode());
            List<PlatformBookkeepingPO> bookkeepingList = platformBookkeepingMapper.list(q);
            ChannelSettlementImportDTO channelSettlementImportDTO = assemblyKingdeeImportData(platformSettlementBillPO, lastVoucherNo, bookkeepingList);
            // The bill and the current context map go to the import service along with the DTO;
            // the second argument is passed as null.
            voucherImportService.importVoucherToKingdee(channelSettlementImportDTO, null, platformSettlementBillPO, SystemContext.getContextMap());
        } else {
            String errorMsg = "账期(月份账期)不能为空";
            platformSettlementBillPO.setErrorMsg(errorMsg);
            platformSettlementBillPO.setCheckStatus(ChannelReviewStatusEnum.REVIEW_FAILED.getKey());
            platformSettlementBillMapper.update(new UpdateParam(platformSettlementBillPO).eqField("id"));
            updateSysConfigLog(platformSettlementBillPO, errorMsg);
        }
    }

    /**
     * Gives the next voucher number for the month. It tries the cache first, then the highest
     * number stored for bills in that month, then the voucherNo default. It adds one, zero-pads to
     * four digits and caches the result for 30 seconds. Example: cached "0512" gives "0513"; no
     * cache entry and database max "0007" give "0008". The lock is this bean's monitor, so it
     * serialises callers in one process only.
     */
    private synchronized String getLastVoucherNo(Date billMonth, String key) {
        // The month range goes from its first to its last day, both formatted by FinDateUtils, for
        // the database maximum lookup.
        String lastDayOfMonthString = FinDateUtils.transferDateStr(DateUtils.getLastDayOfMonth(billMonth));
        String firstDayOfMonthString = FinDateUtils.transferDateStr(DateUtils.getFirstDayOfMonth(billMonth));
        String maxVoucherNo = redisCacheProxy.get(key);
        if (StringUtils.isEmpty(maxVoucherNo)) {
            maxVoucherNo = platformSettlementBillMapper.getMaxVoucherNo(firstDayOfMonthString, lastDayOfMonthString);
        }
        maxVoucherNo = ObjectUtil.defaultIfBlank(maxVoucherNo, voucherNo);
        // Integer.parseInt accepts leading zeros, and %04d sets only a minimum width, so 9999
        // becomes "10000". A value that is not numeric throws NumberFormatException.
        maxVoucherNo = String.format("%04d", Integer.parseInt(maxVoucherNo) + 1);
        // For 30 seconds later calls build on this cached value. After it expires the counter is
        // read again from stored bills, so it only sees numbers that were saved to the database.
        redisCacheProxy.putWithSecond(key, maxVoucherNo, 30L);
        return maxVoucherNo;
    }

    /**
     * Maps the bill and its bookkeeping rows into the import DTO by matching property names. The
     * payment base type is marked PLATFORM so the import service can tell these apart from other
     * settlement sources.
     */
    private ChannelSettlementImportDTO assemblyKingdeeImportData(PlatformSettlementBillPO platformSettlementBillPO, String lastVoucherNo, List<PlatformBookkeepingPO> bookkeepingList) {
        ChannelSettlementImportDTO channelSettlementImportDTO = new ChannelSettlementImportDTO();
        channelSettlementImportDTO.setPaymentBaseType(BaseConfigEnum.PaymentBaseConfig.PLATFORM);
        List<ChannelBookkeepingImportDTO> channelBookkeepingImportDTOS = new ArrayList<>();
        BeanUtils.copyProperties(platformSettlementBillPO, channelSettlementImportDTO);
        // Set after copyProperties, so the computed number replaces any same-named value copied
        // from the bill.
        channelSettlementImportDTO.setVoucherNo(lastVoucherNo);
        // A null or empty bookkeeping list gives an empty entry list, not null.
        if (CollectionUtil.isNotEmpty(bookkeepingList)) {
            for (PlatformBookkeepingPO platformBookkeepingPO : bookkeepingList) {
                ChannelBookkeepingImportDTO channelBookkeepingImportDTO = new ChannelBookkeepingImportDTO();
                BeanUtils.copyProperties(platformBookkeepingPO, channelBookkeepingImportDTO);
                channelBookkeepingImportDTOS.add(channelBookkeepingImportDTO);
            }
        }
        channelSettlementImportDTO.setChannelBookkeepingImportDTOS(channelBookkeepingImportDTOS);
        return channelSettlementImportDTO;
    }

    /**
     * Updates the log entry identified the same way as in buildSysConfigLog: model, account main
     * as sub-model, and bill id. Its status is SUCCESS when the message is empty and FAIL
     * otherwise, and it stores the bill's current JSON as the after content.
     */
    private void updateSysConfigLog(PlatformSettlementBillPO platformSettlementBillPO, String errorMessage) {
        SysConfigLogPO sysConfigLogPO = new SysConfigLogPO();
        Integer status = StringUtil.isEmpty(errorMessage) ? TaskStatusEnum.SUCCESS.getKey() : TaskStatusEnum.FAIL.getKey();
        sysConfigLogPO.setStatus(status);
        sysConfigLogPO.setAfterContent(JSON.toJSONString(platformSettlementBillPO));
        sysConfigLogPO.setModel(SysConfigEnum.PLATFORM_SETTLEMENT_BILL.getName());
        sysConfigLogPO.setSubModel(String.valueOf(platformSettlementBillPO.getAccountMain()));
        sysConfigLogPO.setRefId(platformSettlementBillPO.getId());
        if (ObjectUtil.isNotEmpty(errorMessage)) {
            sysConfigLogPO.setErrorMsg(errorMessage);
        }
        sysConfigLogService.updateSysConfig(sysConfigLogPO);
    }

    /**
     * Assembles the detail view: the header, then five tables built from the same bookkeeping and
     * statistics lists. Each table builder works alone and adds its own total row where it has
     * one.
     */
    private PlatformSettlementBillDetailVO buildSettlementBillDetail(PlatformSettlementBillPO billPO,
                                                                     List<PlatformBookkeepingPO> bookkeepingList,
                                                                     List<PlatformBookkeepingBusinessStaticsPO> businessStaticsList) {

        PlatformSettlementBillDetailVO platformSettlementBillDetailVO = buildBaseBillDetail(billPO);

        List<PlatformBookkeepingRecordVO> bookkeepingRecords = buildBookkeepingRecords(bookkeepingList);
        platformSettlementBillDetailVO.setBookkeepingRecords(bookkeepingRecords);

        List<PlatformBusinessStaticsRecordVO> businessStaticsRecords = buildBusinessStaticsRecordVOS(billPO, businessStaticsList);
        platformSettlementBillDetailVO.setBusinessStaticsRecords(businessStaticsRecords);

        List<PlatformStoreStaticsRecordVO> storeStaticsRecords = buildStoreStaticsRecordVOS(bookkeepingList);
        platformSettlementBillDetailVO.setStoreStaticsRecords(storeStaticsRecords);

        // The tax split covers only the goods-payment-return-and-freight-income payment type.
        // Passing true groups rows by ERP new billing type instead of business type.
        List<PlatformTaxSplitRecordVO> threeTaxSplitRecords = buildTaxSplitRecordVOS(bookkeepingList, Arrays.asList(PlatformPaymentTypeEnum.GOODS_PAYMENT_RETURN_AND_INCLUDING_TAX_FREIGHT_INCOME.getKey()), true);
        platformSettlementBillDetailVO.setThreeTaxSplitRecords(threeTaxSplitRecords);

        List<ChannelStoreCompensationRecordVO> channelStoreCompensationRecords = buildChannelStoreCompensationRecords(businessStaticsList);
        platformSettlementBillDetailVO.setChannelStoreCompensationRecords(channelStoreCompensationRecords);
        return platformSettlementBillDetailVO;
    }

    /**
     * Compensation table: only statistics rows of the ALIPAY platform type with business type
     * COMPENSATE are kept, grouped by store id. Channel and store names come from the first row of
     * each group. Amounts are summed, for example a store with rows 10 and 5 shows 15, and two
     * stores at 15 and 3 give a total row of 18. groupingBy returns a hash map, so store order and
     * sequence numbers follow hash order, not row order.
     */
    private List<ChannelStoreCompensationRecordVO> buildChannelStoreCompensationRecords(List<PlatformBookkeepingBusinessStaticsPO> businessStaticsList) {
        List<ChannelStoreCompensationRecordVO> channelStoreCompensationRecords = new ArrayList<>();
        // The enum code is a string, so it is parsed to Integer to match the row's integer
        // platform type.
        Map<Long, List<PlatformBookkeepingBusinessStaticsPO>> map = businessStaticsList.stream().filter(item -> ObjectUtil.equals(item.getPaymentPlatformType(), Integer.valueOf(PaymentPlatformTypeEnum.ALIPAY.getCode())) && ObjectUtil.equals(item.getBusinessTypeEnum(), PlatformBusinessAliPayEnum.COMPENSATE.getKey())).collect(Collectors.groupingBy(PlatformBookkeepingBusinessStaticsPO::getStoreId));
        int i = 0;
        for (Map.Entry<Long, List<PlatformBookkeepingBusinessStaticsPO>> entry : map.entrySet()) {
            List<PlatformBookkeepingBusinessStaticsPO> businessList = entry.getValue();
            PlatformBookkeepingBusinessStaticsPO business = businessList.get(0);
            ChannelStoreCompensationRecordVO record = new ChannelStoreCompensationRecordVO();
            record.setSeq(String.valueOf(++i));
            record.setChannelName(business.getChannelName());
            record.setStoreName(business.getStoreName());
            record.setCompensationAmount(businessList.stream().map(PlatformBookkeepingBusinessStaticsPO::getTotalAmount).reduce(BigDecimal.ZERO, BigDecimal::add));
            channelStoreCompensationRecords.add(record);
        }
        // The total row is added only when at least one store matched, so an empty result stays
        // empty.
        if (CollUtil.isNotEmpty(channelStoreCompensationRecords)) {
            ChannelStoreCompensationRecordVO record = new ChannelStoreCompensationRecordVO();
            record.setChannelName("合计");
            record.setCompensationAmount(channelStoreCompensationRecords.stream()
                    .map(ChannelStoreCompensationRecordVO::getCompensationAmount)
                    .reduce(BigDecimal.ZERO, BigDecimal::add));
            channelStoreCompensationRecords.add(record);
        }
        return channelStoreCompensationRecords;
    }

    /**
     * Copies header fields only; amounts and tables are filled by the other builders.
     */
    private PlatformSettlementBillDetailVO buildBaseBillDetail(PlatformSettlementBillPO billPO) {
        PlatformSettlementBillDetailVO platformSettlementBillDetailVO = new PlatformSettlementBillDetailVO();
        platformSettlementBillDetailVO.setBillMonth(billPO.getBillMonth());
        platformSettlementBillDetailVO.setPaymentType(billPO.getPaymentPlatformType());
        platformSettlementBillDetailVO.setPaymentName(billPO.getPaymentPlatformName());
        platformSettlementBillDetailVO.setMerchantAccountNo(billPO.getMerchantAccountNo());
        platformSettlementBillDetailVO.setAccountMain(billPO.getAccountMain());
        platformSettlementBillDetailVO.setAccountMainName(billPO.getAccountMainName());
        platformSettlementBillDetailVO.setMerchantAccountNo(billPO.getMerchantAccountNo());
        platformSettlementBillDetailVO.setCheckStatus(billPO.getCheckStatus());
        return platformSettlementBillDetailVO;
    }

    /**
     * Ledger table sorted by business type group; the stable sort keeps database order within a
     * group. Rows keep null debit or credit as they are, but totals treat null as zero. For
     * example, rows with debit 100 and credit null, then debit null and credit 100, give a total
     * row of 100 debit and 100 credit. The total row is always appended, with zeros for an empty
     * list.
     */
    private List<PlatformBookkeepingRecordVO> buildBookkeepingRecords(List<PlatformBookkeepingPO> bookkeepingList) {
        bookkeepingList = bookkeepingList.stream()
                .sorted(Comparator.comparing(PlatformBookkeepingPO::getBusinessTypeGroupEnum))
                .collect(Collectors.toList());
        BigDecimal totalDebitAmount = BigDecimal.ZERO;
        BigDecimal totalCreditAmount = BigDecimal.ZERO;
        List<PlatformBookkeepingRecordVO> bookkeepingRecords = new ArrayList<>();

        // 构造表格
        int i = 0;
        for (PlatformBookkeepingPO bookkeeping : bookkeepingList) {
            PlatformBookkeepingRecordVO bookkeepingRecordVO = new PlatformBookkeepingRecordVO();
            bookkeepingRecordVO.setSeq(String.valueOf(i + 1));
            bookkeepingRecordVO.setBusinessTypeFinalName(bookkeeping.getBusinessTypeFinalName());
            bookkeepingRecordVO.setBookkeepingSubjectCode(bookkeeping.getBookkeepingSubjectCode());
            bookkeepingRecordVO.setSubjectName(bookkeeping.getSubjectName());
            bookkeepingRecordVO.setAmount(bookkeeping.getAmount());

            bookkeepingRecordVO.setDebitAmount(bookkeeping.getDebitAmount());
            totalDebitAmount = totalDebitAmount.add(ObjectUtil.defaultIfNull(bookkeeping.getDebitAmount(), BigDecimal.ZERO));
            bookkeepingRecordVO.setCreditAmount(bookkeeping.getCreditAmount());
            totalCreditAmount = totalCreditAmount.add(ObjectUtil.defaultIfNull(bookkeeping.getCreditAmount(), BigDecimal.ZERO));
            bookkeepingRecordVO.setCheckProjectText(bookkeeping.getCheckProjectText());
            bookkeepingRecords.add(bookkeepingRecordVO);

            i++;
        }
        PlatformBookkeepingRecordVO bookkeepingRecordVO = new PlatformBookkeepingRecordVO();
        bookkeepingRecordVO.setBusinessTypeFinalName("合计");
        bookkeepingRecordVO.setDebitAmount(totalDebitAmount);
        bookkeepingRecordVO.setCreditAmount(totalCreditAmount);
        bookkeepingRecords.add(bookkeepingRecordVO);
        return bookkeepingRecords;
    }

    /**
     * Five fixed top-level rows numbered 一 to 五: previous balance, merchant inner transfer,
     * merchant cash-out, transaction total and current balance. The two balance rows carry only a
     * total, taken from the bill. Rows of the three single groups overwrite their record, so if a
     * group has several rows, the last one wins. TRANS_TOTAL_CLASS rows are summed per business
     * type into children of the transaction-total row. Rows of any other group are ignored.
     */
    private List<PlatformBusinessStaticsRecordVO> buildBusinessStaticsRecordVOS(PlatformSettlementBillPO billPO, List<PlatformBookkeepingBusinessStaticsPO> businessStaticsList) {
        List<PlatformBusinessStaticsRecordVO> businessStaticsRecords = new LinkedList<>();
        // 上期余额
        PlatformBusinessStaticsRecordVO lastBalanceRecord = new PlatformBusinessStaticsRecordVO();
        lastBalanceRecord.setSeq("一");
        lastBalanceRecord.setBusinessType("上期余额");
        lastBalanceRecord.setTotalAmount(billPO.getPreBalanceAmount());
        // 商家内部转账
        PlatformBusinessStaticsRecordVO merchantInnerTransRecord = initBusinessStaticsRecordVO("二", BusinessTypeGroupEnum.MERCHANT_INNER_TRANS.getValue());
        // 商家提现
        PlatformBusinessStaticsRecordVO merchantCashOutRecord = initBusinessStaticsRecordVO("三", BusinessTypeGroupEnum.MERCHANT_CASH_OUT.getValue());

        // 交易合计
        PlatformBusinessStaticsRecordVO transTotalRecord = initBusinessStaticsRecordVO("四", BusinessTypeGroupEnum.TRANS_TOTAL.getValue());
        Map<String, PlatformBusinessStaticsRecordVO> transTotalDetail = new LinkedHashMap<>();
        int maxDetailSeq = 0;
        for (PlatformBookkeepingBusinessStaticsPO businessStatics : businessStaticsList) {
            BigDecimal incomeAmount = businessStatics.getIncomeAmount();
            BigDecimal payAmount = businessStatics.getPayAmount();
            BigDecimal totalAmount = businessStatics.getTotalAmount();
            if (BusinessTypeGroupEnum.MERCHANT_INNER_TRANS.getKey().equals(businessStatics.getBusinessTypeGroupEnum())) {
                merchantInnerTransRecord.setIncomeAmount(incomeAmount);
                merchantInnerTransRecord.setPayAmount(payAmount);
                merchantInnerTransRecord.setTotalAmount(totalAmount);
            } else if (BusinessTypeGroupEnum.MERCHANT_CASH_OUT.getKey().equals(businessStatics.getBusinessTypeGroupEnum())) {
                merchantCashOutRecord.setIncomeAmount(incomeAmount);
                merchantCashOutRecord.setPayAmount(payAmount);
                merchantCashOutRecord.setTotalAmount(totalAmount);
            } else if (BusinessTypeGroupEnum.TRANS_TOTAL.getKey().equals(businessStatics.getBusinessTypeGroupEnum())) {
                // 交易合计汇总
                transTotalRecord.setIncomeAmount(incomeAmount);
                transTotalRecord.setPayAmount(payAmount);
                transTotalRecord.setTotalAmount(totalAmount);
            } else if (BusinessTypeGroupEnum.TRANS_TOTAL_CLASS.getKey().equals(businessStatics.getBusinessTypeGroupEnum())) {
                String businessType = businessStatics.getBusinessType();
                // When the type is new, the object made here is replaced by
                // initBusinessStaticsRecordVO with zero amounts and the next child number.
                // Children are numbered 1, 2, … in first-seen order because the map is a
                // LinkedHashMap. Example: two rows of one type with income 100 and 50 give one
                // child with income 150.
                PlatformBusinessStaticsRecordVO detailRecord = transTotalDetail.containsKey(businessType) ? transTotalDetail.get(businessType) : new PlatformBusinessStaticsRecordVO();
                if (!transTotalDetail.containsKey(businessType)) {
                    maxDetailSeq++;
                    detailRecord = initBusinessStaticsRecordVO(String.valueOf(maxDetailSeq), businessType);
                }
                detailRecord.setIncomeAmount(detailRecord.getIncomeAmount().add(incomeAmount));
                detailRecord.setPayAmount(detailRecord.getPayAmount().add(payAmount));
                detailRecord.setTotalAmount(detailRecord.getTotalAmount().add(totalAmount));
                transTotalDetail.put(businessType, detailRecord);
            }
        }
        // Children are attached even when empty, so the transaction-total row always has a list.
        transTotalRecord.setChildren(new ArrayList<>(transTotalDetail.values()));
        // 本期余额
        PlatformBusinessStaticsRecordVO currBalanceRecord = new PlatformBusinessStaticsRecordVO();
        currBalanceRecord.setSeq("五");
        currBalanceRecord.setBusinessType("本期余额");
        currBalanceRecord.setTotalAmount(billPO.getCurrentBalanceAmount());
        businessStaticsRecords.add(lastBalanceRecord);
        businessStaticsRecords.add(merchantInnerTransRecord);
        businessStaticsRecords.add(merchantCashOutRecord);
        businessStaticsRecords.add(transTotalRecord);
        businessStaticsRecords.add(currBalanceRecord);
        return businessStaticsRecords;
    }

    /**
     * Per-store table from bookkeeping rows of the goods-payment and other-dues payment types,
     * summing each row's amount per store id in first-seen order. The total row sums the same
     * amounts and is appended even when nothing matched, giving a total of zero.
     */
    private List<PlatformStoreStaticsRecordVO> buildStoreStaticsRecordVOS(List<PlatformBookkeepingPO> bookkeepingList) {
        Map<Long, PlatformStoreStaticsRecordVO> transTotalDetail = new LinkedHashMap<>();
        int maxDetailSeq = 0;
        BigDecimal sumTotalAmount = BigDecimal.ZERO;
        for (PlatformBookkeepingPO bookkeepingPO : bookkeepingList) {
            BigDecimal totalAmount = bookkeepingPO.getAmount();
            if (PlatformPaymentTypeEnum.GOODS_PAYMENT_RETURN_AND_INCLUDING_TAX_FREIGHT_INCOME.getKey().equals(bookkeepingPO.getPlatformPaymentType()) ||
                    PlatformPaymentTypeEnum.OTHER_DUES.getKey().equals(bookkeepingPO.getPlatformPaymentType())) {
                sumTotalAmount = sumTotalAmount.add(totalAmount);
                Long storeId = bookkeepingPO.getStoreId();
                PlatformStoreStaticsRecordVO detailRecord = transTotalDetail.containsKey(storeId) ? transTotalDetail.get(storeId) : new PlatformStoreStaticsRecordVO();
                if (!transTotalDetail.containsKey(storeId)) {
                    maxDetailSeq++;
                    detailRecord = initStoreStaticsRecordVO(String.valueOf(maxDetailSeq), bookkeepingPO);
                }
                detailRecord.setTotalAmount(detailRecord.getTotalAmount().add(totalAmount));
                transTotalDetail.put(storeId, detailRecord);
            }
        }
        PlatformStoreStaticsRecordVO sumVO = new PlatformStoreStaticsRecordVO();
        sumVO.setChannelName("合计");
        sumVO.setTotalAmount(sumTotalAmount);
        List<PlatformStoreStaticsRecordVO> result = new ArrayList<>(transTotalDetail.values());
        result.add(sumVO);
        return result;
    }

    /**
     * Starts all three amounts at zero so the accumulation in buildBusinessStaticsRecordVOS can
     * call add without a null check.
     */
    private PlatformBusinessStaticsRecordVO initBusinessStaticsRecordVO(String seq, String businessType) {
        PlatformBusinessStaticsRecordVO businessStaticsRecordVO = new PlatformBusinessStaticsRecordVO();
        businessStaticsRecordVO.setSeq(seq);
        businessStaticsRecordVO.setBusinessType(businessType);
        businessStaticsRecordVO.setPayAmount(BigDecimal.ZERO);
        businessStaticsRecordVO.setIncomeAmount(BigDecimal.ZERO);
        businessStaticsRecordVO.setTotalAmount(BigDecimal.ZERO);
        return businessStaticsRecordVO;
    }

    /**
     * Takes its names from the first bookkeeping row seen for the store and starts the total at
     * zero for accumulation.
     */
    private PlatformStoreStaticsRecordVO initStoreStaticsRecordVO(String seq, PlatformBookkeepingPO bookkeepingPO) {
        PlatformStoreStaticsRecordVO storeStaticsRecordVO = new PlatformStoreStaticsRecordVO();
        storeStaticsRecordVO.setSeq(seq);
        storeStaticsRecordVO.setChannelName(bookkeepingPO.getChannelName());
        storeStaticsRecordVO.setStoreName(bookkeepingPO.getStoreName());
        storeStaticsRecordVO.setTotalAmount(BigDecimal.ZERO);
        return storeStaticsRecordVO;
    }

    /**
     * Groups qualifying rows by channel code, store id, billing type and tax rate. A row qualifies
     * when its payment type is in the given list and its amount type is NOT_INCLUDE_TAX or TAX.
     * Each group holds a net amount and a tax amount, and its tax-inclusive amount is their sum.
     * With a null or empty input the result is an empty list with no total row, unlike the other
     * table builders.
     */
    private List<PlatformTaxSplitRecordVO> buildTaxSplitRecordVOS(List<PlatformBookkeepingPO> bookkeepingList, List<Integer> platformPaymentTypes, boolean erpNewBillingTypeFlag) {
        List<PlatformTaxSplitRecordVO> twoTaxSplitRecords = new LinkedList<>();
        Map<String, PlatformTaxSplitRecordVO> twoTaxSplits = new LinkedHashMap<>();
        BigDecimal notIncludeTaxAmountTotal = BigDecimal.ZERO, taxAmountTotal = BigDecimal.ZERO;
        if (CollectionUtil.isEmpty(bookkeepingList)) {
            return twoTaxSplitRecords;
        }
        for (PlatformBookkeepingPO bookkeeping : bookkeepingList) {
            String channelCode = bookkeeping.getChannelCode();
            String channelName = bookkeeping.getChannelName();
            Long storeId = bookkeeping.getStoreId();
            String storeName = bookkeeping.getStoreName();
            String billingType = erpNewBillingTypeFlag ? bookkeeping.getErpNewBillingType() : bookkeeping.getBusinessType();
            BigDecimal tax = bookkeeping.getTaxRate();
            if (platformPaymentTypes.contains(bookkeeping.getPlatformPaymentType()) &&
                    (AmountTypeEnum.NOT_INCLUDE_TAX.getKey().equals(bookkeeping.getAmountType()) || AmountTypeEnum.TAX.getKey().equals(bookkeeping.getAmountType()))) {
                // 按 渠道_店铺_类型_税率 拆分
                String key = channelCode + "_" + storeId + "_" + billingType + "_" + tax;
                PlatformTaxSplitRecordVO taxSplitRecord = twoTaxSplits.containsKey(key) ? twoTaxSplits.get(key) : new PlatformTaxSplitRecordVO();
                BigDecimalUtils.bigDecimalNullToZero(taxSplitRecord);
                if (!twoTaxSplits.containsKey(key)) {
                    taxSplitRecord.setChannelName(channelName);
                    taxSplitRecord.setStoreName(storeName);
                    taxSplitRecord.setTypeName(billingType);
                    taxSplitRecord.setTaxRate(bookkeeping.getTaxRate());
                }
                // The row's amount is stored in the net or tax slot depending on its amount type,
                // and added to the matching grand total.
                if (AmountTypeEnum.NOT_INCLUDE_TAX.getKey().equals(bookkeeping.getAmountType())) {
                    taxSplitRecord.setNotIncludeTaxAmount(bookkeeping.getAmount());
                    notIncludeTaxAmountTotal = notIncludeTaxAmountTotal.add(bookkeeping.getAmount());
                } else if (AmountTypeEnum.TAX.getKey().equals(bookkeeping.getAmountType())) {
                    taxSplitRecord.setTaxAmount(bookkeeping.getAmount());
                    taxAmountTotal = taxAmountTotal.add(bookkeeping.getAmount());
                }
                // Recomputed after each row, so the group is correct whichever half arrives first.
                // Example: net 100 then tax 13 gives 113.
                taxSplitRecord.setIncludeTaxAmount(taxSplitRecord.getNotIncludeTaxAmount().add(taxSplitRecord.getTaxAmount()));
                twoTaxSplits.put(key, taxSplitRecord);
            }
        }
        twoTaxSplitRecords.addAll(new ArrayList<>(twoTaxSplits.values()));
        PlatformTaxSplitRecordVO total = new PlatformTaxSplitRecordVO();
        total.setTypeName("合计");
        total.setNotIncludeTaxAmount(notIncludeTaxAmountTotal);
        total.setTaxAmount(taxAmountTotal);
        total.setIncludeTaxAmount(notIncludeTaxAmountTotal.add(taxAmountTotal));
        twoTaxSplitRecords.add(total);
        // 编排序号，合计行除外
        Integer seq = 1;
        for (PlatformTaxSplitRecordVO recordVO : twoTaxSplitRecords) {
            if ("合计".equals(recordVO.getTypeName())) {
                continue;
            }

            recordVO.setSeq(String.valueOf(seq));
            seq++;
        }
        return twoTaxSplitRecords;
    }


    /**
     * Updates the bill matched by code rather than id. In againCreate the passed object has only
     * code and generate status populated.
     */
    @Override
    public void updatePlatformSettlementBill(PlatformSettlementBillPO platformSettlementBillPO) {
        UpdateParam updateParam = new U(platformSettlementBillPO, true).eqField("code");
        platformSettlementBillMapper.update(updateParam);
    }

    /**
     * Each call draws a new SETTLEMENT_BILL sequence code. When a bill for the month already
     * exists, generatePlatformSettlementBill writes this code onto it, so the existing bill's code
     * is replaced.
     */
    @Override
    public void generateSettlementBill(PlatformSettlementParamDTO platformSettlementParamDTO) throws Exception {
        String settlementCode = SequenceUtil.getSeqNo("SETTLEMENT_BILL", "");
        platformSettlementParamDTO.setSettlementBillCode(settlementCode);
        generatePlatformSettlementBill(platformSettlementParamDTO);
    }

    /**
     * Pre-check for regeneration; it returns true or throws and never returns false. Bills in
     * DOING are refused, and so are reviewed bills and any bill that is not the latest for the
     * merchant account given in the DTO. A bill with a task log still open for its payment type
     * and merchant account is also refused.
     */
    @Override
    public Boolean booleanCanAgainCreate(PlatformSettlementBillDetailDTO detailDTO) {
        Long id = detailDTO.getId();
        String code = detailDTO.getCode();
        QueryParam queryParam = new Q();
        // id and code are each optional; when both are present, the bill must match both.
        if (ObjectUtil.isNotEmpty(id)) {
            queryParam.eq("id", id);
        }
        if (ObjectUtil.isNotEmpty(code)) {
            queryParam.eq("code", code);
        }
        // 验证
        PlatformSettlementBillPO current = platformSettlementBillMapper.get(queryParam);
        if (ObjectUtil.isEmpty(current)) {
            throw new VisibleException("详情不存在");
        }

        // Only DOING blocks here, so bills that succeeded or failed can both be regenerated.
        if (TaskStatusEnum.DOING.getKey().equals(current.getGenerateStatus())) {
            throw new VisibleException("账单还未生成,稍后再试");
        }
        PlatformSettlementBillVO last = platformSettlementBillMapper.selectLastOne(detailDTO.getMerchantAccountNo());
        if (!current.getId().equals(last.getId())) {
            throw new VisibleException("非最新账期不能重新生成账单");
        }
        if (ChannelReviewStatusEnum.REVIEWED.getKey().equals(current.getCheckStatus())) {
            throw new VisibleException("已复核状态不允许重新生成");
        }
        TaskLogKeyDTO taskLogKeyDTO = new TaskLogKeyDTO(TaskLogTypeEnum.PLATFORM_PAYMENT_CHECK.getKey());
        taskLogKeyDTO.setPaymentType(current.getPaymentPlatformType());
        taskLogKeyDTO.setMerchantAccountNo(current.getMerchantAccountNo());
        Boolean isChannelExistTask = taskLogService.exists(taskLogKeyDTO);
        if (isChannelExistTask) {
            throw new VisibleException("存在正在生成的账单");
        }
        return true;
    }

    /**
     * Regeneration: it sets the user token and company id in the thread context, loads the bill,
     * and sets it to DOING. It then takes the task-log lock, writes the audit log and starts the
     * async instruction. The bill is marked DOING before locking, so a lock failure must restore
     * the earlier status. The audit log is written only after the lock is held.
     */
    @MethodLog
    @Override
    public void againCreate(PlatformSettlementBillDetailDTO detailDTO) {
        EmployeeContainer.setUt(detailDTO.getUt());
        // 设置company信息 值统一相同
        SystemContext.setCompanyId(CommonConstant.COMPANY_ID);
        Long id = detailDTO.getId();
        String code = detailDTO.getCode();
        QueryParam queryParam = new Q();
        if (ObjectUtil.isNotEmpty(id)) {
            queryParam.eq("id", id);
        }
        if (ObjectUtil.isNotEmpty(code)) {
            queryParam.eq("code", code);
        }
        PlatformSettlementBillPO platformSettlementBillPO = platformSettlementBillMapper.get(queryParam);
        // Snapshot taken before the DOING update, so the audit log shows the bill as it was before
        // regeneration.
        String operateBefore = JSON.toJSONString(platformSettlementBillPO);

        // 重新生成
        PlatformSettlementBillPO update = new PlatformSettlementBillPO();
        update.setCode(platformSettlementBillPO.getCode());
        update.setGenerateStatus(TaskStatusEnum.DOING.getKey());
        updatePlatformSettlementBill(update);
        // Task-log content records account main, bill month, merchant account and trace id, so the
        // regeneration run can be tied back to this request.
        JsonObject content = new JsonObject();
        content.addProperty("accountMain", platformSettlementBillPO.getAccountMain());
        content.addProperty("billMonth", FinDateUtils.transferDateStr(platformSettlementBillPO.getBillMonth()));
        content.addProperty("merchantAccountNo", platformSettlementBillPO.getMerchantAccountNo());
        content.addProperty("traceId", TraceIdUtil.getTraceId());

        // 任务日志 加锁
        TaskLogDTO taskLogDTO = new TaskLogDTO();
        taskLogDTO.setName("againCreate");
        taskLogDTO.setContent(content.toString());
        taskLogDTO.setThirdOperator(SessionHelper.getUsername());
        // The lock key is the same type, payment type and merchant account that
        // booleanCanAgainCreate checks with exists, so the two agree on what "generating" means.
        TaskLogKeyDTO taskLogKeyDTO = new TaskLogKeyDTO(TaskLogTypeEnum.PLATFORM_PAYMENT_CHECK.getKey());
        taskLogKeyDTO.setPaymentType(platformSettlementBillPO.getPaymentPlatformType());
        taskLogKeyDTO.setMerchantAccountNo(platformSettlementBillPO.getMerchantAccountNo());
        taskLogDTO.setTaskLogKeyDTO(taskLogKeyDTO);
        TaskLogPO taskLog;
        try {
            taskLog = taskLogService.lock(taskLogDTO);
        } catch (BusinessException e) {
            // Lock failure means another generation holds the key. The earlier generate status is
            // written back so the bill does not stay in DOING, and the user gets a visible
            // message.
            update.setGenerateStatus(platformSettlementBillPO.getGenerateStatus());
            updatePlatformSettlementBill(update);
            throw new VisibleException("存在正在生成的账单");
        }
        SysConfigLogPO sysConfigLogPO = buildSysConfigLog(platformSettlementBillPO, operateBefore, ChanelSettleBillOperate.REGENERATE.getKey());
        sysConfigLogService.saveSysConfigDoing(sysConfigLogPO);
        // 指令重新生成
        platformSettlementInstruction.reSettlementAsync(platformSettlementBillPO, taskLog.getCode(), SystemContext.getContextMap());
    }

    /**
     * Builds or refreshes the bill for one merchant account and month. The window runs from the
     * first day of the bill month up to, but not including, the first day of the next month, and
     * the bill month is stored as that first day. A REVIEWED bill stops generation with a plain
     * Exception; a bill in REVIEWING is regenerated.
     */
    @MethodLog
    private void generatePlatformSettlementBill(PlatformSettlementParamDTO settlementParamDTO) throws Exception {
        PlatformParamDTO platformParamDTO = settlementParamDTO.getPlatformParamDTO();
        Date billMonth = settlementParamDTO.getBillDate();
        String code = settlementParamDTO.getSettlementBillCode();
        // 获取账期开始时间和结束时间
        Date lastMonthFistDay = DateUtils.getFirstDayOfMonth(billMonth);
        Date nextMonthFistDay = DateUtils.getNextMonthFistDay(billMonth);
        QueryParam queryParam = new Q();
        String merchantAccountNo = platformParamDTO.getMerchantAccountNo();
        queryParam.eq("merchantAccountNo", merchantAccountNo);
        queryParam.gte("billMonth", lastMonthFistDay);
        queryParam.lt("billMonth", nextMonthFistDay);
        PlatformBaseParamDTO dto = new PlatformBaseParamDTO();
        dto.setStartDate(lastMonthFistDay);
        dto.setEndDate(nextMonthFistDay);
        PlatformSettlementBillPO platformSettlementBillPO = platformSettlementBillMapper.get(queryParam);
        if (ObjectUtil.isNotEmpty(platformSettlementBillPO) && ChannelReviewStatusEnum.REVIEWED.getKey().equals(platformSettlementBillPO.getCheckStatus())) {
            String messageFormat = "渠道{0}({1}),店铺{2},账期:{3}, 账单状态为已复核";
            String content = MessageFormat.format(messageFormat, platformParamDTO.getAccountMain(), platformParamDTO.getAccountMainName(), platformParamDTO.getMerchantAccountNo(), billMonth);
            logger.info(content);
            throw new Exception(content);
        }
        // 获取账单后更新相关费用信息
        platformSettlementBillPO = initSettlementBillPO(platformSettlementBillPO, platformParamDTO, dto);

        // Income and pay come from the pay-flow sums set by initSettlementBillPO. The bill's
        // income, pay and total are the platform flow figures, with total being income plus pay.
        BigDecimal incomeAmount = platformSettlementBillPO.getOnlineIncomeAmount();
        BigDecimal payAmount = platformSettlementBillPO.getOnlinePayAmount();
        // 支付金额、收入金额、合计金额是支付平台流水的金额
        platformSettlementBillPO.setCode(code);
        platformSettlementBillPO.setIncomeAmount(incomeAmount);
        platformSettlementBillPO.setPayAmount(payAmount);
        platformSettlementBillPO.setTotalAmount(incomeAmount.add(payAmount));
        platformSettlementBillPO.setBillMonth(lastMonthFistDay);
        platformSettlementBillPO.setMerchantAccountNo(platformParamDTO.getMerchantAccountNo());
        platformSettlementBillPO.setPaymentPlatformType(platformParamDTO.getPaymentPlatformType());
        platformSettlementBillPO.setPaymentPlatformName(platformParamDTO.getPaymentPlatformName());
        platformSettlementBillPO.setAccountMain(platformParamDTO.getAccountMain());
        platformSettlementBillPO.setAccountMainName(platformParamDTO.getAccountMainName());
        // 默认未复核
        platformSettlementBillPO.setCheckStatus(TaskStatusEnum.TODO.getKey());
        // Left in DOING here; queryDetail and reviewBill refuse the bill until its generate status
        // becomes SUCCESS.
        platformSettlementBillPO.setGenerateStatus(TaskStatusEnum.DOING.getKey());
        // 本期余额取上期+收入+支出
        BigDecimal currentBalanceAmount = incomeAmount.add(payAmount).add(platformSettlementBillPO.getPreBalanceAmount());
        platformSettlementBillPO.setCurrentBalanceAmount(currentBalanceAmount);
        platformSettlementBillPO.setRemark("");
        savePlatformSettleBillWithTx(platformSettlementBillPO);
    }

    /**
     * Fills the previous balance and the online income and pay on the bill, creating a new bill
     * object when none exists. The previous balance comes from the mapper for this merchant
     * account before the month's first day. If the mapper finds none, it falls back to the
     * configured initial balance, then to zero. So the first month of an account starts from
     * initBalance.
     */
    private PlatformSettlementBillPO initSettlementBillPO(PlatformSettlementBillPO billPO, PlatformParamDTO paramDTO, PlatformBaseParamDTO dto) {
        if (billPO == null) {
            billPO = new PlatformSettlementBillPO();
        }
        Date endDate = dto.getStartDate();
        BigDecimal previousPeriodBalance = platformSettlementBillMapper.getPreviousPeriodBalance(paramDTO.getMerchantAccountNo(), endDate);
        if (ObjectUtil.isEmpty(previousPeriodBalance)) {
            BigDecimal initBalance = paramDTO.getInitBalance();
            if (ObjectUtil.isNotEmpty(initBalance)) {
                previousPeriodBalance = initBalance;
            }
        }
        previousPeriodBalance = ObjectUtils.defaultIfNull(previousPeriodBalance, BigDecimal.ZERO);
        // Income and pay are summed by the pay-flow service over the window in dto; only those two
        // fields of its result are used.
        PlatformSettlementBillPO platformSettlementBillPO = platformPayFlowService.sumFlowAmount(dto, paramDTO);
        BigDecimal incomeAmountSum = platformSettlementBillPO.getIncomeAmount();
        BigDecimal payAmountSum = platformSettlementBillPO.getPayAmount();
        billPO.setOnlineIncomeAmount(incomeAmountSum);
        billPO.setOnlinePayAmount(payAmountSum);
        billPO.setPreBalanceAmount(previousPeriodBalance);
        return billPO;
    }

    /**
     * An existing bill, identified by a non-null id, is updated in place and keeps its max-month
     * flag. A new bill is flagged as the max month, and updateMaxMonth is called with it before
     * the insert.
     */
    private void savePlatformSettleBillWithTx(PlatformSettlementBillPO platformSettlementBillPO) {
        if (platformSettlementBillPO.getId() != null) {
            UpdateParam updateParam = new UpdateParam(platformSettlementBillPO).eqField("id");
            platformSettlementBillMapper.update(updateParam);
        } else {
            platformSettlementBillPO.setMaxMonth(true);
            InsertParam insertParam = new InsertParam((IBaseId) platformSettlementBillPO);
            // 插入前先更新最大月份标记
            platformSettlementBillMapper.updateMaxMonth(platformSettlementBillPO);
            platformSettlementBillMapper.add(insertParam);
        }

    }

}
