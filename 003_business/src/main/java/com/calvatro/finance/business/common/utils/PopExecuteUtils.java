/*
 * Posts signed requests to the POP API at apiPopBaseUrl plus the DTO's cmd. Each method fills a
 * PopSignRequest and gets a sign from PopSignUtil using userSecret. It then sends the same values
 * plus the sign as form parameters through HttpUtil. executeOther sends a shop id and adds the app
 * id as source only for the Alipay online platform, while executePlatform sends no shop id and
 * always sends source. Both return the raw response body, or null when there is none or when
 * anything fails.
 */
package com.calvatro.finance.business.common.utils;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.model.dto.pop.FileDownloadParamDTO;
import com.calvatro.finance.model.enums.channel.PaymentTypeEnum;
import com.calvatro.finance.model.vo.PopBillVO;

import java.util.HashMap;
import java.util.Map;

import ody.soa.oms.request.PopSignRequest;
import ody.soa.util.PopSignUtil;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class PopExecuteUtils {
    private static final Logger log = LogUtils.getLogger(PopExecuteUtils.class);
    /**
     * The cmd is appended directly to this base, so any separating slash must already be part of
     * it; for example, base ".../api/" with cmd "bill.download" gives ".../api/bill.download".
     */
    @Value("${api.pop.baseURL}")
    private String apiPopBaseUrl;
    public final String platform_tyjk = "ALIPAY";

    /**
     * Key passed to PopSignUtil to compute the sign; it is not itself one of the sent parameters.
     */
    @Value("${api.pop.userSecret}")
    private String userSecret;

    public String executeOther(final FileDownloadParamDTO dto) {
        String cmd = dto.getCmd();
        String url = apiPopBaseUrl + cmd;
        log.info("PopExecuteUtils executeOther url:{}", url);
        PopBillVO popBillVO = dto.getPopBillVO();
        String body = JSONObject.toJSONString(popBillVO);
        String platformType = dto.getPlatform();//分店platform
        try {
            // One timestamp feeds both the signed request and the timestamp parameter, so the two
            // carry the same value.
            Long timestamp = System.currentTimeMillis();
            PopSignRequest signRequest = new PopSignRequest();
            signRequest.setCmd(cmd);
            signRequest.setTimestamp(timestamp);
            signRequest.setBody(body);
            signRequest.setPlatform(platformType);
            signRequest.setMerchantShopId(dto.getStoreId().toString());
            signRequest.setMerchantCode("HYS");
            signRequest.setOperator("finance");
            // Only when the DTO platform equals ALIPAY_ONLINE's POP platform is the app id parsed
            // to a Long as source; a non-numeric app id throws here, and the method returns null
            // through the catch.
            if (PaymentTypeEnum.ALIPAY_ONLINE.getPopPlatform().equals(dto.getPlatform())) {
                signRequest.setSource(Long.parseLong(dto.getAppId()));
            }
            String token = PopSignUtil.getSign(signRequest, userSecret);
            signRequest.setSign(token);

            // These parameters repeat the values set on signRequest, so a field added to one
            // should be added to the other for the sign to cover what is actually sent.
            Map<String, String> params = new HashMap<>();
            params.put("cmd", cmd);
            params.put("timestamp", timestamp + "");
            params.put("body", body);
            params.put("sign", token);
            params.put("platform", platformType);
            params.put("merchantCode", "HYS");
            params.put("merchantShopId", dto.getStoreId().toString());
            params.put("operator", "finance");
            if (PaymentTypeEnum.ALIPAY_ONLINE.getPopPlatform().equals(dto.getPlatform())) {
                params.put("source", dto.getAppId());
            }
            log.info("请求pop实际请求 参数：{}", JSONObject.toJSONString(params));
            // The String map is converted through JSON into an untyped Map before being handed to
            // HttpUtil.sendSimplePostRequest.
            String response = HttpUtil.sendSimplePostRequest(url, JSONObject.parseObject(JSONObject.toJSONString(params), Map.class));
            log.info("请求pop实际返回 响应：{}", response);
            if (null == response) {
                log.info("null == response");
                return null;
            }
            log.info("请求pop param :{},body:{}", JSONObject.toJSONString(signRequest), response);
            return response;
        } catch (Exception ex) {
            OdyExceptionFactory.log(ex);
            log.info("执行POP请求时发生异常", ex);
            return null;
        }
    }

    public String executePlatform(final FileDownloadParamDTO dto) {
        String cmd = dto.getCmd();
        String url = apiPopBaseUrl + cmd;
        log.info("PopExecuteUtils executeOther url:{}", url);
        PopBillVO popBillVO = dto.getPopBillVO();
        String body = JSONObject.toJSONString(popBillVO);
        String platformType = dto.getPlatform();//分店platform
        try {
            Long timestamp = System.currentTimeMillis();
            PopSignRequest signRequest = new PopSignRequest();
            signRequest.setCmd(cmd);
            signRequest.setTimestamp(timestamp);
            signRequest.setBody(body);
            signRequest.setPlatform(platformType);
            signRequest.setMerchantCode("HYS");
            signRequest.setOperator("finance");
            // Unlike executeOther, source is always set here, so a null or non-numeric app id
            // makes the method return null.
            signRequest.setSource(Long.parseLong(dto.getAppId()));
            String token = PopSignUtil.getSign(signRequest, userSecret);
            signRequest.setSign(token);

            Map<String, String> params = new HashMap<>();
            params.put("cmd", cmd);
            params.put("timestamp", timestamp + "");
            params.put("body", body);
            params.put("sign", token);
            params.put("platform", platformType);
            params.put("merchantCode", "HYS");
            params.put("operator", "finance");
            params.put("source", dto.getAppId());
            log.info("请求pop实际请求 参数：{}", JSONObject.toJSONString(params));
            String response = HttpUtil.sendSimplePostRequest(url, JSONObject.parseObject(JSONObject.toJSONString(params), Map.class));
            log.info("请求pop实际返回 响应：{}", response);
            if (null == response) {
                log.info("null == response");
                return null;
            }
            log.info("请求pop param :{},body:{}", JSONObject.toJSONString(signRequest), response);
            return response;
        } catch (Exception ex) {
            OdyExceptionFactory.log(ex);
            log.info("执行POP请求时发生异常", ex);
            return null;
        }
    }
}
