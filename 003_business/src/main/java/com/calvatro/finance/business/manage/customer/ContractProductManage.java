/*
 * Declares operations on goods attached to a contract. It covers adding goods with an optional
 * platform check, single and batch insert and update, paged and list queries, and deletion by
 * item, by list or by contract id. Further methods copy or associate goods between an old and a
 * new contract, set up supplier products, and parse an uploaded file into goods DTOs. Others
 * verify a goods rule and find goods already in a contract or goods that carry several supply
 * types or suppliers.
 */
package com.calvatro.finance.business.manage.customer;

import com.calvatro.finance.model.dto.customer.ContractDTO;
import com.calvatro.finance.model.dto.customer.ContractProductDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.po.customer.ContractPO;
import com.calvatro.finance.model.po.customer.ContractProductPO;
import com.calvatro.page.PageResult;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

public interface ContractProductManage {

    /**
     * The boolean decides whether the platform check is applied when the DTO is added; the call
     * returns the new id.
     */
    Long addWithTx(ContractProductDTO contractProductDTO, boolean isCheckPlatform) throws FinanceException;

    /**
     * Takes a PO, whereas addWithTx takes a DTO.
     */
    Long insertWithTx(ContractProductPO contractProductPO) throws FinanceException;

    void batchInsertWithTx(List<ContractProductPO> contractProductList) throws FinanceException;

    void batchUpdateWithTx(List<ContractProductDTO> contractProductList) throws FinanceException;

    Integer saveContractGoods(ContractProductPO contractProductPO) throws FinanceException;

    PageResult<ContractProductDTO> queryPage(ContractProductDTO goodsQueryVO) throws FinanceException;

    List<ContractProductDTO> queryList(ContractProductDTO contractProductDTO) throws FinanceException;

    List<ContractProductPO> getListByContractId(Long contractInfoId) throws FinanceException;

    void deleteWithTx(ContractProductDTO contractProductDTO) throws FinanceException;

    /**
     * The list overload deletes every given goods DTO; the single-DTO overload above removes one.
     */
    void deleteWithTx(List<ContractProductDTO> existGoodsList) throws FinanceException;

    int deleteGoodsByContractInfoId(ContractProductDTO queryVO) throws FinanceException;

    void deleteContractGoodsByContractIdWithGoodsIdWithTx(List<ContractProductDTO> contractProductDTOS);

	void copyContractGoodsToNewContract(ContractPO newContractPO);

	int updateWithTx(ContractProductDTO contractProductDTO) throws FinanceException;

    int setupSupplierProduct(Long supplierId, Long contractId, String userId) throws Exception;

    int supplierProductOpms(ContractDTO contractDTO,List<ContractProductDTO> contractProductList,Long supplierId,String userId);

	/**
	 * Declares the reflection exceptions InvocationTargetException and IllegalAccessException, so
	 * callers must handle both.
	 */
	void associateContractGoodsWithTx(List<ContractProductDTO> oldList,List<ContractProductDTO> newList, ContractDTO newContractPO)
			throws InvocationTargetException, IllegalAccessException;

    /**
     * Reads the uploaded multipart file in the context of the given goods DTO and returns the
     * parsed rows as DTOs; any failure surfaces as a checked Exception.
     */
    List<ContractProductDTO> uploadFile(MultipartFile multipartFile,ContractProductDTO contractProductDTO) throws Exception;

    /**
     * Throws FinanceException when the goods DTO breaks a contract goods rule.
     */
    void verifyContractGoodsRule(ContractProductDTO contractGoodsDTO) throws FinanceException;

    /**
     * 根据商品id获取已存在当前合同中的商品
     */
    List<ContractProductDTO> queryExistContractGoods(ArrayList<Long> goodsIds, ContractDTO contractPO);


    /**
     * 查询根据goodsId查询拥有多种供货类型的合同商品
     */
    List<ContractProductDTO> queryMutiTypeContractGoods(ArrayList<Long> goodsIds, ContractDTO contractPO);


    /**
     * 根据goodsId查询拥有多个供应商的合同商品
     */
    List<ContractProductDTO> queryMutiSupplierContractGoods(ArrayList<Long> goodsIds, ContractDTO contractPO);
    

}
