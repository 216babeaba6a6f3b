/*
 * Mapper for merchant-to-invoice-channel assignments. List and by-id reads return
 * InvoiceMerchantChannelDTO, writes take InvoiceMerchantChannelPO, and selectByMerchantAndStore
 * looks up assignments by merchant, store and company together.
 */
package com.calvatro.finance.business.mapper.invoice.config;

import com.calvatro.finance.model.dto.invoice.InvoiceMerchantChannelDTO;
import com.calvatro.finance.model.po.invoice.config.InvoiceMerchantChannelPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface InvoiceMerchantChannelPOMapper {

    List<InvoiceMerchantChannelDTO> queryMerchantConfigList(InvoiceMerchantChannelDTO dto);

    int updateMerchantConfigByParam(InvoiceMerchantChannelPO param);

    int deleteByPrimaryKey(Long id);

    int insert(InvoiceMerchantChannelPO record);

    InvoiceMerchantChannelDTO selectByPrimaryKey(Long id);

    List<InvoiceMerchantChannelDTO> selectByMerchantAndStore(@Param("merchantId") Long merchantId,
                                                        @Param("storeId") Long storeId,
                                                        @Param("companyId") Long companyId);
}
