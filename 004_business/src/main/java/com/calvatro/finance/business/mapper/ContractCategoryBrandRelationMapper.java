/*
 * Adds two queries over contract category-brand relations to the generic
 * ContractCategoryBrandRelationPO base mapper, each taking a filter object and returning a list.
 */
package com.calvatro.finance.business.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.dto.customer.ContractProductDTO;
import com.calvatro.finance.model.po.ContractCategoryBrandRelationPO;
import com.calvatro.finance.model.vo.ContractCategoryBrandRelationVO;

import java.util.List;

public interface ContractCategoryBrandRelationMapper extends BaseJdbcMapper<ContractCategoryBrandRelationPO, Long> {
    /**
     * The filter and each returned row share the ContractProductDTO type.
     */
    List<ContractProductDTO> queryContractCategoryBrandByParameter(ContractProductDTO contractCategoryBrandRelationDTO);

    /**
     * The filter and each returned row share the ContractCategoryBrandRelationVO type.
     */
    List<ContractCategoryBrandRelationVO> checkContractCategoryBrandByContract(ContractCategoryBrandRelationVO vo);
}
