/*
 * Serves customer sales-order reconciliation records and their item lines. It offers paged and
 * unpaged queries through two MyBatis mappers, batch confirmation of reconciliation results, item
 * amount totals and batch inserts. The paged header queries bound their date filters to whole
 * days. Each paged query calls PageHelper.startPage right before its mapper call so that call is
 * paged, and the header queries then add dictionary text to each row. The two confirm methods
 * share one rule: every matched record must have status 1 before any of them moves to 2 or 3. Each
 * change is written to the operation log after the update.
 */
package com.calvatro.finance.business.manage.chk.customer;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.JSonUtils;
import com.calvatro.finance.business.common.utils.LogHelper;
import com.calvatro.finance.business.mapper.chk.customer.ChkCustomerSoItemMapper;
import com.calvatro.finance.business.mapper.chk.customer.ChkCustomerSoMapper;
import com.calvatro.finance.model.dto.chk.customer.ChkCustomerSoDTO;
import com.calvatro.finance.model.dto.chk.customer.ChkCustomerSoItemDTO;
import com.calvatro.finance.model.po.chk.customer.ChkCustomerSoItemPO;
import com.calvatro.finance.model.po.chk.customer.ChkCustomerSoPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("chkCustomerSoManage")
public class ChkCustomerSoManageImpl implements ChkCustomerSoManage {
    private static final transient Logger log = LogUtils.getLogger(ChkCustomerSoManageImpl.class);

    /**
     * Header-level mapper, used for list queries, the batch status update and record inserts.
     */
    @Autowired
    private ChkCustomerSoMapper chkCustomerSoMapper;
    /**
     * Item-level mapper, used for item lists, amount sums and item inserts.
     */
    @Autowired
    private ChkCustomerSoItemMapper chkCustomerSoItemMapper;

