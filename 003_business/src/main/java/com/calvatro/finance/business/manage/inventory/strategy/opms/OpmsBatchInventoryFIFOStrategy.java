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

@Service("opmsBatchInventoryFIFOStrategy")
public class OpmsBatchInventoryFIFOStrategy implements OpmsBatchInventoryStrategy{




    @Resource(name = "batchInventoryManage")
    private BatchInventoryManage batchInventoryManage;

    @Resource(name = "batchInventoryDataQryManage")
    private BatchInventoryDataQryManage batchInventoryDataQryManage;


    /**
     * Makes the quantity non-negative on the passed log itself. It returns false after persisting
     * an error message when the quantity is zero, and the caller must then stop.
     */
    private boolean checkData(FinWarehouseInventoryLogPO whseInvtLogPO) throws Exception{

        //数据是否异常
        whseInvtLogPO.setStockNum(whseInvtLogPO.getStockNum().abs());
        // A zero quantity cannot open a batch, so the log is marked with an error and no batch
        // rows are written.
        if(whseInvtLogPO.getStockNum().compareTo(BigDecimal.ZERO) == 0){
                    whseInvtLogPO.setBatchInventoryErrorMsg("数据异常，无法处理");
            batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
            return false;
        }
        return true;
    }




    @Override
    public void poiWithTx(FinWarehouseInventoryLogPO whseInvtLogPO) throws Exception {

        // 检查数据是否准确
        if(!checkData(whseInvtLogPO))return ;


        PurchaseReceiveProductDTO queryPRProductDTO = new PurchaseReceiveProductDTO();
        queryPRProductDTO.setReceiveCode(whseInvtLogPO.getBillCode());
        queryPRProductDTO.setMpId(whseInvtLogPO.getMerchantProductId());
        List<PurchaseReceiveProductDTO> purchaseReceiveProductRDTOs = batchInventoryDataQryManage.queryOpmsPOReceiveProdcutList(queryPRProductDTO);
        // Without a source receive line there is no cost to price the batch. The log gets status
        // -1 and an error message, and nothing else is created.
        if(CollectionUtils.isEmpty(purchaseReceiveProductRDTOs)){
            whseInvtLogPO.setBatchInventoryCeateStatus(-1);
            whseInvtLogPO.setBatchInventoryErrorMsg("找不到原单数据");
            batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
            return;
        }

        // Only the first matching receive line is used; any further rows for the same receive code
        // and mpId are ignored.
        PurchaseReceiveProductDTO resultDataDTO = purchaseReceiveProductRDTOs.get(0);
        FinBatchInventoryPO batchInventoryPO; //批次库存
        FinBatchInventoryLogPO batchInventoryLogPO;//批次库存流水：变化多少

        whseInvtLogPO.setStockNum(whseInvtLogPO.getStockNum().abs());// abs

        // The batch begins at zero (see BeginNum below), so the change quantity and the end
        // quantity are the same value.
        BigDecimal changeNum = whseInvtLogPO.getStockNum().abs();
        BigDecimal endNum = whseInvtLogPO.getStockNum().abs();
        // Line totals come straight from the receive row, not from quantity times unit cost. Signs
        // are dropped so the batch always holds non-negative amounts.
        BigDecimal changeWithTaxAmt =  FinNumUtils.to2Sacle(resultDataDTO.getCostWithTaxAmt().abs());
        BigDecimal changeWithTaxBcAmt =  FinNumUtils.to2Sacle(resultDataDTO.getCostWithTaxBcAmt().abs());
        BigDecimal changeWithoutTaxAmt =  FinNumUtils.to2Sacle(resultDataDTO.getCostWithoutTaxAmt().abs());
        BigDecimal changeWithoutTaxBcAmt =  FinNumUtils.to2Sacle(resultDataDTO.getCostWithoutTaxBcAmt().abs());

        BigDecimal changeTaxAmt = BigDecimal.ZERO;
        BigDecimal changeTaxBcAmt = BigDecimal.ZERO;


        // A new batch starts empty, so its end amounts equal the change amounts of this single
        // receive.
        BigDecimal endWithTaxBcAmt = changeWithTaxBcAmt;
        BigDecimal endWithoutTaxBcAmt = changeWithoutTaxBcAmt;
        // End tax is derived rather than read from the source row: with-tax minus without-tax,
        // e.g. 113.00 - 100.00 = 13.00. Both operands have already been through to2Sacle, so the
        // difference is taken on those values.
        BigDecimal endTaxBcAmt = endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);

