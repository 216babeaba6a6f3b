/*
 * Builds supplier reconciliation records, per company, for one day's purchase receipts and
 * purchase returns. execute takes the previous day and calls queryPurchaseInfo. For each company
 * id, that method sets the company in SystemContext, puts the day's start and end into a parameter
 * map, and runs getReceiveInfo and then getReturnInfo on that same map. Each of those queries the
 * source orders and hands them to an insert method. The insert method turns every order into a
 * header PO and its product lines into detail POs, links them by a generated code, and stores both
 * lists in one batch call. The converters read the company id from SystemContext, so they depend
 * on the value set in the company loop.
 */
package com.calvatro.finance.process.task.chk.purchase;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DBAspect;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.facade.facade.OSCServiceFacade;
import com.calvatro.finance.business.manage.chk.purchase.ChkSupplierPurchaseJobManage;
import com.calvatro.finance.model.client.opms.PurchaseReceiveProductDTO;
import com.calvatro.finance.model.client.opms.PurchaseReturnProductDTO;
import com.calvatro.finance.model.po.chk.purchase.ChkSupplierPurchaseDetailPO;
import com.calvatro.finance.model.po.chk.purchase.ChkSupplierPurchasePO;
import com.calvatro.finance.model.po.chk.purchase.PurchaseReceiveOrderJobPO;
import com.calvatro.finance.model.po.chk.purchase.PurchaseReceiveProductJobPO;
import com.calvatro.finance.model.po.chk.purchase.PurchaseReturnOrderJobPO;
import com.calvatro.finance.model.po.chk.purchase.PurchaseReturnProductJobPO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.stereotype.Component;

/**
 * 采购计算任务
 */
@EnableScheduling
@Component("chkSupplierPurchaseTask")
@Lazy(false)
@Deprecated
public class ChkSupplierPurchaseTask {
    private static final transient Logger log = LogUtils.getLogger(ChkSupplierPurchaseTask.class);
    
    @Autowired
    private ChkSupplierPurchaseJobManage chkSupplierPurchaseJobManage;
    
    @Autowired
    private OSCServiceFacade oscServiceFacade;

    /**
     * Processes the previous day; queryPurchaseInfo can also be called directly with any day in
     * yyyy-MM-dd form.
     */
    public void execute(){
        //计算前一天的采购单信息
        String previousDayString = FinDateUtils.previousDayString();
        // queryPurchaseInfo parses this string with the yyyy-MM-dd pattern; a string in another
        // form fails there and ends the run in its catch.
        queryPurchaseInfo(previousDayString);
    }

