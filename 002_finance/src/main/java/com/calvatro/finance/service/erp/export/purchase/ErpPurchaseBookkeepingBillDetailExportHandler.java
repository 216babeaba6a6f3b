/*
 * Exports paged bookkeeping bill summary rows. It runs billPage with the request's query and fills
 * each row's business name from ErpPurchaseBusinessTypeEnum.queryAllEnums(), looked up by the
 * row's bookkeepingBusiness. It numbers the rows from 1 and appends the billPageTotalAmount row
 * labelled 合计 when the mapper returns one.
 */
package com.calvatro.finance.service.erp.export.purchase;

import com.github.pagehelper.Page;
import com.calvatro.finance.business.mapper.erp.purchase.ErpPurchaseBookkeepingStatisticsMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseBookkeepingBillDTO;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseBusinessTypeEnum;
import com.calvatro.finance.model.vo.erp.purchase.ErpPurchaseBookkeepingBillVO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * erp采购分类账明细 导出
 */
@Component
public class ErpPurchaseBookkeepingBillDetailExportHandler extends IDataExportHandlerCustom<ErpPurchaseBookkeepingBillVO.ErpPurchaseBookkeepingBillSummaryVO> {

    @Autowired
    private ErpPurchaseBookkeepingStatisticsMapper erpPurchaseBookkeepingStatisticsMapper;

    @Override
    protected List<ErpPurchaseBookkeepingBillVO.ErpPurchaseBookkeepingBillSummaryVO> listExportData(ErpPurchaseBookkeepingBillVO.ErpPurchaseBookkeepingBillSummaryVO dto, DataExportParamCustom<?> param) {
        ErpPurchaseBookkeepingBillDTO queryData = (ErpPurchaseBookkeepingBillDTO) param.getQueryData();
        Page<ErpPurchaseBookkeepingBillVO.ErpPurchaseBookkeepingBillSummaryVO> summaryList = erpPurchaseBookkeepingStatisticsMapper.billPage(queryData);
        for (ErpPurchaseBookkeepingBillVO.ErpPurchaseBookkeepingBillSummaryVO summaryVO : summaryList) {
            // queryAllEnums() is called again for every row, and the name is taken directly from
            // its get result.
            summaryVO.setBookkeepingBusinessName(ErpPurchaseBusinessTypeEnum.queryAllEnums().get(summaryVO.getBookkeepingBusiness()));
        }
        // Numbering happens before the total is added, so only the real rows get 1, 2, 3 and so
        // on. The total is then appended to the same Page that is returned.
        setSeq(summaryList);
        ErpPurchaseBookkeepingBillVO.ErpPurchaseBookkeepingBillSummaryVO summaryVO = erpPurchaseBookkeepingStatisticsMapper.billPageTotalAmount(queryData);
        if (summaryVO != null) {
            // The total label goes in the businessTypeFinalName column.
            summaryVO.setBusinessTypeFinalName("合计");
            summaryList.add(summaryVO);
        }
        return summaryList;
    }

    /**
     * Uses a long counter that starts at 1 and follows iteration order. An empty list is left
     * unchanged.
     */
    private <T extends ErpPurchaseBookkeepingBillVO.SqeBase> void setSeq(List<T> list) {
        long i = 0;
        for(T t : list) {
            t.setSeq(++i);
        }
    }

}
