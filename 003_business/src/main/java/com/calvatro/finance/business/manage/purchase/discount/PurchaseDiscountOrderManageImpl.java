/*
 * Manages purchase discount orders through a status flow. Each order is a header row plus item
 * rows linked by discount code. The states are waiting-commit, waiting-audit, audit passed and
 * audit unpassed. Adding stores the order as waiting-commit, and commit moves it to waiting-audit.
 * A passed audit recomputes every item from its summary batch inventory row, hands the order to
 * the batch inventory helper and creates one supplier purchase reconciliation order per settlement
 * party type. An unpassed audit only saves the header. Updates diff the submitted items against
 * the stored ones to decide deletes, updates and inserts. They derive base-currency amounts as
 * exchange rate times original-currency amount. Only waiting-commit or audit-unpassed orders may
 * be edited or removed, checked against the stored status rather than the request.
 */
package com.calvatro.finance.business.manage.purchase.discount;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.Maps;
import com.ksyun.ks3.utils.StringUtils;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.architecture.oseq.client.SEQUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.common.utils.LogHelper;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.manage.chk.purchase.ChkSupplierPurchaseManage;
import com.calvatro.finance.business.manage.inventory.strategy.BatchInventoryHelper;
import com.calvatro.finance.business.manage.invoice.ValidationUtils;
import com.calvatro.finance.business.mapper.inventory.FinBatchInventoryMapper;
import com.calvatro.finance.business.mapper.purchase.discount.PurchaseDiscountOrderPOMapper;
import com.calvatro.finance.business.mapper.purchase.discount.PurchaseDiscountProductPOMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.constant.chk.purchase.ChkSupplierPurchaseConst;
import com.calvatro.finance.model.constant.purchase.DiscountOrderConst;
import com.calvatro.finance.model.dto.chk.purchase.ChkSupplierPurchaseDTO;
import com.calvatro.finance.model.dto.chk.purchase.ChkSupplierPurchaseDetailDTO;
import com.calvatro.finance.model.dto.purchase.discount.PurchaseDiscountOrderDTO;
import com.calvatro.finance.model.dto.purchase.discount.PurchaseDiscountProductDTO;
import com.calvatro.finance.model.po.inventory.FinBatchInventoryPO;
import com.calvatro.finance.model.po.purchase.discount.PurchaseDiscountOrderPO;
import com.calvatro.finance.model.po.purchase.discount.PurchaseDiscountProductPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import ody.soa.merchant.response.MerchantQueryDefaultMerchantResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.assertj.core.util.Lists;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 采购折让单service interface实现层
 */
@Service("purchaseDiscountOrderManage")
public class PurchaseDiscountOrderManageImpl implements PurchaseDiscountOrderManage {

	/**
	 * Reads and writes header rows; the paged list casts the result of queryDiscountOrderByParam
	 * to Page, which holds only when PageHelper intercepts that query.
	 */
	@Autowired
	private PurchaseDiscountOrderPOMapper  purchaseDiscountOrderPOMapper;
	/**
	 * Item rows, looked up and deleted by discount code, but batch-updated and batch-deleted by
	 * id.
	 */
	@Autowired
	private PurchaseDiscountProductPOMapper  purchaseDiscountProductPOMapper;
	/**
	 * Used only to read the summary ledger row for an item's batch inventory number when items are
	 * recomputed.
	 */
	@Autowired
	private FinBatchInventoryMapper finBatchInventoryMapper;
	
	/**
	 * Receives the fully recomputed order after an audit passes, before the reconciliation orders
	 * are generated.
	 */
	@Resource(name="batchInventoryHelper")
	private BatchInventoryHelper batchInventoryHelper;

	@Autowired
	private ChkSupplierPurchaseManage chkSupplierPurchaseManage;

	/**
	 * Supplies the default merchant used as settlement object for platform-settled reconciliation
	 * groups.
	 */
	@Autowired
	private MerchantServiceFacade merchantServiceFacade;


	/**
	 * 根据对应参数查询 折让单列表
	 */
	@Override
	public List<PurchaseDiscountOrderDTO>  queryDiscountListByParam(PurchaseDiscountOrderDTO discountDTO) throws Exception{
		// A null filter is rejected here, while the paged variant below accepts a null filter
		// object.
		if (discountDTO == null) {
			throw OdyExceptionFactory.businessException("060045");
		}
		// 重新设日期
		discountDTO.setCreateTimeStart(FinDateUtils.getStartTimeOfDay(discountDTO.getCreateTimeStart()));
		// Moving the start to the start of its day and the end to the end of its day makes a
		// date-only range include both whole days.
		discountDTO.setCreateTimeEnd(FinDateUtils.getEndTimeOfDay(discountDTO.getCreateTimeEnd()));
		List<PurchaseDiscountOrderDTO> discountOrderOutputDTOList = purchaseDiscountOrderPOMapper.queryDiscountOrderByParam(discountDTO);
		// Fills statusText on each row in place from the purchase.discountOrder.status dictionary;
		// the same list instance is returned.
		this.handlerOutputDTO(discountOrderOutputDTOList);
		return  discountOrderOutputDTOList;
	}
	/**
	 *查询业务单据列表带分页
	 */
	@Override
	public PageResult<PurchaseDiscountOrderDTO> queryDiscountOrderListPage(PagerRequestVO<PurchaseDiscountOrderDTO> pagerRequestVO)
			throws Exception {
		if (pagerRequestVO == null) {
			throw OdyExceptionFactory.businessException("060045");
		}
		// Both page number and page size must be present before PageHelper is started.
		if (pagerRequestVO.getItemsPerPage() == null || pagerRequestVO.getCurrentPage()==null) {
			throw OdyExceptionFactory.businessException("060084");
		}

		PurchaseDiscountOrderDTO queryDiscountOrderDTO = pagerRequestVO.getObj();
		// A null filter object is passed to the mapper as is; only a present filter gets its dates
		// widened.
		if (queryDiscountOrderDTO!= null) {
			// 重新设日期
			queryDiscountOrderDTO.setCreateTimeStart(FinDateUtils.getStartTimeOfDay(queryDiscountOrderDTO.getCreateTimeStart()));
			queryDiscountOrderDTO.setCreateTimeEnd(FinDateUtils.getEndTimeOfDay(queryDiscountOrderDTO.getCreateTimeEnd()));
		}
		// 调用分页方法 
		PageHelper.startPage(pagerRequestVO.getCurrentPage(), pagerRequestVO.getItemsPerPage());
		// PageHelper.startPage binds to the next query run on this thread, so no other query may
		// come between it and this call; the returned list is then a Page that also carries the
		// total row count.
		Page<PurchaseDiscountOrderDTO> page = (Page<PurchaseDiscountOrderDTO>) this.purchaseDiscountOrderPOMapper.queryDiscountOrderByParam(queryDiscountOrderDTO);  //分页结果
		// Status text is filled only for the rows of the current page.
		List<PurchaseDiscountOrderDTO> discountOrderOutputPOList = handlerOutputDTO(page.getResult());  //分页列表
		PageResult<PurchaseDiscountOrderDTO> pageResult = new PageResult<>();
		// The long total is narrowed to int for PageResult.
		pageResult.setTotal((int)page.getTotal());
		pageResult.setListObj(discountOrderOutputPOList);
		return pageResult;
	}

