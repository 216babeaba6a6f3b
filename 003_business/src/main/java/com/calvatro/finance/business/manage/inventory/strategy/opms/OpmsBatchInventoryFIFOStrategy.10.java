package com.calvatro.finance.business.manage.inventory.strategy.opms;

import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.manage.inventory.BatchInventoryDataQryManage;
import com.calvatro.finance.business.manage.inventory.BatchInventoryManage;
import com.calvatro.finance.model.client.opms.WarehouseStockInitProductDTO;
import com.calvatro.finance.model.constant.inventory.BatchInventoryConst;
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
 * FIFO batch-inventory strategy for OPMS. The method shown here opens a new batch from a
 * stock-initialization warehouse log.
 */
@Service(value = "opmsBatchInventoryFIFOStrategy")
public class OpmsBatchInventoryFIFOStrategy implements OpmsBatchInventoryStrategy {

    @Resource(name = "batchInventoryManage")
    private BatchInventoryManage batchInventoryManage;

    @Resource(name = "batchInventoryDataQryManage")
    private BatchInventoryDataQryManage batchInventoryDataQryManage;

    @Override
    public void sInitWithTX(FinWarehouseInventoryLogPO whseInvtLogPO) throws Exception {
        if (!checkData(whseInvtLogPO)) {
            return;
        }
        WarehouseStockInitProductDTO queryDto = new WarehouseStockInitProductDTO();
        queryDto.setOrderCode(whseInvtLogPO.getBillCode());
        queryDto.setMpId(whseInvtLogPO.getMerchantProductId());
        queryDto.setCompanyId(whseInvtLogPO.getCompanyId());
        // The source lines are looked up by bill code, product id and company id together.
        List<WarehouseStockInitProductDTO> initProductDTOS = batchInventoryDataQryManage.queryOpmsStockInitProductList(queryDto);
        // With no source line there is nothing to cost. The failure is persisted on the log and no
        // batch is created.
        if (CollectionUtils.isEmpty(initProductDTOS)) {
            whseInvtLogPO.setBatchInventoryErrorMsg("批次计价库存初始化原单据为空，无法处理");
            whseInvtLogPO.setBatchInventoryCeateStatus(-1);
            batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
            return;
        }
        // Only the first matching line is used, and any further rows are ignored.
        WarehouseStockInitProductDTO initProductDTO = initProductDTOS.get(0);
        // The caller's log is changed to a non-negative quantity, so the update at the end stores
        // the absolute value. Initialization is always booked as a positive opening quantity.
        whseInvtLogPO.setStockNum(whseInvtLogPO.getStockNum().abs());
        BigDecimal changeNum = whseInvtLogPO.getStockNum().abs();
        BigDecimal endNum = whseInvtLogPO.getStockNum().abs();
        // Totals come straight from the source line, not from quantity × unit cost. A unit cost of
        // 3.333333 for 3 units keeps the source total (for example 10.00) rather than 9.999999.
        BigDecimal changeWithTaxAmt = FinNumUtils.to2Sacle(initProductDTO.getCostWithTaxAmt().abs());
        BigDecimal changeWithTaxBcAmt = FinNumUtils.to2Sacle(initProductDTO.getCostWithTaxBcAmt().abs());
        BigDecimal changeWithoutTaxAmt = FinNumUtils.to2Sacle(initProductDTO.getCostWithoutTaxAmt().abs());
        BigDecimal changeWithoutTaxBcAmt = FinNumUtils.to2Sacle(initProductDTO.getCostWithoutTaxBcAmt().abs());
        BigDecimal changeTaxAmt = BigDecimal.ZERO;
        BigDecimal changeTaxBcAmt = BigDecimal.ZERO;

        // The batch is new and its begin values are zero, so end amounts equal the change amounts.
        BigDecimal endWithTaxBcAmt = changeWithTaxBcAmt;
        BigDecimal endWithoutTaxBcAmt = changeWithoutTaxBcAmt;
        // Tax is whatever separates the two base-currency totals. For example, 113.00 - 100.00 =
        // 13.00.
        BigDecimal endTaxBcAmt = endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);
        // Unit costs keep 6 decimals while totals keep 2, and both are forced non-negative.
        BigDecimal costWithTaxUnitAmt = FinNumUtils.to6Sacle(initProductDTO.getCostWithTaxUnitAmt().abs());
        BigDecimal costWithTaxUnitBcAmt = FinNumUtils.to6Sacle(initProductDTO.getCostWithTaxBcUnitAmt().abs());
        BigDecimal costWithoutTaxUnitAmt = FinNumUtils.to6Sacle(initProductDTO.getCostWithoutTaxUnitAmt().abs());
        BigDecimal costWithoutTaxUnitBcAmt = FinNumUtils.to6Sacle(initProductDTO.getCostWithoutTaxBcUnitAmt().abs());
        BigDecimal costTaxRate = initProductDTO.getCostTaxRate();
        FinBatchInventoryPO batchInventoryPO = new FinBatchInventoryPO();
        batchInventoryPO.setId(DBAspect.getUUID());
        batchInventoryPO.setBatchInventoryNo(String.valueOf(DBAspect.getUUID()));
        batchInventoryPO.setWarehouseInventoryId(whseInvtLogPO.getImWarehouseRealStockId());
        batchInventoryPO.setWarehouseInventoryLogId(whseInvtLogPO.getId());
        // The bill type is mapped to the batch bill type, while the business code keeps the raw
        // warehouse bill type.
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
        FinBatchInventoryLogPO batchInventoryLogPO = new FinBatchInventoryLogPO();
        // The log points at the batch through the id and number generated above, so the batch must
        // be built first.
        batchInventoryLogPO.setBatchInventoryNo(batchInventoryPO.getBatchInventoryNo());
        batchInventoryLogPO.setBatchInventoryId(batchInventoryPO.getId());
        batchInventoryLogPO.setTurnoverType(1);
        batchInventoryLogPO.setMpCode(initProductDTO.getMpCode());
        batchInventoryLogPO.setMpName(initProductDTO.getMpName());
        batchInventoryLogPO.setMpBarcode(initProductDTO.getMpBarcode());
        batchInventoryLogPO.setMpMeasureUnit(initProductDTO.getMpMeasureUnit());
        // Begin values are zero because no earlier balance exists for a batch created here.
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
        // This is called before the insert so that whatever it sets on the log is persisted.
        batchInventoryManage.setFinBatchInventoryLogPO(batchInventoryLogPO, whseInvtLogPO);
        List<FinBatchInventoryPO> insertPOs = new ArrayList<>();
        insertPOs.add(batchInventoryPO);
        // The batch is inserted before its log, which refers to it by id.
        batchInventoryManage.createBatchInvtAndSumInvtWithTx(insertPOs);
        List<FinBatchInventoryLogPO> insertLogPOs = new ArrayList<>();
        insertLogPOs.add(batchInventoryLogPO);
        batchInventoryManage.createBatchInvtLogWithSumInvtWithTx(insertLogPOs);
        // Success is recorded only after both inserts have returned.
        whseInvtLogPO.setBatchInventoryCeateStatus(1);
        batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
    }

}
