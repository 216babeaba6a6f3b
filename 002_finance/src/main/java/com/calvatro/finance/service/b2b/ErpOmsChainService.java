/*
 * Declares how ERP and OMS process chains are built and run. A chain parameter can be parsed from
 * a string, and chains are generated from a time string or from parameters. A generated
 * ErpOmsChainDTO is then passed to executeChain.
 */
package com.calvatro.finance.service.b2b;

import com.calvatro.finance.model.dto.b2b.ErpOmsChainDTO;
import com.calvatro.finance.model.dto.b2b.ErpOmsChainParamDTO;

import java.util.List;

public interface ErpOmsChainService {

    ErpOmsChainParamDTO convertByStr(String str);

    /**
     * 生成流程链
     */
    List<ErpOmsChainDTO> generate(String timeStr) throws Exception;

    /**
     * 生成流程链
     */
    List<ErpOmsChainDTO> generate(ErpOmsChainParamDTO param) throws Exception;

    /**
     * 执行流程链
     */
    void executeChain(ErpOmsChainDTO chain, Boolean... b);
}
