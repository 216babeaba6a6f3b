/*
 * Serves store daily sale settlement reports: most methods pass straight to
 * StmStoreSaleSettlementMapper, while the rest add audit handling and conversion for display.
 * updateByConditionWithTx branches on the requested audit status. Only final review takes its own
 * path: it recalculates receipt subject summaries through storeReceiptSubjectSummaryManage,
 * reloads the selected reports, fills their sell and proxy amounts from a per-day, per-merchant
 * query, then writes payment and excessive amounts. Every other status ends in one generic
 * conditional update. The query methods count first, load rows only when the count is positive,
 * and build view objects whose amounts go through FinNumUtils.to2ScaleBigDecimal.
 */
package com.calvatro.finance.business.manage.stm.store;

import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.manage.common.audit.AuditConfigManage;
import com.calvatro.finance.business.mapper.stm.store.StmStoreSaleSettlementMapper;
import com.calvatro.finance.model.constant.stm.StmStoreSoConst;
import com.calvatro.finance.model.dto.stm.store.StmStoreReceiptSubjectDTO;
import com.calvatro.finance.model.dto.stm.store.StmStoreSaleDayReportCategoryDTO;
import com.calvatro.finance.model.dto.stm.store.StmStoreSaleDayReportPayDTO;
import com.calvatro.finance.model.dto.stm.store.StmStoreSaleSettlementDTO;
import com.calvatro.finance.model.po.stm.store.StmStoreReceiptSubjectPO;
import com.calvatro.finance.model.po.stm.store.StmStoreSaleSettlementPO;
import com.calvatro.finance.model.vo.PagerResponseVO;
import com.calvatro.finance.model.vo.common.audit.AuditVO;
import com.calvatro.finance.model.vo.stm.store.StmStoreSaleDayReportCategoryVO;
import com.calvatro.finance.model.vo.stm.store.StmStoreSaleDayReportPayVO;
import com.calvatro.finance.model.vo.stm.store.StmStoreSaleSettlementVO;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The bean is registered as "saleDayReportManage", not under the default class-derived name, so
 * any lookup by name must use that string.
 */
@Service("saleDayReportManage")
public class StoreSaleSettlementManageImpl implements StoreSaleSettlementManage {

    /**
     * This mapper handles every read and write of settlement rows in this class; the other
     * managers handle only receipt subject summaries.
     */
    @Autowired
    private StmStoreSaleSettlementMapper stmStoreSaleSettlementMapper;

    @Resource
    private AuditConfigManage auditConfigManage;

    /**
     * Injected by the bean name "salePaySubjectSummaryManage". It recalculates subject summaries
     * on final review and reads the single subject amount used by the detail view.
     */
    @Resource(name="salePaySubjectSummaryManage")
    private StoreReceiptSubjectSummaryManage storeReceiptSubjectSummaryManage;

    @Resource
    private StoreReceiptDetailManage storeReceiptDetailManage;

    /**
     * Passes the report straight to the mapper and returns the mapper's result unchanged; the
     * insert, delete, select and update methods below follow the same pattern.
     */
    @Override
    public int insertWithTx(StmStoreSaleSettlementPO report) {
        return this.stmStoreSaleSettlementMapper.insert(report);
    }

    @Override
    public int deleteByPrimaryKey(Long id) {
        return stmStoreSaleSettlementMapper.deleteByPrimaryKey(id);
    }

    @Override
    public int insertSelectiveWithTx(StmStoreSaleSettlementPO record) {
        return stmStoreSaleSettlementMapper.insertSelective(record);
    }

    @Override
    public StmStoreSaleSettlementPO selectByPrimaryKey(Long id) {
        return stmStoreSaleSettlementMapper.selectByPrimaryKey(id);
    }

    @Override
    public int updateByPrimaryKeySelectiveWithTx(StmStoreSaleSettlementPO record) {
        return stmStoreSaleSettlementMapper.updateByPrimaryKeySelective(record);
    }

    @Override
    public int updateByPrimaryKeyWithTx(StmStoreSaleSettlementPO record) {
        return stmStoreSaleSettlementMapper.updateByPrimaryKey(record);
    }

    @Override
    public List<StmStoreSaleSettlementPO> selectByCondition(StmStoreSaleSettlementDTO record)
    {
        return stmStoreSaleSettlementMapper.selectByCondition(record);
    }

