/*
 * Produces export rows for settlement bill details under the "NovoSettlementBillDetailExport"
 * type. It casts the export query to NovoBillCommonQueryDTO and loads matching rows through the
 * mapper's exportPage. Each PO is mapped into a NovoSettlementDetailDTO with date fields rendered
 * as text and status and bill type codes turned into labels.
 */
package com.calvatro.finance.service.novo.export;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.novo.NovoSettlementBillDetailMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.novo.NovoBillCommonQueryDTO;
import com.calvatro.finance.model.enums.novo.MarkStatusEnum;
import com.calvatro.finance.model.enums.novo.NovoBillTypeEnum;
import com.calvatro.finance.model.po.novo.NovoSettlementBillDetailPO;
import com.calvatro.finance.model.vo.novo.NovoSettlementDetailDTO;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class NovoSettlementBillDetailHandler extends IDataExportHandlerCustom<NovoSettlementDetailDTO> {

    @Resource
    private NovoSettlementBillDetailMapper novoSettlementBillDetailMapper;

    @Override
    public List<NovoSettlementDetailDTO> listExportData(NovoSettlementDetailDTO data, DataExportParamCustom<?> param) {
        // The cast throws ClassCastException if the export was requested with a different query
        // data type.
        NovoBillCommonQueryDTO queryData = (NovoBillCommonQueryDTO)param.getQueryData();
        List<NovoSettlementBillDetailPO> vos = novoSettlementBillDetailMapper.exportPage(queryData);
        return vos.stream().map(v -> {
            NovoSettlementDetailDTO dto = new NovoSettlementDetailDTO();
            BeanUtils.copyProperties(v,dto);
            // Date text fields are set only when their source date is present, and are otherwise
            // left as copied.
            if(ObjectUtil.isNotEmpty(v.getBillMonth())){
                dto.setBillMonthStr(DateFormatUtils.format(v.getBillMonth(),"yyyy-MM"));
            }
            // The bill date text also comes from billMonth, rendered at day precision as
            // "yyyy-MM-dd". Both billMonthStr and billDateStr therefore come from the same field.
            if(ObjectUtil.isNotEmpty(v.getBillMonth())){
                dto.setBillDateStr(DateFormatUtils.format(v.getBillMonth(), "yyyy-MM-dd"));
            }
            // Sale-out and order-creation times keep second precision in "yyyy-MM-dd HH:mm:ss".
            if(ObjectUtil.isNotEmpty(v.getSaleOutTime())){
                dto.setSaleOutTimeStr(DateFormatUtils.format(v.getSaleOutTime(), "yyyy-MM-dd HH:mm:ss"));
            }
            if(ObjectUtil.isNotEmpty(v.getOrderCreateTime())){
                dto.setOrderCreateTimeStr(DateFormatUtils.format(v.getOrderCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            }
            // Both labels are looked up by code through their enums, so what an unknown or null
            // code yields depends on those lookups.
            dto.setMarkStatusStr(MarkStatusEnum.getNameByCode(v.getMarkStatus()));
            dto.setBillTypeStr(NovoBillTypeEnum.getName(v.getBillType()));
            return dto;
        }).collect(Collectors.toList());
    }
    @Override
    public String getExportType() {
        return "NovoSettlementBillDetailExport";
    }
}
