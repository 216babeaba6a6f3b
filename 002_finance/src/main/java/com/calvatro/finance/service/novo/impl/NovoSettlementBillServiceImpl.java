/*
 * Manages the monthly settlement bills of stores: paged search with optional filters, review and
 * cancel-review, regeneration, and lookup of reviewed bills and their detail file. Reviewing a
 * bill exports that month's detail rows to a CSV through the exporter and detail handler, stores
 * the file path on the bill, writes a before/after config log and then updates the row by id.
 * Regeneration runs on an async thread: it marks each bill of the store from the chosen month
 * onward as DOING, reruns the rollback-and-recheck chain for each month in order, and then runs
 * all chains from the start of the current month to today. booleanCanAgainCreate is the separate
 * check for whether a bill may be regenerated.
 */
package com.calvatro.finance.service.novo.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.excel.support.ExcelTypeEnum;
import com.alibaba.fastjson.JSON;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.db.mybatis.Filter;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.novo.NovoSettlementBillMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.DataExporterCustom;
import com.calvatro.finance.model.dto.novo.NovoBillCommonQueryDTO;
import com.calvatro.finance.model.dto.novo.NovoSettlementBillDetailDTO;
import com.calvatro.finance.model.dto.novo.NovoSettlementChainDTO;
import com.calvatro.finance.model.dto.novo.NovoSettlementChainParamDTO;
import com.calvatro.finance.model.dto.novo.NovoSettlementDateIteratorDTO;
import com.calvatro.finance.model.dto.novo.SettlementBillDTO;
import com.calvatro.finance.model.enums.CheckNodeEnum;
import com.calvatro.finance.model.enums.SysConfigEnum;
import com.calvatro.finance.model.enums.b2c.SettingTypeEnum;
import com.calvatro.finance.model.enums.channel.ChanelSettleBillOperate;
import com.calvatro.finance.model.enums.channel.ChannelReviewStatusEnum;
import com.calvatro.finance.model.enums.novo.MarkStatusEnum;
import com.calvatro.finance.model.enums.novo.NovoSettlementChainEnum;
import com.calvatro.finance.model.enums.retail.TaskStatusEnum;
import com.calvatro.finance.model.po.b2c.CheckNodePO;
import com.calvatro.finance.model.po.common.SysConfigLogPO;
import com.calvatro.finance.model.po.novo.NovoSettlementBillPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.novo.NovoSettlementBillVO;
import com.calvatro.finance.model.vo.novo.NovoThirdSettlementBillDetailExcelVO;
import com.calvatro.finance.service.b2c.ICheckNodeService;
import com.calvatro.finance.service.channel.impl.ChannelSettlementBillServiceImpl;
import com.calvatro.finance.service.common.SysConfigLogService;
import com.calvatro.finance.service.novo.NovoSettlementBillService;
import com.calvatro.finance.service.novo.NovoSettlementChainService;
import com.calvatro.finance.service.novo.export.NovoSettlementBillDetailHandler;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.user.client.api.EmployeeContainer;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.constant.CommonConstant;
import ody.soa.finance.request.NovoSettlementBillRequest;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Component;

/**
 * Spring bean whose generic base class gets the mapper through getMapper; listPage, used by
 * queryListPage, and the logger, used in the catch blocks, are inherited from that base class.
 */
@Component
public class NovoSettlementBillServiceImpl extends OdyEntityService<NovoSettlementBillPO, NovoSettlementBillVO, PageQueryArgs, QueryArgs, NovoSettlementBillMapper> implements NovoSettlementBillService {

    /**
     * Every read and write of bill rows in this class goes through this mapper, always filtered by
     * id, settlement code, store or month.
     */
    @Resource
    private NovoSettlementBillMapper novoSettlementBillMapper;
    @Resource
    private SysConfigLogService sysConfigLogService;
    /**
     * Used in two steps: generate turns a parameter DTO into a list of chains, then executeChain
     * runs each of them.
     */
    @Resource
    private NovoSettlementChainService novoSettlementChainService;

    /**
     * Together with the handler below, writes the review detail CSV synchronously in
     * uploadNovoFile.
     */
    @Resource
    private DataExporterCustom dataExporterCustom;

    @Resource
    private NovoSettlementBillDetailHandler novoSettlementBillDetailHandler;
    /**
     * Consulted only by booleanCanAgainCreate, to refuse regeneration while a check node is still
     * running for the store.
     */
    @Resource
    private ICheckNodeService iCheckNodeService;

    @Override
    protected NovoSettlementBillMapper getMapper() {
        return novoSettlementBillMapper;
    }

