/*
 * Manages receivables for offline sales orders: it pages orders and payment vouchers, shows one
 * order's vouchers, and moves vouchers through entry, edit, revoke, approval and rejection. The
 * amount still open on an order is always order payable minus paid minus the voucher total from
 * sumPaymentAmount, and several methods repeat that formula. Entry and edit first pass
 * checkVoucherCondition, which limits the amount through getRemainingAmount and checks the payer
 * transaction number and the remark. Revoke, approve and reject each reload the stored voucher and
 * refuse unless its status is 2 (pending). Approval also adds the amount to the order's paid
 * amount, notifies the order side through SoServiceFacade, and recomputes the order's pay status.
 */
package com.calvatro.finance.business.manage.ar.so.voucher;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.util.StringUtil;
import com.google.common.collect.Maps;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.JSonUtils;
import com.calvatro.finance.business.common.utils.LogHelper;
import com.calvatro.finance.business.facade.facade.SoServiceFacade;
import com.calvatro.finance.business.manage.stm.merchant.StmMerchantAccountManage;
import com.calvatro.finance.business.mapper.ar.so.voucher.ArOfflineSoMapper;
import com.calvatro.finance.business.mapper.ar.so.voucher.ArPaymentVoucherMapper;
import com.calvatro.finance.business.mapper.common.file.BaseAttachmentMapper;
import com.calvatro.finance.model.ajax.ArPaymentVoucherVO;
import com.calvatro.finance.model.ajax.OffinePayOrderReq;
import com.calvatro.finance.model.ajax.OfflinePayOrderRes;
import com.calvatro.finance.model.dto.ar.so.voucher.ArOfflineSoDTO;
import com.calvatro.finance.model.dto.ar.so.voucher.ArPaymentVoucherDTO;
import com.calvatro.finance.model.dto.stm.merchant.StmMerchantAccountDTO;
import com.calvatro.finance.model.po.ar.so.voucher.ArOfflineSoPO;
import com.calvatro.finance.model.po.ar.so.voucher.ArPaymentVoucherPO;
import com.calvatro.finance.model.po.common.file.BaseAttachmentPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: C端后台-财务系统-应收管理-线下销售收款
 */
@Service("ArOffineSoPaymentVoucherManage")
public class ArOffineSoPaymentVoucherManageImpl implements ArOffineSoPaymentVoucherManage {

	private static final transient Logger log = LogUtils.getLogger(ArOffineSoPaymentVoucherManageImpl.class);
 
	/**
	 * Looks up offline sales orders by code and, after approval, writes back their paid amount and
	 * pay status.
	 */
	@Autowired
    private ArOfflineSoMapper arOfflineSoMapper;
	/**
	 * Besides voucher CRUD, supplies sumPaymentAmount per order code, which every remaining-amount
	 * calculation here subtracts.
	 */
	@Autowired
    private ArPaymentVoucherMapper arPaymentVoucherMapper;
	/**
	 * Supplies a merchant's receiving account, used only to prefill voucher receiver fields.
	 */
	@Autowired
    private StmMerchantAccountManage merchantAccountManage;
	/**
	 * Attachment rows are read by order code; only their URLs reach the detail response.
	 */
	@Autowired
    private BaseAttachmentMapper baseAttachmentMapper;
	/**
	 * Called during approval, after the voucher update and before the order's pay status is
	 * written.
	 */
	@Autowired
	private SoServiceFacade soServiceFacade;

