/*
 * Audits stock amount adjustment orders and turns approved adjustment lines into inventory cost
 * records. aduitWithTx loads a pending order through assertStatusAndGetByCode; on approval it
 * reads the product lines, resolves the accounting period, and lets converToCost build one cost
 * record per line while it also rewrites the matching current inventory rows and fills the lines'
 * before and after values in place. The cost records are inserted, the current rows and product
 * lines updated, and the order's status and auditor saved before addLog writes an operation log.
 * allowAdd separately checks the merchant's cost accounting method.
 */
package com.calvatro.finance.business.manage.adjust;

import com.google.common.collect.Maps;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.LogHelper;
import com.calvatro.finance.business.manage.FinInventoryMwaCostService;
import com.calvatro.finance.business.manage.FinInventoryMwaCurrentService;
import com.calvatro.finance.business.manage.cycle.AccountCycleDetailService;
import com.calvatro.finance.business.manage.fin.FinMerchantCostAccountingConfigService;
import com.calvatro.finance.business.mapper.adjust.StockAmountAdjustOrderMapper;
import com.calvatro.finance.model.constant.FinanceConst;
import com.calvatro.finance.model.po.FinInventoryMwaCostPO;
import com.calvatro.finance.model.po.adjust.FinStockAmountAdjustOrderPO;
import com.calvatro.finance.model.vo.FinInventoryMwaCurrentVO;
import com.calvatro.finance.model.vo.adjust.FinStockAmountAdjustOrderVO;
import com.calvatro.finance.model.vo.adjust.FinStockAmountAdjustProductVO;
import com.calvatro.finance.model.vo.fin.FinMerchantCostAccountingConfigVO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.model.BaseVO;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.project.support.session.SessionHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class StockAmountAdjustOrderServiceImpl extends OdyEntityService<FinStockAmountAdjustOrderPO, FinStockAmountAdjustOrderVO, PageQueryArgs, QueryArgs, StockAmountAdjustOrderMapper> implements StockAmountAdjustOrderService {

    private final static Logger LOGGER = LogUtils.getLogger(StockAmountAdjustOrderServiceImpl.class);

    /**
     * Returned by getMapper so that the inherited base-service operations run through it.
     */
    @Resource
    private StockAmountAdjustOrderMapper mapper;

    @Resource
    private FinInventoryMwaCostService costService;

    /**
     * Reads the order's product lines and later writes back the values converToCost computed into
     * them.
     */
    @Resource
    private StockAmountAdjustProductService productService;

    /**
     * Supplies the current inventory rows that each product line adjusts, and persists their new
     * amounts.
     */
    @Resource
    private FinInventoryMwaCurrentService inventoryMwaCurrentService;

    @Resource
    private AccountCycleDetailService accountCycleDetailService;

    /**
     * Holds the per-merchant cost accounting configuration that allowAdd consults.
     */
    @Resource
    private FinMerchantCostAccountingConfigService finMerchantCostAccountingConfigService;

    @Override
    protected StockAmountAdjustOrderMapper getMapper() {
        return mapper;
    }

    /**
     * The order must currently have approval status 1; approve true moves it to 3, while false or
     * null moves it to 4. Cost records, current inventory rows and product lines are written only
     * on approval.
     */
    @Override
    public void aduitWithTx(String stockAmountAdjustCode, Boolean approve) throws Exception {
        // Captured once so the cost records' trade time, the accounting-period day and the saved
        // audit time all match.
        Date auditTime = new Date();
        FinStockAmountAdjustOrderVO vo = assertStatusAndGetByCode(stockAmountAdjustCode, 1);
        if (Boolean.TRUE.equals(approve)) {
            vo.setApprovalStatus(3);

            List<FinStockAmountAdjustProductVO> productList = productService.list(new Q().eq("stockAmountAdjustCode", stockAmountAdjustCode));

            // Truncating to the start of the day means the merchant's accounting period is looked
            // up by the audit date alone.
            String accountingPeriod = accountCycleDetailService.getAccountingPeriod(vo.getMerchantId(), DateUtils.truncate(auditTime, Calendar.DATE));

            // Filled by converToCost with the current inventory rows it has already changed in
            // memory; it stays empty when no line matches a row.
            List<FinInventoryMwaCurrentVO> currentList = new ArrayList<>();
            // Must run before the product write-back below, because it is what sets the lines'
            // stock number, before and after prices and deviation.
            List<FinInventoryMwaCostPO> costList = converToCost(productList, currentList, accountingPeriod, auditTime);

            if (CollectionUtils.isNotEmpty(costList)) {
                costService.batchAddWithTx(costList);

                // Only these three fields are persisted; converToCost set them to the adjusted
                // amount, the new unit cost and the accounting period.
                inventoryMwaCurrentService.batchUpdateFieldsByIdWithTx(currentList, "currentWithoutTaxBcAmt", "currentCostWithoutTaxUnitBcAmt", "accountingPeriod");
            }

            if (CollectionUtils.isNotEmpty(productList)) {
                try {
                    // 回写单据失败时只记录日志，不抛出异常导致回滚
                    productService.batchUpdateFieldsByIdWithTx(productList, "currentStockNum", "unitPriceBeforeAdjust", "amountBeforeAdjust", "unitPriceAfterAdjust", "amountDeviation");
                } catch (Exception e) {
                    OdyExceptionFactory.log(e);
                    LOGGER.error("库存金额调整成功，但是回写单据数据失败", e);
                }
            }
        } else {
            vo.setApprovalStatus(4);
            vo.setAuditTime(new Date());
        }
        vo.setAuditUserid(SessionHelper.getUserId());
        vo.setAuditUsername(SessionHelper.getUsername());
        vo.setAuditTime(auditTime);
        // Saves the new status with the auditor and audit time; this runs whether or not the
        // product write-back above failed.
        super.updateWithTx(vo);

        // The log text follows the status set above: 3 is approval, 4 is rejection.
        this.addLog(vo.getId(), 3 == vo.getApprovalStatus() ? "审核通过" : "审核不通过");
    }

    /**
     * Looks the order up by its code and checks its approval status against the given values.
     * Called with no values the array is empty, nothing matches and the business exception is
     * always thrown; only an explicit null array skips the check. Example: an order in status 1
     * passes when called with 1, as aduitWithTx does, and fails when called with 3. The returned
     * VO is a property copy of the stored record.
     */
    @Override
    public FinStockAmountAdjustOrderVO assertStatusAndGetByCode(String stockAmountAdjustCode, Integer... status) throws Exception {
        notNull(stockAmountAdjustCode);

        FinStockAmountAdjustOrderPO po = super.getPO(new Q().eq("stockAmountAdjustCode", stockAmountAdjustCode));
        notNull(po);

        if (Objects.nonNull(status)) {
            boolean flag = false;
            for (Integer s : status) {
                if (Objects.equals(po.getApprovalStatus(), s)) {
                    flag = true;
                    break;
                }
            }
            if (!flag) {
                throw OdyExceptionFactory.businessException("060105");
            }
        }

        FinStockAmountAdjustOrderVO vo = new FinStockAmountAdjustOrderVO();
        BeanUtils.copyProperties(po, vo);
        return vo;
    }

    /**
     * Uses only the first configuration row for the merchant; adding is allowed when its method is
     * COST_ACCOUNTING_METHOD_2 or COST_ACCOUNTING_METHOD_3. A merchant with no row gets false and
     * an info log.
     */
    @Override
    public boolean allowAdd(Long merchantId) {
        List<FinMerchantCostAccountingConfigVO> configList = finMerchantCostAccountingConfigService.list(new Q("merchantId", "costAccountingMethod").eq("merchantId", merchantId));
        if (CollectionUtils.isNotEmpty(configList)) {
            FinMerchantCostAccountingConfigVO configVO = configList.get(0);
            return FinanceConst.COST_ACCOUNTING_METHOD_2.equals(configVO.getCostAccountingMethod())
                    || FinanceConst.COST_ACCOUNTING_METHOD_3.equals(configVO.getCostAccountingMethod());
        } else {
            LOGGER.info("未找到相关finMerchantCostAccountingConfig。merchantId:{}", merchantId);
            return false;
        }
    }

    /**
     * Builds one cost record per product line whose current inventory row exists; lines whose row
     * is missing are logged and dropped. As side effects it writes computed values into each
     * matched line and into its current row, which it appends to currentList for the caller to
     * persist. Returns an empty list for null or empty input.
     */
    private List<FinInventoryMwaCostPO> converToCost(List<FinStockAmountAdjustProductVO> productList, List<FinInventoryMwaCurrentVO> currentList, String accountingPeriod, Date auditTime) {
        if (CollectionUtils.isEmpty(productList)) {
            return Collections.EMPTY_LIST;
        }

        // The warehouse filter is lifted only around the current-row lookup; afterwards store,
        // merchant and warehouse filters are all switched on, whatever their state was before.
        SessionHelper.disableFilterWarehouseIds();
        List<Long> ids = productList.stream().map(FinStockAmountAdjustProductVO::getFinInventoryMwaCurrentId).collect(Collectors.toList());
        // Keyed by row id so each line can find its row; a line pointing at an id not returned
        // here takes the else branch.
        Map<Long, FinInventoryMwaCurrentVO> currentMapById = inventoryMwaCurrentService.list(new Q().in("id", ids)).stream().collect(Collectors.toMap(BaseVO::getId, Function.identity()));
        SessionHelper.enableFilterStoreIds();
        SessionHelper.enableFilterMerchantIds();
        SessionHelper.enableFilterWarehouseIds();

        return productList.stream().map(product -> {
            Long id = product.getFinInventoryMwaCurrentId();
            if (currentMapById.containsKey(id)) {
                FinInventoryMwaCurrentVO currentVO = currentMapById.get(id);
                FinInventoryMwaCostPO cost = new FinInventoryMwaCostPO();
                cost.setWarehouseInventoryId(currentVO.getWarehouseInventoryId());
                cost.setAccountingPeriod(accountingPeriod);
                cost.setCostAccountingMethod(currentVO.getCostAccountingMethod());
                cost.setTradeTime(auditTime);
                cost.setBillCode(product.getStockAmountAdjustCode());
                cost.setBillType("SAA");
                cost.setBusinessCode("SAA");
                cost.setWarehouseId(currentVO.getWarehouseId());
                cost.setWarehouseCode(currentVO.getWarehouseCode());
                cost.setWarehouseName(currentVO.getWarehouseName());
                cost.setMerchantId(currentVO.getMerchantId());
                cost.setMerchantCode(currentVO.getMerchantCode());
                cost.setMerchantName(currentVO.getMerchantName());
                cost.setStoreId(currentVO.getStoreId());
                cost.setStoreCode(currentVO.getStoreCode());
                cost.setStoreName(currentVO.getStoreName());
                cost.setSupplierId(currentVO.getSupplierId());
                cost.setSupplierCode(currentVO.getSupplierCode());
                cost.setSupplierName(currentVO.getSupplierName());
                cost.setContractType(currentVO.getContractType());
                cost.setContractId(currentVO.getContractId());
                cost.setContractCode(currentVO.getContractCode());
                cost.setContractProperty(currentVO.getContractProperty());
                cost.setMpId(currentVO.getMpId());
                cost.setMpCode(currentVO.getMpCode());
                cost.setMpName(currentVO.getMpName());
                cost.setMpBarcode(currentVO.getMpBarcode());
                cost.setMpMeasureUnit(currentVO.getMpMeasureUnit());
                cost.setMpSpec(currentVO.getMpSpec());
                cost.setMpBrandCode(currentVO.getMpBrandCode());
                cost.setMpBrandName(currentVO.getMpBrandName());
                cost.setFirstCategoryCode(currentVO.getFirstCategoryCode());
                cost.setFirstCategoryName(currentVO.getFirstCategoryName());
                cost.setCurrencyCode(currentVO.getCurrencyCode());
                cost.setBcCurrencyCode(currentVO.getBcCurrencyCode());
                cost.setExchangeRate(currentVO.getExchangeRate());

                cost.setOpenNum(currentVO.getCurrentNum());
                cost.setOpenWithTaxBcAmt(currentVO.getCurrentWithTaxBcAmt());
                cost.setOpenWithoutTaxBcAmt(currentVO.getCurrentWithoutTaxBcAmt());
                cost.setOpenTaxBcAmt(currentVO.getCurrentTaxBcAmt());
                cost.setOpenCostWithTaxUnitBcAmt(currentVO.getCurrentCostWithTaxUnitBcAmt());
                cost.setOpenCostWithoutTaxUnitBcAmt(currentVO.getCurrentCostWithoutTaxUnitBcAmt());
                cost.setOpenWithTaxFcAmt(currentVO.getCurrentWithTaxFcAmt());
                cost.setOpenWithoutTaxFcAmt(currentVO.getCurrentWithoutTaxFcAmt());
                cost.setOpenTaxFcAmt(currentVO.getCurrentTaxFcAmt());
                cost.setOpenCostWithTaxUnitFcAmt(currentVO.getCurrentCostWithTaxUnitFcAmt());
                cost.setOpenCostWithoutTaxUnitFcAmt(currentVO.getCurrentCostWithoutTaxUnitFcAmt());

                // The adjustment changes value only, not quantity, so no units come in and the end
                // quantity equals the opening quantity.
                cost.setInNum(BigDecimal.ZERO);
                BigDecimal amountAfterAdjust = (product.getAmountAfterAdjust() == null ? BigDecimal.ZERO : product.getAmountAfterAdjust());
                BigDecimal current = currentVO.getCurrentWithoutTaxBcAmt() == null ? BigDecimal.ZERO : currentVO.getCurrentWithoutTaxBcAmt();
                // The incoming amount is the target amount minus the current without-tax amount, a
                // null on either side counting as zero. Example: current 100.00 and target 120.00
                // give 20.00; a null target gives -100.00.
                cost.setInWithoutTaxBcAmt(amountAfterAdjust.subtract(current));
                cost.setEndNum(currentVO.getCurrentNum());
                cost.setEndWithoutTaxBcAmt(amountAfterAdjust);
                BigDecimal currentNum = currentVO.getCurrentNum();

                // With null or zero stock the end unit cost stays unset, so no division by zero
                // happens. Example: 120.00 over 4 units gives 30.000000, six decimals with HALF_UP
                // rounding.
                if (Objects.nonNull(currentNum) && BigDecimal.ZERO.compareTo(currentNum) != 0) {
                    cost.setEndCostWithoutTaxUnitBcAmt(amountAfterAdjust.divide(currentNum, 6, RoundingMode.HALF_UP));
                }
                cost.setCostTaxRate(currentVO.getCostTaxRate());

                cost.setCreateSrcType(currentVO.getCreateSrcType());
                cost.setInventorySumFlag(currentVO.getInventorySumFlag());
                cost.setCompanyId(currentVO.getCompanyId());
                cost.setCreateUserid(SessionHelper.getUserId());
                cost.setCreateUsername(SessionHelper.getUsername());
                cost.setCreateTime(new Date());

                // 通过计算出来的直接预填，后续更新会直接更新这里
                product.setCurrentStockNum(currentVO.getCurrentNum());
                product.setUnitPriceBeforeAdjust(currentVO.getCurrentCostWithoutTaxUnitBcAmt());
                product.setAmountBeforeAdjust(currentVO.getCurrentWithoutTaxBcAmt());
                product.setUnitPriceAfterAdjust(cost.getEndCostWithoutTaxUnitBcAmt());
                product.setAmountDeviation(cost.getInWithoutTaxBcAmt());

                // The row object from the map is changed in place, so these are the values
                // aduitWithTx later saves for the row.
                currentVO.setCurrentWithoutTaxBcAmt(cost.getEndWithoutTaxBcAmt());
                currentVO.setCurrentCostWithoutTaxUnitBcAmt(cost.getEndCostWithoutTaxUnitBcAmt());
                currentVO.setAccountingPeriod(accountingPeriod);
                currentList.add(currentVO);
                return cost;
            } else {
                LOGGER.warn("库存金额调整单审核，finInventoryMwaCurrent not found。 stockAmountAdjustCode:{}，finStockAmountAdjustProduct.id:{}", product.getStockAmountAdjustCode(), product.getId());
                return null;
            }
        }).filter(Objects::nonNull).collect(Collectors.toList());
    }

    /**
     * Uses desc both as the log text and as the operatorType context entry; id must be non-null
     * because it is converted with toString.
     */
    @Override
    public void addLog(Long id, String desc) {
        Map<String, Object> context = Maps.newHashMap();
        context.put("operatorType", desc);
        LogHelper.logOperation(desc, "FinStockAmountAdjustOrder", id.toString(), context);
    }


}
