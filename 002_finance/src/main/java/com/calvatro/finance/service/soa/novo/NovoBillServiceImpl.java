/*
 * Exposes settlement-bill and month-end stock lookups over the SOA layer. Each method unwraps the
 * request from its InputDTO, logs it as JSON, and delegates to the settlement-bill service or the
 * month-end stock service. The answer is then converted into the SOA response types and wrapped
 * with SoaUtil.resultSucess. Every normal return is a success result, so any failure reaches the
 * caller only as an exception thrown by a delegated service.
 */
package com.calvatro.finance.service.soa.novo;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.finance.model.dto.novo.NovoMonthSurplusStockParamDTO;
import com.calvatro.finance.model.dto.novo.SettlementBillDTO;
import com.calvatro.finance.model.vo.novo.NovoMonthSurplusStockVO;
import com.calvatro.finance.service.novo.NovoMonthSurplusStockService;
import com.calvatro.finance.service.novo.NovoSettlementBillService;
import com.calvatro.finance.utils.BeanCopierUtils;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;
import com.calvatro.soa.annotation.SoaServiceRegister;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import ody.soa.finance.NovoBillService;
import ody.soa.finance.request.NovoSettlementBillDetailRequest;
import ody.soa.finance.request.NovoSettlementBillRequest;
import ody.soa.finance.request.NovoStockInfoRequest;
import ody.soa.finance.response.NovoSettlementBillResponse;
import ody.soa.finance.response.NovoStockInfoResponse;
import ody.soa.util.DeepCopier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("novoBillService")
@SoaServiceRegister(interfaceClass = NovoBillService.class)
public class NovoBillServiceImpl implements NovoBillService {

    private static final Logger log = LoggerFactory.getLogger(NovoBillServiceImpl.class);
    @Resource
    private NovoSettlementBillService novoSettlementBillService;

    @Resource
    private NovoMonthSurplusStockService novoMonthSurplusStockService;

    @Override
    public OutputDTO<List<NovoSettlementBillResponse>> querySettlementBillInfo(InputDTO<NovoSettlementBillRequest> inputDTO) {
        NovoSettlementBillRequest data = inputDTO.getData();
        log.info("查询结算账单接口，请求参数：{}", JSONObject.toJSON(data));
        List<SettlementBillDTO> list = novoSettlementBillService.list(data);
        return SoaUtil.resultSucess(DeepCopier.copy(list, NovoSettlementBillResponse.class));
    }

    @Override
    public OutputDTO<String> querySettlementBillDetail(InputDTO<NovoSettlementBillDetailRequest> inputDTO) {
        NovoSettlementBillDetailRequest data = inputDTO.getData();
        log.info("查询账单详情接口，请求参数：{}", JSONObject.toJSON(data));
        // Only the settlement code is taken from the request; the service returns the detail
        // file's download URL, which becomes the payload string as is.
        String fileDownloadUrl = novoSettlementBillService.queryDetailFileUrl(data.getSettlementCode());
        return SoaUtil.resultSucess(fileDownloadUrl);
    }

    @Override
    public OutputDTO<List<NovoStockInfoResponse>> querySettlementStockInfo(InputDTO<NovoStockInfoRequest> inputDTO) {
        NovoStockInfoRequest data = inputDTO.getData();
        log.info("查询月末剩余库存接口，请求参数：{}", JSONObject.toJSON(data));
        // The request is converted into the service's parameter DTO first; each returned VO then
        // maps to exactly one response item, in the same order.
        List<NovoMonthSurplusStockVO> list = novoMonthSurplusStockService.queryStockInfo(DeepCopier.copy(data, NovoMonthSurplusStockParamDTO.class));
        List<NovoStockInfoResponse> resultList = new ArrayList<>();
        list.forEach(e -> {
            NovoStockInfoResponse item = new NovoStockInfoResponse();
            // The copier fills the matching properties; month is then set explicitly from
            // billDate, replacing whatever the copy left in it.
            BeanCopierUtils.copy(e, item);
            item.setMonth(e.getBillDate());
            resultList.add(item);
        });
        return SoaUtil.resultSucess(resultList);
    }

}
