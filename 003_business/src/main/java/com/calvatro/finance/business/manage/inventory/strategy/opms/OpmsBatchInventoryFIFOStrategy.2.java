package com.calvatro.finance.business.manage.inventory.strategy.opms;

import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.manage.inventory.BatchInventoryDataQryManage;
import com.calvatro.finance.business.manage.inventory.BatchInventoryManage;
import com.calvatro.finance.model.client.opms.PurchaseReturnProductDTO;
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
 * FIFO batch inventory strategy for OPMS. The purchase-return flow locates the
 * original receipt batches, draws stock from them first and then from the
 * other batches of the warehouse in creation order, and writes the resulting
 * batch and log records.
 */
@Service("opmsBatchInventoryFIFOStrategy")
public class OpmsBatchInventoryFIFOStrategy implements OpmsBatchInventoryStrategy {

	@Resource(name = "batchInventoryManage")
	private BatchInventoryManage batchInventoryManage;

	@Resource(name = "batchInventoryDataQryManage")
	private BatchInventoryDataQryManage batchInventoryDataQryManage;

	/**
	 * Purchase-return deduction. The return quantity is taken from the receipt's batches first and
	 * then from other warehouse batches, oldest first. One update and one log row are produced per
	 * batch touched, and the warehouse log status is set to 1 on success or -1 on failure.
	 */
	@Override
	public void poroWithTx(FinWarehouseInventoryLogPO whseInvtLogPO) throws Exception {
		// The method returns without changing the warehouse log status whenever checkData reports
		// false.
		if (!checkData(whseInvtLogPO)) {
			return;
		}
		PurchaseReturnProductDTO queryPRProductDTO = new PurchaseReturnProductDTO();
		queryPRProductDTO.setReturnCode(whseInvtLogPO.getBillCode());
		queryPRProductDTO.setMpId(whseInvtLogPO.getMerchantProductId());
		List<PurchaseReturnProductDTO> purchaseReturnProductDTOs = batchInventoryDataQryManage
				.queryOpmsPOReturnProdcutList(queryPRProductDTO);
		// Only the first returned row is used. An empty result or a blank receive code falls
		// through to the else branch and marks the log failed.
		if (!CollectionUtils.isEmpty(purchaseReturnProductDTOs)
				&& !StringUtils.isBlank(purchaseReturnProductDTOs.get(0).getReceiveCode())) {
			// The settlement party type from this row is copied onto every batch and log below.
			PurchaseReturnProductDTO poReturnDataDTO = purchaseReturnProductDTOs.get(0);

			// 按照原单找入库单的批次
			List<String> oldBatchInvtNos = new ArrayList<>();
			List<Long> oldBatchInvtIds = new ArrayList<>();
			FinBatchInventoryLogPO oldBatchInvtLogQueryPO = new FinBatchInventoryLogPO();
			oldBatchInvtLogQueryPO.setBillCode(poReturnDataDTO.getReceiveCode());
			oldBatchInvtLogQueryPO.setMpId(whseInvtLogPO.getMerchantProductId());
			// These filter values select the receipt's own log rows. The logs written below use
			// turnover type 2, so they are never matched here as receipt rows.
			oldBatchInvtLogQueryPO.setTurnoverType(1);
			oldBatchInvtLogQueryPO.setBusinessCode("POI");
			oldBatchInvtLogQueryPO.setCreateSrcType(1);
			List<FinBatchInventoryLogPO> oldBatchInvtLogPOs = batchInventoryManage
					.queryBatchInventoryLogList(oldBatchInvtLogQueryPO);
			if (!CollectionUtils.isEmpty(oldBatchInvtLogPOs)) {
				for (FinBatchInventoryLogPO oldBatchInvtLogPO : oldBatchInvtLogPOs) {
					oldBatchInvtNos.add(oldBatchInvtLogPO.getBatchInventoryNo());
					oldBatchInvtIds.add(oldBatchInvtLogPO.getBatchInventoryId());
				}
			}

			// 判断原单的批次是否足够
			boolean isOldBacthInvEnough = false;
			// 判断其它批次是否足够
			boolean isWhseBacthInvEnough = false;
			BigDecimal changeSotckNum = whseInvtLogPO.getStockNum();
			BigDecimal oldBatchEndSum = BigDecimal.ZERO;
			BigDecimal otherBatchEndSum = BigDecimal.ZERO;
			FinBatchInventoryPO oldBatchInvtQueryPO = new FinBatchInventoryPO();
			oldBatchInvtQueryPO.setIdList(oldBatchInvtIds);
			oldBatchInvtQueryPO.setMoreZero(true);
			List<FinBatchInventoryPO> oldBatchInvtPOs = batchInventoryManage
					.queryWsheBatchInvtListForUpdate(oldBatchInvtQueryPO);
			for (FinBatchInventoryPO oldBatchInvtPO : oldBatchInvtPOs) {
				// Batches with a null end quantity add nothing to the sum.
				if (oldBatchInvtPO.getEndNum() != null) {
					oldBatchEndSum = oldBatchEndSum.add(oldBatchInvtPO.getEndNum());
				}
			}
			// Equality counts as enough, so other batches are neither queried nor touched. For
			// example, receipt batches of 3 and 2 against a return of 5 suffice.
			if (oldBatchEndSum.compareTo(changeSotckNum) >= 0) {
				isOldBacthInvEnough = true;
			}

			List<FinBatchInventoryPO> otherBatchInvtPOs = null;

			// 原单批次不够时，校验其它批次是否足够
			if (!isOldBacthInvEnough) {
				FinBatchInventoryPO otherbatchInvtQueryPO = new FinBatchInventoryPO();
				otherbatchInvtQueryPO.setWarehouseId(whseInvtLogPO.getWarehouseId());
				otherbatchInvtQueryPO.setWarehouseCode(whseInvtLogPO.getWarehouseCode());
				otherbatchInvtQueryPO.setMpId(whseInvtLogPO.getMerchantProductId());
				// Receipt batches are excluded so that no batch is counted or drawn twice.
				otherbatchInvtQueryPO.setIdListNotIn(oldBatchInvtIds);
				otherbatchInvtQueryPO.setMoreZero(true);
				// The oldest batches come first, which gives the FIFO order for the second pass.
				otherbatchInvtQueryPO.setOrderByCreateTimeAsc(true);
				otherBatchInvtPOs = batchInventoryManage.queryWsheBatchInvtListForUpdate(otherbatchInvtQueryPO);
				if (!CollectionUtils.isEmpty(otherBatchInvtPOs)) {
					for (FinBatchInventoryPO otherBatchIntPO : otherBatchInvtPOs) {
						otherBatchEndSum = otherBatchEndSum.add(otherBatchIntPO.getEndNum().abs());
					}
					// Sufficiency is judged on receipt and other batches together, since the
					// receipt batches are always drawn first.
					if (otherBatchEndSum.add(oldBatchEndSum).compareTo(changeSotckNum) >= 0) {
						isWhseBacthInvEnough = true;
					}
				}
			}
			// The method fails here before any batch is changed, so no partial deduction is
			// written.
			if (!isOldBacthInvEnough && !isWhseBacthInvEnough) {
				whseInvtLogPO.setBatchInventoryCeateStatus(-1);
				whseInvtLogPO.setBatchInventoryErrorMsg("\u6279\u6b21\u5e93\u5b58\u4e0d\u8db3\uff0c\u65e0\u6cd5\u91c7\u8d2d\u9000\u8d27");
				batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
				return;
			}

			List<FinBatchInventoryLogPO> insertLogPOs = new ArrayList<>();
			List<FinBatchInventoryPO> updatePOs = new ArrayList<>();
			// restNum holds the quantity still to deduct. It starts at the full return quantity
			// and only decreases.
			BigDecimal restNum = changeSotckNum;
			for (FinBatchInventoryPO batchInvPO : oldBatchInvtPOs) {

				BigDecimal beginNum = batchInvPO.getEndNum().abs(); // 期初数量
				BigDecimal changeNum = BigDecimal.ZERO;
				BigDecimal endNum = BigDecimal.ZERO;
				BigDecimal beginWithTaxBcAmt = batchInvPO.getEndWithTaxBcAmt();
				BigDecimal beginWithoutTaxBcAmt = batchInvPO.getEndWithoutTaxBcAmt();
				BigDecimal beginTaxBcAmt = batchInvPO.getEndTaxBcAmt();

				BigDecimal changeWithTaxAmt = BigDecimal.ZERO;// 单据币种的变动金额
				BigDecimal changeWithTaxBcAmt = BigDecimal.ZERO;
				BigDecimal changeWithoutTaxAmt = BigDecimal.ZERO;
				BigDecimal changeWithoutTaxBcAmt = BigDecimal.ZERO;
				BigDecimal changeTaxAmt = BigDecimal.ZERO;
				BigDecimal changeTaxBcAmt = BigDecimal.ZERO;

				BigDecimal endWithTaxBcAmt = BigDecimal.ZERO;
				BigDecimal endWithoutTaxBcAmt = BigDecimal.ZERO;
				BigDecimal endTaxBcAmt = BigDecimal.ZERO;

				// A batch that covers the rest is drawn partially. Each change amount is the unit
				// cost times the quantity drawn, rounded to 2 places, and the tax is the with-tax
				// amount minus the without-tax amount. For example, unit costs of 10.5 and 9.29
				// with 3 units drawn give -31.50, -27.87 and a tax of -3.63.
				if (batchInvPO.getEndNum().compareTo(restNum) >= 0) { // 当批次剩余大于等于退货剩余
					changeNum = restNum.negate(); // 获取剩余的负数
					endNum = beginNum.subtract(changeNum.abs());
					changeWithTaxAmt = FinNumUtils.to2Sacle(
							batchInvPO.getCostWithTaxUnitAmt().abs().multiply(changeNum.abs()).negate());// 单据币种的变动金额
                    changeWithTaxBcAmt = FinNumUtils.to2Sacle(
							batchInvPO.getCostWithTaxUnitBcAmt().abs().multiply(changeNum.abs()).negate());// 本位币币种的变动金额
                    changeWithoutTaxAmt = FinNumUtils.to2Sacle(
							batchInvPO.getCostWithoutTaxUnitAmt().abs().multiply(changeNum.abs()).negate());
                    changeWithoutTaxBcAmt = FinNumUtils.to2Sacle(
							batchInvPO.getCostWithoutTaxUnitBcAmt().abs().multiply(changeNum.abs()).negate());
					changeTaxAmt = changeWithTaxAmt.subtract(changeWithoutTaxAmt);
					changeTaxBcAmt = changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);

					endWithTaxBcAmt = batchInvPO.getEndWithTaxBcAmt().subtract(changeWithTaxBcAmt.abs());
					endWithoutTaxBcAmt = batchInvPO.getEndWithoutTaxBcAmt().subtract(changeWithoutTaxBcAmt.abs());
					endTaxBcAmt = endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);

				} else {// 当批次剩余小于退货剩余
					// A batch smaller than the rest is drained. Its change is its whole remaining
					// amount, so the end amounts come out exactly zero with no rounding residue.
					// In this branch the document-currency change amounts stay zero.
					changeNum = batchInvPO.getEndNum().negate(); // 获取当前库存负数
					endNum = BigDecimal.ZERO;

					changeWithTaxBcAmt = batchInvPO.getEndWithTaxBcAmt().abs().negate();
					changeWithoutTaxBcAmt = batchInvPO.getEndWithoutTaxBcAmt().abs().negate();
					changeTaxBcAmt = changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);
					changeTaxAmt = changeWithTaxAmt.subtract(changeWithoutTaxAmt);

					endWithTaxBcAmt = BigDecimal.ZERO;
					endWithoutTaxBcAmt = BigDecimal.ZERO;
					endTaxBcAmt = BigDecimal.ZERO;

				}
				// A null settlement party type leaves the batch's existing value unchanged.
				if (poReturnDataDTO.getSettlementPartyType() != null) {
					batchInvPO.setSettlementPartyType(poReturnDataDTO.getSettlementPartyType());
				}
				batchInvPO.setEndNum(endNum);
				batchInvPO.setEndWithTaxBcAmt(endWithTaxBcAmt);
				batchInvPO.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
				batchInvPO.setEndTaxBcAmt(endTaxBcAmt);
				// Unit costs are recomputed only while quantity remains, which avoids dividing by
				// zero. A drained batch keeps its last unit costs. For example, an end amount of
				// 68.50 over 7 units gives 9.785714.
				if (endNum.compareTo(BigDecimal.ZERO) != 0) {
					batchInvPO.setCostWithTaxUnitBcAmt(
							(FinNumUtils.to6Sacle((endWithTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP)))).abs());
					batchInvPO.setCostWithoutTaxUnitBcAmt(
							FinNumUtils.to6Sacle((endWithoutTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP)))
									.abs());
				}
				// Batches are collected and persisted together after both passes, so the entity
				// changes here stay in memory until then.
				updatePOs.add(batchInvPO);
				// 创建批次库存变更日志
				FinBatchInventoryLogPO batchInventoryLogPO = new FinBatchInventoryLogPO();
				if (poReturnDataDTO.getSettlementPartyType() != null) {
					batchInventoryLogPO.setSettlementPartyType(poReturnDataDTO.getSettlementPartyType());
				}
				batchInventoryLogPO.setBatchInventoryNo(batchInvPO.getBatchInventoryNo());
				batchInventoryLogPO.setBatchInventoryId(batchInvPO.getId());// 实体id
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
				// Fields set after this call override any of the same fields it fills.
				batchInventoryManage.setFinBatchInventoryLogPO(batchInventoryLogPO, whseInvtLogPO);
				batchInventoryLogPO.setStoreCode(batchInvPO.getStoreCode());
				batchInventoryLogPO.setStoreName(batchInvPO.getStoreName());
				batchInventoryLogPO.setCurrencyCode(batchInvPO.getCurrencyCode());
				batchInventoryLogPO.setBcCurrencyCode(batchInvPO.getBcCurrencyCode());
				batchInventoryLogPO.setCurrencyName(batchInvPO.getCurrencyName());
				batchInventoryLogPO.setExchangeRate(batchInvPO.getExchangeRate());
				// The createSrcType value matches the receipt filter above, while the turnover
				// type differs.
				batchInventoryLogPO.setCreateSrcType(1);
				batchInventoryLogPO.setMpSpec(batchInvPO.getMpSpec());
				insertLogPOs.add(batchInventoryLogPO);

				// A draw that reaches the remaining quantity ends the pass. Otherwise the
				// remainder shrinks. For example, returning 10 from batches of 4 then 8 leaves 6
				// after the first batch, and the second batch gives -6 and stops.
				if (changeNum.abs().compareTo(restNum) >= 0) {
					restNum = BigDecimal.ZERO;
					break;
				} else {
					restNum = restNum.subtract(changeNum.abs());// 剩余的采购退货数量
				}
			}

			// The second pass runs only when the receipt batches fell short, the batches combined
			// were enough, and quantity is still owed.
			if (!isOldBacthInvEnough && isWhseBacthInvEnough && restNum.compareTo(BigDecimal.ZERO) > 0) {// 原单批次不够时，从其余批次扣减

				for (FinBatchInventoryPO otherBatchInvPO : otherBatchInvtPOs) {
					BigDecimal beginNum = otherBatchInvPO.getEndNum().abs(); // 期初数量
					BigDecimal changeNum = BigDecimal.ZERO;
					BigDecimal endNum = BigDecimal.ZERO;
					BigDecimal beginWithTaxBcAmt = otherBatchInvPO.getEndWithTaxBcAmt();
					BigDecimal beginWithoutTaxBcAmt = otherBatchInvPO.getEndWithoutTaxBcAmt();
					BigDecimal beginBcTaxAmt = otherBatchInvPO.getEndTaxBcAmt();

					BigDecimal changeWithTaxAmt = BigDecimal.ZERO;
					BigDecimal changeWithTaxBcAmt = BigDecimal.ZERO;
					BigDecimal changeWithoutTaxAmt = BigDecimal.ZERO;
					BigDecimal changeWithoutTaxBcAmt = BigDecimal.ZERO;
					BigDecimal changeTaxAmt = BigDecimal.ZERO;
					BigDecimal changeTaxBcAmt = BigDecimal.ZERO;

					BigDecimal endWithTaxBcAmt = BigDecimal.ZERO;
					BigDecimal endWithoutTaxBcAmt = BigDecimal.ZERO;
					BigDecimal endTaxBcAmt = BigDecimal.ZERO;

					if (otherBatchInvPO.getEndNum().compareTo(restNum) >= 0) { // 当批次剩余大于等于退货剩余
						changeNum = restNum.negate(); // 获取剩余的负数
						endNum = beginNum.subtract(changeNum.abs());
						changeWithTaxAmt = FinNumUtils.to2Sacle(otherBatchInvPO.getCostWithTaxUnitAmt().abs()
								.multiply(changeNum.abs()).negate());// 单据币种的变动金额
                        changeWithTaxBcAmt = FinNumUtils.to2Sacle(otherBatchInvPO.getCostWithTaxUnitBcAmt().abs()
								.multiply(changeNum.abs()).negate());// 本位币币种的变动金额
                        changeWithoutTaxAmt = FinNumUtils.to2Sacle(
								otherBatchInvPO.getCostWithoutTaxUnitAmt().abs().multiply(changeNum.abs()).negate());
                        changeWithoutTaxBcAmt = FinNumUtils.to2Sacle(
								otherBatchInvPO.getCostWithoutTaxUnitBcAmt().abs().multiply(changeNum.abs()).negate());

						changeTaxAmt = changeWithTaxAmt.subtract(changeWithoutTaxAmt);
						changeTaxBcAmt = changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);

						endWithTaxBcAmt = otherBatchInvPO.getEndWithTaxBcAmt().subtract(changeWithTaxBcAmt.abs());
						endWithoutTaxBcAmt = otherBatchInvPO.getEndWithoutTaxBcAmt()
								.subtract(changeWithoutTaxBcAmt.abs());
						endTaxBcAmt = endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);
						// Other batches get their end values inside each branch. The result is the
						// same as the receipt-batch pass, which sets them after the branch.
						otherBatchInvPO.setEndNum(endNum);
						otherBatchInvPO.setEndWithTaxBcAmt(endWithTaxBcAmt);
						otherBatchInvPO.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
						otherBatchInvPO.setEndTaxBcAmt(endTaxBcAmt);

					} else {// 当批次剩余小于退货剩余
						changeNum = otherBatchInvPO.getEndNum().negate(); // 获取当前库存负数
						endNum = BigDecimal.ZERO;

						changeWithTaxBcAmt = otherBatchInvPO.getEndWithTaxBcAmt().negate();
						changeWithoutTaxBcAmt = otherBatchInvPO.getEndWithoutTaxBcAmt().negate();
						changeTaxBcAmt = changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);

						endWithTaxBcAmt = BigDecimal.ZERO;
						endWithoutTaxBcAmt = BigDecimal.ZERO;
						endTaxBcAmt = BigDecimal.ZERO;
						otherBatchInvPO.setEndNum(endNum);
						otherBatchInvPO.setEndWithTaxBcAmt(endWithTaxBcAmt);
						otherBatchInvPO.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
						otherBatchInvPO.setEndTaxBcAmt(endTaxBcAmt);
					}

					if (endNum.compareTo(BigDecimal.ZERO) != 0) {
						otherBatchInvPO.setCostWithTaxUnitBcAmt(
								(FinNumUtils.to6Sacle((endWithTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP)))).abs());
						otherBatchInvPO.setCostWithoutTaxUnitBcAmt(
								(FinNumUtils.to6Sacle((endWithoutTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP))))
										.abs());
					}

					updatePOs.add(otherBatchInvPO);
					// 创建批次库存变更日志
					FinBatchInventoryLogPO batchInventoryLogPO = new FinBatchInventoryLogPO();
					batchInventoryLogPO.setBatchInventoryNo(otherBatchInvPO.getBatchInventoryNo());
					batchInventoryLogPO.setBatchInventoryId(otherBatchInvPO.getId());// 实体id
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
					batchInventoryLogPO.setBeginTaxBcAmt(beginBcTaxAmt);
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
					batchInventoryLogPO.setMerchantCode(otherBatchInvPO.getMerchantCode());
					batchInventoryLogPO.setMerchantName(otherBatchInvPO.getMerchantName());
					batchInventoryLogPO.setSupplierCode(otherBatchInvPO.getSupplierCode());
					batchInventoryLogPO.setSupplierName(otherBatchInvPO.getSupplierName());
					batchInventoryManage.setFinBatchInventoryLogPO(batchInventoryLogPO, whseInvtLogPO);
					batchInventoryLogPO.setStoreCode(otherBatchInvPO.getStoreCode());
					batchInventoryLogPO.setStoreName(otherBatchInvPO.getStoreName());
					batchInventoryLogPO.setCurrencyCode(otherBatchInvPO.getCurrencyCode());
					batchInventoryLogPO.setBcCurrencyCode(otherBatchInvPO.getBcCurrencyCode());
					batchInventoryLogPO.setCurrencyName(otherBatchInvPO.getCurrencyName());
					batchInventoryLogPO.setExchangeRate(otherBatchInvPO.getExchangeRate());
					batchInventoryLogPO.setCreateSrcType(1);
					batchInventoryLogPO.setMpSpec(otherBatchInvPO.getMpSpec());
					insertLogPOs.add(batchInventoryLogPO);

					if (changeNum.abs().compareTo(restNum) >= 0) {
						restNum = BigDecimal.ZERO;
						break;
					} else {
						restNum = restNum.subtract(changeNum.abs());// 剩余的采购退货数量
					}

				}

			}

			// 更新批次库存实体并创建批次库存日志
			batchInventoryManage.updateBatchInvtAndSumInvtWithTx(updatePOs);
			batchInventoryManage.createBatchInvtLogWithSumInvtWithTx(insertLogPOs);

			// Status 1 is set only after batches and logs are written.
			whseInvtLogPO.setBatchInventoryCeateStatus(1);
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);

		} else {
			// Missing receipt data marks the log failed without touching any batch.
			whseInvtLogPO.setBatchInventoryCeateStatus(-1);
			whseInvtLogPO.setBatchInventoryErrorMsg("\u627e\u4e0d\u5230\u539f\u5355\u6570\u636e");
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
		}
	}
}
