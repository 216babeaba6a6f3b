/*
 * Declares the contract product price operations: paged and unpaged listing, refreshing product
 * details on listed rows, finding products with a valid contract, and two batch writes. The
 * implementation below enriches each saved row from contract and product data, then inserts or
 * updates it.
 */
package com.calvatro.finance.business.manage.customer.price;

import com.calvatro.finance.model.dto.customer.productprice.ContractProductPriceDTO;
import com.calvatro.finance.model.dto.customer.productprice.QueryProductHasValidContractDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.vo.PageResponseVO;

import java.util.List;

public interface ContractProductPriceManage{

    PageResponseVO<ContractProductPriceDTO> selectContractProductListWithPage(ContractProductPriceDTO dto)throws Exception;

    /**
     * 给合同商品找到最新信息
     * @param contactProductList
     */
    void setLatestProductInfo(List<ContractProductPriceDTO> contactProductList)  throws Exception;

    List<ContractProductPriceDTO> selectContractProductList(ContractProductPriceDTO dto);

    List<Long> queryProductHasValidContract(QueryProductHasValidContractDTO dto);

    /**
     * Saves the list as a batch, updating rows whose contract code, store id and product id
     * already exist and inserting the rest; it also writes the whole list into the contract
     * product store.
     */
    void saveContractProductPriceWithTx(List<ContractProductPriceDTO> contractProductPriceList) throws Exception;

    void batchUpdateSalePriceWithTx(List<ContractProductPriceDTO> contractProductList) throws FinanceException;
}
