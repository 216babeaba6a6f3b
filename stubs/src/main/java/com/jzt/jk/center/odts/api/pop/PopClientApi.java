// Stand-in for the POP gateway client: a small replacement answering QUERY_ORDERS_BILL (a platform shop's order
// bills) from soa/pop-client.json, filtered by channel, platform shop, bill date or order ids, and page.
package com.jzt.jk.center.odts.api.pop;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jzt.jk.center.odts.model.dto.client.OdtsReq;
import com.jzt.jk.center.odts.model.dto.client.OdtsRes;
import com.jzt.jk.center.odts.model.dto.client.PopRes;
import com.jzt.jk.center.odts.model.dto.client.SystemParams;
import com.jzt.jk.center.odts.model.enums.CmdTypeEnum;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.StreamUtils;

@Component
public class PopClientApi {

    private static final Logger logger = LoggerFactory.getLogger(PopClientApi.class);

    private static final String DATA = "soa/pop-client.json";

    private final JSONObject data = load();

    /**
     * QUERY_ORDERS_BILL: the bill rows of the request's channel and platform shop, either those whose orderId is
     * among the body's outOrderCodes or those of its billDate (yyyy-MM-dd), cut to page/pageSize when given.
     * The rows go back as PopRes data {"billListStr": JSON array}; no rows give an empty data map.
     */
    public OdtsRes<PopRes> run(OdtsReq req) {
        SystemParams params = req.getSystemParams();
        JSONObject body = req.getBody() == null ? null : JSON.parseObject(req.getBody());
        if (params == null || params.getCmd() != CmdTypeEnum.QUERY_ORDERS_BILL) {
            return answer(400, "unsupported command", null);
        }
        if (body == null || params.getChannelCode() == null || body.getString("platformShopId") == null
                || body.getString("billDate") == null) {
            return answer(400, "channelCode, platformShopId and billDate are required", null);
        }
        List<String> orderIds = body.containsKey("outOrderCodes") ? body.getJSONArray("outOrderCodes").toJavaList(String.class) : null;
        JSONArray rows = new JSONArray();
        JSONArray bills = data.getJSONArray("bills");
        for (int i = 0; bills != null && i < bills.size(); i++) {
            JSONObject bill = bills.getJSONObject(i);
            if (!params.getChannelCode().equals(bill.getString("channelCode"))
                    || !body.getString("platformShopId").equals(bill.getString("platformShopId"))) {
                continue;
            }
            JSONArray billRows = bill.getJSONArray("rows");
            for (int j = 0; j < billRows.size(); j++) {
                JSONObject row = billRows.getJSONObject(j);
                if (orderIds != null ? orderIds.contains(row.getString("orderId")) : body.getString("billDate").equals(bill.getString("billDate"))) {
                    rows.add(row);
                }
            }
        }
        Integer page = body.getInteger("page");
        Integer pageSize = body.getInteger("pageSize");
        if (page != null && pageSize != null) {
            int from = Math.min(rows.size(), (page - 1) * pageSize);
            rows = new JSONArray(rows.subList(from, Math.min(rows.size(), from + pageSize)));
        }
        JSONObject result = new JSONObject();
        if (!rows.isEmpty()) {
            result.put("billListStr", rows.toJSONString());
        }
        logger.info("POP gateway {} channel {} shop {}: {} bill rows", params.getCmd(), params.getChannelCode(),
                req.getMerchantShopId(), rows.size());
        return answer(200, "success", result);
    }

    private static OdtsRes<PopRes> answer(int code, String message, JSONObject result) {
        OdtsRes<PopRes> res = new OdtsRes<PopRes>();
        res.setCode(code);
        res.setMessage(message);
        if (result != null) {
            PopRes popRes = new PopRes();
            popRes.setData(result);
            res.setData(popRes);
        }
        return res;
    }

    private static JSONObject load() {
        try (InputStream in = PopClientApi.class.getClassLoader().getResourceAsStream(DATA)) {
            if (in == null) {
                return new JSONObject();
            }
            return JSON.parseObject(StreamUtils.copyToString(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + DATA, e);
        }
    }
}
