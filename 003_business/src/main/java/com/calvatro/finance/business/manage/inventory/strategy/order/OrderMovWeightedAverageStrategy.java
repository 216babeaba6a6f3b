/*
 * Records moving-weighted-average cost for sales and customer delivery outbound movements and for
 * sales-return inbound movements. Both outbound entry points share one handler. Each path checks
 * the log quantity and reads the current cost snapshot for the product, warehouse and merchant. It
 * then works out the opening, outgoing and ending quantities and amounts, appends a cost record,
 * and inserts or updates the snapshot. The warehouse inventory log is marked 1 on success, or -1
 * with an error message when a check fails.
 */
package com.calvatro.finance.business.manage.inventory.strategy.order;

import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.facade.client.product.ProductDTO;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.facade.facade.ProductServiceFacade;
import com.calvatro.finance.business.manage.FinInventoryMwaCostService;
import com.calvatro.finance.business.manage.FinInventoryMwaCurrentService;
import com.calvatro.finance.business.manage.cycle.AccountCycleDetailService;
import com.calvatro.finance.business.manage.inventory.BatchInventoryDataQryManage;
import com.calvatro.finance.business.manage.inventory.BatchInventoryManage;
import com.calvatro.finance.model.client.order.SoReturnDTO;
import com.calvatro.finance.model.po.FinInventoryMwaCostPO;
import com.calvatro.finance.model.po.FinInventoryMwaCurrentPO;
import com.calvatro.finance.model.po.inventory.FinWarehouseInventoryLogPO;
import com.calvatro.project.support.base.db.Q;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.jboss.logging.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("orderMovWeightedAverageStrategy")
public class OrderMovWeightedAverageStrategy implements OrderBatchInventoryStrategy {

    @Resource(name = "batchInventoryManage")
    private BatchInventoryManage batchInventoryManage;

    @Resource
    private FinInventoryMwaCostService finInventoryMwaCostService;

    @Resource
    private FinInventoryMwaCurrentService currentService;

    @Resource
    private AccountCycleDetailService cycleDetailService;

    @Resource
    private FinInventoryMwaCostService costService;

    @Autowired
    private ProductServiceFacade productServiceFacade;

    @Autowired
    private MerchantServiceFacade merchantServiceFacade;

    @Resource(name = "batchInventoryDataQryManage")
    private BatchInventoryDataQryManage batchInventoryDataQryManage;

    @Override
    public void sioWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {
        siDoHandleWithTx(whseInvtLog);
    }

    @Override
    public void sdoWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {
        siDoHandleWithTx(whseInvtLog);
    }

