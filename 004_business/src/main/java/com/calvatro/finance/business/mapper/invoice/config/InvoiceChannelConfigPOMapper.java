/*
 * Mapper interface for invoice channel configuration. A filtered list query and a by-id lookup
 * both return InvoiceChannelConfigDTO, and the insert, update and delete operations address rows
 * by a Long primary key. Each int result is the number of affected rows.
 */
package com.calvatro.finance.business.mapper.invoice.config;

import com.calvatro.finance.model.dto.invoice.InvoiceChannelConfigDTO;
import com.calvatro.finance.model.po.invoice.config.InvoiceChannelConfigPO;
import com.calvatro.finance.model.po.invoice.config.InvoiceMerchantChannelPO;

import java.util.List;

public interface InvoiceChannelConfigPOMapper {

    /**
     * The DTO argument acts as the filter object, so the statement reads its properties directly
     * as criteria.
     */
    List<InvoiceChannelConfigDTO> queryInvoiceChannelConfigs(InvoiceChannelConfigDTO param);

    int deleteByPrimaryKey(Long id);

    int insert(InvoiceMerchantChannelPO record);

    int insertSelective(InvoiceMerchantChannelPO record);

    InvoiceChannelConfigDTO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(InvoiceChannelConfigPO record);

    int updateByPrimaryKey(InvoiceChannelConfigPO record);
}
