/*
 * Declares voucher queries numbered 13 to 42 and 44 to 53. Each number has a getVoucherByType
 * method, and each number except 17 has a sumVoucherBySubject method with the same suffix. Every
 * method takes one VoucherDTO as its filter and returns a List of VoucherDTO, so one class carries
 * both the query input and the result rows. The numeric suffix is the only thing that tells the
 * methods apart, so callers choose the query by method name.
 */
package com.calvatro.finance.business.mapper.voucher;

import com.calvatro.finance.model.dto.voucher.VoucherDTO;

import java.util.List;

public interface BSVoucherPOMapper {

	/**
	 * Suffixes 13 to 24 here repeat names in JLVoucherPOMapper, but they are separate methods on a
	 * different interface. A caller reaches each one only through its own mapper type.
	 */
	List<VoucherDTO> getVoucherByType13(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType14(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType15(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType16(VoucherDTO voucher);

	/**
	 * Unlike the other numbers in this interface, 17 has a list query but no sumVoucherBySubject17
	 * here.
	 */
	List<VoucherDTO> getVoucherByType17(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType18(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType19(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType20(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType21(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType22(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType23(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType24(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType25(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType26(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType27(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType28(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType29(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType30(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType31(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType32(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType33(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType34(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType35(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType36(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType37(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType38(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType39(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType40(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType41(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType42(VoucherDTO voucher);

	/**
	 * The sum methods start at 13, like the list methods. Each takes the same VoucherDTO filter as
	 * its list counterpart, so one filter object can be passed to both.
	 */
	List<VoucherDTO> sumVoucherBySubject13(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject14(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject15(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject16(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject18(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject19(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject20(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject21(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject22(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject23(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject24(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject25(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject26(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject27(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject28(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject29(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject30(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject31(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject32(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject33(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject34(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject35(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject36(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject37(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject38(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject39(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject40(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject41(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject42(VoucherDTO voucher);

	/**
	 * Numbering resumes at 44, and no method in this interface carries the suffix 43.
	 */
	List<VoucherDTO> getVoucherByType44(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType45(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType46(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType47(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType48(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType49(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType50(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType51(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType52(VoucherDTO voucher);

	List<VoucherDTO> getVoucherByType53(VoucherDTO voucher);

	/**
	 * The sums for 44 to 53 match the list queries just above, one per number, with no gaps.
	 */
	List<VoucherDTO> sumVoucherBySubject44(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject45(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject46(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject47(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject48(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject49(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject50(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject51(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject52(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject53(VoucherDTO voucher);

}
