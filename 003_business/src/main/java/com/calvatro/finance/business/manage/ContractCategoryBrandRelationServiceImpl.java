/*
 * Keeps a contract's category-and-brand rows, each with a discount rate. It reads them through a
 * mapper query and carries them from an old contract onto its successor. It adds every
 * category-brand pairing the contract lacks. It changes or removes one row at a time, after a
 * lookup that must match both the row id and the contract id. Inherited calls such as listPO,
 * exists and batchAddWithTx reach the table through the mapper that getMapper returns.
 */
package com.calvatro.finance.business.manage;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.mapper.ContractCategoryBrandRelationMapper;
import com.calvatro.finance.model.dto.ContractCategoryBrandRelationDTO;
import com.calvatro.finance.model.dto.customer.ContractProductDTO;
import com.calvatro.finance.model.po.ContractCategoryBrandRelationPO;
import com.calvatro.finance.model.po.customer.ContractPO;
import com.calvatro.finance.model.vo.ContractCategoryBrandRelationVO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service("contractCategoryBrandRelationService")
public class ContractCategoryBrandRelationServiceImpl extends OdyEntityService<ContractCategoryBrandRelationPO, ContractCategoryBrandRelationVO, PageQueryArgs, QueryArgs, ContractCategoryBrandRelationMapper> implements ContractCategoryBrandRelationService {

    /**
     * The custom query and, through getMapper, the inherited methods share this one injected
     * mapper.
     */
    @Resource
    private ContractCategoryBrandRelationMapper contractCategoryBrandRelationMapper;

    @Override
    protected ContractCategoryBrandRelationMapper getMapper() {
        return contractCategoryBrandRelationMapper;
    }

    @Override
    public List<ContractProductDTO> queryContractCategoryBrandRelationList(ContractProductDTO contractProductDTO) {
        // Returns rows shaped as ContractProductDTO straight from the mapper query, with no paging
        // or filtering added here.
        return contractCategoryBrandRelationMapper.queryContractCategoryBrandByParameter(contractProductDTO);
    }

    @Override
    public void copyContractCategoryBrandRelationWithTx(ContractPO newContract) {
        // A contract with no old contract id has nothing to inherit, so no query or insert runs.
        if (newContract.getOldContractId() == null) {
            return;
        }
        List<ContractCategoryBrandRelationPO> oldList = listPO(new Q().eq("contractId", newContract.getOldContractId()));
        List<ContractCategoryBrandRelationPO> addList = new ArrayList<>();
        for (ContractCategoryBrandRelationPO item : oldList) {
            // Rows are read from the old contract, then given the new contract's id and code.
            ContractCategoryBrandRelationPO po = new ContractCategoryBrandRelationPO();
            // copyProperties also copies the old row's id, so the next line clears it and the
            // insert makes a new row instead of reusing the old key.
            BeanUtils.copyProperties(item, po);
            po.setId(null);
            po.setContractId(newContract.getId());
            po.setContractCode(newContract.getContractCode());
            addList.add(po);
        }
        // Skips the batch call when the old contract had no rows.
        if (CollectionUtils.isNotEmpty(addList)) {
            batchAddWithTx(addList);
        }
    }

    @Override
    public void addContractCategoryBrandRelationWithTx(ContractCategoryBrandRelationDTO dto) throws Exception {
        List<ContractCategoryBrandRelationPO> addList = new ArrayList<>();
        // Every category is paired with every brand, each pair checked by its own exists query: 2
        // categories and 3 brands give 6 pairs and 6 queries. Each new row takes the DTO's single
        // discount rate. Both lists must be non-null.
        for (Long categoryId : dto.getCategoryList()) {
            for (Long brandId : dto.getBrandList()) {
                // A pair the contract already has keeps its row and rate.
                if (exists(new Q().eq("contractId", dto.getContractId()).eq("categoryId", categoryId).eq("brandId", brandId))) {
                    continue;
                }
                ContractCategoryBrandRelationPO po = new ContractCategoryBrandRelationPO();
                po.setContractId(dto.getContractId());
                po.setContractCode(dto.getContractCode());
                po.setCategoryId(categoryId);
                po.setBrandId(brandId);
                po.setDiscountRate(dto.getDiscountRate());
                addList.add(po);
            }
        }
        // Nothing is inserted when every pair already existed.
        if (CollectionUtils.isNotEmpty(addList)) {
            batchAddWithTx(addList);
        }
    }

    @Override
    public void updateContractCategoryBrandRelationWithTx(ContractCategoryBrandRelationDTO dto) throws Exception {
        // Matching contractId as well as id means a row id from another contract is not found and
        // fails with 060040 instead of being changed.
        ContractCategoryBrandRelationPO po = getPO(new Q().eq("id", dto.getId()).eq("contractId", dto.getContractId()));
        if (po == null) {
            throw OdyExceptionFactory.businessException("060040");
        }
        po.setDiscountRate(dto.getDiscountRate());
        // Only the discountRate column is written; the other loaded fields stay as stored.
        updateFieldsByIdWithTx(po, "discountRate");
    }

    @Override
    public void deleteContractCategoryBrandRelationWithTx(ContractCategoryBrandRelationDTO dto) throws Exception {
        ContractCategoryBrandRelationPO po = getPO(new Q().eq("id", dto.getId()).eq("contractId", dto.getContractId()));
        if (po == null) {
            throw OdyExceptionFactory.businessException("060040");
        }
        // Deletes by the id of the row just found, after the same id-and-contract check the update
        // uses.
        deleteWithTx(po.getId());
    }
}
