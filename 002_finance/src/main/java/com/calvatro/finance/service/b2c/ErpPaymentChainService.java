/*
 * Declares operations that turn a recurrence string or a parameter DTO into a list of
 * ErpPaymentChainDTO items. It also builds derived or default channel and platform parameter
 * objects, runs a chain for one item, and looks up a date for each store id.
 */
package com.calvatro.finance.service.b2c;

import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainParamDTO;
import com.calvatro.finance.model.dto.platform.PlatformBaseParamDTO;
import com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 层层降级服务recurrence
 */
public interface ErpPaymentChainService {
    /**
     * Maps a recurrence string to the same ErpPaymentChainParamDTO type that the second generate
     * overload accepts.
     */
    ErpPaymentChainParamDTO convertByStr(String recurrence);

    /**
     * Both generate overloads declare checked Exception, so callers must catch it or rethrow it.
     */
    List<ErpPaymentChainDTO> generate(String recurrence) throws Exception;

    List<ErpPaymentChainDTO> generate(ErpPaymentChainParamDTO erpPaymentChainParamDTO) throws Exception;

    ChannelBaseParamDTO generateChannelBaseParamDTO(ErpPaymentChainDTO erpPaymentChainDTO);

    ChannelBaseParamDTO getDefaultChannelBaseParamDTO();

    PlatformBaseParamDTO getDefaultPlatformBaseParamDTO();

    /**
     * The Boolean varargs lets callers leave out the flag; the implementation then receives an
     * empty array, and a caller can also pass null elements.
     */
    void executeChain(ErpPaymentChainDTO erpPaymentChainDTO, Boolean... executePlatform);

    /**
     * Returns a Map keyed by Long store id with one Date value per key.
     */
    Map<Long, Date> queryStoreSnapshotDate(Set<Long> storeIdSet);

    /**
     * Takes and returns an ErpPaymentChainDTO, so callers should use the returned reference.
     */
    ErpPaymentChainDTO fillChannelAndStoreConfig(ErpPaymentChainDTO erpPaymentChainDTO);
}
