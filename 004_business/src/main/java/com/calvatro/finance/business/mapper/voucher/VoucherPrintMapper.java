package com.calvatro.finance.business.mapper.voucher;

import com.calvatro.finance.model.dto.voucher.VoucherDetailDTO;

import java.util.ArrayList;

/**
 * 打印凭证
 */
public interface VoucherPrintMapper {

	/**
	 * 主科目-金额
	 */
	ArrayList<VoucherDetailDTO> getVoucherBySourceOrder01(VoucherDetailDTO voucherDetail);

	/**
	 * 主科目-金额
	 */
	ArrayList<VoucherDetailDTO> getVoucherBySourceOrder02(VoucherDetailDTO voucherDetail);

	/**
	 * 主科目-金额
	 */
	ArrayList<VoucherDetailDTO> getVoucherBySourceOrder03(VoucherDetailDTO voucherDetail);

	/**
	 * 主科目-金额
	 */
	ArrayList<VoucherDetailDTO> getVoucherBySourceOrder04(VoucherDetailDTO voucherDetail);

	/**
	 * 主科目-金额
	 */
	ArrayList<VoucherDetailDTO> getVoucherBySourceOrder05(VoucherDetailDTO voucherDetail);
}