    @Override
    public void riWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {

        // The quantity is made positive whatever sign the log carries. A zero quantity cannot be
        // valued, so the log is marked -1 and saved, and no cost or snapshot rows are written.
        whseInvtLog.setStockNum(whseInvtLog.getStockNum().abs());
        if(whseInvtLog.getStockNum().compareTo(BigDecimal.ZERO)==0){
            whseInvtLog.setBatchInventoryCeateStatus(-1);
            whseInvtLog.setBatchInventoryErrorMsg("移动加权销售退货单入库数据异常，无法处理");
            batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
            return;
        }

        boolean insert = true;
        Long currentId = null;

        // 根据退货单号查询原订单
        SoReturnDTO soReturnDTO = new SoReturnDTO();
        soReturnDTO.setReturnCode(whseInvtLog.getBillCode());
        List<SoReturnDTO> soReturnList = batchInventoryDataQryManage.queryOrderROList(soReturnDTO);
        if (CollectionUtils.isEmpty(soReturnList) || StringUtils.isBlank(soReturnList.get(0).getOrderCode())) {
            whseInvtLog.setBatchInventoryCeateStatus(-1);
            whseInvtLog.setBatchInventoryErrorMsg("移动加权销售退货入库找不到原单数据");
            batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
            return;
        }
        String orderCode = soReturnList.get(0).getOrderCode();
        // 根据订单编号查询移动加权成本记录
        FinInventoryMwaCostPO outCost = costService.getPO(new Q("id", "outCostWithoutTaxUnitBcAmt", "outCostWithoutTaxUnitFcAmt")//
                .eq("mpId", whseInvtLog.getMerchantProductId()).eq("billCode", orderCode));
        if (null == outCost) {
            whseInvtLog.setBatchInventoryCeateStatus(-1);
            whseInvtLog.setBatchInventoryErrorMsg("移动加权销售退货入库找不到对应入库数据");
            batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
            return;
        }

        BigDecimal openNum = BigDecimal.ZERO;
        BigDecimal openCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
        BigDecimal openWithoutTaxBcAmt = BigDecimal.ZERO;
        BigDecimal endNum = BigDecimal.ZERO;
        BigDecimal endCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
        BigDecimal endWithoutTaxBcAmt = BigDecimal.ZERO;
        // The return is booked as a negative outflow. For example, 3 units returned at an outgoing
        // unit cost of 10 give an outNum of -3 and an outWithoutTaxBcAmt of -30.
        BigDecimal outCostWithoutTaxUnitBcAmt = outCost.getOutCostWithoutTaxUnitBcAmt();
        BigDecimal outNum = whseInvtLog.getStockNum().negate();
        BigDecimal outWithoutTaxBcAmt = outCostWithoutTaxUnitBcAmt.multiply(outNum);
        BigDecimal outCostWithoutTaxUnitAmt = outCost.getOutCostWithoutTaxUnitFcAmt();
        // The foreign-currency unit cost may be absent, in which case the foreign-currency amount
        // stays null instead of causing a multiplication failure.
        BigDecimal outWithoutTaxAmt = outCostWithoutTaxUnitAmt == null ? null : outCostWithoutTaxUnitAmt.multiply(outNum);

        // If no snapshot exists, the opening figures stay zero and insert stays true, so a new
        // snapshot row is requested later.
        FinInventoryMwaCurrentPO current = currentService.getPO(new Q("id","currentCostWithoutTaxUnitBcAmt","currentNum","currentWithoutTaxBcAmt")
                .eq("mpId", whseInvtLog.getMerchantProductId()).eq("warehouseId", whseInvtLog.getWarehouseId()).eq("merchantId",whseInvtLog.getMerchantId()));

        if(current != null){
            insert = false;
            currentId = current.getId();
            openCostWithoutTaxUnitBcAmt = current.getCurrentCostWithoutTaxUnitBcAmt();
            openWithoutTaxBcAmt = current.getCurrentWithoutTaxBcAmt();
            openNum = current.getCurrentNum();
        }

        // Subtracting the negative outflow adds the returned value back. For example, an opening
        // of 5 units worth 50 plus a return of 3 units at 10 gives an ending of 80 for 8 units,
        // which is a unit cost of 10.000000.
        endWithoutTaxBcAmt = openWithoutTaxBcAmt.subtract(outWithoutTaxBcAmt);

        endNum = openNum.subtract(outNum);

        // When the ending quantity is zero, the unit cost stays zero, which avoids dividing by
        // zero. The abs call keeps the unit cost non-negative even when the amount and quantity
        // have opposite signs.
        if (endNum.compareTo(BigDecimal.ZERO) != 0) {
            endCostWithoutTaxUnitBcAmt = FinNumUtils.to6Sacle(endWithoutTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP).abs());
        }


        // current may be null here when no snapshot existed.
        FinInventoryMwaCostPO cost = batchInventoryManage.buildFinInventoryMwaCostPO(whseInvtLog, current);
        cost.setMerchantId(whseInvtLog.getMerchantId());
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

        // The cost record is added before the snapshot is written. The insert flag and snapshot id
        // chosen above tell the manager whether a snapshot row already exists.
        finInventoryMwaCostService.addWithTx(cost);
        batchInventoryManage.addOrUpdateFinInventoryNwaCurrentWithTx(cost, insert, currentId);

