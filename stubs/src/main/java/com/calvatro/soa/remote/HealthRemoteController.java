// Stand-in for the health service (Feign client name ddjk-service-health): the bone-rehabilitation service
// orders and their after-sale orders from soa/health.json; answers the order status query and takes refund
// notices for known after-sale orders (unknown numbers answer 301 "data not found", as the service does).
package com.calvatro.soa.remote;

import java.util.Map;

import org.slf4j.Logger;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;

@RestController
public class HealthRemoteController {

    private static final Logger LOGGER = LogUtils.getLogger(HealthRemoteController.class);

    private static final String SUCCESS = "200";
    private static final String DATA_NOT_EXIST = "301";
    private static final String PARAM_MISS = "407";

    private final FeignRemoteData data = FeignRemoteData.load("health");

    /** The service order whose serviceOrderNo is the given code. */
    @GetMapping("/health/bone/order/status")
    public JSONObject getOrderStatus(@RequestParam(value = "orderServiceCode", required = false) String orderServiceCode) {
        if (orderServiceCode == null || orderServiceCode.isEmpty()) {
            return answer(PARAM_MISS, "请求参数为空", null);
        }
        JSONObject order = data.first("boneServiceOrders", "serviceOrderNo", orderServiceCode);
        if (order == null) {
            return answer(DATA_NOT_EXIST, "数据不存在", null);
        }
        return answer(SUCCESS, "操作成功", order);
    }

    /** Records the refund result on the after-sale order named by returnOrderNo. */
    @PostMapping("/health/bone/order/return/notify")
    public JSONObject refundNotify(@RequestBody(required = false) Map<String, Object> req) {
        Object returnOrderNo = req == null ? null : req.get("returnOrderNo");
        if (returnOrderNo == null || "".equals(returnOrderNo)) {
            return answer(PARAM_MISS, "请求参数为空", Boolean.FALSE);
        }
        JSONObject returnOrder = data.first("boneOrderReturns", "returnOrderNo", returnOrderNo);
        if (returnOrder == null) {
            return answer(DATA_NOT_EXIST, "数据不存在", Boolean.FALSE);
        }
        synchronized (returnOrder) {
            returnOrder.put("refundStatus", req.get("refundStatus"));
            returnOrder.put("refundAmount", req.get("refundAmount"));
            returnOrder.put("refundDate", req.get("refundDate"));
            returnOrder.put("message", req.get("message"));
        }
        LOGGER.info("health service: refund notice for after-sale order {}: {}", returnOrderNo, req);
        return answer(SUCCESS, "操作成功", Boolean.TRUE);
    }

    private static JSONObject answer(String code, String msg, Object body) {
        JSONObject answer = new JSONObject();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", body);
        return answer;
    }
}
