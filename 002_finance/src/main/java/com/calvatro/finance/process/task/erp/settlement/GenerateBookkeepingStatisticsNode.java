/*
 * Month-end LiteFlow step that turns the current loop element's sale-out bookkeeping details into
 * grouped statistics rows and batch-inserts them under that month's settlement code. isAccess lets
 * the step run only when the element's bill date is a month end. process finds the settlement bill
 * for the month and bookkeeping business. It then runs one grouped query per group type configured
 * for that business and maps each result row through buildDetailCommonBookkeepingPO, which splits
 * the gross amount into net and tax. The configuration map is filled once in the constructor and
 * only read afterwards.
 */
package com.calvatro.finance.process.task.erp.settlement;

import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.mapper.erp.ErpSaleOutBookkeepingStatisticsMapper;
import com.calvatro.finance.model.dto.erp.SaleOutBookkeepingConfigDTO;
import com.calvatro.finance.model.dto.erp.SaleOutSettlementElementDTO;
import com.calvatro.finance.model.enums.erp.BookkeepingBusinessEnum;
import com.calvatro.finance.model.enums.erp.BookkeepingDataTypeEnum;
import com.calvatro.finance.model.enums.erp.BookkeepingGroupTypeEnum;
import com.calvatro.finance.model.enums.fin.merchant.FinCommonEnum;
import com.calvatro.finance.model.po.erp.ErpSaleOutBookkeepingStatisticsPO;
import com.calvatro.finance.model.vo.erp.ErpSettlementBillVO;
import com.calvatro.finance.service.erp.ErpSaleoutBookkeepingDetailService;
import com.calvatro.finance.service.erp.ErpSettlementBillService;
import com.calvatro.finance.utils.BigDecimalUtils;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.support.base.db.Q;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.curator.shaded.com.google.common.collect.ImmutableMap;

import static com.calvatro.finance.model.enums.erp.BookkeepingBusinessEnum.*;
import static com.calvatro.finance.model.enums.erp.BookkeepingGroupTypeEnum.*;

@LiteflowComponent("generateBookkeepingStatisticsNode")
public class GenerateBookkeepingStatisticsNode extends NodeComponent {

    @Resource
    private ErpSaleoutBookkeepingDetailService erpSaleoutBookkeepingDetailService;
    @Resource
    private ErpSettlementBillService erpSettlementBillService;
    @Resource
    private ErpSaleOutBookkeepingStatisticsMapper erpSaleoutBookkeepingStatisticsMapper;

    /**
     * Maps each bookkeeping business to its group types, and each group type to the columns used
     * both as select list and as group-by list. process reads the entry for the element's business
     * directly, so every business that reaches this node needs an entry here.
     */
    private final Map<BookkeepingBusinessEnum, Map<BookkeepingGroupTypeEnum, String[]>> bookkeepingBusinessGroupByConfig = new HashMap<>();

