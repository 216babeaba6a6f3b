/*
 * Declares contract fee operations: paged and list queries by a ContractFeeDTO, deletes by record
 * or by id list returning an int, an add returning a Long, a lookup by contract id, and save and
 * fee-term updates on a ContractFeePO.
 */
package com.calvatro.finance.business.manage.customer;

import com.calvatro.finance.model.dto.customer.ContractFeeDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.customer.ContractFeePO;
import com.calvatro.page.PageResult;

import java.util.List;

/**
 * <p>Title: ContractFeeManage</p>
 * <p>Description: 合同费率 接口
 */
public interface ContractFeeManage {

    PageResult<ContractFeeDTO> queryPage(ContractFeeDTO query);


    List<ContractFeeDTO> queryList(ContractFeeDTO record);


    int deleteWithTx(ContractFeeDTO record);


    int deleteWithTx(List<Long> ids);


    Long addWithTx(ContractFeeDTO record);


    List<ContractFeePO> getListByContractId(Long contractId);

    void saveWithTx(ContractFeePO feePO) throws FinanceException;
    
    void updateFeeTermWithTx(ContractFeePO feePO) throws FinanceException;
}
