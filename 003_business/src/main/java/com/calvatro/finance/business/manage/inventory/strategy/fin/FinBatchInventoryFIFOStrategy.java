/*
 * Applies a purchase discount to batch inventory amounts without changing quantities. For each
 * discounted product it requires at least one matching inbound log for the product, then loads the
 * batches with the product's batch number. Each batch with positive stock has every amount reduced
 * by unit discount times quantity, and its unit costs recomputed. Updated batches and one new log
 * per batch are collected in memory and written through BatchInventoryManage only after all
 * products are processed, updates first. A missing log or batch throws a business exception before
 * either write runs.
 */
package com.calvatro.finance.business.manage.inventory.strategy.fin;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.manage.inventory.BatchInventoryManage;
import com.calvatro.finance.model.constant.inventory.BatchInventoryConst;
import com.calvatro.finance.model.dto.purchase.discount.PurchaseDiscountOrderDTO;
import com.calvatro.finance.model.dto.purchase.discount.PurchaseDiscountProductDTO;
import com.calvatro.finance.model.po.inventory.FinBatchInventoryLogPO;
import com.calvatro.finance.model.po.inventory.FinBatchInventoryPO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

@Service("finBatchInventoryFIFOStrategy")
public class FinBatchInventoryFIFOStrategy implements FinBatchInventoryStrategy {

    /**
     * Serves both the lookups inside the loop and the two batched writes at the end.
     */
    @Resource(name = "batchInventoryManage")
    private BatchInventoryManage batchInventoryManage;

