/*
 * Produces the order-synchronization report page from the QueryArgs stored under "args" in the
 * export parameters. It normalizes the orderFinish, orderType/soType and orderCodes filters, then
 * runs RepSoDeliversMapper.getOrderSynchronizationExport under PageHelper offset paging. Each
 * returned OrderSynchronizationExport is edited in place. The OD, DS ERP, MDT and chain ERP status
 * codes become display names from OrderStatusEnum, the order type and flags become Chinese labels,
 * and amount fields become two-decimal or defaulted strings. The getters hand the injected
 * storage, export-aware service and type key back to the DataTaskExportHandler base.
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
 * 订单同步报表数据导出
 */
@Component
public class OrderSynchronizationExportHandler
        extends DataTaskExportHandler<OrderSynchronizationExport> {
    private Logger logger = LoggerFactory.getLogger(getClass());
    /**
     * The only orderFinish value kept as a filter; see the check below.
     */
    private static final String FINISHED = "1";

    @Resource
    private IDataStorage dataStorage;

    @Resource
    private IAsyncDataExportAware dataExportAware;
    @Resource
    private RepSoDeliversMapper repSoDeliversMapper;

    @Override
    public List<OrderSynchronizationExport> listExportData(int start, int limit, DataExportParam param) {
        // Logs the whole parameter object as JSON on each page, and the row count at the end.
        logger.info("订单同步报表导出记录："+JSON.toJSONString(param));
        // The cast requires the "args" entry to be a QueryArgs, and a missing entry gives a
        // NullPointerException on the next use.
        QueryArgs args = (QueryArgs)param.getParameters().get("args");

        //设置分页参数
        PageHelper.offsetPage(start,limit,false);
        // The offsetPage call above pages the next MyBatis query on this thread, so nothing
        // between it and getOrderSynchronizationExport may run another query; false skips the
        // count query.
        args.getFilters();
        Object orderFinish = args.getFilters().get("orderFinish");
        //订单是否完成
        if(orderFinish!=null && !orderFinish.toString().equals(FINISHED)){
            // Any orderFinish other than the text "1", such as 0 or "2", is replaced by null
            // before the map reaches the mapper; a missing value stays missing.
            args.getFilters().put("orderFinish",null);
        }
        //订单类型
        Object orderType =  args.getFilters().get("orderType");
        // A non-empty orderType is copied into soType too, so both filter keys carry the same
        // value; null or an empty string sets both keys to null.
        if(orderType!=null && !orderType.toString().equals("")){
            args.getFilters().put("orderType",orderType);
            args.getFilters().put("soType",orderType);
        }else{
            args.getFilters().put("orderType",null);
            args.getFilters().put("soType",null);
        }

        // The mapper receives this filters map, so the edits above only reach the query if
        // getFilters returns the same live map each time.
        Map<String,Object> map  = args.getFilters();
        // orderCodes is written to JSON and parsed back with fastjson as a list of String, so
        // whatever collection the filter held reaches the mapper as that list type.
        String s=JSON.toJSONString(map.get("orderCodes"));
        List<String> orderCodes = (JSONArray.parseArray(s, String.class));
        map.put("orderCodes",orderCodes);
        //获取订单数据
        List<OrderSynchronizationExport> orderSynchronizationExport
                =repSoDeliversMapper.getOrderSynchronizationExport(map);

        // Every row is changed in place and the same list is returned.
        for (OrderSynchronizationExport synchronizationExport : orderSynchronizationExport) {
            //============OD===================================

            //订单状态
            if (Objects.equals(OrderStatusEnum.OD_ORDER_PENDINGPAYMENT.getCode(),synchronizationExport.getOrderStatus())){
                // Each status chain compares with Objects.equals against the enum code. An
                // unlisted code, or one of a different boxed type, sets no name and leaves the
                // field as the mapper returned it.
                synchronizationExport.setOrderStatusName(OrderStatusEnum.OD_ORDER_PENDINGPAYMENT.getStatus());
            }
            else if (Objects.equals(OrderStatusEnum.OD_ORDER_PAYMENTCOMPLETED.getCode(),synchronizationExport.getOrderStatus())){
                synchronizationExport.setOrderStatusName(OrderStatusEnum.OD_ORDER_PAYMENTCOMPLETED.getStatus());
            }
            else if (Objects.equals(OrderStatusEnum.OD_ORDER_AWAITINGCONFIRMATION.getCode(),synchronizationExport.getOrderStatus())){
                synchronizationExport.setOrderStatusName(OrderStatusEnum.OD_ORDER_AWAITINGCONFIRMATION.getStatus());
            }
            else if (Objects.equals(OrderStatusEnum.OD_ORDER_CONFIRMED.getCode(),synchronizationExport.getOrderStatus())){
                synchronizationExport.setOrderStatusName(OrderStatusEnum.OD_ORDER_CONFIRMED.getStatus());
            }
            else if (Objects.equals(OrderStatusEnum.OD_ORDER_PENDINGAPPROVAL.getCode(),synchronizationExport.getOrderStatus())){
                synchronizationExport.setOrderStatusName(OrderStatusEnum.OD_ORDER_PENDINGAPPROVAL.getStatus());
            }
            else if (Objects.equals(OrderStatusEnum.OD_ORDER_PENDINGSHIPPMENT.getCode(),synchronizationExport.getOrderStatus())){
                synchronizationExport.setOrderStatusName(OrderStatusEnum.OD_ORDER_PENDINGSHIPPMENT.getStatus());
            }
            else if (Objects.equals(OrderStatusEnum.OD_ORDER_SHIPPED.getCode(),synchronizationExport.getOrderStatus())){
                synchronizationExport.setOrderStatusName(OrderStatusEnum.OD_ORDER_SHIPPED.getStatus());
            }
            else if (Objects.equals(OrderStatusEnum.OD_ORDER_SIGNEDFORRECEIPT.getCode(),synchronizationExport.getOrderStatus())){
                synchronizationExport.setOrderStatusName(OrderStatusEnum.OD_ORDER_SIGNEDFORRECEIPT.getStatus());
            }
            else if (Objects.equals(OrderStatusEnum.OD_ORDER_COMPLETED.getCode(),synchronizationExport.getOrderStatus())){
                synchronizationExport.setOrderStatusName(OrderStatusEnum.OD_ORDER_COMPLETED.getStatus());
            }
            else if (Objects.equals(OrderStatusEnum.OD_ORDER_CLOSED.getCode(),synchronizationExport.getOrderStatus())){
                synchronizationExport.setOrderStatusName(OrderStatusEnum.OD_ORDER_CLOSED.getStatus());
            }


            //订单类型
            if(Objects.equals(Integer.valueOf(synchronizationExport.getSoType()), ReconciliationEnum.SO_FIN_TYPE_0.getType())){
                // soType is parsed with Integer.valueOf, so a null or non-numeric soType throws
                // NumberFormatException. It is then overwritten with its label, and unmatched
                // codes keep their numeric text.
                synchronizationExport.setSoType("订单");
            }
            else if(Objects.equals(Integer.valueOf(synchronizationExport.getSoType()), ReconciliationEnum.SO_FIN_TYPE_1.getType())){
                synchronizationExport.setSoType("售后单");
            }
            //判异状态显示
            if(Objects.equals(synchronizationExport.getJudgeOrderStatus(), ReconciliationEnum.STATUS_DIFF_FLAG_2.getType())){
                // Only STATUS_DIFF_FLAG_2 sets the exception label; other rows keep whatever
                // exceptionFlag the query filled.
                synchronizationExport.setExceptionFlag("异常");
            }
            //是否退货
            if(synchronizationExport.getReturnCount().intValue()>0){
                // returnCount must be non-null, since intValue is called on it; any count above
                // zero marks the order as returned.
                synchronizationExport.setIsReturn("是");
            }else {
                synchronizationExport.setIsReturn("否");
            }
            //退货是否异常
            if(synchronizationExport.getReturnTotalStatus().intValue()>1){
                // A returnTotalStatus above 1 marks the return as abnormal, while 0 or 1 gives 否;
                // it too must be non-null.
                synchronizationExport.setReturnExceptionFlag("是");
            }else {
                synchronizationExport.setReturnExceptionFlag("否");
            }
            //=============DS_ERP==================================

            if (Objects.equals(synchronizationExport.getErpStatus(), OrderStatusEnum.DSERP_ORDER_REVIEWED.getCode())) {
                // Only the two listed DS ERP codes get a name; any other erpStatus leaves the name
                // field untouched.
                synchronizationExport.setDsERPOrderStatusName(OrderStatusEnum.DSERP_ORDER_REVIEWED.getStatus());
            } else if(Objects.equals(synchronizationExport.getErpStatus(), OrderStatusEnum.DSERP_ORDER_PENDINGSHIPPMENT.getCode())) {
                synchronizationExport.setDsERPOrderStatusName(OrderStatusEnum.DSERP_ORDER_PENDINGSHIPPMENT.getStatus());
            }
            //=============MDT===================================
            //------订单状态值------------

            if (Objects.equals(synchronizationExport.getMdtStatus(), OrderStatusEnum.MDT_ORDER_PENDINGHANDLE.getCode())) {
                // Seven MDT codes are mapped; others leave mdtOrderStatusName as fetched.
                synchronizationExport.setMdtOrderStatusName(OrderStatusEnum.MDT_ORDER_PENDINGHANDLE.getStatus());
            } else if(Objects.equals(synchronizationExport.getMdtStatus(), OrderStatusEnum.MDT_ORDER_RECEIVEDORDER.getCode())) {
                synchronizationExport.setMdtOrderStatusName(OrderStatusEnum.MDT_ORDER_RECEIVEDORDER.getStatus());
            }
            else if(Objects.equals(synchronizationExport.getMdtStatus(), OrderStatusEnum.MDT_ORDER_ISSUED.getCode())) {
                synchronizationExport.setMdtOrderStatusName(OrderStatusEnum.MDT_ORDER_ISSUED.getStatus());
            }
            else if(Objects.equals(synchronizationExport.getMdtStatus(), OrderStatusEnum.MDT_ORDER_SIGNED.getCode())) {
                synchronizationExport.setMdtOrderStatusName(OrderStatusEnum.MDT_ORDER_SIGNED.getStatus());
            }
            else if(Objects.equals(synchronizationExport.getMdtStatus(), OrderStatusEnum.MDT_ORDER_REJECTED.getCode())) {
                synchronizationExport.setMdtOrderStatusName(OrderStatusEnum.MDT_ORDER_REJECTED.getStatus());
            }
            else if(Objects.equals(synchronizationExport.getMdtStatus(), OrderStatusEnum.MDT_ORDER_REJECTION.getCode())) {
                synchronizationExport.setMdtOrderStatusName(OrderStatusEnum.MDT_ORDER_REJECTION.getStatus());
            }else if(Objects.equals(synchronizationExport.getMdtStatus(), OrderStatusEnum.MDT_ORDER_CANCELLED.getCode())) {
                synchronizationExport.setMdtOrderStatusName(OrderStatusEnum.MDT_ORDER_CANCELLED.getStatus());
            }

            //=============CHAIN_DS_ERP==================================
            if (Objects.equals(synchronizationExport.getChainErpStatus(), OrderStatusEnum.MDERP_NOTNEEDSYNCHRONIZE.getCode())) {
                // chainErpStatus fills the MD ERP name from four codes.
                synchronizationExport.setMdERPOrderStatusName(OrderStatusEnum.MDERP_NOTNEEDSYNCHRONIZE.getStatus());
            }
            else if(Objects.equals(synchronizationExport.getChainErpStatus(), OrderStatusEnum.MDERP_BEFORESYNCHRONIZE.getCode())) {
                synchronizationExport.setMdERPOrderStatusName(OrderStatusEnum.MDERP_BEFORESYNCHRONIZE.getStatus());
            }
            else if(Objects.equals(synchronizationExport.getChainErpStatus(), OrderStatusEnum.MDERP_SYNCHRONIZED.getCode())) {
                synchronizationExport.setMdERPOrderStatusName(OrderStatusEnum.MDERP_SYNCHRONIZED.getStatus());
            }
            else if(Objects.equals(synchronizationExport.getChainErpStatus(), OrderStatusEnum.MDERP_POSTED.getCode())) {
                synchronizationExport.setMdERPOrderStatusName(OrderStatusEnum.MDERP_POSTED.getStatus());
            }

                // productAmount is rounded to two places half-up, e.g. 12.345 becomes 12.35, and
                // null becomes 0.00; non-numeric text throws NumberFormatException.
                if(synchronizationExport.getProductAmount()==null){
                    synchronizationExport.setProductAmount(
                            BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP).toString());
                }else{
                    synchronizationExport.setProductAmount(
                            new BigDecimal(synchronizationExport.getProductAmount())
                                    .setScale(2, RoundingMode.HALF_UP).toString());
                }
            // The coupon shares are only defaulted to 0.00 when null, not rounded, because the sum
            // below parses both and would fail on null.
            if(synchronizationExport.getPlatformAmountShareCoupon()==null){
                synchronizationExport.setPlatformAmountShareCoupon(
                        BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP).toString());
            }
            if(synchronizationExport.getSellerAmountShareCoupon()==null){
                synchronizationExport.setSellerAmountShareCoupon(
                        BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP).toString());
            }
            // sumAmountShareCoupon is the platform share plus the seller share, keeping the larger
            // scale, e.g. 1.5 and 0.00 give 1.50.
            synchronizationExport.setSumAmountShareCoupon(
                    new BigDecimal(synchronizationExport.getPlatformAmountShareCoupon())
                    .add(new BigDecimal(synchronizationExport.getSellerAmountShareCoupon())).toString()
            );
            // applyPayFreightAmount is defaulted to 0.00 when null and otherwise left as fetched.
            if (synchronizationExport.getApplyPayFreightAmount()==null){
                synchronizationExport.setApplyPayFreightAmount(
                        BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP).toString());
            }

        }

        logger.info("订单同步报表导出记录："+orderSynchronizationExport.size());
        return orderSynchronizationExport;
    }

    @Override
    protected IDataStorage getDataStorage() {
        return this.dataStorage;
    }

    @Override
    public IAsyncDataExportAware getAsyncDataExportAware() {
        return this.dataExportAware;
    }

    @Override
    public String getExportType() {
        // Type key reported to the base; it differs from the other two handlers' keys.
        return "orderSynchronizationExportPO";
    }
}
