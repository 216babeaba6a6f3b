/*
 * Routes warehouse inventory log entries to the cost-accounting strategy chosen for each merchant.
 * At startup, initMap fills two static lookup tables keyed by business code: one backed by FIFO
 * batch strategies and one by moving weighted average strategies. dealWarehouseInventoryLog
 * derives the code from the entry's bill and process types and loads the merchant's costing
 * method. It then dispatches to the matching table or, for any other method, to the monthly
 * weighted average strategy. Discount orders skip this selection and go straight to the FIFO fin
 * strategy.
 */
package com.calvatro.finance.business.manage.inventory.strategy;

import com.google.common.collect.Maps;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.common.utils.SafeFunction;
import com.calvatro.finance.business.manage.fin.FinMerchantCostAccountingConfigService;
import com.calvatro.finance.business.manage.inventory.strategy.fin.FinBatchInventoryStrategy;
import com.calvatro.finance.business.manage.inventory.strategy.opms.OpmsBatchInventoryStrategy;
import com.calvatro.finance.business.manage.inventory.strategy.order.OrderBatchInventoryStrategy;
import com.calvatro.finance.business.manage.inventory.strategy.stock.StockBatchInventoryStrategy;
import com.calvatro.finance.business.manage.inventory.strategy.stock.StockMonthlyWeightedAverageStrategy;
import com.calvatro.finance.model.constant.FinanceConst;
import com.calvatro.finance.model.constant.inventory.BatchInventoryConst;
import com.calvatro.finance.model.dto.purchase.discount.PurchaseDiscountOrderDTO;
import com.calvatro.finance.model.po.inventory.FinWarehouseInventoryLogPO;
import com.calvatro.finance.model.vo.fin.FinMerchantCostAccountingConfigVO;

import java.util.Map;
import java.util.function.Consumer;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.jsoup.helper.StringUtil;
import org.slf4j.Logger;
import org.springframework.stereotype.Service;

@Service("batchInventoryHelper")
public class BatchInventoryHelper {

    private final static transient Logger log = LogUtils.getLogger(BatchInventoryHelper.class);

    /**
     * The FIFO and moving-average beans share types, so the resource names alone decide which
     * implementation lands in each field.
     */
    @Resource(name = "opmsBatchInventoryFIFOStrategy")
    private OpmsBatchInventoryStrategy opmsBatchInventoryFifoStrategy;
    @Resource(name = "stockBatchInventoryFIFOStrategy")
    private StockBatchInventoryStrategy stockBatchInventoryFifoStrategy;
    @Resource(name = "orderBatchInventoryFIFOStrategy")
    private OrderBatchInventoryStrategy orderBatchInventoryFifoStrategy;
    @Resource(name = "finBatchInventoryFIFOStrategy")
    private FinBatchInventoryStrategy finBatchInventoryFifoStrategy;
    @Resource(name = "stockMovWeightedAverageStrategy")
    private StockBatchInventoryStrategy stockMovWeightedAverageStrategy;
    @Resource(name = "orderMovWeightedAverageStrategy")
    private OrderBatchInventoryStrategy orderMovWeightedAverageStrategy;
    @Resource(name = "opmsMovWeightedAverageStrategy")
    private OpmsBatchInventoryStrategy opmsMovWeightedAverageStrategy;
    /**
     * Supplies the costing method that is read on every warehouse log dispatch.
     */
    @Resource
    private FinMerchantCostAccountingConfigService costConfigService;
    @Resource
    private StockMonthlyWeightedAverageStrategy stockMonthlyWeightedAverageStrategy;

    /**
     * These static tables are shared by every instance but filled by the instance method initMap.
     * A lookup before that callback finds no entry, and the dispatch then skips the entry without
     * logging.
     */
    private static Map<String, Consumer<FinWarehouseInventoryLogPO>> batchStrategyMap = Maps.newHashMap();
    private static Map<String, Consumer<FinWarehouseInventoryLogPO>> movingStrategyMap = Maps.newHashMap();
    private static Map<String, Consumer<FinWarehouseInventoryLogPO>> monthlyStrategyMap = Maps.newHashMap();

