package com.calvatro.finance.business.manage.inventory.strategy.opms;

import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.manage.inventory.BatchInventoryDataQryManage;
import com.calvatro.finance.business.manage.inventory.BatchInventoryManage;
import com.calvatro.finance.model.client.opms.PurchaseReceiveProductDTO;
import com.calvatro.finance.model.constant.inventory.BatchInventoryConst;
import com.calvatro.finance.model.po.inventory.FinBatchInventoryLogPO;
import com.calvatro.finance.model.po.inventory.FinBatchInventoryPO;
import com.calvatro.finance.model.po.inventory.FinWarehouseInventoryLogPO;
import com.calvatro.project.support.session.SessionHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;
import com.calvatro.finance.model.client.opms.PurchaseReturnProductDTO;
import org.apache.commons.lang.StringUtils;
import com.calvatro.finance.model.client.opms.PurchaseChangeProductDTO;
import static java.math.BigDecimal.ZERO;
import java.math.RoundingMode;
import com.calvatro.finance.model.client.opms.DistributionProductDTO;
import com.calvatro.finance.model.client.opms.WarehouseStockInitProductDTO;

/**
 * Registered as a Spring service under the explicit bean name opmsBatchInventoryFIFOStrategy, so
 * renaming the class does not change the name it is injected by. Apart from the two injected
 * managers it keeps no fields. Each call works only on the passed warehouse log and its own
 * locals.
 */
@Service("opmsBatchInventoryFIFOStrategy")
public class OpmsBatchInventoryFIFOStrategy implements OpmsBatchInventoryStrategy{




    /**
     * Used for every batch read and write in this class: batch log queries, the ForUpdate batch
     * list query, the create and update methods whose names end in SumInvtWithTx, batch log
     * inserts, setFinBatchInventoryLogPO, and the status write-back of the warehouse log.
     */
    @Resource(name = "batchInventoryManage")
    private BatchInventoryManage batchInventoryManage;

    /**
     * Read-only source for the OPMS document lines: receive, return, change, distribution and
     * stock-init product lists. Nothing in this class writes through it.
     */
    @Resource(name = "batchInventoryDataQryManage")
    private BatchInventoryDataQryManage batchInventoryDataQryManage;


    /**
     * Normalises the log's stockNum to its absolute value in place, so callers see the positive
     * quantity afterwards. A zero quantity is rejected; compareTo treats 0 and 0.00 alike. On
     * rejection only the error message is set before the log is persisted, and false tells the
     * caller to stop without creating any batch rows. A null stockNum is not handled here and
     * would throw on abs().
     */
    private boolean checkData(FinWarehouseInventoryLogPO whseInvtLogPO) throws Exception{

        //数据是否异常
        whseInvtLogPO.setStockNum(whseInvtLogPO.getStockNum().abs());
        if(whseInvtLogPO.getStockNum().compareTo(BigDecimal.ZERO) == 0){
                    whseInvtLogPO.setBatchInventoryErrorMsg("数据异常，无法处理");
            batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
            return false;
        }
        return true;
    }




    /**
     * Opens one new batch for a receipt. The first receive line found for this bill code and
     * product supplies cost, merchant, store, contract and supplier data. The warehouse log
     * supplies quantity and warehouse data. A single turnover-type-1 log row records the batch
     * going from zero to its opening balance. The return and change flows in this class look up
     * receipt batches through log rows with turnover type 1, business code POI and create source
     * 1.
     */
    @Override
    public void poiWithTx(FinWarehouseInventoryLogPO whseInvtLogPO) throws Exception {

        // 检查数据是否准确
        if(!checkData(whseInvtLogPO))return ;


        // The warehouse log's bill code is used as the receive code, narrowed to the log's
        // merchant product id.
        PurchaseReceiveProductDTO queryPRProductDTO = new PurchaseReceiveProductDTO();
        queryPRProductDTO.setReceiveCode(whseInvtLogPO.getBillCode());
        queryPRProductDTO.setMpId(whseInvtLogPO.getMerchantProductId());
        List<PurchaseReceiveProductDTO> purchaseReceiveProductRDTOs = batchInventoryDataQryManage.queryOpmsPOReceiveProdcutList(queryPRProductDTO);
        // With no receive line there is nothing to value the batch with, so the log is marked -1
        // with an error message. The method stops before any batch object is built.
        if(CollectionUtils.isEmpty(purchaseReceiveProductRDTOs)){
            whseInvtLogPO.setBatchInventoryCeateStatus(-1);
            whseInvtLogPO.setBatchInventoryErrorMsg("找不到原单数据");
            batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
            return;
        }

        // Only the first returned line is used; any further lines for the same receive code and
        // product are ignored.
        PurchaseReceiveProductDTO resultDataDTO = purchaseReceiveProductRDTOs.get(0);
        FinBatchInventoryPO batchInventoryPO; //批次库存
        FinBatchInventoryLogPO batchInventoryLogPO;//批次库存流水：变化多少

        whseInvtLogPO.setStockNum(whseInvtLogPO.getStockNum().abs());// abs

        // Change and closing quantity are equal because the batch starts empty. For example, a
        // stockNum of -12 was already turned into 12, and 12 is used for both.
        BigDecimal changeNum = whseInvtLogPO.getStockNum().abs();
        BigDecimal endNum = whseInvtLogPO.getStockNum().abs();
        // The batch value is the receive line's total cost, not unit cost times stockNum. Each
        // total is made positive and passed through to2Sacle. A line whose inclusive Bc total is
        // 113.00 gives a change of 113.00 even if stockNum differs from the line's own quantity.
        BigDecimal changeWithTaxAmt =  FinNumUtils.to2Sacle(resultDataDTO.getCostWithTaxAmt().abs());
        BigDecimal changeWithTaxBcAmt =  FinNumUtils.to2Sacle(resultDataDTO.getCostWithTaxBcAmt().abs());
        BigDecimal changeWithoutTaxAmt =  FinNumUtils.to2Sacle(resultDataDTO.getCostWithoutTaxAmt().abs());
        BigDecimal changeWithoutTaxBcAmt =  FinNumUtils.to2Sacle(resultDataDTO.getCostWithoutTaxBcAmt().abs());

        // The change tax amounts on this log row are recorded as zero. The batch's closing tax is
        // still derived below from the two Bc totals.
        BigDecimal changeTaxAmt = BigDecimal.ZERO;
        BigDecimal changeTaxBcAmt = BigDecimal.ZERO;


        // For a new batch the closing Bc values equal the change values. Closing tax is inclusive
        // minus exclusive, e.g. 113.00 - 100.00 = 13.00.
        BigDecimal endWithTaxBcAmt = changeWithTaxBcAmt;
        BigDecimal endWithoutTaxBcAmt = changeWithoutTaxBcAmt;
        BigDecimal endTaxBcAmt = endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);

        // Unit costs come straight from the line, made positive and passed through to6Sacle; they
        // are not recomputed from total divided by quantity.
        BigDecimal costWithTaxUnitAmt = FinNumUtils.to6Sacle(resultDataDTO.getCostWithTaxUnitAmt().abs());
        BigDecimal costWithTaxUnitBcAmt = FinNumUtils.to6Sacle(resultDataDTO.getCostWithTaxBcUnitAmt().abs());
        BigDecimal costWithoutTaxUnitAmt = FinNumUtils.to6Sacle(resultDataDTO.getCostWithoutTaxUnitAmt().abs());
        BigDecimal costWithoutTaxUnitBcAmt = FinNumUtils.to6Sacle(resultDataDTO.getCostWithoutTaxBcUnitAmt().abs());
        BigDecimal costTaxRate = resultDataDTO.getCostTaxRate();


        // 创建批次库存
        batchInventoryPO = new FinBatchInventoryPO();
        // The batch id and batch number come from two separate DBAspect.getUUID calls. The log row
        // below is linked to the batch by both.
        batchInventoryPO.setId(DBAspect.getUUID());
        // The settlement party type is copied only when present; otherwise the field keeps
        // whatever a new FinBatchInventoryPO starts with.
        if(resultDataDTO.getSettlementPartyType()!=null){
            batchInventoryPO.setSettlementPartyType(resultDataDTO.getSettlementPartyType());
        }

        batchInventoryPO.setBatchInventoryNo(String.valueOf(DBAspect.getUUID()));
        batchInventoryPO.setWarehouseInventoryId(whseInvtLogPO.getImWarehouseRealStockId());
        batchInventoryPO.setWarehouseInventoryLogId(whseInvtLogPO.getId());
        // The bill type is mapped through BatchInventoryConst.getBiillType, while the business
        // code keeps the raw bill type string of the warehouse log.
        batchInventoryPO.setBillType(BatchInventoryConst.getBiillType(whseInvtLogPO.getBillType()));
        batchInventoryPO.setBillCode(whseInvtLogPO.getBillCode());
        batchInventoryPO.setBusinessCode(whseInvtLogPO.getBillType());

        batchInventoryPO.setMpId(whseInvtLogPO.getMerchantProductId());

        batchInventoryPO.setMpCode(resultDataDTO.getMpCode());
        batchInventoryPO.setMpName(resultDataDTO.getMpName());
        batchInventoryPO.setMpBarcode(resultDataDTO.getMpBarcode());
        batchInventoryPO.setMpMeasureUnit(resultDataDTO.getMpMeasureUnit());

        // 设置成本价
        batchInventoryPO.setEndNum(endNum);
        batchInventoryPO.setCostWithTaxUnitBcAmt(costWithTaxUnitBcAmt);
        batchInventoryPO.setCostWithTaxUnitAmt(costWithTaxUnitAmt);
        batchInventoryPO.setCostWithoutTaxUnitBcAmt(costWithoutTaxUnitBcAmt);
        batchInventoryPO.setCostWithoutTaxUnitAmt(costWithoutTaxUnitAmt);
        batchInventoryPO.setCostTaxRate(costTaxRate);

        batchInventoryPO.setEndWithTaxBcAmt(endWithTaxBcAmt);
        batchInventoryPO.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
        batchInventoryPO.setEndTaxBcAmt(endTaxBcAmt);

        batchInventoryPO.setWarehouseId(whseInvtLogPO.getWarehouseId());
        batchInventoryPO.setWarehouseCode(whseInvtLogPO.getWarehouseCode());
        batchInventoryPO.setWarehouseName(whseInvtLogPO.getWarehouseName());

        batchInventoryPO.setInventoryOrgCode(whseInvtLogPO.getInventoryCode());
        batchInventoryPO.setInventoryOrgName(whseInvtLogPO.getInventoryName());
        batchInventoryPO.setMerchantId(whseInvtLogPO.getMerchantId());

        // Merchant and store come from the receive side of the line (receive merchant, receive
        // store). The merchantId just above is taken from the warehouse log instead.
        batchInventoryPO.setMerchantCode(resultDataDTO.getReceiveMerchantCode());
        batchInventoryPO.setMerchantName(resultDataDTO.getReceiveMerchantName());

        batchInventoryPO.setContractCode(resultDataDTO.getContractCode());
        batchInventoryPO.setContractType(resultDataDTO.getContractType());

        batchInventoryPO.setStoreId(resultDataDTO.getReceiveStoreId());
        batchInventoryPO.setStoreCode(resultDataDTO.getReceiveStoreCode());
        batchInventoryPO.setStoreName(resultDataDTO.getReceiveStoreName());

        batchInventoryPO.setCurrencyCode(resultDataDTO.getCurrencyCode());
        batchInventoryPO.setBcCurrencyCode(resultDataDTO.getBcCurrencyCode());
        batchInventoryPO.setExchangeRate(resultDataDTO.getExchangeRate());
        batchInventoryPO.setSupplierCode(resultDataDTO.getSupplierCode());
        batchInventoryPO.setSupplierName(resultDataDTO.getSupplierName());
        // Create source 1 is the value every log lookup in this class filters on. Every batch this
        // class creates gets create source 1 and inventorySumFlag 2.
        batchInventoryPO.setCreateSrcType(1);
        batchInventoryPO.setInventorySumFlag(2);
        batchInventoryPO.setMpSpec(resultDataDTO.getMpSpec());
        // The company id is taken from SessionHelper rather than from the warehouse log.
        batchInventoryPO.setCompanyId(SessionHelper.getCompanyId());




        // 创建批次日志
        batchInventoryLogPO = new FinBatchInventoryLogPO();

        if(resultDataDTO.getSettlementPartyType()!=null){
            batchInventoryLogPO.setSettlementPartyType(resultDataDTO.getSettlementPartyType());
        }

        // The log row points at the new batch by number and id. Both are known before anything is
        // inserted, so batch and log can be written by separate calls below.
        batchInventoryLogPO.setBatchInventoryNo(batchInventoryPO.getBatchInventoryNo());
        batchInventoryLogPO.setBatchInventoryId(batchInventoryPO.getId());
        // Turnover type 1 marks an increase. The return and change flows later select receipt logs
        // by this value.
        batchInventoryLogPO.setTurnoverType(1);

        batchInventoryLogPO.setMpCode(resultDataDTO.getMpCode());
        batchInventoryLogPO.setMpName(resultDataDTO.getMpName());
        batchInventoryLogPO.setMpBarcode(resultDataDTO.getMpBarcode());
        batchInventoryLogPO.setMpMeasureUnit(resultDataDTO.getMpMeasureUnit());

        // Opening quantity and amounts are all zero because the batch did not exist before this
        // receipt.
        batchInventoryLogPO.setBeginNum(BigDecimal.ZERO);
        batchInventoryLogPO.setChangeNum(changeNum);
        batchInventoryLogPO.setEndNum(endNum);

        batchInventoryLogPO.setBeginWithTaxBcAmt(BigDecimal.ZERO);
        batchInventoryLogPO.setBeginWithoutTaxBcAmt(BigDecimal.ZERO);
        batchInventoryLogPO.setBeginTaxBcAmt(BigDecimal.ZERO);


        batchInventoryLogPO.setChangeWithTaxBcAmt(changeWithTaxBcAmt);
        batchInventoryLogPO.setChangeWithTaxAmt(changeWithTaxAmt);
        batchInventoryLogPO.setChangeWithoutTaxBcAmt(changeWithoutTaxBcAmt);
        batchInventoryLogPO.setChangeWithoutTaxAmt(changeWithoutTaxAmt);

        batchInventoryLogPO.setChangeTaxBcAmt(changeTaxBcAmt);
        batchInventoryLogPO.setChangeTaxAmt(changeTaxAmt);

        batchInventoryLogPO.setEndWithTaxBcAmt(endWithTaxBcAmt);
        batchInventoryLogPO.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
        batchInventoryLogPO.setEndTaxBcAmt(endTaxBcAmt);

