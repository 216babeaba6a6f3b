/*
 * Builds the month-end purchase statistics rows for one company configuration, running as a
 * LiteFlow node over the same loop object as the bookkeeping node. It queries bookkeeping detail
 * totals grouped by supplier, billing type and tax rate for the configuration's type, month,
 * business, company and optional refund price type. Each group with a non-zero tax-inclusive
 * amount gets a tax-exclusive amount and a tax amount derived from its rate, with configured
 * zero-rate values treated as 0%. The rows are batch-inserted, and GeneratePurchaseBookkeepingNode
 * later reads them for the same settlement code and month.
 */
package com.calvatro.finance.process.task.erp.purchase;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.finance.business.mapper.erp.purchase.ErpPurchaseBookkeepingDetailMapper;
import com.calvatro.finance.business.mapper.erp.purchase.ErpPurchaseBookkeepingStatisticsMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseCommonQueryDTO;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseSettlementDateIteratorDTO;
import com.calvatro.finance.model.dto.erp.purchase.config.ErpPurchaseSettlementCompanyConfigDTO;
import com.calvatro.finance.model.enums.erp.BookkeepingDataTypeEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseBookkeepingGroupTypeEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseConfigTypeEnum;
import com.calvatro.finance.model.po.erp.purchase.ErpPurchaseBookkeepingDetailPO;
import com.calvatro.finance.model.po.erp.purchase.ErpPurchaseBookkeepingStatisticsPO;
import com.calvatro.finance.service.erp.purchase.ErpPurchaseSettlementBillService;
import com.calvatro.finance.utils.DateUtils;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;

/**
 * <p>
 * 生成采购结算汇总记账表
 */
@LiteflowComponent("generatePurchaseBookkeepingStatisticsNode")
public class GeneratePurchaseBookkeepingStatisticsNode extends NodeComponent {

    @Resource
    private ErpPurchaseBookkeepingDetailMapper erpPurchaseBookkeepingDetailMapper;
    @Resource
    private ErpPurchaseSettlementBillService erpPurchaseSettlementBillService;
    @Resource
    private ErpPurchaseBookkeepingStatisticsMapper erpPurchaseBookkeepingStatisticsMapper;

    /**
     * Same month-end gate as the bookkeeping node, so both run on the same loop iterations.
     */
    @Override
    public boolean isAccess() {
        ErpPurchaseSettlementDateIteratorDTO purchaseSettlementDateIteratorDTO = this.getCurrLoopObj();
        Date billDate = purchaseSettlementDateIteratorDTO.getBillDate();
        return DateUtils.isMonthEnd(billDate);
    }