    /**
     * Called from the final review loop with a DTO copied from a whole report, and from the detail
     * query with only id and merchantId set. Any change to the mapper statement has to work with
     * both inputs.
     */
    @Override
    public void updateExcessiveAmountBySaleDayReportIdWithTx(StmStoreSaleSettlementDTO record)
    {
        stmStoreSaleSettlementMapper.updateExcessiveAmountBySaleDayReportId(record);
    }

    /**
     * Precondition: auditStatus must be non-null, because each branch calls intValue() on it. For
     * every branch except NO_SUBMIT and SUBMIT, idList must also be non-null, since those branches
     * iterate it. Only REVIEW_YES returns early; every other status, including ones matched by no
     * branch, reaches updateByCondition at the end with the record as it stands.
     */
    @Override
    public void updateByConditionWithTx(StmStoreSaleSettlementDTO record) throws Exception
    {
        // The confirmation branch builds a passing AuditVO of type 7 for the selected ids, then
        // falls through to the generic conditional update below.
        if (StmStoreSoConst.AuditStatus.HAS_CONFIRM.equals(record.getAuditStatus().intValue()))
        {
            AuditVO vo = new AuditVO();
            vo.setIsPass(true);
            vo.setAuditType(7);
            for (Long setId : record.getIdList())
            {
                vo.setRefId(setId);
            }
        }
        else if (StmStoreSoConst.AuditStatus.AUDIT_YES.equals(record.getAuditStatus().intValue())) {
            // A missing audit level is set to 0, so the record reaches updateByCondition with a
            // concrete level.
            if (record.getAuditLevel() == null) {
                record.setAuditLevel(0);
            }

            AuditVO vo = new AuditVO();
            vo.setIsPass(true);
            vo.setAuditType(7);
            for (Long setId : record.getIdList())
            {
                vo.setRefId(setId);
            }
        }

        //驳回
        else if (StmStoreSoConst.AuditStatus.AUDIT_BACK.equals(record.getAuditStatus().intValue()))
        {
            // A rejection is built as not passed and set to step back one audit level, unlike the
            // other audit branches, which all mark the audit as passed.
            AuditVO vo = new AuditVO();
            vo.setIsPass(false);
            vo.setBackOneStep(true);
            vo.setAuditType(7);
            for (Long setId : record.getIdList())
            {
                vo.setRefId(setId);
            }
        }
        else if (StmStoreSoConst.AuditStatus.NO_SUBMIT.equals(record.getAuditStatus().intValue()))
        {
            // The status is reassigned from the constant before the shared update, so the record
            // carries exactly StmStoreSoConst's value.
            record.setAuditStatus(StmStoreSoConst.AuditStatus.NO_SUBMIT);
        }
        // 撤回，重新提交
        else if (StmStoreSoConst.AuditStatus.SUBMIT.equals(record.getAuditStatus().intValue()))
        {
            record.setAuditStatus(StmStoreSoConst.AuditStatus.SUBMIT);
        }
        //终审通过更新结算单相关信息
        else if (StmStoreSoConst.AuditStatus.REVIEW_YES.equals(record.getAuditStatus().intValue()))
        {
            AuditVO vo = new AuditVO();
            vo.setIsPass(true);
            vo.setAuditType(7);
            for (Long setId : record.getIdList())
            {
                vo.setRefId(setId);
            }

            // Subject summaries are recalculated once per selected id, before any report is
            // reloaded or updated in the loop below.
            for (Long reportId:record.getIdList()) {
                StmStoreReceiptSubjectDTO updateDto   = new StmStoreReceiptSubjectDTO();
                updateDto.setSettlementDayReportId(reportId);
                //重算应收各个科目汇总
                storeReceiptSubjectSummaryManage.reCalculateSalePaySubjectBySettlementDayReportIdWithTx(updateDto);
            }
            StmStoreSaleSettlementDTO queryDto = new StmStoreSaleSettlementDTO();
            queryDto.setIdList(record.getIdList());
            // One page large enough for every selected id is loaded, so all selected reports
            // receive the final review update here.
            queryDto.setCurrentPage(0);
            // For example, 3 ids give a page size of 100 and 250 ids give 250, so the page is
            // never smaller than the id list.
            queryDto.setItemsPerPage(Math.max(record.getIdList().size(), 100));
            List<StmStoreSaleSettlementPO> reportList = stmStoreSaleSettlementMapper.selectDayReportByPageCondition(queryDto);
            if (CollectionUtils.isNotEmpty(reportList))
            {
                for (StmStoreSaleSettlementPO report : reportList)
                {
                    StmStoreSaleSettlementDTO tmpQueryDTO = new StmStoreSaleSettlementDTO();
                    // The window covers the whole calendar day of the report's transaction date,
                    // from start of day to end of day, for the report's merchant. This is the
                    // aggregate the four sell and proxy amounts are taken from.
                    tmpQueryDTO.setTransDateStart(FinDateUtils.getStartTimeOfDay(report.getTransDate()));
                    tmpQueryDTO.setTransDateEnd(FinDateUtils.getEndTimeOfDay(report.getTransDate()));
                    tmpQueryDTO.setMerchantId(report.getMerchantId());
                    StmStoreSaleSettlementPO result = stmStoreSaleSettlementMapper.selectSellProxyAmount(tmpQueryDTO);
                    if(result!=null){
                        report.setProxyTaxProductAmount(result.getProxyTaxProductAmount());
                        report.setSellTaxProductAmount(result.getSellTaxProductAmount());
                        report.setProxyProductAmount(result.getProxyProductAmount());
                        report.setSellProductAmount(result.getSellProductAmount());
                    }else {
                        report.setProxyTaxProductAmount(0L);
                        report.setSellTaxProductAmount(0L);
                        report.setProxyProductAmount(0L);
                        report.setSellProductAmount(0L);
                    }
                    // Status and review time are set on the in-memory report so that
                    // updatePaymentAmountByDaReport receives them along with the recalculated
                    // amounts.
                    report.setAuditStatus(StmStoreSoConst.AuditStatus.REVIEW_YES);
                    report.setReviewPassTime(new Date());

                    stmStoreSaleSettlementMapper.updatePaymentAmountByDaReport(report);
                    StmStoreSaleSettlementDTO dto = new StmStoreSaleSettlementDTO();
                    // The report is copied into a DTO so that the excessive-amount update sees the
                    // same values that were just written, including id and merchantId.
                    BeanUtils.copyProperties(report,dto);
                    this.updateExcessiveAmountBySaleDayReportIdWithTx(dto);
                }
            }
            // Returning here skips updateByCondition. Final-review rows are changed only through
            // updatePaymentAmountByDaReport and the excessive-amount update.
            return;
        }
        stmStoreSaleSettlementMapper.updateByCondition(record);
    }