	/**
	 * 查询货品品项列表带分页
	 */

	@Override
	public PageResult<PurchaseDiscountProductDTO> queryPurchaseProductListWithPage(PagerRequestVO<PurchaseDiscountProductDTO> pagerRequestVO)
			throws Exception {
		if (pagerRequestVO == null) {
			throw OdyExceptionFactory.businessException("060045");
		}
		if (pagerRequestVO.getItemsPerPage() == null || pagerRequestVO.getCurrentPage()==null) {
			throw OdyExceptionFactory.businessException("060084");
		}

		PurchaseDiscountProductDTO queryDiscountProductDTO = pagerRequestVO.getObj();

		// 调用分页方法
		PageHelper.startPage(pagerRequestVO.getCurrentPage(), pagerRequestVO.getItemsPerPage());
		// Same startPage-then-single-query pairing as the order list; item rows are returned
		// without status translation, and the filter may be null.
		Page<PurchaseDiscountProductDTO> page = (Page<PurchaseDiscountProductDTO>) this.purchaseDiscountProductPOMapper.queryDiscountProductByParam(queryDiscountProductDTO);  //分页结果
		PageResult<PurchaseDiscountProductDTO> pageResult = new PageResult<>();
		pageResult.setTotal((int)page.getTotal());
		pageResult.setListObj(page.getResult());
		return pageResult;
	}
	/**
	 * 根据对应参数查询  货品品项列表
	 */
	@Override
	public List<PurchaseDiscountProductDTO>  queryPurchaseProductList(PurchaseDiscountProductDTO requestDTO) throws Exception{
		if (requestDTO == null) {
			throw OdyExceptionFactory.businessException("060045");
		}
		// A discount code is required, so this list never spans all orders; every internal caller
		// sets it from a stored order first.
		if(StringUtils.isBlank(requestDTO.getDiscountCode())){
			throw OdyExceptionFactory.businessException("060432");
		}
		List<PurchaseDiscountProductDTO> resultDTOs = purchaseDiscountProductPOMapper.queryDiscountProductByParam(requestDTO);
		return resultDTOs;
	}


	/**
	 * 查询 折让单详情
	 */
	@Override
	public PurchaseDiscountOrderDTO queryDiscountOrder(PurchaseDiscountOrderDTO discountItemDTO) throws Exception{
		// Looks up by id only, so the caller's DTO must be non-null; if the mapper finds no row,
		// reading its status below would throw NullPointerException.
		PurchaseDiscountOrderDTO resultDTO = purchaseDiscountOrderPOMapper.queryDiscountOrderById(discountItemDTO.getId());
		// The other lifecycle methods call this method to read the stored status before deciding
		// what is allowed.
		resultDTO.setStatusText(DictionaryUtil.getDicValue("purchase.discountOrder.status",resultDTO.getStatus()));
		return resultDTO;
	}

	/**
	 * 提交折让单
	 */
	@Override
	public void commitDiscountOrderWithTx(PurchaseDiscountOrderDTO discountDTO) throws Exception {
		if (discountDTO == null || discountDTO.getId() == null) {
			throw OdyExceptionFactory.businessException("060045");
		}
		// The state check uses the stored order, not the request, so a waiting-commit order is
		// required whatever status the caller sends.
		PurchaseDiscountOrderDTO currentDTO = this.queryDiscountOrder(discountDTO);
		if (!DiscountOrderConst.STATUS.WAIT_COMMIT.equals(currentDTO.getStatus())) {
			throw OdyExceptionFactory.businessException("060433");
		}
		PurchaseDiscountOrderPO discountPO = new PurchaseDiscountOrderPO();
		// Spring BeanUtils copies every matching property from the request, then the status is
		// forced to waiting-audit, overriding any status the request carried.
		BeanUtils.copyProperties(discountDTO, discountPO);
		discountPO.setStatus(DiscountOrderConst.STATUS.WAIT_AUDIT);
		this.purchaseDiscountOrderPOMapper.editDiscountOrder(discountPO);
	}
	/**
	 * 审核折让单
	 */
	@Override
	public void auditDiscountOrderWithTx(PurchaseDiscountOrderDTO discountDTO)
			throws Exception {
		if (discountDTO == null || discountDTO.getId() == null) {
			throw OdyExceptionFactory.businessException("060045");
		}
		// Only an order whose stored status is waiting-audit can be audited.
		PurchaseDiscountOrderDTO currentDTO = this.queryDiscountOrder(discountDTO);
		if (!DiscountOrderConst.STATUS.WAIT_AUDIT.equals(currentDTO.getStatus())) {
			throw OdyExceptionFactory.businessException("060434");
		}
		// The requested outcome, audit user and audit time are applied to the stored copy, so
		// every other field saved below comes from the database row, not the request.
		currentDTO.setStatus(discountDTO.getStatus());
		currentDTO.setAuditUsername(discountDTO.getAuditUsername());
		currentDTO.setAuditTime(discountDTO.getAuditTime());
		currentDTO.setAuditUserid(discountDTO.getAuditUserid());
		try {
			// A requested status other than passed or unpassed falls through both branches and
			// writes nothing, though the finally block still logs.
			if (DiscountOrderConst.STATUS.AUDIT_PASSED.equals(discountDTO.getStatus())) {
				PurchaseDiscountProductDTO queryPurchaseProductDTO = new PurchaseDiscountProductDTO();
				queryPurchaseProductDTO.setDiscountCode(currentDTO.getDiscountCode());
				//查询品项列表
				List<PurchaseDiscountProductDTO> resultDiscountProducts = this.queryPurchaseProductList(queryPurchaseProductDTO);
				// Stored items are reloaded so the recompute below works from what was saved, not
				// from the audit request.
				currentDTO.setDiscountProducts(resultDiscountProducts);
				
				// checkParam is false because the stored status is still waiting-audit, which
				// checkDeleteUpdateCondition would reject. With currentDTO's status now passed,
				// the header is saved as passed and each item is recomputed from its summary
				// inventory row.
				this.updateDiscountAndItemWithTx(currentDTO, false);
				
				// Runs after the header and items are saved, and receives currentDTO holding the
				// recomputed amounts.
				batchInventoryHelper.dealDiscountOrder(currentDTO);
				
			} else if (DiscountOrderConst.STATUS.AUDIT_UNPASSED.equals(discountDTO.getStatus())) {
				// 如果不通过 则为更新单据
				PurchaseDiscountOrderPO purchaseDiscountOrderPO = FinBeanUtils.transferObject(currentDTO, PurchaseDiscountOrderPO.class);
				// A rejection saves only the header with the new status and audit fields, leaving
				// items untouched; a later edit of an unpassed order resets it to waiting-audit.
				this.purchaseDiscountOrderPOMapper.editDiscountOrder(purchaseDiscountOrderPO);
			}
		} catch (Exception e) {
			// Any failure in either branch is logged and rethrown as a business exception wrapping
			// the cause.
			OdyExceptionFactory.log(e);
			throw OdyExceptionFactory.businessException(e, "060002");
		}finally {
			//审核通过后生成采购对账单
			if (currentDTO.getStatus().equals(DiscountOrderConst.STATUS.AUDIT_PASSED)){
				// Passes the request DTO; the called method re-reads the order and items by id, so
				// it sees what the passed branch saved.
				this.generateChkSupplierPurchaseOrder(discountDTO);

			}
			Map<String, Object> context = Maps.newHashMap();
			context.put("operatorType", "审核");// 操作
			// The log entry is written for every audit that got past the status check, whatever
			// the outcome.
			LogHelper.logOperation("审核采购折让单", "PurchaseDiscountOrder", discountDTO.getId().toString(), context);
		}
	}

