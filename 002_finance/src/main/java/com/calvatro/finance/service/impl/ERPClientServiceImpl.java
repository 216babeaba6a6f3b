/*
 * Calls an ERP HTTP API to look up real-time stock for a list of goods codes, with OAuth2 bearer
 * authentication. batchQueryStock first gets a token through getHttpToken, which calls getToken.
 * getToken reads the token from Redis and, on a miss, requests a new one with the configured
 * client credentials and caches it. batchQueryStock then posts the codes as JSON and maps the
 * response's "data" array to BatchQueryStockVO objects.
 */
package com.calvatro.finance.service.impl;

import com.alibaba.dubbo.common.utils.StringUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.cache.RedisCacheProxy;
import com.calvatro.finance.business.common.utils.HttpRequestUtil;
import com.calvatro.finance.model.vo.novo.BatchQueryStockVO;
import com.calvatro.finance.service.ERPClientService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class ERPClientServiceImpl implements ERPClientService {

    private static final Logger log = LoggerFactory.getLogger(ERPClientServiceImpl.class);

    @Value("${erp.api.grantType}")
    private String grantType;

    @Value("${erp.api.clientId}")
    private String clientId;

    @Value("${erp.api.clientSecret}")
    private String clientSecret;

    @Value("${erp.api.scope}")
    private String scope;

    @Value("${erp.api.baseUrl}")
    private String baseURL;

    @Resource
    private RedisCacheProxy redisCacheProxy;


    /**
     * 批量查询实时库存
     */
    @Override
    public List<BatchQueryStockVO> batchQueryStock(List<String> codeList) {
        // A missing token makes this return null before any stock request is sent, so callers must
        // handle a null list.
        Map<String, String> httpToken = getHttpToken();
        if (httpToken == null) {
            log.warn("batchQueryStock 获取erp token失败");
            return null;
        }
        // getHttpToken builds a new map on every call, so adding Content-Type here changes nothing
        // that is shared or cached.
        httpToken.put("Content-Type", "application/json;charset=utf-8");
        String batchQueryStock = "erp/v1/goods/batchQueryStock";
        String url = baseURL + batchQueryStock;
        // The body is the bare code list as a JSON array, for example ["A1","B2"].
        String body = JSONObject.toJSONString(codeList);
        String response = null;
        log.info("batchQueryStock url:{} body:{}",url,body);
        try {
            // Request exceptions are rethrown unchecked, while a blank response returns null
            // instead.
            response = HttpRequestUtil.post(url, body, httpToken);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        log.info("batchQueryStock result:{}",response);
        if (StringUtils.isBlank(response)) {
            log.warn("erp查询发票信息返参为空,参数:{}", JSONObject.toJSONString(response));
            return null;
        }

        return JSONObject.parseArray(JSONObject.parseObject(response).getString("data"), BatchQueryStockVO.class);
    }




    /**
     * Returns null when no token is available; otherwise a map whose only entry is Authorization
     * set to "Bearer " plus the token.
     */
    private Map<String,String> getHttpToken() {
        String token = getToken();
        if(StringUtils.isEmpty(token)) {
            return null;
        }
        return new HashMap<String,String>(2){{
            put("Authorization","Bearer " + token);
        }};
    }

    /**
     * A cached token is returned without any HTTP call. On a miss, the four client-credential
     * fields are posted as a JSON object, and access_token is read from the reply. A request
     * exception returns null.
     */
    public String getToken() {
        String key = "FINANCE:ERP_TOKEN";
        Object cached = redisCacheProxy.get(key);
        String value = cached == null ? null : String.valueOf(cached);
        if(StringUtils.isNotEmpty(value)){
            return value;
        }
        log.info("getToken start...");
        log.info("grantType:{},clientId:{},scope:{}",grantType,clientId,scope);
        String url = baseURL + "/auth/v1/oauth2/token";
        log.info("url:{}",url);
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-type", "application/json; charset=utf-8");

        Map<String,Object> clientMap = new HashMap<>();
        clientMap.put("grant_type",grantType);
        clientMap.put("client_id",clientId);
        clientMap.put("client_secret",clientSecret);
        clientMap.put("scope",scope);
        String body = null;
        try {
            body = HttpRequestUtil.post(url, JSONObject.toJSONString(clientMap), headers);
        } catch (Exception e) {
            log.error("erp获取token失败,{}", e);
            return null;
        }
        log.info("body:{}",body);
        JSONObject jsonObject = JSON.parseObject(body);
        // Without access_token, value keeps the cache-read result, which is null or empty at this
        // point, so nothing is cached.
        if(jsonObject.containsKey("access_token")){
            value = jsonObject.getString("access_token");
        }
        log.info("token obtained:{}",StringUtils.isNotEmpty(value));
        if(StringUtils.isNotEmpty(value)){
            // Only non-empty tokens are stored, with a 1800-second expiry, so a new token is
            // requested at most about every 30 minutes while the cache holds one.
            redisCacheProxy.putWithSecond(key,value,1800L);
        }
        return value;
    }
}
