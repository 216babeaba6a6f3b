/*
 * Maps /checkSnapshot for settlement bill reconciliation snapshots; it injects
 * ICheckSnapshotService but declares no endpoints of its own.
 */
package com.calvatro.finance.web.b2c;

import com.calvatro.finance.service.b2c.ICheckSnapshotService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 结算账单对账快照 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/checkSnapshot")
public class CheckSnapshotController {
    @Resource
    private ICheckSnapshotService checkSnapshotService;

}
