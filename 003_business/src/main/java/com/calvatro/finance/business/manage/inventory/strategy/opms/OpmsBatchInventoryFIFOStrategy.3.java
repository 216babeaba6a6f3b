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
 * Batch inventory strategy for OPMS warehouse logs: adds the log's quantity back onto the batch
 * created by the original receipt that the change bill points to.
 */
@Service("opmsBatchInventoryFIFOStrategy")
public class OpmsBatchInventoryFIFOStrategy implements OpmsBatchInventoryStrategy {

	@Resource(name = "batchInventoryManage")
	private BatchInventoryManage batchInventoryManage;
	
	@Resource(name = "batchInventoryDataQryManage")
	private BatchInventoryDataQryManage batchInventoryDataQryManage;
	
	@Override
	public void pociWithTx(FinWarehouseInventoryLogPO whseInvtLogPO) throws Exception {
		// The sign of the incoming quantity is ignored, so this path only ever adds stock to the
		// batch; a zero quantity is rejected.
		whseInvtLogPO.setStockNum(whseInvtLogPO.getStockNum().abs());
		if (whseInvtLogPO.getStockNum().compareTo(BigDecimal.ZERO) == 0) {
			whseInvtLogPO.setBatchInventoryErrorMsg("数据异常，无法处理");
			whseInvtLogPO.setBatchInventoryCeateStatus(-1);
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
			return;
		}
		
		PurchaseChangeProductDTO purchaseChangeProductDTO = new PurchaseChangeProductDTO();
		purchaseChangeProductDTO.setChangeCode(whseInvtLogPO.getBillCode());
		purchaseChangeProductDTO.setMpId(whseInvtLogPO.getMerchantProductId());
		List<PurchaseChangeProductDTO> purchaseChangeProductDTOs = batchInventoryDataQryManage.queryOpmsCoProdcutList(purchaseChangeProductDTO);
		String receiveCode = "";
		// Only the first matching change product row is used, both for the receive code and for
		// the settlement party type.
		if(!CollectionUtils.isEmpty(purchaseChangeProductDTOs) && !StringUtils.isBlank(purchaseChangeProductDTOs.get(0).getReceiveCode())) {
			receiveCode = purchaseChangeProductDTOs.get(0).getReceiveCode();
		} else {
			whseInvtLogPO.setBatchInventoryCeateStatus(-1);
			whseInvtLogPO.setBatchInventoryErrorMsg("找不到原单数据");
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
			return;
		}
		Integer settlementPartyType = purchaseChangeProductDTOs.get(0).getSettlementPartyType();
			
		FinBatchInventoryLogPO oldBatchInvtLogQueryPO = new FinBatchInventoryLogPO();
		oldBatchInvtLogQueryPO.setBillCode(receiveCode);
		oldBatchInvtLogQueryPO.setMpId(whseInvtLogPO.getMerchantProductId());
		// These filters select the original receipt log for the receive code and product; if
		// several match, the first one decides the batch.
		oldBatchInvtLogQueryPO.setTurnoverType(1);//收货
		oldBatchInvtLogQueryPO.setBusinessCode("POI");
		oldBatchInvtLogQueryPO.setCreateSrcType(1);
		List<FinBatchInventoryLogPO> oldBatchInvtLogPOs = batchInventoryManage.queryBatchInventoryLogList(oldBatchInvtLogQueryPO);
		FinBatchInventoryLogPO oldBatchInvtLogPO = null;
		if(CollectionUtils.isEmpty(oldBatchInvtLogPOs)) {
			whseInvtLogPO.setBatchInventoryCeateStatus(-1);
			whseInvtLogPO.setBatchInventoryErrorMsg("the.original.batch.pipelining.data.could.not.be.found");
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
			return;
		} else {
			oldBatchInvtLogPO = oldBatchInvtLogPOs.get(0);
		}
		FinBatchInventoryPO oldBatchInvtQueryPO = new FinBatchInventoryPO();
		oldBatchInvtQueryPO.setId(oldBatchInvtLogPO.getBatchInventoryId());
		List<FinBatchInventoryPO> poOldInvtPOs = null;
		FinBatchInventoryPO poOldInvtPO = null;
		poOldInvtPOs = batchInventoryManage.queryWsheBatchInvtListForUpdate(oldBatchInvtQueryPO);
		if(CollectionUtils.isEmpty(poOldInvtPOs)) {
			whseInvtLogPO.setBatchInventoryCeateStatus(-1);
			whseInvtLogPO.setBatchInventoryErrorMsg("找不到原批次数据");
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
			return;
		} else {
			poOldInvtPO = poOldInvtPOs.get(0);
		}
		List<FinBatchInventoryLogPO> insertLogPOs = new ArrayList<FinBatchInventoryLogPO>();//批次流水表
		List<FinBatchInventoryPO> updatePOs = new ArrayList<FinBatchInventoryPO>();//批次表

		// Never null here, since an empty batch list has already returned.
		if(poOldInvtPO != null) {
			// Only the opening quantity is made positive; the opening amounts are taken with their
			// stored sign.
			BigDecimal beginNum = poOldInvtPO.getEndNum().abs();//期初库存
			BigDecimal changeNum = BigDecimal.ZERO;//交易库存
			BigDecimal endNum = BigDecimal.ZERO;//期末库存
			BigDecimal beginWithTaxBcAmt = poOldInvtPO.getEndWithTaxBcAmt();//期初含税本币金额
			BigDecimal beginWithoutTaxBcAmt = poOldInvtPO.getEndWithoutTaxBcAmt();//期初不含税本币金额
			BigDecimal beginTaxBcAmt = poOldInvtPO.getEndTaxBcAmt();//期初税额本币金额
			BigDecimal changeWithTaxAmt = BigDecimal.ZERO;//交易含税原币金额
			BigDecimal changeWithTaxBcAmt = BigDecimal.ZERO;//交易含税本币金额
			BigDecimal changeWithoutTaxAmt = BigDecimal.ZERO;//交易不含税原币金额
			BigDecimal changeWithoutTaxBcAmt = BigDecimal.ZERO;//交易不含税本币金额
			BigDecimal changeTaxAmt = BigDecimal.ZERO;//交易税额原币金额
			BigDecimal changeTaxBcAmt = BigDecimal.ZERO;//交易税额本币金额
			BigDecimal endWithTaxBcAmt = BigDecimal.ZERO;//期末含税本币金额
			BigDecimal endWithoutTaxBcAmt = BigDecimal.ZERO;//期末不含税本币金额
			BigDecimal endTaxBcAmt = BigDecimal.ZERO;//期末税额本币金额
			
			changeNum =whseInvtLogPO.getStockNum().abs();
			endNum = beginNum.add(changeNum);
			// Unit costs are made positive and multiplied by the quantity before two-scale
			// rounding, e.g. 4 units at 11.30 with tax and 10.00 without give 45.20 and 40.00.
			changeWithTaxAmt = FinNumUtils.to2Sacle(poOldInvtPO.getCostWithTaxUnitAmt().abs().multiply(changeNum));
			changeWithTaxBcAmt = FinNumUtils.to2Sacle(poOldInvtPO.getCostWithTaxUnitBcAmt().abs().multiply(changeNum));
			changeWithoutTaxAmt = FinNumUtils.to2Sacle(poOldInvtPO.getCostWithoutTaxUnitAmt().abs().multiply(changeNum));
			changeWithoutTaxBcAmt = FinNumUtils.to2Sacle(poOldInvtPO.getCostWithoutTaxUnitBcAmt().abs().multiply(changeNum));
			// Tax is the difference of the two rounded amounts, so with-tax always equals
			// without-tax plus tax (45.20 - 40.00 = 5.20) with no extra rounding gap.
			changeTaxAmt = changeWithTaxAmt.subtract(changeWithoutTaxAmt);
			changeTaxBcAmt = changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);
			endWithTaxBcAmt = beginWithTaxBcAmt.add(changeWithTaxBcAmt.abs());
			endWithoutTaxBcAmt = beginWithoutTaxBcAmt.add(changeWithoutTaxBcAmt.abs());
			// End tax is derived from the end amounts rather than summed, which keeps the same
			// identity on the batch.
			endTaxBcAmt = endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);
			
			
			poOldInvtPO.setEndNum(endNum);
			poOldInvtPO.setEndWithTaxBcAmt(endWithTaxBcAmt);
			poOldInvtPO.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
			poOldInvtPO.setEndTaxBcAmt(endTaxBcAmt);
			// A null settlement party type keeps the batch's existing value and leaves the log's
			// field unset.
			if(settlementPartyType != null) {
				poOldInvtPO.setSettlementPartyType(settlementPartyType);
			}
			updatePOs.add(poOldInvtPO);
			
