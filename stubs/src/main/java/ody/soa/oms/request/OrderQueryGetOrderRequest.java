// Stand-in for the vendor's oms request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with OrderQueryGetOrderResponse from the oms stand-in.
package ody.soa.oms.request;

import ody.soa.SoaSdkRequest;
import ody.soa.oms.response.OrderQueryGetOrderResponse;

public class OrderQueryGetOrderRequest extends SoaSdkRequest<OrderQueryGetOrderResponse> {

    private String orderCode;

    public String getOrderCode() {
        return orderCode;
    }

    public OrderQueryGetOrderRequest setOrderCode(String orderCode) {
        this.orderCode = orderCode;
        return this;
    }
}
