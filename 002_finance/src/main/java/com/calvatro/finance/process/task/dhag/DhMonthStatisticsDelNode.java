/*
 * Concrete DhBaseDelNode for monthly claim statistics. It is built the same way as the order
 * delete node, but the deletion goes through BaoxianDhagClaimStatisticsMonthlyMapper.
 */
package com.calvatro.finance.process.task.dhag;

import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.business.mapper.dhag.BaoxianDhagClaimStatisticsMonthlyMapper;
import com.calvatro.finance.model.dto.dhag.DhagSettlementChainDTO;
import com.yomahub.liteflow.annotation.LiteflowComponent;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

@LiteflowComponent("dhMonthStatisticsDelNode")
public class DhMonthStatisticsDelNode extends DhBaseDelNode<DhagSettlementChainDTO> {
    @Override
    public Map<String, Object> buildParam(DhagSettlementChainDTO dhagSettlementChainDTO) {
        // The time of day is discarded, so only the date of the bill start is kept.
        LocalDate billStartDate = dhagSettlementChainDTO.getGenerateRecordBaseParamDTO().getBillStartDate().toLocalDate();
        Map<String, Object> paramMap = new HashMap<>();
        // This is the only delete parameter. Rows are selected by this date under the key
        // billMonth.
        paramMap.put("billMonth", billStartDate);
        return paramMap;
    }

    @Override
    public Class<? extends BaseCheckDelDataMapper> getDelMapperClass() {
        return BaoxianDhagClaimStatisticsMonthlyMapper.class;
    }
}
