/*
 * Forwards payment queries and payment configuration changes to the opay SOA service. Most methods
 * pass the caller's request straight to SoaSdk.invoke and return its result. Only the pay-order
 * lookup builds its own request, and only the gateway lookup checks its input first. The class
 * holds no state, so the methods can be called in any order.
 */
package com.calvatro.finance.business.facade.facadeImpl;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.facade.facade.OpayServiceFacade;

import java.util.List;

import ody.soa.SoaSdk;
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
import ody.soa.opay.request.PayOrderFindPayOrderInfoByParamsRequest;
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

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 接入opay接口调用实现类
 *
 */
@Service
public class OpayServiceFacadeImpl implements OpayServiceFacade {

    /**
     * 查询opay系统支付流水表信息
     *
     * @param orderCode
     * @param payNo
     * @param companyId
     * @return
     */
    @Override
    public List<PayOrderFindPayOrderInfoByParamsResponse> findPayOrderInfoByParams(String orderCode,
        String payNo, Long companyId) {
        // Only a non-empty order code and pay number are copied onto the request. When both are
        // empty, the request goes out with neither filter set. The companyId argument is not
        // placed on the request.
        PayOrderFindPayOrderInfoByParamsRequest request = new PayOrderFindPayOrderInfoByParamsRequest();
        if(StringUtils.isNotEmpty(payNo)){
            request.setPayNo(payNo);
        }
        if(StringUtils.isNotEmpty(orderCode)){
            request.setOrderCode(orderCode);
        }
        return    SoaSdk.invoke(request);
    }

    /**
     * 查询用户下单所用支付网关集合
     *
     * @param requestDTO
     */
    @Override
    public List<PayConfigGetPayConfigResponse> getPayGateway(PayConfigGetPayConfigRequest requestDTO) {
        // A missing source platform fails with business error 060024 before any remote call is
        // made.
        if(requestDTO.getSourcePlatform()==null){
            throw OdyExceptionFactory.businessException("060024");
        }
        return SoaSdk.invoke(requestDTO);
    }


    @Override
    public PayRefundPayRefundResponse payRefund(PayRefundPayRefundRequest requestDTO) {
        // The refund request is sent unchanged, and the service's response is returned as it is.
        return SoaSdk.invoke(requestDTO);
    }


    @Override
    public PageResponse<PayAccountGetPayAccountBillsResponse> getPayAccountBills(PayAccountGetPayAccountBillsRequest requestDTO) {
        // Paging and filters for the account bills come entirely from the caller's request.
        return SoaSdk.invoke(requestDTO);
    }

    @Override
    public PageResponse<PayAccountGetPayInfoByParamsResponse> getPayInfoByParams(PayAccountGetPayInfoByParamsRequest requestDTO) {
        // Pay info is paged the same way, with all paging and filter values taken from the
        // caller's request.
        return SoaSdk.invoke(requestDTO);
    }


    @Override
    public PageResponse<PayConfigQueryPaymentMethodListResponse> queryPaymentMethodList(PayConfigQueryPaymentMethodListRequest requstDto) {
        // The method list and its count take separate request types, so the same filters have to
        // be set on each request for the two to agree.
        return SoaSdk.invoke(requstDto);
    }

    /**
     * 新增或者修改支付方式
     *
     * @param payMentMethodDTO
     */
    @Override
    public void savePaymentMethod(PayConfigSavePaymentMethodRequest payMentMethodDTO) {
        // The request is forwarded unchanged, and nothing is returned to the caller.
        SoaSdk.invoke(payMentMethodDTO);
    }

    /**
     * 支付网关列表查询
     *
     * @param paymentGatewayListRequest
     * @return
     */
    @Override
    public PageResponse<PayConfigQueryPaymentGatewayListResponse> queryPaymentGatewayList(PayConfigQueryPaymentGatewayListRequest paymentGatewayListRequest) {
        return SoaSdk.invoke(paymentGatewayListRequest);
    }

    /**
     * 新增或者修改配置信息
     *
     * @param paymentGatewayDTO
     */
    @Override
    public void savePaymentGateway(PayConfigSavePaymentGatewayRequest paymentGatewayDTO) {
        // Gateway saves are forwarded unchanged, in the same way as payment-method saves.
        SoaSdk.invoke(paymentGatewayDTO);
    }

    /**
     * 保存详细的配置信息
     *
     * @param userPaymentGatewayVO
     */
    @Override
    public void savePaymentGatewayConfig(PayConfigSavePaymentGatewayConfigRequest userPaymentGatewayVO) {
        // The detailed gateway configuration is forwarded unchanged, and nothing is returned.
        SoaSdk.invoke(userPaymentGatewayVO);
    }

    /**
     * 支付网关配置详情列表
     *
     * @param paymentGatewayConfigListRequest
     * @return
     */
    @Override
    public List<PayConfigQueryPaymentGatewayConfigListResponse> queryPaymentGatewayConfigList(PayConfigQueryPaymentGatewayConfigListRequest paymentGatewayConfigListRequest) {
        // Returns a plain list rather than a page, unlike the gateway list query above.
        return SoaSdk.invoke(paymentGatewayConfigListRequest);
    }

    @Override
    public Long queryPaymentMethodListCount(PayConfigQueryPaymentMethodListCountRequest countRequest) {
        // Returns the count as a Long straight from the service, using the count request's own
        // filters.
        return SoaSdk.invoke(countRequest);
    }
}