    @Override
    public void podoWithTx(PurchaseDiscountOrderDTO whseInvtLog) throws Exception {
        // Accumulate across all products and batches so that each list is handed to a single write
        // call.
        List<FinBatchInventoryLogPO> insertLogList = new ArrayList<>();
        List<FinBatchInventoryPO> updateList = new ArrayList<>();
        for(PurchaseDiscountProductDTO dealDiscountProductDTO : whseInvtLog.getDiscountProducts()){
            FinBatchInventoryLogPO oldBatchInvtLogQuery = new FinBatchInventoryLogPO();
            oldBatchInvtLogQuery.setMpId(dealDiscountProductDTO.getMpId());
            // The log lookup matches on product, turnover type 1, source type 1 and business code
            // POI. An empty result aborts with error 060385.
            oldBatchInvtLogQuery.setTurnoverType(1);
            oldBatchInvtLogQuery.setCreateSrcType(1);
            oldBatchInvtLogQuery.setBusinessCode("POI");
            List<FinBatchInventoryLogPO> oldBatchInvtLogList = batchInventoryManage.queryBatchInventoryLogList(oldBatchInvtLogQuery);
            if(CollectionUtils.isEmpty(oldBatchInvtLogList)){
                throw OdyExceptionFactory.businessException("060385");
            }

            // Batches are selected only by the product's batch number, and every row returned is
            // processed separately. An empty result aborts with error 060386.
            FinBatchInventoryPO oldBatchInvtQuery = new FinBatchInventoryPO();
            oldBatchInvtQuery.setBatchInventoryNo(dealDiscountProductDTO.getBatchInventoryNo());
            List<FinBatchInventoryPO> poOldInvtList = batchInventoryManage.queryWsheBatchInvtListForUpdate(oldBatchInvtQuery);
            if(CollectionUtils.isEmpty(poOldInvtList)){
                throw OdyExceptionFactory.businessException("060386");
            }
            for(FinBatchInventoryPO poOldInvt : poOldInvtList){
                // Batches with zero or negative end quantity are left unchanged and get no log.
                if(poOldInvt.getEndNum().compareTo(BigDecimal.ZERO) <= 0){
                    continue;//保持库存不为负
                }

                // The end quantity is positive past the check above, so abs leaves it unchanged.
                BigDecimal beginNum = poOldInvt.getEndNum().abs();//期初数量
                BigDecimal changeNum = BigDecimal.ZERO;//本次变动数量
                BigDecimal endNum = BigDecimal.ZERO;//期末数量
                // The batch's current end amounts become this change's begin amounts.
                BigDecimal beginWithTaxAmt = poOldInvt.getEndWithTaxBcAmt();
                BigDecimal beginWithoutTaxAmt = poOldInvt.getEndWithoutTaxBcAmt();
                BigDecimal beginTaxAmt = poOldInvt.getEndTaxBcAmt();
                BigDecimal changeWithTaxAmt = BigDecimal.ZERO;
                BigDecimal changeWithoutTaxAmt = BigDecimal.ZERO;
                BigDecimal changeTaxAmt = BigDecimal.ZERO;
                BigDecimal endWithTaxAmt = BigDecimal.ZERO;
                BigDecimal endWithoutTaxAmt = BigDecimal.ZERO;
                BigDecimal endTaxAmt = BigDecimal.ZERO;
                BigDecimal discountRate = BigDecimal.ZERO;

                BigDecimal discountWithTaxUnitAmt = dealDiscountProductDTO.getDiscountWithTaxUnitAmt();
                BigDecimal discountWithoutTaxUnitAmt = dealDiscountProductDTO.getDiscountWithoutTaxUnitAmt();
                //折扣不改变数量，只按单位折扣额冲减金额
                endNum = beginNum;
                // Example: 10 units, 100.00 with tax, 1.50 unit discount gives 100.00 − 1.50 × 10
                // = 85.00, a change of −15.00. Results are passed through to2Sacle.
                endWithTaxAmt = FinNumUtils.to2Sacle(beginWithTaxAmt.subtract(discountWithTaxUnitAmt.multiply(endNum)));
                endWithoutTaxAmt = FinNumUtils.to2Sacle(beginWithoutTaxAmt.subtract(discountWithoutTaxUnitAmt.multiply(endNum)));
                // Tax is taken as the difference of the two new amounts rather than discounted on
                // its own, so the three end amounts stay consistent.
                endTaxAmt = FinNumUtils.to2Sacle(endWithTaxAmt.subtract(endWithoutTaxAmt));
                changeWithTaxAmt = FinNumUtils.to2Sacle(endWithTaxAmt.subtract(beginWithTaxAmt));
                changeWithoutTaxAmt = FinNumUtils.to2Sacle(endWithoutTaxAmt.subtract(beginWithoutTaxAmt));
                changeTaxAmt = FinNumUtils.to2Sacle(endTaxAmt.subtract(beginTaxAmt));
                //更新成本返回批次库存数据
                poOldInvt.setEndWithTaxBcAmt(endWithTaxAmt);
                poOldInvt.setEndWithoutTaxBcAmt(endWithoutTaxAmt);
                poOldInvt.setEndTaxBcAmt(endTaxAmt);

                // This guards the division. Here endNum equals the positive begin quantity.
                if (endNum.compareTo(BigDecimal.ZERO)!=0){
                    // Divides to 8 places with half-up rounding, passes the result to to6Sacle,
                    // then takes the absolute value. In the example above this gives 85.00 / 10 =
                    // 8.5.
                    poOldInvt.setCostWithTaxUnitBcAmt(FinNumUtils.to6Sacle(endWithTaxAmt.divide(endNum,8,BigDecimal.ROUND_HALF_UP)).abs());
                    poOldInvt.setCostWithoutTaxUnitBcAmt(FinNumUtils.to6Sacle(endWithoutTaxAmt.divide(endNum,8,BigDecimal.ROUND_HALF_UP)).abs());
                }

                updateList.add(poOldInvt);

                FinBatchInventoryLogPO batchInventoryLog = new FinBatchInventoryLogPO();
                // Each log row gets a fresh id from DBAspect.getUUID.
                batchInventoryLog.setId(DBAspect.getUUID());
                batchInventoryLog.setBatchInventoryNo(poOldInvt.getBatchInventoryNo());
                batchInventoryLog.setBatchInventoryId(poOldInvt.getId());
                batchInventoryLog.setWarehouseInventoryId(poOldInvt.getWarehouseInventoryId());
                batchInventoryLog.setTurnoverType(1);
                // The bill type is resolved from the PODO code, which is also stored as the
                // business code below.
                batchInventoryLog.setBillType(BatchInventoryConst.getBiillType("PODO"));
                batchInventoryLog.setBillCode(dealDiscountProductDTO.getDiscountCode());
                batchInventoryLog.setBusinessCode("PODO");
                batchInventoryLog.setMpId(dealDiscountProductDTO.getMpId());
                batchInventoryLog.setMpCode(poOldInvt.getMpCode());
                batchInventoryLog.setMpName(poOldInvt.getMpName());
                batchInventoryLog.setMpBarcode(poOldInvt.getMpBarcode());
                batchInventoryLog.setBeginNum(beginNum);
                // Change quantity stays zero because a discount moves only amounts.
                batchInventoryLog.setChangeNum(changeNum);
                batchInventoryLog.setEndNum(endNum);
                batchInventoryLog.setBeginWithTaxBcAmt(beginWithTaxAmt);
                batchInventoryLog.setBeginWithoutTaxBcAmt(beginWithoutTaxAmt);
                batchInventoryLog.setBeginTaxBcAmt(beginTaxAmt);
                batchInventoryLog.setChangeWithTaxBcAmt(changeWithTaxAmt);
                batchInventoryLog.setChangeWithoutTaxBcAmt(changeWithoutTaxAmt);
                batchInventoryLog.setChangeTaxBcAmt(changeTaxAmt);
                batchInventoryLog.setEndWithTaxBcAmt(endWithTaxAmt);
                batchInventoryLog.setEndWithoutTaxBcAmt(endWithoutTaxAmt);
                batchInventoryLog.setEndTaxBcAmt(endTaxAmt);
                // Reads the batch's unit cost after the recomputation above.
                batchInventoryLog.setCostWithTaxUnitBcAmt(poOldInvt.getCostWithTaxUnitBcAmt());
                batchInventoryLog.setCostWithoutTaxUnitBcAmt(dealDiscountProductDTO.getCostWithoutTaxUnitBcAmt());
                batchInventoryLog.setCostTaxRate(poOldInvt.getCostTaxRate());
                // The trade time is the processing time, not a time taken from the discount order.
                batchInventoryLog.setTradeTime(new Date());
                batchInventoryLog.setMpMeasureUnit(dealDiscountProductDTO.getPurchaseUnit());
                batchInventoryLog.setWarehouseId(poOldInvt.getWarehouseId());
                batchInventoryLog.setWarehouseCode(poOldInvt.getWarehouseCode());
                batchInventoryLog.setWarehouseName(poOldInvt.getWarehouseName());
                batchInventoryLog.setInventoryOrgCode(poOldInvt.getInventoryOrgCode());
                batchInventoryLog.setInventoryOrgName(poOldInvt.getInventoryOrgName());
                batchInventoryLog.setMerchantId(poOldInvt.getMerchantId());
                batchInventoryLog.setMerchantCode(poOldInvt.getMerchantCode());
                batchInventoryLog.setMerchantName(poOldInvt.getMerchantName());
                batchInventoryLog.setSupplierCode(poOldInvt.getSupplierCode());
                batchInventoryLog.setSupplierName(poOldInvt.getSupplierName());
                batchInventoryLog.setCreateSrcType(1);
                batchInventoryLog.setContractCode(dealDiscountProductDTO.getContractCode());
                batchInventoryLog.setContractType(dealDiscountProductDTO.getContractType());
                batchInventoryLog.setCurrencyCode(dealDiscountProductDTO.getCurrencyCode());
                batchInventoryLog.setBcCurrencyCode(dealDiscountProductDTO.getBcCurrencyCode());
                batchInventoryLog.setExchangeRate(dealDiscountProductDTO.getExchangeRate());
                insertLogList.add(batchInventoryLog);
            }

        }
        // Batch updates are written before the logs that describe them. Both lists may be empty if
        // every batch was skipped.
        batchInventoryManage.updateBatchInvtAndSumInvtWithTx(updateList);
        batchInventoryManage.createBatchInvtLogWithSumInvtWithTx(insertLogList);
    }

}
