/*
 * Copies finance order data into settlement staging tables. For an online order,
 * doProcessingDataForLineSo reads the order header, its item lines and its rebate records by order
 * code, then inserts one staging row per item through packageStmSoItemPO. For an offline order,
 * doProcessingDataForOfflineSo builds one row from the header, the payable amount fetched from the
 * order service and a customer code lookup. doProcessingDataForSoReturn inserts one return staging
 * row per return line, combining header and line fields. The injected mappers and facade are the
 * only state the methods share.
 */
package com.calvatro.finance.business.manage.stm.so;

import com.alibaba.fastjson.JSON;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FinBeanUtils;
import com.calvatro.finance.business.facade.facade.SoServiceFacade;
import com.calvatro.finance.business.mapper.ar.so.voucher.ArOfflineSoMapper;
import com.calvatro.finance.business.mapper.fin.mq.FinSoRebateMapper;
import com.calvatro.finance.business.mapper.fin.so.FinSoItemMapper;
import com.calvatro.finance.business.mapper.report.so.FinSoMapper;
import com.calvatro.finance.business.mapper.report.so.FinSoReturnItemMapper;
import com.calvatro.finance.business.mapper.report.so.FinSoReturnMapper;
import com.calvatro.finance.business.mapper.stm.so.StmSoItemMapper;
import com.calvatro.finance.business.mapper.stm.so.StmSoReturnItemMapper;
import com.calvatro.finance.model.dto.ar.so.voucher.ArOfflineSoDTO;
import com.calvatro.finance.model.dto.stm.so.StmSoItemDTO;
import com.calvatro.finance.model.po.ar.so.voucher.ArOfflineSoPO;
import com.calvatro.finance.model.po.fin.so.FinSoItem;
import com.calvatro.finance.model.po.fin.so.FinSoRebate;
import com.calvatro.finance.model.po.report.so.FinSoPO;
import com.calvatro.finance.model.po.report.so.FinSoReturnItemPO;
import com.calvatro.finance.model.po.report.so.FinSoReturnPO;
import com.calvatro.finance.model.po.stm.so.StmSoItemPO;
import com.calvatro.finance.model.po.stm.so.StmSoReturnItemPO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import ody.soa.oms.response.OrderQueryGetOrderResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StmSoItemManageImpl implements StmSoItemManage {

    @Autowired
    private StmSoItemMapper stmSoItemMapper;
    @Autowired
    private FinSoMapper     finSoMapper;
    @Autowired
    private FinSoItemMapper  finSoItemMapper;
    @Autowired
    private FinSoRebateMapper finSoRebateMapper;
    @Autowired
    private ArOfflineSoMapper arOfflineSoMapper;
    @Autowired
    private FinSoReturnMapper finSoReturnMapper;
    @Autowired
    private FinSoReturnItemMapper finSoReturnItemMapper;
    @Autowired
    private StmSoReturnItemMapper stmSoReturnItemMapper;
    @Autowired
    private SoServiceFacade soServiceFacade;

    @Override
    public List<StmSoItemDTO> querySoItemList(StmSoItemDTO querySoItem) {
        // Passes the query object straight to the mapper as the filter, then maps each returned
        // record to a DTO with FinBeanUtils.transferObjectList.
        List<StmSoItemDTO> stmSoItemList = FinBeanUtils.transferObjectList(stmSoItemMapper.querySoItemList(querySoItem), StmSoItemDTO.class);
        return stmSoItemList;
    }

    @Override
    public FinSoPO getFinSoPOByOrderCode(String orderCode) {
        FinSoPO queryObj = new FinSoPO();
        queryObj.setOrderCode(orderCode);
        FinSoPO finSo = finSoMapper.selectOne(queryObj);
        return finSo;
    }

    /**
     * Both paths of this method return null, so callers get no data back from it.
     */
    @Override
    public StmSoItemDTO doProcessingDataForLineSo(String orderCode) {
        // 判断订单是否已经存在，如果已经存在则直接返回
        StmSoItemPO  checkStmSoItem = new StmSoItemPO();
        checkStmSoItem.setOrderCode(orderCode);
        List<StmSoItemPO> stmSoItemList = stmSoItemMapper.selectList(checkStmSoItem);
        // Guards against repeat runs: any staging row already stored for this order code ends the
        // call, so a second call inserts nothing, even if the first call stored only some of the
        // items.
        if(stmSoItemList.size()>0){
            return null;
        }

        FinSoPO finSo = new FinSoPO();
        finSo.setOrderCode(orderCode);
        // The header supplies the order-level fields (status, dates, source, user) copied into
        // every staging row built below.
        FinSoPO dbFinSo = finSoMapper.selectOne(finSo);
        // 根据订单号获取销售订单明细
        FinSoItem finSoItem = new FinSoItem();
        finSoItem.setOrderCode(orderCode);
        List<FinSoItem> finSoItemList = finSoItemMapper.select(finSoItem);
        // 根据订单号获取销售单记账返利
        FinSoRebate finSoRebate = new FinSoRebate();
        finSoRebate.setOrderCode(orderCode);
        List<FinSoRebate> finSoRebateList = finSoRebateMapper.select(finSoRebate);
        for (FinSoItem item: finSoItemList) {
            // The rebate list does not change inside the loop, so an order with no rebate records
            // inserts no staging rows at all.
            if (CollectionUtils.isEmpty(finSoRebateList)) {
                // 没有返利记录时跳过该明细
                continue;
            }
            // Each item is given the whole rebate list; packageStmSoItemPO picks out the records
            // that apply to it.
            StmSoItemPO stmSoItem = packageStmSoItemPO(dbFinSo, item, finSoRebateList);
            // 插入中间数据
            LogUtils.getLogger(getClass()).info("Insert StmSoItem : " + JSON.toJSONString(stmSoItem));
            // One insert per item line, with no batching.
            stmSoItemMapper.insert(stmSoItem);
        }
        return null;
    }

    private StmSoItemPO packageStmSoItemPO(FinSoPO dbFinSo, FinSoItem item, List<FinSoRebate> dbFinSoRebate) {
        StmSoItemPO stmSoItem = new StmSoItemPO();
        // The finance item's id is reused as the staging row's id, so each staging row maps to
        // exactly one item line.
        stmSoItem.setId(item.getId());
        stmSoItem.setOrderCode(item.getOrderCode());
        stmSoItem.setOrderStatus(dbFinSo.getOrderStatus());
        stmSoItem.setOrderPaymentConfirmDate(dbFinSo.getOrderPaymentConfirmDate());
        stmSoItem.setOrderCompleteDate(dbFinSo.getOrderCompleteDate());
        stmSoItem.setSysSource(dbFinSo.getSysSource());
        stmSoItem.setMpId(item.getMpId());
        stmSoItem.setMpBrandId(item.getBrandId());
        stmSoItem.setMpBrandName(item.getBrandName());
        stmSoItem.setCategoryId(item.getCategoryId());
        stmSoItem.setCategoryName(item.getCategoryName());
        stmSoItem.setUserId(dbFinSo.getUserId());
        // Rebates are applied in list order, and for types 1 and 3 a later record overwrites an
        // earlier one. Type 2 applies only when its storeMpId equals the item's. Example: with
        // rebates [type 1 code A, type 2 store 7, type 2 store 9] and an item whose storeMpId is
        // 9, the row gets referral code A and the distributor from the third record. Types other
        // than 1, 2 and 3 are ignored.
        for(FinSoRebate finSoRebate : dbFinSoRebate){
            if(finSoRebate.getRebateType() == 1){
                stmSoItem.setReferralCodeThemeId(finSoRebate.getRebateEventId());
                stmSoItem.setReferralCode(finSoRebate.getRebateCode());
                stmSoItem.setReferralCodeBindUserId(finSoRebate.getRebateUserId());
            }else if (finSoRebate.getRebateType()==2){
                if(finSoRebate.getStoreMpId().equals(item.getStoreMpId())) {
                    stmSoItem.setDistributorId(finSoRebate.getRebateUserId());
                    // The store product id is set only when a matching type 2 rebate exists, so
                    // items without one leave it unset.
                    stmSoItem.setStoreMpId(item.getStoreMpId());
                }
            }else if (finSoRebate.getRebateType() == 3){
                stmSoItem.setShoppingGuiderId(finSoRebate.getRebateUserId());
            }

        }
        stmSoItem.setMerchantId(item.getMerchantId());
        stmSoItem.setStoreId(item.getStoreId());
        stmSoItem.setProductItemAmount(item.getProductItemAmount());
        stmSoItem.setAmountShareCoupon(item.getAmountShareCoupon());
        stmSoItem.setAmountSharePromotion(item.getAmountSharePromotion());
        // The item's delivery fee share is stored in the accounting variant of the field.
        stmSoItem.setAmountShareDeliveryFeeAccounting(item.getAmountShareDeliveryFee());
        stmSoItem.setProductItemCurrency(item.getProductItemCurrency());
        stmSoItem.setProductItemCurrencyRate(item.getProductItemCurrencyRate());
        stmSoItem.setProductItemNum(item.getProductItemNum());
        stmSoItem.setCompanyId(item.getCompanyId());
        // New staging rows are written as not deleted (0).
        stmSoItem.setIsDeleted(0);
        stmSoItem.setSoItemCreateTime(item.getCreateTime());
        return stmSoItem;
    }

    /**
     * Inserts only when selectByCode returns null for the code; an existing offline row means the
     * call does nothing.
     */
    @Override
    public void doProcessingDataForOfflineSo(String orderCode) {
        //判断订单是否已经存在，如果已经存在则直接返回
        ArOfflineSoDTO checkArOfflineSo = arOfflineSoMapper.selectByCode(orderCode);
        if(null == checkArOfflineSo){
            FinSoPO finSo = new FinSoPO();
            finSo.setOrderCode(orderCode);
            FinSoPO dbFinSo = finSoMapper.selectOne(finSo);
            ArOfflineSoPO arOfflineSo = packageOfflineSoPO(dbFinSo);
            arOfflineSoMapper.insert(arOfflineSo);
        }
    }

    /**
     * Builds the offline row mostly from header fields, adding the payable amount from the order
     * service and an optional customer code.
     */
    public ArOfflineSoPO packageOfflineSoPO(FinSoPO dbFinSo) {
        ArOfflineSoPO arOfflineSo = new ArOfflineSoPO();
        arOfflineSo.setOrderCode(dbFinSo.getOrderCode());
        arOfflineSo.setOrderType(dbFinSo.getOrderType().toString());
        // The pay status is fixed at 1 and is not taken from the header.
        arOfflineSo.setPayStatus(1);
        arOfflineSo.setUserId(dbFinSo.getUserId());
        arOfflineSo.setUserName(dbFinSo.getUserName());
        arOfflineSo.setProductAmount(dbFinSo.getProductAmount());
        arOfflineSo.setOrderAmount(dbFinSo.getOrderAmount());
        // Any exception from the remote order query is logged and rethrown as a business exception
        // with code "060470", so the caller's insert never runs when the lookup fails.
        try{
            OrderQueryGetOrderResponse orderDetailDTO = soServiceFacade.queryOrder(dbFinSo.getOrderCode());
            arOfflineSo.setOrderPayableAmount(orderDetailDTO.getPaymentAmount());
        }catch (Exception e){
            OdyExceptionFactory.log(e);
            throw OdyExceptionFactory.businessException(e,"060470");
        }
        arOfflineSo.setMerchantId(dbFinSo.getMerchantId());
        arOfflineSo.setMerchantName(dbFinSo.getMerchantName());
        arOfflineSo.setStoreId(dbFinSo.getStoreId());
        arOfflineSo.setStoreName(dbFinSo.getStoreName());
        // The creation time is the moment of this processing, not the order's own creation time.
        arOfflineSo.setCreateTime(new Date());
        arOfflineSo.setCompanyId(dbFinSo.getCompanyId());
        // Long.valueOf throws NumberFormatException for non-numeric text. The customer name is
        // copied only when a customer type is present.
        if(StringUtils.isNotBlank(dbFinSo.getCustomerType())){
            arOfflineSo.setCustomerType(Long.valueOf(dbFinSo.getCustomerType()));
            arOfflineSo.setCustomerName(dbFinSo.getCustomerName());
        }
        arOfflineSo.setCurrencyCode(dbFinSo.getCurrencyCode());

        // The customer code lookup runs only when the header has a customer id. String.valueOf
        // turns whatever value is stored under "customerCode" into text.
        if(dbFinSo.getCustomerId() != null){
            Map<String, Object> merchantDTO = finSoMapper.queryByCustomerId(dbFinSo.getCustomerId());
            if(merchantDTO != null){
                // A missing customerCode entry leaves the field null.
                Object customerCode = merchantDTO.get("customerCode");
                arOfflineSo.setCustomerCode(customerCode == null ? null : String.valueOf(customerCode));
            }
        }

        return arOfflineSo;
    }


    /**
     * Each call inserts one row per return line; no check is made for rows stored by an earlier
     * call for the same return.
     */
    @Override
    public void doProcessingDataForSoReturn(long returnId) {
        // 根据退货单主键获取退货单信息
        FinSoReturnPO finSoReturn =  finSoReturnMapper.selectByPrimaryKey(returnId);
        // 获取退货单行明细
        FinSoReturnItemPO finSoReturnItem = new FinSoReturnItemPO();
        finSoReturnItem.setReturnId(returnId);
        List<FinSoReturnItemPO> finSoReturnItemList = finSoReturnItemMapper.select(finSoReturnItem);
        // A return with no lines inserts nothing.
        for (FinSoReturnItemPO item : finSoReturnItemList) {
            StmSoReturnItemPO stmSoReturnItem = packageStmSoReturnItemPO(finSoReturn, item);
            stmSoReturnItemMapper.insert(stmSoReturnItem);
        }
    }

    /**
     * Combines return header fields with one return line. The header's apply and actual return
     * amounts are written twice, once into the soReturn-prefixed fields and once into the plain
     * ones, while the line's own share goes to amountShareActualReturn.
     */
    private StmSoReturnItemPO packageStmSoReturnItemPO(FinSoReturnPO order, FinSoReturnItemPO item) {
        StmSoReturnItemPO stmSoReturnItem = new StmSoReturnItemPO();
        stmSoReturnItem.setOrderCode(order.getOrderCode());
        stmSoReturnItem.setUserId(order.getUserId());
        stmSoReturnItem.setMerchantId(order.getMerchantId());
        stmSoReturnItem.setReturnStatus(order.getReturnStatus());
        stmSoReturnItem.setRefundStatus(order.getRefundStatus());
        stmSoReturnItem.setSoReturnActualReturnAmount(order.getActualReturnAmount());
        stmSoReturnItem.setSoReturnApplyReturnAmount(order.getApplyReturnAmount());
        stmSoReturnItem.setSysSource(order.getSysSource());
        stmSoReturnItem.setApplyReturnAmount(order.getApplyReturnAmount());
        stmSoReturnItem.setActualReturnAmount(order.getActualReturnAmount());
        stmSoReturnItem.setReturnId(item.getReturnId());
        stmSoReturnItem.setProductPriceFinal(item.getProductPriceFinal());
        stmSoReturnItem.setProductItemNum(item.getProductItemNum());
        stmSoReturnItem.setPieceworkUnit(item.getPieceworkUnit());
        stmSoReturnItem.setProductTotalAmount(item.getProductTotalAmount());
        stmSoReturnItem.setReturnProductItemNum(item.getReturnProductItemNum());
        stmSoReturnItem.setAmountShareActualReturn(item.getAmountShareActualReturn());
        stmSoReturnItem.setProductPriceSale(item.getProductPriceSale());
        stmSoReturnItem.setBuyType(item.getBuyType());
        stmSoReturnItem.setProductPriceSettle(item.getProductPriceSettle());
        stmSoReturnItem.setCode(item.getCode());
        stmSoReturnItem.setExtInfo(item.getExtInfo());
        stmSoReturnItem.setBrandName(item.getBrandName());
        stmSoReturnItem.setBrandId(item.getBrandId());
        stmSoReturnItem.setThirdMerchantProductCode(item.getThirdMerchantProductCode());
        stmSoReturnItem.setSoItemId(item.getSoItemId());
        stmSoReturnItem.setCompanyId(item.getCompanyId());
        // Creation time is the current time, and each row starts as not deleted (0).
        stmSoReturnItem.setCreateTime(new Date());
        stmSoReturnItem.setIsDeleted(0);
        return stmSoReturnItem;
    }
}
