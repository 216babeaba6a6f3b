/*
 * Stores invoices and their line items through MyBatis mappers: it lists, pages, creates, updates,
 * audits, removes and sums them, and pushes approved invoices to another system through
 * InvoiceBusinessManage. Read paths first widen date filters to whole days, then run the mapper
 * query, then pass the rows through handlerOutputDTO or handlerOutputItemDTO to fill display
 * labels. Creation branches on invoiceBillingType: 0 builds a validated invoice with seller data
 * from the merchant channel config, and 1 clones an issued type-0 invoice of the same order with
 * negated amounts. Update, remove and audit all start with checkDeleteUpdateCondition, which lets
 * only rows whose audit status and invoice status are still 0 change. PageHelper.startPage sets a
 * thread-bound page that applies to the next mapper query, so the paged methods keep it right
 * before their query.
 */
package com.calvatro.finance.business.manage.invoice;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.ImmutableList;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.architecture.oseq.client.SEQUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.common.utils.JSonUtils;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.facade.facade.MerchantStoreServiceFacade;
import com.calvatro.finance.business.mapper.invoice.config.InvoiceMerchantChannelPOMapper;
import com.calvatro.finance.business.mapper.invoice.invoice.InvoiceItemPOMapper;
import com.calvatro.finance.business.mapper.invoice.invoice.InvoicePOMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.invoice.InvoiceDTO;
import com.calvatro.finance.model.dto.invoice.InvoiceItemDTO;
import com.calvatro.finance.model.dto.invoice.InvoiceMerchantChannelDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.invoice.invoice.InvoiceItemPO;
import com.calvatro.finance.model.po.invoice.invoice.InvoicePO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;
import com.calvatro.project.support.config.page.PageInfo;
import com.calvatro.project.support.config.page.PageInfoManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.merchant.response.MerchantGetMerchantInfoByIdResponse;
import ody.soa.merchant.response.StoreQueryStoreOrgInfoByIdResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.curator.shaded.com.google.common.collect.Lists;
import org.jsoup.helper.StringUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("invoiceManageImpl")
public class InvoiceManageImpl implements InvoiceManage {

	private Logger logger = LoggerFactory.getLogger(InvoiceManageImpl.class);

	@Autowired
	private InvoiceMerchantChannelPOMapper invoiceMerchantChannelMapper;

	@Autowired
	private InvoicePOMapper invoiceMapper;

	@Autowired
	private InvoiceItemPOMapper invoiceItemMapper;

	@Autowired
	private MerchantServiceFacade merchantServiceFacade;

	@Autowired
	private MerchantStoreServiceFacade merchantStoreServiceFacade;

	/**
	 * Used only by invokeThirdInvoiceWithTx, once per invoice, to send it out and get back its
	 * company id and trade number.
	 */
	@Autowired
	private InvoiceBusinessManage invoiceBusinessManage;

	/**
	 * Source of the INVOICE_REPUSH_COUNT setting that invokeThirdInvoiceWithTx uses as the
	 * pushCount filter for retries.
	 */
	@Resource
	private PageInfoManager pageInfoManager;

	/**
	 * Runs an unpaged invoice query and returns labelled rows. checkDeleteUpdateCondition also
	 * uses it to reload a single invoice by id.
	 */
	@Override
	public List<InvoiceDTO> selectInvoiceListByParam(InvoiceDTO invoice) throws Exception {

		if (invoice == null) {
			throw OdyExceptionFactory.businessException("060045");
		}
		
		//时间重置
		invoice.setInvoiceStartDate(FinDateUtils.getStartTimeOfDay(invoice.getInvoiceStartDate()));
		// Only the invoice date bounds are widened here; the create date bounds are passed as
		// given, unlike in the paged and sum queries. The caller's DTO is changed in place.
		invoice.setInvoiceEndDate(FinDateUtils.getEndTimeOfDay(invoice.getInvoiceEndDate()));
		
		//调用持久层
		List<InvoiceDTO> invoiceOutputDTOList = invoiceMapper.queryInvoiceByParam(invoice);
		// handlerOutputDTO edits the rows in place, so returning the mapper's own list carries the
		// labels and filled names.
		handlerOutputDTO(invoiceOutputDTOList);
		return invoiceOutputDTOList;
	}

	/**
	 * The cast to Page holds because PageHelper.startPage runs just before the mapper call and
	 * makes it return a Page.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public PageResult<InvoiceDTO> queryInvoiceListPage(PagerRequestVO<InvoiceDTO> pagerRequest) throws Exception {

		if (pagerRequest == null) {
			throw OdyExceptionFactory.businessException("060045");
		} else if (pagerRequest.getItemsPerPage() == null || pagerRequest.getCurrentPage() == null) {
			// Both paging fields are required because they feed PageHelper.startPage directly.
			throw OdyExceptionFactory.businessException("060084");
		}

		//开始/结束时间重置
		InvoiceDTO queryInvoice = pagerRequest.getObj();
		// The filter may be null, and then it goes to the mapper unchanged. When present it is
		// normalized in place, so a caller that reuses the same DTO, such as
		// invokeThirdInvoiceWithTx, sees these changes on every round.
		if (queryInvoice != null) {
			queryInvoice.setInvoiceStartDate(FinDateUtils.getStartTimeOfDay(queryInvoice.getInvoiceStartDate()));
			queryInvoice.setInvoiceEndDate(FinDateUtils.getEndTimeOfDay(queryInvoice.getInvoiceEndDate()));
			queryInvoice.setCreateStartDate(FinDateUtils.getStartTimeOfDay(queryInvoice.getCreateStartDate()));
			queryInvoice.setCreateEndDate(FinDateUtils.getEndTimeOfDay(queryInvoice.getCreateEndDate()));
		}
		
		//开始分页
		PageHelper.startPage(pagerRequest.getCurrentPage(), pagerRequest.getItemsPerPage());
		//查询前storeName,storeCode条件置空
		if (queryInvoice != null) {
			// These setters run between startPage and the query without issuing SQL, so the page
			// still binds to the invoice query. The caller's store name and code filters are
			// dropped from its object for good.
			queryInvoice.setStoreName(null);
			queryInvoice.setStoreCode(null);
		}
		//调用持久层
		Page<InvoiceDTO> page = (Page<InvoiceDTO>) invoiceMapper.queryInvoiceByParam(queryInvoice);
		
		//返回前端
		List<InvoiceDTO> invoiceOutputList = handlerOutputDTO(page.getResult());
		
		//返回类
		PageResult<InvoiceDTO> pageResult = new PageResult<>();
		// The total comes from PageHelper's count query, so it is the number of all matching rows,
		// not the size of this page.
		pageResult.setTotal((int) page.getTotal());
		pageResult.setListObj(invoiceOutputList);
		return pageResult;
	}

	/**
	 * Returns unpaged line items with type and tax-rate labels. Each row must have a non-null
	 * itemTaxRate, because handlerOutputItemDTO multiplies it.
	 */
	@Override
	public List<InvoiceItemDTO> selectInvoiceItemListByParam(InvoiceItemDTO invoiceItem) throws Exception {

		if (invoiceItem == null) {
			throw OdyExceptionFactory.businessException("060045");
		}

		//调用持久层
		List<InvoiceItemDTO> invoiceItemList = invoiceItemMapper.queryInvoiceItemByParam(invoiceItem);	
		
		//返回前端
		handlerOutputItemDTO(invoiceItemList);
		return invoiceItemList;
	}

