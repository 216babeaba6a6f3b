/*
 * Manages supplier sales reconciliation bills: a paged list, an unpaged list, lookup by bill code,
 * reconciliation and settlement status updates, and creation of a bill from sale items. Queries
 * pass through handleDateParameters, which widens date filters to whole days, then go to the bill
 * mapper, then return through handleResultList, which adds dictionary text for each code. Creation
 * first tags the matching sale items with the bill code, then sums those items, then inserts the
 * bill with the totals, so these steps must run in that order. The paged list, the code lookup and
 * both reconciliation updates restrict by the company id from SystemContext.
 */
package com.calvatro.finance.business.manage.chk.supplier.sale;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.LogHelper;
import com.calvatro.finance.business.mapper.chk.supplier.sale.ChkSupplierBillStorePOMapper;
import com.calvatro.finance.business.mapper.chk.supplier.sale.ChkSupplierSoBillPOMapper;
import com.calvatro.finance.business.mapper.chk.supplier.sale.FinSupplierSoItemPOMapper;
import com.calvatro.finance.model.dto.chk.supplier.sale.ChkSupplierSoBillDTO;
import com.calvatro.finance.model.dto.chk.supplier.sale.FinSupplierSoItemDTO;
import com.calvatro.finance.model.po.chk.supplier.sale.ChkSupplierSoBillPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 供应商销售对账单实现
 *
 */
@Service("chkSupplierBillManage")
public class ChkSupplierBillManageImpl implements ChkSupplierBillManage {

    /**
     * Reads, inserts and updates bill rows; every query in this class goes through its
     * selectChkSupplierBillList.
     */
    @Autowired
    private ChkSupplierSoBillPOMapper chkSupplierBillMapper;

    /**
     * Used only during bill creation, to tag sale items with a bill code and then sum their
     * amounts.
     */
    @Autowired
    private FinSupplierSoItemPOMapper              finSupplierSoItemMapper;

    @Autowired
    private ChkSupplierBillStorePOMapper chkSupplierBillStoreMapper;

    /**
     * Paged list of bills for the current company; a null request or a null filter object fails
     * before any query runs.
     */
    @Override
    public PageResult<ChkSupplierSoBillDTO> queryChkSupplierBillList(PagerRequestVO<ChkSupplierSoBillDTO> queryVO) throws Exception {
        if (queryVO == null || queryVO.getObj() == null) {
            throw OdyExceptionFactory.businessException("060045");
        }

        //处理时间区间
        ChkSupplierSoBillDTO queryDTO = handleDateParameters(queryVO.getObj());

        // PageHelper pages only the next mapper query on this thread, so no other query may run
        // between this call and the select below; setting the company id in between is fine
        // because it is not a query.
        PageHelper.startPage(queryVO.getCurrentPage(), queryVO.getItemsPerPage());
        queryDTO.setCompanyId(SystemContext.getCompanyId());
        // The cast works because PageHelper returns its Page list for the intercepted query; that
        // Page holds both the rows of this page and the total row count.
        Page<ChkSupplierSoBillDTO> page = (Page<ChkSupplierSoBillDTO>) chkSupplierBillMapper.selectChkSupplierBillList(queryDTO);

        List<ChkSupplierSoBillDTO> resultList = handleResultList(page.getResult());

        PageResult<ChkSupplierSoBillDTO> pageResult = new PageResult<>();
        // The total is narrowed from long to int for PageResult.
        pageResult.setTotal((int) page.getTotal());
        pageResult.setListObj(resultList);

        return pageResult;
    }

    /**
     * 查询列表
     * @param queryDTO
     * @return
     * @throws Exception
     */
    @Override
    public List<ChkSupplierSoBillDTO> queryChkSupplierBillList(ChkSupplierSoBillDTO queryDTO) throws Exception {
        // Unpaged variant with the same date widening and text decoration; after widening, the
        // filter goes to the mapper as given, so the caller sets every other condition.
        if (queryDTO == null) {
            throw OdyExceptionFactory.businessException("060045");
        }
        //处理时间区间
        queryDTO = handleDateParameters(queryDTO);
        List<ChkSupplierSoBillDTO> resultList = chkSupplierBillMapper.selectChkSupplierBillList(queryDTO);

        resultList = handleResultList(resultList);
        return resultList;
    }

