/*
 * Declares contract product price paging and batch writes, all exchanging ContractProductPriceDTO,
 * plus a lookup of products holding a valid contract.
 */
package com.calvatro.finance.business.mapper.customer.productprice;

import com.calvatro.finance.model.dto.customer.productprice.ContractProductPriceDTO;
import com.calvatro.finance.model.dto.customer.productprice.QueryProductHasValidContractDTO;

import java.util.List;

public interface ContractProductPricePOMapper {
    List<ContractProductPriceDTO> selectPage(ContractProductPriceDTO paramDTO);

    List<ContractProductPriceDTO> batchQueryExistContractProductPrice(List<ContractProductPriceDTO> contractProductPricePOList);

    /**
     * All three batch writes return void, so failures surface only as exceptions.
     */
    void batchInsert(List<ContractProductPriceDTO> contractProductPriceDTOList);

    void batchUpdateContractProductPrice(List<ContractProductPriceDTO> contractProductPriceDTOList);

    void batchUpdateContractProductPriceBySale(List<ContractProductPriceDTO> dtoList);

    /**
     * Returns product ids as Long values, with an empty list when nothing matches.
     */
    List<Long> queryProductHasValidContract(QueryProductHasValidContractDTO paramDTO);
}
