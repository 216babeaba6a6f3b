/*
 * Declares MyBatis operations on contract goods rows: primary-key CRUD, filtered lists and counts,
 * check counts, soft and hard deletes, copying goods to a renewed contract, and batch query,
 * insert and update over lists. Single-row writes take ContractProductPO, while filters and batch
 * updates take ContractProductDTO.
 */
package com.calvatro.finance.business.mapper.customer;

import com.calvatro.finance.model.dto.customer.ContractProductDTO;
import com.calvatro.finance.model.po.customer.ContractPO;
import com.calvatro.finance.model.po.customer.ContractProductPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ContractProductPOMapper {
    int deleteByPrimaryKey(Long id);

    int insert(ContractProductPO record);

    int insertSelective(ContractProductPO record);

    ContractProductPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ContractProductPO record);

    int updateByPrimaryKey(ContractProductPO record);

    /**
     * Returns a boxed Integer, unlike the int-returning inserts above.
     */
    Integer saveContractGoods(ContractProductPO contractProduct);

    List<ContractProductPO> queryList(ContractProductDTO contractProduct);

    int count(ContractProductDTO product);

    int checkByContract(ContractProductDTO contractProduct);
    int checkContractTypeBySupplier(ContractProductDTO contractProduct);

    int updateByContractParam(ContractProductPO contractGoods);

    /**
     * The SQL reads the PO fields under record and the id list under ids.
     */
    int updateIsDeleteByIds(@Param("record") ContractProductPO contractGoods, @Param("ids") List<Long> idList);

    void deleteContractGoodsByContractIdWithGoodsId(List<ContractProductDTO> contractProductList);

    /*
     * 复制商品到续签
     * */
    void copyContractGoodsToNew(ContractPO renewContract);

    /**
     * 删除合同关联的商品
     * @param product
     * @return
     */
    int deleteGoodsByContractId(ContractProductPO product);
    int updateConcatByContractId(ContractProductPO product);


    List<ContractProductDTO> queryExistContractGoodsList(ContractProductDTO product);

    List<ContractProductDTO> queryMutiTypeContractGoods(ContractProductDTO product);

    List<ContractProductDTO> queryMutiSupplierContractGoods(ContractProductDTO product);

    /**
     * Takes PO objects as the filter list, while batchUpdate takes DTOs.
     */
    List<ContractProductPO> batchQueryExitContractProduct(List<ContractProductPO> list);
    /**
     * Returns nothing, so callers get no inserted-row count back, unlike batchUpdate.
     */
    void batchInsert(List<ContractProductPO> list);
    int batchUpdate(List<ContractProductDTO> list);
}
