/*
 * Declares MyBatis operations on contracts: primary-key CRUD, DTO-filtered lists, duplicate-code
 * and product lookups, and two parameterless bulk updates.
 */
package com.calvatro.finance.business.mapper.customer;

import com.calvatro.finance.model.dto.customer.ContractDTO;
import com.calvatro.finance.model.dto.customer.ContractProductDTO;
import com.calvatro.finance.model.po.customer.ContractPO;

import java.sql.SQLException;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ContractPOMapper {
    int deleteByPrimaryKey(Long id);

    int insert(ContractPO record);

    int insertSelective(ContractPO record);

    ContractPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ContractPO record);

    int updateByPrimaryKey(ContractPO record);

    /**
     * Takes a String parameter named id and declares SQLException, so callers must catch or
     * propagate that checked exception.
     */
    List<ContractPO> getRenewingContractByContractCode(String id) throws SQLException;

    List<ContractPO> getList(ContractDTO record);

    List<ContractPO> getFeeList(ContractDTO record);

    List<ContractPO> queryContractCodeRepeat(ContractDTO contractDTO);

    List<ContractPO> queryContractByMpIdList(ContractDTO contractDTO);

    /**
     * The list reaches the SQL under the name contractDTOS.
     */
    List<ContractProductDTO> queryContractList(@Param("contractDTOS") List<ContractDTO> contractDTOS);

    List<ContractProductDTO> queryContractListByProduct(ContractProductDTO contractProductDTO);

    List<ContractProductDTO> selectPage(ContractProductDTO contractProductDTO);

    /**
     * Takes no arguments, so the rows it changes are chosen entirely inside its SQL, not by the
     * caller.
     */
    void updateValidContractInfo();

    void updateNotValidContractInfo();
}
