/*
 * Posts one warehouse inventory log entry into first-in-first-out batch costing. It creates or
 * adjusts batch inventory rows and writes one batch inventory log row for each batch it touches.
 * The inbound handlers (MI, CAI, SKI) open a new batch priced from the first PO batch of the same
 * warehouse and product, or, when there is none, from a template filled by price, product and
 * merchant lookups. The outbound handlers (MO, CAO, SKO, ROO) load that product's batches oldest
 * first and drain them until the quantity is covered, while RRO adds quantities back to the
 * batches named by the original issue's logs. Each normal exit path saves the warehouse log with a
 * status or an error text.
 */
package com.calvatro.finance.business.manage.inventory.strategy.stock;

import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.facade.client.product.ProductDTO;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.facade.facade.ProductServiceFacade;
import com.calvatro.finance.business.manage.inventory.BatchInventoryDataQryManage;
import com.calvatro.finance.business.manage.inventory.BatchInventoryManage;
import com.calvatro.finance.business.manage.inventory.strategy.order.OrderBatchInventoryStrategy;
import com.calvatro.finance.model.client.stock.ImReceiveUseBillDTO;
import com.calvatro.finance.model.constant.inventory.BatchInventoryConst;
import com.calvatro.finance.model.po.inventory.FinBatchInventoryLogPO;
import com.calvatro.finance.model.po.inventory.FinBatchInventoryPO;
import com.calvatro.finance.model.po.inventory.FinWarehouseInventoryLogPO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import ody.soa.merchant.response.MerchantGetMerchantInfoByIdResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring bean registered under the name stockBatchInventoryFIFOStrategy. Its fields hold only
 * injected collaborators, so each handler works only on its argument, local lists and the rows it
 * loads; nothing carries over between calls.
 */
@Service("stockBatchInventoryFIFOStrategy")
public class StockBatchInventoryFIFOStrategy implements StockBatchInventoryStrategy {

    /**
     * Every batch, batch log and warehouse log read and write in this class goes through this
     * bean, as do the setProductPrice and setFinBatchInventoryLogPO helpers, which are handed
     * objects to fill.
     */
    @Resource(name = "batchInventoryManage")
    private BatchInventoryManage batchInventoryManage;
    /**
     * Used only by rroWithTx, to find the receive-use bill whose source bill code leads to the
     * original issue logs.
     */
    @Resource(name = "batchInventoryDataQryManage")
    private BatchInventoryDataQryManage batchInventoryDataQryManage;
    @Resource(name = "orderBatchInventoryFIFOStrategy")
    private OrderBatchInventoryStrategy orderBatchInventoryFifoStrategy;
    /**
     * Queried only by the inbound handlers, and only when no PO batch exists, to fill product
     * code, name, barcode, store and, in some handlers, unit and spec on the template.
     */
    @Autowired
    private ProductServiceFacade productServiceFacade;
    /**
     * Also consulted only on the template path; a null response leaves merchant code and name
     * unset, so the new batch and its log carry nulls there.
     */
    @Autowired
    private MerchantServiceFacade merchantServiceFacade;


    /**
     * Makes stockNum positive on the caller's own log object, so every later comparison and
     * subtraction in the handlers sees a positive quantity: -3 becomes 3 and passes. A zero
     * quantity cannot be costed, so the method saves the log with an error text and returns false.
     * A null stockNum throws NullPointerException at abs().
     */
    private boolean checkData(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {
        whseInvtLog.setStockNum(whseInvtLog.getStockNum().abs());
        if (whseInvtLog.getStockNum().compareTo(BigDecimal.ZERO) == 0) {
            //批次计价中间库存数据异常，无法执行计算
            whseInvtLog.setBatchInventoryErrorMsg("数据异常，无法处理");
            // Only the message is set before saving; unlike the zero checks in rooWithTx and
            // rroWithTx, no -1 status is written on this path.
            batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
            return false;
        }
        return true;
    }

    /**
     * 入仓：新建 MI 批次库存
     */
    @Override
    public void miWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {

        // A false result means checkData has already saved the warehouse log, so returning here
        // ends the call with no batch change.
        if (!checkData(whseInvtLog)) {
            return;
        }

        // Warehouse and product alone choose the pricing source. PO-type batches are the price
        // reference, and the first one returned supplies unit costs, tax rate, names, currency and
        // supplier for the new MI batch; which one comes first is decided by
        // queryBatchInventoryList.
        FinBatchInventoryPO query = new FinBatchInventoryPO();
        query.setWarehouseId(whseInvtLog.getWarehouseId());
        query.setMpId(whseInvtLog.getMerchantProductId());
        query.setBillType("PO");
        List<FinBatchInventoryPO> finBatchInventoryList = this.batchInventoryManage.queryBatchInventoryList(query);

        FinBatchInventoryPO resultDataDTO = null;
        // Template path: with no PO batch to copy, the tax rate is zero, the exchange rate is one
        // and the currencies come from the warehouse log. Supplier and store code and name are
        // never set on this path, so the new batch gets nulls for them.
        if (CollectionUtils.isEmpty(finBatchInventoryList)) {
            resultDataDTO = new FinBatchInventoryPO();
            resultDataDTO.setCostTaxRate(BigDecimal.ZERO);

            // A one-element id list with page 1 and page size 1 asks for a single product, and
            // only element 0 of the result is read.
            List<Long> mpIdList = new ArrayList<>(Arrays.asList(whseInvtLog.getMerchantProductId()));
            // The four unit costs are read below with abs() and multiply() and have no null guard,
            // so after this call they must be non-null or the method throws before anything is
            // written.
            this.batchInventoryManage.setProductPrice(whseInvtLog, resultDataDTO);

            ProductDTO productDTO = new ProductDTO();
            productDTO.setMpIds(mpIdList);
            productDTO.setCurrentPage(1);
            productDTO.setItemsPerPage(mpIdList.size());
            List<ProductDTO> resultProductList = productServiceFacade.queryProductList(productDTO);

            MerchantGetMerchantInfoByIdResponse merchantDTO = this.merchantServiceFacade.queryMerchantById(whseInvtLog.getMerchantId());
            if (merchantDTO != null) {
                resultDataDTO.setMerchantCode(merchantDTO.getMerchantCode());
                resultDataDTO.setMerchantName(merchantDTO.getMerchantName());
            }
            // An empty product result leaves code, name, barcode, store, unit and spec null on the
            // template, and from there on the new batch and its log.
            if (!CollectionUtils.isEmpty(resultProductList)) {
                ProductDTO pd = resultProductList.get(0);
                resultDataDTO.setMpCode(pd.getMpCode());
                resultDataDTO.setMpName(pd.getMpName());
                resultDataDTO.setMpBarcode(pd.getBarcode());
                resultDataDTO.setStoreId(pd.getStoreId());
                resultDataDTO.setMpMeasureUnit(pd.getMpUnit());
                resultDataDTO.setMpSpec(pd.getMpStandard());
            }
            resultDataDTO.setCurrencyCode(whseInvtLog.getCurrencyCode());
            resultDataDTO.setBcCurrencyCode(whseInvtLog.getBcCurrencyCode());
            resultDataDTO.setExchangeRate(BigDecimal.ONE);
        } else {
            // The existing PO batch is used only as a source of values; it is never added to a
            // write list, so its own quantities stay as they are.
            resultDataDTO = finBatchInventoryList.get(0);
        }

        // A new batch starts empty, so its change quantity and its closing quantity are both the
        // incoming quantity.
        whseInvtLog.setStockNum(whseInvtLog.getStockNum().abs());
        BigDecimal changeNum = whseInvtLog.getStockNum().abs();
        BigDecimal endNum = whseInvtLog.getStockNum().abs();
        // These four rounded change amounts feed only the two tax differences below. With a
        // with-tax unit of 11.3, a without-tax unit of 10 and 4 units, the products are 45.2 and
        // 40 before to2Sacle, and the tax is their difference, 5.2.
        BigDecimal changeWithTaxAmt = FinNumUtils.to2Sacle(resultDataDTO.getCostWithTaxUnitAmt().abs().multiply(changeNum));
        BigDecimal changeWithTaxBcAmt = FinNumUtils.to2Sacle(resultDataDTO.getCostWithTaxUnitBcAmt().abs().multiply(changeNum));
        BigDecimal changeWithoutTaxAmt = FinNumUtils.to2Sacle(resultDataDTO.getCostWithoutTaxUnitAmt().abs().multiply(changeNum));
        BigDecimal changeWithoutTaxBcAmt = FinNumUtils.to2Sacle(resultDataDTO.getCostWithoutTaxUnitBcAmt().abs().multiply(changeNum));
        BigDecimal changeTaxAmt = changeWithTaxAmt.subtract(changeWithoutTaxAmt);
        BigDecimal changeTaxBcAmt = changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);

        BigDecimal endWithTaxBcAmt = changeWithTaxBcAmt;
        BigDecimal endWithoutTaxBcAmt = changeWithoutTaxBcAmt;
        BigDecimal endTaxBcAmt = endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);

        // The log records the to6Sacle, non-negative unit costs, while the batch row below keeps
        // the source's unit cost values as they were read.
        BigDecimal costWithTaxUnitAmt = FinNumUtils.to6Sacle(resultDataDTO.getCostWithTaxUnitAmt().abs());
        BigDecimal costWithoutTaxUnitAmt = FinNumUtils.to6Sacle(resultDataDTO.getCostWithoutTaxUnitAmt().abs());
        // Taken from the source without change; on the template path this is the zero set above.
        BigDecimal costTaxRate = resultDataDTO.getCostTaxRate();

        FinBatchInventoryPO batchInventory = new FinBatchInventoryPO();
        // Id and batch number come from two separate getUUID calls, the number in string form; the
        // log row below links to the batch through both.
        batchInventory.setId(DBAspect.getUUID());
        batchInventory.setBatchInventoryNo(String.valueOf(DBAspect.getUUID()));
        // Links the batch back to the warehouse stock row and to the warehouse log entry that
        // created it.
        batchInventory.setWarehouseInventoryId(whseInvtLog.getImWarehouseRealStockId());
        batchInventory.setWarehouseInventoryLogId(whseInvtLog.getId());
        // The bill type MI marks this batch's origin, while businessCode carries the warehouse
        // log's own bill type.
        batchInventory.setBillType("MI");
        batchInventory.setBillCode(whseInvtLog.getBillCode());
        batchInventory.setBusinessCode(whseInvtLog.getBillType());
        batchInventory.setMpId(whseInvtLog.getMerchantProductId());
        batchInventory.setMpCode(resultDataDTO.getMpCode());
        batchInventory.setMpName(resultDataDTO.getMpName());
        batchInventory.setMpBarcode(resultDataDTO.getMpBarcode());
        batchInventory.setMpMeasureUnit(resultDataDTO.getMpMeasureUnit());
        // The opening quantity of the batch; the outbound handlers consume it later.
        batchInventory.setEndNum(endNum);

        //批次计价
        batchInventory.setCostWithTaxUnitBcAmt(resultDataDTO.getCostWithTaxUnitBcAmt());
        batchInventory.setCostWithTaxUnitAmt(resultDataDTO.getCostWithTaxUnitAmt());
        batchInventory.setCostWithoutTaxUnitBcAmt(resultDataDTO.getCostWithoutTaxUnitBcAmt());
        batchInventory.setCostWithoutTaxUnitAmt(resultDataDTO.getCostWithoutTaxUnitAmt());
        batchInventory.setCostTaxRate(costTaxRate);
        // The batch end amounts are the plain products of quantity and Bc unit cost, not passed
        // through to2Sacle, and the end tax is their difference. A null Bc unit cost throws here.
        batchInventory.setEndWithTaxBcAmt(endNum.multiply(resultDataDTO.getCostWithTaxUnitBcAmt()));
        batchInventory.setEndWithoutTaxBcAmt(endNum.multiply(resultDataDTO.getCostWithoutTaxUnitBcAmt()));
        batchInventory.setEndTaxBcAmt(batchInventory.getEndWithTaxBcAmt().subtract(batchInventory.getEndWithoutTaxBcAmt()));

