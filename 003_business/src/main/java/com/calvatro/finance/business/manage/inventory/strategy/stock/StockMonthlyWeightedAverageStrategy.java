/*
 * Turns one warehouse inventory log entry into one monthly-weighted-average cost row, then marks
 * the log entry as processed. processWithTx validates the entry with checkData, works out the
 * accounting period from the merchant's account cycle, and gathers product and merchant details.
 * It then asks findOrigSheetInfo for a price object with the keys changeWithoutTaxBcAmt (total)
 * and changeCostWithoutTaxUnitBcAmt (unit cost). findOrigSheetInfo reads the source document or an
 * earlier cost row written by this class (createSrcType 1), and can fall back to the current
 * weighted cost or to tryBestToFindPrice. A shared FinBatchInventoryPO carries currency, product
 * and supplier details from those sources onto the saved row. When a source is missing, the log
 * gets status -1 and an error message before a business exception is thrown.
 */
package com.calvatro.finance.business.manage.inventory.strategy.stock;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.facade.client.product.ProductDTO;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.facade.facade.ProductServiceFacade;
import com.calvatro.finance.business.manage.FinImReceiveUseBillService;
import com.calvatro.finance.business.manage.FinInventoryMwaCostService;
import com.calvatro.finance.business.manage.cycle.AccountCycleDetailService;
import com.calvatro.finance.business.manage.inventory.BatchInventoryDataQryManage;
import com.calvatro.finance.business.manage.inventory.BatchInventoryManage;
import com.calvatro.finance.business.mapper.FinInventoryMwaCurrentMapper;
import com.calvatro.finance.model.client.opms.DistributionProductDTO;
import com.calvatro.finance.model.client.opms.PurchaseChangeProductDTO;
import com.calvatro.finance.model.client.opms.PurchaseReceiveProductDTO;
import com.calvatro.finance.model.client.opms.PurchaseReturnProductDTO;
import com.calvatro.finance.model.client.opms.WarehouseStockInitProductDTO;
import com.calvatro.finance.model.client.order.SoReturnDTO;
import com.calvatro.finance.model.constant.inventory.BatchInventoryConst;
import com.calvatro.finance.model.po.FinImReceiveUseBillPO;
import com.calvatro.finance.model.po.FinInventoryMwaCostPO;
import com.calvatro.finance.model.po.FinInventoryMwaCurrentPO;
import com.calvatro.finance.model.po.account.cycle.AccountCycleDetailPO;
import com.calvatro.finance.model.po.inventory.FinBatchInventoryPO;
import com.calvatro.finance.model.po.inventory.FinWarehouseInventoryLogPO;
import com.calvatro.project.support.base.db.Q;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import ody.soa.merchant.response.MerchantGetMerchantInfoByIdResponse;
import ody.soa.product.response.MerchantProductListMerchantProductPriceByChannelCodeResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 库存 月加权平均成本法批处理生成mwa成本策略
 */
@Service("stockMonthlyWeightedAverageStrategy")
public class StockMonthlyWeightedAverageStrategy {

    private static final transient Logger log = LogUtils.getLogger(StockMonthlyWeightedAverageStrategy.class);
    /**
     * Saves the inventory log entry in three situations: after checkData rejects it, after a
     * price-source lookup fails, and after a cost row has been written.
     */
    @Resource(name = "batchInventoryManage")
    private BatchInventoryManage batchInventoryManage;
    /**
     * Supplies the product display fields in processWithTx. In tryBestToFindPrice it also supplies
     * the product purchase price, used as the second fallback unit cost.
     */
    @Autowired
    private ProductServiceFacade productServiceFacade;
    /**
     * Queried only for the merchant code and name. A null response leaves both unset on the cost
     * row.
     */
    @Autowired
    private MerchantServiceFacade merchantServiceFacade;
    /**
     * Account cycles whose start and end dates bracket the log's creation day decide the year and
     * period of the accounting-period string.
     */
    @Autowired
    private AccountCycleDetailService accountCycleDetailService;
    /**
     * Receives the new cost row. It is also searched for earlier rows (POI, TO, TI, TORO, SDO/SIO,
     * ROO) whose unit cost later documents reuse.
     */
    @Autowired
    private FinInventoryMwaCostService finInventoryMwaCostService;