    public void queryPurchaseInfo(String executeDate){
        log.error("PurchaseInfoJob.queryPurchaseInfoInfo:START>>>>>>>>>>>>>>>>>>>"+executeDate);
        // One try wraps the whole company loop. An Exception thrown for one company, including
        // those rethrown by getReceiveInfo and getReturnInfo, is logged, and the remaining
        // companies are not processed.
        try {
            List<Long> companyIds = oscServiceFacade.getCompanyIds();
            for (Long companyId :companyIds) {
                // Sets the company in the shared SystemContext; the map below and every converter
                // read it back through SystemContext.getCompanyId, so each company's rows carry
                // that id.
                SystemContext.setCompanyId(companyId);
                // A fresh map per company is needed because getReceiveInfo and getReturnInfo
                // rename and add keys in it.
                Map<String,Object> param = new HashMap<>();
                param.put("companyId",SystemContext.getCompanyId());
                //拼接开始结束时间
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // The day is parsed again on each company pass; a ParseException lands in the
                // outer catch.
                Date date = simpleDateFormat.parse(executeDate);

                // Start and end of the same day bound the query window; their exact times come
                // from FinDateUtils.
                Date executeDateStart = FinDateUtils.getStartTimeOfDay(date);
                Date executeDateEnd = FinDateUtils.getEndTimeOfDay(date);
                param.put("executeDateStart",executeDateStart);
                param.put("executeDateEnd",executeDateEnd);

                // Order matters here. getReceiveInfo turns the executeDate keys into receiveDate
                // keys, and getReturnInfo builds its returnDate keys from those receiveDate keys.
                // Calling getReturnInfo first would put null into both of its date keys.
                getReceiveInfo(param);
                getReturnInfo(param);
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error(e.getMessage(), e);
        }
        
    }

    /**
     * 查询采购收货信息
     * @param param 查询条件
     * @throws Exception
     */
    public void getReceiveInfo(Map<String,Object> param) throws Exception {
        log.error("PurchaseInfoJob.getReceiveInfo:START>>>>>>>>>>>>>>>>>>>");
        try {
            // Renames the window keys for the receipt query; after this step the map holds only
            // the receiveDate keys, which getReturnInfo reads next.
            param.put("receiveDateStart", param.get("executeDateStart"));
            param.remove("executeDateStart");
            param.put("receiveDateEnd", param.get("executeDateEnd"));
            param.remove("executeDateEnd");
            param.put("orderStatus", 6);
            param.put("receiveStatus", 6);

            List<PurchaseReceiveOrderJobPO> receiveOrderLists = chkSupplierPurchaseJobManage.getPurchaseReceiveOrder(param);
            // Nothing is inserted when no orders match; without this check the insert method would
            // still issue its batch call with empty lists.
            if (CollectionUtils.isNotEmpty(receiveOrderLists)){
                //插入待对账信息
                insertPurchaseReceiveWithTx(receiveOrderLists);
            }
        }catch (Exception e){

            OdyExceptionFactory.log(e);
            log.error("PurchaseInfoJob getReceiveInfo exception:" + e.getMessage(), e);
            // The wrapped exception reaches queryPurchaseInfo's catch, which ends processing for
            // all later companies.
            throw OdyExceptionFactory.businessException(e, "060541", new Object[]{e.getMessage()});
        }
    }

    /**
     * 查询采购退货信息
     * @param param 查询条件
     * @throws Exception
     */
    public void getReturnInfo(Map<String,Object> param) throws Exception {

        log.error("PurchaseInfoJob.getReturnInfo:START>>>>>>>>>>>>>>>>>>>");
        try {
            param.put("returnDateStart", param.get("receiveDateStart"));
            param.remove("receiveDateStart");
            param.put("returnDateEnd", param.get("receiveDateEnd"));
            param.remove("receiveDateEnd");
            // orderStatus is set again to the same value, and the receiveStatus entry written by
            // getReceiveInfo stays in the map, so the return query receives it as well.
            param.put("orderStatus", 6);
            param.put("returnStatus", 3);

            List<PurchaseReturnOrderJobPO> returnOrderLists = chkSupplierPurchaseJobManage.getPurchaseReturnOrder(param);
            if (CollectionUtils.isNotEmpty(returnOrderLists)){
                //插入待对账信息
                insertPurchaseReturnWithTx(returnOrderLists);
            }
        }catch (Exception e){
            OdyExceptionFactory.log(e);
            log.error( "PurchaseInfoJob getReturnInfo exception:" + e.getMessage(), e);
            throw OdyExceptionFactory.businessException(e, "060542", new Object[]{e.getMessage()});
        }
    }

    /**
     * 批量插入采购收货（单据+商品明细）
     * @param insertOrderList 采购收货单列表
     * @throws Exception
     */

    public void insertPurchaseReceiveWithTx(List<PurchaseReceiveOrderJobPO> insertOrderList) throws Exception {
        // Headers and details for all orders are collected first and written in one batch call at
        // the end. Nothing is stored until every order's products have been fetched and converted.
        List<ChkSupplierPurchasePO> insertPurchaseLists = new ArrayList<>();
        List<ChkSupplierPurchaseDetailPO> insertPurchaseDetailLists = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(insertOrderList)){
            //处理主表信息
            for (PurchaseReceiveOrderJobPO receiveOrderJob :insertOrderList) {
                //获取主表待对账信息
                //获取唯一订单号
                String chkOrderCode = String.valueOf(DBAspect.getUUID());
                // Each order gets its own code from DBAspect.getUUID. The same code goes on the
                // header and on every detail row of that order, which is what ties them together.
                ChkSupplierPurchasePO purchase = receiceOrderJobPOToPurchasePO(receiveOrderJob);
                purchase.setChkOrderCode(chkOrderCode);
                insertPurchaseLists.add(purchase);

                //获取从表对账信息，并封装list
                PurchaseReceiveProductDTO productDTO = new PurchaseReceiveProductDTO();
                productDTO.setReceiveCode(receiveOrderJob.getReceiveCode());

                // One product query per order, keyed by receive code; an order with no products
                // still yields a header with no details.
                List<PurchaseReceiveProductJobPO> receiveProductLists = chkSupplierPurchaseJobManage.getPurchaseReceiveProduct(productDTO);
                if (CollectionUtils.isNotEmpty(receiveProductLists)){
                    for (PurchaseReceiveProductJobPO productJob :receiveProductLists) {
                        ChkSupplierPurchaseDetailPO purchaseDetail = receiveProductPOToPurchaseDetailPO(productJob);
                        purchaseDetail.setChkOrderCode(chkOrderCode);
                        insertPurchaseDetailLists.add(purchaseDetail);
                    }
                }
            }
        }

        //批量插入
        chkSupplierPurchaseJobManage.batchInsertPurchaseReceiveAndReturnInfoWithTx(insertPurchaseLists, insertPurchaseDetailLists);
    }