        // The log is marked successful and saved only after both cost writes have been issued.
        whseInvtLog.setBatchInventoryCeateStatus(1);
        // 更新库存日志处理状态
        batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);

    }

    /**
     * 销售交货单出库，客户交货单出库
     * @param whseInvtLog
     * @throws Exception
     */
    private void siDoHandleWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception{

        // Uses the same rule as returns: the sign is normalised, and a zero quantity fails the log
        // without writing cost data.
        whseInvtLog.setStockNum(whseInvtLog.getStockNum().abs());
        if(whseInvtLog.getStockNum().compareTo(BigDecimal.ZERO)==0){
            whseInvtLog.setBatchInventoryCeateStatus(-1);
            whseInvtLog.setBatchInventoryErrorMsg("销售订单出库数据异常，无法处理");
            batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
            return;
        }

        Long currentId = null;
        boolean insert = true;

        BigDecimal openNum = BigDecimal.ZERO;
        BigDecimal openCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
        BigDecimal openWithoutTaxBcAmt = BigDecimal.ZERO;
        BigDecimal endNum = BigDecimal.ZERO;
        BigDecimal endCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
        BigDecimal endWithoutTaxBcAmt = BigDecimal.ZERO;
        BigDecimal outCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
        // Outbound quantities are positive here, unlike the negative outflow used for returns.
        BigDecimal outNum = whseInvtLog.getStockNum().abs();
        BigDecimal outWithoutTaxBcAmt = BigDecimal.ZERO;
        BigDecimal outCostWithoutTaxUnitAmt = BigDecimal.ZERO;
        BigDecimal outWithoutTaxAmt = BigDecimal.ZERO;

        // Descriptive product, store and supplier columns are read along with the cost figures.
        // When the built cost record still lacks an mpId, the code below fills it instead.
        FinInventoryMwaCurrentPO current = currentService.getPO( //
                new Q("id","currentCostWithoutTaxUnitBcAmt","currentNum","currentCostWithoutTaxUnitFcAmt",
                        "currentWithoutTaxBcAmt","mpId","mpCode","mpName","mpBarcode","mpBrandName","mpMeasureUnit", //
                        "mpSpec","merchantName","storeId","storeCode","storeName","supplierName", "supplierCode")//
                .eq("mpId", whseInvtLog.getMerchantProductId()).eq("warehouseId", whseInvtLog.getWarehouseId())
                .eq("merchantId",whseInvtLog.getMerchantId()));

        // Outgoing goods are valued at the current average unit cost. For example, an opening of
        // 10 units worth 100 with 4 units shipped gives an outflow of 40 and an ending of 60 for 6
        // units, which is a unit cost of 10. Without a snapshot, the outgoing amounts stay zero.
        if(current != null){
            insert = false;
            currentId = current.getId();
            openCostWithoutTaxUnitBcAmt = current.getCurrentCostWithoutTaxUnitBcAmt();
            openWithoutTaxBcAmt = current.getCurrentWithoutTaxBcAmt();
            openNum = current.getCurrentNum();
            outCostWithoutTaxUnitBcAmt = openCostWithoutTaxUnitBcAmt;
            outWithoutTaxBcAmt = whseInvtLog.getStockNum().multiply(outCostWithoutTaxUnitBcAmt);

            outCostWithoutTaxUnitAmt = current.getCurrentCostWithoutTaxUnitFcAmt();
            // A missing foreign-currency unit cost leaves the foreign-currency outgoing amount
            // null.
            outWithoutTaxAmt = outCostWithoutTaxUnitAmt == null ? null : outNum.multiply(outCostWithoutTaxUnitAmt);
        }

        endWithoutTaxBcAmt = openWithoutTaxBcAmt.subtract(outWithoutTaxBcAmt);

        // With no snapshot the ending quantity goes negative. For example, 0 minus 4 gives -4,
        // while the ending amount stays 0 and so the unit cost works out to 0.
        endNum = openNum.subtract(outNum);

        // A zero ending quantity keeps the unit cost at zero instead of dividing. The result is
        // rounded half-up to 6 places and made non-negative.
        if (endNum.compareTo(BigDecimal.ZERO) != 0) {
            endCostWithoutTaxUnitBcAmt = FinNumUtils.to6Sacle(endWithoutTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP).abs());
        }

        FinInventoryMwaCostPO cost = batchInventoryManage.buildFinInventoryMwaCostPO(whseInvtLog, current);

        // The cost record has no product id, so it is taken from the log, together with both
        // currency codes from the log.
        if (cost.getMpId() == null){
            Logger.getLogger(getClass()).warn("销售交货单出库处理未获取上一条记录信息");
            cost.setMpId(whseInvtLog.getMerchantProductId());
            cost.setCurrencyCode(whseInvtLog.getCurrencyCode());
            cost.setBcCurrencyCode(whseInvtLog.getBcCurrencyCode());
            // A single-product lookup is made for page 1 with a page size of 1. If it returns
            // nothing, only the id and currency codes are set on the cost record.
            List<Long> mpIdList = new ArrayList<>(Arrays.asList(whseInvtLog.getMerchantProductId()));
            ProductDTO productDTO = new ProductDTO();
            productDTO.setMpIds(mpIdList);
            productDTO.setCurrentPage(1);
            productDTO.setItemsPerPage(mpIdList.size());
            List<ProductDTO> resultProductList = productServiceFacade.queryProductList(productDTO);
            if (!CollectionUtils.isEmpty(resultProductList)){
                ProductDTO pd = resultProductList.get(0);
                cost.setMpCode(pd.getMpCode());
                cost.setMpName(pd.getMpName());
                cost.setMpBarcode(pd.getMpBarcode());
                cost.setStoreId(pd.getStoreId());
                cost.setMpBrandName(pd.getBrandName());
                cost.setFirstCategoryName(pd.getCategoryName());
                cost.setMpMeasureUnit(pd.getMpUnit());
                cost.setMpSpec(pd.getMpStandard());
                cost.setMerchantCode(pd.getMerchantCode());
                cost.setMerchantName(pd.getMerchantName());
            }


        }

        // The foreign-currency outgoing figures come from the snapshot. If there was no snapshot,
        // they stay zero.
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

        // As in the return path, the cost record is written before the snapshot is inserted or
        // updated with the insert flag and id found above.
        finInventoryMwaCostService.addWithTx(cost);

        batchInventoryManage.addOrUpdateFinInventoryNwaCurrentWithTx(cost, insert, currentId);

        // The log is marked successful and saved last.
        whseInvtLog.setBatchInventoryCeateStatus(1);
        // 更新库存日志处理状态
        batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);

    }

}
