/*
 * Implements the cashier settlement service: two paged queries, a sum query and a batch upload
 * that validates, enriches and stores settlement headers with their payment-method detail lines.
 * The paged queries rewrite date filters through FinDateUtils, start PageHelper paging, and copy
 * the Page's rows and total into a PageResult. The upload runs each header through
 * checkCashierPaymentParams and fills merchant and store code and name from the two facades. It
 * then recomputes the header amount from its details and inserts that header's details at once.
 * All headers are inserted in one batch after the loop, and a shared payment code links header
 * rows to their detail rows.
 */
package com.calvatro.finance.business.manage.cap.cashier;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.common.utils.JSonUtils;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.facade.facade.MerchantStoreServiceFacade;
import com.calvatro.finance.business.mapper.cap.cashier.CapCashierPaymentDetailMapper;
import com.calvatro.finance.business.mapper.cap.cashier.CapCashierPaymentMapper;
import com.calvatro.finance.model.dto.cap.cashier.CapCashierPaymentDTO;
import com.calvatro.finance.model.dto.cap.cashier.CapCashierPaymentDetailDTO;
import com.calvatro.finance.model.po.cap.cashier.CapCashierPaymentDetailPO;
import com.calvatro.finance.model.po.cap.cashier.CapCashierPaymentPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ody.soa.merchant.response.MerchantGetMerchantInfoByIdResponse;
import ody.soa.merchant.response.StoreQueryStoreOrgInfoByIdResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("CapCashierPaymentManage")
public class CapCashierPaymentManageImpl implements CapCashierPaymentManage {
	private final static transient Logger log = LogUtils.getLogger(CapCashierPaymentManageImpl.class);

	@Autowired
	private CapCashierPaymentMapper capCashierPaymentMapper;
	@Autowired
	private CapCashierPaymentDetailMapper capCashierPaymentDetailMapper;
	/**
	 * Facades used only by the upload, to look up merchant and store code and name by id.
	 */
	@Autowired
	private MerchantServiceFacade merchantServiceFacade;
	@Autowired
	private MerchantStoreServiceFacade merchantStoreServiceFacade;
	
