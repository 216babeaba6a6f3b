/*
 * Supplies export rows for the ERP base bookkeeping rules. It reads one batch from
 * ChannelBookkeepingRuleCheckBaseMapper using the export parameter map, then turns platform and
 * business line codes into display names from four enum lookup maps. The batch start comes from
 * the id of the row passed in, and the batch size from the export's big-data threshold.
 */
package com.calvatro.finance.service.erp.export;

import com.calvatro.finance.business.mapper.channel.config.ChannelBookkeepingRuleCheckBaseMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.enums.erp.LineLevelDepartment;
import com.calvatro.finance.model.enums.erp.LineThreeDepartment;
import com.calvatro.finance.model.enums.erp.LineTwoDepartment;
import com.calvatro.finance.model.enums.erp.PlatformEnum;
import com.calvatro.finance.model.vo.channel.ChannelBookkeepingRuleCheckBaseVO;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 渠道核算规则-erp基本规则导出
 */
@Component
public class ErpBaseRuleExportHandler extends IDataExportHandlerCustom<ChannelBookkeepingRuleCheckBaseVO> {

    @Resource
    private ChannelBookkeepingRuleCheckBaseMapper channelBookkeepingRuleCheckBaseMapper;

    @Override
    public List<ChannelBookkeepingRuleCheckBaseVO> listExportData(ChannelBookkeepingRuleCheckBaseVO dto, DataExportParamCustom<?> param) {
        // Without a passed row the lower id bound is 0; with one, its id is used as it is, even
        // when that id is null.
        Long maxId = 0L;
        Map<String, Object> parameters = param.getParameters();

        if (dto!= null) {
            maxId = dto.getId();
        }
        // These keys are written into the map owned by param, so they stay there for later reads
        // of the same parameters.
        parameters.put("maxId", maxId);
        // 单次查询数量
        parameters.put("count", param.getBigDataThreshold());

        // 获取数据
        Map<Integer, String> platformMap = PlatformEnum.queryAllEnums();
        Map<Integer, String> lineLevelMap = LineLevelDepartment.queryAllEnums();
        Map<Integer, String> lineTwoMap = LineTwoDepartment.queryAllEnums();
        Map<Integer, String> lineThreeMap = LineThreeDepartment.queryAllEnums();
        List<ChannelBookkeepingRuleCheckBaseVO> vos = channelBookkeepingRuleCheckBaseMapper.selectPage(parameters);
        // A code missing from its enum map leaves the matching name null rather than failing.
        vos.forEach(vo -> {
            vo.setPlatformNameTypeStr(platformMap.get(vo.getPlatformNameType()));
            vo.setBusinessLineOneTypeStr(lineLevelMap.get(vo.getBusinessLineOneType()));
            vo.setBusinessLineTwoTypeStr(lineTwoMap.get(vo.getBusinessLineTwoType()));
            vo.setBusinessLineThreeTypeStr(lineThreeMap.get(vo.getBusinessLineThreeType()));

        });

        return vos;
    }

    /**
     * Returns the key that identifies this handler's export type.
     */
    public String getExportType() {
        return "erpBaseRuleExport";
    }

}
