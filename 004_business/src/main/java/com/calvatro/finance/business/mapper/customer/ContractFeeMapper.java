/*
 * Declares MyBatis operations on contract fee terms. Lookups, paging and count filter by
 * ContractFeeDTO, while inserts, updates and the valid-term queries take ContractFeePO, so callers
 * must build the matching type for each call.
 */
package com.calvatro.finance.business.mapper.customer;

import com.calvatro.finance.model.dto.customer.ContractFeeDTO;
import com.calvatro.finance.model.po.customer.ContractFeePO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 合同费用条款
 */

public interface ContractFeeMapper{

    int insert(ContractFeePO record);

    int insertSelective(ContractFeePO record);

    ContractFeePO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective( ContractFeePO record );

    List<ContractFeePO> queryList(ContractFeeDTO contractFeeDTO);

    /**
     * Takes the same DTO type as count, so a page and its total come from one filter object.
     */
    List<ContractFeePO> queryPage(ContractFeeDTO contractFee);

    int count(ContractFeeDTO contractFee);

    /**
     * The SQL sees the PO fields under record and the id list under ids; the int is the
     * affected-row count MyBatis returns for updates.
     */
    int updateIsDeleteByIds(@Param("record") ContractFeePO record, @Param("ids") List<Long> idList);

    /**
     * 根据费用条款获取合同定义费用名称
     * @param contractFeeDTO
     * @return
     */
    List<ContractFeePO> queryContractPresetFeeTypeByFeeCode(ContractFeeDTO contractFeeDTO);

    /**
     * 查询合同所有固定费用
     * @param fee
     * @return
     */
    List<ContractFeePO> queryAllValidFeeTerms(ContractFeePO fee);

    List<ContractFeePO> queryAllOnceValidFeeTerms(ContractFeePO fee);

    /**
     * 查询一次性费用条款
     * @param fee
     * @return
     */
    List<ContractFeePO> queryOnceValidFeeTermsByContract(ContractFeePO fee);

    /**
     * 删除合同关联的费用条款
     * @param feeTerm
     * @return
     */
    int deleteFeeTermByContractId(ContractFeePO feeTerm);

    int updateTermByContractId(ContractFeePO feeTerm);


}
