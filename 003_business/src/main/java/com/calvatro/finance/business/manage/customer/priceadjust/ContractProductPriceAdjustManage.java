/*
 * Declares the operations for contract product price adjustment orders and their detail lines. An
 * order can be created with its details, deleted by id, updated, and moved to a new numeric status
 * by its adjust code. Orders can be read by code, by a condition, or as a page, and their detail
 * lines can be read by a condition.
 */
package com.calvatro.finance.business.manage.customer.priceadjust;

import com.calvatro.finance.model.dto.customer.productprice.ContractProductPriceAdjustDTO;
import com.calvatro.finance.model.dto.customer.productprice.ContractProductPriceAdjustDetailDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.page.PageResult;

import java.util.List;

public interface ContractProductPriceAdjustManage {
    void createContractPriceAdjustWithTx(ContractProductPriceAdjustDTO record) throws FinanceException;

    void deleteByContractPriceAdjustIdWithTx(Long id);

    void updateContractPriceAdjustWithTx(ContractProductPriceAdjustDTO updateDTO) throws FinanceException;

    /**
     * status is the target status, and changeDTO only needs to carry the adjust code that names
     * the order.
     */
    void changeStatusByAdjustCodeWithTx(ContractProductPriceAdjustDTO changeDTO, Integer status) throws FinanceException;

    ContractProductPriceAdjustDTO queryContractPriceAdjustByCode(String adjustCode);

    List<ContractProductPriceAdjustDTO> queryContractPriceAdjustList(ContractProductPriceAdjustDTO condition) throws FinanceException;

    PageResult<ContractProductPriceAdjustDTO> queryContractPriceAdjustPage(PageRequestVO<ContractProductPriceAdjustDTO> condition) throws FinanceException;

    List<ContractProductPriceAdjustDetailDTO> queryContractPriceAdjustDetailList(ContractProductPriceAdjustDetailDTO condition) throws FinanceException;
}
