/*
 * Registers a REST controller at /omsB2bSoItem with its sales order item service injected by
 * field, but maps no handler methods under that path.
 */
package com.calvatro.finance.web.b2b;

import com.calvatro.finance.service.b2b.OmsB2bSoItemService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * b2b销售单明细表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/omsB2bSoItem")
public class OmsB2bSoItemController {

    @Resource
    private OmsB2bSoItemService omsB2BSoItemService;
}
