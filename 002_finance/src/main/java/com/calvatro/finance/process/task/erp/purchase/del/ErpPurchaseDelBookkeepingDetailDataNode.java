/*
 * Clears purchase bookkeeping detail rows for one company and business type in the month of the
 * chain start date, as a LiteFlow node. Unlike the settlement-code deletes, it filters by
 * billMonth, bookkeepingCompanyId, bookkeepingBusiness and, when set, refundPriceType. It passes
 * that map to CommonCheckDelProcess with the detail mapper. A config list that is empty or holds
 * more than one entry is logged and skipped, not thrown.
 */
package com.calvatro.finance.process.task.erp.purchase.del;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.business.mapper.erp.purchase.ErpPurchaseBookkeepingDetailMapper;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseSettlementChainDTO;
import com.calvatro.finance.model.dto.erp.purchase.config.ErpPurchaseSettlementCompanyConfigDTO;
import com.calvatro.finance.process.task.b2c.CommonCheckDelProcess;
import com.calvatro.finance.utils.DateUtils;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

@LiteflowComponent("erpPurchaseDelBookkeepingDetailDataNode")
public class ErpPurchaseDelBookkeepingDetailDataNode extends NodeComponent {

    private final Logger logger = LogUtils.getLogger(this.getClass());

    @Override
    public void process() throws Exception {
        ErpPurchaseSettlementChainDTO chainDTO = this.getRequestData();
        Map<String, Object> param = new HashMap<>();

        //获取当前需要进行计算的公司
        List<ErpPurchaseSettlementCompanyConfigDTO> purchaseSettlementCompanyConfigDTOList = chainDTO.getPurchaseSettlementCompanyConfigDTOList();
        // This returns quietly instead of throwing, so a bad config leaves the detail rows
        // untouched and the chain goes on.
        if (ObjectUtil.isEmpty(purchaseSettlementCompanyConfigDTOList) || purchaseSettlementCompanyConfigDTOList.size() != 1) {
            logger.warn("指定的公司和记账业务类型有误");
            return;
        }
        ErpPurchaseSettlementCompanyConfigDTO companyConfigDTO = purchaseSettlementCompanyConfigDTOList.get(0);

        //计算当月第一天
        param.put("billMonth", DateUtils.getFirstDayOfMonth(chainDTO.getStartDate()));
        //记账公司id
        param.put("bookkeepingCompanyId", companyConfigDTO.getBookkeepingCompanyId());
        //记账业务类型
        param.put("bookkeepingBusiness",companyConfigDTO.getBookkeepingBusiness());

        // A null refundPriceType leaves the key out of the map instead of adding a null filter
        // value.
        Integer refundPriceType = companyConfigDTO.getRefundPriceType();
        if (ObjectUtil.isNotEmpty(refundPriceType))
        {
            param.put("refundPriceType",refundPriceType);
        }

        CommonCheckDelProcess<?> delProcess = new CommonCheckDelProcess<>(getDelMapperClass());

        delProcess.delData(param);

    }

    public Class<? extends BaseCheckDelDataMapper> getDelMapperClass() {
        return ErpPurchaseBookkeepingDetailMapper.class;
    }
}