        batchInventory.setWarehouseId(whseInvtLog.getWarehouseId());
        batchInventory.setWarehouseCode(whseInvtLog.getWarehouseCode());
        batchInventory.setWarehouseName(whseInvtLog.getWarehouseName());
        batchInventory.setInventoryOrgCode(whseInvtLog.getInventoryCode());
        batchInventory.setInventoryOrgName(whseInvtLog.getInventoryName());
        batchInventory.setMerchantId(whseInvtLog.getMerchantId());
        batchInventory.setMerchantCode(resultDataDTO.getMerchantCode());
        batchInventory.setMerchantName(resultDataDTO.getMerchantName());
        batchInventory.setStoreId(resultDataDTO.getStoreId());
        batchInventory.setStoreCode(resultDataDTO.getStoreCode());
        batchInventory.setStoreName(resultDataDTO.getStoreName());
        batchInventory.setCurrencyCode(resultDataDTO.getCurrencyCode());
        batchInventory.setBcCurrencyCode(resultDataDTO.getBcCurrencyCode());
        batchInventory.setExchangeRate(resultDataDTO.getExchangeRate());
        batchInventory.setSupplierCode(resultDataDTO.getSupplierCode());
        batchInventory.setSupplierName(resultDataDTO.getSupplierName());
        // inventorySumFlag 2 is the value every outbound query in this class filters on, so
        // batches created here are the ones those handlers later drain.
        batchInventory.setCreateSrcType(1);
        batchInventory.setInventorySumFlag(2);
        batchInventory.setMpSpec(resultDataDTO.getMpSpec());
        // The log uses turnoverType 1 for the inbound entries in this class and 2 for the outbound
        // ones.
        FinBatchInventoryLogPO batchInventoryLog = new FinBatchInventoryLogPO();
        batchInventoryLog.setBatchInventoryNo(batchInventory.getBatchInventoryNo());
        batchInventoryLog.setBatchInventoryId(batchInventory.getId());
        batchInventoryLog.setTurnoverType(1);
        batchInventoryLog.setMpCode(resultDataDTO.getMpCode());
        batchInventoryLog.setMpName(resultDataDTO.getMpName());
        batchInventoryLog.setMpBarcode(resultDataDTO.getMpBarcode());
        batchInventoryLog.setMpMeasureUnit(resultDataDTO.getMpMeasureUnit());
        // The batch did not exist before this entry, so every begin value is zero.
        batchInventoryLog.setBeginNum(BigDecimal.ZERO);
        batchInventoryLog.setChangeNum(changeNum);
        batchInventoryLog.setEndNum(endNum);
        batchInventoryLog.setBeginWithTaxBcAmt(BigDecimal.ZERO);
        batchInventoryLog.setBeginWithoutTaxBcAmt(BigDecimal.ZERO);
        batchInventoryLog.setBeginTaxBcAmt(BigDecimal.ZERO);

        // The log change amounts are the same unrounded products stored as the batch end amounts,
        // so on an opening entry change equals end, while the two tax fields come from the rounded
        // pair computed earlier.
        batchInventoryLog.setChangeWithTaxBcAmt(endNum.multiply(resultDataDTO.getCostWithTaxUnitBcAmt()));
        batchInventoryLog.setChangeWithTaxAmt(endNum.multiply(resultDataDTO.getCostWithTaxUnitAmt()));
        batchInventoryLog.setChangeWithoutTaxBcAmt(endNum.multiply(resultDataDTO.getCostWithoutTaxUnitBcAmt()));
        batchInventoryLog.setChangeWithoutTaxAmt(endNum.multiply(resultDataDTO.getCostWithoutTaxUnitAmt()));
        batchInventoryLog.setChangeTaxBcAmt(changeTaxBcAmt);
        batchInventoryLog.setChangeTaxAmt(changeTaxAmt);

