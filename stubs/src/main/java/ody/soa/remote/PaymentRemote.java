// Stand-in for the payment system (opay): pay configs, gateways, methods, pay orders, pay records and
// account bills from soa/payment.json; answers the opay requests of SoaSdk and keeps what callers save
// (methods, gateways, gateway settings, refunds, transfers) for the run.
package ody.soa.remote;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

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
import ody.soa.opay.request.PayUniFundTransferRequest;
import ody.soa.opay.response.PayAccountGetPayAccountBillsResponse;
import ody.soa.opay.response.PayAccountGetPayInfoByParamsResponse;
import ody.soa.opay.response.PayConfigGetPayConfigResponse;
import ody.soa.opay.response.PayConfigQueryPaymentGatewayConfigListResponse;
import ody.soa.opay.response.PayConfigQueryPaymentGatewayListResponse;
import ody.soa.opay.response.PayConfigQueryPaymentMethodListResponse;
import ody.soa.opay.response.PayOrderFindPayOrderInfoByParamsResponse;
import ody.soa.opay.response.PayRefundPayRefundResponse;
import ody.soa.opay.response.PayUniFundTransferResponse;
import ody.soa.util.PageResponse;

public final class PaymentRemote {

    private static final int REFUND_OK = 0;
    private static final int REFUND_FAILED = 1;

