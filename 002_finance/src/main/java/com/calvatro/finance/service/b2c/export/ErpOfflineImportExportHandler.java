/*
 * Supplies rows to a data export framework by reading one page of offline ERP import records and
 * turning each one into an Excel row. listExportData takes the id of the passed row as the query's
 * maxId and the framework's big-data threshold as its count. It adds the caller's parameters and a
 * platform code derived from the channel code, then maps the results. getExportType returns the
 * key that names this export.
 */
package com.calvatro.finance.service.b2c.export;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.b2c.ErpOfflineImportMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.po.b2c.ErpOfflineImportPO;
import com.calvatro.finance.model.vo.b2c.ErpOfflineImportExportExcelVO;
import com.calvatro.soa.BeanUtils;
import com.calvatro.util.value.ValueUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.stereotype.Component;

@Component
public class ErpOfflineImportExportHandler extends IDataExportHandlerCustom<ErpOfflineImportExportExcelVO> {
    @Resource
    private ErpOfflineImportMapper erpOfflineImportMapper;

    @Override
    public List<ErpOfflineImportExportExcelVO> listExportData(ErpOfflineImportExportExcelVO vo, DataExportParamCustom<?> param) {
        // A null vo leaves maxId at 0. Otherwise the passed row's id is sent to the mapper as the
        // page boundary.
        Long id = 0L;
        if (vo != null) {
            id = vo.getId();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("count", param.getBigDataThreshold());
        map.put("maxId", id);
        // The caller's parameters are copied in last, so a "count" or "maxId" key among them
        // replaces the value set above.
        map.putAll(param.getParameters());

        String channelCode = ValueUtils.convert(map.get("channelCode"), String.class);
        // The mapper filters on the platform code, not the channel code, so the channel code is
        // translated before the query.
        PlatformCodeEnum tableFlagByChannelCode = PlatformCodeEnum.getTableFlagByChannelCode(channelCode);
        map.put("platformCode", tableFlagByChannelCode.getCode());
        List<ErpOfflineImportPO> vos = erpOfflineImportMapper.selectPage(map);
        List<ErpOfflineImportExportExcelVO> excelVOS = new ArrayList<>();
        vos.forEach(v -> {
            ErpOfflineImportExportExcelVO channelSettlementBillExcelVO = new ErpOfflineImportExportExcelVO();
            BeanUtils.copyProperties(v, channelSettlementBillExcelVO);
            // When a record has no import date, importDateStr is left unset rather than filled
            // with an empty string.
            if (ObjectUtil.isNotEmpty(v.getImportDate())) {
                String entryTime = DateFormatUtils.format(v.getImportDate(), "yyyy-MM-dd HH:mm:ss");
                channelSettlementBillExcelVO.setImportDateStr(entryTime);
            }
            excelVOS.add(channelSettlementBillExcelVO);
        });
        return excelVOS;
    }

    public String getExportType() {
        return "erpOfflineImportExport";
    }
}