    /**
     * 根据单号查询
     * @param billCode
     * @return
     * @throws Exception
     */
    @Override
    public ChkSupplierSoBillDTO queryChkSupplierBillByCode(String billCode) throws Exception {
        if (StringUtils.isEmpty(billCode)) {
            throw OdyExceptionFactory.businessException("060045");
        }

        // The filter holds only the bill code and the current company, so a code that belongs to
        // another company yields null.
        ChkSupplierSoBillDTO queryDTO = new ChkSupplierSoBillDTO();
        queryDTO.setBillCode(billCode);
        queryDTO.setCompanyId(SystemContext.getCompanyId());
        List<ChkSupplierSoBillDTO> resultList = chkSupplierBillMapper.selectChkSupplierBillList(queryDTO);

        resultList = handleResultList(resultList);

        if (CollectionUtils.isEmpty(resultList)) {
            return null;
        }

        // With several matches, only the first row in mapper order is returned.
        return resultList.get(0);
    }

    /**
     * 更新对账状态
     * @param queryDTO
     * @throws Exception
     */
    @Override
    public void updateChkSupplierBillStatusWithTx(ChkSupplierSoBillDTO queryDTO) throws Exception {
        // Bill code and target chkStatus are required; chkSupplierStatus, user id and user name
        // are copied below even when they are null.
        if (queryDTO == null || StringUtils.isEmpty(queryDTO.getBillCode()) || queryDTO.getChkStatus() == null) {
            throw OdyExceptionFactory.businessException("060028");
        }

        // The bill is looked up first, scoped to the current company, so an unknown code fails
        // here and the stored id is available for the log.
        ChkSupplierSoBillDTO resultDTO = queryChkSupplierBillByCode(queryDTO.getBillCode());
        if (resultDTO == null) {
            throw OdyExceptionFactory.businessException("060287");
        }

        ChkSupplierSoBillPO chkSupplierBill = new ChkSupplierSoBillPO();

        chkSupplierBill.setBillCode(resultDTO.getBillCode());
        //更新对账状态
        chkSupplierBill.setChkStatus(queryDTO.getChkStatus());
        // The single requested chkStatus is written to both the overall and the merchant status,
        // while the supplier status comes from its own field.
        chkSupplierBill.setChkMerchantStatus(queryDTO.getChkStatus());
        chkSupplierBill.setChkSupplierStatus(queryDTO.getChkSupplierStatus());
        chkSupplierBill.setChkTime(new Date());
        chkSupplierBill.setChkUserid(queryDTO.getChkUserid());
        chkSupplierBill.setChkUsername(queryDTO.getChkUsername());
        chkSupplierBill.setCompanyId(SystemContext.getCompanyId());

        // The PO carries the bill code and the company id as its only identifying values.
        chkSupplierBillMapper.updateChkSupplierBillByCode(chkSupplierBill);

        Map<String, Object> context = Maps.newHashMap();
        context.put("operatorType", "更新对账状态");
        // The log record is keyed by the bill's database id, not by its code.
        LogHelper.logOperation("更新对账状态", "ChkSupplierSoBill", resultDTO.getId().toString(), context);
    }

