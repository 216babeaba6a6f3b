/*
 * Builds batches of actual-bill rows for export. Each listExportData call takes the
 * CheckCommonQueryDTO held in the export parameters and sets on it a maxId taken from the passed
 * row (0 when there is none) and a row count from the big-data threshold. It then queries the
 * mapper and turns the result into Excel rows with text amount and time columns.
 */
package com.calvatro.finance.service.b2c.export;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.finance.business.mapper.b2c.CheckActualBillMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.b2c.CheckActualBillExportVO;
import com.calvatro.finance.model.dto.b2c.CheckCommonQueryDTO;
import com.calvatro.finance.model.vo.b2c.CheckActualBillExcelVO;
import com.calvatro.finance.utils.BeanCopierUtils;

import java.math.RoundingMode;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class CheckActualBillExportHandler extends IDataExportHandlerCustom<CheckActualBillExcelVO> {

    private static final Logger log = LoggerFactory.getLogger(CheckActualBillExportHandler.class);

    @Resource
    private CheckActualBillMapper checkActualBillMapper;

    @Override
    public List<CheckActualBillExcelVO> listExportData(CheckActualBillExcelVO dto, DataExportParamCustom<?> param) {

        //获取查询条件
        CheckCommonQueryDTO queryData = (CheckCommonQueryDTO) param.getQueryData();
        //第一次maxId为0，其自增id必须大于0
        Long maxId = 0L;
        // A null dto keeps the cursor at 0; otherwise that row's id becomes the cursor handed to
        // the mapper.
        if(dto != null) {
            maxId = dto.getId();
        }
        // These setters change the query object held by param itself, so values from an earlier
        // call are overwritten, not kept.
        queryData.setMaxId(maxId);
        queryData.setCount(param.getBigDataThreshold());
        log.info("CheckActualBillExportHandler listExportData queryData:{}", JSONObject.toJSONString(queryData));
        List<CheckActualBillExportVO> checkActualBillExportVOList = checkActualBillMapper.selectPageByMaxId(queryData);

        return getChannelImportActualFlowExcelVOS(checkActualBillExportVOList);

    }

    private List<CheckActualBillExcelVO> getChannelImportActualFlowExcelVOS(List<CheckActualBillExportVO> list) {
        // A null mapper result becomes an empty list, and null elements are dropped, so the output
        // can be shorter than the input.
        if (list == null) {
            return Collections.emptyList();
        }
        return list.stream()
                .filter(Objects::nonNull)
                .map(this::convertToExcelVO)
                .collect(Collectors.toList());
    }

    private CheckActualBillExcelVO convertToExcelVO(CheckActualBillExportVO exportVO) {
        CheckActualBillExcelVO vo = new CheckActualBillExcelVO();
        BeanCopierUtils.copy(exportVO, vo);
        // The amount is rounded half-up to two places and printed without an exponent: 12.345
        // becomes "12.35" and 1E+3 becomes "1000.00"; a null amount stays null.
        vo.setActualAmountStr(exportVO.getBillAmount() != null ? exportVO.getBillAmount().setScale(2, RoundingMode.HALF_UP).toPlainString() : null);
        vo.setEntryTimeStr(exportVO.getEntryTime() != null ? DateFormatUtils.format(exportVO.getEntryTime(), "yyyy-MM-dd HH:mm:ss") : null);
        return vo;
    }

    /**
     * Fixed key for this export; each handler shown returns a different one.
     */
    public String getExportType() {
        return "checkActualBillExport";
    }
}
