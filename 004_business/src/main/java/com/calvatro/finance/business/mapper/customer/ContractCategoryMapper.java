/*
 * Declares MyBatis operations on contract-to-category links: insert, select by contract and
 * company, logical and physical deletes, and an update by contract. The @Param names contractId
 * and companyId are what the SQL binds to, so they must not be renamed on their own.
 */
package com.calvatro.finance.business.mapper.customer;

import com.calvatro.finance.model.po.customer.ContractCategoryPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ContractCategoryMapper {
    /**
     * 插入合同与三级分类关系数据
     *
     */
    void  insert(ContractCategoryPO contractCategory);

    /**
     * 根据合同Id查询合同与三级分类关系数据
     * @param contractId
     * @param companyId
     * @return
     */
    List<ContractCategoryPO> selectByContractId(@Param(value = "contractId") Long contractId,@Param(value = "companyId") Long companyId);

    /**
     * 逻辑删除
     * @param contractCategory
     * @return
     */
    int deleteCategoriesByContractId(ContractCategoryPO contractCategory);

    /**
     * 物理删除
     * @param contractId
     * @param companyId
     */
    void delete(@Param(value = "contractId") Long contractId,@Param(value = "companyId") Long companyId);

    /**
     * Takes the same PO as the logical delete and, like it, returns an int.
     */
    int updateConcatByContractId(ContractCategoryPO contractCategory);
}
