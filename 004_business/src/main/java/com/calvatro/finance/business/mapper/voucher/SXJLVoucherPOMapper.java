/*
 * Declares ten numbered pairs of voucher queries, getVoucherByType and sumVoucherBySubject for
 * suffixes 1 to 10. Each takes a VoucherDTO filter and returns a List of VoucherDTO. These names
 * repeat those in JLVoucherPOMapper, so the query that runs depends on which of the two interfaces
 * the caller holds.
 */
package com.calvatro.finance.business.mapper.voucher;

import com.calvatro.finance.model.dto.voucher.VoucherDTO;

import java.util.List;

public interface SXJLVoucherPOMapper {

	List<VoucherDTO> getVoucherByType1(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject1(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType2(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject2(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType3(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject3(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType4(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject4(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType5(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject5(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType6(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject6(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType7(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject7(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType8(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject8(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType9(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject9(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType10(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject10(VoucherDTO voucher);

}
