/*
 * Builds the brief settlement-bill workbook: it looks up the bill detail by the request's code and
 * channelCode and returns that detail's bookkeeping records as the only table, with one empty
 * record appended at the end.
 */
package com.calvatro.finance.service.channel.export.store;

import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.channel.ChannelSettlementBillDetailDTO;
import com.calvatro.finance.model.vo.channel.BookkeepingRecordVO;
import com.calvatro.finance.model.vo.channel.ChannelSettlementBillDetailVO;
import com.calvatro.finance.service.channel.ChannelSettlementBillService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 简要Excel
 */

@Component
public class ChannelBigBookkeepingExportHandler extends IDataExportHandlerCustom<List> {

    @Resource
    private ChannelSettlementBillService channelSettlementBillService;

    public List<List> listManyTableExport(DataExportParamCustom<?> param) {
        List<List> resultList = new ArrayList<>();
        Map<String, Object> parameters = param.getParameters();
        String code = (String) parameters.get("code");
        String channelCode = (String) parameters.get("channelCode");
        ChannelSettlementBillDetailDTO detailDTO = new ChannelSettlementBillDetailDTO();
        detailDTO.setCode(code);
        detailDTO.setChannelCode(channelCode);
        // The result is used without a null check, so a detail must come back for the given code
        // and channel code.
        ChannelSettlementBillDetailVO detailVO = channelSettlementBillService.queryDetail(detailDTO);
        List<BookkeepingRecordVO> list = detailVO.getBookkeepingRecords();
        // Appends to the list held by the detail object itself, so the returned table ends with a
        // row whose fields are all unset.
        list.add(new BookkeepingRecordVO());
        resultList.add(list);

        return resultList;
    }

    public String getExportType() {
        return "BigSettlementBillExport";
    }
}
