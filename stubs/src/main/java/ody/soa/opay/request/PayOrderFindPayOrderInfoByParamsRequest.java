// Stand-in for the vendor's opay request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with List<PayOrderFindPayOrderInfoByParamsResponse> from the opay stand-in.
package ody.soa.opay.request;

import java.util.List;
import ody.soa.SoaSdkRequest;
import ody.soa.opay.response.PayOrderFindPayOrderInfoByParamsResponse;

public class PayOrderFindPayOrderInfoByParamsRequest extends SoaSdkRequest<List<PayOrderFindPayOrderInfoByParamsResponse>> {

    private String orderCode;
    private String payNo;

    public String getOrderCode() {
        return orderCode;
    }

    public PayOrderFindPayOrderInfoByParamsRequest setOrderCode(String orderCode) {
        this.orderCode = orderCode;
        return this;
    }

    public String getPayNo() {
        return payNo;
    }

    public PayOrderFindPayOrderInfoByParamsRequest setPayNo(String payNo) {
        this.payNo = payNo;
        return this;
    }
}