	@SuppressWarnings("unchecked")
	@Override
	public PageResult<InvoiceItemDTO> queryInvoiceItemListPage(PagerRequestVO<InvoiceItemDTO> pagerRequest)
			throws Exception {
		
		if (pagerRequest == null) {
			throw OdyExceptionFactory.businessException("060045");
		} else if (pagerRequest.getItemsPerPage() == null || pagerRequest.getCurrentPage() == null) {
			throw OdyExceptionFactory.businessException("060084");
		}

		// Unlike the invoice page, the item filter is not checked for null or changed before the
		// query.
		InvoiceItemDTO queryInvoiceItem = pagerRequest.getObj();
		
		//开始分页
		PageHelper.startPage(pagerRequest.getCurrentPage(), pagerRequest.getItemsPerPage());
		//调用持久层
		Page<InvoiceItemDTO> page = (Page<InvoiceItemDTO>) invoiceItemMapper.queryInvoiceItemByParam(queryInvoiceItem);
		//返回前端
		List<InvoiceItemDTO> invoiceOutputItemList = handlerOutputItemDTO(page.getResult());
		
		//返回类
		PageResult<InvoiceItemDTO> pageResult = new PageResult<>();
		// The total is the count over all pages; listObj holds only the current page.
		pageResult.setTotal((int) page.getTotal());
		pageResult.setListObj(invoiceOutputItemList);
		return pageResult;
		
	}

	/**
	 * Runs in this order: the status check against the stored row, then validation by billing
	 * type, then the main-row update, then a diff of the line items against the stored ones. The
	 * invoiceBillingType value is unboxed, so it must not be null.
	 */
	@Override
	public void updateInvoiceAndItemWithTx(InvoiceDTO updateInvoice) throws Exception {
		
		//校验删除、更新条件
		checkDeleteUpdateCondition(updateInvoice);

		//根据开票类型校验
		if(updateInvoice.getInvoiceBillingType() == 0){  //蓝字发票
			// Billing type 0 gets the full required-field and amount checks. Any other value is
			// handled as a red invoice and needs only orderCode.
			validateBlueInvoice(updateInvoice);
			//金额校验
			validateAmount(updateInvoice);				
			
		}else {  //红字发票
			String[] necessaryFieldName = new String[]{"orderCode"};
			ValidationUtils.checkNotNullByNecessary(updateInvoice, necessaryFieldName);
		}

		//修改发票主表
		Long invoiceId = updateInvoice.getId();
		// This list is iterated below, so it must not be null on either branch.
		List<InvoiceItemDTO> invoiceItemList = updateInvoice.getInvoiceItemDTOs();
		InvoicePO invoice = new InvoicePO();
		BeanUtils.copyProperties(updateInvoice, invoice);
		// Every property with a matching name is copied from the input DTO onto the PO that the
		// mapper updates.
		invoiceMapper.updateInvoiceByParam(invoice);

		//处理批量修改/删除/保存发票明细记录
		List<InvoiceItemPO> updateInvoiceDetailList = new ArrayList<InvoiceItemPO>();
		List<InvoiceItemPO> saveInvoiceDetailList = new ArrayList<InvoiceItemPO>();
		List<Long> deteleInvoiceDetailIdList = new ArrayList<Long>();

		//获取数据库中发票明细列表
		List<Long> inputInvoiceItemIds = new ArrayList<Long>();
		InvoiceItemDTO query = new InvoiceItemDTO();
		query.setInvoiceId(invoiceId);
		// The stored items come through selectInvoiceItemListByParam, so each stored row also
		// needs a non-null itemTaxRate for labelling.
		List<InvoiceItemDTO> invoiceItemResultList = selectInvoiceItemListByParam(query);

		// 1.处理删除的发票明细
		for (InvoiceItemDTO invoiceItem : invoiceItemList) {
			if (invoiceItem.getId() != null) {
				inputInvoiceItemIds.add(invoiceItem.getId());
			}
		}
		// A stored item whose id is missing from the input is deleted. For example, with stored
		// ids 11, 12 and 13 and input items 12 plus one without an id, 11 and 13 are deleted, 12
		// is updated and the new item is inserted.
		for (InvoiceItemDTO resultInvoiceItem : invoiceItemResultList) {
			if (!inputInvoiceItemIds.contains(resultInvoiceItem.getId())) {
				InvoiceItemPO delete = new InvoiceItemPO();
				delete.setIsDeleted(CommonConst.IS_DELETED_YES);
				delete.setId(resultInvoiceItem.getId());
				deteleInvoiceDetailIdList.add(delete.getId());
			}

		}

		// 2.处理修改的发票明细
		for (InvoiceItemDTO inputInvoiceItem : invoiceItemList) {
			// Only a positive id counts as an existing item. A null, zero or negative id means a
			// new row.
			if (inputInvoiceItem.getId() != null && inputInvoiceItem.getId() > 0) {
				InvoiceItemPO update = new InvoiceItemPO();
				update.setId(inputInvoiceItem.getId());
				update = FinBeanUtils.transferObject(inputInvoiceItem, InvoiceItemPO.class);
				updateInvoiceDetailList.add(update);
			} else {
				// 3.处理保存发票明细记录
				InvoiceItemPO insert = new InvoiceItemPO();
				insert = FinBeanUtils.transferObject(inputInvoiceItem, InvoiceItemPO.class);
				// A new item gets a fresh sequence id, is tied to this invoice's id whatever the
				// input said, and takes the current company from SystemContext.
				insert.setId(SEQUtil.getUUID());
				insert.setInvoiceId(invoiceId);
				insert.setIsDeleted(CommonConst.IS_DELETED_NO);
				insert.setCompanyId(SystemContext.getCompanyId());
				saveInvoiceDetailList.add(insert);
			}
		}

		// 批量删除发票明细
		if (!deteleInvoiceDetailIdList.isEmpty()) {
			// Deletes run first, then updates, then inserts. Each batch is skipped when its list
			// is empty, so no mapper call gets an empty list.
			invoiceItemMapper.batchDeleteInvoiceItem(deteleInvoiceDetailIdList);
		}

		// 批量修改发票明细
		if (!updateInvoiceDetailList.isEmpty()) {
			invoiceItemMapper.batchUpdateInvoiceItem(updateInvoiceDetailList);
		}

		// 批量保存发票明细
		if (!saveInvoiceDetailList.isEmpty()) {
			invoiceItemMapper.batchSaveInvoiceItem(saveInvoiceDetailList);
		}

	}

