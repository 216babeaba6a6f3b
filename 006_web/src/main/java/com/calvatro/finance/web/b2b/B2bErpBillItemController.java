/*
 * Registers a REST controller at /b2bErpBillItem with its bill item service injected by field, but
 * maps no handler methods under that path.
 */
package com.calvatro.finance.web.b2b;

import com.calvatro.finance.service.b2b.B2bErpBillItemService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * b2b erp账单明细处理表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/b2bErpBillItem")
public class B2bErpBillItemController {

    @Resource
    private B2bErpBillItemService b2BErpBillItemService;
}
