/*
 * Registers a REST controller at /omsB2bSoReturnItemRelation with its return item relation service
 * injected by field, but maps no handler methods under that path.
 */
package com.calvatro.finance.web.b2b;

import com.calvatro.finance.service.b2b.OmsB2bSoReturnItemRelationService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * B2B- oms售后单明细关联表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/omsB2bSoReturnItemRelation")
public class OmsB2bSoReturnItemRelationController {

    @Resource
    private OmsB2bSoReturnItemRelationService omsB2BSoReturnItemRelationService;
}
