/*
 * Declares voucher lookups in sixteen numbered pairs, 5701 through 5716. All of these numbers
 * share the 57 prefix. Each pair has a getVoucherByType method and a sumVoucherBySubject method
 * with the same suffix. Every method takes a VoucherDTO and returns a list of VoucherDTO, and the
 * interface keeps no state of its own.
 */
package com.calvatro.finance.business.mapper.voucher;

import com.calvatro.finance.model.dto.voucher.VoucherDTO;

import java.util.List;

/**
 * 凭证主表
 */
public interface VoucherPOMapper57 {

	// 销售发票金额
	List<VoucherDTO> getVoucherByType5701(VoucherDTO voucher);
	/*　出账单号：SV账单号　*/
	List<VoucherDTO> sumVoucherBySubject5701(VoucherDTO voucher);

	// app直销销售单金额
	List<VoucherDTO> getVoucherByType5702(VoucherDTO voucher);

	/**
	 * Pairs with getVoucherByType5702, the app direct sales order amount case, through its shared
	 * suffix.
	 */
	List<VoucherDTO> sumVoucherBySubject5702(VoucherDTO voucher);

	// 直销财务应收金额
	List<VoucherDTO> getVoucherByType5703(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject5703(VoucherDTO voucher);

	// 直销分账金额
	List<VoucherDTO> getVoucherByType5704(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject5704(VoucherDTO voucher);

	// 结算单实际控制金额
	List<VoucherDTO> getVoucherByType5705(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject5705(VoucherDTO voucher);

	// 冲减实物收入（成本）
	List<VoucherDTO> getVoucherByType5706(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject5706(VoucherDTO voucher);

	// 代销商品销量
	List<VoucherDTO> getVoucherByType5707(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject5707(VoucherDTO voucher);

	// 代销公司配送费
	List<VoucherDTO> getVoucherByType5708(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject5708(VoucherDTO voucher);

	// 代销公司仓储费
	List<VoucherDTO> getVoucherByType5709(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject5709(VoucherDTO voucher);

	// 代销公司差异金额
	List<VoucherDTO> getVoucherByType5710(VoucherDTO voucher);

	/**
	 * Pairs with getVoucherByType5710. Like each sum method here, it has the same parameter and
	 * return type as its get counterpart.
	 */
	List<VoucherDTO> sumVoucherBySubject5710(VoucherDTO voucher);

	// 代销公司业务施助费
	List<VoucherDTO> getVoucherByType5711(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject5711(VoucherDTO voucher);

	// 代销公司结算单预付款金额
	List<VoucherDTO> getVoucherByType5712(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject5712(VoucherDTO voucher);

	// 服务公司结算单预付款金额
	List<VoucherDTO> getVoucherByType5713(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject5713(VoucherDTO voucher);

	// 代销公司售后单金额
	List<VoucherDTO> getVoucherByType5714(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject5714(VoucherDTO voucher);

	// 服务公司售后单金额
	List<VoucherDTO> getVoucherByType5715(VoucherDTO voucher);

	List<VoucherDTO> sumVoucherBySubject5715(VoucherDTO voucher);

	// 服务公司C2C结算单待付金额（成本为商品成本）
	List<VoucherDTO> getVoucherByType5716(VoucherDTO voucher);

	/**
	 * Last pair in the file; its get counterpart covers the service company C2C settlement pending
	 * amount, with goods cost as cost.
	 */
	List<VoucherDTO> sumVoucherBySubject5716(VoucherDTO voucher);
}