	@Override
	public void updateInvoiceItemWithTx(InvoiceItemDTO invoiceItemInput) throws Exception {

	}

	/**
	 * Routes on invoiceBillingType: 0 goes to createBlueInvoice and 1 goes to createRedInvoice.
	 * Any other value writes nothing and returns null. A null type fails on unboxing.
	 */
	@Override
	public Long addInvoiceWithTx(InvoiceDTO invoice) throws Exception {
		
		if (invoice == null) {
			throw OdyExceptionFactory.businessException("060416");
		}
		//蓝字发票
		if(invoice.getInvoiceBillingType() == 0){
			return createBlueInvoice(invoice);
		}
		//红字发票
		else if(invoice.getInvoiceBillingType() == 1){
			return createRedInvoice(invoice);
		}

		return null;
	}

	/**
	 * Builds a red invoice from an issued type-0 invoice of the same order and returns the new id.
	 * It refuses when no such invoice exists or a waiting red invoice already exists for that
	 * order.
	 */
	@Override
	public Long createRedInvoice(InvoiceDTO invoice) throws Exception {

        Long id = null;
        //验证红字发票 订单编号必传
		String[] necessaryFieldName = new String[]{"orderCode"};
		ValidationUtils.checkNotNullByNecessary(invoice, necessaryFieldName);
		
		// 1.验证蓝字发票，必须要有一张已开票的蓝字才能开红字
		InvoiceDTO paramInvoice = new InvoiceDTO();
		paramInvoice.setOrderCode(invoice.getOrderCode());
		paramInvoice.setInvoiceBillingType(0);
		paramInvoice.setInvoiceStatus(2);
		// Looks for invoices of this order with billing type 0 and invoice status 2. At least one
		// match is required.
		List<InvoiceDTO> blueInvoiceList = invoiceMapper.queryInvoiceByParam(paramInvoice);
		
		if(CollectionUtils.isEmpty(blueInvoiceList)){
			throw OdyExceptionFactory.businessException("060417");
		}
		//2.验证订单号下是否已存在待处理的红字发票
		List<InvoiceDTO> redInvoiceList = invoiceMapper.queryWaitingRedInvoiceByOrderCode(invoice.getOrderCode());
		if(CollectionUtils.isNotEmpty(redInvoiceList)){
			throw OdyExceptionFactory.businessException("060399");
		}
		
		//3.获取蓝字发票信息
		InvoiceDTO invoiceRed = blueInvoiceList.get(0);
		InvoiceItemDTO paramInvoiceItem = new InvoiceItemDTO();
		paramInvoiceItem.setInvoiceId(invoiceRed.getId());
		List<InvoiceItemDTO> itemsDto = invoiceItemMapper.queryInvoiceItemByParam(paramInvoiceItem);
		invoiceRed.setInvoiceItemDTOs(itemsDto);
		
		//4.初始化红字发票主表 与发票明细表 重置相关字段
		invoiceRed.setProInvoiceTradeNo(invoiceRed.getInvoiceTradeNo());  //原蓝字发票交易流水号
		id = SEQUtil.getUUID();
		invoiceRed.setId(id);
		// Multiplying by -1, which has scale 0, keeps each amount's scale. For example, a tax
		// amount of 13.00 becomes -13.00. The stored amounts must be non-null for multiply to
		// work.
		BigDecimal bigDecimal = new BigDecimal(-1);
		invoiceRed.setInvoiceTaxAmount(invoiceRed.getInvoiceTaxAmount().multiply(bigDecimal));   //税额转成负数
		invoiceRed.setInvoiceWithtaxAmount(invoiceRed.getInvoiceWithtaxAmount().multiply(bigDecimal));  //价税合计转成负数
		invoiceRed.setInvoiceWithoutTaxAmount(invoiceRed.getInvoiceWithoutTaxAmount().multiply(bigDecimal));   //不含税金额转成负数		
		invoiceRed.setProInvoiceNo(invoiceRed.getInvoiceNo());  //原蓝字发票票号
		invoiceRed.setInvoiceNo(null);   //'票号'        
		invoiceRed.setProInvoiceCode(invoiceRed.getInvoiceCode());  //'原蓝字发票代码'        
		invoiceRed.setInvoiceCode(null);  //'发票代码'
		invoiceRed.setInvoiceDate(null);  //'开票日期'
		// The inner order code and the trade number share one fresh sequence value, held as a
		// string.
		invoiceRed.setOrderCodeInner(String.valueOf(SEQUtil.getUUID()));   //内部订单号 使用sequence随机生成
		invoiceRed.setInvoiceTradeNo(invoiceRed.getOrderCodeInner());   //交易流水号 使用sequence随机生成
		invoiceRed.setPdfUrl(null);   //发票版式文件路径   
		//红字发票
		invoiceRed.setInvoiceBillingType(1);  

		//执行写入发票的一些初始化动作
		InvoicePO invoicePo = new InvoicePO();
		BeanUtils.copyProperties(invoiceRed, invoicePo);
		// These defaults replace the statuses copied from the source invoice. Without them the red
		// invoice would inherit invoice status 2 and would not be picked up as pending.
		invoicePo.setAuditType(1);   //审核类型
		invoicePo.setAuditStatus(0);  //默认待审批
		invoicePo.setInvoiceStatus(0);   //默认待开票
		invoicePo.setInvoiceType(1);   //发票类型
		invoicePo.setInvoiceFileType(1);   //发票文件类型：默认开票系统生成
		invoiceMapper.insert(invoicePo);

		//5.明细表
		List<InvoiceItemPO> invoiceItemList = new ArrayList<InvoiceItemPO>();
		// The source items are reused: each one gets a new id, negated tax and untaxed amounts,
		// and the red invoice's id.
		for(InvoiceItemDTO invoiceItemDto : invoiceRed.getInvoiceItemDTOs()){
			InvoiceItemPO invoiceItemPo = new InvoiceItemPO();
			invoiceItemDto.setId(SEQUtil.getUUID());
			invoiceItemDto.setItemTaxAmount(invoiceItemDto.getItemTaxAmount().multiply(bigDecimal));  //税额*(-1)
			invoiceItemDto.setItemWithoutTaxAmount(invoiceItemDto.getItemWithoutTaxAmount().multiply(bigDecimal));  //不含税金额*(-1)
			//数量 * (-1)
			if(invoiceItemDto.getItemCount() != null){
				// Count is negated and set to 6 decimals when present. For example, 1.5 becomes
				// -1.500000.
				invoiceItemDto.setItemCount(invoiceItemDto.getItemCount().multiply(bigDecimal).setScale(6, BigDecimal.ROUND_HALF_UP));
			}
			invoiceItemDto.setInvoiceId(invoicePo.getId());
			invoiceItemDto.setCompanyId(SystemContext.getCompanyId());
			invoiceItemDto.setIsDeleted(CommonConst.IS_DELETED_NO);
			BeanUtils.copyProperties(invoiceItemDto, invoiceItemPo);
			invoiceItemList.add(invoiceItemPo);
		}
		invoiceItemMapper.batchSaveInvoiceItem(invoiceItemList);
		return id;
	}