    /**
     * Runs after injection, so every strategy field referenced below is already set. Each method
     * reference is wrapped by SafeFunction.consumer to fit the Consumer value type, so every
     * handler must take a FinWarehouseInventoryLogPO. Both tables hold the same 23 codes, so a
     * code added to only one is skipped under the other costing method.
     */
    @PostConstruct
    public void initMap(){
        // 批次计价
        batchStrategyMap.put("POI",SafeFunction.consumer(opmsBatchInventoryFifoStrategy::poiWithTx));
        batchStrategyMap.put("PORO",SafeFunction.consumer(opmsBatchInventoryFifoStrategy::poroWithTx));
        batchStrategyMap.put("POCI",SafeFunction.consumer(opmsBatchInventoryFifoStrategy::pociWithTx));
        batchStrategyMap.put("POCO",SafeFunction.consumer(opmsBatchInventoryFifoStrategy::pocoWithTx));
        batchStrategyMap.put("POROCI",SafeFunction.consumer(opmsBatchInventoryFifoStrategy::porociWithTx));
        batchStrategyMap.put("POROCO",SafeFunction.consumer(opmsBatchInventoryFifoStrategy::porocoWithTx));
        batchStrategyMap.put("TI",SafeFunction.consumer(opmsBatchInventoryFifoStrategy::tiWithTx));
        batchStrategyMap.put("TO",SafeFunction.consumer(opmsBatchInventoryFifoStrategy::toWithTx));
        batchStrategyMap.put("TORO",SafeFunction.consumer(opmsBatchInventoryFifoStrategy::toroWithTx));
        batchStrategyMap.put("TIRO",SafeFunction.consumer(opmsBatchInventoryFifoStrategy::tiroWithTx));
        batchStrategyMap.put("QCI",SafeFunction.consumer(opmsBatchInventoryFifoStrategy::sInitWithTX));
        // SDO and SIO are two codes with one handler, sioWithTx.
        batchStrategyMap.put("SDO",SafeFunction.consumer(orderBatchInventoryFifoStrategy::sioWithTx));
        batchStrategyMap.put("SIO",SafeFunction.consumer(orderBatchInventoryFifoStrategy::sioWithTx));
        batchStrategyMap.put("RI",SafeFunction.consumer(orderBatchInventoryFifoStrategy::riWithTx));
        batchStrategyMap.put("MI",SafeFunction.consumer(stockBatchInventoryFifoStrategy::miWithTx));
        batchStrategyMap.put("MO",SafeFunction.consumer(stockBatchInventoryFifoStrategy::moWithTx));
        batchStrategyMap.put("CAOI",SafeFunction.consumer(stockBatchInventoryFifoStrategy::caiWithTx));
        batchStrategyMap.put("CAOO",SafeFunction.consumer(stockBatchInventoryFifoStrategy::caoWithTx));
        batchStrategyMap.put("SKOI",SafeFunction.consumer(stockBatchInventoryFifoStrategy::skiWithTx));
        batchStrategyMap.put("SKOO",SafeFunction.consumer(stockBatchInventoryFifoStrategy::skoWithTx));
        batchStrategyMap.put("ROO",SafeFunction.consumer(stockBatchInventoryFifoStrategy::rooWithTx));
        batchStrategyMap.put("RRO",SafeFunction.consumer(stockBatchInventoryFifoStrategy::rroWithTx));
        // MOI picks its handler from the process type. 4 is handled like MI, 5 like MO, and any
        // other value leaves the entry untouched.
        batchStrategyMap.put("MOI",SafeFunction.consumer(p->{
            if(p.getProcessType()==4){
                stockBatchInventoryFifoStrategy.miWithTx(p);
            }
            if(p.getProcessType()==5){
                stockBatchInventoryFifoStrategy.moWithTx(p);
            }
        }));

        // 移动加权平均
        movingStrategyMap.put("POI",SafeFunction.consumer(opmsMovWeightedAverageStrategy::poiWithTx));
        // The moving-average table reuses the FIFO table's keys, each mapped to the same-named
        // method on the moving-average beans.
        movingStrategyMap.put("PORO",SafeFunction.consumer(opmsMovWeightedAverageStrategy::poroWithTx));
        movingStrategyMap.put("POCI",SafeFunction.consumer(opmsMovWeightedAverageStrategy::pociWithTx));
        movingStrategyMap.put("POCO",SafeFunction.consumer(opmsMovWeightedAverageStrategy::pocoWithTx));
        movingStrategyMap.put("POROCI",SafeFunction.consumer(opmsMovWeightedAverageStrategy::porociWithTx));
        movingStrategyMap.put("POROCO",SafeFunction.consumer(opmsMovWeightedAverageStrategy::porocoWithTx));
        movingStrategyMap.put("TI",SafeFunction.consumer(opmsMovWeightedAverageStrategy::tiWithTx));
        movingStrategyMap.put("TO",SafeFunction.consumer(opmsMovWeightedAverageStrategy::toWithTx));
        movingStrategyMap.put("TORO",SafeFunction.consumer(opmsMovWeightedAverageStrategy::toroWithTx));
        movingStrategyMap.put("TIRO",SafeFunction.consumer(opmsMovWeightedAverageStrategy::tiroWithTx));
        movingStrategyMap.put("QCI",SafeFunction.consumer(opmsMovWeightedAverageStrategy::sInitWithTX));
        movingStrategyMap.put("SDO",SafeFunction.consumer(orderMovWeightedAverageStrategy::sioWithTx));
        movingStrategyMap.put("SIO",SafeFunction.consumer(orderMovWeightedAverageStrategy::sioWithTx));
        movingStrategyMap.put("RI",SafeFunction.consumer(orderMovWeightedAverageStrategy::riWithTx));
        movingStrategyMap.put("MI",SafeFunction.consumer(stockMovWeightedAverageStrategy::miWithTx));
        movingStrategyMap.put("MO",SafeFunction.consumer(stockMovWeightedAverageStrategy::moWithTx));
        movingStrategyMap.put("CAOI",SafeFunction.consumer(stockMovWeightedAverageStrategy::caiWithTx));
        movingStrategyMap.put("CAOO",SafeFunction.consumer(stockMovWeightedAverageStrategy::caoWithTx));
        movingStrategyMap.put("SKOI",SafeFunction.consumer(stockMovWeightedAverageStrategy::skiWithTx));
        movingStrategyMap.put("SKOO",SafeFunction.consumer(stockMovWeightedAverageStrategy::skoWithTx));
        movingStrategyMap.put("ROO",SafeFunction.consumer(stockMovWeightedAverageStrategy::rooWithTx));
        movingStrategyMap.put("RRO",SafeFunction.consumer(stockMovWeightedAverageStrategy::rroWithTx));
        // Same process-type split as in the FIFO table, but against the moving-average stock
        // strategy.
        movingStrategyMap.put("MOI",SafeFunction.consumer(p->{
            if(p.getProcessType()==4){
                stockMovWeightedAverageStrategy.miWithTx(p);
            }
            if(p.getProcessType()==5){
                stockMovWeightedAverageStrategy.moWithTx(p);
            }
        }));
    }

