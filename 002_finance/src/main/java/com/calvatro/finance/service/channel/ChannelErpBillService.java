/*
 * Declares ERP bill operations: pulling bills, and feeding them into the check pool.
 */
package com.calvatro.finance.service.channel;

import com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO;
import com.calvatro.finance.process.task.channel.ChannelCheckParamDTO;

import org.springframework.stereotype.Service;

@Service
public interface ChannelErpBillService {

    void erpBillIntoPool(ChannelCheckParamDTO param);

    /**
     * Declares RuntimeException, which callers are not forced to catch.
     */
    void pull(ChannelBaseParamDTO param) throws RuntimeException;
}