    /**
     * Guava's ImmutableMap.of keeps insertion order, so a business's group types are queried, and
     * their rows collected, in the order listed.
     */
    public GenerateBookkeepingStatisticsNode() {
        bookkeepingBusinessGroupByConfig.put(SELF_A, ImmutableMap.of(CUSTOMER, new String[]{"customName"},
                CUSTOMER_ERPBILLTYPE_ERPRATE, new String[]{"customName", "erpBillingType", "taxRate", "isComputeZeroRate"}));
        // SELF_B gets three groupings. ORDERFLAG_CUSTOMERCHECKCODE groups on storeCheckCustomCode
        // alone; process widens only its select list so the matching store-check customer name
        // comes back too.
        bookkeepingBusinessGroupByConfig.put(SELF_B, ImmutableMap.of(ORDER_FLAG, new String[]{"orderFlag"},
                ERPBILLTYPE_ERPRATE, new String[]{"erpBillingType", "taxRate", "isComputeZeroRate"},
                ORDERFLAG_CUSTOMERCHECKCODE, new String[]{"storeCheckCustomCode"}));
        // SUBSIDIARY_B groups by order flag, by organisation and by store-check customer code;
        // taxRate is never selected here, so its rows skip the tax split.
        bookkeepingBusinessGroupByConfig.put(SUBSIDIARY_B, ImmutableMap.of(ORDER_FLAG, new String[]{"orderFlag"},
                ORGNAME, new String[]{"orgName"},
                ORDERFLAG_CUSTOMERCHECKCODE, new String[]{"storeCheckCustomCode"}));
        // Each remaining business has one grouping by billing type, tax rate and zero-rate flag,
        // the three columns the builder needs to derive net and tax amounts.
        bookkeepingBusinessGroupByConfig.put(SELF_CARRY_OVER_COST, ImmutableMap.of(ERPBILLTYPE_ERPRATE, new String[]{"erpBillingType", "taxRate", "isComputeZeroRate"}));
        bookkeepingBusinessGroupByConfig.put(SHANGHAI_HYS_SALES_REVENUE, ImmutableMap.of(ERPBILLTYPE_ERPRATE, new String[]{"erpBillingType", "taxRate", "isComputeZeroRate"}));
        bookkeepingBusinessGroupByConfig.put(SHANGHAI_HYS_CARRY_OVER_COST, ImmutableMap.of(ERPBILLTYPE_ERPRATE, new String[]{"erpBillingType", "taxRate", "isComputeZeroRate"}));
        bookkeepingBusinessGroupByConfig.put(WUHAN_BEIJING_HYS_SALES_REVENUE, ImmutableMap.of(ERPBILLTYPE_ERPRATE, new String[]{"erpBillingType", "taxRate", "isComputeZeroRate"}));
        bookkeepingBusinessGroupByConfig.put(WUHAN_BEIJING_HYS_CARRY_OVER_COST, ImmutableMap.of(ERPBILLTYPE_ERPRATE, new String[]{"erpBillingType", "taxRate", "isComputeZeroRate"}));
        bookkeepingBusinessGroupByConfig.put(ONLINE_HYS_SALES_REVENUE, ImmutableMap.of(ERPBILLTYPE_ERPRATE, new String[]{"erpBillingType", "taxRate", "isComputeZeroRate"}));
        bookkeepingBusinessGroupByConfig.put(ONLINE_HYS_CARRY_OVER_COST, ImmutableMap.of(ERPBILLTYPE_ERPRATE, new String[]{"erpBillingType", "taxRate", "isComputeZeroRate"}));
        bookkeepingBusinessGroupByConfig.put(ZHONGSHAN_HYS_SALES_REVENUE, ImmutableMap.of(ERPBILLTYPE_ERPRATE, new String[]{"erpBillingType", "taxRate", "isComputeZeroRate"}));
        bookkeepingBusinessGroupByConfig.put(ZHONGSHAN_HYS_CARRY_OVER_COST, ImmutableMap.of(ERPBILLTYPE_ERPRATE, new String[]{"erpBillingType", "taxRate", "isComputeZeroRate"}));
        bookkeepingBusinessGroupByConfig.put(HEINAN_HYS_SALES_REVENUE, ImmutableMap.of(ERPBILLTYPE_ERPRATE, new String[]{"erpBillingType", "taxRate", "isComputeZeroRate"}));
        bookkeepingBusinessGroupByConfig.put(HEINAN_HYS_CARRY_OVER_COST, ImmutableMap.of(ERPBILLTYPE_ERPRATE, new String[]{"erpBillingType", "taxRate", "isComputeZeroRate"}));
        bookkeepingBusinessGroupByConfig.put(JINAN_BEIJING_HYS_SALES_REVENUE, ImmutableMap.of(ERPBILLTYPE_ERPRATE, new String[]{"erpBillingType", "taxRate", "isComputeZeroRate"}));
        bookkeepingBusinessGroupByConfig.put(JINAN_BEIJING_HYS_CARRY_OVER_COST, ImmutableMap.of(ERPBILLTYPE_ERPRATE, new String[]{"erpBillingType", "taxRate", "isComputeZeroRate"}));

    }

    /**
     * DateUtils.isMonthEnd on the element's bill date decides whether process runs at all for this
     * loop element; on other days nothing is written.
     */
    @Override
    public boolean isAccess() {
        SaleOutSettlementElementDTO saleOutSettlementElementDTO = this.getCurrLoopObj();
        return DateUtils.isMonthEnd(saleOutSettlementElementDTO.getBillDate());
    }