    @Override
    public PageVO<NovoSettlementBillVO> queryListPage(PagerRequestVO<NovoBillCommonQueryDTO> requestVO) {
        QueryParam queryParam = getQueryParam(requestVO);
        // Newest bill month first, added after all filters so it sorts the filtered result.
        queryParam.desc("billMonth");
        // Page number and page size are unboxed with intValue, so a null currentPage or
        // itemsPerPage throws a NullPointerException.
        return listPage(queryParam, requestVO.getCurrentPage().intValue(), requestVO.getItemsPerPage().intValue());
    }

    /**
     * Public and static so other code can build the same filter; requestVO.getObj() must not be
     * null, and each filter is added only when its value is present.
     */
    public static QueryParam getQueryParam(PagerRequestVO<NovoBillCommonQueryDTO> requestVO) {
        QueryParam queryParam = new Q();
        NovoBillCommonQueryDTO obj = requestVO.getObj();
        Integer checkStatus = obj.getCheckStatus();
        Date startDate = obj.getStartDate();
        Date endDate = obj.getEndDate();
        String hysOrderCode = obj.getHysOrderCode();
        Integer billType = obj.getBillType();
        String outOrderCode = obj.getOutOrderCode();
        String settlementCode = obj.getSettlementCode();
        Long storeMpId = obj.getStoreMpId();
        String storeMpName = obj.getStoreMpName();
        if (storeMpId != null) {
            queryParam.eq("storeMpId", storeMpId);
        }
        if (StringUtils.isNotEmpty(storeMpName)) {
            // Wraps the name for a substring match, so "abc" becomes "%abc%"; any % or _ typed by
            // the user also acts as a LIKE wildcard.
            String value = "%" + storeMpName + "%";
            queryParam.addFilter(new Filter("storeMpName", Filter.Operator.LIKE, value));
        }
        List<Integer> markStatusList = obj.getMarkStatusList();
        if (checkStatus != null) {
            queryParam.eq("checkStatus", checkStatus);
        }
        // Checked only for null, so an empty settlement code still adds an equality filter,
        // whereas the order codes below are skipped when empty.
        if (settlementCode != null) {
            queryParam.eq("settlementCode", settlementCode);
        }
        // The month range is applied only when both ends are given, and it is inclusive; a single
        // bound on its own is ignored.
        if (startDate != null && endDate != null) {
            queryParam.gte("billMonth", startDate);
            queryParam.lte("billMonth", endDate);
        }
        if (StringUtils.isNotEmpty(hysOrderCode)) {
            queryParam.eq("hysOrderCode", hysOrderCode);
        }
        if (StringUtils.isNotEmpty(outOrderCode)) {
            queryParam.eq("outOrderCode", outOrderCode);
        }
        if (CollectionUtils.isNotEmpty(markStatusList)) {
            queryParam.in("markStatus", markStatusList);
        }
        if (billType != null) {
            queryParam.eq("billType", billType);
        }
        return queryParam;
    }

