/*
 * Books warehouse inventory log entries under moving weighted average costing, with one handler
 * per movement type: purchase receipt and return, their change orders, transfer out and in,
 * transfer returns, and stock initialization. Each handler makes the log quantity non-negative and
 * loads the source document line. It then reads the balance row for the product, warehouse and
 * merchant, derives the in or out amount, and recomputes the ending quantity, amount and unit
 * cost. Finally it appends a cost row, inserts or updates the balance row, and marks the log with
 * status 1; most lookup failures mark it -1 with a message. Transfer handlers read cost rows
 * written by earlier handlers: TI reads the TO row of its bill, TORO reads the TI row of the
 * original transfer, and TIRO reads the TORO row of its bill, so those must be booked first.
 */
package com.calvatro.finance.business.manage.inventory.strategy.opms;

import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.facade.client.product.ProductDTO;
import com.calvatro.finance.business.facade.facade.ProductServiceFacade;
import com.calvatro.finance.business.manage.FinInventoryMwaCostService;
import com.calvatro.finance.business.manage.FinInventoryMwaCurrentService;
import com.calvatro.finance.business.manage.inventory.BatchInventoryDataQryManage;
import com.calvatro.finance.business.manage.inventory.BatchInventoryManage;
import com.calvatro.finance.model.client.opms.DistributionProductDTO;
import com.calvatro.finance.model.client.opms.PurchaseChangeProductDTO;
import com.calvatro.finance.model.client.opms.PurchaseReceiveProductDTO;
import com.calvatro.finance.model.client.opms.PurchaseReturnProductDTO;
import com.calvatro.finance.model.client.opms.WarehouseStockInitProductDTO;
import com.calvatro.finance.model.constant.FinanceConst;
import com.calvatro.finance.model.po.FinInventoryMwaCostPO;
import com.calvatro.finance.model.po.FinInventoryMwaCurrentPO;
import com.calvatro.finance.model.po.inventory.FinWarehouseInventoryLogPO;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.BeanUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 类介绍：opms 移动加权
 */
@Service("opmsMovWeightedAverageStrategy")
public class OpmsMovWeightedAverageStrategy implements OpmsBatchInventoryStrategy {

	/**
	 * Saves log status and error updates, builds cost rows from a source line, and inserts or
	 * updates the balance row; every handler finishes through it.
	 */
	@Resource(name = "batchInventoryManage")
	private BatchInventoryManage batchInventoryManage;
	/**
	 * Loads the source document lines (receipts, returns, change orders, distributions, stock
	 * init); handlers use only the first element of each list.
	 */
	@Resource(name = "batchInventoryDataQryManage")
	private BatchInventoryDataQryManage batchInventoryDataQryManage;
	/**
	 * Appends one cost row per processed log. Transfer handlers also read earlier rows from it by
	 * bill code and business code.
	 */
	@Resource
	private FinInventoryMwaCostService finInventoryMwaCostService;
	/**
	 * Holds the running balance per product, warehouse and merchant. Its quantity, amount and unit
	 * cost become the opening values of the next movement.
	 */
	@Resource
	private FinInventoryMwaCurrentService currentService;

	/**
	 * Used only by stock initialization, to fill barcode, unit and spec on the cost row.
	 */
	@Autowired
    private ProductServiceFacade productServiceFacade;
	
	
	/**
	 * Makes the log quantity non-negative in place, so callers can read getStockNum as a magnitude
	 * afterwards. A zero quantity cannot be costed: the error message is set, the log is saved at
	 * once, and false is returned. On this path only the message is set on the log.
	 */
	private boolean checkData(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {
		whseInvtLog.setStockNum(whseInvtLog.getStockNum().abs());
		// 库存变动数量为0时无法处理
		if (whseInvtLog.getStockNum().compareTo(BigDecimal.ZERO) == 0) {
			whseInvtLog.setBatchInventoryErrorMsg("数据异常，无法处理");
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
			return false;
		}
		return true;
	}

	/**
	 * 采购入库
	 */
	@Override
	public void poiWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {
		// A false result means the log was already saved with an error, so the handler stops
		// without touching cost or balance rows.
		if (!checkData(whseInvtLog)) {
			return;
		}
		// insert stays true until a balance row is found. Together with currentId, it tells
		// addOrUpdateFinInventoryNwaCurrentWithTx whether to create a new row or update an
		// existing one.
		boolean insert = true;
		/* 上期结存 */
		Long currentId = null;
		// Opening values default to zero, so the first movement of a product in a warehouse starts
		// from an empty balance.
		BigDecimal openNum = BigDecimal.ZERO;
		BigDecimal openCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;// 对应openWea
		BigDecimal openWithoutTaxBcAmt = BigDecimal.ZERO;// 对应openAmt
		/* 结存 */
		BigDecimal endNum = BigDecimal.ZERO;
		BigDecimal endCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
		BigDecimal endWithoutTaxBcAmt = BigDecimal.ZERO;// 对应endAmt
		// The receipt line is matched by the log's bill code as receipt code and by its product
		// id.
		PurchaseReceiveProductDTO queryPrProduct = new PurchaseReceiveProductDTO();
		queryPrProduct.setReceiveCode(whseInvtLog.getBillCode());
		queryPrProduct.setMpId(whseInvtLog.getMerchantProductId());
		List<PurchaseReceiveProductDTO> purchaseReceiveProductRList = batchInventoryDataQryManage.queryOpmsPOReceiveProdcutList(queryPrProduct);
		// Without a receipt line there is no cost to book, so the log is marked -1 and saved.
		if (CollectionUtils.isEmpty(purchaseReceiveProductRList)) {
			whseInvtLog.setBatchInventoryCeateStatus(-1);
			whseInvtLog.setBatchInventoryErrorMsg("移动平均加权采购收货入库找不到原单数据");
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
			return;
		}
		// Only the first matching receipt line is used, even if the query returns several.
		PurchaseReceiveProductDTO resultData = purchaseReceiveProductRList.get(0);
		// 查找库存现存量台账
		BigDecimal inCostWithoutTaxUnitBcAmt = resultData.getCostWithoutTaxBcUnitAmt();// 单位不含税本币成本
		// The foreign-currency unit cost and amount are only copied to the FC columns of the cost
		// row; they do not enter the average.
		BigDecimal inCostWithoutTaxUnitAmt = resultData.getCostWithoutTaxUnitAmt();
		BigDecimal inWithoutTaxAmt = resultData.getCostWithoutTaxAmt();
		// The quantity comes from the log while the base amount comes from the receipt line, so
		// the two are not cross-checked.
		BigDecimal inNum = whseInvtLog.getStockNum().abs();
		BigDecimal inWithoutTaxBcAmt = resultData.getCostWithoutTaxBcAmt(); //入库不含税本位金额
		// Only id and the three balance columns are selected, so other fields of the returned row
		// are not loaded.
		FinInventoryMwaCurrentPO current = currentService.getPO(new Q(new String[]{"id", "currentCostWithoutTaxUnitBcAmt", "currentNum", "currentWithoutTaxBcAmt"}).eq("mpId", resultData.getMpId())
            .eq("warehouseId", whseInvtLog.getWarehouseId()).eq("merchantId", whseInvtLog.getMerchantId()));
		if (null != current) {
			insert = false;
			currentId = current.getId();
			openCostWithoutTaxUnitBcAmt = current.getCurrentCostWithoutTaxUnitBcAmt();
			openWithoutTaxBcAmt = current.getCurrentWithoutTaxBcAmt();
			openNum = current.getCurrentNum();
		}

		// Example: an opening of 10 units worth 100 plus 5 units worth 80 gives 15 units worth
		// 180. Then 180 / 15 at scale 6, rounding half up, gives a unit cost of 12.000000.
		endWithoutTaxBcAmt = openWithoutTaxBcAmt.add(inWithoutTaxBcAmt);
		endNum = openNum.add(inNum);
		// When the ending quantity is zero the unit cost stays zero rather than dividing by zero.
		// abs keeps the unit cost non-negative even if the ending amount turns negative.
		if(endNum.compareTo(BigDecimal.ZERO) != 0) {
			endCostWithoutTaxUnitBcAmt = FinNumUtils.to6Sacle(endWithoutTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP).abs());
		}
		// The builder fills the common columns from the log and the receipt line; the setters
		// below add the opening, in and ending figures.
		FinInventoryMwaCostPO cost = batchInventoryManage.buildFinInventoryMwaCostPO(whseInvtLog, resultData);
		cost.setInCostWithoutTaxUnitFcAmt(inCostWithoutTaxUnitAmt);
		cost.setInWithoutTaxFcAmt(inWithoutTaxAmt);
		cost.setOpenNum(openNum);
		cost.setOpenWithoutTaxBcAmt(openWithoutTaxBcAmt);
		cost.setOpenCostWithoutTaxUnitBcAmt(openCostWithoutTaxUnitBcAmt);
		cost.setInNum(inNum);
		cost.setInWithoutTaxBcAmt(inWithoutTaxBcAmt);
		cost.setInCostWithoutTaxUnitBcAmt(inCostWithoutTaxUnitBcAmt);
		cost.setEndNum(endNum);
		cost.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
		cost.setEndCostWithoutTaxUnitBcAmt(endCostWithoutTaxUnitBcAmt);
		// The cost row is written before the balance row. The log gets status 1 only if neither
		// call throws, because an exception leaves the method before the status is set.
		finInventoryMwaCostService.addWithTx(cost);
		batchInventoryManage.addOrUpdateFinInventoryNwaCurrentWithTx(cost, insert, currentId);
		whseInvtLog.setBatchInventoryCeateStatus(1);
		batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
	}

