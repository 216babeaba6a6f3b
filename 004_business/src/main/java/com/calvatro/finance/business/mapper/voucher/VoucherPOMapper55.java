/*
 * Declares paired lookups for voucher data. Each numbered case, 1 to 11, has a getVoucherByTypeN
 * method and a sumVoucherBySubjectN method, and the shared number is the only link between the
 * two. Every method takes a VoucherDTO and returns a list of VoucherDTO. The interface keeps no
 * state and sets no order of calls.
 */
package com.calvatro.finance.business.mapper.voucher;

import com.calvatro.finance.model.dto.voucher.VoucherDTO;

import java.util.List;

/**
 * 凭证主表
 */
public interface VoucherPOMapper55 {

	// 采购结算单金额 数据更新
	List<VoucherDTO> getVoucherByType1(VoucherDTO voucher);
	
	/**
	 * Shares the number 1 with getVoucherByType1 above, so it belongs to the purchase settlement
	 * amount case.
	 */
	List<VoucherDTO> sumVoucherBySubject1(VoucherDTO voucher);

	// 售后单应付补差金额
	List<VoucherDTO> getVoucherByType2(VoucherDTO voucher);

	/**
	 * Pairs with getVoucherByType2, the after-sales payable difference amount case.
	 */
	List<VoucherDTO> sumVoucherBySubject2(VoucherDTO voucher);
	
	// 售后单待付金额
	List<VoucherDTO> getVoucherByType3(VoucherDTO voucher);
	
	List<VoucherDTO> sumVoucherBySubject3(VoucherDTO voucher);
	
	// 索赔单金额（/终端草料）
	List<VoucherDTO> getVoucherByType4(VoucherDTO voucher);

	// 索赔单金额（/终端草料）
	List<VoucherDTO> sumVoucherBySubject4(VoucherDTO voucher);

	// 提取税差
	List<VoucherDTO> getVoucherByType5(VoucherDTO voucher);

	// 提取税差
	List<VoucherDTO> sumVoucherBySubject5(VoucherDTO voucher);

	// 提取业务款差额调整
	List<VoucherDTO> getVoucherByType6(VoucherDTO voucher);

	// 售后单已付金额
	List<VoucherDTO> sumVoucherBySubject6(VoucherDTO voucher);

	// 代销返点
	List<VoucherDTO> getVoucherByType7(VoucherDTO voucher);

	// 售后单待付金额
	List<VoucherDTO> sumVoucherBySubject7(VoucherDTO voucher);

	// 司机绩效
	List<VoucherDTO> getVoucherByType8(VoucherDTO voucher);
	
	// 司机绩效
	List<VoucherDTO> sumVoucherBySubject8(VoucherDTO voucher);
	
	// 司机奖励
	List<VoucherDTO> getVoucherByType9(VoucherDTO voucher);
	
	// 司机奖励
	List<VoucherDTO> sumVoucherBySubject9(VoucherDTO voucher);
	
	// 门店房补
	List<VoucherDTO> getVoucherByType10(VoucherDTO voucher);

	// 门店房补
	List<VoucherDTO> sumVoucherBySubject10(VoucherDTO voucher);
	
	// 采购结算单实控物流费
	List<VoucherDTO> getVoucherByType11(VoucherDTO voucher);
	
	// 采购结算单实控物流费
	List<VoucherDTO> sumVoucherBySubject11(VoucherDTO voucher);
}
