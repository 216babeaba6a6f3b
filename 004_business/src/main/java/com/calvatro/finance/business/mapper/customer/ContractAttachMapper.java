/*
 * Declares operations on contract attachment records, with ContractAttachPO serving as the new
 * row, the filter and the update carrier alike.
 */
package com.calvatro.finance.business.mapper.customer;

import com.calvatro.finance.model.po.customer.ContractAttachPO;

import java.util.List;

/**
 * 合同附件
 */
public interface ContractAttachMapper{

    int insert(ContractAttachPO record);

    int insertSelective(ContractAttachPO record);

    ContractAttachPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective( ContractAttachPO record );

    //查询合同附件
    List<ContractAttachPO> queryList(ContractAttachPO record);

    /**
     * Takes the same PO filter type as queryList, so a list and its total can come from one
     * object.
     */
    int count(ContractAttachPO record);

    int setConfirmCancel(ContractAttachPO contractAttach);

    //删除合同下的附件
    int deleteOriginalByContractId(ContractAttachPO contractAttach);

    //更新合同下的附件
    int updateOriginalByContractId(ContractAttachPO contractAttach);
}
