/*
 * Registers a REST controller at /b2bErpBill with its bill service injected by field, but maps no
 * handler methods under that path.
 */
package com.calvatro.finance.web.b2b;

import com.calvatro.finance.service.b2b.B2bErpBillService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * b2b erp账单处理表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/b2bErpBill")
public class B2bErpBillController {

    @Resource
    private B2bErpBillService b2BErpBillService;
}
