/*
 * Declares delete, batch create and query of the wholesale rows linked to a merchant bill. On
 * create, the parent bill DTO supplies the fields that all the rows share.
 */
package com.calvatro.finance.business.manage.ar.bill;

import com.calvatro.finance.model.dto.ar.bill.ArMerchantBillDTO;
import com.calvatro.finance.model.dto.ar.bill.ArMerchantBillWholesaleDTO;

import java.util.List;

public interface ArMerchantBillWholesaleManage {

    void deleteArMerchantBillWholesaleWithTx(ArMerchantBillWholesaleDTO updateDTO)throws Exception;

    void createArMerchantBillWholsesale(List<ArMerchantBillWholesaleDTO> insertList, ArMerchantBillDTO billDTO)throws Exception;

    List<ArMerchantBillWholesaleDTO> queryArMerchantBillWholesales(ArMerchantBillWholesaleDTO queryDTO)throws Exception;

}