	 /**
     * 线下销售查询
     */
	@Override
	public PageResult<ArOfflineSoDTO> queryArOffineOrderList(PagerRequestVO<ArOfflineSoDTO> pagerRequestVO)
			throws Exception {
		
		// A missing wrapper or filter object is rejected before any paging is set up.
		if (pagerRequestVO == null || pagerRequestVO.getObj() == null) {
			throw OdyExceptionFactory.businessException("060045");
		}
		
		ArOfflineSoDTO queryDTO = pagerRequestVO.getObj();
		
		// PageHelper.startPage applies to the next mapper query only, so it must stay directly
		// before selectArOffineSoList; the cast to Page depends on that query being intercepted.
		PageHelper.startPage(pagerRequestVO.getCurrentPage().intValue(), pagerRequestVO.getItemsPerPage().intValue());
		Page<ArOfflineSoDTO> page1 =  (Page<ArOfflineSoDTO>) arOfflineSoMapper.selectArOffineSoList(queryDTO);
		
		List<ArOfflineSoDTO> resultList = page1.getResult();
		
		if(CollectionUtils.isNotEmpty(resultList)){
			for(ArOfflineSoDTO offlineSoDTO : resultList){
				// One extra sum query runs per row on the page.
				ArPaymentVoucherDTO voucherDTO = arPaymentVoucherMapper.sumPaymentAmount(offlineSoDTO.getOrderCode());
				offlineSoDTO.setUnAuditAmt(voucherDTO.getPaymentAmount());
				// A null paid amount becomes zero so the subtraction below cannot fail on it.
				if (offlineSoDTO.getPaidAmount() == null){
					offlineSoDTO.setPaidAmount(BigDecimal.ZERO);
				}
				// Open amount = payable − paid − voucher sum; e.g. payable 100, paid 30, voucher
				// sum 20 gives 50.
				offlineSoDTO.setPayableAmount(offlineSoDTO.getOrderPayableAmount().subtract(offlineSoDTO.getPaidAmount()).subtract(offlineSoDTO.getUnAuditAmt()));
				offlineSoDTO.setOrderTypeText(DictionaryUtil.getDicValue("ar.offine.so.orderType",offlineSoDTO.getOrderType()));
				offlineSoDTO.setPayStatusText(DictionaryUtil.getDicValue("ar.offine.so.payStatus",offlineSoDTO.getPayStatus()));
				offlineSoDTO.setCustomerTypeText(DictionaryUtil.getDicValue("ar.payment.voucher.omsCustomerType",offlineSoDTO.getCustomerType()));
			}
		}

		PageResult<ArOfflineSoDTO> pageResult = new PageResult<>();
		// getResult() is the same list changed in the loop, so the returned rows carry the
		// computed amounts and texts.
		pageResult.setListObj(page1.getResult());
		// The long total is narrowed to int for PageResult.
		pageResult.setTotal(((int) page1.getTotal()));
		
        return pageResult;
	}

	 /**
     * 线下销售查询--详情：展示付款凭证
     */
	@Override
	public ArPaymentVoucherDTO queryArOffineOrder(ArPaymentVoucherDTO queryDTO) throws Exception {
		// Without an order code no query runs and null is returned.
		if (StringUtils.isEmpty(queryDTO.getBusinessOrderCode())) {
			return null;
		}

		List<ArPaymentVoucherDTO> arPaymentVoucherList = arPaymentVoucherMapper.selectArPaymentVoucherList(queryDTO);
		// Only the first matching voucher is returned; any others are ignored.
		return CollectionUtils.isEmpty(arPaymentVoucherList) ? null : arPaymentVoucherList.get(0);
		
	}

