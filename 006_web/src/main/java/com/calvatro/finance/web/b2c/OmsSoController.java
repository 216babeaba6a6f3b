/*
 * Maps a REST controller at /omsSo with IOmsSoService injected; it declares no request-handling
 * methods.
 */
package com.calvatro.finance.web.b2c;

import com.calvatro.finance.service.b2c.IOmsSoService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 订单主表表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/omsSo")
public class OmsSoController {
    @Resource
    private IOmsSoService omsSoService;

}
