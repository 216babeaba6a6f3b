/*
 * Registers a REST controller at /b2bStoreRelation with its store relation service injected by
 * field, but maps no handler methods under that path.
 */
package com.calvatro.finance.web.b2b;

import com.calvatro.finance.service.b2b.B2bStoreRelationService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * b2b门店关系表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/b2bStoreRelation")
public class B2bStoreRelationController {

    @Resource
    private B2bStoreRelationService b2bStoreRelationService;
}