	/**
	 * Pages payment vouchers by filter and fills each row with fields from its offline order plus
	 * the amount still allowed on that order.
	 */
	@Override
	public PageResult<ArPaymentVoucherDTO> queryArPaymentVoucherList(PagerRequestVO<ArPaymentVoucherDTO> pagerRequestVO, boolean offSet)
			throws Exception {
		
		if (pagerRequestVO == null || pagerRequestVO.getObj() == null) {
			throw OdyExceptionFactory.businessException("060045");
		}
		
		ArPaymentVoucherDTO queryDTO = pagerRequestVO.getObj();
		
		// The check above already ensures the filter is non-null here, so the date normalisation
		// always runs.
		if (queryDTO != null) {
			// Each bound is passed through FinDateUtils start-of-day or end-of-day, so a date
			// range covers whole days.
			queryDTO.setAuditTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getAuditTimeStart()));
			queryDTO.setAuditTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getAuditTimeEnd()));
			queryDTO.setCreateTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getCreateTimeStart()));
			queryDTO.setCreateTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getCreateTimeEnd()));
		}
	
		// With offSet true, currentPage is passed to offsetPage as a row offset; otherwise it is a
		// page number. The false argument turns off PageHelper's count query in both cases.
		if(offSet) {
			PageHelper.offsetPage(pagerRequestVO.getCurrentPage(), pagerRequestVO.getItemsPerPage(),false);
		}else {
			PageHelper.startPage(pagerRequestVO.getCurrentPage().intValue(), pagerRequestVO.getItemsPerPage().intValue(),false);
		}
		
		
		// Must follow the PageHelper call directly so that this query is the one paged.
		Page<ArPaymentVoucherDTO>  page = (Page<ArPaymentVoucherDTO>) arPaymentVoucherMapper.selectArPaymentVoucherList(queryDTO);
		
		List<ArPaymentVoucherDTO> resultList = page.getResult();
		
		if(CollectionUtils.isNotEmpty(resultList)){
			List<ArPaymentVoucherDTO> arPaymentVoucherList = new ArrayList<>();
			for(ArPaymentVoucherDTO paymentVoucherDTO : resultList){				
				//第一步：查询订单信息
				ArOfflineSoDTO arOfflineSoDTO = arOfflineSoMapper.selectByCode(paymentVoucherDTO.getBusinessOrderCode());
								
				//第三步：设置字段,返回值
				paymentVoucherDTO.setMerchantName(arOfflineSoDTO.getMerchantName());
				// Store, customer and currency fields come from the order found by the voucher's
				// business order code, not from the voucher row.
				paymentVoucherDTO.setStoreName(arOfflineSoDTO.getStoreName());
				paymentVoucherDTO.setCustomerCode(arOfflineSoDTO.getCustomerCode());
				paymentVoucherDTO.setCustomerName(arOfflineSoDTO.getCustomerName());
				paymentVoucherDTO.setCurrencyCode(arOfflineSoDTO.getCurrencyCode());
				paymentVoucherDTO.setCustomerType(arOfflineSoDTO.getCustomerType());
	
				BigDecimal orderPayableAmount = arOfflineSoDTO.getOrderPayableAmount();
				paymentVoucherDTO.setOrderPayableAmount(orderPayableAmount);
								
				BigDecimal paidAmount = arOfflineSoDTO.getPaidAmount();//已付
				
				if(paidAmount == null) {
					paidAmount = BigDecimal.ZERO;
				}
				paymentVoucherDTO.setPaidAmount(paidAmount);
				
				//第二步：查询未审核的付款凭证
				ArPaymentVoucherDTO voucherDTO = arPaymentVoucherMapper.sumPaymentAmount(paymentVoucherDTO.getBusinessOrderCode());
				BigDecimal unAuditAmount = voucherDTO.getPaymentAmount();

				// Allowed amount uses the same formula as the order list; e.g. payable 200, paid
				// 50, voucher sum 80 leaves 70.
				paymentVoucherDTO.setAllowAmount(orderPayableAmount.subtract(paidAmount).subtract(unAuditAmount));//应付

				// Dictionary keys turn the stored codes into display text; the customer-type text
				// below uses the order's code.
				paymentVoucherDTO.setReceiverAccountTypeText(DictionaryUtil.getDicValue("ar.payment.voucher.receiverAccountType",paymentVoucherDTO.getReceiverAccountType()));
				paymentVoucherDTO.setStatusText(DictionaryUtil.getDicValue("ar.payment.voucher.status",paymentVoucherDTO.getStatus()));
				paymentVoucherDTO.setBusinessTypeText(DictionaryUtil.getDicValue("ar.payment.voucher.status.businessType",paymentVoucherDTO.getBusinessType()));

				paymentVoucherDTO.setCustomerTypeText(DictionaryUtil.getDicValue("ar.payment.voucher.omsCustomerType",arOfflineSoDTO.getCustomerType()));
			}
		}

		PageResult<ArPaymentVoucherDTO> pageResult = new PageResult<>();
		pageResult.setListObj(page.getResult());
		pageResult.setTotal(((int) page.getTotal()));
		
		return pageResult;
	}

	 /**
     * 查看收款凭证
     */
	@Override
	public OfflinePayOrderRes queryArPaymentVoucherDetail(OffinePayOrderReq requestDTO) throws Exception {
		
		// An empty order code is logged and rejected before any lookup.
		if (StringUtil.isEmpty(requestDTO.getOrderCode())) {
			log.error(JSonUtils.toJsonString(requestDTO.getOrderCode()));
			throw OdyExceptionFactory.businessException("060181");
		}
		ArOfflineSoDTO offlineSoDTO = arOfflineSoMapper.selectByCode(requestDTO.getOrderCode());
		// An unknown order code is rejected the same way, so the amounts below always come from a
		// real order.
		if(offlineSoDTO == null) {
			log.error(JSonUtils.toJsonString(requestDTO.getOrderCode()));
			throw OdyExceptionFactory.businessException("060182");
		}
		BigDecimal orderPayableAmount = offlineSoDTO.getOrderPayableAmount();
		BigDecimal paidAmount = offlineSoDTO.getPaidAmount();
		if(paidAmount == null) {
			paidAmount = BigDecimal.ZERO;
		}
		// 查询未审核通过总金额
		ArPaymentVoucherDTO voucherDTO = arPaymentVoucherMapper.sumPaymentAmount(requestDTO.getOrderCode());
		// Per the code comment, this is the total of vouchers not yet approved for the order.
		BigDecimal unAuditAmount = voucherDTO.getPaymentAmount();
		
		//应付
		BigDecimal payableAmount = orderPayableAmount.subtract(paidAmount).subtract(unAuditAmount);
		OfflinePayOrderRes offlinePayOrderRes = new OfflinePayOrderRes(); 

		offlinePayOrderRes.setUnAuditAmt(unAuditAmount);
		offlinePayOrderRes.setPaidAmount(paidAmount);
		// The setter name is spelled PayableAmtount on OfflinePayOrderRes.
		offlinePayOrderRes.setPayableAmtount(payableAmount);
		
		List<ArPaymentVoucherVO> paymentVoucherList = new ArrayList<>();
		// Fetches every voucher of the order, whatever its status.
		List<ArPaymentVoucherDTO> resultList = arPaymentVoucherMapper.selectByCode(requestDTO.getOrderCode());//所有收款凭证
		if(CollectionUtils.isNotEmpty(resultList)) {
			List<String> fileList = new ArrayList<>();
			for(ArPaymentVoucherDTO arPaymentVoucherDTO : resultList) {
				ArPaymentVoucherVO paymentVoucherVO = new ArPaymentVoucherVO();
				paymentVoucherVO.setStatusText(DictionaryUtil.getDicValue("ar.payment.voucher.status",arPaymentVoucherDTO.getStatus()));//审核状态
				paymentVoucherVO.setPaymentVoucherCode(arPaymentVoucherDTO.getPaymentVoucherCode());
				paymentVoucherVO.setPayerTransOrderNo(arPaymentVoucherDTO.getPayerTransOrderNo());
				// Audit and create times are converted to strings with FinDateUtils.getStr14.
				paymentVoucherVO.setAuditTime(FinDateUtils.getStr14(arPaymentVoucherDTO.getAuditTime()));
				paymentVoucherVO.setAmount(arPaymentVoucherDTO.getPaymentAmount());
				paymentVoucherVO.setCreateTime(FinDateUtils.getStr14(arPaymentVoucherDTO.getCreateTime()));
				paymentVoucherVO.setRemark(arPaymentVoucherDTO.getRemark());
				paymentVoucherList.add(paymentVoucherVO);
			}
			// Attachments are read once per order, not per voucher, and only their URLs are kept.
			List<BaseAttachmentPO> baseAttachmentList = baseAttachmentMapper.selectByCode(requestDTO.getOrderCode());
			if(CollectionUtils.isNotEmpty(baseAttachmentList)) {
				for(BaseAttachmentPO attachment : baseAttachmentList) {
					fileList.add(attachment.getAttachmentUrl());
				}
			}
			// File URLs and the voucher list are set only when the order has at least one voucher;
			// otherwise they are left unset and only the three amounts are filled.
			offlinePayOrderRes.setFileUrlList(fileList);
			offlinePayOrderRes.setPaymentVoucherList(paymentVoucherList);
		}
		return offlinePayOrderRes;
	}

	 /**
     * 录入收款
     */
	@Override
	public ArPaymentVoucherPO insertArPaymentVoucherWithTx(ArPaymentVoucherDTO inputDTO) throws Exception {
		
		// A null input is logged and rejected first, then a missing order code.
		if(inputDTO == null) {
			log.error(JSonUtils.toJsonString(inputDTO));
			throw OdyExceptionFactory.businessException("060045");
		}
		if(inputDTO.getBusinessOrderCode() == null) {
			log.error(JSonUtils.toJsonString(inputDTO));
			throw OdyExceptionFactory.businessException("060183");
		}
		
		// Validation runs before the record is built, so a voucher that breaks any rule is never
		// inserted.
		checkVoucherCondition(inputDTO);
		
		//生成付款凭证
		ArPaymentVoucherPO voucher = new ArPaymentVoucherPO();
		voucher.setPaymentVoucherCode(inputDTO.getPaymentVoucherCode());
		voucher.setBusinessOrderCode(inputDTO.getBusinessOrderCode());
		voucher.setReceiverAccountType(inputDTO.getReceiverAccountType());
		voucher.setReceiverEnterpriseName(inputDTO.getReceiverEnterpriseName());
		voucher.setReceiverSubBankName(inputDTO.getReceiverSubBankName());
		voucher.setReceiverBankName(inputDTO.getReceiverBankName());
		voucher.setReceiverAccountNo(inputDTO.getReceiverAccountNo());
		voucher.setPaymentAmount(inputDTO.getPaymentAmount());
		voucher.setPayerAccountType(inputDTO.getPayerAccountType());
		voucher.setPayerAccountNo(inputDTO.getPayerAccountNo());
		voucher.setPayerBankName(inputDTO.getPayerBankName());
		voucher.setPayerSubBankName(inputDTO.getPayerSubBankName());
		voucher.setPayerTransOrderNo(inputDTO.getPayerTransOrderNo());
		// Business type 1 marks the voucher as an offline sale.
		voucher.setBusinessType(1);//业务类型线下销售
		voucher.setRemark(inputDTO.getRemark());
		// New vouchers start as status 2 (pending), the only status that revoke, approve and
		// reject accept.
		voucher.setStatus(2);//审核状态：待审核
		arPaymentVoucherMapper.insert(voucher);
		
		// Returns the same object that was handed to insert.
		return voucher;
	}

	 /**
     * 修改收款
     */
	@Override
	public void updateArPaymentVoucherWithTx(ArPaymentVoucherDTO updateDTO) throws Exception {

		// Only a null input is rejected here; checkVoucherCondition takes its edit branch because
		// the id is expected to be set.
		if(updateDTO == null) {
			log.error(JSonUtils.toJsonString(updateDTO));
			throw OdyExceptionFactory.businessException("060045");
		}
		// In the edit branch, checkVoucherCondition adds back this voucher's own pending amount,
		// so the same amount can be saved again.
		checkVoucherCondition(updateDTO);
		
		// All matching fields are copied from the DTO, then id, amount, transaction number and
		// remark are set explicitly.
		ArPaymentVoucherPO voucher = FinBeanUtils.transferObject(updateDTO, ArPaymentVoucherPO.class);
		voucher.setId(updateDTO.getId());
		voucher.setPaymentAmount(updateDTO.getPaymentAmount());
		voucher.setPayerTransOrderNo(updateDTO.getPayerTransOrderNo());
		voucher.setRemark(updateDTO.getRemark());
		
		// 创建时间
		voucher.setCreateTime(new Date());
		// 审定人
		voucher.setAuditUserid(null);
		// 审核人名称
		voucher.setAuditUsername(null);
		//审核时间
		voucher.setAuditTime(null);
		// 是否删除
		voucher.setIsDeleted(0L);
		
		// Together with the cleared audit fields above, this puts the edited voucher back to
		// pending, so it must be audited again.
		voucher.setStatus(2);//审核状态
		arPaymentVoucherMapper.updateByPrimaryKey(voucher);
		
	}

	 /**
     * 撤销凭证
     */
	@Override
	public void revokeArPaymentVoucherWithTx(ArPaymentVoucherDTO revokeDTO) throws Exception {
		
		// A null request is logged and rejected before the stored voucher is read.
		if(revokeDTO == null) {
			log.error(JSonUtils.toJsonString(revokeDTO));
			throw OdyExceptionFactory.businessException("060078");
		}
		// The stored state is read so that the status check uses the database value, not the
		// client's.
		ArPaymentVoucherDTO queryDTO = arPaymentVoucherMapper.selectArPaymentVoucher(revokeDTO);
		// Only pending vouchers (status 2) can be revoked; any other status throws.
		if(!queryDTO.getStatus().equals(2)) {
			log.error(JSonUtils.toJsonString(revokeDTO));
			throw OdyExceptionFactory.businessException("060184");
		}
		ArPaymentVoucherPO paymentVoucher = new ArPaymentVoucherPO();
		
		paymentVoucher.setId(revokeDTO.getId());
		// Status 1 means revoked; the selective update below changes the status and nothing else.
		paymentVoucher.setStatus(1);//已撤销
		
		arPaymentVoucherMapper.updateByPrimaryKeySelective(paymentVoucher);
		
	}

	 /**
     * 收款审核通过
     */
	@Override
	public void auditArPaymentVoucherWithTx(ArPaymentVoucherDTO auditDTO) throws Exception {
		
		if(auditDTO == null) {
			log.error(JSonUtils.toJsonString(auditDTO));
			throw OdyExceptionFactory.businessException("060078");
		}
		// The stored voucher decides whether approval is allowed; only status 2 passes.
		ArPaymentVoucherDTO queryDTO = arPaymentVoucherMapper.selectArPaymentVoucher(auditDTO);
		if(!queryDTO.getStatus().equals(2)) {
			log.error(JSonUtils.toJsonString(queryDTO));
			throw OdyExceptionFactory.businessException("060184");
		}
		// Fields come from auditDTO, then status 3 and the audit person and time are set on top.
		ArPaymentVoucherPO paymentVoucher = FinBeanUtils.transferObject(auditDTO, ArPaymentVoucherPO.class);
		paymentVoucher.setId(auditDTO.getId());
		paymentVoucher.setStatus(3);//审核通过
		paymentVoucher.setAuditTime(auditDTO.getAuditTime());
		paymentVoucher.setAuditUsername(auditDTO.getAuditUsername());
		paymentVoucher.setAuditUserid(auditDTO.getAuditUserid());
		
		// A selective update writes only the non-null fields of paymentVoucher.
		arPaymentVoucherMapper.updateByPrimaryKeySelective(paymentVoucher);
		
		// The order is reloaded by the business order code from auditDTO.
		ArOfflineSoDTO arOfflineSoDTO = arOfflineSoMapper.selectByCode(auditDTO.getBusinessOrderCode());
		if(arOfflineSoDTO.getPaidAmount() == null) {
			arOfflineSoDTO.setPaidAmount(BigDecimal.ZERO);
		}
        // The added amount is the one carried in auditDTO (copied into paymentVoucher), not the
        // amount read from the stored voucher.
        BigDecimal paidAmount = arOfflineSoDTO.getPaidAmount().add(paymentVoucher.getPaymentAmount());  //实付

        arOfflineSoDTO.setPaidAmount(paidAmount);

        // 通知订单
        soServiceFacade.notifyOrder(auditDTO);
        // compareTo gives -1, 0 or 1 against the order payable amount.
        int count = paidAmount.compareTo(arOfflineSoDTO.getOrderPayableAmount());
        // E.g. with payable 100: paid 100 gives 3 (completed), paid 0 gives 1 (unpaid), paid 40
        // gives 2 (partial). If paid exceeds payable, no branch matches and the loaded pay status
        // is kept.
        if(count == 0) {
        	arOfflineSoDTO.setPayStatus(3);//支付状态-->已完成
        }else if(paidAmount.compareTo(BigDecimal.ZERO) == 0){
        	arOfflineSoDTO.setPayStatus(1);//支付状态-->未付款
        }else if(count == -1){
        	arOfflineSoDTO.setPayStatus(2);//支付状态-->部分付款
        }
        // The order with its new paid amount and pay status is converted to a PO and updated
        // selectively.
        ArOfflineSoPO arOfflineSo = FinBeanUtils.transferObject(arOfflineSoDTO, ArOfflineSoPO.class);
        arOfflineSoMapper.updateByPrimaryKeySelective(arOfflineSo);
        
        Map<String, Object> context = Maps.newHashMap();
		context.put("operatorType", "收款凭证审核通过");
		// The operation log is keyed by the voucher id, so auditDTO must carry a non-null id.
		LogHelper.logOperation("收款凭证审核通过", "ArPaymentVoucher", auditDTO.getId().toString(), context);
		
	}

	 /**
     * 收款审核不通过
     */
	@Override
	public void auditNotPassArPaymentVoucherWithTx(ArPaymentVoucherDTO auditDTO) throws Exception {
		
		if(auditDTO == null) {
			log.error(JSonUtils.toJsonString(auditDTO));
			throw OdyExceptionFactory.businessException("060078");
		}
		// As with approval, only a stored status of 2 may be rejected.
		ArPaymentVoucherDTO queryDTO = arPaymentVoucherMapper.selectArPaymentVoucher(auditDTO);
		if(!queryDTO.getStatus().equals(2)) {
			log.error(JSonUtils.toJsonString(auditDTO));
			throw OdyExceptionFactory.businessException("060184");
		}
		ArPaymentVoucherPO paymentVoucher = FinBeanUtils.transferObject(auditDTO, ArPaymentVoucherPO.class);
		paymentVoucher.setId(auditDTO.getId());
		// Status 4 means rejected; unlike approval, the order's paid amount and pay status are not
		// touched.
		paymentVoucher.setStatus(4);//审核不通过
		paymentVoucher.setAuditTime(auditDTO.getAuditTime());
		paymentVoucher.setAuditUsername(auditDTO.getAuditUsername());
		paymentVoucher.setAuditUserid(auditDTO.getAuditUserid());
		
		arPaymentVoucherMapper.updateByPrimaryKeySelective(paymentVoucher);
		Map<String, Object> context = Maps.newHashMap();
		context.put("operatorType", "收款凭证审核不通过");
		LogHelper.logOperation("收款凭证审核不通过", "ArPaymentVoucher", auditDTO.getId().toString(), context);
	}

	 /**
     * 自动填充商户账户信息
     */
	@Override
	public ArPaymentVoucherDTO queryMerchantAccountInfo(ArPaymentVoucherDTO inputDTO) throws Exception {
		
		// A new DTO is built and returned; the input is only read for merchant id, merchant name
		// and order code.
		ArPaymentVoucherDTO arPaymentVoucherDTO = new ArPaymentVoucherDTO();

		// Looks up the receiving account configured for the merchant.
		StmMerchantAccountDTO stmMerchantAccountDTO = merchantAccountManage.selectByMerchantId(inputDTO.getMerchantId());
		// A missing account is an error only when a merchant name was supplied; otherwise the
		// receiver fields are simply left empty.
		if (stmMerchantAccountDTO == null && inputDTO.getMerchantName() != null) {
			throw OdyExceptionFactory.businessException("060185");
		}
		
		if (stmMerchantAccountDTO != null) {
			// Merchant account types 6, 9 and 1 map to voucher types 2, 3 and 1 (corporate,
			// channel, personal card per the code comments); any other code leaves the receiver
			// type null before the text lookup.
			if(stmMerchantAccountDTO.getReceiverAccountType().intValue() == 6) {
				arPaymentVoucherDTO.setReceiverAccountType(2);//对公账户
			}else if (stmMerchantAccountDTO.getReceiverAccountType().intValue() == 9) {
				arPaymentVoucherDTO.setReceiverAccountType(3);//通道账户
			}else if (stmMerchantAccountDTO.getReceiverAccountType().intValue() == 1) {
				arPaymentVoucherDTO.setReceiverAccountType(1);//个人卡
			}			
			arPaymentVoucherDTO.setReceiverAccountTypeText(DictionaryUtil.getDicValue("ar.payment.voucher.receiverAccountType",arPaymentVoucherDTO.getReceiverAccountType()));
			arPaymentVoucherDTO.setReceiverEnterpriseName(stmMerchantAccountDTO.getReceiverEnterpriseName());
			arPaymentVoucherDTO.setReceiverSubBankName(stmMerchantAccountDTO.getReceiverSubBankName());
			arPaymentVoucherDTO.setReceiverBankName(stmMerchantAccountDTO.getReceiverBankName());
			arPaymentVoucherDTO.setReceiverAccountNo(stmMerchantAccountDTO.getReceiverAccountNo());
		}
		// Customer name and type text are filled only when the order code matches an order.
		ArOfflineSoDTO selectByCode = arOfflineSoMapper.selectByCode(inputDTO.getBusinessOrderCode());
		if(selectByCode != null) {
			arPaymentVoucherDTO.setCustomerName(selectByCode.getCustomerName());
			arPaymentVoucherDTO.setCustomerTypeText(DictionaryUtil.getDicValue("ar.payment.voucher.omsCustomerType",selectByCode.getCustomerType()));
		}
		
		return arPaymentVoucherDTO;
	}

	 /**
     * 检验付款凭证输入条件
     */
	private void checkVoucherCondition(ArPaymentVoucherDTO inputDTO) {

		// The amount is compared below with compareTo, so it must be non-null.
		BigDecimal paymentAmount = inputDTO.getPaymentAmount();
		int count;
		// A null id means a new entry; a non-null id means an edit of an existing voucher.
		if (inputDTO.getId() == null) {// 录入收款
			count = paymentAmount.compareTo(getRemainingAmount(inputDTO.getBusinessOrderCode()));
		} else {// 修改收款
			String orderCode = inputDTO.getBusinessOrderCode();
			// For an edit, the stored voucher's order code takes priority over the one in the
			// input.
			ArPaymentVoucherDTO existVoucher = arPaymentVoucherMapper.selectArPaymentVoucher(inputDTO);
			if (existVoucher != null && StringUtils.isNotEmpty(existVoucher.getBusinessOrderCode())) {
				orderCode = existVoucher.getBusinessOrderCode();
			}
			BigDecimal remainingAmount = getRemainingAmount(orderCode);
			// A pending voucher is already in sumPaymentAmount, so its old amount is added back;
			// e.g. payable 100, paid 0, this voucher 60 pending gives 40 + 60 = 100, so 100 passes
			// and 101 fails.
			if (existVoucher != null && Integer.valueOf(2).equals(existVoucher.getStatus()) && existVoucher.getPaymentAmount() != null) {
				remainingAmount = remainingAmount.add(existVoucher.getPaymentAmount());
			}
			count = paymentAmount.compareTo(remainingAmount);
		}

		// Only an amount greater than the remaining amount fails; equal is allowed.
		if (count == 1) {
			log.error(JSonUtils.toJsonString(paymentAmount));
			throw OdyExceptionFactory.businessException("060186");
		}
		if (StringUtils.isEmpty(inputDTO.getPayerTransOrderNo())) {
			log.error(JSonUtils.toJsonString(inputDTO.getPayerTransOrderNo()));
			throw OdyExceptionFactory.businessException("060187");
		}

		// The payer transaction number may be at most 30 characters.
		if (inputDTO.getPayerTransOrderNo().length() > 30) {
			log.error(JSonUtils.toJsonString(inputDTO.getPayerTransOrderNo()));
			throw OdyExceptionFactory.businessException("060188");
		}
		// With an empty filter object the query is passed no criteria, and each returned voucher
		// is checked for a duplicate transaction number.
		ArPaymentVoucherDTO queryDTO = new ArPaymentVoucherDTO();
		List<ArPaymentVoucherDTO> dbResultList = arPaymentVoucherMapper.selectArPaymentVoucherList(queryDTO);
		if(CollectionUtils.isNotEmpty(dbResultList)) {
			for(ArPaymentVoucherDTO voucherDTO : dbResultList) {
				// The same payer transaction number is allowed only on the voucher with the same
				// code; on a match the input's voucher code must be non-null.
				if(inputDTO.getPayerTransOrderNo().equals(voucherDTO.getPayerTransOrderNo())) {
					if(!inputDTO.getPaymentVoucherCode().equals(voucherDTO.getPaymentVoucherCode())) {
						log.error(JSonUtils.toJsonString(inputDTO.getPayerTransOrderNo()));
						throw OdyExceptionFactory.businessException("060189");
					}
				}
			}
		}

		// A remark is optional but limited to 250 characters.
		if (inputDTO.getRemark() != null) {
			if (inputDTO.getRemark().length() > 250) {
				log.error(JSonUtils.toJsonString(inputDTO.getPayerTransOrderNo()));
				throw OdyExceptionFactory.businessException("060190");
			}
		}
	}

	/**
	 * 计算订单应付金额（订单应付 - 已付 - 未审核）
	 */
	private BigDecimal getRemainingAmount(String orderCode) {
		// An empty code and an unknown order both raise the same error.
		ArOfflineSoDTO offlineSoDTO = StringUtils.isEmpty(orderCode) ? null : arOfflineSoMapper.selectByCode(orderCode);
		if (offlineSoDTO == null) {
			log.error(JSonUtils.toJsonString(orderCode));
			throw OdyExceptionFactory.businessException("060182");
		}
		BigDecimal paidAmount = offlineSoDTO.getPaidAmount();
		if (paidAmount == null) {
			paidAmount = BigDecimal.ZERO;
		}
		ArPaymentVoucherDTO voucherDTO = arPaymentVoucherMapper.sumPaymentAmount(orderCode);
		// Returns payable − paid − voucher sum; e.g. payable 500, paid 200, voucher sum 100 leaves
		// 300, which may be negative if the sum already exceeds the rest.
		return offlineSoDTO.getOrderPayableAmount().subtract(paidAmount).subtract(voucherDTO.getPaymentAmount());
	}

	

}
