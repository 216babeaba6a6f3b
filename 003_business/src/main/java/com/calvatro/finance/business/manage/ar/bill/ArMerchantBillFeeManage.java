/*
 * Declares the service for fee lines on merchant receivable bills. It supports batch creation
 * together with the owning bill DTO, deletion, list queries, a lookup of related merchant fee
 * details, and a query for unsettled customer fees. That last query returns a PageResult even
 * though it takes plain criteria rather than a paging request.
 */
package com.calvatro.finance.business.manage.ar.bill;

import com.calvatro.finance.model.dto.ar.bill.ArMerchantBillDTO;
import com.calvatro.finance.model.dto.ar.bill.ArMerchantBillFeeDTO;
import com.calvatro.finance.model.dto.ar.fee.ArMerchantFeeDTO;
import com.calvatro.finance.model.dto.ar.fee.ArMerchantFeeDetailDTO;
import com.calvatro.finance.model.po.ar.bill.ArMerchantBillFeePO;
import com.calvatro.page.PageResult;

import java.util.List;

/**
 * Every method except the unsettled-fee query returns a plain list, and every method may throw any
 * checked Exception.
 */
public interface ArMerchantBillFeeManage {

    /**
     * 批量添加应收账单费用
     *
     * @param insertList
     * @param merchantBill
     * @throws Exception
     */
    void createArMerchantBillFee(List<ArMerchantBillFeeDTO> insertList, ArMerchantBillDTO merchantBill) throws Exception;

    /**
     * 删除应收账单费用
     *
     * @throws Exception
     */
    void deleteArMerchantBillFeeWithTx(ArMerchantBillFeeDTO queryDTO) throws Exception;

    /**
     * 查应收账单费用
     *
     * @return
     * @throws Exception
     */
    List<ArMerchantBillFeePO> queryArMerchantBillFeeList(ArMerchantBillFeeDTO queryDTO) throws Exception;

    /**
     * 查询当前账单的关联（同一个商家）费用单
     *
     * @param criteria
     * @return
     * @throws Exception
     */
    List<ArMerchantFeeDetailDTO> queryRelatedArMerchantFeeList(ArMerchantFeeDetailDTO criteria) throws Exception;

    /**
     * 查询未结算的客户费用单
     *
     * @return
     * @throws Exception
     */
    PageResult<ArMerchantFeeDTO> queryUnSettleCustomerFee(ArMerchantFeeDTO criteria) throws Exception;

    /**
     * Returns DTOs, whereas queryArMerchantBillFeeList returns persistence objects for the same
     * kind of criteria.
     */
    List<ArMerchantBillFeeDTO> queryArMerchantBillFees(ArMerchantBillFeeDTO queryDTO) throws Exception;
}
