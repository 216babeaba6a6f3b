package com.calvatro.finance.business.manage.inventory.strategy.opms;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.manage.inventory.BatchInventoryDataQryManage;
import com.calvatro.finance.business.manage.inventory.BatchInventoryManage;
import com.calvatro.finance.model.client.opms.PurchaseChangeProductDTO;
import com.calvatro.finance.model.po.inventory.FinBatchInventoryLogPO;
import com.calvatro.finance.model.po.inventory.FinBatchInventoryPO;
import com.calvatro.finance.model.po.inventory.FinWarehouseInventoryLogPO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

/**
 * OPMS batch inventory FIFO strategy. Settles a warehouse inventory log by
 * drawing stock from the original purchase batches first, then from other
 * batches of the same warehouse and product, in first-in, first-out order.
 */
@Service("opmsBatchInventoryFIFOStrategy")
public class OpmsBatchInventoryFIFOStrategy implements OpmsBatchInventoryStrategy {

    @Resource(name = "batchInventoryManage")
    private BatchInventoryManage batchInventoryManage;

    @Resource(name = "batchInventoryDataQryManage")
    private BatchInventoryDataQryManage batchInventoryDataQryManage;

    /** Settle a warehouse inventory log against batch inventories in FIFO order within a transaction. */
    @Override
    public void pocoWithTx(FinWarehouseInventoryLogPO whseInvtLogPO) throws Exception {
        //退货数量取正
        whseInvtLogPO.setStockNum(whseInvtLogPO.getStockNum().abs());
        //数量等于0不处理
        if (whseInvtLogPO.getStockNum().compareTo(BigDecimal.ZERO) == 0) {
            // A zero quantity leaves nothing to deduct. Only an error message is saved; the create
            // status is left as it was, unlike the other failure paths, which set -1.
            whseInvtLogPO.setBatchInventoryErrorMsg("数据异常，无法处理");
            batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
            return;
        }
        //根据退货的原单号，查询是否从OPMS接到变更数据
        PurchaseChangeProductDTO purchaseChangeProductDTO = new PurchaseChangeProductDTO();
        // The warehouse log's bill code is matched as the OPMS change code for this product. Only
        // the first match is used; its receive code names the original receipt.
        purchaseChangeProductDTO.setChangeCode(whseInvtLogPO.getBillCode());
        purchaseChangeProductDTO.setMpId(whseInvtLogPO.getMerchantProductId());
        List<PurchaseChangeProductDTO> purchaseChangeProductDTOs = batchInventoryDataQryManage.queryOpmsCoProdcutList(purchaseChangeProductDTO);
        String receiveCode = "";
        // No change rows, or a blank receive code on the first row, falls to the final else
        // branch, which marks the log failed with status -1.
        if (!CollectionUtils.isEmpty(purchaseChangeProductDTOs) && !StringUtils.isBlank(purchaseChangeProductDTOs.get(0).getReceiveCode())) {
            receiveCode = purchaseChangeProductDTOs.get(0).getReceiveCode();
            // The settlement party type is written to every touched batch and log row only when it
            // is non-null, so a null never overwrites a stored value.
            Integer settlementPartyType = purchaseChangeProductDTOs.get(0).getSettlementPartyType();
            //查询原单对应的批次日志流水
            FinBatchInventoryLogPO oldBatchInvtLogQueryPO = new FinBatchInventoryLogPO();
            // Selects the batch log rows written by the original receipt: turnover type 1,
            // business code "POI", create source type 1. Their batch ids decide which batches
            // count as original.
            oldBatchInvtLogQueryPO.setBillCode(receiveCode);
            oldBatchInvtLogQueryPO.setMpId(whseInvtLogPO.getMerchantProductId());
            oldBatchInvtLogQueryPO.setTurnoverType(1);
            oldBatchInvtLogQueryPO.setBusinessCode("POI");
            oldBatchInvtLogQueryPO.setCreateSrcType(1);
            List<FinBatchInventoryLogPO> oldBatchInvtLogPOs = batchInventoryManage.queryBatchInventoryLogList(oldBatchInvtLogQueryPO);
            List<String> oldBatchInvtNos = new ArrayList<>();
            List<Long> oldBatchInvtIds = new ArrayList<>();
            if (CollectionUtils.isEmpty(oldBatchInvtLogPOs)) {
                whseInvtLogPO.setBatchInventoryCeateStatus(-1);
                whseInvtLogPO.setBatchInventoryErrorMsg("the.original.batch.pipelining.data.could.not.be.found");
                batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
                return;
            } else {
                //原单对应的批次日志，为了获取对应的批次号，方便下面批次查询
                for (FinBatchInventoryLogPO oldBatchInvtLogPO : oldBatchInvtLogPOs) {
                    oldBatchInvtNos.add(oldBatchInvtLogPO.getBatchInventoryNo());
                    oldBatchInvtIds.add(oldBatchInvtLogPO.getBatchInventoryId());
                }
                boolean isOldBacthInvEnough = false;
                boolean isWhseBacthInvEnough = false;
                BigDecimal changeSotckNum = whseInvtLogPO.getStockNum();//要变更的变量

                BigDecimal oldBatchEndSum = BigDecimal.ZERO;//原批次库存数量
                BigDecimal otherBatchEndSum = BigDecimal.ZERO;//其他批次库存数量

                //首先查询原单对应的批次库存列表
                FinBatchInventoryPO oldBatchInvtQueryPO = new FinBatchInventoryPO();
                // Loads the original batches that still hold stock above zero, locked for update.
                // Locking keeps concurrent settlements from drawing the same remaining stock
                // before this one writes its deductions.
                oldBatchInvtQueryPO.setIdList(oldBatchInvtIds);
                oldBatchInvtQueryPO.setMoreZero(true);
                List<FinBatchInventoryPO> oldBatchInvtPOs = batchInventoryManage.queryWsheBatchInvtListForUpdate(oldBatchInvtQueryPO);
                if (!CollectionUtils.isEmpty(oldBatchInvtPOs)) {
                    //累加结存数据
                    for (FinBatchInventoryPO oldBatchInvtPO : oldBatchInvtPOs) {
                        // Null end quantities are left out of the sum.
                        if (oldBatchInvtPO.getEndNum() != null) {
                            oldBatchEndSum = oldBatchEndSum.add(oldBatchInvtPO.getEndNum());
                        }
                    }
                    // Example: original batches holding 3 and 4 cover a return of 6, since 7 >= 6.
                    // In that case the other batches are never queried or locked.
                    if (oldBatchEndSum.compareTo(changeSotckNum) >= 0) {
                        isOldBacthInvEnough = true;
                    }
                }
                //如果isOldBacthInvEnough为false,查询此单位下，且OPMS无对应批次数据的商品批次批次列表
                //根据商品ID、仓库，非原单号对应的批次id，结存数量大于0，按创建时间升序
                //直接查询最早的那些批次数据，如果数量不够的话，直接提示库存不足，无法采购退货
                List<FinBatchInventoryPO> otherBatchInvtPOs = null;
                // The fallback pool is every other batch of the same warehouse and product with
                // stock above zero, excluding the original batch ids. It is ordered by create time
                // ascending, which makes the draw first-in, first-out. These rows are locked for
                // update too.
                if (!isOldBacthInvEnough) {
                    FinBatchInventoryPO otherbatchInvtQueryPO = new FinBatchInventoryPO();
                    otherbatchInvtQueryPO.setWarehouseId(whseInvtLogPO.getWarehouseId());
                    otherbatchInvtQueryPO.setWarehouseCode(whseInvtLogPO.getWarehouseCode());
                    otherbatchInvtQueryPO.setMpId(whseInvtLogPO.getMerchantProductId());
                    otherbatchInvtQueryPO.setIdListNotIn(oldBatchInvtIds);
                    otherbatchInvtQueryPO.setMoreZero(true);
                    otherbatchInvtQueryPO.setOrderByCreateTimeAsc(true);
                    otherBatchInvtPOs = batchInventoryManage.queryWsheBatchInvtListForUpdate(otherbatchInvtQueryPO);
                    if (!CollectionUtils.isEmpty(otherBatchInvtPOs)) {
                        for (FinBatchInventoryPO otherBatchIntPO : otherBatchInvtPOs) {
                            // Other batch quantities are summed as magnitudes.
                            otherBatchEndSum = otherBatchEndSum.add(otherBatchIntPO.getEndNum().abs());
                        }
                        // Enough only when original and other stock together reach the quantity.
                        // If the other query returns nothing, the flag stays false and the return
                        // fails.
                        isWhseBacthInvEnough = otherBatchEndSum.add(oldBatchEndSum).compareTo(changeSotckNum) >= 0;
                    }
                }

                //如果批次数据也不够，直接提示无法采购退货
                if (!isOldBacthInvEnough && !isWhseBacthInvEnough) {
                    // Nothing has been changed in memory or storage yet, so only the warehouse log
                    // is updated with the failure.
                    whseInvtLogPO.setBatchInventoryCeateStatus(-1);
                    whseInvtLogPO.setBatchInventoryErrorMsg("批次库存不足，无法采购退货");
                    batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
                    return;
                }
                List<FinBatchInventoryLogPO> insertLogPOs = new ArrayList<>();
                List<FinBatchInventoryPO> updatePOs = new ArrayList<>();

                //如果原单关联的批次数据足够，直接处理 old数据
                BigDecimal restNum = changeSotckNum;
                // restNum is the quantity still to deduct, starting at the full return quantity.
                // Original batches are drawn first, in the order the query returned them; no
                // create-time order is requested for them.
                for (FinBatchInventoryPO batchInvPO : oldBatchInvtPOs) {
                    //参数准备
                    BigDecimal beginNum = batchInvPO.getEndNum().abs();
                    //统一params
                    BigDecimal changeNum = BigDecimal.ZERO;
                    BigDecimal endNum = BigDecimal.ZERO;
                    BigDecimal beginWithTaxBcAmt = batchInvPO.getEndWithTaxBcAmt();
                    BigDecimal beginWithoutTaxBcAmt = batchInvPO.getEndWithoutTaxBcAmt();
                    BigDecimal beginTaxBcAmt = batchInvPO.getEndTaxBcAmt();

                    BigDecimal changeWithTaxAmt = BigDecimal.ZERO;
                    BigDecimal changeWithTaxBcAmt = BigDecimal.ZERO;
                    BigDecimal changeWithoutTaxAmt = BigDecimal.ZERO;
                    BigDecimal changeWithoutTaxBcAmt = BigDecimal.ZERO;
                    BigDecimal changeTaxAmt = BigDecimal.ZERO;
                    BigDecimal changeTaxBcAmt = BigDecimal.ZERO;

                    BigDecimal endWithTaxBcAmt = BigDecimal.ZERO;
                    BigDecimal endWithoutTaxBcAmt = BigDecimal.ZERO;
                    BigDecimal endTaxBcAmt = BigDecimal.ZERO;

                    //批次结存数量和剩余要结算数量比较对比，剩余数量大的话
                    if (batchInvPO.getEndNum().compareTo(restNum) >= 0) {//结存数据大于剩余数量
                        // Partial draw, where this batch covers the whole rest. Each change amount
                        // is unit cost times quantity, rounded by to2Sacle and negated as an
                        // outflow. Example: unit cost 2.50 with tax and 2.10 without, rest 4.
                        // Change with tax is -10.00, without tax -8.40, tax -1.60. The end amounts
                        // are the batch's end amounts minus these magnitudes.
                        changeNum = restNum.negate();
                        endNum = beginNum.subtract(changeNum.abs());
                        changeWithTaxAmt = FinNumUtils.to2Sacle(batchInvPO.getCostWithTaxUnitAmt().abs().multiply(changeNum.abs()).negate());
                        changeWithTaxBcAmt = FinNumUtils.to2Sacle(batchInvPO.getCostWithTaxUnitBcAmt().abs().multiply(changeNum.abs()).negate());
                        changeWithoutTaxAmt = FinNumUtils.to2Sacle(batchInvPO.getCostWithoutTaxUnitAmt().abs().multiply(changeNum.abs()).negate());
                        changeWithoutTaxBcAmt = FinNumUtils.to2Sacle(batchInvPO.getCostWithoutTaxUnitBcAmt().abs().multiply(changeNum.abs()).negate());
                        changeTaxAmt = changeWithTaxAmt.subtract(changeWithoutTaxAmt);
                        changeTaxBcAmt = changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);
                        endWithTaxBcAmt = batchInvPO.getEndWithTaxBcAmt().subtract(changeWithTaxBcAmt.abs());
                        endWithoutTaxBcAmt = batchInvPO.getEndWithoutTaxBcAmt().subtract(changeWithoutTaxBcAmt.abs());
                        endTaxBcAmt = endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);
                    } else {//剩余数量大于结存数量
                        //吧当前批次消耗光，剩余数量要减去批次对应的结存数量
                        changeNum = batchInvPO.getEndNum().negate();
                        // Full draw, where the batch is emptied. The change amounts are the
                        // batch's entire remaining base-currency amounts, so the batch ends at
                        // exactly zero with no rounding residue. The non-base-currency change
                        // amounts stay zero in this branch.
                        endNum = beginNum.subtract(changeNum.abs());
                        changeWithTaxBcAmt = batchInvPO.getEndWithTaxBcAmt().abs().negate();
                        changeWithoutTaxBcAmt = batchInvPO.getEndWithoutTaxBcAmt().abs().negate();
                        changeTaxBcAmt = changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);
                        endWithTaxBcAmt = BigDecimal.ZERO;
                        endWithoutTaxBcAmt = BigDecimal.ZERO;
                        endTaxBcAmt = endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);
                    }
                    //賦值批次結存字段
                    batchInvPO.setEndNum(endNum);
                    batchInvPO.setEndWithTaxBcAmt(endWithTaxBcAmt);
                    batchInvPO.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
                    batchInvPO.setEndTaxBcAmt(endTaxBcAmt);
                    if (settlementPartyType != null) {
                        batchInvPO.setSettlementPartyType(settlementPartyType);
                    }

