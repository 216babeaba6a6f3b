// Stand-in for the order system (oms): orders and returns from soa/order.json; answers the oms requests
// of SoaSdk, backs the injected OrderQueryService and OrderReturnService, and keeps what callers write back
// (pay flows, rebates, invoices, refund callbacks) for the run.
package ody.soa.remote;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ody.soa.SoaSdk;
import ody.soa.oms.request.OrderInvoiceUpdateInvoiceInfoWithTxRequest;
import ody.soa.oms.request.OrderQueryGetOrder3Request;
import ody.soa.oms.request.OrderQueryGetOrderRequest;
import ody.soa.oms.request.OrderQueryListOrderRequest;
import ody.soa.oms.request.OrderRebateUpdateRebateAmountRequest;
import ody.soa.oms.request.OrderReturnRefundCallbackRequest;
import ody.soa.oms.request.ReconciliationFilePO;
import ody.soa.oms.request.SoOrderpayFlowSaveOrderpayFllowRequest;
import ody.soa.oms.response.OrderQueryGetOrder3Response;
import ody.soa.oms.response.OrderQueryGetOrderResponse;
import ody.soa.oms.response.OrderQueryListOrderResponse;
import ody.soa.oms.response.OrderReturnQueryReturnItemVOListResponse;
import ody.soa.util.PageResponse;

public final class OrderRemote {

    /** GetOrder3 type: look orders up by their online payment trade number. */
    private static final String TYPE_ONLINE = "on";
    /** GetOrder3 type: look returns up by their outside return code. */
    private static final String TYPE_RETURN = "soReturn";

    private static final RemoteData DATA = RemoteData.load("order");

    private OrderRemote() {
    }

    static void register() {
        SoaSdk.register(OrderQueryGetOrderRequest.class, OrderRemote::getOrder);
        SoaSdk.register(OrderQueryListOrderRequest.class, OrderRemote::listOrders);
        SoaSdk.register(OrderQueryGetOrder3Request.class, OrderRemote::ordersByOutsideCodes);
        SoaSdk.register(OrderRebateUpdateRebateAmountRequest.class, OrderRemote::updateRebate);
        SoaSdk.register(OrderReturnRefundCallbackRequest.class, OrderRemote::refundCallback);
        SoaSdk.register(SoOrderpayFlowSaveOrderpayFllowRequest.class, OrderRemote::savePayFlow);
        SoaSdk.register(OrderInvoiceUpdateInvoiceInfoWithTxRequest.class, OrderRemote::updateInvoice);
    }

    private static JSONObject order(String orderCode) {
        return DATA.first("orders", o -> orderCode != null && RemoteData.eq(o, "orderCode", orderCode));
    }

    static OrderQueryGetOrderResponse getOrder(OrderQueryGetOrderRequest request) {
        return orderByCode(request.getOrderCode());
    }

    static PageResponse<OrderQueryListOrderResponse> listOrders(OrderQueryListOrderRequest request) {
        List<OrderQueryListOrderResponse> rows = DATA.find("orders", o -> RemoteData.in(o, "orderCode", request.getOrderCodes()),
                OrderQueryListOrderResponse.class);
        return RemoteData.page(rows, request.getCurrentPage(), request.getItemsPerPage());
    }

    static OrderQueryGetOrder3Response ordersByOutsideCodes(OrderQueryGetOrder3Request request) {
        OrderQueryGetOrder3Response response = new OrderQueryGetOrder3Response();
        List<ReconciliationFilePO> list = new ArrayList<>();
        Set<String> codes = request.getSet();
        if (codes != null && !codes.isEmpty()) {
            boolean returns = TYPE_RETURN.equals(request.getType());
            String kind = returns ? "returns" : "orders";
            String key = returns ? "outReturnCode" : TYPE_ONLINE.equals(request.getType()) ? "paymentNo" : "outOrderCode";
            for (JSONObject row : DATA.find(kind, r -> RemoteData.in(r, key, codes))) {
                ReconciliationFilePO po = new ReconciliationFilePO();
                po.setExtField2(row.getString(key));
                po.setOrderCode(row.getString(returns ? "returnCode" : "orderCode"));
                po.setOutsideNo(row.getString(key));
                list.add(po);
            }
        }
        response.setList(list);
        return response;
    }

    static Boolean updateRebate(OrderRebateUpdateRebateAmountRequest request) {
        synchronized (DATA) {
            JSONObject order = order(request.getOrderCode());
            if (order == null) {
                return Boolean.FALSE;
            }
            order.put("distributorModel", request.getDistributorModel());
            order.put("interestsType", request.getInterestsType());
            order.put("rebateUpdated", Boolean.TRUE);
        }
        return Boolean.TRUE;
    }

    static Boolean refundCallback(OrderReturnRefundCallbackRequest request) {
        synchronized (DATA) {
            JSONObject ret = DATA.first("returns", r -> request.getReturnCode() != null
                    && RemoteData.eq(r, "returnCode", request.getReturnCode()));
            if (ret == null) {
                return Boolean.FALSE;
            }
            ret.put("refunded", Boolean.TRUE);
            ret.put("refundType", request.getRefundType());
            ret.put("refundConfirmUserId", request.getRefundConfirmUserId());
            ret.put("refundDetails", JSON.toJSON(request.getRefundDetailsDTOList()));
        }
        return Boolean.TRUE;
    }

    static Object savePayFlow(SoOrderpayFlowSaveOrderpayFllowRequest request) {
        synchronized (DATA) {
            JSONObject order = order(request.getOrderCode());
            if (order == null) {
                throw DATA.fail("no order " + request.getOrderCode());
            }
            JSONArray flows = order.getJSONArray("payFlows");
            if (flows == null) {
                flows = new JSONArray();
                order.put("payFlows", flows);
            }
            flows.add(JSON.toJSON(request));
        }
        return Boolean.TRUE;
    }

    static Object updateInvoice(OrderInvoiceUpdateInvoiceInfoWithTxRequest request) {
        synchronized (DATA) {
            JSONObject order = order(request.getOrderCode());
            if (order == null) {
                throw DATA.fail("no order " + request.getOrderCode());
            }
            order.put("invoice", JSON.toJSON(request));
        }
        return Boolean.TRUE;
    }

    /** The items of a return. */
    static List<OrderReturnQueryReturnItemVOListResponse> returnItems(String returnCode) {
        JSONObject ret = DATA.first("returns", r -> returnCode != null && RemoteData.eq(r, "returnCode", returnCode));
        if (ret == null || ret.getJSONArray("items") == null) {
            return new ArrayList<>();
        }
        List<OrderReturnQueryReturnItemVOListResponse> items = new ArrayList<>();
        for (int i = 0; i < ret.getJSONArray("items").size(); i++) {
            OrderReturnQueryReturnItemVOListResponse item = ret.getJSONArray("items").getJSONObject(i)
                    .toJavaObject(OrderReturnQueryReturnItemVOListResponse.class);
            item.setReturnId(ret.getLong("returnId"));
            items.add(item);
        }
        return items;
    }

    static OrderQueryGetOrderResponse orderByCode(String orderCode) {
        JSONObject order = order(orderCode);
        return order == null ? null : order.toJavaObject(OrderQueryGetOrderResponse.class);
    }
}
