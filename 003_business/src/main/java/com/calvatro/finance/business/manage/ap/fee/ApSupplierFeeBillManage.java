/*
 * Declares the service contract for supplier fee bills and their items. Bills can be read as a
 * list, singly, a page at a time, by bill code, or as a sum. Items have the same list, paged and
 * sum forms. Bills can be approved or rejected in audit, created, updated and deleted, and have
 * their settle status updated in a batch. Whole DTOs carry both the query criteria and the data to
 * be written.
 */
package com.calvatro.finance.business.manage.ap.fee;

import com.calvatro.finance.model.dto.ap.fee.ApSupplierFeeBillDTO;
import com.calvatro.finance.model.dto.ap.fee.ApSupplierFeeBillItemDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.util.List;

public interface ApSupplierFeeBillManage {

    /**
     * 查询供应商账单项
     * @param billItemCriteria
     * @return
     */
    List<ApSupplierFeeBillItemDTO> queryApSupplierFeeBillItems(ApSupplierFeeBillItemDTO billItemCriteria);

    /**
     * 查询供应商账单
     * @param feeBillCriteria
     * @return
     * @throws Exception
     */
    List<ApSupplierFeeBillDTO> queryApSupplierFeeBills(ApSupplierFeeBillDTO feeBillCriteria) throws Exception;

    /**
     * 查询供应商账单
     * @param feeBillCriteria
     * @return
     * @throws Exception
     */
    ApSupplierFeeBillDTO queryApSupplierFeeBill(ApSupplierFeeBillDTO feeBillCriteria) throws Exception;

    /**
     * 分页查询供应商账单
     * @param pagerCriteria
     * @return
     * @throws Exception
     */
    PageResult<ApSupplierFeeBillDTO> queryApSupplierFeeBills(PagerRequestVO<ApSupplierFeeBillDTO> pagerCriteria) throws Exception;

    /**
     * 根据账单编码查询账单
     * @param feeBillCode
     * @return
     */
    ApSupplierFeeBillDTO queryApSupplierFeeBillByCode(String feeBillCode);

    /**
     * 供应商账单合计
     * @param feeBillCriteria
     * @return
     * @throws Exception
     */
    ApSupplierFeeBillDTO sumApSupplierFeeBills(ApSupplierFeeBillDTO feeBillCriteria) throws Exception;

    /**
     * 通过供应商账单
     * @param apSupplierFeeBillDTO
     * @throws FinanceException
     */
    void auditFeeBillWithTx(ApSupplierFeeBillDTO apSupplierFeeBillDTO) throws FinanceException;

    /**
     * 驳回供应商账单
     * @param apSupplierFeeBillDTO
     * @throws FinanceException
     */
    void auditRejectFeeBillWithTx(ApSupplierFeeBillDTO apSupplierFeeBillDTO) throws FinanceException;

    /**
     * Paged counterpart of queryApSupplierFeeBillItems. The page settings and the item criteria
     * arrive together in one PagerRequestVO, and the matching rows come back in a PageResult.
     */
    PageResult<ApSupplierFeeBillItemDTO> queryApSupplierFeeBillItems(PagerRequestVO<ApSupplierFeeBillItemDTO> pagerVO) throws Exception;

    /**
     * Returns one item DTO built from all items matching the criteria, not a list, in the same way
     * sumApSupplierFeeBills returns one bill DTO for bills.
     */
    ApSupplierFeeBillItemDTO sumApSupplierFeeBillItems(ApSupplierFeeBillItemDTO billItemCriteria) throws Exception;

    /**
     * The create, update and delete methods below each take the whole bill DTO and may throw any
     * checked Exception, not only FinanceException.
     */
    void createApSupplierFeeBill(ApSupplierFeeBillDTO apSupplierFeeBillDTO) throws Exception;

    void updateApSupplierFeeBill(ApSupplierFeeBillDTO apSupplierFeeBillDTO) throws Exception;

    void deleteApSupplierFeeBill(ApSupplierFeeBillDTO apSupplierFeeBillDTO) throws Exception;

    //update账单的结算状态
    void batchUpdateSettleStatusWithTx(ApSupplierFeeBillDTO billDTO) throws Exception;
}
