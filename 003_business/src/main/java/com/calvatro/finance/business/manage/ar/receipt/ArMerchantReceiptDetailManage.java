/*
 * Declares batch insertion of receipt detail persistence objects and batch deletion driven by a
 * single detail DTO.
 */
package com.calvatro.finance.business.manage.ar.receipt;

import com.calvatro.finance.model.dto.ar.receipt.ArMerchantReceiptDetailDTO;
import com.calvatro.finance.model.po.ar.receipt.ArMerchantReceiptDetailPO;

import java.util.List;

public interface ArMerchantReceiptDetailManage {

	void batchAddReceiptWithTx(List<ArMerchantReceiptDetailPO> arMerchantReceiptDetail) throws Exception;
	void batchDeletedReceiptWithTx(ArMerchantReceiptDetailDTO detail) throws Exception;
}
