/*
 * Mapper for per-merchant-channel configuration rows. It offers a DTO-filtered query, batch insert
 * and batch update over lists of InvoiceMerchantChannelConfigPO, and a single insert. Deletion
 * goes by the merchant channel id, not by each row's own key.
 */
package com.calvatro.finance.business.mapper.invoice.config;

import com.calvatro.finance.model.dto.invoice.InvoiceMerchantChannelConfigDTO;
import com.calvatro.finance.model.po.invoice.config.InvoiceMerchantChannelConfigPO;

import java.util.List;

public interface InvoiceMerchantChannelConfigPOMapper {

    List<InvoiceMerchantChannelConfigDTO> queryInvoiceMerchantChannelConfig(InvoiceMerchantChannelConfigDTO param);

    int batchInsertMerchantChannelConfig(List<InvoiceMerchantChannelConfigPO> list);

    int batchUpdateMerchantChannelConfig(List<InvoiceMerchantChannelConfigPO> list);

    /**
     * The parameter is a primitive long, so passing a null Long here throws a NullPointerException
     * during unboxing.
     */
    int deleteByMerchantChannelId(long merchantChannelId);

    int insert(InvoiceMerchantChannelConfigPO record);
}