    /**
     * Reads the source documents behind a log entry: stock initialisation, purchase receipt,
     * purchase change, purchase return, distribution and order return lines. It also finds the
     * most recent receipt for a product.
     */
    @Resource(name = "batchInventoryDataQryManage")
    private BatchInventoryDataQryManage batchInventoryDataQryManage;
    /**
     * Read by merchant, warehouse and product to get the current weighted unit cost. Codes with no
     * source document of their own are priced from it.
     */
    @Autowired
    private FinInventoryMwaCurrentMapper finInventoryMwaCurrentMapper;
    /**
     * Resolves an RRO bill to its source bill code, so that the matching ROO cost row can be
     * found.
     */
    @Autowired
    private FinImReceiveUseBillService finImReceiveUseBillService;
    /**
     * Replaces the quantity with its absolute value in place, so later multiplications and the
     * in/out signs chosen in processWithTx start from a non-negative count. A zero quantity is
     * rejected unless the bill type is PODO or SAA. In that case the log gets an error message
     * (its status is not changed here), is saved, and false stops processing. The bill type and
     * stock number must be non-null.
     */
    private boolean checkData(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {
        //keep pipelining data as positive

        whseInvtLog.setStockNum(whseInvtLog.getStockNum().abs());
        // 单据校验： 本次变更数量为0时,退出
        if (!whseInvtLog.getBillType().equals("PODO") && !whseInvtLog.getBillType().equals("SAA") && whseInvtLog.getStockNum().compareTo(BigDecimal.ZERO) == 0) {
            whseInvtLog.setBatchInventoryErrorMsg("数据异常，无法处理");
            batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
            return false;
        }
        return true;
    }

    /**
     * Handles one log entry in a fixed order: validate, resolve the period, collect descriptive
     * data, fetch the price, set quantities, save the cost row, then give the log status 1. An
     * exception from findOrigSheetInfo propagates before any cost row is added, after that method
     * has already updated the log with status -1.
     */
    public void processWithTx(FinWarehouseInventoryLogPO whseInvtLog) throws Exception {

        // A rejected entry returns quietly, because checkData has already saved the error message.
        if (!checkData(whseInvtLog)) {
            return;
        }

        // determine target effective account period
        Long merchantId = whseInvtLog.getMerchantId();
        // The creation time is cut down to a yyyy-MM-dd string. The cycle query then matches
        // cycles that start on or before that day and end on or after it.
        Date time = whseInvtLog.getCreateTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String timStr = format.format(time);
        List<AccountCycleDetailPO> cycleList = accountCycleDetailService.listPO(new Q().eq("merchantId", merchantId).lte("startDate", timStr).gte("endDate", timStr));

        // Without a matching cycle, the entry is only logged as an error. The inventory log is not
        // updated, so it keeps whatever status it had.
        if (CollectionUtils.isEmpty(cycleList)) {
            log.error("No Account Cycle Detail found for merchant[id={}]! Please config it first!", merchantId);
            return;
        }

        //分割日过了之后交易的算下一个账期
        Integer year = cycleList.get(0).getYear();
        Integer period = cycleList.get(0).getPeriod();
        Date splitDate = cycleList.get(0).getStartDate();
        // The period number is zero-padded to two digits: year Y with period 3 gives "Y-03", and
        // period 12 gives "Y-12".
        String month = "" + year + "-" + (period < 10 ? "0" : "") + period;
        // The previous period wraps across the year boundary. Period 1 gives "(Y-1)-12", period 3
        // gives "Y-02", period 10 gives "Y-09" and period 11 gives "Y-10".
        String previousMonth = "" + (period == 1 ? year - 1 : year) + "-" + (period == 1 ? "12" : (period > 10 ? period - 1 : "0" + (period - 1)));
        String currentMonth = month;
        // The cycle was matched by calendar day, but this check compares full timestamps. When the
        // start date carries a time of day, an entry created on the start day but earlier than
        // that time is booked to the previous period.
        if (whseInvtLog.getCreateTime().before(splitDate)) {
            currentMonth = previousMonth;
        }

        //组装mwa生成原始成本所必须的原信息
        FinBatchInventoryPO resultData = new FinBatchInventoryPO();

        // 商品
        List<Long> mpIdList = new ArrayList<>(Arrays.asList(whseInvtLog.getMerchantProductId()));
        ProductDTO productDTO = new ProductDTO();
        productDTO.setMpIds(mpIdList);
        productDTO.setCurrentPage(1);
        productDTO.setItemsPerPage(mpIdList.size());
        // An empty or null-free empty result leaves these fields unset, unless findOrigSheetInfo
        // supplies them from a source document.
        List<ProductDTO> resultProductList = productServiceFacade.queryProductList(productDTO);
        // 商家
        MerchantGetMerchantInfoByIdResponse merchant = merchantServiceFacade.queryMerchantById(whseInvtLog.getMerchantId());
        if (merchant != null) {
            resultData.setMerchantCode(merchant.getMerchantCode());
            resultData.setMerchantName(merchant.getMerchantName());
        }
        if (!CollectionUtils.isEmpty(resultProductList)) {
            ProductDTO pd = resultProductList.get(0);
            resultData.setMpCode(pd.getMpCode());
            resultData.setMpName(pd.getMpName());
            resultData.setMpBarcode(pd.getMpBarcode());
            resultData.setStoreId(pd.getStoreId());
            resultData.setMpMeasureUnit(pd.getMpUnit());
            resultData.setFirstCategoryName(pd.getCategoryName());
            resultData.setMpBrandName(pd.getBrandName());
        }

        // The business code combines bill type and process type. It selects the price source in
        // findOrigSheetInfo and decides below whether the quantity is booked as inbound or
        // outbound.
        String businessCode = BatchInventoryConst.getBusinessCode(whseInvtLog.getBillType(), whseInvtLog.getProcessType());

        //mwa计算建立在原成本生成基础之上
        FinInventoryMwaCostPO inventoryMwaCost = new FinInventoryMwaCostPO();
        inventoryMwaCost.setWarehouseInventoryId(whseInvtLog.getImWarehouseRealStockId());
        inventoryMwaCost.setAccountingPeriod(currentMonth);
        inventoryMwaCost.setCostAccountingMethod(3);   //这是mwa
        inventoryMwaCost.setTradeTime(whseInvtLog.getCreateTime());
        // Links the cost row back to the log entry it was derived from.
        inventoryMwaCost.setWarehouseInventoryLogId(whseInvtLog.getId());
        inventoryMwaCost.setCurrencyCode(whseInvtLog.getCurrencyCode());
        inventoryMwaCost.setBcCurrencyCode(whseInvtLog.getBcCurrencyCode());

        // 单据类型： JHLYO、LXLYO单据直接使用原单据类型
        String origBillType = whseInvtLog.getBillType();
        if ("JHLYO".equals(origBillType) || "LXLYO".equals(origBillType) ) {
            inventoryMwaCost.setBillType(origBillType);
        } else {
            inventoryMwaCost.setBillType(BatchInventoryConst.getBiillType(businessCode));
        }
        inventoryMwaCost.setBillCode(whseInvtLog.getBillCode());
        inventoryMwaCost.setMpId(whseInvtLog.getMerchantProductId());
        inventoryMwaCost.setMerchantId(whseInvtLog.getMerchantId());
        inventoryMwaCost.setBusinessCode(businessCode);
        inventoryMwaCost.setWarehouseId(whseInvtLog.getWarehouseId());
        inventoryMwaCost.setWarehouseCode(whseInvtLog.getWarehouseCode());
        inventoryMwaCost.setWarehouseName(whseInvtLog.getWarehouseName());
        // createSrcType 1 is also the filter findOrigSheetInfo uses when it searches earlier cost
        // rows. Rows written here are therefore the ones that later changes, transfers and returns
        // are matched against.
        inventoryMwaCost.setCreateSrcType(1);
        inventoryMwaCost.setInventorySumFlag(1);

        // This call must come after the product and merchant fields are set, because it may
        // overwrite them. It must come before the quantity switch, which reads its amounts. It
        // returns null for ROO, SDO, SIO, TO, CAOO, SKOO, MO, PODO and SAA. It also returns null
        // for RI and RRO when their source row lies in the current period.
        JSONObject original = findOrigSheetInfo(whseInvtLog, businessCode, resultData, currentMonth);
        if (original != null) {
            log.info("当前单据[code={}, type={}]商品[mpId={}]取原单信息[单价={}, 总价={}]！", whseInvtLog.getBillCode(), businessCode, whseInvtLog.getMerchantProductId(), original.getBigDecimal("changeCostWithoutTaxUnitBcAmt"), original.getBigDecimal("changeWithoutTaxBcAmt"));
        } else {
            log.info("当前单据[code={}, type={}]商品[mpId={}]无原单信息！", whseInvtLog.getBillCode(), businessCode, whseInvtLog.getMerchantProductId());
        }

        // 库存进出数量
        switch (businessCode) {
            case "QCI":
            case "POI":
            case "POCI":
            case "POROCI":
            case "TI":
            case "MI":
            case "CAOI":
            case "SKOI":
            case "TIRO":
                // For each of these inbound codes, findOrigSheetInfo either throws or returns a
                // non-null price object. That object comes from a source, the current weighted
                // cost or tryBestToFindPrice. The amounts are read back through their string form
                // into new BigDecimal values.
                inventoryMwaCost.setInNum(whseInvtLog.getStockNum());
                inventoryMwaCost.setInWithoutTaxBcAmt(new BigDecimal(original.get("changeWithoutTaxBcAmt").toString()));
                inventoryMwaCost.setInCostWithoutTaxUnitBcAmt(new BigDecimal(original.get("changeCostWithoutTaxUnitBcAmt").toString()));
                break;
            case "POCO":
            case "PORO":
            case "POROCO":
                // Purchase corrections and returns that remove stock are booked as a negative
                // inbound quantity rather than as outbound. findOrigSheetInfo has already negated
                // the total. So a unit cost of 4.00 with 3 units gives inNum -3, an amount of
                // -12.00 and a unit cost of 4.00.
                inventoryMwaCost.setInNum(whseInvtLog.getStockNum().negate());
                inventoryMwaCost.setInWithoutTaxBcAmt(new BigDecimal(original.get("changeWithoutTaxBcAmt").toString()));
                inventoryMwaCost.setInCostWithoutTaxUnitBcAmt(new BigDecimal(original.get("changeCostWithoutTaxUnitBcAmt").toString()));
                break;
            case "SDO":
            case "SIO":
            case "TO":
            case "MO":
            case "CAOO":
            case "SKOO":
            case "ROO":
            case "TORO":
                // Outbound codes keep a positive quantity, and amounts are set only when a price
                // object came back. For SDO, SIO, TO, MO, CAOO, SKOO and ROO the out amounts stay
                // unset. TORO returns an object or throws.
                inventoryMwaCost.setOutNum(whseInvtLog.getStockNum());
                if (original != null) {
                    inventoryMwaCost.setOutWithoutTaxBcAmt(new BigDecimal(original.get("changeWithoutTaxBcAmt").toString()));
                    inventoryMwaCost.setOutCostWithoutTaxUnitBcAmt(new BigDecimal(original.get("changeCostWithoutTaxUnitBcAmt").toString()));
                }
                break;
            case "RI":
            case "RRO":
                // RI and RRO put stock back, so they are booked as a negative outbound quantity.
                // Amounts are set only when the source cost row lies in another period, and in
                // that case the total arrives already negative.
                inventoryMwaCost.setOutNum(whseInvtLog.getStockNum().negate());
                if (original != null) {
                    inventoryMwaCost.setOutWithoutTaxBcAmt(new BigDecimal(original.get("changeWithoutTaxBcAmt").toString()));
                    inventoryMwaCost.setOutCostWithoutTaxUnitBcAmt(new BigDecimal(original.get("changeCostWithoutTaxUnitBcAmt").toString()));
                }
                break;
        }

        // 库存信息(商品、商家、币种信息等)
        inventoryMwaCost.setMpCode(resultData.getMpCode());
        inventoryMwaCost.setMpName(resultData.getMpName());
        inventoryMwaCost.setMpBarcode(resultData.getMpBarcode());
        inventoryMwaCost.setMpBrandCode(resultData.getMpBrandCode());
        inventoryMwaCost.setMpBrandName(resultData.getMpBrandName());
        inventoryMwaCost.setMpMeasureUnit(resultData.getMpMeasureUnit());
        inventoryMwaCost.setFirstCategoryName(resultData.getFirstCategoryName());
        inventoryMwaCost.setFirstCategoryCode(resultData.getFirstCategoryCode());
        inventoryMwaCost.setMpSpec(resultData.getMpSpec());
        inventoryMwaCost.setMerchantCode(resultData.getMerchantCode());
        inventoryMwaCost.setMerchantName(resultData.getMerchantName());
        inventoryMwaCost.setStoreCode(resultData.getStoreCode());
        inventoryMwaCost.setStoreName(resultData.getStoreName());
        // The currency codes copied from the log stay as the default. A source document's codes
        // replace them only when non-blank.
        if (StringUtils.isNotBlank(resultData.getCurrencyCode())) {
            inventoryMwaCost.setCurrencyCode(resultData.getCurrencyCode());
        }
        if (StringUtils.isNotBlank(resultData.getBcCurrencyCode())) {
            inventoryMwaCost.setBcCurrencyCode(resultData.getBcCurrencyCode());
        }
        // A rate of 1 is assumed when no source set one. Examples are the null-returning outbound
        // codes and the price-list fallback in tryBestToFindPrice, which fills no result fields.
        if (resultData.getExchangeRate() == null) {
            inventoryMwaCost.setExchangeRate(BigDecimal.ONE);
        } else {
            inventoryMwaCost.setExchangeRate(resultData.getExchangeRate());
        }
        //供应商信息
        inventoryMwaCost.setSupplierCode(resultData.getSupplierCode());
        inventoryMwaCost.setSupplierName(resultData.getSupplierName());

        // The row is added before the log is marked, so an exception from the insert leaves the
        // log without status 1.
        finInventoryMwaCostService.addWithTx(inventoryMwaCost);

        // Status 1 is written only here, after a cost row has been added. Lookup failures in
        // findOrigSheetInfo set -1 instead.
        whseInvtLog.setBatchInventoryCeateStatus(1);
        batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
    }

    /**
     * 不同单据需要去不同地方取原单价格信息
     */
    private JSONObject findOrigSheetInfo(FinWarehouseInventoryLogPO whseInvtLog, String businessCode, FinBatchInventoryPO result, String currentMonth) throws Exception {
        // Each case picks a price source for the business code. It returns a JSON object holding
        // the total under changeWithoutTaxBcAmt and the unit cost under
        // changeCostWithoutTaxUnitBcAmt, and copies the source's currency, product and supplier
        // details into result. Cases that break fall through to the current weighted cost lookup
        // after the switch. A missing source sets status -1 and an error message on the log, saves
        // it, and throws.
        switch (businessCode) {
            // Opening stock uses the stock-initialisation line for this product, bill code and
            // company. Its total and unit cost are taken as they are, without multiplying by the
            // log quantity.
            case "QCI": {
                WarehouseStockInitProductDTO query = new WarehouseStockInitProductDTO();
                query.setMpId(whseInvtLog.getMerchantProductId());
                query.setOrderCode(whseInvtLog.getBillCode());
                query.setCompanyId(whseInvtLog.getCompanyId());
                List<WarehouseStockInitProductDTO> initProductList = batchInventoryDataQryManage.queryOpmsStockInitProductList(query);
                // Only the first line is used. None found gives the bill-not-found message and
                // code 060387.
                if (CollectionUtils.isEmpty(initProductList)) {
                    whseInvtLog.setBatchInventoryCeateStatus(-1);
                    whseInvtLog.setBatchInventoryErrorMsg("the.original.batch.bill.data.could.not.be.found");  //原单信息找不到
                    batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
                    throw OdyExceptionFactory.businessException("060387");
                }
                WarehouseStockInitProductDTO dto = initProductList.get(0);
                JSONObject object = new JSONObject();

                object.put("changeWithoutTaxBcAmt", dto.getCostWithoutTaxBcAmt());
                object.put("changeCostWithoutTaxUnitBcAmt", dto.getCostWithoutTaxBcUnitAmt());
                result.setCurrencyCode(dto.getCurrencyCode());
                result.setBcCurrencyCode(dto.getBcCurrencyCode());
                result.setExchangeRate(dto.getExchangeRate());
                result.setMpBarcode(dto.getMpBarcode());
                result.setMpBrandCode(dto.getMpBrandCode());
                result.setMpBrandName(dto.getMpBrandName());
                result.setMpCode(dto.getMpCode());
                result.setMpMeasureUnit(dto.getMpMeasureUnit());
                result.setMpSpec(dto.getMpSpec());
                // Opening stock is the only case that also copies the supplier id.
                result.setSupplierId(dto.getSupplierId());
                result.setSupplierCode(dto.getSupplierCode());
                result.setSupplierName(dto.getSupplierName());
                return object;
            }

            // A purchase receipt line for this bill code and product supplies its own total and
            // unit cost. It also supplies the category and contract details that other cases take
            // from cost rows.
            case "POI": {
                PurchaseReceiveProductDTO queryPrProduct = new PurchaseReceiveProductDTO();
                queryPrProduct.setReceiveCode(whseInvtLog.getBillCode());
                queryPrProduct.setMpId(whseInvtLog.getMerchantProductId());
                List<PurchaseReceiveProductDTO> purchaseReceiveProductRList = batchInventoryDataQryManage.queryOpmsPOReceiveProdcutList(queryPrProduct);
                if (CollectionUtils.isEmpty(purchaseReceiveProductRList)) {
                    whseInvtLog.setBatchInventoryCeateStatus(-1);
                    whseInvtLog.setBatchInventoryErrorMsg("the.original.batch.bill.data.could.not.be.found");  //原单信息找不到
                    batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
                    throw OdyExceptionFactory.businessException("060387");
                }

                PurchaseReceiveProductDTO dto = purchaseReceiveProductRList.get(0);
                JSONObject object = new JSONObject();
                object.put("changeWithoutTaxBcAmt", dto.getCostWithoutTaxBcAmt());
                object.put("changeCostWithoutTaxUnitBcAmt", dto.getCostWithoutTaxBcUnitAmt());
                result.setCurrencyCode(dto.getCurrencyCode());
                result.setBcCurrencyCode(dto.getBcCurrencyCode());
                result.setExchangeRate(dto.getExchangeRate());
                result.setMpBarcode(dto.getMpBarcode());
                result.setMpBrandCode(dto.getMpBrandCode());
                result.setMpBrandName(dto.getMpBrandName());
                result.setMpCode(dto.getMpCode());
                result.setMpMeasureUnit(dto.getMpMeasureUnit());
                result.setMpSpec(dto.getMpSpec());
                result.setSupplierCode(dto.getSupplierCode());
                result.setSupplierName(dto.getSupplierName());
                result.setFirstCategoryCode(dto.getCategoryCode());
                result.setFirstCategoryName(dto.getCategoryName());
                result.setContractCode(dto.getContractCode());
                result.setContractType(dto.getContractType());
                return object;
            }

            // The purchase change line must name a non-blank receive code. The POI cost row for
            // that receipt, in the same warehouse and merchant, supplies the unit cost, so the
            // receipt's log entry must already have been processed.
            case "POCI":
            case "POCO": {
                PurchaseChangeProductDTO purchaseChangeProduct = new PurchaseChangeProductDTO();
                purchaseChangeProduct.setChangeCode(whseInvtLog.getBillCode());
                purchaseChangeProduct.setMpId(whseInvtLog.getMerchantProductId());
                List<PurchaseChangeProductDTO> purchaseChangeProductList = batchInventoryDataQryManage.queryOpmsCoProdcutList(purchaseChangeProduct);
                String receiveCode = "";
                if (!CollectionUtils.isEmpty(purchaseChangeProductList) && !StringUtils.isBlank(purchaseChangeProductList.get(0).getReceiveCode())) {
                    receiveCode = purchaseChangeProductList.get(0).getReceiveCode();

                    // The receipt's cost row is matched on bill code, product, warehouse,
                    // merchant, POI business code and createSrcType 1. Only the first match is
                    // used.
                    List<FinInventoryMwaCostPO> oldMwaCostList = finInventoryMwaCostService.listPO(new Q()
                            .eq("billCode", receiveCode)
                            .eq("mpId", whseInvtLog.getMerchantProductId())
                            .eq("warehouseId", whseInvtLog.getWarehouseId())
                            .eq("merchantId", whseInvtLog.getMerchantId())
                            .eq("businessCode", "POI")
                            .eq("createSrcType", 1));
                    if (CollectionUtils.isEmpty(oldMwaCostList)) {
                        whseInvtLog.setBatchInventoryCeateStatus(-1);
                        whseInvtLog.setBatchInventoryErrorMsg("the.original.batch.pipelining.data.could.not.be.found");  //无对应流水
                        batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
                        throw OdyExceptionFactory.businessException("060385");
                    }
                    FinInventoryMwaCostPO dto = oldMwaCostList.get(0);
                    JSONObject object = new JSONObject();
                    //调整的总金额 = 调整数量*原入库调整时的单价
                    BigDecimal cost = dto.getInCostWithoutTaxUnitBcAmt();
                    // The total multiplies the stored receipt unit cost by the non-negative log
                    // quantity. A unit cost of 2.50 with 4 units gives 10.00 for POCI and -10.00
                    // for POCO.
                    BigDecimal total = cost.multiply(whseInvtLog.getStockNum());
                    if ("POCI".equals(businessCode)) {
                        object.put("changeWithoutTaxBcAmt", total);
                    } else {
                        object.put("changeWithoutTaxBcAmt", total.negate());
                    }
                    object.put("changeCostWithoutTaxUnitBcAmt", cost);
                    result.setCurrencyCode(dto.getCurrencyCode());
                    result.setBcCurrencyCode(dto.getBcCurrencyCode());
                    result.setExchangeRate(dto.getExchangeRate());
                    result.setMpBarcode(dto.getMpBarcode());
                    result.setMpBrandCode(dto.getMpBrandCode());
                    result.setMpBrandName(dto.getMpBrandName());
                    result.setMpCode(dto.getMpCode());
                    result.setMpMeasureUnit(dto.getMpMeasureUnit());
                    result.setMpSpec(dto.getMpSpec());
                    result.setSupplierCode(dto.getSupplierCode());
                    result.setSupplierName(dto.getSupplierName());
                    result.setFirstCategoryCode(dto.getFirstCategoryCode());
                    result.setFirstCategoryName(dto.getFirstCategoryName());
                    result.setContractCode(dto.getContractCode());
                    result.setContractType(dto.getContractType());
                    return object;
                }
                // Reached when the change line is missing or its receive code is blank.
                whseInvtLog.setBatchInventoryCeateStatus(-1);
                whseInvtLog.setBatchInventoryErrorMsg("the.original.batch.bill.data.could.not.be.found");  //原单信息找不到
                batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
                throw OdyExceptionFactory.businessException("060387");
            }
            // Priced like POCI/POCO, but the receive code of the first change line is passed to
            // the cost-row query without a blankness check.
            case "POROCI":
            case "POROCO": {
                PurchaseChangeProductDTO purchaseChangeProductDTO = new PurchaseChangeProductDTO();
                purchaseChangeProductDTO.setChangeCode(whseInvtLog.getBillCode());
                purchaseChangeProductDTO.setMpId(whseInvtLog.getMerchantProductId());
                List<PurchaseChangeProductDTO> purchaseChangeProductList = batchInventoryDataQryManage.queryOpmsCoProdcutList(purchaseChangeProductDTO);
                if (CollectionUtils.isEmpty(purchaseChangeProductList)) {
                    whseInvtLog.setBatchInventoryCeateStatus(-1);
                    whseInvtLog.setBatchInventoryErrorMsg("the.original.batch.bill.data.could.not.be.found");  //原单信息找不到
                    batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
                    throw OdyExceptionFactory.businessException("060387");
                }
                // A missing receipt cost row gives the pipelining-not-found message and code
                // 060385, instead of the bill-not-found pair.
                List<FinInventoryMwaCostPO> oldMwaCostList = finInventoryMwaCostService.listPO(new Q()
                        .eq("billCode", purchaseChangeProductList.get(0).getReceiveCode())
                        .eq("mpId", whseInvtLog.getMerchantProductId())
                        .eq("businessCode", "POI")
                        .eq("warehouseId", whseInvtLog.getWarehouseId())
                        .eq("merchantId", whseInvtLog.getMerchantId())
                        .eq("createSrcType", 1));
                if (CollectionUtils.isEmpty(oldMwaCostList)) {
                    whseInvtLog.setBatchInventoryCeateStatus(-1);
                    whseInvtLog.setBatchInventoryErrorMsg("the.original.batch.pipelining.data.could.not.be.found");  //无对应流水
                    batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
                    throw OdyExceptionFactory.businessException("060385");
                }
                FinInventoryMwaCostPO dto = oldMwaCostList.get(0);
                JSONObject object = new JSONObject();
                //调整的总金额 = 调整数量*原入库调整时的单价
                BigDecimal cost = dto.getInCostWithoutTaxUnitBcAmt();
                BigDecimal total = cost.multiply(whseInvtLog.getStockNum());
                if ("POROCI".equals(businessCode)) {
                    object.put("changeWithoutTaxBcAmt", total);
                } else {
                    object.put("changeWithoutTaxBcAmt", total.negate());
                }
                object.put("changeCostWithoutTaxUnitBcAmt", cost);
                result.setCurrencyCode(dto.getCurrencyCode());
                result.setBcCurrencyCode(dto.getBcCurrencyCode());
                result.setExchangeRate(dto.getExchangeRate());
                result.setMpBarcode(dto.getMpBarcode());
                result.setMpBrandCode(dto.getMpBrandCode());
                result.setMpBrandName(dto.getMpBrandName());
                result.setMpCode(dto.getMpCode());
                result.setMpMeasureUnit(dto.getMpMeasureUnit());
                result.setMpSpec(dto.getMpSpec());
                result.setSupplierCode(dto.getSupplierCode());
                result.setSupplierName(dto.getSupplierName());
                result.setFirstCategoryCode(dto.getFirstCategoryCode());
                result.setFirstCategoryName(dto.getFirstCategoryName());
                result.setContractCode(dto.getContractCode());
                result.setContractType(dto.getContractType());
                return object;
            }
            // The purchase return line must carry a non-blank receive code, but pricing uses the
            // return line's own unit cost. The total is always negated, so 1.20 for 5 units gives
            // -6.00.
            case "PORO": {
                PurchaseReturnProductDTO queryPrProduct1 = new PurchaseReturnProductDTO();
                queryPrProduct1.setReturnCode(whseInvtLog.getBillCode());
                queryPrProduct1.setMpId(whseInvtLog.getMerchantProductId());
                List<PurchaseReturnProductDTO> purchaseReturnProductList = batchInventoryDataQryManage.queryOpmsPOReturnProdcutList(queryPrProduct1);
                if (CollectionUtils.isEmpty(purchaseReturnProductList) || StringUtils.isBlank(purchaseReturnProductList.get(0).getReceiveCode())) {
                    whseInvtLog.setBatchInventoryCeateStatus(-1);
                    whseInvtLog.setBatchInventoryErrorMsg("the.original.batch.bill.data.could.not.be.found");  //原单信息找不到
                    batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
                    throw OdyExceptionFactory.businessException("060387");
                }
                PurchaseReturnProductDTO dto1 = purchaseReturnProductList.get(0);
                JSONObject object = new JSONObject();
                //调整的总金额 = 调整数量*原入库调整时的单价
                BigDecimal cost1 = dto1.getCostWithoutTaxBcUnitAmt();
                BigDecimal total1 = cost1.multiply(whseInvtLog.getStockNum());
                object.put("changeWithoutTaxBcAmt", total1.negate());
                object.put("changeCostWithoutTaxUnitBcAmt", cost1);
                result.setCurrencyCode(dto1.getCurrencyCode());
                result.setBcCurrencyCode(dto1.getBcCurrencyCode());
                result.setExchangeRate(dto1.getExchangeRate());
                result.setMpBarcode(dto1.getMpBarcode());
                result.setMpBrandCode(dto1.getMpBrandCode());
                result.setMpBrandName(dto1.getMpBrandName());
                result.setMpCode(dto1.getMpCode());
                result.setMpMeasureUnit(dto1.getMpMeasureUnit());
                result.setMpSpec(dto1.getMpSpec());
                result.setSupplierCode(dto1.getSupplierCode());
                result.setSupplierName(dto1.getSupplierName());
                result.setFirstCategoryCode(dto1.getCategoryCode());
                result.setFirstCategoryName(dto1.getCategoryName());
                result.setContractCode(dto1.getContractCode());
                result.setContractType(dto1.getContractType());
                return object;
            }
            // ROO runs tryBestToFindPrice, which may fill result with receipt details. Its
            // returned object is discarded, and the case falls through to the shared null return
            // below.
            case "ROO":
                tryBestToFindPrice(whseInvtLog, result);
            // These codes return null, so processWithTx leaves their out amounts unset. Apart from
            // ROO, result keeps only the product-service values.
            case "SDO":
            case "PODO":
            case "SAA":
            case "SIO":
            case "TO":
            case "CAOO":
            case "SKOO":
            case "MO":
                return null;
            // For a transfer in, the TO cost row with the same bill code, product and merchant is
            // searched without a warehouse filter. If that row lies in another period, its out
            // unit cost prices this entry. If it lies in the same period, the case breaks to the
            // current weighted cost.
            case "TI": {
                List<FinInventoryMwaCostPO> oldMwaCostList1 = finInventoryMwaCostService.listPO(new Q()
                        .eq("billCode", whseInvtLog.getBillCode())
                        .eq("mpId", whseInvtLog.getMerchantProductId())
                        .eq("merchantId", whseInvtLog.getMerchantId())
                        .eq("businessCode", "TO")
                        .eq("createSrcType", 1));
                if (CollectionUtils.isNotEmpty(oldMwaCostList1)) {
                    FinInventoryMwaCostPO dto2 = oldMwaCostList1.get(0);
                    // For example, a TO row at out unit cost 3.00 from another period, with 6
                    // units, gives a total of 18.00.
                    if (!dto2.getAccountingPeriod().equals(currentMonth)) {
                        log.info("当前单据[code={}, type={}]商品[mpId={}]取mwa_cost表数据账期分别为[{}-{}]]！", whseInvtLog.getBillCode(), businessCode, whseInvtLog.getMerchantProductId(), dto2.getAccountingPeriod(), currentMonth);
                        JSONObject object = new JSONObject();
                        //调整的总金额 = 调整数量*原出库时的单价
                        BigDecimal cost2 = dto2.getOutCostWithoutTaxUnitBcAmt();
                        BigDecimal total2 = cost2.multiply(whseInvtLog.getStockNum());
                        object.put("changeWithoutTaxBcAmt", total2);
                        object.put("changeCostWithoutTaxUnitBcAmt", cost2);
                        result.setCurrencyCode(dto2.getCurrencyCode());
                        result.setBcCurrencyCode(dto2.getBcCurrencyCode());
                        result.setExchangeRate(dto2.getExchangeRate());
                        result.setMpBarcode(dto2.getMpBarcode());
                        result.setMpBrandCode(dto2.getMpBrandCode());
                        result.setMpBrandName(dto2.getMpBrandName());
                        result.setMpCode(dto2.getMpCode());
                        result.setMpMeasureUnit(dto2.getMpMeasureUnit());
                        result.setMpSpec(dto2.getMpSpec());
                        result.setSupplierCode(dto2.getSupplierCode());
                        result.setSupplierName(dto2.getSupplierName());
                        result.setFirstCategoryCode(dto2.getFirstCategoryCode());
                        result.setFirstCategoryName(dto2.getFirstCategoryName());
                        return object;
                    }
                    // For a same-period match, break skips both the return and the error path
                    // below.
                    break;
                }
                whseInvtLog.setBatchInventoryCeateStatus(-1);
                whseInvtLog.setBatchInventoryErrorMsg("the.original.batch.pipelining.data.could.not.be.found");  //无对应流水
                batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
                throw OdyExceptionFactory.businessException("060385");
            }
            // These inbound codes have no source document and are priced from the current weighted
            // cost after the switch.
            case "CAOI":
            case "SKOI":
            case "MI":
                break;
            // The distribution line must have a non-blank source code. The TORO cost row is then
            // matched on that line's distribution code, which equals this bill code, with no
            // warehouse filter. Its out unit cost times the quantity gives a positive total.
            case "TIRO": {
                DistributionProductDTO queryDoDTO = new DistributionProductDTO();
                queryDoDTO.setDistributionCode(whseInvtLog.getBillCode());
                queryDoDTO.setMpId(whseInvtLog.getMerchantProductId());
                List<DistributionProductDTO> doProductList = batchInventoryDataQryManage.queryOpmsDOProductList(queryDoDTO);
                String doCode = "";
                String doReturnCode = "";
                if (!CollectionUtils.isEmpty(doProductList) && !StringUtils.isBlank(doProductList.get(0).getSourceCode())) {
                    doCode = doProductList.get(0).getSourceCode();
                    doReturnCode = doProductList.get(0).getDistributionCode();

                    List<FinInventoryMwaCostPO> oldMwaCostList3 = finInventoryMwaCostService.listPO(new Q().eq("billCode", doReturnCode)
                            .eq("mpId", whseInvtLog.getMerchantProductId())
                            .eq("businessCode", "TORO")
                            .eq("merchantId", whseInvtLog.getMerchantId())
                            .eq("createSrcType", 1));
                    if (CollectionUtils.isEmpty(oldMwaCostList3)) {
                        whseInvtLog.setBatchInventoryCeateStatus(-1);
                        whseInvtLog.setBatchInventoryErrorMsg("the.original.batch.pipelining.data.could.not.be.found");  //无对应流水
                        batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
                        throw OdyExceptionFactory.businessException("060385");
                    }
                    FinInventoryMwaCostPO dto2 = oldMwaCostList3.get(0);
                    JSONObject object = new JSONObject();
                    //调整的总金额 = 调整数量*原出库时的单价
                    BigDecimal cost2 = dto2.getOutCostWithoutTaxUnitBcAmt();
                    BigDecimal total2 = cost2.multiply(whseInvtLog.getStockNum());
                    object.put("changeWithoutTaxBcAmt", total2);
                    object.put("changeCostWithoutTaxUnitBcAmt", cost2);
                    result.setCurrencyCode(dto2.getCurrencyCode());
                    result.setBcCurrencyCode(dto2.getBcCurrencyCode());
                    result.setExchangeRate(dto2.getExchangeRate());
                    result.setMpBarcode(dto2.getMpBarcode());
                    result.setMpBrandCode(dto2.getMpBrandCode());
                    result.setMpBrandName(dto2.getMpBrandName());
                    result.setMpCode(dto2.getMpCode());
                    result.setMpMeasureUnit(dto2.getMpMeasureUnit());
                    result.setMpSpec(dto2.getMpSpec());
                    result.setSupplierCode(dto2.getSupplierCode());
                    result.setSupplierName(dto2.getSupplierName());
                    result.setFirstCategoryCode(dto2.getFirstCategoryCode());
                    result.setFirstCategoryName(dto2.getFirstCategoryName());
                    return object;
                }
                whseInvtLog.setBatchInventoryCeateStatus(-1);
                whseInvtLog.setBatchInventoryErrorMsg("the.original.batch.bill.data.could.not.be.found");  //原单信息找不到
                batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
                throw OdyExceptionFactory.businessException("060387");
            }

            // The TI cost row is matched on the distribution line's source code within this
            // warehouse. Its in unit cost times the quantity gives a positive total, which
            // processWithTx books as outbound.
            case "TORO": {
                DistributionProductDTO queryDoDTO1 = new DistributionProductDTO();
                queryDoDTO1.setDistributionCode(whseInvtLog.getBillCode());
                queryDoDTO1.setMpId(whseInvtLog.getMerchantProductId());
                List<DistributionProductDTO> doProductList1 = batchInventoryDataQryManage.queryOpmsDOProductList(queryDoDTO1);
                String doCode1 = "";
                String doReturnCode1 = "";
                if (!CollectionUtils.isEmpty(doProductList1) && !StringUtils.isBlank(doProductList1.get(0).getSourceCode())) {
                    doCode1 = doProductList1.get(0).getSourceCode();
                    doReturnCode1 = doProductList1.get(0).getDistributionCode();

                    // TORO must therefore be processed after the TI entry of its source
                    // distribution; otherwise it fails with code 060385.
                    List<FinInventoryMwaCostPO> oldMwaCostList4 = finInventoryMwaCostService.listPO(new Q()
                            .eq("billCode", doCode1)
                            .eq("mpId", whseInvtLog.getMerchantProductId())
                            .eq("businessCode", "TI")
                            .eq("warehouseId", whseInvtLog.getWarehouseId())
                            .eq("merchantId", whseInvtLog.getMerchantId())
                            .eq("createSrcType", 1));
                    if (CollectionUtils.isEmpty(oldMwaCostList4)) {
                        whseInvtLog.setBatchInventoryCeateStatus(-1);
                        whseInvtLog.setBatchInventoryErrorMsg("the.original.batch.pipelining.data.could.not.be.found");  //无对应流水
                        batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
                        throw OdyExceptionFactory.businessException("060385");
                    }
                    FinInventoryMwaCostPO dto3 = oldMwaCostList4.get(0);
                    JSONObject object = new JSONObject();
                    //调整的总金额 = 调整数量*原入库调整时的单价
                    BigDecimal cost3 = dto3.getInCostWithoutTaxUnitBcAmt();
                    BigDecimal total3 = cost3.multiply(whseInvtLog.getStockNum());
                    object.put("changeWithoutTaxBcAmt", total3);
                    object.put("changeCostWithoutTaxUnitBcAmt", cost3);
                    result.setCurrencyCode(dto3.getCurrencyCode());
                    result.setBcCurrencyCode(dto3.getBcCurrencyCode());
                    result.setExchangeRate(dto3.getExchangeRate());
                    result.setMpBarcode(dto3.getMpBarcode());
                    result.setMpBrandCode(dto3.getMpBrandCode());
                    result.setMpBrandName(dto3.getMpBrandName());
                    result.setMpCode(dto3.getMpCode());
                    result.setMpMeasureUnit(dto3.getMpMeasureUnit());
                    result.setMpSpec(dto3.getMpSpec());
                    result.setSupplierCode(dto3.getSupplierCode());
                    result.setSupplierName(dto3.getSupplierName());
                    result.setFirstCategoryCode(dto3.getFirstCategoryCode());
                    result.setFirstCategoryName(dto3.getFirstCategoryName());
                    return object;
                }
                whseInvtLog.setBatchInventoryCeateStatus(-1);
                whseInvtLog.setBatchInventoryErrorMsg("the.original.batch.bill.data.could.not.be.found");  //原单信息找不到
                batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
                throw OdyExceptionFactory.businessException("060387");
            }
            // For a customer return, the order return gives the order code. The SDO or SIO cost
            // row for that order, in the same warehouse, merchant and product, is the source.
            case "RI": {
                String orderCode = "";
                SoReturnDTO soReturnDTO = new SoReturnDTO();
                soReturnDTO.setReturnCode(whseInvtLog.getBillCode());
                List<SoReturnDTO> soReturnList = batchInventoryDataQryManage.queryOrderROList(soReturnDTO);
                if (!CollectionUtils.isEmpty(soReturnList) && !StringUtils.isBlank(soReturnList.get(0).getOrderCode())) {
                    orderCode = soReturnList.get(0).getOrderCode();

                    List<FinInventoryMwaCostPO> oldMwaCostList2 = finInventoryMwaCostService.listPO(new Q()
                            .eq("billCode", orderCode)
                            .eq("mpId", whseInvtLog.getMerchantProductId())
                            .eq("warehouseId", whseInvtLog.getWarehouseId())
                            .eq("merchantId", whseInvtLog.getMerchantId())
                            .in("businessCode", Lists.asList("SDO", new String[]{"SIO"}))
                            .eq("createSrcType", 1));
                    if (CollectionUtils.isEmpty(oldMwaCostList2)) {
                        whseInvtLog.setBatchInventoryCeateStatus(-1);
                        whseInvtLog.setBatchInventoryErrorMsg("the.original.batch.pipelining.data.could.not.be.found");  //无对应流水
                        batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
                        throw OdyExceptionFactory.businessException("060385");
                    }
                    FinInventoryMwaCostPO dto3 = oldMwaCostList2.get(0);

                    // Result fields are copied before the period check, so even the null return
                    // below carries these details onto the cost row.
                    result.setCurrencyCode(dto3.getCurrencyCode());
                    result.setBcCurrencyCode(dto3.getBcCurrencyCode());
                    result.setExchangeRate(dto3.getExchangeRate());
                    result.setMpBarcode(dto3.getMpBarcode());
                    result.setMpBrandCode(dto3.getMpBrandCode());
                    result.setMpBrandName(dto3.getMpBrandName());
                    result.setMpCode(dto3.getMpCode());
                    result.setMpMeasureUnit(dto3.getMpMeasureUnit());
                    result.setMpSpec(dto3.getMpSpec());
                    result.setSupplierCode(dto3.getSupplierCode());
                    result.setSupplierName(dto3.getSupplierName());
                    result.setFirstCategoryCode(dto3.getFirstCategoryCode());
                    result.setFirstCategoryName(dto3.getFirstCategoryName());

                    // A source row from the current period returns null, which leaves the out
                    // amounts unset. Only a row from another period yields a price.
                    if (dto3.getAccountingPeriod().equals(currentMonth)) {
                        return null;
                    }

                    JSONObject object = new JSONObject();
                    //调整的总金额 = 调整数量*原入库调整时的单价
                    BigDecimal cost3 = dto3.getOutCostWithoutTaxUnitBcAmt();
                    // A unit cost of 2.00 for 5 units makes total3 -10.00, which is stored as
                    // -10.00 alongside the outNum -5 that processWithTx records.
                    BigDecimal total3 = cost3.multiply(whseInvtLog.getStockNum()).negate();
                    object.put("changeWithoutTaxBcAmt", total3);
                    object.put("changeCostWithoutTaxUnitBcAmt", cost3);

                    return object;
                }
                whseInvtLog.setBatchInventoryCeateStatus(-1);
                whseInvtLog.setBatchInventoryErrorMsg("the.original.batch.bill.data.could.not.be.found");  //原单信息找不到
                batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
                throw OdyExceptionFactory.businessException("060387");
            }
            case "RRO": {
                // The receive-use bill with this code must exist and have a non-blank source bill
                // code. Otherwise the bill-not-found pair is used.
                FinImReceiveUseBillPO requisition = finImReceiveUseBillService.getPO(new Q("billCode", "sourceBillCode").eq("billCode", whseInvtLog.getBillCode()));
                if(null == requisition || StringUtils.isBlank(requisition.getSourceBillCode())){
                    whseInvtLog.setBatchInventoryCeateStatus(-1);
                    whseInvtLog.setBatchInventoryErrorMsg("the.original.batch.bill.data.could.not.be.found");  //原单信息找不到
                    batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
                    throw OdyExceptionFactory.businessException("060387");
                }
                // The ROO cost row for the source bill, product, warehouse and merchant supplies
                // the details and the out unit cost.
                List<FinInventoryMwaCostPO> oldMwaCostList4 = finInventoryMwaCostService.listPO(new Q()
                            .eq("billCode", requisition.getSourceBillCode())
                            .eq("mpId", whseInvtLog.getMerchantProductId())
                            .eq("businessCode", "ROO")
                            .eq("warehouseId", whseInvtLog.getWarehouseId())
                            .eq("merchantId", whseInvtLog.getMerchantId())
                            .eq("createSrcType", 1));
                    if (CollectionUtils.isEmpty(oldMwaCostList4)) {
                        whseInvtLog.setBatchInventoryCeateStatus(-1);
                        whseInvtLog.setBatchInventoryErrorMsg("the.original.batch.pipelining.data.could.not.be.found");  //无对应流水
                        batchInventoryManage.updateWarehouseInventoryLogWithTx(whseInvtLog);
                        throw OdyExceptionFactory.businessException("060385");
                    }
                    FinInventoryMwaCostPO dto3 = oldMwaCostList4.get(0);
                    result.setCurrencyCode(dto3.getCurrencyCode());
                    result.setBcCurrencyCode(dto3.getBcCurrencyCode());
                    result.setExchangeRate(dto3.getExchangeRate());
                    result.setMpBarcode(dto3.getMpBarcode());
                    result.setMpBrandCode(dto3.getMpBrandCode());
                    result.setMpBrandName(dto3.getMpBrandName());
                    result.setMpCode(dto3.getMpCode());
                    result.setMpMeasureUnit(dto3.getMpMeasureUnit());
                    result.setMpSpec(dto3.getMpSpec());
                    result.setSupplierCode(dto3.getSupplierCode());
                    result.setSupplierName(dto3.getSupplierName());
                    result.setFirstCategoryCode(dto3.getFirstCategoryCode());
                    result.setFirstCategoryName(dto3.getFirstCategoryName());
                    // Same period rule as RI. A row from another period gives a negative total:
                    // out unit cost 3.00 for 2 units gives -6.00.
                    if (currentMonth.equals(dto3.getAccountingPeriod())) {
                        return null;
                    }
                    JSONObject object = new JSONObject();
                    //调整的总金额 = 调整数量*原出库时的单价
                    BigDecimal cost3 = dto3.getOutCostWithoutTaxUnitBcAmt();
                    BigDecimal total3 = cost3.multiply(whseInvtLog.getStockNum()).negate();
                    object.put("changeWithoutTaxBcAmt", total3);
                    object.put("changeCostWithoutTaxUnitBcAmt", cost3);
                    return object;
            }
            // Codes not listed are logged and rejected. Unlike the other failures, this path does
            // not update the log.
            default:
                log.error("错误的查找原单请求：[businessCode={}, billCode={}]", businessCode, whseInvtLog.getBillCode());
                throw OdyExceptionFactory.businessException("060387");
        }
        // Reached only from CAOI, SKOI, MI and same-period TI. The current record is matched on
        // merchant, warehouse and product.
        FinInventoryMwaCurrentPO current =  finInventoryMwaCurrentMapper.get(new Q().eq("merchantId",whseInvtLog.getMerchantId()).eq("warehouseId",whseInvtLog.getWarehouseId()).eq("mpId",whseInvtLog.getMerchantProductId()));
        if(current!=null){
            log.info("当前单据[code={}, type={}]商品[mpId={}]取mwa_current表数据为[{}]！", whseInvtLog.getBillCode(), businessCode, whseInvtLog.getMerchantProductId(), JSON.toJSONString(current));
            JSONObject oo = new JSONObject();
            //调整的总金额 = 调整数量*当前加权单价
            BigDecimal cost3 = current.getCurrentCostWithoutTaxUnitBcAmt();
            BigDecimal total3 = cost3.multiply(whseInvtLog.getStockNum());
            oo.put("changeWithoutTaxBcAmt", total3);
            oo.put("changeCostWithoutTaxUnitBcAmt", cost3);
            result.setCurrencyCode(current.getCurrencyCode());
            result.setBcCurrencyCode(current.getBcCurrencyCode());
            result.setExchangeRate(current.getExchangeRate());
            result.setMpBarcode(current.getMpBarcode());
            result.setMpBrandCode(current.getMpBrandCode());
            result.setMpBrandName(current.getMpBrandName());
            result.setMpCode(current.getMpCode());
            result.setMpMeasureUnit(current.getMpMeasureUnit());
            result.setMpSpec(current.getMpSpec());
            result.setSupplierCode(current.getSupplierCode());
            result.setSupplierName(current.getSupplierName());
            result.setFirstCategoryCode(current.getFirstCategoryCode());
            result.setFirstCategoryName(current.getFirstCategoryName());
            return oo;
        }
        // Without a current record, pricing falls back to tryBestToFindPrice, which returns an
        // object on every path.
        return tryBestToFindPrice(whseInvtLog, result);
    }

    /**
     * Fallback pricing in three steps. First, the most recent purchase receipt line for the
     * product, queried by product only and across all bills. Second, the product's purchase price
     * from the product service. Third, zero. Only the first step copies details into result.
     */
    private JSONObject tryBestToFindPrice(FinWarehouseInventoryLogPO whseInvtLog, FinBatchInventoryPO result ) {
        PurchaseReceiveProductDTO queryPrProduct = new PurchaseReceiveProductDTO();
        queryPrProduct.setMpId(whseInvtLog.getMerchantProductId());
        PurchaseReceiveProductDTO recentPurchaseReceive = batchInventoryDataQryManage.queryOpmsPOReceiveProdcutRecnt(queryPrProduct);
        if (recentPurchaseReceive != null) {
            log.info("当前单据[code={}, bill_type={}]商品[mpId={}]取最近采购价数据为[{}]！", whseInvtLog.getBillCode(), whseInvtLog.getBillType(), whseInvtLog.getMerchantProductId(), JSON.toJSONString(recentPurchaseReceive));
            JSONObject object = new JSONObject();
            //调整的总金额 = 调整数量*最近采购单价
            BigDecimal cost = recentPurchaseReceive.getCostWithoutTaxBcUnitAmt();
            // For example, a recent receipt unit cost of 0.80 with 10 units gives a total of 8.00.
            BigDecimal total = cost.multiply(whseInvtLog.getStockNum());
            object.put("changeWithoutTaxBcAmt", total);
            object.put("changeCostWithoutTaxUnitBcAmt", cost);
            result.setCurrencyCode(recentPurchaseReceive.getCurrencyCode());
            result.setBcCurrencyCode(recentPurchaseReceive.getBcCurrencyCode());
            result.setExchangeRate(recentPurchaseReceive.getExchangeRate());
            result.setMpBarcode(recentPurchaseReceive.getMpBarcode());
            result.setMpBrandCode(recentPurchaseReceive.getMpBrandCode());
            result.setMpBrandName(recentPurchaseReceive.getMpBrandName());
            result.setMpCode(recentPurchaseReceive.getMpCode());
            result.setMpMeasureUnit(recentPurchaseReceive.getMpMeasureUnit());
            result.setMpSpec(recentPurchaseReceive.getMpSpec());
            result.setSupplierCode(recentPurchaseReceive.getSupplierCode());
            result.setSupplierName(recentPurchaseReceive.getSupplierName());
            return object;
        }

        // The second step reads the with-tax purchase price and stores it under the without-tax
        // keys. A null price counts as zero, which makes the total zero too.
        List<MerchantProductListMerchantProductPriceByChannelCodeResponse> merchantProductPriceList =
                productServiceFacade.queryMerchantProductPrice(Arrays.asList(whseInvtLog.getMerchantProductId()));
        JSONObject object = new JSONObject();
        if (CollectionUtils.isNotEmpty(merchantProductPriceList)) {
            MerchantProductListMerchantProductPriceByChannelCodeResponse merchantProductPriceDTO = merchantProductPriceList.get(0);
            log.info("当前单据[code={}, bill_type={}]商品[mpId={}]取商品信息的采购价数据为[{}]！", whseInvtLog.getBillCode(), whseInvtLog.getBillType(), whseInvtLog.getMerchantProductId(), JSON.toJSONString(merchantProductPriceDTO));
            //调整的总金额 = 调整数量*商品采购价
            BigDecimal cost = merchantProductPriceDTO.getPurchasePriceWithTax() == null ? BigDecimal.ZERO : merchantProductPriceDTO.getPurchasePriceWithTax();
            BigDecimal total = cost.multiply(whseInvtLog.getStockNum());
            object.put("changeWithoutTaxBcAmt", total);
            object.put("changeCostWithoutTaxUnitBcAmt", cost);
        } else {
            // With no price list at all, both amounts are zero, so the inbound row records this
            // quantity at zero cost.
            object.put("changeWithoutTaxBcAmt", BigDecimal.ZERO);
            object.put("changeCostWithoutTaxUnitBcAmt", BigDecimal.ZERO);
        }
        return object;
    }
}
