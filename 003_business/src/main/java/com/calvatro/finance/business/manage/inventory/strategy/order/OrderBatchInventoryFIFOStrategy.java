/*
 * Adjusts per-batch inventory for one warehouse inventory log entry. Two outbound flows take the
 * product's stock from its batches oldest first, and a return flow puts stock back onto the
 * batches that the original order's shipment drew from. Each method first turns the log's quantity
 * into its absolute value. On any failed check it writes status -1 and a message back to the
 * warehouse log and returns without saving any batch. On success it changes the fetched batch
 * objects in place and builds one new batch log per touched batch, saves both lists through
 * batchInventoryManage, and only then marks the warehouse log with status 1.
 */
package com.calvatro.finance.business.manage.inventory.strategy.order;

import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.manage.inventory.BatchInventoryDataQryManage;
import com.calvatro.finance.business.manage.inventory.BatchInventoryManage;
import com.calvatro.finance.model.client.order.SoReturnDTO;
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
 * Registered under the bean name orderBatchInventoryFIFOStrategy, which is the name any by-name
 * lookup of this FIFO strategy must use.
 */
@Service("orderBatchInventoryFIFOStrategy")
public class OrderBatchInventoryFIFOStrategy implements OrderBatchInventoryStrategy {
	
	/**
	 * Injected by bean name; every batch query, batch and batch-log save, and warehouse-log status
	 * write in this class goes through it.
	 */
	@Resource(name="batchInventoryManage")
	private BatchInventoryManage  batchInventoryManage;
	
	/**
	 * Used only by the return flow, to turn the return bill code into the original order code.
	 */
	@Resource(name="batchInventoryDataQryManage")
	private BatchInventoryDataQryManage  batchInventoryDataQryManage;