    /**
     * 批量更新对账状态
     * @param queryDTO
     * @throws Exception
     */
    @Override
    public void batchUpdateChkSupplierBillStatusWithTx(ChkSupplierSoBillDTO queryDTO) throws Exception {
        // At least one bill code and a target chkStatus are required.
        if (queryDTO == null || CollectionUtils.isEmpty(queryDTO.getBillCodeList()) || queryDTO.getChkStatus() == null) {
            throw OdyExceptionFactory.businessException("060028");
        }

        ChkSupplierSoBillDTO chkSupplierBillQueryDTO = new ChkSupplierSoBillDTO();
        chkSupplierBillQueryDTO.setBillCodeList(queryDTO.getBillCodeList());
        chkSupplierBillQueryDTO.setCompanyId(SystemContext.getCompanyId());
        // Codes that match no bill of the caller's company are skipped silently; this fails only
        // when none of the codes match.
        List<ChkSupplierSoBillDTO> resultList = chkSupplierBillMapper.selectChkSupplierBillList(chkSupplierBillQueryDTO);

        if (CollectionUtils.isEmpty(resultList)) {
            throw OdyExceptionFactory.businessException("060288");
        }

        List<ChkSupplierSoBillPO> updateList = new ArrayList<>();
        List<Long> updateIdList = new ArrayList<>();

        // One update PO is built per matched bill, the same way as in the single update; each gets
        // its own new Date(), so times can differ slightly within a batch. Example: codes A, B and
        // C with only A and C found give two POs and two log entries.
        for (ChkSupplierSoBillDTO resultDTO : resultList) {
            ChkSupplierSoBillPO chkSupplierBill = new ChkSupplierSoBillPO();

            chkSupplierBill.setBillCode(resultDTO.getBillCode());
            //更新对账状态
            chkSupplierBill.setChkStatus(queryDTO.getChkStatus());
            chkSupplierBill.setChkMerchantStatus(queryDTO.getChkStatus());
            chkSupplierBill.setChkSupplierStatus(queryDTO.getChkSupplierStatus());
            chkSupplierBill.setChkTime(new Date());
            chkSupplierBill.setChkUserid(queryDTO.getChkUserid());
            chkSupplierBill.setChkUsername(queryDTO.getChkUsername());
            chkSupplierBill.setCompanyId(SystemContext.getCompanyId());

            updateList.add(chkSupplierBill);

            Map<String, Object> context = Maps.newHashMap();
            context.put("operatorType", "更新对账状态");
            // Logging happens inside the loop, before the batch update below runs.
            LogHelper.logOperation("更新对账状态", "ChkSupplierSoBill", resultDTO.getId().toString(), context);
        }

        // All rows go to the mapper in one batch call.
        chkSupplierBillMapper.batchUpdateChkSupplierBillByCode(updateList);
    }

    /**
     * 批量更新结算状态
     * @param queryDTO
     * @throws Exception
     */
    @Override
    public void batchUpdateSettleStatusWithTx(ChkSupplierSoBillDTO queryDTO) throws Exception {
        // A null id list is rejected, but an empty one is not.
        if (queryDTO == null || (queryDTO.getIdList() == null) || queryDTO.getSettleStatus() == null) {
            throw OdyExceptionFactory.businessException("060078");
        }

        // An empty id list returns without touching the database; otherwise the whole DTO, with
        // its ids and settle status, is passed to the mapper.
        if (queryDTO.getIdList().size() > 0) {
            chkSupplierBillMapper.batchUpdateSettleStatus(queryDTO);
        }
    }