    @Override
    public void reviewBill(Long id, Integer checkType) {
        QueryParam queryParam = new Q();
        queryParam.eq("id", id);
        NovoSettlementBillPO novoSettlementBillPO = this.novoSettlementBillMapper.get(queryParam);
        if (novoSettlementBillPO == null) {
            throw new VisibleException("账单不存在");
        }
        // JSON snapshot taken before any field is changed; it becomes the "before" content of the
        // log.
        String operateBefore = JSON.toJSONString(novoSettlementBillPO);
        // The log is built up front from the unchanged bill; a null storeId fails here with a
        // NullPointerException before any check runs.
        SysConfigLogPO sysConfigLogPO = ChannelSettlementBillServiceImpl.buildSysConfigLog(novoSettlementBillPO, novoSettlementBillPO.getStoreId().toString(), operateBefore, checkType, SysConfigEnum.NOVO_SETTLEMENT_BILL.getName());
        if (ChannelReviewStatusEnum.REVIEWED.getKey().equals(checkType)) {
            // 1、是否生成成功
            if (!TaskStatusEnum.SUCCESS.getKey().equals(novoSettlementBillPO.getGenerateStatus())) {
                throw new VisibleException("账单尚未生成成功，请稍后再试");
            }
            // 2、是否是需要复核的账单
            if (ChannelReviewStatusEnum.REVIEWING.getKey().equals(novoSettlementBillPO.getCheckStatus()) || ChannelReviewStatusEnum.REVIEWED.getKey().equals(novoSettlementBillPO.getCheckStatus())) {
                throw new VisibleException("该账单复核中或已复核");
            }
            // 设置复核时间等相关参数
            String username = EmployeeContainer.getUserInfo().getUsername();
            novoSettlementBillPO.setCheckUser(username);
            novoSettlementBillPO.setCheckTime(new Date());
            novoSettlementBillPO.setCheckStatus(ChannelReviewStatusEnum.REVIEWED.getKey());
            // 生成明细表
            try {
                // The file is written before anything is saved; on success its path and times are
                // set on this same object, so the update below stores them together with the
                // REVIEWED status. Any exception is turned into a VisibleException, so the log and
                // the update below are not reached.
                this.uploadNovoFile(novoSettlementBillPO, novoSettlementBillPO.getBillMonth());
            } catch (Exception e) {
                novoSettlementBillPO.setCheckStatus(ChannelReviewStatusEnum.REVIEW_FAILED.getKey());
                throw new VisibleException("账单文件生成失败");
            }
        } else {
            // 判断是否需要取消复核
            if (ChannelReviewStatusEnum.NOT_REVIEWED.getKey().equals(novoSettlementBillPO.getCheckStatus())) {
                throw new VisibleException("该账单已取消复核");
            }
            novoSettlementBillPO.setCheckStatus(ChannelReviewStatusEnum.NOT_REVIEWED.getKey());
        }
        // The after-snapshot is taken once all changes are made; the log is saved before the bill
        // row is updated.
        sysConfigLogPO.setAfterContent(JSON.toJSONString(novoSettlementBillPO));
        this.sysConfigLogService.saveSysConfig(sysConfigLogPO, TaskStatusEnum.SUCCESS.getKey());
        // Writes the changed fields of the bill back to the row that has the same id.
        novoSettlementBillMapper.update(new UpdateParam(novoSettlementBillPO).eqField("id"));
    }


    @Override
    @Async
    public void againCreate(NovoSettlementBillDetailDTO detailDTO) {
        // Runs on an async thread, so the caller's user token and company id are not there; both
        // are set from the DTO and a constant before any query.
        EmployeeContainer.setUt(detailDTO.getUt());
        SystemContext.setCompanyId(CommonConstant.COMPANY_ID);
        Long id = detailDTO.getId();
        String settlementCode = detailDTO.getSettlementCode();
        QueryParam queryParam = new Q();
        // Id and settlement code are each applied when present, so when both are given they must
        // refer to the same bill.
        if (ObjectUtil.isNotEmpty(id)) {
            queryParam.eq("id", id);
        }
        if (ObjectUtil.isNotEmpty(settlementCode)) {
            queryParam.eq("settlementCode", settlementCode);
        }
        NovoSettlementBillPO novoSettlementBillPO = novoSettlementBillMapper.get(queryParam);
        if (novoSettlementBillPO == null) {
            throw new VisibleException("账单不存在");
        }
        Date billMonth = novoSettlementBillPO.getBillMonth();
        QueryParam gtaQueryParam = new Q();
        Long storeId = novoSettlementBillPO.getStoreId();
        // Collects every bill of the same store whose month is on or after the target month, in
        // ascending order. For example, choosing March with bills for March, April and May
        // rebuilds March first, then April, then May.
        gtaQueryParam.eq("storeId", storeId).gte("billMonth", billMonth);
        gtaQueryParam.asc("billMonth");
        List<NovoSettlementBillPO> gtaResult = novoSettlementBillMapper.list(gtaQueryParam);
        // An exception from any month stops the loop, so later months and the current-month run
        // below are skipped; being an async void method, the error is not returned to the caller.
        for (NovoSettlementBillPO po : gtaResult) {
            reGenerateSettlement(po);
        }
        // After the past months are rebuilt, all chains run for the current month up to today, so
        // that month reflects the rebuilt history.
        settlementCurrentMonth(storeId);

    }

    private void reGenerateSettlement(NovoSettlementBillPO novoSettlementBillPO) {
        // The snapshot is taken before DOING is set, which is what lets the catch block recover
        // the earlier status.
        String operateBefore = JSON.toJSONString(novoSettlementBillPO);
        novoSettlementBillPO.setGenerateStatus(TaskStatusEnum.DOING.getKey());
        // DOING is saved before the chains run, so booleanCanAgainCreate refuses a new request for
        // this bill while it is being rebuilt.
        novoSettlementBillMapper.update(new UpdateParam(novoSettlementBillPO).eqField("id"));
        SysConfigLogPO sysConfigLogPO;
        sysConfigLogPO = ChannelSettlementBillServiceImpl.buildSysConfigLog(novoSettlementBillPO, novoSettlementBillPO.getStoreId().toString(), operateBefore, ChanelSettleBillOperate.REGENERATE.getKey(), SysConfigEnum.NOVO_SETTLEMENT_BILL.getName());
        // Logs the regenerate action as in progress rather than as finished.
        sysConfigLogService.saveSysConfigDoing(sysConfigLogPO);
        try {
            reSettlement(novoSettlementBillPO);
        } catch (RuntimeException e) {
            logger.error(e.getMessage(), e);
            // Put back the status the bill had before DOING, so it can be regenerated again.
            novoSettlementBillPO.setGenerateStatus(JSON.parseObject(operateBefore, NovoSettlementBillPO.class).getGenerateStatus());
            novoSettlementBillMapper.update(new UpdateParam(novoSettlementBillPO).eqField("id"));
            throw e;
        }
    }


