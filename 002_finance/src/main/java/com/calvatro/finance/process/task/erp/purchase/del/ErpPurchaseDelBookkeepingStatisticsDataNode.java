/*
 * Deletes purchase bookkeeping statistics rows by settlement code in a LiteFlow node, in the same
 * steps as the bookkeeping delete node but with the statistics mapper. It needs exactly one
 * company config and a non-empty settlement code. If either is missing, it logs a warning and
 * returns without deleting, so the chain is not stopped.
 */
package com.calvatro.finance.process.task.erp.purchase.del;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.business.mapper.erp.purchase.ErpPurchaseBookkeepingStatisticsMapper;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseSettlementChainDTO;
import com.calvatro.finance.model.dto.erp.purchase.config.ErpPurchaseSettlementCompanyConfigDTO;
import com.calvatro.finance.process.task.b2c.CommonCheckDelProcess;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

@LiteflowComponent("erpPurchaseDelBookkeepingStatisticsDataNode")
public class ErpPurchaseDelBookkeepingStatisticsDataNode extends NodeComponent {

    private final Logger logger = LogUtils.getLogger(this.getClass());

    @Override
    public void process() throws Exception {
        ErpPurchaseSettlementChainDTO chainDTO = this.getRequestData();
        Map<String, Object> param = new HashMap<>();

        //获取当前需要进行计算的公司
        List<ErpPurchaseSettlementCompanyConfigDTO> purchaseSettlementCompanyConfigDTOList = chainDTO.getPurchaseSettlementCompanyConfigDTOList();
        // Unlike the bookkeeping delete node, a config list that is empty or has more than one
        // entry is only logged here, not thrown.
        if (ObjectUtil.isEmpty(purchaseSettlementCompanyConfigDTOList) || purchaseSettlementCompanyConfigDTOList.size() != 1) {
            logger.warn("指定的公司和记账业务类型有误");
            return;
        }
        ErpPurchaseSettlementCompanyConfigDTO companyConfigDTO = purchaseSettlementCompanyConfigDTOList.get(0);

        String settlementCode = companyConfigDTO.getSettlementCode();

        if (ObjectUtil.isEmpty(settlementCode)) {
            logger.warn("结算单号为空,不进行删除");
            return;
        }

        param.put("settlementCode", settlementCode);

        // The delete process is built around the statistics mapper class, and delData gets a map
        // with the single key settlementCode.
        CommonCheckDelProcess<?> delProcess = new CommonCheckDelProcess<>(getDelMapperClass());

        delProcess.delData(param);

    }

    public Class<? extends BaseCheckDelDataMapper> getDelMapperClass() {
        return ErpPurchaseBookkeepingStatisticsMapper.class;
    }
}
