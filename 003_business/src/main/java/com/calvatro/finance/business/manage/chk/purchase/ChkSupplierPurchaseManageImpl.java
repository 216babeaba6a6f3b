/*
 * Implements the supplier purchase reconciliation statement service: paged and unpaged queries
 * over statement headers and their detail lines, batch status updates, inserts, amount totals and
 * the audit step. Query methods stretch each date range to whole days and pass the filter DTO to
 * the mappers. They then fill display texts from the dictionary and the currency map. Paged
 * queries need PageHelper.startPage to be called just before the mapper select, so that the mapper
 * returns a Page that carries the total count. The audit step updates the audited statements. For
 * approved headquarters-settled ones, it builds new statements, detail lines, sales orders and
 * sales items, links them through generated ids, and inserts them through the mappers and the
 * customer sales-order manage.
 */
package com.calvatro.finance.business.manage.chk.purchase;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.architecture.oseq.client.SEQUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.JSonUtils;
import com.calvatro.finance.business.common.utils.LogHelper;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.facade.facade.SupplierServiceFacade;
import com.calvatro.finance.business.manage.chk.customer.ChkCustomerSoManage;
import com.calvatro.finance.business.manage.common.currency.CurrencyTypeManage;
import com.calvatro.finance.business.mapper.chk.purchase.ChkSupplierPurchaseDetailMapper;
import com.calvatro.finance.business.mapper.chk.purchase.ChkSupplierPurchaseMapper;
import com.calvatro.finance.model.constant.stm.supplier.StmSupplierSettlementConst;
import com.calvatro.finance.model.dto.chk.purchase.ChkSupplierPurchaseDTO;
import com.calvatro.finance.model.dto.chk.purchase.ChkSupplierPurchaseDetailDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.chk.customer.ChkCustomerSoItemPO;
import com.calvatro.finance.model.po.chk.customer.ChkCustomerSoPO;
import com.calvatro.finance.model.po.chk.purchase.ChkSupplierPurchaseDetailPO;
import com.calvatro.finance.model.po.chk.purchase.ChkSupplierPurchasePO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;
import com.calvatro.user.client.api.UserContainer;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import ody.soa.merchant.response.MerchantQueryDefaultMerchantResponse;
import ody.soa.merchant.response.SupplierQueryParentSupplierBySupplierCodeResponse;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 供应商采购成本对账单Manage接口实现
 */
@Service("chkSupplierPurchaseManage")
public class ChkSupplierPurchaseManageImpl implements ChkSupplierPurchaseManage {

	/**
	 * Used by the audit path to log grouped details and statement codes, and by the insert path to
	 * log rejected input as JSON.
	 */
	private static final transient Logger log = LogUtils.getLogger(ChkSupplierPurchaseManageImpl.class);

	/**
	 * Mapper for statement headers, used here for list selects, batch status updates and batch
	 * inserts.
	 */
	@Autowired
	private ChkSupplierPurchaseMapper chkSupplierPurchaseMapper;

	/**
	 * Mapper for detail lines, used here for list selects, batch inserts and amount sums.
	 */
	@Autowired
	private ChkSupplierPurchaseDetailMapper chkSupplierPurchaseDetailMapper;
	
	/**
	 * Source of the currency code-to-name map used to fill currencyName in the paged header list.
	 */
	@Autowired
	private CurrencyTypeManage currencyTypeManage;

	/**
	 * Receives the sales orders and sales items built when statements are approved.
	 */
	@Autowired
	private ChkCustomerSoManage chkCustomerSoManage;

	/**
	 * Supplies the default merchant whose id, code and name are stamped on every statement and
	 * sales order created during approval.
	 */
	@Autowired
	private MerchantServiceFacade merchantServiceFacade;

	/**
	 * Resolves each headquarters-settled supplier code to its parent supplier during approval.
	 */
	@Autowired
	private SupplierServiceFacade supplierServiceFacade;
	
