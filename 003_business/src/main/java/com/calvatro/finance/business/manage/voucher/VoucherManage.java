/*
 * Declares voucher queries: a paged voucher detail list, a paged list summed by subject, and print
 * data built from a voucher detail. VoucherCheckOutManageImpl calls the paged list once per
 * voucher type.
 */
package com.calvatro.finance.business.manage.voucher;

import com.calvatro.finance.model.dto.voucher.VoucherDTO;
import com.calvatro.finance.model.dto.voucher.VoucherDetailDTO;
import com.calvatro.finance.model.dto.voucher.VoucherPrintDTO;
import com.calvatro.page.PageResult;

public interface VoucherManage {
	
	/**
	 * getVoucherPageList:凭证明细列表.
	 */
	PageResult<VoucherDTO> getVoucherPageList(VoucherDTO inDto);
	
	PageResult<VoucherDTO> sumVoucherPageListBySubject(VoucherDTO input);
	
	VoucherPrintDTO getVoucherPrintInfoList(VoucherDetailDTO vo ) throws Exception;
	

}
