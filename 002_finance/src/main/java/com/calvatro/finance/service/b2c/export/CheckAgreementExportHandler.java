/*
 * Builds batches of pool-agreement rows for export. listExportData casts the export parameters'
 * query data to CheckAgreementQueryDTO. It sets on it a maxId from the passed row (0 when there is
 * none) and a row count from the big-data threshold, then fetches CheckPoolAgreementPO rows from
 * the mapper. Each row becomes an Excel row whose string columns are filled after a property copy.
 */
package com.calvatro.finance.service.b2c.export;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.ReflectUtil;

import com.calvatro.finance.business.mapper.b2c.CheckPoolAgreementMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.b2c.CheckAgreementQueryDTO;
import com.calvatro.finance.model.po.b2c.CheckPoolAgreementPO;
import com.calvatro.finance.model.vo.b2c.CheckPoolAgreementExcelVO;
import com.calvatro.finance.utils.BigDecimalUtils;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class CheckAgreementExportHandler extends IDataExportHandlerCustom<CheckPoolAgreementExcelVO> {

    @Resource
    private CheckPoolAgreementMapper checkPoolAgreementMapper;

    @Override
    public List<CheckPoolAgreementExcelVO> listExportData(CheckPoolAgreementExcelVO dto, DataExportParamCustom<?> param) {
        //获取查询条件
        CheckAgreementQueryDTO queryData = (CheckAgreementQueryDTO) param.getQueryData();
        //第一次maxId为0，其自增id必须大于0
        Long maxId = 0l;
        if(dto != null) {
            // The id is read by a reflective call to getId and cast to Long; a row whose getId
            // returns another type fails here with ClassCastException.
            maxId = (Long)ReflectUtil.invoke(dto, "getId");
        }
        // Writing onto the query object from param replaces any cursor or count left there by an
        // earlier call.
        queryData.setMaxId(maxId);
        queryData.setCount(param.getBigDataThreshold());
        List<CheckPoolAgreementPO> checkSnapshotPOS = checkPoolAgreementMapper.selectPage(queryData);
        return getCheckAgreementExcelVOS(checkSnapshotPOS);
    }

    private List<CheckPoolAgreementExcelVO> getCheckAgreementExcelVOS(List<CheckPoolAgreementPO> list) {
        // The mapper result is streamed as it is, so it must be non-null. Each PO yields one Excel
        // row, and Spring copies the same-named properties before the string fields are set.
        return list.stream().map(po -> {
                    CheckPoolAgreementExcelVO vo = new CheckPoolAgreementExcelVO();
                    BeanUtils.copyProperties(po, vo);
                    copyAmountAndDateToString(vo, po);
                    return vo;
                })
                .collect(Collectors.toList());
    }

    private void copyAmountAndDateToString(CheckPoolAgreementExcelVO vo, CheckPoolAgreementPO po) {
        BigDecimalUtils.copyAmountToString(po, vo);

        // Each date is formatted only when present; the two month fields keep year and month,
        // while the out-of-stock time also keeps the day.
        if (ObjectUtil.isNotEmpty(po.getBillMonth())) {
            vo.setBillMonthStr(DateFormatUtils.format(po.getBillMonth(), "yyyy-MM"));
        }
        if (ObjectUtil.isNotEmpty(po.getCheckBillMonth())) {
            vo.setCheckBillMonthStr(DateFormatUtils.format(po.getCheckBillMonth(), "yyyy-MM"));
        }
        if (ObjectUtil.isNotEmpty(po.getOutOfStockTime())) {
            vo.setOutOfStockTimeStr(DateFormatUtils.format(po.getOutOfStockTime(), "yyyy-MM-dd"));
        }
    }

    public String getExportType() {
        return "checkAgreementExport";
    }
}
