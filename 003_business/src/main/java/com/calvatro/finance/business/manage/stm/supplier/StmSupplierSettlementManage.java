package com.calvatro.finance.business.manage.stm.supplier;

import com.calvatro.finance.model.dto.stm.supplier.StmSupplierSettlementDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.util.List;

/**
 * Supplier settlement operations. The WithTx methods change data: add, delete, update, audit,
 * confirm, reset, batch status change, and creation from a settlement invoice id. The two query
 * methods only read. Every method declares Exception, so callers must handle checked failures.
 */
public interface StmSupplierSettlementManage {
	/**
	 * 分页查询供应商结算单列表
	 * @param pagerRequest
	 * @return
	 * @throws Exception
	 */
	public PageResult<StmSupplierSettlementDTO> queryStmSupplierSettlementList(PagerRequestVO<StmSupplierSettlementDTO> pagerRequest) throws Exception;

	/**
	 * 查询供应商结算单详情
	 *
	 * @param dependObj
	 * @return
	 * @throws Exception
	 */
	public StmSupplierSettlementDTO queryStmSupplierSettlementDetail(StmSupplierSettlementDTO dependObj) throws Exception;
	
    /**
	 * 添加供应商结算单
	 * @param settlementDTO
	 * @throws Exception
	 */
    void addStmSupplierSettlementWithTx(StmSupplierSettlementDTO settlementDTO) throws Exception;
    
	/**
	 * 删除供应商结算单
	 * @param innerVO
	 * @throws Exception
	 */
    void deleteStmSupplierSettlementWithTx(StmSupplierSettlementDTO innerVO) throws Exception;
    
    
    /**
     * 修改供应商结算单
     * @param settlementDTO
     * @throws Exception
     */
	void updateStmSupplierSettlementWithTx(StmSupplierSettlementDTO settlementDTO) throws Exception;
    
    /**
     * 审核供应商结算单
     * @param updateDTO
     * @throws Exception
     */
    void auditStmSupplierSettlementWithTx(StmSupplierSettlementDTO updateDTO) throws Exception;
    
     /**
     * 确认供应商结算单
     * @param updateDTO
     * @throws Exception
     */
    void confirmStmSupplierSettlementWithTx(StmSupplierSettlementDTO updateDTO) throws Exception;
    
     /**
     * 重置供应商结算单
     * @param resetDTO
     * @throws Exception
     */
    void resetStmSupplierSettlementWithTx(StmSupplierSettlementDTO resetDTO)  throws Exception;
    
    /**
     * 更新供应商结算单状态
     * @param requestDTO
     * @throws Exception
     */
	void updateStmSupplierSettlementStatusWithTx(List<StmSupplierSettlementDTO> requestDTO)  throws Exception;
	
	/**
	 * 根据结算发票ID创建供应商结算单
	 * @param stmInvoiceId
	 */
	void createStmByInvoiceWithTx(Long stmInvoiceId) throws Exception;
}
