/*
 * Keeps receipt detail rows in step with POS sale payment data for store day reports. Each row is
 * keyed by day report, merchant and pay type and holds POS, actual and audit amounts. The class
 * also upserts payment subject summaries through StoreReceiptSubjectSummaryManage. Both gather
 * methods first pass their ids through getValidReportIdList. They then look up each candidate row:
 * a match is updated, and rows with no match are collected for one batch insert. Reads fill an
 * empty report on demand, recalculation deletes a report's rows and gathers them again, and
 * FinNumUtils converts amounts between VO and DB form.
 */
package com.calvatro.finance.business.manage.stm.store;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.mapper.stm.store.StmStoreReceiptDetailMapper;
import com.calvatro.finance.model.constant.stm.StmStoreSoConst;
import com.calvatro.finance.model.dto.stm.store.StmStoreReceiptDetailDTO;
import com.calvatro.finance.model.dto.stm.store.StmStoreSaleSettlementDTO;
import com.calvatro.finance.model.po.stm.store.StmStoreReceiptDetailPO;
import com.calvatro.finance.model.po.stm.store.StmStoreReceiptSubjectPO;
import com.calvatro.finance.model.po.stm.store.StmStoreSaleSettlementPO;
import com.calvatro.finance.model.vo.stm.store.StmStoreReceiptDetailVO;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name "paymentAuditDetailManage", so lookups by name must use that
 * string, not the class name.
 */
@Service("paymentAuditDetailManage")
public class StoreReceiptDetailManageImpl implements StoreReceiptDetailManage {
    @Autowired
    StmStoreReceiptDetailMapper stmStoreReceiptDetailMapper;

    @Autowired
    private StoreSaleSettlementManage storeSaleSettlementManage;

    /**
     * Injected by bean name, so the implementation used is whichever bean is registered as
     * "salePaySubjectSummaryManage".
     */
    @Resource(name = "salePaySubjectSummaryManage")
    private StoreReceiptSubjectSummaryManage storeReceiptSubjectSummaryManage;

    @Override
    public List<StmStoreReceiptDetailVO> queryPaymentAuditDetailByDayReport(StmStoreReceiptDetailDTO paymentAuditDetail) {
        // The lookup template carries only the day report id, which is also reused unchanged for
        // the second query below.
        StmStoreReceiptDetailPO queryTemplate = new StmStoreReceiptDetailPO();
        queryTemplate.setSettlementDayReportId(paymentAuditDetail.getSettlementDayReportId());

        List<StmStoreReceiptDetailPO> queryResult = stmStoreReceiptDetailMapper.queryPaymentAuditDetailByDayReport(queryTemplate);
        List<StmStoreReceiptDetailVO> returnResult = new ArrayList<>();

        // When a report has no rows yet, they are gathered for that single report and the query is
        // run again; a missing, audited or reviewed report gathers nothing, so the result stays
        // empty.
        if (CollectionUtils.isEmpty(queryResult)) {
            List<Long> reportIdList = new ArrayList<>();
            reportIdList.add(paymentAuditDetail.getSettlementDayReportId());
            gatherPaymentDetailInfoWithTx(reportIdList);
            queryResult = stmStoreReceiptDetailMapper.queryPaymentAuditDetailByDayReport(queryTemplate);
        }

        if (CollectionUtils.isNotEmpty(queryResult)) {
            for (StmStoreReceiptDetailPO auditObj : queryResult) {
                StmStoreReceiptDetailVO tmpObj = new StmStoreReceiptDetailVO();
                tmpObj.setId(auditObj.getId());
                tmpObj.setMerchantCode(auditObj.getMerchantCode());
                tmpObj.setSettlementDayReportId(auditObj.getSettlementDayReportId());
                tmpObj.setMerchantId(auditObj.getMerchantId());

                // Amounts are converted with FinNumUtils.to2ScaleBigDecimal for display, the
                // inverse of the toDBLong conversion used on writes.
                tmpObj.setPayActualAmount(FinNumUtils.to2ScaleBigDecimal(auditObj.getPayActualAmount()));
                tmpObj.setPayAuditAmount(FinNumUtils.to2ScaleBigDecimal(auditObj.getPayAuditAmount()));
                tmpObj.setPayPosAmount(FinNumUtils.to2ScaleBigDecimal(auditObj.getPayPosAmount()));

                tmpObj.setPayTypeCode(auditObj.getPayTypeCode());
                tmpObj.setPayTypeName(auditObj.getPayTypeName());
                tmpObj.setPayTypeId(auditObj.getPayTypeId());
                tmpObj.setRemark(auditObj.getRemark());
                returnResult.add(tmpObj);
            }
        }

        return returnResult;
    }

