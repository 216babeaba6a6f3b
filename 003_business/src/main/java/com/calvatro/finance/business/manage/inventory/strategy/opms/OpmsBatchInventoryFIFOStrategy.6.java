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
import org.springframework.stereotype.Service;

@Service("opmsBatchInventoryFIFOStrategy")
public class OpmsBatchInventoryFIFOStrategy implements OpmsBatchInventoryStrategy {

	@Resource(name = "batchInventoryManage")
	private BatchInventoryManage batchInventoryManage;
    @Resource(name = "batchInventoryDataQryManage")
    private BatchInventoryDataQryManage batchInventoryDataQryManage;

    @Override
    public void porocoWithTx(FinWarehouseInventoryLogPO whseInvtLogPO) throws Exception {
        //扣减数量为0 不处理
        whseInvtLogPO.setStockNum(whseInvtLogPO.getStockNum().abs());
        if (whseInvtLogPO.getStockNum().compareTo(BigDecimal.ZERO) == 0) {
            whseInvtLogPO.setBatchInventoryErrorMsg("数据异常，无法处理");
            this.batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
            return;
        }

        PurchaseChangeProductDTO purchaseChangeProductDTO = new PurchaseChangeProductDTO();
        purchaseChangeProductDTO.setChangeCode(whseInvtLogPO.getBillCode());
        purchaseChangeProductDTO.setMpId(whseInvtLogPO.getMerchantProductId());
        List<PurchaseChangeProductDTO> purchaseChangeProductDTOs = this.batchInventoryDataQryManage.queryOpmsCoProdcutList(purchaseChangeProductDTO);
        if (CollectionUtils.isEmpty(purchaseChangeProductDTOs)) {
            whseInvtLogPO.setBatchInventoryCeateStatus(-1);
            whseInvtLogPO.setBatchInventoryErrorMsg("找不到原单数据");
            this.batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
            return;
        }
        PurchaseChangeProductDTO poChangeDataDTO = purchaseChangeProductDTOs.get(0);


        //--------------------------------------------该冲销数量关联原批次的批次库存 为前提取原批次库存数据和日志
        FinBatchInventoryLogPO oldBatchInvtLogQueryPO = new FinBatchInventoryLogPO();
        // The original batch is found through the receipt code carried on the change document, not
        // the change code itself. Only logs with turnover type 1, business code POI and create
        // source 1 qualify.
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
        // When several logs or product lines match, only the first is used.
        oldBatchInvtLogPO = oldBatchInvtLogPOs.get(0);
        FinBatchInventoryPO oldBatchInvtQueryPO = new FinBatchInventoryPO();
        oldBatchInvtQueryPO.setId(oldBatchInvtLogPO.getBatchInventoryId());

        FinBatchInventoryPO poOldInvtPO = null;//批次库存
        List<FinBatchInventoryPO> poOldInvtPOs = this.batchInventoryManage.queryWsheBatchInvtListForUpdate(oldBatchInvtQueryPO);//inventory

        if (CollectionUtils.isEmpty(poOldInvtPOs)) {
            whseInvtLogPO.setBatchInventoryCeateStatus(-1);
            whseInvtLogPO.setBatchInventoryErrorMsg("找不到原批次数据");
            this.batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
            return;//找不到原批次数据
        }
        poOldInvtPO = poOldInvtPOs.get(0);
        // Equal quantities are rejected too, so the reversal only goes ahead when the batch still
        // holds strictly more than the quantity being reversed. A batch can never be driven to
        // exactly zero here.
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
        // Only the begin quantity is taken as an absolute value. The begin amounts are copied with
        // their stored sign.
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
        endNum = beginNum.subtract(changeNum.abs());
        changeWithTaxAmt = FinNumUtils.to2Sacle(poOldInvtPO.getCostWithTaxUnitAmt().abs().multiply(changeNum.abs().negate()));
        changeWithTaxBcAmt = FinNumUtils.to2Sacle(poOldInvtPO.getCostWithTaxUnitBcAmt().abs().multiply(changeNum.abs().negate()));

        changeWithoutTaxAmt = FinNumUtils.to2Sacle(poOldInvtPO.getCostWithoutTaxUnitAmt().abs().multiply(changeNum.abs().negate()));
        changeWithoutTaxBcAmt = FinNumUtils.to2Sacle(poOldInvtPO.getCostWithoutTaxUnitBcAmt().abs().multiply(changeNum.abs().negate()));

        // Tax is the difference of the two rounded amounts rather than a separately rounded
        // product, so with-tax always equals without-tax plus tax to the cent.
        changeTaxAmt = changeWithTaxAmt.subtract(changeWithoutTaxAmt);
        changeTaxBcAmt = changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);

        endWithTaxBcAmt = poOldInvtPO.getEndWithTaxBcAmt().subtract(changeWithTaxBcAmt.abs());
        endWithoutTaxBcAmt = poOldInvtPO.getEndWithoutTaxBcAmt().subtract(changeWithoutTaxBcAmt.abs());
        // End tax is likewise derived by difference, so the three end amounts stay consistent with
        // each other.
        endTaxBcAmt = endWithTaxBcAmt.subtract(endWithoutTaxBcAmt.abs());

        //批次库存
        poOldInvtPO.setEndNum(endNum);
        poOldInvtPO.setEndWithTaxBcAmt(endWithTaxBcAmt);
        poOldInvtPO.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
        poOldInvtPO.setEndTaxBcAmt(endTaxBcAmt);

        // The settlement party is overwritten only when the change document supplies one;
        // otherwise the batch keeps its own.
        if (poChangeDataDTO.getSettlementPartyType() != null) poOldInvtPO.setSettlementPartyType(poChangeDataDTO.getSettlementPartyType());
        updatePOs.add(poOldInvtPO);


        //批次库存log
        FinBatchInventoryLogPO batchInventoryLogPO = new FinBatchInventoryLogPO();
        if (poChangeDataDTO.getSettlementPartyType() != null) batchInventoryLogPO.setSettlementPartyType(poChangeDataDTO.getSettlementPartyType());
        batchInventoryLogPO.setBatchInventoryNo(poOldInvtPO.getBatchInventoryNo());
        batchInventoryLogPO.setBatchInventoryId(poOldInvtPO.getId());
        // The new log uses turnover type 2, while the original receipt log was matched on type 1.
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
        // This call runs before the store, currency and spec setters below, so any values it sets
        // for those fields are replaced.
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
        // The batch update and log insert run before the warehouse log is marked with status 1, so
        // status 1 is set only after both writes return.
        this.batchInventoryManage.updateBatchInvtAndSumInvtWithTx(updatePOs);
        this.batchInventoryManage.createBatchInvtLogWithSumInvtWithTx(insertLogPOs);
        whseInvtLogPO.setBatchInventoryCeateStatus(1);
        this.batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);


    }
}
