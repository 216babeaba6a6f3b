/*
 * Posts moving-weighted-average inventory cost for one warehouse log entry per call, keyed by
 * product, warehouse and merchant. Each handler reads the current balance row, takes the opening
 * quantity and amount from it, works out the movement at a unit cost, and derives the end
 * quantity, amount and unit cost. It then inserts a cost row, inserts or updates the balance row,
 * and marks the log done. When no balance row exists, the unit cost comes from the latest purchase
 * receipt or the product price. The red-reversal handler instead reuses the unit cost of the
 * source bill's cost row.
 */
package com.calvatro.finance.business.manage.inventory.strategy.stock;

import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.FinNumUtils;
import com.calvatro.finance.business.facade.client.product.ProductDTO;
import com.calvatro.finance.business.facade.facade.ProductServiceFacade;
import com.calvatro.finance.business.manage.FinInventoryMwaCostService;
import com.calvatro.finance.business.manage.FinInventoryMwaCurrentService;
import com.calvatro.finance.business.manage.inventory.BatchInventoryDataQryManage;
import com.calvatro.finance.business.manage.inventory.BatchInventoryManage;
import com.calvatro.finance.model.client.opms.PurchaseReceiveProductDTO;
import com.calvatro.finance.model.client.stock.ImReceiveUseBillDTO;
import com.calvatro.finance.model.po.FinInventoryMwaCostPO;
import com.calvatro.finance.model.po.FinInventoryMwaCurrentPO;
import com.calvatro.finance.model.po.inventory.FinWarehouseInventoryLogPO;
import com.calvatro.project.support.base.db.Q;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import ody.soa.product.response.MerchantProductListMerchantProductPriceByChannelCodeResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.jboss.logging.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under this bean name as a StockBatchInventoryStrategy; each public method handles one
 * kind of log movement and delegates to a shared handler where the arithmetic is the same.
 */
@Service("stockMovWeightedAverageStrategy")
public class StockMovWeightedAverageStrategy implements StockBatchInventoryStrategy {

  /**
   * Persists the log's status and error message, builds cost rows from a log and balance row, and
   * inserts or updates the balance row.
   */
  @Resource(name = "batchInventoryManage")
  private BatchInventoryManage batchInventoryManage;

  /**
   * Supplies the receive-use bill lookup used by rroWithTx and the latest purchase receipt used by
   * setProductMsg.
   */
  @Resource(name = "batchInventoryDataQryManage")
  private BatchInventoryDataQryManage batchInventoryDataQryManage;

  /**
   * Supplies product attributes and the purchase price when no balance or receipt gives a cost.
   */
  @Autowired
  private ProductServiceFacade productServiceFacade;

  /**
   * Reads the current balance row; writes to it go through batchInventoryManage.
   */
  @Resource
  private FinInventoryMwaCurrentService currentService;

  /**
   * Same type as the next field; here it is only used to read the source bill's cost row in
   * rroWithTx.
   */
  @Resource
  private FinInventoryMwaCostService costService;

  /**
   * Used for every insert of a new cost row.
   */
  @Resource
  private FinInventoryMwaCostService finInventoryMwaCostService;

