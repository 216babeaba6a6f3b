/*
 * Builds the month-end purchase bookkeeping rows for one company configuration. It is a LiteFlow
 * node that reads its input from the current loop object: a bill date plus the company's
 * settlement configuration. It loads the statistics rows stored for the settlement code and bill
 * month, which GeneratePurchaseBookkeepingStatisticsNode writes, so those rows must already exist.
 * Each statistics row is expanded into one candidate row per purchase amount type. Candidates
 * whose amount is null or zero are dropped, and the rest are batch-inserted.
 */
package com.calvatro.finance.process.task.erp.purchase;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.mapper.erp.purchase.ErpPurchaseBookkeepingMapper;
import com.calvatro.finance.business.mapper.erp.purchase.ErpPurchaseBookkeepingStatisticsMapper;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseSettlementDateIteratorDTO;
import com.calvatro.finance.model.dto.erp.purchase.config.ErpPurchaseSettlementCompanyConfigDTO;
import com.calvatro.finance.model.enums.channel.CheckPaymentTypeEnum;
import com.calvatro.finance.model.enums.erp.BookkeepingDataTypeEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseAmountTypeEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseBookkeepingGroupTypeEnum;
import com.calvatro.finance.model.enums.erp.purchase.ErpPurchaseConfigTypeEnum;
import com.calvatro.finance.model.po.erp.purchase.ErpPurchaseBookkeepingPO;
import com.calvatro.finance.model.po.erp.purchase.ErpPurchaseBookkeepingStatisticsPO;
import com.calvatro.finance.service.erp.ErpSaleoutBookkeepingDetailService;
import com.calvatro.finance.service.erp.purchase.ErpPurchaseSettlementBillService;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.support.base.db.Q;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

/**
 * <p>
 * 生成采购结算汇总记账表
 */
@LiteflowComponent("generatePurchaseBookkeepingNode")
public class GeneratePurchaseBookkeepingNode extends NodeComponent {

    @Resource
    private ErpSaleoutBookkeepingDetailService erpSaleoutBookkeepingDetailService;
    @Resource
    private ErpPurchaseSettlementBillService erpPurchaseSettlementBillService;
    @Resource
    private ErpPurchaseBookkeepingStatisticsMapper erpPurchaseBookkeepingStatisticsMapper;
    @Resource
    private ErpPurchaseBookkeepingMapper erpPurchaseBookkeepingMapper;

    /**
     * Compared by value at the include-tax branch. Only when the config type is OUT, the
     * bookkeeping company ID equals this value and the supplier number equals
     * SPECIAL_SUPPLIER_CODE does the include-tax row get the goods-in-transit payment type instead
     * of the configured one.
     */
    private final Long SPECIAL_BOOKKEEPING_COMPANY_ID = 5L;

    private final String SPECIAL_SUPPLIER_CODE = "0000146456G00001";

    /**
     * Lets the node run only when the loop's bill date is a month end according to
     * DateUtils.isMonthEnd. On any other date, process is skipped for that iteration.
     */
    @Override
    public boolean isAccess() {
        ErpPurchaseSettlementDateIteratorDTO purchaseSettlementDateIteratorDTO = this.getCurrLoopObj();
        Date billDate = purchaseSettlementDateIteratorDTO.getBillDate();
        return DateUtils.isMonthEnd(billDate);
    }

