/*
 * Exports return-order synchronisation records one page at a time. The request's parameters must
 * carry a QueryArgs under the key args. Its filter map is adjusted for the order-finish,
 * order-type and order-code filters and then passed to the return-synchronisation query on the
 * deliveries mapper. Each returned record then gets display names for its order, ERP, MDT and
 * chain-ERP status codes, a text order type, an exception flag, and amount fields that are
 * defaulted to a two-decimal zero, rounded or summed.
 */
package com.calvatro.finance.business.manage.fin.exportHandler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.github.pagehelper.PageHelper;
import com.calvatro.finance.business.mapper.fin.so.RepSoDeliversMapper;
import com.calvatro.finance.model.enums.OrderStatusEnum;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.vo.fin.OrderSynchronizationExport;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.data.IDataStorage;
import com.calvatro.project.support.data.expt.IAsyncDataExportAware;
import com.calvatro.project.support.data.impl.DataTaskExportHandler;
import com.calvatro.project.support.data.model.DataExportParam;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
     退货订单同步
 */
@Component
public class ReturnSynchronizationExportHandler extends DataTaskExportHandler<OrderSynchronizationExport> {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Resource
    private IDataStorage dataStorage;
    @Resource
    private IAsyncDataExportAware dataExportAware;
    @Resource
    private RepSoDeliversMapper repSoDeliversMapper;