    /**
     * 批量插入退货单（单据+商品明细）
     * @param insertOrderPos 采购退货单列表
     * @throws Exception
     */
    public void insertPurchaseReturnWithTx(List<PurchaseReturnOrderJobPO> insertOrderPos) throws Exception {
        // Same flow as insertPurchaseReceiveWithTx, applied to return orders and keyed by return
        // code. Here the code is generated after conversion, which does not change the result
        // because the converter does not use it.
        List<ChkSupplierPurchasePO> insertPurchaseLists = new ArrayList<>();
        List<ChkSupplierPurchaseDetailPO> insertPurchaseDetailLists = new ArrayList<>();


        if (CollectionUtils.isNotEmpty(insertOrderPos)){
            //处理主表信息
            for (PurchaseReturnOrderJobPO returnOrderJob :insertOrderPos) {
                //获取主表待对账信息
                ChkSupplierPurchasePO purchase = returnOrderJobPOToPurchasePO(returnOrderJob);
                //获取唯一订单号
                String chkOrderCode = String.valueOf(DBAspect.getUUID());
                purchase.setChkOrderCode(chkOrderCode);
                insertPurchaseLists.add(purchase);

                //获取从表对账信息
                PurchaseReturnProductDTO productDTO = new PurchaseReturnProductDTO();
                productDTO.setReturnCode(returnOrderJob.getReturnCode());
            
                List<PurchaseReturnProductJobPO> returnProductLists = chkSupplierPurchaseJobManage.getPurchaseReturnProduct(productDTO);

                //封装list
                if (CollectionUtils.isNotEmpty(returnProductLists)){
                    for (PurchaseReturnProductJobPO productJob :returnProductLists) {
                        ChkSupplierPurchaseDetailPO purchaseDetail = returnProductPOToPurchaseDetailPO(productJob);
                        purchaseDetail.setChkOrderCode(chkOrderCode);
                        insertPurchaseDetailLists.add(purchaseDetail);
                    }
                }
            }
        }

        //批量插入
        chkSupplierPurchaseJobManage.batchInsertPurchaseReceiveAndReturnInfoWithTx(insertPurchaseLists, insertPurchaseDetailLists);
    }

