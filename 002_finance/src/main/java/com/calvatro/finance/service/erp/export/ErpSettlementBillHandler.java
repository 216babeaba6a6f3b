/*
 * Builds the export rows for settlement bills. It reads the request's query data as an
 * ErpCommonQueryDTO and expands a bookkeeping business group into its list of codes. It then runs
 * the mapper's selectPage query and turns each returned PO into a VO that carries formatted date
 * strings and a review-status name. getExportType returns the fixed type string for this handler.
 */
package com.calvatro.finance.service.erp.export;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.erp.ErpSettlementBillMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.erp.ErpCommonQueryDTO;
import com.calvatro.finance.model.enums.channel.ChannelReviewStatusEnum;
import com.calvatro.finance.model.enums.erp.BookkeepingBusinessEnum;
import com.calvatro.finance.model.po.erp.ErpSettlementBillPO;
import com.calvatro.finance.model.vo.erp.ErpSettlementBillVO;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class ErpSettlementBillHandler extends IDataExportHandlerCustom<ErpSettlementBillVO> {

    @Resource
    private ErpSettlementBillMapper erpSettlementBillMapper;

    @Override
    public List<ErpSettlementBillVO> listExportData(ErpSettlementBillVO vo, DataExportParamCustom<?> param) {
        // The cast fails with ClassCastException if the query data is of another type, and null
        // query data fails with a NullPointerException on the next line.
        ErpCommonQueryDTO erpCommonQueryDTO = (ErpCommonQueryDTO) param.getQueryData();
        // The code list is written onto the same DTO that the mapper query then receives. When
        // bookkeepingBusiness is empty, any code list already on the DTO is left untouched.
        if (ObjectUtil.isNotEmpty(erpCommonQueryDTO.getBookkeepingBusiness())) {
            erpCommonQueryDTO.setBookkeepingBusinessCodeList(BookkeepingBusinessEnum.queryCodeByGroupCode(erpCommonQueryDTO.getBookkeepingBusiness()));
        }

        List<ErpSettlementBillPO> vos = erpSettlementBillMapper.selectPage(erpCommonQueryDTO);
        List<ErpSettlementBillVO> excelVOS = new ArrayList<>();

        vos.forEach(v -> {
            ErpSettlementBillVO erpSettlementBillVO = new ErpSettlementBillVO();
            // Properties are copied by matching name first, so the formatted string fields set
            // below overwrite anything the copy put there.
            BeanUtils.copyProperties(v, erpSettlementBillVO);
            // A null or empty date leaves its string field as copied. The month is rendered at
            // year-month precision only, while the timestamps below keep seconds.
            if (ObjectUtil.isNotEmpty(v.getBillMonth())) {
                erpSettlementBillVO.setBillMonthStr(DateFormatUtils.format(v.getBillMonth(), "yyyy-MM"));
            }
            if (ObjectUtil.isNotEmpty(v.getCreateTime())) {
                erpSettlementBillVO.setCreateTimeStr(DateFormatUtils.format(v.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            }
            if (ObjectUtil.isNotEmpty(v.getAgainCreateTime())) {
                erpSettlementBillVO.setAgainCreateTimeStr(DateFormatUtils.format(v.getAgainCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            }
            if (ObjectUtil.isNotEmpty(v.getCheckTime())) {
                erpSettlementBillVO.setCheckTimeStr(DateFormatUtils.format(v.getCheckTime(), "yyyy-MM-dd HH:mm:ss"));
            }
            // This runs for every row, whatever the check status holds, including null.
            erpSettlementBillVO.setCheckStatusStr(ChannelReviewStatusEnum.getName(v.getCheckStatus()));
            excelVOS.add(erpSettlementBillVO);
        });
        return excelVOS;
    }

    /**
     * Fixed type string for this handler.
     */
    public String getExportType() {
        return "erpSettlementBillExport";
    }
}