    @Override
    public void process() throws Exception {
        ErpPurchaseSettlementDateIteratorDTO purchaseSettlementDateIteratorDTO = this.getCurrLoopObj();
        ErpPurchaseSettlementCompanyConfigDTO companyConfigDTO = purchaseSettlementDateIteratorDTO.getErpPurchaseSettlementCompanyConfigDTO();
        Date billDate = purchaseSettlementDateIteratorDTO.getBillDate();
        // set useful ZeroTaxRate
        Set<BigDecimal> zeroTaxRateSet = new HashSet<>(4);
        List<BigDecimal> zeroTaxRateList = companyConfigDTO.getZeroTaxRateList();
        if (CollectionUtils.isNotEmpty(zeroTaxRateList)) {
            zeroTaxRateSet = zeroTaxRateList.stream().map(p -> p.multiply(CommonConst.BIG_DECIMAL_HUNDRED).setScale(2, RoundingMode.HALF_UP)).collect(Collectors.toSet());
        }

        String settlementCode = companyConfigDTO.getSettlementCode();
        Date billMonth = DateUtils.getFirstDayOfMonth(billDate);
        ErpPurchaseConfigTypeEnum purchaseConfigType = companyConfigDTO.getPurchaseConfigType();
        Integer bookkeepingBusiness = companyConfigDTO.getBookkeepingBusiness();
        Integer refundPriceType = companyConfigDTO.getRefundPriceType();
        Long bookkeepingCompanyId = companyConfigDTO.getBookkeepingCompanyId();

        ErpPurchaseCommonQueryDTO erpPurchaseCommonQueryDTO = new ErpPurchaseCommonQueryDTO();
        erpPurchaseCommonQueryDTO.setBookkeepingType(purchaseConfigType.getCode());
        erpPurchaseCommonQueryDTO.setBillMonth(billMonth);
        erpPurchaseCommonQueryDTO.setBookkeepingBusiness(bookkeepingBusiness);
        erpPurchaseCommonQueryDTO.setBookkeepingCompanyId(bookkeepingCompanyId);
        // The refund price type is added to the query only when configured. The extra refund flag
        // is true only for the REFUND config type.
        if(ObjectUtil.isNotEmpty(refundPriceType)){
            erpPurchaseCommonQueryDTO.setRefundPriceType(refundPriceType);
            // 退货配置
            erpPurchaseCommonQueryDTO.setQueryRefundPriceType(ErpPurchaseConfigTypeEnum.REFUND.equals(purchaseConfigType));
        }
        // Grouping and summing happen in this mapper query. Each returned row supplies supplier,
        // billing type, tax rate and a summed tax-inclusive amount.
        List<ErpPurchaseBookkeepingDetailPO> erpPurchaseInfoDTOS = erpPurchaseBookkeepingDetailMapper.statisticsByDiffGroup(erpPurchaseCommonQueryDTO);


        List<ErpPurchaseBookkeepingStatisticsPO> allPOs = new ArrayList<>();

        for (ErpPurchaseBookkeepingDetailPO o : erpPurchaseInfoDTOS) {
            BigDecimal includeTaxAmount = o.getIncludeTaxAmount();
            // Groups whose total nets to zero, including 0.00, produce no statistics row.
            if (BigDecimal.ZERO.compareTo(includeTaxAmount) == 0) {
                continue;
            }
            ErpPurchaseBookkeepingStatisticsPO statisticsPO = new ErpPurchaseBookkeepingStatisticsPO();

            statisticsPO.setSettlementCode(settlementCode);
            statisticsPO.setBookkeepingType(purchaseConfigType.getCode());
            statisticsPO.setBillMonth(billMonth);
            statisticsPO.setBookkeepingBusiness(bookkeepingBusiness);
            statisticsPO.setRefundPriceType(refundPriceType);
            statisticsPO.setBookkeepingCompanyId(bookkeepingCompanyId);
            statisticsPO.setBookkeepingCompanyName(companyConfigDTO.getBookkeepingCompanyName());
            statisticsPO.setDataType(BookkeepingDataTypeEnum.DETAIL.getCode());
            statisticsPO.setGroupType(ErpPurchaseBookkeepingGroupTypeEnum.SUPPLIER_BILL_TYPE_TAX_RATE_GROUP.getCode());
            statisticsPO.setGroupTypeName(ErpPurchaseBookkeepingGroupTypeEnum.SUPPLIER_BILL_TYPE_TAX_RATE_GROUP.getName());
            statisticsPO.setSupplierNo(o.getSupplierNo());
            statisticsPO.setSupplierName(o.getSupplierName());
            statisticsPO.setErpBillingType(o.getErpBillingType());
            BigDecimal taxRate = o.getTaxRate();
            statisticsPO.setTaxRate(taxRate);
            statisticsPO.setIncludeTaxAmount(includeTaxAmount);

            // Rounding to scale 2 makes the rate comparable with the zero-rate set. A rate listed
            // there is then treated as 0%, so the whole amount counts as tax-exclusive.
            BigDecimal computeRate = taxRate.setScale(2, RoundingMode.HALF_UP);
            if (zeroTaxRateSet.contains(computeRate)) {
                computeRate = BigDecimal.ZERO;
            }
            // The net amount is the gross divided by one plus the rate, with the intermediate rate
            // kept to 4 places. For example, gross 113.00 at rate 13 gives 13/100 = 0.1300 and a
            // divisor of 1.1300, so net is 100.00 and tax is 13.00. Tax is taken by subtraction,
            // so net plus tax always equals the gross exactly despite rounding.
            BigDecimal notIncludeTaxAmount = includeTaxAmount.divide(BigDecimal.ONE.add(computeRate.divide(CommonConst.BIG_DECIMAL_HUNDRED, 4, RoundingMode.HALF_UP)), 2, RoundingMode.HALF_UP);
            statisticsPO.setNotIncludeTaxAmount(notIncludeTaxAmount);
            statisticsPO.setTaxAmount(includeTaxAmount.subtract(notIncludeTaxAmount));

            allPOs.add(statisticsPO);
        }

        // The insert is skipped when every group was zero or the query returned nothing. In that
        // case the bookkeeping node finds no statistics rows for this month.
        if (ObjectUtil.isNotEmpty(allPOs)) {
            erpPurchaseBookkeepingStatisticsMapper.batchAdd(new BatchInsertParam(allPOs));
        }

    }
}