    /**
     * 采购收货单转化为对账单
     * @param receiveOrderJobPo 采购收货单
     * @return 对账单
     * @throws Exception
     */
    public ChkSupplierPurchasePO receiceOrderJobPOToPurchasePO(PurchaseReceiveOrderJobPO receiveOrderJobPo) throws Exception {
        // Type 1 marks a receipt header. refOrderName stays unset when receiveType is none of 1, 2
        // or 3.
        ChkSupplierPurchasePO purchase = new ChkSupplierPurchasePO();
        //1采购，2退货
        purchase.setChkOrderType(1);
        //设置参考单据号（收货单单号）
        purchase.setRefOrderCode(receiveOrderJobPo.getReceiveCode());

        //参考单据名称：1采购收货单，2无采购收货单，3收货更正单
        if (receiveOrderJobPo.getReceiveType() == 1){
            purchase.setRefOrderName("采购收货单");
        }else if (receiveOrderJobPo.getReceiveType() == 2) {
            purchase.setRefOrderName("无采购收货单");
        }else if (receiveOrderJobPo.getReceiveType() == 3) {
            purchase.setRefOrderName("收货更正单");
        }

        //参考单据时间即单据创建时间
        purchase.setRefOrderCreateTime(receiveOrderJobPo.getCreateTime());
        //设置应付金额（含税合计）
        purchase.setPayableAmt(receiveOrderJobPo.getCostWithTaxAmt());

        //应该支付日期等于实际收货日期
        purchase.setPayPlanDate(receiveOrderJobPo.getReceiveDate());
        //付款账期到期日
        purchase.setAccountExpireDate(receiveOrderJobPo.getReceiveDate());
        //供应商名称，供应商代码
        purchase.setSupplierName(receiveOrderJobPo.getSupplierName());
        purchase.setSupplierCode(receiveOrderJobPo.getSupplierCode());

        //商家ID，商家Code，商家名称
        purchase.setMerchantId(receiveOrderJobPo.getReceiveMerchantId());
        purchase.setMerchantCode(receiveOrderJobPo.getReceiveMerchantCode());
        purchase.setMerchantName(receiveOrderJobPo.getReceiveMerchantName());

        //采购订单对账状态：未对账
        purchase.setChkStatus(1);
        //采购订单与供应商对账状态：未对账
        purchase.setChkSupplierStatus(1);

        //合同代码
        purchase.setContractCode(receiveOrderJobPo.getContractCode());

        //公司ID
        purchase.setCompanyId(SystemContext.getCompanyId());
        //门店
        purchase.setStoreId(receiveOrderJobPo.getReceiveStoreId());
        purchase.setStoreCode(receiveOrderJobPo.getReceiveStoreCode());
        purchase.setStoreName(receiveOrderJobPo.getReceiveStoreName());
        //进货货币编码
        purchase.setCurrencyCode(receiveOrderJobPo.getCurrencyCode());
        //汇率
        purchase.setExchangeRate(receiveOrderJobPo.getExchangeRate());

        // The header carries the receipt's tax-inclusive total as payableAmt. Plan date and expiry
        // date both equal the receive date, so no credit period is added. Both status flags start
        // at 1.
        return purchase;
    }

    /**
     * 采购收货单商品表转化采购收货单商品明细表
     * @param productJob 采购收货单商品
     * @return 对账单商品明细
     * @throws Exception
     */
    public  ChkSupplierPurchaseDetailPO receiveProductPOToPurchaseDetailPO(PurchaseReceiveProductJobPO productJob) throws Exception {
        // The checked quantity is the receipt line's storage count. Prices, tax rate and tax
        // amounts are copied as they are, not recomputed, so the detail figures match the source
        // line.
        ChkSupplierPurchaseDetailPO purchaseDetail = new ChkSupplierPurchaseDetailPO();
        //設置商品信息
        purchaseDetail.setMpId(productJob.getMpId());
        purchaseDetail.setMpCode(productJob.getMpCode());
        purchaseDetail.setMpType(productJob.getMpType());
        purchaseDetail.setMpSpec(productJob.getMpSpec());
        purchaseDetail.setMpName(productJob.getMpName());
        purchaseDetail.setMpMeasureUnit(productJob.getMpMeasureUnit());
        purchaseDetail.setMpMeasureUnit(productJob.getMpMeasureUnit());
        //合同代码、合同类型
        purchaseDetail.setContractCode(productJob.getContractCode());
        purchaseDetail.setContractType(productJob.getContractType());
        //实际收货数量
        purchaseDetail.setChkNum(productJob.getStorageCount());

        //不含税单价
        purchaseDetail.setCostWithoutTaxUnitAmt(productJob.getCostWithoutTaxUnitAmt());
        //含税单价采购价
        purchaseDetail.setCostWithTaxUnitAmt(productJob.getCostWithTaxUnitAmt());
        //税率
        purchaseDetail.setCostTaxRate(productJob.getCostTaxRate());
        //成本税额小计
        purchaseDetail.setCostTaxAmt(productJob.getCostTaxAmt());
        //成本不含税金额小计
        purchaseDetail.setCostWithoutTaxAmt(productJob.getCostWithoutTaxAmt());
        //成本含税金额小计
        purchaseDetail.setCostWithTaxAmt(productJob.getCostWithTaxAmt());

        // Company id comes from SystemContext, so this must run inside queryPurchaseInfo's loop
        // after setCompanyId.
        purchaseDetail.setCompanyId(SystemContext.getCompanyId());
        return purchaseDetail;
    }