    @Override
    public List<OrderSynchronizationExport> listExportData(int start, int limit, DataExportParam param) {

        // Logs the whole export request serialised to JSON before any filter is altered.
        logger.info("订单同步报表导出记录：" + JSON.toJSONString(param));
        // Throws ClassCastException if the args entry is not a QueryArgs. If the entry is absent,
        // args is null and the first getFilters call fails.
        QueryArgs args= (QueryArgs) param.getParameters().get("args");
        // Paging attaches to the next query on this thread with no count query, so no other mapper
        // call may be added between here and getReturnSynchronizationExport.
        PageHelper.offsetPage(start, limit, false);

        args.getFilters();
        // Only the value 1 survives as an orderFinish filter. Any other value, such as 0, is
        // replaced with null, and a missing one stays missing.
        Object orderFinish = args.getFilters().get("orderFinish");
        if(orderFinish!=null&&!orderFinish.toString().equals("1")){
            args.getFilters().put("orderFinish",null);
        }
        // A non-empty orderType is copied into soType as well, so both keys carry the same value.
        // An empty or missing one sets both keys to null.
        Object orderType = args.getFilters().get("orderType");
        if(orderType!=null&&!orderType.toString().equals("")){
            args.getFilters().put("orderType",orderType);
            args.getFilters().put("soType",orderType);
        }else {
            args.getFilters().put("orderType",null);
            args.getFilters().put("soType",null);
        }
        Map<String, Object> map = args.getFilters();

        // Round-trips orderCodes through JSON to turn whatever list or array was supplied into a
        // List<String>, which replaces the entry in the map handed to the query.
        String s = JSON.toJSONString(map.get("orderCodes"));
        List<String> orderCodes = JSONArray.parseArray(s, String.class);
        map.put("orderCodes",orderCodes);

        List<OrderSynchronizationExport> returnSynchronizationExport = repSoDeliversMapper.getReturnSynchronizationExport(map);

        for(OrderSynchronizationExport synchronizationExport:returnSynchronizationExport){
            // Order status codes map to names for the return statuses and the closed status. A
            // code that matches none leaves orderStatusName unset.
            if(Objects.equals(OrderStatusEnum.OD_RETURN_PENDINGAPPROVAL.getCode(),synchronizationExport.getOrderStatus())){
                synchronizationExport.setOrderStatusName(OrderStatusEnum.OD_RETURN_PENDINGAPPROVAL.getStatus());
            }else if(Objects.equals(OrderStatusEnum.OD_RETURN_APPROVED.getCode(),synchronizationExport.getOrderStatus())){
                synchronizationExport.setOrderStatusName(OrderStatusEnum.OD_RETURN_APPROVED.getStatus());
            }else if(Objects.equals(OrderStatusEnum.OD_RETURN_DISAPPROVED.getCode(),synchronizationExport.getOrderStatus())){
                synchronizationExport.setOrderStatusName(OrderStatusEnum.OD_RETURN_DISAPPROVED.getStatus());
            }else if(Objects.equals(OrderStatusEnum.OD_RETURN_PENDINGINSPECTION.getCode(),synchronizationExport.getOrderStatus())){
                synchronizationExport.setOrderStatusName(OrderStatusEnum.OD_RETURN_PENDINGINSPECTION.getStatus());
            }else if(Objects.equals(OrderStatusEnum.OD_RETURN_INSPECTIONPASSED.getCode(),synchronizationExport.getOrderStatus())){
                synchronizationExport.setOrderStatusName(OrderStatusEnum.OD_RETURN_INSPECTIONPASSED.getStatus());
            }else if(Objects.equals(OrderStatusEnum.OD_RETURN_INSPECTIONFAILED.getCode(),synchronizationExport.getOrderStatus())){
                synchronizationExport.setOrderStatusName(OrderStatusEnum.OD_RETURN_INSPECTIONFAILED.getStatus());
            }else if(Objects.equals(OrderStatusEnum.OD_RETURN_COMPLETED.getCode(),synchronizationExport.getOrderStatus())){
                synchronizationExport.setOrderStatusName(OrderStatusEnum.OD_RETURN_COMPLETED.getStatus());
            }else if(Objects.equals(OrderStatusEnum.OD_ORDER_CLOSED.getCode(),synchronizationExport.getOrderStatus())){
                synchronizationExport.setOrderStatusName(OrderStatusEnum.OD_ORDER_CLOSED.getStatus());
            }

            // soType is parsed as an integer and replaced with a text label for the two known
            // finance types. Integer.valueOf throws NumberFormatException on a null or non-numeric
            // soType, which ends the page, while any other number stays as its digits.
            if(Objects.equals(Integer.valueOf(synchronizationExport.getSoType()), ReconciliationEnum.SO_FIN_TYPE_0.getType())){
                synchronizationExport.setSoType("订单");
            }else if(Objects.equals(Integer.valueOf(synchronizationExport.getSoType()),ReconciliationEnum.SO_FIN_TYPE_1.getType())){
                synchronizationExport.setSoType("售后单");
            }

            // Only the second status-difference flag marks a record as abnormal, and every other
            // record keeps exceptionFlag unset.
            if(Objects.equals(synchronizationExport.getJudgeOrderStatus(), ReconciliationEnum.STATUS_DIFF_FLAG_2.getType())){
                synchronizationExport.setExceptionFlag("异常");
            }

            // ERP, MDT and chain-ERP status names all follow the same rule: a listed code gets its
            // name, and anything else leaves the name unset.
            if(Objects.equals(synchronizationExport.getErpStatus(), OrderStatusEnum.DSERP_RETURN_CANCELLED.getCode())){
                synchronizationExport.setDsERPOrderStatusName(OrderStatusEnum.DSERP_RETURN_CANCELLED.getStatus());
            }else if(Objects.equals(synchronizationExport.getErpStatus(),OrderStatusEnum.DSERP_RETURN_SUBSIDED.getCode())) {
                synchronizationExport.setDsERPOrderStatusName(OrderStatusEnum.DSERP_RETURN_SUBSIDED.getStatus());
            }
            if(Objects.equals(synchronizationExport.getMdtStatus(), OrderStatusEnum.MDT_RETURN_PENDINGAPPROVAL.getCode())){
                synchronizationExport.setMdtOrderStatusName(OrderStatusEnum.MDT_RETURN_PENDINGAPPROVAL.getStatus());
            }else if(Objects.equals(synchronizationExport.getMdtStatus(),OrderStatusEnum.MDT_RETURN_REFUNDING.getCode())) {
                synchronizationExport.setMdtOrderStatusName(OrderStatusEnum.MDT_RETURN_REFUNDING.getStatus());
            }else if(Objects.equals(synchronizationExport.getMdtStatus(),OrderStatusEnum.MDT_RETURN_REFUNDED.getCode())) {
                synchronizationExport.setMdtOrderStatusName(OrderStatusEnum.MDT_RETURN_REFUNDED.getStatus());
            }else if(Objects.equals(synchronizationExport.getMdtStatus(),OrderStatusEnum.MDT_RETURN_REJECTED.getCode())) {
                synchronizationExport.setMdtOrderStatusName(OrderStatusEnum.MDT_RETURN_REJECTED.getStatus());
            }

            if(Objects.equals(synchronizationExport.getChainErpStatus(), OrderStatusEnum.MDERP_NOTNEEDSYNCHRONIZE.getCode())){
                synchronizationExport.setMdERPOrderStatusName(OrderStatusEnum.MDERP_NOTNEEDSYNCHRONIZE.getStatus());
            }else if(Objects.equals(synchronizationExport.getChainErpStatus(),OrderStatusEnum.MDERP_BEFORESYNCHRONIZE.getCode())) {
                synchronizationExport.setMdERPOrderStatusName(OrderStatusEnum.MDERP_BEFORESYNCHRONIZE.getStatus());
            }else if(Objects.equals(synchronizationExport.getChainErpStatus(),OrderStatusEnum.MDERP_SYNCHRONIZED.getCode())) {
                synchronizationExport.setMdERPOrderStatusName(OrderStatusEnum.MDERP_SYNCHRONIZED.getStatus());
            }else if(Objects.equals(synchronizationExport.getChainErpStatus(),OrderStatusEnum.MDERP_POSTED.getCode())) {
                synchronizationExport.setMdERPOrderStatusName(OrderStatusEnum.MDERP_POSTED.getStatus());
            }
            // Product amount always ends with two decimals. Null becomes 0.00, and a value such as
            // 12.345 rounds half-up to 12.35.
            if(synchronizationExport.getProductAmount()==null){
                synchronizationExport.setProductAmount(BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            }else {
                synchronizationExport.setProductAmount(new BigDecimal(synchronizationExport.getProductAmount()).setScale(2, RoundingMode.HALF_UP).toString());
            }
            // Coupon shares are only defaulted to 0.00 when null, and a present value keeps its
            // own scale and text.
            if(synchronizationExport.getPlatformAmountShareCoupon()==null){
                synchronizationExport.setPlatformAmountShareCoupon(BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            }
            if(synchronizationExport.getSellerAmountShareCoupon()==null){
                synchronizationExport.setSellerAmountShareCoupon(BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            }
            // The total coupon share is the sum of the two shares, parsed from their text, so both
            // must be numeric. For example, 1.5 plus the default 0.00 gives 1.50, because a
            // BigDecimal sum takes the larger scale.
            synchronizationExport.setSumAmountShareCoupon( new BigDecimal(synchronizationExport.getPlatformAmountShareCoupon()).add(new BigDecimal(synchronizationExport.getSellerAmountShareCoupon())).toString());
            // Freight amount is defaulted the same way as the coupon shares and otherwise left as
            // returned.
            if(synchronizationExport.getApplyPayFreightAmount()==null){
                synchronizationExport.setApplyPayFreightAmount(BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            }
        }

        // Logs the number of records in this page under the same message text as the request log.
        logger.info("订单同步报表导出记录："+returnSynchronizationExport .size());
        return returnSynchronizationExport;
    }

    @Override
    protected IDataStorage getDataStorage() {
        return this.dataStorage;
    }

    public IAsyncDataExportAware getAsyncDataExportAware() {
        return this.dataExportAware;
    }

    @Override
    public String getExportType() {
        // Identifier this handler reports as its export type, distinct from the other handlers'
        // identifiers here.
        return "returnSynchronizationExport";
    }
}