    @Override
    public Boolean booleanCanAgainCreate(NovoSettlementBillDetailDTO detailDTO) {
        Long id = detailDTO.getId();
        String settlementCode = detailDTO.getSettlementCode();
        QueryParam queryParam = new Q();
        if (ObjectUtil.isNotEmpty(id)) {
            queryParam.eq("id", id);
        }
        if (ObjectUtil.isNotEmpty(settlementCode)) {
            queryParam.eq("settlementCode", settlementCode);
        }
        com.calvatro.finance.model.po.novo.NovoSettlementBillPO current = novoSettlementBillMapper.get(queryParam);
        if (ObjectUtil.isEmpty(current)) {
            throw new VisibleException("详情不存在");
        }
        // A bill still being generated cannot be regenerated.
        if (TaskStatusEnum.DOING.getKey().equals(current.getGenerateStatus())) {
            throw new VisibleException("账单还未生成,稍后再试");
        }
        // Same rule as in reviewBill: bills under review or already reviewed are locked against
        // regeneration.
        if (ChannelReviewStatusEnum.REVIEWING.getKey().equals(current.getCheckStatus()) || ChannelReviewStatusEnum.REVIEWED.getKey().equals(current.getCheckStatus())) {
            throw new VisibleException("该账单复核中或已复核");
        }

        // Probe for a running top-level check node of this settlement type on the platform for
        // this store; if one is found, regeneration is refused.
        CheckNodePO checkNodePO = new CheckNodePO();
        checkNodePO.setType(CheckNodeEnum.NOVO_SETTLEMENT.getKey());
        checkNodePO.setPlatformCode(SettingTypeEnum.PLATFORM.getCode());
        checkNodePO.setStoreId(current.getStoreId());
        CheckNodePO resultCheckNode = iCheckNodeService.existsDoingTopNode(checkNodePO);
        if (ObjectUtil.isNotEmpty(resultCheckNode)) {
            throw new VisibleException("存在正在生成的账单");
        }
        return true;

    }