    @Override
    public void process() throws Exception {
        ErpPurchaseSettlementDateIteratorDTO purchaseSettlementDateIteratorDTO = (ErpPurchaseSettlementDateIteratorDTO) this.getCurrLoopObj();
        ErpPurchaseSettlementCompanyConfigDTO companyConfigDTO = purchaseSettlementDateIteratorDTO.getErpPurchaseSettlementCompanyConfigDTO();
        Date billDate = purchaseSettlementDateIteratorDTO.getBillDate();
        // Normalises the date to the first day of its month, for example the 31st of a month
        // becomes the 1st. The query filter and every inserted row then use the same month key
        // that the statistics node writes.
        Date billMonth = DateUtils.getFirstDayOfMonth(billDate);
        ErpPurchaseConfigTypeEnum purchaseConfigType = companyConfigDTO.getPurchaseConfigType();
        Integer bookkeepingBusiness = companyConfigDTO.getBookkeepingBusiness();
        Integer refundPriceType = companyConfigDTO.getRefundPriceType();
        Long bookkeepingCompanyId = companyConfigDTO.getBookkeepingCompanyId();
        String settlementCode = companyConfigDTO.getSettlementCode();
        QueryParam statisticsQueryParam = new Q();
        statisticsQueryParam.eq("settlementCode", settlementCode);
        statisticsQueryParam.eq("billMonth", billMonth);

        List<ErpPurchaseBookkeepingPO> allPOs = new ArrayList<>();
        // Loads the statistics rows with this settlement code for the current bill month only.
        List<ErpPurchaseBookkeepingStatisticsPO> statisticsPOlist = erpPurchaseBookkeepingStatisticsMapper.list(statisticsQueryParam);

        // The doubled percent sign produces a literal "%" after the tax rate, giving names shaped
        // like "supplier-billingType-13%-amountTypeValue".
        String template = "%s-%s-%s%%-%s";
        ErpPurchaseAmountTypeEnum[] purchaseAmountTypeEnums = ErpPurchaseAmountTypeEnum.values();
        // Each statistics row is crossed with every value of ErpPurchaseAmountTypeEnum. The order
        // of values() fixes the order of rows within each supplier group.
        for (ErpPurchaseBookkeepingStatisticsPO statisticsPO : statisticsPOlist) {
            for (ErpPurchaseAmountTypeEnum amountTypeEnum : purchaseAmountTypeEnums) {
                ErpPurchaseBookkeepingPO bookkeepingPO = new ErpPurchaseBookkeepingPO();

                bookkeepingPO.setSettlementCode(settlementCode);
                bookkeepingPO.setBookkeepingType(purchaseConfigType.getCode());
                bookkeepingPO.setBillMonth(billMonth);
                bookkeepingPO.setBookkeepingBusiness(bookkeepingBusiness);
                bookkeepingPO.setRefundPriceType(refundPriceType);
                bookkeepingPO.setBookkeepingCompanyId(bookkeepingCompanyId);
                bookkeepingPO.setBookkeepingCompanyName(companyConfigDTO.getBookkeepingCompanyName());
                bookkeepingPO.setDataType(BookkeepingDataTypeEnum.TOTAL.getCode());
                // Uses the same supplier, billing type and tax rate grouping that the statistics
                // rows were built with. Data type TOTAL marks these rows as distinct from the
                // DETAIL rows of the statistics table.
                bookkeepingPO.setGroupType(ErpPurchaseBookkeepingGroupTypeEnum.SUPPLIER_BILL_TYPE_TAX_RATE_GROUP.getCode());
                bookkeepingPO.setGroupTypeName(ErpPurchaseBookkeepingGroupTypeEnum.SUPPLIER_BILL_TYPE_TAX_RATE_GROUP.getName());
                String supplierNo = statisticsPO.getSupplierNo();
                bookkeepingPO.setSupplierNo(supplierNo);
                bookkeepingPO.setSupplierName(statisticsPO.getSupplierName());
                bookkeepingPO.setErpBillingType(statisticsPO.getErpBillingType());
                bookkeepingPO.setTaxRate(statisticsPO.getTaxRate());
                bookkeepingPO.setAmountType(amountTypeEnum.getKey());
                if (ErpPurchaseAmountTypeEnum.INCLUDE_TAX.equals(amountTypeEnum)) {
                    bookkeepingPO.setAmount(statisticsPO.getIncludeTaxAmount());
                    // All three conditions must hold. ObjectUtil.equals is null-tolerant, so a
                    // missing company ID or supplier number falls through to the configured
                    // include-tax payment type.
                    if (ObjectUtil.equals(companyConfigDTO.getPurchaseConfigType(), ErpPurchaseConfigTypeEnum.OUT)
                            && ObjectUtil.equals(bookkeepingCompanyId, SPECIAL_BOOKKEEPING_COMPANY_ID)
                            && ObjectUtil.equals(supplierNo, SPECIAL_SUPPLIER_CODE)) {
                        CheckPaymentTypeEnum purchaseIncludeTaxAmountGoodsInTransit = CheckPaymentTypeEnum.PURCHASE_INCLUDE_TAX_AMOUNT_GOODS_IN_TRANSIT;
                        bookkeepingPO.setBasePaymentType(purchaseIncludeTaxAmountGoodsInTransit.getKey());
                        bookkeepingPO.setBasePaymentName(purchaseIncludeTaxAmountGoodsInTransit.getValue());
                    } else {
                        bookkeepingPO.setBasePaymentType(companyConfigDTO.getIncludeTaxAmountPaymentType());
                        bookkeepingPO.setBasePaymentName(companyConfigDTO.getIncludeTaxAmountPaymentTypeName());
                    }

                } else if (ErpPurchaseAmountTypeEnum.NOT_INCLUDE_TAX.equals(amountTypeEnum)) {
                    bookkeepingPO.setAmount(statisticsPO.getNotIncludeTaxAmount());
                    bookkeepingPO.setBasePaymentType(companyConfigDTO.getNotIncludeTaxAmountPaymentType());
                    bookkeepingPO.setBasePaymentName(companyConfigDTO.getNotIncludeTaxAmountPaymentTypeName());
                } else if (ErpPurchaseAmountTypeEnum.TAX.equals(amountTypeEnum)) {
                    bookkeepingPO.setAmount(statisticsPO.getTaxAmount());
                    bookkeepingPO.setBasePaymentType(companyConfigDTO.getTaxAmountPaymentType());
                    bookkeepingPO.setBasePaymentName(companyConfigDTO.getTaxAmountPaymentTypeName());
                }

                // compareTo is used rather than equals, so amounts such as 0.00 also count as zero
                // and produce no row. An amount type handled by none of the three branches leaves
                // the amount unset and is skipped here as well.
                if (bookkeepingPO.getAmount() != null && bookkeepingPO.getAmount().compareTo(BigDecimal.ZERO) != 0) {
                    // stripTrailingZeros alone would turn 10.00 into 1E+1. toPlainString renders
                    // it as "10", and renders 13.00 as "13", so the name shows a plain percentage.
                    String businessTypeFinalName = String.format(template, bookkeepingPO.getSupplierName(), bookkeepingPO.getErpBillingType(), bookkeepingPO.getTaxRate().stripTrailingZeros().toPlainString(), amountTypeEnum.getValue());
                    bookkeepingPO.setBusinessTypeFinalName(businessTypeFinalName);
                    allPOs.add(bookkeepingPO);
                }
            }
        }

        // The insert is issued only when at least one row survived, so a month with no statistics
        // rows or only zero amounts writes nothing.
        if (ObjectUtil.isNotEmpty(allPOs)) {
            erpPurchaseBookkeepingMapper.batchAdd(new BatchInsertParam(allPOs));
        }

    }
}
