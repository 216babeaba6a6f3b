/*
 * Builds Excel rows for an export one page at a time. listExportData puts a page size, an id
 * cursor and a fixed check type into a query map and runs the mapper's page query. It then copies
 * each result into an Excel row, adding a formatted date and a payment-platform label.
 * getExportType gives the export's key, and getTaskType lets a "taskType" parameter replace that
 * key.
 */
package com.calvatro.finance.service.channel.export;

import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.enums.channel.CheckTypeEnum;
import com.calvatro.finance.model.enums.channel.PaymentTypeEnum;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolExcelDTO;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolVO;
import com.calvatro.project.support.data.model.DataExportParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class ChannelCheckPoolHandler extends IDataExportHandlerCustom<ChannelCheckPoolExcelDTO> {


    @Resource
    private ChannelCheckPoolMapper mapper;

    @Override
    protected List<ChannelCheckPoolExcelDTO> listExportData(ChannelCheckPoolExcelDTO ExcelVO, DataExportParamCustom param) {

        // With no row passed in, the cursor starts at 0; otherwise the given row's id becomes
        // "maxId" so the query can continue from it.
        Long id = 0L;
        if (ExcelVO != null) {
            id = ExcelVO.getId();
        }
        Map<String, Object> map = new HashMap<>();
        map.putAll(param.getParameters());
        // These puts run after putAll, so "count", "maxId" and "checkType" replace any keys of the
        // same name in the caller's parameters; checkType is always the ROLLING key.
        map.put("count", param.getBigDataThreshold());
        map.put("maxId", id);
        map.put("checkType", CheckTypeEnum.ROLLING.getKey());
        List<ChannelCheckPoolVO> vos = mapper.selectPage(map);
        List<ChannelCheckPoolExcelDTO> excelVOS = new ArrayList<>();
        Map<Integer, String> payChannelMap = PaymentTypeEnum.getAllTypesMap();
        vos.forEach(v -> {
            ChannelCheckPoolExcelDTO ExcelVOReturn = new ChannelCheckPoolExcelDTO();
            // Spring's copyProperties only copies properties whose types are assignable, so the
            // sale-out date is turned into a "yyyy-MM-dd" string separately below.
            BeanUtils.copyProperties(v, ExcelVOReturn);
            if(v.getMinSaleOutDate() != null) {
                String minSaleOutDate = DateFormatUtils.format(v.getMinSaleOutDate(), "yyyy-MM-dd");
                ExcelVOReturn.setMinSaleOutDate(minSaleOutDate);
            }
            // The label is looked up in PaymentTypeEnum's code-to-name map, so a code with no
            // entry leaves the label null.
            ExcelVOReturn.setAccessPlatformStr(payChannelMap.get(v.getAccessPlatform()));
            excelVOS.add(ExcelVOReturn);
        });

        return excelVOS;
    }

    @Override
    public String getExportType() {
        return "channelCheckPoolExport";
    }

    @Override
    public String getTaskType(DataExportParam param) {
        String taskType = (String) param.getParameters().get("taskType");
        // A missing or empty "taskType" falls back to "channelCheckPoolExport".
        if (StringUtils.isEmpty(taskType)) {
            taskType = this.getExportType();
        }
        return taskType;
    }

}
