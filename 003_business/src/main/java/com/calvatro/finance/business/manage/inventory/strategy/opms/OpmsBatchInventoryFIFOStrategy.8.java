package com.calvatro.finance.business.manage.inventory.strategy.opms;

import static java.math.BigDecimal.ZERO;

import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.manage.inventory.BatchInventoryManage;
import com.calvatro.finance.model.constant.inventory.BatchInventoryConst;
import com.calvatro.finance.model.po.inventory.FinBatchInventoryLogPO;
import com.calvatro.finance.model.po.inventory.FinBatchInventoryPO;
import com.calvatro.finance.model.po.inventory.FinWarehouseInventoryLogPO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

@Service("opmsBatchInventoryFIFOStrategy")
public class OpmsBatchInventoryFIFOStrategy implements OpmsBatchInventoryStrategy {

    @Resource(name = "batchInventoryManage")
    private BatchInventoryManage batchInventoryManage;

    @Override
    public void tiWithTx(FinWarehouseInventoryLogPO whseInvtLogPO) throws Exception {
        // The sign of the stock quantity is dropped first. Only a zero quantity is rejected; its
        // message is saved without changing the create status.
        whseInvtLogPO.setStockNum(whseInvtLogPO.getStockNum().abs());
        if (whseInvtLogPO.getStockNum().compareTo(ZERO) == 0) {
            whseInvtLogPO.setBatchInventoryErrorMsg("数据异常，无法处理");
            batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
            return;
        }
        List<String> oldBatchInvtNos = new ArrayList<>();
        List<Long> oldBatchInvtIds = new ArrayList<>();

        // 根据单据编码和商品id查询批次流水
        FinBatchInventoryLogPO oldBatchInvtLogQueryPO = new FinBatchInventoryLogPO();
        oldBatchInvtLogQueryPO.setBillCode(whseInvtLogPO.getBillCode());
        oldBatchInvtLogQueryPO.setMpId(whseInvtLogPO.getMerchantProductId());
        // Only original logs with turnover type 2, business code TO and source type 1 are
        // reversed. The logs written below use turnover type 1.
        oldBatchInvtLogQueryPO.setTurnoverType(2);
        oldBatchInvtLogQueryPO.setBusinessCode("TO");
        oldBatchInvtLogQueryPO.setCreateSrcType(1);
        List<FinBatchInventoryLogPO> oldBatchInvtLogPOs = batchInventoryManage.queryBatchInventoryLogList(oldBatchInvtLogQueryPO);
        // With no original logs there is nothing to reverse, so the status becomes -1 and the
        // message key is stored.
        if (CollectionUtils.isEmpty(oldBatchInvtLogPOs)) {
            whseInvtLogPO.setBatchInventoryCeateStatus(-1);
            whseInvtLogPO.setBatchInventoryErrorMsg("the.original.batch.pipelining.data.could.not.be.found");
            batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
            return;
        }
        for (FinBatchInventoryLogPO oldBatchInvtLogPO : oldBatchInvtLogPOs) {
            oldBatchInvtNos.add(oldBatchInvtLogPO.getBatchInventoryNo());
            oldBatchInvtIds.add(oldBatchInvtLogPO.getBatchInventoryId());
        }
        //根据批次单号查询批次库存单
        FinBatchInventoryPO newBatchInvtQueryPO = new FinBatchInventoryPO();
        newBatchInvtQueryPO.setBatchInventoryNoList(oldBatchInvtNos);
        // Batches are matched only within this warehouse. An original log whose batch lives
        // elsewhere falls to the else branch and gets a new batch.
        newBatchInvtQueryPO.setWarehouseCode(whseInvtLogPO.getWarehouseCode());
        List<FinBatchInventoryPO> existBatchInvtPOs = batchInventoryManage.queryWsheBatchInvtListForUpdate(newBatchInvtQueryPO);

        List<FinBatchInventoryLogPO> insertLogPOs = new ArrayList<>();
        List<FinBatchInventoryPO> insertPOs = new ArrayList<>();
        List<FinBatchInventoryPO> updatePOs = new ArrayList<>();
        whseInvtLogPO.getStockNum().abs();
        //计算新的数据插入，更新数据（新增，更新批次库存单，新增批次库存流水数据）
        for (FinBatchInventoryLogPO oldBatchInvtLogPO : oldBatchInvtLogPOs) {
            //查询并对比单个批次单的情况
            FinBatchInventoryPO existBatchInvtPO = null;
            // If several rows share a batch number, the last one wins.
            for (FinBatchInventoryPO batchInvtPO : existBatchInvtPOs) {
                if (batchInvtPO.getBatchInventoryNo().equals(oldBatchInvtLogPO.getBatchInventoryNo())) {
                    existBatchInvtPO = batchInvtPO;
                }
            }
            //计算单个批次中的数量信息
            //期初库存数量
            BigDecimal beginNum = ZERO;
            //本期变动数量
            BigDecimal changeNum = ZERO;
            //期末库存数量
            BigDecimal endNum = ZERO;
            //期初库存含税单位本币金额
            BigDecimal beginWithTaxBcAmt = ZERO;
            //期初库存未税单位本币金额
            BigDecimal beginWithoutTaxBcAmt = ZERO;
            //期初库存税额单位本币金额
            BigDecimal beginTaxBcAmt = ZERO;
            //本期变动含税单位金额（原币）
            BigDecimal changeWithTaxAmt = ZERO;
            //本期变动含税单位金额（本币）
            BigDecimal changeWithTaxBcAmt = ZERO;
            //本期变动未税单位金额（原币）
            BigDecimal changeWithoutTaxAmt = ZERO;
            //本期变动未税单位金额（本币）
            BigDecimal changeWithoutTaxBcAmt = ZERO;
            //本期变动税额单位金额（原币）
            BigDecimal changeTaxAmt = ZERO;
            //本期变动税额单位金额（本币）
            BigDecimal changeTaxBcAmt = ZERO;
            //期末库存含税单位本币金额
            BigDecimal endWithTaxBcAmt = ZERO;
            //期末库存未税单位本币金额
            BigDecimal endWithoutTaxBcAmt = ZERO;
            //期末库存税额单位本币金额
            BigDecimal endTaxBcAmt = ZERO;
            FinBatchInventoryPO batchInventoryPO = null;
            String batchInvtNo = "";
            Long batchInvtId = null;
            if (existBatchInvtPO != null) {
                // The matched row is changed in place. A later original log on the same batch
                // therefore starts from these new end values, and that row is added to updatePOs
                // once per log.
                batchInventoryPO = existBatchInvtPO;
                //期初库存数量
                beginNum = existBatchInvtPO.getEndNum();
                //本期变动数量
                changeNum = oldBatchInvtLogPO.getChangeNum().abs();
                //期末库存数量
                endNum = beginNum.add(changeNum.abs());
                //期初库存含税单位本币金额
                beginWithTaxBcAmt = existBatchInvtPO.getEndWithTaxBcAmt();
                //期初库存未税单位本币金额
                beginWithoutTaxBcAmt = existBatchInvtPO.getEndWithoutTaxBcAmt();
                //期初库存税额单位本币金额
                beginTaxBcAmt = existBatchInvtPO.getEndTaxBcAmt();
                //本期变动含税单位金额（原币）
                changeWithTaxAmt = oldBatchInvtLogPO.getChangeWithTaxAmt().abs();
                //本期变动含税单位金额（本币）
                changeWithTaxBcAmt = oldBatchInvtLogPO.getChangeWithTaxBcAmt().abs();
                //本期变动未税单位金额（原币）
                changeWithoutTaxAmt = oldBatchInvtLogPO.getChangeWithoutTaxAmt().abs();
                //本期变动未税单位金额（本币）
                changeWithoutTaxBcAmt = oldBatchInvtLogPO.getChangeWithoutTaxBcAmt().abs();
                //本期变动税额单位金额（原币）
                changeTaxAmt = changeWithTaxAmt.subtract(changeWithoutTaxAmt);
                //本期变动税额单位金额（本币）
                changeTaxBcAmt = changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);
                //期末库存含税单位本币金额
                endWithTaxBcAmt = beginWithTaxBcAmt.add(changeWithTaxBcAmt.abs());
                //期末库存未税单位本币金额
                endWithoutTaxBcAmt = beginWithoutTaxBcAmt.add(changeWithoutTaxBcAmt.abs());
                //期末库存税额单位本币金额
                endTaxBcAmt = endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);
                batchInvtNo = existBatchInvtPO.getBatchInventoryNo();
                batchInvtId = existBatchInvtPO.getId();
                existBatchInvtPO.setEndNum(endNum);
                existBatchInvtPO.setEndWithTaxBcAmt(endWithTaxBcAmt);
                existBatchInvtPO.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
                existBatchInvtPO.setEndTaxBcAmt(endTaxBcAmt);
                // A zero end quantity skips the division, which would otherwise throw
                // ArithmeticException. The unit costs then keep their previous values.
                if (endNum.compareTo(ZERO) != 0) {
                    // Unit cost is end amount over end quantity at 6 places, half-up, e.g. 100.00
                    // / 3 = 33.333333.
                    existBatchInvtPO.setCostWithTaxUnitBcAmt(FinNumUtils.to6Sacle(endWithTaxBcAmt.divide(endNum, 6, RoundingMode.HALF_UP)).abs());
                    existBatchInvtPO.setCostWithoutTaxUnitBcAmt(FinNumUtils.to6Sacle(endWithoutTaxBcAmt.divide(endNum, 6, RoundingMode.HALF_UP)).abs());
                }
                updatePOs.add(existBatchInvtPO);
            } else {
                //期初库存数量
                beginNum = ZERO;
                //本期变动数量
                changeNum = oldBatchInvtLogPO.getChangeNum().abs();
                //期末库存数量
                endNum = beginNum.add(changeNum.abs());
                //期初库存含税单位本币金额
                beginWithTaxBcAmt = ZERO;
                //期初库存未税单位本币金额
                beginWithoutTaxBcAmt = ZERO;
                //期初库存税额单位本币金额
                beginTaxBcAmt = ZERO;
                //本期变动含税单位金额（本币）
                changeWithTaxBcAmt = oldBatchInvtLogPO.getChangeWithTaxBcAmt().abs();
                //本期变动未税单位金额（本币）
                changeWithoutTaxBcAmt = oldBatchInvtLogPO.getChangeWithoutTaxBcAmt().abs();
                //本期变动税额单位金额（本币）
                changeTaxBcAmt = changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);
                //期末库存含税单位本币金额
                endWithTaxBcAmt = changeWithTaxBcAmt;
                //期末库存未税单位本币金额
                endWithoutTaxBcAmt = changeWithoutTaxBcAmt;
                //期末库存税额单位本币金额
                endTaxBcAmt = changeTaxBcAmt;
                // The batch number and the id come from two separate getUUID calls.
                batchInvtNo = String.valueOf(DBAspect.getUUID());
                batchInvtId = DBAspect.getUUID();
                //创建批次库存单
                batchInventoryPO = new FinBatchInventoryPO();
                batchInventoryPO.setId(batchInvtId);
                batchInventoryPO.setBatchInventoryNo(batchInvtNo);
                batchInventoryPO.setWarehouseInventoryId(whseInvtLogPO.getImWarehouseRealStockId());
                batchInventoryPO.setWarehouseInventoryLogId(whseInvtLogPO.getId());
                // New batches always get sum flag 2 and source type 1.
                batchInventoryPO.setInventorySumFlag(2);
                batchInventoryPO.setBillType(BatchInventoryConst.getBiillType(whseInvtLogPO.getBillType()));
                batchInventoryPO.setBillCode(whseInvtLogPO.getBillCode());
                batchInventoryPO.setBusinessCode(whseInvtLogPO.getBillType());
                batchInventoryPO.setMpId(whseInvtLogPO.getMerchantProductId());
                batchInventoryPO.setMpCode(oldBatchInvtLogPO.getMpCode());
                batchInventoryPO.setMpName(oldBatchInvtLogPO.getMpName());
                batchInventoryPO.setMpBarcode(oldBatchInvtLogPO.getMpBarcode());
                batchInventoryPO.setMpMeasureUnit(oldBatchInvtLogPO.getMpMeasureUnit());
                batchInventoryPO.setEndNum(endNum);
                // A new batch takes its unit cost from the original log instead of deriving it
                // from end amount and quantity. The sign is dropped.
                batchInventoryPO.setCostWithTaxUnitBcAmt(oldBatchInvtLogPO.getCostWithTaxUnitBcAmt().abs());
                batchInventoryPO.setCostWithoutTaxUnitBcAmt(oldBatchInvtLogPO.getCostWithoutTaxUnitBcAmt().abs());
                batchInventoryPO.setCostTaxRate(oldBatchInvtLogPO.getCostTaxRate());
                batchInventoryPO.setEndWithTaxBcAmt(endWithTaxBcAmt);
                batchInventoryPO.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
                batchInventoryPO.setEndTaxBcAmt(endTaxBcAmt);
                batchInventoryPO.setWarehouseId(whseInvtLogPO.getWarehouseId());
                batchInventoryPO.setWarehouseCode(whseInvtLogPO.getWarehouseCode());
                batchInventoryPO.setWarehouseName(whseInvtLogPO.getWarehouseName());
                batchInventoryPO.setInventoryOrgCode(whseInvtLogPO.getInventoryCode());
                batchInventoryPO.setInventoryOrgName(whseInvtLogPO.getInventoryName());
                batchInventoryPO.setMerchantId(whseInvtLogPO.getMerchantId());
                batchInventoryPO.setMerchantCode(oldBatchInvtLogPO.getMerchantCode());
                batchInventoryPO.setMerchantName(oldBatchInvtLogPO.getMerchantName());
                batchInventoryPO.setSupplierCode(oldBatchInvtLogPO.getSupplierCode());
                batchInventoryPO.setSupplierName(oldBatchInvtLogPO.getSupplierName());
                batchInventoryPO.setStoreCode(oldBatchInvtLogPO.getStoreCode());
                batchInventoryPO.setStoreName(oldBatchInvtLogPO.getStoreName());
                batchInventoryPO.setCurrencyCode(oldBatchInvtLogPO.getCurrencyCode());
                batchInventoryPO.setBcCurrencyCode(oldBatchInvtLogPO.getBcCurrencyCode());
                batchInventoryPO.setCurrencyName(oldBatchInvtLogPO.getCurrencyName());
                batchInventoryPO.setExchangeRate(oldBatchInvtLogPO.getExchangeRate());
                batchInventoryPO.setCreateSrcType(1);
                batchInventoryPO.setMpSpec(oldBatchInvtLogPO.getMpSpec());
                insertPOs.add(batchInventoryPO);
            }
            //批次库存流水
            FinBatchInventoryLogPO batchInventoryLogPO = new FinBatchInventoryLogPO();
            // The number and id come from whichever branch ran, so the log points at the updated
            // or newly built batch.
            batchInventoryLogPO.setBatchInventoryNo(batchInvtNo);
            batchInventoryLogPO.setBatchInventoryId(batchInvtId);
            batchInventoryLogPO.setTurnoverType(1);
            // Descriptive fields are read from batchInventoryPO, which holds the existing row's
            // values or those copied from the original log.
            batchInventoryLogPO.setMpCode(batchInventoryPO.getMpCode());
            batchInventoryLogPO.setMpName(batchInventoryPO.getMpName());
            batchInventoryLogPO.setMpBarcode(batchInventoryPO.getMpBarcode());
            batchInventoryLogPO.setMpMeasureUnit(batchInventoryPO.getMpMeasureUnit());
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
            // The log keeps the original log's unit cost and sign, unlike the batch row, which
            // takes the absolute or recomputed value.
            batchInventoryLogPO.setCostWithTaxUnitBcAmt(oldBatchInvtLogPO.getCostWithTaxUnitBcAmt());
            batchInventoryLogPO.setCostWithoutTaxUnitBcAmt(oldBatchInvtLogPO.getCostWithoutTaxUnitBcAmt());
            batchInventoryLogPO.setCostTaxRate(oldBatchInvtLogPO.getCostTaxRate());

            batchInventoryLogPO.setMerchantCode(batchInventoryPO.getMerchantCode());
            batchInventoryLogPO.setMerchantName(batchInventoryPO.getMerchantName());
            batchInventoryLogPO.setSupplierCode(batchInventoryPO.getSupplierCode());
            batchInventoryLogPO.setSupplierName(batchInventoryPO.getSupplierName());
            // Store, currency, exchange rate, source type and spec are set after this call, so the
            // batch's values stand for them.
            batchInventoryManage.setFinBatchInventoryLogPO(batchInventoryLogPO, whseInvtLogPO);
            batchInventoryLogPO.setStoreCode(batchInventoryPO.getStoreCode());
            batchInventoryLogPO.setStoreName(batchInventoryPO.getStoreName());
            batchInventoryLogPO.setCurrencyCode(batchInventoryPO.getCurrencyCode());
            batchInventoryLogPO.setBcCurrencyCode(batchInventoryPO.getBcCurrencyCode());
            batchInventoryLogPO.setCurrencyName(batchInventoryPO.getCurrencyName());
            batchInventoryLogPO.setExchangeRate(batchInventoryPO.getExchangeRate());
            batchInventoryLogPO.setCreateSrcType(1);
            batchInventoryLogPO.setMpSpec(oldBatchInvtLogPO.getMpSpec());
            insertLogPOs.add(batchInventoryLogPO);
        }
        //插入批次库存单
        batchInventoryManage.createBatchInvtAndSumInvtWithTx(insertPOs);
        //更新批次库存单
        batchInventoryManage.updateBatchInvtAndSumInvtWithTx(updatePOs);
        //记录批次库存流水
        batchInventoryManage.createBatchInvtLogWithSumInvtWithTx(insertLogPOs);
        // Status 1 is set only after all three writes have returned without throwing.
        whseInvtLogPO.setBatchInventoryCeateStatus(1);
        batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);

    }
}