    @Override
    public void updateAuditAmountByIdWithTx(StmStoreReceiptDetailDTO paramObj) {
        // The row is reloaded so its stored POS and actual amounts are written back unchanged;
        // only the caller's audit amount and remark take effect, and an unknown id is silently
        // ignored.
        StmStoreReceiptDetailPO returnObj = stmStoreReceiptDetailMapper.findPaymentAuditDetailPOById(paramObj.getId());
        if (returnObj != null) {
            StmStoreReceiptDetailDTO updateObj = new StmStoreReceiptDetailDTO();
            updateObj.setPayPosAmount(returnObj.getPayPosAmount());
            updateObj.setPayActualAmount(returnObj.getPayActualAmount());
            updateObj.setPayAuditAmount(paramObj.getPayAuditAmount());
            updateObj.setRemark(paramObj.getRemark());
            updateObj.setId(returnObj.getId());
            stmStoreReceiptDetailMapper.updatePaymentAuditDetail(updateObj);
        }
    }

    @Override
    public void updateAuditAmountByIdWithTx(List<StmStoreReceiptDetailVO> voList) throws InvocationTargetException, IllegalAccessException {
        if (CollectionUtils.isNotEmpty(voList)) {
            if (CollectionUtils.isNotEmpty(voList)) {
                for (StmStoreReceiptDetailVO paymentVo : voList) {
                    StmStoreReceiptDetailDTO updateObj = new StmStoreReceiptDetailDTO();
                    updateObj.setId(paymentVo.getId());

                    updateObj.setPayPosAmount(FinNumUtils.toDBLong(paymentVo.getPayPosAmount()));
                    updateObj.setPayActualAmount(FinNumUtils.toDBLong(paymentVo.getPayActualAmount()));
                    updateObj.setPayAuditAmount(FinNumUtils.toDBLong(paymentVo.getPayAuditAmount()));

                    updateObj.setRemark(paymentVo.getRemark());

                    updateAuditAmountByIdWithTx(updateObj);
                }
            }
        }
    }

    @Override
    public void gatherPaymentDetailInfoWithTx(List<Long> reportIdList) {
        // A null or empty list does nothing; otherwise candidate rows for the valid reports are
        // upserted.
        if (CollectionUtils.isNotEmpty(reportIdList)) {
            // 过滤掉非法的日结单
            reportIdList = getValidReportIdList(reportIdList);
            if (CollectionUtils.isEmpty(reportIdList)) {
                return;
            }

            StmStoreReceiptDetailDTO queryTemplate = new StmStoreReceiptDetailDTO();
            queryTemplate.setDayReportIdLst(reportIdList);
            // Candidate rows come from POS sale payment data for all remaining report ids in one
            // query.
            List<StmStoreReceiptDetailPO> queryResult = stmStoreReceiptDetailMapper.getPaymentInfoFromPosSalePayDetail(queryTemplate);

            if (CollectionUtils.isNotEmpty(queryResult)) {
                List<StmStoreReceiptDetailPO> wait4InsertList = new ArrayList<>();
                for (StmStoreReceiptDetailPO auditRecord : queryResult) {
                    queryTemplate = new StmStoreReceiptDetailDTO();
                    queryTemplate.setSettlementDayReportId(auditRecord.getSettlementDayReportId());
                    queryTemplate.setPayTypeId(auditRecord.getPayTypeId());
                    queryTemplate.setMerchantId(auditRecord.getMerchantId());

                    // Existing rows are matched on day report id, pay type id and merchant id; if
                    // several match, only the first is updated.
                    List<StmStoreReceiptDetailPO> checkResult = stmStoreReceiptDetailMapper.checkPaymentDetailByReportStoreAndPayType(queryTemplate);

                    if (CollectionUtils.isEmpty(checkResult)) {
                        wait4InsertList.add(auditRecord);
                    } else {
                        StmStoreReceiptDetailPO po = checkResult.get(0);

                        StmStoreReceiptDetailDTO updateRecordTemplate = new StmStoreReceiptDetailDTO();

                        // The update template carries only the three amounts and the matched row's
                        // id, so the remark is not taken from the POS data.
                        updateRecordTemplate.setPayPosAmount(auditRecord.getPayPosAmount());
                        updateRecordTemplate.setPayActualAmount(auditRecord.getPayActualAmount());
                        updateRecordTemplate.setPayAuditAmount(auditRecord.getPayAuditAmount());

                        updateRecordTemplate.setId(po.getId());
                        stmStoreReceiptDetailMapper.updatePaymentAuditDetail(updateRecordTemplate);
                    }
                }

                // New rows are inserted together in one call after the loop, not one at a time.
                if (CollectionUtils.isNotEmpty(wait4InsertList)) {
                    stmStoreReceiptDetailMapper.batchInsertPaymentDetail(wait4InsertList);
                }
            }
        }
    }