	/**
	 * Purchase return out: books the returned quantity as a negative inflow, priced at the unit
	 * cost of the original receipt. That receipt is reached through the return line's receive
	 * code.
	 */
	@Override
	public void poroWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {
		if (!checkData(whseInvtLog)) {
			return;
		}
		Long currentId = null;
		boolean insert = true;
		/* 上期结存 */
		BigDecimal openNum = BigDecimal.ZERO;
		BigDecimal openCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;			
		BigDecimal openWithoutTaxBcAmt = BigDecimal.ZERO;
		/* 结存 */
		BigDecimal endNum = BigDecimal.ZERO;
		BigDecimal endCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
		BigDecimal endWithoutTaxBcAmt = BigDecimal.ZERO;
		// The return line is matched by the log's bill code as return code and by its product id.
		PurchaseReturnProductDTO queryPrProduct = new PurchaseReturnProductDTO();
		queryPrProduct.setReturnCode(whseInvtLog.getBillCode());
		queryPrProduct.setMpId(whseInvtLog.getMerchantProductId());
		List<PurchaseReturnProductDTO> purchaseReturnProductList = batchInventoryDataQryManage.queryOpmsPOReturnProdcutList(queryPrProduct);
		// A return line with a blank receive code cannot be traced to its receipt, so it is
		// rejected like a missing line.
		if (CollectionUtils.isEmpty(purchaseReturnProductList) || StringUtils.isBlank(purchaseReturnProductList.get(0).getReceiveCode())) {
			whseInvtLog.setBatchInventoryCeateStatus(-1);
			whseInvtLog.setBatchInventoryErrorMsg("异动平均加权采购退货出库找不到数据");
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
			return;
		}
		PurchaseReturnProductDTO returnProduct = purchaseReturnProductList.get(0);
		// 找到原始单据
		PurchaseReceiveProductDTO queryProduct = new PurchaseReceiveProductDTO();
		queryProduct.setReceiveCode(returnProduct.getReceiveCode());
		queryProduct.setMpId(whseInvtLog.getMerchantProductId());
		// The original receipt is queried by the return's receive code and the log's product id.
		List<PurchaseReceiveProductDTO> purchaseReceiveProductRList = batchInventoryDataQryManage.queryOpmsPOReceiveProdcutList(queryProduct);
		if (CollectionUtils.isEmpty(purchaseReceiveProductRList)) {
			whseInvtLog.setBatchInventoryCeateStatus(-1);
			whseInvtLog.setBatchInventoryErrorMsg("移动平均加权采购退货出库找不到原单数据");
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
			return;
		}
		// 查找库存现存量台账
		PurchaseReceiveProductDTO resultData = purchaseReceiveProductRList.get(0);
		// The receipt's base unit cost is made non-negative, so the sign of the booked amount
		// comes only from the quantity.
		BigDecimal inCostWithoutTaxUnitBcAmt = resultData.getCostWithoutTaxBcUnitAmt().abs();// 单位不含税本币成本
		BigDecimal inCostWithoutTaxUnitAmt = resultData.getCostWithoutTaxUnitAmt();
		BigDecimal inWithoutTaxAmt = resultData.getCostWithoutTaxAmt();
		// The log quantity is already non-negative after checkData, so negate makes it negative
		// and the in columns carry an outflow.
		BigDecimal inNum = whseInvtLog.getStockNum().negate();
		// Example: a unit cost of 8 and a return of 3 give inNum -3 and an amount of -24, which
		// lowers the balance when added below.
		BigDecimal inWithoutTaxBcAmt = FinNumUtils.to6Sacle(inCostWithoutTaxUnitBcAmt.multiply(inNum));
		FinInventoryMwaCurrentPO current = currentService.getPO(new Q(new String[]{"id", "currentCostWithoutTaxUnitBcAmt", "currentNum", "currentWithoutTaxBcAmt"}).eq("mpId", resultData.getMpId())
            .eq("warehouseId", whseInvtLog.getWarehouseId()).eq("merchantId", whseInvtLog.getMerchantId()));
		if (null != current) {
			insert = false;
			currentId = current.getId();
			openCostWithoutTaxUnitBcAmt = current.getCurrentCostWithoutTaxUnitBcAmt();
			openWithoutTaxBcAmt = current.getCurrentWithoutTaxBcAmt();
			openNum = current.getCurrentNum();
		}
		// 存库移动平均计算=期初金额+本次库存变动金额/(期初数量+库存变动数量)=(期初平均成本× 期初数量+本次入库成本×入库数量)/(期初数量+入库数量)
		endWithoutTaxBcAmt = openWithoutTaxBcAmt.add(inWithoutTaxBcAmt);// 期末不含税成本
		// Example: an opening of 10 units worth 100 with the return above gives 7 units worth 76.
		// The unit cost is 76 / 7 = 10.857143 after rounding half up at scale 6.
		endNum = openNum.add(inNum);
		if(endNum.compareTo(BigDecimal.ZERO) != 0) {
			// This quotient is not passed through abs, so its sign follows the signs of the ending
			// amount and quantity.
			endCostWithoutTaxUnitBcAmt = FinNumUtils.to6Sacle(endWithoutTaxBcAmt.divide(endNum,6,BigDecimal.ROUND_HALF_UP)); // 期末成本
		}
		// The cost row is built from the original receipt line, not the return line, so receipt
		// attributes carry into it.
		FinInventoryMwaCostPO cost = batchInventoryManage.buildFinInventoryMwaCostPO(whseInvtLog, resultData);
		cost.setInCostWithoutTaxUnitFcAmt(inCostWithoutTaxUnitAmt);
		cost.setInWithoutTaxFcAmt(inWithoutTaxAmt);
		cost.setOpenNum(openNum);
		cost.setOpenWithoutTaxBcAmt(openWithoutTaxBcAmt);
		cost.setOpenCostWithoutTaxUnitBcAmt(openCostWithoutTaxUnitBcAmt);
		cost.setInNum(inNum);
		cost.setInWithoutTaxBcAmt(inWithoutTaxBcAmt);
		cost.setInCostWithoutTaxUnitBcAmt(inCostWithoutTaxUnitBcAmt);
		cost.setEndNum(endNum);
		cost.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt); 
		cost.setEndCostWithoutTaxUnitBcAmt(endCostWithoutTaxUnitBcAmt);
		finInventoryMwaCostService.addWithTx(cost);
		batchInventoryManage.addOrUpdateFinInventoryNwaCurrentWithTx(cost, insert, currentId);
		whseInvtLog.setBatchInventoryCeateStatus(1);
		batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
	}

	/**
	 * Both receipt change-order paths, in and out, pass CHANGE_TYPE_2 to the same handler. The
	 * direction therefore comes only from the sign of the change line's count.
	 */
	@Override
	public void pociWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {
		purchaseReceiveChangeOrderHandle(whseInvtLog, FinanceConst.CHANGE_TYPE_2);
	}

	@Override
	public void pocoWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {
		purchaseReceiveChangeOrderHandle(whseInvtLog, FinanceConst.CHANGE_TYPE_2);
	}

	/**
	 * Both return change-order paths, in and out, pass CHANGE_TYPE_3. As with receipts, the
	 * direction is carried by the change count.
	 */
	@Override
	public void porociWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {
		purchaseReturnChangeOrderHandle(whseInvtLog, FinanceConst.CHANGE_TYPE_3);
	}

	@Override
	public void porocoWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {
		purchaseReturnChangeOrderHandle(whseInvtLog, FinanceConst.CHANGE_TYPE_3);
	}

	/**
	 * Transfer out: prices the outgoing quantity at the current balance unit cost and subtracts
	 * it. This leaves the average unit cost unchanged apart from rounding.
	 */
	@Override
	public void toWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {
		boolean insert = true;
		Long currentId = null;
		// Same normalization as checkData, except that this path also sets status -1 when the
		// quantity is zero.
		whseInvtLog.setStockNum(whseInvtLog.getStockNum().abs());
		if (whseInvtLog.getStockNum().compareTo(BigDecimal.ZERO) == 0) {
			whseInvtLog.setBatchInventoryErrorMsg("移动加权调拨出库数据异常，无法处理");
			whseInvtLog.setBatchInventoryCeateStatus(-1);
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
			return;
		}
		/* 找到原始单据 */
		DistributionProductDTO queryDo = new DistributionProductDTO();
		queryDo.setDistributionCode(whseInvtLog.getBillCode());
		queryDo.setMpId(whseInvtLog.getMerchantProductId());
		// DISTRIBUTION_TYPE_1 selects the forward transfer line. The transfer return handlers use
		// DISTRIBUTION_TYPE_2 for their own bill.
		queryDo.setDistributionType(FinanceConst.DISTRIBUTION_TYPE_1);
		List<DistributionProductDTO> doProductList = batchInventoryDataQryManage.queryOpmsDoProductList(queryDo);
		if (CollectionUtils.isEmpty(doProductList)) {
			whseInvtLog.setBatchInventoryCeateStatus(-1);
			whseInvtLog.setBatchInventoryErrorMsg("处理调拨出库数据时找不到调拨出库数据");
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
			return;
		}
		// Only the first matching distribution line is used. It supplies the product id for the
		// balance lookup and the fields copied into the cost row.
		DistributionProductDTO product = doProductList.get(0);
		BigDecimal openNum = BigDecimal.ZERO;
		BigDecimal openCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
		BigDecimal openWithoutTaxBcAmt = BigDecimal.ZERO;
		BigDecimal endNum = BigDecimal.ZERO;
		BigDecimal endCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
		BigDecimal endWithoutTaxBcAmt = BigDecimal.ZERO;
		BigDecimal outCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
		// outNum is positive and is subtracted from the opening figures below.
		BigDecimal outNum = whseInvtLog.getStockNum();
		BigDecimal outWithoutTaxBcAmt = BigDecimal.ZERO;
		// The FC out unit cost and amount stay zero on this path and are written as zero.
		BigDecimal outCostWithoutTaxUnitAmt = BigDecimal.ZERO;
		BigDecimal outWithoutTaxAmt = BigDecimal.ZERO;
		
		// The balance row is keyed by product, the log's warehouse and the merchant.
		FinInventoryMwaCurrentPO current = currentService.getPO(new Q(new String[]{"id", "currentCostWithoutTaxUnitBcAmt", "currentNum", "currentWithoutTaxBcAmt"}).eq("mpId", product.getMpId())
            .eq("warehouseId", whseInvtLog.getWarehouseId()).eq("merchantId", whseInvtLog.getMerchantId()));
		// Without a balance row the out unit cost and amount stay zero. The ending quantity then
		// goes negative while the amount and unit cost stay zero.
		if (current != null) {
			insert = false;
			currentId = current.getId();
			openCostWithoutTaxUnitBcAmt = current.getCurrentCostWithoutTaxUnitBcAmt(); // 期初金额不含税本位单价
			openWithoutTaxBcAmt = current.getCurrentWithoutTaxBcAmt();// 期初金额
			openNum = current.getCurrentNum();
			//出库不含税金额前置，供期末计算
			outCostWithoutTaxUnitBcAmt = current.getCurrentCostWithoutTaxUnitBcAmt(); //出库单价
			// Example: a balance of 20 units worth 250 at 12.5 with 4 going out gives an out
			// amount of 50. That leaves 16 units worth 200 at 12.500000.
			outWithoutTaxBcAmt = FinNumUtils.to6Sacle(outCostWithoutTaxUnitBcAmt.multiply(outNum)); // 出库金额
		}
		//期末金额
		// 存库移动平均计算=期初金额+本次库存变动金额/(期初数量+库存变动数量)=(期初平均成本× 期初数量+本次入库成本×入库数量)/(期初数量+入库数量)
		endWithoutTaxBcAmt = openWithoutTaxBcAmt.subtract(outWithoutTaxBcAmt);
		endNum = openNum.subtract(outNum);
		if(endNum.compareTo(BigDecimal.ZERO) != 0) {
			endCostWithoutTaxUnitBcAmt = FinNumUtils.to6Sacle(endWithoutTaxBcAmt.divide(endNum,6,BigDecimal.ROUND_HALF_UP).abs());
		}
		
		// The distribution line is converted to a PurchaseReceiveProductDTO, so the receipt-typed
		// builder can be reused.
		PurchaseReceiveProductDTO receiveProduct = BeanUtils.copyProperties(product, PurchaseReceiveProductDTO.class);
		FinInventoryMwaCostPO cost = batchInventoryManage.buildFinInventoryMwaCostPO(whseInvtLog, receiveProduct);
		// Only this path overrides the currency codes on the cost row from the log after building.
		cost.setCurrencyCode(whseInvtLog.getCurrencyCode());
        cost.setBcCurrencyCode(whseInvtLog.getBcCurrencyCode());
		cost.setOutCostWithoutTaxUnitFcAmt(outCostWithoutTaxUnitAmt);
		cost.setOutWithoutTaxFcAmt(outWithoutTaxAmt);
		cost.setOpenNum(openNum);
		cost.setOpenWithoutTaxBcAmt(openWithoutTaxBcAmt);
		cost.setOpenCostWithoutTaxUnitBcAmt(openCostWithoutTaxUnitBcAmt);
		cost.setOutNum(outNum);
		cost.setOutWithoutTaxBcAmt(outWithoutTaxBcAmt);
		cost.setOutCostWithoutTaxUnitBcAmt(outCostWithoutTaxUnitBcAmt);
		cost.setEndNum(endNum);
		cost.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
		cost.setEndCostWithoutTaxUnitBcAmt(endCostWithoutTaxUnitBcAmt);
		finInventoryMwaCostService.addWithTx(cost);
		// The insert flag and currentId set during the balance lookup decide between creating and
		// updating the balance row.
		batchInventoryManage.addOrUpdateFinInventoryNwaCurrentWithTx(cost, insert, currentId);
		whseInvtLog.setBatchInventoryCeateStatus(1);
		batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
	}

	/**
	 * Transfer in: prices the incoming quantity at the unit cost held by the sending side. That
	 * side is found through the TO cost row of the same bill.
	 */
	@Override
	public void tiWithTx(FinWarehouseInventoryLogPO whseInvtLog)throws Exception {
		Long currentId=null;
		boolean insert = true;
		whseInvtLog.setStockNum(whseInvtLog.getStockNum().abs());
		if (whseInvtLog.getStockNum().compareTo(BigDecimal.ZERO) == 0) {
			whseInvtLog.setBatchInventoryErrorMsg("移动加权调拨入库数据异常，无法处理");
			whseInvtLog.setBatchInventoryCeateStatus(-1);
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
			return;
		}
		/* 找到原始单据 */
		DistributionProductDTO queryDo = new DistributionProductDTO();
		queryDo.setDistributionCode(whseInvtLog.getBillCode());
		queryDo.setMpId(whseInvtLog.getMerchantProductId());
		queryDo.setDistributionType(FinanceConst.DISTRIBUTION_TYPE_1);
		List<DistributionProductDTO> doProductList = batchInventoryDataQryManage.queryOpmsDoProductList(queryDo);
		if (CollectionUtils.isEmpty(doProductList)) {
			whseInvtLog.setBatchInventoryCeateStatus(-1);
			whseInvtLog.setBatchInventoryErrorMsg("处理调拨入库数据时找不到调拨数据");
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
			return;
		}
		// Only the first forward transfer line is used, for its product id and for the fields
		// copied into the cost row.
		DistributionProductDTO product = doProductList.get(0);
		BigDecimal openNum = BigDecimal.ZERO;
		BigDecimal openCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
		BigDecimal openWithoutTaxBcAmt = BigDecimal.ZERO;
		BigDecimal endNum = BigDecimal.ZERO;
		BigDecimal endCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
		BigDecimal endWithoutTaxBcAmt = BigDecimal.ZERO;
		BigDecimal inCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
		BigDecimal inWithoutTaxBcAmt = BigDecimal.ZERO;
		BigDecimal inCostWithoutTaxUnitAmt = BigDecimal.ZERO;
		BigDecimal inWithoutTaxAmt = BigDecimal.ZERO;
		BigDecimal inNum = whseInvtLog.getStockNum();
		
		// The TO cost row is matched by merchant, product, bill code and business code. It
		// supplies the sending side's warehouseInventoryId and product id.
		FinInventoryMwaCostPO outCostPo = finInventoryMwaCostService.getPO(new Q(new String[]{"id", "warehouseInventoryId", "mpId"})
            .eq("merchantId", whseInvtLog.getMerchantId()).eq("mpId", product.getMpId()).eq("billCode", whseInvtLog.getBillCode()).eq("businessCode", "TO"));
		// If there is no TO row or no sending balance, the in amount stays zero but the quantity
		// is still added. For example, 10 units worth 100 plus 4 at zero cost ends at 14 units
		// worth 100, a unit cost of 7.142857.
		if (outCostPo != null) {
			// The sending side's balance is matched by warehouseInventoryId rather than
			// warehouseId. Its unit cost is read as it stands when this handler runs.
			FinInventoryMwaCurrentPO outCurrent =  currentService.getPO(new Q(new String[]{"id", "currentCostWithoutTaxUnitBcAmt", "currentNum", "currentWithoutTaxBcAmt"}).eq("mpId", outCostPo.getMpId())
                .eq("warehouseInventoryId", outCostPo.getWarehouseInventoryId()).eq("merchantId", whseInvtLog.getMerchantId()));
			if (outCurrent != null) {
				inCostWithoutTaxUnitBcAmt = FinNumUtils.to6Sacle(outCurrent.getCurrentCostWithoutTaxUnitBcAmt());// 入库成本取调出方的现存成本
				// Example: a sending unit cost of 12.5 and 4 coming in give 50. This product is
				// not passed through to6Sacle.
				inWithoutTaxBcAmt = inCostWithoutTaxUnitBcAmt.multiply(inNum); // 金额=数量*成本
			}
		}
		
		
		// The receiving balance is keyed by the log's warehouseId, unlike the sending-side lookup
		// above.
		FinInventoryMwaCurrentPO current = currentService.getPO(new Q(new String[]{"id", "currentCostWithoutTaxUnitBcAmt", "currentNum", "currentWithoutTaxBcAmt"}).eq("mpId", product.getMpId())
            .eq("warehouseId", whseInvtLog.getWarehouseId()).eq("merchantId", whseInvtLog.getMerchantId()));
		if (current != null) {
			insert = false;
			currentId = current.getId();
			openCostWithoutTaxUnitBcAmt = current.getCurrentCostWithoutTaxUnitBcAmt();
			openWithoutTaxBcAmt = current.getCurrentWithoutTaxBcAmt();
			openNum = current.getCurrentNum();
		}

		// Example: an opening of 10 units worth 100 plus 4 units worth 50 gives 14 units worth
		// 150, a unit cost of 10.714286.
		endWithoutTaxBcAmt = openWithoutTaxBcAmt.add(inWithoutTaxBcAmt);
		endNum = openNum.add(inNum);
		if(endNum.compareTo(BigDecimal.ZERO) != 0) {
			endCostWithoutTaxUnitBcAmt = FinNumUtils.to6Sacle(endWithoutTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP).abs());
		}
		PurchaseReceiveProductDTO receiveProduct = BeanUtils.copyProperties(product, PurchaseReceiveProductDTO.class);
		FinInventoryMwaCostPO cost = batchInventoryManage.buildFinInventoryMwaCostPO(whseInvtLog, receiveProduct);
		// The FC in columns stay zero on this path.
		cost.setInCostWithoutTaxUnitFcAmt(inCostWithoutTaxUnitAmt);
		cost.setInWithoutTaxFcAmt(inWithoutTaxAmt);
		cost.setOpenNum(openNum);
		cost.setOpenWithoutTaxBcAmt(openWithoutTaxBcAmt);
		cost.setOpenCostWithoutTaxUnitBcAmt(openCostWithoutTaxUnitBcAmt);
		cost.setInNum(inNum);
		cost.setInWithoutTaxBcAmt(inWithoutTaxBcAmt);
		cost.setInCostWithoutTaxUnitBcAmt(inCostWithoutTaxUnitBcAmt);
		cost.setEndNum(endNum);
		cost.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
		cost.setEndCostWithoutTaxUnitBcAmt(endCostWithoutTaxUnitBcAmt);
		finInventoryMwaCostService.addWithTx(cost);
		batchInventoryManage.addOrUpdateFinInventoryNwaCurrentWithTx(cost, insert, currentId);
		whseInvtLog.setBatchInventoryCeateStatus(1);
		batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
	}

	/**
	 * Transfer return in: puts returned goods back into this warehouse at the out unit cost booked
	 * by the TORO row for the same bill.
	 */
	@Override
	public void tiroWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {
		Long currentId = null;
		boolean insert = true;
		whseInvtLog.setStockNum(whseInvtLog.getStockNum().abs());
		if (whseInvtLog.getStockNum().compareTo(BigDecimal.ZERO) == 0) {
			whseInvtLog.setBatchInventoryErrorMsg("移动加权退货单入库数据异常，无法处理");
			whseInvtLog.setBatchInventoryCeateStatus(-1);
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
			return;
		}
		/* 找到原始单据 */
		DistributionProductDTO queryDo = new DistributionProductDTO();
		queryDo.setDistributionCode(whseInvtLog.getBillCode());
		queryDo.setMpId(whseInvtLog.getMerchantProductId());
		queryDo.setDistributionType(FinanceConst.DISTRIBUTION_TYPE_2);
		List<DistributionProductDTO> doProductList = batchInventoryDataQryManage.queryOpmsDoProductList(queryDo);
		// A return line without a source code cannot be traced to the original transfer. Here only
		// a null source code is rejected.
		if (CollectionUtils.isEmpty(doProductList) || doProductList.get(0).getSourceCode() == null) {
			whseInvtLog.setBatchInventoryCeateStatus(-1);
			whseInvtLog.setBatchInventoryErrorMsg("处理调拨退货单入库数据时找不到调拨出库数据");
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
			return;
		}
		// The source code is the distribution code of the original forward transfer.
		String sourceCode = doProductList.get(0).getSourceCode();
		DistributionProductDTO oldQueryDo = new DistributionProductDTO();
		oldQueryDo.setDistributionCode(sourceCode);
		// The original line is narrowed to delivery status RECEIVE_STATUS_2 and
		// DISTRIBUTION_TYPE_1. It supplies the product id and the fields copied into the cost row.
		oldQueryDo.setDeliveryStatus(FinanceConst.RECEIVE_STATUS_2);
		oldQueryDo.setMpId(whseInvtLog.getMerchantProductId());
		oldQueryDo.setDistributionType(FinanceConst.DISTRIBUTION_TYPE_1);
		List<DistributionProductDTO> oldDoProductList = batchInventoryDataQryManage.queryOpmsDoProductList(oldQueryDo);
		if (CollectionUtils.isEmpty(oldDoProductList)) {
			whseInvtLog.setBatchInventoryCeateStatus(-1);
			whseInvtLog.setBatchInventoryErrorMsg("处理调拨退货单入库数据时找不到原调拨单据信息");
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
			return;
		}
		DistributionProductDTO product = oldDoProductList.get(0);
		BigDecimal openNum = BigDecimal.ZERO;
		BigDecimal openCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
		BigDecimal openWithoutTaxBcAmt = BigDecimal.ZERO;
		BigDecimal endNum = BigDecimal.ZERO;
		BigDecimal endCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
		BigDecimal endWithoutTaxBcAmt = BigDecimal.ZERO;
		BigDecimal inCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
		// inNum is positive after the normalization above.
		BigDecimal inNum = whseInvtLog.getStockNum();
		BigDecimal inWithoutTaxBcAmt = BigDecimal.ZERO;
		BigDecimal inCostWithoutTaxUnitAmt = BigDecimal.ZERO;
		BigDecimal inWithoutTaxAmt = BigDecimal.ZERO;
		
		// The TORO cost row is matched by the current bill code. The transfer return out must
		// therefore be booked before this handler runs, or the in unit cost stays zero.
		FinInventoryMwaCostPO outCostPo = finInventoryMwaCostService.getPO(new Q(new String[]{"id", "warehouseInventoryId", "mpId", "outCostWithoutTaxUnitBcAmt"})
            .eq("merchantId", whseInvtLog.getMerchantId()).eq("mpId", product.getMpId()).eq("billCode", whseInvtLog.getBillCode()).eq("businessCode", "TORO"));
		if (outCostPo != null) {
			// The out unit cost booked for the return becomes this side's in unit cost, so the
			// goods come back at the same price they left at.
			inCostWithoutTaxUnitBcAmt = outCostPo.getOutCostWithoutTaxUnitBcAmt();
		}


		FinInventoryMwaCurrentPO current = currentService.getPO(new Q(new String[]{"id", "currentCostWithoutTaxUnitBcAmt", "currentNum", "currentWithoutTaxBcAmt"}).eq("mpId", product.getMpId())
                .eq("warehouseId", whseInvtLog.getWarehouseId()).eq("merchantId", whseInvtLog.getMerchantId()));
		if (current != null) {
			insert = false;
			currentId = current.getId();
			openCostWithoutTaxUnitBcAmt = current.getCurrentCostWithoutTaxUnitBcAmt();
			openWithoutTaxBcAmt = current.getCurrentWithoutTaxBcAmt();
			openNum = current.getCurrentNum();
		}

		// Example: 3 returned at an out unit cost of 12.5 give 37.5, which is added to the opening
		// amount.
		inWithoutTaxBcAmt = FinNumUtils.to6Sacle(inNum.multiply(inCostWithoutTaxUnitBcAmt)); // 金额=数量*成本
		endWithoutTaxBcAmt = openWithoutTaxBcAmt.add(inWithoutTaxBcAmt);
		endNum = openNum.add(inNum);
		if(endNum.compareTo(BigDecimal.ZERO) != 0) {
			endCostWithoutTaxUnitBcAmt = FinNumUtils.to6Sacle(endWithoutTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP).abs());
		}
		
		PurchaseReceiveProductDTO receiveProduct = BeanUtils.copyProperties(product, PurchaseReceiveProductDTO.class);
		FinInventoryMwaCostPO cost = batchInventoryManage.buildFinInventoryMwaCostPO(whseInvtLog, receiveProduct);
		cost.setInCostWithoutTaxUnitFcAmt(inCostWithoutTaxUnitAmt);
		cost.setInWithoutTaxFcAmt(inWithoutTaxAmt);
		cost.setOpenNum(openNum);
		cost.setOpenWithoutTaxBcAmt(openWithoutTaxBcAmt);
		cost.setOpenCostWithoutTaxUnitBcAmt(openCostWithoutTaxUnitBcAmt);
		cost.setInNum(inNum);
		cost.setInWithoutTaxBcAmt(inWithoutTaxBcAmt);
		cost.setInCostWithoutTaxUnitBcAmt(inCostWithoutTaxUnitBcAmt);
		cost.setEndNum(endNum);
		cost.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
		cost.setEndCostWithoutTaxUnitBcAmt(endCostWithoutTaxUnitBcAmt);
		finInventoryMwaCostService.addWithTx(cost);
		batchInventoryManage.addOrUpdateFinInventoryNwaCurrentWithTx(cost, insert, currentId);
		whseInvtLog.setBatchInventoryCeateStatus(1);
		batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
	}

	/**
	 * Transfer return out: takes returned goods out of this warehouse at the in unit cost booked
	 * when the original transfer was received here.
	 */
	@Override
	public void toroWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {
		boolean insert = true;
		Long currentId = null;
		whseInvtLog.setStockNum(whseInvtLog.getStockNum().abs());
		if (whseInvtLog.getStockNum().compareTo(BigDecimal.ZERO) == 0) {
			whseInvtLog.setBatchInventoryErrorMsg("移动加权调拨退货出库数据异常，无法处理");
			whseInvtLog.setBatchInventoryCeateStatus(-1);
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
			return;
		}
		/* 找到原始单据 */
		DistributionProductDTO queryDo = new DistributionProductDTO();
		queryDo.setDistributionCode(whseInvtLog.getBillCode());
		queryDo.setMpId(whseInvtLog.getMerchantProductId());
		queryDo.setDistributionType(FinanceConst.DISTRIBUTION_TYPE_2);
		List<DistributionProductDTO> doProductList = batchInventoryDataQryManage.queryOpmsDOProductList(queryDo);
		// The return line must carry a non-blank source code naming the original transfer.
		if (CollectionUtils.isEmpty(doProductList) || StringUtils.isBlank(doProductList.get(0).getSourceCode())) {
			whseInvtLog.setBatchInventoryCeateStatus(-1);
			whseInvtLog.setBatchInventoryErrorMsg("处理调拨退货出库时找不到原单据信息");
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
			return;
		}
		String sourceCode = doProductList.get(0).getSourceCode();
		DistributionProductDTO oldQueryDoDTO = new DistributionProductDTO();
		oldQueryDoDTO.setDistributionCode(sourceCode);
		oldQueryDoDTO.setMpId(whseInvtLog.getMerchantProductId());
		oldQueryDoDTO.setDistributionType(FinanceConst.DISTRIBUTION_TYPE_1);
		// The original forward transfer is fetched by source code, product and
		// DISTRIBUTION_TYPE_1.
		List<DistributionProductDTO> oldDoProductList = batchInventoryDataQryManage.queryOpmsDoProductList(oldQueryDoDTO);
		if (CollectionUtils.isEmpty(oldDoProductList)) {
			whseInvtLog.setBatchInventoryCeateStatus(-1);
			whseInvtLog.setBatchInventoryErrorMsg("处理调拨退货出库时找不到原单据信息");
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
			return;
		}

		// Only the first original line is used, for its product id, its distribution code and its
		// cost amount.
		DistributionProductDTO product = oldDoProductList.get(0);
		BigDecimal openNum = BigDecimal.ZERO;
		BigDecimal openCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
		BigDecimal openWithoutTaxBcAmt = BigDecimal.ZERO;
		BigDecimal endNum = BigDecimal.ZERO;
		BigDecimal endCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
		BigDecimal endWithoutTaxBcAmt = BigDecimal.ZERO;
		BigDecimal outCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
		// outNum is positive and is subtracted from the opening figures below.
		BigDecimal outNum = whseInvtLog.getStockNum();
		BigDecimal outWithoutTaxBcAmt = BigDecimal.ZERO;
		BigDecimal outCostWithoutTaxUnitAmt = BigDecimal.ZERO;
		// The FC out amount comes from the original transfer line's cost amount, while the FC out
		// unit cost stays zero.
		BigDecimal outWithoutTaxAmt = product.getCostWithoutTaxAmt();
		
		// The TI cost row is matched with the original distribution code as bill code. The
		// original transfer in must already be booked, or the out unit cost stays zero.
		FinInventoryMwaCostPO outCostPo =finInventoryMwaCostService.getPO(new Q(new String[]{"id", "warehouseInventoryId", "mpId", "inCostWithoutTaxUnitBcAmt"})
            .eq("merchantId", whseInvtLog.getMerchantId()).eq("mpId", product.getMpId()).eq("billCode", product.getDistributionCode()).eq("businessCode", "TI"));
		if (outCostPo != null) {
			outCostWithoutTaxUnitBcAmt = outCostPo.getInCostWithoutTaxUnitBcAmt();
		}


		FinInventoryMwaCurrentPO current = currentService.getPO(new Q(new String[]{"id", "currentCostWithoutTaxUnitBcAmt", "currentNum", "currentWithoutTaxBcAmt"}).eq("mpId", product.getMpId())
                .eq("warehouseId", whseInvtLog.getWarehouseId()).eq("merchantId", whseInvtLog.getMerchantId()));
		if (current != null) {
			insert = false;
			currentId = current.getId();
			openCostWithoutTaxUnitBcAmt = current.getCurrentCostWithoutTaxUnitBcAmt();
			openWithoutTaxBcAmt = current.getCurrentWithoutTaxBcAmt();
			openNum = current.getCurrentNum();
		}

		// Example: 3 going out at an in unit cost of 12.5 give 37.5. With an opening of 16 units
		// worth 200, the result is 13 units worth 162.5 at 12.500000.
		outWithoutTaxBcAmt = FinNumUtils.to6Sacle(outNum.multiply(outCostWithoutTaxUnitBcAmt));
		endWithoutTaxBcAmt = openWithoutTaxBcAmt.subtract(outWithoutTaxBcAmt);
		// Unlike inbound paths, quantity and amount are subtracted here, and outNum stays positive
		// on the cost row.
		endNum = openNum.subtract(outNum);
		if(endNum.compareTo(BigDecimal.ZERO) != 0) {
			endCostWithoutTaxUnitBcAmt = FinNumUtils.to6Sacle(endWithoutTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP).abs());
		}
		PurchaseReceiveProductDTO receiveProductDTO = BeanUtils.copyProperties(product, PurchaseReceiveProductDTO.class);
		FinInventoryMwaCostPO cost = batchInventoryManage.buildFinInventoryMwaCostPO(whseInvtLog, receiveProductDTO);
		cost.setOutCostWithoutTaxUnitFcAmt(outCostWithoutTaxUnitAmt);
		cost.setOutWithoutTaxFcAmt(outWithoutTaxAmt);
		cost.setOpenNum(openNum);
		cost.setOpenWithoutTaxBcAmt(openWithoutTaxBcAmt);
		cost.setOpenCostWithoutTaxUnitBcAmt(openCostWithoutTaxUnitBcAmt);
		cost.setOutNum(outNum);
		cost.setOutWithoutTaxBcAmt(outWithoutTaxBcAmt);
		cost.setOutCostWithoutTaxUnitBcAmt(outCostWithoutTaxUnitBcAmt);
		cost.setEndNum(endNum);
		cost.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
		cost.setEndCostWithoutTaxUnitBcAmt(endCostWithoutTaxUnitBcAmt);
		finInventoryMwaCostService.addWithTx(cost);
		batchInventoryManage.addOrUpdateFinInventoryNwaCurrentWithTx(cost, insert,currentId);
		whseInvtLog.setBatchInventoryCeateStatus(1);
		batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
	}

	/**
	 * Stock initialization: books opening stock as an inflow from the initialization order, then
	 * fills product attributes from the product service.
	 */
	@Override
	public void sInitWithTX(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {
		boolean insert = true;
		Long currentId = null;
		whseInvtLog.setStockNum(whseInvtLog.getStockNum().abs());
		if(whseInvtLog.getStockNum().compareTo(BigDecimal.ZERO)==0){
			whseInvtLog.setBatchInventoryErrorMsg("移动加权库存初始化数据异常，无法处理");
			whseInvtLog.setBatchInventoryCeateStatus(-1);
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
			return;
		}
		/* 找到原始单据 */
		WarehouseStockInitProductDTO queryDto = new WarehouseStockInitProductDTO();
		queryDto.setOrderCode(whseInvtLog.getBillCode());
		queryDto.setMpId(whseInvtLog.getMerchantProductId());
		// The initialization line is matched by the log's bill code as order code, plus product
		// and company.
		queryDto.setCompanyId(whseInvtLog.getCompanyId());
		List<WarehouseStockInitProductDTO> initProductList = batchInventoryDataQryManage.queryOpmsStockInitProductList(queryDto);
		if (CollectionUtils.isEmpty(initProductList)) {
			whseInvtLog.setBatchInventoryErrorMsg("移动加权库存初始化原单据为空，无法处理");
			whseInvtLog.setBatchInventoryCeateStatus(-1);
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
			return;
		}
		// Only the first initialization line is used.
		WarehouseStockInitProductDTO initProduct = initProductList.get(0);
		BigDecimal openNum = BigDecimal.ZERO;
		BigDecimal openCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
		BigDecimal openWithoutTaxBcAmt = BigDecimal.ZERO;
		BigDecimal endNum = BigDecimal.ZERO;
		BigDecimal endCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
		BigDecimal endWithoutTaxBcAmt = BigDecimal.ZERO;

		// 查找库存现存量台账
		BigDecimal inCostWithoutTaxUnitBcAmt = initProduct.getCostWithoutTaxUnitAmt().abs();//WarehouseStockInitProduct中没有不含税本位成本，用不含税成本替代
		BigDecimal inNum = whseInvtLog.getStockNum().abs();
		BigDecimal inWithoutTaxBcAmt = initProduct.getCostWithoutTaxAmt().abs(); //入库不含税本位金额
		FinInventoryMwaCurrentPO current = currentService.getPO(new Q(new String[]{"id", "currentCostWithoutTaxUnitBcAmt", "currentNum", "currentWithoutTaxBcAmt"}).eq("mpId", initProduct.getMpId())
            .eq("warehouseId", whseInvtLog.getWarehouseId()).eq("merchantId", whseInvtLog.getMerchantId()));
		if (null != current) {
			insert = false;
			currentId = current.getId();
			openCostWithoutTaxUnitBcAmt = current.getCurrentCostWithoutTaxUnitBcAmt();
			openWithoutTaxBcAmt = current.getCurrentWithoutTaxBcAmt();
			openNum = current.getCurrentNum();
		}

		// Example: with no balance row, 50 units worth 600 give an ending of 50 units worth 600 at
		// 12.000000.
		endWithoutTaxBcAmt = openWithoutTaxBcAmt.add(inWithoutTaxBcAmt);
		endNum = openNum.add(inNum);
		endCostWithoutTaxUnitBcAmt = FinNumUtils.to6Sacle(endWithoutTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP).abs());
		// The init line is converted to the receipt DTO type the builder accepts.
		PurchaseReceiveProductDTO receiveProductDTO = BeanUtils.copyProperties(initProduct, PurchaseReceiveProductDTO.class);
		FinInventoryMwaCostPO cost = batchInventoryManage.buildFinInventoryMwaCostPO(whseInvtLog, receiveProductDTO);

        // 查询商品信息，补充条码、单位、规格
        List<Long> mpIdList = new ArrayList<>(Arrays.asList(whseInvtLog.getMerchantProductId()));
        ProductDTO productDTO = new ProductDTO();
        productDTO.setMpIds(mpIdList);
        productDTO.setCurrentPage(1);
        productDTO.setItemsPerPage(mpIdList.size());
        List<ProductDTO> resultProductList = productServiceFacade.queryProductList(productDTO);
        if (!CollectionUtils.isEmpty(resultProductList)) {
            ProductDTO pd = resultProductList.get(0);
            cost.setMpBarcode(pd.getMpBarcode());
            cost.setMpMeasureUnit(pd.getMpUnit());
            cost.setMpSpec(pd.getMpStandard());
        }


		// Merchant fields on the cost row are overwritten from the init line after building.
		cost.setMerchantId(initProduct.getMerchantId());
		cost.setMerchantName(initProduct.getMerchantName());
		cost.setMerchantCode(initProduct.getMerchantCode());
		// The FC columns take the init line's values without abs, while the base columns above use
		// the abs values.
		cost.setInWithoutTaxFcAmt(initProduct.getCostWithoutTaxAmt());
		cost.setInCostWithoutTaxUnitFcAmt(initProduct.getCostWithoutTaxUnitAmt());
		cost.setOpenNum(openNum);
		cost.setOpenWithoutTaxBcAmt(openWithoutTaxBcAmt);
		cost.setOpenCostWithoutTaxUnitBcAmt(openCostWithoutTaxUnitBcAmt);
		cost.setInNum(inNum);
		cost.setInWithoutTaxBcAmt(inWithoutTaxBcAmt);
		cost.setInCostWithoutTaxUnitBcAmt(inCostWithoutTaxUnitBcAmt);
		cost.setEndNum(endNum);
		cost.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
		cost.setEndCostWithoutTaxUnitBcAmt(endCostWithoutTaxUnitBcAmt);
		// As in the other handlers, the cost row is written before the balance row and the log
		// status update.
		finInventoryMwaCostService.addWithTx(cost);
		batchInventoryManage.addOrUpdateFinInventoryNwaCurrentWithTx(cost, insert,currentId);
		whseInvtLog.setBatchInventoryCeateStatus(1);
		batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
	}
	
	/**
	 * 采购收货更正单出入库处理
	 * @param whseInvtLog
	 * @param changeType
	 * @throws Exception
	 */
	private void purchaseReceiveChangeOrderHandle(FinWarehouseInventoryLogPO whseInvtLog,int changeType) throws Exception {
		boolean insert = true;
		Long currentId = null;
		// The log quantity is only checked for zero; the quantity actually booked comes from the
		// change line's count.
		whseInvtLog.setStockNum(whseInvtLog.getStockNum().abs());
		if (whseInvtLog.getStockNum().compareTo(BigDecimal.ZERO) == 0) {
			whseInvtLog.setBatchInventoryErrorMsg("移动加权采购收货更正单出入库数据异常，无法处理");
			whseInvtLog.setBatchInventoryCeateStatus(-1);
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
			return;
		}
		/* 找到原始单据 */
		PurchaseChangeProductDTO purchaseChangeProductDTO = new PurchaseChangeProductDTO();
		purchaseChangeProductDTO.setChangeCode(whseInvtLog.getBillCode());
		purchaseChangeProductDTO.setMpId(whseInvtLog.getMerchantProductId());
		purchaseChangeProductDTO.setChangeType(changeType);
		List<PurchaseChangeProductDTO> purchaseChangeProductList = batchInventoryDataQryManage.queryOpmsChangeProductList(purchaseChangeProductDTO);
		// The change line must name the receipt it corrects through a non-blank receive code.
		if (CollectionUtils.isEmpty(purchaseChangeProductList) || StringUtils.isBlank(purchaseChangeProductList.get(0).getReceiveCode())) {
			whseInvtLog.setBatchInventoryCeateStatus(-1);
			whseInvtLog.setBatchInventoryErrorMsg("移动加权采购收货更正单入库找不到更正单数据");
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
			return;
		}
		// 先找原收货单数据
		PurchaseChangeProductDTO changeProduct = purchaseChangeProductList.get(0);
		PurchaseReceiveProductDTO queryPrProduct = new PurchaseReceiveProductDTO();
		queryPrProduct.setReceiveCode(changeProduct.getReceiveCode());
		queryPrProduct.setMpId(changeProduct.getMpId());
		// The original receipt is matched by the change line's receive code and product id.
		List<PurchaseReceiveProductDTO> purchaseReceiveProductRList = batchInventoryDataQryManage.queryOpmsPOReceiveProdcutList(queryPrProduct);
		if (CollectionUtils.isEmpty(purchaseReceiveProductRList)) {
			whseInvtLog.setBatchInventoryCeateStatus(-1);
			whseInvtLog.setBatchInventoryErrorMsg("移动平均加权采购收货更正单出入库找不到原收货单数据");
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
			return;
		}
		/* 上期结存 */
		BigDecimal openNum = BigDecimal.ZERO;
		BigDecimal openCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
		BigDecimal openWithoutTaxBcAmt = BigDecimal.ZERO;
		/* 结存 */
		BigDecimal endNum = BigDecimal.ZERO;
		BigDecimal endCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
		BigDecimal endWithoutTaxBcAmt = BigDecimal.ZERO;
		// 查找库存现存量台账
		PurchaseReceiveProductDTO resultDataDTO = purchaseReceiveProductRList.get(0);
		// changeCount is used as is, without abs, so its sign decides whether the balance goes up
		// or down.
		BigDecimal changeNum = changeProduct.getChangeCount();
		BigDecimal inCostWithoutTaxUnitBcAmt = resultDataDTO.getCostWithoutTaxBcUnitAmt().abs();
		BigDecimal inNum = changeNum;
		// Example: a change count of -2 at a base unit cost of 8 gives an amount of -16, which
		// lowers the ending amount.
		BigDecimal inWithoutTaxBcAmt = FinNumUtils.to6Sacle(inCostWithoutTaxUnitBcAmt.multiply(inNum));
		BigDecimal inCostWithoutTaxUnitAmt = resultDataDTO.getCostWithoutTaxUnitAmt();
		BigDecimal inWithoutTaxAmt = resultDataDTO.getCostWithoutTaxAmt();
		// The change line is copied into a receipt DTO for the builder. Contract code and type are
		// then taken from the balance row when one exists.
		PurchaseReceiveProductDTO productDTO = BeanUtils.copyProperties(changeProduct, PurchaseReceiveProductDTO.class);
		// This query also selects the contract columns so they can be copied onto the DTO below.
		FinInventoryMwaCurrentPO current = currentService.getPO(new Q(new String[]{"id", "currentCostWithoutTaxUnitBcAmt", "currentNum", "currentWithoutTaxBcAmt","contractId","contractType","contractCode"}).eq("mpId", changeProduct.getMpId())
            .eq("warehouseId", whseInvtLog.getWarehouseId()).eq("merchantId", whseInvtLog.getMerchantId()));
		if (null != current) {
			insert = false;
			currentId = current.getId();
			openCostWithoutTaxUnitBcAmt = current.getCurrentCostWithoutTaxUnitBcAmt();
			openWithoutTaxBcAmt = current.getCurrentWithoutTaxBcAmt();
			openNum = current.getCurrentNum();
			productDTO.setContractCode(current.getContractCode());
			productDTO.setContractType(current.getContractType());
		}
		
		// Example: an opening of 10 units worth 100 with the -2 change above gives 8 units worth
		// 84, a unit cost of 10.500000.
		endWithoutTaxBcAmt = openWithoutTaxBcAmt.add(inWithoutTaxBcAmt);
		endNum = openNum.add(inNum);
		if(endNum.compareTo(BigDecimal.ZERO) != 0) {
			endCostWithoutTaxUnitBcAmt = FinNumUtils.to6Sacle(endWithoutTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP).abs());
		}
		// The cost row is built from the change line, so its bill attributes come from the change
		// order rather than the receipt.
		FinInventoryMwaCostPO cost = batchInventoryManage.buildFinInventoryMwaCostPO(whseInvtLog, productDTO);
		cost.setInWithoutTaxFcAmt(inWithoutTaxAmt);
		cost.setInCostWithoutTaxUnitFcAmt(inCostWithoutTaxUnitAmt);
		cost.setOpenNum(openNum);
		cost.setOpenWithoutTaxBcAmt(openWithoutTaxBcAmt);
		cost.setOpenCostWithoutTaxUnitBcAmt(openCostWithoutTaxUnitBcAmt);
		cost.setInNum(inNum);
		cost.setInWithoutTaxBcAmt(inWithoutTaxBcAmt);
		cost.setInCostWithoutTaxUnitBcAmt(inCostWithoutTaxUnitBcAmt);
		cost.setEndNum(endNum);
		cost.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
		cost.setEndCostWithoutTaxUnitBcAmt(endCostWithoutTaxUnitBcAmt);
		finInventoryMwaCostService.addWithTx(cost);
		batchInventoryManage.addOrUpdateFinInventoryNwaCurrentWithTx(cost, insert, currentId);
		whseInvtLog.setBatchInventoryCeateStatus(1);
		batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
	}
		
	/**
	 * 采购退货异动需要做的处理
	 * @param whseInvtLog
	 * @param changeType
	 * @throws Exception
	 */
	private void purchaseReturnChangeOrderHandle(FinWarehouseInventoryLogPO whseInvtLog,int changeType) throws Exception {
		boolean insert = true;
		Long currentId = null;
		whseInvtLog.setStockNum(whseInvtLog.getStockNum().abs());
		if (whseInvtLog.getStockNum().compareTo(BigDecimal.ZERO) == 0) {
			whseInvtLog.setBatchInventoryErrorMsg("移动加权采购退货更正单出入库数据异常，无法处理");
			whseInvtLog.setBatchInventoryCeateStatus(-1);
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
			return;
		}
		/* 找到原始单据 */
		PurchaseChangeProductDTO purchaseChangeProductDTO = new PurchaseChangeProductDTO();
		purchaseChangeProductDTO.setChangeCode(whseInvtLog.getBillCode());
		purchaseChangeProductDTO.setMpId(whseInvtLog.getMerchantProductId());
		purchaseChangeProductDTO.setChangeType(changeType);
		List<PurchaseChangeProductDTO> purchaseChangeProductList = batchInventoryDataQryManage.queryOpmsChangeProductList(purchaseChangeProductDTO);
		// A change line with a blank receive code is rejected before the return lookup.
		if (CollectionUtils.isEmpty(purchaseChangeProductList) || StringUtils.isBlank(purchaseChangeProductList.get(0).getReceiveCode())) {
			whseInvtLog.setBatchInventoryCeateStatus(-1);
			whseInvtLog.setBatchInventoryErrorMsg("移动加权采购退货更正单出入库找不到更正单数据");
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
			return;
		}
		// 先找原退货单数据
		PurchaseChangeProductDTO changeProduct = purchaseChangeProductList.get(0);
		PurchaseReturnProductDTO queryPrProduct = new PurchaseReturnProductDTO();
		queryPrProduct.setReturnCode(changeProduct.getReturnCode());
		queryPrProduct.setMpId(changeProduct.getMpId());
		// The original return line is matched by the change line's return code and product id.
		List<PurchaseReturnProductDTO> purchaseReturnProductList = batchInventoryDataQryManage.queryOpmsPOReturnProdcutList(queryPrProduct);
		// The return line must itself link to a receipt through a non-blank receive code.
		if (CollectionUtils.isEmpty(purchaseReturnProductList) || StringUtils.isBlank(purchaseReturnProductList.get(0).getReceiveCode())) {
			whseInvtLog.setBatchInventoryCeateStatus(-1);
			whseInvtLog.setBatchInventoryErrorMsg("移动加权采购退货更正单出入库找不到原退货单数据");
			batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
			return;
		}
		/* 上期结存 */
		BigDecimal openNum = BigDecimal.ZERO;
		BigDecimal openCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
		BigDecimal openWithoutTaxBcAmt = BigDecimal.ZERO;
		/* 结存 */
		BigDecimal endNum = BigDecimal.ZERO;
		BigDecimal endCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
		BigDecimal endWithoutTaxBcAmt = BigDecimal.ZERO;
		// 查找库存现存量台账
		PurchaseReturnProductDTO purchaseReturnProductDTO=purchaseReturnProductList.get(0);
		BigDecimal changeNum = changeProduct.getChangeCount();
		// The return line's base unit cost is made non-negative, so the sign of the amount follows
		// changeCount. For example, 5 at 8 gives 40.
		BigDecimal inCostWithoutTaxUnitBcAmt = purchaseReturnProductDTO.getCostWithoutTaxBcUnitAmt().abs();
		BigDecimal inNum = changeNum;
		BigDecimal inWithoutTaxBcAmt = FinNumUtils.to6Sacle(inCostWithoutTaxUnitBcAmt.multiply(inNum));
		BigDecimal inCostWithoutTaxUnitAmt = purchaseReturnProductDTO.getCostWithoutTaxUnitAmt();
		BigDecimal inWithoutTaxAmt = purchaseReturnProductDTO.getCostWithoutTaxAmt();
		// Contract code and type come from the balance row, as in the receipt change handler.
		PurchaseReceiveProductDTO productDTO = BeanUtils.copyProperties(changeProduct, PurchaseReceiveProductDTO.class);
		FinInventoryMwaCurrentPO current = currentService.getPO(new Q(new String[]{"id", "currentCostWithoutTaxUnitBcAmt", "currentNum", "currentWithoutTaxBcAmt","contractId","contractType","contractCode"}).eq("mpId", changeProduct.getMpId())
            .eq("warehouseId", whseInvtLog.getWarehouseId()).eq("merchantId", whseInvtLog.getMerchantId()));
		
		if (null != current) {
			insert = false;
			currentId = current.getId();
			openCostWithoutTaxUnitBcAmt = current.getCurrentCostWithoutTaxUnitBcAmt();
			openWithoutTaxBcAmt = current.getCurrentWithoutTaxBcAmt();
			openNum = current.getCurrentNum();
			productDTO.setContractCode(current.getContractCode());
			productDTO.setContractType(current.getContractType());
		}
		
		// The change count is added, not subtracted, so an outbound correction needs a negative
		// count.
		endWithoutTaxBcAmt = openWithoutTaxBcAmt.add(inWithoutTaxBcAmt);
		endNum = openNum.add(inNum);
		if(endNum.compareTo(BigDecimal.ZERO) != 0) {
			endCostWithoutTaxUnitBcAmt = FinNumUtils.to6Sacle(endWithoutTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP).abs());
		}

		FinInventoryMwaCostPO cost = batchInventoryManage.buildFinInventoryMwaCostPO(whseInvtLog, productDTO);
		cost.setInWithoutTaxFcAmt(inWithoutTaxAmt);
		cost.setInCostWithoutTaxUnitFcAmt(inCostWithoutTaxUnitAmt);
		cost.setOpenNum(openNum);
		cost.setOpenWithoutTaxBcAmt(openWithoutTaxBcAmt);
		cost.setOpenCostWithoutTaxUnitBcAmt(openCostWithoutTaxUnitBcAmt);
		cost.setInNum(inNum);
		cost.setInWithoutTaxBcAmt(inWithoutTaxBcAmt);
		cost.setInCostWithoutTaxUnitBcAmt(inCostWithoutTaxUnitBcAmt);
		cost.setEndNum(endNum);
		cost.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
		cost.setEndCostWithoutTaxUnitBcAmt(endCostWithoutTaxUnitBcAmt);
		finInventoryMwaCostService.addWithTx(cost);
		// The insert flag and currentId from the balance lookup decide whether a balance row is
		// created or updated.
		batchInventoryManage.addOrUpdateFinInventoryNwaCurrentWithTx(cost, insert, currentId);
		whseInvtLog.setBatchInventoryCeateStatus(1);
		batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
	}
}
