/*
 * Maps /checkRecord for bill reconciliation records; it injects ICheckRecordService but declares
 * no endpoints of its own.
 */
package com.calvatro.finance.web.b2c;

import com.calvatro.finance.service.b2c.ICheckRecordService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 账单对账记录 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/checkRecord")
public class CheckRecordController {
    @Resource
    private ICheckRecordService checkRecordService;

}
