/*
 * Lists detail rows for the bookkeeping bill export straight from billDetailList, using the
 * ErpBookkeepingBillDTO in the export parameters. It then fills in text forms of the bill date and
 * tax rate on each row.
 */
package com.calvatro.finance.service.erp.export;

import cn.hutool.core.date.DateUtil;

import com.calvatro.finance.business.mapper.erp.ErpSaleOutBookkeepingStatisticsMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.erp.ErpBookkeepingBillDTO;
import com.calvatro.finance.model.vo.erp.ErpBookkeepingBillVO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ErpBookkeepingBillAttachedDetailExportHandler extends IDataExportHandlerCustom<ErpBookkeepingBillVO.Detail> {

    @Autowired
    private ErpSaleOutBookkeepingStatisticsMapper erpSaleoutBookkeepingStatisticsMapper;


    @Override
    protected List<ErpBookkeepingBillVO.Detail> listExportData(ErpBookkeepingBillVO.Detail dto, DataExportParamCustom<?> param) {
        ErpBookkeepingBillDTO queryData = (ErpBookkeepingBillDTO) param.getQueryData();
        List<ErpBookkeepingBillVO.Detail> list = erpSaleoutBookkeepingStatisticsMapper.billDetailList(queryData);
        for (ErpBookkeepingBillVO.Detail detail : list) {
            // Dates are formatted as year-month-day only, so any time part is dropped.
            detail.setBillDateStr(DateUtil.format(detail.getBillDate(),"yyyy-MM-dd"));
            if(detail.getTaxRate() != null){
                // Trailing zeros are stripped and plain notation is used, so 13.00 becomes "13%",
                // 6.50 becomes "6.5%", and 10.00 becomes "10%" rather than "1E+1%".
                detail.setTaxRateStr(detail.getTaxRate().stripTrailingZeros().toPlainString() + "%");
            }
        }
        return list;
    }

}