	/**
	 * Validates the request, looks up the seller config, rejects orders that already have an
	 * active invoice, then inserts the main row and its items under one new id, which it returns.
	 */
	@Override
	public Long createBlueInvoice(InvoiceDTO invoice) throws Exception{

	    Long id = null;
	    //参数校验
	    validateBlueInvoice(invoice);
		
		//金额校验
		validateAmount(invoice);
		
		// 1.每个交易商各自的开票信息
		Long companyId = SystemContext.getCompanyId();
		// The lookup is by merchant, store and current company. A miss with a storeId falls back
		// to a merchant-only lookup. For example, merchant 7 with store 3 retries as merchant 7
		// with no store, and a miss with no storeId fails straight away.
		List<InvoiceMerchantChannelDTO> invoiceMerchantChannelList = invoiceMerchantChannelMapper.selectByMerchantAndStore(invoice.getMerchantId(), invoice.getStoreId(), companyId);
		InvoiceMerchantChannelDTO invoiceMerchantChannel;
		//查不到：先查店铺，如果查不到，再查交易商
		if(CollectionUtils.isEmpty(invoiceMerchantChannelList)){
			if(invoice.getStoreId() == null){
				throw OdyExceptionFactory.businessException("060411");
			}else{
				invoiceMerchantChannelList = invoiceMerchantChannelMapper.selectByMerchantAndStore(invoice.getMerchantId(), null, companyId);
				if(CollectionUtils.isEmpty(invoiceMerchantChannelList)){
					throw OdyExceptionFactory.businessException("060411");
				}else{
					invoiceMerchantChannel = invoiceMerchantChannelList.get(0);
				}
			}
		}else{
			invoiceMerchantChannel = invoiceMerchantChannelList.get(0);
		}
		
		//2.参数校验
		//2.1 校验同一个订单号是否已存在发票
		InvoiceDTO validateInvoice = new InvoiceDTO();
		validateInvoice.setOrderCode(invoice.getOrderCode());
		// The query filters by orderCode only, so invoices of any billing type count. Only rows
		// with status 3, the value invokeThirdInvoiceWithTx writes when a push fails, allow a new
		// invoice. For example, statuses [3, 3] pass and [3, 0] fail.
		List<InvoiceDTO> invoiceList = invoiceMapper.queryInvoiceByParam(validateInvoice);
		if(CollectionUtils.isNotEmpty(invoiceList)){
			//同一订单下已有状态不为3的发票时不能再开
			for(InvoiceDTO dto : invoiceList){
				if(dto.getInvoiceStatus() != 3){
					throw OdyExceptionFactory.businessException("060400");
				}				
			}

		}
		
		//3.执行写入发票的一些初始化动作
		//3.1 卖家信息
		invoice.setSellerBankAccount(invoiceMerchantChannel.getMerchantBankAccount());     //销售方银行账号
		invoice.setSellerAddress(invoiceMerchantChannel.getMerchantAddress());            //销售方地址
		invoice.setSellerTaxpayerIdentificationCode(invoiceMerchantChannel.getMerchantTaxpayerIdentificationCode());    //销售方纳税人识别号
		invoice.setSellerName(invoiceMerchantChannel.getMerchantTaxpayerName());     //销售方名称
		invoice.setSellerBankAddress(invoiceMerchantChannel.getMerchantBankAddress());      //销售方开户行
		invoice.setSellerTel(invoiceMerchantChannel.getMerchantTaxpayerTel());     //销售方电话	
		invoice.setDrawer(invoiceMerchantChannel.getMerchantDrawer());       //开票人
		invoice.setPayee(invoiceMerchantChannel.getMerchantPayee());   //  收款人
		invoice.setChecker(invoiceMerchantChannel.getMerchantChecker());   //复核人
		
		invoice.setOrderCodeInner(String.valueOf(SEQUtil.getUUID()));   //内部订单号 使用sequence随机生成
		invoice.setInvoiceTradeNo(invoice.getOrderCodeInner());   //交易流水号 使用sequence随机生成

		// The id is set on the DTO before the copy, so the PO and every item carry the same
		// invoice id.
		id = SEQUtil.getUUID();
		invoice.setId(id);
		InvoicePO invoicePo = new InvoicePO();
		BeanUtils.copyProperties(invoice, invoicePo);
		// The statuses and types are fixed at creation, and billing type is forced to 0 whatever
		// the request said.
		invoicePo.setAuditType(1);   //审核类型
		invoicePo.setAuditStatus(0);  //默认待审批
		invoicePo.setInvoiceStatus(0);   //默认待开票
		invoicePo.setInvoiceType(1);   //发票类型
		invoicePo.setInvoiceFileType(1);   //发票文件类型：默认开票系统生成
		invoicePo.setInvoiceBillingType(0);   //发票开具类型： 蓝字
		invoiceMapper.insert(invoicePo);
		//明细表
		List<InvoiceItemPO> invoiceItemList = new ArrayList<InvoiceItemPO>();
		// Items get fresh ids, the current company, item type 0 and the not-deleted flag before
		// they are batch inserted.
		for(InvoiceItemDTO invoiceItemDto : invoice.getInvoiceItemDTOs()){
			InvoiceItemPO invoiceItemPo = new InvoiceItemPO();
			invoiceItemDto.setInvoiceId(invoice.getId());
			invoiceItemDto.setId(SEQUtil.getUUID());
			invoiceItemDto.setCompanyId(SystemContext.getCompanyId());
			invoiceItemDto.setItemType(0);
			invoiceItemDto.setIsDeleted(CommonConst.IS_DELETED_NO);
			BeanUtils.copyProperties(invoiceItemDto, invoiceItemPo);
			invoiceItemList.add(invoiceItemPo);
		}
		invoiceItemMapper.batchSaveInvoiceItem(invoiceItemList);
		return id;
	}

