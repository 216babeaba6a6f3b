/*
 * Declares the contract for building and running settlement rule chains from a billing business
 * number or an explicit parameter DTO. Unlike the other services, it stands alone without
 * IBaseService, and both generate overloads declare a checked Exception.
 */
package com.calvatro.finance.service.novo;

import com.calvatro.finance.model.dto.novo.NovoSettlementChainDTO;
import com.calvatro.finance.model.dto.novo.NovoSettlementChainParamDTO;

import java.util.List;

/**
 * executeChain takes isAgainCreate as Boolean varargs, so callers may omit the flag entirely.
 */
public interface NovoSettlementChainService {

    /**
     * Maps the business-number string, the same input the String overload of generate takes, into
     * the NovoSettlementChainParamDTO accepted by the other overload.
     */
    NovoSettlementChainParamDTO convertByStr(String billBusinessNo);

    /**
     * 根据业务编码生成结算规则
     * @param [billBusinessNo]
     * @return java.util.List<com.calvatro.finance.model.dto.novo.NovoSettlementChainDTO>
     */
    List<NovoSettlementChainDTO> generate(String billBusinessNo) throws Exception;

    /**
     * 根据传入参数生成结算规则
     * @param [param]
     * @return java.util.List<com.calvatro.finance.model.dto.novo.NovoSettlementChainDTO>
     */
    List<NovoSettlementChainDTO> generate(NovoSettlementChainParamDTO param) throws Exception;

    /**
     * 执行结算规则链
     * @param [chainDto, isAgainCreate]
     * @return void
     */
    void executeChain(NovoSettlementChainDTO chainDto, Boolean ...isAgainCreate);
}
