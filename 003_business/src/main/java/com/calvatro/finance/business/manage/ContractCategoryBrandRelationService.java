package com.calvatro.finance.business.manage;

import com.calvatro.finance.model.dto.ContractCategoryBrandRelationDTO;
import com.calvatro.finance.model.dto.customer.ContractProductDTO;
import com.calvatro.finance.model.po.ContractCategoryBrandRelationPO;
import com.calvatro.finance.model.po.customer.ContractPO;
import com.calvatro.finance.model.vo.ContractCategoryBrandRelationVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

/**
 * Discount rates of a contract per product category and brand, used for products that have no
 * contract price row of their own.
 */
public interface ContractCategoryBrandRelationService extends IBaseService<Long, ContractCategoryBrandRelationPO, IEntity, ContractCategoryBrandRelationVO, PageQueryArgs, QueryArgs> {

    /**
     * The relation rows of the contracts, categories and brands in the query.
     */
    List<ContractProductDTO> queryContractCategoryBrandRelationList(ContractProductDTO contractProductDTO);

    /**
     * Copies the relations of the new contract's old contract onto the new contract.
     */
    void copyContractCategoryBrandRelationWithTx(ContractPO newContract);

    /**
     * Adds one relation per category and brand pair of the request, all with its discount rate.
     */
    void addContractCategoryBrandRelationWithTx(ContractCategoryBrandRelationDTO dto) throws Exception;

    /**
     * Changes the discount rate of one relation.
     */
    void updateContractCategoryBrandRelationWithTx(ContractCategoryBrandRelationDTO dto) throws Exception;

    /**
     * Deletes one relation of the contract.
     */
    void deleteContractCategoryBrandRelationWithTx(ContractCategoryBrandRelationDTO dto) throws Exception;
}
