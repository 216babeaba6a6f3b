/*
 * Declares 24 numbered pairs of voucher queries, each a getVoucherByType method followed by a
 * sumVoucherBySubject method with the same suffix. All 48 methods take one VoucherDTO as the
 * filter and return a List of VoucherDTO. A caller can therefore fill one DTO and pass it to both
 * halves of a pair. The suffix alone selects the query, and the interface has no other members.
 */
package com.calvatro.finance.business.mapper.voucher;

import com.calvatro.finance.model.dto.voucher.VoucherDTO;

import java.util.List;

public interface JLVoucherPOMapper {

	/**
	 * Numbering here starts at 1. BSVoucherPOMapper starts at 13, and SXJLVoucherPOMapper also
	 * starts at 1 but has only ten pairs.
	 */
	List<VoucherDTO> getVoucherByType1(VoucherDTO voucher);

	/**
	 * Takes the same VoucherDTO type as getVoucherByType1, so one filter object serves both the
	 * rows and their sum.
	 */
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

	List<VoucherDTO> getVoucherByType11(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject11(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType12(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject12(VoucherDTO voucher);

	/**
	 * From 13 to 24 the names match methods in BSVoucherPOMapper. These are separate methods on a
	 * different interface, so calling through the wrong mapper type runs that interface's query
	 * under the same name.
	 */
	List<VoucherDTO> getVoucherByType13(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject13(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType14(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject14(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType15(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject15(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType16(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject16(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType17(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject17(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType18(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject18(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType19(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject19(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType20(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject20(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType21(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject21(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType22(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject22(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType23(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject23(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType24(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject24(VoucherDTO voucher);

}
