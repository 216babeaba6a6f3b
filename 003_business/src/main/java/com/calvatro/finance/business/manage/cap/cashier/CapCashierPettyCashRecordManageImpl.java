/*
 * Implements the petty cash record service. The query rewrites payment and receipt date filters
 * through FinDateUtils, starts PageHelper paging and returns the page rows and total. The upload
 * checks required fields and rejects a second record for the same cashier and login time. It then
 * fills defaults and copies the DTO to a PO, storing the login time as receipt time and the logout
 * time as payment time. Finally it inserts the PO with a generated batch number.
 */
package com.calvatro.finance.business.manage.cap.cashier;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.architecture.oseq.client.SEQUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.JSonUtils;
import com.calvatro.finance.business.mapper.cap.cashier.CapCashierPettyCashRecordMapper;
import com.calvatro.finance.model.dto.cap.cashier.CapCashierPettyCashRecordDTO;
import com.calvatro.finance.model.po.cap.cashier.CapCashierPettyCashRecordPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("CapCashierPettyCashRecordManage")
public class CapCashierPettyCashRecordManageImpl implements CapCashierPettyCashRecordManage {
	private final static transient Logger log = LogUtils.getLogger(CapCashierPettyCashRecordManageImpl.class);
	
	@Autowired
	private CapCashierPettyCashRecordMapper capCashierPettyCashRecordMapper;

	@Override
	public PageResult<CapCashierPettyCashRecordDTO> queryCapCashierPettyCashList(PagerRequestVO<CapCashierPettyCashRecordDTO> pagerRequestVO) throws Exception {
		// A null request or a null filter object fails with 060011.
		if (pagerRequestVO == null || pagerRequestVO.getObj() == null) {
			throw OdyExceptionFactory.businessException("060011", new Object[] {});
		}
		
		CapCashierPettyCashRecordDTO queryDTO=pagerRequestVO.getObj();
		if(queryDTO !=null) {
			// All four bounds are rewritten in place on the caller's DTO with the FinDateUtils
			// day-start and day-end helpers.
			queryDTO.setPaymentTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getPaymentTimeStart()));
			queryDTO.setPaymentTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getPaymentTimeEnd()));
			queryDTO.setReceiptTimeStart(FinDateUtils.getStartTimeOfDay(queryDTO.getReceiptTimeStart()));
			queryDTO.setReceiptTimeEnd(FinDateUtils.getEndTimeOfDay(queryDTO.getReceiptTimeEnd()));
		}
		
		// startPage must come directly before the mapper call, because PageHelper pages the next
		// query on this thread and the result is cast to Page for its total.
		PageHelper.startPage(pagerRequestVO.getCurrentPage(), pagerRequestVO.getItemsPerPage());
		Page<CapCashierPettyCashRecordDTO> page = (Page<CapCashierPettyCashRecordDTO>) capCashierPettyCashRecordMapper.queryCapCashierPettyCashRecordList(queryDTO);

		PageResult<CapCashierPettyCashRecordDTO> pageResult = new PageResult<>();
		pageResult.setListObj(page.getResult());
		pageResult.setTotal((int) page.getTotal());
		
		return pageResult;
	}

	@Override
	public void uploadCapCashierPettyCashWithTx(CapCashierPettyCashRecordDTO inputDTO) throws Exception {
		CapCashierPettyCashRecordPO capCashierPettyCashRecord= new CapCashierPettyCashRecordPO();
		// The required-field checks throw on the first failure and reuse the error codes of the
		// cashier payment upload for the same fields.
		if(inputDTO == null) {
			throw OdyExceptionFactory.businessException("060202", new Object[] {});
		}
		
		if(inputDTO.getCashierUserId() == null) {
			log.error(JSonUtils.toJsonString(inputDTO));
			throw OdyExceptionFactory.businessException("060203", new Object[] {});
		}
		
		if(inputDTO.getPettyCashAmt() == null) {
			log.error(JSonUtils.toJsonString(inputDTO));
			throw OdyExceptionFactory.businessException("060208", new Object[] {});
		}

		if(inputDTO.getPosTerminalNo() == null ) {
			log.error(JSonUtils.toJsonString(inputDTO));
			throw OdyExceptionFactory.businessException("060205", new Object[] {});
		}
		
		if(inputDTO.getStoreId() == null) {
			log.error(JSonUtils.toJsonString(inputDTO));
			throw OdyExceptionFactory.businessException("060211", new Object[] {});
		}
		
		if(inputDTO.getMerchantId() == null) {
			log.error(JSonUtils.toJsonString(inputDTO));
			throw OdyExceptionFactory.businessException("060070", new Object[] {});
		}
		
		if(inputDTO.getLoginTime() == null) {
			log.error(JSonUtils.toJsonString(inputDTO));
			throw OdyExceptionFactory.businessException("060213", new Object[] {});
		}
		
		// 同一收银员同一登录时间只允许一条记录
		CapCashierPettyCashRecordDTO queryDTO = new CapCashierPettyCashRecordDTO();
		queryDTO.setCashierUserId(inputDTO.getCashierUserId());
		// The login time is matched against stored receipt times, because the insert below stores
		// the login time as the receipt time.
		queryDTO.setReceiptTime(inputDTO.getLoginTime());
		List<CapCashierPettyCashRecordDTO> resultList = capCashierPettyCashRecordMapper.queryCapCashierPettyCashRecordList(queryDTO);
		if(CollectionUtils.isNotEmpty(resultList)) {
			log.error(JSonUtils.toJsonString(inputDTO));
			throw OdyExceptionFactory.businessException("060212", new Object[] {});
		}
		
		// Without a logout time the payment time defaults to now. With one, any payment time in
		// the input stays on the DTO but is replaced on the PO.
		if(inputDTO.getLogoutTime() == null) {
			inputDTO.setPaymentTime(new Date());
		}
		
		// Every uploaded record gets status 1.
		inputDTO.setPaymentStatus(1);
		capCashierPettyCashRecord = FinBeanUtils.transferObject(inputDTO, CapCashierPettyCashRecordPO.class);
		// After the copy, the PO's payment and receipt times are overwritten with the logout and
		// login times; without a logout time the default payment time is kept.
		capCashierPettyCashRecord.setPaymentTime(inputDTO.getLogoutTime() != null ? inputDTO.getLogoutTime() : inputDTO.getPaymentTime());
		capCashierPettyCashRecord.setReceiptTime(inputDTO.getLoginTime());
		// The batch number is always generated here from SEQUtil.getUUID and overrides any value
		// copied from the input.
		capCashierPettyCashRecord.setCashierBatchNo(String.valueOf(SEQUtil.getUUID()));
		capCashierPettyCashRecordMapper.insert(capCashierPettyCashRecord);
	}

}