	/**
	 * 删除折让单
	 */
	@Override
	public void removeDiscountOrderWithTx(PurchaseDiscountOrderDTO discountDTO) throws Exception {
		if (discountDTO == null || discountDTO.getId() == null) {
			throw OdyExceptionFactory.businessException("060045");
		}
		// 是否允许删除
		this.checkDeleteUpdateCondition(discountDTO);
		// The discount code comes from the stored order because the request needs only an id. It
		// is read before the header row is deleted, since item rows are removed by that code
		// afterwards.
		PurchaseDiscountOrderDTO resultDTO = this.queryDiscountOrder(discountDTO);
		//主表删除
		purchaseDiscountOrderPOMapper.deleteDiscountOrder(discountDTO.getId());
		//折让品项删除
		purchaseDiscountProductPOMapper.deleteDiscountProduct(resultDTO.getDiscountCode());
		Map<String, Object> context = Maps.newHashMap();
		context.put("operatorType", "删除");// 操作
		LogHelper.logOperation("删除采购折让单", "PurchaseDiscountOrder", discountDTO.getId().toString(), context);

	}

	/**
	 * 更新折让单及品项
	 */
	@Override
	public void updateDiscountAndItemWithTx(PurchaseDiscountOrderDTO updateDiscountDTO, boolean checkParam) throws Exception {
		// With checkParam false, both the editable-status check and the required-field check are
		// bypassed; the audit path relies on this.
		if (checkParam) {
			// 检查 更新 的状态
			this.checkDeleteUpdateCondition(updateDiscountDTO);
			// 检查 入参合法性
			this.checkAddDiscountInputDTO(updateDiscountDTO);
		}
		//根据批次库存台账 生成折让品项
		updateDiscountProduct(updateDiscountDTO);
		//折让单号
		String  discountCode = updateDiscountDTO.getDiscountCode();
		//输入的品项列表
		List<PurchaseDiscountProductDTO> updateDiscountProducts = updateDiscountDTO.getDiscountProducts();
		//增值税金额 (本位币)
		BigDecimal discountWithTaxBcAmt  = BigDecimal.ZERO;
		//不含税金额(本位币)
		BigDecimal discountWithoutTaxBcAmt  = BigDecimal.ZERO;
		//增值税额(本位币)
		BigDecimal discountTaxBcAmt  = BigDecimal.ZERO;

		//本位币种编码
		String bcCurrencyCode = null; 
		// Item amounts must already be filled by updateDiscountProduct above, since every
		// base-currency value below is an original-currency amount times the item's exchange rate.
		List<PurchaseDiscountProductPO> updateDiscountProductPOs = new ArrayList<>();
		List<PurchaseDiscountProductPO> saveDiscountProductPOs = new ArrayList<>();

		// Stored item ids absent from the input collect here for one batch delete.
		List<Long> deteleDiscountProductIDs = new ArrayList<>();
		// Ids of submitted items that already exist; any stored id not in this list gets deleted.
		List<Long> inputDiscountProductIds = new ArrayList<>();

		//查询单号下已有的品项数据 （输入主键为空则新增，不为空则更新，已有数据不在输入中则删除）
		PurchaseDiscountProductDTO queryDTO = new PurchaseDiscountProductDTO();
		queryDTO.setDiscountCode(discountCode);
		// Stored items are read before anything is written, so the diff compares against the
		// pre-update state. Example: stored ids 1, 2, 3 and input ids 2 and null delete 1 and 3,
		// update 2 and insert the new item.
		List<PurchaseDiscountProductDTO> discountProductResultList  = this.queryPurchaseProductList(queryDTO);
		//遍历当前品项，并更新本位币金额
		for (PurchaseDiscountProductDTO discountProductDTO : updateDiscountProducts) {
			if (discountProductDTO.getId()!=null) {
				inputDiscountProductIds.add(discountProductDTO.getId());
			}
			//由原币换算本位币
			discountProductDTO.setDiscountWithoutTaxBcAmt(FinNumUtils.to6Sacle(discountProductDTO.getExchangeRate().multiply(discountProductDTO.getDiscountWithoutTaxAmt())));
			// Each base value is the item's exchange rate times the original amount, passed
			// through to6Sacle; a rate of 7.2 on a tax amount of 6.5 gives 46.8. Every item
			// therefore needs a non-null exchange rate and non-null amounts here, or multiply
			// throws NullPointerException.
			discountProductDTO.setDiscountTaxBcAmt(FinNumUtils.to6Sacle(discountProductDTO.getExchangeRate().multiply(discountProductDTO.getDiscountTaxAmt())));
			discountProductDTO.setDiscountWithTaxBcAmt(FinNumUtils.to6Sacle(discountProductDTO.getExchangeRate().multiply(discountProductDTO.getDiscountWithTaxAmt())));
			discountProductDTO.setPurchaseWithTaxUnitBcAmt(FinNumUtils.to6Sacle(discountProductDTO.getExchangeRate().multiply(discountProductDTO.getPurchaseWithTaxUnitAmt())));
			discountProductDTO.setPurchaseWithoutTaxBcAmt(FinNumUtils.to6Sacle(discountProductDTO.getExchangeRate().multiply(discountProductDTO.getPurchaseWithoutTaxAmt())));
			discountProductDTO.setPurchaseTaxBcAmt(FinNumUtils.to6Sacle(discountProductDTO.getExchangeRate().multiply(discountProductDTO.getPurchaseTaxAmt())));
			discountProductDTO.setPurchaseWithTaxUnitBcAmt(FinNumUtils.to6Sacle(discountProductDTO.getExchangeRate().multiply(discountProductDTO.getPurchaseWithTaxUnitAmt())));
			discountProductDTO.setPurchaseWithoutTaxUnitBcAmt(FinNumUtils.to6Sacle(discountProductDTO.getExchangeRate().multiply(discountProductDTO.getPurchaseWithoutTaxUnitAmt())));
			discountProductDTO.setDiscountWithTaxUnitBcAmt(FinNumUtils.to6Sacle(discountProductDTO.getExchangeRate().multiply(discountProductDTO.getDiscountWithTaxUnitAmt())));
			discountProductDTO.setDiscountWithoutTaxUnitBcAmt(FinNumUtils.to6Sacle(discountProductDTO.getExchangeRate().multiply(discountProductDTO.getDiscountWithoutTaxUnitAmt())));

			// Header base-currency totals sum the items' base-currency discount amounts; with no
			// items all three stay zero.
			discountWithTaxBcAmt = discountWithTaxBcAmt.add(discountProductDTO.getDiscountWithTaxBcAmt());
			discountWithoutTaxBcAmt = discountWithoutTaxBcAmt.add(discountProductDTO.getDiscountWithoutTaxBcAmt());
			discountTaxBcAmt = discountTaxBcAmt.add(discountProductDTO.getDiscountTaxBcAmt());
			// The header's base currency code is taken from the last item, so if items carried
			// different codes, only the last one reaches the header.
			bcCurrencyCode = discountProductDTO.getBcCurrencyCode();
		}
		PurchaseDiscountOrderPO updateDiscountPO = new PurchaseDiscountOrderPO();
		updateDiscountDTO.setBcCurrencyCode(bcCurrencyCode);
		updateDiscountDTO.setDiscountWithTaxBcAmt(discountWithTaxBcAmt);
		updateDiscountDTO.setDiscountWithoutTaxBcAmt(discountWithoutTaxBcAmt);
		updateDiscountDTO.setDiscountTaxBcAmt(discountTaxBcAmt);
		// Spring BeanUtils copies the totals set just above, together with the rest of the request
		// fields, into the header row.
		BeanUtils.copyProperties(updateDiscountDTO, updateDiscountPO);
		// Editing a rejected order sends it back to waiting-audit. A waiting-commit order keeps
		// its status, and the audit path saves its passed status unchanged.
		if(DiscountOrderConst.STATUS.AUDIT_UNPASSED.equals(updateDiscountPO.getStatus())){
			updateDiscountPO.setStatus(DiscountOrderConst.STATUS.WAIT_AUDIT);
		}
		//主表更新
		purchaseDiscountOrderPOMapper.editDiscountOrder(updateDiscountPO);
		// Stored rows whose id was not resubmitted are collected by id for deletion.
		for (PurchaseDiscountProductDTO resultDiscountProduct : discountProductResultList) {
			//原数据所属id 包含于新输入列表则更新 否则删除
			if (!inputDiscountProductIds.contains(resultDiscountProduct.getId())) {
				PurchaseDiscountProductPO deletePO  = new PurchaseDiscountProductPO();	
				deletePO.setIsDeleted(1L);
				deletePO.setId(resultDiscountProduct.getId());
				deteleDiscountProductIDs.add(deletePO.getId());
			}
		}
		// Submitted items with a positive id become updates; those with a null or non-positive id
		// are inserted under this order's code with the current company.
		for (PurchaseDiscountProductDTO inputDiscountProduct : updateDiscountProducts) {
			//主键不为空则更新 否则新增
			if (inputDiscountProduct.getId() != null && inputDiscountProduct.getId() > 0) {
				PurchaseDiscountProductPO updatePO = new PurchaseDiscountProductPO();
				updatePO.setId(inputDiscountProduct.getId());
				updatePO = FinBeanUtils.transferObject(inputDiscountProduct, PurchaseDiscountProductPO.class);
				updateDiscountProductPOs.add(updatePO);
			} else {
				PurchaseDiscountProductPO insertPO = new PurchaseDiscountProductPO();	
				insertPO = FinBeanUtils.transferObject(inputDiscountProduct, PurchaseDiscountProductPO.class);
				// New rows are bound to the order by discount code, not by header id, and start as
				// not deleted.
				insertPO.setDiscountCode(discountCode);
				insertPO.setIsDeleted(0L);
				insertPO.setCompanyId(SystemContext.getCompanyId());
				saveDiscountProductPOs.add(insertPO);
			}
		}
		// Deletes run before updates and inserts, and each batch mapper call is made only with a
		// non-empty list.
		if (!deteleDiscountProductIDs.isEmpty()) {
			purchaseDiscountProductPOMapper.batchDeleteDiscountProduct(deteleDiscountProductIDs);
		}
		if (!updateDiscountProductPOs.isEmpty()) {
			purchaseDiscountProductPOMapper.batchUpdateDiscountProduct(updateDiscountProductPOs);
		}
		if (!saveDiscountProductPOs.isEmpty()) {
			purchaseDiscountProductPOMapper.batchSaveDiscountProduct(saveDiscountProductPOs);
		}
		Map<String, Object> context = Maps.newHashMap();
		context.put("operatorType", "修改");// 操作
		LogHelper.logOperation("更新采购折让单", "PurchaseDiscountOrder", updateDiscountDTO.getId().toString(), context);
	}