        // Only the Bc unit costs are copied to the log; the non-Bc unit costs are stored on the
        // batch only.
        batchInventoryLogPO.setCostWithTaxUnitBcAmt(costWithTaxUnitBcAmt);
        batchInventoryLogPO.setCostWithoutTaxUnitBcAmt(costWithoutTaxUnitBcAmt);
        batchInventoryLogPO.setCostTaxRate(costTaxRate);


        batchInventoryLogPO.setMerchantCode(resultDataDTO.getReceiveMerchantCode());
        batchInventoryLogPO.setMerchantName(resultDataDTO.getReceiveMerchantName());

        batchInventoryLogPO.setStoreCode(resultDataDTO.getReceiveStoreCode());
        batchInventoryLogPO.setStoreName(resultDataDTO.getReceiveStoreName());

        batchInventoryLogPO.setCurrencyCode(resultDataDTO.getCurrencyCode());
        batchInventoryLogPO.setBcCurrencyCode(resultDataDTO.getBcCurrencyCode());
        batchInventoryLogPO.setExchangeRate(resultDataDTO.getExchangeRate());

        batchInventoryLogPO.setSupplierCode(resultDataDTO.getSupplierCode());
        batchInventoryLogPO.setSupplierName(resultDataDTO.getSupplierName());

        batchInventoryLogPO.setCreateSrcType(1);
        batchInventoryLogPO.setMpSpec(resultDataDTO.getMpSpec());

        // Called after every other field is set, so whatever setFinBatchInventoryLogPO writes
        // takes precedence over values assigned above for the same fields.
        batchInventoryManage.setFinBatchInventoryLogPO(batchInventoryLogPO,whseInvtLogPO);



        // The batch is written before its log row. The warehouse log is marked 1 only after both
        // calls return without throwing; an exception from either leaves the status on this object
        // untouched.
        List<FinBatchInventoryPO> insertPOs = new ArrayList<>();
        insertPOs.add(batchInventoryPO);
        batchInventoryManage.createBatchInvtAndSumInvtWithTx(insertPOs);


        List<FinBatchInventoryLogPO> insertLogPOs = new ArrayList<>();
        insertLogPOs.add(batchInventoryLogPO);
        batchInventoryManage.createBatchInvtLogWithSumInvtWithTx(insertLogPOs);

