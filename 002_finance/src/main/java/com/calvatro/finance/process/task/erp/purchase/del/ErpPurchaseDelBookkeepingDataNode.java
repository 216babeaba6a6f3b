/*
 * Deletes the previously written purchase bookkeeping rows for one settlement code as a LiteFlow
 * node. It reads the chain request, requires exactly one company config, and hands a
 * settlementCode filter to a CommonCheckDelProcess built around the mapper class from
 * getDelMapperClass. A wrong config count stops the chain with a VisibleException, while a blank
 * settlement code only logs a warning and skips the delete.
 */
package com.calvatro.finance.process.task.erp.purchase.del;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.business.mapper.erp.purchase.ErpPurchaseBookkeepingMapper;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseSettlementChainDTO;
import com.calvatro.finance.model.dto.erp.purchase.config.ErpPurchaseSettlementCompanyConfigDTO;
import com.calvatro.finance.process.task.b2c.CommonCheckDelProcess;
import com.calvatro.project.exception.VisibleException;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

@LiteflowComponent("erpPurchaseDelBookkeepingDataNode")
public class ErpPurchaseDelBookkeepingDataNode extends NodeComponent {

    private final Logger logger = LogUtils.getLogger(this.getClass());

    @Override
    public void process() throws Exception {
        ErpPurchaseSettlementChainDTO chainDTO = this.getRequestData();
        Map<String, Object> param = new HashMap<>();

        //获取当前需要进行计算的公司
        List<ErpPurchaseSettlementCompanyConfigDTO> purchaseSettlementCompanyConfigDTOList = chainDTO.getPurchaseSettlementCompanyConfigDTOList();
        // Zero configs and several configs both fail here. With two or more, the node cannot tell
        // which settlement to clear, so it throws with the chain parameters in the message instead
        // of returning.
        if (ObjectUtil.isEmpty(purchaseSettlementCompanyConfigDTOList) || purchaseSettlementCompanyConfigDTOList.size() != 1) {
            String messageFormat = "购进记账业务参数错误,请检查配置:{0}";
            String errorMessage = MessageFormat.format(messageFormat, chainDTO.getErpPurchaseSettlementChainParamDTO().getParams());
            throw new VisibleException(errorMessage);
        }
        ErpPurchaseSettlementCompanyConfigDTO companyConfigDTO = purchaseSettlementCompanyConfigDTOList.get(0);

        String settlementCode = companyConfigDTO.getSettlementCode();

        // An empty settlement code returns before any delete is built, so no delete runs without
        // its only filter.
        if (ObjectUtil.isEmpty(settlementCode)) {
            logger.warn("结算单号为空,不进行删除");
            return;
        }

        param.put("settlementCode", settlementCode);

        // A new delete process is built on each run, and delData receives a map whose single key
        // is settlementCode.
        CommonCheckDelProcess<?> delProcess = new CommonCheckDelProcess<>(getDelMapperClass());

        delProcess.delData(param);

    }

    /**
     * Supplies the mapper class that CommonCheckDelProcess deletes through.
     */
    public Class<? extends BaseCheckDelDataMapper> getDelMapperClass() {
        return ErpPurchaseBookkeepingMapper.class;
    }
}
