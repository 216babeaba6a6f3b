/*
 * Spring service that hands receipt-detail batches straight to the detail mapper's batchInsert and
 * batchDelete. Both methods reject a null argument with the same business exception before the
 * mapper is reached.
 */
package com.calvatro.finance.business.manage.ar.receipt;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.mapper.ar.receipt.ArMerchantReceiptDetailPOMapper;
import com.calvatro.finance.business.mapper.ar.receipt.ArMerchantReceiptPOMapper;
import com.calvatro.finance.model.dto.ar.receipt.ArMerchantReceiptDetailDTO;
import com.calvatro.finance.model.po.ar.receipt.ArMerchantReceiptDetailPO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("arMerchantReceiptDetailManage")
public class ArMerchantReceiptDetailManageImpl implements ArMerchantReceiptDetailManage {

	@Autowired
	private ArMerchantReceiptPOMapper arMerchantReceiptMapper;
	@Autowired
	private ArMerchantReceiptDetailPOMapper arMerchantReceiptDetailMapper;


	/**
	 * Only null is rejected, so an empty list still goes to batchInsert.
	 */
	public void batchAddReceiptWithTx(List<ArMerchantReceiptDetailPO> arMerchantReceiptDetail) throws Exception {
		if (arMerchantReceiptDetail != null) {
			arMerchantReceiptDetailMapper.batchInsert(arMerchantReceiptDetail);
		}else {
			// Thrown rather than ignored, so the caller sees null input as a business error. The
			// empty array supplies no message arguments.
			throw OdyExceptionFactory.businessException("060055", new Object[0]);
		}
	}



	/**
	 * The whole DTO is passed to batchDelete, so which rows go depends on how the mapper reads its
	 * fields.
	 */
	public void batchDeletedReceiptWithTx(ArMerchantReceiptDetailDTO detail) throws Exception {
		if (detail != null) {
			arMerchantReceiptDetailMapper.batchDelete(detail);
		}else {
			throw OdyExceptionFactory.businessException("060055", new Object[0]);
		}
	}

}