    /**
     * Returns an empty list, never null, when the mapper finds no rows. Each row is copied
     * property by property, then payAmountSummary is replaced with its to2ScaleBigDecimal form.
     */
    @Override
    public List<StmStoreSaleDayReportPayVO> summaryBySalePay(StmStoreSaleSettlementDTO saleDayReport) throws InvocationTargetException, IllegalAccessException {
        List<StmStoreSaleDayReportPayDTO> saleDayReportPayList = stmStoreSaleSettlementMapper.selectSaleDayReportPayByCondition(saleDayReport);
        List<StmStoreSaleDayReportPayVO> saleDayReportPayVos = new ArrayList<StmStoreSaleDayReportPayVO>();
        if (CollectionUtils.isNotEmpty(saleDayReportPayList))
        {
            for (StmStoreSaleDayReportPayDTO entity : saleDayReportPayList)
            {
                StmStoreSaleDayReportPayVO payVO = new StmStoreSaleDayReportPayVO();
                BeanUtils.copyProperties(entity,payVO);
                payVO.setPayAmountSummary(FinNumUtils.to2ScaleBigDecimal(entity.getPayAmountSummary()));
                saleDayReportPayVos.add(payVO);
            }
        }
        return saleDayReportPayVos;
    }

    /**
     * Works like summaryBySalePay, but three amounts are rescaled: payableSummary, taxTotalAmount
     * and saleProductCost.
     */
    @Override
    public List<StmStoreSaleDayReportCategoryVO> summaryByGoodsCategory(StmStoreSaleSettlementDTO saleDayReport) throws InvocationTargetException, IllegalAccessException {
        List<StmStoreSaleDayReportCategoryDTO> saleDayReportCategoryList = stmStoreSaleSettlementMapper.selectSaleDayReportCategoryByCondition(saleDayReport);
        List<StmStoreSaleDayReportCategoryVO> saleDayReportCategoryVos = new ArrayList<StmStoreSaleDayReportCategoryVO>();
        if (CollectionUtils.isNotEmpty(saleDayReportCategoryList))
        {
            for (StmStoreSaleDayReportCategoryDTO entity : saleDayReportCategoryList)
            {
                StmStoreSaleDayReportCategoryVO categoryVO = new StmStoreSaleDayReportCategoryVO();
                BeanUtils.copyProperties(entity,categoryVO);
                categoryVO.setPayableSummary(FinNumUtils.to2ScaleBigDecimal(entity.getPayableSummary()));
                categoryVO.setTaxTotalAmount(FinNumUtils.to2ScaleBigDecimal(entity.getTaxTotalAmount()));
                categoryVO.setSaleProductCost(FinNumUtils.to2ScaleBigDecimal(entity.getSaleProductCost()));
                saleDayReportCategoryVos.add(categoryVO);
            }
        }
        return saleDayReportCategoryVos;
    }
    /**
     * The count runs first; when it is 0, the list query is skipped and an empty list is returned
     * with total 0. The caller's DTO is modified, because its subjectCode is set before the page
     * query. A non-null id means a single-report detail request.
     */
    @Override
    public PagerResponseVO<StmStoreSaleSettlementVO> querySaleDayReportList(StmStoreSaleSettlementDTO saleDayReport) throws InvocationTargetException, IllegalAccessException {
        List<StmStoreSaleSettlementVO> resultList = new ArrayList<StmStoreSaleSettlementVO>();
        int count = stmStoreSaleSettlementMapper.queryCountByCondition(saleDayReport);
        if (count > 0)
        {

            //应收中的现金科目，用来算放弃账单的金额和当天的应收现金
            saleDayReport.setSubjectCode("1901002005");
            List<StmStoreSaleSettlementPO> reportList = stmStoreSaleSettlementMapper.getDayReportByPageCondition(saleDayReport);
            //列表
            if (saleDayReport.getId() == null)
            {
                resultList = this.saleDayReportPOListTransfrom2VOList(reportList);
            }
            //日结算单详情,重新计算放弃账单
            else {
                resultList = this.saleDayReportPOListTransfrom2VOList(reportList);
                // The id must refer to an existing row, because getMerchantId() is read from the
                // result without a null check.
                StmStoreSaleSettlementPO report = stmStoreSaleSettlementMapper.selectByPrimaryKey(saleDayReport.getId());
                StmStoreSaleSettlementDTO waitUpdateSaleDayReport = new StmStoreSaleSettlementDTO();
                waitUpdateSaleDayReport.setId(saleDayReport.getId());
                waitUpdateSaleDayReport.setMerchantId(report.getMerchantId());

                // The excessive amount is recalculated after resultList has already been built, so
                // the converted row holds the values loaded before this update.
                this.updateExcessiveAmountBySaleDayReportIdWithTx(waitUpdateSaleDayReport);

                StmStoreReceiptSubjectPO salePaySubjectSummary = new StmStoreReceiptSubjectPO();
                salePaySubjectSummary.setSettlementDayReportId(saleDayReport.getId());
                salePaySubjectSummary.setSubjectCode("1901002005");
                // The subject amount is read for this report id and the same subject code that was
                // set on the page query above.
                BigDecimal giveUpCentAmountSubject = storeReceiptSubjectSummaryManage.selectSubjectAmountBySettlementDayReportIdAndSubjectCode(salePaySubjectSummary);
                //重新计算计算应收的现金科目
                if (CollectionUtils.isNotEmpty(resultList))
                {
                    // Only the first row is overwritten. The value is assigned as returned by the
                    // summary manager and does not go through to2ScaleBigDecimal, unlike the
                    // amounts set in the converter.
                    resultList.get(0).setGiveUpCentAmount(giveUpCentAmountSubject);
                }
            }
        }
        List<Long> saleDayReportIdList = new ArrayList<Long>();
        if (CollectionUtils.isNotEmpty(resultList))
        {
            for (StmStoreSaleSettlementVO entity : resultList)
            {
                saleDayReportIdList.add(entity.getId());
            }

            if (CollectionUtils.isNotEmpty(saleDayReportIdList))
            {
            }
        }
        // total comes from the count query, not from the size of the returned page.
        PagerResponseVO<StmStoreSaleSettlementVO> result = new PagerResponseVO<StmStoreSaleSettlementVO>();
        result.setListObj(resultList);
        result.setTotal(count);
        return result;
    }

