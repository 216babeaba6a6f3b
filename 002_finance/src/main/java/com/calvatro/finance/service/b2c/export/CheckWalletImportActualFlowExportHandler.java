/*
 * Exports wallet actual-flow records in batches. listExportData builds a new parameter map holding
 * the batch size and starting id, then adds the export's own parameters. It queries the mapper and
 * converts each record into an Excel row, with the entry time written as a string.
 */
package com.calvatro.finance.service.b2c.export;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.b2c.CheckWalletImportActualFlowMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.po.b2c.CheckWalletImportActualFlowPO;
import com.calvatro.finance.model.vo.channel.ChannelActualPayFlowExportExcelVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class CheckWalletImportActualFlowExportHandler extends IDataExportHandlerCustom<ChannelActualPayFlowExportExcelVO> {

    @Resource
    private CheckWalletImportActualFlowMapper checkWalletImportActualFlowMapper;

    @Override
    public List<ChannelActualPayFlowExportExcelVO> listExportData(ChannelActualPayFlowExportExcelVO vo, DataExportParamCustom<?> param) {
        // id stays 0 when no row is passed in; otherwise it is the passed row's id.
        Long id = 0L;
        if(vo != null){
            id = vo.getId();
        }
        Map<String,Object> map = new HashMap<>();
        map.put("count",param.getBigDataThreshold());
        map.put("maxId", id);
        // putAll runs after count and maxId are set, so a caller parameter named count or maxId
        // replaces those values. The parameter's own map is not changed, because a new map is
        // used.
        map.putAll(param.getParameters());
        List<CheckWalletImportActualFlowPO> vos = checkWalletImportActualFlowMapper.selectPage(map);
        List<ChannelActualPayFlowExportExcelVO> excelVOS = new ArrayList<>();
        vos.forEach(v -> {
            ChannelActualPayFlowExportExcelVO channelSettlementBillExcelVO = new ChannelActualPayFlowExportExcelVO();
            // Same-named fields are copied first; the entry time is then set as a formatted string
            // with seconds, and only when the record has one.
            BeanUtils.copyProperties(v, channelSettlementBillExcelVO);
            if(ObjectUtil.isNotEmpty(v.getEntryTime())){
                String entryTime = DateFormatUtils.format(v.getEntryTime(), "yyyy-MM-dd HH:mm:ss");
                channelSettlementBillExcelVO.setEntryTime(entryTime);
            }
            excelVOS.add(channelSettlementBillExcelVO);
        });
        return excelVOS;
    }

    public String getExportType() {
        return "checkWalletImportActualFlowExport";
    }
}
