// Stand-in for the POP gateway client: there is no gateway here; each call is logged and answered with
// code 503 and no data, which callers treat as "nothing to pull".
package com.jzt.jk.center.odts.api.pop;

import com.alibaba.fastjson.JSON;
import com.jzt.jk.center.odts.model.dto.client.OdtsReq;
import com.jzt.jk.center.odts.model.dto.client.OdtsRes;
import com.jzt.jk.center.odts.model.dto.client.PopRes;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class PopClientApi {

    private static final Logger logger = LoggerFactory.getLogger(PopClientApi.class);

    public OdtsRes<PopRes> run(OdtsReq req) {
        logger.info("POP gateway call (no gateway configured): {}", JSON.toJSONString(req));
        OdtsRes<PopRes> res = new OdtsRes<PopRes>();
        res.setCode(503);
        res.setMessage("POP gateway not available");
        return res;
    }
}
