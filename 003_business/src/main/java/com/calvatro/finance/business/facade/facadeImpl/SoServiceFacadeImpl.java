/*
 * Wraps remote order-service calls for the finance module, each building a request and returning
 * the SoaSdk result. notifyOrder turns a receivable payment voucher into an order payment-flow
 * record. The query methods look orders up by code, and updateRebateAmount checks the required
 * rebate fields before forwarding the request. No state is kept between calls.
 */
package com.calvatro.finance.business.facade.facadeImpl;

import com.google.common.collect.ImmutableList;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.facade.facade.SoServiceFacade;
import com.calvatro.finance.model.dto.ar.so.voucher.ArPaymentVoucherDTO;

import java.util.Collections;
import java.util.List;

import ody.soa.SoaSdk;
import ody.soa.oms.request.OrderQueryGetOrderRequest;
import ody.soa.oms.request.OrderQueryListOrderRequest;
import ody.soa.oms.request.OrderRebateUpdateRebateAmountRequest;
import ody.soa.oms.request.OrderReturnRefundCallbackRequest;
import ody.soa.oms.request.SoOrderpayFlowSaveOrderpayFllowRequest;
import ody.soa.oms.response.OrderQueryGetOrderResponse;
import ody.soa.oms.response.OrderQueryListOrderResponse;
import ody.soa.util.PageResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class SoServiceFacadeImpl implements SoServiceFacade {
    private static final Logger logger = LoggerFactory.getLogger(SoServiceFacadeImpl.class);
    private static final String DATE_FORMAT_STR = "yyyy/MM/dd HH:mm:ss";
    private static final Integer CURRNET_PAGE = 1;
    private static final Integer ITEMPAGE_ZONE = 0;
    private static final Integer ITEMPAGE_ONE = 1;



    /**
     * Payment-source values for the payment-flow request; notifyOrder always sends normal.
     */
    private static class OrderPaymentSource{
        private static Integer normal = 0;

        private static Integer anotherPay = 1;
    }

    /**
     * Copies the order code, payer transaction number and amount from the voucher and picks the
     * payment channel from the receiver account type: 1 gives 18, 2 gives 9, anything else 6. The
     * type is compared by calling equals on the voucher's value, so it must not be null.
     */
    @Override
    public Object notifyOrder(ArPaymentVoucherDTO arPaymentVoucher) {
        SoOrderpayFlowSaveOrderpayFllowRequest orderpayFllowInput = new SoOrderpayFlowSaveOrderpayFllowRequest();
        orderpayFllowInput.setOrderCode(arPaymentVoucher.getBusinessOrderCode());
        // 按收款账户类型选择支付渠道
        if(arPaymentVoucher.getReceiverAccountType().equals(1)){
            orderpayFllowInput.setPaymentChannel(18);
        }else if(arPaymentVoucher.getReceiverAccountType().equals(2)){
            orderpayFllowInput.setPaymentChannel(9);
        }else {
            orderpayFllowInput.setPaymentChannel(6);
        }
        orderpayFllowInput.setPaymentNo(arPaymentVoucher.getPayerTransOrderNo());
        orderpayFllowInput.setAmount(arPaymentVoucher.getPaymentAmount());
        orderpayFllowInput.setOrderPaymentSource(OrderPaymentSource.normal);
        orderpayFllowInput.setInstallmentId(null);

        orderpayFllowInput.setType(1);
        return SoaSdk.invoke(orderpayFllowInput);
    }

    @Override
    public OrderQueryListOrderResponse queryOrderDetail(String orderCode) {
        // Asks for page 1 with one item, so only the first order matching the code is returned, or
        // null when none match.
        OrderQueryListOrderRequest request = new OrderQueryListOrderRequest();
        request.setOrderCodes(ImmutableList.of(orderCode));
        request.setCurrentPage(CURRNET_PAGE);
        request.setItemsPerPage(ITEMPAGE_ONE);
        PageResponse<OrderQueryListOrderResponse> response = SoaSdk.invoke(request);
        if(CollectionUtils.isNotEmpty(response.getList()))
            return response.getList().get(0);
        return null;
    }

    @Override
    public OrderQueryGetOrderResponse queryOrder(String orderCode) throws Exception {
        OrderQueryGetOrderRequest request = new OrderQueryGetOrderRequest();
        request.setOrderCode(orderCode);
        OrderQueryGetOrderResponse output = SoaSdk.invoke(request);
        return output;
    }

    @Override
    public List<OrderQueryListOrderResponse> queryOrderDetailList(List<String> orderCodeList, Integer currentPage, Integer itemsPerPage) {
        // A null or empty code list returns an empty list with no remote call, and an empty
        // response page also yields an empty list, so callers never get null.
        if(orderCodeList == null || orderCodeList.size() <= ITEMPAGE_ZONE) {
            return Collections.emptyList();
        }

        OrderQueryListOrderRequest request = new OrderQueryListOrderRequest();
        request.setOrderCodes(orderCodeList);
        request.setFlag("p");
        request.setCurrentPage(currentPage);
        request.setItemsPerPage(itemsPerPage);
        PageResponse<OrderQueryListOrderResponse> response = SoaSdk.invoke(request);

        if(CollectionUtils.isNotEmpty(response.getList())) {
            return response.getList();
        }

        return Collections.emptyList();
    }

    @Override
    public Boolean updateRebateAmount(OrderRebateUpdateRebateAmountRequest orderRebate) {
        // Checks run in this order, and each failure throws its own business exception code before
        // any remote call is made: the request itself, distributor model, interests type, then the
        // order code, which must be non-empty.
        if(orderRebate == null){
            throw OdyExceptionFactory.businessException("060028",new Object[0]);
        }

        if(orderRebate.getDistributorModel() == null){
            throw OdyExceptionFactory.businessException("060029",new Object[0]);
        }

        if(orderRebate.getInterestsType() == null){
            throw OdyExceptionFactory.businessException("060030",new Object[0]);
        }

        if(StringUtils.isEmpty(orderRebate.getOrderCode())){
            throw OdyExceptionFactory.businessException("060031",new Object[0]);
        }
        Boolean result = SoaSdk.invoke(orderRebate);
        return result;
    }

    @Override
    public Boolean refundCallback(OrderReturnRefundCallbackRequest input) {
        return SoaSdk.invoke(input);
    }
}
