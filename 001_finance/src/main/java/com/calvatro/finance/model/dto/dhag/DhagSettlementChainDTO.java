/*
 * Bundles a chain-node marker from DhagSettlementChainEnum with the GenerateRecordBaseParamDTO
 * that holds the bill-period dates and the claim counter, so the two travel together as one
 * serializable object.
 */
package com.calvatro.finance.model.dto.dhag;

import com.calvatro.finance.model.enums.dhag.DhagSettlementChainEnum;

import java.io.Serializable;

public class DhagSettlementChainDTO implements Serializable {
    //当前责任链节点
    private DhagSettlementChainEnum dhagSettlementChainEnum;
    //通用参数
    private GenerateRecordBaseParamDTO generateRecordBaseParamDTO;

    public DhagSettlementChainEnum getDhagSettlementChainEnum() {
        return dhagSettlementChainEnum;
    }

    public void setDhagSettlementChainEnum(DhagSettlementChainEnum dhagSettlementChainEnum) {
        this.dhagSettlementChainEnum = dhagSettlementChainEnum;
    }

    public GenerateRecordBaseParamDTO getGenerateRecordBaseParamDTO() {
        return generateRecordBaseParamDTO;
    }

    /**
     * Stores the reference as given, so every holder of the same params object sees the same dates
     * and shares its single AtomicInteger counter.
     */
    public void setGenerateRecordBaseParamDTO(GenerateRecordBaseParamDTO generateRecordBaseParamDTO) {
        this.generateRecordBaseParamDTO = generateRecordBaseParamDTO;
    }

}
