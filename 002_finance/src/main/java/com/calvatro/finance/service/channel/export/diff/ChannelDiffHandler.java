/*
 * Produces one batch of rolling-account check-pool snapshots for a difference export. It merges
 * the caller's parameters with paging values and a fixed check type, queries the mapper, and
 * copies each row into a DTO. A payment-type map, built once per batch, turns platform codes into
 * names. Dates are cut to the day. getTaskType lets a request override the task type.
 */
package com.calvatro.finance.service.channel.export.diff;

import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolSnapshotMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.enums.channel.CheckTypeEnum;
import com.calvatro.finance.model.enums.channel.PaymentTypeEnum;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolSnapshotDTO;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolSnapshotVO;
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

/**
 * 渠道 - 滚存账差额导出
 */
@Component
public class ChannelDiffHandler extends IDataExportHandlerCustom<ChannelCheckPoolSnapshotDTO> {
    @Resource
    private ChannelCheckPoolSnapshotMapper mapper;
    @Override
    protected List<ChannelCheckPoolSnapshotDTO> listExportData(ChannelCheckPoolSnapshotDTO ExcelVO, DataExportParamCustom param) {
        Long id = 0L;//上一次导出的最大id，初始为0
        if(ExcelVO!=null) {
            id = ExcelVO.getId();
        }

        Map<String, Object> map = new HashMap<>();
        map.putAll(param.getParameters());//实际条件
        map.put("count",param.getBigDataThreshold());
        map.put("maxId", id);
        // Set after putAll, so any checkType sent by the caller is replaced and only
        // rolling-account rows are requested.
        map.put("checkType", CheckTypeEnum.ROLLING.getKey());//固定查询的类型为滚存账

        //用mybatis查询数据
        List<ChannelCheckPoolSnapshotVO> vos = mapper.selectPage(map);

        //转换dto
        List<ChannelCheckPoolSnapshotDTO> excelVOS = new ArrayList<>();
        // 获取所有的支付渠道
        Map<Integer, String> payChannelMap = PaymentTypeEnum.getAllTypesMap();
        vos.forEach(v ->{
            ChannelCheckPoolSnapshotDTO ExcelVOReturn = new ChannelCheckPoolSnapshotDTO();
            BeanUtils.copyProperties(v, ExcelVOReturn);
            // The platform name is looked up by code in the map built once before the loop. A code
            // missing from the map leaves accessPlatformStr null.
            ExcelVOReturn.setAccessPlatformStr(payChannelMap.get(v.getAccessPlatform()));
            // 时间处理
            if(v.getMinSaleOutDate()!=null){
                // Only the date part is kept. A null minSaleOutDate skips this step, and the field
                // stays unset.
                String minSaleOutDate = DateFormatUtils.format(v.getMinSaleOutDate(),"yyyy-MM-dd");
                ExcelVOReturn.setMinSaleOutDate(minSaleOutDate);
            }
            excelVOS.add(ExcelVOReturn);
        });
        return excelVOS;
    }

    public String getExportType() {
        return "channelCheckPoolAmountFalseExport";
    }

    /**
     * Returns the taskType parameter when it is a non-empty string; for null or "" it falls back
     * to getExportType.
     */
    public String getTaskType(DataExportParam param) {
        String taskType = (String)param.getParameters().get("taskType");
        if (StringUtils.isEmpty(taskType)) {
            taskType = this.getExportType();
        }
        return taskType;
    }
}