        BigDecimal costWithTaxUnitAmt = FinNumUtils.to6Sacle(resultDataDTO.getCostWithTaxUnitAmt().abs());
        BigDecimal costWithTaxUnitBcAmt = FinNumUtils.to6Sacle(resultDataDTO.getCostWithTaxBcUnitAmt().abs());
        BigDecimal costWithoutTaxUnitAmt = FinNumUtils.to6Sacle(resultDataDTO.getCostWithoutTaxUnitAmt().abs());
        BigDecimal costWithoutTaxUnitBcAmt = FinNumUtils.to6Sacle(resultDataDTO.getCostWithoutTaxBcUnitAmt().abs());
        // The tax rate is copied as-is, without abs or scaling, unlike the amounts above.
        BigDecimal costTaxRate = resultDataDTO.getCostTaxRate();


        // 创建批次库存
        batchInventoryPO = new FinBatchInventoryPO();
        batchInventoryPO.setId(DBAspect.getUUID());
        // Only set when present, so a null source value leaves the PO's own default in place.
        if(resultDataDTO.getSettlementPartyType()!=null){
            batchInventoryPO.setSettlementPartyType(resultDataDTO.getSettlementPartyType());
        }

        // The batch number comes from its own getUUID call rather than reusing the id. The log
        // below stores both values to link back to this batch.
        batchInventoryPO.setBatchInventoryNo(String.valueOf(DBAspect.getUUID()));
        batchInventoryPO.setWarehouseInventoryId(whseInvtLogPO.getImWarehouseRealStockId());
        batchInventoryPO.setWarehouseInventoryLogId(whseInvtLogPO.getId());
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
        batchInventoryPO.setCreateSrcType(1);
        batchInventoryPO.setInventorySumFlag(2);
        batchInventoryPO.setMpSpec(resultDataDTO.getMpSpec());
        batchInventoryPO.setCompanyId(SessionHelper.getCompanyId());




        // 创建批次日志
        batchInventoryLogPO = new FinBatchInventoryLogPO();

        if(resultDataDTO.getSettlementPartyType()!=null){
            batchInventoryLogPO.setSettlementPartyType(resultDataDTO.getSettlementPartyType());
        }

        batchInventoryLogPO.setBatchInventoryNo(batchInventoryPO.getBatchInventoryNo());
        batchInventoryLogPO.setBatchInventoryId(batchInventoryPO.getId());
        batchInventoryLogPO.setTurnoverType(1);

        batchInventoryLogPO.setMpCode(resultDataDTO.getMpCode());
        batchInventoryLogPO.setMpName(resultDataDTO.getMpName());
        batchInventoryLogPO.setMpBarcode(resultDataDTO.getMpBarcode());
        batchInventoryLogPO.setMpMeasureUnit(resultDataDTO.getMpMeasureUnit());

        // The opening balance of a new batch is zero in both quantity and amounts.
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

        // Called after every field above is set and before the insert, so anything it fills
        // reaches the stored log.
        batchInventoryManage.setFinBatchInventoryLogPO(batchInventoryLogPO,whseInvtLogPO);



        // The batch is written before its log, because the log carries this batch's id and number.
        List<FinBatchInventoryPO> insertPOs = new ArrayList<>();
        insertPOs.add(batchInventoryPO);
        batchInventoryManage.createBatchInvtAndSumInvtWithTx(insertPOs);


        List<FinBatchInventoryLogPO> insertLogPOs = new ArrayList<>();
        insertLogPOs.add(batchInventoryLogPO);
        batchInventoryManage.createBatchInvtLogWithSumInvtWithTx(insertLogPOs);

        // Status 1 is set only after both inserts return. If either throws, this line is not
        // reached and the status is not set here.
        whseInvtLogPO.setBatchInventoryCeateStatus(1);
        batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);

    }
}
