/*
 * Produces one batch of processed channel-check records for an export. Paging values and a
 * status-dependent filter flag are written into the export's parameter map, and the mapper is
 * queried with it. The mapper returns DTOs directly, so the only enrichment is the
 * payment-platform name looked up for each row.
 */
package com.calvatro.finance.service.channel.export.processed;

import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolProcessedMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.enums.channel.PaymentTypeEnum;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolProcessedDTO;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 渠道对账-已处理数据-导出
 **/
@Component
public class ChannelCheckProcessedHandler extends IDataExportHandlerCustom<ChannelCheckPoolProcessedDTO> {

    @Resource
    private ChannelCheckPoolProcessedMapper channelCheckPoolProcessedMapper;

    @Override
    public List<ChannelCheckPoolProcessedDTO> listExportData(ChannelCheckPoolProcessedDTO dto, DataExportParamCustom<?> param) {

        // 每批导出数据
        Map<String, Object> parameters = param.getParameters();

        // 设置当前最大id，方便上一批记录的定位
        Long maxId = 0L;
        // A null dto leaves maxId at 0; otherwise the passed row's id is used as the cursor.
        if (dto != null) {
            maxId = dto.getId();
        }
        // These puts write into the map object returned by getParameters. maxId and count are
        // overwritten there on each call rather than in a separate map.
        parameters.put("maxId", maxId);
        parameters.put("count", param.getBigDataThreshold());

        // 判断是否包含orderCode，对查询条件进行处理
        Integer checkStatus = (Integer) parameters.get("checkStatus");
        // checkStatus must be present as an Integer, because equals is called on it. For any
        // status other than actual unilateral, isOrderCode is set to null, which replaces any
        // value the caller supplied.
        if (!checkStatus.equals(ChannelCheckStatusEnum.ACTUAL_UNILATERAL.getKey())) {//实际单边
            parameters.put("isOrderCode", null);
        }
        List<ChannelCheckPoolProcessedDTO> ExcelDTOS = channelCheckPoolProcessedMapper.selectPage(parameters);
        // 获取所有的支付渠道
        Map<Integer, String> payChannelMap = PaymentTypeEnum.getAllTypesMap();
        //获取付款渠道
        for (ChannelCheckPoolProcessedDTO excelDTOS : ExcelDTOS) {
            // Each DTO is changed in place. A platform code missing from the payment-type map
            // gives a null accessPlatformStr.
            excelDTOS.setAccessPlatformStr(payChannelMap.get(excelDTOS.getAccessPlatform()));
        }
        return ExcelDTOS;
    }

    public String getExportType() {
        return "ChannelCheckPoolProcessedExport";
    }

}
