/*
 * Contract for order-service calls. It notifies an order of a payment voucher, reads one order or
 * its detail by code, lists details for several main order numbers by page number and size,
 * updates rebate amounts and sends refund callbacks.
 */
package com.calvatro.finance.business.facade.facade;

import com.calvatro.finance.model.dto.ar.so.voucher.ArPaymentVoucherDTO;

import java.util.List;

import ody.soa.oms.request.OrderRebateUpdateRebateAmountRequest;
import ody.soa.oms.request.OrderReturnRefundCallbackRequest;
import ody.soa.oms.response.OrderQueryGetOrderResponse;
import ody.soa.oms.response.OrderQueryListOrderResponse;

public interface SoServiceFacade {
    Object notifyOrder(ArPaymentVoucherDTO voucher);

    OrderQueryListOrderResponse queryOrderDetail(String orderCode);

    /**
     * queryOrder is the only method here that declares a checked Exception.
     */
    OrderQueryGetOrderResponse queryOrder(String orderCode) throws Exception;

    List<OrderQueryListOrderResponse> queryOrderDetailList(List<String> orderMainNoList, Integer pageNum, Integer pageSize);

    Boolean updateRebateAmount(OrderRebateUpdateRebateAmountRequest request);

    Boolean refundCallback(OrderReturnRefundCallbackRequest request);
}
