/*
 * Registers a REST controller at /omsB2bSoJd with its sales order service injected, but maps no
 * handler methods under that path.
 */
package com.calvatro.finance.web.b2b;

import com.calvatro.finance.service.b2b.OmsB2bSoService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * b2b销售单主表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/omsB2bSoJd")
public class OmsB2bSoController {

    @Resource
    private OmsB2bSoService omsB2BSoService;
}
