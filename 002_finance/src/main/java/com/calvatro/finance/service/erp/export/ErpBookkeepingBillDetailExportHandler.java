/*
 * Exports the bill-level bookkeeping summary. listExportData fetches bill rows from billPage using
 * the ErpBookkeepingBillDTO in the export parameters, and afterListSumExport fetches the matching
 * total from billPageTotalAmount. Both turn bookkeeping type and business codes into names through
 * the enum lookup maps, and the total is labelled "合计" in its final business type name.
 */
package com.calvatro.finance.service.erp.export;

import com.github.pagehelper.Page;
import com.calvatro.finance.business.mapper.erp.ErpSaleOutBookkeepingStatisticsMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.erp.ErpBookkeepingBillDTO;
import com.calvatro.finance.model.enums.erp.BookkeepingBusinessEnum;
import com.calvatro.finance.model.enums.erp.BookkeepingTypeEnum;
import com.calvatro.finance.model.vo.erp.ErpBookkeepingBillVO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ErpBookkeepingBillDetailExportHandler extends IDataExportHandlerCustom<ErpBookkeepingBillVO.ErpBookkeepingBillSummaryVO> {

    @Autowired
    private ErpSaleOutBookkeepingStatisticsMapper erpSaleoutBookkeepingStatisticsMapper;

    @Override
    protected List<ErpBookkeepingBillVO.ErpBookkeepingBillSummaryVO> listExportData(ErpBookkeepingBillVO.ErpBookkeepingBillSummaryVO dto, DataExportParamCustom<?> param) {
        ErpBookkeepingBillDTO queryData = (ErpBookkeepingBillDTO) param.getQueryData();
        Page<ErpBookkeepingBillVO.ErpBookkeepingBillSummaryVO> erpBookkeepingBillSummaryList = erpSaleoutBookkeepingStatisticsMapper.billPage(queryData);
        for (ErpBookkeepingBillVO.ErpBookkeepingBillSummaryVO summaryVO : erpBookkeepingBillSummaryList) {
            // A code missing from an enum map leaves its name null.
            summaryVO.setBookkeepingTypeName(BookkeepingTypeEnum.queryAllEnums().get(summaryVO.getBookkeepingType()));
            summaryVO.setBookkeepingBusinessName(BookkeepingBusinessEnum.queryAllEnums().get(summaryVO.getBookkeepingBusiness()));
        }
        // The pagehelper Page is returned as the list itself, with the names filled in place.
        return erpBookkeepingBillSummaryList;
    }

    @Override
    protected ErpBookkeepingBillVO.ErpBookkeepingBillSummaryVO afterListSumExport(DataExportParamCustom<?> param) {
        ErpBookkeepingBillDTO queryData = (ErpBookkeepingBillDTO) param.getQueryData();
        ErpBookkeepingBillVO.ErpBookkeepingBillSummaryVO erpBookkeepingBillSummaryVO = erpSaleoutBookkeepingStatisticsMapper.billPageTotalAmount(queryData);
        if (erpBookkeepingBillSummaryVO!=null){
            erpBookkeepingBillSummaryVO.setBookkeepingTypeName(BookkeepingTypeEnum.queryAllEnums().get(erpBookkeepingBillSummaryVO.getBookkeepingType()));
            erpBookkeepingBillSummaryVO.setBookkeepingBusinessName(BookkeepingBusinessEnum.queryAllEnums().get(erpBookkeepingBillSummaryVO.getBookkeepingBusiness()));
            // The label in businessTypeFinalName marks this row as the total, while the type and
            // business names stay resolved from its codes.
            erpBookkeepingBillSummaryVO.setBusinessTypeFinalName("合计");
        }
        return erpBookkeepingBillSummaryVO;
    }
}