    /**
     * 采购退货单转化为对账单
     * @param returnOrderJob 采购退货单
     * @return 对账单
     * @throws Exception
     */
    public ChkSupplierPurchasePO returnOrderJobPOToPurchasePO(PurchaseReturnOrderJobPO returnOrderJob) throws Exception {
        // Mirrors the receipt conversion with type 2 and a fixed reference name. Unlike it, no
        // contract code is set on the header, and plan and expiry dates both take the return date.
        ChkSupplierPurchasePO purchase = new ChkSupplierPurchasePO();
        //1采购，2退货
        purchase.setChkOrderType(2);
        //设置参考单据号（退货单单号）
        purchase.setRefOrderCode(returnOrderJob.getReturnCode());
        purchase.setRefOrderName("采购退货单");

        //参考单据时间即单据创建时间
        purchase.setRefOrderCreateTime(returnOrderJob.getCreateTime());
        //设置应付金额（含税合计）
        purchase.setPayableAmt(returnOrderJob.getCostWithTaxAmt());

        //应该支付日期等于实际退货日期
        purchase.setPayPlanDate(returnOrderJob.getReturnDate());
        //付款账期到期日
        purchase.setAccountExpireDate(returnOrderJob.getReturnDate());
        //供应商名称，供应商代码
        purchase.setSupplierName(returnOrderJob.getSupplierName());
        purchase.setSupplierCode(returnOrderJob.getSupplierCode());

        //商家ID，商家Code，商家名称
        purchase.setMerchantId(returnOrderJob.getReturnMerchantId());
        purchase.setMerchantCode(returnOrderJob.getReturnMerchantCode());
        purchase.setMerchantName(returnOrderJob.getReturnMerchantName());

        //采购订单对账状态：未对账
        purchase.setChkStatus(1);
        //采购订单与供应商对账状态：未对账
        purchase.setChkSupplierStatus(1);

        //公司ID
        purchase.setCompanyId(SystemContext.getCompanyId());
        //门店
        purchase.setStoreId(returnOrderJob.getReturnStoreId());
        purchase.setStoreCode(returnOrderJob.getReturnStoreCode());
        purchase.setStoreName(returnOrderJob.getReturnStoreName());
        //退货货币编码
        purchase.setCurrencyCode(returnOrderJob.getCurrencyCode());
        //汇率
        purchase.setExchangeRate(returnOrderJob.getExchangeRate());

        return purchase;
    }

    /**
     * 采购退货单商品表转化为对账单商品明细
     * @param productJob 采购退货单商品
     * @return 对账单商品明细
     * @throws Exception
     */

    public ChkSupplierPurchaseDetailPO returnProductPOToPurchaseDetailPO(PurchaseReturnProductJobPO productJob) throws Exception {
        // Same as receiveProductPOToPurchaseDetailPO, except that the checked quantity is the
        // return count. Amounts are copied as they are, with no sign change for a return.
        ChkSupplierPurchaseDetailPO purchaseDetail = new ChkSupplierPurchaseDetailPO();
        //設置商品信息
        purchaseDetail.setMpId(productJob.getMpId());
        purchaseDetail.setMpCode(productJob.getMpCode());
        purchaseDetail.setMpType(productJob.getMpType());
        purchaseDetail.setMpSpec(productJob.getMpSpec());
        purchaseDetail.setMpName(productJob.getMpName());
        purchaseDetail.setMpMeasureUnit(productJob.getMpMeasureUnit());
        purchaseDetail.setMpMeasureUnit(productJob.getMpMeasureUnit());
        //合同代码、合同类型
        purchaseDetail.setContractCode(productJob.getContractCode());
        purchaseDetail.setContractType(productJob.getContractType());
        //实际退货数量
        purchaseDetail.setChkNum(productJob.getReturnCount());

        //不含税单价
        purchaseDetail.setCostWithoutTaxUnitAmt(productJob.getCostWithoutTaxUnitAmt());
        //含税单价采购价
        purchaseDetail.setCostWithTaxUnitAmt(productJob.getCostWithTaxUnitAmt());
        //税率
        purchaseDetail.setCostTaxRate(productJob.getCostTaxRate());
        //成本税额小计
        purchaseDetail.setCostTaxAmt(productJob.getCostTaxAmt());
        //成本不含税金额小计
        purchaseDetail.setCostWithoutTaxAmt(productJob.getCostWithoutTaxAmt());
        //成本含税金额小计
        purchaseDetail.setCostWithTaxAmt(productJob.getCostWithTaxAmt());

        // Company id again comes from SystemContext, as for receipt details, so the same
        // call-order rule applies.
        purchaseDetail.setCompanyId(SystemContext.getCompanyId());
        return purchaseDetail;
    }

}
