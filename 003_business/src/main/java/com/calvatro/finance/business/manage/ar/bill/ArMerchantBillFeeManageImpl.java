/*
 * Manages the fee rows attached to accounts-receivable merchant bills: writing them in one batch
 * for a bill, targeting them by bill code for deletion, and reading them back, plus two fee
 * lookups. The write method copies the bill code, amount and audit fields from the parent bill DTO
 * onto each row. The read methods pass a request DTO or a PO built from it to a mapper, and return
 * either the mapper's rows as they come or PO rows copied into DTOs. The unsettled-fee query is
 * paged through PageHelper and adds a dictionary label to each row.
 */
package com.calvatro.finance.business.manage.ar.bill;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.manage.ar.fee.ArMerchantFeeManage;
import com.calvatro.finance.business.mapper.ar.bill.ArMerchantBillFeePOMapper;
import com.calvatro.finance.business.mapper.ar.bill.ArMerchantBillPOMapper;
import com.calvatro.finance.business.mapper.ar.fee.ArMerchantFeeDetailPOMapper;
import com.calvatro.finance.business.mapper.ar.fee.ArMerchantFeePOMapper;
import com.calvatro.finance.model.dto.ar.bill.ArMerchantBillDTO;
import com.calvatro.finance.model.dto.ar.bill.ArMerchantBillFeeDTO;
import com.calvatro.finance.model.dto.ar.fee.ArMerchantFeeDTO;
import com.calvatro.finance.model.dto.ar.fee.ArMerchantFeeDetailDTO;
import com.calvatro.finance.model.po.ar.bill.ArMerchantBillFeePO;
import com.calvatro.finance.model.po.ar.fee.ArMerchantFeeDetailPO;
import com.calvatro.page.PageResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("arMerchantBillFeeManage")
public class ArMerchantBillFeeManageImpl implements ArMerchantBillFeeManage {

	@Resource(name = "arMerchantBillManage")
	private ArMerchantBillManage arMerchantBillManage;
	@Autowired
	private ArMerchantBillFeePOMapper arMerchantBillFeeMapper;
	@Autowired
	private ArMerchantFeeDetailPOMapper arMerchantFeeDetailMapper;
	@Resource(name = "arMerchantFeeManage")
	private ArMerchantFeeManage arMerchantFeeManage;
	@Autowired
	private ArMerchantBillPOMapper arMerchantBillMapper;
	@Autowired
	private ArMerchantFeePOMapper arMerchantFeeMapper;
	
	/**
	 * Every row is built before the single batchInsert, so one rejected element throws 060028 with
	 * nothing written. A null saveDTO fails with a NullPointerException at the first element's
	 * check, and an empty saveList still reaches batchInsert with an empty list.
	 */
	@Override
	public void createArMerchantBillFee(List<ArMerchantBillFeeDTO> saveList, ArMerchantBillDTO saveDTO) throws Exception {
		List<ArMerchantBillFeePO> insertList = new ArrayList<>();
		for (ArMerchantBillFeeDTO insertDTO : saveList) {
			if (insertDTO == null || insertDTO.getFeeCode() == null || saveDTO.getBillCode() == null) {
				throw OdyExceptionFactory.businessException("060028");
			}
			ArMerchantBillFeePO insert = new ArMerchantBillFeePO();
			insert.setBillCode(saveDTO.getBillCode());
			insert.setFeeCode(insertDTO.getFeeCode());
			// Each fee row gets the whole bill's receivable amount, not a per-fee share, rounded
			// half-up to two places; for example 10.005 becomes 10.01. A null receivableAmt throws
			// a NullPointerException here.
			insert.setReceivableAmount(saveDTO.getReceivableAmt().setScale(2,BigDecimal.ROUND_HALF_UP));
			insert.setCreateTime(saveDTO.getCreateTime());
			insert.setCreateUsername(saveDTO.getCreateUsername());
			// New rows always start with the deleted flag at 0.
			insert.setIsDeleted(0L);
			insertList.add(insert);
		}
		arMerchantBillFeeMapper.batchInsert(insertList);
	}

	@Override
	public void deleteArMerchantBillFeeWithTx(ArMerchantBillFeeDTO updateDTO) throws Exception {
		// Only the bill code is checked, and the mapper receives a PO with nothing else set.
		if (updateDTO == null || updateDTO.getBillCode() == null) {
			throw OdyExceptionFactory.businessException("060028");
		}

		ArMerchantBillFeePO update = new ArMerchantBillFeePO();
		update.setBillCode(updateDTO.getBillCode());
		arMerchantBillFeeMapper.deleteArMerchantBillFeeByBillCode(update);
	}