    /**
     * Besides building view objects, this method changes its input: a PO whose auditReceiveAmount
     * is null gets actualReceiveAmount copied into that field. For example, actual 500 with audit
     * null gives both fields 500 before scaling. Returns an empty list for a null or empty input.
     */
    private List<StmStoreSaleSettlementVO> saleDayReportPOListTransfrom2VOList(List<StmStoreSaleSettlementPO> reportList) throws InvocationTargetException, IllegalAccessException {
        List<StmStoreSaleSettlementVO> resultList = new ArrayList<StmStoreSaleSettlementVO>();
        if (CollectionUtils.isNotEmpty(reportList))
        {
            for (StmStoreSaleSettlementPO entity : reportList)
            {
                StmStoreSaleSettlementVO saleDayReportVO = new StmStoreSaleSettlementVO();
                BeanUtils.copyProperties(entity,saleDayReportVO);
                saleDayReportVO.setProductTotalAmount(FinNumUtils.to2ScaleBigDecimal(entity.getProductTotalAmount()));
                saleDayReportVO.setActualReceiveAmount(FinNumUtils.to2ScaleBigDecimal(entity.getActualReceiveAmount()));
                saleDayReportVO.setTaxTotalAmount(FinNumUtils.to2ScaleBigDecimal(entity.getTaxTotalAmount()));
                saleDayReportVO.setSellProductAmount(FinNumUtils.to2ScaleBigDecimal(entity.getSellProductAmount()));
                saleDayReportVO.setLyProductAmount(FinNumUtils.to2ScaleBigDecimal(entity.getLyProductAmount()));
                saleDayReportVO.setZlProductAmount(FinNumUtils.to2ScaleBigDecimal(entity.getZlProductAmount()));
                saleDayReportVO.setProxyProductAmount(FinNumUtils.to2ScaleBigDecimal(entity.getProxyProductAmount()));
                saleDayReportVO.setAdjustmentAmount(FinNumUtils.to2ScaleBigDecimal(entity.getAdjustmentAmount()));
                saleDayReportVO.setExcessiveAmount(FinNumUtils.to2ScaleBigDecimal(entity.getExcessiveAmount()));
                saleDayReportVO.setGiveUpCentAmount(FinNumUtils.to2ScaleBigDecimal(entity.getGiveUpCentAmount()));
                saleDayReportVO.setPosReceiveAmount(FinNumUtils.to2ScaleBigDecimal(entity.getPosReceiveAmount()));
                saleDayReportVO.setSellTaxProductAmount(FinNumUtils.to2ScaleBigDecimal(entity.getSellTaxProductAmount()));
                saleDayReportVO.setLyTaxProductAmount(FinNumUtils.to2ScaleBigDecimal(entity.getLyTaxProductAmount()));
                saleDayReportVO.setZlTaxProductAmount(FinNumUtils.to2ScaleBigDecimal(entity.getZlTaxProductAmount()));
                saleDayReportVO.setProxyTaxProductAmount(FinNumUtils.to2ScaleBigDecimal(entity.getProxyTaxProductAmount()));
                if (entity.getAuditReceiveAmount() == null) {

                    entity.setAuditReceiveAmount(entity.getActualReceiveAmount());
                }
                saleDayReportVO.setAuditReceiveAmount(FinNumUtils.to2ScaleBigDecimal(entity.getAuditReceiveAmount()));
                resultList.add(saleDayReportVO);
            }
        }
        return resultList;
    }
    /**
     * Uses the same count-then-load pattern as querySaleDayReportList, with its own count and list
     * statements and no subject code or detail handling.
     */
    @Override
    public PagerResponseVO<StmStoreSaleSettlementVO> queryPaymentAuditListByDayReport(StmStoreSaleSettlementDTO saleDayReport) throws InvocationTargetException, IllegalAccessException {
        List<StmStoreSaleSettlementVO> resultList = new ArrayList<StmStoreSaleSettlementVO>();
        int count = stmStoreSaleSettlementMapper.queryPaymentAuditCountByCondition(saleDayReport);
        if (count > 0)
        {
            List<StmStoreSaleSettlementPO>  reportList = stmStoreSaleSettlementMapper.queryPaymentAuditListByDayReport(saleDayReport);
            resultList = this.saleDayReportPOListTransfrom2VOList(reportList);
        }
        PagerResponseVO<StmStoreSaleSettlementVO> result = new PagerResponseVO<StmStoreSaleSettlementVO>();
        result.setListObj(resultList);
        result.setTotal(count);
        return result;
    }


    @Override
    public void updatePaymentAmountByDaReportWithTx(StmStoreSaleSettlementDTO record) throws Exception {
    }
}
