package com.calvatro.finance.business.manage.stm.supplier;

import com.calvatro.finance.model.dto.stm.supplier.StmSupplierSettlementStoreDTO;
import com.calvatro.finance.model.po.stm.supplier.StmSupplierSettlementStorePO;

import java.util.List;

/**
 * 供应商结算仓库关系单
 */
public interface StmSupplierSettlementStoreManage {
	
    /**
     * 根据code删除供应商结算仓库关系
     * @param code
     * @throws Exception
     */
    void deleteSettlementStoreWithTx(String code) throws Exception;
    
    /**
     * 根据供应商结算单仓库关系id删除供应商结算仓库关系
     * @param ids
     * @throws Exception
     */
    void deleteSettlementStoreWithTx(List<Long>ids) throws Exception;
    
    /**
     * 批量更新供应商结算仓库关系
     * @param storeList
     * @throws Exception
     */
    void batchUpdateSettlementStoreWithTx(List<StmSupplierSettlementStoreDTO> storeList) throws Exception;
    
     /**
     * 批量新建供应商结算仓库关系
     * @param storeList
     * @throws Exception
     */
	void batchInsertSettlementStoreWithTx(List<StmSupplierSettlementStoreDTO> storeList) throws Exception;
	
	/**
	 * 根据code查询供应商结算单仓库关系列表
	 * @param requestDTO
	 * @return
	 * @throws Exception
	 */
	public List<StmSupplierSettlementStorePO>  queryStmSupplierSettlementStoreList(StmSupplierSettlementStoreDTO requestDTO) throws Exception;

}