        // The log copies its end values from the batch row, so the log and the batch agree on the
        // closing position.
        batchInventoryLog.setEndWithTaxBcAmt(batchInventory.getEndWithTaxBcAmt());
        batchInventoryLog.setEndWithoutTaxBcAmt(batchInventory.getEndWithoutTaxBcAmt());
        batchInventoryLog.setEndTaxBcAmt(batchInventory.getEndTaxBcAmt());
        batchInventoryLog.setCostWithTaxUnitBcAmt(costWithTaxUnitAmt);
        batchInventoryLog.setCostWithoutTaxUnitBcAmt(costWithoutTaxUnitAmt);
        batchInventoryLog.setCostTaxRate(costTaxRate);
        batchInventoryLog.setMerchantCode(batchInventory.getMerchantCode());
        batchInventoryLog.setMerchantName(batchInventory.getMerchantName());
        batchInventoryLog.setStoreCode(batchInventory.getStoreCode());
        batchInventoryLog.setStoreName(batchInventory.getStoreName());
        batchInventoryLog.setCurrencyCode(resultDataDTO.getCurrencyCode());
        batchInventoryLog.setBcCurrencyCode(resultDataDTO.getBcCurrencyCode());
        batchInventoryLog.setExchangeRate(resultDataDTO.getExchangeRate());
        batchInventoryLog.setSupplierCode(resultDataDTO.getSupplierCode());
        batchInventoryLog.setSupplierName(resultDataDTO.getSupplierName());
        batchInventoryLog.setCreateSrcType(1);
        batchInventoryLog.setMpSpec(resultDataDTO.getMpSpec());
        // Hands the log and the warehouse log to setFinBatchInventoryLogPO, which fills the
        // remaining common fields; the receive-use handlers use changRecipientsData for this
        // instead.
        this.batchInventoryManage.setFinBatchInventoryLogPO(batchInventoryLog, whseInvtLog);
        // The batch row is written first and its log row second, then the warehouse log is marked.
        // An exception from either write propagates out of this method before status 1 is saved.
        List<FinBatchInventoryPO> insertList = new ArrayList<>();
        insertList.add(batchInventory);
        this.batchInventoryManage.createBatchInvtAndSumInvtWithTx(insertList);
        List<FinBatchInventoryLogPO> insertLogList = new ArrayList<>();
        insertLogList.add(batchInventoryLog);
        this.batchInventoryManage.createBatchInvtLogWithSumInvtWithTx(insertLogList);
        // Status 1 marks the warehouse log as processed; the outbound and receive-use handlers use
        // -1 for failures.
        whseInvtLog.setBatchInventoryCeateStatus(1);
        this.batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
    }

    /**
     * 出仓：按先进先出扣减批次库存
     */
    @Override
    public void moWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {
        // Outbound entries pass the same positive-quantity check as inbound ones before any batch
        // is read.
        if (!checkData(whseInvtLog)) {
            return;
        }

        // Candidate batches share the warehouse id and code and the product, and carry sum flag 2.
        // Asking for creation time ascending is what makes the loop below first-in-first-out,
        // since it consumes entries in list order.
        FinBatchInventoryPO batchInvtQuery = new FinBatchInventoryPO();
        batchInvtQuery.setWarehouseId(whseInvtLog.getWarehouseId());
        batchInvtQuery.setWarehouseCode(whseInvtLog.getWarehouseCode());
        batchInvtQuery.setMpId(whseInvtLog.getMerchantProductId());
        batchInvtQuery.setMoreZero(true);
        batchInvtQuery.setOrderByCreateTimeAsc(true);
        batchInvtQuery.setInventorySumFlag(2);
        // The rows returned here are changed in place by the loop and then passed whole to
        // updateBatchInvtAndSumInvtWithTx.
        List<FinBatchInventoryPO> batchInvtList = this.batchInventoryManage.queryWsheBatchInvtListForUpdate(batchInvtQuery);

        boolean isWhseBacthInvEnough = false;
        if (!CollectionUtils.isEmpty(batchInvtList)) {
            // The sufficiency check sums the absolute end quantities. Batches of 5 and 8 give 13,
            // enough for a request of 7; a request of 14 fails.
            BigDecimal batchInvtEndSum = BigDecimal.ZERO;
            for (FinBatchInventoryPO batchInt : batchInvtList) {
                batchInvtEndSum = batchInvtEndSum.add(batchInt.getEndNum().abs());
            }
            if (batchInvtEndSum.compareTo(whseInvtLog.getStockNum()) >= 0) {
                isWhseBacthInvEnough = true;
            }
        }

        // An empty list leaves the flag false, so it shares this path: status -1 and an error text
        // are saved and no batch row changes.
        if (!isWhseBacthInvEnough) {
            whseInvtLog.setBatchInventoryCeateStatus(-1);
            whseInvtLog.setBatchInventoryErrorMsg("批次库存不足，无法杂项出库");
            this.batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
            return;
        }

        List<FinBatchInventoryLogPO> insertLogList = new ArrayList<>();
        List<FinBatchInventoryPO> updateList = new ArrayList<>();


        if (isWhseBacthInvEnough) {
            // The quantity still to take, kept positive and lowered as each batch is consumed.
            BigDecimal restNum = whseInvtLog.getStockNum().abs();
            for (FinBatchInventoryPO batchInv : batchInvtList) {

                // The begin values are captured before the setters below overwrite the same
                // object, so the log can show the batch both before and after.
                BigDecimal beginNum = batchInv.getEndNum().abs();
                BigDecimal changeNum = BigDecimal.ZERO;
                BigDecimal endNum = BigDecimal.ZERO;
                BigDecimal beginWithTaxBcAmt = batchInv.getEndWithTaxBcAmt();
                BigDecimal beginWithoutTaxBcAmt = batchInv.getEndWithoutTaxBcAmt();
                BigDecimal beginTaxBcAmt = batchInv.getEndTaxBcAmt();
                BigDecimal changeWithTaxAmt = BigDecimal.ZERO;
                BigDecimal changeWithTaxBcAmt = BigDecimal.ZERO;
                BigDecimal changeWithoutTaxAmt = BigDecimal.ZERO;
                BigDecimal changeWithoutTaxBcAmt = BigDecimal.ZERO;
                BigDecimal changeTaxAmt = BigDecimal.ZERO;
                BigDecimal changeTaxBcAmt = BigDecimal.ZERO;
                BigDecimal endWithTaxBcAmt = BigDecimal.ZERO;
                BigDecimal endWithoutTaxBcAmt = BigDecimal.ZERO;
                BigDecimal endTaxBcAmt = BigDecimal.ZERO;

                // Worked trace for a request of 7 with batches of 5 and 8, oldest first: 5 < 7
                // sends the first batch to the drain branch and leaves 2; 8 ≥ 2 sends the second
                // to this branch, taking 2 and leaving 6.
                if (batchInv.getEndNum().compareTo(restNum) >= 0) {
                    changeNum = restNum.negate();  //当前库存月末数量>=出库数量
                    // A negative change quantity marks stock going out; the end quantity is the
                    // begin quantity less the amount taken, for example 8 − 2 = 6.
                    endNum = beginNum.subtract(changeNum.abs());
                    //变动金额=单位成本*变动数量，取负
                    changeWithTaxAmt = FinNumUtils.to2Sacle(
                            (batchInv.getCostWithTaxUnitAmt() == null ? BigDecimal.ZERO : batchInv.getCostWithTaxUnitAmt().abs().multiply(changeNum.abs())).negate());
                    // A null unit cost makes its change amount zero instead of throwing; every
                    // change amount here is negative or zero.
                    changeWithTaxBcAmt = FinNumUtils.to2Sacle(
                            (batchInv.getCostWithTaxUnitBcAmt() == null ? BigDecimal.ZERO : batchInv.getCostWithTaxUnitBcAmt().abs().multiply(changeNum.abs())).negate());
                    changeWithoutTaxAmt = FinNumUtils.to2Sacle(
                            (batchInv.getCostWithoutTaxUnitAmt() == null ? BigDecimal.ZERO : batchInv.getCostWithoutTaxUnitAmt().abs().multiply(changeNum.abs())).negate());
                    changeWithoutTaxBcAmt = FinNumUtils.to2Sacle(
                            (batchInv.getCostWithoutTaxUnitBcAmt() == null ? BigDecimal.ZERO : batchInv.getCostWithoutTaxUnitBcAmt().abs().multiply(changeNum.abs())).negate());
                    changeTaxAmt = changeWithTaxAmt.subtract(changeWithoutTaxAmt);
                    changeTaxBcAmt = changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);

                    //月末金额=月初金额+变动金额
                    endWithTaxBcAmt = batchInv.getEndWithTaxBcAmt() == null ? BigDecimal.ZERO : batchInv.getEndWithTaxBcAmt().subtract(changeWithTaxBcAmt.abs());
                    // A null stored end amount yields zero rather than a reduced value. Otherwise
                    // the end is the stored amount less the absolute change: a batch at 90.4
                    // losing 2 units at 11.3 ends at 67.8.
                    endWithoutTaxBcAmt = batchInv.getEndWithoutTaxBcAmt() == null ? BigDecimal.ZERO : batchInv.getEndWithoutTaxBcAmt().subtract(changeWithoutTaxBcAmt.abs());
                    endTaxBcAmt = endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);

                    batchInv.setEndNum(endNum);
                    batchInv.setEndWithTaxBcAmt(endWithTaxBcAmt);
                    batchInv.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
                    batchInv.setEndTaxBcAmt(endTaxBcAmt);
                } else {
                    // Drain branch: the whole remaining quantity leaves. The Bc change amounts are
                    // the negated stored end amounts rather than unit cost times quantity, so the
                    // batch ends at exactly zero value with no rounding left over. The non-Bc
                    // change amounts and the non-Bc tax stay zero here.
                    changeNum = batchInv.getEndNum() == null ? BigDecimal.ZERO : batchInv.getEndNum().negate(); //当前库存月末数量<出库数量
                    // beginNum holds the absolute end quantity, so subtracting the absolute change
                    // gives zero.
                    endNum = beginNum.subtract(changeNum.abs());
                    changeWithTaxBcAmt = batchInv.getEndWithTaxBcAmt() == null ? BigDecimal.ZERO : batchInv.getEndWithTaxBcAmt().negate();
                    changeWithoutTaxBcAmt = batchInv.getEndWithoutTaxBcAmt() == null ? BigDecimal.ZERO : batchInv.getEndWithoutTaxBcAmt().negate();
                    changeTaxBcAmt = changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);

                    endWithTaxBcAmt = BigDecimal.ZERO;
                    endWithoutTaxBcAmt = BigDecimal.ZERO;
                    endTaxBcAmt = endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);

                    batchInv.setEndNum(endNum);
                    batchInv.setEndWithTaxBcAmt(endWithTaxBcAmt);
                    batchInv.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
                    batchInv.setEndTaxBcAmt(endTaxBcAmt);
                }
                // Every batch the loop visits is queued for update, whichever branch it took;
                // batches after the break are not touched.
                updateList.add(batchInv);

                //批次库存流水
                FinBatchInventoryLogPO batchInventoryLog = new FinBatchInventoryLogPO();
                // One log row per batch consumed: a request that spans two batches produces two
                // log rows, each with that batch's own begin, change and end.
                batchInventoryLog.setBatchInventoryNo(batchInv.getBatchInventoryNo());
                batchInventoryLog.setBatchInventoryId(batchInv.getId());
                batchInventoryLog.setTurnoverType(2);
                batchInventoryLog.setBillType("MO");
                batchInventoryLog.setMpCode(batchInv.getMpCode());
                batchInventoryLog.setMpName(batchInv.getMpName());
                batchInventoryLog.setMpBarcode(batchInv.getMpBarcode());
                batchInventoryLog.setMpMeasureUnit(batchInv.getMpMeasureUnit());
                batchInventoryLog.setBeginNum(beginNum);
                batchInventoryLog.setChangeNum(changeNum);
                batchInventoryLog.setEndNum(endNum);
                batchInventoryLog.setBeginWithTaxBcAmt(beginWithTaxBcAmt);
                batchInventoryLog.setBeginWithoutTaxBcAmt(beginWithoutTaxBcAmt);
                batchInventoryLog.setBeginTaxBcAmt(beginTaxBcAmt);
                batchInventoryLog.setChangeWithTaxAmt(changeWithTaxAmt);
                batchInventoryLog.setChangeWithTaxBcAmt(changeWithTaxBcAmt);
                batchInventoryLog.setChangeWithoutTaxAmt(changeWithoutTaxAmt);
                batchInventoryLog.setChangeWithoutTaxBcAmt(changeWithoutTaxBcAmt);
                batchInventoryLog.setChangeTaxAmt(changeTaxAmt);
                batchInventoryLog.setChangeTaxBcAmt(changeTaxBcAmt);
                batchInventoryLog.setEndWithTaxBcAmt(endWithTaxBcAmt);
                batchInventoryLog.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
                batchInventoryLog.setEndTaxBcAmt(endTaxBcAmt);
                batchInventoryLog.setCostWithTaxUnitBcAmt(batchInv.getCostWithTaxUnitAmt());
                batchInventoryLog.setCostWithoutTaxUnitBcAmt(batchInv.getCostWithoutTaxUnitAmt());
                batchInventoryLog.setCostTaxRate(batchInv.getCostTaxRate());
                batchInventoryLog.setMerchantCode(batchInv.getMerchantCode());
                batchInventoryLog.setMerchantName(batchInv.getMerchantName());
                batchInventoryLog.setSupplierCode(batchInv.getSupplierCode());
                batchInventoryLog.setSupplierName(batchInv.getSupplierName());
                batchInventoryLog.setStoreCode(batchInv.getStoreCode());
                batchInventoryLog.setStoreName(batchInv.getStoreName());
                batchInventoryLog.setCurrencyCode(batchInv.getCurrencyCode());
                batchInventoryLog.setCurrencyName(batchInv.getCurrencyName());
                batchInventoryLog.setBcCurrencyCode(batchInv.getBcCurrencyCode());
                batchInventoryLog.setExchangeRate(batchInv.getExchangeRate());
                batchInventoryLog.setCreateSrcType(1);
                batchInventoryLog.setMpSpec(batchInv.getMpSpec());
                // The common fields, including the link to the warehouse log, come from
                // setFinBatchInventoryLogPO as on the inbound path.
                this.batchInventoryManage.setFinBatchInventoryLogPO(batchInventoryLog, whseInvtLog);
                insertLogList.add(batchInventoryLog);

                // The partial branch sets the change equal to the remainder, so it always stops
                // the loop here. The drain branch lowers the remainder instead: in the trace 7 − 5
                // = 2, and the second batch then breaks.
                if (changeNum.abs().compareTo(restNum) >= 0) {
                    restNum = BigDecimal.ZERO;
                    break;
                } else {
                    restNum = restNum.subtract(changeNum.abs());
                }
            }
        }


        // Batches are updated before the log rows are inserted, and the warehouse log is marked 1
        // only after both calls return.
        this.batchInventoryManage.updateBatchInvtAndSumInvtWithTx(updateList);
        this.batchInventoryManage.createBatchInvtLogWithSumInvtWithTx(insertLogList);
        whseInvtLog.setBatchInventoryCeateStatus(1);
        this.batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);

    }

    /**
     * 入仓：新建 CAI 批次库存
     */
    @Override
    public void caiWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {

        // CAI goes through the same entry check as MI; a zero quantity ends the call with only the
        // message saved.
        if (!checkData(whseInvtLog)) {
            return;
        }

        // As in MI, the first PO batch for the warehouse and product is the price source for the
        // new CAI batch.
        FinBatchInventoryPO query = new FinBatchInventoryPO();
        query.setWarehouseId(whseInvtLog.getWarehouseId());
        query.setMpId(whseInvtLog.getMerchantProductId());
        query.setBillType("PO");
        List<FinBatchInventoryPO> finBatchInventoryList = this.batchInventoryManage.queryBatchInventoryList(query);
        FinBatchInventoryPO resultDataDTO = null;
        // With no PO batch, a template is built from the price lookup, the product and the
        // merchant, with a zero tax rate and an exchange rate of one.
        if (CollectionUtils.isEmpty(finBatchInventoryList)) {  //初始化
            resultDataDTO = new FinBatchInventoryPO();
            resultDataDTO.setCostTaxRate(BigDecimal.ZERO);

            List<Long> mpIdList = new ArrayList<>(Arrays.asList(whseInvtLog.getMerchantProductId()));
            // The unit costs read below are dereferenced without null checks, so this call must
            // leave them set on the template.
            this.batchInventoryManage.setProductPrice(whseInvtLog, resultDataDTO);

            ProductDTO productDTO = new ProductDTO();
            productDTO.setMpIds(mpIdList);
            productDTO.setCurrentPage(1);
            productDTO.setItemsPerPage(mpIdList.size());
            List<ProductDTO> resultProductList = productServiceFacade.queryProductList(productDTO);
            // On this path only code, name, barcode, store and unit are copied from the product;
            // spec is not set, so it is null on a template-priced CAI batch.
            if (!CollectionUtils.isEmpty(resultProductList)) {
                ProductDTO pd = resultProductList.get(0);
                resultDataDTO.setMpCode(pd.getMpCode());
                resultDataDTO.setMpName(pd.getMpName());
                resultDataDTO.setMpBarcode(pd.getMpBarcode());
                resultDataDTO.setStoreId(pd.getStoreId());
                resultDataDTO.setMpMeasureUnit(pd.getMpUnit());
            }

            MerchantGetMerchantInfoByIdResponse merchantDTO = this.merchantServiceFacade.queryMerchantById(whseInvtLog.getMerchantId());
            if (merchantDTO != null) {
                resultDataDTO.setMerchantCode(merchantDTO.getMerchantCode());
                resultDataDTO.setMerchantName(merchantDTO.getMerchantName());
            }
            resultDataDTO.setCurrencyCode(whseInvtLog.getCurrencyCode());
            resultDataDTO.setBcCurrencyCode(whseInvtLog.getBcCurrencyCode());
            resultDataDTO.setExchangeRate(BigDecimal.ONE);
        } else {
            // The existing PO batch is only read; its quantities are not changed.
            resultDataDTO = finBatchInventoryList.get(0);
        }

        // The incoming quantity is both the change and the closing quantity of the new batch.
        whseInvtLog.setStockNum(whseInvtLog.getStockNum().abs());
        BigDecimal changeNum = whseInvtLog.getStockNum().abs();
        BigDecimal endNum = whseInvtLog.getStockNum().abs();
        // These rounded amounts feed the log's tax fields and, through endTaxBcAmt, the batch's
        // end tax.
        BigDecimal changeWithTaxAmt = FinNumUtils.to2Sacle(resultDataDTO.getCostWithTaxUnitAmt().abs().multiply(changeNum));
        BigDecimal changeWithTaxBcAmt = FinNumUtils.to2Sacle(resultDataDTO.getCostWithTaxUnitBcAmt().abs().multiply(changeNum));
        BigDecimal changeWithoutTaxAmt = FinNumUtils.to2Sacle(resultDataDTO.getCostWithoutTaxUnitAmt().abs().multiply(changeNum));
        BigDecimal changeWithoutTaxBcAmt = FinNumUtils.to2Sacle(resultDataDTO.getCostWithoutTaxUnitBcAmt().abs().multiply(changeNum));
        BigDecimal changeTaxAmt = changeWithTaxAmt.subtract(changeWithoutTaxAmt);
        BigDecimal changeTaxBcAmt = changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);

        BigDecimal endWithTaxBcAmt = changeWithTaxBcAmt;
        BigDecimal endWithoutTaxBcAmt = changeWithoutTaxBcAmt;
        BigDecimal endTaxBcAmt = endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);

        // The log takes these to6Sacle, non-negative unit costs; the batch keeps the source's unit
        // costs as read.
        BigDecimal costWithTaxUnitAmt = FinNumUtils.to6Sacle(resultDataDTO.getCostWithTaxUnitAmt().abs());
        BigDecimal costWithoutTaxUnitAmt = FinNumUtils.to6Sacle(resultDataDTO.getCostWithoutTaxUnitAmt().abs());
        BigDecimal costTaxRate = resultDataDTO.getCostTaxRate();

        FinBatchInventoryPO batchInventory = new FinBatchInventoryPO();
        // New ids again come from two getUUID calls, one stored as the id and one as the string
        // batch number.
        batchInventory.setId(DBAspect.getUUID());
        batchInventory.setBatchInventoryNo(String.valueOf(DBAspect.getUUID()));
        batchInventory.setWarehouseInventoryId(whseInvtLog.getImWarehouseRealStockId());
        batchInventory.setWarehouseInventoryLogId(whseInvtLog.getId());
        // The batch is tagged CAI, and businessCode keeps the warehouse log's own bill type.
        batchInventory.setBillType("CAI");
        batchInventory.setBillCode(whseInvtLog.getBillCode());
        batchInventory.setBusinessCode(whseInvtLog.getBillType());
        batchInventory.setMpId(whseInvtLog.getMerchantProductId());
        batchInventory.setMpCode(resultDataDTO.getMpCode());
        batchInventory.setMpName(resultDataDTO.getMpName());
        batchInventory.setMpBarcode(resultDataDTO.getMpBarcode());
        batchInventory.setMpMeasureUnit(resultDataDTO.getMpMeasureUnit());
        batchInventory.setEndNum(endNum);

        //批次计价
        batchInventory.setCostWithTaxUnitBcAmt(resultDataDTO.getCostWithTaxUnitBcAmt());
        batchInventory.setCostWithTaxUnitAmt(resultDataDTO.getCostWithTaxUnitAmt());
        batchInventory.setCostWithoutTaxUnitBcAmt(resultDataDTO.getCostWithoutTaxUnitBcAmt());
        batchInventory.setCostWithoutTaxUnitAmt(resultDataDTO.getCostWithoutTaxUnitAmt());
        batchInventory.setCostTaxRate(costTaxRate);
        // The end amounts are plain products. The end tax set just after is the difference of the
        // two rounded Bc change amounts computed earlier, not of these two end amounts, so it can
        // differ from the end amount difference.
        batchInventory.setEndWithTaxBcAmt(endNum.multiply(resultDataDTO.getCostWithTaxUnitBcAmt()));
        batchInventory.setEndWithoutTaxBcAmt(endNum.multiply(resultDataDTO.getCostWithoutTaxUnitBcAmt()));
        batchInventory.setEndTaxBcAmt(endTaxBcAmt);

        batchInventory.setWarehouseId(whseInvtLog.getWarehouseId());
        batchInventory.setWarehouseCode(whseInvtLog.getWarehouseCode());
        batchInventory.setWarehouseName(whseInvtLog.getWarehouseName());
        batchInventory.setInventoryOrgCode(whseInvtLog.getInventoryCode());
        batchInventory.setInventoryOrgName(whseInvtLog.getInventoryName());
        batchInventory.setMerchantId(whseInvtLog.getMerchantId());
        batchInventory.setMerchantCode(resultDataDTO.getMerchantCode());
        batchInventory.setMerchantName(resultDataDTO.getMerchantName());
        batchInventory.setStoreId(resultDataDTO.getStoreId());
        batchInventory.setStoreCode(resultDataDTO.getStoreCode());
        batchInventory.setStoreName(resultDataDTO.getStoreName());
        batchInventory.setCurrencyCode(resultDataDTO.getCurrencyCode());
        batchInventory.setBcCurrencyCode(resultDataDTO.getBcCurrencyCode());
        batchInventory.setExchangeRate(resultDataDTO.getExchangeRate());
        batchInventory.setSupplierCode(resultDataDTO.getSupplierCode());
        batchInventory.setSupplierName(resultDataDTO.getSupplierName());
        batchInventory.setCreateSrcType(1);
        batchInventory.setInventorySumFlag(2);
        batchInventory.setMpSpec(resultDataDTO.getMpSpec());

        FinBatchInventoryLogPO batchInventoryLog = new FinBatchInventoryLogPO();
        batchInventoryLog.setBatchInventoryNo(batchInventory.getBatchInventoryNo());
        batchInventoryLog.setBatchInventoryId(batchInventory.getId());
        // This log row names its bill type explicitly as CAI, alongside turnoverType 1 for stock
        // coming in.
        batchInventoryLog.setBillType("CAI");
        batchInventoryLog.setTurnoverType(1);
        batchInventoryLog.setMpCode(resultDataDTO.getMpCode());
        batchInventoryLog.setMpName(resultDataDTO.getMpName());
        batchInventoryLog.setMpBarcode(resultDataDTO.getMpBarcode());
        batchInventoryLog.setMpMeasureUnit(resultDataDTO.getMpMeasureUnit());
        batchInventoryLog.setBeginNum(BigDecimal.ZERO);
        batchInventoryLog.setChangeNum(changeNum);
        batchInventoryLog.setEndNum(endNum);
        batchInventoryLog.setBeginWithTaxBcAmt(BigDecimal.ZERO);
        batchInventoryLog.setBeginWithoutTaxBcAmt(BigDecimal.ZERO);
        batchInventoryLog.setBeginTaxBcAmt(BigDecimal.ZERO);

        // The change amounts repeat the batch's unrounded end products, since the batch opens from
        // zero.
        batchInventoryLog.setChangeWithTaxBcAmt(endNum.multiply(resultDataDTO.getCostWithTaxUnitBcAmt()));
        batchInventoryLog.setChangeWithTaxAmt(endNum.multiply(resultDataDTO.getCostWithTaxUnitAmt()));
        batchInventoryLog.setChangeWithoutTaxBcAmt(endNum.multiply(resultDataDTO.getCostWithoutTaxUnitBcAmt()));
        batchInventoryLog.setChangeWithoutTaxAmt(endNum.multiply(resultDataDTO.getCostWithoutTaxUnitAmt()));
        batchInventoryLog.setChangeTaxBcAmt(changeTaxBcAmt);
        batchInventoryLog.setChangeTaxAmt(changeTaxAmt);

        batchInventoryLog.setEndWithTaxBcAmt(batchInventory.getEndWithTaxBcAmt());
        batchInventoryLog.setEndWithoutTaxBcAmt(batchInventory.getEndWithoutTaxBcAmt());
        batchInventoryLog.setEndTaxBcAmt(batchInventory.getEndTaxBcAmt());
        batchInventoryLog.setCostWithTaxUnitBcAmt(costWithTaxUnitAmt);
        batchInventoryLog.setCostWithoutTaxUnitBcAmt(costWithoutTaxUnitAmt);
        batchInventoryLog.setCostTaxRate(costTaxRate);
        batchInventoryLog.setMerchantCode(batchInventory.getMerchantCode());
        batchInventoryLog.setMerchantName(batchInventory.getMerchantName());
        batchInventoryLog.setStoreCode(batchInventory.getStoreCode());
        batchInventoryLog.setStoreName(batchInventory.getStoreName());
        batchInventoryLog.setCurrencyCode(resultDataDTO.getCurrencyCode());
        batchInventoryLog.setBcCurrencyCode(resultDataDTO.getBcCurrencyCode());
        batchInventoryLog.setExchangeRate(resultDataDTO.getExchangeRate());
        batchInventoryLog.setSupplierCode(resultDataDTO.getSupplierCode());
        batchInventoryLog.setSupplierName(resultDataDTO.getSupplierName());
        batchInventoryLog.setCreateSrcType(1);
        batchInventoryLog.setMpSpec(resultDataDTO.getMpSpec());

        // Common log fields are filled from the warehouse log by setFinBatchInventoryLogPO.
        this.batchInventoryManage.setFinBatchInventoryLogPO(batchInventoryLog, whseInvtLog);

        // The batch is inserted before its log row, and the warehouse log is marked 1 only once
        // both writes return.
        List<FinBatchInventoryPO> insertList = new ArrayList<>();
        insertList.add(batchInventory);
        this.batchInventoryManage.createBatchInvtAndSumInvtWithTx(insertList);
        List<FinBatchInventoryLogPO> insertLogList = new ArrayList<>();
        insertLogList.add(batchInventoryLog);
        this.batchInventoryManage.createBatchInvtLogWithSumInvtWithTx(insertLogList);
        whseInvtLog.setBatchInventoryCeateStatus(1);
        this.batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
    }

    /**
     * 出仓：按先进先出扣减批次库存
     */
    @Override
    public void caoWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {
        // CAO shares the positive-quantity check with the other outbound handlers.
        if (!checkData(whseInvtLog)) {
            return;
        }

        // Same oldest-first query as MO, restricted to the warehouse id and code, the product and
        // sum flag 2.
        FinBatchInventoryPO batchInvtQuery = new FinBatchInventoryPO();
        batchInvtQuery.setWarehouseId(whseInvtLog.getWarehouseId());
        batchInvtQuery.setWarehouseCode(whseInvtLog.getWarehouseCode());
        batchInvtQuery.setMpId(whseInvtLog.getMerchantProductId());
        batchInvtQuery.setMoreZero(true);
        batchInvtQuery.setOrderByCreateTimeAsc(true);
        batchInvtQuery.setInventorySumFlag(2);
        List<FinBatchInventoryPO> batchInvtList = this.batchInventoryManage.queryWsheBatchInvtListForUpdate(batchInvtQuery);

        // Unlike MO, an empty list and an insufficient total lead to different messages: the
        // insufficient case is handled inside this block, and the empty case is handled by the
        // else at the end.
        boolean isWhseBacthInvEnough = false;
        if (!CollectionUtils.isEmpty(batchInvtList)) {
            BigDecimal batchInvtEndSum = BigDecimal.ZERO;
            for (FinBatchInventoryPO batchInt : batchInvtList) {
                batchInvtEndSum = batchInvtEndSum.add(batchInt.getEndNum().abs());
            }
            if (batchInvtEndSum.compareTo(whseInvtLog.getStockNum()) >= 0) {
                isWhseBacthInvEnough = true;
            }

            // Too little batch stock: status -1 and the message are saved and the method returns
            // before any batch changes.
            if (!isWhseBacthInvEnough) {
                whseInvtLog.setBatchInventoryCeateStatus(-1);
                whseInvtLog.setBatchInventoryErrorMsg("批次库存不足，无法盘亏出库");
                this.batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
                return;
            }
            List<FinBatchInventoryLogPO> insertLogList = new ArrayList<>();
            List<FinBatchInventoryPO> updateList = new ArrayList<>();

            // The remaining quantity to take, kept positive.
            BigDecimal restNum = whseInvtLog.getStockNum().abs();

            for (FinBatchInventoryPO batchInv : batchInvtList) {
                // Begin values are taken before the batch object is modified below, so the log
                // shows the pre-change position.
                BigDecimal beginNum = batchInv.getEndNum().abs();
                BigDecimal changeNum = BigDecimal.ZERO;
                BigDecimal endNum = BigDecimal.ZERO;
                BigDecimal beginWithTaxBcAmt = batchInv.getEndWithTaxBcAmt();
                BigDecimal beginWithoutTaxBcAmt = batchInv.getEndWithoutTaxBcAmt();
                BigDecimal beginTaxBcAmt = batchInv.getEndTaxBcAmt();
                BigDecimal changeWithTaxAmt = BigDecimal.ZERO;
                BigDecimal changeWithTaxBcAmt = BigDecimal.ZERO;
                BigDecimal changeWithoutTaxAmt = BigDecimal.ZERO;
                BigDecimal changeWithoutTaxBcAmt = BigDecimal.ZERO;
                BigDecimal changeTaxAmt = BigDecimal.ZERO;
                BigDecimal changeTaxBcAmt = BigDecimal.ZERO;
                BigDecimal endWithTaxBcAmt = BigDecimal.ZERO;
                BigDecimal endWithoutTaxBcAmt = BigDecimal.ZERO;
                BigDecimal endTaxBcAmt = BigDecimal.ZERO;

                // Trace with batches of 3 and 10 and a request of 5: the first batch (3 < 5) is
                // drained and leaves 2; the second (10 ≥ 2) takes 2 and ends at 8.
                if (batchInv.getEndNum().compareTo(restNum) >= 0) {
                    // Partial take: the change quantity is the negated remainder, and each change
                    // amount is the negated unit cost times that quantity, or zero when the unit
                    // cost is null.
                    changeNum = restNum.negate();  //当前库存月末数量>=出库数量
                    endNum = beginNum.subtract(changeNum.abs());
                    //变动金额=单位成本*变动数量，取负
                    changeWithTaxAmt = FinNumUtils.to2Sacle(
                            (batchInv.getCostWithTaxUnitAmt() == null ? BigDecimal.ZERO : batchInv.getCostWithTaxUnitAmt().abs().multiply(changeNum.abs())).negate());
                    changeWithTaxBcAmt = FinNumUtils.to2Sacle(
                            (batchInv.getCostWithTaxUnitBcAmt() == null ? BigDecimal.ZERO : batchInv.getCostWithTaxUnitBcAmt().abs().multiply(changeNum.abs())).negate());
                    changeWithoutTaxAmt = FinNumUtils.to2Sacle(
                            (batchInv.getCostWithoutTaxUnitAmt() == null ? BigDecimal.ZERO : batchInv.getCostWithoutTaxUnitAmt().abs().multiply(changeNum.abs())).negate());
                    changeWithoutTaxBcAmt = FinNumUtils.to2Sacle(
                            (batchInv.getCostWithoutTaxUnitBcAmt() == null ? BigDecimal.ZERO : batchInv.getCostWithoutTaxUnitBcAmt().abs().multiply(changeNum.abs())).negate());
                    changeTaxAmt = changeWithTaxAmt.subtract(changeWithoutTaxAmt);
                    changeTaxBcAmt = changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);

                    //月末金额=月初金额+变动金额
                    endWithTaxBcAmt = batchInv.getEndWithTaxBcAmt() == null ? BigDecimal.ZERO : batchInv.getEndWithTaxBcAmt().subtract(changeWithTaxBcAmt.abs());
                    // The end amounts are the stored amounts less the absolute change; a null
                    // stored amount gives zero.
                    endWithoutTaxBcAmt = batchInv.getEndWithoutTaxBcAmt() == null ? BigDecimal.ZERO : batchInv.getEndWithoutTaxBcAmt().subtract(changeWithoutTaxBcAmt.abs());
                    endTaxBcAmt = endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);

                    batchInv.setEndNum(endNum);
                    batchInv.setEndWithTaxBcAmt(endWithTaxBcAmt);
                    batchInv.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
                    batchInv.setEndTaxBcAmt(endTaxBcAmt);
                } else {
                    // Full drain: the change equals the negated stored quantity and amounts, the
                    // end is zero, and the non-Bc change amounts stay at their initial zero.
                    changeNum = batchInv.getEndNum() == null ? BigDecimal.ZERO : batchInv.getEndNum().negate(); //当前库存月末数量<出库数量，金额全清空
                    endNum = beginNum.subtract(changeNum.abs());
                    changeWithTaxBcAmt = batchInv.getEndWithTaxBcAmt() == null ? BigDecimal.ZERO : batchInv.getEndWithTaxBcAmt().negate();
                    changeWithoutTaxBcAmt = batchInv.getEndWithoutTaxBcAmt() == null ? BigDecimal.ZERO : batchInv.getEndWithoutTaxBcAmt().negate();
                    changeTaxBcAmt = changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);

                    endWithTaxBcAmt = BigDecimal.ZERO;
                    endWithoutTaxBcAmt = BigDecimal.ZERO;
                    endTaxBcAmt = endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);

                    batchInv.setEndNum(endNum);
                    batchInv.setEndWithTaxBcAmt(endWithTaxBcAmt);
                    batchInv.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
                    batchInv.setEndTaxBcAmt(endTaxBcAmt);
                }
                // Each visited batch is queued whichever branch it took; later batches are left
                // out.
                updateList.add(batchInv);

                //批次库存流水
                FinBatchInventoryLogPO batchInventoryLog = new FinBatchInventoryLogPO();
                batchInventoryLog.setBatchInventoryNo(batchInv.getBatchInventoryNo());
                batchInventoryLog.setBatchInventoryId(batchInv.getId());
                // The log is tagged as outbound with turnoverType 2 and bill type CAO; unlike MO,
                // no currency name is copied here.
                batchInventoryLog.setTurnoverType(2);
                batchInventoryLog.setBillType("CAO");
                batchInventoryLog.setMpCode(batchInv.getMpCode());
                batchInventoryLog.setMpName(batchInv.getMpName());
                batchInventoryLog.setMpBarcode(batchInv.getMpBarcode());
                batchInventoryLog.setMpMeasureUnit(batchInv.getMpMeasureUnit());
                batchInventoryLog.setBeginNum(beginNum);
                batchInventoryLog.setChangeNum(changeNum);
                batchInventoryLog.setEndNum(endNum);
                batchInventoryLog.setBeginWithTaxBcAmt(beginWithTaxBcAmt);
                batchInventoryLog.setBeginWithoutTaxBcAmt(beginWithoutTaxBcAmt);
                batchInventoryLog.setBeginTaxBcAmt(beginTaxBcAmt);
                batchInventoryLog.setChangeWithTaxAmt(changeWithTaxAmt);
                batchInventoryLog.setChangeWithTaxBcAmt(changeWithTaxBcAmt);
                batchInventoryLog.setChangeWithoutTaxAmt(changeWithoutTaxAmt);
                batchInventoryLog.setChangeWithoutTaxBcAmt(changeWithoutTaxBcAmt);
                batchInventoryLog.setChangeTaxAmt(changeTaxAmt);
                batchInventoryLog.setChangeTaxBcAmt(changeTaxBcAmt);
                batchInventoryLog.setEndWithTaxBcAmt(endWithTaxBcAmt);
                batchInventoryLog.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
                batchInventoryLog.setEndTaxBcAmt(endTaxBcAmt);
                batchInventoryLog.setCostWithTaxUnitBcAmt(batchInv.getCostWithTaxUnitAmt());
                batchInventoryLog.setCostWithoutTaxUnitBcAmt(batchInv.getCostWithoutTaxUnitAmt());
                batchInventoryLog.setCostTaxRate(batchInv.getCostTaxRate());
                batchInventoryLog.setMerchantCode(batchInv.getMerchantCode());
                batchInventoryLog.setMerchantName(batchInv.getMerchantName());
                batchInventoryLog.setSupplierCode(batchInv.getSupplierCode());
                batchInventoryLog.setSupplierName(batchInv.getSupplierName());
                batchInventoryLog.setStoreCode(batchInv.getStoreCode());
                batchInventoryLog.setStoreName(batchInv.getStoreName());
                batchInventoryLog.setCurrencyCode(batchInv.getCurrencyCode());
                batchInventoryLog.setBcCurrencyCode(batchInv.getBcCurrencyCode());
                batchInventoryLog.setExchangeRate(batchInv.getExchangeRate());
                batchInventoryLog.setCreateSrcType(1);
                batchInventoryLog.setMpSpec(batchInv.getMpSpec());
                // Remaining common fields come from setFinBatchInventoryLogPO.
                this.batchInventoryManage.setFinBatchInventoryLogPO(batchInventoryLog, whseInvtLog);
                insertLogList.add(batchInventoryLog);

                // The partial branch makes the change equal the remainder, which ends the loop;
                // otherwise the drained quantity is subtracted, for example 5 − 3 = 2.
                if (changeNum.abs().compareTo(restNum) >= 0) {
                    break;
                }
                restNum = restNum.subtract(changeNum.abs());
            }

            // Batch updates, then log inserts, then status 1 on the warehouse log, all only on the
            // path where stock was sufficient.
            this.batchInventoryManage.updateBatchInvtAndSumInvtWithTx(updateList);
            this.batchInventoryManage.createBatchInvtLogWithSumInvtWithTx(insertLogList);
            whseInvtLog.setBatchInventoryCeateStatus(1);
            this.batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
        } else {
            // No candidate batch at all: the warehouse log gets -1 and a not-found message, and
            // nothing else is written.
            whseInvtLog.setBatchInventoryCeateStatus(-1);
            whseInvtLog.setBatchInventoryErrorMsg("找不到原批次数据");
            this.batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
        }
    }

    /**
     * 入仓：新建 SKI 批次库存
     */
    @Override
    public void skiWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {
        // SKI starts with the same zero-quantity check as MI and CAI.
        if (!checkData(whseInvtLog)) {
            return;
        }

        // The first PO batch for the warehouse and product supplies the cost of the new SKI batch.
        FinBatchInventoryPO query = new FinBatchInventoryPO();
        query.setWarehouseId(whseInvtLog.getWarehouseId());
        query.setMpId(whseInvtLog.getMerchantProductId());
        query.setBillType("PO");
        List<FinBatchInventoryPO> finBatchInventoryList = this.batchInventoryManage.queryBatchInventoryList(query);

        FinBatchInventoryPO resultDataDTO = null;
        // With no PO batch, the template gets a zero tax rate, prices from setProductPrice,
        // product and merchant fields, the log's currencies and an exchange rate of one.
        if (CollectionUtils.isEmpty(finBatchInventoryList)) {
            resultDataDTO = new FinBatchInventoryPO();
            resultDataDTO.setCostTaxRate(BigDecimal.ZERO);

            List<Long> mpIdList = new ArrayList<>(Arrays.asList(whseInvtLog.getMerchantProductId()));
            this.batchInventoryManage.setProductPrice(whseInvtLog, resultDataDTO);

            ProductDTO productDTO = new ProductDTO();
            productDTO.setMpIds(mpIdList);
            productDTO.setCurrentPage(1);
            productDTO.setItemsPerPage(mpIdList.size());
            List<ProductDTO> resultProductList = productServiceFacade.queryProductList(productDTO);

            // Only code, name, barcode and store are copied on this path, so unit and spec stay
            // null on a template-priced SKI batch.
            if (!CollectionUtils.isEmpty(resultProductList)) {
                ProductDTO pd = resultProductList.get(0);
                resultDataDTO.setMpCode(pd.getMpCode());
                resultDataDTO.setMpName(pd.getMpName());
                resultDataDTO.setMpBarcode(pd.getMpBarcode());
                resultDataDTO.setStoreId(pd.getStoreId());
            }

            // A null merchant response leaves merchant code and name unset.
            MerchantGetMerchantInfoByIdResponse merchantDTO = this.merchantServiceFacade.queryMerchantById(whseInvtLog.getMerchantId());
            if (merchantDTO != null) {
                resultDataDTO.setMerchantCode(merchantDTO.getMerchantCode());
                resultDataDTO.setMerchantName(merchantDTO.getMerchantName());
            }
            resultDataDTO.setCurrencyCode(whseInvtLog.getCurrencyCode());
            resultDataDTO.setBcCurrencyCode(whseInvtLog.getBcCurrencyCode());
            resultDataDTO.setExchangeRate(BigDecimal.ONE);
        } else {
            resultDataDTO = finBatchInventoryList.get(0);
        }

        // The incoming quantity is both the change and the closing quantity of the new batch.
        whseInvtLog.setStockNum(whseInvtLog.getStockNum().abs());
        BigDecimal changeNum = whseInvtLog.getStockNum().abs();
        BigDecimal endNum = whseInvtLog.getStockNum().abs();
        // Rounded change amounts feed the tax fields and the batch end tax; null unit costs throw
        // here.
        BigDecimal changeWithTaxAmt = FinNumUtils.to2Sacle(resultDataDTO.getCostWithTaxUnitAmt().abs().multiply(changeNum));
        BigDecimal changeWithTaxBcAmt = FinNumUtils.to2Sacle(resultDataDTO.getCostWithTaxUnitBcAmt().abs().multiply(changeNum));
        BigDecimal changeWithoutTaxAmt = FinNumUtils.to2Sacle(resultDataDTO.getCostWithoutTaxUnitAmt().abs().multiply(changeNum));
        BigDecimal changeWithoutTaxBcAmt = FinNumUtils.to2Sacle(resultDataDTO.getCostWithoutTaxUnitBcAmt().abs().multiply(changeNum));
        BigDecimal changeTaxAmt = changeWithTaxAmt.subtract(changeWithoutTaxAmt);
        BigDecimal changeTaxBcAmt = changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);

        BigDecimal endWithTaxBcAmt = changeWithTaxBcAmt;
        BigDecimal endWithoutTaxBcAmt = changeWithoutTaxBcAmt;
        BigDecimal endTaxBcAmt = endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);

        // The unit costs recorded on the log are to6Sacle values of the absolute source costs.
        BigDecimal costWithTaxUnitAmt = FinNumUtils.to6Sacle(resultDataDTO.getCostWithTaxUnitAmt().abs());
        BigDecimal costWithoutTaxUnitAmt = FinNumUtils.to6Sacle(resultDataDTO.getCostWithoutTaxUnitAmt().abs());
        BigDecimal costTaxRate = resultDataDTO.getCostTaxRate();

        FinBatchInventoryPO batchInventory = new FinBatchInventoryPO();
        // The id and the string batch number come from separate getUUID calls.
        batchInventory.setId(DBAspect.getUUID());
        batchInventory.setBatchInventoryNo(String.valueOf(DBAspect.getUUID()));
        batchInventory.setWarehouseInventoryId(whseInvtLog.getImWarehouseRealStockId());
        batchInventory.setWarehouseInventoryLogId(whseInvtLog.getId());
        // The batch is tagged SKI, with businessCode taken from the warehouse log's bill type.
        batchInventory.setBillType("SKI");
        batchInventory.setBillCode(whseInvtLog.getBillCode());
        batchInventory.setBusinessCode(whseInvtLog.getBillType());
        batchInventory.setMpId(whseInvtLog.getMerchantProductId());
        batchInventory.setMpCode(resultDataDTO.getMpCode());
        batchInventory.setMpName(resultDataDTO.getMpName());
        batchInventory.setMpBarcode(resultDataDTO.getMpBarcode());
        batchInventory.setMpMeasureUnit(resultDataDTO.getMpMeasureUnit());
        batchInventory.setEndNum(endNum);

        // The batch keeps the source's four unit costs as read, and its tax rate is zero on the
        // template path.
        batchInventory.setCostWithTaxUnitBcAmt(resultDataDTO.getCostWithTaxUnitBcAmt());
        batchInventory.setCostWithTaxUnitAmt(resultDataDTO.getCostWithTaxUnitAmt());
        batchInventory.setCostWithoutTaxUnitBcAmt(resultDataDTO.getCostWithoutTaxUnitBcAmt());
        batchInventory.setCostWithoutTaxUnitAmt(resultDataDTO.getCostWithoutTaxUnitAmt());
        batchInventory.setCostTaxRate(costTaxRate);
        // As in CAI, the end amounts are plain products, while the end tax comes from the rounded
        // Bc change amounts.
        batchInventory.setEndWithTaxBcAmt(endNum.multiply(resultDataDTO.getCostWithTaxUnitBcAmt()));
        batchInventory.setEndWithoutTaxBcAmt(endNum.multiply(resultDataDTO.getCostWithoutTaxUnitBcAmt()));
        batchInventory.setEndTaxBcAmt(endTaxBcAmt);

        batchInventory.setWarehouseId(whseInvtLog.getWarehouseId());
        batchInventory.setWarehouseCode(whseInvtLog.getWarehouseCode());
        batchInventory.setWarehouseName(whseInvtLog.getWarehouseName());
        batchInventory.setInventoryOrgCode(whseInvtLog.getInventoryCode());
        batchInventory.setInventoryOrgName(whseInvtLog.getInventoryName());
        batchInventory.setMerchantId(whseInvtLog.getMerchantId());
        batchInventory.setMerchantCode(resultDataDTO.getMerchantCode());
        batchInventory.setMerchantName(resultDataDTO.getMerchantName());
        batchInventory.setStoreId(resultDataDTO.getStoreId());
        batchInventory.setStoreCode(resultDataDTO.getStoreCode());
        batchInventory.setStoreName(resultDataDTO.getStoreName());
        batchInventory.setCurrencyCode(resultDataDTO.getCurrencyCode());
        batchInventory.setBcCurrencyCode(resultDataDTO.getBcCurrencyCode());
        batchInventory.setExchangeRate(resultDataDTO.getExchangeRate());
        batchInventory.setSupplierCode(resultDataDTO.getSupplierCode());
        batchInventory.setSupplierName(resultDataDTO.getSupplierName());
        batchInventory.setCreateSrcType(1);
        // Sum flag 2 matches the outbound queries' filter, so this batch can be drained later.
        batchInventory.setInventorySumFlag(2);
        batchInventory.setMpSpec(resultDataDTO.getMpSpec());

        FinBatchInventoryLogPO batchInventoryLog = new FinBatchInventoryLogPO();
        batchInventoryLog.setBatchInventoryNo(batchInventory.getBatchInventoryNo());
        batchInventoryLog.setBatchInventoryId(batchInventory.getId());
        // The log is tagged SKI with turnoverType 1.
        batchInventoryLog.setBillType("SKI");
        batchInventoryLog.setTurnoverType(1);
        batchInventoryLog.setMpCode(resultDataDTO.getMpCode());
        batchInventoryLog.setMpName(resultDataDTO.getMpName());
        batchInventoryLog.setMpBarcode(resultDataDTO.getMpBarcode());
        batchInventoryLog.setMpMeasureUnit(resultDataDTO.getMpMeasureUnit());
        batchInventoryLog.setBeginNum(BigDecimal.ZERO);
        batchInventoryLog.setChangeNum(changeNum);
        batchInventoryLog.setEndNum(endNum);
        batchInventoryLog.setBeginWithTaxBcAmt(BigDecimal.ZERO);
        batchInventoryLog.setBeginWithoutTaxBcAmt(BigDecimal.ZERO);
        batchInventoryLog.setBeginTaxBcAmt(BigDecimal.ZERO);

        // The change amounts equal the batch's unrounded end amounts, since begin is zero.
        batchInventoryLog.setChangeWithTaxBcAmt(endNum.multiply(resultDataDTO.getCostWithTaxUnitBcAmt()));
        batchInventoryLog.setChangeWithTaxAmt(endNum.multiply(resultDataDTO.getCostWithTaxUnitAmt()));
        batchInventoryLog.setChangeWithoutTaxBcAmt(endNum.multiply(resultDataDTO.getCostWithoutTaxUnitBcAmt()));
        batchInventoryLog.setChangeWithoutTaxAmt(endNum.multiply(resultDataDTO.getCostWithoutTaxUnitAmt()));
        batchInventoryLog.setChangeTaxBcAmt(changeTaxBcAmt);
        batchInventoryLog.setChangeTaxAmt(changeTaxAmt);

        batchInventoryLog.setEndWithTaxBcAmt(batchInventory.getEndWithTaxBcAmt());
        batchInventoryLog.setEndWithoutTaxBcAmt(batchInventory.getEndWithoutTaxBcAmt());
        batchInventoryLog.setEndTaxBcAmt(batchInventory.getEndTaxBcAmt());
        batchInventoryLog.setCostWithTaxUnitBcAmt(costWithTaxUnitAmt);
        batchInventoryLog.setCostWithoutTaxUnitBcAmt(costWithoutTaxUnitAmt);
        batchInventoryLog.setCostTaxRate(costTaxRate);
        batchInventoryLog.setMerchantCode(batchInventory.getMerchantCode());
        batchInventoryLog.setMerchantName(batchInventory.getMerchantName());
        batchInventoryLog.setStoreCode(batchInventory.getStoreCode());
        batchInventoryLog.setStoreName(batchInventory.getStoreName());
        batchInventoryLog.setCurrencyCode(resultDataDTO.getCurrencyCode());
        batchInventoryLog.setBcCurrencyCode(resultDataDTO.getBcCurrencyCode());
        batchInventoryLog.setExchangeRate(resultDataDTO.getExchangeRate());
        batchInventoryLog.setSupplierCode(resultDataDTO.getSupplierCode());
        batchInventoryLog.setSupplierName(resultDataDTO.getSupplierName());
        batchInventoryLog.setCreateSrcType(1);
        batchInventoryLog.setMpSpec(resultDataDTO.getMpSpec());

        // Common log fields are filled from the warehouse log.
        this.batchInventoryManage.setFinBatchInventoryLogPO(batchInventoryLog, whseInvtLog);

        // Insert order: the batch, then its log row, then status 1 on the warehouse log.
        List<FinBatchInventoryPO> insertList = new ArrayList<>();
        insertList.add(batchInventory);
        this.batchInventoryManage.createBatchInvtAndSumInvtWithTx(insertList);
        List<FinBatchInventoryLogPO> insertLogList = new ArrayList<>();
        insertLogList.add(batchInventoryLog);
        this.batchInventoryManage.createBatchInvtLogWithSumInvtWithTx(insertLogList);
        whseInvtLog.setBatchInventoryCeateStatus(1);
        this.batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
    }

    /**
     * 出仓：按先进先出扣减批次库存
     */
    @Override
    public void skoWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {
        // SKO rejects a zero quantity through checkData before reading any batch.
        if (!checkData(whseInvtLog)) {
            return;
        }

        // Candidate batches are those of the warehouse and product with sum flag 2, requested
        // oldest first.
        FinBatchInventoryPO batchInvtQuery = new FinBatchInventoryPO();
        batchInvtQuery.setWarehouseId(whseInvtLog.getWarehouseId());
        batchInvtQuery.setWarehouseCode(whseInvtLog.getWarehouseCode());
        batchInvtQuery.setMpId(whseInvtLog.getMerchantProductId());
        batchInvtQuery.setMoreZero(true);
        batchInvtQuery.setOrderByCreateTimeAsc(true);
        batchInvtQuery.setInventorySumFlag(2);
        List<FinBatchInventoryPO> batchInvtList = this.batchInventoryManage.queryWsheBatchInvtListForUpdate(batchInvtQuery);

        // The sufficiency check is the sum of absolute end quantities against the positive
        // request.
        boolean isWhseBacthInvEnough = false;
        if (!CollectionUtils.isEmpty(batchInvtList)) {
            BigDecimal batchInvtEndSum = BigDecimal.ZERO;
            for (FinBatchInventoryPO batchInt : batchInvtList) {
                batchInvtEndSum = batchInvtEndSum.add(batchInt.getEndNum().abs());
            }
            if (batchInvtEndSum.compareTo(whseInvtLog.getStockNum()) >= 0) {
                isWhseBacthInvEnough = true;
            }
            // Insufficient stock saves -1 and a message and returns with no batch change.
            if (!isWhseBacthInvEnough) {
                whseInvtLog.setBatchInventoryCeateStatus(-1);
                whseInvtLog.setBatchInventoryErrorMsg("批次库存不足，无法盘亏出库");
                this.batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
                return;
            }
            List<FinBatchInventoryLogPO> insertLogList = new ArrayList<>();
            List<FinBatchInventoryPO> updateList = new ArrayList<>();

            // The remainder starts at the full request and drops by each drained batch.
            BigDecimal restNum = whseInvtLog.getStockNum().abs();
            for (FinBatchInventoryPO batchInv : batchInvtList) {
                BigDecimal beginNum = batchInv.getEndNum().abs();
                BigDecimal changeNum = BigDecimal.ZERO;
                BigDecimal endNum = BigDecimal.ZERO;
                BigDecimal beginWithTaxBcAmt = batchInv.getEndWithTaxBcAmt();
                BigDecimal beginWithoutTaxBcAmt = batchInv.getEndWithoutTaxBcAmt();
                BigDecimal beginTaxBcAmt = batchInv.getEndTaxBcAmt();
                BigDecimal changeWithTaxAmt = BigDecimal.ZERO;
                BigDecimal changeWithTaxBcAmt = BigDecimal.ZERO;
                BigDecimal changeWithoutTaxAmt = BigDecimal.ZERO;
                BigDecimal changeWithoutTaxBcAmt = BigDecimal.ZERO;
                BigDecimal changeTaxAmt = BigDecimal.ZERO;
                BigDecimal changeTaxBcAmt = BigDecimal.ZERO;
                BigDecimal endWithTaxBcAmt = BigDecimal.ZERO;
                BigDecimal endWithoutTaxBcAmt = BigDecimal.ZERO;
                BigDecimal endTaxBcAmt = BigDecimal.ZERO;

                // The branch choice compares the stored end quantity with the remainder: at least
                // the remainder means a partial take, less means the batch is emptied.
                if (batchInv.getEndNum().compareTo(restNum) >= 0) {
                    changeNum = restNum.negate();  //当前库存月末数量>=出库数量
                    endNum = beginNum.subtract(changeNum.abs());
                    //变动金额=单位成本*变动数量，取负
                    changeWithTaxAmt = FinNumUtils.to2Sacle(
                            (batchInv.getCostWithTaxUnitAmt() == null ? BigDecimal.ZERO : batchInv.getCostWithTaxUnitAmt().abs().multiply(changeNum.abs())).negate());
                    changeWithTaxBcAmt = FinNumUtils.to2Sacle(
                            (batchInv.getCostWithTaxUnitBcAmt() == null ? BigDecimal.ZERO : batchInv.getCostWithTaxUnitBcAmt().abs().multiply(changeNum.abs())).negate());
                    changeWithoutTaxAmt = FinNumUtils.to2Sacle(
                            (batchInv.getCostWithoutTaxUnitAmt() == null ? BigDecimal.ZERO : batchInv.getCostWithoutTaxUnitAmt().abs().multiply(changeNum.abs())).negate());
                    changeWithoutTaxBcAmt = FinNumUtils.to2Sacle(
                            (batchInv.getCostWithoutTaxUnitBcAmt() == null ? BigDecimal.ZERO : batchInv.getCostWithoutTaxUnitBcAmt().abs().multiply(changeNum.abs())).negate());
                    changeTaxAmt = changeWithTaxAmt.subtract(changeWithoutTaxAmt);
                    changeTaxBcAmt = changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);

                    //月末金额=月初金额+变动金额
                    endWithTaxBcAmt = batchInv.getEndWithTaxBcAmt() == null ? BigDecimal.ZERO : batchInv.getEndWithTaxBcAmt().subtract(changeWithTaxBcAmt.abs());
                    // The end amounts are the stored amounts less the absolute change, and zero
                    // when the stored amount is null.
                    endWithoutTaxBcAmt = batchInv.getEndWithoutTaxBcAmt() == null ? BigDecimal.ZERO : batchInv.getEndWithoutTaxBcAmt().subtract(changeWithoutTaxBcAmt.abs());
                    endTaxBcAmt = endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);

                    batchInv.setEndNum(endNum);
                    batchInv.setEndWithTaxBcAmt(endWithTaxBcAmt);
                    batchInv.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
                    batchInv.setEndTaxBcAmt(endTaxBcAmt);
                } else {
                    // When a batch is emptied, its stored Bc amounts are negated into the change
                    // and its end values are set to zero.
                    changeNum = batchInv.getEndNum() == null ? BigDecimal.ZERO : batchInv.getEndNum().negate(); //当前库存月末数量<出库数量，金额全清空
                    endNum = beginNum.subtract(changeNum.abs());
                    changeWithTaxBcAmt = batchInv.getEndWithTaxBcAmt() == null ? BigDecimal.ZERO : batchInv.getEndWithTaxBcAmt().negate();
                    changeWithoutTaxBcAmt = batchInv.getEndWithoutTaxBcAmt() == null ? BigDecimal.ZERO : batchInv.getEndWithoutTaxBcAmt().negate();
                    changeTaxBcAmt = changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);

                    endWithTaxBcAmt = BigDecimal.ZERO;
                    endWithoutTaxBcAmt = BigDecimal.ZERO;
                    endTaxBcAmt = endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);

                    batchInv.setEndNum(endNum);
                    batchInv.setEndWithTaxBcAmt(endWithTaxBcAmt);
                    batchInv.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
                    batchInv.setEndTaxBcAmt(endTaxBcAmt);
                }
                // Only batches the loop reached are queued for update.
                updateList.add(batchInv);

                //批次库存流水
                FinBatchInventoryLogPO batchInventoryLog = new FinBatchInventoryLogPO();
                batchInventoryLog.setBatchInventoryNo(batchInv.getBatchInventoryNo());
                batchInventoryLog.setBatchInventoryId(batchInv.getId());
                batchInventoryLog.setTurnoverType(2);
                batchInventoryLog.setBillType("SKI");
                batchInventoryLog.setMpCode(batchInv.getMpCode());
                batchInventoryLog.setMpName(batchInv.getMpName());
                batchInventoryLog.setMpBarcode(batchInv.getMpBarcode());
                batchInventoryLog.setMpMeasureUnit(batchInv.getMpMeasureUnit());
                batchInventoryLog.setBeginNum(beginNum);
                batchInventoryLog.setChangeNum(changeNum);
                batchInventoryLog.setEndNum(endNum);
                batchInventoryLog.setBeginWithTaxBcAmt(beginWithTaxBcAmt);
                batchInventoryLog.setBeginWithoutTaxBcAmt(beginWithoutTaxBcAmt);
                batchInventoryLog.setBeginTaxBcAmt(beginTaxBcAmt);
                batchInventoryLog.setChangeWithTaxAmt(changeWithTaxAmt);
                batchInventoryLog.setChangeWithTaxBcAmt(changeWithTaxBcAmt);
                batchInventoryLog.setChangeWithoutTaxAmt(changeWithoutTaxAmt);
                batchInventoryLog.setChangeWithoutTaxBcAmt(changeWithoutTaxBcAmt);
                batchInventoryLog.setChangeTaxAmt(changeTaxAmt);
                batchInventoryLog.setChangeTaxBcAmt(changeTaxBcAmt);
                batchInventoryLog.setEndWithTaxBcAmt(endWithTaxBcAmt);
                batchInventoryLog.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
                batchInventoryLog.setEndTaxBcAmt(endTaxBcAmt);
                batchInventoryLog.setCostWithTaxUnitBcAmt(batchInv.getCostWithTaxUnitAmt());
                batchInventoryLog.setCostWithoutTaxUnitBcAmt(batchInv.getCostWithoutTaxUnitAmt());
                batchInventoryLog.setCostTaxRate(batchInv.getCostTaxRate());
                batchInventoryLog.setMerchantCode(batchInv.getMerchantCode());
                batchInventoryLog.setMerchantName(batchInv.getMerchantName());
                batchInventoryLog.setSupplierCode(batchInv.getSupplierCode());
                batchInventoryLog.setSupplierName(batchInv.getSupplierName());
                batchInventoryLog.setStoreCode(batchInv.getStoreCode());
                batchInventoryLog.setStoreName(batchInv.getStoreName());
                batchInventoryLog.setCurrencyCode(batchInv.getCurrencyCode());
                batchInventoryLog.setBcCurrencyCode(batchInv.getBcCurrencyCode());
                batchInventoryLog.setExchangeRate(batchInv.getExchangeRate());
                batchInventoryLog.setCreateSrcType(1);
                batchInventoryLog.setMpSpec(batchInv.getMpSpec());
                // Remaining common fields come from setFinBatchInventoryLogPO, as in the other
                // outbound handlers.
                this.batchInventoryManage.setFinBatchInventoryLogPO(batchInventoryLog, whseInvtLog);
                insertLogList.add(batchInventoryLog);

                // The partial branch ends the loop; a drained batch lowers the remainder by its
                // quantity.
                if (changeNum.abs().compareTo(restNum) >= 0) {
                    break;
                }
                restNum = restNum.subtract(changeNum.abs());
            }

            // Writes happen only after the whole loop, so a failure inside the loop leaves no
            // partial write from this method.
            this.batchInventoryManage.updateBatchInvtAndSumInvtWithTx(updateList);
            this.batchInventoryManage.createBatchInvtLogWithSumInvtWithTx(insertLogList);
            whseInvtLog.setBatchInventoryCeateStatus(1);
            this.batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
        } else {
            // An empty candidate list gets -1 and a not-found message.
            whseInvtLog.setBatchInventoryCeateStatus(-1);
            whseInvtLog.setBatchInventoryErrorMsg("找不到原批次数据");
            this.batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
        }
    }

    /**
     * 领用单出库：按先进先出扣减批次库存
     */
    @Override
    public void rooWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {
        // This check is written inline rather than through checkData, and unlike checkData it also
        // sets status -1 before saving.
        whseInvtLog.setStockNum(whseInvtLog.getStockNum().abs());
        if (whseInvtLog.getStockNum().compareTo(BigDecimal.ZERO) == 0) {
            whseInvtLog.setBatchInventoryCeateStatus(-1);
            whseInvtLog.setBatchInventoryErrorMsg("数据异常，无法处理");
            this.batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
            return;
        }

        // Candidates are chosen as in the other outbound handlers: same warehouse and product, sum
        // flag 2, oldest first.
        FinBatchInventoryPO batchInvtQuery = new FinBatchInventoryPO();
        batchInvtQuery.setWarehouseId(whseInvtLog.getWarehouseId());
        batchInvtQuery.setWarehouseCode(whseInvtLog.getWarehouseCode());
        batchInvtQuery.setMpId(whseInvtLog.getMerchantProductId());
        batchInvtQuery.setMoreZero(true);
        batchInvtQuery.setOrderByCreateTimeAsc(true);
        batchInvtQuery.setInventorySumFlag(2);
        List<FinBatchInventoryPO> batchInvtList = this.batchInventoryManage.queryWsheBatchInvtListForUpdate(batchInvtQuery);

        // Batch end quantities are summed as absolute values and compared with the positive
        // request.
        boolean isWhseBacthInvEnough = false;
        if (!CollectionUtils.isEmpty(batchInvtList)) {
            BigDecimal batchInvtEndSum = BigDecimal.ZERO;
            for (FinBatchInventoryPO batchInt : batchInvtList) {
                batchInvtEndSum = batchInvtEndSum.add(batchInt.getEndNum().abs());
            }
            if (batchInvtEndSum.compareTo(whseInvtLog.getStockNum()) >= 0) {
                isWhseBacthInvEnough = true;
            }
        }

        // An empty or insufficient batch list saves -1 with the receive-use message and stops.
        if (!isWhseBacthInvEnough) {
            whseInvtLog.setBatchInventoryCeateStatus(-1);
            whseInvtLog.setBatchInventoryErrorMsg("批次库存不足，领用单无法出库");
            this.batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
            return;
        }

        List<FinBatchInventoryLogPO> insertLogList = new ArrayList<>();
        List<FinBatchInventoryPO> updateList = new ArrayList<>();


        if (isWhseBacthInvEnough) {
            // The remainder to issue, kept positive.
            BigDecimal restNum = whseInvtLog.getStockNum().abs();
            for (FinBatchInventoryPO batchInv : batchInvtList) {

                BigDecimal beginNum = batchInv.getEndNum().abs();
                BigDecimal changeNum = BigDecimal.ZERO;
                BigDecimal endNum = BigDecimal.ZERO;
                // Despite their names, these three hold the Bc end amounts as they stood before
                // this issue.
                BigDecimal beginWithTaxAmt = batchInv.getEndWithTaxBcAmt();
                BigDecimal beginWithoutTaxAmt = batchInv.getEndWithoutTaxBcAmt();
                BigDecimal beginTaxAmt = batchInv.getEndTaxBcAmt();
                BigDecimal changeWithTaxAmt = BigDecimal.ZERO;
                BigDecimal changeWithTaxBcAmt = BigDecimal.ZERO;
                BigDecimal changeWithoutTaxAmt = BigDecimal.ZERO;
                BigDecimal changeWithoutTaxBcAmt = BigDecimal.ZERO;
                BigDecimal changeTaxAmt = BigDecimal.ZERO;
                BigDecimal changeTaxBcAmt = BigDecimal.ZERO;
                BigDecimal endWithTaxAmt = BigDecimal.ZERO;
                BigDecimal endWithoutTaxAmt = BigDecimal.ZERO;
                BigDecimal endTaxAmt = BigDecimal.ZERO;

                // The stored end quantity is compared with the remainder: enough means a partial
                // take, too little means the batch is emptied.
                if (batchInv.getEndNum().compareTo(restNum) >= 0) {
                    changeNum = restNum.negate();
                    endNum = beginNum.subtract(changeNum.abs());
                    // Unlike MO, CAO and SKO, these lines have no null guard, so a null unit cost
                    // throws NullPointerException. With a unit of 11.3 and 2 units the change is
                    // -22.6.
                    changeWithTaxAmt = FinNumUtils.to2Sacle(batchInv.getCostWithTaxUnitAmt().abs().multiply(changeNum.abs()).negate());
                    changeWithTaxBcAmt = FinNumUtils.to2Sacle(batchInv.getCostWithTaxUnitBcAmt().abs().multiply(changeNum.abs()).negate());
                    changeWithoutTaxAmt = FinNumUtils.to2Sacle(batchInv.getCostWithoutTaxUnitAmt().abs().multiply(changeNum.abs()).negate());
                    changeWithoutTaxBcAmt = FinNumUtils.to2Sacle(batchInv.getCostWithoutTaxUnitBcAmt().abs().multiply(changeNum.abs()).negate());
                    changeTaxAmt = changeWithTaxAmt.subtract(changeWithoutTaxAmt);
                    changeTaxBcAmt = changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);

                    // The end amounts here are the stored Bc ends less the absolute Bc change, for
                    // example 90.4 − 22.6 = 67.8.
                    endWithTaxAmt = batchInv.getEndWithTaxBcAmt().subtract(changeWithTaxBcAmt.abs());
                    endWithoutTaxAmt = batchInv.getEndWithoutTaxBcAmt().subtract(changeWithoutTaxBcAmt.abs());
                    endTaxAmt = endWithTaxAmt.subtract(endWithoutTaxAmt);

                    batchInv.setEndNum(endNum);
                    batchInv.setEndWithTaxBcAmt(endWithTaxAmt);
                    batchInv.setEndWithoutTaxBcAmt(endWithoutTaxAmt);
                    batchInv.setEndTaxBcAmt(endTaxAmt);
                } else { //月末变成0全变动
                    // When the batch is emptied, the end quantity is set to zero directly, and the
                    // Bc change amounts are the negated stored ends.
                    changeNum = batchInv.getEndNum().negate();
                    endNum = BigDecimal.ZERO;
                    changeWithTaxBcAmt = batchInv.getEndWithTaxBcAmt().negate();
                    changeWithoutTaxBcAmt = batchInv.getEndWithoutTaxBcAmt().negate();
                    changeTaxBcAmt = changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);
                    // Both non-Bc change amounts are still zero in this branch, so this tax is
                    // zero too.
                    changeTaxAmt = changeWithTaxAmt.subtract(changeWithoutTaxAmt);
                    endWithTaxAmt = BigDecimal.ZERO;
                    endWithoutTaxAmt = BigDecimal.ZERO;
                    endTaxAmt = BigDecimal.ZERO;

                    batchInv.setEndNum(endNum);
                    batchInv.setEndWithTaxBcAmt(endWithTaxAmt);
                    batchInv.setEndWithoutTaxBcAmt(endWithoutTaxAmt);
                    batchInv.setEndTaxBcAmt(endTaxAmt);
                }
                // Each batch reached is queued for update, in list order.
                updateList.add(batchInv);

                //批次库存流水
                FinBatchInventoryLogPO batchInventoryLog = new FinBatchInventoryLogPO();
                // No bill type is set here; changRecipientsData later takes it from the warehouse
                // log.
                batchInventoryLog.setBatchInventoryNo(batchInv.getBatchInventoryNo());
                batchInventoryLog.setBatchInventoryId(batchInv.getId());
                batchInventoryLog.setTurnoverType(2);
                batchInventoryLog.setMpCode(batchInv.getMpCode());
                batchInventoryLog.setMpName(batchInv.getMpName());
                batchInventoryLog.setMpBarcode(batchInv.getMpBarcode());
                batchInventoryLog.setMpMeasureUnit(batchInv.getMpMeasureUnit());
                batchInventoryLog.setBeginNum(beginNum);
                batchInventoryLog.setChangeNum(changeNum);
                batchInventoryLog.setEndNum(endNum);
                batchInventoryLog.setBeginWithTaxBcAmt(beginWithTaxAmt);
                batchInventoryLog.setBeginWithoutTaxBcAmt(beginWithoutTaxAmt);
                batchInventoryLog.setBeginTaxBcAmt(beginTaxAmt);
                batchInventoryLog.setChangeWithTaxBcAmt(changeWithTaxBcAmt);
                batchInventoryLog.setChangeWithTaxAmt(changeWithTaxAmt);
                batchInventoryLog.setChangeWithoutTaxBcAmt(changeWithoutTaxBcAmt);
                batchInventoryLog.setChangeWithoutTaxAmt(changeWithoutTaxAmt);
                batchInventoryLog.setChangeTaxBcAmt(changeTaxBcAmt);
                batchInventoryLog.setChangeTaxAmt(changeTaxAmt);
                batchInventoryLog.setEndWithTaxBcAmt(endWithTaxAmt);
                batchInventoryLog.setEndWithoutTaxBcAmt(endWithoutTaxAmt);
                batchInventoryLog.setEndTaxBcAmt(endTaxAmt);
                batchInventoryLog.setCostWithTaxUnitBcAmt(batchInv.getCostWithTaxUnitAmt());
                batchInventoryLog.setCostWithoutTaxUnitBcAmt(batchInv.getCostWithoutTaxUnitAmt());
                batchInventoryLog.setCostTaxRate(batchInv.getCostTaxRate());
                batchInventoryLog.setMerchantCode(batchInv.getMerchantCode());
                batchInventoryLog.setMerchantName(batchInv.getMerchantName());
                batchInventoryLog.setSupplierCode(batchInv.getSupplierCode());
                batchInventoryLog.setSupplierName(batchInv.getSupplierName());
                batchInventoryLog.setStoreCode(batchInv.getStoreCode());
                batchInventoryLog.setStoreName(batchInv.getStoreName());
                batchInventoryLog.setCurrencyCode(batchInv.getCurrencyCode());
                batchInventoryLog.setCurrencyName(batchInv.getCurrencyName());
                batchInventoryLog.setBcCurrencyCode(batchInv.getBcCurrencyCode());
                batchInventoryLog.setExchangeRate(batchInv.getExchangeRate());
                batchInventoryLog.setCreateSrcType(1);
                batchInventoryLog.setMpSpec(batchInv.getMpSpec());
                // changRecipientsData returns the same instance it was given, after filling the
                // linking and bill fields.
                batchInventoryLog = this.changRecipientsData(batchInventoryLog, whseInvtLog);
                insertLogList.add(batchInventoryLog);

                // A partial take makes the change equal the remainder and ends the loop; a drained
                // batch lowers the remainder.
                if (changeNum.abs().compareTo(restNum) >= 0) {
                    restNum = BigDecimal.ZERO;
                    break;
                } else {
                    restNum = restNum.subtract(changeNum.abs());
                }
            }
        }


        // The batches are updated first, then the log rows are inserted, then status 1 is saved.
        this.batchInventoryManage.updateBatchInvtAndSumInvtWithTx(updateList);
        this.batchInventoryManage.createBatchInvtLogWithSumInvtWithTx(insertLogList);
        whseInvtLog.setBatchInventoryCeateStatus(1);
        this.batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
    }

    /**
     * 领用单红冲入库：按原领用单出库流水加回原批次
     */
    @Override
    public void rroWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {
        // The zero check saves -1 and a message before any lookup.
        whseInvtLog.setStockNum(whseInvtLog.getStockNum().abs());
        if (whseInvtLog.getStockNum().compareTo(BigDecimal.ZERO) == 0) {
            whseInvtLog.setBatchInventoryErrorMsg("批次计价领用单红冲入库数据异常，无法处理");
            whseInvtLog.setBatchInventoryCeateStatus(-1);
            this.batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
            return;
        }

        //根据领用单原单号查出原出库批次流水，逐条红冲回原批次
        ImReceiveUseBillDTO queryDTO = new ImReceiveUseBillDTO();
        // The reversal bill is looked up by its own bill code and product to find which earlier
        // issue it reverses.
        queryDTO.setBillCode(whseInvtLog.getBillCode());
        queryDTO.setMpId(whseInvtLog.getMerchantProductId());
        List<ImReceiveUseBillDTO> useBillList = this.batchInventoryDataQryManage.queryImReceiveUseBillList(queryDTO);
        // Only element 0 is read, and it must carry a non-blank source bill code; otherwise the
        // call ends with -1 and a not-found message.
        if (CollectionUtils.isEmpty(useBillList) || StringUtils.isBlank(useBillList.get(0).getSourceBillCode())) {
            whseInvtLog.setBatchInventoryCeateStatus(-1);
            whseInvtLog.setBatchInventoryErrorMsg("批次计价领用单红冲入库找不到原单数据");
            this.batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
            return;
        }
        String sourceBillCode = useBillList.get(0).getSourceBillCode();

        // Every batch log row recorded for the source bill and this product is loaded; no
        // warehouse filter is applied to this lookup.
        FinBatchInventoryLogPO oldBatchInvtLogQuery = new FinBatchInventoryLogPO();
        oldBatchInvtLogQuery.setMpId(whseInvtLog.getMerchantProductId());
        oldBatchInvtLogQuery.setBillCode(sourceBillCode);
        List<FinBatchInventoryLogPO> finBatchInventoryLogList = this.batchInventoryManage.queryBatchInventoryLogList(oldBatchInvtLogQuery);
        // No log rows for the source bill means there is nothing to reverse, so the call ends with
        // -1.
        if (CollectionUtils.isEmpty(finBatchInventoryLogList)) {
            whseInvtLog.setBatchInventoryCeateStatus(-1);
            whseInvtLog.setBatchInventoryErrorMsg("批次计价领用单红冲出库找不到领用单流水数据");
            this.batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
            return;
        }

        // Collects the batch numbers of the original rows; a batch that appears in two rows is
        // listed twice.
        List<String> oldBatchInvtNos = new ArrayList<>();
        if (!CollectionUtils.isEmpty(finBatchInventoryLogList)) {
            for (FinBatchInventoryLogPO oldBatchInvtLog : finBatchInventoryLogList) {
                oldBatchInvtNos.add(oldBatchInvtLog.getBatchInventoryNo());
            }
        }

        //查询已经存在的批次库存信息
        FinBatchInventoryPO newBatchInvtQuery = new FinBatchInventoryPO();
        // The batches are reloaded by number within this warehouse only, so an original row whose
        // batch sits in another warehouse finds no match below.
        newBatchInvtQuery.setBatchInventoryNoList(oldBatchInvtNos);
        newBatchInvtQuery.setWarehouseId(whseInvtLog.getWarehouseId());
        newBatchInvtQuery.setWarehouseCode(whseInvtLog.getWarehouseCode());
        List<FinBatchInventoryPO> existBatchInvtList = this.batchInventoryManage.queryWsheBatchInvtListForUpdate(newBatchInvtQuery);

        List<FinBatchInventoryLogPO> insertLogPOs = new ArrayList<>();
        List<FinBatchInventoryPO> updateList = new ArrayList<>();

        //生成批次红冲流水
        for (FinBatchInventoryLogPO oldBatchInvtLog : finBatchInventoryLogList) {
            FinBatchInventoryPO existBatchInvt = null;
            // A linear search over the loaded batches; if two rows share a number, the last match
            // is kept.
            for (FinBatchInventoryPO batchInvt : existBatchInvtList) {
                if (batchInvt.getBatchInventoryNo().equals(oldBatchInvtLog.getBatchInventoryNo())) {
                    existBatchInvt = batchInvt;
                }
            }
            // A missing batch ends the call before any write, so changes already made in memory to
            // earlier batches in this loop are not saved.
            if (existBatchInvt == null) {
                whseInvtLog.setBatchInventoryCeateStatus(-1);
                whseInvtLog.setBatchInventoryErrorMsg("批次计价领用单红冲出库找不到原批次数据");
                this.batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
                return;
            }

            //批次库存流水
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

            if (existBatchInvt != null) {
                // The begin values are the batch's current position, which may already differ from
                // when the original issue ran.
                beginNum = existBatchInvt.getEndNum();
                beginWithTaxBcAmt = existBatchInvt.getEndWithTaxBcAmt();
                beginWithoutTaxBcAmt = existBatchInvt.getEndWithoutTaxBcAmt();
                beginTaxBcAmt = existBatchInvt.getEndTaxBcAmt();
                // The original issue's change is negative, so its absolute value is added back: a
                // batch at 6 that gave out 2 returns to 8.
                changeNum = oldBatchInvtLog.getChangeNum().abs();
                endNum = beginNum.add(changeNum);

                // Amounts are restored from the original log rather than recomputed at today's
                // unit cost, so the same value that left comes back, for example 22.6.
                changeWithTaxAmt = oldBatchInvtLog.getChangeWithTaxAmt().abs();
                changeWithTaxBcAmt = oldBatchInvtLog.getChangeWithTaxBcAmt().abs();
                changeWithoutTaxAmt = oldBatchInvtLog.getChangeWithoutTaxAmt().abs();
                changeWithoutTaxBcAmt = oldBatchInvtLog.getChangeWithoutTaxBcAmt().abs();
                changeTaxAmt = changeWithTaxAmt.subtract(changeWithoutTaxAmt);
                changeTaxBcAmt = changeWithTaxBcAmt.subtract(changeWithoutTaxBcAmt);

                // The new end amounts are the current end amounts plus the restored Bc amounts:
                // 67.8 + 22.6 = 90.4.
                endWithTaxBcAmt = existBatchInvt.getEndWithTaxBcAmt().add(changeWithTaxBcAmt.abs());
                endWithoutTaxBcAmt = existBatchInvt.getEndWithoutTaxBcAmt().add(changeWithoutTaxBcAmt.abs());
                endTaxBcAmt = endWithTaxBcAmt.subtract(endWithoutTaxBcAmt);

                batchInvtNo = existBatchInvt.getBatchInventoryNo();
                batchInvtId = existBatchInvt.getId();

                existBatchInvt.setEndNum(endNum);
                existBatchInvt.setEndWithTaxBcAmt(endWithTaxBcAmt);
                existBatchInvt.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
                existBatchInvt.setEndTaxBcAmt(endTaxBcAmt);
                // The Bc unit costs are recomputed from the new totals, for example 90.4 / 8 =
                // 11.300000 at scale 6 with half-up rounding. A zero end quantity skips the
                // division, which avoids an ArithmeticException and keeps the old unit costs; the
                // non-Bc unit costs are not recomputed.
                if (endNum.compareTo(BigDecimal.ZERO) != 0) {
                    existBatchInvt.setCostWithTaxUnitBcAmt(FinNumUtils.to6Sacle(endWithTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP)).abs());
                    existBatchInvt.setCostWithoutTaxUnitBcAmt(FinNumUtils.to6Sacle(endWithoutTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP)).abs());
                }
                // If two original rows name the same batch, this is the same object both times, so
                // the second row begins from the first one's result and the batch is queued twice.
                updateList.add(existBatchInvt);
            }

            // The reversal log is inbound (turnoverType 1), and its unit costs and tax rate are
            // copied from the original log row, not from the recomputed batch values.
            FinBatchInventoryLogPO batchInventoryLog = new FinBatchInventoryLogPO();
            batchInventoryLog.setBatchInventoryNo(batchInvtNo);
            batchInventoryLog.setBatchInventoryId(batchInvtId);
            batchInventoryLog.setTurnoverType(1);
            batchInventoryLog.setMpCode(oldBatchInvtLog.getMpCode());
            batchInventoryLog.setMpName(oldBatchInvtLog.getMpName());
            batchInventoryLog.setMpBarcode(oldBatchInvtLog.getMpBarcode());
            batchInventoryLog.setMpMeasureUnit(oldBatchInvtLog.getMpMeasureUnit());
            batchInventoryLog.setBeginNum(beginNum);
            batchInventoryLog.setChangeNum(changeNum);
            batchInventoryLog.setEndNum(endNum);
            batchInventoryLog.setBeginWithTaxBcAmt(beginWithTaxBcAmt);
            batchInventoryLog.setBeginWithoutTaxBcAmt(beginWithoutTaxBcAmt);
            batchInventoryLog.setBeginTaxBcAmt(beginTaxBcAmt);
            batchInventoryLog.setChangeWithTaxBcAmt(changeWithTaxBcAmt);
            batchInventoryLog.setChangeWithTaxAmt(changeWithTaxAmt);
            batchInventoryLog.setChangeWithoutTaxBcAmt(changeWithoutTaxBcAmt);
            batchInventoryLog.setChangeWithoutTaxAmt(changeWithoutTaxAmt);
            batchInventoryLog.setChangeTaxBcAmt(changeTaxBcAmt);
            batchInventoryLog.setChangeTaxAmt(changeTaxAmt);
            batchInventoryLog.setEndWithTaxBcAmt(endWithTaxBcAmt);
            batchInventoryLog.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
            batchInventoryLog.setEndTaxBcAmt(endTaxBcAmt);
            batchInventoryLog.setCostWithTaxUnitBcAmt(oldBatchInvtLog.getCostWithTaxUnitBcAmt());
            batchInventoryLog.setCostWithoutTaxUnitBcAmt(oldBatchInvtLog.getCostWithoutTaxUnitBcAmt());
            batchInventoryLog.setCostTaxRate(oldBatchInvtLog.getCostTaxRate());
            batchInventoryLog.setMerchantCode(oldBatchInvtLog.getMerchantCode());
            batchInventoryLog.setMerchantName(oldBatchInvtLog.getMerchantName());
            batchInventoryLog.setSupplierCode(oldBatchInvtLog.getSupplierCode());
            batchInventoryLog.setSupplierName(oldBatchInvtLog.getSupplierName());
            batchInventoryLog.setCurrencyCode(oldBatchInvtLog.getCurrencyCode());
            batchInventoryLog.setBcCurrencyCode(oldBatchInvtLog.getBcCurrencyCode());
            batchInventoryLog.setCurrencyName(oldBatchInvtLog.getCurrencyName());
            batchInventoryLog.setExchangeRate(oldBatchInvtLog.getExchangeRate());
            batchInventoryLog.setCreateSrcType(1);
            batchInventoryLog.setMpSpec(oldBatchInvtLog.getMpSpec());
            // The linking fields, the bill type and the business code come from the reversal's
            // warehouse log.
            batchInventoryLog = this.changRecipientsData(batchInventoryLog, whseInvtLog);
            insertLogPOs.add(batchInventoryLog);
        }

        // Writes happen only after every original row has matched a batch; the warehouse log is
        // then marked 1.
        this.batchInventoryManage.updateBatchInvtAndSumInvtWithTx(updateList);
        this.batchInventoryManage.createBatchInvtLogWithSumInvtWithTx(insertLogPOs);
        whseInvtLog.setBatchInventoryCeateStatus(1);
        this.batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
    }

    /**
     * 用仓库库存流水填充领用单批次流水的公共字段
     */
    private FinBatchInventoryLogPO changRecipientsData(FinBatchInventoryLogPO batchInventoryLog, FinWarehouseInventoryLogPO whseInvtLog) throws Exception {
        // Used by the receive-use handlers in place of setFinBatchInventoryLogPO. It gives the log
        // a fresh getUUID id, uses the warehouse log's creation time as the trade time, and copies
        // warehouse, organisation, merchant, bill, product and link fields from the warehouse log
        // onto the same instance, which it then returns.
        batchInventoryLog.setId(DBAspect.getUUID());
        batchInventoryLog.setTradeTime(whseInvtLog.getCreateTime());
        batchInventoryLog.setWarehouseId(whseInvtLog.getWarehouseId());
        batchInventoryLog.setWarehouseCode(whseInvtLog.getWarehouseCode());
        batchInventoryLog.setWarehouseName(whseInvtLog.getWarehouseName());
        batchInventoryLog.setInventoryOrgCode(whseInvtLog.getInventoryCode());
        batchInventoryLog.setInventoryOrgName(whseInvtLog.getInventoryName());
        batchInventoryLog.setMerchantId(whseInvtLog.getMerchantId());
        batchInventoryLog.setBillCode(whseInvtLog.getBillCode());
        batchInventoryLog.setMpId(whseInvtLog.getMerchantProductId());
        batchInventoryLog.setWarehouseInventoryId(whseInvtLog.getImWarehouseRealStockId());
        batchInventoryLog.setWarehouseInventoryLogId(whseInvtLog.getId());
        batchInventoryLog.setBillType(whseInvtLog.getBillType());
        // The business code is derived from the warehouse log's bill type together with its
        // process type, so the same bill type can map to different codes.
        batchInventoryLog.setBusinessCode(BatchInventoryConst.getBusinessCode(whseInvtLog.getBillType(), whseInvtLog.getProcessType()));
        return batchInventoryLog;
    }
}