    /**
     * Rejects a missing request or filter object and changes the caller's filter in place (return
     * flag and day-bounded dates). It then runs one paged query and returns the rows with display
     * text filled in, plus the page total cast to int.
     */
    @Override
    public PageResult<ChkCustomerSoDTO> queryChkCustomerSoList(PagerRequestVO<ChkCustomerSoDTO> pagerRequestVO) throws Exception {
        if (pagerRequestVO == null || pagerRequestVO.getObj() == null) {
            throw OdyExceptionFactory.businessException("060045");
        }
        ChkCustomerSoDTO queryDTO = pagerRequestVO.getObj();

        //如果以"R"开头，说明查询的是退供单，将“isReturn=1”,表示查询的是退供相关的
        if(queryDTO.getRefOrderCode()!=null){
            // A reference code such as "R123" sets isReturn to 1, so the query targets return
            // orders; any other code leaves isReturn as the caller set it.
            if(queryDTO.getRefOrderCode().startsWith("R")){
                queryDTO.setIsReturn(1);
            }
        }

        if (queryDTO != null) {
            //查询时间范围按天取起止时间
            queryDTO.setOrderCreateTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getOrderCreateTimeStart()));
            queryDTO.setOrderCreateTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getOrderCreateTimeEnd()));
            queryDTO.setOrderSettleTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getOrderSettleTimeStart()));
            queryDTO.setOrderSettleTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getOrderSettleTimeEnd()));
            queryDTO.setOrderReceiptDateStart(FinDateUtils.getStartTimeOfDay(queryDTO.getOrderReceiptDateStart()));
            queryDTO.setOrderReceiptDateEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getOrderReceiptDateEnd()));
        }

        // startPage only affects the next MyBatis query on this thread, so nothing may query
        // between it and the mapper call. The mapper result is then a Page that also carries the
        // total row count.
        PageHelper.startPage(pagerRequestVO.getCurrentPage(), pagerRequestVO.getItemsPerPage());
        Page<ChkCustomerSoDTO> page = (Page<ChkCustomerSoDTO>) chkCustomerSoMapper.selectChkCustomerSoList(queryDTO);
        List<ChkCustomerSoDTO> resultList = page.getResult();

        if(CollectionUtils.isNotEmpty(resultList)){
            for(ChkCustomerSoDTO chkCustomerSoDTO:resultList){
                // For reference order type 2 the shown code is replaced by the return code, e.g.
                // type 2 with return code R9 displays R9; other types keep their own reference
                // code.
                chkCustomerSoDTO.setRefOrderCode(2 == chkCustomerSoDTO.getRefOrderType() ? chkCustomerSoDTO.getRefReturnCode() : chkCustomerSoDTO.getRefOrderCode());
                // Each status field gets a text label looked up by its dictionary key; the invoice
                // label reuses the supplier settlement invoice dictionary.
                chkCustomerSoDTO.setRefOrderTypeText(DictionaryUtil.getDicValue("chk.customer.so.chkOrderType",chkCustomerSoDTO.getRefOrderType()));
                chkCustomerSoDTO.setSettleStatusText(DictionaryUtil.getDicValue("chk.customer.so.settleStatus",chkCustomerSoDTO.getSettleStatus()));
                chkCustomerSoDTO.setChkStatusText(DictionaryUtil.getDicValue("chk.customer.so.chkStatus",chkCustomerSoDTO.getChkStatus()));
                chkCustomerSoDTO.setCustomerTypeText(DictionaryUtil.getDicValue("ar.payment.voucher.customerType",chkCustomerSoDTO.getCustomerType()));
                chkCustomerSoDTO.setInvoiceStatusText(DictionaryUtil.getDicValue("stmSupplierSettlementInvoiceStatus",chkCustomerSoDTO.getInvoiceStatus()));
            }
        }

        PageResult<ChkCustomerSoDTO> pageResult = new PageResult<>();
        // page.getResult() is the same list decorated above, so the returned rows carry the
        // labels.
        pageResult.setListObj(page.getResult());
        pageResult.setTotal((int) page.getTotal());
        return pageResult;
    }

    /**
     * Lists unsettled records. The request must be non-null; a null filter object skips the date
     * handling and reaches the mapper as null.
     */
    @Override
    public PageResult<ChkCustomerSoDTO> queryUnSettleCustomerSo(PagerRequestVO<ChkCustomerSoDTO> pagerRequestVO) throws Exception {
        ChkCustomerSoDTO queryDTO = pagerRequestVO.getObj();

        if (queryDTO != null) {
            //查询时间范围按天取起止时间，结算时间条件转为收款日期条件
            queryDTO.setOrderCreateTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getOrderCreateTimeStart()));
            queryDTO.setOrderCreateTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getOrderCreateTimeEnd()));
            // Settle-time bounds are moved into receipt-date bounds and then cleared, so the
            // mapper filters on receipt date only. A receipt bound the caller set directly is
            // overwritten whenever the matching settle bound is present.
            if (queryDTO.getOrderSettleTimeStart() != null) {
                queryDTO.setOrderReceiptDateStart(FinDateUtils.getStartTimeOfDay(queryDTO.getOrderSettleTimeStart()));
                queryDTO.setOrderSettleTimeStart(null);
            }
            if (queryDTO.getOrderSettleTimeEnd() != null) {
                queryDTO.setOrderReceiptDateEnd(FinDateUtils.getStartTimeOfDay(queryDTO.getOrderSettleTimeEnd()));
                queryDTO.setOrderSettleTimeEnd(null);
            }

            // Both receipt bounds are normalized again here, so the end bound copied from the
            // settle-time end is also passed through getEndTimeOfDay.
            queryDTO.setOrderReceiptDateStart(FinDateUtils.getStartTimeOfDay(queryDTO.getOrderReceiptDateStart()));
            queryDTO.setOrderReceiptDateEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getOrderReceiptDateEnd()));
        }

        PageHelper.startPage(pagerRequestVO.getCurrentPage(), pagerRequestVO.getItemsPerPage());
        Page<ChkCustomerSoDTO> page = (Page<ChkCustomerSoDTO>) chkCustomerSoMapper.queryUnSettleCustomerSo(queryDTO);
        List<ChkCustomerSoDTO> resultList = page.getResult();

        if(CollectionUtils.isNotEmpty(resultList)){
            for(ChkCustomerSoDTO chkCustomerSoDTO:resultList){
                // Reference type and check order type are labelled from the same dictionary key;
                // unlike the list query, the reference code is not swapped for the return code.
                chkCustomerSoDTO.setRefOrderTypeText(DictionaryUtil.getDicValue("chk.customer.so.chkOrderType",chkCustomerSoDTO.getRefOrderType()));
                chkCustomerSoDTO.setChkOrderTypeText(DictionaryUtil.getDicValue("chk.customer.so.chkOrderType",chkCustomerSoDTO.getChkOrderType()));
            }
        }

        PageResult<ChkCustomerSoDTO> pageResult = new PageResult<>();
        pageResult.setListObj(resultList);
        pageResult.setTotal((int) page.getTotal());
        return pageResult;
    }

    /**
     * Unpaged variant of the list query with no date bounding, no return flag and no labels, so
     * the filter reaches the mapper as given.
     */
    @Override
    public List<ChkCustomerSoDTO> queryChkCustomerSo(ChkCustomerSoDTO queryDTO) throws Exception {
        if (queryDTO == null) {
            throw OdyExceptionFactory.businessException("060078");
        }

        List<ChkCustomerSoDTO> resultList = chkCustomerSoMapper.selectChkCustomerSoList(queryDTO);
        return resultList;
    }

    /**
     * Item lists require the parent record id. Any company id the caller set is replaced by the
     * one from SystemContext before the paged query.
     */
    @Override
    public PageResult<ChkCustomerSoItemPO> queryChkCustomerSoItemList(PagerRequestVO<ChkCustomerSoItemPO> pageRequestVO) {
        if (pageRequestVO == null || pageRequestVO.getObj() == null || pageRequestVO.getObj().getChkCustomerSoId() == null) {
            throw OdyExceptionFactory.businessException("060045");
        }

        ChkCustomerSoItemPO query = pageRequestVO.getObj();
        query.setCompanyId(SystemContext.getCompanyId());

        PageHelper.startPage(pageRequestVO.getCurrentPage(), pageRequestVO.getItemsPerPage());
        Page<ChkCustomerSoItemPO> page = (Page<ChkCustomerSoItemPO>) chkCustomerSoItemMapper.selectChkCustomerSoItemList(query);
        List<ChkCustomerSoItemPO> resultList = page.getResult();

        PageResult<ChkCustomerSoItemPO> pageResult = new PageResult<>();
        pageResult.setListObj(resultList);
        pageResult.setTotal((int) page.getTotal());
        return pageResult;
    }

    /**
     * Unpaged item query with the same parent-id rule and company replacement; a null query object
     * fails at the id check before any business exception can be raised.
     */
    @Override
    public List<ChkCustomerSoItemPO> queryChkCustomerSoItemList(ChkCustomerSoItemPO query) {
        if (query.getChkCustomerSoId() == null) {
            throw OdyExceptionFactory.businessException("060045");
        }

        query.setCompanyId(SystemContext.getCompanyId());

        List<ChkCustomerSoItemPO> resultList = chkCustomerSoItemMapper.selectChkCustomerSoItemList(query);
        return resultList;
    }

    /**
     * Marks records as passed. It loads the records the mapper matches for the request and
     * requires each to have status 1. It then sets status 2, the confirm time and the user for
     * every code in chkOrderCodeList in one update.
     */
    @Override
    public void batchUpdateChkConfirmPassWithTx(ChkCustomerSoDTO requestDTO) throws Exception {
        if (requestDTO == null || CollectionUtils.isEmpty(requestDTO.getChkOrderCodeList())) {
            throw OdyExceptionFactory.businessException("060078");
        }

        List<ChkCustomerSoDTO> resultList = chkCustomerSoMapper.selectChkCustomerSoList(requestDTO);
        if (CollectionUtils.isEmpty(resultList)) {
            throw OdyExceptionFactory.businessException("060280");
        }
        // Validation covers all rows before any update, so one bad record (e.g. one already at
        // status 2) aborts the whole batch with its order code in the message.
        for (ChkCustomerSoDTO chkCustomerSoDTO : resultList) {
            if (chkCustomerSoDTO.getChkStatus() == null) {
                throw OdyExceptionFactory.businessException("060281");
            }
            //对账状态不为1的单据不能操作
            if (!chkCustomerSoDTO.getChkStatus().equals(1)) {
                throw OdyExceptionFactory.businessException("060282", JSonUtils.toJsonString(chkCustomerSoDTO.getChkOrderCode()));
            }
        }

        // A fresh DTO carries only the fields the status update needs, so other filter fields in
        // the request never reach the update.
        ChkCustomerSoDTO updateDTO = new ChkCustomerSoDTO();
        updateDTO.setChkOrderCodeList(requestDTO.getChkOrderCodeList());
        updateDTO.setChkStatus(2);
        updateDTO.setChkMerchantTime(new Date());
        updateDTO.setChkMerchantUsername(requestDTO.getChkMerchantUsername());
        chkCustomerSoMapper.batchUpdateChkStatus(updateDTO);
        
        // Log entries are written after the update, one per matched record, keyed by its id.
        for(ChkCustomerSoDTO chkCustomerSoDTO : resultList) {
			Map<String, Object> context = Maps.newHashMap();
			context.put("operatorType", "对账成功");
			LogHelper.logOperation("对账成功", "ChkCustomerSo", chkCustomerSoDTO.getId().toString(), context);
        }
    }

    /**
     * Same flow as the pass method; only the target status (3) and the log label differ, so a
     * change to the validation must be made in both.
     */
    @Override
    public void batchUpdateChkConfirmNoPassWithTx(ChkCustomerSoDTO requestDTO) throws Exception {
        if (requestDTO == null || CollectionUtils.isEmpty(requestDTO.getChkOrderCodeList())) {
            throw OdyExceptionFactory.businessException("060078");
        }

        List<ChkCustomerSoDTO> resultList = chkCustomerSoMapper.selectChkCustomerSoList(requestDTO);
        if (CollectionUtils.isEmpty(resultList)) {
            throw OdyExceptionFactory.businessException("060280");
        }
        for (ChkCustomerSoDTO chkCustomerSoDTO : resultList) {
            if (chkCustomerSoDTO.getChkStatus() == null) {
                throw OdyExceptionFactory.businessException("060281");
            }
            //对账状态不为1的单据不能操作
            if (!chkCustomerSoDTO.getChkStatus().equals(1)) {
                throw OdyExceptionFactory.businessException("060282", JSonUtils.toJsonString(chkCustomerSoDTO.getChkOrderCode()));
            }
        }

        ChkCustomerSoDTO updateDTO = new ChkCustomerSoDTO();
        updateDTO.setChkOrderCodeList(requestDTO.getChkOrderCodeList());
        updateDTO.setChkStatus(3);
        updateDTO.setChkMerchantTime(new Date());
        updateDTO.setChkMerchantUsername(requestDTO.getChkMerchantUsername());
        chkCustomerSoMapper.batchUpdateChkStatus(updateDTO);
        
        for(ChkCustomerSoDTO chkCustomerSoDTO : resultList) {
			Map<String, Object> context = Maps.newHashMap();
			context.put("operatorType", "对账失败");
			LogHelper.logOperation("对账失败", "ChkCustomerSo", chkCustomerSoDTO.getId().toString(), context);
        }
    }

    /**
     * Copies the DTO into a PO for the mapper and requires the parent record id. It returns only
     * the three sale amount totals; when the mapper returns null, the result is an empty DTO with
     * null amounts.
     */
    @Override
    public ChkCustomerSoItemDTO sumChkCustomerSoItemAmt(ChkCustomerSoItemDTO chkCustomerSoItemDTO) throws Exception {
        ChkCustomerSoItemPO chkCustomerSoItem = new ChkCustomerSoItemPO();
        if(chkCustomerSoItem != null){
            BeanUtils.copyProperties(chkCustomerSoItemDTO,chkCustomerSoItem);
        }

        if(chkCustomerSoItemDTO.getChkCustomerSoId() == null){
            throw OdyExceptionFactory.businessException("060283");
        }
        ChkCustomerSoItemPO sumItem = chkCustomerSoItemMapper.sumChkCustomerSoItems(chkCustomerSoItem);
        ChkCustomerSoItemDTO itemDTO = new ChkCustomerSoItemDTO();
        if(sumItem != null){
        	itemDTO.setSaleWithoutTaxAmount(sumItem.getSaleWithoutTaxAmount());
        	itemDTO.setSaleWithTaxAmount(sumItem.getSaleWithTaxAmount());
        	itemDTO.setSaleTaxAmount(sumItem.getSaleTaxAmount());
        }
        return itemDTO;
    }

	/**
	 * Does nothing for a null or empty list. Otherwise it inserts all records in one mapper call
	 * and then writes one operation log entry per record, keyed by its order code.
	 */
	@Override
	public void batchInsertSoWithTx(List<ChkCustomerSoPO> insertList) {
		if(CollectionUtils.isNotEmpty(insertList)) {
			chkCustomerSoMapper.batchInsert(insertList);
			//记录操作日志
			for(ChkCustomerSoPO customerSo : insertList) {
				Map<String, Object> context = Maps.newHashMap();
				context.put("operatorType", "新增");
				LogHelper.logOperation("新增商家间对账", "ChkCustomerSo", customerSo.getChkOrderCode(), context);
			}
		}
		
	}

	/**
	 * Item insert follows the record insert but writes no operation log.
	 */
	@Override
	public void batchInsertSoItemWithTx(List<ChkCustomerSoItemPO> insertList) {
		if(CollectionUtils.isNotEmpty(insertList)) {
			chkCustomerSoItemMapper.batchInsert(insertList);
		}
		
	}

}