    /**
     * 回滚并重新执行账单所在月份的结算链
     *
     * @param novoSettlementBillPO
     */
    private void reSettlement(NovoSettlementBillPO novoSettlementBillPO) {
        NovoSettlementChainParamDTO saleOutSettlementChainParamDTO = new NovoSettlementChainParamDTO();
        saleOutSettlementChainParamDTO.setChainEnumList(Collections.singletonList(NovoSettlementChainEnum.ROLLBACK_AGAIN_CHECK));
        saleOutSettlementChainParamDTO.setStartDate(novoSettlementBillPO.getBillMonth());
        saleOutSettlementChainParamDTO.setEndDate(FinDateUtils.getEndTimeOfMonth(novoSettlementBillPO.getBillMonth()));
        saleOutSettlementChainParamDTO.setStoreIdList(Collections.singletonList(novoSettlementBillPO.getStoreId()));
        List<NovoSettlementChainDTO> novoSettlementChainDTOS;
        try {
            // Checked exceptions from generate are logged and rethrown as RuntimeException, which
            // the catch in reGenerateSettlement relies on.
            novoSettlementChainDTOS = novoSettlementChainService.generate(saleOutSettlementChainParamDTO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new RuntimeException(e);
        }
        // Chains run one after another in the order generate returned them.
        novoSettlementChainDTOS.forEach((o) -> {
            novoSettlementChainService.executeChain(o, true);
        });
    }

    /**
     * 对当月月初至今执行全部结算链
     *
     * @param storeId
     */
    private void settlementCurrentMonth(Long storeId) {
        NovoSettlementChainParamDTO saleOutSettlementChainParamDTO = new NovoSettlementChainParamDTO();
        saleOutSettlementChainParamDTO.setChainEnumList(Collections.singletonList(NovoSettlementChainEnum.ALL));
        // Bounds are recomputed from the clock on each call, so this range always ends on the day
        // the method runs.
        Date billMonth = DateUtils.getFirstDayOfMonth(new Date());
        saleOutSettlementChainParamDTO.setStartDate(billMonth);
        saleOutSettlementChainParamDTO.setEndDate(FinDateUtils.formatDate(new Date()));
        saleOutSettlementChainParamDTO.setStoreIdList(Collections.singletonList(storeId));
        List<NovoSettlementChainDTO> novoSettlementChainDTOS;
        try {
            novoSettlementChainDTOS = novoSettlementChainService.generate(saleOutSettlementChainParamDTO);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new RuntimeException(e);
        }
        novoSettlementChainDTOS.forEach((o) -> {
            novoSettlementChainService.executeChain(o, true);
        });

    }

    /**
     * 　接口查询已复核的账单
     * @param data
     */
    @Override
    public List<SettlementBillDTO> list(NovoSettlementBillRequest data) {
        // Returns only REVIEWED bills of one channel whose month falls within the inclusive range
        // in the request; the request values are used as given.
        QueryParam queryParam = new Q().gte("billMonth", data.getStartBillMonth()).lte("billMonth", data.getEndBillMonth())
                .eq("channelCode", data.getChannelCode()).eq("checkStatus", ChannelReviewStatusEnum.REVIEWED.getKey());
        List<NovoSettlementBillPO> list = novoSettlementBillMapper.list(queryParam);
        return list.stream().map(p -> {
            SettlementBillDTO dto = new SettlementBillDTO();
            // Fields with matching names are copied first; then code and billMonth are set
            // explicitly, because they differ in name or type from the stored bill.
            BeanUtils.copyProperties(p, dto);
            dto.setCode(p.getSettlementCode());
            // The month becomes text in year-month-day form with zero padding, for example a bill
            // for the first of March gives "…-03-01".
            dto.setBillMonth(DateFormatUtils.format(p.getBillMonth(), "yyyy-MM-dd"));
            return dto;
        }).collect(Collectors.toList());
    }

    @Override
    public String queryDetailFileUrl(String settlementCode) {
        // Only a reviewed bill yields a URL; after a cancel-review this throws even though the
        // stored URL is still on the row.
        QueryParam queryParam = new Q().eq("settlementCode", settlementCode).eq("checkStatus", ChannelReviewStatusEnum.REVIEWED.getKey());
        NovoSettlementBillPO novoSettlementBillPO = novoSettlementBillMapper.get(queryParam);
        if (novoSettlementBillPO == null) {
            throw new VisibleException("账单还未生成");
        }
        return novoSettlementBillPO.getDetailFileUrl();
    }


    /**
     * Builds the full calendar month of billDate as the export range for the bill's store, exports
     * it as CSV, and sets the path and times only on the object passed in; the caller must save
     * it.
     */
    public void uploadNovoFile(NovoSettlementBillPO novoSettlementBillPO, Date billDate) throws Exception {
        Date firstDayOfMonth = DateUtils.getFirstDayOfMonth(billDate);
        String fileName = "诺和月结明细账单-" + novoSettlementBillPO.getSettlementCode() + ".csv";
        NovoBillCommonQueryDTO queryDTO = new NovoBillCommonQueryDTO();
        queryDTO.setStartDate(firstDayOfMonth);
        queryDTO.setEndDate(DateUtils.getLastDayOfMonth(billDate));
        queryDTO.setStoreId(novoSettlementBillPO.getStoreId());
        // Only rows marked NORMAL or MODIFIED go into the file; other mark statuses are left out.
        queryDTO.setMarkStatusList(Arrays.asList(MarkStatusEnum.NORMAL.getCode(), MarkStatusEnum.MODIFIED.getCode()));
        DataExportParamCustom<NovoBillCommonQueryDTO> param = new DataExportParamCustom<>(fileName);
        param.setQueryData(queryDTO);
        param.setExcelTypeEnum(ExcelTypeEnum.CSV);
        param.setClassType(NovoThirdSettlementBillDetailExcelVO.class);
        // The export runs synchronously, so the file path can be read straight from the returned
        // context.
        ExportContext exportContext = dataExporterCustom.exportDataSync(novoSettlementBillDetailHandler, param);
        String filePath = exportContext.getFilePath();
        Date now = new Date();
        novoSettlementBillPO.setDetailFileUrl(filePath);
        novoSettlementBillPO.setGenerateDetailFileTime(now);
        novoSettlementBillPO.setUpdateTime(now);
    }

    public void uploadNovoFile(NovoSettlementBillPO novoSettlementBillPO, Date billDate, NovoSettlementDateIteratorDTO dto) throws Exception {
    }

}
