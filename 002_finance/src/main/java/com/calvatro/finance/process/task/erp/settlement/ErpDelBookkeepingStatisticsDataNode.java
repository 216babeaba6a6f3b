/*
 * Step of a LiteFlow chain that hands a filter to CommonCheckDelProcess.delData, with
 * ErpSaleOutBookkeepingStatisticsMapper as the mapper class. The filter always carries billMonth,
 * the first day of the request start date's month. It adds bookkeepingBusiness only when exactly
 * one bookkeeping config is present. With no configs or several, delData receives billMonth alone.
 */
package com.calvatro.finance.process.task.erp.settlement;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.business.mapper.erp.ErpSaleOutBookkeepingStatisticsMapper;
import com.calvatro.finance.model.dto.erp.SaleOutBookkeepingConfigDTO;
import com.calvatro.finance.model.dto.erp.SaleOutSettlementChainDTO;
import com.calvatro.finance.process.task.b2c.CommonCheckDelProcess;
import com.calvatro.finance.utils.DateUtils;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@LiteflowComponent("erpDelBookkeepingStatisticsDataNode")
public class ErpDelBookkeepingStatisticsDataNode extends NodeComponent {
    @Override
    public void process() throws Exception {
        SaleOutSettlementChainDTO saleOutSettlementChainDTO = this.getRequestData();
        Map<String, Object> param = new HashMap<>();
        List<SaleOutBookkeepingConfigDTO> saleOutBookkeepingConfigDTOList = saleOutSettlementChainDTO.getSaleOutBookkeepingConfigDTO();
        if(ObjectUtil.isNotEmpty(saleOutBookkeepingConfigDTOList) && saleOutBookkeepingConfigDTOList.size() == 1) {
            param.put("bookkeepingBusiness", saleOutBookkeepingConfigDTOList.stream().map(o -> o.getBookkeepingBusinessEnum().getCode()).collect(Collectors.toList()).get(0));
        }
        // Any start date within a month maps to the same key; for example, a start date on the
        // 17th yields the 1st of that month.
        param.put("billMonth", DateUtils.getFirstDayOfMonth(saleOutSettlementChainDTO.getStartDate()));
        new CommonCheckDelProcess<>(getDelMapperClass()).delData(param);
    }

    public Class<? extends BaseCheckDelDataMapper> getDelMapperClass() {
        return ErpSaleOutBookkeepingStatisticsMapper.class;
    }
}
