/*
 * Maps a REST controller at /omsSoReturn with IOmsSoReturnService injected; it declares no
 * request-handling methods.
 */
package com.calvatro.finance.web.b2c;

import com.calvatro.finance.service.b2c.IOmsSoReturnService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 退单主表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/omsSoReturn")
public class OmsSoReturnController {
    @Resource
    private IOmsSoReturnService omsSoReturnService;

}