	/**
	 * Allowed only under the same status rule as an update. The main row is deleted first, then
	 * all items by invoice id.
	 */
	@Override
	public void removeInvoiceWithTx(InvoiceDTO invoice) throws Exception {
		//检查是否能删除
		checkDeleteUpdateCondition(invoice);
		
		//删除发票主表信息
		invoiceMapper.deleteByPrimaryKey(invoice.getId());
		//删除发票明细
		invoiceItemMapper.deleteByInvoiceId(invoice.getId());
	}

	/**
	 * Passes only while the stored audit and invoice statuses are both 0. The whole input DTO,
	 * including the new audit status it carries, is then copied onto the update PO.
	 */
	@Override
	public void auditInvoiceWithTx(InvoiceDTO invoice) throws Exception {

		//校验删除、更新条件
		checkDeleteUpdateCondition(invoice);
		
		InvoicePO invoicePo = new InvoicePO();
		BeanUtils.copyProperties(invoice, invoicePo);
		invoiceMapper.updateInvoiceByParam(invoicePo);

	}

	@Override
	public InvoiceDTO sumInvoiceAmt(InvoiceDTO sumInvoiceInput) throws Exception {
		
		// Unlike the other methods, a null input raises a FinanceException directly instead of a
		// coded business exception.
		if(sumInvoiceInput==null){
			throw new FinanceException("参数缺失");
		}
		
		// 根据条件汇总 发票
		//时间重置
		sumInvoiceInput.setInvoiceStartDate(FinDateUtils.getStartTimeOfDay(sumInvoiceInput.getInvoiceStartDate()));
		sumInvoiceInput.setInvoiceEndDate(FinDateUtils.getEndTimeOfDay(sumInvoiceInput.getInvoiceEndDate()));
		sumInvoiceInput.setCreateStartDate(FinDateUtils.getStartTimeOfDay(sumInvoiceInput.getCreateStartDate()));
		sumInvoiceInput.setCreateEndDate(FinDateUtils.getEndTimeOfDay(sumInvoiceInput.getCreateEndDate()));	
		
		// The company always comes from SystemContext, replacing any value in the input, and the
		// store name and code filters are cleared in place.
		sumInvoiceInput.setCompanyId(SystemContext.getCompanyId());
		//查询前storeName,storeCode条件置空
		sumInvoiceInput.setStoreName(null);
		sumInvoiceInput.setStoreCode(null);
        InvoicePO invoiceOutput = invoiceMapper.sumInvoiceAmt(sumInvoiceInput);
		InvoiceDTO invoice  = new InvoiceDTO();
		// With no sum row from the mapper, the result is an empty DTO whose three amounts are
		// null.
		if(invoiceOutput!=null){
			invoice.setInvoiceTaxAmount(invoiceOutput.getInvoiceTaxAmount());						//发票税额
			invoice.setInvoiceWithtaxAmount(invoiceOutput.getInvoiceWithtaxAmount());				//发票含税金额
			invoice.setInvoiceWithoutTaxAmount(invoiceOutput.getInvoiceWithoutTaxAmount());			//发票不含税金额
		}

        return invoice;
	}

