/*
 * Produces a multi-table export holding exactly one table of purchase bookkeeping figures. It
 * forces the query's group type to SUPPLIER_BILL_TYPE_TAX_RATE_GROUP and fetches the grouped page
 * and its total with that same query. It numbers the page rows from 1, then appends the total row
 * labelled 合计.
 */
package com.calvatro.finance.service.erp.export.purchase;

import com.github.pagehelper.Page;
import com.calvatro.finance.business.mapper.erp.purchase.ErpPurchaseBookkeepingStatisticsMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseBookkeepingBillDTO;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseBookkeepingGroupTypeEnum;
import com.calvatro.finance.model.vo.erp.purchase.ErpPurchaseBookkeepingBillVO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ErpPurchaseBookkeepingBillAllExportHandler extends IDataExportHandlerCustom<List> {

    @Autowired
    private ErpPurchaseBookkeepingStatisticsMapper erpPurchaseBookkeepingStatisticsMapper;

    public List<List> listManyTableExport(DataExportParamCustom<?> param) {
        List<List> resultList = new ArrayList<>();
        ErpPurchaseBookkeepingBillDTO queryData = (ErpPurchaseBookkeepingBillDTO) param.getQueryData();
        // Any group type supplied by the caller is overwritten. Both the page query and the total
        // query read this value.
        queryData.setGroupType(ErpPurchaseBookkeepingGroupTypeEnum.SUPPLIER_BILL_TYPE_TAX_RATE_GROUP.getCode());
        Page<ErpPurchaseBookkeepingBillVO.BillingTypeTaxRateSummaryVO> list = erpPurchaseBookkeepingStatisticsMapper.billingTypeTaxRatePage(queryData);
        ErpPurchaseBookkeepingBillVO.BillingTypeTaxRateSummaryVO summaryVO = erpPurchaseBookkeepingStatisticsMapper.billingTypeTaxRatePageTotalAmount(queryData);
        // Numbering runs before the total is appended, so the total row gets no seq. For example,
        // three rows get 1, 2 and 3.
        setSeq(list);
        if (summaryVO != null) {
            // The total label goes in the supplierNo column.
            summaryVO.setSupplierNo("合计");
            list.add(summaryVO);
        }
        resultList.add(list);
        return resultList;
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
