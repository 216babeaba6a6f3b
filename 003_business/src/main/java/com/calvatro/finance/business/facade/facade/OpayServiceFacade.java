/*
 * Contract for payment-service calls. It finds pay orders, reads gateway config and issues
 * refunds. It also runs paged queries for account bills and pay info, and reads and saves payment
 * methods, gateways and gateway configs. Only getPayGateway and payRefund declare a checked
 * Exception, and the other methods declare none.
 */
package com.calvatro.finance.business.facade.facade;

import java.util.List;

import ody.soa.opay.request.PayAccountGetPayAccountBillsRequest;
import ody.soa.opay.request.PayAccountGetPayInfoByParamsRequest;
import ody.soa.opay.request.PayConfigGetPayConfigRequest;
import ody.soa.opay.request.PayConfigQueryPaymentGatewayConfigListRequest;
import ody.soa.opay.request.PayConfigQueryPaymentGatewayListRequest;
import ody.soa.opay.request.PayConfigQueryPaymentMethodListCountRequest;
import ody.soa.opay.request.PayConfigQueryPaymentMethodListRequest;
import ody.soa.opay.request.PayConfigSavePaymentGatewayConfigRequest;
import ody.soa.opay.request.PayConfigSavePaymentGatewayRequest;
import ody.soa.opay.request.PayConfigSavePaymentMethodRequest;
import ody.soa.opay.request.PayRefundPayRefundRequest;
import ody.soa.opay.response.PayAccountGetPayAccountBillsResponse;
import ody.soa.opay.response.PayAccountGetPayInfoByParamsResponse;
import ody.soa.opay.response.PayConfigGetPayConfigResponse;
import ody.soa.opay.response.PayConfigQueryPaymentGatewayConfigListResponse;
import ody.soa.opay.response.PayConfigQueryPaymentGatewayListResponse;
import ody.soa.opay.response.PayConfigQueryPaymentMethodListResponse;
import ody.soa.opay.response.PayOrderFindPayOrderInfoByParamsResponse;
import ody.soa.opay.response.PayRefundPayRefundResponse;
import ody.soa.util.PageResponse;

public interface OpayServiceFacade {

    /**
     * Takes the pay number, channel id and company id as separate arguments instead of a request
     * object, and returns every match as a list.
     */
    List<PayOrderFindPayOrderInfoByParamsResponse> findPayOrderInfoByParams(String payNo, String channelId, Long companyId);

    List<PayConfigGetPayConfigResponse> getPayGateway(PayConfigGetPayConfigRequest configRequest) throws Exception;

    /**
     * The refund result comes back as a response object. Failures may also arrive as a checked
     * Exception that the caller must handle.
     */
    PayRefundPayRefundResponse payRefund(PayRefundPayRefundRequest requestVO) throws Exception;

    PageResponse<PayAccountGetPayAccountBillsResponse> getPayAccountBills(PayAccountGetPayAccountBillsRequest requestVO);

    PageResponse<PayAccountGetPayInfoByParamsResponse> getPayInfoByParams(PayAccountGetPayInfoByParamsRequest requestVO);

    /**
     * The paged list has a separate count call, queryPaymentMethodListCount, with its own request
     * type.
     */
    PageResponse<PayConfigQueryPaymentMethodListResponse> queryPaymentMethodList(PayConfigQueryPaymentMethodListRequest requestVO);

    /**
     * The save methods return nothing, so a caller learns of success only by the absence of an
     * exception.
     */
    void savePaymentMethod(PayConfigSavePaymentMethodRequest requestVO);

    PageResponse<PayConfigQueryPaymentGatewayListResponse> queryPaymentGatewayList(PayConfigQueryPaymentGatewayListRequest requestVO);

    void savePaymentGateway(PayConfigSavePaymentGatewayRequest requestVO);

    void savePaymentGatewayConfig(PayConfigSavePaymentGatewayConfigRequest requestVO);

    /**
     * Unlike the method and gateway lists, gateway configs come back as a plain list, not a
     * PageResponse.
     */
    List<PayConfigQueryPaymentGatewayConfigListResponse> queryPaymentGatewayConfigList(PayConfigQueryPaymentGatewayConfigListRequest requestVO);

    /**
     * Returns the count as a Long, built from a request type separate from the paged list's.
     */
    Long queryPaymentMethodListCount(PayConfigQueryPaymentMethodListCountRequest requestVO);
}
