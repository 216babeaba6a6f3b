/*
 * Lists, inserts and updates checkout voucher records. Every method that takes a parameter takes
 * CheckOutVoucherDTO, while selectExceptionRecord takes no filter at all.
 */
package com.calvatro.finance.business.mapper.voucher;

import com.calvatro.finance.model.dto.voucher.CheckOutVoucherDTO;

import java.util.List;

public interface CheckOutVoucherPOMapper {

	List<CheckOutVoucherDTO> getCheckOutvoucherList(CheckOutVoucherDTO checkOutVoucher);

	int updateByPrimaryKeySelective(CheckOutVoucherDTO checkOutVoucher);

	int updateVersionNo(CheckOutVoucherDTO checkOutVoucher);

	int insert(CheckOutVoucherDTO checkOutVoucher);

	List<CheckOutVoucherDTO> selectExceptionRecord();

}