	@Override
	public List<ArMerchantBillFeePO> queryArMerchantBillFeeList(ArMerchantBillFeeDTO queryDTO) throws Exception {
		if (queryDTO == null) {
			throw OdyExceptionFactory.businessException("060045");
		}
		// The DTO's fields are copied into a PO so they reach the mapper's queryList as the
		// filter.
		ArMerchantBillFeePO query = FinBeanUtils.transferObject(queryDTO, ArMerchantBillFeePO.class);
		List<ArMerchantBillFeePO> resultList = arMerchantBillFeeMapper.queryList(query);
		return resultList;
	}

	@Override
	public List<ArMerchantFeeDetailDTO> queryRelatedArMerchantFeeList(ArMerchantFeeDetailDTO requestDTO) {
		if (requestDTO == null || requestDTO.getRefArBillCode() == null) {
			throw OdyExceptionFactory.businessException("060045");
		}
		// The request DTO goes to the mapper unconverted; only the results are copied, one PO into
		// one new DTO.
		List<ArMerchantFeeDetailPO> resultPoList = arMerchantFeeDetailMapper.queryRelatedFeeBillDetailList(requestDTO);
		List<ArMerchantFeeDetailDTO> resultList = new ArrayList<>();
		// isNotEmpty is false for both null and empty, so either case returns an empty list, never
		// null.
		if (CollectionUtils.isNotEmpty(resultPoList)) {
			for (ArMerchantFeeDetailPO arMerchantFeeDetail : resultPoList) {
				ArMerchantFeeDetailDTO resultDTO = FinBeanUtils.transferObject(arMerchantFeeDetail, ArMerchantFeeDetailDTO.class);
				resultList.add(resultDTO);
			}
		}
		return resultList;
	}

	@Override
	public PageResult<ArMerchantFeeDTO> queryUnSettleCustomerFee(ArMerchantFeeDTO queryInputDTO) {
		// queryInputDTO itself must not be null; a missing page number or page size throws 060084
		// before any query runs.
		if(queryInputDTO.getCurrentPage() == null || queryInputDTO.getItemPerPage() == null){
			throw OdyExceptionFactory.businessException("060084");
		}
		// startPage has to come before the mapper call it should page. PageHelper then returns
		// that call's result as a Page, which lets the cast on the query line succeed and supplies
		// getTotal.
		PageHelper.startPage(queryInputDTO.getCurrentPage(), queryInputDTO.getItemPerPage());
		// The four date bounds are passed through FinDateUtils and written back onto the caller's
		// DTO, so the mapper sees the adjusted values and the caller's object is changed too.
		queryInputDTO.setCreateTimeStart(FinDateUtils.getStartTimeOfDay(queryInputDTO.getCreateTimeStart()));
		queryInputDTO.setCreateTimeEnd(FinDateUtils.getEndTimeOfDay(queryInputDTO.getCreateTimeEnd()));
		queryInputDTO.setAuditTimeStart(FinDateUtils.getStartTimeOfDay(queryInputDTO.getAuditTimeStart()));
		queryInputDTO.setAuditTimeEnd(FinDateUtils.getEndTimeOfDay(queryInputDTO.getAuditTimeEnd()));
		Page<ArMerchantFeeDTO> page = (Page<ArMerchantFeeDTO>)arMerchantFeeMapper.queryUnSettleCustomerFee(queryInputDTO);
		List<ArMerchantFeeDTO> resultList = new ArrayList<>();
		if (CollectionUtils.isNotEmpty(page.getResult())) {
			for (ArMerchantFeeDTO arMerchantFeeDTO : page.getResult()) {
				// billTypeText is the label for the row's billType in the arMerchantFeeBillType
				// dictionary; the rows are the same objects as in the page.
				arMerchantFeeDTO.setBillTypeText(DictionaryUtil.getDicValue("arMerchantFeeBillType", arMerchantFeeDTO.getBillType()));
				resultList.add(arMerchantFeeDTO);
			}
		}
		PageResult<ArMerchantFeeDTO> pageResult = new PageResult<ArMerchantFeeDTO>();
		pageResult.setListObj(resultList);
		// The total is the count over all pages, narrowed from long to int.
		pageResult.setTotal((int)page.getTotal());
		return pageResult;
	}

	@Override
	public List<ArMerchantBillFeeDTO> queryArMerchantBillFees(ArMerchantBillFeeDTO queryDTO) throws Exception {
		if (queryDTO == null) {
			throw OdyExceptionFactory.businessException("060045");
		}
		// The mapper returns DTOs directly, so no conversion happens here.
		List<ArMerchantBillFeeDTO> resultList = arMerchantBillFeeMapper.queryArMerchantBillFees(queryDTO);
		return resultList;
	}

}