    /**
     * Dispatches one log entry. It returns without action when no business code matches and logs
     * an error and returns when the merchant id is missing. Neither case throws, so callers cannot
     * tell a skipped entry from a processed one.
     */
    public void dealWarehouseInventoryLog(FinWarehouseInventoryLogPO warehouseInventoryLogPO) throws Exception{
        // BatchInventoryConst turns the bill type and process type pair into the string keys used
        // by both tables.
        String businessCode = BatchInventoryConst.getBusinessCode(warehouseInventoryLogPO.getBillType(),warehouseInventoryLogPO.getProcessType());
        if(StringUtil.isBlank(businessCode)){
            return;
        }
        // 获取商家id
        Long merchantId = warehouseInventoryLogPO.getMerchantId();
        if(merchantId == null) {
            log.error("实体库存流水成本核算时找不到商家id,流水表id为:{}", warehouseInventoryLogPO.getId());
            return;
        }
        // 获取配置表
        FinMerchantCostAccountingConfigVO configVO = costConfigService.getInfoByMerchantId(merchantId);
        // A missing config row and a config without a method are treated alike, sending the entry
        // through the FIFO batch table.
        if(configVO == null || configVO.getCostAccountingMethod() == null){
            configVO = new FinMerchantCostAccountingConfigVO();
            // 没查找到默认非移动加权平均法
            configVO.setCostAccountingMethod(FinanceConst.COST_ACCOUNTING_METHOD_1);
        }
        log.info("开始处理成本核算数据，businessCode为:{},计价方式为:{},billCode为:{}",businessCode,configVO.getCostAccountingMethod(),warehouseInventoryLogPO.getBillCode());
        // Example: method 2 with code MOI and process type 5 resolves to
        // stockMovWeightedAverageStrategy.moWithTx. A code absent from the selected table is
        // skipped without a log line.
        if(FinanceConst.COST_ACCOUNTING_METHOD_1.equals(configVO.getCostAccountingMethod())){
            if(batchStrategyMap.get(businessCode)!=null){
                batchStrategyMap.get(businessCode).accept(warehouseInventoryLogPO);
            }
        }else if(FinanceConst.COST_ACCOUNTING_METHOD_2.equals(configVO.getCostAccountingMethod())){
            if(movingStrategyMap.get(businessCode)!=null){
                movingStrategyMap.get(businessCode).accept(warehouseInventoryLogPO);
            }
        }else{
            // Any method other than 1 or 2 reaches the monthly strategy with no table lookup,
            // although a blank code has already returned above.
            stockMonthlyWeightedAverageStrategy.processWithTx(warehouseInventoryLogPO);
        }

    }

    /**
     * Always uses the FIFO fin strategy, since the merchant's configured costing method is not
     * read on this path.
     */
    public void dealDiscountOrder(PurchaseDiscountOrderDTO finBatchInventoryOrderLogPO) throws Exception {
        finBatchInventoryFifoStrategy.podoWithTx(finBatchInventoryOrderLogPO);
    }

}
