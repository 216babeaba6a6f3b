/*
 * Registers a REST controller at /omsB2bSoReturnItem with its return item service injected by
 * field, but maps no handler methods under that path.
 */
package com.calvatro.finance.web.b2b;

import com.calvatro.finance.service.b2b.OmsB2bSoReturnItemService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * b2b销售售后单明细表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/omsB2bSoReturnItem")
public class OmsB2bSoReturnItemController {

    @Resource
    private OmsB2bSoReturnItemService omsB2BSoReturnItemService;
}
