/*
 * Passes exchange-rate queries on to CurrencyService. One endpoint returns a rate together with a
 * converted target amount, and the other returns a list of rates. Both wrap the optional request
 * body in an InputDTO. If the wrapper has no company id, they set the one held by SystemContext,
 * then return the service result unchanged.
 */
package com.calvatro.finance.web.api.currency;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.soa.InputDTO;

import ody.soa.finance.CurrencyService;
import ody.soa.finance.request.CurrencyQueryExchangeRateAndTargetAmountRequest;
import ody.soa.finance.request.CurrencyQueryExchangeRateListRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController("exChangeRateAction")
@RequestMapping("api/exchangeRate")
public class ExchangeRateAction extends BaseAction {

    private static final Logger logger = LoggerFactory.getLogger(ExchangeRateAction.class);

    @Autowired
    private CurrencyService currencyService;

    /**
     * 获取汇率及目标金额
     */
    @PostMapping("/queryExchangeRate")
    public Object queryExchangeRate(@RequestBody(required = false) CurrencyQueryExchangeRateAndTargetAmountRequest dto) {
        // The body is optional (required = false), so dto may be null. It is stored in the wrapper
        // as it is, and the controller leaves a null request for the service to handle.
        InputDTO<CurrencyQueryExchangeRateAndTargetAmountRequest> inputDTO = new InputDTO<>();
        inputDTO.setData(dto);
        // The company id comes from the current SystemContext, so the answer depends on which
        // company the calling context belongs to.
        if(inputDTO.getCompanyId() == null){
            inputDTO.setCompanyId(SystemContext.getCompanyId());
        }
        return currencyService.queryExchangeRateAndTargetAmount(inputDTO);
    }

    /**
     * 获取汇率列表
     */
    @PostMapping("/queryExchangeRateList")
    public Object queryExchangeRateList(@RequestBody(required = false) CurrencyQueryExchangeRateListRequest dto) {
        // Same optional-body handling as queryExchangeRate: when no body is sent, the service
        // receives null data.
        InputDTO<CurrencyQueryExchangeRateListRequest> inputDTO = new InputDTO<>();
        inputDTO.setData(dto);
        if(inputDTO.getCompanyId() == null){
            inputDTO.setCompanyId(SystemContext.getCompanyId());
        }
        return currencyService.queryExchangeRateList(inputDTO);
    }

}