			FinBatchInventoryLogPO batchInventoryLogPO = new FinBatchInventoryLogPO();
			if(settlementPartyType != null) {
				batchInventoryLogPO.setSettlementPartyType(settlementPartyType);
			}
			batchInventoryLogPO.setBatchInventoryNo(poOldInvtPO.getBatchInventoryNo());
			batchInventoryLogPO.setBatchInventoryId(poOldInvtPO.getId());
			batchInventoryLogPO.setTurnoverType(1);//收货入库
			batchInventoryLogPO.setMpCode(poOldInvtPO.getMpCode());
			batchInventoryLogPO.setMpName(poOldInvtPO.getMpName());
			batchInventoryLogPO.setMpBarcode(poOldInvtPO.getMpBarcode());
			batchInventoryLogPO.setMpMeasureUnit(poOldInvtPO.getMpMeasureUnit());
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
			batchInventoryLogPO.setCostWithTaxUnitBcAmt(poOldInvtPO.getCostWithTaxUnitBcAmt());
			batchInventoryLogPO.setCostWithoutTaxUnitBcAmt(poOldInvtPO.getCostWithoutTaxUnitBcAmt());
			batchInventoryLogPO.setCostTaxRate(poOldInvtPO.getCostTaxRate());
			batchInventoryLogPO.setMerchantCode(poOldInvtPO.getMerchantCode());
			batchInventoryLogPO.setMerchantName(poOldInvtPO.getMerchantName());
			batchInventoryLogPO.setSupplierCode(poOldInvtPO.getSupplierCode());
			batchInventoryLogPO.setSupplierName(poOldInvtPO.getSupplierName());
			// The store, currency, exchange rate and spec fields set after this call come from the
			// batch, even if this call also fills them from the warehouse log.
			batchInventoryManage.setFinBatchInventoryLogPO(batchInventoryLogPO, whseInvtLogPO);
			batchInventoryLogPO.setStoreCode(poOldInvtPO.getStoreCode());
			batchInventoryLogPO.setStoreName(poOldInvtPO.getStoreName());
			batchInventoryLogPO.setCurrencyCode(poOldInvtPO.getCurrencyCode());
			batchInventoryLogPO.setCurrencyName(poOldInvtPO.getCurrencyName());
			batchInventoryLogPO.setBcCurrencyCode(poOldInvtPO.getBcCurrencyCode());
			batchInventoryLogPO.setExchangeRate(poOldInvtPO.getExchangeRate());
			batchInventoryLogPO.setCreateSrcType(1);
			batchInventoryLogPO.setMpSpec(poOldInvtPO.getMpSpec());
			insertLogPOs.add(batchInventoryLogPO);
		}
		/******批量更新批次表库存并插入流水表******/
		batchInventoryManage.updateBatchInvtAndSumInvtWithTx(updatePOs);
		// The batch is updated before its log row is created, and the warehouse log status is
		// saved last.
		batchInventoryManage.createBatchInvtLogWithSumInvtWithTx(insertLogPOs);
		whseInvtLogPO.setBatchInventoryCeateStatus(1);
		batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
		return;
	}

}
