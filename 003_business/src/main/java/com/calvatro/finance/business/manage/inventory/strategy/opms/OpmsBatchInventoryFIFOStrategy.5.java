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
    public void porociWithTx(FinWarehouseInventoryLogPO whseInvtLogPO) throws Exception{
        // The sign of the warehouse log is dropped here, so every quantity below is a positive
        // magnitude regardless of the log's direction.
        whseInvtLogPO.setStockNum(whseInvtLogPO.getStockNum().abs());

        // 数量为0，不处理
        if(whseInvtLogPO.getStockNum().compareTo(BigDecimal.ZERO)==0){
            // Only the message is recorded for a zero quantity; the creation status is left as it
            // was, unlike the other early exits, which set it to -1.
            whseInvtLogPO.setBatchInventoryErrorMsg("数据异常，无法处理");
            batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
            return;
        }

        // 获取当前商品原动单据数据
        PurchaseChangeProductDTO purchaseChangeProductDTO = new PurchaseChangeProductDTO();
        purchaseChangeProductDTO.setChangeCode(whseInvtLogPO.getBillCode());
        purchaseChangeProductDTO.setMpId(whseInvtLogPO.getMerchantProductId());

        List<PurchaseChangeProductDTO> purchaseChangeProductDTOs = batchInventoryDataQryManage.queryOpmsCoProdcutList(purchaseChangeProductDTO);
        if(CollectionUtils.isEmpty(purchaseChangeProductDTOs)){
            whseInvtLogPO.setBatchInventoryCeateStatus(-1);
            whseInvtLogPO.setBatchInventoryErrorMsg("找不到原单数据");
            batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
            return;
        }
        // Only the first matching change row is used. Its receive code is what links to the
        // original receipt's batch log.
        PurchaseChangeProductDTO poChangeDataDTO = purchaseChangeProductDTOs.get(0);
        FinBatchInventoryLogPO oldBatchInvtLogQueryPO = new FinBatchInventoryLogPO();
        oldBatchInvtLogQueryPO.setBillCode(poChangeDataDTO.getReceiveCode());
        oldBatchInvtLogQueryPO.setMpId(whseInvtLogPO.getMerchantProductId());
        // Only logs with turnover type 1, business code POI and source type 1 match. The log
        // written below uses turnover type 2, so it is never picked up by this lookup.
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
        // When several logs match, the batch id comes from the first one.
        oldBatchInvtLogPO = oldBatchInvtLogPOs.get(0);

        // 根据原批次流水数据的批次主键，查询到原批次数据
        FinBatchInventoryPO oldBatchInvtQueryPO = new FinBatchInventoryPO();
        oldBatchInvtQueryPO.setId(oldBatchInvtLogPO.getBatchInventoryId());
        FinBatchInventoryPO poOldInvtPO = null;
        // The batch row is fetched through the for-update query because its end balances are
        // overwritten below from the values read here.
        List<FinBatchInventoryPO> poOldInvtPOs = batchInventoryManage.queryWsheBatchInvtListForUpdate(oldBatchInvtQueryPO);
        if(CollectionUtils.isEmpty(poOldInvtPOs)){
            whseInvtLogPO.setBatchInventoryCeateStatus(-1);
            whseInvtLogPO.setBatchInventoryErrorMsg("找不到原批次数据");
            batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
            return;
        }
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
        // Opening figures are the batch's current end balances, so the new log continues from the
        // batch's last recorded state.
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
        changeTaxAmt = changeWithTaxAmt.add(changeWithoutTaxAmt);
        changeTaxBcAmt = changeWithTaxBcAmt.add(changeWithoutTaxBcAmt);
        //结存含税本币金额++/未税本币金额++
        endWithTaxBcAmt = poOldInvtPO.getEndWithTaxBcAmt().add(changeWithTaxBcAmt.abs());
        endWithoutTaxBcAmt = poOldInvtPO.getEndWithoutTaxBcAmt().add(changeWithoutTaxBcAmt.abs());
        //结存本币金额
        endTaxBcAmt = endWithTaxBcAmt.add(endWithoutTaxBcAmt);

        //设置结存
        poOldInvtPO.setEndNum(endNum);
        poOldInvtPO.setEndWithTaxBcAmt(endWithTaxBcAmt);
        poOldInvtPO.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
        poOldInvtPO.setEndTaxBcAmt(endTaxBcAmt);
        // The settlement party type is copied only when the change row has one. Otherwise the
        // batch keeps its existing value.
        if(poChangeDataDTO.getSettlementPartyType()!=null){
            poOldInvtPO.setSettlementPartyType(poChangeDataDTO.getSettlementPartyType());
        }
        updatePOs.add(poOldInvtPO);

        //记流水
        FinBatchInventoryLogPO batchInventoryLogPO = new FinBatchInventoryLogPO();
        // This mirrors the batch rule, so the log and the batch carry the same settlement party
        // type.
        if(poChangeDataDTO.getSettlementPartyType()!=null){
            batchInventoryLogPO.setSettlementPartyType(poChangeDataDTO.getSettlementPartyType());
        }
        batchInventoryLogPO.setBatchInventoryNo(poOldInvtPO.getBatchInventoryNo());
        batchInventoryLogPO.setBatchInventoryId(poOldInvtPO.getId());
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

        // The store, currency, exchange rate, source type and spec fields are set after this call.
        // Any value it puts in those fields is replaced by the batch's own.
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

        // The batch row is updated before its log is inserted. Each list holds exactly one
        // element.
        batchInventoryManage.updateBatchInvtAndSumInvtWithTx(updatePOs);
        batchInventoryManage.createBatchInvtLogWithSumInvtWithTx(insertLogPOs);

        // 更新父流水表状态
        whseInvtLogPO.setBatchInventoryCeateStatus(1);
        batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLogPO);
    }
}
