/*
 * Exports the platform settlement bill list in batches. listExportData takes the last row of the
 * previous batch, writes its id and the batch size into the caller's query DTO, and runs
 * selectPage. It then converts each result to an Excel row, formatting the bill month as
 * year-month, the timestamps to the second, and the check status as its name.
 */
package com.calvatro.finance.service.platform.export;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.platform.PlatformSettlementBillMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.platform.PlatformSettlementBillListQueryDTO;
import com.calvatro.finance.model.enums.channel.ChannelReviewStatusEnum;
import com.calvatro.finance.model.vo.platform.PlatformSettlementBillExcelVO;
import com.calvatro.finance.model.vo.platform.PlatformSettlementBillVO;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

/**
 * 平台结算导出
 */
@Component
public class PlatformSettlementBillHandler extends IDataExportHandlerCustom<PlatformSettlementBillExcelVO> {
    @Resource
    private PlatformSettlementBillMapper platformSettlementBillMapper;

    @Override
    public List<PlatformSettlementBillExcelVO> listExportData(PlatformSettlementBillExcelVO vo, DataExportParamCustom<?> param) {
        // Stays 0 for the first batch; later batches continue from the last exported id.
        Long id = 0L;
        if (vo != null) {
            id = vo.getId();
        }
        // The export's query data must be a PlatformSettlementBillListQueryDTO or the cast throws
        // ClassCastException. The same DTO is changed and reused on every batch.
        PlatformSettlementBillListQueryDTO queryData = (PlatformSettlementBillListQueryDTO) param.getQueryData();
        queryData.setCount(param.getBigDataThreshold());
        queryData.setMaxId(id);
        List<PlatformSettlementBillVO> vos = platformSettlementBillMapper.selectPage(queryData);
        List<PlatformSettlementBillExcelVO> excelVOS = new ArrayList<>();
        vos.forEach(v -> {
            PlatformSettlementBillExcelVO platformSettlementBillExcelVO = new PlatformSettlementBillExcelVO();
            BeanUtils.copyProperties(v, platformSettlementBillExcelVO);
            // A null date skips formatting and leaves that text column as copyProperties left it.
            if (ObjectUtil.isNotEmpty(v.getBillMonth())) {
                platformSettlementBillExcelVO.setBillMonth(DateFormatUtils.format(v.getBillMonth(), "yyyy-MM"));
            }
            if (ObjectUtil.isNotEmpty(v.getCreateTime())) {
                platformSettlementBillExcelVO.setCreateTime(DateFormatUtils.format(v.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            }
            if (ObjectUtil.isNotEmpty(v.getAgainCreateTime())) {
                platformSettlementBillExcelVO.setAgainCreateTime(DateFormatUtils.format(v.getAgainCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            }
            if (ObjectUtil.isNotEmpty(v.getCheckTime())) {
                platformSettlementBillExcelVO.setCheckTime(DateFormatUtils.format(v.getCheckTime(), "yyyy-MM-dd HH:mm:ss"));
            }
            // The numeric check status becomes its display name through ChannelReviewStatusEnum,
            // which is also used for channel reviews.
            platformSettlementBillExcelVO.setCheckStatusStr(ChannelReviewStatusEnum.getName(v.getCheckStatus()));
            excelVOS.add(platformSettlementBillExcelVO);
        });
        return excelVOS;
    }

    /**
     * Key that identifies this export type.
     */
    public String getExportType() {
        return "platformSettlementBillExport";
    }
}
