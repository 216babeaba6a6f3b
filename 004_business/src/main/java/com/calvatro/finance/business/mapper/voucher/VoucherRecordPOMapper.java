/*
 * Reads and resets voucher lists by a VoucherDTO, and inserts a whole list of VoucherDTO in one
 * call.
 */
package com.calvatro.finance.business.mapper.voucher;

import com.calvatro.finance.model.dto.voucher.VoucherDTO;

import java.util.List;

public interface VoucherRecordPOMapper {

	List<VoucherDTO> getVoucherList(VoucherDTO voucher);

	void resetVoucherList(VoucherDTO voucher);

	void batchInsert(List<VoucherDTO> voucherList);

}
