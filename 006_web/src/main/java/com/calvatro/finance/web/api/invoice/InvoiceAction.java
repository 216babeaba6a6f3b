/*
 * Exposes invoice operations as JSON POST endpoints under api/invoice. Each handler receives a
 * request DTO bound from the body and logs it. It wraps the DTO as the data of a new InputDTO and
 * passes it to the matching InvoiceService method. Whatever the service returns goes back
 * unchanged as the response body, so all checks and errors come from the service.
 */
package com.calvatro.finance.web.api.invoice;

import com.calvatro.finance.web.BaseAction;
import com.calvatro.soa.InputDTO;

import ody.soa.finance.InvoiceService;
import ody.soa.finance.request.InvoiceGetDefaultInvoiceByUserIdRequest;
import ody.soa.finance.request.InvoiceGetInvoiceByOrderCodeRequest;
import ody.soa.finance.request.InvoiceGetInvoiceByUserIdRequest;
import ody.soa.finance.request.InvoiceInvoiceApplyRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller("InvoiceAction")
@ResponseBody
@RequestMapping("api/invoice")
public class InvoiceAction extends BaseAction{
    private static final Logger logger = LoggerFactory.getLogger(InvoiceAction.class);
    /**
     * Injected by Spring, and the only collaborator every handler delegates to; nothing in this
     * class validates input before the call.
     */
    @Autowired
    private InvoiceService service;

    @PostMapping("/invoiceApply")
    public Object invoiceApply(@RequestBody InvoiceInvoiceApplyRequest dto){
        logger.info("Opening invoice input>>"+dto);
        // The service methods take the request inside an InputDTO envelope rather than the bare
        // DTO, so each handler builds a fresh envelope per call with only the data set.
        InputDTO<InvoiceInvoiceApplyRequest>inputDTO=new InputDTO<>();
        inputDTO.setData(dto);
        return service.invoiceApply(inputDTO);
    }

    @PostMapping("/getInvoiceByUserId")
    public Object getInvoiceByUserId(@RequestBody InvoiceGetInvoiceByUserIdRequest dto){
        logger.info("Query invoice by userId input>>"+dto);
        InputDTO<InvoiceGetInvoiceByUserIdRequest>inputDTO=new InputDTO<>();
        inputDTO.setData(dto);
        return service.getInvoiceByUserId(inputDTO);
    }

    @PostMapping("/getInvoiceByOrderCode")
    public Object getInvoiceByOrderCode(@RequestBody InvoiceGetInvoiceByOrderCodeRequest dto){
        logger.info("Query invoice by orderCode input>>"+dto);
        InputDTO<InvoiceGetInvoiceByOrderCodeRequest>inputDTO=new InputDTO<>();
        inputDTO.setData(dto);
        return service.getInvoiceByOrderCode(inputDTO);
    }

    @PostMapping("/getDefaultInvoiceByUserId")
    public Object getDefaultInvoiceByUserId(@RequestBody InvoiceGetDefaultInvoiceByUserIdRequest dto){
        logger.info("Query default invoice by userId input>>"+dto);
        InputDTO<InvoiceGetDefaultInvoiceByUserIdRequest>inputDTO=new InputDTO<>();
        inputDTO.setData(dto);
        return service.getDefaultInvoiceByUserId(inputDTO);
    }
}
