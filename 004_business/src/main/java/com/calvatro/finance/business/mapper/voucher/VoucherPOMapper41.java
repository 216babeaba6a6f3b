package com.calvatro.finance.business.mapper.voucher;

import com.calvatro.finance.model.dto.voucher.VoucherDTO;

import java.util.List;

/**
 * 凭证主表
 */
public interface VoucherPOMapper41 {

	// 代销结算单总账
	List<VoucherDTO> getVoucherByType4101(VoucherDTO voucher);

	// 提取税额
	List<VoucherDTO> sumVoucherBySubject4101(VoucherDTO voucher);

	// 代销结算单应收总账
	List<VoucherDTO> getVoucherByType4102(VoucherDTO voucher);

	// 应收合计
	List<VoucherDTO> sumVoucherBySubject4102(VoucherDTO voucher);

	// 代销退货单总账
	List<VoucherDTO> getVoucherByType4103(VoucherDTO voucher);

	// 提取税额
	List<VoucherDTO> sumVoucherBySubject4103(VoucherDTO voucher);

	// 代销退货单折扣总账
	List<VoucherDTO> getVoucherByType4104(VoucherDTO voucher);

	// 应收合计
	List<VoucherDTO> sumVoucherBySubject4104(VoucherDTO voucher);

	// 代销退货单应收总账
	List<VoucherDTO> getVoucherByType4105(VoucherDTO voucher);

	// 提取税额
	List<VoucherDTO> sumVoucherBySubject4105(VoucherDTO voucher);

	// 代销退货单子账科目
	List<VoucherDTO> getVoucherByType4106(VoucherDTO voucher);

	// 提取税额
	List<VoucherDTO> sumVoucherBySubject4106(VoucherDTO voucher);

	// 代销退货单子账科目
	List<VoucherDTO> getVoucherByType4107(VoucherDTO voucher);

	// 提取税额
	List<VoucherDTO> sumVoucherBySubject4107(VoucherDTO voucher);
}
