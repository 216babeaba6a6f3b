/*
 * Declares the check-out operations on vouchers: paged lists of check-out periods and of voucher
 * records, updating one check-out row, building a month's check-out records, inserting them in
 * bulk, and resetting the records tied to a check-out.
 */
package com.calvatro.finance.business.manage.voucher;

import com.calvatro.finance.model.dto.voucher.CheckOutVoucherDTO;
import com.calvatro.finance.model.dto.voucher.VoucherDTO;
import com.calvatro.page.PageResult;

import java.util.List;

public interface VoucherCheckOutManage {

	public PageResult<CheckOutVoucherDTO> getCheckOutVoucherList(CheckOutVoucherDTO inDto);

	public PageResult<VoucherDTO> getVoucherList(VoucherDTO inDto);
	
	public void checkOutWithTx(CheckOutVoucherDTO inDto) throws Exception;
	
	public List<VoucherDTO> produceCheckOutRecord(CheckOutVoucherDTO inDto) throws Exception;
	
	public void batchInsertRecord(List<VoucherDTO> inputData) throws Exception;
	
	public void checkOutResetWithTx(VoucherDTO in) throws Exception;
	
	public void resetExceptionRecordWithTx() throws Exception;
	
	
}
