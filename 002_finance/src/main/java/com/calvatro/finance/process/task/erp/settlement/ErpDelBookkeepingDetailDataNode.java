/*
 * Step of a LiteFlow chain that passes a billMonth/bookkeepingBusiness filter to
 * CommonCheckDelProcess.delData, with ErpSaleOutBookkeepingDetailMapper as the mapper class.
 * billMonth is always the first day of the start date's month. The business code is added only
 * when the request has exactly one bookkeeping config.
 */
package com.calvatro.finance.process.task.erp.settlement;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.business.mapper.erp.ErpSaleOutBookkeepingDetailMapper;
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

@LiteflowComponent("erpDelBookkeepingDetailDataNode")
public class ErpDelBookkeepingDetailDataNode extends NodeComponent {
    @Override
    public void process() throws Exception {
        SaleOutSettlementChainDTO saleOutSettlementChainDTO = this.getRequestData();
        Map<String, Object> param = new HashMap<>();
        List<SaleOutBookkeepingConfigDTO> saleOutBookkeepingConfigDTOList = saleOutSettlementChainDTO.getSaleOutBookkeepingConfigDTO();
        if(ObjectUtil.isNotEmpty(saleOutBookkeepingConfigDTOList) && saleOutBookkeepingConfigDTOList.size() == 1) {
            // Together with the size check, the stream, collect and get(0) just yield the code of
            // the single config, and get(0) cannot run on an empty list.
            param.put("bookkeepingBusiness", saleOutBookkeepingConfigDTOList.stream().map(o -> o.getBookkeepingBusinessEnum().getCode()).collect(Collectors.toList()).get(0));
        }
        // Normalizing to the month's first day makes any start date in the same month produce the
        // same billMonth value, e.g. the 17th and the 30th both give the 1st.
        param.put("billMonth", DateUtils.getFirstDayOfMonth(saleOutSettlementChainDTO.getStartDate()));
        new CommonCheckDelProcess<>(getDelMapperClass()).delData(param);
    }

    public Class<? extends BaseCheckDelDataMapper> getDelMapperClass() {
        return ErpSaleOutBookkeepingDetailMapper.class;
    }
}