  /**
   * Returns false and stores an error message on the log when the quantity is zero, so callers
   * stop before any cost is posted; only the message is set here, not the create status.
   */
  private  boolean checkData(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {

    // The sign of the stored quantity is dropped because direction is decided by which handler
    // runs; for example, -5 and 5 both become 5.
    whseInvtLog.setStockNum(whseInvtLog.getStockNum().abs());
    // 异常数据
    if (whseInvtLog.getStockNum().compareTo(BigDecimal.ZERO) == 0) {
      whseInvtLog.setBatchInventoryErrorMsg("数据异常，无法处理");
      batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
      return false;
    }

    return true;

  }

  /**
   * Manual inbound: adds the quantity at the current unit cost.
   */
  @Override
  public void miWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {
    mioHandleWithTx(whseInvtLog, "MI");
  }

  /**
   * Manual outbound: subtracts the quantity at the current unit cost.
   */
  @Override
  public void moWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {
    mioHandleWithTx(whseInvtLog, "MO");
  }

  /**
   * Type 4 takes the inbound branch of the shared handler.
   */
  @Override
  public void caiWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {
    caioAndSkioHandleWithTx(whseInvtLog, 4);
  }

  /**
   * Type 5 takes the outbound branch of the shared handler.
   */
  @Override
  public void caoWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {
    caioAndSkioHandleWithTx(whseInvtLog, 5);
  }

  /**
   * Shares the inbound path with caiWithTx.
   */
  @Override
  public void skiWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {
    caioAndSkioHandleWithTx(whseInvtLog, 4);
  }

  /**
   * Shares the outbound path with caoWithTx.
   */
  @Override
  public void skoWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {
    caioAndSkioHandleWithTx(whseInvtLog, 5);

  }

  /**
   * Posts an outbound receive-use movement at the current balance's unit cost, in both base and
   * foreign currency, and also copies product details onto the cost row when the built row lacks a
   * product id.
   */
  @Override
  public void rooWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {

    // Stays true when no balance row exists, so the balance row is inserted rather than updated.
    boolean insert = true;
    Long currentId = null;

    // Works on the absolute quantity; a zero quantity is rejected just below.
    whseInvtLog.setStockNum(whseInvtLog.getStockNum().abs());
    // 异常数据
    if (whseInvtLog.getStockNum().compareTo(BigDecimal.ZERO) == 0) {
      whseInvtLog.setBatchInventoryErrorMsg("移动加权领用单入库数据异常，无法处理");
      // -1 marks the log as failed, so it carries both an error message and a status.
      whseInvtLog.setBatchInventoryCeateStatus(-1);
      batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
      return;
    }

    // All figures start at zero, so with no balance row the opening is 0 and the outbound cost is
    // 0.
    BigDecimal openNum = BigDecimal.ZERO;
    BigDecimal openCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
    BigDecimal openWithoutTaxBcAmt = BigDecimal.ZERO;
    BigDecimal endNum = BigDecimal.ZERO;
    BigDecimal endCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
    BigDecimal endWithoutTaxBcAmt = BigDecimal.ZERO;
    BigDecimal outCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
    // Positive quantity leaving stock; it is subtracted from the opening below.
    BigDecimal outNum = whseInvtLog.getStockNum();

    BigDecimal outWithoutTaxBcAmt = BigDecimal.ZERO;
    BigDecimal outCostWithoutTaxUnitAmt = BigDecimal.ZERO;
    BigDecimal outWithoutTaxAmt = BigDecimal.ZERO;


    // Unlike the other handlers, this read also fetches the foreign-currency unit cost and amount,
    // which feed the outbound foreign figures.
    FinInventoryMwaCurrentPO current = currentService
            .getPO(new Q(new String[]{"id","currentCostWithoutTaxUnitBcAmt",
                    "currentNum","currentWithoutTaxBcAmt","mpId","mpCode","mpName","mpBarcode",
                    "mpMeasureUnit","mpSpec","mpBrandName","merchantName","storeId","storeCode","storeName","supplierName","supplierCode",
                    "currentCostWithoutTaxUnitFcAmt","currentWithoutTaxFcAmt"})
                    .eq("mpId", whseInvtLog.getMerchantProductId())
                    .eq("warehouseId", whseInvtLog.getWarehouseId())
                    .eq("merchantId", whseInvtLog.getMerchantId()));
    if (current != null) {
      insert = false;
      currentId = current.getId();
      openCostWithoutTaxUnitBcAmt = current.getCurrentCostWithoutTaxUnitBcAmt();
      openWithoutTaxBcAmt = current.getCurrentWithoutTaxBcAmt();
      openNum = current.getCurrentNum();
      // 出库成本取当前结存
      outCostWithoutTaxUnitBcAmt =  openCostWithoutTaxUnitBcAmt;
      // Outbound amount is the opening unit cost times the quantity: unit 10, quantity 4 gives 40.
      outWithoutTaxBcAmt = outCostWithoutTaxUnitBcAmt.multiply(outNum);
      outCostWithoutTaxUnitAmt = current.getCurrentCostWithoutTaxUnitFcAmt();
      // The foreign-currency unit cost is copied from the current balance, and the amount is that
      // unit cost scaled by the outbound quantity.
      outWithoutTaxAmt = outCostWithoutTaxUnitAmt == null ? null : outCostWithoutTaxUnitAmt.multiply(outNum);
    }

    // Closing figures: opening 10 units worth 100, out 4 worth 40, gives 6 units worth 60.
    endWithoutTaxBcAmt = openWithoutTaxBcAmt.subtract(outWithoutTaxBcAmt);
    endNum = openNum.subtract(outNum);
    // Skipped when the closing quantity is zero, which avoids division by zero and leaves the
    // closing unit cost at 0.
    if (endNum.compareTo(BigDecimal.ZERO) != 0) {
      // Divides to 6 places with half-up rounding and then takes the absolute value, so mixed
      // signs still give a positive unit cost: 60 / 6 = 10.000000, and 30 / -2 gives 15.
      endCostWithoutTaxUnitBcAmt = FinNumUtils.to6Sacle(endWithoutTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP).abs());
    }

    // Built after the figures are worked out; the fields set below overwrite whatever the builder
    // put in them.
    FinInventoryMwaCostPO cost = batchInventoryManage.buildFinInventoryMwaCostPO(whseInvtLog,current);


    // With no product id on the built row, the row is filled from the log's product id and
    // currencies and from the product service.
    if (cost.getMpId()==null){
      Logger.getLogger(getClass()).warn("领用单-出库处理未获取上一条记录信息");
      cost.setMpId(whseInvtLog.getMerchantProductId());
      //币种
      cost.setCurrencyCode(whseInvtLog.getCurrencyCode());
      //本位币
      cost.setBcCurrencyCode(whseInvtLog.getBcCurrencyCode());
      // Queries exactly one product id, first page, with a page size of one.
      List<Long> mpIdList = new ArrayList<>(Arrays.asList(whseInvtLog.getMerchantProductId()));
      ProductDTO productDTO = new ProductDTO();
      productDTO.setMpIds(mpIdList);
      productDTO.setCurrentPage(1);
      productDTO.setItemsPerPage(mpIdList.size());
      List<ProductDTO> resultProductList = productServiceFacade.queryProductList(productDTO);
      // An empty result leaves the product fields unset, and the row is still saved.
      if(!CollectionUtils.isEmpty(resultProductList)){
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


    // Foreign-currency outbound figures may be null when no balance row or foreign unit cost
    // exists.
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

    // The cost row is inserted before the balance row is written, and the balance write is passed
    // the cost row, the insert flag and the existing id.
    finInventoryMwaCostService.addWithTx(cost);
    batchInventoryManage.addOrUpdateFinInventoryNwaCurrentWithTx(cost,insert,currentId);

    // 1 marks the log as processed successfully.
    whseInvtLog.setBatchInventoryCeateStatus(1);
    batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);

  }

  /**
   * Posts the red reversal of a receive-use outbound as a negative outbound, priced at the unit
   * cost recorded on the source bill's cost row.
   */
  @Override
  public void rroWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {

    boolean insert = true;
    Long currentId = null;
    whseInvtLog.setStockNum(whseInvtLog.getStockNum().abs());
    // 异常数据
    if (whseInvtLog.getStockNum().compareTo(BigDecimal.ZERO) == 0) {
      whseInvtLog.setBatchInventoryErrorMsg("移动加权领用单红冲入库数据异常，无法处理");
      whseInvtLog.setBatchInventoryCeateStatus(-1);
      batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
      return;
    }


    // Finds the receive-use bill by this log's bill code and product; only the first row's source
    // bill code is used.
    ImReceiveUseBillDTO queryDTO = new ImReceiveUseBillDTO();
    queryDTO.setBillCode(whseInvtLog.getBillCode());
    queryDTO.setMpId(whseInvtLog.getMerchantProductId());
    List<ImReceiveUseBillDTO> useBillList = batchInventoryDataQryManage.queryImReceiveUseBillList(queryDTO);
    // Fails when no bill is found or the first bill has a blank source code, since there is no
    // cost to reverse.
    if (CollectionUtils.isEmpty(useBillList) || StringUtils.isBlank(useBillList.get(0).getSourceBillCode())) {
      whseInvtLog.setBatchInventoryCeateStatus(-1);
      whseInvtLog.setBatchInventoryErrorMsg("移动加权领用单红冲入库找不到原单数据");
      batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
      return;
    }
    String sourceBillCode = useBillList.get(0).getSourceBillCode();
    // Reads the cost row of the same product under the source bill code, to get the outbound unit
    // costs posted there.
    FinInventoryMwaCostPO outCost = costService.getPO(new Q(new String[]{"id","outCostWithoutTaxUnitBcAmt","outCostWithoutTaxUnitFcAmt","outWithoutTaxFcAmt"}).eq("mpId", whseInvtLog.getMerchantProductId()).eq("billCode", sourceBillCode));
    // Without that row there is no unit cost, so the log is failed.
    if (outCost == null) {
      whseInvtLog.setBatchInventoryCeateStatus(-1);
      whseInvtLog.setBatchInventoryErrorMsg("移动加权领用单红冲出库找不到对应入库数据");
      batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
      return;
    }
    BigDecimal openNum = BigDecimal.ZERO;
    BigDecimal openCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
    BigDecimal openWithoutTaxBcAmt = BigDecimal.ZERO;
    BigDecimal endNum = BigDecimal.ZERO;
    BigDecimal endCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
    BigDecimal endWithoutTaxBcAmt = BigDecimal.ZERO;
    // The reversal is priced at the source row's unit cost, not at the current average.
    BigDecimal outCostWithoutTaxUnitBcAmt = outCost.getOutCostWithoutTaxUnitBcAmt();

    // 红冲按负数出库
    BigDecimal outNum = whseInvtLog.getStockNum().negate();
    // Quantity 3 at unit 8 gives outNum -3 and amount -24, rounded to 6 places.
    BigDecimal outWithoutTaxBcAmt = FinNumUtils.to6Sacle(outCostWithoutTaxUnitBcAmt.multiply(outNum));
    BigDecimal outCostWithoutTaxUnitAmt = outCost.getOutCostWithoutTaxUnitFcAmt();
    // The foreign amount stays null when the source row has no foreign unit cost.
    BigDecimal outWithoutTaxAmt = outCostWithoutTaxUnitAmt == null ? null : FinNumUtils.to6Sacle(outCostWithoutTaxUnitAmt.multiply(outNum));

    // 查询当前周期
    FinInventoryMwaCurrentPO current = currentService
            .getPO(new Q(new String[]{"id","currentCostWithoutTaxUnitBcAmt",
                    "currentNum","currentWithoutTaxBcAmt","mpId","mpCode","mpName","mpBarcode",
                    "mpBrandName","merchantName","storeId","storeCode","storeName",
                    "supplierName","supplierCode"})
                    .eq("mpId", whseInvtLog.getMerchantProductId())
                    .eq("warehouseId", whseInvtLog.getWarehouseId())
                    .eq("merchantId", whseInvtLog.getMerchantId()));
    // With no balance row, the opening stays at zero and a new balance row will be inserted.
    if (current != null) {
      insert = false;
      currentId = current.getId();
      openCostWithoutTaxUnitBcAmt = current.getCurrentCostWithoutTaxUnitBcAmt();
      openWithoutTaxBcAmt = current.getCurrentWithoutTaxBcAmt();
      openNum = current.getCurrentNum();
    }

    // 当前周期
    endWithoutTaxBcAmt = openWithoutTaxBcAmt.subtract(outWithoutTaxBcAmt);
    // Subtracting a negative outflow raises the stock: opening 10 units worth 100, minus -3 and
    // -24, gives 13 units worth 124 and a unit cost of 124 / 13 = 9.538462.
    endNum = openNum.subtract(outNum);
    if (endNum.compareTo(BigDecimal.ZERO) != 0) {
      endCostWithoutTaxUnitBcAmt = FinNumUtils.to6Sacle(endWithoutTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP).abs());
    }

    // Here the builder's result is used as is, without the product fill-in used in rooWithTx.
    FinInventoryMwaCostPO cost = batchInventoryManage.buildFinInventoryMwaCostPO(whseInvtLog,current);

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

    // Same insert-then-upsert order as the other handlers.
    finInventoryMwaCostService.addWithTx(cost);
    batchInventoryManage.addOrUpdateFinInventoryNwaCurrentWithTx(cost,insert,currentId);

    whseInvtLog.setBatchInventoryCeateStatus(1);
    batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);

  }

  /**
   * Shared by MI and MO; callers pass only those two values, and any other type would leave the
   * closing figures at zero.
   */
  private void mioHandleWithTx(FinWarehouseInventoryLogPO whseInvtLog, String type) throws Exception {

    if (!checkData(whseInvtLog)) {
      return;
    }

    boolean insert = true;
    Long currentId = null;

    BigDecimal openNum = BigDecimal.ZERO;
    BigDecimal openCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
    BigDecimal openWithoutTaxBcAmt = BigDecimal.ZERO;
    BigDecimal endNum = BigDecimal.ZERO;
    BigDecimal endCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
    BigDecimal endWithoutTaxBcAmt = BigDecimal.ZERO;
    BigDecimal mioCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
    BigDecimal mioNum = whseInvtLog.getStockNum();
    BigDecimal mioWithoutTaxBcAmt = BigDecimal.ZERO;

    FinInventoryMwaCurrentPO current = currentService
            .getPO(new Q(new String[]{"id","currentCostWithoutTaxUnitBcAmt",
                    "currentNum","currentWithoutTaxBcAmt","mpId","mpCode","mpName","mpBarcode",
                    "mpBrandName","merchantName","storeId","storeCode","storeName",
                    "supplierName","supplierCode"})
                    .eq("mpId", whseInvtLog.getMerchantProductId())
                    .eq("warehouseId", whseInvtLog.getWarehouseId())
                    .eq("merchantId", whseInvtLog.getMerchantId()));


    // Built before the branch below so that setProductMsg can fill product and currency fields on
    // this row when no balance exists.
    FinInventoryMwaCostPO cost = batchInventoryManage.buildFinInventoryMwaCostPO(whseInvtLog,current);

    if (current != null) {
      insert = false;
      currentId = current.getId();
      openCostWithoutTaxUnitBcAmt = current.getCurrentCostWithoutTaxUnitBcAmt();
      openWithoutTaxBcAmt = current.getCurrentWithoutTaxBcAmt();
      openNum = current.getCurrentNum();
      // With a balance row, manual movements are priced at the current average unit cost.
      mioCostWithoutTaxUnitBcAmt = openCostWithoutTaxUnitBcAmt;
    } else {
      // 获取成本单价
      mioCostWithoutTaxUnitBcAmt = setProductMsg(whseInvtLog, cost);
    }
    // Quantity times unit cost: 5 at 10 gives 50.
    mioWithoutTaxBcAmt = whseInvtLog.getStockNum().multiply(mioCostWithoutTaxUnitBcAmt);

    // MI adds to the opening: 10 units worth 100 plus 5 worth 50 gives 15 units worth 150, a unit
    // cost of 10.
    if ("MI".equals(type)) {
      // 当前周期
      endWithoutTaxBcAmt = openWithoutTaxBcAmt.add(mioWithoutTaxBcAmt);
      endNum = openNum.add(mioNum);

      cost.setInNum(mioNum);
      cost.setInWithoutTaxBcAmt(mioWithoutTaxBcAmt);
      cost.setInCostWithoutTaxUnitBcAmt(mioCostWithoutTaxUnitBcAmt);


    } else if ("MO".equals(type)) {
      // 当前周期
      endWithoutTaxBcAmt = openWithoutTaxBcAmt.subtract(mioWithoutTaxBcAmt);
      // MO subtracts: 10 units worth 100 minus 5 worth 50 gives 5 units worth 50.
      endNum = openNum.subtract(mioNum);

      cost.setOutNum(mioNum);
      cost.setOutWithoutTaxBcAmt(mioWithoutTaxBcAmt);
      cost.setOutCostWithoutTaxUnitBcAmt(mioCostWithoutTaxUnitBcAmt);

    }

    // Zero closing quantity leaves the closing unit cost at 0 instead of dividing.
    if (endNum.compareTo(BigDecimal.ZERO) != 0) {
      endCostWithoutTaxUnitBcAmt = FinNumUtils.to6Sacle(endWithoutTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP).abs());
    }


    // Opening and closing figures are set for both directions; the in or out fields were set in
    // the branch above.
    cost.setOpenNum(openNum);
    cost.setOpenWithoutTaxBcAmt(openWithoutTaxBcAmt);
    cost.setOpenCostWithoutTaxUnitBcAmt(openCostWithoutTaxUnitBcAmt);
    cost.setEndNum(endNum);
    cost.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
    cost.setEndCostWithoutTaxUnitBcAmt(endCostWithoutTaxUnitBcAmt);

    // Inserts the cost row, writes the balance, then marks the log with status 1.
    finInventoryMwaCostService.addWithTx(cost);
    batchInventoryManage.addOrUpdateFinInventoryNwaCurrentWithTx(cost,insert,currentId);

    whseInvtLog.setBatchInventoryCeateStatus(1);
    batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);

  }

  /**
   * Same arithmetic as mioHandleWithTx but selected by 4 or 5; any other value leaves the closing
   * figures at zero.
   */
  private void caioAndSkioHandleWithTx(FinWarehouseInventoryLogPO whseInvtLog, final int type) throws Exception {

    if (!checkData(whseInvtLog)) {
      return;
    }

    boolean insert = true;
    Long currentId = null;

    BigDecimal openNum = BigDecimal.ZERO;
    BigDecimal openCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
    BigDecimal openWithoutTaxBcAmt = BigDecimal.ZERO;
    BigDecimal endNum = BigDecimal.ZERO;
    BigDecimal endCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
    BigDecimal endWithoutTaxBcAmt = BigDecimal.ZERO;
    BigDecimal mioCostWithoutTaxUnitBcAmt = BigDecimal.ZERO;
    BigDecimal mioNum = whseInvtLog.getStockNum();
    BigDecimal mioWithoutTaxBcAmt = BigDecimal.ZERO;

    FinInventoryMwaCurrentPO current = currentService
            .getPO(new Q(new String[]{"id","currentCostWithoutTaxUnitBcAmt",
                    "currentNum","currentWithoutTaxBcAmt","mpId","mpCode","mpName","mpBarcode",
                    "mpBrandName","merchantName","storeId","storeCode","storeName",
                    "supplierName","supplierCode"})
                    .eq("mpId", whseInvtLog.getMerchantProductId())
                    .eq("warehouseId", whseInvtLog.getWarehouseId())
                    .eq("merchantId", whseInvtLog.getMerchantId()));


    // Built before the branch so that setProductMsg can enrich it when there is no balance row.
    FinInventoryMwaCostPO cost = batchInventoryManage.buildFinInventoryMwaCostPO(whseInvtLog,current);

    if (current != null) {
      insert = false;
      currentId = current.getId();
      openCostWithoutTaxUnitBcAmt = current.getCurrentCostWithoutTaxUnitBcAmt();
      openWithoutTaxBcAmt = current.getCurrentWithoutTaxBcAmt();
      openNum = current.getCurrentNum();
      mioCostWithoutTaxUnitBcAmt = openCostWithoutTaxUnitBcAmt;
    } else {
      // 获取成本单价
      mioCostWithoutTaxUnitBcAmt = setProductMsg(whseInvtLog, cost);
    }
    // Quantity times the chosen unit cost, from the balance or from setProductMsg.
    mioWithoutTaxBcAmt = whseInvtLog.getStockNum().multiply(mioCostWithoutTaxUnitBcAmt);

    // 4：入库，5：出库
    if (4 == type) {

      cost.setInNum(mioNum);
      cost.setInWithoutTaxBcAmt(mioWithoutTaxBcAmt);
      cost.setInCostWithoutTaxUnitBcAmt(mioCostWithoutTaxUnitBcAmt);
      // 当前周期
      endWithoutTaxBcAmt = openWithoutTaxBcAmt.add(mioWithoutTaxBcAmt);
      endNum = openNum.add(mioNum);

    } else if (5 == type) {

      cost.setOutNum(mioNum);
      cost.setOutWithoutTaxBcAmt(mioWithoutTaxBcAmt);
      cost.setOutCostWithoutTaxUnitBcAmt(mioCostWithoutTaxUnitBcAmt);
      // 当前周期
      endWithoutTaxBcAmt = openWithoutTaxBcAmt.subtract(mioWithoutTaxBcAmt);
      endNum = openNum.subtract(mioNum);

    }

    // Same divide-by-zero guard and 6-place half-up rounding as the other handlers.
    if (endNum.compareTo(BigDecimal.ZERO) != 0) {
      endCostWithoutTaxUnitBcAmt = FinNumUtils.to6Sacle(endWithoutTaxBcAmt.divide(endNum, 6, BigDecimal.ROUND_HALF_UP).abs());
    }


    cost.setOpenNum(openNum);
    cost.setOpenWithoutTaxBcAmt(openWithoutTaxBcAmt);
    cost.setOpenCostWithoutTaxUnitBcAmt(openCostWithoutTaxUnitBcAmt);
    cost.setEndNum(endNum);
    cost.setEndWithoutTaxBcAmt(endWithoutTaxBcAmt);
    cost.setEndCostWithoutTaxUnitBcAmt(endCostWithoutTaxUnitBcAmt);

    // Cost row first, then the balance row, then the log status.
    finInventoryMwaCostService.addWithTx(cost);
    batchInventoryManage.addOrUpdateFinInventoryNwaCurrentWithTx(cost,insert,currentId);

    whseInvtLog.setBatchInventoryCeateStatus(1);
    batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);

  }

  /**
   * Fills product fields on the cost row and returns a unit cost for a product with no balance
   * row: first from the latest purchase receipt, otherwise from the product's purchase price,
   * otherwise 0.
   */
  private BigDecimal setProductMsg(FinWarehouseInventoryLogPO logPo, FinInventoryMwaCostPO costPo){

    costPo.setMpId(logPo.getMerchantProductId());

    // 优先取最近一次采购收货信息，否则取商品信息和采购价
    PurchaseReceiveProductDTO queryPrProduct = new PurchaseReceiveProductDTO();
    queryPrProduct.setMpId(logPo.getMerchantProductId());
    // Latest purchase receipt for this product; when found, it supplies currencies, exchange rate,
    // product and supplier fields, and the unit cost.
    PurchaseReceiveProductDTO recentPurchaseReceive = batchInventoryDataQryManage.queryOpmsPOReceiveProdcutRecnt(queryPrProduct);
    if (recentPurchaseReceive != null) {

      costPo.setCurrencyCode(recentPurchaseReceive.getCurrencyCode());
      costPo.setBcCurrencyCode(recentPurchaseReceive.getBcCurrencyCode());
      costPo.setExchangeRate(recentPurchaseReceive.getExchangeRate());
      costPo.setMpBarcode(recentPurchaseReceive.getMpBarcode());
      costPo.setMpBrandCode(recentPurchaseReceive.getMpBrandCode());
      costPo.setMpBrandName(recentPurchaseReceive.getMpBrandName());
      costPo.setMpCode(recentPurchaseReceive.getMpCode());
      costPo.setMpMeasureUnit(recentPurchaseReceive.getMpMeasureUnit());
      costPo.setMpSpec(recentPurchaseReceive.getMpSpec());
      costPo.setSupplierCode(recentPurchaseReceive.getSupplierCode());
      costPo.setSupplierName(recentPurchaseReceive.getSupplierName());

      // Returns the receipt's base-currency unit cost without tax, skipping the product service
      // calls below.
      return recentPurchaseReceive.getCostWithoutTaxBcUnitAmt();

    }

    // Product attributes are looked up for this single id, one result page of size one.
    List<Long> mpIdList = new ArrayList<>(Arrays.asList(logPo.getMerchantProductId()));
    ProductDTO productDTO = new ProductDTO();
    productDTO.setMpIds(mpIdList);
    productDTO.setCurrentPage(1);
    productDTO.setItemsPerPage(mpIdList.size());
    List<ProductDTO> resultProductList = productServiceFacade.queryProductList(productDTO);
    // With no product found, the attributes stay unset and the price lookup still runs.
    if (!CollectionUtils.isEmpty(resultProductList)) {
      ProductDTO pd = resultProductList.get(0);
      costPo.setMpCode(pd.getMpCode());
      costPo.setMpName(pd.getMpName());
      costPo.setMpBarcode(pd.getMpBarcode());
      costPo.setStoreId(pd.getStoreId());
      costPo.setMpBrandName(pd.getBrandName());
      costPo.setFirstCategoryName(pd.getCategoryName());
      costPo.setMpMeasureUnit(pd.getMpUnit());
      costPo.setMpSpec(pd.getMpStandard());
    }

    // Price lookup for the same single product id; only the first entry is used.
    List<MerchantProductListMerchantProductPriceByChannelCodeResponse> merchantProductPriceList = productServiceFacade.queryMerchantProductPrice(Arrays.asList(logPo.getMerchantProductId()));
    if (CollectionUtils.isNotEmpty(merchantProductPriceList)) {
      MerchantProductListMerchantProductPriceByChannelCodeResponse merchantProductPriceDTO = merchantProductPriceList.get(0);
      // A missing purchase price counts as zero, so the movement is posted at no cost.
      BigDecimal cost = merchantProductPriceDTO.getPurchasePriceWithTax() == null ?
              BigDecimal.ZERO : merchantProductPriceDTO.getPurchasePriceWithTax();
      return cost;
    } else {
      // With no price entry at all, the outbound unit cost on the row is set to 0 and 0 is
      // returned.
      costPo.setOutCostWithoutTaxUnitBcAmt(BigDecimal.ZERO);
      return BigDecimal.ZERO;
    }
  }

}
