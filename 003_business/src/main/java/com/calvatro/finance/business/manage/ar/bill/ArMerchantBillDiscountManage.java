/*
 * Declares the service for discount lines on merchant receivable bills: a paged query, a plain
 * list query, batch creation and single deletion. In the implementation both queries require a
 * bill code, and both writes end by updating the bill's amount.
 */
package com.calvatro.finance.business.manage.ar.bill;

import com.calvatro.finance.model.dto.ar.bill.ArMerchantBillDiscountDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.util.List;

/**
 * Creation takes a list, while deletion takes a single DTO that identifies one discount.
 */
public interface ArMerchantBillDiscountManage {

    /**
     * 分页查询ARMerchantBillDiscount对象
     *
     * @param pagerVO
     * @return
     */
    PageResult<ArMerchantBillDiscountDTO> pageQueryArMerchantBillDiscountList(PagerRequestVO<ArMerchantBillDiscountDTO> pagerVO);

    /**
     * 查询ARMerchantBillDiscount对象
     *
     * @param queryDTO
     * @return
     */
    List<ArMerchantBillDiscountDTO> queryArMerchantBillDiscountList(ArMerchantBillDiscountDTO queryDTO);

    /**
     * 批量添加ARMerchantBillDiscount对象
     *
     * @param createList
     * @throws Exception
     */
    void createArMerchantBillDiscountWithTx(List<ArMerchantBillDiscountDTO> createList) throws Exception;

    /**
     * 删除ARMerchantBillDiscount对象
     *
     * @param arMerchantBillDiscountDto
     * @throws Exception
     */
    void deleteArMerchantBillDiscountWithTx(ArMerchantBillDiscountDTO arMerchantBillDiscountDto) throws Exception;

}
