/*
 * Declares queries and updates on StmRequisitionInfoPO records filtered through
 * StmRequisitionInfoVO, with the insert taking a PartnerMerchantOrderInfoDTO.
 */
package com.calvatro.finance.business.mapper.stm.partner;

import com.calvatro.finance.model.dto.stm.partner.PartnerMerchantOrderInfoDTO;
import com.calvatro.finance.model.po.stm.partner.StmRequisitionInfoPO;
import com.calvatro.finance.model.vo.stm.partner.StmRequisitionInfoVO;

import java.util.List;
import java.util.Map;

public interface StmRequisitionInfoPOMapper {

    List<StmRequisitionInfoPO> queryMerchantReceiveOrderList(StmRequisitionInfoVO order);

    void updateReceiveOrderStatus(StmRequisitionInfoVO order);

    /**
     * Takes an untyped map, so its keys and value types are not checked at compile time and must
     * match what the implementation expects.
     */
    void updateMerchantReceiveOrderAdvicePayTime(Map<String, Object> paramMap);

	void insertMerchantReceiveOrder(PartnerMerchantOrderInfoDTO order);

	/**
	 * Shares its signature with queryUnRelatedWholesaleBills; the two differ only by name.
	 */
	List<StmRequisitionInfoPO> queryRelatedWholesaleBills(StmRequisitionInfoVO merchantReceiveOrderDTO);

	List<StmRequisitionInfoPO> queryUnRelatedWholesaleBills(StmRequisitionInfoVO merchantReceiveOrderDTO);

}