    /**
     * 创建供应商对账单
     *
     * step1: 更新销售明细的对账单号
     * step2: 查销售明细统计信息
     * step3: 插入对账单
     * step4: log
     *
     * @param queryDTO
     * @throws Exception
     */
    @Override
    public void createChkSupplierBillWithTx(ChkSupplierSoBillDTO queryDTO) throws Exception {
        //校验参数
        validateQueryParams(queryDTO);
        //处理日期区间
        queryDTO.setSaleStartTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getSaleStartTimeStart()));
        // The sale range is widened to whole days: the start moves to the start of its day and the
        // end to the end of its day, so items sold late on the last day are included.
        queryDTO.setSaleEndTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getSaleEndTimeEnd()));
        //step1 逻辑更新
        FinSupplierSoItemDTO finSupplierSoItemDTO = new FinSupplierSoItemDTO();
        // Only bill type 1 tags sale items here; for any other type step1 is skipped, and the
        // totals in step2 cover only items that already carry this bill code.
        if (queryDTO.getBillType().equals(1)) {
            List<Integer> orderTypeList = new ArrayList<>();
            // Order types 1 and 2 are the ones put into a type 1 bill.
            orderTypeList.add(1);
            orderTypeList.add(2);
            finSupplierSoItemDTO.setOrderTypeList(orderTypeList);
            finSupplierSoItemDTO.setStoreCodeList(queryDTO.getStoreCodeList());
            finSupplierSoItemDTO.setSupplierCode(queryDTO.getSupplierCode());
            finSupplierSoItemDTO.setSaleDateStart(queryDTO.getSaleStartTimeStart());
            finSupplierSoItemDTO.setSaleDateEnd(queryDTO.getSaleEndTimeEnd());
            finSupplierSoItemDTO.setChkStatus(1);
            finSupplierSoItemDTO.setChkBillCode(queryDTO.getBillCode());
            // Items are chosen by order type, store list, supplier and sale period, and are passed
            // with the bill code and chkStatus 1; zero updated rows fails the call, so no empty
            // type 1 bill is inserted.
            int count = finSupplierSoItemMapper.updateBillIdToSoItem(finSupplierSoItemDTO);
            if (count == 0) {
                throw OdyExceptionFactory.businessException("060289");
            }
        }

        //step2 查统计
        FinSupplierSoItemDTO soItemDTO = new FinSupplierSoItemDTO();
        soItemDTO.setChkBillCode(queryDTO.getBillCode());
        // Sums run over the items that carry this bill code, so this call must come after step1
        // has tagged them.
        FinSupplierSoItemDTO sumAmountResultDTO = finSupplierSoItemMapper.querySumFinSupplierSoItemAmount(soItemDTO);

        //step3 插入db
        ChkSupplierSoBillPO insert = FinBeanUtils.transferObject(queryDTO, ChkSupplierSoBillPO.class);
        //初始化状态
        insert.setChkStatus(1);
        // Every new bill starts with all five statuses set to 1.
        insert.setChkMerchantStatus(1);
        insert.setChkSupplierStatus(1);
        insert.setPaymentStatus(1);
        insert.setSettleStatus(1);
        // The widened sale range from above is stored as the bill's period.
        insert.setSaleStartTime(queryDTO.getSaleStartTimeStart());
        insert.setSaleEndTime(queryDTO.getSaleEndTimeEnd());
        // Amounts and the sale count come from the step2 sums, replacing whatever the bean copy
        // set for these fields.
        insert.setCostTaxAmount(sumAmountResultDTO.getCostTaxAmt());
        insert.setCostWithTaxAmount(sumAmountResultDTO.getCostWithTaxAmt());
        insert.setCostWithoutTaxAmount(sumAmountResultDTO.getCostWithoutTaxAmt());
        insert.setSaleNum(sumAmountResultDTO.getSaleNum());
        insert.setSaleTaxAmount(sumAmountResultDTO.getSaleTaxAmt());
        insert.setSaleWithTaxAmount(sumAmountResultDTO.getSaleWithTaxAmt());
        insert.setSaleTaxAmount(sumAmountResultDTO.getSaleTaxAmt());
        insert.setSaleWithoutTaxAmount(sumAmountResultDTO.getSaleWithoutTaxAmt());
        insert.setSaleNum(sumAmountResultDTO.getSaleNum());

        // getId() is read from this PO after the insert for the log, so the mapper has to fill in
        // the generated id.
        chkSupplierBillMapper.insert(insert);

        //step4 log
        Map<String, Object> context = Maps.newHashMap();
        context.put("operatorType", "生成对账单");
        LogHelper.logOperation("生成对账单", "ChkSupplierSoBill", insert.getId().toString(), context);
    }

    /**
     * 校验
     * @param queryDTO
     */
    private void validateQueryParams(ChkSupplierSoBillDTO queryDTO) {
        // Checks run in this order, and the first missing value decides which business error is
        // thrown.
        if (queryDTO == null) {
            throw OdyExceptionFactory.businessException("060045");
        }
        if (queryDTO.getBillType() == null) {
            throw OdyExceptionFactory.businessException("060290");
        }
        if (StringUtils.isEmpty(queryDTO.getSupplierCode())) {
            throw OdyExceptionFactory.businessException("060291");
        }
        if (CollectionUtils.isEmpty(queryDTO.getStoreCodeList())) {
            throw OdyExceptionFactory.businessException("060292");
        }
        if (queryDTO.getSaleStartTimeStart() == null) {
            throw OdyExceptionFactory.businessException("060293");
        }
        if (queryDTO.getSaleEndTimeEnd() == null) {
            throw OdyExceptionFactory.businessException("060294");
        }
    }

    /**
     * 处理枚举返回
     * @param resultList
     * @return
     */
    private List<ChkSupplierSoBillDTO> handleResultList(List<ChkSupplierSoBillDTO> resultList) {
        // Null or empty input is returned unchanged.
        if (CollectionUtils.isEmpty(resultList)) {
            return resultList;
        }
        // Each DTO is changed in place with the dictionary text for its bill type and five status
        // codes; the same list object is returned.
        for (ChkSupplierSoBillDTO resultDTO : resultList) {
            resultDTO.setBillTypeText(DictionaryUtil.getDicValue("chk.chkSupplierBill.billType", resultDTO.getBillType()));
            resultDTO.setChkStatusText(DictionaryUtil.getDicValue("chk.chkSupplierBill.chkStatus", resultDTO.getChkStatus()));
            resultDTO.setChkMerchantStatusText(DictionaryUtil.getDicValue("chk.chkSupplierBill.chkMerchantStatus", resultDTO.getChkMerchantStatus()));
            resultDTO.setChkSupplierStatusText(DictionaryUtil.getDicValue("chk.chkSupplierBill.chkSupplierStatus", resultDTO.getChkSupplierStatus()));
            resultDTO.setSettleStatusText(DictionaryUtil.getDicValue("chk.chkSupplierBill.settleStatus", resultDTO.getSettleStatus()));
            resultDTO.setPayStatusText(DictionaryUtil.getDicValue("chk.chkSupplierBill.payStatus", resultDTO.getPaymentStatus()));
        }
        return resultList;
    }

    /**
     * 处理时间区间
     * @param queryDTO
     * @return
     */
    private ChkSupplierSoBillDTO handleDateParameters(ChkSupplierSoBillDTO queryDTO) {
        //处理销售开始时间
        queryDTO.setSaleStartTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getSaleStartTimeStart()));
        // Each start/end pair is widened the same way: the start field moves to the start of its
        // day and the end field to the end of its day, so a filter for one calendar day matches
        // the whole day.
        queryDTO.setSaleStartTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getSaleStartTimeEnd()));

        //处理销售结束时间
        queryDTO.setSaleEndTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getSaleEndTimeStart()));
        queryDTO.setSaleEndTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getSaleEndTimeEnd()));

        //处理对账时间
        queryDTO.setChkTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getChkTimeStart()));
        queryDTO.setChkTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getChkTimeEnd()));

        //处理结算时间
        queryDTO.setSettleTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getSettleTimeStart()));
        queryDTO.setSettleTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getSettleTimeEnd()));

        //处理付款时间
        queryDTO.setPaymentTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getPaymentTimeStart()));
        queryDTO.setPaymentTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getPaymentTimeEnd()));

        //处理计划付款时间
        queryDTO.setPaymentPlanTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getPaymentPlanTimeStart()));
        queryDTO.setPaymentPlanTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getPaymentPlanTimeEnd()));


        //处理创建时间
        queryDTO.setCreateTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getCreateTimeStart()));
        queryDTO.setCreateTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getCreateTimeEnd()));
        // Returns the same object it was given, after changing it.
        return  queryDTO;
    }

}
