/*
 * Registers a REST controller at /omsB2bSoItemRelation with its item relation service injected by
 * field, but maps no handler methods under that path.
 */
package com.calvatro.finance.web.b2b;

import com.calvatro.finance.service.b2b.OmsB2bSoItemRelationService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * B2B- oms销售单明细关联表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/omsB2bSoItemRelation")
public class OmsB2bSoItemRelationController {

    @Resource
    private OmsB2bSoItemRelationService omsB2BSoItemRelationService;
}
