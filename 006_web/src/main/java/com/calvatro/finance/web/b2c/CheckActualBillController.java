/*
 * Declares an HTTP controller under /checkActualBill with an injected service but no handler
 * methods, so it serves no endpoints.
 */
package com.calvatro.finance.web.b2c;

import com.calvatro.finance.service.b2c.ICheckActualBillService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/checkActualBill")
public class CheckActualBillController {

    @Resource
    private ICheckActualBillService checkActualBillService;
}