                    //避免除数为0
                    if (endNum.compareTo(BigDecimal.ZERO) != 0) {
                        // Unit costs are recomputed from the remaining amount over the remaining
                        // quantity, at six decimals, half up. Example: 15.00 left over 6 units
                        // gives 2.500000. When the batch is emptied this step is skipped and the
                        // previous unit costs stay on the row.
                        batchInvPO.setCostWithTaxUnitBcAmt(FinNumUtils.to6Sacle(endWithTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP)).abs());
                        batchInvPO.setCostWithoutTaxUnitBcAmt(FinNumUtils.to6Sacle(endWithoutTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP)).abs());
                    }
                    updatePOs.add(batchInvPO);

                    FinBatchInventoryLogPO batchInventoryLogPO = new FinBatchInventoryLogPO();
                    if (settlementPartyType != null) {
                        batchInventoryLogPO.setSettlementPartyType(settlementPartyType);
                    }
                    batchInventoryLogPO.setBatchInventoryNo(batchInvPO.getBatchInventoryNo());
                    batchInventoryLogPO.setBatchInventoryId(batchInvPO.getId());
                    // Deduction rows use turnover type 2, against type 1 for the receipt rows
                    // queried above.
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
                    // The unit costs are read after the recomputation above, so the log records
                    // the cost left on the batch after this deduction.
                    batchInventoryLogPO.setCostWithTaxUnitBcAmt(batchInvPO.getCostWithTaxUnitBcAmt());
                    batchInventoryLogPO.setCostWithoutTaxUnitBcAmt(batchInvPO.getCostWithoutTaxUnitBcAmt());
                    batchInventoryLogPO.setCostTaxRate(batchInvPO.getCostTaxRate());
                    batchInventoryLogPO.setMerchantCode(batchInvPO.getMerchantCode());
                    batchInventoryLogPO.setMerchantName(batchInvPO.getMerchantName());
                    batchInventoryLogPO.setSupplierCode(batchInvPO.getSupplierCode());
                    batchInventoryLogPO.setSupplierName(batchInvPO.getSupplierName());

                    // Any field set after this call takes the batch's value, even if the call also
                    // set it. In this loop merchant and supplier are set before the call; in the
                    // other-batch loop they are set after it.
                    batchInventoryManage.setFinBatchInventoryLogPO(batchInventoryLogPO, whseInvtLogPO);
                    batchInventoryLogPO.setStoreCode(batchInvPO.getStoreCode());
                    batchInventoryLogPO.setStoreName(batchInvPO.getStoreName());
                    batchInventoryLogPO.setCurrencyCode(batchInvPO.getCurrencyCode());
                    batchInventoryLogPO.setBcCurrencyCode(batchInvPO.getBcCurrencyCode());
                    batchInventoryLogPO.setCurrencyName(batchInvPO.getCurrencyName());
                    batchInventoryLogPO.setExchangeRate(batchInvPO.getExchangeRate());
                    batchInventoryLogPO.setCreateSrcType(1);
                    batchInventoryLogPO.setMpSpec(batchInvPO.getMpSpec());
                    insertLogPOs.add(batchInventoryLogPO);
                    // Stops once a batch has covered the rest. Otherwise the rest shrinks by what
                    // this batch gave. Example: rest 10 with batches of 4 and 8: the first leaves
                    // 6, the second gives 6 and ends the loop.
                    if (changeNum.abs().compareTo(restNum.abs()) >= 0) {
                        restNum = BigDecimal.ZERO;
                        break;
                    } else {
                        restNum = restNum.abs().subtract(changeNum.abs());
                    }
                }
                //如原单批次库存不足isOldBacthInvEnough,但其他批次数据足够
                if (!isOldBacthInvEnough && isWhseBacthInvEnough) {
                    // Other batches are drawn only when the original ones fell short and quantity
                    // is still left.
                    if (restNum.compareTo(BigDecimal.ZERO) > 0) {
                        //处理此仓库下非原单对应的结存批次数据isWhseBacthInvEnough
                        for (FinBatchInventoryPO otherBatchInvPO : otherBatchInvtPOs) {
                            BigDecimal beginNum = otherBatchInvPO.getEndNum().abs();
                            //统一设置params
                            BigDecimal changeNum = BigDecimal.ZERO;
                            BigDecimal endNum = BigDecimal.ZERO;
                            BigDecimal beginWithTaxBcAmt = otherBatchInvPO.getEndWithTaxBcAmt();
                            BigDecimal beginWithoutTaxBcAmt = otherBatchInvPO.getEndWithoutTaxBcAmt();
                            BigDecimal beginTaxBcAmt = otherBatchInvPO.getEndTaxBcAmt();

                            BigDecimal changeWithTaxAmt = BigDecimal.ZERO;
                            BigDecimal changeWithTaxBcAmt = BigDecimal.ZERO;
                            BigDecimal changeWithoutTaxAmt = BigDecimal.ZERO;
                            BigDecimal changeWithoutTaxBcAmt = BigDecimal.ZERO;
                            BigDecimal changeTaxAmt = BigDecimal.ZERO;
                            BigDecimal changeTaxBcAmt = BigDecimal.ZERO;

                            BigDecimal endWithTaxBcAmt = BigDecimal.ZERO;
                            BigDecimal endWithoutTaxBcAmt = BigDecimal.ZERO;
                            BigDecimal endTaxBcAmt = BigDecimal.ZERO;

                            //批次结存数量和剩余要结算数量比较对比，剩余数量大的话
                            //结存数据大于剩余数量
                            if (otherBatchInvPO.getEndNum().compareTo(restNum) >= 0) {
                                changeNum = restNum.negate();
                                endNum = beginNum.subtract(changeNum.abs());
                                changeWithTaxAmt = FinNumUtils.to2Sacle(otherBatchInvPO.getCostWithTaxUnitAmt().abs().multiply(changeNum.abs()).negate());
                                changeWithTaxBcAmt = FinNumUtils.to2Sacle(otherBatchInvPO.getCostWithTaxUnitBcAmt().abs().multiply(changeNum.abs()).negate());
                                changeWithoutTaxAmt = FinNumUtils.to2Sacle(otherBatchInvPO.getCostWithoutTaxUnitAmt().abs().multiply(changeNum.abs()).negate());
                                changeWithoutTaxBcAmt = FinNumUtils.to2Sacle(otherBatchInvPO.getCostWithoutTaxUnitBcAmt().abs().multiply(changeNum.abs()).negate());
                                changeTaxAmt = changeWithTaxAmt.subtract(changeWithoutTaxAmt);
                                changeTaxBcAmt = changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);
                                endWithTaxBcAmt = otherBatchInvPO.getEndWithTaxBcAmt().subtract(changeWithTaxBcAmt.abs());
                                endWithoutTaxBcAmt = otherBatchInvPO.getEndWithoutTaxBcAmt().subtract(changeWithoutTaxBcAmt.abs());
                                endTaxBcAmt = endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);
                                otherBatchInvPO.setEndNum(endNum);
                                otherBatchInvPO.setEndWithTaxBcAmt(endWithTaxBcAmt);
                                otherBatchInvPO.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
                                otherBatchInvPO.setEndTaxBcAmt(endTaxBcAmt);
                            } else {//剩余数量大于结存数量
                                //吧当前批次消耗光，剩余数量要减去批次对应的结存数量
                                changeNum = otherBatchInvPO.getEndNum().negate();
                                endNum = BigDecimal.ZERO;
                                changeWithTaxBcAmt = otherBatchInvPO.getEndWithTaxBcAmt().negate();
                                changeWithoutTaxBcAmt = otherBatchInvPO.getEndWithoutTaxBcAmt().negate();
                                changeTaxBcAmt = changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);
                                endWithTaxBcAmt = BigDecimal.ZERO;
                                endWithoutTaxBcAmt = BigDecimal.ZERO;
                                endTaxBcAmt = endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);
                                otherBatchInvPO.setEndNum(endNum);
                                otherBatchInvPO.setEndWithTaxBcAmt(endWithTaxBcAmt);
                                otherBatchInvPO.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
                                otherBatchInvPO.setEndTaxBcAmt(endTaxBcAmt);
                            }
                            //避免除数为0
                            if (endNum.compareTo(BigDecimal.ZERO) != 0) {
                                otherBatchInvPO.setCostWithTaxUnitBcAmt(FinNumUtils.to6Sacle(endWithTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP)).abs());
                                otherBatchInvPO.setCostWithoutTaxUnitBcAmt(FinNumUtils.to6Sacle(endWithoutTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP)).abs());
                            }

                            if (settlementPartyType != null) {
                                otherBatchInvPO.setSettlementPartyType(settlementPartyType);
                            }
                            updatePOs.add(otherBatchInvPO);

                            FinBatchInventoryLogPO batchInventoryLogPO = new FinBatchInventoryLogPO();
                            if (settlementPartyType != null) {
                                batchInventoryLogPO.setSettlementPartyType(settlementPartyType);
                            }
                            batchInventoryLogPO.setBatchInventoryNo(otherBatchInvPO.getBatchInventoryNo());
                            batchInventoryLogPO.setBatchInventoryId(otherBatchInvPO.getId());
                            batchInventoryLogPO.setTurnoverType(2);
                            batchInventoryLogPO.setMpCode(otherBatchInvPO.getMpCode());
                            batchInventoryLogPO.setMpName(otherBatchInvPO.getMpName());
                            batchInventoryLogPO.setMpBarcode(otherBatchInvPO.getMpBarcode());
                            batchInventoryLogPO.setMpMeasureUnit(otherBatchInvPO.getMpMeasureUnit());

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
                            batchInventoryLogPO.setCostWithTaxUnitBcAmt(otherBatchInvPO.getCostWithTaxUnitBcAmt());
                            batchInventoryLogPO.setCostWithoutTaxUnitBcAmt(otherBatchInvPO.getCostWithoutTaxUnitBcAmt());
                            batchInventoryLogPO.setCostTaxRate(otherBatchInvPO.getCostTaxRate());

                            batchInventoryManage.setFinBatchInventoryLogPO(batchInventoryLogPO, whseInvtLogPO);
                            batchInventoryLogPO.setMerchantCode(otherBatchInvPO.getMerchantCode());
                            batchInventoryLogPO.setMerchantName(otherBatchInvPO.getMerchantName());
                            batchInventoryLogPO.setSupplierCode(otherBatchInvPO.getSupplierCode());
                            batchInventoryLogPO.setSupplierName(otherBatchInvPO.getSupplierName());
                            batchInventoryLogPO.setStoreCode(otherBatchInvPO.getStoreCode());
                            batchInventoryLogPO.setStoreName(otherBatchInvPO.getStoreName());
                            batchInventoryLogPO.setCurrencyCode(otherBatchInvPO.getCurrencyCode());
                            batchInventoryLogPO.setBcCurrencyCode(otherBatchInvPO.getBcCurrencyCode());
                            batchInventoryLogPO.setCurrencyName(otherBatchInvPO.getCurrencyName());
                            batchInventoryLogPO.setCreateSrcType(1);
                            batchInventoryLogPO.setMpSpec(otherBatchInvPO.getMpSpec());
                            insertLogPOs.add(batchInventoryLogPO);
                            // Same stopping rule as for the original batches. Example: rest 5 with
                            // other batches of 2 and 9: the first leaves 3, the second gives 3 and
                            // ends the loop.
                            if (changeNum.abs().compareTo(restNum) >= 0) {
                                restNum = BigDecimal.ZERO;
                                break;
                            } else {
                                restNum = restNum.subtract(changeNum.abs());
                            }
                        }
                    }
                }
                //然后进行数据库的插入，更新，和更新状态
                //更新批次库存
                batchInventoryManage.updateBatchInvtAndSumInvtWithTx(updatePOs);
                //插入批次流水处理数据
                batchInventoryManage.createBatchInvtLogWithSumInvtWithTx(insertLogPOs);
                //更新库存流水的批次库存状态
                whseInvtLogPO.setBatchInventoryCeateStatus(1);
                // Status 1 is saved only after the batch updates and the new log rows, which were
                // all computed in memory first.
                batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
                return;
            }
        } else {
            whseInvtLogPO.setBatchInventoryCeateStatus(-1);
            whseInvtLogPO.setBatchInventoryErrorMsg("找不到原单数据");
            batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
        }
    }
}
