/*
 * Step of a LiteFlow chain that builds a filter from the chain request and passes it to
 * CommonCheckDelProcess.delData, with ErpSaleOutBookkeepingMapper as the mapper class. The filter
 * always holds billMonth, which is the first day of the month of the request's start date. It
 * holds bookkeepingBusiness only when the request carries exactly one bookkeeping config.
 */
package com.calvatro.finance.process.task.erp.settlement;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.business.mapper.erp.ErpSaleOutBookkeepingMapper;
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

@LiteflowComponent("erpDelBookkeepingDataNode")
public class ErpDelBookkeepingDataNode extends NodeComponent {
    @Override
    public void process() throws Exception {
        SaleOutSettlementChainDTO saleOutSettlementChainDTO = this.getRequestData();
        Map<String, Object> param = new HashMap<>();
        List<SaleOutBookkeepingConfigDTO> saleOutBookkeepingConfigDTOList = saleOutSettlementChainDTO.getSaleOutBookkeepingConfigDTO();
        // With zero configs or with several, the key is left out, so only billMonth reaches
        // delData. With one config of code C, the map becomes {bookkeepingBusiness=C,
        // billMonth=first of month}.
        if(ObjectUtil.isNotEmpty(saleOutBookkeepingConfigDTOList) && saleOutBookkeepingConfigDTOList.size() == 1) {
            param.put("bookkeepingBusiness", saleOutBookkeepingConfigDTOList.stream().map(o -> o.getBookkeepingBusinessEnum().getCode()).collect(Collectors.toList()).get(0));
        }
        param.put("billMonth", DateUtils.getFirstDayOfMonth(saleOutSettlementChainDTO.getStartDate()));
        new CommonCheckDelProcess<>(getDelMapperClass()).delData(param);

    }

    public Class<? extends BaseCheckDelDataMapper> getDelMapperClass() {
        return ErpSaleOutBookkeepingMapper.class;
    }
}