	/**
	 * 生成 折让品项 并汇总折让金额到主单据
	 * @param currentDTO 主单据
	 */
	private void updateDiscountProduct( PurchaseDiscountOrderDTO currentDTO) {
		// Recomputes each item in place from the summary batch inventory row for its batch number,
		// then writes the sums of the original-currency discount amounts onto the header.
		List<PurchaseDiscountProductDTO> discountProducts = currentDTO.getDiscountProducts();
		//不含税金额合计
		BigDecimal discountWithoutTaxAmtAll = BigDecimal.ZERO;
		//增值税金额合计
		BigDecimal discountWithTaxAmtAll  = BigDecimal.ZERO;
		//增税额合计
		BigDecimal discountTaxAmtAll  = BigDecimal.ZERO;
		for (PurchaseDiscountProductDTO discountProduct : discountProducts) {
			//根据批次库存号 获取 对应的汇总库存台账
			String  batchInventoryNo = discountProduct.getBatchInventoryNo();
			FinBatchInventoryPO inventoryPO = new FinBatchInventoryPO();
			FinBatchInventoryPO resultInventoryPO = null;
			inventoryPO.setBatchInventoryNo(batchInventoryNo);
			//汇总台账
			inventoryPO.setInventorySumFlag(1);
			// Only summary rows (inventorySumFlag 1) are read, and exactly one must match the
			// batch number; none or several raise a business error carrying that number.
			List<FinBatchInventoryPO> batchInventoryPOS = finBatchInventoryMapper.selectList(inventoryPO);
			if(CollectionUtils.isEmpty(batchInventoryPOS)){
				throw OdyExceptionFactory.businessException("060435",batchInventoryNo);
			}
			if (batchInventoryPOS.size()>1) {
				throw OdyExceptionFactory.businessException("060436",batchInventoryNo);
			}
			resultInventoryPO =  batchInventoryPOS.get(0);

			//根据 台账金额 和 折让比例 生成 折让品项属性
			BigDecimal discountRate = discountProduct.getDiscountRate();
			//当前 库存数量
			BigDecimal currentNum = resultInventoryPO.getEndNum();
			// Stock must be positive; it is also the divisor for the unit amounts below, where
			// zero would throw ArithmeticException.
			if (currentNum.compareTo(BigDecimal.ZERO)<=0) {
				throw OdyExceptionFactory.businessException("060437");
			}
			//已经赋值过不需要重新赋值
			if(discountProduct.getDiscountWithoutTaxAmt().compareTo(discountProduct.getCurrentStockNum())==0){
				// When the item's discount-without-tax amount equals its current stock number, the
				// item is left as is and is not added to the header totals.
				continue;
			}
			//采购金额
			BigDecimal purchaseWithTaxAmt = resultInventoryPO.getEndWithTaxBcAmt();
			// Purchase amounts come from the ledger's ending base-currency amounts and are stored
			// in the item's plain purchase fields.
			BigDecimal  purchaseWithoutTaxAmt = resultInventoryPO.getEndWithoutTaxBcAmt();
			BigDecimal  purchaseTaxAmt   = resultInventoryPO.getEndTaxBcAmt();

			//增值税额
			discountProduct.setPurchaseTaxAmt(purchaseTaxAmt);
			//采购税率
			discountProduct.setPurchaseTaxRate(resultInventoryPO.getCostTaxRate());
			discountProduct.setPurchaseUnit(resultInventoryPO.getMpMeasureUnit());
			// The whole current stock is taken as both the stock figure and the discount quantity.
			discountProduct.setCurrentStockNum(currentNum);
			//现在默认折让数量为当前库存量
			discountProduct.setDiscountNum(currentNum);
			discountProduct.setMpId(resultInventoryPO.getMpId());
			discountProduct.setMpCode(resultInventoryPO.getMpCode());
			discountProduct.setMpName(resultInventoryPO.getMpName());
			discountProduct.setMpSpec(resultInventoryPO.getMpSpec());
			discountProduct.setPurchaseWithTaxUnitAmt(resultInventoryPO.getCostWithTaxUnitAmt());
			discountProduct.setPurchaseWithoutTaxUnitAmt(resultInventoryPO.getCostWithoutTaxUnitAmt());
			discountProduct.setPurchaseWithoutTaxAmt(resultInventoryPO.getEndWithoutTaxBcAmt());

			discountProduct.setPurchaseWithTaxAmt(resultInventoryPO.getEndWithTaxBcAmt());
			//入库单号
			discountProduct.setSrcBillCode(resultInventoryPO.getBillCode());
			// 折让金额(增值税以及增值税额)
			BigDecimal discountWithoutTaxAmt = FinNumUtils.to6Sacle(purchaseWithoutTaxAmt.multiply(discountRate).divide(BigDecimal.valueOf(100)));
			// Each discount amount is the ending amount times the rate, divided by 100; dividing
			// by 100 always yields an exact decimal, so no scale is needed. Example: 1000 without
			// tax at rate 5 gives 50, and 1130 with tax gives 56.5.
			BigDecimal discountWithTaxAmt = FinNumUtils.to6Sacle(purchaseWithTaxAmt.multiply(discountRate).divide(BigDecimal.valueOf(100)));
			BigDecimal discountTaxAmt = FinNumUtils.to6Sacle(purchaseTaxAmt.multiply(discountRate).divide(BigDecimal.valueOf(100)));

			// 折让单价不含税/含税
			BigDecimal discountWithoutTaxUnitAmt = FinNumUtils.to6Sacle(discountWithoutTaxAmt.divide(currentNum, 8, 4));
			// Unit discount is the line amount divided by current stock at scale 8 with rounding
			// mode 4 (HALF_UP), then to6Sacle. For example, 50 over 8 units gives 6.25, and 50
			// over 3 gives 16.66666667 before to6Sacle.
			BigDecimal discountWithTaxUnitAmt = FinNumUtils.to6Sacle(discountWithTaxAmt.divide(currentNum, 8, 4));

			//折让额
			discountProduct.setDiscountWithTaxAmt(discountWithTaxAmt);
			discountProduct.setDiscountWithoutTaxAmt(discountWithoutTaxAmt);
			discountProduct.setDiscountTaxAmt(discountTaxAmt);
			// Discount quantity is again the whole current stock, so this step never produces a
			// partial-quantity discount.
			discountProduct.setDiscountNum(currentNum);
			discountProduct.setDiscountWithoutTaxUnitAmt(discountWithoutTaxUnitAmt);
			discountProduct.setDiscountWithTaxUnitAmt(discountWithTaxUnitAmt);

			// Only recomputed items feed the header sums.
			discountWithoutTaxAmtAll = discountWithoutTaxAmtAll.add(discountWithoutTaxAmt);
			discountWithTaxAmtAll = discountWithTaxAmtAll.add(discountWithTaxAmt);
			discountTaxAmtAll = discountTaxAmtAll.add(discountTaxAmt);

		}
		// These header totals replace any sent in the request; with no items, or only skipped
		// ones, they are zero.
		currentDTO.setDiscountWithoutTaxAmt(discountWithoutTaxAmtAll);
		currentDTO.setDiscountWithTaxAmt(discountWithTaxAmtAll);
		currentDTO.setDiscountTaxAmt(discountTaxAmtAll);
	}

