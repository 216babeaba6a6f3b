/*
 * Declares access to sale-order frozen records: delete, insert, select and update by primary key,
 * each with its record type, plus a filtered list query and updateSalOrderFrozen.
 */
package com.calvatro.finance.business.mapper.cap;

import com.calvatro.finance.model.po.cap.CapSaleOrderFrozenPO;

import java.util.List;

public interface CapSaleOrderFrozenMapper {

	public int deleteByPrimaryKey(Long id);

    public int insert(CapSaleOrderFrozenPO record);

    public int insertSelective(CapSaleOrderFrozenPO record);

    public CapSaleOrderFrozenPO selectByPrimaryKey(Long id);

    public int updateByPrimaryKeySelective(CapSaleOrderFrozenPO record);

    public int updateByPrimaryKey(CapSaleOrderFrozenPO record);

    /**
     * Uses a CapSaleOrderFrozenPO as the filter object rather than a separate DTO type.
     */
    public List<CapSaleOrderFrozenPO> selectByParam(CapSaleOrderFrozenPO capSaleOrderFrozenPO);

    public int updateSalOrderFrozen(CapSaleOrderFrozenPO capSaleOrderFrozenPO);

}