    /**
     * upsert方式，生成销售支付科目数据
     *
     * @param settlementDayReportIdList
     */
    @Override
    public void gatherSubjectSummaryByPayTypeWithTx(List<Long> settlementDayReportIdList) {
        // Same filter-then-upsert flow as gatherPaymentDetailInfoWithTx, but for subject summaries
        // keyed by day report id and subject code.
        if (CollectionUtils.isNotEmpty(settlementDayReportIdList)) {
            // 过滤掉非法的日结单
            settlementDayReportIdList = getValidReportIdList(settlementDayReportIdList);
            if (CollectionUtils.isEmpty(settlementDayReportIdList)) {
                return;
            }

            StmStoreReceiptDetailDTO paymentAuditDetailDTO = new StmStoreReceiptDetailDTO();
            paymentAuditDetailDTO.setDayReportIdLst(settlementDayReportIdList);
            List<StmStoreReceiptSubjectPO> subjectSummaryList = stmStoreReceiptDetailMapper.getSubjectSummaryInfoByPayType(paymentAuditDetailDTO);
            List<StmStoreReceiptSubjectPO> giveUpCentSubjectSummaryList = stmStoreReceiptDetailMapper.getSubjectGiveUpCentSummary(paymentAuditDetailDTO);
            List<StmStoreReceiptSubjectPO> paymentExcessiveSummaryList = stmStoreReceiptDetailMapper.getPaymentExcessiveSummary(paymentAuditDetailDTO);
            // Pay-type, give-up-cent and excessive-payment summaries are merged into one list so
            // that all three pass through the same match-or-insert step.
            subjectSummaryList.addAll(giveUpCentSubjectSummaryList);
            subjectSummaryList.addAll(paymentExcessiveSummaryList);


            List<StmStoreReceiptSubjectPO> wait4InsertList = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(subjectSummaryList)) {
                for (StmStoreReceiptSubjectPO subjectSummary : subjectSummaryList) {
                    List<StmStoreReceiptSubjectPO> salePaySubjectSummaryResultList = storeReceiptSubjectSummaryManage.selectBySettlementDayReportIdWithSubjectCode(subjectSummary);
                    if (CollectionUtils.isEmpty(salePaySubjectSummaryResultList)) {
                        wait4InsertList.add(subjectSummary);
                    } else {
                        // Copying the existing row's id onto the summary lets the update below
                        // target that row.
                        subjectSummary.setId(salePaySubjectSummaryResultList.get(0).getId());

                        // 更新支付科目
                        storeReceiptSubjectSummaryManage.updatePayAmountBySettlementDayReportIdWithSubjectCodeWithTx(subjectSummary);
                    }
                }

                // 插入数据
                if (CollectionUtils.isNotEmpty(wait4InsertList)) {
                    storeReceiptSubjectSummaryManage.batchInsertPOWithTx(wait4InsertList);
                }
            }
        }
    }

    @Override
    public void batchInsertPaymentAuditDetailWithTx(List<StmStoreReceiptDetailVO> voList) throws InvocationTargetException, IllegalAccessException {
        // No existence check is made, so rows are inserted as given even if matching rows already
        // exist.
        List<StmStoreReceiptDetailPO> salePaySubjectSummaryList = transformVOList2POList(voList);
        if (CollectionUtils.isNotEmpty(salePaySubjectSummaryList)) {
            stmStoreReceiptDetailMapper.batchInsertPaymentDetail(salePaySubjectSummaryList);
        }
    }

    /**
     * 数据转换
     *
     * @param paymentVoList
     * @return
     * @throws InvocationTargetException
     * @throws IllegalAccessException
     */
    private List<StmStoreReceiptDetailPO> transformVOList2POList(List<StmStoreReceiptDetailVO> paymentVoList) throws InvocationTargetException, IllegalAccessException {
        // A null or empty input yields an empty list, which the caller then skips inserting.
        List<StmStoreReceiptDetailPO> resultList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(paymentVoList)) {
            for (StmStoreReceiptDetailVO paymentAuditVo : paymentVoList) {
                StmStoreReceiptDetailPO payemntAudit = new StmStoreReceiptDetailPO();
                // Matching properties are copied first, and the three amounts are then overwritten
                // with their toDBLong conversions.
                BeanUtils.copyProperties(paymentAuditVo, payemntAudit);
                payemntAudit.setPayPosAmount(FinNumUtils.toDBLong(paymentAuditVo.getPayPosAmount()));
                payemntAudit.setPayAuditAmount(FinNumUtils.toDBLong(paymentAuditVo.getPayAuditAmount()));
                payemntAudit.setPayActualAmount(FinNumUtils.toDBLong(paymentAuditVo.getPayActualAmount()));
                resultList.add(payemntAudit);
            }
        }
        return resultList;
    }

    @Override
    public void deleteByPrimaryKeyListWithTx(StmStoreReceiptDetailVO auditDetail) {
        // The id list and the single id are combined; when both are absent, no delete is issued.
        if (auditDetail != null) {
            List<Long> idList = auditDetail.getIdList();
            if (CollectionUtils.isEmpty(idList)) {
                idList = new ArrayList<>();
            }
            Long id = auditDetail.getId();
            if (id != null) {
                idList.add(id);
            }
            if (CollectionUtils.isNotEmpty(idList)) {
                StmStoreReceiptDetailDTO paymentAuditDTO = new StmStoreReceiptDetailDTO();
                paymentAuditDTO.setIdList(idList);
                stmStoreReceiptDetailMapper.deleteByPrimaryKeyList(paymentAuditDTO);
            }
        }
    }

    @Override
    public void reCalculatePaymentBySettlementDayReportIdWithTx(StmStoreReceiptDetailDTO paymentAuditDetailDto) {
        // A null DTO or a missing day report id makes the call a no-op.
        if (paymentAuditDetailDto != null && paymentAuditDetailDto.getSettlementDayReportId() != null) {
            Long settlementDayReportId = paymentAuditDetailDto.getSettlementDayReportId();

            //校验日结单审核状态
            StmStoreSaleSettlementPO reportResult = storeSaleSettlementManage.selectByPrimaryKey(settlementDayReportId);
            // Audited or reviewed reports are left untouched; a report that cannot be found does
            // not return here, so its rows are deleted and the gather then inserts nothing.
            if (reportResult != null && (StmStoreSoConst.AuditStatus.AUDIT_YES.equals(reportResult.getAuditStatus())
                    || StmStoreSoConst.AuditStatus.REVIEW_YES.equals(reportResult.getAuditStatus()))) {
                return;
            }

            StmStoreReceiptDetailPO paymentAuditDetail = new StmStoreReceiptDetailPO();
            paymentAuditDetail.setSettlementDayReportId(settlementDayReportId);
            // The delete is limited to the current company taken from SystemContext together with
            // the day report id.
            paymentAuditDetail.setCompanyId(SystemContext.getCompanyId());
            stmStoreReceiptDetailMapper.deleteBySettlementDayReportId(paymentAuditDetail);

            List<Long> settlementDayReportIdList = new ArrayList<>();
            settlementDayReportIdList.add(settlementDayReportId);

            // The gather runs after the delete, so every row is inserted fresh rather than
            // updated.
            gatherPaymentDetailInfoWithTx(settlementDayReportIdList);
        }
    }

    /**
     * 根据日结单Id列表过滤掉非法的日结单
     * 日结单不存在、日结单已审核、日结单已经复核 的日结单均视为非法（abnormal）
     *
     * @return
     */
    private List<Long> getValidReportIdList(List<Long> reportIdList) {
        // Duplicates are removed through a HashSet, so the order of the input ids is not kept.
        HashSet<Long> noRepeatReportIdSet = new HashSet<>();
        for (Long reportId : reportIdList) {
            noRepeatReportIdSet.add(reportId);
        }
        List<Long> filterList = new ArrayList<>(noRepeatReportIdSet);
        StmStoreSaleSettlementDTO reportDto = new StmStoreSaleSettlementDTO();
        reportDto.setIdList(filterList);
        // Ids with no matching report are dropped because only the returned reports are kept; for
        // example, [5, 5, 7, 9] with 7 audited and 9 missing gives [5].
        List<StmStoreSaleSettlementPO> reportResult = storeSaleSettlementManage.selectByCondition(reportDto);
        List<Long> gatherDayReportIdList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(reportResult)) {
            for (StmStoreSaleSettlementPO report : reportResult) {
                if (!StmStoreSoConst.AuditStatus.AUDIT_YES.equals(report.getAuditStatus())
                        && !StmStoreSoConst.AuditStatus.REVIEW_YES.equals(report.getAuditStatus())) {
                    gatherDayReportIdList.add(report.getId());
                }
            }
        }
        return gatherDayReportIdList;
    }

}
