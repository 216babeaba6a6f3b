/*
 * Exposes the MyBatis mapper for merchant fee data: id-keyed CRUD on ArMerchantFeePO, list queries
 * filtered by a PO or a DTO, and aggregate calls that return one PO instead of a list.
 */
package com.calvatro.finance.business.mapper.ar.fee;

import com.calvatro.finance.model.dto.ar.fee.ArMerchantFeeDTO;
import com.calvatro.finance.model.po.ar.fee.ArMerchantFeePO;

import java.util.List;

public interface ArMerchantFeePOMapper {
    int deleteByPrimaryKey(Long id);

    int insert(ArMerchantFeePO record);

    int insertSelective(ArMerchantFeePO record);

    ArMerchantFeePO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(ArMerchantFeePO record);

    int updateByPrimaryKey(ArMerchantFeePO record);

    List<ArMerchantFeePO> find(ArMerchantFeePO record);

    List<ArMerchantFeePO> queryArMerchantFee(ArMerchantFeePO params);

    /**
     * Returns a single PO, so the mapped query may yield at most one row. MyBatis throws
     * TooManyResultsException otherwise.
     */
    ArMerchantFeePO sumFeeBillAmt(ArMerchantFeePO params);

    List<ArMerchantFeeDTO> queryUnSettleCustomerFee(ArMerchantFeeDTO query);

    ArMerchantFeePO sumFeeBill(ArMerchantFeePO queryParam);

    ArMerchantFeePO queryFeeBillStatusInfoById(Long feeBillId);

    int updateArMerchantFeeSettleStatus(ArMerchantFeeDTO param);

    int updateArMerchantFeeSettleStatusByFreeCode(ArMerchantFeeDTO param);
}
