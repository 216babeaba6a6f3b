/*
 * Registers a REST controller at /b2bErpSaleoutmt with its service injected by field, but maps no
 * handler methods under that path.
 */
package com.calvatro.finance.web.b2b;

import com.calvatro.finance.service.b2b.B2bErpSaleoutmtService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * B2B- erp销售单主表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/b2bErpSaleoutmt")
public class B2bErpSaleoutmtController {

    @Resource
    private B2bErpSaleoutmtService b2BErpSaleoutmtService;
}
