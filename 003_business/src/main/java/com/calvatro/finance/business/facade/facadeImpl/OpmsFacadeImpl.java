/*
 * Queries the opms service for contract details and purchase-receive products, sending each
 * request through SoaSdk.invoke. The contract lookup treats an empty result as an error: it logs
 * the requested codes as JSON and returns null instead of an empty list. The receive-product
 * lookup returns whatever the service gives.
 */
package com.calvatro.finance.business.facade.facadeImpl;

import com.alibaba.fastjson.JSON;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.facade.facade.OpmsFacade;
import com.calvatro.project.support.config.switcher.interceptor.SwitchAnnotation;

import java.util.List;

import ody.soa.SoaSdk;
import ody.soa.opms.request.OpmsContractQueryContractInfoRequest;
import ody.soa.opms.request.OpmsPurchaseReceiveOrderQueryPurchaseReceiveProductRequest;
import ody.soa.opms.response.OpmsContractQueryContractInfoResponse;
import ody.soa.opms.response.OpmsPurchaseReceiveOrderQueryPurchaseReceiveProductResponse;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Service;

/**
 * opms服务dubbo调用实现
 *
 */
@SwitchAnnotation("opms")
@Service
public class OpmsFacadeImpl implements OpmsFacade {
    private final static transient Logger log = LogUtils.getLogger(OpmsFacadeImpl.class);

    /**
     * 查询合同信息
     * @param contractCodes
     * @return
     */
    @Override
    public List<OpmsContractQueryContractInfoResponse> queryContractInfo(List<String> contractCodes) {
        OpmsContractQueryContractInfoRequest request = new OpmsContractQueryContractInfoRequest();
        request.setContractCodes(contractCodes);
        List<OpmsContractQueryContractInfoResponse> response = SoaSdk.invoke(request);
        // A null response and an empty response both end here, so callers must check for null
        // rather than for an empty list.
        if (CollectionUtils.isEmpty(response)) {
            log.error("采购发票审核通过：找不到采配相关的合同，opms查询数据为空，入参：" + JSON.toJSONString(contractCodes));
            return null;
        }
        return response;

    }

    /**
     * 查询对账单关联的采购单号
     * @param receiveCode
     * @return
     */
    @Override
    public List<OpmsPurchaseReceiveOrderQueryPurchaseReceiveProductResponse> queryPurchaseReceiveProduct(String receiveCode) {
        OpmsPurchaseReceiveOrderQueryPurchaseReceiveProductRequest request = new OpmsPurchaseReceiveOrderQueryPurchaseReceiveProductRequest();
        // Only the receive code is set on the request, and a null code is forwarded as it is.
        request.setReceiveCode(receiveCode);
        return SoaSdk.invoke(request);
    }
}
