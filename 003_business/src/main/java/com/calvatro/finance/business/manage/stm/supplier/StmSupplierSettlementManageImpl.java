/*
 * Manages supplier settlement documents: creating them (by hand or from one supplier invoice),
 * listing, showing details, editing, confirming, auditing, resetting and deleting them. A
 * settlement is identified by its settlement code and links to purchase reconciliations, fee
 * bills, sales reconciliations and invoices through relation rows, plus a set of store rows.
 * Status moves from WAIT_CONFIRM to WAIT_AUDIT on confirm, then to AUDIT_PASS_WAIT_PAY or
 * AUDIT_REFUSE on audit; edit, delete and confirm are only allowed from WAIT_CONFIRM or
 * AUDIT_REFUSE. Whenever bills are attached, released or approved, their own settle status is
 * pushed through the owning manage beans, so settlement and bill states change together.
 */
package com.calvatro.finance.business.manage.stm.supplier;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.architecture.oseq.client.SEQUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.LogHelper;
import com.calvatro.finance.business.facade.facade.MerchantStoreServiceFacade;
import com.calvatro.finance.business.manage.ap.fee.ApSupplierFeeBillManage;
import com.calvatro.finance.business.manage.ap.invoice.ApSupplierInvoiceManage;
import com.calvatro.finance.business.manage.chk.purchase.ChkSupplierPurchaseManage;
import com.calvatro.finance.business.manage.chk.supplier.sale.ChkSupplierBillManage;
import com.calvatro.finance.business.manage.common.currency.CurrencyTypeManage;
import com.calvatro.finance.business.mapper.ap.ApSupplierInvoiceItemMapper;
import com.calvatro.finance.business.mapper.chk.purchase.ChkSupplierPurchaseMapper;
import com.calvatro.finance.business.mapper.stm.supplier.StmSupplierSettlementMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.constant.stm.supplier.StmSupplierSettlementConst;
import com.calvatro.finance.model.dto.ap.fee.ApSupplierFeeBillDTO;
import com.calvatro.finance.model.dto.ap.invoice.ApSupplierInvoiceDTO;
import com.calvatro.finance.model.dto.chk.purchase.ChkSupplierPurchaseDTO;
import com.calvatro.finance.model.dto.chk.supplier.sale.ChkSupplierSoBillDTO;
import com.calvatro.finance.model.dto.common.currency.CurrencyTypeDTO;
import com.calvatro.finance.model.dto.stm.supplier.StmSupplierSettlementDTO;
import com.calvatro.finance.model.dto.stm.supplier.StmSupplierSettlementRelationDTO;
import com.calvatro.finance.model.dto.stm.supplier.StmSupplierSettlementStoreDTO;
import com.calvatro.finance.model.po.ap.invoice.ApSupplierInvoiceDetailPO;
import com.calvatro.finance.model.po.chk.purchase.ChkSupplierPurchasePO;
import com.calvatro.finance.model.po.com.currency.CurrencyTypePO;
import com.calvatro.finance.model.po.stm.supplier.StmSupplierSettlementPO;
import com.calvatro.finance.model.po.stm.supplier.StmSupplierSettlementRelationPO;
import com.calvatro.finance.model.po.stm.supplier.StmSupplierSettlementStorePO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.ap.invoice.ApSupplierInvoiceVO;
import com.calvatro.page.PageResult;
import com.calvatro.project.support.base.db.BU;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.soa.BeanUtils;
import com.calvatro.user.client.api.UserContainer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.merchant.request.StoreQueryStoreOrgPageByParamsRequest;
import ody.soa.merchant.response.StoreQueryStoreOrgPageByParamsResponse;
import ody.soa.util.PageResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.assertj.core.util.Lists;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StmSupplierSettlementManageImpl implements StmSupplierSettlementManage {
	private static final transient Logger log = LogUtils.getLogger(StmSupplierSettlementManageImpl.class);
	@Autowired
	private StmSupplierSettlementRelationManage stmSupplierSettlementRelationManage;
	@Autowired
	private StmSupplierSettlementStoreManage stmSupplierSettlementStoreManage;
	@Autowired
	private ApSupplierFeeBillManage apSupplierFeeBillManage;
	@Autowired
	private ChkSupplierPurchaseManage chkSupplierPurchaseManage;
	@Autowired
	private ChkSupplierPurchaseMapper chkSupplierPurchaseMapper;
	@Autowired
	private ChkSupplierBillManage chkSupplierBillManage;
	@Autowired
	private StmSupplierSettlementMapper stmSupplierSettlementMapper;
	@Autowired
	private MerchantStoreServiceFacade merchantStoreServiceFacade;
	@Autowired
	private ApSupplierInvoiceManage apSupplierInvoiceManage;
	@Autowired
	private CurrencyTypeManage currencyTypeManage;
	/**
	 * A second invoice manage bean, picked by bean name; in this class it is only used by
	 * createStmByInvoiceWithTx to load the invoice by id, while apSupplierInvoiceManage serves the
	 * detail query.
	 */
	@Resource(name = "apSupplierInvoiceWriteManage")
	private ApSupplierInvoiceManage invoiceWriteManage;
	/**
	 * Read in createStmByInvoiceWithTx to collect the reconciliation order codes named on the
	 * invoice's lines.
	 */
	@Autowired
	private ApSupplierInvoiceItemMapper apSupplierInvoiceDetailMapper;

	/**
	 * Returns one page of settlements with their status and type codes turned into display text;
	 * companyId and the day-widened date range come from handleQueryParam.
	 */
	@Override
	public PageResult<StmSupplierSettlementDTO> queryStmSupplierSettlementList(PagerRequestVO<StmSupplierSettlementDTO> requestDTO) throws Exception {
		PageResult pageResult = new PageResult();
		// The filter object and both paging values must be present; if any is missing the request
		// fails with business error 060045 instead of running an unbounded query.
		if(requestDTO != null && requestDTO.getObj() != null && requestDTO.getCurrentPage() != null && requestDTO.getItemsPerPage() != null) {
			StmSupplierSettlementDTO queryDTO = handleQueryParam(requestDTO.getObj());

			// On the supplier platform the filter is forced to the approved-and-awaiting-payment
			// and paid statuses, so suppliers never see settlements that are still being drafted,
			// confirmed or audited.
			if(CommonConst.PLATFORM_ID_SUPPLIER.equals(SessionHelper.getPlatformId())){
				List<Integer> statusList = Lists.newArrayList();
				statusList.add(StmSupplierSettlementConst.STATUS.AUDIT_PASS_WAIT_PAY);
				statusList.add(StmSupplierSettlementConst.STATUS.PAID);
				queryDTO.setStatusList(statusList);
			}
			// PageHelper applies the paging to the next query run on this thread, so nothing may
			// execute between this call and the mapper call; the cast to Page depends on that
			// query having been intercepted.
			PageHelper.startPage(requestDTO.getCurrentPage(), requestDTO.getItemsPerPage());
			Page<StmSupplierSettlementDTO> page = (Page<StmSupplierSettlementDTO>)stmSupplierSettlementMapper.queryStmSupplierSettlementList(queryDTO);
			List<StmSupplierSettlementDTO> resultList = handleResultList(page.getResult());
			// The total row count is a long on the Page and is narrowed to int for the result.
			pageResult.setTotal(Integer.valueOf((int)page.getTotal()));
			pageResult.setListObj(resultList);
			return pageResult;
		}
		throw OdyExceptionFactory.businessException("060045", new Object[0]);
	}

	/**
	 * Fills the given DTO in place with its relation rows (each carrying its linked bill) and its
	 * store rows, then returns that same object.
	 */
	@Override
	public StmSupplierSettlementDTO queryStmSupplierSettlementDetail(StmSupplierSettlementDTO requestDTO) throws Exception {
		if(requestDTO == null || StringUtils.isBlank(requestDTO.getSettlementCode())) {
			throw OdyExceptionFactory.businessException("060045", new Object[0]);
		} else {
			// Stays null unless purchase reconciliations are linked; it is later passed to every
			// store lookup.
			Long merchantId = null;
			//查询结算关系
			StmSupplierSettlementRelationDTO relationDTO = new StmSupplierSettlementRelationDTO();
			relationDTO.setSettlementCode(requestDTO.getSettlementCode());
			List<StmSupplierSettlementRelationPO> relationList = stmSupplierSettlementRelationManage.querySettlementRelationList(relationDTO);
			if(relationList != null) {
				//获取关联信息
				List<Long> purchaseIdList = new ArrayList<Long>();
				List<Long> feeIdList = new ArrayList<Long>();
				List<Long> soIdList = new ArrayList<Long>();
				List<Long> invoiceIdList = new ArrayList<Long>();
				Map<Long, ChkSupplierPurchaseDTO> purchaseMap = new HashMap<Long, ChkSupplierPurchaseDTO>();
				Map<Long, ApSupplierFeeBillDTO> feeBillMap = new HashMap<Long, ApSupplierFeeBillDTO>();
				Map<Long, ChkSupplierSoBillDTO> soBillMap = new HashMap<Long, ChkSupplierSoBillDTO>();
				Map<Long, ApSupplierInvoiceDTO> invoiceMap = new HashMap<>();
				List<StmSupplierSettlementRelationDTO> relationDtoList = new ArrayList<StmSupplierSettlementRelationDTO>();
				// One pass sorts relation ids into one list per relation type and copies each row
				// to a DTO; rows of any other type are still returned, just without a linked bill.
				for(StmSupplierSettlementRelationPO po : relationList) {
					if(StmSupplierSettlementConst.SETTLEMENT_RELATION_TYPE.CHK_SUPPLIER_PURCHASE.equals(po.getRelationType())) {
						purchaseIdList.add(po.getRelationId());
					}else if(StmSupplierSettlementConst.SETTLEMENT_RELATION_TYPE.FEE_DETAIL.equals(po.getRelationType())){
						feeIdList.add(po.getRelationId());
					}else if(StmSupplierSettlementConst.SETTLEMENT_RELATION_TYPE.CHK_SUPPLIER_SALE.equals(po.getRelationType())){
						soIdList.add(po.getRelationId());
					}else if (StmSupplierSettlementConst.SETTLEMENT_RELATION_TYPE.INVOICE.equals(po.getRelationType())){
						invoiceIdList.add(po.getRelationId());
					}
					StmSupplierSettlementRelationDTO dto = new StmSupplierSettlementRelationDTO();
					BeanUtils.copyProperties(po, dto);
					relationDtoList.add(dto);
				}
				//查询采购对账
				if(purchaseIdList.size() > 0) {
					ChkSupplierPurchaseDTO chkDTO = new ChkSupplierPurchaseDTO();
					chkDTO.setIdList(purchaseIdList);
					List<ChkSupplierPurchaseDTO> resList = chkSupplierPurchaseManage.queryChkSupplierPurchaseList(chkDTO);
					if(resList != null) {
						for(ChkSupplierPurchaseDTO dto : resList) {
							purchaseMap.put(dto.getId(), dto);
						}
					}
					if (resList != null && resList.size() > 0) {
						// The merchant is taken from the first purchase reconciliation returned;
						// fee, sales and invoice relations never set it.
						merchantId = resList.get(0).getMerchantId();
					}

				}
				//查询费用对账
				if(feeIdList.size() > 0) {
					ApSupplierFeeBillDTO feeDTO = new ApSupplierFeeBillDTO();
					feeDTO.setIdList(feeIdList);
					feeDTO.setCompanyId(SystemContext.getCompanyId());
					List<ApSupplierFeeBillDTO> feeBillList = apSupplierFeeBillManage.queryApSupplierFeeBills(feeDTO);
					if(feeBillList.size() > 0) {
						for(ApSupplierFeeBillDTO dto : feeBillList) {
							feeBillMap.put(dto.getId(), dto);
						}
					}
				}
				//查询销售对账
				if(soIdList.size() > 0) {
					ChkSupplierSoBillDTO chkDTO = new ChkSupplierSoBillDTO();
					chkDTO.setIdList(soIdList);
					chkDTO.setCompanyId(SystemContext.getCompanyId());
					List<ChkSupplierSoBillDTO> resList = chkSupplierBillManage.queryChkSupplierBillList(chkDTO);
					if(resList != null) {
						for(ChkSupplierSoBillDTO dto : resList) {
							soBillMap.put(dto.getId(), dto);
						}
					}
				}
				//查询开票关系
				if (invoiceIdList.size() > 0){
					ApSupplierInvoiceDTO invoiceDTO = new ApSupplierInvoiceDTO();
					invoiceDTO.setIdList(invoiceIdList);
					invoiceDTO.setCompanyId(SystemContext.getCompanyId());
					List<ApSupplierInvoiceDTO> resList = apSupplierInvoiceManage.queryInvoiceList(invoiceDTO);
					if(resList != null) {
						for(ApSupplierInvoiceDTO dto : resList) {
							invoiceMap.put(dto.getId(), dto);
						}
					}
				}
				// Second pass hangs each bill on its relation by type and id; a relation whose
				// bill was not returned by the batch query gets null.
				for(StmSupplierSettlementRelationDTO dto : relationDtoList) {
					if(StmSupplierSettlementConst.SETTLEMENT_RELATION_TYPE.CHK_SUPPLIER_PURCHASE.equals(dto.getRelationType())) {
						dto.setPurchase(purchaseMap.get(dto.getRelationId()));
					}else if(StmSupplierSettlementConst.SETTLEMENT_RELATION_TYPE.FEE_DETAIL.equals(dto.getRelationType())){
						dto.setFeeBill(feeBillMap.get(dto.getRelationId()));
					}else if(StmSupplierSettlementConst.SETTLEMENT_RELATION_TYPE.CHK_SUPPLIER_SALE.equals(dto.getRelationType())){
						dto.setSoBill(soBillMap.get(dto.getRelationId()));
					}else if(StmSupplierSettlementConst.SETTLEMENT_RELATION_TYPE.INVOICE.equals(dto.getRelationType())){
						dto.setInvoice(invoiceMap.get(dto.getRelationId()));
					}
				}
				// The relation list is only set when the relation query returned a list; otherwise
				// the DTO keeps whatever relation list the caller sent.
				requestDTO.setRelationList(relationDtoList);
			}

			//查询结算单门店
			StmSupplierSettlementStoreDTO storeDTO = new StmSupplierSettlementStoreDTO();
			storeDTO.setSettlementCode(requestDTO.getSettlementCode());
			List<StmSupplierSettlementStorePO> storeList = stmSupplierSettlementStoreManage.queryStmSupplierSettlementStoreList(storeDTO);
			List<StmSupplierSettlementStoreDTO> storeDtos=new ArrayList<>();
			if(storeList != null) {
				for(StmSupplierSettlementStorePO po : storeList) {
					StmSupplierSettlementStoreDTO dto = new StmSupplierSettlementStoreDTO();
					BeanUtils.copyProperties(po, dto);
					// For each store row, one remote page (page 1, 10 items) is requested,
					// filtered by store code, the current user and the merchant found above; only
					// the first hit's store type name and address are copied.
					StoreQueryStoreOrgPageByParamsRequest query=new StoreQueryStoreOrgPageByParamsRequest();
					query.setCurrentPage(1);
					query.setItemsPerPage(10);
					query.setStoreCode(po.getStoreCode());
					query.setUserId(UserContainer.getUserInfo().getUserId());
					PageResponse<StoreQueryStoreOrgPageByParamsResponse> storePageResult=merchantStoreServiceFacade.queryAuthStorePage(query,merchantId);
					if (CollectionUtils.isNotEmpty(storePageResult.getListObj())){
						StoreQueryStoreOrgPageByParamsResponse result=storePageResult.getListObj().get(0);
						dto.setStoreTypeName(result.getStoreTypeName());
						dto.setDetailAddress(result.getDetailAddress());
					}
					// Stores with no hit are still listed, just without type name and address.
					storeDtos.add(dto);
				}
			}
			requestDTO.setStoreList(storeDtos);
			return requestDTO;
		}
	}

	/**
	 * Soft-deletes the settlement, removes its store and relation rows and puts the linked bills
	 * back to the released settle status.
	 */
	@Override
	public void deleteStmSupplierSettlementWithTx(StmSupplierSettlementDTO requestDTO) throws Exception {
		if(requestDTO==null || StringUtils.isBlank(requestDTO.getSettlementCode())) {
			throw OdyExceptionFactory.businessException("060045", new Object[0]);
		} else {
			// check throws unless the settlement exists in the current company and is in
			// WAIT_CONFIRM or AUDIT_REFUSE; its returned row supplies the id used below.
			List<StmSupplierSettlementDTO> dto = this.check(requestDTO);

			StmSupplierSettlementPO poModel = new StmSupplierSettlementPO();
			poModel.setSettlementCode(requestDTO.getSettlementCode());
			// The deleted flag receives the id of the first matching settlement row rather than a
			// fixed value.
			poModel.setIsDeleted(dto.get(0).getId());
			stmSupplierSettlementMapper.updateStmSupplierSettlementByCode(poModel);

			stmSupplierSettlementStoreManage.deleteSettlementStoreWithTx(requestDTO.getSettlementCode());

			//将状态改为待结算
			StmSupplierSettlementRelationDTO relationDTO = new StmSupplierSettlementRelationDTO();
			relationDTO.setSettlementCode(requestDTO.getSettlementCode());
			// Relations must be read before they are deleted two steps below, because
			// unSettleStatusWithTx needs their types and ids to know which bills to release.
			List<StmSupplierSettlementRelationPO> relationList = stmSupplierSettlementRelationManage.querySettlementRelationList(relationDTO);
			this.unSettleStatusWithTx(relationList);

			stmSupplierSettlementRelationManage.deleteSettlementRelationWithTx(requestDTO.getSettlementCode());
			Map<String,Object> context= Maps.newHashMap();
			context.put("operatorType", "删除");
			LogHelper.logOperation("删除结算单","StmSupplierSettlement",requestDTO.getSettlementCode(),context);
		}
	}

	/**
	 * Saves an edited settlement: status back to WAIT_CONFIRM, stores and relations diffed against
	 * what is stored, then amounts recalculated.
	 */
	@Override
	public void updateStmSupplierSettlementWithTx(StmSupplierSettlementDTO requestDTO) throws Exception {
		StmSupplierSettlementPO po;
		if(requestDTO==null || StringUtils.isBlank(requestDTO.getSettlementCode())) {
			throw OdyExceptionFactory.businessException("060045", new Object[0]);
		} else {
			this.check(requestDTO);

			po = new StmSupplierSettlementPO();
			po.setSettlementCode(requestDTO.getSettlementCode());
			// Any edit, including one of a refused settlement, sends it back to WAIT_CONFIRM, so
			// it has to be confirmed and audited again.
			po.setStatus(StmSupplierSettlementConst.STATUS.WAIT_CONFIRM);
			stmSupplierSettlementMapper.updateStmSupplierSettlementByCode(po);

			// Stores first, then relations; the relation step also moves bill settle statuses, and
			// updateAmount runs only after both, on a po that holds just the code, status and
			// company.
			updateStmSupplierSettlementStoreWithTx(requestDTO);
			updateStmSupplierSettlementRelationWithTx(requestDTO);
			po.setCompanyId(SystemContext.getCompanyId());
			stmSupplierSettlementMapper.updateAmount(po);

			Map<String,Object> context= Maps.newHashMap();
			context.put("operatorType", "编辑");
			LogHelper.logOperation("更新结算单","StmSupplierSettlement",requestDTO.getSettlementCode(),context);
		}
	}

	/**
	 * Approves or refuses a settlement that is waiting for audit, recording the auditor and time,
	 * and on approval moves every linked bill to settle status 3.
	 */
	@Override
	public void auditStmSupplierSettlementWithTx(StmSupplierSettlementDTO requestDTO) throws Exception {
		Long companyId;
		StmSupplierSettlementRelationDTO relationDTO;
		List<StmSupplierSettlementRelationPO> relationList;
		// Settlement type, code and audit type are all required; missing any gives business error
		// 060045.
		if(requestDTO==null || requestDTO.getSettlementType() == null || StringUtils.isBlank(requestDTO.getSettlementCode())
				|| requestDTO.getAuditType() == null) {
			throw OdyExceptionFactory.businessException("060045", new Object[0]);
		} else {
			StmSupplierSettlementDTO queryDTO = new StmSupplierSettlementDTO();
			queryDTO.setCompanyId(SystemContext.getCompanyId());
			queryDTO.setSettlementCode(requestDTO.getSettlementCode());
			List<StmSupplierSettlementDTO> existList = stmSupplierSettlementMapper.queryStmSupplierSettlementList(queryDTO);
			if(existList == null || existList.isEmpty()) {
				throw OdyExceptionFactory.businessException("060471", new Object[]{requestDTO.getSettlementCode()});
			}
			// Only WAIT_AUDIT settlements can be audited; unlike check, a draft or refused one is
			// rejected here with 060472.
			if(!StmSupplierSettlementConst.STATUS.WAIT_AUDIT.equals(existList.get(0).getStatus())) {
				throw OdyExceptionFactory.businessException("060472", new Object[]{requestDTO.getSettlementCode()});
			}

			StmSupplierSettlementPO poModel = new StmSupplierSettlementPO();
			poModel.setSettlementCode(requestDTO.getSettlementCode());
			poModel.setAuditUsername(UserContainer.getUserInfo().getUsername());
			poModel.setAuditTime(new Date());
			// Audit type 1 approves; every other value, not just a specific refuse code, refuses.
			poModel.setStatus(1 == requestDTO.getAuditType() ? StmSupplierSettlementConst.STATUS.AUDIT_PASS_WAIT_PAY : StmSupplierSettlementConst.STATUS.AUDIT_REFUSE);

			stmSupplierSettlementMapper.updateStmSupplierSettlementByCode(poModel);

			companyId = SystemContext.getCompanyId();
			relationDTO = new StmSupplierSettlementRelationDTO();
			relationDTO.setSettlementCode(requestDTO.getSettlementCode());
			relationDTO.setCompanyId(companyId);
			relationList = stmSupplierSettlementRelationManage.querySettlementRelationList(relationDTO);
			// Bills change only on approval; on refusal they keep the settle status they got when
			// attached. Invoice relations are not sorted by handleStmRelationIdList, so invoices
			// are never updated here.
			if(1 == requestDTO.getAuditType()){
				List<Long> purchaseIdList = new ArrayList<Long>();
				List<Long> feeIdList = new ArrayList<Long>();
				List<Long> soIdList = new ArrayList<Long>();
				if(CollectionUtils.isNotEmpty(relationList)) {
					for (StmSupplierSettlementRelationPO po : relationList) {
						this.handleStmRelationIdList(purchaseIdList, feeIdList, soIdList, po.getRelationType(), po.getRelationId());
					}
				}
				if(purchaseIdList.size() > 0) {
					ChkSupplierPurchaseDTO purchaseDTO = new ChkSupplierPurchaseDTO();
					purchaseDTO.setCompanyId(companyId);
					purchaseDTO.setSettleOrderCode(requestDTO.getSettlementCode());
					purchaseDTO.setIdList(purchaseIdList);
					purchaseDTO.setSettleStatus(3);
					chkSupplierPurchaseManage.batchUpdateSettleStatusWithTx(purchaseDTO);
				}
				if(feeIdList.size() > 0) {
					ApSupplierFeeBillDTO feeBillDTO = new ApSupplierFeeBillDTO();
					feeBillDTO.setCompanyId(companyId);
					feeBillDTO.setSettlementCode(requestDTO.getSettlementCode());
					feeBillDTO.setIdList(feeIdList);
					feeBillDTO.setSettlementStatus(3);
					// Fee bills also get a payment time of now on approval; the purchase and sales
					// reconciliations get no time.
					feeBillDTO.setPaymentTime(new Date());
					apSupplierFeeBillManage.batchUpdateSettleStatusWithTx(feeBillDTO);
				}
				if(soIdList.size() > 0) {
					ChkSupplierSoBillDTO soBillDTO = new ChkSupplierSoBillDTO();
					soBillDTO.setCompanyId(companyId);
					soBillDTO.setSettleOrderCode(requestDTO.getSettlementCode());
					soBillDTO.setIdList(soIdList);
					soBillDTO.setSettleStatus(3);
					chkSupplierBillManage.batchUpdateSettleStatusWithTx(soBillDTO);
				}
			}

			Map<String, Object> context = Maps.newHashMap();
			context.put("operatorType","审核");
			LogHelper.logOperation(1 == requestDTO.getAuditType() ? "审核通过结算单" : "审核拒绝结算单", "StmSupplierSettlement", requestDTO.getSettlementCode(),context);
		}
	}

	/**
	 * Moves a draft or refused settlement to WAIT_AUDIT after check passes; bills and amounts are
	 * not touched.
	 */
	@Override
	public void confirmStmSupplierSettlementWithTx(StmSupplierSettlementDTO requestDTO) throws Exception {
		StmSupplierSettlementPO poModel;
		if(requestDTO==null || requestDTO.getSettlementType() == null || StringUtils.isBlank(requestDTO.getSettlementCode())) {
			throw OdyExceptionFactory.businessException("060045", new Object[0]);
		} else {
			check(requestDTO);

			poModel = new StmSupplierSettlementPO();
			poModel.setSettlementCode(requestDTO.getSettlementCode());
			poModel.setStatus(StmSupplierSettlementConst.STATUS.WAIT_AUDIT);
			stmSupplierSettlementMapper.updateStmSupplierSettlementByCode(poModel);

			Map<String,Object> context= Maps.newHashMap();
			context.put("operatorType", "确认");
			LogHelper.logOperation("确认结算单","StmSupplierSettlement",requestDTO.getSettlementCode(),context);
		}
	}

	/**
	 * Puts the settlement back to WAIT_CONFIRM whatever its current status, since neither
	 * existence nor status is checked before the update.
	 */
	@Override
	public void resetStmSupplierSettlementWithTx(StmSupplierSettlementDTO requestDTO) throws Exception {
		if(requestDTO==null || StringUtils.isBlank(requestDTO.getSettlementCode()) || requestDTO.getSettlementType() == null) {
			throw OdyExceptionFactory.businessException("060045", new Object[0]);
		} else {
			StmSupplierSettlementPO poModel = new StmSupplierSettlementPO();
			poModel.setStatus(StmSupplierSettlementConst.STATUS.WAIT_CONFIRM);
			poModel.setSettlementCode(requestDTO.getSettlementCode());
			stmSupplierSettlementMapper.updateStmSupplierSettlementByCode(poModel);
			Map<String,Object> context= Maps.newHashMap();
			context.put("operatorType", "重置");
			LogHelper.logOperation("重置结算单","StmSupplierSettlement",requestDTO.getSettlementCode(),context);
		}
	}

	/**
	 * Inserts a new settlement from the request, then its store rows and relation rows, marks the
	 * linked bills as settled into it and recalculates amounts.
	 */
	@Override
	public void addStmSupplierSettlementWithTx(StmSupplierSettlementDTO requestDTO) throws Exception {
		if(requestDTO==null || StringUtils.isBlank(requestDTO.getSettlementCode()) || requestDTO.getSettlementType() == null || StringUtils.isBlank(requestDTO.getMerchantCode())) {
			throw OdyExceptionFactory.businessException("060045", new Object[0]);
		} else {
			StmSupplierSettlementPO po = new StmSupplierSettlementPO();
			// All request fields are copied first, so the three statuses set next override
			// anything the caller sent for them.
			BeanUtils.copyProperties(requestDTO, po);
			//设置默认值进去
			po.setStatus(StmSupplierSettlementConst.STATUS.WAIT_CONFIRM);// 待确认
			po.setPaymentStatus(StmSupplierSettlementConst.PAYMENT_STATUS.WAIT_PAY);
			po.setSupplierConfirmStatus(StmSupplierSettlementConst.SUPPLIER_CONFIRM_STATUS.WAIT_CONFIRM);//待供货商确认
			//调用底层Mapper的方法
			stmSupplierSettlementMapper.insert(po);

			//新增结算店铺和结算关系
			if(requestDTO.getStoreList() != null && requestDTO.getStoreList().size() > 0) {
				for(StmSupplierSettlementStoreDTO dto : requestDTO.getStoreList()) {
					dto.setSettlementCode(requestDTO.getSettlementCode());
					dto.setCompanyId(requestDTO.getCompanyId());
					dto.setCreateUserid(requestDTO.getCreateUserid());
					dto.setCreateUsername(requestDTO.getCreateUsername());
					dto.setCreateTime(requestDTO.getCreateTime());
					dto.setIsDeleted(0L);
				}
				stmSupplierSettlementStoreManage.batchInsertSettlementStoreWithTx(requestDTO.getStoreList());
			}
			// Inserts the relation rows and moves the linked bills to settle status 2; a null or
			// empty relation list does neither.
			this.settleStatusWithTx(requestDTO.getRelationList(), requestDTO);
			// Amounts are recalculated after the relations exist, on the same po that was
			// inserted, with the company taken from the system context.
			po.setCompanyId(SystemContext.getCompanyId());
			stmSupplierSettlementMapper.updateAmount(po);
			Map<String,Object> context= Maps.newHashMap();
			context.put("operatorType", "新增");
			LogHelper.logOperation("新增结算单","StmSupplierSettlement",requestDTO.getSettlementCode(),context);
		}
	}

	/**
	 * Bulk status update passed straight to the mapper; only an empty or null list is rejected.
	 */
	@Override
	public void updateStmSupplierSettlementStatusWithTx(List<StmSupplierSettlementDTO> query) throws Exception {
		if(query == null || query.size() == 0) {
			throw OdyExceptionFactory.businessException("060045", new Object[0]);
		}
		stmSupplierSettlementMapper.updateStmSupplierSettlementStatus(query);
	}

	/**
	 * Builds a settlement from one supplier invoice, links the invoice to it and marks the
	 * purchase reconciliations named on the invoice's lines as settled into it.
	 */
	@Override
	public void createStmByInvoiceWithTx(Long invoiceId) throws Exception {
		if (invoiceId == null) {
			throw OdyExceptionFactory.businessException("060045", new Object[0]);
		}
		ApSupplierInvoiceVO invoice = invoiceWriteManage.getById(invoiceId);
		if (invoice == null) {
			throw OdyExceptionFactory.businessException("060148", new Object[0]);
		}

		StmSupplierSettlementPO po = new StmSupplierSettlementPO();
		// One generated id serves as the settlement code, the relation's settlement code and the
		// key of the final operation log.
		Long id=SEQUtil.getUUID();
		po.setSettlementCode(String.valueOf(id));
		po.setSettlementType(StmSupplierSettlementConst.SETTLEMENT_TYPE.SELL);
		po.setSettleObjType(invoice.getSettleObjType());
		po.setSettleObjId(invoice.getSettleObjId());
		po.setSettleObjCode(invoice.getSettleObjCode());
		po.setSettleObjName(invoice.getSettleObjName());
		CurrencyTypeDTO currencyTypeDto = new CurrencyTypeDTO();
		currencyTypeDto.setCompanyId(invoice.getCompanyId());
		// The invoice company's base currency is used, so the exchange rate is fixed at 1.
		CurrencyTypePO currencyType = currencyTypeManage.getBaseCurrencyType(currencyTypeDto);
		po.setCurrencyCode(currencyType.getCurrencyCode());
		po.setExchangeRate(BigDecimal.ONE);
		po.setSupplierCode(invoice.getSupplierCode());
		po.setSupplierName(invoice.getSupplierName());
		po.setMerchantId(invoice.getMerchantId());
		po.setMerchantCode(invoice.getMerchantCode());
		po.setMerchantName(invoice.getMerchantName());
		// The invoice's taxed amount fills the invoice, reconciled-bill and settle-with-tax
		// amounts alike; only the tax amount comes from a separate field.
		po.setInvoiceAmt(invoice.getInvoiceTaxedAmt());
		po.setChkBillWithTaxAmt(invoice.getInvoiceTaxedAmt());
		po.setSettleWithTaxAmt(invoice.getInvoiceTaxedAmt());
		po.setSettleTaxAmt(invoice.getInvoiceTaxAmt());
		// The new settlement starts approved and awaiting payment, skipping the confirm and audit
		// steps, and takes the invoice's auditor and audit time.
		po.setStatus(StmSupplierSettlementConst.STATUS.AUDIT_PASS_WAIT_PAY);
		po.setPaymentStatus(StmSupplierSettlementConst.PAYMENT_STATUS.WAIT_PAY);
		po.setSupplierConfirmStatus(StmSupplierSettlementConst.SUPPLIER_CONFIRM_STATUS.WAIT_CONFIRM);
		po.setIsDeleted((long)CommonConst.IS_DELETED_NO);
		po.setCompanyId(invoice.getCompanyId());
		po.setAuditUsername(invoice.getAuditUsername());
		po.setAuditTime(invoice.getAuditTime());
		stmSupplierSettlementMapper.insert(po);

		// A single INVOICE relation ties the invoice to the new settlement.
		List<StmSupplierSettlementRelationDTO> relationList = new ArrayList<>();
		StmSupplierSettlementRelationDTO dto = new StmSupplierSettlementRelationDTO();
		dto.setRelationId(invoiceId);
		dto.setRelationType(StmSupplierSettlementConst.SETTLEMENT_RELATION_TYPE.INVOICE);
		dto.setSettlementCode(String.valueOf(id));
		dto.setIsDeleted((long)CommonConst.IS_DELETED_NO);
		dto.setCompanyId(invoice.getCompanyId());
		relationList.add(dto);
		stmSupplierSettlementRelationManage.batchInsertSettlementRelationWithTx(relationList);

		//更新chk_supplier_purchase状态
		List<ApSupplierInvoiceDetailPO> invoiceDetailList = apSupplierInvoiceDetailMapper.list(
				new Q(new String[]{"chkOrderCode"})
						.eq("invoiceId",invoiceId)
						.selectAll());
		// Several invoice lines can point to the same reconciliation order, so codes are
		// de-duplicated before the lookup.
		List<String> chkOrderList = invoiceDetailList
				.stream()
				.map(ApSupplierInvoiceDetailPO::getChkOrderCode)
				.distinct()
				.collect(Collectors.toList());
		// Only the id, order code and invoice status columns are loaded; that is all the loop
		// below reads.
		List<ChkSupplierPurchasePO> chkSupplierPurchaseList = chkSupplierPurchaseMapper.list(new Q(new String[]{"id", "chkOrderCode", "invoiceStatus"})
				.in("chkOrderCode", chkOrderList));
		List<ChkSupplierPurchasePO> csplFinish = new ArrayList<>();
		List<ChkSupplierPurchasePO> csplPartFinish = new ArrayList<>();
		// Invoice status 2 gives settle status 3 and 3 gives settle status 4; any other status
		// leaves the row out. Example: rows with invoice status 2, 3 and 1 end as 3, 4 and
		// unchanged.
		for (ChkSupplierPurchasePO item : chkSupplierPurchaseList){
			if (item.getInvoiceStatus() == 2){//完全开票
				item.setSettleOrderCode(po.getSettlementCode());
				item.setSettleStatus(3);
				csplFinish.add(item);
			} else if (item.getInvoiceStatus() == 3){//部分开票
				item.setSettleOrderCode(po.getSettlementCode());
				item.setSettleStatus(4);
				csplPartFinish.add(item);
			}
		}
		log.info("对账单更新status信息：" + JSON.toJSONString(chkSupplierPurchaseList));
		// The batch updates write only these two columns, restricted to the ids of each group.
		String[] fileds = new String[]{"settleStatus", "settleOrderCode"};
		if (CollectionUtils.isNotEmpty(csplFinish)){
			List<Long> ids = csplFinish.stream().map(ChkSupplierPurchasePO::getId).collect(Collectors.toList());
			chkSupplierPurchaseMapper.batchUpdate(new BU(csplFinish, fileds).in("id", ids));
		}
		if (CollectionUtils.isNotEmpty(csplPartFinish)){
			List<Long> ids = csplPartFinish.stream().map(ChkSupplierPurchasePO::getId).collect(Collectors.toList());
			chkSupplierPurchaseMapper.batchUpdate(new BU(csplPartFinish, fileds).in("id", ids));
		}
		// One operation log is written per updated reconciliation, with the current user's id and
		// name.
		List<ChkSupplierPurchasePO> list = new ArrayList<>(csplFinish.size() + csplPartFinish.size());
		list.addAll(csplFinish);
		list.addAll(csplPartFinish);
		for (ChkSupplierPurchasePO p : list){
			Map<String,Object> context= Maps.newHashMap();
			context.put("operatorType", "加入结算单");
			context.put("createuserid", UserContainer.getUserInfo().getUserId());
			context.put("createUsername", UserContainer.getUserInfo().getUsername());
			LogHelper.logOperation("加入结算单","ChkSupplierPurchase",p.getChkOrderCode(),context);
		}

		Map<String,Object> context= Maps.newHashMap();
		context.put("operatorType", "新增");
		LogHelper.logOperation("新增结算单","StmSupplierSettlement",id.toString(),context);
	}

	/**
	 * Loads the settlement by code within the current company and throws 060471 if missing or
	 * 060472 unless its status is WAIT_CONFIRM or AUDIT_REFUSE; callers read the first row of the
	 * returned list.
	 */
	private List<StmSupplierSettlementDTO> check(StmSupplierSettlementDTO requestDTO) throws Exception{
		StmSupplierSettlementDTO queryDTO = new StmSupplierSettlementDTO();
		queryDTO.setCompanyId(SystemContext.getCompanyId());
		queryDTO.setSettlementCode(requestDTO.getSettlementCode());
		List<StmSupplierSettlementDTO> dto = stmSupplierSettlementMapper.queryStmSupplierSettlementList(queryDTO);
		if(dto == null || dto.isEmpty()) {
			throw OdyExceptionFactory.businessException("060471", new Object[]{requestDTO.getSettlementCode()});
		}
		if(!StmSupplierSettlementConst.STATUS.WAIT_CONFIRM.equals(dto.get(0).getStatus()) && !StmSupplierSettlementConst.STATUS.AUDIT_REFUSE.equals(dto.get(0).getStatus())) {
			throw OdyExceptionFactory.businessException("060472", new Object[]{requestDTO.getSettlementCode()});
		}
		return dto;
	}

	/**
	 * 更新结算店铺
	 * @param requestDTO
	 * @throws Exception
	 */
	private void updateStmSupplierSettlementStoreWithTx(StmSupplierSettlementDTO requestDTO) throws Exception {
		// Diffs the requested stores against stored ones by store code. Example: stored A and B,
		// requested B and C gives C inserted and A deleted by id; B is kept as is. An empty or
		// null request list deletes every store of the settlement.
		if(requestDTO.getStoreList() != null && requestDTO.getStoreList().size() > 0) {
			List<StmSupplierSettlementStoreDTO> addList = new ArrayList<StmSupplierSettlementStoreDTO>();
			List<Long> deleteList = new ArrayList<Long>();
			//查询结算单已绑定门店
			StmSupplierSettlementStoreDTO queryDTO = new StmSupplierSettlementStoreDTO();
			queryDTO.setSettlementCode(requestDTO.getSettlementCode());
			List<StmSupplierSettlementStorePO> queryList = stmSupplierSettlementStoreManage.queryStmSupplierSettlementStoreList(queryDTO);
			Map<String, StmSupplierSettlementStorePO> storeMap = new HashMap<String, StmSupplierSettlementStorePO>();
			if(queryList != null && queryList.size() > 0) {
				for(StmSupplierSettlementStorePO store : queryList) {
					storeMap.put(store.getStoreCode(), store);
				}
			}
			//获取本次修改的门店结算关系
			for(StmSupplierSettlementStoreDTO dto : requestDTO.getStoreList()) {
				if(storeMap.get(dto.getStoreCode()) != null) {
					storeMap.remove(dto.getStoreCode());
				}else {
					addList.add(dto);
				}
			}
			for(StmSupplierSettlementStorePO store : storeMap.values()) {
				deleteList.add(store.getId());
			}
			if(addList.size() > 0) {
				stmSupplierSettlementStoreManage.batchInsertSettlementStoreWithTx(addList);
			}
			if(deleteList.size() > 0) {
				stmSupplierSettlementStoreManage.deleteSettlementStoreWithTx(deleteList);
			}
		}else {
			stmSupplierSettlementStoreManage.deleteSettlementStoreWithTx(requestDTO.getSettlementCode());
		}
	}

	/**
	 * 更新结算单关系表
	 * @param request
	 * @throws Exception
	 */
	private void updateStmSupplierSettlementRelationWithTx(StmSupplierSettlementDTO request) throws Exception {
		// Diffs requested relations against stored ones by relation id. Example: stored 10 and 11,
		// requested 11 and 12 gives 12 inserted and settled, 10 released and its row deleted, 11
		// kept. An empty or null request list releases and deletes all relations.
		if(request.getRelationList() != null && request.getRelationList().size() > 0) {
			List<StmSupplierSettlementRelationDTO> addList = new ArrayList<StmSupplierSettlementRelationDTO>();
			List<Long> deleteList = new ArrayList<Long>();
			List<StmSupplierSettlementRelationPO> deleteRelationList = new ArrayList<StmSupplierSettlementRelationPO>();
			//查询结算单已绑定对账
			StmSupplierSettlementRelationDTO query = new StmSupplierSettlementRelationDTO();
			query.setSettlementCode(request.getSettlementCode());
			List<StmSupplierSettlementRelationPO> queryList = stmSupplierSettlementRelationManage.querySettlementRelationList(query);
			Map<Long, StmSupplierSettlementRelationPO> relationMap = new HashMap<Long, StmSupplierSettlementRelationPO>();
			if(queryList != null && queryList.size() > 0) {
				for(StmSupplierSettlementRelationPO po : queryList) {
					relationMap.put(po.getRelationId(), po);
				}
			}
			//获取本次修改的结算单对账关系
			for(StmSupplierSettlementRelationDTO relation : request.getRelationList()) {
				if(relationMap.get(relation.getRelationId()) != null) {
					relationMap.remove(relation.getRelationId());
				}else {
					addList.add(relation);
				}
			}
			for(StmSupplierSettlementRelationPO po : relationMap.values()) {
				deleteList.add(po.getId());
				deleteRelationList.add(po);
			}
			// New relations are inserted and marked before dropped ones are released; the dropped
			// relation rows are deleted only afterwards.
			this.settleStatusWithTx(addList, request);
			this.unSettleStatusWithTx(deleteRelationList);
			if(deleteList.size() > 0) {
				stmSupplierSettlementRelationManage.deleteSettlementRelationWithTx(deleteList);
			}
		}else {
			StmSupplierSettlementRelationDTO query = new StmSupplierSettlementRelationDTO();
			query.setSettlementCode(request.getSettlementCode());
			List<StmSupplierSettlementRelationPO> queryList = stmSupplierSettlementRelationManage.querySettlementRelationList(query);
			this.unSettleStatusWithTx(queryList);
			stmSupplierSettlementRelationManage.deleteSettlementRelationWithTx(request.getSettlementCode());
		}
	}

	/**
	 * 获取返回值
	 * @param resultList
	 */
	   private List<StmSupplierSettlementDTO> handleResultList(List<StmSupplierSettlementDTO> resultList) {
			if(CollectionUtils.isEmpty(resultList)) {
				return resultList;
			}
		for(StmSupplierSettlementDTO result : resultList) {
			result.setStatusText(DictionaryUtil.getDicValue("stmSupplierSettlementStatus", result.getStatus()));
			result.setPaymentStatusText(DictionaryUtil.getDicValue("stmSupplierSettlementPaymentStatus", result.getPaymentStatus()));
			result.setSettlementTypeText(DictionaryUtil.getDicValue("stmSupplierSettlementType", result.getSettlementType()));
			result.setSupplierConfirmStatusText(DictionaryUtil.getDicValue("stmSupplierSettlementSupplierConfirmStatus", result.getSupplierConfirmStatus()));
			result.setSettleObjTypeText(DictionaryUtil.getDicValue("stmSupplierSettlementObjType", result.getSettleObjType()));
		}
		return resultList;
	}

	/**
	 * 获取查询参数
	 * @param query
	 * @return
	 */
	private StmSupplierSettlementDTO handleQueryParam(StmSupplierSettlementDTO query) {
		if(query == null) {
			return null;
		}
		query.setCompanyId(SystemContext.getCompanyId());
		query.setAuditTimeStart(FinDateUtils.getStartTimeOfDay(query.getAuditTimeStart()));
		query.setAuditTimeEnd(FinDateUtils.getEndTimeOfDay(query.getAuditTimeEnd()));
		query.setCreateTimeStart(FinDateUtils.getStartTimeOfDay(query.getCreateTimeStart()));
		query.setCreateTimeEnd(FinDateUtils.getEndTimeOfDay(query.getCreateTimeEnd()));
		query.setPaymentTimeStart(FinDateUtils.getStartTimeOfDay(query.getPaymentTimeStart()));
		query.setPaymentTimeEnd(FinDateUtils.getEndTimeOfDay(query.getPaymentTimeEnd()));
		return query;
	}

	/**
	 * 将结算关系分类
	 * @param purchaseIdList
	 * @param feeIdList
	 * @param soIdList
	 * @param relationType
	 * @param relationId
	 */
	private void handleStmRelationIdList(List<Long> purchaseIdList, List<Long> feeIdList,
			List<Long> soIdList, Integer relationType, Long relationId) {
		// Only purchase, fee and sales relations are sorted; invoice relations and any other type
		// are ignored by every caller.
		if(StmSupplierSettlementConst.SETTLEMENT_RELATION_TYPE.CHK_SUPPLIER_PURCHASE.equals(relationType)) {
			purchaseIdList.add(relationId);
		}else if(StmSupplierSettlementConst.SETTLEMENT_RELATION_TYPE.FEE_DETAIL.equals(relationType)){
			feeIdList.add(relationId);
		}else if(StmSupplierSettlementConst.SETTLEMENT_RELATION_TYPE.CHK_SUPPLIER_SALE.equals(relationType)){
			soIdList.add(relationId);
		}
	}

	/**
	 * 按关联类型将关联对账单的结算状态恢复为未结算
	 * @param relationList
	 */
	private void unSettleStatusWithTx(List<StmSupplierSettlementRelationPO> relationList) throws Exception {
		// Sets settle status 1 on all purchase, fee and sales bills in the list, one batch call
		// per type, without a settlement code; a null list does nothing.
		if(relationList != null) {
			//获取关联信息
			List<Long> purchaseIdList = new ArrayList<Long>();
			List<Long> feeIdList = new ArrayList<Long>();
			List<Long> soIdList = new ArrayList<Long>();
			Long companyId = SystemContext.getCompanyId();
			for(StmSupplierSettlementRelationPO po : relationList) {
				handleStmRelationIdList(purchaseIdList, feeIdList, soIdList, po.getRelationType(), po.getRelationId());
			}
			//更新采购对账单结算单
			if(purchaseIdList.size() > 0) {
				ChkSupplierPurchaseDTO purchase = new ChkSupplierPurchaseDTO();
				purchase.setIdList(purchaseIdList);
				purchase.setCompanyId(companyId);
				purchase.setSettleStatus(1);
				chkSupplierPurchaseManage.batchUpdateSettleStatusWithTx(purchase);
			}
			//更新费用对账单结算单
			if(feeIdList.size() > 0) {
				ApSupplierFeeBillDTO feeBill = new ApSupplierFeeBillDTO();
				feeBill.setCompanyId(companyId);
				feeBill.setIdList(feeIdList);
				feeBill.setSettlementStatus(1);
				apSupplierFeeBillManage.batchUpdateSettleStatusWithTx(feeBill);
			}
			//更新销售对账单结算单
			if(soIdList.size() > 0) {
				ChkSupplierSoBillDTO soBill = new ChkSupplierSoBillDTO();
				soBill.setIdList(soIdList);
				soBill.setCompanyId(companyId);
				soBill.setSettleStatus(1);
				chkSupplierBillManage.batchUpdateSettleStatusWithTx(soBill);
			}
		}
	}

	/**
	 * 保存结算关系，并按关联类型更新关联对账单的结算状态
	 * @param relationList
	 * @param request
	 */
	private void settleStatusWithTx(List<StmSupplierSettlementRelationDTO> relationList, StmSupplierSettlementDTO request) throws Exception {
		// Stamps each relation DTO in place with the settlement's code, company and creator and a
		// not-deleted flag, inserts them all, then sets settle status 2 and the settlement code on
		// the linked bills.
		if(relationList != null && relationList.size() > 0) {
			//获取关联信息
			List<Long> purchaseIdList = new ArrayList<Long>();
			List<Long> feeIdList = new ArrayList<Long>();
			List<Long> soIdList = new ArrayList<Long>();
			// Bill updates use the company from the system context, while the relation rows take
			// the company from the request.
			Long companyId = SystemContext.getCompanyId();
			for(StmSupplierSettlementRelationDTO dto : relationList) {
				dto.setSettlementCode(request.getSettlementCode());
				dto.setCompanyId(request.getCompanyId());
				dto.setCreateUserid(request.getCreateUserid());
				dto.setCreateUsername(request.getCreateUsername());
				dto.setCreateTime(request.getCreateTime());
				dto.setIsDeleted(0L);
				handleStmRelationIdList(purchaseIdList, feeIdList, soIdList, dto.getRelationType(), dto.getRelationId());
			}
			//新增结算单关系
			stmSupplierSettlementRelationManage.batchInsertSettlementRelationWithTx(relationList);
			//更新采购对账单结算单
			if(purchaseIdList.size() > 0) {
				ChkSupplierPurchaseDTO purchase = new ChkSupplierPurchaseDTO();
				purchase.setCompanyId(companyId);
				purchase.setIdList(purchaseIdList);
				purchase.setSettleOrderCode(request.getSettlementCode());
				purchase.setSettleStatus(2);
				chkSupplierPurchaseManage.batchUpdateSettleStatusWithTx(purchase);
			}
			//更新费用对账单结算单
			if(feeIdList.size() > 0) {
				ApSupplierFeeBillDTO feeBill = new ApSupplierFeeBillDTO();
				feeBill.setCompanyId(companyId);
				feeBill.setIdList(feeIdList);
				feeBill.setSettlementCode(request.getSettlementCode());
				feeBill.setSettlementStatus(2);
				apSupplierFeeBillManage.batchUpdateSettleStatusWithTx(feeBill);
			}
			//更新销售对账单结算单
			if(soIdList.size() > 0) {
				ChkSupplierSoBillDTO soBill = new ChkSupplierSoBillDTO();
				soBill.setCompanyId(companyId);
				soBill.setIdList(soIdList);
				soBill.setSettleOrderCode(request.getSettlementCode());
				soBill.setSettleStatus(2);
				chkSupplierBillManage.batchUpdateSettleStatusWithTx(soBill);
			}
		}
	}
}
