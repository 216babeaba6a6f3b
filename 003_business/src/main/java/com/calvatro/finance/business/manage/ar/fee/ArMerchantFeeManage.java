/*
 * Declares the contract for merchant fee bills. Paged and summed queries take an ArMerchantFeeDTO
 * filter, and detail lookups take an ArMerchantFeeDetailDTO. Saving and updating take an
 * ArMerchantFeeInfoDTO, while audit and delete take the summary DTO. Results come back as a
 * PageResult page, one summary DTO, one info DTO or a list of detail persistence objects.
 */
package com.calvatro.finance.business.manage.ar.fee;

import com.calvatro.finance.model.dto.ar.fee.ArMerchantFeeDTO;
import com.calvatro.finance.model.dto.ar.fee.ArMerchantFeeDetailDTO;
import com.calvatro.finance.model.dto.ar.fee.ArMerchantFeeInfoDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.ar.fee.ArMerchantFeeDetailPO;
import com.calvatro.page.PageResult;

import java.util.List;

public interface ArMerchantFeeManage {

	PageResult<ArMerchantFeeDTO> queryFeeBills(ArMerchantFeeDTO arMerchantFee) throws Exception;
	ArMerchantFeeDTO sumFeeBills(ArMerchantFeeDTO arMerchantFee) throws Exception;
	ArMerchantFeeInfoDTO queryFeeBillInfoDTOByFeeBillId(ArMerchantFeeDetailDTO query) throws Exception;
	List<ArMerchantFeeDetailPO> queryFeeBillDetailByFeeCode(ArMerchantFeeDetailDTO query) throws Exception;
	void saveFeeBillWithTx(ArMerchantFeeInfoDTO query) throws Exception;
	void updateFeeBillWithTx(ArMerchantFeeInfoDTO infoDTO) throws Exception;
	/**
	 * Declares only FinanceException, unlike its siblings, so callers need handle no broader
	 * checked exception here.
	 */
	void auditFeeBillWithTx(ArMerchantFeeDTO feeBillAudit) throws FinanceException;
	void deleteFeeBillWithTx(ArMerchantFeeDTO feeBillDel) throws Exception;
	void deleteFeeBillDetailWithTx(ArMerchantFeeDetailDTO feeBillDetailDel) throws Exception;
	void updateFeeDetailStatusWithTx(List<ArMerchantFeeDetailDTO> feeDetailList) throws Exception;
}
