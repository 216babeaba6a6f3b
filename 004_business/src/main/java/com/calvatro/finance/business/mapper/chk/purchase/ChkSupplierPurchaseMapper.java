/*
 * Declares the database operations for purchase order reconciliation headers. It extends
 * BaseJdbcMapper, typed on ChkSupplierPurchasePO with Long keys. Id-based calls take POs, while
 * the list query and both batch status updates are driven by a single ChkSupplierPurchaseDTO. One
 * lookup is filtered by a StmSupplierSettlementRelationDTO but returns the same DTO type as the
 * reconciliation list.
 */
package com.calvatro.finance.business.mapper.chk.purchase;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.dto.chk.purchase.ChkSupplierPurchaseDTO;
import com.calvatro.finance.model.dto.stm.supplier.StmSupplierSettlementRelationDTO;
import com.calvatro.finance.model.po.chk.purchase.ChkSupplierPurchasePO;

import java.util.List;

/**
 * 采购订单对账 Mapper
 * </p>
 */
public interface ChkSupplierPurchaseMapper extends BaseJdbcMapper<ChkSupplierPurchasePO, Long> {
    int deleteByPrimaryKey(Long id);

    int insert(ChkSupplierPurchasePO record);

    int insertSelective(ChkSupplierPurchasePO record);

    ChkSupplierPurchasePO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ChkSupplierPurchasePO record);

    int updateByPrimaryKey(ChkSupplierPurchasePO record);

    /**
     * 采购在线对账
     * @param chkSupplierPurchase
     * @return
     */
	List<ChkSupplierPurchaseDTO> selectChkSupplierPurchaseList(ChkSupplierPurchaseDTO chkSupplierPurchase);

    /**
     * Takes one DTO rather than a list, so everything the batch update needs must arrive as fields
     * of that object; it returns void.
     */
    void batchUpdateChkStatus(ChkSupplierPurchaseDTO chkSupplierPurchaseDTO);

    /**
     * Same shape as batchUpdateChkStatus: one DTO carries all input and no row count comes back.
     */
    void batchUpdateSettleStatus(ChkSupplierPurchaseDTO chkSupplierPurchaseDTO);

    /**
     * The filter type comes from the settlement model package, while result rows are
     * reconciliation DTOs.
     */
    List<ChkSupplierPurchaseDTO> selectStmSupplierChkPurchaseList(
            StmSupplierSettlementRelationDTO stmSupplierSettlementRelation);

	/**
	 * Takes POs rather than DTOs and returns void.
	 */
	void batchInsert(List<ChkSupplierPurchasePO> chkSupplierPOList);
}