	/**
	 * 先进先出出库
	 *
	 * @throws Exception
	 */
	@Override
	public void sioWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {
		// The quantity is written back as its magnitude, so an outbound quantity passed as -10 is
		// handled exactly like 10, and every later sum and comparison works on positive numbers.
		whseInvtLog.setStockNum(whseInvtLog.getStockNum().abs());
		// A zero quantity has nothing to take from any batch, so the log is marked failed (-1)
		// instead of succeeding with no batch rows.
		if(whseInvtLog.getStockNum().compareTo(BigDecimal.ZERO) == 0) {
			whseInvtLog.setBatchInventoryCeateStatus(-1);
			whseInvtLog.setBatchInventoryErrorMsg("数据异常，无法处理");
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
			return;
		}
		
		// 1.获取批次库存信息
		FinBatchInventoryPO batchInvtQuery = new FinBatchInventoryPO();
		batchInvtQuery.setWarehouseId(whseInvtLog.getWarehouseId());
		batchInvtQuery.setWarehouseCode(whseInvtLog.getWarehouseCode());
		batchInvtQuery.setMpId(whseInvtLog.getMerchantProductId());
		batchInvtQuery.setMoreZero(true);
		batchInvtQuery.setOrderByCreateTimeAsc(true);
		batchInvtQuery.setInventorySumFlag(2);
		// The batches returned here are the objects the loop changes and later saves, in the order
		// given by the query.
		List<FinBatchInventoryPO> batchInvtList = batchInventoryManage.queryWsheBatchInvtListForUpdate(batchInvtQuery);
		
		// 2.判断仓库批次库存是否足够，库存不够则记录错误日志
		boolean isWhseBacthInvEnough = true;
		if(CollectionUtils.isEmpty(batchInvtList)) {
			isWhseBacthInvEnough = false;
		} else {
			// Adds up the remaining quantity over all fetched batches; e.g. batches holding 4 and
			// 8 give 12, enough for a request of 10 but not for 13.
			BigDecimal batchInvtEndSum = BigDecimal.ZERO;
			for(FinBatchInventoryPO batchIntPO : batchInvtList) {
				batchInvtEndSum = batchInvtEndSum.add(batchIntPO.getEndNum().abs());
			}
			if(batchInvtEndSum.compareTo(whseInvtLog.getStockNum()) < 0) {
				isWhseBacthInvEnough = false;
			}
		}
		// A shortfall rejects the whole request: no batch is touched and no partial allocation is
		// saved.
		if(!isWhseBacthInvEnough) {
			whseInvtLog.setBatchInventoryCeateStatus(-1);
			whseInvtLog.setBatchInventoryErrorMsg("批次库存不足，无法销售订单出库");
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
			return;
		}
		
		List<FinBatchInventoryLogPO> insertLogList = new ArrayList<>();
		List<FinBatchInventoryPO> updateList = new ArrayList<>();
		
		// 3.按照批次时间先进先出更新相关库存数据
		if(isWhseBacthInvEnough) {
			// restNum is the quantity still to be taken; it shrinks by each batch's share until it
			// is covered.
			BigDecimal restNum = whseInvtLog.getStockNum().abs();
			
			for(FinBatchInventoryPO batchInv : batchInvtList) {
				// Begin values are read before the batch is changed below, so the batch log
				// records the state before this outbound step.
				BigDecimal beginNum = batchInv.getEndNum().abs();
				BigDecimal changeNum = BigDecimal.ZERO;
				BigDecimal endNum = BigDecimal.ZERO;
				BigDecimal beginWithTaxAmt = batchInv.getEndWithTaxBcAmt();
				BigDecimal beginWithoutTaxAmt = batchInv.getEndWithoutTaxBcAmt();
				BigDecimal beginTaxAmt = batchInv.getEndTaxBcAmt();
				BigDecimal changeWithTaxAmt = BigDecimal.ZERO;
				BigDecimal changeWithTaxBcAmt = BigDecimal.ZERO;
				BigDecimal changeWithoutTaxAmt = BigDecimal.ZERO;
				BigDecimal changeWithoutTaxBcAmt = BigDecimal.ZERO;
				BigDecimal changeTaxAmt = BigDecimal.ZERO;
				BigDecimal changeTaxBcAmt = BigDecimal.ZERO;
				BigDecimal endWithTaxAmt = BigDecimal.ZERO;
				BigDecimal endWithoutTaxAmt = BigDecimal.ZERO;
				BigDecimal endTaxAmt = BigDecimal.ZERO;
				
				// The batch holds at least the remainder, so only restNum is taken from it; e.g.
				// restNum 6 from a batch of 8 gives changeNum -6 and endNum 2.
				if(batchInv.getEndNum().compareTo(restNum) >= 0) {
					changeNum = restNum.negate();
					endNum = beginNum.subtract(changeNum.abs());

					// Each change amount is unit cost times the quantity taken, negated as an
					// outflow; e.g. 6 at a unit cost of 1.50 gives -9.00. The tax change is the
					// with-tax change minus the without-tax change.
					changeWithTaxAmt = FinNumUtils.to2Sacle(batchInv.getCostWithTaxUnitAmt().abs().multiply(changeNum.abs()).negate());
					changeWithTaxBcAmt = FinNumUtils.to2Sacle(batchInv.getCostWithTaxUnitBcAmt().abs().multiply(changeNum.abs()).negate());
					changeWithoutTaxAmt = FinNumUtils.to2Sacle(batchInv.getCostWithoutTaxUnitAmt().abs().multiply(changeNum.abs()).negate());
					changeWithoutTaxBcAmt = FinNumUtils.to2Sacle(batchInv.getCostWithoutTaxUnitBcAmt().abs().multiply(changeNum.abs()).negate());
					changeTaxAmt = changeWithTaxAmt.subtract(changeWithoutTaxAmt);
					changeTaxBcAmt = changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);

					// End amounts are the batch's previous base-currency balance minus the size of
					// the outflow, and the end tax is derived from the two end amounts rather than
					// updated on its own.
					endWithTaxAmt = batchInv.getEndWithTaxBcAmt().subtract(changeWithTaxBcAmt.abs());
					endWithoutTaxAmt = batchInv.getEndWithoutTaxBcAmt().subtract(changeWithoutTaxBcAmt.abs());
					endTaxAmt = endWithTaxAmt.subtract(endWithoutTaxAmt);

					batchInv.setEndNum(endNum);
					batchInv.setEndWithTaxBcAmt(endWithTaxAmt);
					batchInv.setEndWithoutTaxBcAmt(endWithoutTaxAmt);
					batchInv.setEndTaxBcAmt(endTaxAmt);
				} else {
					// The batch holds less than the remainder, so it is emptied: the change is its
					// whole quantity and its whole remaining base-currency amounts, not unit cost
					// times quantity, which leaves both quantity and amounts at exactly zero.
					changeNum = batchInv.getEndNum().negate();
					endNum = BigDecimal.ZERO;
					changeWithTaxBcAmt = batchInv.getEndWithTaxBcAmt().negate();
					changeWithoutTaxBcAmt = batchInv.getEndWithoutTaxBcAmt().negate();
					changeTaxBcAmt = changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);
					changeTaxAmt = changeWithTaxAmt.subtract(changeWithoutTaxAmt);
					endWithTaxAmt = BigDecimal.ZERO;
					endWithoutTaxAmt = BigDecimal.ZERO;
					endTaxAmt = BigDecimal.ZERO;
					
					batchInv.setEndNum(endNum);
					batchInv.setEndWithTaxBcAmt(endWithTaxAmt);
					batchInv.setEndWithoutTaxBcAmt(endWithoutTaxAmt);
					batchInv.setEndTaxBcAmt(endTaxAmt);
				}
				
				// Added whether the batch was emptied or only partly drawn; every batch visited
				// before the loop exits gets saved.
				updateList.add(batchInv);
				
				// 出库库存日志
				FinBatchInventoryLogPO batchInventoryLog = new FinBatchInventoryLogPO();
				// One outbound log per touched batch, holding begin, change and end quantity and
				// amounts, plus the batch's descriptive, merchant, supplier, store and currency
				// fields.
				batchInventoryLog.setBatchInventoryNo(batchInv.getBatchInventoryNo());
				batchInventoryLog.setBatchInventoryId(batchInv.getId());
				// Turnover type 2 marks outbound entries; the return flow searches for this value.
				batchInventoryLog.setTurnoverType(2);
				batchInventoryLog.setMpCode(batchInv.getMpCode());
				batchInventoryLog.setMpName(batchInv.getMpName());
				batchInventoryLog.setMpBarcode(batchInv.getMpBarcode());
				batchInventoryLog.setMpMeasureUnit(batchInv.getMpMeasureUnit());
				batchInventoryLog.setBeginNum(beginNum);
				batchInventoryLog.setChangeNum(changeNum);
				batchInventoryLog.setEndNum(endNum);
				batchInventoryLog.setBeginWithTaxBcAmt(beginWithTaxAmt);
				batchInventoryLog.setBeginWithoutTaxBcAmt(beginWithoutTaxAmt);
				batchInventoryLog.setBeginTaxBcAmt(beginTaxAmt);
				batchInventoryLog.setChangeWithTaxBcAmt(changeWithTaxBcAmt);
				batchInventoryLog.setChangeWithTaxAmt(changeWithTaxAmt);
				batchInventoryLog.setChangeWithoutTaxBcAmt(changeWithoutTaxBcAmt);
				batchInventoryLog.setChangeWithoutTaxAmt(changeWithoutTaxAmt);
				batchInventoryLog.setChangeTaxBcAmt(changeTaxBcAmt);
				batchInventoryLog.setChangeTaxAmt(changeTaxAmt);
				batchInventoryLog.setEndWithTaxBcAmt(endWithTaxAmt);
				batchInventoryLog.setEndWithoutTaxBcAmt(endWithoutTaxAmt);
				batchInventoryLog.setEndTaxBcAmt(endTaxAmt);
				batchInventoryLog.setCostWithTaxUnitBcAmt(batchInv.getCostWithTaxUnitAmt());
				batchInventoryLog.setCostWithoutTaxUnitBcAmt(batchInv.getCostWithoutTaxUnitAmt());
				batchInventoryLog.setCostTaxRate(batchInv.getCostTaxRate());
				batchInventoryLog.setMerchantCode(batchInv.getMerchantCode());
				batchInventoryLog.setMerchantName(batchInv.getMerchantName());
				batchInventoryLog.setSupplierCode(batchInv.getSupplierCode());
				batchInventoryLog.setSupplierName(batchInv.getSupplierName());
				batchInventoryLog.setStoreCode(batchInv.getStoreCode());
				batchInventoryLog.setStoreName(batchInv.getStoreName());
				batchInventoryLog.setCurrencyCode(batchInv.getCurrencyCode());
				batchInventoryLog.setCurrencyName(batchInv.getCurrencyName());
				batchInventoryLog.setBcCurrencyCode(batchInv.getBcCurrencyCode());
				batchInventoryLog.setExchangeRate(batchInv.getExchangeRate());
				// Source type 1 is also one of the filters the return flow uses to find these
				// logs.
				batchInventoryLog.setCreateSrcType(1);
				batchInventoryLog.setMpSpec(batchInv.getMpSpec());
				// The remaining log fields are filled by the manage layer from the warehouse log
				// entry.
				batchInventoryManage.setFinBatchInventoryLogPO(batchInventoryLog,whseInvtLog);

				insertLogList.add(batchInventoryLog);
				
				// Ends once a batch's share covers the remainder. E.g. 10 over batches of 4 then
				// 8: the first is emptied (restNum 6), the second gives 6 and the loop breaks,
				// leaving any later batches untouched.
				if(changeNum.abs().compareTo(restNum) >= 0) {
					restNum = BigDecimal.ZERO;
					break;
				} else {
					restNum = restNum.subtract(changeNum.abs());
				}
			}
		}
		
		// 4.持久化变更
		batchInventoryManage.updateBatchInvtAndSumInvtWithTx(updateList);
		batchInventoryManage.createBatchInvtLogWithSumInvtWithTx(insertLogList);
		// Success is written only after both save calls return; an exception from either leaves
		// the method before the log is marked.
		whseInvtLog.setBatchInventoryCeateStatus(1);
		batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
	}
	
	/**
	 * 先进先出发货出库
	 *
	 * @throws Exception
	 */
	@Override
	public void sdoWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {
		// Follows the same normalization, checks and FIFO allocation as sioWithTx, so the worked
		// numbers given there hold here too.
		whseInvtLog.setStockNum(whseInvtLog.getStockNum().abs());
		if(whseInvtLog.getStockNum().compareTo(BigDecimal.ZERO) == 0) {
			whseInvtLog.setBatchInventoryCeateStatus(-1);
			whseInvtLog.setBatchInventoryErrorMsg("数据异常，无法处理");
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
			return;
		}
		
		// 1.获取批次库存信息
		FinBatchInventoryPO batchInvtQuery = new FinBatchInventoryPO();
		batchInvtQuery.setWarehouseId(whseInvtLog.getWarehouseId());
		batchInvtQuery.setWarehouseCode(whseInvtLog.getWarehouseCode());
		batchInvtQuery.setMpId(whseInvtLog.getMerchantProductId());
		batchInvtQuery.setMoreZero(true);
		batchInvtQuery.setOrderByCreateTimeAsc(true);
		batchInvtQuery.setInventorySumFlag(2);
		// Batches are fetched oldest first for this warehouse and product, as in the
		// sales-outbound flow.
		List<FinBatchInventoryPO> batchInvtList = batchInventoryManage.queryWsheBatchInvtListForUpdate(batchInvtQuery);
		
		// 2.判断仓库批次库存是否足够，库存不够则记录错误日志
		boolean isWhseBacthInvEnough = true;
		if(CollectionUtils.isEmpty(batchInvtList)) {
			isWhseBacthInvEnough = false;
		} else {
			BigDecimal batchInvtEndSum = BigDecimal.ZERO;
			for(FinBatchInventoryPO batchInt : batchInvtList) {
				batchInvtEndSum = batchInvtEndSum.add(batchInt.getEndNum().abs());
			}
			// Requests above the summed remaining quantity are rejected before any batch is
			// changed.
			if(batchInvtEndSum.compareTo(whseInvtLog.getStockNum()) < 0) {
				isWhseBacthInvEnough = false;
			}
		}

		if(!isWhseBacthInvEnough) {
			whseInvtLog.setBatchInventoryCeateStatus(-1);
			whseInvtLog.setBatchInventoryErrorMsg("批次库存不足，无法销售订单出库");
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
			return;
		}
		
		List<FinBatchInventoryLogPO> insertLogList = new ArrayList<>();
		List<FinBatchInventoryPO> updateList = new ArrayList<>();
		
		// 3.按照批次时间先进先出更新相关库存数据
		if(isWhseBacthInvEnough) {
			// Quantity still to be taken from the batches in FIFO order.
			BigDecimal restNum = whseInvtLog.getStockNum().abs();
			
			for(FinBatchInventoryPO batchInv : batchInvtList) {
				BigDecimal beginNum = batchInv.getEndNum().abs();
				BigDecimal changeNum = BigDecimal.ZERO;
				BigDecimal endNum = BigDecimal.ZERO;
				BigDecimal beginWithTaxBcAmt = batchInv.getEndWithTaxBcAmt();
				BigDecimal beginWithoutTaxBcAmt = batchInv.getEndWithoutTaxBcAmt();
				BigDecimal beginTaxBcAmt = batchInv.getEndTaxBcAmt();
				BigDecimal changeWithTaxAmt = BigDecimal.ZERO;
				BigDecimal changeWithTaxBcAmt = BigDecimal.ZERO;
				BigDecimal changeWithoutTaxAmt = BigDecimal.ZERO;
				BigDecimal changeWithoutTaxBcAmt = BigDecimal.ZERO;
				BigDecimal changeTaxAmt = BigDecimal.ZERO;
				BigDecimal changeTaxBcAmt = BigDecimal.ZERO;
				BigDecimal endWithTaxBcAmt = BigDecimal.ZERO;
				BigDecimal endWithoutTaxBcAmt = BigDecimal.ZERO;
				BigDecimal endTaxBcAmt = BigDecimal.ZERO;
				
				// Partial take: only the remainder leaves this batch, and its amounts are unit
				// cost times that quantity.
				if(batchInv.getEndNum().compareTo(restNum) >= 0) {
					changeNum = restNum.negate();
					endNum = beginNum.subtract(changeNum.abs());

					changeWithTaxAmt = FinNumUtils.to2Sacle(batchInv.getCostWithTaxUnitAmt().abs().multiply(changeNum.abs()).negate());
					changeWithTaxBcAmt = FinNumUtils.to2Sacle(batchInv.getCostWithTaxUnitBcAmt().abs().multiply(changeNum.abs()).negate());
					changeWithoutTaxAmt = FinNumUtils.to2Sacle(batchInv.getCostWithoutTaxUnitAmt().abs().multiply(changeNum.abs()).negate());
					changeWithoutTaxBcAmt = FinNumUtils.to2Sacle(batchInv.getCostWithoutTaxUnitBcAmt().abs().multiply(changeNum.abs()).negate());
					changeTaxAmt = changeWithTaxAmt.subtract(changeWithoutTaxAmt);
					changeTaxBcAmt = changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);

					endWithTaxBcAmt = batchInv.getEndWithTaxBcAmt().subtract(changeWithTaxBcAmt.abs());
					endWithoutTaxBcAmt = batchInv.getEndWithoutTaxBcAmt().subtract(changeWithoutTaxBcAmt.abs());
					endTaxBcAmt = endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);
					
					batchInv.setEndNum(endNum);
					batchInv.setEndWithTaxBcAmt(endWithTaxBcAmt);
					batchInv.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
					batchInv.setEndTaxBcAmt(endTaxBcAmt);
				} else {
					// The batch is emptied. endNum is begin minus the whole quantity taken, and
					// the base-currency change equals the full remaining balance. The non-base
					// change amounts stay at zero in this branch.
					changeNum = batchInv.getEndNum().negate();
					endNum = beginNum.subtract(changeNum.abs());
					changeWithTaxBcAmt = batchInv.getEndWithTaxBcAmt().negate();
					changeWithoutTaxBcAmt = batchInv.getEndWithoutTaxBcAmt().negate();
					changeTaxBcAmt = changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);
					endWithTaxBcAmt = BigDecimal.ZERO;
					endWithoutTaxBcAmt = BigDecimal.ZERO;
					endTaxBcAmt = endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);
					
					batchInv.setEndNum(endNum);
					batchInv.setEndWithTaxBcAmt(endWithTaxBcAmt);
					batchInv.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
					batchInv.setEndTaxBcAmt(endTaxBcAmt);
				}
				
				// The changed batch is queued for saving, and its log entry below records the
				// before and after values.
				updateList.add(batchInv);
				
				// 出库库存日志
				FinBatchInventoryLogPO batchInventoryLog = new FinBatchInventoryLogPO();
				batchInventoryLog.setBatchInventoryNo(batchInv.getBatchInventoryNo());
				batchInventoryLog.setBatchInventoryId(batchInv.getId());
				// Outbound entry; type 2 together with source type 1 is what riWithTx later looks
				// for.
				batchInventoryLog.setTurnoverType(2);
				batchInventoryLog.setMpCode(batchInv.getMpCode());
				batchInventoryLog.setMpName(batchInv.getMpName());
				batchInventoryLog.setMpBarcode(batchInv.getMpBarcode());
				batchInventoryLog.setMpMeasureUnit(batchInv.getMpMeasureUnit());
				batchInventoryLog.setBeginNum(beginNum);
				batchInventoryLog.setChangeNum(changeNum);
				batchInventoryLog.setEndNum(endNum);
				batchInventoryLog.setBeginWithTaxBcAmt(beginWithTaxBcAmt);
				batchInventoryLog.setBeginWithoutTaxBcAmt(beginWithoutTaxBcAmt);
				batchInventoryLog.setBeginTaxBcAmt(beginTaxBcAmt);
				batchInventoryLog.setChangeWithTaxAmt(changeWithTaxAmt);
				batchInventoryLog.setChangeWithTaxBcAmt(changeWithTaxBcAmt);
				batchInventoryLog.setChangeWithoutTaxAmt(changeWithoutTaxAmt);
				batchInventoryLog.setChangeWithoutTaxBcAmt(changeWithoutTaxBcAmt);
				batchInventoryLog.setChangeTaxAmt(changeTaxAmt);
				batchInventoryLog.setChangeTaxBcAmt(changeTaxBcAmt);
				batchInventoryLog.setEndWithTaxBcAmt(endWithTaxBcAmt);
				batchInventoryLog.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
				batchInventoryLog.setEndTaxBcAmt(endTaxBcAmt);
				batchInventoryLog.setCostWithTaxUnitBcAmt(batchInv.getCostWithTaxUnitAmt());
				batchInventoryLog.setCostWithoutTaxUnitBcAmt(batchInv.getCostWithoutTaxUnitAmt());
				batchInventoryLog.setCostTaxRate(batchInv.getCostTaxRate());
				batchInventoryLog.setMerchantCode(batchInv.getMerchantCode());
				batchInventoryLog.setMerchantName(batchInv.getMerchantName());
				batchInventoryLog.setSupplierCode(batchInv.getSupplierCode());
				batchInventoryLog.setSupplierName(batchInv.getSupplierName());
				batchInventoryLog.setStoreCode(batchInv.getStoreCode());
				batchInventoryLog.setStoreName(batchInv.getStoreName());
				batchInventoryLog.setCurrencyCode(batchInv.getCurrencyCode());
				batchInventoryLog.setCurrencyName(batchInv.getCurrencyName());
				batchInventoryLog.setBcCurrencyCode(batchInv.getBcCurrencyCode());
				batchInventoryLog.setExchangeRate(batchInv.getExchangeRate());
				batchInventoryLog.setCreateSrcType(1);
				batchInventoryLog.setMpSpec(batchInv.getMpSpec());
				batchInventoryManage.setFinBatchInventoryLogPO(batchInventoryLog,whseInvtLog);

				insertLogList.add(batchInventoryLog);
				
				// Stops after the batch whose share covers the rest; otherwise the taken quantity
				// is subtracted and the next, newer batch is used.
				if(changeNum.abs().compareTo(restNum) >= 0) {
					restNum = BigDecimal.ZERO;
					break;
				} else {
					restNum = restNum.subtract(changeNum.abs());
				}

			}
		}
		
		// 4.持久化变更
		batchInventoryManage.updateBatchInvtAndSumInvtWithTx(updateList);
		batchInventoryManage.createBatchInvtLogWithSumInvtWithTx(insertLogList);
		// Marked successful only after the batch updates and log inserts have both been issued.
		whseInvtLog.setBatchInventoryCeateStatus(1);
		batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
	}
	
	/**
	 * 先进先出退货
	 *
	 * @throws Exception
	 */
	@Override
	public void riWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {
		// The returned quantity is kept as a magnitude; zero is rejected, as in the outbound
		// flows.
		whseInvtLog.setStockNum(whseInvtLog.getStockNum().abs());
		if(whseInvtLog.getStockNum().compareTo(BigDecimal.ZERO) == 0) {
			whseInvtLog.setBatchInventoryErrorMsg("数据异常，无法处理");
			whseInvtLog.setBatchInventoryCeateStatus(-1);
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
			return;
		}
		
		// 1.根据仓库库存日志BillCode获取原始订单编号
		String orderCode = "";
		// Looks up the return record by the warehouse log's bill code to find the order it returns
		// against.
		SoReturnDTO soReturnDTO = new SoReturnDTO();
		soReturnDTO.setReturnCode(whseInvtLog.getBillCode());
		List<SoReturnDTO> soReturnList = batchInventoryDataQryManage.queryOrderROList(soReturnDTO);
		// Only the first matching return row is used; no row or a blank order code fails the
		// entry.
		if(CollectionUtils.isEmpty(soReturnList) || StringUtils.isBlank(soReturnList.get(0).getOrderCode())) {
			whseInvtLog.setBatchInventoryCeateStatus(-1);
			whseInvtLog.setBatchInventoryErrorMsg("找不到原单数据");
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
			return;
		}
		orderCode = soReturnList.get(0).getOrderCode();
		
		List<Long> oldBatchInvIds = new ArrayList<>();
		// Finds the original shipment's batch logs for this order and product: outbound type 2,
		// business code SDO, source type 1. The cost-amount-descending flag fixes the order in
		// which those batches are refilled below.
		FinBatchInventoryLogPO oldBatchInvtLogQueryPO = new FinBatchInventoryLogPO();
		oldBatchInvtLogQueryPO.setBillCode(orderCode);
		oldBatchInvtLogQueryPO.setMpId(whseInvtLog.getMerchantProductId());
		oldBatchInvtLogQueryPO.setTurnoverType(2);
		oldBatchInvtLogQueryPO.setBusinessCode("SDO");
		oldBatchInvtLogQueryPO.setCreateSrcType(1);
		oldBatchInvtLogQueryPO.setOrderByCostAmtDesc(true);
		List<FinBatchInventoryLogPO> oldBatchInvtLogList = batchInventoryManage.queryBatchInventoryLogList(oldBatchInvtLogQueryPO);
		if(CollectionUtils.isEmpty(oldBatchInvtLogList)) {
			whseInvtLog.setBatchInventoryCeateStatus(-1);
			whseInvtLog.setBatchInventoryErrorMsg("the.original.batch.pipelining.data.could.not.be.found");
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
			return;
		}
		
		// Collects the batch id of each original log so the affected batches can be fetched in one
		// query.
		for(FinBatchInventoryLogPO oldBatchInvtLog : oldBatchInvtLogList) {
			oldBatchInvIds.add(oldBatchInvtLog.getBatchInventoryId());
		}
		
		// 2.根据批次库存日志明细数据中的批次库存ID获取批次库存数据
		FinBatchInventoryPO batchInvtQueryPO = new FinBatchInventoryPO();
		// Batches are selected by id alone, with no warehouse or product condition, since the ids
		// already come from this product's shipment logs.
		batchInvtQueryPO.setIdList(oldBatchInvIds);
		List<FinBatchInventoryPO> oldBatchInvtList = batchInventoryManage.queryWsheBatchInvtListForUpdate(batchInvtQueryPO);
		if(CollectionUtils.isEmpty(oldBatchInvtList)) {
			whseInvtLog.setBatchInventoryCeateStatus(-1);
			whseInvtLog.setBatchInventoryErrorMsg("找不到原批次数据");
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
			return;
		}
		
		List<FinBatchInventoryLogPO> insertLogList = new ArrayList<>();
		List<FinBatchInventoryPO> updateList = new ArrayList<>();
		
		// 3.按照原出库批次流水回补相关库存数据
		BigDecimal restNum = whseInvtLog.getStockNum().abs();
		for(int i = 0; i < oldBatchInvtLogList.size(); i++) {
			FinBatchInventoryLogPO oldBatchInvtLogPO = oldBatchInvtLogList.get(i);
			FinBatchInventoryPO oldBatchInvt = null;
			// Finds the fetched batch whose id matches the log's batch id by linear search; Long
			// ids are compared with equals, not ==.
			for(FinBatchInventoryPO finBatchInventory : oldBatchInvtList) {
				if(finBatchInventory.getId().equals(oldBatchInvtLogPO.getBatchInventoryId())) {
					oldBatchInvt = finBatchInventory;
					break;
				}
			}
			
			// The begin state is the batch's current balance, which may already reflect later
			// movements after the original shipment.
			BigDecimal beginNum = oldBatchInvt.getEndNum();
			BigDecimal changeNum = BigDecimal.ZERO;
			BigDecimal endNum = BigDecimal.ZERO;
			BigDecimal beginWithTaxAmt = oldBatchInvt.getEndWithTaxBcAmt();
			BigDecimal beginWithoutTaxAmt = oldBatchInvt.getEndWithoutTaxBcAmt();
			BigDecimal beginTaxAmt = oldBatchInvt.getEndTaxBcAmt();
			BigDecimal changeWithTaxAmt = BigDecimal.ZERO;
			BigDecimal changeWithTaxBcAmt = BigDecimal.ZERO;
			BigDecimal changeWithoutTaxAmt = BigDecimal.ZERO;
			BigDecimal changeWithoutTaxBcAmt = BigDecimal.ZERO;
			BigDecimal changeTaxAmt = BigDecimal.ZERO;
			BigDecimal changeTaxBcAmt = BigDecimal.ZERO;
			BigDecimal endWithTaxBcAmt = BigDecimal.ZERO;
			BigDecimal endWithoutTaxBcAmt = BigDecimal.ZERO;
			BigDecimal endTaxBcAmt = BigDecimal.ZERO;
			
			// Puts back the smaller of what the original log took and what remains. E.g. returning
			// 5 over logs that took 3 then 4: the first gets 3 (restNum 2), the second gets 2.
			if(oldBatchInvtLogPO.getChangeNum().abs().compareTo(restNum) >= 0) {
				changeNum = restNum;
			} else {
				changeNum = oldBatchInvtLogPO.getChangeNum().abs();
			}
			// Returned quantity is added, so the change is positive here, unlike the negative
			// outbound changes.
			endNum = beginNum.add(changeNum);
			// The change amounts come from the original log's with-tax and without-tax change
			// amounts, taken as magnitudes, and are added to the batch's end balances.
			changeWithTaxAmt = FinNumUtils.to2Sacle(oldBatchInvtLogPO.getChangeWithTaxAmt().abs());
			changeWithoutTaxAmt = FinNumUtils.to2Sacle(oldBatchInvtLogPO.getChangeWithoutTaxAmt().abs());
			changeTaxAmt = changeWithTaxAmt.subtract(changeWithoutTaxAmt);
			endWithTaxBcAmt = oldBatchInvt.getEndWithTaxBcAmt().add(changeWithTaxAmt.abs());
			endWithoutTaxBcAmt = oldBatchInvt.getEndWithoutTaxBcAmt().add(changeWithoutTaxAmt.abs());
			endTaxBcAmt = endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);

			oldBatchInvt.setEndNum(endNum);
			oldBatchInvt.setEndWithTaxBcAmt(endWithTaxBcAmt);
			oldBatchInvt.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
			oldBatchInvt.setEndTaxBcAmt(endTaxBcAmt);
			// Unit costs are recomputed from the new balances only when the quantity is non-zero,
			// which avoids dividing by zero. E.g. 30.00 over 4 gives 7.500000 at six places,
			// rounded half up.
			if(endNum.compareTo(BigDecimal.ZERO) != 0) {
				oldBatchInvt.setCostWithTaxUnitBcAmt(FinNumUtils.to6Sacle(endWithTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP)).abs());
				oldBatchInvt.setCostWithoutTaxUnitAmt(FinNumUtils.to6Sacle(endWithoutTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP)).abs());
			}
			
			// The batch is queued for saving with its new balance and recomputed unit costs.
			updateList.add(oldBatchInvt);
			
			// 入库库存日志
			FinBatchInventoryLogPO batchInventoryLog = new FinBatchInventoryLogPO();
			// One inbound log per batch refilled, recording its state before and after the return.
			batchInventoryLog.setBatchInventoryNo(oldBatchInvt.getBatchInventoryNo());
			batchInventoryLog.setBatchInventoryId(oldBatchInvt.getId());
			// Turnover type 1 marks this as inbound; the lookup above selects only type 2, so
			// these entries are never picked up as shipment logs by a later return.
			batchInventoryLog.setTurnoverType(1);
			batchInventoryLog.setMpCode(oldBatchInvt.getMpCode());
			batchInventoryLog.setMpName(oldBatchInvt.getMpName());
			batchInventoryLog.setMpBarcode(oldBatchInvt.getMpBarcode());
			batchInventoryLog.setMpMeasureUnit(oldBatchInvtLogPO.getMpMeasureUnit());
			batchInventoryLog.setBeginNum(beginNum);
			batchInventoryLog.setChangeNum(changeNum);
			batchInventoryLog.setEndNum(endNum);
			batchInventoryLog.setBeginWithTaxBcAmt(beginWithTaxAmt);
			batchInventoryLog.setBeginWithoutTaxBcAmt(beginWithoutTaxAmt);
			batchInventoryLog.setBeginTaxBcAmt(beginTaxAmt);
			batchInventoryLog.setChangeWithTaxAmt(changeWithTaxAmt);
			batchInventoryLog.setChangeWithTaxBcAmt(changeWithTaxBcAmt);
			batchInventoryLog.setChangeWithoutTaxAmt(changeWithoutTaxAmt);
			batchInventoryLog.setChangeWithoutTaxBcAmt(changeWithoutTaxBcAmt);
			batchInventoryLog.setChangeTaxAmt(changeTaxAmt);
			batchInventoryLog.setChangeTaxBcAmt(changeTaxAmt);
			batchInventoryLog.setEndWithTaxBcAmt(endWithTaxBcAmt);
			batchInventoryLog.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
			batchInventoryLog.setEndTaxBcAmt(endTaxBcAmt);
			// Unit costs and tax rate are copied from the original outbound log, not from the
			// values just recomputed on the batch.
			batchInventoryLog.setCostWithTaxUnitBcAmt(oldBatchInvtLogPO.getCostWithTaxUnitBcAmt());
			batchInventoryLog.setCostWithoutTaxUnitBcAmt(oldBatchInvtLogPO.getCostWithoutTaxUnitBcAmt());
			batchInventoryLog.setCostTaxRate(oldBatchInvtLogPO.getCostTaxRate());
			batchInventoryLog.setMerchantCode(oldBatchInvt.getMerchantCode());
			batchInventoryLog.setMerchantName(oldBatchInvt.getMerchantName());
			batchInventoryLog.setSupplierCode(oldBatchInvt.getSupplierCode());
			batchInventoryLog.setSupplierName(oldBatchInvt.getSupplierName());
			batchInventoryLog.setStoreCode(oldBatchInvt.getStoreCode());
			batchInventoryLog.setStoreName(oldBatchInvt.getStoreName());
			batchInventoryLog.setCurrencyCode(oldBatchInvt.getCurrencyCode());
			batchInventoryLog.setCurrencyName(oldBatchInvt.getCurrencyName());
			batchInventoryLog.setBcCurrencyCode(oldBatchInvt.getBcCurrencyCode());
			batchInventoryLog.setExchangeRate(oldBatchInvt.getExchangeRate());
			batchInventoryLog.setCreateSrcType(1);
			batchInventoryLog.setMpSpec(oldBatchInvt.getMpSpec());
			batchInventoryManage.setFinBatchInventoryLogPO(batchInventoryLog,whseInvtLog);
			insertLogList.add(batchInventoryLog);
			
			// Stops once the returned quantity is fully placed; logs past that point leave their
			// batches unchanged.
			if(changeNum.abs().compareTo(restNum.abs()) >= 0) {
				restNum = BigDecimal.ZERO;
				break;
			} else {
				restNum = restNum.abs().subtract(changeNum.abs());
			}
		}
		
		// 4.持久化变更
		batchInventoryManage.updateBatchInvtAndSumInvtWithTx(updateList);
		batchInventoryManage.createBatchInvtLogWithSumInvtWithTx(insertLogList);
		// The return is marked successful only after the refilled batches and their logs have been
		// handed to the manage layer.
		whseInvtLog.setBatchInventoryCeateStatus(1);
		batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
	}

}
