package com.calvatro.finance.business.manage.stm.supplier;

import com.calvatro.finance.model.dto.stm.supplier.StmSupplierSettlementRelationDTO;
import com.calvatro.finance.model.po.stm.supplier.StmSupplierSettlementRelationPO;

import java.util.List;

/**
 * 供应商结算单与交易单的关系
 */
public interface StmSupplierSettlementRelationManage {
	/**
	 * 根据code查询供应商结算单关系列表
	 * @param requestDTO
	 * @return
	 * @throws Exception
	 */
	public List<StmSupplierSettlementRelationPO>  querySettlementRelationList(StmSupplierSettlementRelationDTO requestDTO) throws Exception;

	 /**
     * 批量新建供应商结算单关系
     * @param relationList
     * @throws Exception
     */
    void batchInsertSettlementRelationWithTx(List<StmSupplierSettlementRelationDTO> relationList) throws Exception;
    
   
    
    /**
     * 根据code删除供应商结算单关系
     * @param code
     * @throws Exception
     */
    void deleteSettlementRelationWithTx(String code) throws Exception;
    
    /**
     * 根据供应商结算单交易单关系id删除供应商结算单关系
     * @param ids
     * @throws Exception
     */
    void deleteSettlementRelationWithTx(List<Long>ids) throws Exception;
 
	

	
}
