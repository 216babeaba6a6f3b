/*
 * Declares persistence calls for claim orders: single and batch inserts, an update by id, list and
 * count queries driven by a CapClaimOrderDTO filter, and audit updates for merchant, WMS and
 * distributor claims. Every method declares SQLException, so callers must handle or propagate it.
 */
package com.calvatro.finance.business.mapper.cap;

import com.calvatro.finance.model.dto.cap.claim.CapClaimOrderDTO;
import com.calvatro.finance.model.po.cap.claim.CapClaimOrderPO;

import java.sql.SQLException;
import java.util.List;

public interface CapClaimOrderPOMapper {

    Long insertClaimInfo(CapClaimOrderPO order) throws SQLException;

    Long batchInsertClaimInfo(List<CapClaimOrderPO> orderList) throws SQLException;

    void updateClaimInfoById(CapClaimOrderPO claimOrderPO) throws SQLException;

    List<CapClaimOrderPO> queryClaimOrderList(CapClaimOrderDTO capClaimOrderDTO) throws SQLException;

    /**
     * Takes the same filter type as queryClaimOrderList, so one DTO can drive both the list and
     * its total.
     */
    Integer countClaimOrderList(CapClaimOrderDTO capClaimOrderDTO) throws SQLException;

    CapClaimOrderPO queryClaimOrderInfoById(CapClaimOrderDTO claimOrderDTO) throws SQLException;

    /**
     * Batch form of auditMerchantClaimInfo, taking a list of claim orders instead of one.
     */
    void batchAuditMerchantClaimInfo(List<CapClaimOrderPO> claimOrderList) throws SQLException;

    void auditMerchantClaimInfo(CapClaimOrderPO claimOrderPO) throws SQLException;

    void batchAuditWMSClaimInfo(List<CapClaimOrderPO> claimOrderList) throws SQLException;

    void batchAuditDistributorClaimInfo(List<CapClaimOrderPO> claimOrderList) throws SQLException;
}
