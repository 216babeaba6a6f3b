/*
 * Passes currency type queries on to CurrencyTypeService. Each endpoint logs the request body and
 * wraps it in an InputDTO. If the wrapper has no company id, the endpoint sets the one held by
 * SystemContext. It then returns the service result as it is. The two endpoints differ only in
 * their request type and the service method they call.
 */
package com.calvatro.finance.web.api.currency;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.soa.InputDTO;

import ody.soa.finance.CurrencyTypeService;
import ody.soa.finance.request.CurrencyTypeQueryBaseCurrencyRequest;
import ody.soa.finance.request.CurrencyTypeQueryCurrencyTypeListRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController("CurrencyTypeAcountAction")
@RequestMapping("api/currencyType")
public class CurrencyTypeAcountAction extends BaseAction {

    private static final Logger logger = LoggerFactory.getLogger(CurrencyTypeAcountAction.class);

    @Autowired
    private CurrencyTypeService service;

    @PostMapping("/queryCurrencyTypeList")
    public Object queryCurrencyTypeList(@RequestBody CurrencyTypeQueryCurrencyTypeListRequest dto){
        logger.info("queryCurrencyTypeList input>>"+dto);
        InputDTO<CurrencyTypeQueryCurrencyTypeListRequest> inputDTO = new InputDTO<CurrencyTypeQueryCurrencyTypeListRequest>();
        // Fills in the company id from the current SystemContext when the new wrapper carries
        // none.
        if (inputDTO.getCompanyId() == null) {
            inputDTO.setCompanyId(SystemContext.getCompanyId());
        }
        inputDTO.setData(dto);

        // The service response is returned directly, without the successResultVO wrapping used by
        // the cash-out controllers.
        return service.queryCurrencyTypeList(inputDTO);
    }

    @PostMapping("/queryBaseCurrency")
    public Object queryBaseCurreny(@RequestBody CurrencyTypeQueryBaseCurrencyRequest dto){
        logger.info("queryBaseCurrency input>>"+dto);
        InputDTO<CurrencyTypeQueryBaseCurrencyRequest> inputDTO = new InputDTO<CurrencyTypeQueryBaseCurrencyRequest>();
        if (inputDTO.getCompanyId() == null) {
            inputDTO.setCompanyId(SystemContext.getCompanyId());
        }
        // The request body goes into the wrapper after the company id step, following the same
        // order as queryCurrencyTypeList.
        inputDTO.setData(dto);
        return service.queryBaseCurrency(inputDTO);
    }

}