	@Override
	public InvoiceItemDTO sumInvoiceDetailAmt(InvoiceItemDTO sumInvoiceItemInput) throws Exception {
		
		if(sumInvoiceItemInput == null){
			throw new FinanceException("参数缺失");
		}

		// The company is forced to the current context. All same-named properties of the sum row
		// are copied, and an empty DTO is returned when there is no row.
		sumInvoiceItemInput.setCompanyId(SystemContext.getCompanyId());
		InvoiceItemPO invoiceItemOutput = invoiceItemMapper.sumInvoiceDetailAmt(sumInvoiceItemInput);
        InvoiceItemDTO invoiceItem = new InvoiceItemDTO();
        if (invoiceItemOutput != null) {
            BeanUtils.copyProperties(invoiceItemOutput, invoiceItem);
        }
        return invoiceItem;

	}
	
	/**
	 * 发票model对象输出前处理
	 * @param invoiceOutputList
	 */
	private List<InvoiceDTO> handlerOutputDTO(List<InvoiceDTO> invoiceOutputList) {
		// Edits each row in place and returns the same list. Labels come from DictionaryUtil keyed
		// by dictionary names, and pdfUrlText is always the fixed string "download".
		for (InvoiceDTO result : invoiceOutputList) {
			//枚举类转为汉字
			result.setAuditStatusText(DictionaryUtil.getDicValue("invoice.invoiceManage.auditStatus", result.getAuditStatus()));
			result.setAuditTypeText(DictionaryUtil.getDicValue("invoice.invoiceManage.auditType", result.getAuditType()));
			result.setInvoiceStatusText(DictionaryUtil.getDicValue("invoice.invoiceManage.invoiceStatus", result.getInvoiceStatus()));
			result.setInvoiceTypeText(DictionaryUtil.getDicValue("invoice.invoiceManage.invoiceType", result.getInvoiceType()));
			result.setInvoiceBillingTypeText(DictionaryUtil.getDicValue("invoice.invoiceManage.invoiceBillingType", result.getInvoiceBillingType()));
			result.setInvoiceFileTypeText(DictionaryUtil.getDicValue("invoice.invoiceManage.invoiceFileType", result.getInvoiceFileType()));
			result.setInvoiceTaxTypeText(DictionaryUtil.getDicValue("invoice.invoiceManage.invoiceTaxType", result.getInvoiceTaxType()));
			//下载按钮
			result.setPdfUrlText("download");
			//数据库未存店铺或交易商名时，需要去查询补全
			try{
				//货主名称
				if(result.getMerchantId() != null && (result.getMerchantName() == null||"".equals(result.getMerchantName()) )){
					// A remote lookup happens only when the id is set and the name is null or
					// empty, so a page of N rows can make up to 2N facade calls.
					MerchantGetMerchantInfoByIdResponse merchant = merchantServiceFacade.queryMerchantById(result.getMerchantId());
					if(merchant != null){
						result.setMerchantName(merchant.getMerchantName());
					}
				}
				//店铺名称
				if(result.getStoreId() != null && (result.getStoreName() == null||"".equals(result.getStoreName()) )){
					StoreQueryStoreOrgInfoByIdResponse store = merchantStoreServiceFacade.queryStoreById(result.getStoreId());
					if(store != null){
						result.setStoreName(store.getStoreName());
					}
				}	
			}catch(Exception e){
				// The merchant and store lookups share one try block. A merchant failure therefore
				// also skips that row's store lookup. The error is logged and the row is still
				// returned with its labels.
				OdyExceptionFactory.log(e);
				e.printStackTrace();
			}
		}
		return invoiceOutputList;
	}
	
	/**
	 * 发票明细model对象输出前处理
	 * @param invoiceOutputItemList
	 * @return
	 */
	private List<InvoiceItemDTO> handlerOutputItemDTO(List<InvoiceItemDTO> invoiceOutputItemList) {
		for (InvoiceItemDTO result : invoiceOutputItemList) {
			//枚举类转为汉字		
			result.setItemTypeText(DictionaryUtil.getDicValue("invoice.invoiceManage.itemType", result.getItemType()));
			// The rate is multiplied by 100 before to2Sacle and gets a % suffix. For example, 0.13
			// times 100 gives 13.00.
			result.setItemTaxRateText((FinNumUtils.to2Sacle(result.getItemTaxRate().multiply(new BigDecimal(100)))).toString()+"%");
		}
		return invoiceOutputItemList;
	}	
	
	
	/**
	 * 校验发票能否删除、更新
	 * @param updateInvoice
	 * @throws Exception
	 */
	public void checkDeleteUpdateCondition(InvoiceDTO updateInvoice) throws Exception{
		//入参非空判断
		Long id = updateInvoice.getId();
		// getId is called before any check, so updateInvoice itself must not be null. The id is
		// required.
		if(id == null){
			throw OdyExceptionFactory.businessException("060418");
		}
		//重新查询开票记录
		InvoiceDTO invoice = new InvoiceDTO();
		invoice.setId(id);
		// The stored row is reloaded through selectInvoiceListByParam, so the check may call
		// merchant services while it fills names. Anything other than exactly one row fails.
		List<InvoiceDTO> invoiceList = selectInvoiceListByParam(invoice);
		if(invoiceList.size() != 1){
			throw OdyExceptionFactory.businessException("060148");
		}
		//开票记录查询成功后，判断能否删除
		InvoiceDTO checkDTO = invoiceList.get(0);
		//验证审核状态：仅能删除 待审批中的发票			
		if(checkDTO.getAuditStatus() == null || checkDTO.getAuditStatus() >= 1){
			throw OdyExceptionFactory.businessException("060419");
		}
		
		//验证 发票状态
		if(checkDTO.getInvoiceStatus() == null || checkDTO.getInvoiceStatus() >= 1){
			throw OdyExceptionFactory.businessException("060420");
		}
	}
	