	/**
	 * Returns one page of statement headers that match the filter in pagerRequest.getObj(), with
	 * the currency name and six dictionary texts filled in. A null request or a null filter raises
	 * a business exception before any query.
	 */
	@Override
	public PageResult<ChkSupplierPurchaseDTO> queryChkSupplierPurchaseList(PagerRequestVO<ChkSupplierPurchaseDTO> pagerRequest) throws Exception {
		if(pagerRequest == null || pagerRequest.getObj() == null){
			throw OdyExceptionFactory.businessException("060045");
		}
		ChkSupplierPurchaseDTO queryDTO = pagerRequest.getObj();
		// Each start bound is moved to the start of its day and each end bound to the end of its
		// day through FinDateUtils. A filter whose start and end fall on the same date therefore
		// covers that whole day.
		if(queryDTO != null){
			queryDTO.setRefOrderCreateTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getRefOrderCreateTimeStart()));
			queryDTO.setRefOrderCreateTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getRefOrderCreateTimeEnd()));
			queryDTO.setPayPlanDateStart(FinDateUtils.getStartTimeOfDay(queryDTO.getPayPlanDateStart()));
			queryDTO.setPayPlanDateEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getPayPlanDateEnd()));
			queryDTO.setAccountExpireDateStart(FinDateUtils.getStartTimeOfDay(queryDTO.getAccountExpireDateStart()));
			queryDTO.setAccountExpireDateEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getAccountExpireDateEnd()));
			queryDTO.setChkTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getChkTimeStart()));
			queryDTO.setChkTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getChkTimeEnd()));
			queryDTO.setSettleTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getSettleTimeStart()));
			queryDTO.setSettleTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getSettleTimeEnd()));
		}
		// startPage must come directly before the select. PageHelper applies paging to the next
		// query on this thread and makes the mapper return a Page, which the cast relies on. For
		// example, page 2 with 20 items per page fetches rows 21 to 40.
		PageHelper.startPage(pagerRequest.getCurrentPage(), pagerRequest.getItemsPerPage());
		Page<ChkSupplierPurchaseDTO> page = (Page<ChkSupplierPurchaseDTO>) chkSupplierPurchaseMapper.selectChkSupplierPurchaseList(queryDTO);
		List<ChkSupplierPurchaseDTO> resultList = page.getResult();
		if(CollectionUtils.isNotEmpty(resultList)) {
			// The currency map is loaded once per page rather than once per row.
			Map<String, String> currencyMap = currencyTypeManage.getCurrencyTypeMap();
			for (ChkSupplierPurchaseDTO chkSupplierPurchaseDTO : page.getResult()) {
				chkSupplierPurchaseDTO.setCurrencyName(currencyMap.get(chkSupplierPurchaseDTO.getCurrencyCode()));
				chkSupplierPurchaseDTO.setChkOrderTypeText(DictionaryUtil.getDicValue("chkOrderType", chkSupplierPurchaseDTO.getChkOrderType()));
				chkSupplierPurchaseDTO.setChkStatusText(DictionaryUtil.getDicValue("chkStatus", chkSupplierPurchaseDTO.getChkStatus()));
				chkSupplierPurchaseDTO.setChkSupplierStatusText(DictionaryUtil.getDicValue("chkSupplierStatus", chkSupplierPurchaseDTO.getChkSupplierStatus()));
				chkSupplierPurchaseDTO.setSettleStatusText(DictionaryUtil.getDicValue("settleStatus", chkSupplierPurchaseDTO.getSettleStatus()));
				chkSupplierPurchaseDTO.setSettleObjTypeText(DictionaryUtil.getDicValue("stmSupplierSettlementObjType", chkSupplierPurchaseDTO.getSettleObjType()));
				chkSupplierPurchaseDTO.setInvoiceStatusText(DictionaryUtil.getDicValue("stmSupplierSettlementInvoiceStatus", chkSupplierPurchaseDTO.getInvoiceStatus()));
			}
		}
		PageResult<ChkSupplierPurchaseDTO> pageResult = new PageResult<ChkSupplierPurchaseDTO>();
		pageResult.setListObj(page.getResult());
		// The long total from PageHelper is narrowed to int for PageResult.
		pageResult.setTotal((int) page.getTotal());
		return pageResult;
	}

	/**
	 * Returns one page of detail lines for the filter, with the contract type text filled in for
	 * each row.
	 */
	@Override
	public PageResult<ChkSupplierPurchaseDetailDTO> queryChkSupplierPurchaseDetailList(PagerRequestVO<ChkSupplierPurchaseDetailDTO> pageRequest) {
		if(pageRequest == null || pageRequest.getObj() == null){
			throw OdyExceptionFactory.businessException("060045");
		}
		ChkSupplierPurchaseDetailDTO queryDTO = pageRequest.getObj();
		// Replaces any companyId the caller supplied, so the mapper always receives the company
		// from the current SystemContext.
		queryDTO.setCompanyId(SystemContext.getCompanyId());
		PageHelper.startPage(pageRequest.getCurrentPage(), pageRequest.getItemsPerPage());
		Page<ChkSupplierPurchaseDetailDTO> page = (Page<ChkSupplierPurchaseDetailDTO>) chkSupplierPurchaseDetailMapper.selectChkSupplierPurchaseDetailList(queryDTO);
		List<ChkSupplierPurchaseDetailDTO> resultList = page.getResult();
		if(resultList!=null){
			resultList.forEach(o->o.setContractTypeText(DictionaryUtil.getDicValue("contractType",o.getContractType())));
		}
		PageResult<ChkSupplierPurchaseDetailDTO> pageResult = new PageResult<ChkSupplierPurchaseDetailDTO>();
		pageResult.setListObj(resultList);
		pageResult.setTotal((int) page.getTotal());
		return pageResult;
	}

	/**
	 * Uses the same filter as the paged detail query and also forces the current company. It
	 * returns every matching row, with no paging and no dictionary texts.
	 */
	@Override
	public List<ChkSupplierPurchaseDetailDTO> queryChkSupplierPurchaseDetailListWithoutPage(ChkSupplierPurchaseDetailDTO queryDTO) {
		if(queryDTO == null){
			throw OdyExceptionFactory.businessException("060045");
		}
		queryDTO.setCompanyId(SystemContext.getCompanyId());
		List<ChkSupplierPurchaseDetailDTO> resultList = chkSupplierPurchaseDetailMapper.selectChkSupplierPurchaseDetailList(queryDTO);
		return resultList;
	}

	/**
	 * Returns all matching headers without paging. Unlike the paged query, only the check-time and
	 * settle-time ranges are widened to whole days, and only three dictionary texts are filled. A
	 * null query raises a business exception.
	 */
	@Override
	public List<ChkSupplierPurchaseDTO> queryChkSupplierPurchaseList(ChkSupplierPurchaseDTO query) throws FinanceException, SQLException {
		if(query == null){
			throw OdyExceptionFactory.businessException("060078");
		}
		if(query != null){
			query.setChkTimeStart(FinDateUtils.getStartTimeOfDay(query.getChkTimeStart()));
			query.setChkTimeEnd(FinDateUtils.getEndTimeOfDay(query.getChkTimeEnd()));
			query.setSettleTimeStart(FinDateUtils.getStartTimeOfDay(query.getSettleTimeStart()));
			query.setSettleTimeEnd(FinDateUtils.getEndTimeOfDay(query.getSettleTimeEnd()));
		}
		List<ChkSupplierPurchaseDTO> resultList = chkSupplierPurchaseMapper.selectChkSupplierPurchaseList(query);
		if(resultList != null){
			for(ChkSupplierPurchaseDTO dto : resultList){
				dto.setChkOrderTypeText(DictionaryUtil.getDicValue("chkOrderType", dto.getChkOrderType()));
				dto.setChkStatusText(DictionaryUtil.getDicValue("chkStatus", dto.getChkStatus()));
				dto.setSettleStatusText(DictionaryUtil.getDicValue("settleStatus", dto.getSettleStatus()));
			}
		}
		return resultList;
	}

	/**
	 * 批量更新结算状态,在事务内
	 *
	 * @param request
	 * @throws Exception
	 */
	@Override
	public void batchUpdateSettleStatusWithTx(ChkSupplierPurchaseDTO request) throws Exception {
		if (request == null || request.getIdList() == null || request.getSettleStatus() == null) {
			throw OdyExceptionFactory.businessException("060078");
		}
		// A null idList or settleStatus is rejected above. An empty but non-null idList passes
		// validation and leads to no update.
		if (request.getIdList().size() > 0) {
			chkSupplierPurchaseMapper.batchUpdateSettleStatus(request);
		}
	}

	/**
	 * Applies an audit result to the statements named in chkOrderCodeList. On approval it also
	 * derives group-level statements and sales orders from the headquarters-settled ones. At the
	 * end it writes an operation log entry for each requested code.
	 */
	@Override
	public void batchUpdateChkStatusWithTx(ChkSupplierPurchaseDTO request) throws Exception {
		if (request == null || CollectionUtils.isEmpty(request.getChkOrderCodeList())) {
			throw OdyExceptionFactory.businessException("060078");
		}
		// The request itself is the filter, so any other field set on it also narrows this lookup.
		// If nothing matches, a business exception stops the method before any update.
		List<ChkSupplierPurchaseDTO> resultList = chkSupplierPurchaseMapper.selectChkSupplierPurchaseList(request);
		if (CollectionUtils.isEmpty(resultList)) {
			throw OdyExceptionFactory.businessException("060280");
		}

		ChkSupplierPurchaseDTO updateDTO = new ChkSupplierPurchaseDTO();
		updateDTO.setChkOrderCodeList(request.getChkOrderCodeList());
		// auditType 1 gives chkStatus 2 and any other value gives 3. Because a fresh DTO is used,
		// only the codes, the status and the checker fields reach batchUpdateChkStatus.
		updateDTO.setChkStatus(1 == request.getAuditType() ? 2 : 3);
		updateDTO.setChkTime(request.getChkTime());
		updateDTO.setChkUsername(request.getChkUsername());
		updateDTO.setChkUserid(request.getChkUserid());
		chkSupplierPurchaseMapper.batchUpdateChkStatus(updateDTO);

		if(1 == request.getAuditType()){//审核通过的情况，生成集团财务主体下的对账单和销售订单
			// The default merchant is fetched once and reused for every generated record. If the
			// facade returns null, the id, code and name keep the defaults set below.
			MerchantQueryDefaultMerchantResponse orgInfo = merchantServiceFacade.queryDefaultMerchant();

			Long merchantId = 0L;
			String merchantCode = "";
			String merchantName = "";

			if (orgInfo != null) {
				merchantId = orgInfo.getMerchantId();
				merchantCode = orgInfo.getMerchantCode();
				merchantName = orgInfo.getMerchantName();
			}

			// centerList and soList hold the new headers and sales orders. refPurchaseMap and
			// refSoMap map each source chkOrderCode to the string form of its new statement id and
			// sales order id; these later link the copied details and the sales items.
			// orderCodeList collects the source codes whose details must be copied.
			List<ChkSupplierPurchasePO> centerList = new ArrayList<>();
			List<ChkCustomerSoPO> soList = new ArrayList<>();
			Map<String, String> refPurchaseMap = new HashMap<>();
			Map<String, String> refSoMap = new HashMap<>();
			List<String> orderCodeList = new ArrayList<>();

			for (ChkSupplierPurchaseDTO dto : resultList) {
				if (StmSupplierSettlementConst.SETTLE_OBJ_TYPE.HEADQUARTERS.equals(dto.getSettleObjType())){//结算对象是总部，生成对账单
					List<String> supplier = new ArrayList<>(); //获取供应商的主体
					supplier.add(dto.getSupplierCode());
					// The parent supplier is looked up one supplier code at a time, so each
					// headquarters-settled statement makes its own facade call.
					Map<String, SupplierQueryParentSupplierBySupplierCodeResponse> parentSupplierMap = supplierServiceFacade.queryParentSupplierMap(supplier);

					SupplierQueryParentSupplierBySupplierCodeResponse parentSupplier = parentSupplierMap.get(dto.getSupplierCode());

					orderCodeList.add(dto.getChkOrderCode());
					// The generated id also becomes the new statement's chkOrderCode. The new
					// header and its copied details are later matched on this string.
					Long id = SEQUtil.getUUID();
					refPurchaseMap.put(dto.getChkOrderCode(), String.valueOf(id));

					Long soId = SEQUtil.getUUID();
					refSoMap.put(dto.getChkOrderCode(), String.valueOf(soId));

					ChkSupplierPurchasePO centerDto = new ChkSupplierPurchasePO();
					// All matching properties are copied from the source row first, then the id,
					// code, settle object, merchant, checker and supplier fields are overridden.
					// Fields left alone, such as currency and amounts, keep the source values
					// until payableAmt is recomputed from the details.
					BeanUtils.copyProperties(dto, centerDto);

					centerDto.setId(id);
					centerDto.setChkOrderCode(String.valueOf(id));

					// The settle object changes from headquarters to the source supplier's parent
					// supplier.
					centerDto.setSettleObjType(StmSupplierSettlementConst.SETTLE_OBJ_TYPE.SUPPLIER);
					centerDto.setSettleObjId(parentSupplier.getId());
					centerDto.setSettleObjCode(parentSupplier.getSupplierCode());
					centerDto.setSettleObjName(parentSupplier.getSupplierName());

					//上面settleObjX存主体的, receiveMerchantX  存订单原始的
					centerDto.setReceiveMerchantId(dto.getMerchantId()); //订单原始的接收商家
					centerDto.setReceiveMerchantCode(dto.getMerchantCode());
					centerDto.setReceiveMerchantName(dto.getMerchantName());

					// The new statement is created with chkStatus 2, the same value the approved
					// source receives.
					centerDto.setChkStatus(2);

					//以下是对账主体的字段
					centerDto.setMerchantId(merchantId);
					centerDto.setMerchantCode(merchantCode);
					centerDto.setMerchantName(merchantName);
					centerDto.setChkTime(request.getChkTime());
					centerDto.setChkUserid(request.getChkUserid());
					centerDto.setChkUsername(request.getChkUsername());

					centerDto.setSupplierCode(parentSupplier.getSupplierCode()); //供应商改为主体的code，主体的名称
					centerDto.setSupplierName(parentSupplier.getSupplierName());
					centerList.add(centerDto);

					// Each sales order uses a second generated id as both its id and its
					// chkOrderCode. The source's original merchant becomes the customer, and
					// refOrderType 1 and customerType 4 are fixed values.
					ChkCustomerSoPO soDTO = new ChkCustomerSoPO();
					soDTO.setId(soId);
					soDTO.setChkOrderCode(String.valueOf(soId));
					soDTO.setRefOrderType(1);
					soDTO.setRefOrderCode(dto.getRefOrderCode());

					soDTO.setCustomerType(4);
					soDTO.setCustomerId(dto.getMerchantId());
					soDTO.setCustomerCode(dto.getMerchantCode());
					soDTO.setCustomerName(dto.getMerchantName());

					soDTO.setStoreId(dto.getStoreId()); //店铺
					soDTO.setStoreCode(dto.getStoreCode());
					soDTO.setStoreName(dto.getStoreName());

					soDTO.setMerchantId(merchantId); //对账主体
					soDTO.setMerchantCode(merchantCode);
					soDTO.setMerchantName(merchantName);

					// A missing invoice status defaults to WAIT_INVOICE, which then leaves the
					// settle status at 1.
					Integer invoiceStatus = dto.getInvoiceStatus() != null ? dto.getInvoiceStatus() : StmSupplierSettlementConst.INVOICE_STATUS.WAIT_INVOICE;

					// 按发票状态确定结算状态
					Integer settleStatus = 1;
					// PART_INVOICED gives settle status 4, INVOICED gives 3, and any other invoice
					// status keeps 1.
					if(StmSupplierSettlementConst.INVOICE_STATUS.PART_INVOICED.equals(invoiceStatus)){
						settleStatus = 4;
					}
					if(StmSupplierSettlementConst.INVOICE_STATUS.INVOICED.equals(invoiceStatus)){
						settleStatus = 3;
					}

					soDTO.setSettleStatus(settleStatus);
					soDTO.setSaleCurrencyCode(dto.getCurrencyCode());
					soDTO.setSettleCurrencyCode(dto.getCurrencyCode());
					soDTO.setExchangeRate(dto.getExchangeRate());
					soDTO.setChkStatus(2);
					soDTO.setChkCustomerStatus(2);
					soDTO.setInvoiceStatus(invoiceStatus);
					soDTO.setCompanyId(dto.getCompanyId());
					soDTO.setIsDeleted(0);

					// chkOrderType is stored as a string on the sales order and is left unset when
					// the source has none.
					if(dto.getChkOrderType() != null){
						soDTO.setChkOrderType(String.valueOf(dto.getChkOrderType()));
					}

					soDTO.setChkMerchantTime(request.getChkTime()); //对账主体的时间,用户的信息
					soDTO.setChkMerchantUsername(request.getChkUsername());
					soDTO.setSettleCode(dto.getSettleOrderCode());
					soDTO.setOrderCreateTime(dto.getRefOrderCreateTime());
					soDTO.setOrderReceiptDate(dto.getPayPlanDate());

					//发货单的字段
					soDTO.setOrderDeliveryAmount(BigDecimal.ZERO);
					soDTO.setOrderSettleTime(dto.getSettleTime());
					soDTO.setOrderCompleteTime(dto.getPayPlanDate());
					// Both the order amount and the settle amount take the source payableAmt. They
					// do not take the detail total that is later set on the new header.
					soDTO.setOrderAmount(dto.getPayableAmt());
					soDTO.setSettleOrderAmount(dto.getPayableAmt());

					soList.add(soDTO);
				}
			}

			List<ChkSupplierPurchaseDetailPO> details = new ArrayList<>();
			List<ChkCustomerSoItemPO> soItemList = new ArrayList<>();

			//写对账明细和销售订单商品表
			if(orderCodeList.size() > 0){
				// Details for all collected source codes are fetched in a single query.
				ChkSupplierPurchaseDetailDTO query = new ChkSupplierPurchaseDetailDTO();
				query.setChkOrderCodeList(orderCodeList);
				List<ChkSupplierPurchaseDetailDTO> detailList = chkSupplierPurchaseDetailMapper.selectChkSupplierPurchaseDetailList(query);
				if (CollectionUtils.isNotEmpty(detailList)) {

					for (ChkSupplierPurchaseDetailDTO detailDTO : detailList) {
						ChkSupplierPurchaseDetailPO detail = new ChkSupplierPurchaseDetailPO();
						BeanUtils.copyProperties(detailDTO, detail);
						// Points the copied detail at the new statement by swapping in the
						// generated code from refPurchaseMap.
						detail.setChkOrderCode(refPurchaseMap.get(detailDTO.getChkOrderCode()));

						// When both sale unit prices are present, they become the new line's cost
						// prices. Amounts are unit price times chkNum, and tax is the difference.
						// For example, with-tax 11.30, without-tax 10.00 and chkNum 3 give 33.90,
						// 30.00 and tax 3.90. Otherwise the copied cost fields keep the source
						// values.
						if(detailDTO.getSaleWithoutTaxUnitAmt() != null && detailDTO.getSaleWithTaxUnitAmt() != null ){
							detail.setCostWithoutTaxUnitAmt(detailDTO.getSaleWithoutTaxUnitAmt());
							detail.setCostWithTaxUnitAmt(detailDTO.getSaleWithTaxUnitAmt());

							detail.setCostWithTaxAmt(detailDTO.getSaleWithTaxUnitAmt().multiply(detailDTO.getChkNum()));
							detail.setCostWithoutTaxAmt(detailDTO.getSaleWithoutTaxUnitAmt().multiply(detailDTO.getChkNum()));

							detail.setCostTaxAmt(detail.getCostWithTaxAmt().subtract(detail.getCostWithoutTaxAmt()));
						}

						details.add(detail);

						ChkCustomerSoItemPO item = new ChkCustomerSoItemPO();
						// Links the item to its sales order through refSoMap, parsing the stored
						// string id back into a Long.
						item.setChkCustomerSoId(Long.valueOf(refSoMap.get(detailDTO.getChkOrderCode())));
						item.setMerchantId(merchantId);
						item.setMpId(detailDTO.getMpId());
						item.setMpName(detailDTO.getMpName());
						item.setMpCode(detailDTO.getMpCode());
						item.setMpSpec(detailDTO.getMpSpec());
						item.setMpMeasureUnit(detailDTO.getMpMeasureUnit());
						item.setContractCode(detailDTO.getContractCode());
						// Item sale amounts, prices and tax rate are read from the source detail's
						// cost fields. They are not read from the recomputed cost written to the
						// copied detail above.
						item.setSaleWithTaxAmount(detailDTO.getCostWithTaxAmt());
						item.setSaleWithoutTaxAmount(detailDTO.getCostWithoutTaxAmt());
						item.setSaleTaxAmount(detailDTO.getCostTaxAmt());
						item.setSaleTaxRate(detailDTO.getCostTaxRate());
						item.setSaleWithTaxPrice(detailDTO.getCostWithTaxUnitAmt());
						item.setSaleWithoutTaxPrice(detailDTO.getCostWithoutTaxUnitAmt());

						//本位币
						item.setSaleWithTaxBcAmount(detailDTO.getCostWithTaxBcAmt());
						item.setSaleWithoutTaxBcAmount(detailDTO.getCostWithoutTaxBcAmt());
						item.setSaleTaxBcAmount(detailDTO.getCostTaxBcAmt());
						item.setSaleWithTaxBcPrice(detailDTO.getCostWithTaxUnitBcAmt());
						item.setSaleWithoutTaxBcPrice(detailDTO.getCostWithoutTaxUnitBcAmt());
						item.setSaleCurrencyCode(detailDTO.getCurrencyCode());
						item.setSettleCurrencyCode(detailDTO.getCurrencyCode());
						item.setSettleCurrencyRate(detailDTO.getExchangeRate());
						item.setSettleNum(detailDTO.getChkNum());
						item.setCompanyId(detailDTO.getCompanyId());
						item.setIsDeleted(0);
						soItemList.add(item);
					}

				}
			}

			// Nothing is inserted unless at least one new header and one detail were built.
			// Approved headquarters statements with no detail rows therefore create no headers and
			// no sales orders.
			if(centerList.size() > 0 && details.size() > 0){
				// Groups the copied details by their new chkOrderCode. This equals the new
				// header's code, so each header finds exactly its own lines.
				Map<String, List<ChkSupplierPurchaseDetailPO>> productCollection = details.stream().collect(Collectors.groupingBy(ChkSupplierPurchaseDetailPO::getChkOrderCode));//按对账单编号分组
				log.info("对账单分组：" + JSON.toJSONString(productCollection));
				for (ChkSupplierPurchasePO item : centerList) {
					String chkOrderCode = item.getChkOrderCode();
					log.info("对账单chkOrderCode：" + chkOrderCode);
					List<ChkSupplierPurchaseDetailPO> chkSupplierPurchaseDetail = productCollection.get(chkOrderCode);
					if(chkSupplierPurchaseDetail != null){
						// Each new header's payableAmt becomes the sum of its details'
						// costWithTaxAmt; for example, lines of 33.90 and 16.10 give 50.00. A
						// header with no group keeps the amount copied from the source.
						BigDecimal add = chkSupplierPurchaseDetail.stream().map(ChkSupplierPurchaseDetailPO::getCostWithTaxAmt).reduce((a, b) -> a.add(b)).get();// 汇总明细含税金额
						item.setPayableAmt(add);
					}
				}

				// Inserts run only after all records are built: headers and details first, then
				// sales orders and sales items through chkCustomerSoManage.
				chkSupplierPurchaseMapper.batchInsert(centerList);
				chkSupplierPurchaseDetailMapper.batchInsert(details);

				chkCustomerSoManage.batchInsertSoWithTx(soList);
				chkCustomerSoManage.batchInsertSoItemWithTx(soItemList);
			}
		}

		// Writes one operation log for every requested code, whatever the audit type. The operator
		// id and name come from UserContainer.
		for (String chkOrderCode : request.getChkOrderCodeList()) {
			Map<String, Object> context = Maps.newHashMap();
			context.put("operatorType", "审核通过");
			context.put("createuserid", UserContainer.getUserInfo().getUserId());
			context.put("createUsername", UserContainer.getUserInfo().getUsername());
			LogHelper.logOperation("对账单审核通过", "ChkSupplierPurchase", chkOrderCode.toString(), context);
		}
	}


	/**
	 * Inserts one statement header converted from the input and, when present, its detail DTOs as
	 * a single batch. The input, refOrderCode and chkOrderCode must all be non-null; each failed
	 * check logs the input as JSON before raising a business exception.
	 */
	@Override
	public void insertChkSupplierPurchaseWithTx(ChkSupplierPurchaseDTO input) throws Exception{
		if(input == null){
			log.error(JSonUtils.toJsonString(input));
			throw OdyExceptionFactory.businessException("060045");
		}
		if(input.getRefOrderCode() == null){
			log.error(JSonUtils.toJsonString(input));
			throw OdyExceptionFactory.businessException("060286");
		}
		if(input.getChkOrderCode() == null){
			log.error(JSonUtils.toJsonString(input));
			throw OdyExceptionFactory.businessException("060283");
		}

		//插入对账单和明细
		ChkSupplierPurchasePO chkSupplierPurChase = FinBeanUtils.transferObject(input, ChkSupplierPurchasePO.class);
		chkSupplierPurchaseMapper.insert(chkSupplierPurChase);

		//新增对账单明细
		List<ChkSupplierPurchaseDetailDTO> detailResultList = input.getPurchaseDetailDTOs();
		if (CollectionUtils.isNotEmpty(detailResultList)) {
			List<ChkSupplierPurchaseDetailPO> purchaseDetailList = FinBeanUtils.transferObjectList(detailResultList, ChkSupplierPurchaseDetailPO.class);
			chkSupplierPurchaseDetailMapper.batchInsert(purchaseDetailList);
		}
	}

    /**
     * Returns only the three summed cost amounts for the details that match the filter. A null
     * filter queries with an empty PO. A null sum from the mapper yields a DTO with those amounts
     * unset.
     */
    @Override
    public ChkSupplierPurchaseDetailDTO sumAChkSupplierPurchaseDetailAmt(ChkSupplierPurchaseDetailDTO purchaseDetail) throws Exception {
		
    		ChkSupplierPurchaseDetailPO purchaseDetailPo = new ChkSupplierPurchaseDetailPO();
    		if(purchaseDetail!=null) {
    			BeanUtils.copyProperties(purchaseDetail, purchaseDetailPo);
    		}
    	
		ChkSupplierPurchaseDetailPO chkSupplierPurchaseDetail = chkSupplierPurchaseDetailMapper.sumChkSupplierPurchaseDetails(purchaseDetailPo);
		ChkSupplierPurchaseDetailDTO detailDTO = new ChkSupplierPurchaseDetailDTO();
		if( chkSupplierPurchaseDetail != null ){
			detailDTO.setCostWithoutTaxAmt(chkSupplierPurchaseDetail.getCostWithoutTaxAmt());
			detailDTO.setCostWithTaxAmt(chkSupplierPurchaseDetail.getCostWithTaxAmt());
			detailDTO.setCostTaxAmt(chkSupplierPurchaseDetail.getCostTaxAmt());
		}
		return detailDTO;
    }

	/**
	 * Export version of the paged header query. Paging comes from the filter's own currentPage and
	 * itemsPerPage, all five date ranges are widened to whole days, and only four dictionary texts
	 * are filled, with no currency name.
	 */
	@Override
	public PageResult<ChkSupplierPurchaseDTO> queryChkSupplierPurchaseListForExport(ChkSupplierPurchaseDTO query) throws Exception {
		if(query == null){
			throw OdyExceptionFactory.businessException("060045");
		}
		if(query != null){
			query.setRefOrderCreateTimeStart(FinDateUtils.getStartTimeOfDay(query.getRefOrderCreateTimeStart()));
			query.setRefOrderCreateTimeEnd(FinDateUtils.getEndTimeOfDay(query.getRefOrderCreateTimeEnd()));
			query.setPayPlanDateStart(FinDateUtils.getStartTimeOfDay(query.getPayPlanDateStart()));
			query.setPayPlanDateEnd(FinDateUtils.getEndTimeOfDay(query.getPayPlanDateEnd()));
			query.setAccountExpireDateStart(FinDateUtils.getStartTimeOfDay(query.getAccountExpireDateStart()));
			query.setAccountExpireDateEnd(FinDateUtils.getEndTimeOfDay(query.getAccountExpireDateEnd()));
			query.setChkTimeStart(FinDateUtils.getStartTimeOfDay(query.getChkTimeStart()));
			query.setChkTimeEnd(FinDateUtils.getEndTimeOfDay(query.getChkTimeEnd()));
			query.setSettleTimeStart(FinDateUtils.getStartTimeOfDay(query.getSettleTimeStart()));
			query.setSettleTimeEnd(FinDateUtils.getEndTimeOfDay(query.getSettleTimeEnd()));
		}

		// As in the paged query, startPage must come directly before the select so that the result
		// can be cast to Page.
		PageHelper.startPage(query.getCurrentPage(), query.getItemsPerPage());
		Page<ChkSupplierPurchaseDTO> page = (Page<ChkSupplierPurchaseDTO>) chkSupplierPurchaseMapper.selectChkSupplierPurchaseList(query);
		List<ChkSupplierPurchaseDTO> resultList = page.getResult();
		if(CollectionUtils.isNotEmpty(resultList)) {
			for (ChkSupplierPurchaseDTO chkSupplierPurchaseDTO : page.getResult()) {
				chkSupplierPurchaseDTO.setChkOrderTypeText(DictionaryUtil.getDicValue("chkOrderType", chkSupplierPurchaseDTO.getChkOrderType()));
				chkSupplierPurchaseDTO.setChkStatusText(DictionaryUtil.getDicValue("chkStatus", chkSupplierPurchaseDTO.getChkStatus()));
				chkSupplierPurchaseDTO.setChkSupplierStatusText(DictionaryUtil.getDicValue("chkSupplierStatus", chkSupplierPurchaseDTO.getChkSupplierStatus()));
				chkSupplierPurchaseDTO.setSettleStatusText(DictionaryUtil.getDicValue("settleStatus", chkSupplierPurchaseDTO.getSettleStatus()));
			}
		}
		PageResult<ChkSupplierPurchaseDTO> pageResult = new PageResult<ChkSupplierPurchaseDTO>();
		pageResult.setListObj(page.getResult());
		pageResult.setTotal((int) page.getTotal());
		return pageResult;
	}
}
