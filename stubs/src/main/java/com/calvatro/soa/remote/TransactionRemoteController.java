// Stand-in for the transaction service (Feign client name ddjk-service-transaction): the after-sale orders
// from soa/transaction.json; afterSaleRefunded marks the named ones (comma list of oids) refunded or not and
// answers them as JSON; when none is known it answers an empty string.
package com.calvatro.soa.remote;

import org.slf4j.Logger;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;

@RestController
public class TransactionRemoteController {

    private static final Logger LOGGER = LogUtils.getLogger(TransactionRemoteController.class);

    private final FeignRemoteData data = FeignRemoteData.load("transaction");

    @PostMapping("/transaction/ody/afterSaleRefunded")
    public String afterSaleRefunded(@RequestParam(value = "oidStr", required = false) String oidStr,
                                    @RequestParam(value = "isRefund", required = false) Integer isRefund) {
        JSONArray changed = new JSONArray();
        if (oidStr != null) {
            for (String oid : oidStr.split(",")) {
                JSONObject order = data.first("afterSaleOrders", "oid", oid.trim());
                if (order != null) {
                    synchronized (order) {
                        order.put("isRefund", isRefund);
                    }
                    changed.add(order);
                }
            }
        }
        LOGGER.info("transaction service: afterSaleRefunded {} isRefund={}: {} changed", oidStr, isRefund, changed.size());
        return changed.isEmpty() ? "" : changed.toJSONString();
    }
}