        whseInvtLogPO.setBatchInventoryCeateStatus(1);
        batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);

    }

	/**
	 * Takes a returned quantity out of batch stock. The return line gives the receive code.
	 * Receipt log rows for that code and product yield the ids of the batches the receipt opened.
	 * Those batches are drained first. Only when their positive balances fall short does the
	 * method pull the remainder from the warehouse's other batches of the product, oldest created
	 * first. Each touched batch gets a turnover-type-2 log row with negative change values.
	 */
	@Override
	public void poroWithTx(FinWarehouseInventoryLogPO whseInvtLogPO) throws Exception {
		// After checkData the log's stockNum is positive and non-zero; a false result means the
		// log was already written back with its message.
		if (!checkData(whseInvtLogPO)) {
			return;
		}
		// The warehouse log's bill code serves as the return code, together with the merchant
		// product id.
		PurchaseReturnProductDTO queryPRProductDTO = new PurchaseReturnProductDTO();
		queryPRProductDTO.setReturnCode(whseInvtLogPO.getBillCode());
		queryPRProductDTO.setMpId(whseInvtLogPO.getMerchantProductId());
		List<PurchaseReturnProductDTO> purchaseReturnProductDTOs = batchInventoryDataQryManage
				.queryOpmsPOReturnProdcutList(queryPRProductDTO);
		// Needs at least one return line and a non-blank receive code on the first one. Otherwise
		// the else branch at the end marks the log -1 with an error message.
		if (!CollectionUtils.isEmpty(purchaseReturnProductDTOs)
				&& !StringUtils.isBlank(purchaseReturnProductDTOs.get(0).getReceiveCode())) {
			PurchaseReturnProductDTO poReturnDataDTO = purchaseReturnProductDTOs.get(0);

			// 按照原单找入库单的批次
			List<String> oldBatchInvtNos = new ArrayList<>();
			List<Long> oldBatchInvtIds = new ArrayList<>();
			// Receipt log rows are matched by receive code, product, turnover type 1, business
			// code POI and create source 1. Their batch ids identify the batches the receipt
			// opened.
			FinBatchInventoryLogPO oldBatchInvtLogQueryPO = new FinBatchInventoryLogPO();
			oldBatchInvtLogQueryPO.setBillCode(poReturnDataDTO.getReceiveCode());
			oldBatchInvtLogQueryPO.setMpId(whseInvtLogPO.getMerchantProductId());
			oldBatchInvtLogQueryPO.setTurnoverType(1);
			oldBatchInvtLogQueryPO.setBusinessCode("POI");
			oldBatchInvtLogQueryPO.setCreateSrcType(1);
			List<FinBatchInventoryLogPO> oldBatchInvtLogPOs = batchInventoryManage
					.queryBatchInventoryLogList(oldBatchInvtLogQueryPO);
			// If no receipt log row is found, the id lists stay empty and the method does not stop
			// here.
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
			// stockNum is already positive after checkData, so this is the full quantity to
			// remove.
			BigDecimal changeSotckNum = whseInvtLogPO.getStockNum();
			BigDecimal oldBatchEndSum = BigDecimal.ZERO;
			BigDecimal otherBatchEndSum = BigDecimal.ZERO;
			// Only receipt batches with a positive balance are requested (moreZero), through the
			// ForUpdate query.
			FinBatchInventoryPO oldBatchInvtQueryPO = new FinBatchInventoryPO();
			oldBatchInvtQueryPO.setIdList(oldBatchInvtIds);
			oldBatchInvtQueryPO.setMoreZero(true);
			List<FinBatchInventoryPO> oldBatchInvtPOs = batchInventoryManage
					.queryWsheBatchInvtListForUpdate(oldBatchInvtQueryPO);
			// Null balances are skipped in this sum. Example: receipt batches with 4 and 3 left
			// give 7, so a return of 7 or less is covered by them alone.
			for (FinBatchInventoryPO oldBatchInvtPO : oldBatchInvtPOs) {
				if (oldBatchInvtPO.getEndNum() != null) {
					oldBatchEndSum = oldBatchEndSum.add(oldBatchInvtPO.getEndNum());
				}
			}
			if (oldBatchEndSum.compareTo(changeSotckNum) >= 0) {
				isOldBacthInvEnough = true;
			}

			// Stays null when the receipt batches suffice. The second deduction loop is guarded by
			// the same flags, so it never iterates a null list.
			List<FinBatchInventoryPO> otherBatchInvtPOs = null;

			// 原单批次不够时，校验其它批次是否足够
			if (!isOldBacthInvEnough) {
				// Fallback candidates share the warehouse id, warehouse code and product, exclude
				// the receipt batch ids, and have a positive balance. They are ordered by create
				// time ascending, so the oldest batches are used first.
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
						otherBatchEndSum = otherBatchEndSum.add(otherBatchIntPO.getEndNum().abs());
					}
					// Sufficiency is judged on receipt and other balances combined. Example: a
					// return of 10 with receipt batches holding 6 and others holding 5 and 8 gives
					// 6 + 13 = 19 >= 10, so the flow proceeds.
					if (otherBatchEndSum.add(oldBatchEndSum).compareTo(changeSotckNum) >= 0) {
						isWhseBacthInvEnough = true;
					}
				}
			}
			// When neither source covers the quantity, the log is marked -1 with an error message,
			// and no batch row or batch log is written.
			if (!isOldBacthInvEnough && !isWhseBacthInvEnough) {
				whseInvtLogPO.setBatchInventoryCeateStatus(-1);
				whseInvtLogPO.setBatchInventoryErrorMsg("\u6279\u6b21\u5e93\u5b58\u4e0d\u8db3\uff0c\u65e0\u6cd5\u91c7\u8d2d\u9000\u8d27");
				batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
				return;
			}

			// Batches and log rows are collected in memory and only written after both loops. An
			// exception while building them stops the method before any batch write is issued.
			List<FinBatchInventoryLogPO> insertLogPOs = new ArrayList<>();
			List<FinBatchInventoryPO> updatePOs = new ArrayList<>();
			// restNum counts down the quantity still to remove; it starts at the full return
			// quantity.
			BigDecimal restNum = changeSotckNum;
			// Receipt batches are drained in the order the query returns them; no ordering flag is
			// set on that query.
			for (FinBatchInventoryPO batchInvPO : oldBatchInvtPOs) {

				// The batch's current balance and closing amounts become the opening values of
				// this log row.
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

				// Partial take: this batch alone covers what is left. Example: restNum 4, balance
				// 5, inclusive unit Bc cost 10.000000. That gives change -4, end 1, and an
				// inclusive Bc change of -(10.000000 x 4) = -40.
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
					// The tax change is inclusive minus exclusive; both are negative, so the tax
					// change is negative as well.
					changeTaxAmt = changeWithTaxAmt.subtract(changeWithoutTaxAmt);
					changeTaxBcAmt = changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);

					// Closing amounts subtract the absolute change from the old closing amounts,
					// e.g. 50.00 - 40.00 = 10.00 for the batch above.
					endWithTaxBcAmt = batchInvPO.getEndWithTaxBcAmt().subtract(changeWithTaxBcAmt.abs());
					endWithoutTaxBcAmt = batchInvPO.getEndWithoutTaxBcAmt().subtract(changeWithoutTaxBcAmt.abs());
					endTaxBcAmt = endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);

				} else {// 当批次剩余小于退货剩余
					// Full take: the batch is emptied. The Bc change amounts are the negated
					// closing amounts rather than unit cost times quantity, so the batch ends at
					// exactly zero value. The non-Bc change amounts stay zero in this branch.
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
				// When present, the return line's settlement party type overwrites the batch's
				// value and is also written to the log row below.
				if (poReturnDataDTO.getSettlementPartyType() != null) {
					batchInvPO.setSettlementPartyType(poReturnDataDTO.getSettlementPartyType());
				}
				batchInvPO.setEndNum(endNum);
				batchInvPO.setEndWithTaxBcAmt(endWithTaxBcAmt);
				batchInvPO.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
				batchInvPO.setEndTaxBcAmt(endTaxBcAmt);
				// Unit costs are recomputed as closing amount over closing quantity at scale 6,
				// HALF_UP, made positive. Example: 10.00 / 1 = 10.000000. An emptied batch skips
				// this step to avoid division by zero and keeps its last unit costs.
				if (endNum.compareTo(BigDecimal.ZERO) != 0) {
					batchInvPO.setCostWithTaxUnitBcAmt(
							(FinNumUtils.to6Sacle((endWithTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP)))).abs());
					batchInvPO.setCostWithoutTaxUnitBcAmt(
							FinNumUtils.to6Sacle((endWithoutTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP)))
									.abs());
				}
				// Every batch the loop reaches is queued for update, including the last, partially
				// used one.
				updatePOs.add(batchInvPO);
				// 创建批次库存变更日志
				FinBatchInventoryLogPO batchInventoryLogPO = new FinBatchInventoryLogPO();
				if (poReturnDataDTO.getSettlementPartyType() != null) {
					batchInventoryLogPO.setSettlementPartyType(poReturnDataDTO.getSettlementPartyType());
				}
				batchInventoryLogPO.setBatchInventoryNo(batchInvPO.getBatchInventoryNo());
				batchInventoryLogPO.setBatchInventoryId(batchInvPO.getId());// 实体id
				// Turnover type 2 marks a decrease; the change quantity and amounts on this row
				// are negative.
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
				// Log unit costs are read from the batch after the recomputation above, so they
				// reflect the remaining stock.
				batchInventoryLogPO.setCostWithTaxUnitBcAmt(batchInvPO.getCostWithTaxUnitBcAmt());
				batchInventoryLogPO.setCostWithoutTaxUnitBcAmt(batchInvPO.getCostWithoutTaxUnitBcAmt());
				batchInventoryLogPO.setCostTaxRate(batchInvPO.getCostTaxRate());
				batchInventoryLogPO.setMerchantCode(batchInvPO.getMerchantCode());
				batchInventoryLogPO.setMerchantName(batchInvPO.getMerchantName());
				batchInventoryLogPO.setSupplierCode(batchInvPO.getSupplierCode());
				batchInventoryLogPO.setSupplierName(batchInvPO.getSupplierName());
				// Fields set after this call (store, currency, exchange rate, create source, spec)
				// keep the batch's values even if setFinBatchInventoryLogPO also writes them.
				// Fields set before it may be overwritten by it.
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

				// The loop stops once this batch has covered the rest; otherwise the shortfall
				// carries to the next batch. Example: return 10 and a batch balance of 6 give
				// change -6 and restNum 4.
				if (changeNum.abs().compareTo(restNum) >= 0) {
					restNum = BigDecimal.ZERO;
					break;
				} else {
					restNum = restNum.subtract(changeNum.abs());// 剩余的采购退货数量
				}
			}

			// Runs only when the receipt batches were short, the other batches made up the
			// difference, and the receipt loop left something over.
			if (!isOldBacthInvEnough && isWhseBacthInvEnough && restNum.compareTo(BigDecimal.ZERO) > 0) {// 原单批次不够时，从其余批次扣减

				// Other batches are taken oldest first, continuing from the restNum left by the
				// receipt loop. Example: restNum 4 with balances 5 then 8. The first yields change
				// -4 and end 1, the loop breaks, and the second batch is neither updated nor
				// logged.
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
						// In this loop the closing values are written onto the batch inside each
						// branch rather than after it.
						otherBatchInvPO.setEndNum(endNum);
						otherBatchInvPO.setEndWithTaxBcAmt(endWithTaxBcAmt);
						otherBatchInvPO.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
						otherBatchInvPO.setEndTaxBcAmt(endTaxBcAmt);

					} else {// 当批次剩余小于退货剩余
						changeNum = otherBatchInvPO.getEndNum().negate(); // 获取当前库存负数
						endNum = BigDecimal.ZERO;

						// Full take of another batch: the Bc change amounts are the negated
						// closing amounts, without abs, and the non-Bc change amounts stay zero.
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

					// As in the receipt loop, an emptied batch keeps its previous unit costs
					// because division by a zero quantity is skipped.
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
					// No settlement party type from the return line is set on these rows or on the
					// other batches themselves.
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

					// Same countdown as the receipt loop: break when this batch covered the rest,
					// otherwise subtract the amount taken.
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
			// Updates go out first, then the batch log rows, then status 1 on the warehouse log.
			// Both lists hold receipt batches first and then other batches, in the order they were
			// used.
			batchInventoryManage.createBatchInvtLogWithSumInvtWithTx(insertLogPOs);

			whseInvtLogPO.setBatchInventoryCeateStatus(1);
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);

		} else {
			// Reached when no return line was found or the first line's receive code is blank.
			whseInvtLogPO.setBatchInventoryCeateStatus(-1);
			whseInvtLogPO.setBatchInventoryErrorMsg("\u627e\u4e0d\u5230\u539f\u5355\u6570\u636e");
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
		}
	}

	/**
	 * Adds a quantity increase from a change document to the batch opened by the original receipt.
	 * The change line gives the receive code, and the first receipt log row found gives the batch
	 * id. The batch's own unit costs value the added quantity, so the batch grows without its unit
	 * costs changing. A failed lookup marks the warehouse log -1 with a message and returns before
	 * any batch write.
	 */
	@Override
	public void pociWithTx(FinWarehouseInventoryLogPO whseInvtLogPO) throws Exception {
		// Inline version of checkData that also sets status -1 on a zero quantity.
		whseInvtLogPO.setStockNum(whseInvtLogPO.getStockNum().abs());
		if (whseInvtLogPO.getStockNum().compareTo(BigDecimal.ZERO) == 0) {
			whseInvtLogPO.setBatchInventoryErrorMsg("数据异常，无法处理");
			whseInvtLogPO.setBatchInventoryCeateStatus(-1);
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
			return;
		}
		
		// Change lines are found by using the warehouse log's bill code as the change code,
		// together with the product id.
		PurchaseChangeProductDTO purchaseChangeProductDTO = new PurchaseChangeProductDTO();
		purchaseChangeProductDTO.setChangeCode(whseInvtLogPO.getBillCode());
		purchaseChangeProductDTO.setMpId(whseInvtLogPO.getMerchantProductId());
		List<PurchaseChangeProductDTO> purchaseChangeProductDTOs = batchInventoryDataQryManage.queryOpmsCoProdcutList(purchaseChangeProductDTO);
		String receiveCode = "";
		// A missing change line or a blank receive code stops the method; receiveCode keeps its
		// empty initial value only on that failing path.
		if(!CollectionUtils.isEmpty(purchaseChangeProductDTOs) && !StringUtils.isBlank(purchaseChangeProductDTOs.get(0).getReceiveCode())) {
			receiveCode = purchaseChangeProductDTOs.get(0).getReceiveCode();
		} else {
			whseInvtLogPO.setBatchInventoryCeateStatus(-1);
			whseInvtLogPO.setBatchInventoryErrorMsg("找不到原单数据");
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
			return;
		}
		// The first change line's settlement party type is applied to the batch and the log only
		// when it is not null.
		Integer settlementPartyType = purchaseChangeProductDTOs.get(0).getSettlementPartyType();
			
		// Receipt log rows are matched by the same filters as in the return flow: receive code,
		// product, turnover type 1, business code POI, create source 1.
		FinBatchInventoryLogPO oldBatchInvtLogQueryPO = new FinBatchInventoryLogPO();
		oldBatchInvtLogQueryPO.setBillCode(receiveCode);
		oldBatchInvtLogQueryPO.setMpId(whseInvtLogPO.getMerchantProductId());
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
			// Only the first receipt log row is used, so when a receipt opened several batches
			// only one of them is increased.
			oldBatchInvtLogPO = oldBatchInvtLogPOs.get(0);
		}
		// The batch is fetched by id through the ForUpdate query. No positive-balance filter is
		// set, so an emptied batch can be increased too.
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

		if(poOldInvtPO != null) {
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
			
			// Example: balance 10, inclusive Bc closing 100.00, inclusive unit Bc cost 10.000000,
			// change 3. That gives end 13, change amount 30 and closing 130.00.
			changeNum =whseInvtLogPO.getStockNum().abs();
			endNum = beginNum.add(changeNum);
			// Change amounts are unit cost times the added quantity and stay positive, since this
			// is an increase.
			changeWithTaxAmt = FinNumUtils.to2Sacle(poOldInvtPO.getCostWithTaxUnitAmt().abs().multiply(changeNum));
			changeWithTaxBcAmt = FinNumUtils.to2Sacle(poOldInvtPO.getCostWithTaxUnitBcAmt().abs().multiply(changeNum));
			changeWithoutTaxAmt = FinNumUtils.to2Sacle(poOldInvtPO.getCostWithoutTaxUnitAmt().abs().multiply(changeNum));
			changeWithoutTaxBcAmt = FinNumUtils.to2Sacle(poOldInvtPO.getCostWithoutTaxUnitBcAmt().abs().multiply(changeNum));
			changeTaxAmt = changeWithTaxAmt.subtract(changeWithoutTaxAmt);
			changeTaxBcAmt = changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);
			// Closing amounts add the absolute change onto the opening amounts; closing tax is
			// inclusive minus exclusive.
			endWithTaxBcAmt = beginWithTaxBcAmt.add(changeWithTaxBcAmt.abs());
			endWithoutTaxBcAmt = beginWithoutTaxBcAmt.add(changeWithoutTaxBcAmt.abs());
			endTaxBcAmt = endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);
			
			
			// Unit costs are not recomputed, because the added units were valued at the batch's
			// own unit costs.
			poOldInvtPO.setEndNum(endNum);
			poOldInvtPO.setEndWithTaxBcAmt(endWithTaxBcAmt);
			poOldInvtPO.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
			poOldInvtPO.setEndTaxBcAmt(endTaxBcAmt);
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
			// Store, currency, exchange rate, create source and spec are set after this call, so
			// the batch's values take precedence for those fields.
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
		// The batch update goes first, then the log insert, then status 1. Each list holds exactly
		// one element here.
		batchInventoryManage.createBatchInvtLogWithSumInvtWithTx(insertLogPOs);
		whseInvtLogPO.setBatchInventoryCeateStatus(1);
		batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
		return;
	}

    /** Settle a warehouse inventory log against batch inventories in FIFO order within a transaction. */
    @Override
    public void pocoWithTx(FinWarehouseInventoryLogPO whseInvtLogPO) throws Exception {
        //退货数量取正
        whseInvtLogPO.setStockNum(whseInvtLogPO.getStockNum().abs());
        //数量等于0不处理
        if (whseInvtLogPO.getStockNum().compareTo(BigDecimal.ZERO) == 0) {
            // A zero quantity only gets an error message here; the status is not changed before
            // the log is written back.
            whseInvtLogPO.setBatchInventoryErrorMsg("数据异常，无法处理");
            batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
            return;
        }
        //根据退货的原单号，查询是否从OPMS接到变更数据
        PurchaseChangeProductDTO purchaseChangeProductDTO = new PurchaseChangeProductDTO();
        // The lookup uses the warehouse log's bill code as the change code and its product id;
        // only the first returned line is used.
        purchaseChangeProductDTO.setChangeCode(whseInvtLogPO.getBillCode());
        purchaseChangeProductDTO.setMpId(whseInvtLogPO.getMerchantProductId());
        List<PurchaseChangeProductDTO> purchaseChangeProductDTOs = batchInventoryDataQryManage.queryOpmsCoProdcutList(purchaseChangeProductDTO);
        String receiveCode = "";
        // Requires a change line with a non-blank receive code; otherwise the final else branch
        // marks the log -1 with a message.
        if (!CollectionUtils.isEmpty(purchaseChangeProductDTOs) && !StringUtils.isBlank(purchaseChangeProductDTOs.get(0).getReceiveCode())) {
            receiveCode = purchaseChangeProductDTOs.get(0).getReceiveCode();
            // This settlement party type, when not null, is stamped on every batch and log row
            // this method touches, receipt or other.
            Integer settlementPartyType = purchaseChangeProductDTOs.get(0).getSettlementPartyType();
            //查询原单对应的批次日志流水
            FinBatchInventoryLogPO oldBatchInvtLogQueryPO = new FinBatchInventoryLogPO();
            // Receipt log rows are selected with turnover type 1, business code POI and create
            // source 1 under the change line's receive code.
            oldBatchInvtLogQueryPO.setBillCode(receiveCode);
            oldBatchInvtLogQueryPO.setMpId(whseInvtLogPO.getMerchantProductId());
            oldBatchInvtLogQueryPO.setTurnoverType(1);
            oldBatchInvtLogQueryPO.setBusinessCode("POI");
            oldBatchInvtLogQueryPO.setCreateSrcType(1);
            List<FinBatchInventoryLogPO> oldBatchInvtLogPOs = batchInventoryManage.queryBatchInventoryLogList(oldBatchInvtLogQueryPO);
            List<String> oldBatchInvtNos = new ArrayList<>();
            List<Long> oldBatchInvtIds = new ArrayList<>();
            // A missing receipt log row stops this method with status -1 and a message before any
            // batch is queried.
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
                // Only receipt batches with a positive balance are requested, through the
                // ForUpdate query.
                oldBatchInvtQueryPO.setIdList(oldBatchInvtIds);
                oldBatchInvtQueryPO.setMoreZero(true);
                List<FinBatchInventoryPO> oldBatchInvtPOs = batchInventoryManage.queryWsheBatchInvtListForUpdate(oldBatchInvtQueryPO);
                if (!CollectionUtils.isEmpty(oldBatchInvtPOs)) {
                    //累加结存数据
                    for (FinBatchInventoryPO oldBatchInvtPO : oldBatchInvtPOs) {
                        if (oldBatchInvtPO.getEndNum() != null) {
                            oldBatchEndSum = oldBatchEndSum.add(oldBatchInvtPO.getEndNum());
                        }
                    }
                    // The receipt batches suffice when their balances together reach the change
                    // quantity. Example: balances 3 and 4 against a change of 6 give 7 >= 6.
                    if (oldBatchEndSum.compareTo(changeSotckNum) >= 0) {
                        isOldBacthInvEnough = true;
                    }
                }
                //如果isOldBacthInvEnough为false,查询此单位下，且OPMS无对应批次数据的商品批次批次列表
                //根据商品ID、仓库，非原单号对应的批次id，结存数量大于0，按创建时间升序
                //直接查询最早的那些批次数据，如果数量不够的话，直接提示库存不足，无法采购退货
                List<FinBatchInventoryPO> otherBatchInvtPOs = null;
                // The fallback query covers the same warehouse id, warehouse code and product,
                // leaves the receipt batches out, and orders by creation time ascending.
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
                            otherBatchEndSum = otherBatchEndSum.add(otherBatchIntPO.getEndNum().abs());
                        }
                        // isWhseBacthInvEnough stays false when the fallback query finds no batch,
                        // whatever the receipt batches held.
                        isWhseBacthInvEnough = otherBatchEndSum.add(oldBatchEndSum).compareTo(changeSotckNum) >= 0;
                    }
                }

                //如果批次数据也不够，直接提示无法采购退货
                if (!isOldBacthInvEnough && !isWhseBacthInvEnough) {
                    // With both sources short, the log is marked -1 with a message and nothing
                    // else is written.
                    whseInvtLogPO.setBatchInventoryCeateStatus(-1);
                    whseInvtLogPO.setBatchInventoryErrorMsg("批次库存不足，无法采购退货");
                    batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
                    return;
                }
                List<FinBatchInventoryLogPO> insertLogPOs = new ArrayList<>();
                List<FinBatchInventoryPO> updatePOs = new ArrayList<>();

                //如果原单关联的批次数据足够，直接处理 old数据
                BigDecimal restNum = changeSotckNum;
                // Drains receipt batches in query order; restNum starts at the full change
                // quantity.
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
                        // Partial take. Example: restNum 2, balance 4, inclusive unit Bc cost
                        // 11.300000. That gives change -2, end 2, a change of -22.60, and a
                        // closing amount of 45.20 - 22.60 = 22.60.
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
                        // Full take: end is opening minus the whole balance, i.e. zero. The Bc
                        // change amounts are the negated closing amounts, so the batch value
                        // reaches exactly zero. The non-Bc change amounts stay zero.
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
                    // The change line's settlement party type overwrites the batch's value only
                    // when present.
                    if (settlementPartyType != null) {
                        batchInvPO.setSettlementPartyType(settlementPartyType);
                    }

                    //避免除数为0
                    if (endNum.compareTo(BigDecimal.ZERO) != 0) {
                        // Runs only for a non-empty batch. Example: a closing amount of 22.60 over
                        // 2 units gives 11.300000 at scale 6, HALF_UP.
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
                    // Turnover type 2 with negative change values records the decrease.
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

                    // Store, currency and exchange rate set after this call take the batch's
                    // values even if setFinBatchInventoryLogPO also writes them.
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
                    // Compared on absolute values. Once this batch has covered the rest the loop
                    // ends; otherwise restNum shrinks by the amount taken, e.g. 6 - 4 = 2.
                    if (changeNum.abs().compareTo(restNum.abs()) >= 0) {
                        restNum = BigDecimal.ZERO;
                        break;
                    } else {
                        restNum = restNum.abs().subtract(changeNum.abs());
                    }
                }
                //如原单批次库存不足isOldBacthInvEnough,但其他批次数据足够
                if (!isOldBacthInvEnough && isWhseBacthInvEnough) {
                    // Reached only when the receipt batches were short, receipt plus other batches
                    // were enough, and something is left after the receipt loop.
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
                                // Partial take from another batch, valued at its own unit costs.
                                // The closing values are written onto the batch inside the branch.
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
                                // Full take of another batch: the negated closing amounts become
                                // the Bc change, and the batch is set to zero quantity and value.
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
                                // Recomputes unit costs only for a batch that keeps stock; an
                                // emptied batch keeps its previous unit costs.
                                otherBatchInvPO.setCostWithTaxUnitBcAmt(FinNumUtils.to6Sacle(endWithTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP)).abs());
                                otherBatchInvPO.setCostWithoutTaxUnitBcAmt(FinNumUtils.to6Sacle(endWithoutTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP)).abs());
                            }

                            // Unlike the return flow, the settlement party type is also applied to
                            // other batches and their log rows here.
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

                            // In this loop merchant, supplier, store and currency fields are set
                            // after setFinBatchInventoryLogPO, so the batch's values take
                            // precedence for all of them. No exchange rate is copied from the
                            // batch here.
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
                            // Same countdown as the receipt loop, on the restNum carried over from
                            // it.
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
                // Batch updates, then log rows, then status 1 on the warehouse log, matching the
                // other flows.
                batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
                return;
            }
        } else {
            // Reached when no change line was found or the first line's receive code is blank.
            whseInvtLogPO.setBatchInventoryCeateStatus(-1);
            whseInvtLogPO.setBatchInventoryErrorMsg("找不到原单数据");
            batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
        }
    }

    /**
     * Puts a quantity back onto the batch opened by the original receipt, valued at that batch's
     * unit costs, and logs it. It follows the same lookup chain as pociWithTx: change line, first
     * receipt log row, then batch by id. The batch balance must be strictly greater than the
     * quantity, and the log row is written with turnover type 2.
     */
    @Override
    public void porociWithTx(FinWarehouseInventoryLogPO whseInvtLogPO) throws Exception{
        // stockNum is made positive in place. A zero quantity gets only an error message and is
        // written back without a status change.
        whseInvtLogPO.setStockNum(whseInvtLogPO.getStockNum().abs());

        // 数量为0，不处理
        if(whseInvtLogPO.getStockNum().compareTo(BigDecimal.ZERO)==0){
            whseInvtLogPO.setBatchInventoryErrorMsg("数据异常，无法处理");
            batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
            return;
        }

        // 获取当前商品原动单据数据
        PurchaseChangeProductDTO purchaseChangeProductDTO = new PurchaseChangeProductDTO();
        purchaseChangeProductDTO.setChangeCode(whseInvtLogPO.getBillCode());
        purchaseChangeProductDTO.setMpId(whseInvtLogPO.getMerchantProductId());

        List<PurchaseChangeProductDTO> purchaseChangeProductDTOs = batchInventoryDataQryManage.queryOpmsCoProdcutList(purchaseChangeProductDTO);
        // Only an empty change-line list stops here. The first line's receive code is used as is,
        // without a blank check.
        if(CollectionUtils.isEmpty(purchaseChangeProductDTOs)){
            whseInvtLogPO.setBatchInventoryCeateStatus(-1);
            whseInvtLogPO.setBatchInventoryErrorMsg("找不到原单数据");
            batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
            return;
        }
        // Only the first change line is used, for its receive code and settlement party type.
        PurchaseChangeProductDTO poChangeDataDTO = purchaseChangeProductDTOs.get(0);
        FinBatchInventoryLogPO oldBatchInvtLogQueryPO = new FinBatchInventoryLogPO();
        // Receipt log rows are matched by receive code, product, turnover type 1, business code
        // POI and create source 1.
        oldBatchInvtLogQueryPO.setBillCode(poChangeDataDTO.getReceiveCode());
        oldBatchInvtLogQueryPO.setMpId(whseInvtLogPO.getMerchantProductId());
        oldBatchInvtLogQueryPO.setTurnoverType(1);
        oldBatchInvtLogQueryPO.setBusinessCode("POI");
        oldBatchInvtLogQueryPO.setCreateSrcType(1);
        // 根据单据编码、商品id、流转类型、业务编码、创建来源类型，查询到原批次流水数据
        List<FinBatchInventoryLogPO> oldBatchInvtLogPOs = batchInventoryManage.queryBatchInventoryLogList(oldBatchInvtLogQueryPO);
        FinBatchInventoryLogPO oldBatchInvtLogPO = null;
        if(CollectionUtils.isEmpty(oldBatchInvtLogPOs)){
            whseInvtLogPO.setBatchInventoryCeateStatus(-1);
            whseInvtLogPO.setBatchInventoryErrorMsg("the.original.batch.pipelining.data.could.not.be.found");
            batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
            return;
        }
        // Only the first receipt log row is used, so at most one batch is changed.
        oldBatchInvtLogPO = oldBatchInvtLogPOs.get(0);

        // 根据原批次流水数据的批次主键，查询到原批次数据
        FinBatchInventoryPO oldBatchInvtQueryPO = new FinBatchInventoryPO();
        // The batch is fetched by id with no positive-balance filter.
        oldBatchInvtQueryPO.setId(oldBatchInvtLogPO.getBatchInventoryId());
        FinBatchInventoryPO poOldInvtPO = null;
        List<FinBatchInventoryPO> poOldInvtPOs = batchInventoryManage.queryWsheBatchInvtListForUpdate(oldBatchInvtQueryPO);
        if(CollectionUtils.isEmpty(poOldInvtPOs)){
            whseInvtLogPO.setBatchInventoryCeateStatus(-1);
            whseInvtLogPO.setBatchInventoryErrorMsg("找不到原批次数据");
            batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
            return;
        }
        // The first returned batch is used. The method refuses when its absolute balance is not
        // strictly greater than the quantity: a balance of 5 against 5 is refused, while 6 against
        // 5 proceeds.
        poOldInvtPO = poOldInvtPOs.get(0);
        // 原批次库存数据不足，报错
        if(poOldInvtPO.getEndNum().abs().compareTo(whseInvtLogPO.getStockNum().abs())<=0){
            whseInvtLogPO.setBatchInventoryCeateStatus(-1);
            whseInvtLogPO.setBatchInventoryErrorMsg("原批次库存数据不足");
            batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
            return;
        }

        // 创建出更新列表
        List<FinBatchInventoryLogPO> insertLogPOs = new ArrayList<FinBatchInventoryLogPO>();
        List<FinBatchInventoryPO> updatePOs = new ArrayList<FinBatchInventoryPO>();
        // Example: opening 10 units with Bc amounts of 113.00 inclusive and 100.00 exclusive, unit
        // costs 11.300000 and 10.000000, quantity 2. That gives end 12, changes of 22.60 and
        // 20.00, change tax 2.60, closing 135.60 and 120.00, and closing tax 15.60.
        BigDecimal beginNum = poOldInvtPO.getEndNum().abs();  //初始库存
        BigDecimal changeNum = BigDecimal.ZERO;               //增减数
        BigDecimal endNum = BigDecimal.ZERO;                  //结存库存

        BigDecimal beginWithTaxBcAmt = poOldInvtPO.getEndWithTaxBcAmt();    //初始含税本币金额
        BigDecimal beginWithoutTaxBcAmt = poOldInvtPO.getEndWithoutTaxBcAmt();//初始未税本币金额
        BigDecimal beginTaxBcAmt = poOldInvtPO.getEndTaxBcAmt();            //初始税额本币金额

        BigDecimal changeWithTaxAmt = BigDecimal.ZERO;      //增减含税金额
        BigDecimal changeWithTaxBcAmt = BigDecimal.ZERO;    //增减含税本币金额
        BigDecimal changeWithoutTaxAmt = BigDecimal.ZERO;   //增减未税金额
        BigDecimal changeWithoutTaxBcAmt = BigDecimal.ZERO; //增减未税本币金额
        BigDecimal changeTaxAmt = BigDecimal.ZERO;          //增减金额
        BigDecimal changeTaxBcAmt = BigDecimal.ZERO;        //增减本币金额

        BigDecimal endWithTaxBcAmt = BigDecimal.ZERO;       //结存含税本币金额
        BigDecimal endWithoutTaxBcAmt = BigDecimal.ZERO;    //结存未税本币金额
        BigDecimal endTaxBcAmt = BigDecimal.ZERO;           //结存本币金额

        //增减数，取绝对值
        changeNum = whseInvtLogPO.getStockNum().abs();
        //计算总数
        endNum= beginNum.add(changeNum);
        //增减含税金额
        changeWithTaxAmt = FinNumUtils.to2Sacle(poOldInvtPO.getCostWithTaxUnitAmt().abs().multiply(changeNum));
        //增减含税本币金额
        changeWithTaxBcAmt = FinNumUtils.to2Sacle(poOldInvtPO.getCostWithTaxUnitBcAmt().abs().multiply(changeNum));
        //增减未税金额/本币未税金额
        changeWithoutTaxAmt = FinNumUtils.to2Sacle(poOldInvtPO.getCostWithoutTaxUnitAmt().abs().multiply(changeNum));
        changeWithoutTaxBcAmt = FinNumUtils.to2Sacle(poOldInvtPO.getCostWithoutTaxUnitBcAmt().abs().multiply(changeNum));
        //增减税额/本币税额
        changeTaxAmt = changeWithTaxAmt.subtract(changeWithoutTaxAmt);
        changeTaxBcAmt = changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);
        //结存含税本币金额++/未税本币金额++
        endWithTaxBcAmt = poOldInvtPO.getEndWithTaxBcAmt().add(changeWithTaxBcAmt.abs());
        // Closing amounts add the absolute change onto the batch's current closing amounts.
        endWithoutTaxBcAmt = poOldInvtPO.getEndWithoutTaxBcAmt().add(changeWithoutTaxBcAmt.abs());
        //结存本币金额
        endTaxBcAmt = endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);

        //设置结存
        poOldInvtPO.setEndNum(endNum);
        // Unit costs are not recomputed; only quantity, closing amounts and, when present,
        // settlement party type change on the batch.
        poOldInvtPO.setEndWithTaxBcAmt(endWithTaxBcAmt);
        poOldInvtPO.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
        poOldInvtPO.setEndTaxBcAmt(endTaxBcAmt);
        if(poChangeDataDTO.getSettlementPartyType()!=null){
            poOldInvtPO.setSettlementPartyType(poChangeDataDTO.getSettlementPartyType());
        }
        // Exactly one batch and one log row are written in this flow.
        updatePOs.add(poOldInvtPO);

        //记流水
        FinBatchInventoryLogPO batchInventoryLogPO = new FinBatchInventoryLogPO();
        if(poChangeDataDTO.getSettlementPartyType()!=null){
            batchInventoryLogPO.setSettlementPartyType(poChangeDataDTO.getSettlementPartyType());
        }
        batchInventoryLogPO.setBatchInventoryNo(poOldInvtPO.getBatchInventoryNo());
        batchInventoryLogPO.setBatchInventoryId(poOldInvtPO.getId());
        // Turnover type 2 is used here while the change quantity and amounts are positive.
        batchInventoryLogPO.setTurnoverType(2);
        batchInventoryLogPO.setMpCode(poOldInvtPO.getMpCode());
        batchInventoryLogPO.setMpName(poOldInvtPO.getMpName());
        batchInventoryLogPO.setMpBarcode(poOldInvtPO.getMpBarcode());
        batchInventoryLogPO.setMpMeasureUnit(poOldInvtPO.getMpMeasureUnit());
        batchInventoryLogPO.setBeginNum(beginNum);                  //初始库存
        batchInventoryLogPO.setChangeNum(changeNum);                //增减数
        batchInventoryLogPO.setEndNum(endNum);                      //结存库存
        batchInventoryLogPO.setBeginWithTaxBcAmt(beginWithTaxBcAmt);//初始期初含税本币金额
        batchInventoryLogPO.setBeginWithoutTaxBcAmt(beginWithoutTaxBcAmt);//初始期初未税本币金额
        batchInventoryLogPO.setBeginTaxBcAmt(beginTaxBcAmt);//初始期初税额本币金额
        batchInventoryLogPO.setChangeWithTaxBcAmt(changeWithTaxBcAmt);//增减含税本币金额
        batchInventoryLogPO.setChangeWithTaxAmt(changeWithTaxAmt);  //增减含税金额
        batchInventoryLogPO.setChangeWithoutTaxBcAmt(changeWithoutTaxBcAmt);//增减未税本币金额
        batchInventoryLogPO.setChangeWithoutTaxAmt(changeWithoutTaxAmt);    //增减未税金额
        batchInventoryLogPO.setChangeTaxBcAmt(changeTaxBcAmt);      //增减本币税额
        batchInventoryLogPO.setChangeTaxAmt(changeTaxAmt);          //增减金额
        batchInventoryLogPO.setEndWithTaxBcAmt(endWithTaxBcAmt);    //结存含税本币金额
        batchInventoryLogPO.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);  //结存未税本币金额
        batchInventoryLogPO.setEndTaxBcAmt(endTaxBcAmt);            //结存本币金额
        batchInventoryLogPO.setCostWithTaxUnitBcAmt(poOldInvtPO.getCostWithTaxUnitBcAmt());//本币含税单价
        batchInventoryLogPO.setCostWithoutTaxUnitBcAmt(poOldInvtPO.getCostWithoutTaxUnitBcAmt());//本币未税单价
        batchInventoryLogPO.setCostTaxRate(poOldInvtPO.getCostTaxRate());           //税率
        batchInventoryLogPO.setMerchantCode(poOldInvtPO.getMerchantCode());         //商家
        batchInventoryLogPO.setMerchantName(poOldInvtPO.getMerchantName());
        batchInventoryLogPO.setSupplierCode(poOldInvtPO.getSupplierCode());         //供应商
        batchInventoryLogPO.setSupplierName(poOldInvtPO.getSupplierName());

        // Store, currency, exchange rate, create source and spec are set after this call and take
        // the batch's values.
        batchInventoryManage.setFinBatchInventoryLogPO(batchInventoryLogPO, whseInvtLogPO);

        batchInventoryLogPO.setStoreCode(poOldInvtPO.getStoreCode());               //库存组织
        batchInventoryLogPO.setStoreName(poOldInvtPO.getStoreName());
        batchInventoryLogPO.setCurrencyCode(poOldInvtPO.getCurrencyCode());         //交易币种
        batchInventoryLogPO.setBcCurrencyCode(poOldInvtPO.getBcCurrencyCode());     //计价币种
        batchInventoryLogPO.setCurrencyName(poOldInvtPO.getCurrencyName());         //币种名称
        batchInventoryLogPO.setExchangeRate(poOldInvtPO.getExchangeRate());         //汇率
        batchInventoryLogPO.setCreateSrcType(1);           //创建来源类型
        batchInventoryLogPO.setMpSpec(poOldInvtPO.getMpSpec()); //规格型号
        insertLogPOs.add(batchInventoryLogPO);

        // Batch update, then the log insert, then status 1 on the warehouse log.
        batchInventoryManage.updateBatchInvtAndSumInvtWithTx(updatePOs);
        batchInventoryManage.createBatchInvtLogWithSumInvtWithTx(insertLogPOs);

        // 更新父流水表状态
        whseInvtLogPO.setBatchInventoryCeateStatus(1);
        batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
    }

    /**
     * Takes a quantity off the batch opened by the original receipt, valued at that batch's unit
     * costs. The lookup chain is change line, first receipt log row, then batch by id. The batch
     * must hold strictly more than the quantity, so this method never empties a batch, and it
     * touches exactly one batch and one log row.
     */
    @Override
    public void porocoWithTx(FinWarehouseInventoryLogPO whseInvtLogPO) throws Exception {
        //扣减数量为0 不处理
        whseInvtLogPO.setStockNum(whseInvtLogPO.getStockNum().abs());
        // A zero quantity only gets an error message before the log is written back.
        if (whseInvtLogPO.getStockNum().compareTo(BigDecimal.ZERO) == 0) {
            whseInvtLogPO.setBatchInventoryErrorMsg("数据异常，无法处理");
            this.batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
            return;
        }

        PurchaseChangeProductDTO purchaseChangeProductDTO = new PurchaseChangeProductDTO();
        purchaseChangeProductDTO.setChangeCode(whseInvtLogPO.getBillCode());
        purchaseChangeProductDTO.setMpId(whseInvtLogPO.getMerchantProductId());
        List<PurchaseChangeProductDTO> purchaseChangeProductDTOs = this.batchInventoryDataQryManage.queryOpmsCoProdcutList(purchaseChangeProductDTO);
        // Only an empty change-line list stops here; the first line is used for its receive code
        // and settlement party type.
        if (CollectionUtils.isEmpty(purchaseChangeProductDTOs)) {
            whseInvtLogPO.setBatchInventoryCeateStatus(-1);
            whseInvtLogPO.setBatchInventoryErrorMsg("找不到原单数据");
            this.batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
            return;
        }
        PurchaseChangeProductDTO poChangeDataDTO = purchaseChangeProductDTOs.get(0);


        //--------------------------------------------该冲销数量关联原批次的批次库存 为前提取原批次库存数据和日志
        FinBatchInventoryLogPO oldBatchInvtLogQueryPO = new FinBatchInventoryLogPO();
        // The first change line's receive code is used as is. The remaining filters are turnover
        // type 1, business code POI and create source 1.
        oldBatchInvtLogQueryPO.setBillCode(poChangeDataDTO.getReceiveCode());
        oldBatchInvtLogQueryPO.setMpId(whseInvtLogPO.getMerchantProductId());
        oldBatchInvtLogQueryPO.setTurnoverType(1);
        oldBatchInvtLogQueryPO.setBusinessCode("POI");
        oldBatchInvtLogQueryPO.setCreateSrcType(1);
        List<FinBatchInventoryLogPO> oldBatchInvtLogPOs = this.batchInventoryManage.queryBatchInventoryLogList(oldBatchInvtLogQueryPO);//log
        FinBatchInventoryLogPO oldBatchInvtLogPO = null;

        if (CollectionUtils.isEmpty(oldBatchInvtLogPOs)) {
            whseInvtLogPO.setBatchInventoryCeateStatus(-1);
            whseInvtLogPO.setBatchInventoryErrorMsg("the.original.batch.pipelining.data.could.not.be.found");
            this.batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
            return;//找不到原批次数据
        }
        // Only the first receipt log row is used.
        oldBatchInvtLogPO = oldBatchInvtLogPOs.get(0);
        FinBatchInventoryPO oldBatchInvtQueryPO = new FinBatchInventoryPO();
        // The batch is fetched by id through the ForUpdate query, without a positive-balance
        // filter.
        oldBatchInvtQueryPO.setId(oldBatchInvtLogPO.getBatchInventoryId());

        FinBatchInventoryPO poOldInvtPO = null;//批次库存
        List<FinBatchInventoryPO> poOldInvtPOs = this.batchInventoryManage.queryWsheBatchInvtListForUpdate(oldBatchInvtQueryPO);//inventory

        if (CollectionUtils.isEmpty(poOldInvtPOs)) {
            whseInvtLogPO.setBatchInventoryCeateStatus(-1);
            whseInvtLogPO.setBatchInventoryErrorMsg("找不到原批次数据");
            this.batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
            return;//找不到原批次数据
        }
        // Strict check: a balance of 4 against 4 is refused, while 5 against 4 proceeds and leaves
        // 1.
        poOldInvtPO = poOldInvtPOs.get(0);
        if (poOldInvtPO.getEndNum().abs().compareTo(whseInvtLogPO.getStockNum().abs()) <= 0) {
            whseInvtLogPO.setBatchInventoryCeateStatus(-1);
            whseInvtLogPO.setBatchInventoryErrorMsg("原批次库存数据不足");
            this.batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
            return;//原批次库存数据不足
        }

        //批次库存日志
        List<FinBatchInventoryLogPO> insertLogPOs = new ArrayList<>();
        //批次库存
        List<FinBatchInventoryPO> updatePOs = new ArrayList<>();
        // The batch's current balance and closing amounts become the opening values.
        BigDecimal beginNum = poOldInvtPO.getEndNum().abs();
        BigDecimal changeNum = BigDecimal.ZERO;
        BigDecimal endNum = BigDecimal.ZERO;

        BigDecimal beginWithTaxBcAmt = poOldInvtPO.getEndWithTaxBcAmt();
        BigDecimal beginWithoutTaxBcAmt = poOldInvtPO.getEndWithoutTaxBcAmt();
        BigDecimal beginTaxBcAmt = poOldInvtPO.getEndTaxBcAmt();

        BigDecimal changeWithTaxAmt = BigDecimal.ZERO;
        BigDecimal changeWithTaxBcAmt = BigDecimal.ZERO;
        BigDecimal changeWithoutTaxAmt = BigDecimal.ZERO;//裸价
        BigDecimal changeWithoutTaxBcAmt = BigDecimal.ZERO;
        BigDecimal changeTaxAmt = BigDecimal.ZERO;//税
        BigDecimal changeTaxBcAmt = BigDecimal.ZERO;


        BigDecimal endWithTaxBcAmt = BigDecimal.ZERO;
        BigDecimal endWithoutTaxBcAmt = BigDecimal.ZERO;
        BigDecimal endTaxBcAmt = BigDecimal.ZERO;

        //计算库存
        changeNum = whseInvtLogPO.getStockNum().abs().negate();
        // change is the negated quantity and end subtracts its magnitude. Example: opening 10 and
        // quantity 4 give change -4 and end 6.
        endNum = beginNum.subtract(changeNum.abs());
        // Change amounts are unit cost times the negative quantity. Example: unit Bc costs of
        // 11.300000 inclusive and 10.000000 exclusive give -45.20 and -40.00, with a change tax of
        // -5.20.
        changeWithTaxAmt = FinNumUtils.to2Sacle(poOldInvtPO.getCostWithTaxUnitAmt().abs().multiply(changeNum.abs().negate()));
        changeWithTaxBcAmt = FinNumUtils.to2Sacle(poOldInvtPO.getCostWithTaxUnitBcAmt().abs().multiply(changeNum.abs().negate()));

        changeWithoutTaxAmt = FinNumUtils.to2Sacle(poOldInvtPO.getCostWithoutTaxUnitAmt().abs().multiply(changeNum.abs().negate()));
        changeWithoutTaxBcAmt = FinNumUtils.to2Sacle(poOldInvtPO.getCostWithoutTaxUnitBcAmt().abs().multiply(changeNum.abs().negate()));

        changeTaxAmt = changeWithTaxAmt.subtract(changeWithoutTaxAmt);
        changeTaxBcAmt = changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);

        // Closing amounts subtract the absolute change: 113.00 - 45.20 = 67.80 and 100.00 - 40.00
        // = 60.00.
        endWithTaxBcAmt = poOldInvtPO.getEndWithTaxBcAmt().subtract(changeWithTaxBcAmt.abs());
        endWithoutTaxBcAmt = poOldInvtPO.getEndWithoutTaxBcAmt().subtract(changeWithoutTaxBcAmt.abs());
        // Closing tax subtracts the absolute exclusive closing amount: 67.80 - 60.00 = 7.80.
        endTaxBcAmt = endWithTaxBcAmt.subtract(endWithoutTaxBcAmt.abs());

        //批次库存
        poOldInvtPO.setEndNum(endNum);
        // Unit costs stay as they were; only quantity, closing amounts and, when present,
        // settlement party type change on the batch.
        poOldInvtPO.setEndWithTaxBcAmt(endWithTaxBcAmt);
        poOldInvtPO.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
        poOldInvtPO.setEndTaxBcAmt(endTaxBcAmt);

        if (poChangeDataDTO.getSettlementPartyType() != null) poOldInvtPO.setSettlementPartyType(poChangeDataDTO.getSettlementPartyType());
        updatePOs.add(poOldInvtPO);


        //批次库存log
        FinBatchInventoryLogPO batchInventoryLogPO = new FinBatchInventoryLogPO();
        if (poChangeDataDTO.getSettlementPartyType() != null) batchInventoryLogPO.setSettlementPartyType(poChangeDataDTO.getSettlementPartyType());
        batchInventoryLogPO.setBatchInventoryNo(poOldInvtPO.getBatchInventoryNo());
        batchInventoryLogPO.setBatchInventoryId(poOldInvtPO.getId());
        // Turnover type 2 with negative change values records the decrease.
        batchInventoryLogPO.setTurnoverType(2);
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
        // Store, currency, exchange rate, create source and spec are set after this call and take
        // the batch's values.
        this.batchInventoryManage.setFinBatchInventoryLogPO(batchInventoryLogPO,whseInvtLogPO);
        batchInventoryLogPO.setStoreCode(poOldInvtPO.getStoreCode());
        batchInventoryLogPO.setStoreName(poOldInvtPO.getStoreName());
        batchInventoryLogPO.setCurrencyCode(poOldInvtPO.getCurrencyCode());
        batchInventoryLogPO.setBcCurrencyCode(poOldInvtPO.getBcCurrencyCode());
        batchInventoryLogPO.setCurrencyName(poOldInvtPO.getCurrencyName());
        batchInventoryLogPO.setExchangeRate(poOldInvtPO.getExchangeRate());
        batchInventoryLogPO.setCreateSrcType(1);
        batchInventoryLogPO.setMpSpec(poOldInvtPO.getMpSpec());

        insertLogPOs.add(batchInventoryLogPO);
        // One batch update, one log insert, then status 1 on the warehouse log.
        this.batchInventoryManage.updateBatchInvtAndSumInvtWithTx(updatePOs);
        this.batchInventoryManage.createBatchInvtLogWithSumInvtWithTx(insertLogPOs);
        whseInvtLogPO.setBatchInventoryCeateStatus(1);
        this.batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);


    }

    /**
     * 出库、损益出库：
     * 先入先出扣减批次库存，更新金额，生成批次db库存、流水
     */
    @Override
    public void toWithTx(FinWarehouseInventoryLogPO whseInvtLogPO) throws Exception{
        // stockNum is made positive in place. A zero quantity gets only an error message and is
        // written back without a status change.
        whseInvtLogPO.setStockNum(whseInvtLogPO.getStockNum().abs());
        if(whseInvtLogPO.getStockNum().compareTo(BigDecimal.ZERO) == 0){
            whseInvtLogPO.setBatchInventoryErrorMsg("数据异常，无法处理");
            this.batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
            return;
        }
        // Holds the total positive balance of the candidate batches, to compare with the requested
        // quantity.
        BigDecimal batchEndSum = BigDecimal.ZERO;
        FinBatchInventoryPO oldBatchInvtQueryPO = new FinBatchInventoryPO();
        // Candidates are the positive-balance batches of this product for the warehouse code,
        // ordered by creation time. No source document is consulted in this flow.
        oldBatchInvtQueryPO.setWarehouseCode(whseInvtLogPO.getWarehouseCode());
        oldBatchInvtQueryPO.setMpId(whseInvtLogPO.getMerchantProductId());
        oldBatchInvtQueryPO.setMoreZero(true);
        oldBatchInvtQueryPO.setOrderByCreateTimeAsc(true);
        List<FinBatchInventoryPO> batchInvtPOs = this.batchInventoryManage.queryWsheBatchInvtListForUpdate(oldBatchInvtQueryPO);
        // With no candidate batch there is nothing to take from, so the log is marked -1 with a
        // message.
        if(CollectionUtils.isEmpty(batchInvtPOs)){
            whseInvtLogPO.setBatchInventoryCeateStatus(-1);
            whseInvtLogPO.setBatchInventoryErrorMsg("找不到原批次数据");
            this.batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
            return;
        }
        // Balances are summed as absolute values. Example: balances 5 and 4 sum to 9, which is
        // enough for 7 but not for 10.
        for(FinBatchInventoryPO batchInvtPO : batchInvtPOs) {
            batchEndSum = batchEndSum.add(batchInvtPO.getEndNum().abs());
        }
        // Refused only when the total is strictly less. An exact match such as 9 against 9
        // proceeds and empties every candidate.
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
            // Change and end start at zero and are set by the branch below.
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
            // Partial take. Example: stockNum 7 against balances 5 then 4. The first batch goes to
            // the full-take branch (change -5, restNum 2); the second lands here with change -2
            // and end 2, and the loop then breaks.
            if(batchInvPO.getEndNum().compareTo(restNum) >= 0){ // 需要消耗批次大
                changeNum = restNum.negate();
                endNum = beginNum.subtract(changeNum.abs());
                changeWithTaxAmt = FinNumUtils.to2Sacle(batchInvPO.getCostWithTaxUnitAmt().abs().multiply(changeNum.abs()).negate()); // 直接乘负1
                changeWithTaxBcAmt = FinNumUtils.to2Sacle(batchInvPO.getCostWithTaxUnitBcAmt().abs().multiply(changeNum.abs()).negate()); // 直接乘负1
                changeWithoutTaxAmt = FinNumUtils.to2Sacle(batchInvPO.getCostWithoutTaxUnitAmt().abs().multiply(changeNum.abs()).negate()); // 直接乘负1
                changeWithoutTaxBcAmt = FinNumUtils.to2Sacle(batchInvPO.getCostWithoutTaxUnitBcAmt().abs().multiply(changeNum.abs()).negate()); // 直接乘负1
                changeTaxAmt = changeWithTaxAmt.subtract(changeWithoutTaxAmt);
                changeTaxBcAmt = changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);
                // 结束
                endWithTaxBcAmt = batchInvPO.getEndWithTaxBcAmt().subtract(changeWithTaxBcAmt.abs());
                endWithoutTaxBcAmt = batchInvPO.getEndWithoutTaxBcAmt().subtract(changeWithoutTaxBcAmt.abs());
                endTaxBcAmt = endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);
            }else{ // 小
                // Full take: the whole balance and the whole Bc closing values are removed. The
                // non-Bc change amounts stay zero.
                changeNum = batchInvPO.getEndNum().negate();
                endNum = BigDecimal.ZERO;
                changeWithTaxBcAmt = batchInvPO.getEndWithTaxBcAmt().negate();
                changeWithoutTaxBcAmt = batchInvPO.getEndWithoutTaxBcAmt().negate();
                changeTaxBcAmt = changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);
                // 结束
                endWithTaxBcAmt = BigDecimal.ZERO;
                endWithoutTaxBcAmt = BigDecimal.ZERO;
                endTaxBcAmt = endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);
            }
            // 批次db是出库、损益出库，则批次+流水一起更新
            batchInvPO.setEndNum(endNum);
            // Only quantity and closing amounts are written back. Unit costs are not recomputed,
            // and no settlement party type is set in this flow.
            batchInvPO.setEndWithTaxBcAmt(endWithTaxBcAmt);
            batchInvPO.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
            batchInvPO.setEndTaxBcAmt(endTaxBcAmt);
            updatePOs.add(batchInvPO);
            // 准备流水po
            FinBatchInventoryLogPO batchInventoryLogPO = new FinBatchInventoryLogPO();
            batchInventoryLogPO.setBatchInventoryNo(batchInvPO.getBatchInventoryNo());
            batchInventoryLogPO.setBatchInventoryId(batchInvPO.getId());
            // Turnover type 2 with negative change values records the decrease.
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
            // Store, currency, exchange rate, create source and spec are set after this call and
            // take the batch's values.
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
            // The loop breaks once this batch has covered the rest; otherwise restNum shrinks by
            // the amount taken.
            if(changeNum.abs().compareTo(restNum) >= 0){
                restNum = BigDecimal.ZERO;
                break;
            }else{
                restNum = restNum.subtract(changeNum.abs());
            }
        }
        // 回写批次+更新汇总库存+流水，更新状态
        this.batchInventoryManage.updateBatchInvtAndSumInvtWithTx(updatePOs);
        // Batch updates, then log rows, then status 1 on the warehouse log.
        this.batchInventoryManage.createBatchInvtLogWithSumInvtWithTx(insertLogPOs);
        whseInvtLogPO.setBatchInventoryCeateStatus(1);
        this.batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
    }

    /**
     * Mirrors outbound log rows into this warehouse. The source is the batch log rows with
     * turnover type 2, business code TO and create source 1 recorded under the same bill code. For
     * each such row, the batch with the same batch number in this warehouse is increased by that
     * row's quantity and amounts. When no such batch exists, a new batch is opened from the row's
     * quantities, unit costs and descriptive fields. The log's own stockNum is only checked for
     * zero.
     */
    @Override
    public void tiWithTx(FinWarehouseInventoryLogPO whseInvtLogPO) throws Exception {
        // stockNum is made positive in place. A zero quantity gets only an error message and is
        // written back without a status change.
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
        // Outbound rows are found by this log's own bill code, not by a source code taken from a
        // document line.
        oldBatchInvtLogQueryPO.setBillCode(whseInvtLogPO.getBillCode());
        oldBatchInvtLogQueryPO.setMpId(whseInvtLogPO.getMerchantProductId());
        oldBatchInvtLogQueryPO.setTurnoverType(2);
        oldBatchInvtLogQueryPO.setBusinessCode("TO");
        oldBatchInvtLogQueryPO.setCreateSrcType(1);
        List<FinBatchInventoryLogPO> oldBatchInvtLogPOs = batchInventoryManage.queryBatchInventoryLogList(oldBatchInvtLogQueryPO);
        // With no outbound row there is nothing to mirror, so the log is marked -1 with a message.
        if (CollectionUtils.isEmpty(oldBatchInvtLogPOs)) {
            whseInvtLogPO.setBatchInventoryCeateStatus(-1);
            whseInvtLogPO.setBatchInventoryErrorMsg("the.original.batch.pipelining.data.could.not.be.found");
            batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
            return;
        }
        // Collects the outbound batch numbers; the batch query below matches on these.
        for (FinBatchInventoryLogPO oldBatchInvtLogPO : oldBatchInvtLogPOs) {
            oldBatchInvtNos.add(oldBatchInvtLogPO.getBatchInventoryNo());
            oldBatchInvtIds.add(oldBatchInvtLogPO.getBatchInventoryId());
        }
        //根据批次单号查询批次库存单
        FinBatchInventoryPO newBatchInvtQueryPO = new FinBatchInventoryPO();
        // Existing batches are matched by the outbound batch numbers, limited to this warehouse
        // code, through the ForUpdate query. No positive-balance filter applies.
        newBatchInvtQueryPO.setBatchInventoryNoList(oldBatchInvtNos);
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
            // Linear search by batch number; if several batches match, the last one wins.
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
            // Existing batch: the row's absolute change is added on top of the batch's balance and
            // closing amounts. Example: balance 2 with closing 22.60, and a mirrored change of -4
            // and -45.20. That gives end 6, closing 67.80, and unit cost 11.300000.
            if (existBatchInvtPO != null) {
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
                // The existing batch's number and id are reused for the log row below.
                batchInvtNo = existBatchInvtPO.getBatchInventoryNo();
                batchInvtId = existBatchInvtPO.getId();
                // The closing values are written to the object held in existBatchInvtPOs. A later
                // row with the same batch number therefore adds on top of this result within the
                // same call.
                existBatchInvtPO.setEndNum(endNum);
                existBatchInvtPO.setEndWithTaxBcAmt(endWithTaxBcAmt);
                existBatchInvtPO.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
                existBatchInvtPO.setEndTaxBcAmt(endTaxBcAmt);
                // Unit costs are recomputed from closing amount over closing quantity at scale 6,
                // HALF_UP, only when the quantity is non-zero.
                if (endNum.compareTo(ZERO) != 0) {
                    existBatchInvtPO.setCostWithTaxUnitBcAmt(FinNumUtils.to6Sacle(endWithTaxBcAmt.divide(endNum, 6, RoundingMode.HALF_UP)).abs());
                    existBatchInvtPO.setCostWithoutTaxUnitBcAmt(FinNumUtils.to6Sacle(endWithoutTaxBcAmt.divide(endNum, 6, RoundingMode.HALF_UP)).abs());
                }
                // The batch is queued for update.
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
                // New batch: a fresh number and id come from separate getUUID calls. Opening
                // values are zero and closing values equal the mirrored Bc change amounts. Only
                // the Bc change amounts are filled in this branch, so the non-Bc change amounts
                // and change tax on its log row stay zero.
                batchInvtNo = String.valueOf(DBAspect.getUUID());
                batchInvtId = DBAspect.getUUID();
                //创建批次库存单
                batchInventoryPO = new FinBatchInventoryPO();
                batchInventoryPO.setId(batchInvtId);
                batchInventoryPO.setBatchInventoryNo(batchInvtNo);
                // Warehouse, warehouse inventory, log link, inventory organisation and merchant id
                // come from this warehouse log. Product, cost, merchant, supplier, store and
                // currency data come from the mirrored outbound row.
                batchInventoryPO.setWarehouseInventoryId(whseInvtLogPO.getImWarehouseRealStockId());
                batchInventoryPO.setWarehouseInventoryLogId(whseInvtLogPO.getId());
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
                // Unit costs are copied from the outbound row, made positive, rather than computed
                // from closing amount over quantity.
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
                // The new batch is queued for insert; its log row below uses the number and id set
                // here.
                insertPOs.add(batchInventoryPO);
            }
            //批次库存流水
            FinBatchInventoryLogPO batchInventoryLogPO = new FinBatchInventoryLogPO();
            batchInventoryLogPO.setBatchInventoryNo(batchInvtNo);
            batchInventoryLogPO.setBatchInventoryId(batchInvtId);
            // Turnover type 1: the mirrored stock arrives in this warehouse as an increase, with
            // positive change values.
            batchInventoryLogPO.setTurnoverType(1);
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
            // Log unit costs are copied from the outbound row as recorded, without abs, in both
            // the existing-batch and the new-batch case.
            batchInventoryLogPO.setCostWithTaxUnitBcAmt(oldBatchInvtLogPO.getCostWithTaxUnitBcAmt());
            batchInventoryLogPO.setCostWithoutTaxUnitBcAmt(oldBatchInvtLogPO.getCostWithoutTaxUnitBcAmt());
            batchInventoryLogPO.setCostTaxRate(oldBatchInvtLogPO.getCostTaxRate());

            batchInventoryLogPO.setMerchantCode(batchInventoryPO.getMerchantCode());
            batchInventoryLogPO.setMerchantName(batchInventoryPO.getMerchantName());
            batchInventoryLogPO.setSupplierCode(batchInventoryPO.getSupplierCode());
            batchInventoryLogPO.setSupplierName(batchInventoryPO.getSupplierName());
            // Store, currency, exchange rate, create source and spec are set after this call and
            // take the batch's values.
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
        // New batches are inserted before existing ones are updated and before the log rows; only
        // then is the warehouse log marked 1.
        whseInvtLogPO.setBatchInventoryCeateStatus(1);
        batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);

    }

	/**
	 * Deducts the warehouse change from batch inventory: first from the batches
	 * received with the source document, then from the warehouse's other batches,
	 * oldest first.
	 */
	@Override
	public void toroWithTx(FinWarehouseInventoryLogPO whseInvtLogPO) throws Exception {
		// stockNum is made positive in place. A zero quantity gets only an error message and is
		// written back without a status change.
		whseInvtLogPO.setStockNum(whseInvtLogPO.getStockNum().abs());
		if(whseInvtLogPO.getStockNum().compareTo(BigDecimal.ZERO)==0){
			whseInvtLogPO.setBatchInventoryErrorMsg("数据异常，无法处理");
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
			return;
		}

		// Distribution lines are queried with this log's bill code as the distribution code. The
		// first line's source code names the document whose inbound batches are drained first.
		DistributionProductDTO queryDoDTO=new DistributionProductDTO();
		queryDoDTO.setDistributionCode(whseInvtLogPO.getBillCode());
		queryDoDTO.setMpId(whseInvtLogPO.getMerchantProductId());
		List<DistributionProductDTO> doProductDTOs=batchInventoryDataQryManage.queryOpmsDOProductList(queryDoDTO);
		String doCode="";
		// Either no line or a blank source code ends the method with status -1.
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
		FinBatchInventoryLogPO oldBatchInvtLogQueryPO=new FinBatchInventoryLogPO();
		// Inbound rows of the source document are matched with turnover type 1, business code TI
		// and create source 1. Their batch ids mark the preferred batches. An empty result leaves
		// the id lists empty, and processing continues.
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

		// The quantity to remove, already positive after the abs above.
		BigDecimal changeSotckNum=whseInvtLogPO.getStockNum();
		BigDecimal oldBatchEndSum=BigDecimal.ZERO;
		BigDecimal otherBatchSumEnd=BigDecimal.ZERO;
		List<FinBatchInventoryPO> oldBatchInvtPOs=null;
		
		
		FinBatchInventoryPO oldBatchInvtQueryPO=new FinBatchInventoryPO();
		// Preferred batches with a positive balance are fetched by id through the ForUpdate query;
		// no ordering flag is set.
		oldBatchInvtQueryPO.setIdList(oldBatchInvtIds);
		oldBatchInvtQueryPO.setMoreZero(true);
		oldBatchInvtPOs=batchInventoryManage.queryWsheBatchInvtListForUpdate(oldBatchInvtQueryPO);
		boolean isOldBacthInvEnough=false;
		boolean isWhseBacthInvEnough=false;
		// Sums the preferred balances as absolute values. Example: 3 and 2 give 5, enough for a
		// quantity of 5 but not 6.
		if(!CollectionUtils.isEmpty(oldBatchInvtPOs)){
			for(FinBatchInventoryPO oldBatchIntPO:oldBatchInvtPOs){
				oldBatchEndSum=oldBatchEndSum.add(oldBatchIntPO.getEndNum().abs());
			}
			if(oldBatchEndSum.compareTo(changeSotckNum)>=0){
				isOldBacthInvEnough=true;
			}
		}
		
		List<FinBatchInventoryPO> otherBatchInvtPOs=null;
		// The fallback query uses the warehouse code only (no warehouse id), the product, and
		// positive balance, excludes the preferred ids, and orders by creation time ascending.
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
				// Sufficiency is judged on preferred and other balances combined, e.g. 5 + 4 = 9
				// covers 8.
				if(otherBatchSumEnd.add(oldBatchEndSum).compareTo(changeSotckNum)>=0){
					isWhseBacthInvEnough=true;
				}
			}
		}

		// With both sources short, the log is marked -1 with a message and nothing else is
		// written.
		if(!isOldBacthInvEnough&&!isWhseBacthInvEnough){
			whseInvtLogPO.setBatchInventoryCeateStatus(-1);
			whseInvtLogPO.setBatchInventoryErrorMsg("批次库存不足，无法调拨退货");
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
			return;
		}

		List<FinBatchInventoryLogPO> insertLogPOs=new ArrayList<>();
		List<FinBatchInventoryPO> updatePOs=new ArrayList<>();
		// restNum starts at the full quantity and counts down as batches are consumed.
		BigDecimal restNum=changeSotckNum.abs();
		// The preferred-batch loop runs only when inbound log rows were found.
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
				
				// Partial take. Here beginNum is the balance taken without abs. Example: restNum
				// 3, balance 5, inclusive unit Bc cost 2.000000. That gives change -3, end 2, and
				// a change amount of -6.
				if(oldBatchInvtPO.getEndNum().compareTo(restNum)>=0){
					beginNum=oldBatchInvtPO.getEndNum();
					changeNum=restNum.negate();
					endNum=beginNum.subtract(changeNum.abs());

					// A null unit cost leaves that change amount at zero instead of throwing; the
					// other amounts are still computed.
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
					endTaxBcAmt=endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);
				}else{
					// Full take: the balance and the Bc closing values are removed entirely. The
					// non-Bc change amounts stay zero.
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
				// Recomputes unit costs only for a batch that keeps stock, at scale 6, HALF_UP,
				// made positive.
				if(endNum.compareTo(BigDecimal.ZERO)!=0){
					oldBatchInvtPO.setCostWithTaxUnitBcAmt(FinNumUtils.to6Sacle(endWithTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP)).abs());
					oldBatchInvtPO.setCostWithoutTaxUnitBcAmt(FinNumUtils.to6Sacle(endWithoutTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP)).abs());
				}
				
				updatePOs.add(oldBatchInvtPO);

				FinBatchInventoryLogPO batchInventoryLogPO=new FinBatchInventoryLogPO();
				batchInventoryLogPO.setBatchInventoryNo(oldBatchInvtPO.getBatchInventoryNo());
				batchInventoryLogPO.setBatchInventoryId(oldBatchInvtPO.getId());
				// Turnover type 2 with negative change values. No settlement party type is set
				// anywhere in this flow.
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
				batchInventoryLogPO.setCostWithTaxUnitBcAmt(oldBatchInvtPO.getCostWithTaxUnitBcAmt());
				batchInventoryLogPO.setCostWithoutTaxUnitBcAmt(oldBatchInvtPO.getCostWithoutTaxUnitBcAmt());
				batchInventoryLogPO.setCostTaxRate(oldBatchInvtPO.getCostTaxRate());
				batchInventoryLogPO.setMerchantCode(oldBatchInvtPO.getMerchantCode());
				batchInventoryLogPO.setMerchantName(oldBatchInvtPO.getMerchantName());
				batchInventoryLogPO.setSupplierCode(oldBatchInvtPO.getSupplierCode());
				batchInventoryLogPO.setSupplierName(oldBatchInvtPO.getSupplierName());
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

				// The loop breaks once this batch has covered the rest; otherwise restNum shrinks
				// by the amount taken.
				if(changeNum.abs().compareTo(restNum)>=0){
					restNum=BigDecimal.ZERO;
					break;
				}else{
					restNum=restNum.subtract(changeNum.abs());
				}
			}
		}
		// Other batches are used oldest first, only when the preferred ones were short, the
		// combined stock suffices, and something is still left.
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
								

				// Partial take valued at this batch's unit costs. Unlike the preferred loop, there
				// are no null guards on the unit costs here.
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
					// Full take: end is the opening balance minus itself, zero, and the Bc change
					// equals the negated closing amounts.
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
				// Unit costs are recomputed only when stock remains, keeping division by zero out.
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
		// Batch updates, then log rows, then status 1 on the warehouse log.
		batchInventoryManage.updateBatchInvtAndSumInvtWithTx(updatePOs);
		batchInventoryManage.createBatchInvtLogWithSumInvtWithTx(insertLogPOs);
		whseInvtLogPO.setBatchInventoryCeateStatus(1);
		batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
	}

    /**
     * Opens one batch from a stock-init line, the same way poiWithTx does for a receipt. Quantity
     * comes from the warehouse log, and totals and unit costs come from the first init line. One
     * turnover-type-1 log row records the move from zero to the opening balance.
     */
    @Override
    public void sInitWithTX(FinWarehouseInventoryLogPO whseInvtLogPO) throws Exception {
        if (!checkData(whseInvtLogPO)) {
            return;
        }
        // Init lines are found by the warehouse log's bill code as the order code, its product id
        // and its company id.
        WarehouseStockInitProductDTO queryDto = new WarehouseStockInitProductDTO();
        queryDto.setOrderCode(whseInvtLogPO.getBillCode());
        queryDto.setMpId(whseInvtLogPO.getMerchantProductId());
        queryDto.setCompanyId(whseInvtLogPO.getCompanyId());
        List<WarehouseStockInitProductDTO> initProductDTOS = batchInventoryDataQryManage.queryOpmsStockInitProductList(queryDto);
        // With no init line there is nothing to value the batch with, so the log is marked -1 with
        // a message.
        if (CollectionUtils.isEmpty(initProductDTOS)) {
            whseInvtLogPO.setBatchInventoryErrorMsg("批次计价库存初始化原单据为空，无法处理");
            whseInvtLogPO.setBatchInventoryCeateStatus(-1);
            batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
            return;
        }
        // Only the first returned init line is used.
        WarehouseStockInitProductDTO initProductDTO = initProductDTOS.get(0);
        whseInvtLogPO.setStockNum(whseInvtLogPO.getStockNum().abs());
        BigDecimal changeNum = whseInvtLogPO.getStockNum().abs();
        BigDecimal endNum = whseInvtLogPO.getStockNum().abs();
        // The batch value is the line's total cost, made positive and passed through to2Sacle, not
        // unit cost times quantity.
        BigDecimal changeWithTaxAmt = FinNumUtils.to2Sacle(initProductDTO.getCostWithTaxAmt().abs());
        BigDecimal changeWithTaxBcAmt = FinNumUtils.to2Sacle(initProductDTO.getCostWithTaxBcAmt().abs());
        BigDecimal changeWithoutTaxAmt = FinNumUtils.to2Sacle(initProductDTO.getCostWithoutTaxAmt().abs());
        BigDecimal changeWithoutTaxBcAmt = FinNumUtils.to2Sacle(initProductDTO.getCostWithoutTaxBcAmt().abs());
        // The change tax amounts on the log row are zero; the closing tax below is inclusive minus
        // exclusive.
        BigDecimal changeTaxAmt = BigDecimal.ZERO;
        BigDecimal changeTaxBcAmt = BigDecimal.ZERO;

        // For a new batch the closing Bc values equal the change values, e.g. 113.00 and 100.00
        // give a closing tax of 13.00.
        BigDecimal endWithTaxBcAmt = changeWithTaxBcAmt;
        BigDecimal endWithoutTaxBcAmt = changeWithoutTaxBcAmt;
        BigDecimal endTaxBcAmt = endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);
        // Unit costs are taken from the line, made positive and passed through to6Sacle.
        BigDecimal costWithTaxUnitAmt = FinNumUtils.to6Sacle(initProductDTO.getCostWithTaxUnitAmt().abs());
        BigDecimal costWithTaxUnitBcAmt = FinNumUtils.to6Sacle(initProductDTO.getCostWithTaxBcUnitAmt().abs());
        BigDecimal costWithoutTaxUnitAmt = FinNumUtils.to6Sacle(initProductDTO.getCostWithoutTaxUnitAmt().abs());
        BigDecimal costWithoutTaxUnitBcAmt = FinNumUtils.to6Sacle(initProductDTO.getCostWithoutTaxBcUnitAmt().abs());
        BigDecimal costTaxRate = initProductDTO.getCostTaxRate();
        // Unlike poiWithTx, no company id, settlement party, store or contract fields are set on
        // this batch.
        FinBatchInventoryPO batchInventoryPO = new FinBatchInventoryPO();
        batchInventoryPO.setId(DBAspect.getUUID());
        batchInventoryPO.setBatchInventoryNo(String.valueOf(DBAspect.getUUID()));
        batchInventoryPO.setWarehouseInventoryId(whseInvtLogPO.getImWarehouseRealStockId());
        batchInventoryPO.setWarehouseInventoryLogId(whseInvtLogPO.getId());
        batchInventoryPO.setBillType(BatchInventoryConst.getBiillType(whseInvtLogPO.getBillType()));
        batchInventoryPO.setBillCode(whseInvtLogPO.getBillCode());
        batchInventoryPO.setBusinessCode(whseInvtLogPO.getBillType());
        batchInventoryPO.setMpId(whseInvtLogPO.getMerchantProductId());
        batchInventoryPO.setMpCode(initProductDTO.getMpCode());
        batchInventoryPO.setMpName(initProductDTO.getMpName());
        batchInventoryPO.setMpBarcode(initProductDTO.getMpBarcode());
        batchInventoryPO.setMpMeasureUnit(initProductDTO.getMpMeasureUnit());

        batchInventoryPO.setEndNum(endNum);
        batchInventoryPO.setCostWithTaxUnitBcAmt(costWithTaxUnitBcAmt);
        batchInventoryPO.setCostWithTaxUnitAmt(costWithTaxUnitAmt);
        batchInventoryPO.setCostWithoutTaxUnitBcAmt(costWithoutTaxUnitBcAmt);
        batchInventoryPO.setCostWithoutTaxUnitAmt(costWithoutTaxUnitAmt);
        batchInventoryPO.setCostTaxRate(costTaxRate);
        batchInventoryPO.setEndWithTaxBcAmt(endWithTaxBcAmt);
        batchInventoryPO.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
        batchInventoryPO.setEndTaxBcAmt(endTaxBcAmt);

        batchInventoryPO.setWarehouseId(whseInvtLogPO.getWarehouseId());
        batchInventoryPO.setWarehouseCode(whseInvtLogPO.getWarehouseCode());
        batchInventoryPO.setWarehouseName(whseInvtLogPO.getWarehouseName());
        batchInventoryPO.setInventoryOrgCode(whseInvtLogPO.getInventoryCode());
        batchInventoryPO.setInventoryOrgName(whseInvtLogPO.getInventoryName());
        batchInventoryPO.setMerchantId(whseInvtLogPO.getMerchantId());
        batchInventoryPO.setMerchantCode(initProductDTO.getMerchantCode());
        batchInventoryPO.setMerchantName(initProductDTO.getMerchantName());
        batchInventoryPO.setCurrencyCode(initProductDTO.getCurrencyCode());
        batchInventoryPO.setBcCurrencyCode(initProductDTO.getBcCurrencyCode());
        batchInventoryPO.setExchangeRate(initProductDTO.getExchangeRate());
        batchInventoryPO.setSupplierCode(initProductDTO.getSupplierCode());
        batchInventoryPO.setSupplierName(initProductDTO.getSupplierName());
        batchInventoryPO.setCreateSrcType(1);
        batchInventoryPO.setInventorySumFlag(2);
        batchInventoryPO.setMpSpec(initProductDTO.getMpSpec());
        // The log row links to the new batch by number and id, opening at zero and closing at the
        // batch's values.
        FinBatchInventoryLogPO batchInventoryLogPO = new FinBatchInventoryLogPO();
        batchInventoryLogPO.setBatchInventoryNo(batchInventoryPO.getBatchInventoryNo());
        batchInventoryLogPO.setBatchInventoryId(batchInventoryPO.getId());
        batchInventoryLogPO.setTurnoverType(1);
        batchInventoryLogPO.setMpCode(initProductDTO.getMpCode());
        batchInventoryLogPO.setMpName(initProductDTO.getMpName());
        batchInventoryLogPO.setMpBarcode(initProductDTO.getMpBarcode());
        batchInventoryLogPO.setMpMeasureUnit(initProductDTO.getMpMeasureUnit());
        batchInventoryLogPO.setBeginNum(BigDecimal.ZERO);
        batchInventoryLogPO.setChangeNum(changeNum);
        batchInventoryLogPO.setEndNum(endNum);
        batchInventoryLogPO.setBeginWithTaxBcAmt(BigDecimal.ZERO);
        batchInventoryLogPO.setBeginWithoutTaxBcAmt(BigDecimal.ZERO);
        batchInventoryLogPO.setBeginTaxBcAmt(BigDecimal.ZERO);
        batchInventoryLogPO.setChangeWithTaxBcAmt(changeWithTaxBcAmt);
        batchInventoryLogPO.setChangeWithTaxAmt(changeWithTaxAmt);
        batchInventoryLogPO.setChangeWithoutTaxBcAmt(changeWithoutTaxBcAmt);
        batchInventoryLogPO.setChangeWithoutTaxAmt(changeWithoutTaxAmt);
        batchInventoryLogPO.setChangeTaxBcAmt(changeTaxBcAmt);
        batchInventoryLogPO.setChangeTaxAmt(changeTaxAmt);
        batchInventoryLogPO.setEndWithTaxBcAmt(endWithTaxBcAmt);
        batchInventoryLogPO.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
        batchInventoryLogPO.setEndTaxBcAmt(endTaxBcAmt);
        batchInventoryLogPO.setCostWithTaxUnitBcAmt(costWithTaxUnitBcAmt);
        batchInventoryLogPO.setCostWithoutTaxUnitBcAmt(costWithoutTaxUnitBcAmt);
        batchInventoryLogPO.setCostTaxRate(costTaxRate);
        batchInventoryLogPO.setMerchantCode(initProductDTO.getMerchantCode());
        batchInventoryLogPO.setMerchantName(initProductDTO.getMerchantName());
        batchInventoryLogPO.setCurrencyCode(initProductDTO.getCurrencyCode());
        batchInventoryLogPO.setBcCurrencyCode(initProductDTO.getBcCurrencyCode());
        batchInventoryLogPO.setExchangeRate(initProductDTO.getExchangeRate());
        batchInventoryLogPO.setSupplierCode(initProductDTO.getSupplierCode());
        batchInventoryLogPO.setSupplierName(initProductDTO.getSupplierName());
        batchInventoryLogPO.setCreateSrcType(1);
        batchInventoryLogPO.setMpSpec(initProductDTO.getMpSpec());
        // Called after every other field is set, so whatever setFinBatchInventoryLogPO writes
        // takes precedence.
        batchInventoryManage.setFinBatchInventoryLogPO(batchInventoryLogPO, whseInvtLogPO);
        List<FinBatchInventoryPO> insertPOs = new ArrayList<>();
        insertPOs.add(batchInventoryPO);
        // Batch insert, then log insert, then status 1 on the warehouse log.
        batchInventoryManage.createBatchInvtAndSumInvtWithTx(insertPOs);
        List<FinBatchInventoryLogPO> insertLogPOs = new ArrayList<>();
        insertLogPOs.add(batchInventoryLogPO);
        batchInventoryManage.createBatchInvtLogWithSumInvtWithTx(insertLogPOs);
        whseInvtLogPO.setBatchInventoryCeateStatus(1);
        batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
    }

    /**
     * 拖单
     *
     * @param whseInvtLogPO
     */
    @Override
    public void tiroWithTx(FinWarehouseInventoryLogPO whseInvtLogPO) throws Exception {
        //0. 原始数据
        whseInvtLogPO.setStockNum(whseInvtLogPO.getStockNum().abs());
        // A zero quantity only gets an error message before the log is written back.
        if (whseInvtLogPO.getStockNum().compareTo(BigDecimal.ZERO) == 0) {
            whseInvtLogPO.setBatchInventoryErrorMsg("数据异常，无法处理");
            batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
            return;
        }
        // 1. 查询OPMS拖单原单
        DistributionProductDTO queryDoDTO = new DistributionProductDTO();
        // Distribution lines are queried with this log's bill code as the distribution code,
        // together with the product id.
        queryDoDTO.setDistributionCode(whseInvtLogPO.getBillCode());
        queryDoDTO.setMpId(whseInvtLogPO.getMerchantProductId());
        List<DistributionProductDTO> doProductDTOs = batchInventoryDataQryManage.queryOpmsDOProductList(queryDoDTO);
        String doCode = "";//原单和拖单的关系
        String doReturnCode = "";//原单
        // Requires a line with a non-blank source code. Both codes come from the first line, and
        // the lookup below uses its distribution code.
        if (!CollectionUtils.isEmpty(doProductDTOs) && !StringUtils.isBlank(doProductDTOs.get(0).getSourceCode())) {
            doCode = doProductDTOs.get(0).getSourceCode();
            doReturnCode = doProductDTOs.get(0).getDistributionCode();

        } else {
            //查询原单数据失败，无法处理，更新异常标识
            whseInvtLogPO.setBatchInventoryCeateStatus(-1);
            whseInvtLogPO.setBatchInventoryErrorMsg("找不到原单数据");
            batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
            return;
        }

        //2. 查询原单批次库存日志
        List<String> oldBatchInvtNos = new ArrayList<String>();//需要退的批次库存号
        List<Long> oldBatchInvtIds = new ArrayList<Long>();
        FinBatchInventoryLogPO oldBatchInvtLogQueryPO = new FinBatchInventoryLogPO();
        // Outbound rows are matched under the distribution code with turnover type 2, business
        // code TORO and create source 1. Their batch numbers select the batches to credit back.
        oldBatchInvtLogQueryPO.setBillCode(doReturnCode);
        oldBatchInvtLogQueryPO.setMpId(whseInvtLogPO.getMerchantProductId());
        oldBatchInvtLogQueryPO.setTurnoverType(2);//出库
        oldBatchInvtLogQueryPO.setBusinessCode("TORO");//拖单
        oldBatchInvtLogQueryPO.setCreateSrcType(1);//OPMS
        List<FinBatchInventoryLogPO> oldBatchInvtLogPOs = batchInventoryManage.queryBatchInventoryLogList(oldBatchInvtLogQueryPO);
        // An empty result leaves both lists empty.
        if (!CollectionUtils.isEmpty(oldBatchInvtLogPOs)) {
            for (FinBatchInventoryLogPO oldBatchInvtLogPO : oldBatchInvtLogPOs) {
                oldBatchInvtNos.add(oldBatchInvtLogPO.getBatchInventoryNo());
                oldBatchInvtIds.add(oldBatchInvtLogPO.getBatchInventoryId());
            }
        }

        BigDecimal shortNum = whseInvtLogPO.getStockNum();
        BigDecimal oldBatchEndSum = BigDecimal.ZERO;
        BigDecimal otherBatchSumEnd = BigDecimal.ZERO;

        //3.计算和修改批次库存
        FinBatchInventoryPO newBatchInvtQueryPO = new FinBatchInventoryPO();
        // Batches are matched by those batch numbers within this warehouse id and code, through
        // the ForUpdate query, with no positive-balance filter.
        newBatchInvtQueryPO.setBatchInventoryNoList(oldBatchInvtNos);
        newBatchInvtQueryPO.setWarehouseId(whseInvtLogPO.getWarehouseId());
        newBatchInvtQueryPO.setWarehouseCode(whseInvtLogPO.getWarehouseCode());
        //查询需要参与计算的批次库存列表
        List<FinBatchInventoryPO> existBatchInvtPOs = batchInventoryManage.queryWsheBatchInvtListForUpdate(newBatchInvtQueryPO);
        List<FinBatchInventoryLogPO> insertLogPOs = new ArrayList<FinBatchInventoryLogPO>();
        List<FinBatchInventoryPO> insertPOs = new ArrayList<FinBatchInventoryPO>();
        List<FinBatchInventoryPO> updatePOs = new ArrayList<FinBatchInventoryPO>();
        shortNum = whseInvtLogPO.getStockNum().abs();
        // Produces one inbound log row per outbound row. If the log query returned an empty list,
        // no batch or log rows are written and the warehouse log is still marked 1.
        for (FinBatchInventoryLogPO oldBatchInvtLogPO : oldBatchInvtLogPOs) {

            //批次库存
            FinBatchInventoryPO existBatchInvtPO = null;
            // Linear search by batch number; if several batches match, the last one wins.
            for (FinBatchInventoryPO batchInvtPO : existBatchInvtPOs) {
                if (batchInvtPO.getBatchInventoryNo().equals(oldBatchInvtLogPO.getBatchInventoryNo())) {
                    existBatchInvtPO = batchInvtPO;
                }
            }

            //日志
            BigDecimal beginNum = BigDecimal.ZERO;
            BigDecimal changeNum = BigDecimal.ZERO;
            BigDecimal endNum = BigDecimal.ZERO;
            BigDecimal beginWithTaxBcAmt = BigDecimal.ZERO;
            BigDecimal beginWithoutTaxBcAmt = BigDecimal.ZERO;
            BigDecimal beginTaxBcAmt = BigDecimal.ZERO;
            BigDecimal changeWithTaxAmt = BigDecimal.ZERO;
            BigDecimal changeWithTaxBcAmt = BigDecimal.ZERO;
            BigDecimal changeWithoutTaxAmt = BigDecimal.ZERO;
            BigDecimal changeWithoutTaxBcAmt = BigDecimal.ZERO;
            BigDecimal changeTaxAmt = BigDecimal.ZERO;
            BigDecimal changeTaxBcAmt = BigDecimal.ZERO;
            BigDecimal endWithTaxBcAmt = BigDecimal.ZERO;
            BigDecimal endWithoutTaxBcAmt = BigDecimal.ZERO;
            BigDecimal endTaxBcAmt = BigDecimal.ZERO;

            String batchInvtNo = "";
            Long batchInvtId = null;
            // Existing batch: the outbound row's quantity and amounts are added back onto its
            // balance. Example: balance 1 with closing 10.00, and an outbound change of -4 and
            // -40.00. That gives end 5, closing 50.00, and unit cost 10.000000.
            if (existBatchInvtPO != null) {//存在
                beginNum = existBatchInvtPO.getEndNum();
                beginWithTaxBcAmt = existBatchInvtPO.getEndWithTaxBcAmt();
                beginWithoutTaxBcAmt = existBatchInvtPO.getEndWithoutTaxBcAmt();
                beginTaxBcAmt = existBatchInvtPO.getEndTaxBcAmt();
                changeNum = oldBatchInvtLogPO.getChangeNum().abs();
                endNum = beginNum.add(changeNum);

                // The document-currency change amounts are also taken from the outbound row, all
                // made positive.
                changeWithTaxAmt = oldBatchInvtLogPO.getChangeWithTaxAmt().abs();
                changeWithTaxBcAmt = oldBatchInvtLogPO.getChangeWithTaxBcAmt().abs();
                changeWithoutTaxAmt = oldBatchInvtLogPO.getChangeWithoutTaxAmt().abs();
                changeWithoutTaxBcAmt = oldBatchInvtLogPO.getChangeWithoutTaxBcAmt().abs();
                changeTaxAmt = changeWithTaxAmt.subtract(changeWithoutTaxAmt);
                changeTaxBcAmt = changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);

                //期末金额 = 期初金额 ± 变动金额
                endWithTaxBcAmt = existBatchInvtPO.getEndWithTaxBcAmt().add(changeWithTaxBcAmt.abs());
                endWithoutTaxBcAmt = existBatchInvtPO.getEndWithoutTaxBcAmt().add(changeWithoutTaxBcAmt.abs());
                endTaxBcAmt = endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);//期末金额的差值=税额

                batchInvtNo = existBatchInvtPO.getBatchInventoryNo();
                batchInvtId = existBatchInvtPO.getId();

                //修改批次库存信息
                existBatchInvtPO.setEndNum(endNum);
                existBatchInvtPO.setEndWithTaxBcAmt(endWithTaxBcAmt);
                existBatchInvtPO.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
                existBatchInvtPO.setEndTaxBcAmt(endTaxBcAmt);
                // Unit costs are recomputed only when the closing quantity is non-zero, at scale
                // 6, HALF_UP.
                if (endNum.compareTo(BigDecimal.ZERO) != 0) {
                    //成本单价=期末金额 /数量 ,要注意负数的情况
                    existBatchInvtPO.setCostWithTaxUnitBcAmt(FinNumUtils.to6Sacle((endWithTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP))).abs());//含税单价
                    existBatchInvtPO.setCostWithoutTaxUnitBcAmt(FinNumUtils.to6Sacle((endWithoutTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP))).abs());//不含税单价
                }
                updatePOs.add(existBatchInvtPO);
            } else {//新增
                // New batch: opens at zero and closes at the outbound row's absolute quantity and
                // Bc amounts. Unlike tiWithTx, this branch also carries the non-Bc change amounts.
                beginNum = BigDecimal.ZERO;
                changeNum = oldBatchInvtLogPO.getChangeNum().abs();
                endNum = beginNum.add(changeNum.abs());

                changeWithTaxBcAmt = oldBatchInvtLogPO.getChangeWithTaxBcAmt().abs();
                changeWithTaxAmt = oldBatchInvtLogPO.getChangeWithTaxAmt().abs();
                changeWithoutTaxBcAmt = oldBatchInvtLogPO.getChangeWithoutTaxBcAmt().abs();
                changeWithoutTaxAmt = oldBatchInvtLogPO.getChangeWithoutTaxAmt().abs();
                changeTaxBcAmt = changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);
                changeTaxAmt = changeWithTaxAmt.subtract(changeWithoutTaxAmt);

                //期末金额 = 期初金额 ± 变动金额
                endWithTaxBcAmt = changeWithTaxBcAmt;
                endWithoutTaxBcAmt = changeWithoutTaxBcAmt;
                endTaxBcAmt = endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);

                // A fresh number and id come from separate getUUID calls; both are reused for the
                // log row.
                batchInvtNo = String.valueOf(DBAspect.getUUID());
                batchInvtId = DBAspect.getUUID();

                FinBatchInventoryPO batchInventoryPO = new FinBatchInventoryPO();
                batchInventoryPO.setId(batchInvtId);
                batchInventoryPO.setBatchInventoryNo(batchInvtNo);
                //复制实时库存的基本信息
                batchInventoryPO.setWarehouseInventoryId(whseInvtLogPO.getImWarehouseRealStockId());
                // The log link comes from this warehouse log; product, cost, merchant, supplier,
                // store and currency data come from the outbound row.
                batchInventoryPO.setWarehouseInventoryLogId(whseInvtLogPO.getId());
                batchInventoryPO.setInventorySumFlag(2);
                batchInventoryPO.setBillType(BatchInventoryConst.getBiillType(whseInvtLogPO.getBillType()));
                batchInventoryPO.setBillCode(whseInvtLogPO.getBillCode());
                batchInventoryPO.setBusinessCode(whseInvtLogPO.getBillType());
                //复制oldBatchInvtLogPO的基本信息
                //商品
                batchInventoryPO.setMpId(whseInvtLogPO.getMerchantProductId());
                batchInventoryPO.setMpCode(oldBatchInvtLogPO.getMpCode());
                batchInventoryPO.setMpName(oldBatchInvtLogPO.getMpName());
                batchInventoryPO.setMpBarcode(oldBatchInvtLogPO.getMpBarcode());
                batchInventoryPO.setMpMeasureUnit(oldBatchInvtLogPO.getMpMeasureUnit());
                //数量
                batchInventoryPO.setEndNum(endNum);
                //单价
                batchInventoryPO.setCostWithTaxUnitBcAmt(oldBatchInvtLogPO.getCostWithTaxUnitBcAmt().abs());
                // Unit costs are copied from the outbound row, made positive, rather than computed
                // from closing amount over quantity.
                batchInventoryPO.setCostWithoutTaxUnitBcAmt(oldBatchInvtLogPO.getCostWithoutTaxUnitBcAmt().abs());
                batchInventoryPO.setCostTaxRate(oldBatchInvtLogPO.getCostTaxRate());
                //金额
                batchInventoryPO.setEndWithTaxBcAmt(endWithTaxBcAmt);
                batchInventoryPO.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
                batchInventoryPO.setEndTaxBcAmt(endTaxBcAmt);
                //仓库
                batchInventoryPO.setWarehouseId(whseInvtLogPO.getWarehouseId());
                batchInventoryPO.setWarehouseCode(whseInvtLogPO.getWarehouseCode());
                batchInventoryPO.setWarehouseName(whseInvtLogPO.getWarehouseName());
                //库存主体
                batchInventoryPO.setInventoryOrgCode(whseInvtLogPO.getInventoryCode());
                batchInventoryPO.setInventoryOrgName(whseInvtLogPO.getInventoryName());
                //商家
                batchInventoryPO.setMerchantId(whseInvtLogPO.getMerchantId());
                batchInventoryPO.setMerchantCode(oldBatchInvtLogPO.getMerchantCode());
                batchInventoryPO.setMerchantName(oldBatchInvtLogPO.getMerchantName());
                //供应商
                batchInventoryPO.setSupplierCode(oldBatchInvtLogPO.getSupplierCode());
                batchInventoryPO.setSupplierName(oldBatchInvtLogPO.getSupplierName());

                batchInventoryPO.setStoreCode(oldBatchInvtLogPO.getStoreCode());
                batchInventoryPO.setStoreName(oldBatchInvtLogPO.getStoreName());
                batchInventoryPO.setCurrencyCode(oldBatchInvtLogPO.getCurrencyCode());
                batchInventoryPO.setBcCurrencyCode(oldBatchInvtLogPO.getBcCurrencyCode());
                batchInventoryPO.setCurrencyName(oldBatchInvtLogPO.getCurrencyName());
                batchInventoryPO.setExchangeRate(oldBatchInvtLogPO.getExchangeRate());//汇率

                batchInventoryPO.setCreateSrcType(1);//opms

                batchInventoryPO.setMpSpec(oldBatchInvtLogPO.getMpSpec());//商品规格

                insertPOs.add(batchInventoryPO);
            }

            //日志
            FinBatchInventoryLogPO batchInventoryLogPO = new FinBatchInventoryLogPO();
            //设置批次库存基本信息
            batchInventoryLogPO.setBatchInventoryNo(batchInvtNo);
            // The log row points at the batch chosen or created above, whichever branch ran.
            batchInventoryLogPO.setBatchInventoryId(batchInvtId);
            //台账类型
            batchInventoryLogPO.setTurnoverType(1);//入库
            //复制oldBatchInvtLogPO的基本信息
            batchInventoryLogPO.setMpCode(oldBatchInvtLogPO.getMpCode());
            batchInventoryLogPO.setMpName(oldBatchInvtLogPO.getMpName());
            batchInventoryLogPO.setMpBarcode(oldBatchInvtLogPO.getMpBarcode());
            batchInventoryLogPO.setMpMeasureUnit(oldBatchInvtLogPO.getMpMeasureUnit());
            //设置数量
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

            batchInventoryLogPO.setCostWithTaxUnitBcAmt(oldBatchInvtLogPO.getCostWithTaxUnitBcAmt());//含税单价
            batchInventoryLogPO.setCostWithoutTaxUnitBcAmt(oldBatchInvtLogPO.getCostWithoutTaxUnitBcAmt());//不含税单价
            batchInventoryLogPO.setCostTaxRate(oldBatchInvtLogPO.getCostTaxRate());


            //复制oldBatchInvtLogPO的基本信息
            batchInventoryLogPO.setMerchantCode(oldBatchInvtLogPO.getMerchantCode());
            batchInventoryLogPO.setMerchantName(oldBatchInvtLogPO.getMerchantName());
            batchInventoryLogPO.setSupplierCode(oldBatchInvtLogPO.getSupplierCode());
            batchInventoryLogPO.setSupplierName(oldBatchInvtLogPO.getSupplierName());
            //复制实时库存的基本信息
            batchInventoryManage.setFinBatchInventoryLogPO(batchInventoryLogPO, whseInvtLogPO);

            // Store, currency, exchange rate, create source and spec are set after
            // setFinBatchInventoryLogPO and keep the outbound row's values.
            batchInventoryLogPO.setStoreCode(oldBatchInvtLogPO.getStoreCode());
            batchInventoryLogPO.setStoreName(oldBatchInvtLogPO.getStoreName());
            batchInventoryLogPO.setCurrencyCode(oldBatchInvtLogPO.getCurrencyCode());
            batchInventoryLogPO.setBcCurrencyCode(oldBatchInvtLogPO.getBcCurrencyCode());
            batchInventoryLogPO.setCurrencyName(oldBatchInvtLogPO.getCurrencyName());
            batchInventoryLogPO.setExchangeRate(oldBatchInvtLogPO.getExchangeRate());

            batchInventoryLogPO.setCreateSrcType(1);

            batchInventoryLogPO.setMpSpec(oldBatchInvtLogPO.getMpSpec());
            insertLogPOs.add(batchInventoryLogPO);
        }

        //4.保存批次库存
        batchInventoryManage.createBatchInvtAndSumInvtWithTx(insertPOs);
        // New batches are inserted before existing ones are updated, and both before the log rows.
        batchInventoryManage.updateBatchInvtAndSumInvtWithTx(updatePOs);

        //5.保存批次库存日志
        batchInventoryManage.createBatchInvtLogWithSumInvtWithTx(insertLogPOs);

        // The warehouse log is marked 1 after all three writes return.
        whseInvtLogPO.setBatchInventoryCeateStatus(1);
        batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
    }
}