    private static final RemoteData DATA = RemoteData.load("payment");
    private static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis());

    private PaymentRemote() {
    }

    static void register() {
        SoaSdk.register(PayOrderFindPayOrderInfoByParamsRequest.class, PaymentRemote::payOrders);
        SoaSdk.register(PayConfigGetPayConfigRequest.class, PaymentRemote::payConfigs);
        SoaSdk.register(PayRefundPayRefundRequest.class, PaymentRemote::refund);
        SoaSdk.register(PayAccountGetPayAccountBillsRequest.class, PaymentRemote::accountBills);
        SoaSdk.register(PayAccountGetPayInfoByParamsRequest.class, PaymentRemote::payInfos);
        SoaSdk.register(PayConfigQueryPaymentMethodListRequest.class, PaymentRemote::methodPage);
        SoaSdk.register(PayConfigQueryPaymentMethodListCountRequest.class, PaymentRemote::methodCount);
        SoaSdk.register(PayConfigSavePaymentMethodRequest.class, PaymentRemote::saveMethod);
        SoaSdk.register(PayConfigQueryPaymentGatewayListRequest.class, PaymentRemote::gatewayPage);
        SoaSdk.register(PayConfigSavePaymentGatewayRequest.class, PaymentRemote::saveGateway);
        SoaSdk.register(PayConfigQueryPaymentGatewayConfigListRequest.class, PaymentRemote::gatewayConfigs);
        SoaSdk.register(PayConfigSavePaymentGatewayConfigRequest.class, PaymentRemote::saveGatewayConfig);
        SoaSdk.register(PayUniFundTransferRequest.class, PaymentRemote::transfer);
    }

    static List<PayOrderFindPayOrderInfoByParamsResponse> payOrders(PayOrderFindPayOrderInfoByParamsRequest request) {
        if (request.getOrderCode() == null && request.getPayNo() == null) {
            return new ArrayList<>();
        }
        return DATA.find("payOrders", p -> RemoteData.eq(p, "orderCode", request.getOrderCode())
                && RemoteData.eq(p, "no", request.getPayNo()), PayOrderFindPayOrderInfoByParamsResponse.class);
    }

    static List<PayConfigGetPayConfigResponse> payConfigs(PayConfigGetPayConfigRequest request) {
        return DATA.find("payConfigs", c -> RemoteData.eq(c, "sourcePlatform", request.getSourcePlatform()),
                PayConfigGetPayConfigResponse.class);
    }

    static PayRefundPayRefundResponse refund(PayRefundPayRefundRequest request) {
        PayRefundPayRefundResponse response = new PayRefundPayRefundResponse();
        synchronized (DATA) {
            JSONObject payOrder = DATA.first("payOrders", p -> request.getOrderCode() != null
                    && RemoteData.eq(p, "orderCode", request.getOrderCode())
                    && RemoteData.eq(p, "orderCodeInner", request.getOrderCodeInner()));
            BigDecimal money = request.getRefundMoney() == null ? BigDecimal.ZERO : request.getRefundMoney();
            if (payOrder == null) {
                response.setResultStatus(REFUND_FAILED);
                response.setReusltMsg("no payment for order " + request.getOrderCode());
                return response;
            }
            BigDecimal refunded = RemoteData.amount(payOrder, "refundedAmount");
            if (refunded.add(money).compareTo(RemoteData.amount(payOrder, "amount")) > 0) {
                response.setResultStatus(REFUND_FAILED);
                response.setReusltMsg("refund exceeds the paid amount of order " + request.getOrderCode());
                return response;
            }
            payOrder.put("refundedAmount", refunded.add(money));
            JSONObject refund = (JSONObject) JSON.toJSON(request);
            refund.put("refundBatchNo", "RB" + SEQ.incrementAndGet());
            DATA.add("refunds", refund);
            response.setRefundBatchNo(refund.getString("refundBatchNo"));
            response.setResultStatus(REFUND_OK);
            response.setReusltMsg("success");
        }
        return response;
    }

    private static boolean between(JSONObject row, String key, Date start, Date end) {
        Date d = row.getDate(key);
        return d != null && (start == null || !d.before(start)) && (end == null || !d.after(end));
    }

    static PageResponse<PayAccountGetPayAccountBillsResponse> accountBills(PayAccountGetPayAccountBillsRequest request) {
        List<PayAccountGetPayAccountBillsResponse> rows = DATA.find("accountBills",
                b -> RemoteData.eq(b, "companyId", request.getCompanyId()) && RemoteData.eq(b, "gateway", request.getGateway())
                        && between(b, "billDate", request.getStartTime(), request.getEndTime()),
                PayAccountGetPayAccountBillsResponse.class);
        return RemoteData.page(rows, request.getCurrentPage(), request.getItemsPerPage());
    }

    static PageResponse<PayAccountGetPayInfoByParamsResponse> payInfos(PayAccountGetPayInfoByParamsRequest request) {
        List<PayAccountGetPayInfoByParamsResponse> rows = DATA.find("payInfos",
                p -> RemoteData.eq(p, "companyId", request.getCompanyId())
                        && between(p, "rechargeTime", request.getStartTime(), request.getEndTime()),
                PayAccountGetPayInfoByParamsResponse.class);
        return RemoteData.page(rows, request.getCurrentPage(), request.getItemsPerPage());
    }

    static PageResponse<PayConfigQueryPaymentMethodListResponse> methodPage(PayConfigQueryPaymentMethodListRequest request) {
        List<PayConfigQueryPaymentMethodListResponse> rows = DATA.find("methods",
                m -> !isDeleted(m) && RemoteData.eq(m, "companyId", request.getCompanyId())
                        && RemoteData.eq(m, "id", request.getId())
                        && RemoteData.eq(m, "businessType", request.getBusinessType())
                        && RemoteData.eq(m, "merchantId", request.getMerchantId())
                        && RemoteData.eq(m, "methodCode", request.getMethodCode())
                        && RemoteData.eq(m, "methodName", request.getMethodName())
                        && RemoteData.eq(m, "saleChannelCode", request.getSaleChannelCode()),
                PayConfigQueryPaymentMethodListResponse.class);
        return RemoteData.page(rows, null, null);
    }

    static Long methodCount(PayConfigQueryPaymentMethodListCountRequest request) {
        return Long.valueOf(DATA.find("methods", m -> !isDeleted(m)).size());
    }

    private static boolean isDeleted(JSONObject row) {
        Long deleted = row.getLong("isDeleted");
        return deleted != null && deleted != 0L;
    }

    /** Inserts the record (no id, or an unknown id) or updates the record with the request's id. */
    private static Object save(String kind, Long id, Object request) {
        synchronized (DATA) {
            JSONObject values = (JSONObject) JSON.toJSON(request);
            JSONObject row = id == null ? null : DATA.first(kind, r -> RemoteData.eq(r, "id", id));
            if (row == null) {
                values.put("id", id == null ? SEQ.incrementAndGet() : id);
                DATA.add(kind, values);
                return values.getLong("id");
            }
            for (String key : values.keySet()) {
                if (values.get(key) != null) {
                    row.put(key, values.get(key));
                }
            }
            return id;
        }
    }

    static Object saveMethod(PayConfigSavePaymentMethodRequest request) {
        return save("methods", request.getId(), request);
    }

    static PageResponse<PayConfigQueryPaymentGatewayListResponse> gatewayPage(PayConfigQueryPaymentGatewayListRequest request) {
        List<PayConfigQueryPaymentGatewayListResponse> rows = DATA.find("gateways",
                g -> !isDeleted(g) && RemoteData.eq(g, "companyId", request.getCompanyId())
                        && RemoteData.eq(g, "id", request.getId())
                        && RemoteData.eq(g, "businessType", request.getBusinessType())
                        && RemoteData.eq(g, "channelCode", request.getChannelCode())
                        && RemoteData.eq(g, "gatewayCode", request.getGatewayCode())
                        && RemoteData.eq(g, "merchantId", request.getMerchantId())
                        && RemoteData.eq(g, "methodCode", request.getMethodCode())
                        && RemoteData.eq(g, "saleChannelCode", request.getSaleChannelCode())
                        && RemoteData.eq(g, "storeId", request.getStoreId())
                        && RemoteData.eq(g, "terminalType", request.getTerminalType()),
                PayConfigQueryPaymentGatewayListResponse.class);
        return RemoteData.page(rows, null, null);
    }

    static Object saveGateway(PayConfigSavePaymentGatewayRequest request) {
        return save("gateways", request.getId(), request);
    }

    static List<PayConfigQueryPaymentGatewayConfigListResponse> gatewayConfigs(PayConfigQueryPaymentGatewayConfigListRequest request) {
        return DATA.find("gatewayConfigs", c -> request.getId() != null && RemoteData.eq(c, "gatewayId", request.getId()),
                PayConfigQueryPaymentGatewayConfigListResponse.class);
    }

    static Object saveGatewayConfig(PayConfigSavePaymentGatewayConfigRequest request) {
        if (request.getGatewayId() == null || request.getParamKey() == null) {
            throw DATA.fail("gatewayId and paramKey are required");
        }
        synchronized (DATA) {
            JSONObject row = DATA.first("gatewayConfigs", c -> RemoteData.eq(c, "gatewayId", request.getGatewayId())
                    && RemoteData.eq(c, "paramKey", request.getParamKey()));
            if (row == null) {
                DATA.add("gatewayConfigs", (JSONObject) JSON.toJSON(request));
            } else {
                row.put("paramType", request.getParamType());
            }
        }
        return Boolean.TRUE;
    }

    static PayUniFundTransferResponse transfer(PayUniFundTransferRequest request) {
        PayUniFundTransferResponse response = new PayUniFundTransferResponse();
        synchronized (DATA) {
            JSONObject done = DATA.first("transfers", t -> request.getTransferCode() != null
                    && RemoteData.eq(t, "transferCode", request.getTransferCode()));
            if (done != null) {
                response.setStatus(Boolean.TRUE);
                response.setThirdTransactionNo(done.getString("thirdTransactionNo"));
                response.setMsg("already transferred");
                return response;
            }
            JSONObject gateway = DATA.first("gateways", g -> request.getPaymentGatewayId() != null
                    && RemoteData.eq(g, "id", request.getPaymentGatewayId()) && !isDeleted(g));
            if (gateway == null) {
                response.setStatus(Boolean.FALSE);
                response.setMsg("no payment gateway " + request.getPaymentGatewayId());
                return response;
            }
            if (request.getTransferAmount() == null || request.getTransferAmount().signum() <= 0
                    || request.getPayeeAccount() == null) {
                response.setStatus(Boolean.FALSE);
                response.setMsg("payee account and a positive amount are required");
                return response;
            }
            JSONObject transfer = (JSONObject) JSON.toJSON(request);
            transfer.put("thirdTransactionNo", "TT" + SEQ.incrementAndGet());
            DATA.add("transfers", transfer);
            response.setStatus(Boolean.TRUE);
            response.setThirdTransactionNo(transfer.getString("thirdTransactionNo"));
            response.setMsg("success");
        }
        return response;
    }
}