	@Override
	public PageResult<CapCashierPaymentDTO> queryCapCashierPaymentList(PagerRequestVO<CapCashierPaymentDTO> pagerRequestVO) throws Exception {
		// A null request or a null filter object fails with business code 060011, the same code
		// all four public methods here use for missing input.
		if (pagerRequestVO == null || pagerRequestVO.getObj() == null) {
			throw OdyExceptionFactory.businessException("060011", new Object[] {});
		}
		CapCashierPaymentDTO queryDTO=pagerRequestVO.getObj();
		if(queryDTO !=null) {
			// The bounds are rewritten in place with the FinDateUtils day-start and day-end
			// helpers, so the caller's DTO is changed by this call.
			queryDTO.setPaymentTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getPaymentTimeStart()));
			queryDTO.setPaymentTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getPaymentTimeEnd()));
		}
		
		// PageHelper applies paging to the next query run on this thread, so nothing may run
		// between startPage and the mapper call. That is also why the returned list can be cast to
		// Page, which carries the total count.
		PageHelper.startPage(pagerRequestVO.getCurrentPage(), pagerRequestVO.getItemsPerPage());
		Page<CapCashierPaymentDTO> page = (Page<CapCashierPaymentDTO>) capCashierPaymentMapper.selectCapCashierPaymentList(queryDTO);

		PageResult<CapCashierPaymentDTO> pageResult = new PageResult<>();
		pageResult.setListObj(page.getResult());
		// The long total is narrowed to int for PageResult.
		pageResult.setTotal((int) page.getTotal());
		
		return pageResult;
	}

	@Override
	public PageResult<CapCashierPaymentDetailDTO> queryCapCashierPaymentDetailList(PagerRequestVO<CapCashierPaymentDetailDTO> pagerRequestVO) throws Exception {
		if (pagerRequestVO == null || pagerRequestVO.getObj() == null) {
			throw OdyExceptionFactory.businessException("060011", new Object[] {});
		}
		CapCashierPaymentDetailDTO queryDTO=pagerRequestVO.getObj();
		if(queryDTO !=null) {
			// Unlike the header query, both bounds come from the single paymentTime, so the detail
			// query is limited to the day of that one time rather than to a caller-given range.
			queryDTO.setPaymentTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getPaymentTime()));
			queryDTO.setPaymentTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getPaymentTime()));
		}
		
		PageHelper.startPage(pagerRequestVO.getCurrentPage(), pagerRequestVO.getItemsPerPage());
		Page<CapCashierPaymentDetailDTO> page = (Page<CapCashierPaymentDetailDTO>) capCashierPaymentDetailMapper.selectCapCashierPaymentDetailList(queryDTO);

		PageResult<CapCashierPaymentDetailDTO> pageResult = new PageResult<>();
		pageResult.setListObj(page.getResult());
		pageResult.setTotal((int) page.getTotal());
		
		return pageResult;
	}

	@Override
	public CapCashierPaymentDetailDTO sumCapCashierPaymentDetailWithTx(CapCashierPaymentDetailDTO inputDTO) throws Exception {
		if (inputDTO == null) {
			throw OdyExceptionFactory.businessException("060011", new Object[] {});
		}
		
		// The mapper computes the total, and only paymentAmt is copied into a fresh DTO, so other
		// fields of the aggregate row are dropped. When the mapper returns null, the caller gets
		// an empty DTO.
		CapCashierPaymentDetailDTO capCashierPaymentDetailDTO = capCashierPaymentDetailMapper.sumCapCashierPaymentDetailWithTx(inputDTO);
		CapCashierPaymentDetailDTO paymentDetail = new CapCashierPaymentDetailDTO();
		if (capCashierPaymentDetailDTO != null) {
			paymentDetail.setPaymentAmt(capCashierPaymentDetailDTO.getPaymentAmt());
		}
		
		return paymentDetail;
	}

	@Override
	public void uploadCapCashierPaymentWithTx(List<CapCashierPaymentDTO> inputList) throws Exception {
		// A null or empty list fails with 060011.
		if (!CollectionUtils.isNotEmpty(inputList)) {
			throw OdyExceptionFactory.businessException("060011", new Object[] {});
		}
		
		// At most 500 headers per call: 500 passes, while 501 fails with 060201 before any
		// validation or lookup.
		int limitSize = 500;
		if (inputList.size() > limitSize) {
			throw OdyExceptionFactory.businessException("060201", new Object[] {});
		}
		
		// Generated once per call, so every header in this upload that arrives without a payment
		// code gets the same one.
		String paymentCode= String.valueOf(DBAspect.getUUID());
		
	    List<CapCashierPaymentPO> capCashierPaymentList = new ArrayList<CapCashierPaymentPO>();
	    for(CapCashierPaymentDTO capCashierPaymentDTO: inputList) {
	    	// Validation runs per header inside the loop. A failure on a later header therefore
	    	// throws after the details of earlier headers have already gone through
	    	// batchInsertDetail, while no header has been inserted yet.
	    	checkCashierPaymentParams(capCashierPaymentDTO);
	    	
	    	// A missing payment time defaults to the current time.
	    	if(capCashierPaymentDTO.getPaymentTime() == null) {
	    		capCashierPaymentDTO.setPaymentTime(new Date());
	    	}
		    // Any incoming id is replaced by a fresh one from DBAspect.getUUID.
		    capCashierPaymentDTO.setId(DBAspect.getUUID());
			if(StringUtils.isBlank(capCashierPaymentDTO.getPaymentCode())) {
				capCashierPaymentDTO.setPaymentCode(paymentCode);
			}
			// Merchant and store code and name come from the facades by id and overwrite whatever
			// the caller sent. Both ids were checked non-null during validation.
			MerchantGetMerchantInfoByIdResponse merchantDTO = merchantServiceFacade.queryMerchantById(capCashierPaymentDTO.getMerchantId());
			capCashierPaymentDTO.setMerchantCode(merchantDTO.getMerchantCode());
			capCashierPaymentDTO.setMerchantName(merchantDTO.getMerchantName());
			StoreQueryStoreOrgInfoByIdResponse storeDTO = merchantStoreServiceFacade.queryStoreById(capCashierPaymentDTO.getStoreId());
			capCashierPaymentDTO.setStoreCode(storeDTO.getStoreCode());
			capCashierPaymentDTO.setStoreName(storeDTO.getStoreName());
			// The header amount is replaced by the sum of its detail amounts, so details of 10.00
			// and 5.50 give 15.50, and a header with no detail list gets zero. The caller's own
			// paymentAmt is used only by the checks in checkCashierPaymentParams.
			BigDecimal sumPaymentAmt= BigDecimal.ZERO;
			if(capCashierPaymentDTO.getCapCashierPaymentDetailDTOs() != null) {
				for(CapCashierPaymentDetailDTO capCashierPaymentDetailDTO : capCashierPaymentDTO.getCapCashierPaymentDetailDTOs()) {
					sumPaymentAmt=sumPaymentAmt.add(capCashierPaymentDetailDTO.getPaymentAmt());
				}
			}
			capCashierPaymentDTO.setPaymentAmt(sumPaymentAmt);
		    // The header is converted only after all enrichment, so the PO holds the final code,
		    // names, id and amount.
		    CapCashierPaymentPO capCashierPayment = FinBeanUtils.transferObject(capCashierPaymentDTO, CapCashierPaymentPO.class);
		    capCashierPaymentList.add(capCashierPayment);

			
			List<CapCashierPaymentDetailDTO> resultDetailList = capCashierPaymentDTO.getCapCashierPaymentDetailDTOs();
		    
			if(resultDetailList !=null && !resultDetailList.isEmpty()) {
				List<CapCashierPaymentDetailPO> capCashierPaymentDetailList = new ArrayList<CapCashierPaymentDetailPO>();
				for(CapCashierPaymentDetailDTO capCashierPaymentDetailDTO : resultDetailList) {
					CapCashierPaymentDetailPO capCashierPaymentDetail = new CapCashierPaymentDetailPO();
					capCashierPaymentDetail = FinBeanUtils.transferObject(capCashierPaymentDetailDTO, CapCashierPaymentDetailPO.class);
					// Each detail takes its header's payment code, whether given or generated, and
					// that code is what ties detail rows to their header.
					capCashierPaymentDetail.setPaymentCode(capCashierPaymentDTO.getPaymentCode());
					capCashierPaymentDetail.setPaymentAmt(capCashierPaymentDetailDTO.getPaymentAmt());
					capCashierPaymentDetail.setPaymentMethodCode(capCashierPaymentDetailDTO.getPaymentMethodCode());
					capCashierPaymentDetail.setPaymentMethodName(capCashierPaymentDetailDTO.getPaymentMethodName());
					capCashierPaymentDetailList.add(capCashierPaymentDetail);
				}
				if(CollectionUtils.isNotEmpty(capCashierPaymentDetailList)) {
					// Details are written per header inside the loop, while headers are collected
					// and written once at the end.
					capCashierPaymentDetailMapper.batchInsertDetail(capCashierPaymentDetailList);
				}
			}
	    }
	    
	    // Headers are batch-inserted only after every header in the list has passed validation.
	    if(CollectionUtils.isNotEmpty(capCashierPaymentList)) {
	    	capCashierPaymentMapper.batchInsert(capCashierPaymentList);
	    }
	}
	
	/**
	 * Checks required fields in a fixed order and throws on the first failure, so the first
	 * missing or malformed field decides the error code. A null DTO or a null batch number both
	 * give 060202, and every later failure logs the whole DTO as JSON before throwing.
	 */
	public void checkCashierPaymentParams(CapCashierPaymentDTO capCashierPaymentDTO) throws Exception{
		if(capCashierPaymentDTO == null || capCashierPaymentDTO.getCashierBatchNo() == null) {
			throw OdyExceptionFactory.businessException("060202", new Object[] {});
		}
		
		if(capCashierPaymentDTO.getCashierUserId() == null) {
			log.error(JSonUtils.toJsonString(capCashierPaymentDTO));
			throw OdyExceptionFactory.businessException("060203", new Object[] {});
		}
		
		if(capCashierPaymentDTO.getCashierBatchNo() == null) {
			log.error(JSonUtils.toJsonString(capCashierPaymentDTO));
			throw OdyExceptionFactory.businessException("060204", new Object[] {});
		}
		
		if(capCashierPaymentDTO.getPosTerminalNo() == null) {
			log.error(JSonUtils.toJsonString(capCashierPaymentDTO));
			throw OdyExceptionFactory.businessException("060205", new Object[] {});
		}
		
		if(capCashierPaymentDTO.getPaymentAmt() == null ) {
			log.error(JSonUtils.toJsonString(capCashierPaymentDTO));
			throw OdyExceptionFactory.businessException("060206", new Object[] {});
		}
		// 金额格式校验
		if(capCashierPaymentDTO.getPaymentAmt() != null && !FinNumUtils.isExchangeRate(capCashierPaymentDTO.getPaymentAmt())) {
			log.error(JSonUtils.toJsonString(capCashierPaymentDTO));
			throw OdyExceptionFactory.businessException("060207", new Object[] {});
		}
		
		if(capCashierPaymentDTO.getPettyCashAmt() == null ) {
			log.error(JSonUtils.toJsonString(capCashierPaymentDTO));
			throw OdyExceptionFactory.businessException("060208", new Object[] {});
		}
		// 金额格式校验
		if(capCashierPaymentDTO.getPettyCashAmt() != null && !FinNumUtils.isExchangeRate(capCashierPaymentDTO.getPettyCashAmt())) {
			log.error(JSonUtils.toJsonString(capCashierPaymentDTO));
			throw OdyExceptionFactory.businessException("060209", new Object[] {});
		}
		
		if(capCashierPaymentDTO.getReceiptTime() == null ) {
			log.error(JSonUtils.toJsonString(capCashierPaymentDTO));
			throw OdyExceptionFactory.businessException("060210", new Object[] {});
		}

		if(capCashierPaymentDTO.getStoreId() == null) {
			log.error(JSonUtils.toJsonString(capCashierPaymentDTO));
			throw OdyExceptionFactory.businessException("060211", new Object[] {});
		}
		
		if(capCashierPaymentDTO.getMerchantId() == null) {
			log.error(JSonUtils.toJsonString(capCashierPaymentDTO));
			throw OdyExceptionFactory.businessException("060070", new Object[] {});
		}
		
		// 批次号重复校验
		CapCashierPaymentDTO queryDTO = new CapCashierPaymentDTO();
		queryDTO.setCashierBatchNo(capCashierPaymentDTO.getCashierBatchNo());
		List<CapCashierPaymentDTO> resultDTO = capCashierPaymentMapper.queryList(queryDTO);
		if(CollectionUtils.isNotEmpty(resultDTO)) {
			log.error(JSonUtils.toJsonString(capCashierPaymentDTO));
			throw OdyExceptionFactory.businessException("060212", new Object[] {});
		}
		
	}

}