	/**
	 * 检查 根据Id主键 的获取到的 折让单状态 是否允许删除/更新
	 *
	 * @param checkDiscountDTO 含主键的折让单
	 * @throws Exception
	 */
	private void checkDeleteUpdateCondition(PurchaseDiscountOrderDTO checkDiscountDTO) throws Exception{
		// Both update and delete go through this check, which reads the stored order rather than
		// the caller's status.
		Long id = checkDiscountDTO.getId();
		if (id == null) {
			throw OdyExceptionFactory.businessException("060028");
		}
		PurchaseDiscountOrderDTO queryDTO =  new PurchaseDiscountOrderDTO();
		queryDTO.setId(id);
		PurchaseDiscountOrderDTO resultDTO = this.queryDiscountOrder(queryDTO);
		//只有待提交或审核不通过的单据可删除/更新
		if (!DiscountOrderConst.STATUS.WAIT_COMMIT.equals(resultDTO.getStatus()) && !DiscountOrderConst.STATUS.AUDIT_UNPASSED.equals(resultDTO.getStatus())) {
			// Waiting-audit and passed orders are locked against edit and delete.
			throw OdyExceptionFactory.businessException("060438");
		}
	}

	/**
	 * 添加折让单
	 */
	@Override
	public Long addDiscountOrderWithTx(PurchaseDiscountOrderDTO addDiscountDTO) throws Exception {
		Long id = null;
		// 检查 入参合法性
		this.checkAddDiscountInputDTO(addDiscountDTO);
		// The header id comes from the sequence service before any row is written, so it can also
		// be returned and logged.
		id = SEQUtil.getUUID();
		addDiscountDTO.setId(id);
		addDiscountDTO.setIsDeleted(0L);
		// A new order always starts as waiting-commit, whatever status the request carried, under
		// the company from SystemContext.
		addDiscountDTO.setStatus(DiscountOrderConst.STATUS.WAIT_COMMIT);
		addDiscountDTO.setCompanyId(SystemContext.getCompanyId());
		PurchaseDiscountOrderPO addDiscountOrderPO = new PurchaseDiscountOrderPO();
		//增值税总金额
		BigDecimal discountWithTaxBcAmt  = BigDecimal.ZERO;
		//不含税总金额
		BigDecimal discountWithoutTaxBcAmt  = BigDecimal.ZERO;
		//增值税额总金额
		BigDecimal discountTaxBcAmt  = BigDecimal.ZERO;
		//本位币种编码
		String bcCurrencyCode = null; 
		
		// Starts at zero and ends as the last item's exchange rate, which becomes the header's
		// rate.
		BigDecimal exchangeRate = BigDecimal.ZERO; 

		// 转换生成子单据
		List<PurchaseDiscountProductPO> addDiscountOrderPOS = FinBeanUtils
				.transferObjectList(addDiscountDTO.getDiscountProducts(), PurchaseDiscountProductPO.class);
		// Each converted item row is bound to the order by discount code, and its base amounts are
		// exchange rate times original amount; a rate of 2 on a discount of 50 gives 100.
		for (PurchaseDiscountProductPO addDiscountPO : addDiscountOrderPOS) {
			addDiscountPO.setDiscountCode(addDiscountDTO.getDiscountCode());
			addDiscountPO.setIsDeleted(0L);
			addDiscountPO.setCompanyId(SystemContext.getCompanyId());
			addDiscountPO.setDiscountWithoutTaxBcAmt(FinNumUtils.to6Sacle(addDiscountPO.getExchangeRate().multiply(addDiscountPO.getDiscountWithoutTaxAmt())));
			addDiscountPO.setDiscountTaxBcAmt(FinNumUtils.to6Sacle(addDiscountPO.getExchangeRate().multiply(addDiscountPO.getDiscountTaxAmt())));
			addDiscountPO.setDiscountWithTaxBcAmt(FinNumUtils.to6Sacle(addDiscountPO.getExchangeRate().multiply(addDiscountPO.getDiscountWithTaxAmt())));
			addDiscountPO.setPurchaseWithTaxUnitBcAmt(FinNumUtils.to6Sacle(addDiscountPO.getExchangeRate().multiply(addDiscountPO.getPurchaseWithTaxUnitAmt())));
			addDiscountPO.setPurchaseWithoutTaxBcAmt(FinNumUtils.to6Sacle(addDiscountPO.getExchangeRate().multiply(addDiscountPO.getPurchaseWithoutTaxAmt())));
			addDiscountPO.setPurchaseTaxBcAmt(FinNumUtils.to6Sacle(addDiscountPO.getExchangeRate().multiply(addDiscountPO.getPurchaseTaxAmt())));
			addDiscountPO.setPurchaseWithTaxUnitBcAmt(FinNumUtils.to6Sacle(addDiscountPO.getExchangeRate().multiply(addDiscountPO.getPurchaseWithTaxUnitAmt())));
			addDiscountPO.setPurchaseWithoutTaxUnitBcAmt(FinNumUtils.to6Sacle(addDiscountPO.getExchangeRate().multiply(addDiscountPO.getPurchaseWithoutTaxUnitAmt())));
			addDiscountPO.setDiscountWithTaxUnitBcAmt(FinNumUtils.to6Sacle(addDiscountPO.getExchangeRate().multiply(addDiscountPO.getDiscountWithTaxUnitAmt())));
			addDiscountPO.setDiscountWithoutTaxUnitBcAmt(FinNumUtils.to6Sacle(addDiscountPO.getExchangeRate().multiply(addDiscountPO.getDiscountWithoutTaxUnitAmt())));

			// Header base totals are the sums of the items' base discount amounts.
			discountWithTaxBcAmt = discountWithTaxBcAmt.add(addDiscountPO.getDiscountWithTaxBcAmt());
			discountWithoutTaxBcAmt = discountWithoutTaxBcAmt.add(addDiscountPO.getDiscountWithoutTaxBcAmt());
			discountTaxBcAmt = discountTaxBcAmt.add(addDiscountPO.getDiscountTaxBcAmt());
			bcCurrencyCode = addDiscountPO.getBcCurrencyCode();
			exchangeRate = addDiscountPO.getExchangeRate();
		}
		addDiscountDTO.setBcCurrencyCode(bcCurrencyCode);
		addDiscountDTO.setExchangeRate(exchangeRate);
		addDiscountDTO.setDiscountWithTaxBcAmt(discountWithTaxBcAmt);
		addDiscountDTO.setDiscountWithoutTaxBcAmt(discountWithoutTaxBcAmt);
		addDiscountDTO.setDiscountTaxBcAmt(discountTaxBcAmt);
		com.calvatro.util.BeanUtils.copyProperties(addDiscountDTO, addDiscountOrderPO);
		// 调用批量保存/插入方法
		purchaseDiscountOrderPOMapper.insertDiscountOrder(addDiscountOrderPO);
		purchaseDiscountProductPOMapper.batchSaveDiscountProduct(addDiscountOrderPOS);
		Map<String, Object> context = Maps.newHashMap();
		context.put("operatorType", "新增");// 操作
		LogHelper.logOperation("新增采购折让单", "PurchaseDiscountOrder", id.toString(), context);
		return id;
	}
	/**
	 * 出参转译
	 * @param discountDTOs 需要转译状态的列表
	 * @return List
	 */
	private List<PurchaseDiscountOrderDTO> handlerOutputDTO(List<PurchaseDiscountOrderDTO> discountDTOs){
		// Mutates each element in place; statusText is the dictionary value for the row's status
		// code.
		for (PurchaseDiscountOrderDTO resultDTO : discountDTOs) {
			resultDTO.setStatusText(DictionaryUtil.getDicValue("purchase.discountOrder.status",resultDTO.getStatus()));
		}
		return discountDTOs;
	}

