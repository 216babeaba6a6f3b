/*
 * Declares sales-contract operations: paged contract and contract-fee queries, lookups by id and
 * by mpIds, saving, updating and deleting, and status steps such as audit, confirm, pause, renew
 * and delay.
 */
package com.calvatro.finance.business.manage.customer;

import com.calvatro.finance.model.dto.customer.ContractAuditDTO;
import com.calvatro.finance.model.dto.customer.ContractDTO;
import com.calvatro.finance.model.po.customer.ContractPO;
import com.calvatro.page.PageResult;

import java.util.List;

public interface SaleContractManage {

    PageResult<ContractDTO> queryContractList(ContractDTO queryVO) throws Exception;

    PageResult<ContractDTO> queryContractFeeList(ContractDTO queryVO) throws Exception;

    ContractDTO findById(Long id) throws Exception;

    List<ContractDTO> queryContractByMpIds(ContractDTO queryVO);

    /**
     * Saving returns the ContractPO rather than a DTO.
     */
    ContractPO saveContractInfoWithTx(ContractDTO contractVO) throws Exception;

    void updateContractInfoWithTx(ContractDTO contractVO) throws Exception;

    /**
     * This overload takes a ContractPO directly instead of the DTO form above.
     */
    void updateContractInfoWithTx(ContractPO contractPO) throws Exception;

    void deleteContractInfoWithTx(ContractDTO contractVO) throws Exception;

    void auditContractInfoWithTx(ContractAuditDTO auditVO) throws Exception;


    void auditExchangeContractInfo(ContractAuditDTO auditVO) throws Exception;

    void confirmContractInfoWithTx(ContractAuditDTO auditVO) throws Exception;

    void pauseContractInfoWithTx(ContractAuditDTO auditVO) throws Exception;

    /**
     * Renewal also returns a ContractPO, as saving does.
     */
    ContractPO renewContractInfoWithTx(ContractAuditDTO auditVO) throws Exception;

    void delayContractInfoWithTx(ContractAuditDTO auditVO) throws Exception;

    List<ContractPO> queryContractCodeRepeat(ContractDTO queryVO);

    /**
     * Takes no input, so the contracts it updates are chosen inside the implementation.
     */
    void updateContractValidStatusWithTx();


}