    @Override
    public void process() throws Exception {
        SaleOutSettlementElementDTO saleOutSettlementElementDTO = this.getCurrLoopObj();
        SaleOutBookkeepingConfigDTO saleOutBookkeepingConfigDTO = saleOutSettlementElementDTO.getSaleOutBookkeepingConfigDTO();
        BookkeepingBusinessEnum bookkeepingBusinessEnum = saleOutBookkeepingConfigDTO.getBookkeepingBusinessEnum();
        Date billDate = saleOutSettlementElementDTO.getBillDate();
        // The first day of the bill date's month keys the settlement bill lookup and the detail
        // query, and it is stored on every row.
        Date billMonth = DateUtils.getFirstDayOfMonth(billDate);
        QueryParam queryParam = new Q();
        queryParam.eq("billMonth", billMonth);
        queryParam.eq("bookkeepingBusiness", bookkeepingBusinessEnum.getCode());
        // A settlement bill for this month and business is expected to exist, since its code is
        // read straight from the result.
        ErpSettlementBillVO erpSettlementBillVO = erpSettlementBillService.get(queryParam);
        String settlementCode = erpSettlementBillVO.getSettlementCode();
        List<ErpSaleOutBookkeepingStatisticsPO> allPOs = new ArrayList<>();
        // One statistics query per configured group type; rows from all group types go into a
        // single list so they are inserted in one batch.
        bookkeepingBusinessGroupByConfig.get(bookkeepingBusinessEnum).forEach((bookkeepingGroupTypeEnum, groupBys) -> {
            // Only the select list is extended, leaving grouping on the code alone, so the name
            // does not split groups. ArrayUtil.append builds a new array, so the configured array
            // is not modified.
            String[] selectFields = BookkeepingGroupTypeEnum.ORDERFLAG_CUSTOMERCHECKCODE.equals(bookkeepingGroupTypeEnum) ? ArrayUtil.append(groupBys, new String[]{"storeCheckCustomName"}) : groupBys;
            List<Map<String, Object>> statisticsList = erpSaleoutBookkeepingDetailService.statisticsByDiffGroup(selectFields, groupBys, billMonth, bookkeepingBusinessEnum);
            allPOs.addAll(statisticsList.stream().map((item) ->
                    buildDetailCommonBookkeepingPO(settlementCode, bookkeepingBusinessEnum, billMonth, item, bookkeepingGroupTypeEnum)
            ).collect(Collectors.toList()));
        });
        // When no group type returns rows, the insert is skipped rather than issuing an empty
        // batch.
        if(ObjectUtil.isNotEmpty(allPOs)) {
            this.erpSaleoutBookkeepingStatisticsMapper.batchAdd(new BatchInsertParam(allPOs));
        }

    }