	/**
	 * 检查 【添加折让单】的 入参 合法性和完整性
	 * 
	 * @param addDiscountDTO 入参
	 * @throws Exception
	 */
	private void checkAddDiscountInputDTO(PurchaseDiscountOrderDTO addDiscountDTO) throws Exception {
		// The header must carry a discount code, merchant id and supplier id, plus at least one
		// item.
		String[] necessaryFieldName = { "discountCode", "merchantId","supplierId"};
		ValidationUtils.checkNotNullByNecessary(addDiscountDTO, necessaryFieldName);
		if(CollectionUtils.isEmpty(addDiscountDTO.getDiscountProducts())) {
			throw OdyExceptionFactory.businessException("060439");
		}
		// Each item must carry both discount amounts and a discount rate; other item fields, such
		// as batch number or exchange rate, are not checked here.
		String[] itermNecessaryFieldName = { "discountWithoutTaxAmt", "discountRate", "discountWithTaxAmt"};
	
		//校验明细信息
		for (PurchaseDiscountProductDTO purchaseDiscountProductDTOS : addDiscountDTO.getDiscountProducts()) {
			ValidationUtils.checkNotNullByNecessary(purchaseDiscountProductDTOS, itermNecessaryFieldName);
		}

	}

	/**
	 * Builds supplier purchase reconciliation orders from a passed discount order. Items are
	 * grouped by settlement party type, and each group becomes one reconciliation order with its
	 * own code. Its payable amount is the sum of the group's discount-with-tax amounts.
	 */
	private void generateChkSupplierPurchaseOrder(PurchaseDiscountOrderDTO discountDTO) throws Exception {
		//查询折让单
		PurchaseDiscountOrderDTO discountOrderDTO = this.queryDiscountOrder(discountDTO);
		//查询品项数据
		PurchaseDiscountProductDTO purchaseDiscountProductDTO = new PurchaseDiscountProductDTO();
		// Items are read fresh by the stored discount code, so they reflect the amounts saved
		// during the audit.
		purchaseDiscountProductDTO.setDiscountCode(discountOrderDTO.getDiscountCode());
		List<PurchaseDiscountProductDTO> discountProductDTO = this.queryPurchaseProductList(purchaseDiscountProductDTO);
		//根据结算方类型组织采购明细信息
		Map<Integer,List<ChkSupplierPurchaseDetailDTO>> chkSupplierPurchaseMap= Maps.newHashMap();
		if (CollectionUtils.isNotEmpty(discountProductDTO)) {
			for (PurchaseDiscountProductDTO productDTO : discountProductDTO) {
				ChkSupplierPurchaseDetailDTO purchaseDetailDTO = new ChkSupplierPurchaseDetailDTO();
				// Grouping uses a HashMap, so items with the same settlement party type, including
				// a null type, share one list and thus one reconciliation order.
				Integer settlementPartyType = productDTO.getSettlementPartyType();
				List<ChkSupplierPurchaseDetailDTO> chkSupplierPurchaseDetailDTOS = chkSupplierPurchaseMap.get(settlementPartyType);
				// 该结算方类型下没有明细数据
				if (chkSupplierPurchaseDetailDTOS == null) {
					chkSupplierPurchaseDetailDTOS = Lists.newArrayList();
					chkSupplierPurchaseMap.put(settlementPartyType, chkSupplierPurchaseDetailDTOS);
				}
				purchaseDetailDTO.setMpId(productDTO.getMpId());
				purchaseDetailDTO.setBatchInventoryNo(productDTO.getBatchInventoryNo());
				purchaseDetailDTO.setMpName(productDTO.getMpName());
				purchaseDetailDTO.setMpCode(productDTO.getMpCode());
				purchaseDetailDTO.setMpSpec(productDTO.getMpSpec());
				purchaseDetailDTO.setMpMeasureUnit(productDTO.getPurchaseUnit());
				purchaseDetailDTO.setContractCode(productDTO.getContractCode());
				purchaseDetailDTO.setContractType(productDTO.getContractType());
				purchaseDetailDTO.setCurrencyCode(productDTO.getCurrencyCode());
				purchaseDetailDTO.setBcCurrencyCode(productDTO.getBcCurrencyCode());
				purchaseDetailDTO.setExchangeRate(productDTO.getExchangeRate());
				// Detail quantity and cost fields take the item's discount quantity and discount
				// amounts, so the reconciliation carries the discount, not the original purchase.
				purchaseDetailDTO.setChkNum(productDTO.getDiscountNum());
				purchaseDetailDTO.setCostWithoutTaxUnitAmt(productDTO.getDiscountWithoutTaxUnitAmt());
				purchaseDetailDTO.setCostTaxRate(productDTO.getDiscountTaxRate());
				purchaseDetailDTO.setCostWithTaxUnitAmt(productDTO.getDiscountWithTaxUnitAmt());
				purchaseDetailDTO.setCostWithoutTaxAmt(productDTO.getDiscountWithoutTaxAmt());
				purchaseDetailDTO.setCostTaxAmt(productDTO.getDiscountTaxAmt());
				purchaseDetailDTO.setCostWithTaxAmt(productDTO.getDiscountWithTaxAmt());
				purchaseDetailDTO.setChkNum(productDTO.getDiscountNum());
				purchaseDetailDTO.setCompanyId(productDTO.getCompanyId());
				chkSupplierPurchaseDetailDTOS.add(purchaseDetailDTO);
			}
		}
		//按结算方类型生成采购付款对账单
		if (MapUtils.isNotEmpty(chkSupplierPurchaseMap)) {
			for (Integer settlementPartyType : chkSupplierPurchaseMap.keySet()) {
				List<ChkSupplierPurchaseDetailDTO> chkSupplierPurchaseDetailDTOS = chkSupplierPurchaseMap.get(settlementPartyType);
				// 生成采购付款对账单
				String chkOrderCode = String.valueOf(DBAspect.getUUID());
				ChkSupplierPurchaseDTO chkPurchaseDTO = new ChkSupplierPurchaseDTO();
				chkPurchaseDTO.setChkOrderCode(chkOrderCode);
				chkPurchaseDTO.setChkOrderType(3);
				chkPurchaseDTO.setRefOrderCode(discountOrderDTO.getDiscountCode());
				chkPurchaseDTO.setRefOrderName("采购折让单");
				// The audit time read back from the order serves as reference time, planned pay
				// date and account expiry date.
				chkPurchaseDTO.setRefOrderCreateTime(discountOrderDTO.getAuditTime());
				chkPurchaseDTO.setPayPlanDate(discountOrderDTO.getAuditTime());//计划付款日期
				chkPurchaseDTO.setAccountExpireDate(discountOrderDTO.getAuditTime());//账期到期日期
				chkPurchaseDTO.setSupplierCode(discountOrderDTO.getSupplierCode());
				chkPurchaseDTO.setSupplierName(discountOrderDTO.getSupplierName());
				chkPurchaseDTO.setMerchantId(discountOrderDTO.getMerchantId());
				chkPurchaseDTO.setMerchantName(discountOrderDTO.getMerchantName());
				chkPurchaseDTO.setMerchantCode(discountOrderDTO.getMerchantCode());
				chkPurchaseDTO.setCompanyId(discountOrderDTO.getCompanyId());
				chkPurchaseDTO.setChkStatus(1);// 对账状态
				chkPurchaseDTO.setChkSupplierStatus(1);// 对供应商对账状态
				chkPurchaseDTO.setCurrencyCode(discountOrderDTO.getCurrencyCode());
				chkPurchaseDTO.setBcCurrencyCode(discountOrderDTO.getBcCurrencyCode());
				chkPurchaseDTO.setExchangeRate(discountOrderDTO.getExchangeRate());
				// The contract code comes from the group's first detail; the list is never empty,
				// because a group is created only when an item is added to it.
				chkPurchaseDTO.setContractCode(chkSupplierPurchaseDetailDTOS.get(CommonConst.ZERO).getContractCode());
				//如果结算方是平台方(B端商家)
				if (ChkSupplierPurchaseConst.SETTLEMENT_PARTY_TYPE.PLATFORM.equals(settlementPartyType)) {
					// 查询默认商家信息
					MerchantQueryDefaultMerchantResponse orgInfo = merchantServiceFacade.queryDefaultMerchant();
					// Without a default merchant, the settlement object falls back to id 0 and an
					// empty code and name.
					Long merchantId = 0L;
					String merchantCode = "";
					String merchantName = "";
					if (orgInfo != null) {
						merchantId = orgInfo.getMerchantId();
						merchantCode = orgInfo.getMerchantCode();
						merchantName = orgInfo.getMerchantName();
					}
					chkPurchaseDTO.setSettleObjCode(merchantCode);
					chkPurchaseDTO.setSettleObjId(merchantId);
					chkPurchaseDTO.setSettleObjName(merchantName);
					chkPurchaseDTO.setSettleObjType(settlementPartyType);
				}else if (ChkSupplierPurchaseConst.SETTLEMENT_PARTY_TYPE.MERCHANT.equals(settlementPartyType)) {
					// 如果结算方是供应商(供应商类型的商家)
					chkPurchaseDTO.setSettleObjCode(discountOrderDTO.getSupplierCode());
					// Supplier-settled groups use the order's supplier as settlement object; a
					// type matching neither branch leaves the settlement object fields unset.
					chkPurchaseDTO.setSettleObjId(discountOrderDTO.getSupplierId());
					chkPurchaseDTO.setSettleObjName(discountOrderDTO.getSupplierName());
					chkPurchaseDTO.setSettleObjType(settlementPartyType);
				}
				chkPurchaseDTO.setSettleStatus(1);
				// Payable sums the group's with-tax discount amounts, skipping nulls; two details
				// of 50 and 30 give 80.
				BigDecimal payableAmt = BigDecimal.ZERO;
				// 回填对账单号
				for (ChkSupplierPurchaseDetailDTO chkSupplierPurchaseDetailDTO : chkSupplierPurchaseDetailDTOS) {
					chkSupplierPurchaseDetailDTO.setChkOrderCode(chkOrderCode);
					// 合计对账单应付总额
					if (chkSupplierPurchaseDetailDTO.getCostWithTaxAmt() != null) {
						payableAmt = payableAmt.add(chkSupplierPurchaseDetailDTO.getCostWithTaxAmt());
					}
				}
				chkPurchaseDTO.setPayableAmt(payableAmt);
				// This replaces the rate set earlier from the order with the first detail's
				// exchange rate.
				chkPurchaseDTO.setExchangeRate(chkSupplierPurchaseDetailDTOS.get(0).getExchangeRate());
				// Details are attached once they all carry the group code; each group is inserted
				// through its own call.
				chkPurchaseDTO.setPurchaseDetailDTOs(chkSupplierPurchaseDetailDTOS);
				// 添加供应商对账单
				chkSupplierPurchaseManage.insertChkSupplierPurchaseWithTx(chkPurchaseDTO);
			}
		}
	}

}