	/**
	 * 发票明细与发票主体金额校验
	 * @throws Exception 
	 */
	public void validateAmount(InvoiceDTO invoice) throws Exception {
		// 1、验证精度
        if (invoice.getInvoiceTaxAmount().compareTo(invoice.getInvoiceTaxAmount().setScale(2, BigDecimal.ROUND_HALF_UP)) != 0) {
            throw OdyExceptionFactory.businessException("060388");
        }
        if (invoice.getInvoiceWithtaxAmount().compareTo(invoice.getInvoiceWithtaxAmount().setScale(2, BigDecimal.ROUND_HALF_UP)) != 0) {
            throw OdyExceptionFactory.businessException("060389");
        }
        if (invoice.getInvoiceWithoutTaxAmount().compareTo(invoice.getInvoiceWithoutTaxAmount().setScale(2, BigDecimal.ROUND_HALF_UP)) != 0) {
            throw OdyExceptionFactory.businessException("060390");
        }
        // m is the 1-based position of the item and is passed with each item error. For example, a
        // bad third item reports 3.
        int m = 1;
        BigDecimal sumTaxAmount = BigDecimal.ZERO, sumAmount = BigDecimal.ZERO;
        // 2、明细校验(精度及金额) 
        for (InvoiceItemDTO invoiceItemDTO : invoice.getInvoiceItemDTOs()) {
            if (invoiceItemDTO.getItemTaxAmount().compareTo(invoiceItemDTO.getItemTaxAmount().setScale(2, BigDecimal.ROUND_HALF_UP)) != 0) { 
            	throw OdyExceptionFactory.businessException("060392",m);
            }
            // The tax rate may have at most 2 decimals: 0.13 passes and 0.135 fails. Count is
            // optional, but when present it may have up to 6 decimals.
            if (invoiceItemDTO.getItemTaxRate().compareTo(invoiceItemDTO.getItemTaxRate().setScale(2, BigDecimal.ROUND_HALF_UP)) != 0) {
            	throw OdyExceptionFactory.businessException("060393",m);
            }
            if(invoiceItemDTO.getItemCount() != null){
            	 BigDecimal itemCount = invoiceItemDTO.getItemCount();
            	 if(itemCount.compareTo(itemCount.setScale(6, BigDecimal.ROUND_HALF_UP)) != 0){
            		 throw OdyExceptionFactory.businessException("060394", m);
            	 }
            }
            sumTaxAmount = sumTaxAmount.add(invoiceItemDTO.getItemTaxAmount());  
            sumAmount = sumAmount.add(invoiceItemDTO.getItemWithoutTaxAmount());
            m++;
        }
        //3 明细税额之和需等于 主表税额
        if (sumTaxAmount.compareTo(invoice.getInvoiceTaxAmount()) != 0) {
            throw OdyExceptionFactory.businessException("060395");
        }
        //4 主表不含税合计金额校验
        if (sumAmount.compareTo(invoice.getInvoiceWithoutTaxAmount()) != 0) {
            throw OdyExceptionFactory.businessException("060396");
        }
	
	}
	
	/**
	 * 验证必传参数非空
	 * 注意：ItemCount可能是不必传的
	 * @param invoice
	 * @throws Exception
	 */
	private void validateBlueInvoice(InvoiceDTO invoice) throws Exception{
		
	    //1.判空校验
		String[] necessaryFieldName = new String[] { "invoiceBillingType", "invoiceTaxType", "invoiceWithtaxAmount", 
				"invoiceWithoutTaxAmount", "invoiceTaxAmount", "invoiceItemDTOs", "merchantId", "buyerType", "orderCode"};
		// These fields are required for both creating and updating type-0 invoices.
		ValidationUtils.checkNotNullByNecessary(invoice, necessaryFieldName);
		//税号非空判断	
		if(invoice.getBuyerType() != null){
			//购方类型 = 1
			if(invoice.getBuyerType() == 1){
				if(invoice.getBuyerTaxpayerIdentificationCode() == null){
				}
			}
		}
		//邮箱/手机号 不可同时为空
		if(invoice.getBuyerEmail() == null && invoice.getBuyerMobile() == null){
			// Only null is tested, so an empty email or mobile string still counts as present.
			throw OdyExceptionFactory.businessException("060409");
		}
		//明细非空
		if(CollectionUtils.isNotEmpty(invoice.getInvoiceItemDTOs())){
			// For each item, itemMpCode or itemThirdMpCode must be non-blank (whitespace counts as
			// blank), and name, amount and tax rate must be non-null. Count is not required.
			String[] necessaryItemFieldName = new String[] { "itemName", "itemAmount", "itemTaxRate"};
			for(InvoiceItemDTO invoiceItem : invoice.getInvoiceItemDTOs()){
				//2.检查外系统唯一标识（ItemMpCode/ItemThirdMpCode不可同时为空）
				if(StringUtil.isBlank(invoiceItem.getItemMpCode()) 
						&& StringUtil.isBlank(invoiceItem.getItemThirdMpCode())){
					throw OdyExceptionFactory.businessException("060423");
				}
				//3.判空校验
				ValidationUtils.checkNotNullByNecessary(invoiceItem, necessaryItemFieldName);
			}
		}
	}