    /**
     * Builds one DETAIL statistics row from a grouped result map. Columns absent from that
     * grouping's select list come back null and leave the matching fields null.
     */
    private ErpSaleOutBookkeepingStatisticsPO buildDetailCommonBookkeepingPO(String settlementCode, BookkeepingBusinessEnum bookkeepingBusinessEnum, Date billMonth, Map<String, Object> one, BookkeepingGroupTypeEnum bookkeepingGroupTypeEnum) {
        ErpSaleOutBookkeepingStatisticsPO bookkeepingStatisticsPO = new ErpSaleOutBookkeepingStatisticsPO();
        bookkeepingStatisticsPO.setSettlementCode(settlementCode);
        bookkeepingStatisticsPO.setBookkeepingType(bookkeepingBusinessEnum.getTypeEnum().getCode());
        bookkeepingStatisticsPO.setBookkeepingBusiness(bookkeepingBusinessEnum.getCode());
        bookkeepingStatisticsPO.setBillMonth(billMonth);
        bookkeepingStatisticsPO.setDataType(BookkeepingDataTypeEnum.DETAIL.getCode());
        bookkeepingStatisticsPO.setGroupType(bookkeepingGroupTypeEnum.getCode());
        bookkeepingStatisticsPO.setGroupTypeName(bookkeepingGroupTypeEnum.getName());
        bookkeepingStatisticsPO.setOrgName((String)one.get("orgName"));
        bookkeepingStatisticsPO.setCustomCode((String)one.get("customCode"));
        bookkeepingStatisticsPO.setCustomName((String)one.get("customName"));
        bookkeepingStatisticsPO.setOrderFlag((String)one.get("orderFlag"));
        bookkeepingStatisticsPO.setStoreCheckCustomCode((String)one.get("storeCheckCustomCode"));
        bookkeepingStatisticsPO.setStoreCheckCustomName((String)one.get("storeCheckCustomName"));
        bookkeepingStatisticsPO.setStoreName((String)one.get("storeName"));
        bookkeepingStatisticsPO.setErpBillingType((String)one.get("erpBillingType"));
        bookkeepingStatisticsPO.setTaxRate((BigDecimal) one.get("taxRate"));
        // includeTaxAmount is the grouped gross amount. taxRate is a percentage, so 13 means 13%.
        BigDecimal includeTaxAmount = (BigDecimal) one.get("includeTaxAmount");
        Integer isComputeZeroRate = (Integer) one.get("isComputeZeroRate");
        BigDecimal taxRate = (BigDecimal)one.get("taxRate");


        BigDecimal notIncludeTaxAmount = BigDecimal.ZERO;
        BigDecimal taxAmount = BigDecimal.ZERO;
        // Rows without a tax rate keep net and tax at zero and store only the gross amount.
        if(ObjectUtil.isNotEmpty(taxRate)) {
            // When the zero-rate flag equals the NORMAL key, the whole gross amount counts as net,
            // so tax comes out zero.
            if (FinCommonEnum.NORMAL.getKey().equals(isComputeZeroRate)) {
                notIncludeTaxAmount = includeTaxAmount;
            } else {
                // Worked example: gross 113.00 at rate 13 gives 13/100 = 0.1300 (four places),
                // divisor 1.1300, net 113.00/1.1300 = 100.00 (two places, half-up), tax 13.00. Tax
                // is taken as the remainder, so net plus tax always equals gross despite rounding.
                BigDecimal hundred = new BigDecimal("100");
                notIncludeTaxAmount = includeTaxAmount.divide(BigDecimal.ONE.add(taxRate.divide(hundred, 4, RoundingMode.HALF_UP)), 2,  RoundingMode.HALF_UP);
            }
            taxAmount = includeTaxAmount.subtract(notIncludeTaxAmount);
        }
        bookkeepingStatisticsPO.setIncludeTaxAmount(includeTaxAmount);
        bookkeepingStatisticsPO.setNotIncludeTaxAmount(notIncludeTaxAmount);
        // SUBSIDIARY_B overwrites the computed net with zero. Its tax is zeroed below as well, so
        // these rows carry only the gross amount.
        if(BookkeepingBusinessEnum.SUBSIDIARY_B.equals(bookkeepingBusinessEnum)) {
            bookkeepingStatisticsPO.setNotIncludeTaxAmount(BigDecimal.ZERO);
        }
        bookkeepingStatisticsPO.setTaxAmount(taxAmount);
        // SUBSIDIARY_B and every carry-over-cost business store zero tax. For the carry-over-cost
        // businesses, the computed net is kept.
        if(BookkeepingBusinessEnum.SUBSIDIARY_B.equals(bookkeepingBusinessEnum)
                || BookkeepingBusinessEnum.SELF_CARRY_OVER_COST.equals(bookkeepingBusinessEnum)
                || BookkeepingBusinessEnum.SHANGHAI_HYS_CARRY_OVER_COST.equals(bookkeepingBusinessEnum)
                || BookkeepingBusinessEnum.WUHAN_BEIJING_HYS_CARRY_OVER_COST.equals(bookkeepingBusinessEnum)
                || BookkeepingBusinessEnum.ONLINE_HYS_CARRY_OVER_COST.equals(bookkeepingBusinessEnum)
                || BookkeepingBusinessEnum.ZHONGSHAN_HYS_CARRY_OVER_COST.equals(bookkeepingBusinessEnum)
                || BookkeepingBusinessEnum.HEINAN_HYS_CARRY_OVER_COST.equals(bookkeepingBusinessEnum)
                || BookkeepingBusinessEnum.JINAN_BEIJING_HYS_CARRY_OVER_COST.equals(bookkeepingBusinessEnum)) {
            bookkeepingStatisticsPO.setTaxAmount(BigDecimal.ZERO);
        }

        BigDecimalUtils.bigDecimalNullToZero(bookkeepingStatisticsPO);
        return bookkeepingStatisticsPO;
    }
}
