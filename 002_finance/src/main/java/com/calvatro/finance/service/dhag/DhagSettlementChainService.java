package com.calvatro.finance.service.dhag;

import com.calvatro.finance.model.dto.dhag.DhagSettlementChainDTO;
import com.calvatro.finance.model.enums.dhag.DhagSettlementChainEnum;

import java.time.LocalDate;

/**
 * @description: 对账chain
 */
public interface DhagSettlementChainService {
    /**
     * 根据yyyyMM 字符串转 chain
     *
     * @param code
     * @return
     */
    DhagSettlementChainDTO convertByStr(String code);

    /**
     * 根据日期转 chain
     *
     * @param settlementDate
     * @param chainEnum
     * @return
     */
    DhagSettlementChainDTO convertByDate(LocalDate settlementDate, DhagSettlementChainEnum chainEnum);

    /**
     * chain
     *
     * @param settlementChain
     */
    void executeChain(DhagSettlementChainDTO settlementChain);
}
