/*
 * Exports processed channel-check pool rows in batches. Each call sets maxId and count in the
 * caller's parameter map and adjusts the order-code filter according to checkStatus. It then
 * returns the mapper's page unchanged.
 */
package com.calvatro.finance.service.channel.export;

import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolProcessedMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolProcessedDTO;
import com.calvatro.project.support.session.SessionHelper;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 渠道对账导出
 *
 */
@Component
public class ChannelCheckPoolProcessedHandler extends IDataExportHandlerCustom<ChannelCheckPoolProcessedDTO> {

    @Resource
    private ChannelCheckPoolProcessedMapper channelCheckPoolProcessedMapper;
    @Override
    public List<ChannelCheckPoolProcessedDTO> listExportData(ChannelCheckPoolProcessedDTO dto, DataExportParamCustom<?> param) {
        Map<String, Object> parameters = param.getParameters();

        // With no dto the bound is 0. With a dto, its id is used as maxId.
        Long maxId = 0L;
        if (dto != null) {
            maxId = dto.getId();
        }
        SessionHelper.disableFilterMerchantIds();
        SessionHelper.disableFilterStoreIds();
        parameters.put("maxId", maxId);
        parameters.put("count", param.getBigDataThreshold());
        // 非对方单边时，不按订单编码标识过滤
        Integer checkStatus = (Integer) parameters.get("checkStatus");
        // checkStatus is cast to Integer and equals is called on it, so the parameters must
        // already carry it. If it matches the ACTUAL_UNILATERAL key, isOrderCode keeps the
        // caller's value. For any other status the key stays in the map but holds null.
        if (!checkStatus.equals(ChannelCheckStatusEnum.ACTUAL_UNILATERAL.getKey())){
            parameters.put("isOrderCode",null);
        }
        // The mapper already returns DTOs, so no copy step is needed here, unlike the sibling
        // handlers.
        return this.channelCheckPoolProcessedMapper.selectPage(parameters);
    }
    @Override
    public String getExportType() {
        return "ChannelCheckPoolProcessedExport";
    }
}
