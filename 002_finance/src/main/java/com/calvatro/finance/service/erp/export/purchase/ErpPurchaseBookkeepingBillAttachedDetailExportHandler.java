/*
 * Builds the detail rows of a purchase bookkeeping bill for export. When a settlement code is
 * present, it first looks up that settlement bill and copies its refund price type onto the query.
 * It then runs billDetailList with the query and fills display strings on each row: the bill date,
 * the refund type name and the tax rate as a percent.
 */
package com.calvatro.finance.service.erp.export.purchase;

import cn.hutool.core.date.DateUtil;

import com.calvatro.finance.business.mapper.erp.purchase.ErpPurchaseBookkeepingStatisticsMapper;
import com.calvatro.finance.business.mapper.erp.purchase.ErpPurchaseSettlementBillMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseBookkeepingBillDTO;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseRefundTypeEnum;
import com.calvatro.finance.model.po.erp.purchase.ErpPurchaseSettlementBillPO;
import com.calvatro.finance.model.vo.erp.purchase.ErpPurchaseBookkeepingBillVO;
import com.calvatro.project.support.base.db.Q;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ErpPurchaseBookkeepingBillAttachedDetailExportHandler extends IDataExportHandlerCustom<ErpPurchaseBookkeepingBillVO.Detail> {

    @Autowired
    private ErpPurchaseBookkeepingStatisticsMapper erpPurchaseBookkeepingStatisticsMapper;
    @Autowired
    private ErpPurchaseSettlementBillMapper erpPurchaseSettlementBillMapper;

    @Override
    protected List<ErpPurchaseBookkeepingBillVO.Detail> listExportData(ErpPurchaseBookkeepingBillVO.Detail dto, DataExportParamCustom<?> param) {
        ErpPurchaseBookkeepingBillDTO queryData = (ErpPurchaseBookkeepingBillDTO) param.getQueryData();
        // Unlike the other handlers, this one tolerates null query data. Without a settlement
        // code, the query keeps whatever refund price type it already had, and a null query is
        // still passed to billDetailList.
        if (queryData != null && StringUtils.isNotBlank(queryData.getSettlementCode())) {
            // take the refund price type from the settlement bill
            ErpPurchaseSettlementBillPO settlementBillPO = erpPurchaseSettlementBillMapper.get(new Q().eq("settlementCode", queryData.getSettlementCode()));
            // If no settlement bill matches the code, the query's refund price type stays as it
            // was.
            if (settlementBillPO != null) {
                queryData.setRefundPriceType(settlementBillPO.getRefundPriceType());
            }
        }
        List<ErpPurchaseBookkeepingBillVO.Detail> list = erpPurchaseBookkeepingStatisticsMapper.billDetailList(queryData);
        for (ErpPurchaseBookkeepingBillVO.Detail detail : list) {
            // Only the day part of the bill date is kept.
            detail.setBillDateStr(DateUtil.format(detail.getBillDate(), "yyyy-MM-dd"));
            ErpPurchaseRefundTypeEnum typeEnum = ErpPurchaseRefundTypeEnum.getByCode(detail.getRefundPriceType());
            // When no enum matches the row's code, the refund type string is left unset.
            if (typeEnum != null) {
                detail.setRefundPriceTypeStr(typeEnum.getName());
            }
            if (detail.getTaxRate() != null) {
                // For example, 13.00 becomes 13 after stripping zeros and prints as "13%".
                // Likewise 6.50 prints as "6.5%". toPlainString keeps 10.00 as "10" instead of the
                // "1E+1" that toString would give after stripping. The value is printed as stored,
                // so 0.13 would appear as "0.13%".
                detail.setTaxRateStr(detail.getTaxRate().stripTrailingZeros().toPlainString() + "%");
            }
        }
        return list;
    }
}
