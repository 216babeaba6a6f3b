/*
 * Builds the export rows for purchase settlement bills. It reads the request's query data as an
 * ErpPurchaseCommonQueryDTO and expands a bookkeeping business group into its codes. It then runs
 * the mapper's selectPage query and copies each PO into a VO that carries formatted month and
 * timestamp strings and a review-status name.
 */
package com.calvatro.finance.service.erp.export.purchase;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.erp.purchase.ErpPurchaseSettlementBillMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseCommonQueryDTO;
import com.calvatro.finance.model.enums.channel.ChannelReviewStatusEnum;
import com.calvatro.finance.model.enums.erp.BookkeepingBusinessEnum;
import com.calvatro.finance.model.po.erp.purchase.ErpPurchaseSettlementBillPO;
import com.calvatro.finance.model.vo.erp.purchase.ErpPurchaseSettlementBillVO;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

/**
 * 结算单
 */
@Component
public class ErpPurchaseSettlementBillHandler extends IDataExportHandlerCustom<ErpPurchaseSettlementBillVO> {

    @Resource
    private ErpPurchaseSettlementBillMapper erpPurchaseSettlementBillMapper;

    @Override
    public List<ErpPurchaseSettlementBillVO> listExportData(ErpPurchaseSettlementBillVO vo, DataExportParamCustom<?> param) {
        // The cast fails with ClassCastException if the query data is of another type, and null
        // query data fails with a NullPointerException on the next line.
        ErpPurchaseCommonQueryDTO erpCommonQueryDTO = (ErpPurchaseCommonQueryDTO) param.getQueryData();
        // The code list is set on the same DTO that is passed to selectPage. When
        // bookkeepingBusiness is empty, any existing code list is left as it is.
        if (ObjectUtil.isNotEmpty(erpCommonQueryDTO.getBookkeepingBusiness())) {
            erpCommonQueryDTO.setBookkeepingBusinessCodeList(BookkeepingBusinessEnum.queryCodeByGroupCode(erpCommonQueryDTO.getBookkeepingBusiness()));
        }

        // Only the rows returned here are exported, and an empty result gives an empty list.
        List<ErpPurchaseSettlementBillPO> vos = erpPurchaseSettlementBillMapper.selectPage(erpCommonQueryDTO);
        List<ErpPurchaseSettlementBillVO> excelVOS = new ArrayList<>();

        vos.forEach(v -> {
            ErpPurchaseSettlementBillVO erpSettlementBillVO = new ErpPurchaseSettlementBillVO();
            // The copy runs before the string setters below, so the formatted values are not
            // overwritten by it.
            BeanUtils.copyProperties(v, erpSettlementBillVO);
            // A null or empty bill month leaves billMonthStr as copied. Only the year and month
            // are shown.
            if (ObjectUtil.isNotEmpty(v.getBillMonth())) {
                erpSettlementBillVO.setBillMonthStr(DateFormatUtils.format(v.getBillMonth(), "yyyy-MM"));
            }
            // The three timestamps all use the same second-precision pattern and are skipped when
            // empty.
            if (ObjectUtil.isNotEmpty(v.getCreateTime())) {
                erpSettlementBillVO.setCreateTimeStr(DateFormatUtils.format(v.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            }
            if (ObjectUtil.isNotEmpty(v.getAgainCreateTime())) {
                erpSettlementBillVO.setAgainCreateTimeStr(DateFormatUtils.format(v.getAgainCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            }
            if (ObjectUtil.isNotEmpty(v.getCheckTime())) {
                erpSettlementBillVO.setCheckTimeStr(DateFormatUtils.format(v.getCheckTime(), "yyyy-MM-dd HH:mm:ss"));
            }
            // The status name is looked up for every row, even when checkStatus is null.
            erpSettlementBillVO.setCheckStatusStr(ChannelReviewStatusEnum.getName(v.getCheckStatus()));
            excelVOS.add(erpSettlementBillVO);
        });
        return excelVOS;
    }

    /**
     * Fixed type string for this handler.
     */
    public String getExportType() {
        return "erpPurchaseSettlementBillExport";
    }
}
