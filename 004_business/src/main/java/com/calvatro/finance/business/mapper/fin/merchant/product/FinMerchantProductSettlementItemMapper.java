/*
 * Declares the mapper for settlement item records. Besides the operations inherited from
 * BaseJdbcMapper and BaseMapper, it reads item VOs through a FinMerchantProductSettlementItemDTO
 * filter, runs three more queries and one update keyed by FinMerchantProductSettlementDTO, and
 * updates rows by settlementCode.
 */
package com.calvatro.finance.business.mapper.fin.merchant.product;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.BaseMapper;
import com.calvatro.finance.model.dto.fin.merchant.product.FinMerchantProductSettlementDTO;
import com.calvatro.finance.model.dto.fin.merchant.product.FinMerchantProductSettlementItemDTO;
import com.calvatro.finance.model.po.fin.merchant.product.FinMerchantProductSettlementItemPO;
import com.calvatro.finance.model.vo.fin.merchant.product.FinMerchantProductSettlementItemVO;

import java.util.List;

public interface FinMerchantProductSettlementItemMapper extends BaseJdbcMapper<FinMerchantProductSettlementItemPO, Long>, BaseMapper<FinMerchantProductSettlementItemPO, Long> {

    List<FinMerchantProductSettlementItemVO> query(FinMerchantProductSettlementItemDTO finMerchantProductSettlementItemDTO);

    /**
     * Returns the number of rows changed for the given settlementCode, so zero means none matched.
     */
    int updateDeletedBySettlementCode(String settlementCode);

    /**
     * This query and the next two take the same FinMerchantProductSettlementDTO and return the
     * same item VO type.
     */
    List<FinMerchantProductSettlementItemVO> querySoReturnItemByDto(FinMerchantProductSettlementDTO finMerchantProductSettlementDTO);

    List<FinMerchantProductSettlementItemVO> querySoRefundByDto(FinMerchantProductSettlementDTO finMerchantProductSettlementDTO);
	
    /**
     * Returns the affected row count, as updateDeletedBySettlementCode does.
     */
    int updateCycleSkippingReFlag (FinMerchantProductSettlementDTO finMerchantProductSettlementDTO);

    List<FinMerchantProductSettlementItemVO> querySoItemByDto(FinMerchantProductSettlementDTO finMerchantProductSettlementDTO);
}
