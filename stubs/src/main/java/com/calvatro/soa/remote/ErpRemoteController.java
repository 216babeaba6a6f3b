// Stand-in for the ERP's HTTP API (ERPClientServiceImpl, erp.api.baseUrl): served under /erp-replacement/ on
// this program; issues OAuth2 client-credentials tokens to the client named in the settings and answers the
// batch stock query, for holders of an issued token, from the goods stocks in soa/erp.json.
package com.calvatro.soa.remote;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RestController;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;

@RestController
public class ErpRemoteController {

    private static final Logger LOGGER = LogUtils.getLogger(ErpRemoteController.class);

    private static final long TOKEN_SECONDS = 7200L;

    private final FeignRemoteData data = FeignRemoteData.load("erp");

    /** Issued tokens and the time (ms) each one expires. */
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();

    @Value("${erp.api.clientId}")
    private String clientId;

    @Value("${erp.api.clientSecret}")
    private String clientSecret;

    /**
     * OAuth2 client credentials: a new bearer token for the registered client. The client joins the base URL
     * (ending in "/") and "/auth/...", so the path arrives with "//".
     */
    @PostMapping({"/erp-replacement/auth/v1/oauth2/token", "/erp-replacement//auth/v1/oauth2/token"})
    public ResponseEntity<JSONObject> token(@RequestBody(required = false) Map<String, Object> req) {
        if (req == null || !"client_credentials".equals(req.get("grant_type"))) {
            return error(HttpStatus.BAD_REQUEST, "unsupported_grant_type");
        }
        if (!clientId.equals(req.get("client_id")) || !clientSecret.equals(req.get("client_secret"))) {
            return error(HttpStatus.UNAUTHORIZED, "invalid_client");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, System.currentTimeMillis() + TOKEN_SECONDS * 1000L);
        JSONObject answer = new JSONObject();
        answer.put("access_token", token);
        answer.put("token_type", "bearer");
        answer.put("expires_in", TOKEN_SECONDS);
        answer.put("scope", req.get("scope"));
        LOGGER.info("erp replacement: token issued to client {}", clientId);
        return ResponseEntity.ok(answer);
    }

    /** Real-time stock of the requested goods codes; codes the ERP doesn't know are left out. */
    @PostMapping("/erp-replacement/erp/v1/goods/batchQueryStock")
    public ResponseEntity<JSONObject> batchQueryStock(@RequestHeader(value = "Authorization", required = false) String authorization,
                                                      @RequestBody(required = false) List<String> goodsCodes) {
        String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null;
        Long expires = token == null ? null : tokens.get(token);
        if (expires == null || expires < System.currentTimeMillis()) {
            return error(HttpStatus.UNAUTHORIZED, "invalid_token");
        }
        JSONArray stocks = new JSONArray();
        if (goodsCodes != null) {
            for (String goodsCode : goodsCodes) {
                JSONObject goods = data.first("goodsStocks", "goodsCode", goodsCode);
                if (goods != null) {
                    JSONObject stock = new JSONObject();
                    stock.put("goodsCode", goodsCode);
                    stock.put("stock", goods.getBigDecimal("stock"));
                    stocks.add(stock);
                }
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("code", "200");
        answer.put("msg", "success");
        answer.put("data", stocks);
        return ResponseEntity.ok(answer);
    }

    private static ResponseEntity<JSONObject> error(HttpStatus status, String error) {
        JSONObject answer = new JSONObject();
        answer.put("error", error);
        return ResponseEntity.status(status).body(answer);
    }
}
