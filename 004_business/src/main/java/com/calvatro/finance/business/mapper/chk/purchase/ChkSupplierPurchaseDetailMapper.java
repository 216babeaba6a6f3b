/*
 * Declares the database operations for purchase reconciliation detail rows. It extends
 * BaseJdbcMapper, typed on ChkSupplierPurchaseDetailPO with Long keys, the same key type the id
 * methods below take. Writes and id lookups work on POs. The online reconciliation query uses
 * ChkSupplierPurchaseDetailDTO both as its filter and as its result row type.
 */
package com.calvatro.finance.business.mapper.chk.purchase;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.dto.chk.purchase.ChkSupplierPurchaseDetailDTO;
import com.calvatro.finance.model.po.chk.purchase.ChkSupplierPurchaseDetailPO;

import java.util.List;

/**
 * 采购商品对账 Mapper 接口
 * </p>
 */
public interface ChkSupplierPurchaseDetailMapper extends BaseJdbcMapper<ChkSupplierPurchaseDetailPO, Long> {
    /**
     * The id is a boxed Long, matching the key type given to BaseJdbcMapper.
     */
    int deleteByPrimaryKey(Long id);

    int insert(ChkSupplierPurchaseDetailPO record);

    /**
     * Selective counterpart of insert, taking the same PO type.
     */
    int insertSelective(ChkSupplierPurchaseDetailPO record);

    ChkSupplierPurchaseDetailPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ChkSupplierPurchaseDetailPO record);

    int updateByPrimaryKey(ChkSupplierPurchaseDetailPO record);

    /**
     * 采购在线对账
     * @param chkSupplierPurchaseDetail
     * @return
     */
	List<ChkSupplierPurchaseDetailDTO> selectChkSupplierPurchaseDetailList(
			ChkSupplierPurchaseDetailDTO chkSupplierPurchaseDetail);

	/**
	 * Returns void, so callers get no count of inserted rows back for the list.
	 */
	void batchInsert(List<ChkSupplierPurchaseDetailPO> chkSupplierDetailPOList);

	/**
     * 汇总采购商品对账明细
     */
    ChkSupplierPurchaseDetailPO sumChkSupplierPurchaseDetails(ChkSupplierPurchaseDetailPO param);
}
