/*
 * Registers a REST controller under /checkErpBill that holds an injected ICheckErpBillService but
 * declares no request handlers of its own.
 */
package com.calvatro.finance.web.b2c;

import com.calvatro.finance.service.b2c.ICheckErpBillService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * ERP账单 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/checkErpBill")
public class CheckErpBillController {

    @Resource
    private ICheckErpBillService checkErpBillService;

}
