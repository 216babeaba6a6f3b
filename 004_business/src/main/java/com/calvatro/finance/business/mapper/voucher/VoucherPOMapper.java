package com.calvatro.finance.business.mapper.voucher;

import com.calvatro.finance.model.dto.voucher.VoucherDTO;

import java.util.List;

/**
 * 凭证
 */
public interface VoucherPOMapper {

	/**
	 * 采购订单金额
	 */

	/*　入账单号：SV账单号　*/
	List<VoucherDTO> getVoucherByType1(VoucherDTO voucher);

	// 差异金额分摊
	List<VoucherDTO> getVoucherByType2(VoucherDTO voucher);

	// 退款单应收金额
	List<VoucherDTO> getVoucherByType3(VoucherDTO voucher);

	// 差异金额分摊
	List<VoucherDTO> getVoucherByType4(VoucherDTO voucher);

	// 结算单通用费率
	List<VoucherDTO> getVoucherByType5(VoucherDTO voucher);

	// 售后单实控金额原币
	List<VoucherDTO> getVoucherByType6(VoucherDTO voucher);

	// 结算单C2C结算影响金额
	List<VoucherDTO> getVoucherByType7(VoucherDTO voucher);

	// 售后单C2C结算影响金额
	List<VoucherDTO> getVoucherByType8(VoucherDTO voucher);

	// 差异金额分摊
	List<VoucherDTO> getVoucherByType9(VoucherDTO voucher);

	// 差异金额差额调整
	List<VoucherDTO> getVoucherByType10(VoucherDTO voucher);

	// 逆向
	List<VoucherDTO> getVoucherByType11(VoucherDTO voucher);

}
