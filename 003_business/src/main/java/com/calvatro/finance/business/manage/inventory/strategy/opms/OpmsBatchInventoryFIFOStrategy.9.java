package com.calvatro.finance.business.manage.inventory.strategy.opms;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.manage.inventory.BatchInventoryDataQryManage;
import com.calvatro.finance.business.manage.inventory.BatchInventoryManage;
import com.calvatro.finance.model.client.opms.DistributionProductDTO;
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

@Service("opmsBatchInventoryFIFOStrategy")
public class OpmsBatchInventoryFIFOStrategy implements OpmsBatchInventoryStrategy {

	@Resource(name="batchInventoryManage")
	private BatchInventoryManage batchInventoryManage;
	@Resource(name="batchInventoryDataQryManage")
	private BatchInventoryDataQryManage batchInventoryDataQryManage;

	/**
	 * Deducts the warehouse change from batch inventory: first from the batches
	 * received with the source document, then from the warehouse's other batches,
	 * oldest first.
	 */
	@Override
	public void toroWithTx(FinWarehouseInventoryLogPO whseInvtLogPO) throws Exception {
		// The sign of the warehouse change is dropped; from here on the quantity is a positive
		// amount to deduct.
		whseInvtLogPO.setStockNum(whseInvtLogPO.getStockNum().abs());
		// A zero quantity is rejected with only an error message; the create status is left as it
		// was.
		if(whseInvtLogPO.getStockNum().compareTo(BigDecimal.ZERO)==0){
			whseInvtLogPO.setBatchInventoryErrorMsg("数据异常，无法处理");
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
			return;
		}

		DistributionProductDTO queryDoDTO=new DistributionProductDTO();
		queryDoDTO.setDistributionCode(whseInvtLogPO.getBillCode());
		queryDoDTO.setMpId(whseInvtLogPO.getMerchantProductId());
		List<DistributionProductDTO> doProductDTOs=batchInventoryDataQryManage.queryOpmsDOProductList(queryDoDTO);
		String doCode="";
		// Only the first returned line's source code is used. A missing line or a blank code fails
		// with status -1 before any batch is touched.
		if(CollectionUtils.isEmpty(doProductDTOs)||StringUtils.isBlank(doProductDTOs.get(0).getSourceCode())){
			whseInvtLogPO.setBatchInventoryCeateStatus(-1);
			whseInvtLogPO.setBatchInventoryErrorMsg("找不到原单数据");
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
			return;
		}else{
			doCode=doProductDTOs.get(0).getSourceCode();
		}
		List<String> oldBatchInvtNos=new ArrayList<>();
		List<Long> oldBatchInvtIds=new ArrayList<>();
		// These filters pick the inbound logs (turnover type 1, business code "TI", create source
		// 1) written for the source document, and so the batches it received.
		FinBatchInventoryLogPO oldBatchInvtLogQueryPO=new FinBatchInventoryLogPO();
		oldBatchInvtLogQueryPO.setBillCode(doCode);
		oldBatchInvtLogQueryPO.setMpId(whseInvtLogPO.getMerchantProductId());
		oldBatchInvtLogQueryPO.setTurnoverType(1);
		oldBatchInvtLogQueryPO.setBusinessCode("TI");
		oldBatchInvtLogQueryPO.setCreateSrcType(1);
		List<FinBatchInventoryLogPO> oldBatchInvtLogPOs=batchInventoryManage.queryBatchInventoryLogList(oldBatchInvtLogQueryPO);
		if(!CollectionUtils.isEmpty(oldBatchInvtLogPOs)){
			for(FinBatchInventoryLogPO oldBatchInvtLogPO:oldBatchInvtLogPOs){
				oldBatchInvtNos.add(oldBatchInvtLogPO.getBatchInventoryNo());
				oldBatchInvtIds.add(oldBatchInvtLogPO.getBatchInventoryId());
			}
		}

		BigDecimal changeSotckNum=whseInvtLogPO.getStockNum();
		BigDecimal oldBatchEndSum=BigDecimal.ZERO;
		BigDecimal otherBatchSumEnd=BigDecimal.ZERO;
		List<FinBatchInventoryPO> oldBatchInvtPOs=null;
		
		
		FinBatchInventoryPO oldBatchInvtQueryPO=new FinBatchInventoryPO();
		oldBatchInvtQueryPO.setIdList(oldBatchInvtIds);
		oldBatchInvtQueryPO.setMoreZero(true);
		// The rows are read for update, so they stay locked until the surrounding transaction
		// ends.
		oldBatchInvtPOs=batchInventoryManage.queryWsheBatchInvtListForUpdate(oldBatchInvtQueryPO);
		boolean isOldBacthInvEnough=false;
		boolean isWhseBacthInvEnough=false;
		if(!CollectionUtils.isEmpty(oldBatchInvtPOs)){
			for(FinBatchInventoryPO oldBatchIntPO:oldBatchInvtPOs){
				oldBatchEndSum=oldBatchEndSum.add(oldBatchIntPO.getEndNum().abs());
			}
			// If the source batches alone cover the change, the other batches are never queried or
			// locked.
			if(oldBatchEndSum.compareTo(changeSotckNum)>=0){
				isOldBacthInvEnough=true;
			}
		}
		
		List<FinBatchInventoryPO> otherBatchInvtPOs=null;
		// The fallback takes the same warehouse and product, excludes the source batches and
		// orders by create time ascending. That ordering is what makes the consumption first-in
		// first-out.
		if(!isOldBacthInvEnough){
			FinBatchInventoryPO otherbatchInvtQueryPO=new FinBatchInventoryPO();
			otherbatchInvtQueryPO.setWarehouseCode(whseInvtLogPO.getWarehouseCode());
			otherbatchInvtQueryPO.setMpId(whseInvtLogPO.getMerchantProductId());
			otherbatchInvtQueryPO.setIdListNotIn(oldBatchInvtIds);
			otherbatchInvtQueryPO.setMoreZero(true);
			otherbatchInvtQueryPO.setOrderByCreateTimeAsc(true);
			otherBatchInvtPOs=batchInventoryManage.queryWsheBatchInvtListForUpdate(otherbatchInvtQueryPO);
			if(!CollectionUtils.isEmpty(otherBatchInvtPOs)){
				for(FinBatchInventoryPO otherBatchIntPO:otherBatchInvtPOs){
					otherBatchSumEnd=otherBatchSumEnd.add(otherBatchIntPO.getEndNum().abs());
				}
				// Sufficiency is judged on source and other batches combined, since the source
				// batches are consumed first.
				if(otherBatchSumEnd.add(oldBatchEndSum).compareTo(changeSotckNum)>=0){
					isWhseBacthInvEnough=true;
				}
			}
		}

		// On shortage nothing is written to batch inventory; only the warehouse log gets status -1
		// and a message.
		if(!isOldBacthInvEnough&&!isWhseBacthInvEnough){
			whseInvtLogPO.setBatchInventoryCeateStatus(-1);
			whseInvtLogPO.setBatchInventoryErrorMsg("批次库存不足，无法调拨退货");
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
			return;
		}

		List<FinBatchInventoryLogPO> insertLogPOs=new ArrayList<>();
		List<FinBatchInventoryPO> updatePOs=new ArrayList<>();
		// The remaining quantity counts down across both loops and is never negative.
		BigDecimal restNum=changeSotckNum.abs();
		// The first loop runs only when inbound logs for the source document were found.
		if(CollectionUtils.isNotEmpty(oldBatchInvtLogPOs)){
			for(FinBatchInventoryPO oldBatchInvtPO:oldBatchInvtPOs){
				BigDecimal beginNum=BigDecimal.ZERO;;
				BigDecimal changeNum=BigDecimal.ZERO;;
				BigDecimal endNum=BigDecimal.ZERO;;
				
				BigDecimal beginWithTaxBcAmt=oldBatchInvtPO.getEndWithTaxBcAmt();
				BigDecimal beginWithoutTaxBcAmt=oldBatchInvtPO.getEndWithoutTaxBcAmt();
				BigDecimal beginTaxBcAmt=oldBatchInvtPO.getEndTaxBcAmt();

				
				BigDecimal changeWithTaxAmt=BigDecimal.ZERO;;
				BigDecimal changeWithTaxBcAmt=BigDecimal.ZERO;;
				BigDecimal changeWithoutTaxAmt=BigDecimal.ZERO;;
				BigDecimal changeWithoutTaxBcAmt=BigDecimal.ZERO;;
				BigDecimal changeTaxAmt=BigDecimal.ZERO;;
				BigDecimal changeTaxBcAmt=BigDecimal.ZERO;;
				BigDecimal endWithTaxBcAmt=BigDecimal.ZERO;;
				BigDecimal endWithoutTaxBcAmt=BigDecimal.ZERO;;
				BigDecimal endTaxBcAmt=BigDecimal.ZERO;;
				
				// Partial deduction: base amounts are unit cost times quantity, scaled to two
				// decimals and negated. For example, end 10 and rest 4 give change -4 and end 6.
				// With-tax 100.00 at unit 10.000000 gives change -40.00 and end 60.00.
				if(oldBatchInvtPO.getEndNum().compareTo(restNum)>=0){
					beginNum=oldBatchInvtPO.getEndNum();
					changeNum=restNum.negate();
					endNum=beginNum.subtract(changeNum.abs());

					if(oldBatchInvtPO.getCostWithTaxUnitAmt()!=null){
						changeWithTaxAmt=FinNumUtils.to2Sacle(oldBatchInvtPO.getCostWithTaxUnitAmt().abs().multiply(changeNum.abs()).negate());
					}
					if(oldBatchInvtPO.getCostWithTaxUnitBcAmt()!=null){
						changeWithTaxBcAmt=FinNumUtils.to2Sacle(oldBatchInvtPO.getCostWithTaxUnitBcAmt().abs().multiply(changeNum.abs()).negate());
					}
					if(oldBatchInvtPO.getCostWithoutTaxUnitAmt()!=null){
						changeWithoutTaxAmt=FinNumUtils.to2Sacle(oldBatchInvtPO.getCostWithoutTaxUnitAmt().abs().multiply(changeNum.abs()).negate());
					}
					if(oldBatchInvtPO.getCostWithoutTaxUnitBcAmt()!=null){
						changeWithoutTaxBcAmt=FinNumUtils.to2Sacle(oldBatchInvtPO.getCostWithoutTaxUnitBcAmt().abs().multiply(changeNum.abs()).negate());
					}
					changeTaxAmt=changeWithTaxAmt.subtract(changeWithoutTaxAmt);
					changeTaxBcAmt=changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);
					
					
					endWithTaxBcAmt=oldBatchInvtPO.getEndWithTaxBcAmt().subtract(changeWithTaxBcAmt.abs());
					endWithoutTaxBcAmt=oldBatchInvtPO.getEndWithoutTaxBcAmt().subtract(changeWithoutTaxBcAmt.abs());
					// End tax is taken as end with-tax minus end without-tax, not by subtracting
					// the change tax, so the three end figures always agree.
					endTaxBcAmt=endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);
				}else{
					beginNum=oldBatchInvtPO.getEndNum();
					changeNum=oldBatchInvtPO.getEndNum().negate();
					endNum=beginNum.subtract(changeNum.abs());

					changeWithTaxBcAmt=oldBatchInvtPO.getEndWithTaxBcAmt().negate();;
					changeWithoutTaxBcAmt=oldBatchInvtPO.getEndWithoutTaxBcAmt().negate();;
					changeTaxBcAmt=changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);
					
					endWithTaxBcAmt=BigDecimal.ZERO;
					endWithoutTaxBcAmt=BigDecimal.ZERO;
					endTaxBcAmt=endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);
					
				}
				oldBatchInvtPO.setEndNum(endNum);
				oldBatchInvtPO.setEndWithTaxBcAmt(endWithTaxBcAmt);
				oldBatchInvtPO.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
				oldBatchInvtPO.setEndTaxBcAmt(endTaxBcAmt);
				// Unit costs are recomputed from what remains, for example 60.00 / 6 = 10.000000.
				// A batch left at zero keeps its previous unit costs, which also avoids dividing
				// by zero.
				if(endNum.compareTo(BigDecimal.ZERO)!=0){
					oldBatchInvtPO.setCostWithTaxUnitBcAmt(FinNumUtils.to6Sacle(endWithTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP)).abs());
					oldBatchInvtPO.setCostWithoutTaxUnitBcAmt(FinNumUtils.to6Sacle(endWithoutTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP)).abs());
				}
				
				updatePOs.add(oldBatchInvtPO);

				FinBatchInventoryLogPO batchInventoryLogPO=new FinBatchInventoryLogPO();
				batchInventoryLogPO.setBatchInventoryNo(oldBatchInvtPO.getBatchInventoryNo());
				batchInventoryLogPO.setBatchInventoryId(oldBatchInvtPO.getId());
				// Deductions are logged with turnover type 2, so they do not match the type-1
				// query used to find source batches.
				batchInventoryLogPO.setTurnoverType(2);
				batchInventoryLogPO.setMpCode(oldBatchInvtPO.getMpCode());
				batchInventoryLogPO.setMpName(oldBatchInvtPO.getMpName());
				batchInventoryLogPO.setMpBarcode(oldBatchInvtPO.getMpBarcode());
				batchInventoryLogPO.setMpMeasureUnit(oldBatchInvtPO.getMpMeasureUnit());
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
				// The log records the unit costs as they stand after the recomputation above.
				batchInventoryLogPO.setCostWithTaxUnitBcAmt(oldBatchInvtPO.getCostWithTaxUnitBcAmt());
				batchInventoryLogPO.setCostWithoutTaxUnitBcAmt(oldBatchInvtPO.getCostWithoutTaxUnitBcAmt());
				batchInventoryLogPO.setCostTaxRate(oldBatchInvtPO.getCostTaxRate());
				batchInventoryLogPO.setMerchantCode(oldBatchInvtPO.getMerchantCode());
				batchInventoryLogPO.setMerchantName(oldBatchInvtPO.getMerchantName());
				batchInventoryLogPO.setSupplierCode(oldBatchInvtPO.getSupplierCode());
				batchInventoryLogPO.setSupplierName(oldBatchInvtPO.getSupplierName());
				// Fields set after this call take the batch's values, even if the call also fills
				// them from the warehouse log.
				batchInventoryManage.setFinBatchInventoryLogPO(batchInventoryLogPO, whseInvtLogPO);
				batchInventoryLogPO.setStoreCode(oldBatchInvtPO.getStoreCode());
				batchInventoryLogPO.setStoreName(oldBatchInvtPO.getStoreName());
				batchInventoryLogPO.setCurrencyCode(oldBatchInvtPO.getCurrencyCode());
				batchInventoryLogPO.setBcCurrencyCode(oldBatchInvtPO.getBcCurrencyCode());
				batchInventoryLogPO.setCurrencyName(oldBatchInvtPO.getCurrencyName());
				batchInventoryLogPO.setExchangeRate(oldBatchInvtPO.getExchangeRate());
				batchInventoryLogPO.setCreateSrcType(1);
				batchInventoryLogPO.setMpSpec(oldBatchInvtPO.getMpSpec());
				insertLogPOs.add(batchInventoryLogPO);

				// Stop as soon as this batch covered the rest. Otherwise carry the shortfall to
				// the next batch.
				if(changeNum.abs().compareTo(restNum)>=0){
					restNum=BigDecimal.ZERO;
					break;
				}else{
					restNum=restNum.subtract(changeNum.abs());
				}
			}
		}
		// The second loop runs only when the source batches fell short, and only for the quantity
		// they left.
		if(!isOldBacthInvEnough&&isWhseBacthInvEnough&&restNum.compareTo(BigDecimal.ZERO)>0){
			for(FinBatchInventoryPO otherBatchInvPO:otherBatchInvtPOs){
				BigDecimal beginNum=otherBatchInvPO.getEndNum().abs();
				BigDecimal changeNum=BigDecimal.ZERO;;
				BigDecimal endNum=BigDecimal.ZERO;
				

				BigDecimal beginWithTaxBcAmt=otherBatchInvPO.getEndWithTaxBcAmt();
				BigDecimal beginWithoutTaxBcAmt=otherBatchInvPO.getEndWithoutTaxBcAmt();
				BigDecimal beginTaxBcAmt=otherBatchInvPO.getEndTaxBcAmt();

				
				BigDecimal changeWithTaxAmt=BigDecimal.ZERO;;
				BigDecimal changeWithTaxBcAmt=BigDecimal.ZERO;;
				BigDecimal changeWithoutTaxAmt=BigDecimal.ZERO;;
				BigDecimal changeWithoutTaxBcAmt=BigDecimal.ZERO;;
				BigDecimal changeTaxAmt=BigDecimal.ZERO;;
				BigDecimal changeTaxBcAmt=BigDecimal.ZERO;;
				BigDecimal endWithTaxBcAmt=BigDecimal.ZERO;;
				BigDecimal endWithoutTaxBcAmt=BigDecimal.ZERO;;
				BigDecimal endTaxBcAmt=BigDecimal.ZERO;;
								

				// Same split as the first loop. It takes part of the batch when it covers the rest
				// and the whole batch otherwise.
				if(otherBatchInvPO.getEndNum().compareTo(restNum)>=0){
					changeNum=restNum.negate();
					endNum=beginNum.subtract(changeNum.abs());
					
					changeWithTaxAmt=FinNumUtils.to2Sacle(otherBatchInvPO.getCostWithTaxUnitAmt().abs().multiply(changeNum.abs()).negate());
					changeWithTaxBcAmt=FinNumUtils.to2Sacle(otherBatchInvPO.getCostWithTaxUnitBcAmt().abs().multiply(changeNum.abs()).negate());
					changeWithoutTaxAmt=FinNumUtils.to2Sacle(otherBatchInvPO.getCostWithoutTaxUnitAmt().abs().multiply(changeNum.abs()).negate());
					changeWithoutTaxBcAmt=FinNumUtils.to2Sacle(otherBatchInvPO.getCostWithoutTaxUnitBcAmt().abs().multiply(changeNum.abs()).negate());
					changeTaxAmt=changeWithTaxAmt.subtract(changeWithoutTaxAmt);
					changeTaxBcAmt=changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);
					
					
					endWithTaxBcAmt=otherBatchInvPO.getEndWithTaxBcAmt().subtract(changeWithTaxBcAmt.abs());
					endWithoutTaxBcAmt=otherBatchInvPO.getEndWithoutTaxBcAmt().subtract(changeWithoutTaxBcAmt.abs());
					endTaxBcAmt=endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);
				}else{
					changeNum=otherBatchInvPO.getEndNum().negate();
					endNum=beginNum.subtract(changeNum.abs());

					changeWithTaxBcAmt=otherBatchInvPO.getEndWithTaxBcAmt().negate();
					changeWithoutTaxBcAmt=otherBatchInvPO.getEndWithoutTaxBcAmt().negate();
					changeTaxBcAmt=changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);
					
					endWithTaxBcAmt=BigDecimal.ZERO;
					endWithoutTaxBcAmt=BigDecimal.ZERO;
					endTaxBcAmt=endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);
				}
				otherBatchInvPO.setEndNum(endNum);
				otherBatchInvPO.setEndWithTaxBcAmt(endWithTaxBcAmt);
				otherBatchInvPO.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
				otherBatchInvPO.setEndTaxBcAmt(endTaxBcAmt);
				if(endNum.compareTo(BigDecimal.ZERO)!=0){
					otherBatchInvPO.setCostWithTaxUnitBcAmt(FinNumUtils.to6Sacle(endWithTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP)).abs());
					otherBatchInvPO.setCostWithoutTaxUnitBcAmt(FinNumUtils.to6Sacle(endWithoutTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP)).abs());
				}
				updatePOs.add(otherBatchInvPO);
				FinBatchInventoryLogPO batchInventoryLogPO=new FinBatchInventoryLogPO();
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
				if(changeNum.abs().compareTo(restNum)>=0){
					restNum=BigDecimal.ZERO;
					break;
				}else{
					restNum=restNum.subtract(changeNum.abs());
				}
			}
		}
		// All batch rows are updated and all logs are created only after both loops finish. Every
		// failure path therefore returns before any batch write.
		batchInventoryManage.updateBatchInvtAndSumInvtWithTx(updatePOs);
		batchInventoryManage.createBatchInvtLogWithSumInvtWithTx(insertLogPOs);
		// Status 1 marks success; the failure paths above use -1.
		whseInvtLogPO.setBatchInventoryCeateStatus(1);
		batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
	}
}
