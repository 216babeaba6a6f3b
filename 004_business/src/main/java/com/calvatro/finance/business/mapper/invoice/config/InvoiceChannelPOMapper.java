/*
 * Mapper for invoice channel records. queryInvoiceChannelList takes an InvoiceChannelDTO as its
 * filter and returns DTOs, while the by-id lookup, insert, update and delete work on
 * InvoiceChannelPO rows addressed by a Long id.
 */
package com.calvatro.finance.business.mapper.invoice.config;

import com.calvatro.finance.model.dto.invoice.InvoiceChannelDTO;
import com.calvatro.finance.model.po.invoice.config.InvoiceChannelPO;

import java.util.List;

public interface InvoiceChannelPOMapper {

    List<InvoiceChannelDTO> queryInvoiceChannelList(InvoiceChannelDTO param);

    int deleteByPrimaryKey(Long id);

    int insert(InvoiceChannelPO record);

    int insertSelective(InvoiceChannelPO record);

    InvoiceChannelPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(InvoiceChannelPO record);

    int updateByPrimaryKey(InvoiceChannelPO record);
}
