package com.calvatro.finance.business.manage.inventory.strategy.opms;

import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.manage.inventory.BatchInventoryManage;
import com.calvatro.finance.model.po.inventory.FinBatchInventoryLogPO;
import com.calvatro.finance.model.po.inventory.FinBatchInventoryPO;
import com.calvatro.finance.model.po.inventory.FinWarehouseInventoryLogPO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * Posts a warehouse inventory change against batch inventory records,
 * consuming batches in first-in, first-out order and writing the resulting
 * batch logs.
 */
@Service("opmsBatchInventoryFIFOStrategy")
public class OpmsBatchInventoryFIFOStrategy implements OpmsBatchInventoryStrategy{

    @Resource(name = "batchInventoryManage")
    private BatchInventoryManage batchInventoryManage;

    /**
     * 出库、损益出库：
     * 先入先出扣减批次库存，更新金额，生成批次db库存、流水
     */
    @Override
    public void toWithTx(FinWarehouseInventoryLogPO whseInvtLogPO) throws Exception{
        // The sign is dropped so an outbound change recorded as negative and one recorded as
        // positive both deduct the same quantity; zero is rejected next.
        whseInvtLogPO.setStockNum(whseInvtLogPO.getStockNum().abs());
        // A zero quantity only gets an error message; the status is left untouched, unlike the
        // other rejections, which set it to -1.
        if(whseInvtLogPO.getStockNum().compareTo(BigDecimal.ZERO) == 0){
            whseInvtLogPO.setBatchInventoryErrorMsg("数据异常，无法处理");
            this.batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
            return;
        }
        BigDecimal batchEndSum = BigDecimal.ZERO;
        FinBatchInventoryPO oldBatchInvtQueryPO = new FinBatchInventoryPO();
        oldBatchInvtQueryPO.setWarehouseCode(whseInvtLogPO.getWarehouseCode());
        oldBatchInvtQueryPO.setMpId(whseInvtLogPO.getMerchantProductId());
        oldBatchInvtQueryPO.setMoreZero(true);
        // Ascending creation time is what makes this FIFO: the oldest batch comes first in the
        // list and is drained before any later one.
        oldBatchInvtQueryPO.setOrderByCreateTimeAsc(true);
        List<FinBatchInventoryPO> batchInvtPOs = this.batchInventoryManage.queryWsheBatchInvtListForUpdate(oldBatchInvtQueryPO);
        if(CollectionUtils.isEmpty(batchInvtPOs)){
            whseInvtLogPO.setBatchInventoryCeateStatus(-1);
            whseInvtLogPO.setBatchInventoryErrorMsg("找不到原批次数据");
            this.batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
            return;
        }
        for(FinBatchInventoryPO batchInvtPO : batchInvtPOs) {
            batchEndSum = batchEndSum.add(batchInvtPO.getEndNum().abs());
        }
        // The whole quantity must be covered by the listed batches before anything is written; on
        // a shortfall no batch changes and only the warehouse log is marked -1.
        if(batchEndSum.compareTo(whseInvtLogPO.getStockNum()) < 0){
            whseInvtLogPO.setBatchInventoryCeateStatus(-1);
            whseInvtLogPO.setBatchInventoryErrorMsg("原批次库存数据不足");
            this.batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
            return;
        }
        // 准备db操作数据
        List<FinBatchInventoryLogPO> insertLogPOs = new ArrayList<>();
        List<FinBatchInventoryPO> updatePOs = new ArrayList<>();
        BigDecimal restNum = whseInvtLogPO.getStockNum().abs(); // 剩余待扣数量
        for(FinBatchInventoryPO batchInvPO : batchInvtPOs){
            // 期初
            BigDecimal beginNum = batchInvPO.getEndNum().abs();
            BigDecimal changeNum = BigDecimal.ZERO;
            BigDecimal endNum = BigDecimal.ZERO;
            BigDecimal beginWithTaxBcAmt = batchInvPO.getEndWithTaxBcAmt();
            BigDecimal beginWithoutTaxBcAmt = batchInvPO.getEndWithoutTaxBcAmt();
            BigDecimal beginTaxBcAmt = batchInvPO.getEndTaxBcAmt(); // 期初税金
            BigDecimal changeWithTaxAmt = BigDecimal.ZERO;
            BigDecimal changeWithTaxBcAmt = BigDecimal.ZERO;
            BigDecimal changeWithoutTaxAmt = BigDecimal.ZERO;
            BigDecimal changeWithoutTaxBcAmt = BigDecimal.ZERO;
            BigDecimal changeTaxAmt = BigDecimal.ZERO;
            BigDecimal changeTaxBcAmt = BigDecimal.ZERO;
            BigDecimal endWithTaxBcAmt = BigDecimal.ZERO;
            BigDecimal endWithoutTaxBcAmt = BigDecimal.ZERO;
            BigDecimal endTaxBcAmt = BigDecimal.ZERO;
            // This batch covers what is left, so only restNum is taken. Each change amount is unit
            // cost times quantity, scaled to two places and made negative: unit cost 2.50,
            // quantity 4 gives -10.00, and an end amount of 30.00 becomes 20.00.
            if(batchInvPO.getEndNum().compareTo(restNum) >= 0){ // 需要消耗批次大
                changeNum = restNum.negate();
                endNum = beginNum.subtract(changeNum.abs());
                changeWithTaxAmt = FinNumUtils.to2Sacle(batchInvPO.getCostWithTaxUnitAmt().abs().multiply(changeNum.abs()).negate()); // 直接乘负1
                changeWithTaxBcAmt = FinNumUtils.to2Sacle(batchInvPO.getCostWithTaxUnitBcAmt().abs().multiply(changeNum.abs()).negate()); // 直接乘负1
                changeWithoutTaxAmt = FinNumUtils.to2Sacle(batchInvPO.getCostWithoutTaxUnitAmt().abs().multiply(changeNum.abs()).negate()); // 直接乘负1
                changeWithoutTaxBcAmt = FinNumUtils.to2Sacle(batchInvPO.getCostWithoutTaxUnitBcAmt().abs().multiply(changeNum.abs()).negate()); // 直接乘负1
                // Tax is derived as the with-tax amount minus the without-tax amount rather than
                // from the rate, so the three amounts always reconcile.
                changeTaxAmt = changeWithTaxAmt.subtract(changeWithoutTaxAmt);
                changeTaxBcAmt = changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);
                // 结束
                endWithTaxBcAmt = batchInvPO.getEndWithTaxBcAmt().subtract(changeWithTaxBcAmt.abs());
                endWithoutTaxBcAmt = batchInvPO.getEndWithoutTaxBcAmt().subtract(changeWithoutTaxBcAmt.abs());
                endTaxBcAmt = endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);
            }else{ // 小
                // The batch is used up, so its remaining end amounts are negated whole rather than
                // recomputed from unit cost, leaving it at exactly zero with no rounding
                // remainder.
                changeNum = batchInvPO.getEndNum().negate();
                endNum = BigDecimal.ZERO;
                changeWithTaxAmt = batchInvPO.getEndWithTaxBcAmt().negate();
                changeWithoutTaxAmt = batchInvPO.getEndWithoutTaxBcAmt().negate();
                changeTaxAmt = changeWithTaxAmt.subtract(changeWithoutTaxAmt);
                // 结束
                endWithTaxBcAmt = BigDecimal.ZERO;
                endWithoutTaxBcAmt = BigDecimal.ZERO;
                endTaxBcAmt = endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);
            }
            // 批次db是出库、损益出库，则批次+流水一起更新
            batchInvPO.setEndNum(endNum);
            batchInvPO.setEndWithTaxBcAmt(endWithTaxBcAmt);
            batchInvPO.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
            batchInvPO.setEndTaxBcAmt(endTaxBcAmt);
            // Every batch visited gets both an update and a log row, in the same order, so the two
            // lists stay paired.
            updatePOs.add(batchInvPO);
            // 准备流水po
            FinBatchInventoryLogPO batchInventoryLogPO = new FinBatchInventoryLogPO();
            batchInventoryLogPO.setBatchInventoryNo(batchInvPO.getBatchInventoryNo());
            batchInventoryLogPO.setBatchInventoryId(batchInvPO.getId());
            batchInventoryLogPO.setTurnoverType(2);
            batchInventoryLogPO.setMpCode(batchInvPO.getMpCode());
            batchInventoryLogPO.setMpName(batchInvPO.getMpName());
            batchInventoryLogPO.setMpBarcode(batchInvPO.getMpBarcode());
            batchInventoryLogPO.setMpMeasureUnit(batchInvPO.getMpMeasureUnit());
            batchInventoryLogPO.setBeginNum(beginNum);
            batchInventoryLogPO.setChangeNum(changeNum);
            batchInventoryLogPO.setEndNum(endNum);
            batchInventoryLogPO.setBeginWithTaxBcAmt(beginWithTaxBcAmt);
            batchInventoryLogPO.setBeginWithoutTaxBcAmt(beginWithoutTaxBcAmt);
            batchInventoryLogPO.setBeginTaxBcAmt(beginTaxBcAmt);
            batchInventoryLogPO.setChangeWithTaxBcAmt(changeWithTaxBcAmt);
            batchInventoryLogPO.setChangeWithTaxAmt(changeWithTaxAmt);
            batchInventoryLogPO.setChangeWithoutTaxBcAmt(changeWithoutTaxBcAmt);
            batchInventoryLogPO.setChangeWithoutTaxAmt(changeWithoutTaxAmt);
            batchInventoryLogPO.setChangeTaxBcAmt(changeTaxBcAmt);
            batchInventoryLogPO.setChangeTaxAmt(changeTaxAmt);
            batchInventoryLogPO.setEndWithTaxBcAmt(endWithTaxBcAmt);
            batchInventoryLogPO.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
            batchInventoryLogPO.setEndTaxBcAmt(endTaxBcAmt);
            batchInventoryLogPO.setCostWithTaxUnitBcAmt(batchInvPO.getCostWithTaxUnitBcAmt());
            batchInventoryLogPO.setCostWithoutTaxUnitBcAmt(batchInvPO.getCostWithoutTaxUnitBcAmt());
            batchInventoryLogPO.setCostTaxRate(batchInvPO.getCostTaxRate());
            batchInventoryLogPO.setMerchantCode(batchInvPO.getMerchantCode());
            batchInventoryLogPO.setMerchantName(batchInvPO.getMerchantName());
            batchInventoryLogPO.setSupplierCode(batchInvPO.getSupplierCode());
            batchInventoryLogPO.setSupplierName(batchInvPO.getSupplierName());
            batchInventoryManage.setFinBatchInventoryLogPO(batchInventoryLogPO, whseInvtLogPO);
            batchInventoryLogPO.setStoreCode(batchInvPO.getStoreCode());
            batchInventoryLogPO.setStoreName(batchInvPO.getStoreName());
            batchInventoryLogPO.setCurrencyCode(batchInvPO.getCurrencyCode());
            batchInventoryLogPO.setBcCurrencyCode(batchInvPO.getBcCurrencyCode());
            batchInventoryLogPO.setCurrencyName(batchInvPO.getCurrencyName());
            batchInventoryLogPO.setExchangeRate(batchInvPO.getExchangeRate());
            // 出库，srctype是出库
            batchInventoryLogPO.setCreateSrcType(1);
            batchInventoryLogPO.setMpSpec(batchInvPO.getMpSpec()); // 规格
            insertLogPOs.add(batchInventoryLogPO);
            // Example: restNum 10 with batches of 4 and 8; the first gives -4 and leaves 6, the
            // second gives -6, ends at 2 and stops the loop.
            if(changeNum.abs().compareTo(restNum) >= 0){
                restNum = BigDecimal.ZERO;
                break;
            }else{
                restNum = restNum.subtract(changeNum.abs());
            }
        }
        // 回写批次+更新汇总库存+流水，更新状态
        this.batchInventoryManage.updateBatchInvtAndSumInvtWithTx(updatePOs);
        this.batchInventoryManage.createBatchInvtLogWithSumInvtWithTx(insertLogPOs);
        whseInvtLogPO.setBatchInventoryCeateStatus(1);
        this.batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
    }

}
