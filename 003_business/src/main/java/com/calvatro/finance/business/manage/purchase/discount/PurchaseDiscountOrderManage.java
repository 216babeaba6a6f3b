/*
 * Declares the purchase discount order operations. They cover list and paged queries over discount
 * orders and their products, a single-order lookup, and add, update, commit, remove and audit
 * calls. Every method declares throws Exception, so callers must catch or propagate checked
 * failures.
 */
package com.calvatro.finance.business.manage.purchase.discount;

import com.calvatro.finance.model.dto.purchase.discount.PurchaseDiscountOrderDTO;
import com.calvatro.finance.model.dto.purchase.discount.PurchaseDiscountProductDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.util.List;

public interface PurchaseDiscountOrderManage {

	List<PurchaseDiscountOrderDTO> queryDiscountListByParam(PurchaseDiscountOrderDTO param) throws Exception;

	/**
	 * Paged variants take a PagerRequestVO wrapping the same DTO type the unpaged list methods use
	 * as their filter, and return a PageResult instead of a List.
	 */
	PageResult<PurchaseDiscountOrderDTO> queryDiscountOrderListPage(PagerRequestVO<PurchaseDiscountOrderDTO> pager) throws Exception;

	PageResult<PurchaseDiscountProductDTO> queryPurchaseProductListWithPage(PagerRequestVO<PurchaseDiscountProductDTO> pager) throws Exception;

	List<PurchaseDiscountProductDTO> queryPurchaseProductList(PurchaseDiscountProductDTO param) throws Exception;

	PurchaseDiscountOrderDTO queryDiscountOrder(PurchaseDiscountOrderDTO param) throws Exception;

    void commitDiscountOrderWithTx(PurchaseDiscountOrderDTO param) throws Exception;

	void updateDiscountAndItemWithTx(PurchaseDiscountOrderDTO param, boolean isUpdateItem) throws Exception;

	/**
	 * This is the only write operation that returns a value, a Long.
	 */
	Long addDiscountOrderWithTx(PurchaseDiscountOrderDTO param) throws Exception;

	void removeDiscountOrderWithTx(PurchaseDiscountOrderDTO param) throws Exception;

    void auditDiscountOrderWithTx(PurchaseDiscountOrderDTO when) throws Exception;
}
