/*
 * Registers a REST controller at /b2bOmsBillItem with its bill item service injected by field, but
 * maps no handler methods under that path.
 */
package com.calvatro.finance.web.b2b;

import com.calvatro.finance.service.b2b.B2bOmsBillItemService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * b2b oms账单明细处理表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/b2bOmsBillItem")
public class B2bOmsBillItemController {

    @Resource
    private B2bOmsBillItemService b2BOmsBillItemService;
}
