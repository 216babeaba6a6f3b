/*
 * Registers a REST controller at /b2bOmsBill with its bill service injected by field, but maps no
 * handler methods under that path.
 */
package com.calvatro.finance.web.b2b;

import com.calvatro.finance.service.b2b.B2bOmsBillService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * B2B- oms账单处理表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/b2bOmsBill")
public class B2bOmsBillController {

    @Resource
    private B2bOmsBillService b2BOmsBillService;
}
