package com.calvatro.finance.service.erp;

import com.calvatro.finance.model.dto.erp.SaleOutSettlementChainDTO;
import com.calvatro.finance.model.dto.erp.SaleOutSettlementChainParamDTO;

import java.util.List;

/**
 * 销售出库结算处理链service
 */
public interface SaleOutSettlementChainService {

    /**
     * 根据json转化为结算链任务对象
     * @param jsonChain json 字符串
     * @return 结算链任务对象
     */
    SaleOutSettlementChainParamDTO convertByStr(String jsonChain);

    /**
     * 生成结算链
     * @param jsonChain json 字符串
     * @return 结算链
     */
    List<SaleOutSettlementChainDTO> generate(String jsonChain) throws Exception;
    /**
     * 生成结算链(直接传实体对象)
     * @param chainParam 结算链入参
     * @return 结算链
     */
    List<SaleOutSettlementChainDTO> generate(SaleOutSettlementChainParamDTO chainParam) throws Exception;

    /**
     * 执行声生成的结算链（方法是异步的）
     * @param chain 结算链
     * @param executeIsAsync 是否是异步编号，不填写默认异步编号
     */
    void executeChain(SaleOutSettlementChainDTO chain, Boolean... executeIsAsync);
}
