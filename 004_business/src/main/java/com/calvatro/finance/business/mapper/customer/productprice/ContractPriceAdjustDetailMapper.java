/*
 * Declares persistence for price-adjustment detail rows: batches of PO objects are written, and a
 * PO filter reads them back as detail DTOs.
 */
package com.calvatro.finance.business.mapper.customer.productprice;

import com.calvatro.finance.model.dto.customer.productprice.ContractProductPriceAdjustDetailDTO;
import com.calvatro.finance.model.po.customer.productprice.ContractPriceAdjustDetailPO;

import java.util.List;

/**
 * 变价单明细Mapper
 */
public interface ContractPriceAdjustDetailMapper {

    /**
     * 批量插入数据
     */
    int batchInsert(List<ContractPriceAdjustDetailPO> adjustDetails);

    /**
     * 批量更新数据
     */
    int batchUpdateByIds(List<ContractPriceAdjustDetailPO> adjustDetails);

    /**
     * Takes one PO, whose fields select the rows to delete.
     */
    int deleteByIds(ContractPriceAdjustDetailPO po);

    /**
     * 查询变价单条目
     */
    List<ContractProductPriceAdjustDetailDTO> queryContractPriceAdjustDetailList(ContractPriceAdjustDetailPO priceAdjust);
}