	/**
	 * Pushes approved invoices with file type 1 in the given status, page by page. Status 0 is
	 * limited to the last 5 days, and other statuses use the configured push count. Each invoice
	 * ends up in status 1 on success or 3 on failure, with pushCount incremented.
	 */
	@Override
	public void invokeThirdInvoiceWithTx(Integer invoiceStatus, Integer size) throws Exception {
		//开票数据查询
		InvoiceDTO invoiceDTO = new InvoiceDTO();
		//1、审批通过
		invoiceDTO.setAuditStatus(1);
		invoiceDTO.setCompanyId(SystemContext.getCompanyId());
		invoiceDTO.setInvoiceStatus(invoiceStatus);
		//发票文件类型为：开票系统生成
		invoiceDTO.setInvoiceFileType(1);
		//待开票只查近5天创建的记录，其它状态按重推次数查询
		if (Objects.equals(invoiceStatus, 0)) {
			Calendar calendar = Calendar.getInstance();
			// The cutoff is now minus 5 days, with the time of day kept. queryInvoiceListPage then
			// passes it through getStartTimeOfDay.
			calendar.add(Calendar.DAY_OF_MONTH, -5);
			invoiceDTO.setCreateStartDate(calendar.getTime());
		} else {
			PageInfo pageInfo = pageInfoManager.getByKey("INVOICE_REPUSH_COUNT");
			if (pageInfo != null) {
				// The config value must parse as an integer, or Integer.valueOf throws and the run
				// stops before any push.
				invoiceDTO.setPushCount(Integer.valueOf(pageInfo.getValue()));
			}
		}
		PagerRequestVO<InvoiceDTO> pagerRequestVO = new PagerRequestVO<InvoiceDTO>();
		// size is both the page size and the stop test. A null size makes queryInvoiceListPage
		// reject the request.
		pagerRequestVO.setItemsPerPage(size);
		pagerRequestVO.setCompanyId(SystemContext.getCompanyId());
		pagerRequestVO.setObj(invoiceDTO);
		// Pushed invoices leave the filter while skipped or failed ones may stay, so each round reads
		// the first page below the lowest id of the round before (the query orders by id descending).
		pagerRequestVO.setCurrentPage(1);
		List<InvoiceDTO> invoiceDtoList = null;
		int fetchedCount = 0;
		do {
			PageResult<InvoiceDTO> pageResult = queryInvoiceListPage(pagerRequestVO);
			invoiceDtoList = pageResult.getListObj();
			logger.info("查询到需要开票的数据为：" + JSonUtils.toJsonString(invoiceDtoList));
			if (CollectionUtils.isEmpty(invoiceDtoList)) {
				return;
			}
			fetchedCount = invoiceDtoList.size();
			// The cursor is taken before filtering, so invoices dropped by the red-invoice filter
			// still move the next round past them.
			invoiceDTO.setIdEnd(invoiceDtoList.get(fetchedCount - 1).getId());
			//过滤存在未成功红票的订单
			filterNoSuccessRedInvoiceRecord(invoiceDtoList);

			for (InvoiceDTO temp : invoiceDtoList) {
				InvoicePO updateInvoicePO = new InvoicePO();
				updateInvoicePO.setId(temp.getId());
				// pushCount goes from null to 1, or from 2 to 3, and the increment is saved on
				// failure as well as on success.
				updateInvoicePO.setPushCount(temp.getPushCount() == null ? 1 : temp.getPushCount() + 1);
				try {
					//查询开票明细
					InvoiceItemDTO invoiceItemDTO = new InvoiceItemDTO();
					invoiceItemDTO.setInvoiceId(temp.getId());
					temp.setInvoiceItemDTOs(selectInvoiceItemListByParam(invoiceItemDTO));
					//发送开票信息
					InvoiceDTO invoiceReturn = invoiceBusinessManage.applyThirdInvoiceWithTx(temp);
					//更新开票状态（开票中）
					updateInvoicePO.setInvoiceStatus(1);
					// The company and trade number saved with status 1 are taken from the DTO that
					// applyThirdInvoiceWithTx returns.
					updateInvoicePO.setCompanyId(invoiceReturn.getCompanyId());
					updateInvoicePO.setInvoiceTradeNo(invoiceReturn.getInvoiceTradeNo());
				} catch (Exception e) {
					OdyExceptionFactory.log(e);
					// A failed push marks the invoice 3 and moves on to the next one, so one
					// failure does not stop the round.
					updateInvoicePO.setInvoiceStatus(3);
					logger.error("订单调用第三方系统开票错误" + temp.getOrderCode(), e);
				}
				// The update sits outside the try, so an error here propagates and ends the whole
				// run. The loop goes on while a full page came back: with size 50, 50 rows trigger
				// another round and 37 rows end it.
				invoiceMapper.updateInvoiceByParam(updateInvoicePO);
			}
		} while (fetchedCount >= size);
	}

	/**
	 * 过滤掉同一订单存在状态为0、1、3的红字发票的非红字发票
	 *
	 * @param invoiceDtoList
	 */
	private void filterNoSuccessRedInvoiceRecord(List<InvoiceDTO> invoiceDtoList) {
		// Only non-empty order codes are collected. If none remain, nothing is queried or removed.
		Set<String> orderCodeSet = invoiceDtoList.stream().map(InvoiceDTO::getOrderCode).filter(StringUtils::isNotEmpty).collect(Collectors.toSet());
		if (CollectionUtils.isEmpty(orderCodeSet)) {
			return;
		}
		InvoiceDTO queryInvoice = new InvoiceDTO();
		queryInvoice.setOrderCodes(Lists.newArrayList(orderCodeSet));
		//只需查找红字发票
		queryInvoice.setInvoiceBillingType(1);

		List<InvoiceDTO> redInvoice = invoiceMapper.queryInvoiceByParam(queryInvoice);
		// Red invoices in status 0, 1 or 3 mark their order. Every non-red row of a marked order
		// is then removed from the caller's list, and red rows are kept. For example, if order A
		// has a red invoice in status 1, A's type-0 row is skipped this round.
		Set<String> notSuccessRedOrderCodeSet = redInvoice.stream().filter(item -> ImmutableList.of(0, 1, 3).contains(item.getInvoiceStatus()))
				.map(InvoiceDTO::getOrderCode).collect(Collectors.toSet());

		//移除符合条件发票开票
		invoiceDtoList.removeIf(item -> notSuccessRedOrderCodeSet.contains(item.getOrderCode()) && !item.getInvoiceBillingType().equals(1));
	}

}
