package com.calvatro.finance.business.manage.inventory.strategy.opms;

import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.manage.inventory.BatchInventoryDataQryManage;
import com.calvatro.finance.business.manage.inventory.BatchInventoryManage;
import com.calvatro.finance.model.client.opms.DistributionProductDTO;
import com.calvatro.finance.model.constant.inventory.BatchInventoryConst;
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
 * Handles a warehouse inventory log for an OPMS tiro bill. It puts back into batch inventory what
 * the source order's OPMS outbound batch logs took out. A matching batch in this warehouse gets
 * the quantity and amounts added back, a batch not found here is created anew, and every restored
 * entry gets an inbound batch log.
 */
@Service("opmsBatchInventoryFIFOStrategy")
public class OpmsBatchInventoryFIFOStrategy implements OpmsBatchInventoryStrategy {

    @Resource(name = "batchInventoryManage")
    private BatchInventoryManage batchInventoryManage;
    @Resource(name = "batchInventoryDataQryManage")
    private BatchInventoryDataQryManage batchInventoryDataQryManage;

    /**
     * 拖单
     *
     * @param whseInvtLogPO
     */
    @Override
    public void tiroWithTx(FinWarehouseInventoryLogPO whseInvtLogPO) throws Exception {
        //0. 原始数据
        whseInvtLogPO.setStockNum(whseInvtLogPO.getStockNum().abs());
        // The stock number was made non-negative just above, so a negative input counts by its
        // size and only an exact zero stops here. In that case only the error message is set
        // before the log is saved.
        if (whseInvtLogPO.getStockNum().compareTo(BigDecimal.ZERO) == 0) {
            whseInvtLogPO.setBatchInventoryErrorMsg("数据异常，无法处理");
            batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
            return;
        }
        // 1. 查询OPMS拖单原单
        DistributionProductDTO queryDoDTO = new DistributionProductDTO();
        // The lookup uses this log's bill code together with the product, and only the first
        // returned row is used.
        queryDoDTO.setDistributionCode(whseInvtLogPO.getBillCode());
        queryDoDTO.setMpId(whseInvtLogPO.getMerchantProductId());
        List<DistributionProductDTO> doProductDTOs = batchInventoryDataQryManage.queryOpmsDOProductList(queryDoDTO);
        String doCode = "";//原单和拖单的关系
        String doReturnCode = "";//原单
        // A row is accepted only when it has a non-blank source code. The outbound logs below are
        // then searched by that row's distribution code, not by the source code.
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
        // Only outbound logs for this bill and product with business code TORO and source type 1
        // are collected. Each one becomes one restore entry in the loop below.
        oldBatchInvtLogQueryPO.setBillCode(doReturnCode);
        oldBatchInvtLogQueryPO.setMpId(whseInvtLogPO.getMerchantProductId());
        oldBatchInvtLogQueryPO.setTurnoverType(2);//出库
        oldBatchInvtLogQueryPO.setBusinessCode("TORO");//拖单
        oldBatchInvtLogQueryPO.setCreateSrcType(1);//OPMS
        List<FinBatchInventoryLogPO> oldBatchInvtLogPOs = batchInventoryManage.queryBatchInventoryLogList(oldBatchInvtLogQueryPO);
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
        // Batches are looked up by the numbers from those logs and limited to this warehouse. A
        // batch with the same number held elsewhere is not returned, so that entry goes down the
        // new-batch branch.
        newBatchInvtQueryPO.setBatchInventoryNoList(oldBatchInvtNos);
        newBatchInvtQueryPO.setWarehouseId(whseInvtLogPO.getWarehouseId());
        newBatchInvtQueryPO.setWarehouseCode(whseInvtLogPO.getWarehouseCode());
        //查询需要参与计算的批次库存列表
        List<FinBatchInventoryPO> existBatchInvtPOs = batchInventoryManage.queryWsheBatchInvtListForUpdate(newBatchInvtQueryPO);
        List<FinBatchInventoryLogPO> insertLogPOs = new ArrayList<FinBatchInventoryLogPO>();
        List<FinBatchInventoryPO> insertPOs = new ArrayList<FinBatchInventoryPO>();
        List<FinBatchInventoryPO> updatePOs = new ArrayList<FinBatchInventoryPO>();
        shortNum = whseInvtLogPO.getStockNum().abs();
        // If no outbound log was found, this loop does nothing, no batch or log is written, and
        // the warehouse log is still marked with status 1 at the end. Each entry restores the full
        // change of its outbound log; the stock number of this warehouse log does not cap it.
        for (FinBatchInventoryLogPO oldBatchInvtLogPO : oldBatchInvtLogPOs) {

            //批次库存
            FinBatchInventoryPO existBatchInvtPO = null;
            // There is no break, so if two rows share a batch number the last one wins.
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
            if (existBatchInvtPO != null) {//存在
                beginNum = existBatchInvtPO.getEndNum();
                // The outbound change is taken as an absolute value and added, so the batch end
                // values only grow here. For example, an end of 5 with an outbound change of -3
                // gives an end of 8.
                changeNum = oldBatchInvtLogPO.getChangeNum().abs();
                endNum = beginNum.add(changeNum);

                changeWithTaxAmt = oldBatchInvtLogPO.getChangeWithTaxAmt().abs();
                changeWithTaxBcAmt = oldBatchInvtLogPO.getChangeWithTaxBcAmt().abs();
                changeWithoutTaxAmt = oldBatchInvtLogPO.getChangeWithoutTaxAmt().abs();
                changeWithoutTaxBcAmt = oldBatchInvtLogPO.getChangeWithoutTaxBcAmt().abs();
                // Tax is with-tax minus without-tax of the absolute amounts, for example 11.30 -
                // 10.00 = 1.30.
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
                // Unit cost is the end amount divided by the end quantity, rounded half-up to 6
                // places. For example, 86.00 over 8 gives 10.750000. When the end quantity is zero
                // the previous unit costs stay, which avoids dividing by zero.
                if (endNum.compareTo(BigDecimal.ZERO) != 0) {
                    //成本单价=期末金额 /数量 ,要注意负数的情况
                    existBatchInvtPO.setCostWithTaxUnitBcAmt(FinNumUtils.to6Sacle((endWithTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP))).abs());//含税单价
                    existBatchInvtPO.setCostWithoutTaxUnitBcAmt(FinNumUtils.to6Sacle((endWithoutTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP))).abs());//不含税单价
                }
                updatePOs.add(existBatchInvtPO);
            } else {//新增
                beginNum = BigDecimal.ZERO;
                changeNum = oldBatchInvtLogPO.getChangeNum().abs();
                // A new batch starts from zero, so its end quantity and amounts equal the restored
                // change.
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

                // The batch number and the id come from two separate getUUID calls.
                batchInvtNo = String.valueOf(DBAspect.getUUID());
                batchInvtId = DBAspect.getUUID();

                FinBatchInventoryPO batchInventoryPO = new FinBatchInventoryPO();
                batchInventoryPO.setId(batchInvtId);
                batchInventoryPO.setBatchInventoryNo(batchInvtNo);
                //复制实时库存的基本信息
                batchInventoryPO.setWarehouseInventoryId(whseInvtLogPO.getImWarehouseRealStockId());
                batchInventoryPO.setWarehouseInventoryLogId(whseInvtLogPO.getId());
                batchInventoryPO.setInventorySumFlag(2);
                // The bill type is mapped through getBiillType, while the business code keeps the
                // raw bill type of the warehouse log.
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

            // Unlike the new batch record, the log copies the unit costs with their sign
            // unchanged.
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
        batchInventoryManage.updateBatchInvtAndSumInvtWithTx(updatePOs);

        //5.保存批次库存日志
        batchInventoryManage.createBatchInvtLogWithSumInvtWithTx(insertLogPOs);

        whseInvtLogPO.setBatchInventoryCeateStatus(1);
        batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
    }
}
